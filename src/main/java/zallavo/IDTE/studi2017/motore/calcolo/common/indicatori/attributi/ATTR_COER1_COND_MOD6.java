package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 * Valori del valore di coerenza di un INDICE del MODELLO 6:
 * - se valore_calcolato > max e valore RF su ricavi non supera il 12%
 *   l'indice e' coerente (0), altrimenti e' non coerente (1)
 * - se valore_calcolato < min allora l'indice e' NON coerente (1)
 * - altrimenti coerente (0)
 *
 */
public class ATTR_COER1_COND_MOD6 extends ATTR_COER1_COND_MOD_CON_RF_astratto{
	/**
	 * The threshold is a fraction, 0.12, which is the 12% in the class comment.
	 */
	private static final double VALORE_SOGLIA_RF = 0.12;

	public ATTR_COER1_COND_MOD6() {
		super(VALORE_SOGLIA_RF);
	}

}
