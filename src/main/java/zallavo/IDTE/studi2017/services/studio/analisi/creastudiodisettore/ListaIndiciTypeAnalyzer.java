/*
 * Records the field name of an index-list element as the builder's current index type. The
 * element's own content is never read.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

public class ListaIndiciTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		// Only the field name is forwarded, so the element may be of any type without a cast.
		studioService.getStudioDiSettoreBuilder().impostaTipoIndiceCorrente(fieldName);
	}

}
