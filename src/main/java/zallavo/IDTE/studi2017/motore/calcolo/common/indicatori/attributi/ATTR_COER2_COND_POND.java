package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER2_COND_POND {
	/**
	 * Determina il valore di coerenza di un indice di tipo COER2_COND_POND:<br>
	 * - se POND=0 l'indice &egrave; coerente (0);<br>
	 * - se POND &gt; 0 e valore_calcolato &egrave; fuori da [min, max], oppure non &egrave;
	 * un numero finito, l'indice &egrave; NON coerente (1), altrimenti &egrave; coerente (0)
	 * 
	 * @param mIndice indice di cui calcolare il valore del campo coerente
	 */
	public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
		mIndice.coerente=0;
		double POND = mCalcolo.getPonderazioneMesi();
		// A weighting of zero means coherent. A negative weighting leaves the initial 0, so it is
		// also coherent.
		if (POND == 0) {
			mIndice.coerente=0;
		} else if (POND > 0) {
			if (Double.isNaN(mIndice.valoreCalcolato) || Double.isInfinite(mIndice.valoreCalcolato)) {
				mIndice.coerente=1;
			} else if ((mIndice.valoreCalcolato < mIndice.min)	|| (mIndice.valoreCalcolato > mIndice.max)) {
				mIndice.coerente=1;
			} else {
				mIndice.coerente=0;
			}
		}
	}
}
