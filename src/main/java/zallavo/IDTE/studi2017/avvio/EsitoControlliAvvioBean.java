/*
 * Pairs a startup-check outcome with a readable message, both set only in the constructor.
 * MainTemplate prints the message when startup stops.
 */
package zallavo.IDTE.studi2017.avvio;

public class EsitoControlliAvvioBean {

	private EsitiControlliAvvio esito;
	private String descrizione;

	public EsitoControlliAvvioBean(EsitiControlliAvvio parEsito,
			String parDescrizione) {
		esito = parEsito;
		descrizione = parDescrizione;
	}

	public EsitiControlliAvvio getEsito() {
		return esito;
	}

	public String getDescrizione() {
		return descrizione;
	}

}
