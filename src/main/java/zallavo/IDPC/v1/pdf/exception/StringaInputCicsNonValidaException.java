/*
 * Checked exception for an invalid CICS input record, carrying a ready message prefix for length
 * errors.
 */
package zallavo.IDPC.v1.pdf.exception;

/**
 * Record di colloquio CICS non valido.
 */
public class StringaInputCicsNonValidaException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String MSG_ERRORE_LUNGHEZZA = "Lunghezza del record non valida: ";

	public StringaInputCicsNonValidaException(String messaggio) {
		super(messaggio);
	}
}
