/*
 * Computes the gross-yield-per-worker coherence indicator for the position held in `calcolo`. The
 * deprecated constructor runs whichever no-argument method `formulaCO` names. `formulaStandard`
 * first checks applicability through `ForzaLavoroSvc`. Only when the position is applicable does
 * it divide value added minus other net negative components by workers in thousands, then hand the
 * indicator to `StimaIndiceCoerenzaSvc`. `formulaAPP2016_01` and `formulaCA2016_01` instead set
 * applicability and value separately from the 2016 formula objects of `Calcolo`. Both paths meet
 * in `flagApplicabilita`, which `getFlagApplicabilita` exposes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioPresenzaSpesePerPrestazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.COMPENSI;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**
 * INDICATORE Rendimento lordo per addetto
 * <p>
 * Calcolato come segue: Numeratore Valore aggiunto meno Altre componenti negative nette.
 * <p>
 *
 * Denominatore numero addetti (in migliaia)
 * <p>
 * Applicabilita': L'applicabilita' e' definita dalla presenza di spese per prestazioni di lavoro
 *
 */

public class KC078 extends Indice implements IIndiceConApplicabilita {

    public static final String CODICE_INDICE = "KC078";

    public static final String DESCRIZIONE_DEFAULT = "Rendimento lordo per addetto";
    /**
     * Stays 0 when applicable. `formulaStandard` sets it to 1 when not applicable, while
     * `formulaAPP2016_01` stores whatever `ValutaApplicabilita` returns.
     */
    private int flagApplicabilita = 0;

    public KC078(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    /**
     * Esegue per riflessione il metodo di formula indicato da formulaCO
     */
    @Deprecated
    public KC078(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // `Class.toString()` returns `"class "` plus the qualified name, so `substring(6)` strips
        // those six characters, leaving the name that `forName` needs.
        Class c = Class.forName(this.getClass().toString().substring(6));
        // `getDeclaredMethod` searches only methods declared in this exact class, private ones
        // included, and with no parameter types. A formula name that matches none throws
        // `NoSuchMethodException`.
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);

    }

    /**
     * metodo contenente la formula standard dell'indicatore KC078
     *
     * @throws Exception
     */
    private void formulaStandard() throws Exception
    {
        double margine=0;
        double numeroAddetti=0;
		
        ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
        // The position is applicable only when the `ControlloSpeseDipendentiECoCoCo` estimate is
        // greater than zero.
        boolean calcoloApplicabile=flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloSpeseDipendentiECoCoCo,Operatore.MAGGIORE_DI_ZERO,calcolo);
        if(!calcoloApplicabile){
            flagApplicabilita=1;
            // A non-applicable position gets zero bounds and no computed value, and is not
            // analysed.
            min=0.0d;
            max=0.0d;
        } else {
            flagApplicabilita=0;
            double pond=calcolaPonderazione(calcolo);
            Hashtable hc = calcolo.getPosizione();
            double valoreAggiunto=getValoreAggiunto(hc);
            double altreCompNegative=getAltreCompNegative(hc);
            numeroAddetti= new NumeroAddettiService().getAddetti(calcolo,pond);
            // Keeps the denominator at least equal to the weighting. For example, with `pond` 0.5
            // and 0.3 workers, 0.5 is used.
            if (numeroAddetti<pond)
                numeroAddetti=pond;
            // With value added 90000, other negatives 10000 and 2 workers, the result is 80000 /
            // 2000 = 40.
            valoreCalcolato = (valoreAggiunto -altreCompNegative)/(numeroAddetti*1000);
            ControlloAddizionale ctrlMargine=new ControlloAddizionale(margine, 0, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
            new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, true, pond, ctrlMargine));
        }
    }

    /**
     * metodo per il calcolo della ponderazione
     *
     * @param calcolo
     * @return double
     * @throws Exception
     */
    private double calcolaPonderazione (Calcolo calcolo) throws Exception {
        double pond=new PondService().getPond(calcolo);
        return pond;
    }

    /**
     * Builds a fresh `COMPENSI` over the position table on each call.
     */
    protected double getValoreAggiunto(Hashtable hashCampi) throws Exception
    {
        COMPENSI compensi = new COMPENSI(hashCampi);
        return compensi.getValoreAggiunto();
    }

    /**
     * Takes the professional variant of the other net negative components, again from a newly
     * built `COMPENSI`.
     */
    protected double getAltreCompNegative(Hashtable hashCampi) throws Exception
    {
        COMPENSI compensi = new COMPENSI(hashCampi);
        return compensi.getAltreComponentiNegativeNetteProf();
    }

    /**
     * Applicabilita' v2016: valutata in base alla presenza di spese per prestazioni di lavoro.
     *
     * @throws Exception
     */
    public void formulaAPP2016_01() throws Exception
    {
        ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
        // The flag becomes the verdict of the criterion based on the presence of labour service
        // expenses.
        flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaSpesePerPrestazioni(calcolo));

    }



    /**
     * Calcolo valore indicatore 2016
     *
     * @throws Exception
     */
    public void formulaCA2016_01() throws Exception
    {
        IValoreAggiunto formuleValoreAggiunto = calcolo.getValoreAggiunto();
        double ValoreAggiunto = formuleValoreAggiunto.getValoreAggiunto();

        ISpese formuleSpese = calcolo.getSpese();
        double AltreComponentiNegativeNette = formuleSpese.getAltreComponentiNegativeNette();

        // The worker weighting to use is read from metadata, so the count below depends on that
        // configuration.
        String ponderazioneNumAdd = this.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
        INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
        // Unlike `formulaStandard`, this count is not floored at the weighting.
        double Addetti = numAdd.getAddetti(calcolo);

        // With value added 50000, other negatives 5000 and 1.5 workers, the result is 45000 / 1500
        // = 30.
        this.valoreCalcolato = (ValoreAggiunto - AltreComponentiNegativeNette) / (Addetti * 1000);
    }

    public String getCodiceIndice()
    {
        return CODICE_INDICE;
    }

    String getDescrizioneDefault()
    {
        return DESCRIZIONE_DEFAULT;
    }
    
    public int getFlagApplicabilita()
    {
        return this.flagApplicabilita;
    }

}
