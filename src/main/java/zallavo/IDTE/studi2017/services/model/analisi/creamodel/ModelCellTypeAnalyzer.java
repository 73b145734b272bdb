package zallavo.IDTE.studi2017.services.model.analisi.creamodel;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.util.Map;

/**
 * Analizza ed elabora i campi di tipo ModelCellType
 *
 */
public class ModelCellTypeAnalyzer implements TagAnalyzer<ModelService> {
	private ModelHelper mModelHelper;

	
	public ModelCellTypeAnalyzer() {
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
		// Throws ClassCastException if the element is not a ModelCellType; the Checkbox, Combobox,
		// Textarea and Textfield analyzers rely on this cast unchanged.
		ModelCellType modelCellType = (ModelCellType) xmlElement;
		String id = modelCellType.getId();
		String codice = modelCellType.getCodice();
		ModelType model = modelCellType.getModel();
		// A cell without a nested model adds nothing: no field, no link, no transfer flag.
		if (model != null) {
			String descrizione = model.getDescrizione();
			Map<String, GericoModel> gmMap = mModelHelper.creaModel(modelService, id, codice, descrizione, model);
			Map<String,GericoModel> hashcampi = modelService.getHashcampi();
			// putAll overwrites any field already stored under the same key, so a later definition
			// replaces an earlier one.
			hashcampi.putAll(gmMap);
			String trasferimento = model.getTrasferimento();
			// Only the exact lowercase string "false" excludes the field; null, "FALSE" or any
			// other value leaves it transferable.
			if (trasferimento != null && trasferimento.equals("false")) {
				//Aggiungo il campo alla hashsets per quelli che non devono essere trasferiti
				modelService.addCampoTrasferimentoFalse(codice);
			}
		}
	}
}
