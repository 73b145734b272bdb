package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER4 {
	/**
	 * Determina il valore di coerenza di un indice di tipo COER4:
	 * 
	 * - se valore_calcolato = NaN &egrave; coerente (0),
	 *   se valore_calcolato = INF &egrave; NON coerente (1),<br>
	 * - se valore_calcolato &egrave; fuori da [min,max] : l'indice &egrave; NON coerente (1),
	 *   altrimenti &egrave; coerente (0)
	 * 
	 * @param mIndice
	 *            indice di cui calcolare il valore del campo coerente
	 */
	public void applica(Indice mIndice) throws Exception {
		mIndice.coerente=0;
		// NaN and infinity are treated differently: NaN is coherent, while either infinity is not.
		if ( Double.isNaN(mIndice.valoreCalcolato)){
			mIndice.coerente=0;
		}else if ( Double.isInfinite(mIndice.valoreCalcolato)) {
			mIndice.coerente=1;
		}else {	
			if ((mIndice.valoreCalcolato < mIndice.min)	|| (mIndice.valoreCalcolato > mIndice.max)) {
				mIndice.coerente=1;
			} else {
				mIndice.coerente=0;
			}
		}				
	}
}
