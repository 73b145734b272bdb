package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Blocchi per operazione tra le postazioni che condividono gli archivi.
 * macchine.txt: una riga "postazione*operazione*" (piu' la chiave della posizione, se data) per ogni
 * postazione al lavoro; winfornitura.txt: una riga "postazione*cartella" per ogni pannello archivi
 * esterni aperto. Operazioni: 1 posizioni, 3 acquisizione archivi esterni, 4 trasferimento.
 * L'acquisizione e il trasferimento non si fanno mentre un'altra postazione lavora; nessuna
 * operazione parte mentre un'altra postazione acquisisce o trasferisce.
 */
public class MacchinaSet {

	/**
	 * Only operations 3 and 4 are exclusive; any number of stations may run operation 1 together.
	 */
	private static final int OPERAZIONE_ACQUISIZIONE = 3;
	private static final int OPERAZIONE_TRASFERIMENTO = 4;

	private final String nomeMacchina;
	/** Il tipo ("E") seguito dal testo, per Messaggio. */
	private Vector messaggiErrore = new Vector();

	public MacchinaSet() {
		String nome;
		try {
			// The host name is the only key for this station's lines. Stations with the same name,
			// or all those that fall back to "LocalHost", count as one station.
			nome = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException uhe) {
			nome = "LocalHost";
		}
		nomeMacchina = nome;
	}

	/**
	 * @return true se questa postazione puo' iniziare l'operazione
	 */
	public boolean operazioneFileMacchine(int operazione, ChiaveStudio chiave) {
		// Only this method and apriWinFornitura clear the messages. Errors from riscrivi
		// accumulate until one of them runs.
		messaggiErrore.removeAllElements();
		Vector righe;
		try {
			righe = leggi(SystemPath.FILE_MACCHINE);
		} catch (IOException ioe) {
			errore("Impossibile accedere al file " + SystemPath.FILE_MACCHINE);
			return false;
		}
		for (int i = 0; i < righe.size(); i++) {
			String[] campi = ((String) righe.elementAt(i)).split("\\*");
			// This station's lines and lines without an operation field are skipped. split always
			// yields at least one element, so campi[0] exists.
			if (campi[0].equals(nomeMacchina) || campi.length < 2)
				continue;
			int altra = Integer.parseInt(campi[1].trim());
			// There is a conflict when either this or the other station's operation is exclusive;
			// the first conflicting line decides the message.
			if (esclusiva(operazione) || esclusiva(altra)) {
				errore("Operazione non consentita: la postazione " + campi[0] + " sta eseguendo "
						+ descrizione(altra) + ". Riprovare al termine.");
				return false;
			}
		}
		return true;
	}

	/**
	 * Registra l'operazione in corso su questa postazione (al posto di una precedente).
	 */
	public void registraUtente(int operazione, ChiaveStudio chiave) {
		// riscrivi with no cartella drops every earlier line of this station, so each station
		// keeps at most one line.
		String riga = nomeMacchina + "*" + operazione + "*";
		if (chiave != null)
			riga += chiave.getCodiceFiscale() + "*" + chiave.getCodiceAttivita() + "*" + chiave.getCodiceStudio()
					+ "*" + chiave.getProgressivo() + "*" + chiave.getAnno() + "*";
		riscrivi(SystemPath.FILE_MACCHINE, SystemPath.FILE_MACCHINE_BAK, null, riga);
	}

	/**
	 * Libera le operazioni di questa postazione.
	 */
	public void chiudiOperazione() {
		// Drops this station's lines and writes none.
		riscrivi(SystemPath.FILE_MACCHINE, SystemPath.FILE_MACCHINE_BAK, null, null);
	}

	/**
	 * Toglie i pannelli archivi esterni rimasti aperti da questa postazione (per esempio dopo una caduta).
	 */
	public void controlloWinFornitura() {
		// Without a file there is nothing to remove, and no error is recorded.
		if (new File(SystemPath.FILE_WINFORNITURA).exists())
			riscrivi(SystemPath.FILE_WINFORNITURA, SystemPath.FILE_WINFORNITURA_BAK, null, null);
	}

	/**
	 * @return false se la cartella e' gia' visualizzata in un pannello archivi esterni (senza messaggi)
	 *         o se il file non e' accessibile (con messaggio)
	 */
	public boolean apriWinFornitura(String path) {
		messaggiErrore.removeAllElements();
		try {
			Vector righe = leggi(SystemPath.FILE_WINFORNITURA);
			for (int i = 0; i < righe.size(); i++) {
				String riga = (String) righe.elementAt(i);
				// Only the text after the first '*' is compared, exactly and case-sensitively. The
				// folder is refused even when this same station has it open.
				if (riga.substring(riga.indexOf('*') + 1).equals(path))
					return false;
			}
			// Append mode adds the new line without rewriting the others.
			BufferedWriter bw = new BufferedWriter(new FileWriter(SystemPath.FILE_WINFORNITURA, true));
			bw.write(nomeMacchina + "*" + path);
			bw.newLine();
			bw.close();
			return true;
		} catch (IOException ioe) {
			errore("Impossibile accedere al file " + SystemPath.FILE_WINFORNITURA);
			return false;
		}
	}

	public void chiudiWinFornitura(String path) {
		riscrivi(SystemPath.FILE_WINFORNITURA, SystemPath.FILE_WINFORNITURA_BAK, path, null);
	}

	public Vector getMessaggiErrore() {
		return messaggiErrore;
	}

	private static boolean esclusiva(int operazione) {
		return operazione == OPERAZIONE_ACQUISIZIONE || operazione == OPERAZIONE_TRASFERIMENTO;
	}

	private static String descrizione(int operazione) {
		if (operazione == OPERAZIONE_ACQUISIZIONE) return "l'acquisizione di archivi esterni";
		if (operazione == OPERAZIONE_TRASFERIMENTO) return "la predisposizione del file per il trasferimento";
		return "la gestione delle posizioni";
	}

	private void errore(String testo) {
		// Every message takes two elements: the type "E", then the text.
		messaggiErrore.addElement("E");
		messaggiErrore.addElement(testo);
	}

	/** Le righe non vuote del file; nessuna se il file non c'e'. */
	private static Vector leggi(String nomeFile) throws IOException {
		Vector righe = new Vector();
		// A missing file reads as no lines rather than an IOException. Blank lines are dropped.
		if (!new File(nomeFile).exists())
			return righe;
		BufferedReader br = new BufferedReader(new FileReader(nomeFile));
		try {
			for (String s = br.readLine(); s != null; s = br.readLine())
				if (s.trim().length() > 0)
					righe.addElement(s);
		} finally {
			br.close();
		}
		return righe;
	}

	/**
	 * Riscrive il file senza le righe di questa postazione (solo quelle per la cartella, se data)
	 * e con la riga nuova in fondo, se data; passa dal file .bak come UtentiSet.
	 */
	private void riscrivi(String nomeFile, String nomeBak, String cartella, String nuovaRiga) {
		try {
			Vector righe = leggi(nomeFile);
			File bak = new File(nomeBak);
			// The new content goes to nomeBak first and then replaces nomeFile. If the rename
			// fails, the content stays in nomeBak and an error is recorded.
			BufferedWriter bw = new BufferedWriter(new FileWriter(bak));
			for (int i = 0; i < righe.size(); i++) {
				String riga = (String) righe.elementAt(i);
				// The owner is the text before the first '*', or the whole line when there is
				// none. With cartella set, the rest of the line must also equal it.
				int fine = riga.indexOf('*');
				boolean mia = (fine < 0 ? riga : riga.substring(0, fine)).equals(nomeMacchina)
						&& (cartella == null || riga.substring(fine + 1).equals(cartella));
				if (!mia) {
					bw.write(riga);
					bw.newLine();
				}
			}
			if (nuovaRiga != null) {
				bw.write(nuovaRiga);
				bw.newLine();
			}
			bw.close();
			File txt = new File(nomeFile);
			// The old file is deleted first because File.renameTo may not overwrite an existing
			// target.
			txt.delete();
			if (!bak.renameTo(txt))
				throw new IOException(nomeFile);
		} catch (IOException ioe) {
			errore("Impossibile accedere al file " + nomeFile);
		}
	}
}
