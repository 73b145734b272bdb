package zallavo.IDPC.v1.pdf.exception;

/**
 * Errore durante la stampa completa di uno studio.
 */
public class StampaStudioCompletoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message, with no cause attached.
	 */
	public StampaStudioCompletoException(String messaggio) {
		super(messaggio);
	}
}
