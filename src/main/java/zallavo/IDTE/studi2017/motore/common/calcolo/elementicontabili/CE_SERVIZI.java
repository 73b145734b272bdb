/*
 * Reads F01601 and F01602 from a position map and returns their difference, either through MAX
 * with 0 or unwrapped.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class CE_SERVIZI extends CalcoliQuadroF {

	private double F01601 = 0;
	private double F01602 = 0;

	public CE_SERVIZI(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		F01601 = D(Campo.F01601, posizione);
		F01602 = D(Campo.F01602, posizione);
	}

	public double getCE_SERVIZI_EURO() throws Exception {
		return MAX(F01601 - F01602, 0);
	}

	public double getCE_SERVIZI_EURO_2() throws Exception {
		// Can be negative: 300 minus 500 gives -200.
		return F01601 - F01602;
	}
}
