package zallavo.IDPC.v1.pdf.exception;

/**
 * Errore nella lettura di un file di risorsa.
 */
public class ErroreLetturaFileDiRisorsaException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the underlying read error as its cause.
	 */
	public ErroreLetturaFileDiRisorsaException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
