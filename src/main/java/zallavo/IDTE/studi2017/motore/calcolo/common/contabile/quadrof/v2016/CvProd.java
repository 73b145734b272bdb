/*
 * Loads seven entries from the position map in init and derives production cost variation figures
 * from them. getCVPROD_EURO applies MAX with 0 to two sub-differences and then subtracts F00702
 * and F01301 outside any MAX; getCVPROD_POS_EURO applies MAX with 0 to that whole result. The
 * other two variations use no MAX at all.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;

import java.util.Hashtable;

public class CvProd extends CalcoloDiGerico implements ICvProd {
	/**
	 * Protected, so visible to subclasses; F00602 and F00702 are also read by Ricavi under the
	 * same keys.
	 */
	protected double F00602;
	protected double F00702;
	protected double F01201;
	protected double F01301;
	protected double F01401_NEW;
	protected double F03601;
	protected double F03801;

	public CvProd(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F00602			= getDoubleValue(posizione, "F00602");
		F00702 			= getDoubleValue(posizione, "F00702");
		F01201 			= getDoubleValue(posizione, "F01201");
		F01301 			= getDoubleValue(posizione, "F01301");
		F01401_NEW 		= getDoubleValue(posizione, "F01401_NEW");
		F03601 			= getDoubleValue(posizione, "F03601");
		F03801 			= getDoubleValue(posizione, "F03801");
	}

	@Override
	public double getCVPROD_EURO() {
		// Example: F00602=200, F03801=20, F01201=100, F01401_NEW=10, F03601=5, F00702=50,
		// F01301=30 give MAX(180,0) + MAX(105,0) - 80.
		double CVPROD_EURO =  MAX(F00602 - F03801,0)
				+ MAX(F01201 + F01401_NEW - F03601,0) 
				- F00702 - F01301;
		return CVPROD_EURO;
	}


	@Override
	public double getCVPROD_POS_EURO() {
		double CVPROD_POS_EURO = MAX(getCVPROD_EURO(),0);
		return CVPROD_POS_EURO;
	}


	@Override
	public double getGiacenzaMediaDelMagazzino() {
		// Here F01301 and F00702 are added, while the other formulas subtract them. For example,
		// 100, 200, 30 and 50 give 380 / 2 = 190.
		return ((F01201+F00602+F01301+F00702)/2);
	}

	public double getCvProdSerEsito() {
		return F01201 + F00602 + F01401_NEW - F01301 - F00702;
	}

	public double getCvProseNice() {
		// Equals getCvProdSerEsito minus F03601 and F03801, with no MAX, so the result can be
		// negative.
		return F01201 + F00602 + F01401_NEW - F01301 - F00702 - F03601 - F03801;
	}

}
