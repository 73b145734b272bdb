package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 * Valore del valore di coerenza di un INDICE del MODELLO 7:
 * - se valore_calcolato > max e valore RF su ricavi non supera il 13%
 *   l'indice e' coerente (0), altrimenti e' non coerente (1)
 * - se valore_calcolato &lt; min allora l'indice e' NON coerente (1)
 */
public class ATTR_COER1_COND_MOD7 extends ATTR_COER1_COND_MOD_CON_RF_astratto {
	/**
	 * The threshold is a fraction, 0.13, which is the 13% in the class comment.
	 */
	private static final double VALORE_SOGLIA_RF = 0.13;

	public ATTR_COER1_COND_MOD7() {
		super(VALORE_SOGLIA_RF);
	}

}
