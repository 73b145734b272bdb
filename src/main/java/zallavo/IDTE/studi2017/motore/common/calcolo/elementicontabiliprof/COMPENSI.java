/*
 * The CalcoliQuadroG constructor runs on the same table first. init then reads eight G fields into
 * this class's own private fields, which are separate from the parent's private copies, and two
 * getters combine them.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof;

import java.util.Hashtable;

public class COMPENSI extends CalcoliQuadroG
{
	private double G00101;
	private double G00601;
	private double G00701;
	private double G00801;
	private double G00901;
	private double G01201;
	private double G02001;
	private double G02101;
	

	public COMPENSI(Hashtable posizione) throws Exception
	{
		super(posizione);
		
		init(posizione);
	}



	public void init(Hashtable posizione) throws Exception
	{
			G00101 = D(CalcoliQuadroG.Campo.G00101,posizione);
			G00601 = D(CalcoliQuadroG.Campo.G00601,posizione);
			G00701 = D(CalcoliQuadroG.Campo.G00701,posizione);
			G00801 = D(CalcoliQuadroG.Campo.G00801,posizione);
			G00901 = D(CalcoliQuadroG.Campo.G00901,posizione);
			G01201 = D(CalcoliQuadroG.Campo.G01201,posizione);
			G02001 = D(CalcoliQuadroG.Campo.G02001,posizione);
			G02101 = D(CalcoliQuadroG.Campo.G02101,posizione);
	}

	public double getValoreAggiunto() throws Exception {
		// Takes G00101 minus four cost fields: 50,000-10,000-5,000-3,000-2,000 gives 30,000. There
		// is no floor, so the result can be negative.
		double valAgg = G00101-G00601-G00701-G00801-G00901;
		return valAgg;
	}


	public double getAltreComponentiNegativeNetteProf() throws Exception {
		// Unlike the parent's getAltreComponentiNegativeNette, this floors the result at zero.
		// G01201=1,000, G02001=700 and G02101=600 give -300, which is returned as 0.
		double altreCompNegat = Math.max((G01201-G02001-G02101), 0);
		return altreCompNegat;
	}

}
