/*
 * Checked exception that carries the startup-check outcome bean, so whoever catches it can branch
 * on the outcome and print its message.
 */
package zallavo.IDTE.studi2017.avvio;

public class IllegalArgomentiAvvioException extends Exception {

	private EsitoControlliAvvioBean esitoControlliAvvio;

	public IllegalArgomentiAvvioException(EsitoControlliAvvioBean esitoControlliAvvio) {
		this.esitoControlliAvvio = esitoControlliAvvio;
	}

	public EsitoControlliAvvioBean getEsitoControlliAvvio() {
		return esitoControlliAvvio;
	}

}
