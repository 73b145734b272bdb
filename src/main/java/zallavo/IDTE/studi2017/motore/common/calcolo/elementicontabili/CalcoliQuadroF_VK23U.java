package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * CalcoliQuadroF_VK23U.java
 * 
 * Definisce i calcoli utilizzati nella sezione 11 del modello IRAP.
 * 
 */
public class CalcoliQuadroF_VK23U extends CalcoliQuadroF
{
	/*
	 * Definizione delle variabili di input (campi).
	 */
	private double D05801;
	/**
	 * Same layout as CalcoliQuadroF_VG69U, but with a different set of D fields standing in the
	 * same roles.
	 */
	private double D05901;
	private double D06801;
	private double D06901;
	private double D06001;
	private double D06101;
	private double D07001;
	private double D07101;
	private double D07201;	
	private double F00602;
	private double F00702;
	private double F01201;	
	private double F01301;	
	private double F01401;	
	private double F01501;	
	private double F01701;	
	private double F01801;	
	private double F01802;	
	private double F02002;	
	private double F02202;	
	private double F02203;		
	private double F02501;		
	private double F03601;	
	private double F03801;	
	
	public CalcoliQuadroF_VK23U(Hashtable posizione) throws Exception
	{
		super();	

		// Values are cached once here; the getters do not read the map again.
		init(posizione);
	}
	
	public void init(Hashtable posizione) throws Exception {
		
		D05801 = D("D05801", posizione);
		D05901 = D("D05901", posizione);
		D06001 = D("D06001", posizione);
		D06101 = D("D06101", posizione);
		D06801 = D("D06801", posizione);
		D06901 = D("D06901", posizione);
		D07001 = D("D07001", posizione);
		D07101 = D("D07101", posizione);
		D07201 = D("D07201", posizione);		
		
		F00602 = D(CalcoliQuadroF.Campo.F00602, posizione);
		F00702 = D(CalcoliQuadroF.Campo.F00702, posizione);
		F01201 = D(CalcoliQuadroF.Campo.F01201, posizione);
		F01301 = D(CalcoliQuadroF.Campo.F01301, posizione);
		F01401 = D(CalcoliQuadroF.Campo.F01401, posizione);
		F01501 = D(CalcoliQuadroF.Campo.F01501, posizione);
		F01701 = D(CalcoliQuadroF.Campo.F01701, posizione);
		F01801 = D(CalcoliQuadroF.Campo.F01801, posizione);
		F01802 = D(CalcoliQuadroF.Campo.F01802, posizione);
		F02002 = D(CalcoliQuadroF.Campo.F02002, posizione);
		F02202 = D(CalcoliQuadroF.Campo.F02202, posizione);
		F02203 = D(CalcoliQuadroF.Campo.F02203, posizione);
		F02501 = D(CalcoliQuadroF.Campo.F02501, posizione);
		F03601 = D(CalcoliQuadroF.Campo.F03601, posizione);
		F03801 = D(CalcoliQuadroF.Campo.F03801, posizione);
				
	}
	
	/**
	 * Calcolo del rigo IC52 (colonna 3)
	 */
	public double getAddendoFC() throws Exception {
		// D06901/D05901 play the role of final amounts and D06801/D05801 of initial ones. This
		// matches getRimanenze_finali_costr_euro and getEsistenze_iniziali_costr_euro.
		double valore= F00702 + D06901 + D05901 - (MAX( F00602 - F03801, 0) + D06801 + D05801); 
		return valore;
	}
	
	
	
	/**
	 * Produzione interna al costo, al netto della variazione delle esistenze settore edilizia 
	 */
	public double getCVPROD_COSTR_EURO() throws Exception {
		// Deductions D05801+D06801 are clamped inside the first MAX; F01501 is added outside every
		// clamp.
		return MAX(MAX(F01201 + F01401 - F03601, 0) - D05801 - D06801 , 0) - MAX(F01301 - D05901 - D06901, 0) + F01501;
	}
	
	/**
	 * Produzione positiva al costo
	 */
	public double getCVPROD_POS_COSTR_EURO() throws Exception {
		return MAX(getCVPROD_COSTR_EURO(), 0) ;
	}
	
	/**
	 * Calcolo del dato negativo
	 */
	public double getDRF_COST_POS() throws Exception {
		// Initial minus final amounts, floored at zero; this is the sign reverse of getAddendoFC.
		double DRF_COST_POS= MAX(D05801 + D06801 + MAX( F00602 - F03801 , 0) - (D05901  + D06901 + F00702),0);
		return DRF_COST_POS;
	}	
	
	/**
	 * Esistenze iniziali -  costruzioni
	 */
	public double getEsistenze_iniziali_costr_euro() throws Exception {
		double Esistenze_iniziali_costr_euro= D05801 + D06801 + MAX( F00602 - F03801 , 0);
		return Esistenze_iniziali_costr_euro;
	}	
	
	/**
	 * Rimanenze finali -  costruzioni
	 */
	public double getRimanenze_finali_costr_euro() throws Exception {
		double Rimanenze_finali_costr_euro= D05901 + D06901 + F00702;
		return Rimanenze_finali_costr_euro;
	}	
	
	
	
	/**
	 * Calcolo del rigo IC53 (colonna 2) inclusa soglia max (rigo IC54 col. 3).
	 */
	public double getCV_COSTR_EURO() throws Exception {
		// The subtraction order D06801 then D05801 is just reordered from getCVPROD_COSTR_EURO and
		// gives the same value.
		double valore = MAX(MAX( F01201 + F01401 - F03601 ,0) - D06801 - D05801, 0) - MAX( F01301 - D05901 - D06901 ,0) ; 
		return valore;
	}
	
	/**
	 * Calcola il denominatore della frazione calcolato al punto ID52 colonna 3.
	 */
	public double getDENOM_FC(double CE_SERVIZI_EURO, double CE_SPS_DIP_EURO) throws Exception {
		double CV_COSTR_EURO = getCV_COSTR_EURO();
		// D07201 is taken off the cost block before its own floor; D07001 and D07101 offset the
		// personnel and F02501 terms on their own.
		double valore = MAX(CV_COSTR_EURO + MAX(F01501 + CE_SERVIZI_EURO + F01701 + F02002 + F02202 + F02203 - D07201, 0), 0) 
				+ MAX(F01801 - F01802, 0) + MAX(CE_SPS_DIP_EURO - D07001, 0) + MAX(F02501 - D07101, 0);
		return valore;
	}
	
	/**
	 * Calcola il denominatore della frazione calcolato al punto ID52 colonna 3.
	 */
	public double getDENOM_FC_NEW(double CE_SERVIZI_EURO, double CE_SPS_DIP_EURO, double costiResidualiDiGestione, 
			double costi_Max) throws Exception {
		double DENOM_FC = getDENOM_FC(CE_SERVIZI_EURO, CE_SPS_DIP_EURO);
		// Only the excess of the residual costs over costi_Max is added.
		double DENOM_FC_NEW = DENOM_FC + MAX(costiResidualiDiGestione -	costi_Max, 0);
		return DENOM_FC_NEW;
	}	
}
