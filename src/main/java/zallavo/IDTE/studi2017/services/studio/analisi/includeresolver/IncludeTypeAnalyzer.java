/*
 * Swaps an include element in its parent list for the content that the studio service loads from
 * the element's URL. The caller passes the parent as a list and the element's position in it. A
 * service failure is rethrown as a binding exception before the list is changed.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.includeresolver;

import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;
import zallavo.IDTE.studi2017.services.studio.StudioServiceException;

import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Risolutore di IncludeType.
 * 
 *
 */
public class IncludeTypeAnalyzer implements TagAnalyzer<StudioService> {

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.services.binding.TagAnalyzer#analyze(java.lang.Object, java.lang.String, java.lang.Object, java.lang.Object, int)
	 */
	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		// The parent must be a modifiable List<Object> that holds the include at index.
		@SuppressWarnings("unchecked")
		List<Object> includeList = (List<Object>) xmlElementParent;

		IncludeType includeType = (IncludeType) xmlElement;

		String url = includeType.getUrl();

		JAXBElement<?> jaxbElement = null;
		try {
			jaxbElement = studioService.getInclude(url);
		} catch (StudioServiceException e) {
			throw new JaxbedXmlException(e);
		}
		// Removing and then adding at the same index keeps the content in the include's place, so
		// [a, include, b] with index 1 becomes [a, content, b].
		includeList.remove(index);
		includeList.add(index, jaxbElement.getValue());


	}


}
