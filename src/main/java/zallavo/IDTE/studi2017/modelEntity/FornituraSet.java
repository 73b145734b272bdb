package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Messages go into errori as pairs: a type ("I" or "E") followed by its text.
 */
public class FornituraSet implements GericoConstants {

	private Vector errori = new Vector();

	/**
	 * Metodo che controlla l'esistenza di un file con un determinato <br>
	 * path. Nel caso il file esista nel path indicato, si salva in un vettore <br>
	 * di errori il messaggio da mostrare all'utente.
	 * 
	 * @param path
	 * @return true o false, vero se esiste false se non esiste
	 */
	public boolean controlloEsistenza(String path) {
		File f = new File(path);
		if (f.exists()) {
			// Type "I" marks a question to the user, not an error.
			errori.addElement("I");
			errori.addElement("Il file esiste si vuole procedere ugualmente?");
			return true;
		} else
			return false;
	}

	/**
	 * Metodo che permette di ricavare l'esito della fornitura.
	 * <br>
	 * una volta avuto il path di partenza il metodo accede al file esito.txt <br>
	 * quindi lo prende una parte alla volta, a seconda della posizione fornita con
	 * il <br>
	 * primo parametro
	 * 
	 * @param l posizione di partenza nel file esito.txt
	 * @param path percorso alla directory di riferimento
	 * @return esito=identifica l'esito, buffer da stampare su schermo
	 */
	public StringBuffer getEsito(long l, String path) {
		// Returns the block of lines from position l up to the first empty line or end of file, or
		// null when there is no such line.
		RandomAccessFile raf = null;
		StringBuffer esito = null;
		try {
			raf = new RandomAccessFile(path + "esito.txt", "r");
			raf.seek(l);
			// The line at the seek position is skipped; the block starts on the following line.
			raf.readLine();
			String linea = raf.readLine();
			if (linea != null) {
				esito = new StringBuffer();
				// An empty line ends the block and is not included; each kept line gets a trailing
				// newline.
				for (; linea != null && !linea.equals(""); linea = raf.readLine()) {
					esito.append(linea);
					esito.append("\n");
				}

			}
			// On an IOException after opening, the file is not closed.
			raf.close();
			return esito;
		} catch (FileNotFoundException fnf) {
			errori.addElement("E");
			errori.addElement("Impossibile trovare il file esito.txt");
			return null;
		} catch (IOException io) {
			errori.addElement("E");
			errori.addElement("Impossibile accedere al file esito.txt");
			return null;
		}
	}

	/**
	 * Metodo che ritorna le righe del file esito.txt
	 * 
	 * @param path percorso della directory di riferimento
	 * @return vettore con le righe del file, null in caso di errore
	 */
	public Vector getEsito(String path) {
		// Returns every line of esito.txt; any IOException, including a missing file, gives null
		// with no message in errori.
		Vector vett = new Vector();
		try {
			File f = new File(path + "esito.txt");
			FileReader fre = new FileReader(f);
			BufferedReader bin;
			// A zero length would be an invalid buffer size, so the default is used for an empty
			// file.
			if (f.length() == 0)
				bin = new BufferedReader(fre);
			else
				bin = new BufferedReader(fre, (int) f.length());
			String riga = null;
			for (riga = bin.readLine(); riga != null; riga = bin.readLine())
				vett.addElement(riga);
			// Always true once the loop ends.
			if (riga == null) {
				bin.close();
				fre.close();

			}
			return vett;
		} catch (IOException e) {
			return null;
		}

	}

	/**
	 * Metodo che ritorna i messaggi all'utente
	 * 
	 * @return vettore errori, contenente il tipo e il messaggio di eventuali
	 *         errori
	 */
	public Vector getMessaggioErrore() {
		// The live vector is returned, so the caller sees and can alter later messages.
		return errori;
	}

	/**
	 * Metodo per la scrittura del file su disco, lo si puo' richiamare sia per la
	 * creazione di un nuovo file che per l'aggiunta in coda al file esistente.<br>
	 * il path generato non va inteso come un percorso vero e proprio ma come il
	 * nome del file in cui scrivere i dati
	 * 
	 * @param sb contiene le righe da scrivere su file di testo<br>
	 * @param path nome del file in cui scrivere le linee
	 * @param append true per scrivere in coda al file esistente
	 * @return boolean vero se la fornitura viene generata falso cc
	 */
	public boolean scrivi(StringBuffer sb, String path, boolean append) {
		// Both branches write the whole buffer; append only decides whether existing content is
		// kept.
		FileWriter file;
		try {
			// Without append the file is truncated and replaced.
			if (append == false) {
				file = new FileWriter(path);
				BufferedWriter buffer = new BufferedWriter(file);
				buffer.write(sb.toString());
				buffer.close();
			} else {
				file = new FileWriter(path, true);
				BufferedWriter buffer = new BufferedWriter(file);
				buffer.write(sb.toString());
				buffer.close();

			}
			return true;
		} catch (IOException io) {
			errori.addElement("E");
			errori.addElement("Impossibile creare il file");
			return false;
		}
	}

}
