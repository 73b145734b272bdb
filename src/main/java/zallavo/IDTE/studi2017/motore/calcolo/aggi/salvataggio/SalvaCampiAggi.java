package zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio;

import java.util.Map;

public abstract class SalvaCampiAggi implements ISalvaCampiAggi {
	/**
	 * Restituisce il campo richiesto
	 * @param posizione Mappa da cui estrarre il valore del campo
	 * @param code Codice del campo
	 * @return Valore estratto
	 * @throws Exception
	 */
	protected String getStringValue(Map<String, String> posizione, String code) throws Exception {
		// A missing key aborts the whole save with a bare Exception; an empty string is still
		// accepted as a value.
		String valore = posizione.get(code);
		if (valore == null) {
			throw new Exception();
		}
		return valore;
	}
}
