package zallavo.IDTE.studi2017.services.model;

/**
 * Wraps any failure raised while the model service walks the study.
 */
public class ModelServiceException extends Exception {

	/**
	 * Only the cause is kept; the message becomes the cause's toString(), or null without a cause.
	 */
	public ModelServiceException(Throwable cause) {
		super(cause);
	}

}
