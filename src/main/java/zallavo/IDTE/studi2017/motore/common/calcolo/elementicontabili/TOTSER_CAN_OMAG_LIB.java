/*
 * Reads six F fields at construction and sums them in two ways, which differ only in how
 * F01601-F01602 enters the total.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class TOTSER_CAN_OMAG_LIB extends CalcoliQuadroF
{
	private double F01601 = 0.00;
	private double F01602 = 0.00;
	private double F01701 = 0.00;
	private double F01803 = 0.00;
	private double F02203 = 0.00;
	private double F02202 = 0.00;

	public TOTSER_CAN_OMAG_LIB(Hashtable posizione) throws Exception
	{
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception
	{
		this.F01601 = D(CalcoliQuadroF.Campo.F01601, posizione);
		this.F01602 = D(CalcoliQuadroF.Campo.F01602, posizione);
		this.F01701 = D(CalcoliQuadroF.Campo.F01701, posizione);
		this.F01803 = D(CalcoliQuadroF.Campo.F01803, posizione);
		this.F02203 = D(CalcoliQuadroF.Campo.F02203, posizione);
		this.F02202 = D(CalcoliQuadroF.Campo.F02202, posizione);
	}

	public double getTOTSER_CAN_OMAG_LIB() throws Exception
	{
		// The difference is added as is, so the total can fall below the other four terms. With
		// F01601=100, F01602=150 and the rest 0 this returns -50, while getTOTSER_CAN_OMAG_LIB_2
		// applies MAX with 0 to that difference.
		return (F01601-F01602+F01701+F01803+F02202+F02203);
	}

	public double getTOTSER_CAN_OMAG_LIB_2() throws Exception
	{
		return MAX(F01601-F01602,0)+F01701+F01803+F02202+F02203;
	}
}
