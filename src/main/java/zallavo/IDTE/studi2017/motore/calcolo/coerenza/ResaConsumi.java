/*
 * Computes index KC033, revenue plus aggi divided by an energy-consumption measure, into
 * valoreCalcolato. It can also compute an applicability flag for that index. Both 2015 formulas
 * divide by a sum over local units and then call StimaIndiceCoerenzaSvc. formula2015_1 also adds
 * an extra control built from the first cluster probability. The 2016 pair works in two steps:
 * formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8 stores the flag that getFlagApplicabilita returns, and
 * formulaCA2016_01 computes the value from the consumption figure that the Calcolo itself
 * provides.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.CriterioProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ResaConsumi extends Indice implements IIndiceConApplicabilita {

    public static final String CODICE_INDICE = "KC033";

    public static final String DESCRIZIONE_DEFAULT = "Resa dei consumi di energia elettrica";

    /**
     * Flag che indica l'applicabilità dell'indicatore, come restituito da
     * ValutaApplicabilita (0 se non valutato).
     */
    private int flagApplicabilita = 0;

    public ResaConsumi(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public ResaConsumi(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula2015_1() throws Exception {
        /**
         * (ricavi + aggi) / somma B00301 delle unità locali
         */
        double numeratore = getRicavi(calcolo.getPosizione()) + getRicaviAggi(calcolo.getPosizione());
        // Sums field B00301 over all local units of the position.
        double denominatore = calcolo.getSommaUnitaLocali("B00301");
        valoreCalcolato = numeratore / denominatore;

        ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();

        List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(calcolo);

        // get(0) on an empty probability list throws IndexOutOfBoundsException. Otherwise P1 is
        // the first cluster probability.
        double P1 = listaProbabilitaCluster.get(0);

        // Pairs P1 with the value 1, the UGUALE operator and the NON_CALCOLABILE level. The result
        // goes to analizza together with both flags set to false.
        ControlloAddizionale ctrlP1 = new ControlloAddizionale(P1, 1, ControlloAddizionale.OPERATORE_MATEMATICO.UGUALE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);

        ControlloCalcoloIndiceCoerenzaConControlloAddizionale controllo = new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(false, false, ctrlP1);

        new StimaIndiceCoerenzaSvc().analizza(this, controllo);
    }

    private void formula2015_3() throws Exception {
        /**
         * (ricavi + aggi) / somma B00401 delle unità locali
         */
        double numeratore = getRicavi(calcolo.getPosizione()) + getRicaviAggi(calcolo.getPosizione());
        // Same as formula2015_1, except that the denominator sums B00401 and no
        // cluster-probability control is added.
        double denominatore = calcolo.getSommaUnitaLocali("B00401");
        valoreCalcolato = numeratore / denominatore;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

    /*
     formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8

     valuta applicabilità

     CriterioProbabilita sui gruppi di probabilità 1_4_6_9 e 2_3_5_7_8

     */
    public void formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8() throws Exception {

        ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();

        // Two probability groups are passed, 1_4_6_9 and 2_3_5_7_8, with the final argument set to
        // true. The criterion reads its inputs from the same Calcolo.
        ICriterioApplicabilita criterioApplicabilita = new CriterioProbabilita(calcolo,
                CriterioProbabilita.GRUPPO_PROBABILITA_1_4_6_9,
                CriterioProbabilita.GRUPPO_PROBABILITA_2_3_5_7_8,
                true);

        // The result is kept in the field. getFlagApplicabilita keeps returning 0 until this
        // method has run.
        flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(criterioApplicabilita);

    }

    /*
     formulaCA2016_01

     (ricavi + aggi) / consumi energetici

     */
    public void formulaCA2016_01() throws Exception {

        double Ricavi = calcolo.getRicavi().getRicavi();
        double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();

        // The cast requires the Calcolo instance to implement IConsumoEnergetico; otherwise it
        // throws ClassCastException.
        double ConsumiEnergetici = ((IConsumoEnergetico) calcolo).getConsumoEnergetico();

        // Example: revenue 90000 plus aggi 10000, over consumption 5000, gives 20.
        valoreCalcolato = (Ricavi + Aggi) / ConsumiEnergetici;

    }

    @Override
    public int getFlagApplicabilita() {
        return flagApplicabilita;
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
