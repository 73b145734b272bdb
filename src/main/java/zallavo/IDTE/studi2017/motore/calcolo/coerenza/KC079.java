package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaSpesePerPrestazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.ProfessionistaTitolareDelloStudioService;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondService;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * INDICATORE Margine del Professionista
 * <p>
 * Applicabilita': L'indicatore e' applicabile in assenza di spese per prestazioni di lavoro.
 * <p>
 * Calcolo: Numeratore Margine.
 * <p>
 * Denominatore Professionisti titolari dello studio (in migliaia)
 * <p>
 *
 */
public class KC079 extends Indice implements IIndiceConApplicabilita {

    public static final String CODICE_INDICE = "KC079";
    public static final String DESCRIZIONE_DEFAULT = "Margine del professionista";
    private int flagApplicabilita = 0;

    public KC079(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    /**
     * Esegue per riflessione il metodo di formula indicato da formulaCO
     */
    @Deprecated
    public KC079(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // "class " is 6 characters, so substring(6) leaves the fully qualified name. The method
        // named by formulaCO must take no arguments.
        Class c = Class.forName(this.getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    /**
     * metodo per formula standard KC079
     *
     * @throws Exception
     */
    private void formulaStandard() throws Exception
    {

        ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
        // The indicator applies only when staff and CoCoCo expenses are zero, the reverse of
        // KC078.
        boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloSpeseDipendentiECoCoCo, Operatore.UGUALE_A_ZERO, calcolo);

        // When not applicable, the flag is set to 1 and min and max are zeroed. The margin is
        // never computed in that case.
        if (!calcoloApplicabile) {
            flagApplicabilita = 1;
            min = 0.0d;
            max = 0.0d;
        } else {
            flagApplicabilita = 0;

            double margine = 0;
            double pond = calcolaPonderazione(calcolo);
            double pts = 0;
            margine = new MargineService().calcolaMargine(calcolo);
            pts = new ProfessionistaTitolareDelloStudioService(calcolo).getValore();
            // pts*1000 states the margin per thousand of titular professionals. With a margin of
            // 60000 and 1.5 pts the value is 60000/1500 = 40. If pts is 0 the position is
            // marked non-calculable.
            if (pts == 0d) {
                impostaNonCalcolabilitaCoerenzaValutandoPond(pond);
            } else {
                valoreCalcolato = margine / (pts * 1000);
                // pond is passed to the check, which uses it for the months weighting.
                new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, pond));
            }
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

    private void impostaNonCalcolabilitaCoerenzaValutandoPond(double pond) {
        // pond equal to exactly zero marks the position non-calculable but coherent. Any other
        // value marks it non-calculable and non-coherent.
        if(pond==0d){
            impostaNonCalcolabileCoerente();
        } else {
            impostaNonCalcolabileNonCoerente();
        }
    }


    /**
     * Applicabilita' v2016: valutata in base all'assenza di spese per prestazioni di lavoro.
     *
     * @throws Exception
     */
    public void formulaAPP2016_01() throws Exception
    {
        ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
        flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaSpesePerPrestazioni(calcolo));
    }

    /**
     * Calcolo valore indicatore 2016
     *
     * @throws Exception
     */
    public void formulaCA2016_01() throws Exception
    {
        IMargine margine = calcolo.getMargine();
        double Margine = margine.calcolaMargine(calcolo) ;

        String ponderazioneNumAdd = this.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
        double ProfessionistiTitolariDelloStudio = calcolo.getNumeroAddetti(ponderazioneNumAdd).getProfessionistiTitolariDelloStudio(calcolo);

        // No floor or zero guard is applied here. A zero ProfessionistiTitolariDelloStudio gives
        // Infinity or NaN.
        this.valoreCalcolato = Margine / (ProfessionistiTitolariDelloStudio * 1000);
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
