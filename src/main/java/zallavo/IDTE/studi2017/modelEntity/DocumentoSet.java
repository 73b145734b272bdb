package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.File;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * The file name is kept in nomefile and resolved under the archive folder with a .txt suffix.
 */
public abstract class DocumentoSet implements GericoConstants {

	protected String nomefile = null;
	protected ServizioPosizioneSet filedocumento = null;
	protected Vector documento = null;

	/**
	 * Apre il documento relativo alla chiave in input e restituisce una
	 * hashtable con i dati letti dal file.
	 * 
	 * @param chiave
	 * @return Hashtable
	 */
	public abstract Hashtable apriDocumento(ChiaveStudio chiave);

	/**
	 * Controlla l'esistenza nella cartella archivi del file .txt con il nome
	 * corrente
	 * 
	 * @return boolean
	 */
	private boolean controlloEsistenzaFile() {
		// The name is checked as nomefile plus ".txt" inside the archive folder, so it must be set
		// before this call.
		File file = new File(SystemPath.GERICO_ARCHIVI + nomefile + ".txt");
		if (file.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Fornisce i dati presenti nel file.txt cercando attraverso la posizione data
	 * dal ServizioPosizioneSet.
	 * 
	 * @return String[]
	 */
	protected abstract String[] leggi();

	/**
	 * Fornisce i dati presenti nel file.txt che corrispondono alla chiave data in
	 * input.
	 * 
	 * @param key
	 * @return String
	 */
	protected abstract String leggi(String key);

	/**
	 * Salva il documento nel file.txt, passa le informazioni al metodo scrivi che
	 * provvede a scrivere fisicamente il documento su File.
	 * 
	 * @param dati
	 * @param dominiFile
	 * @return boolean
	 */
	public abstract boolean salvaDocumento(Hashtable dati, String[] dominiFile);

	/**
	 * Scrive fisicamente il documento sul file.txt.
	 * 
	 * @return boolean
	 */
	protected abstract boolean scrivi();

	/**
	 * Metodo che permette di impostare la chiave al documento che si sta trattando.
	 * 
	 * @param chiave
	 */
	public abstract void setChiaveDocumento(ChiaveStudio chiave);

	/**
	 * Metodo che attraverso una hashtable con i campi e valori imposta il documento
	 * 
	 * @param dati
	 * @param dominiFile
	 * @exception Exception quando ho qualche problema
	 */
	protected abstract void setDocumento(Hashtable dati, String[] dominiFile) throws Exception;

	/**
	 * Imposta un nome casuale di al massimo 8 cifre per il file, non ancora
	 * presente nella cartella archivi
	 */
	protected void setNomeFile() {
		// Draws a random long and keeps up to its first 8 digits; e.g. 1234567890123 gives
		// "12345678".
		Random random = new Random();
		long l = random.nextLong();
		// Math.abs of Long.MIN_VALUE stays negative, so the name can then start with "-".
		String nome = String.valueOf(Math.abs(l));

		if (nome.length() > 8) {
			nomefile = nome.substring(0, 8);
		} else {
			nomefile = nome;
		}
		// On a clash with an existing file it draws again by recursion; there is no limit on
		// attempts.
		if (controlloEsistenzaFile()) {
			setNomeFile();
		}
	}

}
