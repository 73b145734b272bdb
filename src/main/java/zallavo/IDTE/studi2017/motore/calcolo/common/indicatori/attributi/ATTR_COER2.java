package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER2 {
	/**
	 * Determina il valore di coerenza di un indice di tipo COER2:<br>
	 * - se valore_calcolato &egrave; fuori da [min,max], oppure non &egrave; un numero finito,
	 * l'indice &egrave; NON coerente (1), altrimenti &egrave; coerente (0)
	 *  
	 * @param mIndice 		indice di cui calcolare il valore del campo coerente
	 */
	public void applica(Indice mIndice) throws Exception {
		mIndice.coerente=0;
		// Non-finite values are not coherent here, the opposite of COER1.
		if ( Double.isNaN(mIndice.valoreCalcolato)	|| 
				Double.isInfinite(mIndice.valoreCalcolato)){
			mIndice.coerente=1;
		}else{			
			if (mIndice.valoreCalcolato < mIndice.min || mIndice.valoreCalcolato > mIndice.max) {
				mIndice.coerente=1;
			}else{
				mIndice.coerente=0;
			}
		}				
	}

}
