/*
 * Declares two getters, gross miscellaneous operating charges and a net figure, implemented by
 * OneriDiversiDiGestione.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface IOneriDiversiDiGestione {
	public double getOneriDiversiDiGestione();

	public double getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
}
