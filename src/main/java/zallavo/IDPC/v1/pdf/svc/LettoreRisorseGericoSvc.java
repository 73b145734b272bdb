/*
 * Reads a year's asterisk-separated resource file from the jar into a map. The root path comes
 * from PathBuilder and the lines from LettoreRisorse.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;
import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDPC.v1.pdf.risorse.RigaFile4ColonneBeans;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Legge un file di risorsa dell'anno (colonne separate da '*') in una mappa indicizzata
 * dall'ultima colonna: per gentr.txt il codice catastale.
 */
public class LettoreRisorseGericoSvc {

	public Map<String, RigaFile4ColonneBeans> getFile(String nomeFile, String anno, int numeroColonne)
			throws ErroreLetturaFileDiRisorsaException {
		String path = new PathBuilder().buildRootPath(anno) + nomeFile;
		Map<String, RigaFile4ColonneBeans> mappa = new HashMap<String, RigaFile4ColonneBeans>();
		try (BufferedReader br = new LettoreRisorse().leggiFileDaJar(path)) {
			for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
				// The limit of -1 keeps trailing empty columns, so "A*B**" splits into four
				// columns.
				String[] colonne = riga.split("\\*", -1);
				// Shorter lines are skipped. The key is the trimmed column at position
				// numeroColonne, counting from 1. When two lines share a key, the later line wins.
				if (colonne.length >= numeroColonne)
					mappa.put(colonne[numeroColonne - 1].trim(), new RigaFile4ColonneBeans(colonne));
			}
		} catch (IOException | RuntimeException e) {
			// Both I/O failures and runtime failures, such as a failed lookup, are reported as the
			// same checked exception.
			throw new ErroreLetturaFileDiRisorsaException("Errore nella lettura di " + path, e);
		}
		return mappa;
	}
}
