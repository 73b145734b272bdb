/*
 * Checked wrapper for failures during the reflective JAXB tree walk.
 */
package zallavo.IDTE.studi2017.services.binding;

public class JaxbedXmlException extends Exception {

	public JaxbedXmlException(Throwable cause) {
		super(cause);
	}
	
}
