/*
 * Reads ten numeric entries from the posizione table into fields in init and derives stock figures
 * from them. Closing stock is F01301 + F00702 and the opening side is F01201 + F00602.
 * getDeltaRimanenzeEsistenze and getRF_MAX reuse these same sums, and getRFSuRicavi divides
 * closing stock by F00101.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;

import java.util.Hashtable;

public class RimanenzeEsistenze extends CalcoloDiGerico implements IRimanenzeEsistenze {

	/**
	 * Divisor of getRFSuRicavi; when it is 0, the double division yields Infinity or NaN rather
	 * than throwing an exception.
	 */
	protected double F00101;
	   
	protected double F00601;
	protected double F00602;
	protected double F00701;
	protected double F00702;
	protected double F01201;
	protected double F01301;
	protected double F01401_NEW;
	protected double F03601;
	protected double F03801;
	
	public RimanenzeEsistenze(Hashtable posizione) throws Exception 
	{
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception 
	{
		F00101 = getDoubleValue(posizione, "F00101");

		F00601 = getDoubleValue(posizione, "F00601");
		F00602 = getDoubleValue(posizione, "F00602");
		F00701 = getDoubleValue(posizione, "F00701");
		F00702 = getDoubleValue(posizione, "F00702");

		F01201 = getDoubleValue(posizione, "F01201");
		F01301 = getDoubleValue(posizione, "F01301");
		F01401_NEW = getDoubleValue(posizione, "F01401_NEW");
		F03601 = getDoubleValue(posizione, "F03601");
		F03801 = getDoubleValue(posizione, "F03801");
	}

	public double getRFSuRicavi()
	{
		return getRimanenzeFinali() / F00101;
	}

	public double getRF_MAX(double ind_max)
	{
		// With A = MAX(F01201 + F01401_NEW - F03601, 0) and B = MAX(F00602 - F03801, 0), the
		// result is (2*ind_max*(A+B) - (F01201+F00602)*365) / (2*ind_max + 365). For example, A
		// 130, B 30, openings 140 and ind_max 200 give (64000 - 51100) / 765 ≈ 16.86.
		return (2 * ind_max * (MAX(F01201 + F01401_NEW - F03601, 0) + MAX(F00602 - F03801, 0)) - (F01201 + F00602) * 365) / (2 * ind_max + 365);
	}

	public double getRimanenzeFinali()
	{
		return F01301 + F00702;
	}

	public double getDeltaRimanenzeEsistenze() 
	{
		// Closing minus opening, for example 150 + 50 minus 120 + 30 gives 50; the sums are the
		// same ones used by getRimanenzeFinali and getRF_MAX.
		return (F01301 + F00702) - (F01201 + F00602);
	}

	public double getRimanenzeFinaliUltra()
	{
		return F00701;
	}

	public double getEsistenzeInizialiUltra()
	{
		return F00601;
	}
}
