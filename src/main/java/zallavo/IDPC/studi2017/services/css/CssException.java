/*
 * Checked exception declared by CssService, built either from a message or from a wrapped cause.
 */
package zallavo.IDPC.studi2017.services.css;

public class CssException extends Exception {

    public CssException(String message) {
        super(message);
    }

    public CssException(Throwable cause) {
        super(cause);
    }
}
