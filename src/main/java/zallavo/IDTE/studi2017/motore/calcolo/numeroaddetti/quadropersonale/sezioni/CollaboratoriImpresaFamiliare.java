/*
 * Reads the family-business collaborators value for layout A19. Layout A20 contributes 0, and any
 * other layout throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CollaboratoriImpresaFamiliare implements SezionePersonale {
	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch (mattone) {
		case MATTONE_A19:
			// The stored field is divided by 100, so a stored 50 yields 0.5.
			return CalcoliUtili.getDoubleValue("A00602_NEW", posizione) / 100;
		case MATTONE_A20:
			return 0;
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
