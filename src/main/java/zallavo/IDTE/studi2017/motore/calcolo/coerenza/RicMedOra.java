/*
 * Computes index KC045 by dividing position revenue by the total of the hour fields in section D.
 * It stores the result in valoreCalcolato and passes the instance to StimaIndiceCoerenzaSvc with
 * both default flags false. The two formulas differ only in which hour fields they add. A caller
 * picks one through the deprecated constructor, which invokes it by name through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * KC045 Ricavo medio orario: ricavi rapportati al totale delle ore lavorate.
 *
 */
public class RicMedOra extends Indice {

    public static final String CODICE_INDICE = "KC045";

    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio orario";

    public RicMedOra(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public RicMedOra(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula1() throws Exception {
        // Adds twelve fields, D00101 through D01201.
        double oreLav = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601")
                + getDoubleValue("D00701") + getDoubleValue("D00801") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101")
                + getDoubleValue("D01201");
        // Revenue comes from the static CalcoliUtili.getRicavi, not from the inherited getRicavi.
        // A zero hour total gives Infinity or NaN.
        valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / oreLav;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

    private void formula2() throws Exception {
        // Adds eleven fields: D00701_NEW replaces D00701, and D00801 is left out.
        double oreLav = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601")
                + getDoubleValue("D00701_NEW") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201");
        valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / oreLav;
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
