/*
 * Produces this section's contribution for a mattone from the configured year's SOCI_AMMIN figure
 * in the position table, divided by 100. T01, T02, T03, T03CIG, T04A and T06A all take this path.
 * T06B, T07, T08 and any other or null mattone return 0, and the table is not read.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class SociAmministratori implements SezionePersonale {
    protected Annualita mAnnualita;

    public SociAmministratori(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String SOCI_AMMIN_1AP_P = "SOCI_AMMIN_1AP_P";
    private static final String SOCI_AMMIN_2AP_P = "SOCI_AMMIN_2AP_P";
    private static final String SOCI_AMMIN_3AP_P = "SOCI_AMMIN_3AP_P";
    /**
     * The year is chosen purely by position: indice 0 reads SOCI_AMMIN_1AP_P, and indice 2 reads
     * SOCI_AMMIN_3AP_P. Other indices throw.
     */
    protected static final String[] SOCI_AMMIN_AP_P = {SOCI_AMMIN_1AP_P, SOCI_AMMIN_2AP_P, SOCI_AMMIN_3AP_P};

    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {
        double valore = 0;
        if (MATTONE_T01.name().equals(mattone)) {
            // Worked case: indice 0 and a stored 120 under SOCI_AMMIN_1AP_P give 120 / 100 = 1.2.
            // Each later branch repeats this exact expression.
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T02.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T03.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T03CIG.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T04A.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T06A.name().equals(mattone)) {
            valore = getDoubleValue(SOCI_AMMIN_AP_P[this.mAnnualita.indice], posizione) / 100;
        }

        // Remains at 0 when the mattone is unknown or null, the same as when the stored figure
        // itself is 0.
        return valore;

    }
}
