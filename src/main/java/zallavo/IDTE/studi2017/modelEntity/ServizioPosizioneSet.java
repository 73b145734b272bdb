package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Legge e scrive i file dei documenti (archivio e recovery): una coppia
 * <code>codice=valore</code> per riga, file <code>nome.txt</code>.
 * <p>
 * La prima riga <code>#GERICO2017 tipo</code> indica il formato dell'anno; un file senza di essa
 * (o di un altro anno) e' nel formato dell'anno precedente. La seconda riga, se impostata, e' la
 * riga guida del documento preceduta da <code>#</code>. Nei valori <code>\</code>, a capo e ritorno
 * carrello sono scritti <code>\\</code>, <code>\n</code>, <code>\r</code>.
 * <p>
 * Un file assente su disco e' cercato tra le risorse (es. la tabella dei beans).
 */
public class ServizioPosizioneSet implements GericoConstants {

	/**
	 * The header is matched by prefix, followed by a space and the document type.
	 */
	private static final String FORMATO = "#GERICO" + ANNO_MAX;
	private static final String ESTENSIONE = ".txt";

	/** Impostato dal chiamante prima di leggi: lo studio e' tra quelli modificati. */
	public boolean isModificato = false;

	/** Impostato da leggi: il file letto e' nel formato dell'anno precedente. */
	public boolean isFormatoAnnoPrecedente = false;

	private String tipo = "Posizione";
	private String rigaFileGuida = null;

	public ServizioPosizioneSet() {
	}

	public ServizioPosizioneSet(String tipo) {
		this.tipo = tipo;
	}

	public void setRigaFileGuida(RigaFileGuida riga) {
		rigaFileGuida = riga.getRigaFormattata();
	}

	public void setRigaFileGuida(String riga) {
		rigaFileGuida = riga;
	}

	/**
	 * Legge il file <code>path.txt</code> (o la risorsa <code>path</code>).
	 * @return i valori del documento per codice campo
	 */
	public Hashtable leggi(String path) throws IOException {
		Hashtable dati = new Hashtable();
		BufferedReader br = apri(path);
		try {
			String riga = br.readLine();
			// Only the first line decides the format, and an empty file counts as previous-year
			// format.
			isFormatoAnnoPrecedente = riga == null || !riga.startsWith(FORMATO);
			for (; riga != null; riga = br.readLine()) {
				int uguale = riga.indexOf('=');
				// '#' lines (header and guide line) are skipped, as are lines with no '=' or an
				// empty key. The split is at the first '=', so values may contain '='. A repeated
				// key keeps its last value.
				if (riga.startsWith("#") || uguale <= 0)
					continue;
				dati.put(riga.substring(0, uguale), decodifica(riga.substring(uguale + 1)));
			}
		} finally {
			br.close();
		}
		return dati;
	}

	/**
	 * @return i soli valori delle chiavi richieste presenti nel file
	 */
	public Map<String, String> getValori(String path, String... chiavi) throws IOException {
		Hashtable dati = leggi(path);
		// Missing keys are left out rather than mapped to null.
		Map<String, String> valori = new Hashtable<String, String>();
		for (String chiave : chiavi)
			if (dati.get(chiave) != null)
				valori.put(chiave, (String) dati.get(chiave));
		return valori;
	}

	/**
	 * Scrive il documento in <code>path.txt</code>, sostituendo il file precedente.
	 * @param aggiorna true per un file riscritto spesso (recovery): si scrive prima su
	 *            <code>path.bak</code> e poi lo si rinomina, cosi' un'interruzione lascia leggibile
	 *            il file precedente.
	 */
	public void scrivi(String path, Hashtable dati, boolean aggiorna) throws IOException {
		File file = new File(path + ESTENSIONE);
		File destinazione = aggiorna ? new File(path + ".bak") : file;
		// Files are written in UTF-8, matching how apri reads a file from disk.
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(destinazione), "UTF-8"));
		try {
			bw.write(FORMATO + " " + tipo);
			bw.newLine();
			if (rigaFileGuida != null) {
				bw.write("#" + rigaFileGuida);
				bw.newLine();
			}
			// Lines follow Hashtable enumeration order, not insertion order. Keys are written as
			// they are, so they must not contain '=' or line breaks.
			Enumeration chiavi = dati.keys();
			while (chiavi.hasMoreElements()) {
				Object chiave = chiavi.nextElement();
				Object valore = dati.get(chiave);
				// A null value is written as an empty string.
				bw.write(chiave + "=" + codifica(valore == null ? "" : valore.toString()));
				bw.newLine();
			}
		} finally {
			bw.close();
		}
		if (aggiorna) {
			// The old file is deleted first because File.renameTo may not overwrite. Until the
			// rename, only path.bak exists.
			file.delete();
			if (!destinazione.renameTo(file))
				throw new IOException("Impossibile scrivere " + file);
		}
	}

	private BufferedReader apri(String path) throws IOException {
		File file = new File(path + ESTENSIONE);
		// A file on disk wins over resources. The resource is tried as "path.txt", then as "path".
		if (file.exists())
			return new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		LettoreRisorse lettore = new LettoreRisorse();
		for (String risorsa : new String[] { path + ESTENSIONE, path })
			if (lettore.leggiUrlDaJar(risorsa) != null)
				return lettore.leggiFileDaJar(risorsa);
		throw new FileNotFoundException(file.getPath());
	}

	private static String codifica(String s) {
		// Backslashes are doubled first; otherwise the backslash added for a line break would be
		// doubled too. A newline becomes the two characters '\' and 'n'.
		return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
	}

	private static String decodifica(String s) {
		// A value without a backslash needs no decoding.
		if (s.indexOf('\\') < 0)
			return s;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A trailing lone backslash is kept. Any other escaped character stands for itself, so
			// "\\" gives "\" and "\t" gives "t".
			if (c == '\\' && i + 1 < s.length()) {
				c = s.charAt(++i);
				c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
