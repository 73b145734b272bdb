package zallavo.IDTE.studi2017.v8e1moto.analdisc;

/**
 * Eccezione utilizzata nelle classi di calcolo della variabile discriminante
 *
 */
public class CalcoloDiscriminanteException extends Exception {

    /**
     * @param msg
     */
    public CalcoloDiscriminanteException(String msg) {
        // Message-only form, used when a resource is missing and there is no underlying cause.
        super(msg);
    }

    /**
     * @param cause
     */
    public CalcoloDiscriminanteException(Throwable cause) {
        // Wraps lower-level failures such as resource loading errors so that callers deal with one
        // exception type.
        super(cause);
    }

}
