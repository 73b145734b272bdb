package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 * Determina il valore di coerenza di un indice di tipo COER1_COND_MOD3: <br>
 * - se valore_calcolato &gt; max e valore RF su ricavi non supera il 14%
 * l'indice &egrave; coerente (0), altrimenti &egrave; non coerente (1).<br>
 * - se valore_calcolato &lt; min allora l'indice &egrave; NON coerente (1)
 *
 */
public class ATTR_COER1_COND_MOD3 extends ATTR_COER1_COND_MOD_CON_RF_astratto{
	/**
	 * The threshold is a fraction: 0.14 stands for the 14% given in the class comment.
	 */
	private static final double VALORE_SOGLIA_RF = 0.14;
	public ATTR_COER1_COND_MOD3() {
		super(VALORE_SOGLIA_RF);
	}
}
