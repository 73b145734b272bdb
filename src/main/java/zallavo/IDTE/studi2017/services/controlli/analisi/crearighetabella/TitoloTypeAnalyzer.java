/*
 * Stores the tab title on the shared ControlliService whenever a title element has exactly the
 * style class "titoloTab"; other titles are ignored. Elements are analyzed in walk order, so
 * control analyzers visited later read this value as their section name until the next such title
 * replaces it.
 */
package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella;

import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;

public class TitoloTypeAnalyzer implements TagAnalyzer<ControlliService> {

	static private final String PROXY_STYLECLASS_TITOLO_TAB = "titoloTab";
	
	@Override
	public void analyze(ControlliService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		TitoloType titoloTag = (TitoloType)xmlElement;
		String styleclass = titoloTag.getStyleClass();
		if (styleclass.equals(PROXY_STYLECLASS_TITOLO_TAB)) {
			String titoloTab = titoloTag.getContent();
			helper.setCurrentFormTitoloTab(titoloTab);
		}
	}
}
