/*
 * Declares two calculations, getAD and getRegressione, each returning a raw Vector.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import java.util.Vector;

public interface ICalcolo {
	public Vector getAD() throws Exception;
	public Vector getRegressione() throws Exception;
}
