/*
 * Checked exception built either from a message or from a wrapped cause.
 */
package zallavo.IDTE.studi2017.libreria.gerico.legami;

public class LegameException extends Exception {
    public LegameException(String msg) {
        super(msg);
    }

    public LegameException(Throwable cause) {
        super(cause);
    }
}
