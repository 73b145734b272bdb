/*
 * Declares three parameterless double getters for depreciation; AmmortamentiF implements them from
 * map entries.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile;

public interface IAmmortamenti {
	public double getAmmortamenti();

	public double getDiCuiBeniMobiliAlNettoBeniNonSuperiore();
	
	public double getDiCuiBeniMobiliStrumentali();
}
