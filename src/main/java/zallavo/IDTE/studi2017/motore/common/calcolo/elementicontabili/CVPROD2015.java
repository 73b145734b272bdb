/*
 * CVPROD variant that replaces F01401 with F01401_NEW and drops F01501 from the overridden totals.
 * F01401_NEW is read after CVPROD's init has run in the super constructor, and it stays 0 when the
 * key is absent.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class CVPROD2015 extends CVPROD {

	protected double F01401_NEW = 0;

	public CVPROD2015(Hashtable posizione) throws Exception {
		super(posizione);
		this.initLocal(posizione);
	}

	public void initLocal(Hashtable posizione) throws Exception {
		if (posizione.containsKey(Campo.F01401_NEW.name())) {
			F01401_NEW = D(Campo.F01401_NEW, posizione);
		}
	}

	@Override
	public double getCVPROD_EURO() throws Exception {
		return MAX(F01201 + F01401_NEW - F03601, 0) + MAX(F00602 - F03801, 0)
				- F00702 - F01301;
	}

	@Override
	public double getCvProseNice() throws Exception {
		return F01201 + F00602 + F01401_NEW - F01301 - F00702 -F03601 - F03801;
	}

	@Override
	public double getCvProdSerEsito() throws Exception {
		return F01201 + F00602 + F01401_NEW - F01301 - F00702;
	}





}
