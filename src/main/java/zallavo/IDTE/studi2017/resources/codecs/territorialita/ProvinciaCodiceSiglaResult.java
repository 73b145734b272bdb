package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import java.util.HashMap;
import java.util.Map;

public class ProvinciaCodiceSiglaResult {

	public static class Provincia {
		
		private String codiceProvincia;
		private String siglaProvincia;
		
		private Provincia(String pCodiceProvincia, String pSiglaProvincia) {
			codiceProvincia = pCodiceProvincia;
			siglaProvincia = pSiglaProvincia;
		}
		
		public String getCodiceProvincia() {
			return codiceProvincia;
		}
		
		public String getSiglaProvincia() {
			return siglaProvincia;
		}
	}
	
	/**
	 * Keyed by codice provincia; duplicates keep the last row read.
	 */
	private Map<String, Provincia> mMappaProvincie = new HashMap<String, Provincia>();

	/**
	 * Costruttore.
	 */
	ProvinciaCodiceSiglaResult() {
		
	}

	/**
	 * Aggiunge una coppia (codice provincia, sigla) alle corrispondenze di province presenti nel codec
	 * 
	 * @param codProv codice provincia
	 * @param sigProv sigla (di targa) di provincia
	 */
	void add(String codProv, String sigProv) {
		
		Provincia provincia = new Provincia(codProv, sigProv);
		mMappaProvincie.put(codProv, provincia);
	}

	/**
	 * Restituisce la sigla della provincia dato un codice provincia.
	 * 
	 * @param codiceProvincia codice provincia di cui cercare la sigla
	 * @return la sigla corrispondente al codice provincia specificato; 
	 * solleva IllegalArgumentException se il codice provincia specificato non è presente in mappa
	 */
	public String getSiglaProvincia(String codiceProvincia) {
		
		Provincia provincia = mMappaProvincie.get(codiceProvincia);
		
		if (provincia != null) {
			return provincia.siglaProvincia;
		} else {
			throw new IllegalArgumentException("Valore non previsto per la chiave: " + codiceProvincia);
		}
	}

	/**
	 * Returns the internal map itself, so changes made by the caller alter the lookups of
	 * getSiglaProvincia.
	 */
	public Map<String, Provincia> getMappaProvincie() {
		
		return mMappaProvincie;
	}
}
