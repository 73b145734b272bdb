package zallavo.IDTE.studi2017.resources.codecs.generici;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe base per la lettura di file csv formati da colonne e righe il cui separare 
 * viene definito durante l'istanziazione in modo da rendere generare tale classe
 * l'oggetto da calcolare rappresentato da una lista di lista
 */
public class BasicCsvCodec extends LinearResourceCodec<List<List<String>>> {

	/** Il token per l'individuazione del separatore di colonna */
	private String mSeparator;
	
	/** 
	 * Costruttore che setta il carattere di split da usare
	 * 
	 * @param separator Il carattere separatore da usare
	 */
	public BasicCsvCodec(String separator) {
		this.mSeparator = separator;
	}
	
	/** {@inheritDoc}<br> */
	@Override
	public List<List<String>> decode() throws ResourceCodecException {

		List<List<String>> csv = new ArrayList<List<String>>();
		List<String> rigaCsv = null;

		String line = getLine();
		while (line != null) {

			// The separator is a regular expression for String.split, so "|" or "." must be
			// escaped by the caller.
			String[] splitted = line.split(this.mSeparator);

			rigaCsv = new ArrayList<String>();

			// split drops trailing empty columns, so "a;b;;" gives a row of 2 elements, not 4.
			for (String element : splitted) {
				rigaCsv.add(element.trim());
			}

			csv.add(rigaCsv);

			line = getLine();
		}

		return csv;
	}

}
