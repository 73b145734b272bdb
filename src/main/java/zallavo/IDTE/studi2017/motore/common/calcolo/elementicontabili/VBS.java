/*
 * Reads four F fields at construction and derives two values from F02901 net of deductions. Each
 * value is passed through MAX with 0.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class VBS extends CalcoliQuadroF
{
	private double F02901 = 0.00;  
	private double F02902 = 0.00; 
	private double F02903 = 0.00; 
	private double F03901 = 0.00;

	public VBS(Hashtable posizione) throws Exception
	{
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception
	{
		F02901 = D(CalcoliQuadroF.Campo.F02901,posizione);
		F02902 = D(CalcoliQuadroF.Campo.F02902,posizione);
		F02903 = D(CalcoliQuadroF.Campo.F02903,posizione);
		F03901 = D(CalcoliQuadroF.Campo.F03901,posizione);
	}

	public double getVBS_EURO() throws Exception
	{
		return MAX(F02901-F02902,0);
	}

	public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori() throws Exception
	{
		// Subtracts F02903 and F03901 as well as F02902. With F02901=10,000, F02902=2,000,
		// F02903=1,000 and F03901=500 the inner difference is 6,500, against 8,000 for
		// getVBS_EURO.
		return MAX(F02901-F02902-F02903-F03901,0);
	}
}
