package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;
import java.util.Map;

/**
 * @descrizione Implementazione del conteggio del numero addetti dello studio
 * con codice VG53U.
 *
 */
public class NumeroAddettiVG53U extends CalcoliQuadroA {

	/**
	 * Enumeratore dei codici campi di questo studio
	 */
	public enum Campo {
		A00101,
		A00201,
		A00301,
		A00401,
		A00501,
		A00601,
		A00701,
		A00801,
		A00901,
		A00902,
		A01001,
		A01002,
		A01101,
		A01102,
		A01201,
		A01202,
		A01301,
		A01302,
		A01401,
		A01402,
		A01501
	}

	/**
	 * Numero dipendenti con contratto di lavoro subordinato <18 anni	
	 */
	private double A00101 = 0;
	/**
	 * Numero dipendenti con contratto di lavoro subordinato 18-29 anni
	 */
	private double A00201 = 0;
	/**
	 * Numero dipendenti con contratto di lavoro subordinato 30-49 anni
	 */
	private double A00301 = 0;
	/**
	 * Numero dipendenti con contratto di lavoro subordinato 50-64 anni
	 */
	private double A00401 = 0;
	/**
	 * Numero dipendenti con contratto di lavoro subordinato >=65 anni
	 */
	private double A00501 = 0;
	/**
	 * Numero familiari collaboratori c/lavoro comprese apprendisti maggiorenni 
	 * senza contratto di lavoro
	 */
	private double A00601 = 0;
	/**
	 * Numero altri addetti  (maggiorenni non familiari, apprendisti di qualunque 
	 * età) con contratto C. F. L.
	 */
	private double A00701 = 0;
	/**
	 * Percentuale soci associati in partecipazione  fino a 30 anni
	 */
	private double A00801 = 0;
	/**
	 * Numero familiari fino a 30 anni NON soci associati in partecipazione
	 */
	private double A00901 = 0;
	/**
	 * Percentuale soci associati in partecipazione  fino a 30 anni
	 */
	private double A00902 = 0;
	/**
	 * Numero familiari 30-49 anni
	 */
	private double A01001 = 0;
	/**
	 * Percentuale soci associati in partecipazione 30-49 anni
	 */
	private double A01002 = 0;
	/**
	 * Numero familiari 50-64 anni
	 */
	private double A01101 = 0;
	/**
	 * Percentuale soci associati in partecipazione 50-64 anni
	 */
	private double A01102 = 0;
	/**
	 * Numero familiari >64 anni
	 */
	private double A01201 = 0;
	/**
	 * Percentuale soci associati in partecipazione> 64 anni
	 */
	private double A01202 = 0;
		/**
	 * Numero familiari fino a 30 anni NON soci associati in partecipazione
	 * con contratto di lavoro a tempo parziale
	 */
	private double A01301 = 0;
	/**
	 * Percentuale soci associati in partecipazione fino a 30 anni
	 * con contratto di lavoro a tempo parziale
	 */
	private double A01302 = 0;
	/**
	 * Numero familiari 30-49 anni NON soci associati in partecipazione
	 * con contratto di lavoro a tempo parziale
	 */
	private double A01401 = 0;
	/**
	 * Percentuale soci associati in partecipazione 30-49 ANNI
	 * con contratto di lavoro a tempo parziale
	 */
	private double A01402 = 0;
	/**
	 * Altri addetti con contratto C.F.L
	 * con contratto di lavoro a tempo parziale
	 */
	private double A01501 = 0;
	
	
	private void init(Hashtable posizione) throws Exception {
		A00101 = D(Campo.A00101, posizione);
		A00201 = D(Campo.A00201, posizione);
		A00301 = D(Campo.A00301, posizione);
		A00401 = D(Campo.A00401, posizione);
		A00501 = D(Campo.A00501, posizione);
		A00601 = D(Campo.A00601, posizione);
		A00701 = D(Campo.A00701, posizione);
		A00801 = D(Campo.A00801, posizione);
		A00901 = D(Campo.A00901, posizione);
		A00902 = D(Campo.A00902, posizione);
		A01001 = D(Campo.A01001, posizione);
		A01002 = D(Campo.A01002, posizione);
		A01101 = D(Campo.A01101, posizione);
		A01102 = D(Campo.A01102, posizione);
		A01201 = D(Campo.A01201, posizione);
		A01202 = D(Campo.A01202, posizione);
		A01301 = D(Campo.A01301, posizione);
		A01302 = D(Campo.A01302, posizione);
		A01401 = D(Campo.A01401, posizione);
		A01402 = D(Campo.A01402, posizione);
		A01501 = D(Campo.A01501, posizione);
	}

	
	public NumeroAddettiVG53U(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public double D(Campo codiceCampo, Map hashCampi) throws Exception{
		return super.D(codiceCampo.name(), hashCampi);
	}

	
	
    /**
     * Restituisce il numeroAddetti calcolato in base al tipo di reddito,
     * alle ore settimanali e alle settimane nell'anno
     * @return Il numero di addetti
     */
    public double getADD_N(Calcolo calcolo) throws Exception {
    	// The calculation must implement IStudioConOreSettimane, or the cast below throws
    	// ClassCastException.
    	int TIP_RDT = calcolo.getTipoReddito();
		double POND = calcolo.getPonderazioneMesi();
		boolean isCodFisc = calcolo.isCodFisc();
		IStudioConOreSettimane studio = (IStudioConOreSettimane)calcolo;
		// Weekly hours and weeks in the year are read through the field codes supplied by the
		// study.
		double D04501 = this.D(studio.getCodiceOldCampoOreSettimanali(), calcolo.getPosizione());
		double D04601 = this.D(studio.getCodiceOldCampoSettimaneNellAnno(), calcolo.getPosizione());
    	double ADD_N = 0;
    	double DIP_N = (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312;
    	// Income type 1 uses the head count; every other type uses hours and weeks.
    	if (TIP_RDT == 1) {
			if(isCodFisc){
				ADD_N = DIP_N + 1 * POND + A00701 * POND +(A01002 + A01102 + A01202)/100;
			} else {
				ADD_N = DIP_N + A00701 * POND + (A01102 + A01202 + A01302 + A01402)/100 + A01501 * POND;
			}
			// For income type 1 the result is floored at POND.
			if(ADD_N < POND){ 
				ADD_N = POND;
			}
		} else {
			if (isCodFisc) {
				// Hours are capped at 50 and weeks at 48 times POND. For example, 40 hours and 48
				// weeks with POND 1 give 0.8 × 1 = 0.8, plus employees.
				ADD_N = (min(50, D04501) / 50) * (min(48 * POND, D04601) / 48) + DIP_N + A00701 * POND;
			} else {
				// Hours and weeks are per person (divided by A00901) and then multiplied back; if
				// A00901 is 0, that term counts as 0.
				ADD_N = (A00901 == 0 ? 0 : (min(50, (D04501 / A00901)) / 50) * (min(48 * POND, (D04601 /A00901)) / 48 ) * A00901) + DIP_N + A00701 * POND;
			}
			// In this branch POND replaces only an exact 0; small positive values are kept.
			if (ADD_N == 0 ){ 
				ADD_N = POND;
			}
		}
		return ADD_N;
    }
    
    public double getCOL_REG_N(double POND) throws Exception {
		double COL_REG_N = (A01002 + A01102) / 100;
		return COL_REG_N;
	}
    
    public double getSOCI_REG_N(double POND) throws Exception {
		// Only the part of the part-time percentages above POND is added, plus A01202 divided by
		// 100.
		double SOCI_REG_N =  MAX(0,((A01302 + A01402)/100) - 1 * POND ) + A01202 / 100;
		return SOCI_REG_N;
	}
    
    public double getDipendenti() throws Exception {
    	double dipendenti = (A00101 + A00201 + A00301 + A00401 + A00501 + A00601)/ 312 ;
        return dipendenti;
    }
    
    public double getNumeroAddetti(boolean isCodFisc, double POND){
    	double numAddetti = 0;
		if(isCodFisc){
			numAddetti = 1 * POND + (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312
					+ A00701 * POND + (A01002 + A01102 + A01202)/100;
		} else {
			// Same formula as getADD_N for income type 1, but without reading hours, weeks or the
			// income type.
			numAddetti = (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312 + (A01102 + A01202 + A01302 + A01402)/100
					+ (A00701 + A01501) * POND;
		}
		if(numAddetti < POND){ 
			numAddetti = POND;
		}
		return numAddetti;
    }
	
    @Override
    public double getNumeroAddettiNonDipendenti(double POND, boolean isCodFisc) throws Exception {
    	double numeroAddettiNonDipendenti = 0;
		if(isCodFisc){
			numeroAddettiNonDipendenti = 1 * POND + (A01002 + A01102 + A01202)/100;
		} else {
			numeroAddettiNonDipendenti = (A01102 + A01202 + A01302 + A01402)/100 + A01501 * POND;
		}
		if(numeroAddettiNonDipendenti < POND){ 
			// Raised at most to the part of POND not covered by employees, as given by
			// getDipendenti.
			numeroAddettiNonDipendenti = MAX(numeroAddettiNonDipendenti, (1 * POND - getDipendenti()));
		}
		return numeroAddettiNonDipendenti;
    }
	
	private double min(double a, double b) {
		return Math.min(a, b);
	}
}
