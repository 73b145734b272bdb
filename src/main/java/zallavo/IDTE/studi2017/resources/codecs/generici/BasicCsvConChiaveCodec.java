package zallavo.IDTE.studi2017.resources.codecs.generici;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe base per la lettura di file csv formati da colonne e righe il cui separare 
 * viene definito durante l'istanziazione in modo da rendere generare tale classe
 * l'oggetto da calcolare rappresentato da una mappa che da una chiave colonna 
 * definita si ricava le altre colonne
 */
public class BasicCsvConChiaveCodec extends LinearResourceCodec<Map<String, List<String>>> {

	/** Il token per l'individuazione del separatore di colonna */
	private String mSeparator;

	/** L'indice della colonna chiave */
	private final int mColonnaChiaveIndex;
	
	/**
	 * Costruttore che setta il carattere di split da usare
	 * 
	 * @param separator 			Il carattere separatore da usare
	 * @param colonnaChiaveIndex 	L'indice della colonna chiave del file csv
	 */
	public BasicCsvConChiaveCodec(String separator, int colonnaChiaveIndex) {
		// The separator is a regular expression, as passed to String.split.
		this.mSeparator = separator;
		this.mColonnaChiaveIndex = colonnaChiaveIndex;
	}

	/** {@inheritDoc}<br> */
	@Override
	public Map<String, List<String>> decode() throws ResourceCodecException {

		Map<String, List<String>> mappa = new HashMap<String, List<String>>();
		List<String> rigaValori = null;

		String line = getLine();
		while (line != null) {

			String[] splitted = line.split(this.mSeparator);

			rigaValori = new ArrayList<String>();

			String key = null;

			// The key column is removed from the values, so the others shift left: with key index
			// 1, "a;k;c" maps k to [a, c].
			for (int index = 0; index < splitted.length; index++) {

				String element = splitted[index].trim();

				if (index == this.mColonnaChiaveIndex) {
					key = element;
				} else {
					rigaValori.add(element.trim());
				}
			}

			// A line shorter than the key index leaves key null and stores the row under a null
			// key; repeated keys keep the last row.
			mappa.put(key, rigaValori);

			line = getLine();
		}

		return mappa;
	}

}
