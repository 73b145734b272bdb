/*
 * Flags a finite computed value that is zero or negative. NaN and infinities never set the flag.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_CVPN_RICN_MOD1 {

	public void applica(IndiceNormalitaNE indice) throws Exception {

		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			indice.setCoerente(0) ;
		}
		else {
			// The test is <=, so exactly 0 counts as an anomaly here.
			if (valoreCalcolato <= 0){
				indice.setCoerente(1) ;
			}
		}
	}
}
