/*
 * Picks between two per-year keys of the position table according to which group the mattone
 * belongs to, and returns the stored value unscaled. T01, T02, T03, T03CIG, T04A and T06A read the
 * COCO_PRE key. T06B, T07 and T08 read the COCO_PRE PROF key. Anything else returns 0.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class CoCoCoPrev implements SezionePersonale {
    /**
     * Only its indice is used, to pick one entry from each of the two key arrays below.
     */
    private Annualita mAnnualita;

    public CoCoCoPrev(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String COCO_PRE_1AP_N = "COCO_PRE_1AP_N";
    private static final String COCO_PRE_2AP_N = "COCO_PRE_2AP_N";
    private static final String COCO_PRE_3AP_N = "COCO_PRE_3AP_N";
    private static final String[] COCO_PRE_AP_N = {COCO_PRE_1AP_N, COCO_PRE_2AP_N, COCO_PRE_3AP_N};
    private static final String COCO_PRE_1AP_PROF_N = "COCO_PRE_1AP_PROF_N";
    private static final String COCO_PRE_2AP_PROF_N = "COCO_PRE_2AP_PROF_N";
    private static final String COCO_PRE_3AP_PROF_N = "COCO_PRE_3AP_PROF_N";
    /**
     * Read with the same indice as COCO_PRE_AP_N, so both arrays must list the years in the same
     * order.
     */
    private static final String[] COCO_PRE_AP_PROF_N = {COCO_PRE_1AP_PROF_N, COCO_PRE_2AP_PROF_N, COCO_PRE_3AP_PROF_N};

    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {
        double valore = 0;
        // The two groups share no mattone, so the order of the checks does not change the result.
        // A mattone in neither group, or null, returns 0 without reading the table.
        if (MATTONE_T01.name().equals(mattone) || MATTONE_T02.name().equals(mattone) ||
                MATTONE_T03.name().equals(mattone) || MATTONE_T03CIG.name().equals(mattone) ||
                MATTONE_T04A.name().equals(mattone) || MATTONE_T06A.name().equals(mattone)) {
            valore = getDoubleValue(COCO_PRE_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T06B.name().equals(mattone) || MATTONE_T07.name().equals(mattone) ||
                MATTONE_T08.name().equals(mattone)) {
            // For example, with indice 1 and mattone T07, the value under COCO_PRE_2AP_PROF_N is
            // returned unchanged.
            valore = getDoubleValue(COCO_PRE_AP_PROF_N[this.mAnnualita.indice], posizione);
        }
        return valore;
    }
}
