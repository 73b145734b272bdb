/*
 * Turns one model definition into GericoModel objects for the analyzers that read model fields.
 * The definition either carries a link (legame) with named parameters, which is registered in the
 * ModelService, or a list of values, which is split into key/content pairs, min/max pairs and a
 * file name. All collected pieces go to the service's CostruttoreBeanModel, and a failure inside
 * that builder comes back as a JaxbedXmlException.
 */
package zallavo.IDTE.studi2017.services.model.analisi.creamodel;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ElementoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LegameType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ParametroType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ValoriType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.model.CostruttoreBeanModel;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper per l'analisi di oggetti di tipo Model
 *
 */
public class ModelHelper {
	
	/**
	 * Costruisce oggetti di tipo GericoModel
	 * @param modelService Oggetto contenente i dati di appoggio ed il risultato dell'analisi
	 * @param id Identificativo del campo
	 * @param codice Codice del campo
	 * @param descrizione Descrizione del campo
	 * @param model Oggetto corrispondente alla definizione del modello
	 * @return Mappa degli oggetti gerico costruiti
	 * @throws JaxbedXmlException Eccezione in fase di creazione degli oggetti gerico
	 */
	public Map<String,GericoModel> creaModel(ModelService modelService, String id, String codice, String descrizione, ModelType model) throws JaxbedXmlException {
		String formato = model.getFormato();
		Integer lunghezza = model.getLunghezza();
		// These stay null unless their branch fills them, so the builder gets nulls for whatever
		// the definition lacks: a model with a legame never gets value lists, and one without a
		// legame never gets argomentiMap.
		Map<String, String> argomentiMap = null;
		List<String> argomentiKeys = null;
		List<String> argomentiValues = null;
		List<String> valoriMinMax = null;
		String fileValori = null;
		LegameType legameType = model.getLegame();
		String idLegame = null;
		// Legame and valori are exclusive here: when a legame is present, any valori in the same
		// model are ignored.
		if (legameType != null) {
			argomentiMap = new HashMap<String, String>();
			idLegame = legameType.getId();
			List<ParametroType> parametri = legameType.getParametro();
			for (ParametroType parametro : parametri) {
				String nomeParametro = parametro.getNome();
				String valoreParametro = parametro.getValore();
				// With duplicate parameter names the later value overwrites the earlier one, since
				// this is a plain map put.
				argomentiMap.put(nomeParametro, valoreParametro);
			}
			LegameInfo beanLegame = new LegameInfo(codice, idLegame, argomentiMap);
			// The link is registered before the enum conversion below, so an unknown id is already
			// stored in the service when IdLegame.valueOf throws.
			modelService.addLegame(codice,beanLegame);
			// Only the link with this id marks the field code as the one holding the total count
			// of multiple frames.
			if (idLegame.equals(IdLegame.NumeroComplessivoQuadriMultipli.name())) {
				modelService.setCodiceCampoNumeroQuadriMultipli(codice);
			} 
		} else {
			ValoriType valori = model.getValori();
			if (valori != null) {
				argomentiKeys = new ArrayList<String>();
				argomentiValues = new ArrayList<String>();
				List<ElementoType> elementi = valori.getElemento();
				for  (ElementoType elemento : elementi) {
					// fileValori is overwritten for every element, so after the loop it holds the
					// file of the last element, or null if that element has none; an element with
					// a file adds nothing else.
					fileValori = elemento.getFile();
					if (fileValori == null) {
						String attributoValore = elemento.getValore();
						// Keys and contents are kept in parallel lists at the same index; for
						// example valore "1" with content "Si" gives keys ["1"] and values ["Si"].
						if (attributoValore != null) {
							String contenutoValue = elemento.getContent();
							argomentiKeys.add(attributoValore);
							argomentiValues.add(contenutoValue);
						} else {
							// The range list is created lazily and stays null without range
							// elements; pairs are flattened with min at even and max at odd
							// positions, so ranges 0-10 and 20-30 give ["0","10","20","30"].
							if (valoriMinMax == null) {
								valoriMinMax = new ArrayList<String>();
							}
							String valoreMin = elemento.getValoreMin();
							String valoreMax = elemento.getValoreMax();
							valoriMinMax.add(valoreMin);
							valoriMinMax.add(valoreMax);
						}
					}
				}
			}
		}
		String trasferimento = model.getTrasferimento();
		// IdLegame.valueOf throws IllegalArgumentException for a name it lacks, and it sits
		// outside the try below, so that error is not wrapped.
		IdLegame idLegameEnum = null;
		if (idLegame != null) {
			//La conversione non riesce se l'idlegame non è previsto
			idLegameEnum = IdLegame.valueOf(idLegame);
		}
		CostruttoreBeanModel<ModelService> costruttoreBeanModel = modelService.getCostruttoreBeanModel();
		// Any exception from the builder, checked or not, is rethrown as JaxbedXmlException with
		// the original as cause.
		try {
			Map<String,GericoModel> gmMap = costruttoreBeanModel.costruisciGericoModel(modelService, id, codice, descrizione, formato, lunghezza, 
					   		idLegameEnum, argomentiMap, argomentiKeys, argomentiValues, fileValori, valoriMinMax, trasferimento);
			return gmMap;
		} catch (Exception e) {
			throw new JaxbedXmlException(e);
		}
	}
}
