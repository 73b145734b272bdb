package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * @descrizione Implementazione del conteggio del numero addetti dello studio
 * con codice VG41U.
 *
 */
public class NumeroAddettiVG41U extends CalcoliQuadroA {
    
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
        A00702,
        A00801,
        A00802,
        A00901,
        A00902,
        A01001,
        A01002,
        A01101,
        A01102,
        A01201,
        A01202,
        A01301,
        D04801,
        D04901
    }
    
    /**
     * Numero dipendenti <18 anni     
     */
    private double A00101 = 0;
    /**
     * Numero dipendenti 18-29 anni     
     */
    private double A00201 = 0;
    /**
     * Numero dipendenti 30-49 anni     
     */
    private double A00301 = 0;
    
    /**
     * Numero dipendenti 50-64 anni     
     */
    private double A00401 = 0;
    
    /**
     * Numero soci/familiari partecipanti c/lavoro
     */
    private double A00501 = 0;
    
    /**
     * Percentuale soci/familiari partecipanti c/lavoro
     */
    private double A00601 = 0;

    private double A00701 = 0;

    /**
     * Percentuale soci associati
     */
    private double A00702 = 0;
    
    /**
     * Familiari fino a 17 anni
     */
    private double A00801 = 0;
    /**
     * Percentuale soci associati
     */
    private double A00802 = 0;
    
    /**
     * Familiari da 18 a 29 anni
     */
    private double A00901 = 0;
    /**
     * Percentuale soci associati
     */
    private double A00902 = 0;
    
    /**
     * Familiari da 30 a 49 anni
     */
    private double A01001 = 0;
    /**
     * Percentuale soci associati
     */
    private double A01002 = 0;
    
    /**
     * Familiari da 50 a 64 anni
     */
    private double A01101 = 0;
    /**
     * Percentuale soci associati
     */
    private double A01102 = 0;
    
    /**
     * Familiari oltre 64 anni
     */
    private double A01201 = 0;
    /**
     * Percentuale soci associati
     */
    private double A01202 = 0;
    
    /**
     * Numero familiari NON impegnati continuativamente (30 h sett. o oltre) 
     * con contratto di lavoro a tempo parziale
     */
    private double A01301 = 0;
    
    /**
     * Numero soci/familiari tirocinanti
     */
    private double D04801 = 0;
    /**
     * Percentuale soci collaborazione
     */
    private double D04901 = 0;

    public NumeroAddettiVG41U(Hashtable posizione) throws Exception {
        super();
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        A00101 = D(Campo.A00101, posizione);
        A00201 = D(Campo.A00201, posizione);
        A00301 = D(Campo.A00301, posizione);
        A00401 = D(Campo.A00401, posizione);
        A00501 = D(Campo.A00501, posizione);
        A00601 = D(Campo.A00601, posizione);
        A00701 = D(Campo.A00701, posizione);
        A00702 = D(Campo.A00702, posizione);
        A00801 = D(Campo.A00801, posizione);
        A00802 = D(Campo.A00802, posizione);
        A00901 = D(Campo.A00901, posizione);
        A00902 = D(Campo.A00902, posizione);
        A01001 = D(Campo.A01001, posizione);
        A01002 = D(Campo.A01002, posizione);
        A01101 = D(Campo.A01101, posizione);
        A01102 = D(Campo.A01102, posizione);
        A01201 = D(Campo.A01201, posizione);
        A01202 = D(Campo.A01202, posizione);
        A01301 = D(Campo.A01301, posizione);
        D04801 = D(Campo.D04801, posizione);
        D04901 = D(Campo.D04901, posizione);
    }

    /**
     * Dato il codice del campo e una posizione restituisce il valore del campo
     * nell'apposita hashtable dei campi del calcolo
     * @param codiceCampo
     * @param hashCampi
     */
    public double D(Campo codiceCampo, Map hashCampi) throws Exception{
        return super.D(codiceCampo.name(), hashCampi);
    }
    
    /**
     * Restituisce il numeroAddetti calcolato come somma di dipendenti e
     * non dipendenti, con minimo pari a pond
     * @return Il numero di addetti
     */
    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
    	// Employee share: the four age-band counts divided by 312.
    	double DIP_N = (A00101 + A00201 + A00301 + A00401) / 312;
        double ADD_N = 0;
		if(isCodFisc){
			// Individual filer: holder pond, the employee share, partner count times pond, and
			// percentages divided by 100.
			ADD_N = 1 * pond + DIP_N + A00501 * pond +(A00802 + A00902 + A01002)/100;
		} else {
			ADD_N = DIP_N + (A00902 + A01002 + A01102 + A01202)/100 + (A00501 + A01301) * pond;
		}
		// The result never falls below pond; with no input at all it equals pond.
		if(ADD_N < pond){ 
			ADD_N = pond;
		}
		return ADD_N;
    }
    
    /**
     * Restituisce gli addetti dipendenti. 
     * @return Il numero di addetti dipendenti
     * @throws Exception 
     */
    public double getDipendenti() throws Exception {
    	double dipendenti = (A00101 + A00201 + A00301 + A00401) / 312;
        return dipendenti;
    }
    
    /**@return A00702
	 */
	@Override
	public double getPercentualeSociAssociati() throws Exception {
		double percentualeSociAssociati = A00702;
		return percentualeSociAssociati;
	}
	
	@Override
	public double getOreDipendenti() throws Exception {
		return getDipendenti();
	}

	@Override
	public double getAddetti(double pond, boolean isCodFisc) throws Exception {
		double addetti= 0;
		if(isCodFisc){
			addetti = 1 * pond + (A00101 + A00201 + A00301 + A00401) / 312;
		} else {
			// Unlike getADD_N, this result has no minimum, and without a tax code only A00702
			// counts among the percentages.
			addetti = (A00101 + A00201 + A00301 + A00401) / 312 + A00702 / 100;
		}
		return addetti;
	}
	
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		if(isCodFisc){
			numeroAddNonDipendenti = 1 * pond + (A00802 + A00902 + A01002)/100;
		} else {
			numeroAddNonDipendenti = (A00902 + A01002 + A01102 + A01202)/100 + A01301 * pond;
		}
		// Raised only as far as the part of pond the employees don't cover. For example, with pond
		// 1 and an employee share of 0.4, a value of 0.3 becomes 0.6.
		if(numeroAddNonDipendenti < pond){ 
			// almeno la parte di pond non coperta dai dipendenti
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1 * pond - (A00101 + A00201 + A00301 + A00401) / 312));
		}
		return numeroAddNonDipendenti;
	}
}
