/*
 * Declares getters for other negative components, net of the associates' profit share.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface IAltriComponentiNegativi {
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
	
	public double getDiCuiUtiliSpettantiAgliAssociati();
	
	/**
	 * AltriComponentiNegativi subtracts this argument along with the associates' share before
	 * applying MAX with zero.
	 */
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(double diCuiUtiliSpettantiAgliAssociati);
}
