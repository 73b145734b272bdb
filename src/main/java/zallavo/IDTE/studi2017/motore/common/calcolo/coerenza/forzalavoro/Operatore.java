/*
 * Comparison against zero that StimaAddizionale applies to its stored amount.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro;

public enum Operatore {
	
	UGUALE_A_ZERO,
	MAGGIORE_DI_ZERO

}
