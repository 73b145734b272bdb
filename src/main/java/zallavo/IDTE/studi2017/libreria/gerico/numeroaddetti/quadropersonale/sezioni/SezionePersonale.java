/*
 * Computes a section value from a mattone and position map; VALORE_NON_PREVISTO equals 0.0.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni;

import java.util.Hashtable;

public interface SezionePersonale {
    double VALORE_NON_PREVISTO  = 0.0;

    double getValore(String mattone, Hashtable<String, String> posizione) throws Exception;
}
