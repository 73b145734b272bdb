/*
 * Reads four quadro F amounts from a position map in the constructor and combines them into one
 * signed total.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class CV extends CalcoliQuadroF {

	private double F00901 = 0;
	private double F01001 = 0;
	private double F01101 = 0;
	private double F03701 = 0;

	public CV(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		F00901 = D(Campo.F00901, posizione);
		F01001 = D(Campo.F01001, posizione);
		F01101 = D(Campo.F01101, posizione);
		F03701 = D(Campo.F03701, posizione);
	}

	public double getCV_AGGI() throws Exception {
		// Example: 1000 - 200 + 50 - 30 = 820.
		return F00901 - F01001 + F01101 - F03701;
	}

}
