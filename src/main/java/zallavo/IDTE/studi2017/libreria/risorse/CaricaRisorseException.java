/*
 * Checked exception that the resource loaders throw when loading a resource fails, carrying a
 * message, a cause or both.
 */
package zallavo.IDTE.studi2017.libreria.risorse;

public class CaricaRisorseException extends Exception {

	public CaricaRisorseException(Throwable pCause) {
		super(pCause);
	}

	public CaricaRisorseException(String pMessage) {
		super(pMessage);
	}

	public CaricaRisorseException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
