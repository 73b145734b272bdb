/*
 * Contract for checking startup arguments and returning an outcome bean or throwing.
 */
package zallavo.IDTE.studi2017.avvio;

public interface ControlloArgs {

	public EsitoControlliAvvioBean controllaArgs(String[] args)
			throws IllegalArgomentiAvvioException;

}
