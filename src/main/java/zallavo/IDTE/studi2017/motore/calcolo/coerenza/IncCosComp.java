/*
 * Computes a percentage of declared compensi: the sum of five expense items read through
 * CalcoliUtili for the position, times 100, over the declared compensi. The result is then passed
 * to StimaIndiceCoerenzaSvc. The deprecated constructor runs a formula method chosen by name
 * through reflection, so the value exists as soon as the object is built.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Incidenza dei costi sui compensi (%)
 *
 */
public class IncCosComp extends Indice {
    public static final String CODICE_INDICE = "KC006";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi sui compensi";



    public IncCosComp(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }



    @Deprecated
    public IncCosComp(Calcolo adreg, String formulaCO, String descrizioneIndice, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);

        // invoca per riflessione il metodo di formula indicato (substring(6) toglie il prefisso "class ")
        Class<?> c = Class.forName(this.getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }



    /**
     * Example: expenses 20,000 + 5,000 + 3,000 + 1,500 + 500 = 30,000, times 100 is 3,000,000;
     * over compensi of 60,000 the index is 50. Compensi of zero give Infinity, or NaN if the
     * expenses are also zero.
     */
    private void formula1() throws Exception {
        valoreCalcolato = ((CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) + CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) +
                CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) + CalcoliUtili.getConsumiG(calcolo.getPosizione()) +
                CalcoliUtili.getAltreSpeseG(calcolo.getPosizione())) * 100.) / CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());

        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }



    @Override
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }



    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }
}
