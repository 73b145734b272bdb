/*
 * Passes only when disminuti are strictly above parametri[0]; later elements are ignored.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u;

public class OperazioneDisminutiMaggiore implements IOperazioneDisminuti {

	@Override
	public boolean verifica(double disminutiCodCat, double[] parametri) {
		if (disminutiCodCat > parametri[0]) {
			return true;
		}
		else
			return false;
	}
}
