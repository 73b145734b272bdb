/*
 * Looks up, per study code, the name of the field holding a region number, then reads that field
 * from a caller's Hashtable and formats it. Two lazily created static maps back the lookups. When
 * no field is found, the string form falls back to CodiciRegioneGenerator and the int form returns
 * 0.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public class CodiciRegionali {
	private static HashMap<String, String> htMappaturaCampiRegionePerStudio = null;
	private static HashMap<String, String> htMappaturaCampiRegioneConCodiceGericoModel = null;
	/**
	 * Creates both maps together, so the first call to either getter sets up both.
	 */
	private static void inizializzaMappaturaCampiRegionePerStudio() {
		htMappaturaCampiRegionePerStudio = new HashMap<String, String>();
		htMappaturaCampiRegioneConCodiceGericoModel = new HashMap<String, String>();		
		
	}

	public static String getCodiceCampoRegione( String codiceStudio){
		if(null==htMappaturaCampiRegionePerStudio){
			inizializzaMappaturaCampiRegionePerStudio();
		}
		if(htMappaturaCampiRegionePerStudio.containsKey(codiceStudio))
			return htMappaturaCampiRegionePerStudio.get(codiceStudio);
		
		return null;
	}
	
	public static String getCodiceCampoRegioneDaModello( String codiceStudio){
		if(null==htMappaturaCampiRegioneConCodiceGericoModel){
			inizializzaMappaturaCampiRegionePerStudio();
		}
		if(htMappaturaCampiRegioneConCodiceGericoModel.containsKey(codiceStudio)){
			return htMappaturaCampiRegioneConCodiceGericoModel.get(codiceStudio);
		}
		return null;
	}

	/**
	 * The field's value is parsed as an int and padded to two digits: "7" gives "07" and "12"
	 * stays "12". A non-numeric value throws NumberFormatException.
	 */
	public static String getValoreCodiceRegione( String codiceStudio, Hashtable<String, String> ht) throws IOException{
		if (getCodiceCampoRegione(codiceStudio) != null && ht.containsKey(getCodiceCampoRegione(codiceStudio))){
			int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
			String codice = (i < 10) ? "0".concat(Integer.toString(i)) : Integer.toString(i);
			return codice;
		}
		return CodiciRegioneGenerator.generaCodiciRegione(codiceStudio, ht);
	}		
	
	/**
	 * Returns the parsed number unpadded, so "07" gives 7, or 0 when the study has no mapped field
	 * or the table lacks it.
	 */
	public static int getValoreCodiceRegione1Byte( String codiceStudio, Hashtable<String, String> ht){
		if (getCodiceCampoRegione(codiceStudio) != null && ht.containsKey(getCodiceCampoRegione(codiceStudio))){
			int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
			return i;
		}
		return 0;
	}
}
