package zallavo.IDTE.studi2017.libreria.gerico.utility.studix;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Studi "X": un codice attivita' che gli studi installati assegnano sia a uno studio del lavoro
 * autonomo sia a uno d'impresa. Nelle posizioni del lavoro autonomo il codice si scrive con "X"
 * al posto del primo carattere (123456 diventa X23456).
 */
public class IsX {

	private static final String INSTALLATI = "/zallavo/IDTE/studi2017/risorse/dati/installati.txt";

	/** codice in forma X -> codice attivita', per i soli codici condivisi */
	private static Map<String, String> mCodiciX = null;

	public static boolean isX(String codiceStudio, String codiceAttivita) {
		return CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)
				&& isPotenzialmenteCodiceAttivitaDaStudioX(codiceAttivita);
	}

	public static boolean isPotenzialmenteCodiceAttivitaDaStudioX(String codiceAttivita) {
		// Only the first six characters are used. 123456 is looked up as X23456, and the full code
		// must equal the mapped one, so "1234567" never matches.
		return codiceAttivita != null && codiceAttivita.length() >= 6
				&& codiceAttivita.equals(getCodiciX().get("X" + codiceAttivita.substring(1, 6)));
	}

	/**
	 * Riporta un codice in forma X al codice attivita'; ogni altro codice resta invariato.
	 */
	public static String traduciCodiceAttivita(String codiceAttivita) {
		// Codes that are not a shared X form are not keys, so they come back unchanged.
		String codice = getCodiciX().get(codiceAttivita);
		return codice != null ? codice : codiceAttivita;
	}

	/**
	 * The map is built once; synchronized keeps concurrent first calls from reading the file
	 * twice. After a read error the map stays empty and is not rebuilt.
	 */
	private static synchronized Map<String, String> getCodiciX() {
		if (mCodiciX == null) {
			Map<String, String> autonomo = new HashMap<String, String>();
			Map<String, String> impresa = new HashMap<String, String>();
			try {
				BufferedReader buffer = new LettoreRisorse().leggiFileDaJar(INSTALLATI);
				for (String record = buffer.readLine(); record != null; record = buffer.readLine()) {
					StringTokenizer st = new StringTokenizer(record, "*");
					// A line needs at least three '*' fields: activity code, an ignored field, and
					// study code.
					if (st.countTokens() < 3)
						continue;
					String codiceAttivita = st.nextToken();
					st.nextToken();
					String codiceStudio = st.nextToken();
					// An activity code counts as shared when it appears both among lavoro autonomo
					// studies and among the others.
					if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
						autonomo.put(codiceAttivita, codiceStudio);
					else
						impresa.put(codiceAttivita, codiceStudio);
				}
				buffer.close();
			} catch (Exception e) {
				// senza l'elenco degli studi installati nessun codice e' condiviso
			}
			mCodiciX = new HashMap<String, String>();
			for (String codiceAttivita : autonomo.keySet()) {
				// Codes shorter than six characters cannot take the X form.
				if (impresa.containsKey(codiceAttivita) && codiceAttivita.length() >= 6)
					mCodiciX.put("X" + codiceAttivita.substring(1, 6), codiceAttivita);
			}
		}
		return mCodiciX;
	}
}
