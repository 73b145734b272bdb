/*
 * Reads the value for other family members for layout A19 from A00702_NEW, divided by 100, so 200
 * yields 2.0. Layout A20 contributes 0, and any other layout throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class FamiliariDiversi implements SezionePersonale {
	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone) {
		case MATTONE_A19:
			return CalcoliUtili.getDoubleValue("A00702_NEW", posizione) / 100;
		case MATTONE_A20:
			return 0;
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
