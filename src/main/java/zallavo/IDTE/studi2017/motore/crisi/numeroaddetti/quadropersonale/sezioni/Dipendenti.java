/*
 * Converts stored day counts for this section into multiples of 312, the figure the Javadoc below
 * assumes for each of the three years. The mattone decides which day count is used. T01, T03, T04A
 * and T06A use the plain DIP count. T02 and T03CIG first subtract the CASSAINTEGRAZIONE count.
 * T06B, T07 and T08 use the DIP PROF count. Other mattoni, or null, return 0.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class Dipendenti implements SezionePersonale {
    protected Annualita mAnnualita;

    public Dipendenti(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String DIP_1AP_GG = "DIP_1AP_GG";
    private static final String DIP_2AP_GG = "DIP_2AP_GG";
    private static final String DIP_3AP_GG = "DIP_3AP_GG";
    /**
     * Plain day-count keys, indexed by mAnnualita.indice like the two arrays below.
     */
    protected static final String[] DIP_AP_GG = {DIP_1AP_GG, DIP_2AP_GG, DIP_3AP_GG};

    private static final String DIP_1AP_PROF_GG = "DIP_1AP_PROF_GG";
    private static final String DIP_2AP_PROF_GG = "DIP_2AP_PROF_GG";
    private static final String DIP_3AP_PROF_GG = "DIP_3AP_PROF_GG";
    private static final String[] DIP_AP_PROF_GG = {DIP_1AP_PROF_GG, DIP_2AP_PROF_GG, DIP_3AP_PROF_GG};

    private static final String CASSAINTEGRAZIONE_1AP_GG = "CASSAINTEGRAZIONE_1AP_GG";
    private static final String CASSAINTEGRAZIONE_2AP_GG = "CASSAINTEGRAZIONE_2AP_GG";
    private static final String CASSAINTEGRAZIONE_3AP_GG = "CASSAINTEGRAZIONE_3AP_GG";
    /**
     * All three key arrays are read with the same indice, so their year order must match, and
     * indices outside 0 to 2 throw.
     */
    private static final String[] CASSAINTEGRAZIONE_AP_GG = {CASSAINTEGRAZIONE_1AP_GG, CASSAINTEGRAZIONE_2AP_GG, CASSAINTEGRAZIONE_3AP_GG};

    /**
     * Diamo per scontato che:
     * Dato 1 annualità=312
     * Dato 2 annualità=312
     * Dato 3 annualità=312
     */
    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {
        double valore = 0;
        if (MATTONE_T01.name().equals(mattone)) {
            // For example, 624 stored under the selected DIP key gives 624 / 312 = 2.0, and 156
            // gives 0.5.
            valore = getDoubleValue(DIP_AP_GG[this.mAnnualita.indice], posizione) / 312;
        } else if (MATTONE_T03.name().equals(mattone)) {
            valore = getDoubleValue(DIP_AP_GG[this.mAnnualita.indice], posizione) / 312;
        } else if (MATTONE_T04A.name().equals(mattone)) {
            valore = getDoubleValue(DIP_AP_GG[this.mAnnualita.indice], posizione) / 312;
        } else if (MATTONE_T06A.name().equals(mattone)) {
            valore = getDoubleValue(DIP_AP_GG[this.mAnnualita.indice], posizione) / 312;
        } else if (MATTONE_T02.name().equals(mattone) || MATTONE_T03CIG.name().equals(mattone)) {
            // The subtraction happens before the division. With 624 under DIP and 156 under
            // CASSAINTEGRAZIONE for the same year, this gives (624 - 156) / 312 = 1.5. If the
            // CASSAINTEGRAZIONE figure is larger than the DIP figure, the value is negative.
            valore = (getDoubleValue(DIP_AP_GG[this.mAnnualita.indice], posizione) - getDoubleValue(CASSAINTEGRAZIONE_AP_GG[this.mAnnualita.indice], posizione)) / 312;
        } else if (MATTONE_T06B.name().equals(mattone) || MATTONE_T07.name().equals(mattone) ||
                MATTONE_T08.name().equals(mattone)) {
            // PROF days use the same 312 divisor, so a stored 312 gives 1.0. These three mattoni
            // never read the plain DIP key.
            valore = getDoubleValue(DIP_AP_PROF_GG[this.mAnnualita.indice], posizione) / 312;
        }

        // Stays 0 for any mattone that none of the branches above lists.
        return valore;

    }
}
