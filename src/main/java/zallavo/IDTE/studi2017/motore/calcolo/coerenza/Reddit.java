/*
 * Computes index KC027 as revenue divided by annual costs and stores the result in the inherited
 * valoreCalcolato. The deprecated constructor takes a formula method name and runs that method by
 * reflection while the object is being built. The other constructor computes nothing, so a formula
 * method such as formulaCA2016_01 has to be called on the instance afterwards. formula2015 reads
 * raw position fields and then hands the instance to StimaIndiceCoerenzaSvc. formulaCA2016_01 uses
 * the revenue, production-value and cost objects supplied by Calcolo, and calls no analysis
 * service itself.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.lang.reflect.Method;
import java.util.Map;

public class Reddit extends Indice {

    public static final String CODICE_INDICE = "KC027";

    public static final String DESCRIZIONE_DEFAULT = "Redditivita'";

    public Reddit(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public Reddit(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula2015() throws Exception {
        double ricavi = getRicavi(calcolo.getPosizione());
        double CVPROD_POS_EURO = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());

        CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
        double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();

        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
        // F01901 minus F01905, floored at zero so that a larger F01905 never lowers the cost sum.
        // For example, 130 and 100 give 30, while 100 and 130 give 0.
        double F01901_F01905 = Math.max(calcoliF.getF01901(calcolo.getPosizione()) - calcoliF.getF01905(calcolo.getPosizione()), 0);

        double costiAnnui = CVPROD_POS_EURO + (speseAcquistiServizi + altriCostiPerServizi + calcoliF.getF01803(calcolo.getPosizione()) + F01901_F01905);
        // If costiAnnui is zero, this double division gives Infinity, or NaN when revenue is also
        // zero, instead of throwing.
        valoreCalcolato = ricavi / costiAnnui;
        // This call comes after valoreCalcolato is assigned because the service receives this
        // instance, value included.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

    /*
     formulaCA2016_01
     Ricavi / CostiAnnui(CVPROD_EURO)

     IRicavi
     Ricavi

     ICvProd
     CVPROD_EURO

     ICosti
     CostiAnnui(CVPROD_EURO)

     */
    public void formulaCA2016_01() throws Exception {

        IRicavi formuleRicavi = calcolo.getRicavi();
        ICvProd formuleCvProd = calcolo.getCvProd();
        ICosti formuleCosti = calcolo.getCosti();

        double Ricavi = formuleRicavi.getRicavi();
        double CVPROD_EURO = formuleCvProd.getCVPROD_EURO();
        // The cost figure is derived from CVPROD_EURO, so the production value has to be read
        // before this call.
        double CostiAnnui = formuleCosti.getCostiAnnui(CVPROD_EURO);

        valoreCalcolato = Ricavi / CostiAnnui;

    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    @Override
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }
}
