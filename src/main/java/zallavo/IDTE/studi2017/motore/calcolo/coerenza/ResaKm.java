/*
 * Computes index KC036, revenue per kilometre travelled, into valoreCalcolato. The deprecated
 * constructor runs a named formula by reflection. The other constructor leaves the caller to
 * invoke formulaCA2016_01. The 2015 formulas read kilometre fields from the position and then pass
 * the instance to StimaIndiceCoerenzaSvc. The 2016 formula gets both revenue and distance from the
 * Calcolo, which must implement IPercorrenzaChilometricaAnnua.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class ResaKm extends Indice {

    public static final String CODICE_INDICE = "KC036";

    public static final String DESCRIZIONE_DEFAULT = "Resa chilometrica";

    public ResaKm(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public ResaKm(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula2015_1() throws Exception {
        /**
         * RIC / D02401
         *
         */
        double ricavi = getRicavi(calcolo.getPosizione());
        // The divisor is the single field D02401. A zero value yields Infinity or NaN instead of
        // an exception.
        valoreCalcolato = ricavi / getDoubleValue("D02401");
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

    private void formula2015_2() throws Exception {
        /**
         * (RIC + contributi in conto esercizio) / (D01501 + D02001)
         *
         */
        double D01501 = getDoubleValue("D01501");

        double D02001 = getDoubleValue("D02001");

        double ricavi = getRicavi(calcolo.getPosizione());

        double contributiOrdinariInContoEsercizio = 0;
        // The distance is the sum of two fields. For example, D01501 20000 plus D02001 10000 gives
        // 30000, and revenue 60000 then gives 2.0.
        double totalePercorrenzaKilometricaAnnua = D01501 + D02001;
        valoreCalcolato = (ricavi + contributiOrdinariInContoEsercizio) / totalePercorrenzaKilometricaAnnua;
        // Unlike formula2015_1, both flags of the default control are passed as true.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
    }
    /*
     formulaCA2016_01
     RicaviPercorrenzaChilometricaAnnua / PercorrenzaChilometricaAnnua

     IPercorrenzaChilometricaAnnua
     RicaviPercorrenzaChilometricaAnnua
     PercorrenzaChilometricaAnnua

     */

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if this Calcolo does not implement
        // IPercorrenzaChilometricaAnnua.
        IPercorrenzaChilometricaAnnua calcoloPercorrenzaChilometrica = (IPercorrenzaChilometricaAnnua) calcolo;

        double ricaviPercorrenza = calcoloPercorrenzaChilometrica.getRicaviPercorrenzaChilometricaAnnua();
        double percorrenzaChilometrica = calcoloPercorrenzaChilometrica.getPercorrenzaChilometricaAnnua();

        // Example: 45000 in revenue over 15000 km gives 3.0.
        valoreCalcolato = ricaviPercorrenza / percorrenzaChilometrica;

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
