package zallavo.IDTE.studi2017.motore.modelEntity;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.ProvinciaCodiceSiglaResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import v8e1moto.Matrice;

/**
 * Static cache shared by all callers: one loaded territory file, one model name and one
 * deserialized Matrice per JVM. Nothing here is synchronized, so concurrent loads can interleave.
 */
public class CalcoloSet implements GericoConstants {

	// Colonne contenute nel file dei territori
	private static Vector fieldPrimaColonnaTerr = null;
	private static Vector fieldSecondaColonnaTerr = null;
	private static Vector fieldTerzaColonnaTerr = null;
	private static Vector fieldQuartaColonnaTerr = null;
	private static Vector fieldQuintaColonnaTerr = null;
	private static Vector fieldSestaColonnaTerr = null;

	private static String fieldNomeFile = new String();

	// Attributi statici
	private static Matrice fieldMatrice = null;
	private static String fileCaricato = null;
	private static String fileTerrCaricato = null;

	/**
	 * Clears all six columns first, then fills them line by line. On IOException the columns keep
	 * whatever was read before the failure and false is returned. Lines with fewer than three
	 * tokens throw NoSuchElementException, which is not caught.
	 */
	private static boolean caricaTerr(String nomeFile, String separator) {
		// Inizializzazione piu' fallimento: campi inizializzati, ma contenuto
		// non valido

		CalcoloSet.setFileCaricato(null);
		fieldPrimaColonnaTerr = new Vector();
		fieldSecondaColonnaTerr = new Vector();
		fieldTerzaColonnaTerr = new Vector();
		fieldQuartaColonnaTerr = new Vector();
		fieldQuintaColonnaTerr = new Vector();
		fieldSestaColonnaTerr = new Vector();

		try {
			String nomeRisorsa = nomeFile;

			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader bin = lettoreRisorse.leggiFileDaJar(nomeRisorsa);

			String riga = bin.readLine();
			StringTokenizer strTok;

			// Carica i campi con le colonne del file.
			while (riga != null) {
				// StringTokenizer treats every character of separator as a delimiter and skips
				// empty fields. An empty column therefore shifts the later values left instead of
				// leaving a gap.
				strTok = new StringTokenizer(riga, separator);

				// Prima colonna
				fieldPrimaColonnaTerr.addElement(strTok.nextToken().trim());

				// Seconda colonna
				fieldSecondaColonnaTerr.addElement(strTok.nextToken().trim());

				// Terza colonna
				fieldTerzaColonnaTerr.addElement(strTok.nextToken().trim());

				// Quarta colonna
				if (strTok.hasMoreTokens())
					fieldQuartaColonnaTerr.addElement(strTok.nextToken().trim());

				// Quinta colonna
				if (strTok.hasMoreTokens())
					fieldQuintaColonnaTerr.addElement(strTok.nextToken().trim());

				// Sesta colonna
				if (strTok.hasMoreTokens())
					fieldSestaColonnaTerr.addElement(strTok.nextToken().trim());

				// Legge il record successivo
				riga = bin.readLine();
			}

			// Se tutto ok imposta il file caricato e restituisce vero, altrimenti restituisce false.
			CalcoloSet.setFileCaricato(nomeFile);
			// The loaded name is stored only after the whole file was read, so a failed read never
			// marks this file as cached.
			bin.close();

		} catch (IOException e) {
			return false;
		}

		return true;
	}

	public static String getFileCaricato() {
		// Downcasing dalla stringa ottenuta.
		if (fileCaricato != null)
			return fileCaricato.toLowerCase();
		else
			return fileCaricato;

	}

	public static String getFileTerrCaricato() {
		// Downcasing dalla stringa ottenuta.
		if (fileTerrCaricato != null)
			return fileTerrCaricato.toLowerCase();
		else
			return fileTerrCaricato;

	}

	public static Matrice getMatrice() {
		return fieldMatrice;
	}

	public static String getNomeFile() {
		// Downcasing dalla stringa ottenuta.
		if (fieldNomeFile != null)
			return fieldNomeFile.toLowerCase();
		else
			return fieldNomeFile;

	}

	// Ritorna il vector contenente la prima colonna;
	// In caso di errore ritorna null.
	public static Vector getPrimaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldPrimaColonnaTerr;
		else
			return null;
	}

	// Ritorna il vector contenente la quarta colonna;
	// In caso di errore ritorna null.
	public static Vector getQuartaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldQuartaColonnaTerr;
		else
			return null;
	}

	// Ritorna il vector contenente la quinta colonna;
	// In caso di errore ritorna null.
	public static Vector getQuintaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldQuintaColonnaTerr;
		else
			return null;
	}

	// Ritorna il vector contenente la seconda colonna;
	// In caso di errore ritorna null.
	public static Vector getSecondaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldSecondaColonnaTerr;
		else
			return null;
	}

	// Ritorna il vector contenente la sesta colonna;
	// In caso di errore ritorna null.
	public static Vector getSestaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldSestaColonnaTerr;
		else
			return null;
	}

	// Ritorna il vector contenente la terza colonna;
	// In caso di errore ritorna null.
	public static Vector getTerzaColonnaTerr(String nomeFile, String separator) {
		// Se il file da caricare e' uguale all'attuale, oppure e' stato
		// caricato correttamente ritorna il vettore richiesto, altrimenti
		// ritorna null
		if ((getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return fieldTerzaColonnaTerr;
		else
			return null;
	}

	/**
	 * Restituisce il contenuto del file in un vector di linee o null se errore.
	 * 
	 * @param nomeFile File
	 * @return lista di linee
	 */
	public static Vector<String> leggi(String nomeFile) {
		// Returns null on IOException, so callers must check for null before use.
		Vector vett = new Vector();

		try {

			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader bin = lettoreRisorse.leggiFileDaJar(nomeFile);

			String riga = bin.readLine();

			while (riga != null) {
				vett.addElement(riga);
				riga = bin.readLine();
			}

			// Always true here, because the loop only ends when riga is null.
			if (riga == null)
				bin.close();

		} catch (IOException e) {
			vett = null;
		}

		return vett;
	}

	/**
	 * Legge l'oggetto del modello.
	 * 
	 * @throws IOException - Non riesce a caricare il modello completo
	 * @throws ClassNotFoundException - Non riesce a caricare il modello perchè c'è una classe nuova o sconosciuta
	 */
	public static void leggiMatrici() throws IOException, ClassNotFoundException {
		try {

			// getNomeFile returns the name lowercased, so the model resource must be stored under
			// a lowercase name.
			String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/" + CalcoloSet.getNomeFile();

			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			InputStream is = lettoreRisorse.creaInputStreamDaJar(nomeRisorsa);
			ObjectInputStream oin = new ObjectInputStream(is);

			CalcoloSet.setMatrice((Matrice) (oin.readObject()));
			oin.close();

		} catch (IOException e) {
			// Fresh exceptions are thrown without a message or cause, so the original failure
			// detail does not reach the caller.
			throw new IOException();
		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException();
		}
	}

	/**
	 * Scrive un vettore in un file e restituisce Vero se l'operazione e' andata bene. Se 'append' e' 'vero' il file e' aperto in modalita' append e non e' sostituito.
	 * 
	 * @param righe Contenuto da scrivere
	 * @param nomeFile Nome del file
	 * @param append Se vero aggiunge in coda al file invece di sostituirlo
	 * @return Esito dell'operazione
	 */
	public static boolean scrivi(Vector righe, String nomeFile, boolean append) {

		try {
			// With append false an existing file is truncated. The first element is written
			// without a preceding newline and no newline follows the last one, so "a","b" becomes
			// "a\nb".
			FileWriter outf = new FileWriter(nomeFile, append);
			BufferedWriter out = new BufferedWriter(outf);
			// An empty vector throws ArrayIndexOutOfBoundsException here; it is not an
			// IOException, so it propagates instead of returning false. Non-String elements throw
			// ClassCastException.
			out.write((String) righe.elementAt(0));
			for (int i = 1; i < righe.size(); i++) {
				out.newLine();
				out.write((String) righe.elementAt(i));
			}
			// Closing the BufferedWriter also closes outf, so the second close has no further
			// effect.
			out.close();
			outf.close();
		} catch (IOException ioe) {
			return false;
		}
		return true;
	}

	/*
	 * Scrive un vettore in un file con la data (utiliz. classe MetodiUtili) e restituisce Vero se l'operazione e' andata bene. Se 'append' e' 'vero' il file e' aperto in modalita' append e non e' sostituito.
	 */
	public static boolean scriviTrace(Vector righe, String nomeFile, boolean append) {

		try {
			FileWriter outf = new FileWriter(nomeFile, append);
			BufferedWriter out = new BufferedWriter(outf);
			// One timestamp is taken for the whole block, so every line of a call carries the same
			// time.
			Date d = new java.util.Date();
			String rigaOra = MetodiUtili.dataAStringa(d);
			// The first line is unnumbered and later lines carry their index: with righe =
			// {"x","y"} the output is <date>[x] and then <date>[(1) y].
			rigaOra = rigaOra.concat("[" + righe.elementAt(0) + "]");
			out.write(rigaOra + LINE_SEPARATOR);

			for (int i = 1; i < righe.size(); i++) {
				// newLine adds the platform separator after the LINE_SEPARATOR already written, so
				// consecutive entries are separated by two line breaks.
				out.newLine();
				rigaOra = MetodiUtili.dataAStringa(d);
				rigaOra = rigaOra.concat("[(" + i + ") " + righe.elementAt(i) + "]");
				out.write(rigaOra + LINE_SEPARATOR);
			}
			// A trailing separator closes the block, so appended blocks stay apart.
			out.write(LINE_SEPARATOR);
			out.close();
			outf.close();
		} catch (IOException ioe) {
			return false;
		}
		return true;
	}

	// Imposta l'attributo file caricato.
	public static void setFileCaricato(String file) {
		// Downcasing nella stringa ottenuta file (se è valorizzato)
		if (file != null)
			fileCaricato = file.toLowerCase();
		else
			fileCaricato = file;

	}

	// Imposta l'attributo file territoriale caricato.
	public static void setFileTerrCaricato(String fileTerr) {
		// Downcasing nella stringa ottenuta file (se è valorizzato)
		if (fileTerr != null)
			fileTerrCaricato = fileTerr.toLowerCase();
		else
			fileTerrCaricato = fileTerr;
	}

	public static void setMatrice(Matrice matrice) {
		fieldMatrice = matrice;
	}

	// Memorizza il nome del file.
	public static void setNomeFile(String nomeFile) {
		// Downcasing nella stringa ottenuta nomeFile (se è valorizzato)
		if (nomeFile != null)
			fieldNomeFile = nomeFile.toLowerCase();
		else
			fieldNomeFile = nomeFile;

	}

	public static void caricaHtTerritorialitaComunale(String nomeFile, Hashtable htTerritorialitaComunale,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException {

		// Caricamento della territorialita' comunale
		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale(nomeFile,
				corrispondenzaRisorseStudio);

		// Caricamento in hashtable delle territorialita' comunali:
		// chiave: <nome file territorialita><codiceComune>
		// valore: <cluster territoriale>
		Map<String, Double> mappaCodCatCluster = caricatoreTerritorialitaComunale.getMappa();
		Iterator<String> keys = mappaCodCatCluster.keySet().iterator();
		while (keys.hasNext()) {
			// Recupera la chiave (codice catastale del comune) e il valore
			// (cluster territoriale)
			String codiceCatastale = keys.next();
			Double cluster = mappaCodCatCluster.get(codiceCatastale);
			// intValue truncates toward zero, so a cluster of 2.7 is stored as 2.
			Integer iCluster = new Integer(cluster.intValue());

			// Memorizza la territorialita' comunale
			StringBuffer sbKey = new StringBuffer();
			// Name and code are joined with no delimiter, for example "t.txt" plus "A001" gives
			// "t.txtA001". Callers must build lookup keys the same way. An existing key is
			// overwritten.
			sbKey.append(nomeFile);
			sbKey.append(codiceCatastale);
			htTerritorialitaComunale.put(sbKey.toString(), iCluster);
		}
	}

	public static void caricaHtTerritorialitaProvinciale(String nomeFile, Hashtable htTerritorialitaProvinciale,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException {

		// Caricamento della territorialita' provinciale
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(
				nomeFile, corrispondenzaRisorseStudio);

		// Caricamento in hashtable delle territorialita' provinciali:
		// chiave: <nome file territorialita><siglaProvincia>
		// valore: <cluster territoriale>
		Map<String, Double> mappaProvinciaCluster = caricatoreTerritorialitaProvinciale.getMappa();

		// Carica la mappatura tra codici delle provincie e le sigle
		// automobilistiche;
		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
		Map<String, ProvinciaCodiceSiglaResult.Provincia> mappaCodiceProvincia = caricatoreProvinciaCodiceSigla.getMappaCodiceProvincia();

		// Attraversa la mappa della territorialita' provinciale
		Iterator<String> keys = mappaProvinciaCluster.keySet().iterator();
		while (keys.hasNext()) {
			// Recupera il codice della provincia, la sigla (usata come chiave
			// nella mappa hashtable) e il relativo valore (ossia il cluster
			// territoriale) prelevato dalla mappa
			String codiceProvincia = keys.next();
			// Every province code in the territory file must appear in the code-to-abbreviation
			// mapping. A missing code gives null here, and the next line then throws
			// NullPointerException.
			ProvinciaCodiceSiglaResult.Provincia provincia = mappaCodiceProvincia.get(codiceProvincia);
			String siglaProvincia = provincia.getSiglaProvincia();
			Double cluster = mappaProvinciaCluster.get(codiceProvincia);
			Integer iCluster = new Integer(cluster.intValue());

			// Memorizza il cluster territoriale nella hashtable con la chiave
			// <nome file territorialita><siglaProvincia>
			StringBuffer sbKey = new StringBuffer();
			sbKey.append(nomeFile);
			sbKey.append(siglaProvincia);
			// Keyed by the province abbreviation, not by the code that was read from the file.
			htTerritorialitaProvinciale.put(sbKey.toString(), iCluster);
		}
	}

	public static void caricaHtTerritorialitaRegionale(String nomeFile, Hashtable htTerritorialitaRegionale,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException {

		// Caricamento della territorialita' regionale
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(nomeFile,
				corrispondenzaRisorseStudio);

		// Caricamento in hashtable delle territorialita' regionali:
		// chiave: <nome file territorialita><codiceRegione>
		// valore: <cluster territoriale>
		Map<String, Double> mappaCodiceRegioneCluster = caricatoreTerritorialitaRegionale.getMappa();

		// Attraversa la mappa della territorialita' regionale
		Iterator<String> keys = mappaCodiceRegioneCluster.keySet().iterator();
		while (keys.hasNext()) {

			// Recupera il codice della regione e il relativo cluster territoriale
			String codiceRegione = keys.next();
			Double cluster = mappaCodiceRegioneCluster.get(codiceRegione);
			Integer iCluster = new Integer(cluster.intValue());

			// Memorizza il cluster territoriale nella hashtable con la chiave
			// <nome file territorialita><codiceRegione>
			StringBuffer sbKey = new StringBuffer();
			sbKey.append(nomeFile);
			sbKey.append(codiceRegione);
			htTerritorialitaRegionale.put(sbKey.toString(), iCluster);
		}
	}

	/**
	 * Returns the first line that starts with the prefix, or null if none does. The match is by
	 * prefix only, so "A*1" also matches a line starting "A*10".
	 */
	public static String leggiRigaFile(String filepath, String rigaIniziaCon) throws IOException {
		String riga = null;
		// Unlike leggi, the path is resolved under the fixed data directory.
		String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/" + filepath;

		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		BufferedReader bufferedReader = lettoreRisorse.leggiFileDaJar(nomeRisorsa);

		String linea = bufferedReader.readLine();
		while (linea != null) {

			if (linea.startsWith(rigaIniziaCon)) {
				riga = linea;
				break;
			}
			linea = bufferedReader.readLine();
		}
		bufferedReader.close();

		return riga;
	}

}
