/*
 * Returns, for a given mattone, the value this section contributes, read from the position table
 * under the key for the configured year. The six mattoni T01, T02, T03, T03CIG, T04A and T06A all
 * return the same value, with no scaling. Any other mattone, including null, returns 0.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.Hashtable;

import static zallavo.IDTE.studi2017.motore.common.CalcoliUtili.getDoubleValue;
import static zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisi.*;

public class AmministratoriNonSoci implements SezionePersonale {
    protected Annualita mAnnualita;

    public AmministratoriNonSoci(Annualita annualita) {
        this.mAnnualita = annualita;
    }

    private static final String AMMIN_1AP_N = "AMMIN_1AP_N";
    private static final String AMMIN_2AP_N = "AMMIN_2AP_N";
    private static final String AMMIN_3AP_N = "AMMIN_3AP_N";
    /**
     * Indexed by mAnnualita.indice: 0 selects the 1AP key, 1 the 2AP key and 2 the 3AP key. Any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    protected static final String[] AMMIN_AP_N = {AMMIN_1AP_N, AMMIN_2AP_N, AMMIN_3AP_N};

    @Override
    public double getValore(String mattone, Hashtable<String, String> posizione) throws Exception {
        double valore = 0;
        // The constant is on the left of equals, so a null mattone falls through every branch
        // instead of throwing. Unlike the sections that divide by 100, the value read here is
        // returned unchanged.
        if (MATTONE_T01.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T02.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T03.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T03CIG.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T04A.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        } else if (MATTONE_T06A.name().equals(mattone)) {
            valore = getDoubleValue(AMMIN_AP_N[this.mAnnualita.indice], posizione);
        }

        return valore;

    }
}
