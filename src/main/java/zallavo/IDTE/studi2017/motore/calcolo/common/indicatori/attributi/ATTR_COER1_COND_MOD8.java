package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 *	Misure del valore di coerenza di un INDICE:
 * - se valore_calcolato > max e valore RF su ricavi non supera il 16%
 *   l'indice e' coerente (0), altrimenti e' non coerente (1)
 * - se valore_calcolato &lt; min allora l'indice e' NON coerente (1)
 * - altrimenti coerente (0)
 *
 */
public class ATTR_COER1_COND_MOD8 extends ATTR_COER1_COND_MOD_CON_RF_astratto {
	/**
	 * The threshold is a fraction, 0.16, which is the 16% in the class comment.
	 */
	private static final double VALORE_SOGLIA_RF = 0.16;

	public ATTR_COER1_COND_MOD8() {
		super(VALORE_SOGLIA_RF);
	}

}
