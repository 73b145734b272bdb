package zallavo.IDTE.studi2017.beansModel.building;

import zallavo.IDTE.studi2017.beansModel.ComboBoxFile;
import zallavo.IDTE.studi2017.beansModel.ComboBoxModelGerico;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.List;
import java.util.Vector;

public class CostruttoreListModel {

	public GericoModel costruisciListModel(String codiceStudio, String id, String codice, String descrizione,
			Integer lunghezza, List<String> argomentiKeys, List<String> argomentiValues, String fileValori, 
			TipologieRecord tipoRecord) throws Exception{
		
		GericoModel gm = null;
		// controllo se il file valori ha un valore o no
		
		// nel caso in ipotesi non abbia valore e quindi non ci si trova di fronte ad un file esterno 
		// con cui andare a chiedere i valori da usare
		// quindi andranno usati gli elementi presenti nel campo argomenti (che e' una lista)
		// per le descrizioni dei vari campi della combobox
		if(fileValori == null){
			
			List<String> listaValori = new Vector<>();
			
			Vector<String> listaDescrizioniDellaCombo = new Vector<>();

			// argomentiKeys and argomentiValues must be non-null here or the loops throw
			// NullPointerException.
			for(String key: argomentiKeys){
				listaValori.add(key);
			}
			
			for(String valore: argomentiValues){
				listaDescrizioniDellaCombo.add(valore);
			}
			
			gm = new ComboBoxModelGerico(id, codice, descrizione, lunghezza, 
					listaDescrizioniDellaCombo, tipoRecord);
		}else{
			gm = new ComboBoxFile(id, codice, descrizione, lunghezza, fileValori, tipoRecord);
		}
		return gm;
	}

}
