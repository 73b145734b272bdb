/*
 * Computes a percentage index: production cost plus service purchases, times 100, over revenue
 * plus aggi, all read for the position held by calcolo. It then hands the index to
 * StimaIndiceCoerenzaSvc for analysis. The deprecated constructor picks the formula by name and
 * runs it through reflection, so valoreCalcolato is set before construction ends. The other
 * constructor runs no formula and only passes its arguments to Indice.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Incidenza dei costi e spese sui ricavi (%)
 *
 */
public class InCosRic extends Indice {
    public static final String CODICE_INDICE = "KC007";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi e spese sui ricavi";



    public InCosRic(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }



    @Deprecated
    public InCosRic(Calcolo adreg, String formulaCO, String descrizioneIndice, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);

        // invoca per riflessione il metodo di formula indicato (substring(6) toglie il prefisso "class ")
        Class<?> c = Class.forName(this.getClass().toString().substring(6));
        // getDeclaredMethod looks only at parameterless methods declared on the runtime class
        // itself. An unknown name throws NoSuchMethodException, and invoke wraps any exception
        // thrown by the formula in InvocationTargetException.
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }



    /**
     * Example: cvProdPos 40,000 and services 10,000 give 5,000,000; over revenue 90,000 plus aggi
     * 10,000 the index is 50. A zero denominator yields Infinity or NaN under double division.
     */
    private void formula2015_1() throws Exception {

        double numeratore = 0;
        double denominatore = 0;



        ICVPROD calcoliCvProd = new CVPRODService(calcolo).getCVPRODClass(calcolo.getPosizione());
        CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());

        double cvProdPos = calcoliCvProd.getCVPROD_POS_EURO();
        double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();

        double ricavi = getRicavi(calcolo.getPosizione());
        double aggi = getRicaviAggi(calcolo.getPosizione());



        numeratore = ((cvProdPos + speseAcquistiServizi) * 100);
        denominatore = (ricavi + aggi);



        valoreCalcolato = numeratore / denominatore;



        // Runs only after valoreCalcolato is assigned, since the analysis receives this index
        // together with its value.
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
