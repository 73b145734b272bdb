package zallavo.IDTE.studi2017.modelEntity;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Controlla le cartelle e i file di lavoro dell'applicazione e crea quelli di sistema.
 */
public class SistemaSet {

	/**
	 * Messaggio per Messaggio: il tipo ("E") seguito dalle righe.
	 */
	private Vector messaggio = new Vector();

	/**
	 * Verifica che le cartelle e i file indicati esistano; non crea nulla.
	 * @return true se c'e' tutto, altrimenti false e getMessaggio() li elenca
	 */
	public boolean controlloDatiSistema(String[] dirs, String[] files) {
		Vector mancanti = new Vector();
		for (int i = 0; i < dirs.length; i++) {
			if (!new File(dirs[i]).isDirectory())
				mancanti.addElement("Cartella non trovata: " + dirs[i]);
		}
		for (int i = 0; i < files.length; i++) {
			if (!new File(files[i]).isFile())
				mancanti.addElement("File non trovato: " + files[i]);
		}
		if (mancanti.isEmpty())
			return true;
		// The "E" type is added only once, before the first text, so element 0 is always the type;
		// the summary line comes before the list of missing items.
		aggiungiErrore("Installazione non completa, l'applicazione verra' chiusa.");
		messaggio.addAll(mancanti);
		return false;
	}

	public Vector getMessaggio() {
		return messaggio;
	}

	/**
	 * Crea vuoto un file di sistema che manca.
	 */
	public void creaFileObbligatorio(String nomeFile) {
		try {
			// createNewFile returns false without an exception when the file already exists, so an
			// existing file is not reported.
			new File(nomeFile).createNewFile();
		} catch (IOException e) {
			aggiungiErrore("Impossibile creare il file " + nomeFile);
		}
	}

	/**
	 * Crea la cartella, e quelle che la contengono, se manca.
	 */
	public void controlloDirectory(File cartella) {
		// The isDirectory check comes first because mkdirs returns false for a folder that already
		// exists, which would otherwise be reported as an error.
		if (!cartella.isDirectory() && !cartella.mkdirs())
			aggiungiErrore("Impossibile creare la cartella " + cartella.getPath());
	}

	private void aggiungiErrore(String testo) {
		if (messaggio.isEmpty())
			messaggio.addElement("E");
		messaggio.addElement(testo);
	}
}
