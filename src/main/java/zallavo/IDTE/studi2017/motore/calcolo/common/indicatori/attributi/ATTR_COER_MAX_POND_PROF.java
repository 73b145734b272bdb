/*
 * Marks the index not coherent only when the month weighting is non-zero and a finite computed
 * value exceeds max; values below min stay coherent.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER_MAX_POND_PROF {

	public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
		
		mIndice.coerente=0;
		double POND = mCalcolo.getPonderazioneMesi();
		if (POND == 0) {
			mIndice.coerente=0;
		} else if (Double.isNaN(mIndice.valoreCalcolato)
				|| Double.isInfinite(mIndice.valoreCalcolato)) {
			// NaN and infinite computed values count as coherent here.
			mIndice.coerente=0;
		} else if (mIndice.valoreCalcolato > mIndice.max) {
			mIndice.coerente=1;
		} else {
			mIndice.coerente=0;
		}
	
	}
}
