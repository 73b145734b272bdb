/*
 * Hands each metadata element, unchanged, to the sector-study builder held by the service.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.MetaDataType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

public class MetaDataTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		// The cast throws ClassCastException if the element is not a MetaDataType.
		MetaDataType metaDataType = (MetaDataType) xmlElement;
		
		studioService.getStudioDiSettoreBuilder().addMetaData(metaDataType);
	}

}
