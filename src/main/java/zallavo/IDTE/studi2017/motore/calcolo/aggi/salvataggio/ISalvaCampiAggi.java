package zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio;

import java.util.Map;

/**
 * Copies selected quadro F and X fields into a second map before the aggi components change them.
 */
public interface ISalvaCampiAggi {
	/**
	 * Salva i valori di determinati campi quadro F ed X che partecipano al calcolo del coefficiente di scorporo
	 * @param posizione Mappa contenente i valori della richiesta
	 * @param valoriCampiSenzaAggi Mappa in cui vengono salvati i valori dei campi quadro F ed X senza l'effetto delle componenti aggi
	 * @throws Exception
	 */
	void salva(Map<String, String> posizione, Map<String, String> valoriCampiSenzaAggi) throws Exception;
}
