/*
 * Declares one getter for total revenue, computed by Ricavi from map entries.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface IRicavi {
	public double getRicavi();
}
