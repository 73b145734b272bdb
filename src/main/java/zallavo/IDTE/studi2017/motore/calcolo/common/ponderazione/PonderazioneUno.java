/*
 * Weighting that returns a constant 1.0 on every call.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione;

public class PonderazioneUno implements IPonderazione {

	@Override
	public double getPonderazione() throws Exception {
		return 1.0;
	}
}
