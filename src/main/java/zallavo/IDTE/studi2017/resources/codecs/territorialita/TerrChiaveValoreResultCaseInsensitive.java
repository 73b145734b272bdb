/*
 * Stores a map of keys to values, which its codec fills, and looks values up after lowercasing the
 * key; a lookup ignores letter case only because stored keys were lowercased the same way.
 */
package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import java.util.Map;

public class TerrChiaveValoreResultCaseInsensitive {

	private Map<String, Double> mMappa;

	void setMappa(Map<String, Double> mappa) {
		mMappa = mappa;
	}
	
	public Double getValore(String key) {
		
		// Lowercasing here must match how the codec lowercased keys before storing them, or a
		// lookup returns null.
		key = insensitive(key);
		Double valore = mMappa.get(key);
		return valore;
	}

	public String insensitive(String value) {
		return value.toLowerCase();
	}
}
