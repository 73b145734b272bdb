/*
 * Walks every model in a models element and reports each one whose id differs from its codice to
 * the sector-study builder. Each report carries the model's formato with the old and new codes.
 * Models with equal codes, or with no id, are skipped.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.List;

public class ModelsTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		ModelsType modelsType = (ModelsType) xmlElement;
		List<ModelType> modelsList = modelsType.getModel();
		// An empty list produces no calls at all.
		for (ModelType model : modelsList) {
			String codiceOld = model.getId();
			String codiceNew = model.getCodice();

				// Example: id "M3" with codice "M9" is reported with that model's formato; id "M3"
				// with codice "M3" is skipped; a null id is skipped.
				if(codiceOld != null && !codiceOld.equals(codiceNew)) {
					String formato = model.getFormato();
					helper.getStudioDiSettoreBuilder().addCodiceOldNew(formato, codiceOld, codiceNew);
				}
		}
	}

}
