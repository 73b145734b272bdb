/*
 * Sets the index flag to 1 when its value is infinite or above ind_max, and to 0 when it is NaN or
 * at most ind_max; with ind_max 5, a value of 5 gives 0 and 5.1 gives 1.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_RESA_KWH_RICN_MOD1 {

	public void applica(IndiceNormalitaNE indice, double ind_max)
	{
		// predispone
		indice.setCoerente(0);
		double valoreCalcolato = indice.getValoreCalcolato();
		// gestione per ritorno NaN
		if (Double.isNaN(valoreCalcolato)) {
			indice.setCoerente(0);
			return;
		}
		// esegue valutazione per non coerenza
		if (Double.isInfinite(valoreCalcolato) || valoreCalcolato > ind_max) {
			indice.setCoerente(1);
		}
		else {
			indice.setCoerente(0);
		}
	}

}
