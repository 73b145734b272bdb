package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.viewWin.FrmMain;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

/**
 * Salvataggio e ripristino della cartella archivi (Utilita' > Salvataggio/Ripristino archivi).
 * Il salvataggio copia i file di archivi nella cartella "backup" del percorso scelto; il ripristino
 * riporta in archivi i file di quella cartella.
 */
public class UtitlitySet {

	private static final String DIR_BACKUP = "backup";
	/**
	 * An archive is recognised by this file, in archivi or in a backup folder.
	 */
	private static final String FILE_STUDI = "studi" + SystemPath.FILE_EXT;

	private FrmMain framePrincipale;

	public UtitlitySet(FrmMain framePrincipale) {
		this.framePrincipale = framePrincipale;
	}

	public boolean isDirectory(String percorso) {
		return new File(percorso).isDirectory();
	}

	public boolean fileExists(String percorso) {
		return new File(percorso).exists();
	}

	/**
	 * @return il numero di file salvati nella cartella backup del percorso, 0 se non c'e' un salvataggio
	 */
	public int controllaEsistenzaArchivioSalvataggio(String percorso) {
		File backup = new File(percorso, DIR_BACKUP);
		// Without the studi file the folder counts as holding no backup, whatever else it
		// contains.
		if (!new File(backup, FILE_STUDI).isFile())
			return 0;
		// Every entry is counted, subfolders included.
		return backup.listFiles().length;
	}

	/** @return true se il percorso contiene una cartella archivi dell'applicazione */
	public boolean controllaEsistenzaArchivio(String percorso) {
		return new File(new File(percorso, "archivi"), FILE_STUDI).isFile();
	}

	/** @return true se la cartella sorgente contiene un archivio */
	public boolean controllaEsistenzaArchivioRipristino(String sorgente) {
		return new File(sorgente, FILE_STUDI).isFile();
	}

	public void salva(String percorso) {
		File backup = new File(percorso, DIR_BACKUP);
		// An existing backup is replaced only when the answer is Si' (index 0); closing the dialog
		// cancels.
		if (controllaEsistenzaArchivioSalvataggio(percorso) > 0
				&& messaggio("Q", "La cartella " + backup.getPath()
						+ " contiene gia' un salvataggio, che sara' sostituito. Continuare?") != 0)
			return;
		// If the folder cannot be created, copia finds no target directory and shows the error.
		backup.mkdir();
		if (copia(new File(SystemPath.GERICO_ARCHIVI), backup))
			messaggio("I", "Salvataggio degli archivi effettuato in " + backup.getPath());
	}

	public void ripristina(String percorso, String sorgente) {
		if (messaggio("Q", "Gli archivi attuali saranno sostituiti da quelli in " + new File(sorgente).getPath() + ". Continuare?") != 0)
			return;
		if (copia(new File(sorgente), new File(SystemPath.GERICO_ARCHIVI)))
			messaggio("I", "Ripristino degli archivi effettuato da " + new File(sorgente).getPath());
	}

	/**
	 * Copia i file di da in a, sostituendo quelli presenti, poi toglie da a i file che in da non ci sono.
	 */
	private boolean copia(File da, File a) {
		// listFiles returns null when da is not a readable folder; that case and a missing target
		// both end in the error message.
		File[] sorgenti = da.listFiles();
		try {
			if (sorgenti == null || !a.isDirectory())
				throw new IOException();
			Vector nomi = new Vector();
			for (int i = 0; i < sorgenti.length; i++) {
				if (!sorgenti[i].isFile())
					continue;
				// Only plain files are copied; subfolders are skipped.
				Files.copy(sorgenti[i].toPath(), new File(a, sorgenti[i].getName()).toPath(),
						StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
				nomi.addElement(sorgenti[i].getName());
			}
			// Deletion runs only after every copy succeeded. A failure part way leaves the files
			// copied so far, and the extra files stay.
			File[] presenti = a.listFiles();
			for (int i = 0; i < presenti.length; i++)
				if (presenti[i].isFile() && !nomi.contains(presenti[i].getName()))
					presenti[i].delete();
			return true;
		} catch (IOException e) {
			messaggio("E", "Impossibile copiare gli archivi da " + da.getPath() + " a " + a.getPath());
			return false;
		}
	}

	/**
	 * Returns the button index; for Q, 0 is Si'.
	 */
	private int messaggio(String tipo, String testo) {
		return new Messaggio().lanciaMessaggio(framePrincipale, new String[] { tipo, testo });
	}
}
