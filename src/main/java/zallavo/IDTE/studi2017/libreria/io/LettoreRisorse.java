package zallavo.IDTE.studi2017.libreria.io;

import zallavo.IDTE.studi2017.libreria.risorse.ResourcesLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Carica le risorse da JAR o da disco, condividendo l' API per il chiamante
 * 
 */

public class LettoreRisorse {

	private static BufferedReader br = null;

	/*
	 * @param nomeRisorsa percorso del file su disco
	 * 
	 * @return oggetto BufferedReader
	 */
	public BufferedReader leggiFileDaFileSystem(String nomeRisorsa) throws FileNotFoundException {
		// The reader is not closed here; the caller owns it and must close it.
		BufferedReader br = null;
		br = new BufferedReader(new FileReader(new File(nomeRisorsa)));
		return br;
	}

	/*
	 * @return oggetto BufferedReader
	 * 
	 * @param nomeRisorsa in formato completo es.
	 * /zallavo/IDTE/studi2017/risorse/a.txt
	 */
	public BufferedReader leggiFileDaJar(String nomeRisorsa) throws IOException {
		BufferedReader br = null;
		br = new BufferedReader(creaInputStreamReaderDaJar(nomeRisorsa));
		return br;
	}

	/**
	 * The stream is always decoded as UTF-8, whatever the platform default charset is.
	 */
	public InputStreamReader creaInputStreamReaderDaJar(String nomeRisorsa) throws IOException {
		InputStreamReader isr = new InputStreamReader(creaInputStreamDaJar(nomeRisorsa), "UTF-8");
		return isr;
	}

	public InputStream creaInputStreamDaJar(String nomeRisorsa) throws IOException {
		ResourcesLoader resourcesLoader = new ResourcesLoader();
		InputStream is = null;
		is = resourcesLoader.getFileRisorsa(nomeRisorsa);
		return is;
	}

	public URL leggiUrlDaJar(String nomeRisorsa) {
		URL url = null;
		ResourcesLoader resourcesLoader = new ResourcesLoader();
		url = resourcesLoader.getURL(nomeRisorsa);
		return url;
	}

	/**
	 * Throws NullPointerException when the resource is not found, because leggiUrlDaJar then
	 * returns null.
	 */
	public String leggiStringaUrlDaJar(String nomeRisorsa) {
		URL url = leggiUrlDaJar(nomeRisorsa);
		return url.toString();
	}

	// /////////////////////////////// metodi di controllo esistenza file

	/*
	 * @return true se il file esiste nel jar
	 */
	public boolean fileEsistenteNelJar(String nomeRisorsa) {
		// The system class loader takes names without a leading slash, unlike the "/zallavo/..."
		// form used by leggiFileDaJar, so the same string may give different answers.
		URL imgURL = ClassLoader.getSystemClassLoader().getResource(nomeRisorsa);
		if (imgURL != null) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * @return true se il file esiste su disco
	 */
	public boolean fileEsistenteSuDisco(String nomeRisorsa) {
		// Relative paths resolve against the process working directory.
		return new File(nomeRisorsa).exists();
	}
}
