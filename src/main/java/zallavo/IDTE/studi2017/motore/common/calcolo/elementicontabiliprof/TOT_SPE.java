/*
 * Reads G00501, G00601, G00701, G00801 and G00901 into its own fields after the CalcoliQuadroG
 * constructor has run on the same table, and returns their sum. For that table the sum equals
 * getSPS_DIP_COCO_TERZ_EURO plus getCONS_ALTRO_SPS_EURO.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof;

import java.util.Hashtable;

public class TOT_SPE extends CalcoliQuadroG
{
	private double G00501;
	private double G00601;
	private double G00701;
	private double G00801;
	private double G00901;

	public TOT_SPE(Hashtable posizione) throws Exception
	{
		super(posizione);
		
		init(posizione);
	}

	/**
	 * This takes a Hashtable and is public, so it does not override the parent's private
	 * init(Map); both run.
	 */
	public void init(Hashtable posizione) throws Exception
	{
			G00501 = D(CalcoliQuadroG.Campo.G00501,posizione);
			G00601 = D(CalcoliQuadroG.Campo.G00601,posizione);
			G00701 = D(CalcoliQuadroG.Campo.G00701,posizione);
			G00801 = D(CalcoliQuadroG.Campo.G00801,posizione);
			G00901 = D(CalcoliQuadroG.Campo.G00901,posizione);
	}

	public double getTOT_SPE() throws Exception
	{
		double TOT_SPE = G00501+G00601+G00701+G00801+G00901;
		return TOT_SPE; 
	}
}
