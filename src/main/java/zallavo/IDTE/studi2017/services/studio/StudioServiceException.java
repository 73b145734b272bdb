/*
 * Checked exception that StudioService throws for null arguments, load failures and analysis
 * errors, carrying a message, a cause, or both.
 */
package zallavo.IDTE.studi2017.services.studio;

/**
 * Definizione di un particolare tipo di eccezione
 *
 */
public class StudioServiceException extends Exception {

	public StudioServiceException(String message) {
		super(message);
	}

	
	public StudioServiceException(Throwable cause) {
		super(cause);
	}

	
	public StudioServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
