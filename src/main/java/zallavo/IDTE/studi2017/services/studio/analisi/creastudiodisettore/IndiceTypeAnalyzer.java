/*
 * Passes each index element, whole and unchanged, to the sector-study builder. The field name,
 * parent and position are not used.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

public class IndiceTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		IndiceType indiceType = (IndiceType) xmlElement;
		// The builder receives the bound element itself rather than values extracted from it.
		studioService.getStudioDiSettoreBuilder().addIndice(indiceType);
	}

}
