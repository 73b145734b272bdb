package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * CalcoliQuadroF_VG69U.java
 * 
 * Definisce i calcoli utilizzati nella sezione 11 del modello IRAP.
 * 
 */
public class CalcoliQuadroF_VG69U extends CalcoliQuadroF
{
	/*
	 * Definizione delle variabili di input (campi).
	 */
	private double D03401;
	/**
	 * The D fields are not enum constants, so init reads them through the string-keyed lookup.
	 */
	private double D03501;
	private double D03601;
	private double D03701;
	private double D03801;
	private double D03901;
	private double D04001;	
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
	
	public CalcoliQuadroF_VG69U(Hashtable posizione) throws Exception
	{
		super();	

		// Fields are filled once here, and the getters read these cached values; if the map
		// changes later, init must be called again.
		init(posizione);
	}
	
	public void init(Hashtable posizione) throws Exception {
		
		D03401 = D("D03401", posizione);
		D03501 = D("D03501", posizione);
		D03601 = D("D03601", posizione);
		D03701 = D("D03701", posizione);
		D03801 = D("D03801", posizione);
		D03901 = D("D03901", posizione);
		D04001 = D("D04001", posizione);
		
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
	 * Produzione interna al costo, al netto della variazione delle esistenze settore edilizia 
	 */
	public double getCVPROD_COSTR_EURO() throws Exception {
		// The inner MAX stops deductions from exceeding what is available: with
		// F01201+F01401-F03601=50 and D03701+D03901=80 the first term is 0, not -30. F01501 is
		// added after the clamps.
		return MAX(MAX(F01201 + F01401 - F03601, 0) - D03701 - D03901 , 0) - MAX(F01301 - D03801 - D04001, 0) + F01501;
	}
	
	/**
	 * Produzione positiva al costo
	 */
	public double getCVPROD_POS_COSTR_EURO() throws Exception {
		// Clamps the value from getCVPROD_COSTR_EURO at zero.
		return MAX(getCVPROD_COSTR_EURO(), 0) ;
	}
	
	/**
	 * Calcolo del dato negativo
	 */
	public double getDRF_COST_POS() throws Exception {
		// Equals getEsistenze_iniziali_costr_euro minus getRimanenze_finali_costr_euro, floored at
		// zero.
		double DRF_COST_POS= MAX(D03701 + D03901 + MAX( F00602 - F03801 , 0) - (D03801  + D04001 + F00702),0);
		return DRF_COST_POS;
	}	
	
	/**
	 * Esistenze iniziali -  costruzioni
	 */
	public double getEsistenze_iniziali_costr_euro() throws Exception {
		double Esistenze_iniziali_costr_euro= D03701 + D03901 + MAX( F00602 - F03801 , 0);
		return Esistenze_iniziali_costr_euro;
	}	
	
	/**
	 * Rimanenze finali -  costruzioni
	 */
	public double getRimanenze_finali_costr_euro() throws Exception {
		double Rimanenze_finali_costr_euro= D03801  + D04001 + F00702;
		return Rimanenze_finali_costr_euro;
	}	
	
	/**
	 * Calcolo del rigo IC52 (colonna 3)
	 */
	public double getAddendoFC() throws Exception {
		// The opposite sign of the unclamped difference in getDRF_COST_POS: final minus initial,
		// and it can be negative.
		double valore= F00702 + D03801 + D04001 - (MAX( F00602 - F03801, 0) + D03701 + D03901); 
		return valore;
	}
	
	/**
	 * Calcolo del rigo IC53 (colonna 2) inclusa soglia max (rigo IC54 col. 3).
	 */
	public double getCV_COSTR_EURO() throws Exception {
		// Same clamps as getCVPROD_COSTR_EURO but without the F01501 term, which getDENOM_FC adds
		// separately.
		double valore = MAX(MAX( F01201 + F01401 - F03601 ,0) - D03701 - D03901, 0) - MAX( F01301 - D03801 - D04001 ,0) ; 
		return valore;
	}
	
	/**
	 * Calcola il denominatore della frazione calcolato al punto ID52 colonna 3.
	 */
	public double getDENOM_FC(double CE_SERVIZI_EURO, double CE_SPS_DIP_EURO) throws Exception {
		double CV_COSTR_EURO = getCV_COSTR_EURO();
		// F01501 enters here inside the second MAX, so a negative CV_COSTR_EURO can be offset
		// before the outer floor at zero. Every later term is clamped on its own.
		double valore = MAX(CV_COSTR_EURO + MAX(F01501 + CE_SERVIZI_EURO + F01701 + F02002 + F02202 + F02203 - D03601, 0), 0) 
				+ MAX(F01801 - F01802, 0) + MAX(CE_SPS_DIP_EURO - D03401, 0) + MAX(F02501 - D03501, 0);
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
