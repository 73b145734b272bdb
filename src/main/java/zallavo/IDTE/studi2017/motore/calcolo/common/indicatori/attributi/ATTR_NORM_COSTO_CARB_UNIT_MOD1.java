/*
 * Flags a unit cost above ind_max, counting an infinite value as over the limit. NaN, or any value
 * up to ind_max, leaves the flag at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_COSTO_CARB_UNIT_MOD1 {

	public void applica(IndiceNormalitaNE indice,   
			double ind_max
			) {
		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();

		if (Double.isNaN(valoreCalcolato)) {
			indice.setCoerente(0) ;
		}
		else if (Double.isInfinite(valoreCalcolato)) {
			indice.setCoerente(1) ;
		}
		else if (valoreCalcolato > ind_max) {
			indice.setCoerente(1) ;
		}
	}

}
