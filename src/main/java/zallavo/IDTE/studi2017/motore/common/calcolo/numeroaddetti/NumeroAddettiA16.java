package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Computes headcount figures from the A16 fields; every getter without a map argument reads only
 * the values loaded by init, so a later change to the table is not seen.
 */
public class NumeroAddettiA16 extends CalcoliQuadroA {
	
	//Campi quadro A16
	public static enum Campo  {A00101, A00201, A00301, A00401, A00501, A00601, A00701, A00801, A00901, 
		A01001, A01101, 
		A01201, A01202, A01301, A01302, A01401, A01402,
		A01501,A01502, A01601, A01602, A01701, A01801} ;
		
	
	/**
	 * Fields of the enum that no formula uses (A01101, A01201, A01301, A01401, A01501) are not
	 * loaded into fields.
	 */
	private double A00101 = 0.0;	private double A00201 = 0.0;
	private double A00301 = 0.0;	private double A00401 = 0.0;
	private double A00501 = 0.0;	private double A00601 = 0.0;
	private double A00701 = 0.0;	private double A00801 = 0.0;
	private double A00901 = 0.0;	private double A01801 = 0.0;
	private double A01001 = 0.0;	private double A01402 = 0.0;
	private double A01302 = 0.0;	private double A01202 = 0.0;
	private double A01502 = 0.0;	private double A01602 = 0.0;
	private double A01701 = 0.0;

	// Dichiarazione A16
	public NumeroAddettiA16(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		// Each value goes through D by enum name, so the table keys must match the Campo constant
		// names exactly.
		A00101 = D(Campo.A00101, posizione);			A00201 = D(Campo.A00201, posizione);
		A00301 = D(Campo.A00301, posizione);			A00401 = D(Campo.A00401, posizione);
		A00501 = D(Campo.A00501, posizione);			A00601 = D(Campo.A00601, posizione);
		A00701 = D(Campo.A00701, posizione);			A00801 = D(Campo.A00801, posizione);
		A00901 = D(Campo.A00901, posizione);			A01801 = D(Campo.A01801, posizione);
		A01001 = D(Campo.A01001, posizione);			A01402 = D(Campo.A01402, posizione);
		A01302 = D(Campo.A01302, posizione);			A01202 = D(Campo.A01202, posizione);
		A01502 = D(Campo.A01502, posizione);			A01602 = D(Campo.A01602, posizione);
		A01701 = D(Campo.A01701, posizione);
	}

	//ADD_N
	public double getADD_N(double pond, boolean isCodFisc) throws Exception {
		//Dichiarazione A16
		double ADD_N = 0;
		
		if (isCodFisc) {
			// Days are divided by 312, so 624 net days count as 2 employees; percentage fields are
			// divided by 100, so 50 counts as 0.5.
			ADD_N = 1 * pond + (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312 +  A01001 * pond + ((A01202 + A01302 + A01402) / 100);
			}else{
			ADD_N =  (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312 + ((A01302 + A01402 + A01502 + A01602 ) / 100) + (A01001 + A01701) * pond;
		}
		
		// Floors the result at pond: with no employees or other workers the holder alone still
		// counts as pond.
		if(ADD_N<pond) { 
			ADD_N = pond;
		}
		
		return ADD_N;
	}

	//COL_REG_N
	public double getCOL_REG_N() throws Exception {
		//Dichiarazione A16
		double COL_REG_N = 0;
		
		// Returns 0.15 when A01202 is 10 and A01302 is 5.
		COL_REG_N = (A01202 + A01302) / 100;

		return COL_REG_N;
	}
	
	//SOCI_REG_N (Usa POND come parametro)
	public double getSOCI_REG_N(double pond) throws Exception {
		//Dichiarazione A16
		double SOCI_REG_N = 0;
		
		// Only the part of A01502 + A01602 above pond counts; with 80 + 40 and pond 1 that term is
		// 0.2, never negative.
		SOCI_REG_N = MAX(0, ((A01502 + A01602) / 100) - 1 * pond) + A01402 / 100;

		return SOCI_REG_N;
	}
	
	//ADD_N_STAG (Usa POND e POND_STAG come parametro)
	public double getADD_N_STAG(double pond, double pondStag, boolean isCodFisc) throws Exception {
		//Dichiarazione A16
		
		double pondMin = Math.min(pond, pondStag); 
				
		
		// Uses the smaller of the two weights, so with pond 1 and pondStag 0.5 each A01001 unit
		// adds 0.5.
		double ADD_N_STAG = (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312 +  A01001 * pondMin + (A01402 + A01302) / 100;
		
		if (isCodFisc) {
			ADD_N_STAG = pondMin + ADD_N_STAG + (A01202 / 100);
			}else{
			ADD_N_STAG = ADD_N_STAG + (A01502 + A01602) / 100 + A01701 * pondMin;
		}
		
		// Floors at pondMin, not pond, unlike getADD_N.
		if(ADD_N_STAG<pondMin) { 
			ADD_N_STAG = pondMin;
		}
				
		return ADD_N_STAG;
	}

	//SOCI_COL_N (Usa POND come parametro)
	public double getSOCI_COL_N(double pond) throws Exception {
		//Dichiarazione A16
		double SOCI_COL_N = 0;
		
		SOCI_COL_N = ((A01202 + A01302) / 100 + MAX(0, ((A01502 + A01602) / 100) - (pond)) + (A01402 / 100));

		return SOCI_COL_N;
	}
	
	//TGRN
	public double getTotaleGiornateRetribuiteNette() throws Exception {
		// A01801 is subtracted, so the total can be negative if it exceeds the summed days.
		return A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801;
	}

	//DIP_N
	public double getDIP_N() throws Exception {
		return (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312;
	}
	
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		if (isCodFisc) {
			numeroAddNonDipendenti = 1 * pond + (A01202 + A01302 + A01402) / 100;
		}else{
			numeroAddNonDipendenti = (A01302 + A01402 + A01502 + A01602) / 100 + A01701 * pond;
		}
		
		if(numeroAddNonDipendenti<pond) { 
			// When the result is below pond it is raised toward pond minus the employee count;
			// with pond 1 and 156 days the floor becomes 0.5.
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1 * pond) - ( A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312);
		}
		
		return numeroAddNonDipendenti;
	}
	

	/**
	 * Funzione (Metodo D) che ricava il valore numerico dai campi della hashtable
	 * 
	 * Parametri:
	 * 1) Codice campo
	 * 2) Hashtable di riferimento
	 * 
	 * @return
	 * @throws Exception 
	 */
	public double D(Campo codiceCampo, Map hashCampi) throws Exception {
		// Delegates with the enum name as the key, so any missing or malformed field is handled by
		// the parent D.
		return super.D(codiceCampo.name(), hashCampi);
	}

	
	/**
	 * Funzione (Metodo) che ricava il valore numerico di SOCI_REG_N
	 * 
	 * Parametri:
	 * 1) Hashtable di riferimento
	 * 2) POND 
	 * 
	 *  				 MAX(0, (A16.A01502 + A16.A01602)/100 - POND) + A16.A01402/100
	 * SOCI_REG_N = 
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getSOCI_REG_N(Map hashCampi,double pond) throws Exception {   
		//Dichiarazione A16
		double SOCI_REG_N = 0;
		
		// Reads from the given map, not the loaded fields, so it can differ from
		// getSOCI_REG_N(double) if the map changed.
		SOCI_REG_N = Math.max(0,(D(Campo.A01502,hashCampi) + D(Campo.A01602,hashCampi))/100 - pond) +  D(Campo.A01402,hashCampi)/100;

		return SOCI_REG_N;		
	}
	
	
	/**
	 * Funzione (Metodo) che ricava il valore numerico di ADD_N_STAG
	 * 
	 * Usa i valori caricati in init; la Hashtable passata non viene letta.
	 * 
	 * Parametri:
	 * 1) Hashtable di riferimento
	 * 2) POND
	 * 3) POND_STAG
	 * 4) isCodFisc
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getADD_N_STAG(Map hashCampi, double pond, double pondStag, boolean isCodFisc) throws Exception {
		//Dichiarazione A16
		
		double pondMin = Math.min(pond, pondStag); 
				
		double ADD_N_STAG = (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01801)/312 +  A01001 * pondMin + (A01402 + A01302) / 100;
		
		if (isCodFisc) {
			ADD_N_STAG = pondMin + ADD_N_STAG + (A01202 / 100);
			}else{
			ADD_N_STAG = ADD_N_STAG + (A01502 + A01602) / 100 + A01701 * pondMin;
		}
		
		if(ADD_N_STAG<pondMin) { 
			ADD_N_STAG = pondMin;
		}
				
		return ADD_N_STAG;		
	}
	

	/**
	 * Funzione (Metodo) che ricava il valore numerico di SOCI_COL_N
	 * 
	 * Parametri:
	 * 1) Hashtable di riferimento
	 * 2) POND
	 * 
	 * formula: 
	 * 				 (A16.A01202 + A16.A01302)/100 +  MAX(0, (A16.A01502 + A16.A01602)/100 - POND) + A16.A01402 / 100 
	 * SOCI_COL_N =
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getSOCI_COL_N(Map hashCampi,double pond) throws Exception {   
		
		double SOCI_COL_N = 0;

		// Reads the given map on every call; each D lookup can throw.
		SOCI_COL_N =  (D(Campo.A01202,hashCampi) + D(Campo.A01302,hashCampi))/100 +  Math.max(0, (D(Campo.A01502,hashCampi) +  D(Campo.A01602,hashCampi))/100 - pond) + D(Campo.A01402,hashCampi) / 100 ;
					
		return SOCI_COL_N;		
	}
}
