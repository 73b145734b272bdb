package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;

/**
 * Descrizione e tipo di reddito del modello di dichiarazione (1-10).
 */
public class ModelloDichiarazioneSvc {

	/**
	 * Index 0 is empty, so each model number is its own index.
	 */
	private static final String[] DESCRIZIONI = { "",
			"Persone fisiche - Quadro RE", "Persone fisiche - Quadro RF", "Persone fisiche - Quadro RG",
			"Societa' di persone - Quadro RE", "Societa' di persone - Quadro RF", "Societa' di persone - Quadro RG",
			"Societa' di capitali", "Enti non commerciali - Quadro RE", "Enti non commerciali - Quadro RF",
			"Enti non commerciali - Quadro RG" };

	/**
	 * Modelli fuori da 1-10 non hanno descrizione.
	 */
	public String getDescrizioneModelloDichiarazione(int modelloDichiarazione) {
		if (modelloDichiarazione < 1 || modelloDichiarazione >= DESCRIZIONI.length)
			return "";
		// Example: 5 gives " - Societa' di persone - Quadro RF". The leading dash is for
		// appending.
		return " - " + DESCRIZIONI[modelloDichiarazione];
	}

	/**
	 * "2" (lavoro autonomo) per i modelli 1, 4 e 8, "1" (impresa) per gli altri.
	 */
	public String getTipoRedditoFromModelloDichiarazione(String modelloDichiarazione) {
		// Blanks are trimmed. Non-numeric input throws NumberFormatException.
		return Integer.toString(UtilityGerico.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(modelloDichiarazione.trim())));
	}
}
