package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER1 {
	/**
	 * Determina il valore di coerenza di un indice di tipo COER1:<br>
	 * - COER1 : Se valore calcolato non e' compreso nell'intervallo [min,max] allora
	 * l'indice e' NON coerente (1); se non e' un numero finito e' coerente (0)
	 * 
	 * @param mIndice indice di cui calcolare il valore del campo coerente
	 * @throws Exception 
	 */
	public void applica(Indice mIndice) throws Exception {
		mIndice.coerente=0;
		// A non-finite value is treated as coherent here, unlike COER2, where it is not coherent.
		if ((Double.isNaN(mIndice.valoreCalcolato)) || (Double.isInfinite(mIndice.valoreCalcolato))) {
			mIndice.coerente=0;
		}else{
			// The bounds are inclusive: a value equal to min or to max is coherent.
			if (mIndice.valoreCalcolato < mIndice.min || mIndice.valoreCalcolato > mIndice.max){
				mIndice.coerente=1;
			}else{
				mIndice.coerente=0;
			}
		}
	}
}
