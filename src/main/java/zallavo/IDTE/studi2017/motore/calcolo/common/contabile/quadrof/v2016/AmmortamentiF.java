/*
 * Loads three depreciation entries from the position map in init. It returns the total F02001 and
 * the movable-asset part F02002 as stored, and that part net of F03901 through MAX with 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IAmmortamenti;

import java.util.Hashtable;

public class AmmortamentiF extends CalcoloDiGerico implements IAmmortamenti {

	private double F02001;
	private double F02002;
	private double F03901;

	public AmmortamentiF(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Inizializza tutti i campi della classe utilizzando i dati presenti nella mappa
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F02001 = getDoubleValue(posizione, "F02001");
		F02002 = getDoubleValue(posizione, "F02002");
		F03901 = getDoubleValue(posizione, "F03901");
	}
	
	@Override
	public double  getAmmortamenti() {
		return F02001;
	}

	@Override
	public double getDiCuiBeniMobiliAlNettoBeniNonSuperiore() {
		// F03901 is taken from the same F02002 that getDiCuiBeniMobiliStrumentali returns alone.
		// For example, 800 and 300 give MAX(500, 0).
		return MAX(F02002 - F03901, 0);
	}

	@Override
	public double getDiCuiBeniMobiliStrumentali() {
		return F02002;
	}

}
