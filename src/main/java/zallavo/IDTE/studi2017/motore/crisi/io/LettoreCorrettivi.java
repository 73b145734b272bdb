/*
 * Builds resource paths for the anti-crisis data files and parses asterisk-separated text
 * resources from the jar into lookup maps. Each loader reads line by line, splits on '*' and
 * ignores token 0. The territoriality and efficiency loaders write the same fixed keys for every
 * line, so only the last line's values remain. A line with too few fields throws
 * ArrayIndexOutOfBoundsException.
 */
package zallavo.IDTE.studi2017.motore.crisi.io;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;


public class LettoreCorrettivi {

	/**
	 * Example: codiceStudio "XY01", suffix "_c", redditoSensitive true and tipoReddito 2 give
	 * "/finanze/IDTE/studi2017/risorse/dati/crisi/xy01/xy01_cprof.txt". With any other combination
	 * the name ends in ".txt" instead.
	 */
	public static String getNomeFile(String codiceStudio, String suffissoCorrettivo, boolean redditoSensitive, int tipoReddito) {

		String codiceStudioLC = codiceStudio.toLowerCase();

		StringBuilder sb = new StringBuilder();

		sb.append("/finanze/IDTE/studi2017/risorse/dati/crisi/");
		sb.append(codiceStudioLC);
		sb.append("/");
		sb.append(codiceStudioLC);
		sb.append(suffissoCorrettivo);
		// con tipo reddito 2 si usa il file con suffisso "prof"
		if (redditoSensitive) {
			if (tipoReddito == 2) {
				sb.append("prof.txt");
			} else
				sb.append(".txt");
		} else
			sb.append(".txt");

		return sb.toString();
	}

	/**
	 * Maps the cluster number in token 1 to the coefficient in token 2. A repeated cluster keeps
	 * the last coefficient read, and a non-numeric token throws NumberFormatException.
	 */
	public Map<Integer, Double> loadCoeffPerIndicizzazione(String nomefile) throws IOException {

		Map<Integer, Double> mappa = new HashMap<Integer, Double>();
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		InputStreamReader inputStreamReader = lettoreRisorse.creaInputStreamReaderDaJar(nomefile);
		BufferedReader reader = new BufferedReader(inputStreamReader);
		String line = reader.readLine();
		while (line != null) {
			String tokens[] = line.split("\\*");
			Integer cluster = Integer.valueOf(tokens[1]);
			Double coeff = Double.valueOf(tokens[2]);
			mappa.put(cluster, coeff);
			line = reader.readLine();
		}

		inputStreamReader.close();
		reader.close();

		return mappa;
	}

	/**
	 * When the resource stream is null, an empty map is returned instead of an exception. Stored
	 * values are trimmed strings read as UTF-8.
	 */
	public Map<String, String> loadTerritorialitaComune(String nomeFile) throws IOException {

		Map<String, String> mappa = new HashMap<String, String>();
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		InputStream inputStream = lettoreRisorse.creaInputStreamDaJar(nomeFile);
		if (inputStream != null) {
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			BufferedReader reader = new BufferedReader(inputStreamReader);
			String line = reader.readLine();
			while (line != null) {
				String tokens[] = line.split("\\*");
				mappa.put("KEY_TERRITORIALITA", tokens[1].trim());
				mappa.put("KEY_PRESENZA_COMUNE_ANAGRAFICO", tokens[2].trim());
				mappa.put("KEY_CAMPO_COMUNE", tokens[3].trim());
				line = reader.readLine();
			}

			inputStreamReader.close();
			reader.close();
		}

		return mappa;
	}

	/**
	 * Tokens 1 to 5 are parsed as doubles. Token 6 must be SI or NO after trimming and is stored
	 * as 1.0 or 0.0; any other value stops the load with an exception naming the raw token.
	 */
	public Map<String, Double> loadCoefficientiEfficienza(String nomeFile) throws Exception {

		Map<String, Double> mappa = new HashMap<String, Double>();
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		InputStreamReader inputStreamReader = lettoreRisorse.creaInputStreamReaderDaJar(nomeFile);
		BufferedReader reader = new BufferedReader(inputStreamReader);
		String line = reader.readLine();
		while (line != null) {
			String tokens[] = line.split("\\*");
			mappa.put("KEY_COEFF_INTERCETTA", Double.valueOf(tokens[1]));
			mappa.put("KEY_COEFF_VBS", Double.valueOf(tokens[2]));
			mappa.put("KEY_COEFF_ADDETTI", Double.valueOf(tokens[3]));
			mappa.put("KEY_SIGMA_V", Double.valueOf(tokens[4]));
			mappa.put("KEY_SIGMA_U", Double.valueOf(tokens[5]));
			if (tokens[6].trim().equals("SI")) {
				mappa.put("KEY_PRESENZA_CASSA_INTEGRAZIONE", 1d);
			} else {
				if (tokens[6].trim().equals("NO")) {
					mappa.put("KEY_PRESENZA_CASSA_INTEGRAZIONE", 0d);
				} else {
					throw new Exception("Presenza informazione cassa integrazione in formato non riconosciuto: " + tokens[6]);
				}
			}
			line = reader.readLine();
		}

		inputStreamReader.close();
		reader.close();

		return mappa;
	}

}
