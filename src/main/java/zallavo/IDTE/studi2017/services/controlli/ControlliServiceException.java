/*
 * Checked exception for control-building failures, carrying either a message or a cause.
 */
package zallavo.IDTE.studi2017.services.controlli;

public class ControlliServiceException extends Exception {

	public ControlliServiceException(String message) {
		super(message);
	}
	
	public ControlliServiceException(Throwable cause) {
		super(cause);
	}
	
}
