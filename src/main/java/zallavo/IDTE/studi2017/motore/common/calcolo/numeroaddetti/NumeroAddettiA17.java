package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Calcolo addetti quadro A17
 *
 */
public class NumeroAddettiA17 extends CalcoliQuadroA {
	
	//Enumerazione codici campi
	public static enum Campo  {A00101, A00201, A00301, A00401, A00501, A00601, A00701, A00702,
		/**
		 * A17 field codes; the names are also the lookup keys used by D.
		 */
		A00801, A00802, A00901, A00902, A01001, A01002, A01101, A01102, A01201, A01301} ;

	
	//Dichiarazione A17 (valorizzati nella funzione init)
	private double A00101 = 0.0;	
	private double A00201 = 0.0;
	private double A00301 = 0.0;	
	private double A00401 = 0.0;	
	private double A00501 = 0.0;
	private double A00601 = 0.0;	
	private double A00701 = 0.0;	
	private double A00702 = 0.0;	
	private double A00801 = 0.0;	
	private double A00802 = 0.0;	
	private double A00901 = 0.0;	
	private double A00902 = 0.0;	
	private double A01001 = 0.0;	
	private double A01002 = 0.0;	
	private double A01101 = 0.0;	
	private double A01102 = 0.0;	
	private double A01201 = 0.0;	
	private double A01301 = 0.0;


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
		// Uses the constant name as the lookup key in the parent D.
		return super.D(codiceCampo.name(), hashCampi);
	}

	/**
	 * Funzione (Metodo costruttore) invocato passando Hashtable con valori del quadro A17
	 * richiamato init
	 * @param pos
	 * @throws Exception
	 */
	public NumeroAddettiA17(Hashtable pos) throws Exception{
		super();
		init(pos);
	}

	/**
	 * Funzione che inizializza l'oggetto con i dati passati nella Hashtable
	 * @param pos
	 * @throws Exception
	 **/
	private void init(Hashtable pos) throws Exception{
   		// Values are read once here; every getter after this works on these copies.
   		A00101= D(Campo.A00101, pos);	A00201 = D(Campo.A00201, pos);
   		A00301 = D(Campo.A00301, pos);	A00401 = D(Campo.A00401, pos);
   		A00501 = D(Campo.A00501, pos);	A00601 = D(Campo.A00601, pos);
   		A00701 = D(Campo.A00701, pos);	A00702 = D(Campo.A00702, pos);
   		A00801 = D(Campo.A00801, pos);	A00802 = D(Campo.A00802, pos);
   		A00901 = D(Campo.A00901, pos);	A00902 = D(Campo.A00902, pos);
   		A01001 = D(Campo.A01001, pos);	A01002 = D(Campo.A01002, pos);
   		A01101 = D(Campo.A01101, pos);	A01102 = D(Campo.A01102, pos);
   		A01201 = D(Campo.A01201, pos);	A01301 = D(Campo.A01301, pos);			
	}



	/**
	 * getADD_N
	 */
	public double getADD_N(double POND, boolean isCodFisc) throws Exception {
	
		// Only A00101 to A00401 minus A01301 count as days; 312 days equal one employee and
		// percentages are divided by 100.
		double ADD_N = (A00101 + A00201 + A00301 + A00401 - A01301)/312 + (A00501 * POND) + ((A00902 + A00802)/100); 
		
		if (isCodFisc) {
			ADD_N = 	1 * POND  + ADD_N	+ (A00702/100);
			}else{
			ADD_N =  ADD_N +   ((A01002 + A01102)/100) + (A01201 * POND);
		}
		
		// Floors the result at POND even when every field is zero.
		if(ADD_N<POND) { 
			ADD_N = POND;
		}
				
		return ADD_N;
	}

	/**
	 * Funzione (Metodo) che ricava il valore numerico di COL_REG_N
	 * 
	 * Usa i valori caricati in init; la Hashtable passata non viene letta.
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getCOL_REG_N(Map hashCampi) throws Exception {
		// The map argument is ignored; with A00702 20 and A00802 30 this gives 0.5.
		double COL_REG_N = (A00702 + A00802) / 100 ;
		return COL_REG_N;
	}
	
	/**
	 * Funzione (Metodo) che ricava il valore numerico di SOCI_REG_N
	 * 
	 * Usa i valori caricati in init; la Hashtable passata non viene letta.
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getSOCI_REG_N(Map hashCampi, double pond) throws Exception {
		// The excess of A01002 + A01102 over pond is clamped at zero, so a large pond cannot
		// reduce the A00902 share.
		double SOCI_REG_N = Math.max(0, ((A01002 + A01102)/100) - pond) 
				+ A00902 / 100;
				
		return SOCI_REG_N;
	}
	
	/**
	 * Funzione (Metodo) che ricava il valore numerico di SOCI_COL_N
	 * 
	 * Parametri:
	 * 1) POND 
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getSOCI_COL_N(double pond) throws Exception {   
		// Same clamp as getSOCI_REG_N plus the A00702 and A00802 shares.
		double SOCI_COL_N =  (A00702 + A00802) / 100 +  MAX(0, ((A01002 + A01102)/100) - pond) + A00902/100 ;
					
		return SOCI_COL_N;		
	}
		
	
	/**
	 * Funzione (Metodo) che ricava il valore numerico di TGRN (TotaleGiornateRetribuiteNette)
	 * 
	 * @return
	 * @throws Exception
	 */
	public double getTotaleGiornateRetribuiteNette() throws Exception {   //TGRN
		//Dichiarazione A17
		double TGRN = A00101 + A00201 + A00301 + A00401 - A01301;
		return TGRN;		
	}


		@Override
		public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
			double numeroAddNonDipendenti = 0;
			if (isCodFisc) {
				numeroAddNonDipendenti = 1 * pond + (A00702 + A00802 + A00902) / 100;
			}else{
				numeroAddNonDipendenti = (A00802 + A00902 + A01002 + A01102) / 100   + (A01201 * pond);
			}
			
			if(numeroAddNonDipendenti<pond) { 
				// The floor falls by the employee count; with 312 days and pond 1 it is 0, so the
				// result stays as computed.
				numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1 * pond) - ( A00101+A00201+A00301+A00401  - A01301) / 312);
			}
			
			return numeroAddNonDipendenti;
		}

}
