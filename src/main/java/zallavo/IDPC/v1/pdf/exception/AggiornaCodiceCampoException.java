package zallavo.IDPC.v1.pdf.exception;

/**
 * Errore nell'incremento del codice campo di un quadro multiplo.
 */
public class AggiornaCodiceCampoException extends StampaStudioCompletoException {

	/**
	 * Being a StampaStudioCompletoException, it is caught by handlers of that type.
	 */
	private static final long serialVersionUID = 1L;

	public AggiornaCodiceCampoException(String messaggio) {
		super(messaggio);
	}
}
