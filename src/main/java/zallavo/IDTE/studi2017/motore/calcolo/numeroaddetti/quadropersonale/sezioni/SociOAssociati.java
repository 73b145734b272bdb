/*
 * Mirror of the Soci section: block A20 takes one position field, A19 yields zero, and any other
 * block is refused.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class SociOAssociati implements SezionePersonale {


    @Override
    public double getValore(MattoniPersonale mattone, Hashtable<String, String> datiPosizione) throws Exception {
        switch (mattone) {
            case MATTONE_A19:
                return VALORE_NON_PREVISTO;
            case MATTONE_A20:
                // Unlike Soci, no division by 100 is applied here, so the stored number is
                // returned unchanged.
                return CalcoliUtili.getDoubleValue("A00601_PROF_NEW", datiPosizione);
            default:
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
        }
    }
}
