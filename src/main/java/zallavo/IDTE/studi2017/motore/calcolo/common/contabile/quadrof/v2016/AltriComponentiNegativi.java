/*
 * Loads two entries from the position map in init and exposes F02301 net of F02302 through MAX
 * with 0. One variant also subtracts a caller-given amount, and another returns F02302 alone.
 * Costi.getCosti repeats the same net expression over the same keys.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;

import java.util.Hashtable;

public class AltriComponentiNegativi extends CalcoloDiGerico implements IAltriComponentiNegativi {
	protected double F02301;
	protected double F02302;

	public AltriComponentiNegativi(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F02301 	= getDoubleValue(posizione, "F02301");
		F02302	= getDoubleValue(posizione, "F02302");
	}

	@Override
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati() {
		return MAX(F02301 - F02302,0);
	}

	@Override
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(double altro) {
		// The extra amount is subtracted together with F02302 before MAX. For example, F02301=500,
		// F02302=100 and altro=50 give MAX(350, 0).
		return MAX(F02301 - F02302 - altro,0);
	}
	
	@Override
	public double getDiCuiUtiliSpettantiAgliAssociati() {
		return F02302;
	}
}
