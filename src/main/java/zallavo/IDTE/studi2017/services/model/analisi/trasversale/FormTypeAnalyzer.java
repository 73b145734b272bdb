package zallavo.IDTE.studi2017.services.model.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.model.ModelService;

/**
 * Analizza ed elabora i campi di tipo Form
 *
 */
public class FormTypeAnalyzer implements TagAnalyzer<ModelService> {
	private FormHelper mFormHelper;
	
	
	public FormTypeAnalyzer() {
		mFormHelper = new FormHelper();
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
		FormType formType = (FormType) xmlElement;
		
		int tipoReddito = modelService.getTipoReddito();
		
		// Segnalo l'intenzione di togliere la form dal modello
		boolean rimuoviForm = mFormHelper.rimuoviFormSeNecessario(xmlElementParent, formType, index, tipoReddito);
		if (rimuoviForm) {
			// Only the index is recorded here; the actual removal is left to whoever reads the
			// ModelService list, so the tree is not changed during analysis.
			modelService.addFormtoRemove(index);
		} 
	}
}
