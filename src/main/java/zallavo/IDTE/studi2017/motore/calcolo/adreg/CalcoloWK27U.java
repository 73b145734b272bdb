/*
 * Builds the AD and regression vectors for this study from declared field values. Most regression
 * variables derive from one time amount, TEMPO_A: a correction factor from the individual or
 * association calculator, times 2400, also times A00601_PROF_NEW for associations. That amount is
 * then copied into age buckets from calcolaEtaProf, weighted by the territorial clusters read from
 * sgprovtr.txt, and split by shares of the D057–D062 fields. The class implements
 * IStudioConOreSettimane and IStudioConEtaProf and passes itself as both arguments to the factor
 * calculators, so its age and old-field-code methods are available to them.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWK27U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf {
    public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK27U 2016 - Versione 1_1.xls";

    public CalcoloWK27U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();

        // These five fields feed only the CONSULENZA sum, variable 5; the other AD variables are
        // read directly from their fields.
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");

        // Variabile 1
        double MODATT_SVILUP_SITO_P = getDoubleValue("D01002");
        variabiliAD.add(MODATT_SVILUP_SITO_P);

        // Variabile 2
        double MODATT_ACQUISIZ_DATI_P = getDoubleValue("D02002");
        variabiliAD.add(MODATT_ACQUISIZ_DATI_P);

        // Variabile 3
        double MODATT_ELBORAZ_GRAF_P = getDoubleValue("D02202");
        variabiliAD.add(MODATT_ELBORAZ_GRAF_P);

        // Variabile 4
        double MODATT_SICUREZ_INFORMAT_P = getDoubleValue("D02402");
        variabiliAD.add(MODATT_SICUREZ_INFORMAT_P);

        // Variabile 5
        double CONSULENZA = D01201 + D01301 + D01401 + D01501 + D01601;
        variabiliAD.add(CONSULENZA);

        // Variabile 6
        double MODATT_IMPLEM_SIST_P = getDoubleValue("D01601_NEW_1");
        variabiliAD.add(MODATT_IMPLEM_SIST_P);

        // Variabile 7
        double MODATT_SVILUP_SOFTW_P = getDoubleValue("D01601_NEW");
        variabiliAD.add(MODATT_SVILUP_SOFTW_P);

        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double D05801 = getDoubleValue("D05801");
        double D05701 = getDoubleValue("D05701");
        double D05901 = getDoubleValue("D05901");
        double D06001 = getDoubleValue("D06001");
        double D06101 = getDoubleValue("D06101");
        double D06201 = getDoubleValue("D06201");

        // Denominator shared by the proportional variables 11 to 14.
        double TOT_PROF = D05701 + D05801 + D05901 + D06001 + D06101 + D06201;

        // Variabile 1
        double CONS_ALSPE = G00801 + G00901;
        variabiliReg.add(CONS_ALSPE);

        // Variabile 2
        double SPSLAVTERZ = G00501 + G00601 + G00701;
        variabiliReg.add(SPSLAVTERZ);

        // Variabile 3
        double TEFINOA3 = 0;
        double ETA_PROF = calcolaEtaProf();
        double FAT_CORR;
        double TEMPO_A = 0;

        // The individual branch passes 1 to the calculator and scales by 2400 only. The
        // association branch passes A00601_PROF_NEW and also multiplies by it; e.g. FAT_CORR 0.5
        // and A00601_PROF_NEW 2 give 0.5*2400*2 = 2400.
        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fattoreCorrettivoIndividuale = new FattoreCorrettivoIndividuale();
            FAT_CORR = fattoreCorrettivoIndividuale.calcola(this, this, 1d);
            TEMPO_A = FAT_CORR * 2400;

        } else {
            double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
            FattoreCorrettivoAssociazioni fattoreCorrettivoAssociazioni = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fattoreCorrettivoAssociazioni.calcola(this, this, A00601_PROF_NEW);
            TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        // The buckets are cumulative: ETA_PROF 4 leaves TEFINOA3 at 0 and sets TEFINOA4 through
        // TEFINOA8 to TEMPO_A. The lower bound always holds here, because calcolaEtaProf clamps
        // its result to at least 0.
        if (ETA_PROF >= 0 && ETA_PROF <= 3)
            TEFINOA3 = TEMPO_A;
        variabiliReg.add(TEFINOA3);

        // Variabile 4
        double TEFINOA4 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 4)
            TEFINOA4 = TEMPO_A;
        variabiliReg.add(TEFINOA4);

        // Variabile 5
        double TEFINOA5 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 5)
            TEFINOA5 = TEMPO_A;
        variabiliReg.add(TEFINOA5);

        // Variabile 6
        double TEFINOA6 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 6)
            TEFINOA6 = TEMPO_A;
        variabiliReg.add(TEFINOA6);

        // Variabile 7
        double TEFINOA7 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 7)
            TEFINOA7 = TEMPO_A;
        variabiliReg.add(TEFINOA7);

        // Variabile 8
        double TEFINOA8 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 8)
            TEFINOA8 = TEMPO_A;
        variabiliReg.add(TEFINOA8);

        // Variabile 9
        variabiliReg.add(TEMPO_A);

        // Variabile 10
        String[] campiNecessariUnitaCompilata = new String[]{"B00101"};
        // The cluster weights are also handed to impostaTerrPonderata. Only the second and fifth
        // entries are read below, so the array must have at least five elements.
        double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);
        impostaTerrPonderata(TERPOND);

        double numeroUnitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
        // A count of zero is replaced by 1 so the division below stays defined; in that case the
        // weighted time is not divided at all.
        if (numeroUnitaLocaliCompilate == 0)
            numeroUnitaLocaliCompilate = 1;

        double terPondSecondo = TERPOND[1];
        double terPondQuinto = TERPOND[4];
        // For example, TEMPO_A 2400, weights 0.3 and 0.2 and 2 compiled units give 2400*0.5/2 =
        // 600.
        double TEMPO_A25 = TEMPO_A * (terPondSecondo + terPondQuinto) / numeroUnitaLocaliCompilate;
        variabiliReg.add(TEMPO_A25);

        // Variabile 11
        double TE_ANALI = 0;
        // The time is split by this field's share of TOT_PROF; e.g. D05801=2, TOT_PROF=8 and
        // TEMPO_A 2400 give 600. The guard tests only the numerator, and a zero or negative field
        // leaves the variable at 0.
        if (D05801 > 0) {
            TE_ANALI = TEMPO_A * D05801 / TOT_PROF;
        }
        variabiliReg.add(TE_ANALI);


        // Variabile 12
        double TE_CONSU = 0;
        if (D06101 > 0) {
            TE_CONSU = TEMPO_A * D06101 / TOT_PROF;
        }
        variabiliReg.add(TE_CONSU);

        // Variabile 13
        double TE_INSTA = 0;
        if (D06001 > 0) {
            TE_INSTA = TEMPO_A * D06001 / TOT_PROF;
        }
        variabiliReg.add(TE_INSTA);

        // Variabile 14
        double TE_INS_PROG = 0;
        // Uses the combined share of D05701 and D06001, so the result equals the share-based split
        // of both fields together.
        if (D05701 + D06001 > 0) {
            TE_INS_PROG = TEMPO_A * (D05701 + D06001) / TOT_PROF;
        }
        variabiliReg.add(TE_INS_PROG);

        // Variabile 15
        double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
        variabiliReg.add(TOT_SPE);

        return variabiliReg;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // Uses the same file, field, required-field list and flags as the getClustersTerritoriali
        // call for variable 10, so both read territoriality the same way.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
    }

    @Override
    public double calcolaEtaProf() throws Exception {
        double ETA_PROF = 0;
        // Age is the fixed year 2016 minus the start year; e.g. a start of 2012 gives 4. A missing
        // or zero start leaves 0, and a start after 2016 is clamped to 0.
        double PERIODO_IMPOSTA_COD = 2016;
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

        if (INIZIO_ANNO_N > 0)
            ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;

        if (ETA_PROF < 0)
            ETA_PROF = 0;

        return ETA_PROF;
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // These two methods supply the old field codes for weekly hours and weeks per year
        // required by IStudioConOreSettimane.
        return "OreLavSett";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "SettLav";
    }
}
