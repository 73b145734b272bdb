package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * CalcoliQuadroF_ WM04U.java
 * 
 * Definisce i calcoli utilizzati nella sezione 8 del modello IRAP.
 * 
 */
public class CalcoliQuadroF_WM04U extends CalcoliQuadroF
{
	/*
	 * Definizione delle variabili (campi) di input.
	 */
	private double F00101;	
	private double F00201;	
	private double F00202;	
	private double F00701;	
	private double F00601;
	private double F01201;	
	private double F01401;	
	private double F03601;	
	private double F00602;	
	private double F03801;	
	private double F00702;
	private double F01301;
	private double F01501;
	private double D05001;
	private double D02901;
	
	
	public CalcoliQuadroF_WM04U(Hashtable posizione) throws Exception
	{
		super();	

		init(posizione); 
	}
	
	public void init(Hashtable posizione) throws Exception {
		F00101 = D(CalcoliQuadroF.Campo.F00101, posizione);
		F00201 = D(CalcoliQuadroF.Campo.F00201, posizione);
		F00202 = D(CalcoliQuadroF.Campo.F00202, posizione);
		F00701 = D(CalcoliQuadroF.Campo.F00701, posizione);
		F00601 = D(CalcoliQuadroF.Campo.F00601, posizione);
		F00602 = D(CalcoliQuadroF.Campo.F00602, posizione);
		F00702 = D(CalcoliQuadroF.Campo.F00702, posizione);
		F01201 = D(CalcoliQuadroF.Campo.F01201, posizione);
		F01301 = D(CalcoliQuadroF.Campo.F01301, posizione);
		F01401 = D(CalcoliQuadroF.Campo.F01401, posizione);
		F01501 = D(CalcoliQuadroF.Campo.F01501, posizione);
		F03601 = D(CalcoliQuadroF.Campo.F03601, posizione);
		F03801 = D(CalcoliQuadroF.Campo.F03801, posizione);
		D05001 = D(CalcoliQuadroF.Campo.D05001, posizione);
		D02901 = D(CalcoliQuadroF.Campo.D02901, posizione);
	}
	
	
	/**
     * Calcola la produzione interna al costo al netto della variazione delle esistenze al netto dei costi capitalizzati e delle
     * spese per acquisti di servizi non deducibili.
     */
    public double getCVPROD_F_EURO() throws Exception {
    	// Unlike CVPROD in the construction classes, only the first two terms are clamped; F00702
    	// and F01301 are subtracted with no floor.
    	return MAX(F01201 + F01401 - F03601, 0) + MAX(F00602 - F03801, 0) - F00702 - F01301 + F01501 - D05001;
    }	
	
    
	/**
     * Calcola la produzione a costo positiva
     */
    public double getCVPROD_POS_F_EURO() throws Exception {
    	return MAX(getCVPROD_F_EURO(), 0);
    }	
    

	/**
     * Calcola il punto IC68
     */
    public double getRICAVI() throws Exception {
    	// Each netted pair is floored at zero before adding or subtracting, so a net-negative
    	// F00201-F00202 does not lower the revenue.
    	return F00101 + MAX(F00201 - F00202, 0) + MAX(F00701 - F00702, 0) - MAX(F00601 - F00602, 0) - D02901;
    }
    

	/**
     * Calcola il risultato finale dell'equazione
     */
    //il segno negativo nell'equazione lo si gestisce con una sottrazione nel calcolo, per non lavorare con numeri negativi
    public double getRF_MAX(double ind_max) throws Exception {
        // Solves for a value where 365 weights the initial amounts F01201+F00602. For example,
        // with ind_max=365 and a clamped sum S, the result is (730*S - 365*(F01201+F00602))/1095.
        // A denominator of zero only occurs when ind_max = -182.5.
        return  (2*ind_max * (MAX(F01201 + F01401 - F03601, 0) + MAX(F00602 - F03801, 0) + F01501 - D05001) 
        		- (F01201 + F00602) * 365) / (2*ind_max + 365);
    }
    
    
}
