/*
 * Computes the staff term F01901 minus F01905 from a position map, with F01901 optionally
 * increased by X00201 minus X00101, returning it unwrapped or through MAX with 0.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class CE_SPS_DIP extends CalcoliQuadroF {

	private double F01901 = 0;
	private double F01905 = 0;
	private double X00201 = 0;
	private double X00101 = 0;

	public CE_SPS_DIP(Hashtable posizione, boolean esistenzaApprendisti) throws Exception {
		F01901 = D(Campo.F01901, posizione);
		F01905 = D(Campo.F01905, posizione);
		if (esistenzaApprendisti) {
			X00201 = D(Campo.X00201, posizione);
			X00101 = D(Campo.X00101, posizione);
		}
	}

	public double getCE_SPS_DIP_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			// Example: 1000 + 200 - 50 = 1150, and subtracting F01905 400 gives 750; the X fields
			// stay 0 unless the constructor got esistenzaApprendisti true.
			f19 = F01901 + X00201 - X00101;
		}
		return f19 - F01905;
	}

	public double getMAX_CE_SPS_DIP_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			f19 = F01901 + X00201 - X00101;
		}
		return MAX(f19 - F01905, 0);
	}
}
