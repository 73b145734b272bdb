/*
 * Checked exception thrown by the resources service, carrying a message and, optionally, the
 * underlying cause.
 */
package zallavo.IDTE.studi2017.resources;

public class ResourceServiceException extends Exception {

    public ResourceServiceException(final String msg) {
        super(msg);
    }

    public ResourceServiceException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

}
