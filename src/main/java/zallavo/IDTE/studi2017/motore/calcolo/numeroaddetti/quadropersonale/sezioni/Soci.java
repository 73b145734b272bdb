/*
 * Staff section that has a value only for block A19, read from the position data; A20 gives zero
 * and any other block is rejected.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Soci implements SezionePersonale {


    @Override
    public double getValore(MattoniPersonale mattone, Hashtable<String, String> datiPosizione) throws Exception {
        switch (mattone) {
            case MATTONE_A19:
                // Adds the two fields and divides the sum by 100, so values of 50 and 30 give 0.8.
                return (CalcoliUtili.getDoubleValue("A00902_NEW", datiPosizione)
                        + CalcoliUtili.getDoubleValue("A01002_NEW", datiPosizione)) / 100d;
            case MATTONE_A20:
                return VALORE_NON_PREVISTO;
            default:
                // Blocks other than A19 and A20 fail with IllegalArgumentException instead of
                // returning a silent zero.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
        }
    }
}
