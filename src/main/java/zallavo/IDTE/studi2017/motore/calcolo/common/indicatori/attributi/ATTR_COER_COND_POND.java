/*
 * Sets the index's coerente flag by checking seasonal weighting first and month weighting second,
 * and only then comparing the computed value with min and max.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;

/* con ponderazione stagionale nulla l'indice e' non coerente; altrimenti si valuta la ponderazione mesi */
public class ATTR_COER_COND_POND {
	public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
		mIndice.coerente=0;
		
		// The value -1 is left for calculations that do not implement
		// IStudioConPonderazioneStagionale, so they skip the seasonal test and go straight to the
		// month weighting.
		double pond_stag = -1;
		if (mCalcolo instanceof IStudioConPonderazioneStagionale) {
			ICalcoloPonderazioneStagionale calcoloPonderazioneStagionale = ((IStudioConPonderazioneStagionale) mCalcolo).getCalcoloPonderazioneStagionale();
			pond_stag = calcoloPonderazioneStagionale.getPonderazioneStagionale(mCalcolo);
		}

		if (pond_stag != -1 && pond_stag == 0) {
			mIndice.coerente = 1;
		} else {
			double POND = mCalcolo.getPonderazioneMesi();
			if (POND == 0) {
				mIndice.coerente=0;
			} else if ((mIndice.valoreCalcolato < mIndice.min)	|| (mIndice.valoreCalcolato > mIndice.max)) {
				// Reached for values outside [min, max]; NaN compares false both ways and ends
				// coherent, while an infinite value lands here.
				mIndice.coerente=1;
			} else {
				mIndice.coerente=0;
			}
		}
	}
}
