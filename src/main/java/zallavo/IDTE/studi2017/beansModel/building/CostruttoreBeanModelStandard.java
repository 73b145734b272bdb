/*
 * Builds the model, or models, for one field definition and returns them in a map keyed by field
 * code. The format name picks the model class and the transfer string sets the record type.
 * Numeric and list formats go to the two helper builders held as fields. For one record type a
 * missing description is built from the code, using row prefixes remembered across calls, so the
 * order in which fields are built changes their descriptions. The ImportoSegno format adds a
 * second entry to the map.
 */
package zallavo.IDTE.studi2017.beansModel.building;

import zallavo.IDTE.studi2017.beansModel.AlfaNumericModel;
import zallavo.IDTE.studi2017.beansModel.AlfaNumericModelMultiLine;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.CodStudioModel;
import zallavo.IDTE.studi2017.beansModel.CodiceCatastaleModel3;
import zallavo.IDTE.studi2017.beansModel.DecimaleModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ProvinciaModel2;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.UpperCaseLettersModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModelConSegno;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologiaFormatoModel;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.services.model.CostruttoreBeanModel;
import zallavo.IDTE.studi2017.services.model.ModelService;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CostruttoreBeanModelStandard implements CostruttoreBeanModel<ModelService>{

	// dicitura aggiunta alla descrizione dei campi di una riga con piu' colonne
	private static final String DICITURA_COLONNA = " colonna ";

	private final CostruttoreNumericModel mCostruttoreNumericModel = new CostruttoreNumericModel();
	private final CostruttoreListModel mCostruttoreListModel = new CostruttoreListModel();
	/**
	 * Holds the first four characters of every code already described. It is never cleared, so it
	 * lasts for the life of this instance: the first field built for a row gets the plain
	 * description and each later one gets a column suffix.
	 */
	private final List<String> mListaParteRiga = new ArrayList<>();

	public Map<String,GericoModel> costruisciGericoModel(ModelService modelService,
			String id, String codice, String descrizione, String formato, Integer lunghezza, 
			IdLegame idLegame,
			Map<String, String> argomentiMap, List<String> argomentiKeys, List<String> argomentiValues, 
			String fileValori, List<String> valoriMinMax,
			String trasferimento) throws Exception{

		// Enum.valueOf throws IllegalArgumentException when formato is not a constant name, and
		// NullPointerException when it is null, before any model is built.
		TipologiaFormatoModel formatoModel = TipologiaFormatoModel.valueOf(formato);

		TipologieRecord tipoRecord = TipologieRecord.impostaTipologia(trasferimento);

		String descrizioneBeanModel = null;

		// Only this record type builds a description; any other type uses the code itself.
		if(tipoRecord.equals(TipologieRecord.TIPO_RECORD_T)){

			if(descrizione != null){
				descrizioneBeanModel = descrizione;
			}else{
				// The row prefix is the first four characters, so a code shorter than four
				// characters throws StringIndexOutOfBoundsException here.
				String parteRiga = codice.substring(0,4);
				// Example: A00101 then A00102 give A01 and then A01 colonna 2, because the first
				// call stored the prefix A001.
				if(mListaParteRiga.contains(parteRiga)){
					descrizioneBeanModel = creaDescrizioneComplessa(codice);
				}else{
					descrizioneBeanModel =  creaDescrizioneSemplice(codice);
					mListaParteRiga.add(parteRiga);
				}
			}
		}else{
			descrizioneBeanModel = codice;
		}

		GericoModel gm = null;
		// Hashtable rejects null keys, so a null codice fails at put with a NullPointerException.
		Map<String,GericoModel> gmMap = new Hashtable<>();

		switch(formatoModel)
		{
		case Alfanumerico:
			gm =  new AlfaNumericModel(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case AlfanumericoSingolaLinea:
			gm =  new AlfaNumericModelMultiLine(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case CAP:
			// CAP ignores lunghezza and always uses length 5.
			gm = new DecimaleModel(id, codice, descrizioneBeanModel, 5, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case Casella:
			gm = new ToggleButtonModelGerico(id, codice, descrizioneBeanModel, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case CodiceAttivita:
			gm = new CodAttModel(id, codice, descrizioneBeanModel, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case CodiceCatastale:
			// la lunghezza del codice catastale e' fissa a 4
			String xmlBasePath = modelService.getStudioService().getXmlBasePath();
			// The value file name is resolved against the XML base path, and the lunghezza passed
			// in is then overwritten with 4.
			String fileValoriPathCompletoRisolto = StudioService.generaPathCompleto(xmlBasePath, fileValori);
			lunghezza = 4;
			gm = new CodiceCatastaleModel3(id, codice, descrizioneBeanModel, lunghezza, fileValoriPathCompletoRisolto, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case CodiceFiscale:
			boolean obbligatorio = false;
			// Tax code fields are always built as not mandatory.
			gm = new CodFiscModel(id, codice, descrizioneBeanModel, obbligatorio, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case CodiceStudio:
			gm = new CodStudioModel(id, codice, descrizioneBeanModel, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case Decimale:
			gm = new DecimaleModel(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case Importo:
			gm = new ValutaNumericModel(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case ImportoSegno:
			gm = new ValutaNumericModelConSegno(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			// si crea un campo corrispondente nella colonna successiva per memorizzare il segno
			String idSegno = MetodiUtili.creaCodiceParteColonnaIncrementata(id, 1);
			String codiceSegno = MetodiUtili.creaCodiceParteColonnaIncrementata(codice, 1);
			String descrizioneSegno = codiceSegno;
			// The sign entry has its own code as description and a length of 1, limited to the
			// range 0..1.
			GericoModel gmSegno = new RangeNumericModel(idSegno, codiceSegno, descrizioneSegno, 1, 0L, 1L, tipoRecord);
			gmMap.put(codiceSegno, gmSegno);
			break;
		case Lista:
			String codiceStudio = modelService.getCodiceStudio();

			// The variable is shared with earlier cases of the switch, so it is reset here. With
			// no value file it stays null, and the list model takes its entries from the argument
			// lists.
			fileValoriPathCompletoRisolto = null;
			if(fileValori != null){
				xmlBasePath = modelService.getStudioService().getXmlBasePath();
				fileValoriPathCompletoRisolto = StudioService.generaPathCompleto(xmlBasePath, fileValori);
			}

			gm = mCostruttoreListModel.costruisciListModel(codiceStudio, id, codice, descrizioneBeanModel, 
					lunghezza, argomentiKeys, argomentiValues, fileValoriPathCompletoRisolto, tipoRecord);
			gmMap.put(codice, gm);
			break;
		case Numerico:
			gm = mCostruttoreNumericModel.costruisciNumericModel(modelService, id, codice, descrizioneBeanModel, lunghezza,
					idLegame,
					argomentiMap, valoriMinMax, tipoRecord);
			gmMap.put(codice, gm);
			break;
		case Percentuale:
			// Bounded to 0..100 whatever lunghezza allows.
			gm = new RangeNumericModel(id, codice, descrizioneBeanModel, lunghezza, 0L, 100L, tipoRecord);
			gmMap.put(codice, gm);
			break;
		case Provincia:
			// il file delle province e' fisso
			xmlBasePath = modelService.getStudioService().getXmlBasePath();
			// The provinces file path is fixed relative to the XML base path, and the length is
			// fixed at 2.
			fileValoriPathCompletoRisolto = StudioService.generaPathCompleto(xmlBasePath, "../provincie.txt");
			gm = new ProvinciaModel2(id, codice, descrizioneBeanModel, fileValoriPathCompletoRisolto, 2, tipoRecord);
			gmMap.put(codice,gm);
			break;
		case UpperCaseLettersModel:
			gm = new UpperCaseLettersModel(id, codice, descrizioneBeanModel, lunghezza, tipoRecord);
			gmMap.put(codice,gm);
			break;
		default:
			// Reached only for enum constants not handled above, so a new format constant without
			// a case fails for every field.
			throw new IllegalArgumentException("Casistica non prevista per il formato: " + formatoModel.name());
		}		

		return gmMap;
	}

	/**
	 * Codes starting with K are returned unchanged. Otherwise the letter is followed by characters
	 * 1 to 3 read as an integer and padded to at least two digits: A007 gives A07 and B123 gives
	 * B123. Non-digits there throw NumberFormatException.
	 */
	private String creaDescrizioneSemplice(String codice){

		char lettera = codice.charAt(0);
		switch(lettera){
		case 'K':
			return codice;

		default:
			StringBuilder sbDescrizione = new StringBuilder();
			sbDescrizione.append(lettera);
			String parteRiga = codice.substring(1,4);
			int valoreRiga = Integer.parseInt(parteRiga);
			if(valoreRiga < 10){
				sbDescrizione.append("0");
			}
			sbDescrizione.append(valoreRiga);
			return sbDescrizione.toString();
		}
	}

	private String creaDescrizioneComplessa(String codice){
		// Characters 4 and 5 hold the column and are parsed, so leading zeros drop: 02 gives 2.
		// The code needs at least six characters.
		String parteColonna = codice.substring(4,6);
		int valoreColonna = Integer.parseInt(parteColonna);

		StringBuilder sbDescrizione = new StringBuilder();
		sbDescrizione.append(creaDescrizioneSemplice(codice));
		sbDescrizione.append(DICITURA_COLONNA);
		sbDescrizione.append(valoreColonna);
		return sbDescrizione.toString();
	}

}
