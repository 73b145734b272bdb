package zallavo.IDPC.studi2017.services.view;

/**
 * Eccezione per problemi costruzione della view.
 */
public class ViewServiceException extends Exception {
    //COSTRUTTORE
    public ViewServiceException(Throwable cause) {
        // Keeps the original failure as the cause.
        super(cause);
    }
}
