/*
 * Computes index KC037, hourly yield: declared fees minus fees paid to third parties and
 * collaborator costs, divided by worker-equivalents times 50 × 48 hours. formula2015_1 derives the
 * worker count from weekly hours and weeks worked, weighted by the month-weighting factor, then
 * calls StimaIndiceCoerenzaSvc with a control that also carries that factor. formulaCA2016_01 gets
 * the same inputs from the Calcolo's spese, compensi and numero-addetti objects, using a weighting
 * key read from metadata. The deprecated constructor runs a named formula by reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import static java.lang.Math.min;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA20;

import java.lang.reflect.Method;
import java.util.Map;

public class ResaOra extends Indice {

    public static final String CODICE_INDICE = "KC037";

    public static final String DESCRIZIONE_DEFAULT = "Resa oraria";

    public ResaOra(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    @Deprecated
    public ResaOra(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // invoca per riflessione il metodo di formula indicato
        Class c = Class.forName(getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private String ore;
    private String settimane;
    private String soci;
    private double numAddNorm;

    private void formula2015_1() throws Exception {

        double resaOra = 0.d;

        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        // isCodFisc selects one of two models: either the hours and weeks count as one person's,
        // or they are first divided by A00601_PROF_NEW and then multiplied back by it when workers
        // are counted.
        boolean isCodFisc = calcolo.isCodFisc();
        double pond = calcolo.getPonderazioneMesi();

        // Vars appoggio
        double PESO_ORE = 0.d;
        double PESO_SETT = 0.d;
        double fattoreCorrettivo = 0.d;
        double numeroAddetti = 0.d;
        double compensiDichiarati = 0.d;
        double compensiTerzi = 0.d;
        double spesePrestazioniCol = 0.d;

        IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;

        String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
        String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

        double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
        double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

        //Calcolo fattore correttivo
        PESO_ORE = isCodFisc ? min(50, oreSettimanali) / 50 : min(50, oreSettimanali / A00601_PROF_NEW) / 50;

        // The weeks cap is 48 × pond but the divisor stays 48, so the weight never exceeds pond.
        // For example, pond 0.5 with 30 weeks gives min(24, 30)/48 = 0.5.
        PESO_SETT = isCodFisc ? min(48 * pond, settimaneAnno) / 48 : min(48 * pond, settimaneAnno / A00601_PROF_NEW) / 48;

        // For example, 0.8 × 0.5 = 0.4.
        fattoreCorrettivo = PESO_ORE * PESO_SETT;
        //fine calcolo fattore correttivo

        NumeroAddettiA20 dipendentiPROF = new NumeroAddettiA20(calcolo.getPosizione());
        double numeroDipendentiPROF = dipendentiPROF.getDIP_N_PROF();
        // For example, without isCodFisc, 2 employees plus 2 × 0.4 gives 2.8 workers. With
        // isCodFisc the factor counts as a single worker: 2 + 0.4.
        numeroAddetti = isCodFisc ? fattoreCorrettivo + numeroDipendentiPROF : numeroDipendentiPROF + A00601_PROF_NEW * fattoreCorrettivo;
        //fine calcolo addetti

        // Compensi dichiarati: G00101
        CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
        compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());

        compensiTerzi = calcoliG.getG00601(calcolo.getPosizione());
        spesePrestazioniCol = calcoliG.getG00701(calcolo.getPosizione());

        // 48 × 50 = 2400 full hours per worker. For example, (100000 − 10000 − 6000) / (2.8 ×
        // 2400) = 84000 / 6720 = 12.5. A zero worker count gives Infinity or NaN.
        resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48 * 50);
        valoreCalcolato = resaOra;
        // This control variant receives the month-weighting factor in addition to the two false
        // flags.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
    }

    /*
     formulaCA2016_01
     (Compensi - CompensiCorrispostiATerzi - SpesePerPrestazioniDiCoCoCo) / (NumeroAddetti x 50 x 48)

     ISpese
     CompensiCorrispostiATerzi
     SpesePerPrestazioniDiCoCoCo

     ICompensi
     Compensi

     INumeroAddetti
     NumeroAddetti (ponderazione)
     */
    public void formulaCA2016_01() throws Exception {

        ISpese formuleSpese = calcolo.getSpese();

        double CompensiDichiarati = calcolo.getCompensi().getCompensi();
        double CompensiCorrispostiATerzi = formuleSpese.getCompensiCorrispostiATerzi();
        double SpesePerPrestazioniDiCoCoCo = formuleSpese.getSpesePerPrestazioniDiCoCoCo();

        // The metadata key chooses which weighting getNumeroAddetti applies to the worker count.
        String ponderazioneNumAdd = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");

        INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);

        double NumeroAddetti = numAdd.getNumeroAddetti(calcolo);

        // Uses the same 2400-hour denominator as formula2015_1. Only the sources of the inputs
        // differ.
        valoreCalcolato = (CompensiDichiarati - CompensiCorrispostiATerzi - SpesePerPrestazioniDiCoCoCo) / (NumeroAddetti * 50 * 48);

    }

    public double getNumAddNorm() {
        return numAddNorm;
    }

    public String getOre() {
        return ore;
    }

    public String getSettimane() {
        return settimane;
    }

    public String getSoci() {
        return soci;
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
