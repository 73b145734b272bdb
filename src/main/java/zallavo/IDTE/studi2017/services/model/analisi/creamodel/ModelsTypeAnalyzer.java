package zallavo.IDTE.studi2017.services.model.analisi.creamodel;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.util.List;
import java.util.Map;

/**
 * Analizza ed elabora i campi di tipo Models
 *
 */
public class ModelsTypeAnalyzer implements TagAnalyzer<ModelService> {
	private ModelHelper mModelHelper;

	
	public ModelsTypeAnalyzer() {
		mModelHelper = new ModelHelper();
	}

	
	/**
	 * Analizza l'oggetto xmlElement per elaborarlo
	 * @param modelService Oggetto contenente i dati di appoggio ed il risultato dell'elaborazione
	 * @param fieldName Nome del campo Java
	 * @param xmlElementParent Oggetto genitore di xmlElement (o null)
	 * @param xmlElement Oggetto corrispondente alla definizione del campo
	 * @param index Indice dell'oggetto (-1 se non si tratta di una lista)
	 * @throws JaxbedXmlException Eccezione in fase di analisi
	 */
	@Override
	public void analyze(ModelService modelService, String fieldName, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		// Each model in the list is processed independently, with the same steps as
		// ModelCellTypeAnalyzer but with id, code and description taken from the model itself.
		ModelsType modelsType = (ModelsType) xmlElement;
		List<ModelType> modelsList = modelsType.getModel();
		
		for (ModelType model : modelsList) {
			String id = model.getId();
			String codice = model.getCodice();
			String descrizione = model.getDescrizione();
			Map<String,GericoModel> gmMap = mModelHelper.creaModel(modelService, id, codice, descrizione, model);
			Map<String,GericoModel> hashcampi = modelService.getHashcampi();
			// Because putAll overwrites existing keys, a model with a key already present replaces
			// the earlier entry.
			hashcampi.putAll(gmMap);
			String trasferimento = model.getTrasferimento();
			// Only the exact string "false" marks the field as not transferable; null or other
			// spellings leave it transferable.
			if (trasferimento != null && trasferimento.equals("false")) {
				//Aggiungo il campo alla hashsets per quelli che non devono essere trasferiti
				modelService.addCampoTrasferimentoFalse(codice);
			}
		}
	}
}
