/*
 * Handles only the mattoni T06B, T07 and T08, each of which reads one of two per-year keys. T06B
 * and T07 return the SOCI PROF_N value unscaled. T08 returns the SOCI PROF_P value divided by 100.
 * Every other mattone, including the T01 to T06A group that the other sections here handle,
 * returns 0.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class SociOAssociati implements SezionePersonale {
    protected Annualita mAnnualita;

    public SociOAssociati(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String SOCI_1AP_PROF_N = "SOCI_1AP_PROF_N";
    private static final String SOCI_2AP_PROF_N = "SOCI_2AP_PROF_N";
    private static final String SOCI_3AP_PROF_N = "SOCI_3AP_PROF_N";
    /**
     * Read with the same indice as SOCI_AP_PROF_P, so both arrays must keep the year order 1AP,
     * 2AP, 3AP.
     */
    protected static final String[] SOCI_AP_PROF_N = {SOCI_1AP_PROF_N, SOCI_2AP_PROF_N, SOCI_3AP_PROF_N};

    private static final String SOCI_1AP_PROF_P = "SOCI_1AP_PROF_P";
    private static final String SOCI_2AP_PROF_P = "SOCI_2AP_PROF_P";
    private static final String SOCI_3AP_PROF_P = "SOCI_3AP_PROF_P";
    protected static final String[] SOCI_AP_PROF_P = {SOCI_1AP_PROF_P, SOCI_2AP_PROF_P, SOCI_3AP_PROF_P};

    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {
        double valore = 0;
        // The N key is returned as stored. For example, 3 under SOCI_2AP_PROF_N with indice 1
        // gives 3.0.
        if (MATTONE_T06B.name().equals(mattone) || MATTONE_T07.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AP_PROF_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T08.name().equals(mattone)) {
            // Only T08 scales by 100, so a stored 250 under the P key gives 2.5.
            valore = getDoubleValue(SOCI_AP_PROF_P[this.mAnnualita.indice], posizione) / 100;
        }
        return valore;
    }
}
