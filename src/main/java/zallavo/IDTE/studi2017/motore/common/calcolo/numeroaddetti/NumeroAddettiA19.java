package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Fields are protected so NumeroAddettiA19Cig can reuse them in its own formulas.
 */
public class NumeroAddettiA19 extends CalcoliQuadroA {	
	
	//Enumerazione codici campi
	public static enum Campo  {A00101_NEW, A00201_NEW, A00301_NEW, A00401_NEW, A00601_NEW, A00602_NEW, A00701_NEW,A00702_NEW,
		A00801_NEW, A00802_NEW, A00901_NEW, A00902_NEW, A01001_NEW, A01002_NEW, A01101_NEW, A01201_NEW} ;

	//Dichiarazione A19 (valorizzati nella funzione init)
	protected double A00101_NEW = 0.0;	
	protected double A00201_NEW = 0.0;
	protected double A00301_NEW = 0.0;	
	protected double A00401_NEW = 0.0;	
	
	protected double A00601_NEW = 0.0;
	protected double A00602_NEW = 0.0;
	protected double A00701_NEW = 0.0;	
	protected double A00702_NEW = 0.0;
	protected double A00801_NEW = 0.0;
	protected double A00802_NEW = 0.0;
	
	protected double A00901_NEW = 0.0;
	protected double A00902_NEW = 0.0;
	protected double A01001_NEW = 0.0;
	protected double A01002_NEW = 0.0;
	
	protected double A01101_NEW = 0.0;
	protected double A01201_NEW = 0.0;
	protected double A01102_NEW = 0.0;
	/**
	 * A01102_NEW, A01202_NEW, A01301_NEW and A01302_NEW have no Campo constant and are never
	 * loaded, so they stay 0.0.
	 */
	protected double A01202_NEW = 0.0;
	protected double A01301_NEW = 0.0;
	protected double A01302_NEW = 0.0;


	public NumeroAddettiA19(Hashtable pos) throws Exception{
		super();
		init(pos);
	}

	/**
	 *  Funzione che inizializza l'oggetto con i dati passati nella Hashtable
	 *  @param pos
	 *  @throws Exception
	 */
	private void init(Hashtable pos) throws Exception{
		// Keys carry the _NEW suffix, so the table must use these names.
		A00101_NEW= D(Campo.A00101_NEW, pos);		A00201_NEW = D(Campo.A00201_NEW, pos);
		A00301_NEW = D(Campo.A00301_NEW, pos);		A00401_NEW = D(Campo.A00401_NEW, pos);
		A00601_NEW = D(Campo.A00601_NEW, pos);		A00602_NEW = D(Campo.A00602_NEW, pos);
		A00701_NEW = D(Campo.A00701_NEW, pos); 		A00702_NEW = D(Campo.A00702_NEW, pos);
		A00801_NEW = D(Campo.A00801_NEW, pos);		A00802_NEW = D(Campo.A00802_NEW, pos);
		A00901_NEW = D(Campo.A00901_NEW, pos); 		A00902_NEW = D(Campo.A00902_NEW, pos);
		A01001_NEW = D(Campo.A01001_NEW, pos);		A01002_NEW = D(Campo.A01002_NEW, pos);
		A01101_NEW = D(Campo.A01101_NEW, pos);		A01201_NEW = D(Campo.A01201_NEW, pos);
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
		return super.D(codiceCampo.name(), hashCampi);
	}

	/**
	 * Funzione (Metodo) che ricava il valore numerico di SOCI_COL_N
	 * 
	 * @param POND
	 * @return
	 * @throws Exception
	 */
	public double getSOCI_COL_N(double POND) throws Exception {
		//Dichiarazione A19
		double SOCI_COL_N = 0;
		
		// The excess of A00902_NEW + A01002_NEW over POND is clamped at zero before the A00802_NEW
		// share is added.
		SOCI_COL_N =   (A00602_NEW + A00702_NEW ) / 100 + (MAX(0, (A00902_NEW + A01002_NEW)/100 - 1 * POND) + A00802_NEW / 100);

		return SOCI_COL_N;		
	}
	
	public double getADD_N(double POND, boolean isCodFisc) throws Exception {
		double ADD_N = 0;
		
		// 312 days equal one employee; A00401_NEW counts POND per unit.
		ADD_N = (A00101_NEW+A00201_NEW+A00301_NEW)/312 + (A00401_NEW * POND)  + ((A00702_NEW + A00802_NEW) / 100);
		
		if (isCodFisc) {
			ADD_N = 1 * POND + ADD_N + (A00602_NEW/100);
			}else{
			ADD_N = ADD_N + ((A00902_NEW + A01002_NEW) / 100) + (A01101_NEW * POND);
		}
		
		// Floors the result at POND.
		if(ADD_N<POND) { 
			ADD_N = POND;
		}
				
		return ADD_N;
	}
	
	/**
	 * Funzione che ritorna il numero medio di dipendenti
	 * @return
	 * @throws Exception
	 */
	public double getDIP_N() throws Exception {
		double DIP_N = 0;
		
		// 936 days give 3.0.
		DIP_N = (A00101_NEW+A00201_NEW+A00301_NEW)/312;   
		
		return DIP_N;
	}
	
	/**
	 * Funzione che ricava i valori in A19 ADD_INDI
	 * @param isCodFisc
	 * @return
	 * @throws Exception
	 */
	public double getADD_INDI(boolean isCodFisc) throws Exception {
		// Dichiarazione A19
		double ADD_INDI = 0;
		
		// With isCodFisc this sum is replaced, not added to.
		ADD_INDI =  (A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100;
		
		if (isCodFisc) {
			// Adds a fixed 1, not POND, for the holder.
			ADD_INDI =   (A00602_NEW+A00702_NEW+A00802_NEW) / 100 + (1); 
		}
		
		return ADD_INDI;
	}
	
		@Override
		public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
			double numeroAddNonDipendenti = 0;
			if (isCodFisc) {
				numeroAddNonDipendenti = 1 * pond + (A00602_NEW + A00702_NEW + A00802_NEW) / 100;
			}else{
				numeroAddNonDipendenti = (A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100 + (A01101_NEW * pond);
			}
			
			if(numeroAddNonDipendenti<pond) { 
				// With POND 1 and 624 days the floor is -1, so the computed value is kept.
				numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1 * pond) - ( A00101_NEW+A00201_NEW+A00301_NEW) / 312);
			}
			
			return numeroAddNonDipendenti;
		}
	
	
	/**
	 * Funzione che ricava i valori in A19 ADD_TESTE_N
	 * 
	 * @param POND
	 * @return
	 * @throws Exception
	 */
	public double getADD_TESTE_N(double POND, boolean isCodFisc) throws Exception {
		// Dichiarazione A19
		
		double ADD_TESTE_N = 0;
		
		// Counts heads: every field is multiplied by POND, none is divided by 100 or 312.
		ADD_TESTE_N =   (A00801_NEW+A00701_NEW) * POND ;
				
		if (isCodFisc) {
			ADD_TESTE_N =  1 * POND + ADD_TESTE_N + (A00601_NEW)*POND;		
		}else{
			ADD_TESTE_N = ADD_TESTE_N +  (A00901_NEW+A01001_NEW) * POND;			
		}
		
		if(ADD_TESTE_N<POND) { 
			ADD_TESTE_N = POND;
		}		
		return ADD_TESTE_N;
	}
	
	/**
	 * funzione che ritorna il numero addetti ditte individuali
	 * @param POND
	 * @return
	 * @throws Exception
	 */
	public double getNumeroAddettiDitteIndividuali(double POND) throws Exception {
		double NumAddDitteIndividuali = 0;
		
		// Always counts the holder as POND, with no isCodFisc choice.
		NumAddDitteIndividuali = (1 * POND) + ( (A00101_NEW+A00201_NEW+A00301_NEW) / 312) + (A00401_NEW * POND) + ((A00602_NEW+A00702_NEW+A00802_NEW)/100  );
		
		if(NumAddDitteIndividuali<POND) { 
			NumAddDitteIndividuali = POND;
		}
		
		return NumAddDitteIndividuali;
	}
	
	/**
	 * Funzione che calcola il valore del campo A19 NumAddSocieta
	 * 
	 * @param POND
	 * @return
	 * @throws Exception
	 */
	public double getNumeroAddettiSocieta(double POND) throws Exception {
		// Dichiarazione A19
		double NumAddSocieta = 0;
		
		// Has no holder term; the POND floor keeps a minimum of one weighted worker.
		NumAddSocieta = ((A00101_NEW+A00201_NEW+A00301_NEW)/312) + ((A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100) + ((A00401_NEW+A01101_NEW)*POND);
		
		if(NumAddSocieta<POND) { 
			NumAddSocieta = POND;
		}
		
		return NumAddSocieta;
	}
}
