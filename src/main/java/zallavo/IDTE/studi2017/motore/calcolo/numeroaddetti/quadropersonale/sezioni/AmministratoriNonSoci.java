/*
 * Reads the count of non-member administrators for layout A19 from field A01101_NEW through
 * CalcoliUtili.getDoubleValue. Layout A20 contributes 0, and any other layout, including
 * NON_VALORIZZATO, throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class AmministratoriNonSoci implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone) {
		case MATTONE_A19:
			return CalcoliUtili.getDoubleValue("A01101_NEW", posizione);
		case MATTONE_A20:
			return 0;
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
