/*
 * Hands each index-formula element to the sector-study builder, keyed by the field name under
 * which the element was found.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormulaIndiceType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

public class FormulaIndiceTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		FormulaIndiceType formulaIndiceType = (FormulaIndiceType) xmlElement;
		
		// The field name is the only context passed along; parent and index are ignored.
		studioService.getStudioDiSettoreBuilder().addFormula(fieldName, formulaIndiceType);
		
	}

}
