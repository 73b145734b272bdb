package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import java.util.Map;

public class TerrChiaveValoreResult {

	private Map<String, Double> mMappa;

	/**
	 * Restituisce la mappa chiave-valore in cui sono memorizzati i valori contenuti nel codec.
	 * 
	 * @return rifermiento alla mappa
	 */
	public Map<String, Double> getMappa() {
		return mMappa;
	}

	/**
	 * Setta il riferimento alla mappa interna per memorizzare le coppie chiave-valore.
	 * La mappa sarà memorizzata come riferimento di primo livello.
	 * 
	 * @param mappa la mappa su cui memorizzare coppie chiave-valore
	 */
	void setMappa(Map<String, Double> mappa) {
		mMappa = mappa;
	}
	
	/**
	 * Restituisce il valore corrispondente alla chiave data.
	 * 
	 * @param key chiave di cui cercare il valore corrispondente
	 * @return valore della chiave, null se la chiave non è presente 
	 */
	public Double getValore(String key) {
		// Returns null for an absent key, so unboxing the result into a double throws
		// NullPointerException.
		Double valore = mMappa.get(key);
		return valore;
	}
}
