package zallavo.IDTE.studi2017.resources.codecs.generici;

/**
 * Classe generica di wrapping di un valore del tipo double.
 * 
 */
public class Valore {
	protected double mValore;

	public Valore(double valore) {
		this.mValore = valore;
	}

	public double getValore() {
		return mValore;
	}

}
