package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * Classe della sezione A del quadro WM
 *
 */
public class NumeroAddettiWM03A extends CalcoliQuadroA {

	/**
	 * Constant names must match the keys in the position map, because D looks values up by name().
	 */
	public static enum Campo {
		A00101,
		A00201,
		A00301,
		A00401,
		A00501,
		A00601,
		A00701,
		A00702,
		A00801,
		A00802,
		A00901,
		A00902,
		A01001,
		A01002,
		A01101,
		A01102,
		A01201
	}
	
	//campi in capo alla persona fisica
	private double A00101 = 0;
	private double A00201 = 0;
	private double A00301 = 0;
	private double A00401 = 0;
	private double A00501 = 0;
	private double A00802 = 0;
	
	//campi in capo alla societa'
	private double A01201 = 0;
	private double A00902 = 0;
	private double A01002 = 0;
	private double A00702 = 0;
	private double A01102 = 0;
			
	/**
	 * costruttore
	 * @param posizione
	 * @throws Exception
	 */
	public NumeroAddettiWM03A(Hashtable posizione ) throws Exception{
		init(posizione);
	}
	
	/**
	 * inizializza i campi in modo statico 
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	public void init(Hashtable posizione) throws Exception{
		// Only the fields used by the formulas below are read; the other constants of Campo are
		// never loaded here.
		A00101 = D(Campo.A00101, posizione);
		A00201 = D(Campo.A00201, posizione);
		A00301 = D(Campo.A00301, posizione);
		A00401 = D(Campo.A00401, posizione);
		A00501 = D(Campo.A00501, posizione);
		A00802 = D(Campo.A00802, posizione);
		A01201 = D(Campo.A01201, posizione);
		A00902 = D(Campo.A00902, posizione);
		A01002 = D(Campo.A01002, posizione);
		A00702 = D(Campo.A00702, posizione);
		A01102 = D(Campo.A01102, posizione);
	}
	
	
	/**
	 * Restituisce il numero di addetti non dipendenti del quadro WM
	 */
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		
		if(isCodFisc){
			// For a natural person the owner counts as one whole weighted worker, and the
			// percentage fields add fractions, e.g. 50+50+0 gives 1.0.
			numeroAddNonDipendenti = (1*pond) + (A00702+A00802+A00902)/100;
		}
		else{
			// For a company only A01201 is weighted; the percentage fields are divided by 100, so
			// 100 counts as one worker.
			numeroAddNonDipendenti = (A00802+A00902+A01002+A01102)/100 + A01201*pond; 				
		}
		
		// sotto la ponderazione si considera anche la quota delle giornate retribuite (su 312 giorni)
		if (numeroAddNonDipendenti<pond){
			// Days are divided by 312, so 156 days with pond 1 give 1 - 0.5 = 0.5; the result can
			// only grow, never drop below the first value.
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1*pond - (A00101+A00201+A00301+A00401)/312);
		}
		return numeroAddNonDipendenti;
	}

	/**
	 * calcola il numero di addetti, non inferiore alla ponderazione
	 */
	public double getADD_N(double pond, boolean isCodFisc) throws Exception {	
		double numeroAdd =0;
		
		if(isCodFisc) {
			// Same day and percentage terms as the non-employee count, plus the owner weight and
			// A00501 weighted by pond.
			numeroAdd = 1*pond + (A00101+A00201+A00301+A00401)/312
					+ A00501*pond + (A00702+A00802+A00902)/100;					
		}
		else {
			numeroAdd = (A00101+A00201+A00301+A00401)/312
					+  A00501 * pond 
					+ (A00802+A00902+A01002+A01102)/100
					+ A01201 * pond;				
		}
		
		// The result is never below pond, even when every field is zero.
		if (numeroAdd<pond){
			numeroAdd = pond; 
		}
		return numeroAdd;
	}
	
	/**
	 * calcola ADD_N_STAG
	 */
	public double getADD_N_STAG(double pond, double pondStag, boolean isCodFisc) throws Exception
	{
		// The smaller of the two weights is used both for the terms and for the floor below.
		double pondMin = Math.min(pond, pondStag); 
				
		double ADD_N_STAG = 0;
		double ADD_N_STAG_PF = 0;
		double ADD_N_STAG_PG = 0;
		
		ADD_N_STAG = (A00101+A00201+A00301+A00401)/312;
		
		ADD_N_STAG_PF = A00501*pondMin + (A00702+A00802+A00902)/100;
		
		ADD_N_STAG_PG = (A00501+A01201) * pondMin + (A00802+A00902+A01002+A01102)/100;
		
		// Only one of the two partial sums is used; the other is computed and discarded.
		if(isCodFisc)
			ADD_N_STAG = ADD_N_STAG + pondMin + ADD_N_STAG_PF;
		else
			ADD_N_STAG += ADD_N_STAG_PG;
		
		// As in getADD_N, the result is floored at pondMin.
		if(ADD_N_STAG<pondMin){
			ADD_N_STAG = pondMin; 
		}
		
		return ADD_N_STAG;		
	}
	
	/**
	 * calcola SOCI_COL_N
	 */
	public double getSOCI_COL_N(double pond) throws Exception {
		double SOCI_COL_N = 0;
		
		// The A01002+A01102 share is reduced by one weighted unit and clamped at zero, e.g. 150%
		// with pond 1 gives 0.5.
		SOCI_COL_N = (A00702 + A00802)/100 +
				(MAX(0, (A01002 +A01102 )/100 - 1*pond) + A00902 /100	);
		
		return SOCI_COL_N;
	}
	
	/**
	 * Restituisce il totale delle giornate retribuite
	 */
	public double getTotaleGiornateRetribuiteNette() throws Exception{
		return  A00101 + A00201 + A00301 + A00401;
	}
	
	/**
	 * Restituisce il valore del campo del quadro WM identificato dall'enumeration
	 * @param codiceCampo
	 * @param hashCampi
	 * @return value
	 * @throws Exception
	 */
	
	public  double D(Campo codiceCampo , Map<String,Object> hashCampi) throws Exception {
		// Looks the value up by the constant's name, so the map keys must equal the enum names.
		return super.D(codiceCampo.name(), hashCampi);
	}
	
	/**
	 * (B10201 + B10301) / (CUM_GIORNI + B10201 + B10301)
	 */
	public double getItineranteBis(double B10201, double B10301, double CUM_GIORNI) {
		double valore = 0;
		
		// No guard on the denominator: if all three are zero the result is NaN, and if it is zero
		// with a nonzero numerator it is infinite.
		valore = (B10201 + B10301 )/(CUM_GIORNI + B10201 + B10301);
		
		return valore;
		
	}

	/**
	 * soci_reg = MAX(0, (A01002 + A01102)/100 - pond) + A00902 /100
	 */
	public double getSOCI_REG_N(Map<String,Object> hashCampi, double pond) throws Exception {
		double valore = 0;
		
		// Reads the fields straight from the map passed in, not from the ones loaded by init, so
		// it can be used on another position.
		valore = Math.max(0, (D(Campo.A01002, hashCampi) + D(Campo.A01102, hashCampi))/100 - pond)
				+ D(Campo.A00902, hashCampi)/100;
			
		return valore;
		
	}

}
