/*
 * Caches twenty-two field values from a position Hashtable at construction and computes headcount
 * figures from them. init reads each field once through D by enum name, and the getters then use
 * only those fields and their arguments. The shared day numerator is the sum of A00101 to A00801
 * minus A01701. getTotaleGiornateRetribuiteNette returns that sum as is, while getADD_N and
 * getNumeroAddettiNonDipendenti divide it by 312. Both of those raise results below pond.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA15 extends CalcoliQuadroA {

    public static enum Campo {
        A00101, 
        A00201, 
        A00301, 
        A00401, 
        A00501, 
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
        A01601, 
        A01701
    }

    /**
     * Each field holds the looked-up value of the enum constant with the same name, set once by
     * init.
     */
    private double A00101 = 0, A00201 = 0, A00301 = 0, A00401 = 0, A00501 = 0,
            A00601 = 0, A00701 = 0, A00801 = 0, A00901 = 0, A01001 = 0,
            A01101 = 0, A01102 = 0, A01201 = 0, A01202 = 0, A01301 = 0,
            A01302 = 0, A01401 = 0, A01402 = 0, A01501 = 0, A01502 = 0,
            A01601 = 0, A01701 = 0;

    public NumeroAddettiA15(Hashtable posizione) throws Exception {
        init(posizione);
    }

    /**
     * Valorizza i campi con i valori all'interno dell'Hashtable
     *
     * @param posizione Hashtable contente i valori dei campi
     */
    private void init(Hashtable posizione) throws Exception {
        this.A00101 = D(Campo.A00101, posizione);
        this.A00201 = D(Campo.A00201, posizione);
        this.A00301 = D(Campo.A00301, posizione);
        this.A00401 = D(Campo.A00401, posizione);
        this.A00501 = D(Campo.A00501, posizione);
        this.A00601 = D(Campo.A00601, posizione);
        this.A00701 = D(Campo.A00701, posizione);
        this.A00801 = D(Campo.A00801, posizione);
        this.A00901 = D(Campo.A00901, posizione);
        this.A01001 = D(Campo.A01001, posizione);
        this.A01101 = D(Campo.A01101, posizione);
        this.A01102 = D(Campo.A01102, posizione);
        this.A01201 = D(Campo.A01201, posizione);
        this.A01202 = D(Campo.A01202, posizione);
        this.A01301 = D(Campo.A01301, posizione);
        this.A01302 = D(Campo.A01302, posizione);
        this.A01401 = D(Campo.A01401, posizione);
        this.A01402 = D(Campo.A01402, posizione);
        this.A01501 = D(Campo.A01501, posizione);
        this.A01502 = D(Campo.A01502, posizione);
        this.A01601 = D(Campo.A01601, posizione);
        this.A01701 = D(Campo.A01701, posizione);
    }

    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        // Passes the constant's name to the inherited string-keyed lookup.
        return super.D(codiceCampo.name(), hashCampi);
    }

    /**
     * Calcola ADD_N 
     * =(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801-A01701)/312
     * +A00901*POND+(A01302|A01202)/100;(comune a tutti i soggetti)
     * la linea di codice seguente specifica se la somma: + 1d*POND + (A01102)/100 va eseguita o meno in funzione della presenza del codice
     * fiscale
     * =1d * POND + ADD_N + (A01102) / 100d se isCodFisc
     * =ADD_N+(A01402|A01502)/100+A01601*POND; altrimenti
     *
     * @return
     */
    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        // The part common to both branches. For example, a net day sum of 624, pond 1, A00901=1
        // and zero percentages give 2+1+0=3. The branch then adds its own terms.
        double ADD_N = ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601 + A00701 + A00801 - A01701) / 312d) + (A00901 * pond) + ((A01302 + A01202) / 100d);
        if (isCodFisc) {
            ADD_N = 1d * pond + ADD_N + (A01102) / 100d;
        } else {
            ADD_N = ADD_N + ((A01402 + A01502) / 100d) + (A01601 * pond);
        }

        // Any result below pond is replaced by pond.
        if (ADD_N < pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }

    /**
     * Calcola SOCI_COL_N 
     * = (A01102|A01202) / 100 + (MAX(0, (A01402|A01502) / 100 - POND) +(A01302 / 100));
     * (comune a tutti i soggetti)
     *
     * @param pond
     * @return
     */
    public double getSOCI_COL_N(double pond) throws Exception {
        // Passes 0 and (A01402+A01502)/100 minus pond to the inherited MAX, then adds the other
        // percentage fields divided by 100.
        double SOCI_COL = (A01102 + A01202) / 100d + (MAX(0, (A01402 + A01502) / 100d - (1d * pond)) + (A01302 / 100d));

        return SOCI_COL;
    }

    /**
     * Calcola numeroAddettiNonDipendenti 
     * = 1d * POND + (A01102|A01202|A01302) / 100d se isCodFisc
     * = (A01202|A01302|A01402|A01502) / 100d + (A01601 * POND) altrimenti
     *
     * @return
     */
    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if (isCodFisc) {
            numeroAddNonDipendenti = 1d * pond + (A01102 + A01202 + A01302) / 100d;
        } else {
            numeroAddNonDipendenti = (A01202 + A01302 + A01402 + A01502) / 100d
                    + (A01601) * pond;
        }

        // A low result is raised to pond minus the net day term, never lowered. For example, pond
        // 1, a result of 0.3 and a net sum of 156 give max(0.3, 0.5)=0.5.
        if (numeroAddNonDipendenti < pond) {

            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1d * pond
                    - ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601 + A00701 + A00801 - A01701) / 312d));
        }

        return numeroAddNonDipendenti;
    }

    public double getTotaleGiornateRetribuiteNette() throws Exception {
        // The same net sum that getADD_N and the floor above divide by 312, returned here without
        // dividing.
        return (A00101 + A00201 + A00301 + A00401 + A00501 + A00601 + A00701 + A00801 - A01701);
    }

}
