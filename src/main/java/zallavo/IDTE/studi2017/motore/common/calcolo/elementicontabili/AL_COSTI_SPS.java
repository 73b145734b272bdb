/*
 * Builds cost totals from quadro F amounts in a position map by combining the F01601 minus F01602
 * term, F01701, F01803, F02203, F02202 and the staff term F01901 minus F01905. The four getters
 * differ in which terms they include and in whether MAX with 0 is applied.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class AL_COSTI_SPS extends CalcoliQuadroF {

	private double F01901 = 0;
	private double X00201 = 0;
	private double X00101 = 0;
	private double F01601 = 0;
	private double F01602 = 0;
	private double F01701 = 0;
	private double F01803 = 0;
	private double F02203 = 0;
	private double F02202 = 0;

	private double F01905 = 0;

	/**
	 * The constructor does not call this; calling it rereads all fields and takes the X fields
	 * only when the map has the X00101 key.
	 */
	public void init(Hashtable posizione) throws Exception {
		if (posizione.containsKey(Campo.X00101.name())) {
			X00101 = D(Campo.X00101, posizione);
			X00201 = D(Campo.X00201, posizione);
		}
		F01901 = D(Campo.F01901, posizione);
		F01601 = D(Campo.F01601, posizione);
		F01602 = D(Campo.F01602, posizione);
		F01701 = D(Campo.F01701, posizione);
		F01803 = D(Campo.F01803, posizione);
		F02203 = D(Campo.F02203, posizione);
		F02202 = D(Campo.F02202, posizione);
		F01905 = D(Campo.F01905, posizione);
	}

	public AL_COSTI_SPS(Hashtable posizione, boolean esistenzaApprendisti) throws Exception {
		F01901 = D(Campo.F01901, posizione);
		F01601 = D(Campo.F01601, posizione);
		F01602 = D(Campo.F01602, posizione);
		F01701 = D(Campo.F01701, posizione);
		F01803 = D(Campo.F01803, posizione);
		F02203 = D(Campo.F02203, posizione);
		F02202 = D(Campo.F02202, posizione);
		F01905 = D(Campo.F01905, posizione);
		// With esistenzaApprendisti false the X fields stay 0, so abbattimentoApprendisti leaves
		// f19 equal to F01901.
		if (esistenzaApprendisti) {
			X00201 = D(Campo.X00201, posizione);
			X00101 = D(Campo.X00101, posizione);
		}
	}

	public double getAL_COSTI_SPS_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			f19 = F01901 + X00201 - X00101;
		}
		return MAX(F01601 - F01602, 0) + F01701 + F01803 + F02203 + F02202 + MAX(f19 - F01905, 0);
	}

	public double getAL_COSTI_SPS_EURO_2(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			f19 = F01901 + X00201 - X00101;
		}
		// Both differences enter unwrapped, so they can be negative: F01601 300 and F01602 500
		// contribute -200.
		return F01701 + F01803 + F02203 + F02202 + (F01601 - F01602) + (f19 - F01905);
	}

	public double getAL_COSTI_SPS_EURO_3(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			f19 = F01901 + X00201 - X00101;
		}
		// Same as getAL_COSTI_SPS_EURO without F01701.
		return MAX(F01601 - F01602, 0) + F01803 + F02203 + F02202 + MAX(f19 - F01905, 0);
	}

	public double getAL_COSTI_SPS_EURO_4(boolean abbattimentoApprendisti) throws Exception {
		return MAX(F01601 - F01602, 0) + F01803 + F02203 + F02202;
	}

}
