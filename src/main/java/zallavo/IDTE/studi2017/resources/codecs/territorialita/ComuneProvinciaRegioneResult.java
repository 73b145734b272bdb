package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import java.util.HashMap;
import java.util.Map;

public class ComuneProvinciaRegioneResult {

	private class Comune {
		
		private String codiceCatastale;
		private String codiceProvincia;
		private String codiceRegione;
		
		private Comune(String pCodiceCatastale, String pCodiceProvincia, String pCodiceRegione) {
			codiceCatastale = pCodiceCatastale;
			codiceProvincia = pCodiceProvincia;
			codiceRegione = pCodiceRegione;
		}
	}
	
	/**
	 * Keyed by codice catastale; a repeated code in the input keeps only the last row read.
	 */
	private Map<String, Comune> mMappaComuni = new HashMap<String, Comune>();

	/**
	 * Costruttore.
	 */
	ComuneProvinciaRegioneResult() {
		
	}

	/**
	 * Aggiunge una terna (codice catastale, provincia, regione) alle corrispondenze di comuni presenti nel codec
	 * 
	 * @param codCat codice catastale del comune
	 * @param codProv codice provincia del comune
	 * @param codReg codice regione del comune	
	 */
	void add(String codCat, String codProv, String codReg) {
		
		Comune comune = new Comune(codCat, codProv, codReg);
		// Overwrites any earlier entry with the same codice catastale, so the last occurrence in
		// the resource wins.
		mMappaComuni.put(codCat, comune);
	}

	/**
	 * Restituisce il codice della provincia dato un codice catastale.
	 * 
	 * @param codiceCatastale codice catastale di cui cercare la provincia
	 * @return il codice della provincia corrispondente al codice catastale
	 */
	public String getCodiceProvincia(String codiceCatastale) {
		
		// Lookup is exact and case-sensitive; keys were trimmed at decode time, so callers must
		// pass trimmed codes.
		Comune comune = mMappaComuni.get(codiceCatastale);
		
		if (comune != null) {
			return comune.codiceProvincia;
		} else {
			// An unknown code is treated as a caller error rather than returning null, unlike
			// TerrChiaveValoreResult.getValore.
			throw new IllegalArgumentException("Valore non previsto per la chiave: " + codiceCatastale);
		}
	}

	/**
	 * Restituisce il codice della regione dato un codice catastale.
	 * @param codiceCatastale codice catastale del comune da cercare in mappa
	 * @return il codice della regione corrispondente al codice catastale
	 */
	public String getCodiceRegione(
			String codiceCatastale) {
		
		Comune comune = mMappaComuni.get(codiceCatastale);
		
		if (comune != null) {
			return comune.codiceRegione;
		} else {
			throw new IllegalArgumentException("Valore non previsto per la chiave: " + codiceCatastale);
		}
	}
}
