/*
 * Returns the collaborator count read from the position without scaling. It takes A00401_NEW for
 * layout A19 and A00401_PROF_NEW for A20, and any other layout throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CoCoCoPrevImpresa implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch (mattone) {
		case MATTONE_A19:
			return CalcoliUtili.getDoubleValue("A00401_NEW", posizione);
		case MATTONE_A20:
			return CalcoliUtili.getDoubleValue("A00401_PROF_NEW", posizione);
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
