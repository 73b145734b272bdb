package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InizializzaFileDalJar {

	/**
	 * The name is used as given, relative to the working directory unless it is absolute.
	 */
	private boolean verificaPresenzaFileSuHd(String nomeFile) {
		File myFile = new File(nomeFile);
		boolean esisteIlFile = myFile.exists();
		return esisteIlFile;
	}

	/**
	 * Metodo usato per copiare un file contenuto nel jar nella cartella di
	 * sistema su disco, sovrascrivendo l'eventuale file gia' presente.
	 * 
	 * @param pathNelJar path nel file .jar del file da copiare
	 * @param nomeFile   il nome del file
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void copiaDaJarADisco(String pathNelJar, String nomeFile) throws FileNotFoundException, IOException {
		// risorse
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		// apro la risorsa nel jar
		InputStream finput = lettoreRisorse.creaInputStreamDaJar(pathNelJar + nomeFile);
		// apro un outputstream collegato al nuovo file su disco e ci scrivo
		// i dati ottenuti dall'input stream
		File outputFile = new File(SystemPath.GERICO_SISTEMA + nomeFile);
		// The destination is always in the system folder, replacing any file with that name.
		OutputStream foutput = new BufferedOutputStream(new FileOutputStream(outputFile));
		// A 500000-byte buffer; a read returning 0 would also end the copy.
		byte[] buffer = new byte[512000];
		int bytes_letti = 0;
		// trasferimento dei dati tra uno stream e l'altro
		while ((bytes_letti = finput.read(buffer)) > 0) {
			foutput.write(buffer, 0, bytes_letti);
		}
		// An exception during the copy leaves both streams open.
		finput.close();
		foutput.close();
	}

	/**
	 * Il metodo controlla se il file c'e' ed in caso non trovi il file,
	 * lo fa creare.
	 * @param listaNomiFileDaCreare array contenente i file da generare
	 */
	public void verificaECrea(String[] listaNomiFileDaCreare) {
		// Names are checked as given, and creating a missing file is left to SistemaSet.
		String nomefile = "";
		SistemaSet sistemaSet = new SistemaSet();
		for (int i = 0; i < listaNomiFileDaCreare.length; i++) {
			nomefile = listaNomiFileDaCreare[i];
			if (!this.verificaPresenzaFileSuHd(nomefile)) {
				sistemaSet.creaFileObbligatorio(nomefile);
			}
		}
	}

	/**
	 * Crea la struttura delle cartelle per le directory elencate all'interno
	 * dell'array passato come parametro.
	 * 
	 * @param dirCreande = array, path delle cartelle da creare
	 */
	public void creaStrutturaCartelle(String[] dirCreande) {
		// Each path is passed to SistemaSet.controlloDirectory in array order.
		SistemaSet sistemaSet = new SistemaSet();
		for (String dirPath : dirCreande) {
			sistemaSet.controlloDirectory(new File(dirPath));
		}
	}

	/**
	 * Copia dal jar alla cartella di sistema i file indicati.
	 * 
	 * @param listaNomiFile nomi dei file da copiare
	 * @param path          path nel jar in cui cercare la risorsa
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public void allineaRisorseDaJar(String[] listaNomiFile, String path) throws FileNotFoundException, IOException {
		// Every listed file is copied even if already on disk; the first failure stops the loop
		// and leaves later files uncopied.
		String nomefile = "";
		for (int i = 0; i < listaNomiFile.length; i++) {
			nomefile = listaNomiFile[i];
			this.copiaDaJarADisco(path, nomefile);
		}
	}

}
