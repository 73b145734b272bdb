/*
 * Turns field codes into readable descriptions: the constructor builds a code-to-description map
 * once, and creaListaDescrizioneCampi rewrites field groups by text substitution. Table-like codes
 * that share a row prefix with another code get a column or field number appended, which keeps
 * them distinguishable.
 */
package zallavo.IDTE.studi2017.anomalie.report;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DescrizioniBeanModel {

	private Map<String, String> mappaDescrizioneCampi;
	
	public DescrizioniBeanModel(Map<String, GericoModel> campi){
		mappaDescrizioneCampi = creaMappaDescrizioni(campi);
	}
	
	
	public List<String[]> creaListaDescrizioneCampi(List<String[]> listaCampiCodice){
		List<String[]> listaCampiDescrizione = new ArrayList<String[]>();
		
		// Only element 0 of each group is read, and each result is a one-element array; an empty
		// array throws ArrayIndexOutOfBoundsException.
		for (String[] campiTemp:listaCampiCodice){
			String campi = campiTemp[0];
			
			// Each key is replaced wherever it occurs as a substring, in HashMap iteration order.
			Iterator<String> mappaDescrCampiIter = mappaDescrizioneCampi.keySet().iterator();
			while (mappaDescrCampiIter.hasNext()){
				String key = mappaDescrCampiIter.next();
				String value = mappaDescrizioneCampi.get(key);
				campi = campi.replace(key, value);
			}
			listaCampiDescrizione.add(new String[]{campi});
		}
		
		return listaCampiDescrizione;
	}
	
	
//************************************************************* METODI UTILITY *************************************************************************
	private Map<String, String> creaMappaDescrizioni(Map<String, GericoModel> campi) {
		// First pass: for six-character codes made of a non-digit and a number, the first four
		// characters map to true once a second code has the same prefix; e.g. "A00102" and
		// "A00103" make "A001" true.
		Map<String, Boolean> mappaPartiRiga = new HashMap<String, Boolean>();
		Iterator<String> campiIterator = campi.keySet().iterator();
		while (campiIterator.hasNext()){
			String codiceCampo = campiIterator.next();
			if (codiceCampo.length()==6 && !Character.isDigit(codiceCampo.charAt(0)) && 
					isNumero(codiceCampo.substring(1))){
				String parteRiga = codiceCampo.substring(0, 4);
				if (mappaPartiRiga.containsKey(parteRiga)){
					mappaPartiRiga.put(parteRiga, true);
				}
				else {
					mappaPartiRiga.put(parteRiga, false);
				}
			}
		}
		
		Map<String, String> mappaDescrizioni = new HashMap<String, String>();
		campiIterator = campi.keySet().iterator();
		while (campiIterator.hasNext()){
			String codiceCampo = campiIterator.next();
			GericoModel gm = campi.get(codiceCampo);
			
			if (codiceCampo.length()==6 && !Character.isDigit(codiceCampo.charAt(0)) && 
					isNumero(codiceCampo.substring(1))){
				
				/* se nella tabella ci sono param che individuano un campo di spazio all'interno della tabella
				 * metti codice descrittivo + numero
				 * altrimenti mettici solo il codice descrittivo */
				// se il campo in questione appartiene a una tabella
				String parteRigaTemp = codiceCampo.substring(0, 4);
				// Never null, because the first pass recorded every prefix that passes the same
				// test.
				Boolean bool = mappaPartiRiga.get(parteRigaTemp);
				if (bool){
					String parteColonna = codiceCampo.substring(4);
					StringBuilder sb = new StringBuilder();
					sb.append(gm.getDescription());
					// F and G codes get " campo ", others get " colonna ", then the last two
					// characters as an integer; e.g. "A00102" gives the description plus " colonna
					// 2".
					if (codiceCampo.charAt(0) != 'F' && codiceCampo.charAt(0) != 'G'){
						sb.append(" colonna ");
						sb.append(Integer.parseInt(parteColonna));
					}
					else{
						sb.append(" campo ");
						sb.append(Integer.parseInt(parteColonna));
					}
					mappaDescrizioni.put(codiceCampo, sb.toString());
				}
				else{
					mappaDescrizioni.put(codiceCampo, gm.getDescription());
				}
			}
			else{
				mappaDescrizioni.put(codiceCampo, gm.getDescription());
			}
		}
		
		return mappaDescrizioni;
	}	
	
	/**
	 * Long.parseLong also accepts a leading sign, so a code such as "A-1234" passes.
	 */
	private boolean isNumero(String testo){
		try{
			Long.parseLong(testo);
			return true;
		}
		catch(Exception e){
			return false;
		}
	}
	
}
