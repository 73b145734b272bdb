/*
 * Converts the employee fields into a worker count. Layout A19 reads the _NEW fields and layout
 * A20 reads the _PROF_NEW fields; any other layout throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Dipendenti implements SezionePersonale {
	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone) {
		case MATTONE_A19:
			// The three fields are summed and divided by 312, so 312 + 156 + 0 gives 1.5 workers.
			return (CalcoliUtili.getDoubleValue("A00101_NEW", posizione) + CalcoliUtili.getDoubleValue("A00201_NEW", posizione) + CalcoliUtili.getDoubleValue("A00301_NEW", posizione)) / 312;
		case MATTONE_A20:
			return (CalcoliUtili.getDoubleValue("A00101_PROF_NEW", posizione) + CalcoliUtili.getDoubleValue("A00201_PROF_NEW", posizione) + CalcoliUtili.getDoubleValue("A00301_PROF_NEW", posizione)) / 312;
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
