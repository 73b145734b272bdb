package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * CalcoliQuadroF_ WD33U.java
 * 
 * Definisce i calcoli utilizzati nella sezione assegnazione amministratori del modello IRAP.
 * 
 */
public class CalcoliQuadroF_WD33U extends CalcoliQuadroF
{
	/*
	 * Definizione delle variabili di input (campi).
	 */
	private double C01201;
	private double F01601;
	private double F01602;
	private double F01701;
	private double F01803;
	private double F01901;
	private double F01905;
	private double F02202;
	private double F02203;	
	//campi per GURU
	private double X00101;
	private double X00201;
	
	public CalcoliQuadroF_WD33U(Hashtable posizione) throws Exception
	{
		super();	

		init(posizione);
	}
	
	public void init(Hashtable posizione) throws Exception {
		
		// C01201 is read by its string key because it is not an enum constant.
		C01201= D("C01201", posizione);
		F01601 = D(CalcoliQuadroF.Campo.F01601, posizione);
		F01602 = D(CalcoliQuadroF.Campo.F01602, posizione);
		F01701 = D(CalcoliQuadroF.Campo.F01701, posizione);
		F01803 = D(CalcoliQuadroF.Campo.F01803, posizione);
		F01901 = D(CalcoliQuadroF.Campo.F01901, posizione);
		F01905 = D(CalcoliQuadroF.Campo.F01905, posizione);
		F02202 = D(CalcoliQuadroF.Campo.F02202, posizione);
		F02203 = D(CalcoliQuadroF.Campo.F02203, posizione);
		X00101= D(CalcoliQuadroF.Campo.X00101, posizione);
		X00201= D(CalcoliQuadroF.Campo.X00201, posizione);
	}
	
	/**
	 * Somma algebrica dei righi: IC07 col.2 + IC08 col.2 + IC09 col.3 + IC10 col.3 + IC11 col.2.
	 * @param abbattimentoApprendisti se attivo, F01901 viene corretto con la differenza X00201 - X00101
	 */
	public double getAL_COSTI_SPS_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			// Adjusts F01901 by X00201-X00101: with F01901=1000, X00201=200, X00101=500 the value
			// becomes 700. The F01905 clamp is then applied to this adjusted value.
			f19 = F01901 + X00201 - X00101;
		}
		// Only the F01601 term and the F01901 term are floored; the other terms can bring the sum
		// down if they are negative.
		return MAX(F01601 - F01602, 0) + F01701 + F01803 + F02203 + F02202 + MAX(f19 - F01905, 0);
	}	
		
	/**
	 * Somma algebrica di getAL_COSTI_SPS_EURO con C01201.
	 * @param abbattimentoApprendisti se attivo, F01901 viene corretto con la differenza X00201 - X00101
	 */
	public double getAL_COSTI_SPS_LAV_EURO(boolean abbattimentoApprendisti) throws Exception {
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			f19 = F01901 + X00201 - X00101;
		}
		// Same sum as getAL_COSTI_SPS_EURO plus C01201; the two formulas must be kept aligned by
		// hand.
		return MAX(F01601 - F01602, 0) + F01701 + F01803 + F02203 + F02202 + MAX(f19 - F01905, 0) + C01201;
	}
}
