package zallavo.IDTE.studi2017.resources.caricamento;

public class CaricatoreRisorsaException extends Exception {

    public CaricatoreRisorsaException(final String msg) {
        super(msg);
    }

    /**
     * Costruttore da usare con le eccezioni della classe del servizio
     * resources che sono gia' complete con il problema che e' avvenuto.
     * @param cause
     */
    public CaricatoreRisorsaException(final Throwable cause) {
        // Keeps the cause's message, which already names the resource, so no new text is added.
        super(cause);
    }

}
