package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER2_APP_POND {
	/**
	 * Determina il valore di coerenza di un indice di tipo COER2_APP_POND:<br>
	 * - se POND=0 : l'indice &egrave; coerente (0) <br>
	 * - se POND > 0 e valore_calcolato &egrave; fuori da [min,max], oppure non &egrave;
	 * un numero finito : l'indice &egrave; NON coerente (1), altrimenti
	 * &egrave; coerente (0)
	 * 
	 * @param mIndice
	 *            indice di cui calcolare il valore del campo coerente
	 */
	public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
		mIndice.coerente=0;
		double POND = mCalcolo.getPonderazioneMesi();
		
		// A weighting of zero forces coherence regardless of the value. A negative weighting
		// matches neither branch and keeps the initial 0.
		if (POND == 0)
			mIndice.coerente=0;
		
		else if (POND > 0){
			if ( Double.isNaN(mIndice.valoreCalcolato)|| 
					Double.isInfinite(mIndice.valoreCalcolato)){
				mIndice.coerente=1;
			}else{			
				if ((mIndice.valoreCalcolato < mIndice.min)|| (mIndice.valoreCalcolato > mIndice.max)) {
					mIndice.coerente=1;
				}else{
					mIndice.coerente=0;
				}
			}		
		}
	}
}
