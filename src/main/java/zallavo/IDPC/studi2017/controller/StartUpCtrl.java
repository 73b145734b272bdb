/*
 * Finds the installation directory at startup and passes it to SystemPath. A saved path is read
 * from a properties file under the user's home. If the key is missing or empty, or the path it
 * names does not exist, a SceltaFile chooser opens on an OS-specific default folder and the choice
 * is written back to the file. Closing the chooser without a choice ends the program.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelSession.SceltaFile;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class StartUpCtrl {

	private final String DEFAULT_DIR_MACOSX_LINUX = System.getProperty("user.home") + File.separator + "Gerico2017"
			+ File.separator;
	private final String DEFAULT_DIR_WINDOWS = "C:\\Gerico2017";
	private final String PATH_FILE_CONFIGURAZIONE_JWS = System.getProperty("user.home") + File.separator
			+ ".studidisettore" + File.separator + "Gerico2017" + File.separator + "configjws";
	private final String KEY_DIR_INSTALLAZIONE = "dir_installazione";

	private boolean isChiavePresente(String chiaveDaCercare) {
		// A key counts as present only when its value is non-empty; a missing file, a missing key
		// or a printed read error all yield an empty string.
		return (letturaChiaveDaFileConfiGerico(chiaveDaCercare).length() == 0 ? false : true);
	}

	private String letturaChiaveDaFileConfiGerico(String chiaveDaCercare) {
		File f;
		String chiaveLetta = "";

		f = new File(PATH_FILE_CONFIGURAZIONE_JWS);
		if (f.exists()) {
			Properties prop = new Properties();
			try {
				prop.load(new FileInputStream(f));
				chiaveLetta = prop.getProperty(chiaveDaCercare);
				if (chiaveLetta == null)
					chiaveLetta = "";
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return (chiaveLetta);
	}

	private String scegliPercorso() {
		String os = System.getProperty("os.name");
		String defaultPath = DEFAULT_DIR_MACOSX_LINUX;
		String installationPath;
		// Any os.name starting with Win uses the fixed drive path; every other system uses a
		// folder in the user's home.
		if (os.startsWith("Win")) {
			defaultPath = DEFAULT_DIR_WINDOWS;
		}

		SceltaFile sf = new SceltaFile(defaultPath);

		installationPath = sf.getFileSelezionato();
		// finestra chiusa senza scelta: come Annulla
		if (installationPath == null)
			System.exit(0);

		return (installationPath);
	}

	public void controlliDiStartUpIndividuazionePath() {
		String installationPath = "";

		if (isChiavePresente(KEY_DIR_INSTALLAZIONE)) {
			installationPath = letturaChiaveDaFileConfiGerico(KEY_DIR_INSTALLAZIONE);
			File installationPathFile = new File(installationPath);
			if (!installationPathFile.exists())
				installationPath = impostaInstallationPath();
		} else
			installationPath = impostaInstallationPath();

		// SystemPath is constructed only for its side effects; the instance is not kept.
		new SystemPath(installationPath);
	}

	private String impostaInstallationPath() {
		String installationPath;
		installationPath = scegliPercorso(); // apro la finestra per la scelta
												// della dir base per Gerico

		// scrivo nel file di configurazione
		try {
			// A failed write is only printed, so the chosen path is still used for this run.
			setChiaveInFileConfigurazioneGerico(PATH_FILE_CONFIGURAZIONE_JWS, installationPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return installationPath;
	}

	// scrive la chiave della dir di installazione nel file di configurazione
	private void setChiaveInFileConfigurazioneGerico(String pathConfigurazioneFileJWS, String installationPath)
			throws Exception {
		Properties prop = new Properties();
		OutputStream outputStream = null;
		File f;

		// verifico se il file di configurazione c'e'
		f = new File(pathConfigurazioneFileJWS);
		// Existing properties are loaded first so other keys in the file survive the rewrite.
		if (f.exists())
			prop.load(new FileInputStream(new File(pathConfigurazioneFileJWS)));
		prop.setProperty(KEY_DIR_INSTALLAZIONE, installationPath);
		// Parent folders are created so the first write succeeds when the configuration folder
		// does not yet exist.
		f.getParentFile().mkdirs();

		outputStream = new FileOutputStream(f);
		// salvo le proprieta' nel file di configurazione
		prop.store(outputStream, null);

		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

}
