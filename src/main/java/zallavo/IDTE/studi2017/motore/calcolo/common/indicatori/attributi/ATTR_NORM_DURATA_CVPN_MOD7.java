/*
 * Configures the shared RF-threshold duration check with a threshold of 0.13.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

public class ATTR_NORM_DURATA_CVPN_MOD7 extends ATTR_NORM_DURATA_CVPN_MOD_CON_RF_astratto {

	private static final double VALORE_SOGLIA_RF = 0.13;
	
	public ATTR_NORM_DURATA_CVPN_MOD7() {
		super(VALORE_SOGLIA_RF);
	}

}
