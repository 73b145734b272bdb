/*
 * Gives this section's contribution for a mattone by reading the configured year's ASS_TOT key
 * from the position table and dividing it by 100. The same computation serves the six mattoni T01,
 * T02, T03, T03CIG, T04A and T06A. Any other name, or null, leaves the result at 0 without reading
 * the table.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class AssociatiPartecipazione implements SezionePersonale {
    protected Annualita mAnnualita;

    public AssociatiPartecipazione(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String ASS_TOT_1AP_P = "ASS_TOT_1AP_P";
    private static final String ASS_TOT_2AP_P = "ASS_TOT_2AP_P";
    private static final String ASS_TOT_3AP_P = "ASS_TOT_3AP_P";
    /**
     * The array order ties the year to the key: an indice of 2 reads ASS_TOT_3AP_P, and indices
     * outside 0 to 2 throw ArrayIndexOutOfBoundsException.
     */
    protected static final String[] ASS_TOT_AP_P = {ASS_TOT_1AP_P, ASS_TOT_2AP_P, ASS_TOT_3AP_P};

    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {

        double valore = 0;
        if (MATTONE_T01.name().equals(mattone)) {
            // Dividing by 100 rescales the stored figure, so a stored 150 gives 1.5 and 40 gives
            // 0.4. Each branch below repeats the same expression, so a change of scale must be
            // made in all six.
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T02.name().equals(mattone)) {
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T03.name().equals(mattone)) {
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T03CIG.name().equals(mattone)) {
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T04A.name().equals(mattone)) {
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        } else if (MATTONE_T06A.name().equals(mattone)) {
            valore = getDoubleValue(ASS_TOT_AP_P[this.mAnnualita.indice], posizione) / 100;
        }

        return valore;

    }
}
