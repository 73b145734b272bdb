/*
 * Supplies printed cell values straight from a value map and does not decode combo boxes. Only
 * cells whose model format is CAP or Decimale keep their stored text with its leading zeros. Other
 * values go through the inherited getValue, which strips leading zeros from integer strings.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

import java.util.Map;

/**
 * Estrae un valore dalla mappa di riferimento.
 * 
 */
public class EstrattoreValore extends GestoreValoriStampa {

    /**
     * Formati dei model i cui valori non vanno elaborati.
     */
    enum  TipoModelDaNonElaborare {
        /**
         * Formats are matched against these strings by exact, case-sensitive equality.
         */
        CAP("CAP"),
        DECIMALE("Decimale");

        String value = ""; 

        TipoModelDaNonElaborare(String v) {
            value = v; 
        }
        
        private String getValue() {
            return value;
        }
        
        private boolean appartieneAllaLista(String formato) {
            boolean ret = false;
            if (formato.equals(CAP.getValue()) || formato.equals(DECIMALE.getValue())) {
                ret = true;
            }
            return ret;
        }
    }

    /**
     * @param myMap  mappa di riferimento
     * */
    public EstrattoreValore(final Map<String, String> myMap) {

        super(myMap);
    }

    /**
     * Disabilita la decodifica combo: restituisce il valore ricevuto.
     * */
    @Override
    public String getDescrizioneCombo(final String value, final ComboboxType tag, 
    		final String anno, final String codiceStudio)  {
        // Returns the code unchanged, so a combo cell prints its stored code instead of a
        // description.
        return value;
    }


    @Override
    public String getValue(final String codice, final TagType tag) throws Exception {

        return this.getValue(codice);
    }


    @Override
    public String getValue(final String codice, final int incrementoCodiceCampo,
    		final TagType tag,final String anno)  throws Exception {
        String out = "";
        // Tags that are not model cells yield an empty string rather than the default value.
        if (tag instanceof ModelCellType) {
            String formato = ((ModelCellType) tag).getModel().getFormato();
            // For a stored value of 00123, a CAP cell prints 00123, while a cell of any other
            // format prints 123.
            if (casiParticolari(formato)) {
                out = this.getUnformattedValue(codice,incrementoCodiceCampo, tag, anno);
            } else {
                out = this.getValue(codice);
            }
        }
        return out;
    }

    @Override
    public String getUnformattedValue(final String codice,  final int incrementoCodicePerMultiplo, 
    		final TagType tag, final String anno) throws Exception {

        // Increment, tag and year are ignored; a missing code gives the inherited default of 0,
        // and a present value is only trimmed.
        return this.getValueNonTrattato(codice);
    }

    private boolean casiParticolari(final String formatoInput) {
        boolean esito = false;
        if (formatoInput.equals(TipoModelDaNonElaborare.CAP.getValue())
                || formatoInput.equals(TipoModelDaNonElaborare.DECIMALE.getValue())) {
            esito = true;
        }
        return esito;
    }

}
