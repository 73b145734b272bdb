package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * CalcoliQuadroF_ WG68U.java
 * 
 * Definisce i calcoli utilizzati nella sezione 9 del modello IRAP.
 * 
 */
public class CalcoliQuadroF_WG68U extends CalcoliQuadroF
{
	/*
	 * Definizione delle variabili di input (campi).
	 */
	private double D04801;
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
		
	public CalcoliQuadroF_WG68U(Hashtable posizione) throws Exception
	{
		super();	

		init(posizione);
	}
	
	public void init(Hashtable posizione) throws Exception {
		
		D04801= D("D04801", posizione);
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
	 * Calcola il margine lordo utilizzato per la pulizia - manutenzione - giardinaggio
	 */

	public double getALTS_CAN_OMAG_LIB_MANUT_EURO() throws Exception {
		// D04801 offsets only F01701, and is floored at zero.
		return MAX(F01701 - D04801, 0) + F01803 + F02202 + F02203;
	}	
	
	
	/**
	 * somma algebrica dei righi IC50 col.1 + IC05 col.2 + IC06 col.2 + IC09 col.2 + IC10 col.2 + IC07 col.2
	 * @param abbattimentoApprendisti se attivo, F01901 viene corretto con la differenza X00201 - X00101
	 */
	public double getAL_COSTI_SPS_MANUT_EURO(boolean abbattimentoApprendisti) throws Exception {
		// Se è attivo il parametro dell'abbattimento dell'apprendistato, 
		// sottraggo dal rigo F01901 la differenza X00101-X00201 (determinati nei quadri di compilazione) prima del calcolo
		// della quota indeducibile.
		double f19 = F01901;
		if (abbattimentoApprendisti) {
			// The code adds X00201 and subtracts X00101, unlike the order the comment above gives.
			f19 = F01901 + X00201 - X00101;
		}
		// This includes the same MAX(F01701 - D04801, 0) term as getALTS_CAN_OMAG_LIB_MANUT_EURO.
		return MAX(F01601 - F01602, 0) + MAX(F01701 - D04801, 0) + F01803 + F02202 + F02203 + MAX(f19 - F01905, 0);
	}
	
	
}
