/*
 * Declares a single parameterless getter that returns the value-added figure as a double.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile;

public interface IValoreAggiunto {
	public double getValoreAggiunto();
}
