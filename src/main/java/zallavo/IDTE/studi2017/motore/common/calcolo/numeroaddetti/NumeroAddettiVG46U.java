package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * @descrizione Implementazione del conteggio del numero addetti dello studio
 * con codice VG46U.
 *
 */
public class NumeroAddettiVG46U extends CalcoliQuadroA {

	/**
	 * Enumeratore dei codici campi di questo studio
	 */
	public enum Campo {
		A00101_NEW,
		A00601,
		A00701,
		A00801,
		A00901,
		A01001,
		A01101,
		A01102,
		A01201,
		A01202,
		A01301,
		A01302,
		A01401,
		A01402,
		A01501,
		A01502,
		A01601
	}

	/**
	 * Numero dipendenti con contratto di lavoro subordinato a tempo pieno     
	 */
	private double A00101_NEW = 0;
	/**
	 * Numero titolari/soci/familiari (comprese apprendisti maggiorenni)
	 */
	private double A00601 = 0;
	/**
	 * Numero altri addetti (maggiorenni non familiari, apprendisti di qualunque età)
	 */
	private double A00701 = 0;
	
	private double A00801 = 0;	
	private double A00901 = 0;	
	private double A01001 = 0;
	private double A01101 = 0;
	/**
	 * Percentuale
	 */
	private double A01102 = 0;
	
	/**
	 * N. % familiari non impegnati continuativamente (30 ore settimanali o oltre) c/lavoro
	 * con contratto di lavoro subordinato a tempo parziale
	 */
	private double A01201 = 0;
	/**
	 * N. % familiari non impegnati continuativamente (30 ore settimanali o oltre) c/lavoro
	 * con contratto di lavoro subordinato a tempo parziale
	 */
	private double A01202 = 0;
	
	private double A01301 = 0;
	private double A01302 = 0;
	private double A01401 = 0;
	private double A01402 = 0;
	private double A01501 = 0;
	private double A01502 = 0;
	private double A01601 = 0;

	public double D(Campo codiceCampo, Map hashCampi) throws Exception{
		return super.D(codiceCampo.name(), hashCampi);
	}

	public NumeroAddettiVG46U(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	private void init(Hashtable posizione) throws Exception {
		A00101_NEW = D(Campo.A00101_NEW, posizione);
		A00601 = D(Campo.A00601, posizione);
		A00701 = D(Campo.A00701, posizione);
		A00801 = D(Campo.A00801, posizione);
		A00901 = D(Campo.A00901, posizione);
		A01001 = D(Campo.A01001, posizione);
		A01101 = D(Campo.A01101, posizione);
		A01102 = D(Campo.A01102, posizione);
		A01201 = D(Campo.A01201, posizione);
		A01202 = D(Campo.A01202, posizione);
		A01301 = D(Campo.A01301, posizione);
		A01302 = D(Campo.A01302, posizione);
		A01401 = D(Campo.A01401, posizione);
		A01402 = D(Campo.A01402, posizione);
		A01501 = D(Campo.A01501, posizione);
		A01502 = D(Campo.A01502, posizione);
		A01601 = D(Campo.A01601, posizione);
	}

	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		if (isCodFisc) {
			// Individual filer: holder pond plus three percentages divided by 100.
			numeroAddNonDipendenti = 1 * pond + (A01102 + A01202 + A01302)/100;
		} else {
			numeroAddNonDipendenti = (A01202 + A01302 + A01402 + A01502)/100 + A01601 * pond; 
		}
		if (numeroAddNonDipendenti < pond ) {
			// With pond 1, a non-employee value of 0.2 and a share of 0.5 from the first four
			// counts, the result is max(0.2, 0.5) = 0.5.
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti,(1 * pond - (A00101_NEW + A00601 + A00701 + A00801)/312 ));
		}
		return numeroAddNonDipendenti;
	}
	
	
	
    /**
     * Restituisce il numeroAddetti calcolato come somma di dipendenti e
     * non dipendenti, con minimo pari a POND
     * @return Il numero di addetti
     */
    public double getADD_N(double POND, boolean isCodFisc) throws Exception {
    	// The common base is computed first, and each branch then adds its own terms. A00901 is
    	// weighted by pond.
    	double ADD_N = (A00101_NEW + A00601 + A00701 + A00801)/312 + A00901 * POND + (A01202 + A01302)/100;
		if(isCodFisc){
			ADD_N = 1 * POND + ADD_N + A01102 / 100;
		} else {
			ADD_N = ADD_N +(A01402 + A01502)/100 + A01601 * POND;
		}
		// Floor at POND, so a return with no data yields POND.
		if(ADD_N < POND){ 
			ADD_N = POND;
		}
		return ADD_N;
    }
    
    public double getSOCI_COL(double pond) throws Exception {
		// Only the part of A01402 and A01502 above pond is added, never a negative amount; for
		// example 150% with pond 1 adds 0.5.
		return (A01102 + A01202 + A01302)/100 + MAX(0,(( A01402 + A01502 )/100) - pond);
	}

    
	
	
}
