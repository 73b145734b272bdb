package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

/**
 * Determina il valore di coerenza di un indice di tipo
 * COER1_COND_MOD9:<br>
 * - se valore_calcolato &gt; max e valore RF su ricavi non supera il 18%
 * l'indice e' coerente (0), altrimenti e' non coerente (1).<br>
 * - coerente = 1 se valore_calcolato < min, <br>
 * coerente = 0 altrimenti; 
 *
 */
public class ATTR_COER1_COND_MOD9 extends ATTR_COER1_COND_MOD_CON_RF_astratto{
	/**
	 * The threshold is a fraction, 0.18, which is the 18% in the class comment.
	 */
	private static final double VALORE_SOGLIA_RF = 0.18;
	
	public ATTR_COER1_COND_MOD9() {
		super(VALORE_SOGLIA_RF);
	}

}
