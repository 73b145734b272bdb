package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

/**
 * Dichiara i metodi necessari per il recupero di un valore sulla base del gestore.
 * 
 *
 */
public interface IGestoreValoriStampa {

    /**
     * 
     * @param codice recupera il valore associato alla mappa dei valori sulla base del codice.
     * @return a stringa.
     * @throws Exception  Exception
     */
    String getValue(String codice) throws Exception;
    
    /**
     * 
     * @param codiceStudio codiceStudio
     * @param tag tag
     * @return estrae il valore dalla mappa sulla base del codice + tag.
     * @throws Exception
     *          Exception
     */
    String getValue(String codiceStudio, TagType tag) throws Exception;
    
    /**
     * 
     * @param codice codice
     * @param incrementoCodicePerMultiplo se un campo e` multiplo ritorna il valore opportuno.
     * @param tag tag
     * @param anno anno
     * @return estrae il valore dalla mappa sulla base del codice e del tag.
     * @throws Exception 
     *           Exception
     */
    String getValue(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception;
    
    /**
     * 
     * @param codice codiceStudio 
     * @param incrementoCodicePerMultiplo se un campo e` multiplo ritorna il valore opportuno.
     * @param tag tag
     * @param anno anno
     * @return estrae un valore non trattato, sulla base di codice, tag e anno.
     * @throws Exception 
     *           Exception
     */
    String getUnformattedValue(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception;
}
