package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;

import java.util.Map;

/**
 * Recupera i metodi di ottenimento del valore della singola cella in fase di
 * stampa.
 * 
 */
public abstract class GestoreValoriStampa  implements IGestoreValoriStampa {

    /**
     * Returned for any code that is missing from the map.
     */
    protected String defaultValue = "0";

    /**
     * Mappa di riferimento.
     */
    protected Map<String, String> map;

    /**
     * Costruttore.
     * @param myMap mappa
     * */
    public GestoreValoriStampa(final Map<String, String> myMap) {

        map = myMap;
    }


    /**
     * 
     * @param codice
     *            recupera il valore associato alla mappa dei valori sulla base
     *            del codice.
     * @return a stringa.
     */
    @Override
    public String getValue(final String codice) {
        
        // A missing key gives "0". A key mapped to null throws on trim().
        String value = map.containsKey(codice) ? map.get(codice).trim() : defaultValue;

        if (isNumeric(value)) {
            // Leading zeros are stripped only from values that parse as int: "007" becomes "7" and
            // "0" stays "0". "-05" is unchanged because it does not start with "0".
            if (value.startsWith("0")) {
                value = Integer.toString(Integer.parseInt(value));
            }
        }
            return value;

    }

    /**
     * Carica eventuali valore segnalati nei model.
     * @param codice codice campo
     * @return value value
     */
    public String getValueNonTrattato(final String codice) {

        String value = map.containsKey(codice) ? map.get(codice).trim() : defaultValue;

        return value;

    }

  
    /**
     * 
     * @param value la rappresentazione del codice della lista di decodifica.
     * @param tag
     *            tag.
     * @param anno
     *            anno
     * @param codiceStudio codice studio 
     * @return restituisce la descrizione corrispondente.
     * @throws Exception se non riesce ad estrarre la decodifica della riga
     */
    public abstract String getDescrizioneCombo(String value, ComboboxType tag, 
    		String anno, String codiceStudio) throws Exception;


    /**
	 * 
	 * @param value valore da controllare
	 * @return booleano
	 */
	private boolean isNumeric(final String value) {
		
		try {
			
			// Accepts an optional sign and int range only, so longer digit strings count as
			// non-numeric and are left as they are.
			Integer.parseInt(value);
			return true;
		
		} catch(NumberFormatException e) {
			
			return false;
		}
	}
	    
}
