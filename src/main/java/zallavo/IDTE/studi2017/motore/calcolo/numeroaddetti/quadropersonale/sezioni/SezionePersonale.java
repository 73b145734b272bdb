/*
 * Contract for a staff section: an implementation turns a staff block and a position's string data
 * into a number, with zero for blocks it does not fill.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

public interface SezionePersonale {


    public static final double VALORE_NON_PREVISTO = 0d;

    public double getValore(MattoniPersonale mattone, Hashtable<String, String> datiPosizione) throws Exception;

}
