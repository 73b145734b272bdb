/*
 * Turns a grid element's occurrence count into a single yes/no flag on the sector-study builder.
 * Exactly one call to the builder is made per element.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.math.BigInteger;

public class GridTypeAnalyzer implements TagAnalyzer<StudioService> {
	/**
	 * Sentinel value compared by value via BigInteger.equals.
	 */
	private static final BigInteger BIG_INTEGER_MENO_UNO = new BigInteger("-1");
	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		GridType gridTag = (GridType) xmlElement;
		
		BigInteger biOccorrenze = gridTag.getOccorrenze();
		// Only an explicit -1 yields false; a null count yields true. Worked cases: null gives
		// true, -1 gives false, 0 gives true, 5 gives true.
		if(biOccorrenze != null) {
			if(biOccorrenze.equals(GridTypeAnalyzer.BIG_INTEGER_MENO_UNO)) {
				helper.getStudioDiSettoreBuilder().recordingOldNewQuadroMultiploCheck(false);
			}else {
				helper.getStudioDiSettoreBuilder().recordingOldNewQuadroMultiploCheck(true);
			}
		}else {
			helper.getStudioDiSettoreBuilder().recordingOldNewQuadroMultiploCheck(true);
		}
		
	}

}
