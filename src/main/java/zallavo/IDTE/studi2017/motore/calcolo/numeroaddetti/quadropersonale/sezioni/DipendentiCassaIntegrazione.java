/*
 * Computes the employee count net of the A01201_NEW field, using the same 312 divisor as
 * Dipendenti.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class DipendentiCassaIntegrazione implements SezionePersonale {
	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone) {
		case MATTONE_A19:
			// Only layout A19 is handled, so A20 throws here, unlike in Dipendenti. For example,
			// (300 + 12 + 0 - 156) / 312 gives 0.5.
			return (CalcoliUtili.getDoubleValue("A00101_NEW", posizione) + CalcoliUtili.getDoubleValue("A00201_NEW", posizione) + CalcoliUtili.getDoubleValue("A00301_NEW", posizione) - CalcoliUtili.getDoubleValue("A01201_NEW", posizione)) / 312;
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
