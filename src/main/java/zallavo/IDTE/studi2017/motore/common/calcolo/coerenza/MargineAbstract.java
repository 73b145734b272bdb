package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

/**
 * Pattern strategy. Classe astratta utilizzata per il calcolo del margine.
 */
public abstract class MargineAbstract {

	/**
	 * Implementations may throw when a field they need is missing or not numeric.
	 */
	public abstract double calcolaMargine() throws Exception;

}
