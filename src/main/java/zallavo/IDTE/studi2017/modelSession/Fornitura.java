package zallavo.IDTE.studi2017.modelSession;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.ElaboraRecord;
import zallavo.IDTE.studi2017.modelEntity.FornituraSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Acquisizione di una fornitura (archivio esterno) in un thread separato.
 * <p>
 * Il file e' quello scritto dal trasferimento: un record A di testa della fornitura, poi per ogni
 * posizione un record S, i suoi record T e un record X (nota aggiuntiva, che la posizione non
 * legge). I record S e T passano a ElaboraRecord, che li controlla, li elabora e/o li memorizza
 * in archivio; la diagnostica va nel file esito.txt della cartella della fornitura e, se e'
 * richiesta l'elaborazione, i record rigenerati in output.txt della stessa cartella.
 * <p>
 * L'avanzamento e' notificato allo StatoElaborazione; l'elaborazione finisce sempre nello stato 2
 * (terminata) o 4 (annullata dall'utente o interrotta da un errore), anche se il thread termina
 * con un'eccezione.
 */
public class Fornitura extends Thread implements GericoConstants {

	private static final char RECORD_TESTA_FORNITURA = 'A';
	private static final char RECORD_NOTA = 'X';

	/** Nome del file con i record rigenerati dall'elaborazione, nella cartella della fornitura. */
	public static final String FILE_OUTPUT = "output" + SystemPath.FILE_EXT;

	/**
	 * Lunghezza della testata di esito.txt: ElaboraRecord conta 70 caratteri prima della
	 * diagnostica per arrivare, con FornituraSet.getEsito(long, path), al separatore di riga che
	 * precede la prima posizione.
	 */
	private static final int LUNGHEZZA_TESTATA_ESITO = 70 - LINE_SEPARATOR.length();

	private final StatoElaborazione stato;
	private final String fileFornitura;
	private final ElaboraRecord elaboraRecord;
	private final FornituraSet fornituraSet = new FornituraSet();
	private final boolean elabora;
	private final Vector messaggiErrore = new Vector();

	public Fornitura(StatoElaborazione stato, String fileFornitura, boolean elabora, boolean memorizza) {
		this.stato = stato;
		this.fileFornitura = fileFornitura;
		this.elabora = elabora;
		// Positions open with records of type 'S' and carry records of type 'T'.
		elaboraRecord = new ElaboraRecord('S', 'T', elabora, memorizza);
	}

	public void run() {
		try {
			acquisisci();
		} catch (Throwable t) {
			MetodiUtili.logEccezioni(t);
			aggiungiMessaggio("E", "Errore durante l'acquisizione della fornitura: " + t);
			stato.setStato(StatoElaborazione.ANNULLATA);
		} finally {
			// Both outcomes pass through setStato, so observers always get a final notification.
			// An ANNULLATA set earlier is never turned into TERMINATA.
			if (stato.getStato() != StatoElaborazione.ANNULLATA)
				stato.setStato(StatoElaborazione.TERMINATA);
		}
	}

	private void acquisisci() throws Exception {
		// The file is read twice. The total includes the A record, so letti starts at 1 and equals
		// totale after the last line.
		int totale = contaRecord();
		BufferedReader reader = new BufferedReader(new FileReader(fileFornitura));
		String testa;
		try {
			testa = reader.readLine();
			// An empty file or a first line not starting with A ends as cancelled. Returning here
			// skips scriviEsito, so neither esito.txt nor output.txt is written.
			if (testa == null || testa.length() == 0 || testa.charAt(0) != RECORD_TESTA_FORNITURA) {
				aggiungiMessaggio("E", "Il file selezionato non e' una fornitura: manca il record di testa di tipo A");
				stato.setStato(StatoElaborazione.ANNULLATA);
				return;
			}
			int letti = 1;
			String record;
			while ((record = reader.readLine()) != null) {
				// Cancellation is checked before each record. Returning here skips both the
				// residual processing and the esito, so a cancelled run writes no files.
				if (stato.getStato() == StatoElaborazione.ANNULLATA)
					return;
				// righe vuote e note aggiuntive non fanno parte della posizione, ma contano nella
				// numerazione dei record della diagnostica
				if (record.length() == 0 || record.charAt(0) == RECORD_NOTA)
					elaboraRecord.saltaRecord();
				else
					elaboraRecord.elabora(record);
				stato.setAvanzamento(++letti, totale);
			}
			// Runs after the last line so that records ElaboraRecord still holds are handled
			// before the diagnostics are read.
			elaboraRecord.processaRecordResidui();
		} finally {
			reader.close();
		}
		// Written only after the reader is closed, and only when the loop ran to the end.
		scriviEsito(testa);
	}

	private int contaRecord() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(fileFornitura));
		int n = 0;
		try {
			while (reader.readLine() != null)
				n++;
		} finally {
			reader.close();
		}
		return n;
	}

	private void scriviEsito(String testa) {
		// getAbsoluteFile gives a bare file name a parent folder, so esito.txt goes beside the
		// fornitura.
		String cartella = new File(fileFornitura).getAbsoluteFile().getParent() + SystemPath.FILE_SEPARATOR;
		String titolo = "Esito dell'acquisizione della fornitura " + new File(fileFornitura).getName();
		// The title is cut or padded to exactly LUNGHEZZA_TESTATA_ESITO. For example, with a
		// two-character line separator it takes 68 characters, and the separator completes the 70
		// that ElaboraRecord counts.
		if (titolo.length() > LUNGHEZZA_TESTATA_ESITO)
			titolo = titolo.substring(0, LUNGHEZZA_TESTATA_ESITO);
		StringBuffer esito = new StringBuffer(MetodiUtili.formattaStringa(titolo, LUNGHEZZA_TESTATA_ESITO, MetodiUtili.DESTRA, ' '));
		esito.append(elaboraRecord.getDiagnosticaSB()).append(LINE_SEPARATOR);
		boolean scritto = fornituraSet.scrivi(esito, cartella + SystemPath.FILE_ESITO, false);
		// output.txt is written only if esito.txt was written and elaboration was requested.
		if (scritto && elabora) {
			// The A record heads output.txt, followed by a fixed "\r\n" rather than
			// LINE_SEPARATOR.
			StringBuffer output = new StringBuffer(testa).append("\r\n").append(elaboraRecord.getOutputSB());
			fornituraSet.scrivi(output, cartella + FILE_OUTPUT, false);
		}
		// FornituraSet's write errors are appended after any messages already collected.
		messaggiErrore.addAll(fornituraSet.getMessaggioErrore());
	}

	private void aggiungiMessaggio(String tipo, String testo) {
		messaggiErrore.addElement(tipo);
		messaggiErrore.addElement(testo);
	}

	public ElaboraRecord getElaboraRecord() {
		return elaboraRecord;
	}

	public FornituraSet getFornituraset() {
		return fornituraSet;
	}

	/**
	 * Messaggi per l'utente, a coppie tipo ("E", "I") e testo.
	 */
	public Vector getMessaggiErrore() {
		return messaggiErrore;
	}
}
