/*
 * Checks disminuti against the half-open range (parametri[0], parametri[1]].
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u;

public class OperazioneDisminutiCompreso implements IOperazioneDisminuti {

	@Override
	public boolean verifica(double disminutiCodCat, double[] parametri) {
		// Bounds 10 and 20: 10 fails, 20 passes.
		if (disminutiCodCat > parametri[0] && disminutiCodCat <= parametri[1])
			return true;
		else
			return false;
	}
}
