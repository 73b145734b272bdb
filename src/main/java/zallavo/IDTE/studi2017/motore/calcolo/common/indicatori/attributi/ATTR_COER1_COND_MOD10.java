package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 * Attributo COER1_COND con soglia RF su ricavi del 15%.
 */
public class ATTR_COER1_COND_MOD10 extends ATTR_COER1_COND_MOD_CON_RF_astratto{
	/**
	 * The RF-on-revenue ratio must exceed 0.15 before a value above max counts as incoherent.
	 */
	private static final double VALORE_SOGLIA_RF = 0.15;

	public ATTR_COER1_COND_MOD10() {
		super(VALORE_SOGLIA_RF);
	}

}
