/*
 * Declares one getter for rental fees, which CanoniF reads straight from a map entry.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile;

public interface ICanoni {
	public double getCanoniDiLocazione();
}
