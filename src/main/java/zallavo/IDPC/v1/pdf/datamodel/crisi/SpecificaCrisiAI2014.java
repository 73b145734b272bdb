/*
 * Adds four more study-code-to-description maps, as public fields with getters. Subclasses assign
 * them in initMap, which the MappaturaCrisi constructor calls.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.Map;

/**
 * Mappe per correttivo (dal 2014): codice studio / descrizione del correttivo.
 */
public abstract class SpecificaCrisiAI2014 extends MappaturaCrisi {

	/**
	 * These fields have no initializers, so values that initMap sets during the superclass
	 * constructor are not reset afterwards.
	 */
	public Map<String, String> studiCorr2;
	public Map<String, String> studiCorr3;
	public Map<String, String> studiCor4;
	public Map<String, String> studiCorr5;

	public Map<String, String> getStudiCorr2() {
		return studiCorr2;
	}

	public Map<String, String> getStudiCorr3() {
		return studiCorr3;
	}

	public Map<String, String> getStudiCor4() {
		return studiCor4;
	}

	public Map<String, String> getStudiCorr5() {
		return studiCorr5;
	}
}
