/*
 * Computes index KC058, revenue per attendance for the flat-rate share of customers. A share of
 * revenue plus aggi, set by percentage fields, is divided by the attendance summed over local
 * units. The only formula is reached through the deprecated constructor, which invokes it by name
 * via reflection, and it then calls StimaIndiceCoerenzaSvc with both flags true.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class RicPresFo extends Indice {

    public static final String CODICE_INDICE = "KC058";

    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per presenza relativo ad utenza a forfait mensile/stagionale/annuale";

    public RicPresFo(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public RicPresFo(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula2015() throws Exception {
        Hashtable map = calcolo.getPosizione();
        double D00101 = calcolo.getDoubleValue("D00101");
        double D00201 = calcolo.getDoubleValue("D00201");
        double D00301 = calcolo.getDoubleValue("D00301");
        double D00401 = calcolo.getDoubleValue("D00401");
        double D00501 = calcolo.getDoubleValue("D00501");
        double D01301 = calcolo.getDoubleValue("D01301");

        double ricavi = getRicavi(map);
        double aggi = getRicaviAggi(map);
        // Two percentage steps apply. For example, fields summing to 40, revenue plus aggi of
        // 200000 and D01301 = 50 give 0.4 × 200000 × 0.5 = 40000.
        double totRic = (D00101 + D00201 + D00301 + D00401 + D00501) / 100 * (ricavi + aggi) * D01301 / 100;
        // Sums field B00501 over all local units.
        double totPres = calcolo.getSommaUnitaLocali("B00501");
        // For example, 40000 over 800 attendances gives 50. A zero attendance total gives Infinity
        // or NaN.
        valoreCalcolato = totRic / totPres;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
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
