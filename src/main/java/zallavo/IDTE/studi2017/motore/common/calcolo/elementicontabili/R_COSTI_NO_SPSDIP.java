/*
 * Reads fourteen F fields once in the constructor and builds a CE_SPS_DIP from the same table,
 * then offers several formulas over these cached values. F01701, F01803, F02202 and F02203 appear
 * in every getR_COSTI_NO_SPSDIP variant. The variants differ in whether they include the
 * F01201…F01501 block and a CE_SPS_DIP amount, and in whether F01601-F01602 goes through MAX.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class R_COSTI_NO_SPSDIP extends CalcoliQuadroF
{
	private double F01201 = 0.00;
	private double F01401 = 0.00;
	private double F03601 = 0.00;
	private double F00602 = 0.00;
	private double F03801 = 0.00;
	private double F00702 = 0.00;
	private double F01301 = 0.00;
	private double F01501 = 0.00;
	private double F01701 = 0.00;
	private double F01803 = 0.00;
	private double F02202 = 0.00;
	private double F02203 = 0.00;
	private double F01601 = 0.00;
	private double F01602 = 0.00;
	private CE_SPS_DIP formuleCE_SPS_DIP;

	/**
	 * esistenzaApprendisti is only forwarded to CE_SPS_DIP; later calls pass a separate
	 * abbattimentoApprendisti flag to that object's getters.
	 */
	public R_COSTI_NO_SPSDIP(Hashtable posizione, boolean esistenzaApprendisti) throws Exception
	{
		F01201 = D(CalcoliQuadroF.Campo.F01201, posizione);
		F01401 = D(CalcoliQuadroF.Campo.F01401, posizione);
		F03601 = D(CalcoliQuadroF.Campo.F03601, posizione);
		F00602 = D(CalcoliQuadroF.Campo.F00602, posizione);
		F03801 = D(CalcoliQuadroF.Campo.F03801, posizione);
		F00702 = D(CalcoliQuadroF.Campo.F00702, posizione);
		F01301 = D(CalcoliQuadroF.Campo.F01301, posizione);
		F01501 = D(CalcoliQuadroF.Campo.F01501, posizione);
		F01701 = D(CalcoliQuadroF.Campo.F01701, posizione);
		F01803 = D(CalcoliQuadroF.Campo.F01803, posizione);
		F02202 = D(CalcoliQuadroF.Campo.F02202, posizione);
		F02203 = D(CalcoliQuadroF.Campo.F02203, posizione);
		F01601 = D(CalcoliQuadroF.Campo.F01601, posizione);
		F01602 = D(CalcoliQuadroF.Campo.F01602, posizione);

		formuleCE_SPS_DIP = new CE_SPS_DIP(posizione, esistenzaApprendisti);
	}

	public double getR_COSTI_NO_SPSDIP() throws Exception
	{
		// F01201+F01401-F03601 and F00602-F03801 each go through MAX with 0. Then F00702 and
		// F01301 are subtracted and F01501 is added, and that whole sum goes through MAX with 0
		// again.
		return MAX(MAX(F01201+F01401-F03601,0)+MAX(F00602-F03801,0)-F00702-F01301+F01501,0)+F01701+F01803+F02202
				+F02203+MAX(F01601-F01602,0);
	}

	public double getR_COSTI_NO_SPSDIP_2(boolean abbattimentoApprendisti) throws Exception
	{
		// Leaves out the F01201…F01501 block and adds getMAX_CE_SPS_DIP_EURO from CE_SPS_DIP
		// instead.
		return MAX(F01601-F01602,0)+F01701+F01803+F02202+F02203+formuleCE_SPS_DIP
				.getMAX_CE_SPS_DIP_EURO(abbattimentoApprendisti);
	}

	public double getR_COSTI_NO_SPSDIP_3(boolean abbattimentoApprendisti) throws Exception
	{
		// Uses the same block as getR_COSTI_NO_SPSDIP, but adds F01601-F01602 without MAX, plus
		// getCE_SPS_DIP_EURO. With F01601=300 and F01602=500 this variant adds -200, where the
		// others pass -200 through MAX with 0.
		return MAX(MAX(F01201+F01401-F03601,0)+MAX(F00602-F03801,0)-F00702-F01301+F01501,0)+F01601-F01602+F01701
				+F01803+formuleCE_SPS_DIP.getCE_SPS_DIP_EURO(abbattimentoApprendisti)+F02202+F02203;
	}

	public double getR_COSTI_NO_SPSDIP_4() throws Exception
	{
		// Equals getR_COSTI_NO_SPSDIP_2 without the CE_SPS_DIP term.
		return F01701+F01803+F02202+F02203+MAX(F01601-F01602,0);
	}
	
	public double getCostiVariabiliCorrettivo3() throws Exception 
	{
		// F01401, F01501, F01201 and F00602 minus F01301 and F00702 share one MAX, and F03601 and
		// F03801 are not subtracted. F01601 is added gross, without F01602.
		double costiVar = MAX(F01401+F01501+F01201-F01301+F00602-F00702,0)+F01601+F01701;
		return costiVar;
	}
}
