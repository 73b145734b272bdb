package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public abstract class ATTR_COER1_COND_MOD_astratto {
		
		/**
		 * Misure del valore di coerenza di un INDICE:
		 * - se valore_calcolato > max e la condizione aggiuntiva su RF/ricavi e' verificata
		 *   l'indice e' NON coerente (1)
		 * - se valore_calcolato &lt; min allora l'indice e' NON coerente (1)
		 * - altrimenti, o se valore_calcolato non e' un numero finito, coerente (0)
		 *
		 */
		public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
			mIndice.coerente = 0;
			if (!Double.isNaN(mIndice.valoreCalcolato)	&& !Double.isInfinite(mIndice.valoreCalcolato)) {
				// Evaluated for every finite value, even one within range, so the RF values are
				// always recorded on the index.
				boolean condizioneRFSuRicavi = condizioneAggiuntivaPerRfSuRicavi(mCalcolo, mIndice);
				
				// Above max alone is not enough: the RF condition must also hold. Below min is
				// always incoherent, with no RF check.
				if (mIndice.valoreCalcolato > mIndice.max && condizioneRFSuRicavi) {
					mIndice.coerente = 1;
				} else if (mIndice.valoreCalcolato < mIndice.min) {
					mIndice.coerente = 1;
				} else {
					mIndice.coerente = 0;
				} 
			} else {
				mIndice.coerente = 0;
			}
		}
		
		abstract boolean condizioneAggiuntivaPerRfSuRicavi(Calcolo mCalcolo, Indice mIndice) throws Exception;
}
