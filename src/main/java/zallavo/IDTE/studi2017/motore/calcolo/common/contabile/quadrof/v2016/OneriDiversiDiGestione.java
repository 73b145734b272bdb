/*
 * Loads four entries from the position map in init. It returns F02201 as the gross charges and,
 * through MAX with 0, that amount less the other three.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;

import java.util.Hashtable;

public class OneriDiversiDiGestione extends CalcoloDiGerico implements IOneriDiversiDiGestione {
	/**
	 * F02201 is also added unchanged into Costi.getCosti.
	 */
	private double F02201;
	private double F02202;
	private double F02203;
	private double F02204;


	public OneriDiversiDiGestione(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F02201 = getDoubleValue(posizione, "F02201");
		F02202 = getDoubleValue(posizione, "F02202"); // presente anche in altri casi
		F02203 = getDoubleValue(posizione, "F02203"); // presente anche in altri casi
		F02204 = getDoubleValue(posizione, "F02204");
	}

	@Override
	public double getOneriDiversiDiGestione() {
		return F02201;
	}
	
	@Override
	public double getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite() {
		// Example: F02201=1000, F02202=100, F02203=50, F02204=20 give MAX(830, 0).
		return MAX(F02201-F02202-F02203-F02204,0);
	}
}
