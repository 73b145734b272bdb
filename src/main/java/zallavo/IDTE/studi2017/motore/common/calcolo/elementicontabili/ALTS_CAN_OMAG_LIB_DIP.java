/*
 * Sums quadro F amounts read from a position map in the constructor into several totals; one
 * variant adds the staff term F01901 minus F01905 through MAX with 0, optionally adjusted for
 * apprentices by X00201 minus X00101.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class ALTS_CAN_OMAG_LIB_DIP extends CalcoliQuadroF {

	private double X00201 = 0;
	private double X00101 = 0;
	private double F01701 = 0;
	private double F01803 = 0;
	private double F02202 = 0;
	private double F02203 = 0;
	private double F01901 = 0;
	private double F01905 = 0;

	public ALTS_CAN_OMAG_LIB_DIP(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		// The X fields are read only when the map has the X00101 key; otherwise they stay 0 and
		// the apprentice adjustment changes nothing.
		if (posizione.containsKey(Campo.X00101.name())) {
			X00101 = D(Campo.X00101, posizione);
			X00201 = D(Campo.X00201, posizione);
		}
		F01901 = D(Campo.F01901, posizione);
		F01701 = D(Campo.F01701, posizione);
		F01803 = D(Campo.F01803, posizione);
		F02203 = D(Campo.F02203, posizione);
		F02202 = D(Campo.F02202, posizione);
		F01905 = D(Campo.F01905, posizione);
	}

	public double getALTS_CAN_OMAG_LIB_DIP_EURO() throws Exception {
		return F01701 + F01803 + F02202 + F02203;
	}

	public double getR_ALTS_CAN_OMAG_LIB_DIP_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			// Example: F01901 1000, X00201 200, X00101 50 gives 1150.
			f19 = F01901 + X00201 - X00101;
		}
		return F01701 + F01803 + F02202 + F02203 + MAX(f19 - F01905, 0);
	}

	public double getALTS_OMAG_LIB_EURO() throws Exception {
		return F01701 + F02203 + F02202;
	}

	public double getALTS_OMAG_LIB_EURO_2015() throws Exception {
		return F01701 + F01803 + F02203 + F02202;
	}
}
