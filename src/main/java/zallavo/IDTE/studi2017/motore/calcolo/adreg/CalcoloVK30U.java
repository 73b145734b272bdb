/*
 * Builds the two input vectors of one study from the field values in the position: getAD for the
 * discriminant analysis and getRegressione for the regression. getRegressione first loads
 * territorial weights from sgprovtr.txt keyed on B00101 and registers them with
 * impostaTerrPonderata. It then sends the same output vector to one of two branches chosen by
 * tipoReddito: 1 for businesses, 2 for professionals, and any other value throws. Each branch adds
 * values in a fixed order, so the order of the add calls fixes each variable's position. The class
 * also supplies the weekly-hours and weeks field codes and the professional-age formula required
 * by its two interfaces.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK30U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf {
    
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VK30U 2015 - Versione 1_2.xls";

    public CalcoloVK30U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns six values in this order: D01001, D01401, D01901, MODATT_CAT_AERO_CARTE_P, MONOCOMM,
     * Z00701; D00301, D01201, D01301 and D04801 are read only to derive the two computed ones.
     */
    public Vector getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<Double>();

        double D00301 = getDoubleValue("D00301");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D04801 = getDoubleValue("D04801");

        double D01001 = getDoubleValue("D01001");
        variabiliAD.add(D01001);

        double D01401 = getDoubleValue("D01401");
        variabiliAD.add(D01401);

        double D01901 = getDoubleValue("D01901");
        variabiliAD.add(D01901);

        // MODATT_CAT_AERO_CARTE_P
        double MODATT_CAT_AERO_CARTE_P = D01201 + D01301 + D00301;
        variabiliAD.add(MODATT_CAT_AERO_CARTE_P);

        // MONOCOMM
        double MONOCOMM = 0;
        // The threshold is strict: D04801 of 50 leaves MONOCOMM at 0, while 60 passes through as
        // 60.
        if (D04801 > 50)
            MONOCOMM = D04801;
        variabiliAD.add(MONOCOMM);

        double Z00701 = getDoubleValue("Z00701");
        variabiliAD.add(Z00701);

        return variabiliAD;
    }

    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        String[] campiNecessariUnitaCompilata = { "B00101" };
        // Only indexes 1 and 4 of the returned array are read below, so it must hold at least five
        // weights; the two true flags and the required-field list match those in
        // getImpostazioniRangeVentile015.
        double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);

        // imposto la territorialità ponderata
        impostaTerrPonderata(TERPOND);

        // Counts the local units that have B00101 filled in; this count is the divisor of the
        // TEMPO_*25 share in both branches.
        double unitaLocali = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);

        double terrPonderata1 = TERPOND[1];
        double terrPonderata4 = TERPOND[4];

        if (tipoReddito == 1)
            calcolaRegressioneImpresa(variabiliReg, unitaLocali, terrPonderata1, terrPonderata4);
        else if (tipoReddito == 2)
            calcolaRegressioneProfessionisti(variabiliReg, unitaLocali, terrPonderata1, terrPonderata4);
        else
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());

        return variabiliReg;
    }

    /**
     * Appends ten values in this order: CE_SPS_DIP_EURO, CVPROD_POS_EURO, TEMPO_I, TEMPO_I25,
     * TOTSER_CAN_OMAG_LIB_EURO, TOT_COSTI and the four month-weighted VBS powers 0.3, 0.5, 0.7,
     * 0.8.
     */
    private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double unitaLocali, double terrPonderata1, double terrPonderata4) throws Exception {
        double POND = getPonderazioneMesi();

        ICosti formuleCosti = getCosti();

        // CE_SPS_DIP_EURO
        double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
        variabiliReg.add(CE_SPS_DIP_EURO);

        // CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        variabiliReg.add(CVPROD_POS_EURO);

        // TEMPO_I
        double TEMPO_I = 0;
        // With a tax-code holder, the head count is 1 plus A00601..A00801; otherwise it is
        // A00701..A01001 with no added 1. TEMPO_I is factor × 40 × 60 × count, e.g. factor 1 and
        // count 2 give 4800.
        if (isCodFisc()) {
            double A00601_NEW = getDoubleValue("A00601_NEW");
            double A00701_NEW = getDoubleValue("A00701_NEW");
            double A00801_NEW = getDoubleValue("A00801_NEW");

            double dividendo = 1 + A00601_NEW + A00701_NEW + A00801_NEW;
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double IFAT_CORR = fci.calcola(this, this, dividendo);
            TEMPO_I = IFAT_CORR * 40 * 60 * dividendo;

        } else {
            double A00701_NEW = getDoubleValue("A00701_NEW");
            double A00801_NEW = getDoubleValue("A00801_NEW");
            double A00901_NEW = getDoubleValue("A00901_NEW");
            double A01001_NEW = getDoubleValue("A01001_NEW");

            double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;

            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);
            TEMPO_I = IFAT_CORR * 40 * 60 * familiariSociOAssociati;
        }

        variabiliReg.add(TEMPO_I);

        // TEMPO_I25
        double TEMPO_I25 = 0;
        // Scales TEMPO_I by the share of weights 1 and 4 per local unit, e.g. 4800 × (0.5 + 0.5) /
        // 2 = 2400. With zero units and positive weights it keeps the full TEMPO_I; in all other
        // cases it stays 0. The guard also prevents a division by zero.
        if (unitaLocali > 0) {
            TEMPO_I25 = TEMPO_I * (terrPonderata1 + terrPonderata4) / unitaLocali;
        } else if (unitaLocali == 0 && (terrPonderata1 + terrPonderata4) > 0) {
            TEMPO_I25 = TEMPO_I;
        }

        variabiliReg.add(TEMPO_I25);

        // CE_SERVIZI_EURO
        double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        // ALTS_CAN_OMAG_LIB_EURO
        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        //TOTSER_CAN_OMAG_LIB_EURO
        double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;

        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        // TOT_COSTI
        double TOT_COSTI = CVPROD_POS_EURO + CE_SPS_DIP_EURO + TOTSER_CAN_OMAG_LIB_EURO;
        variabiliReg.add(TOT_COSTI);

        // VBS_EURO is not a regression variable itself; it feeds only the four powers below, each
        // multiplied by the month weighting POND.
        double VBS_EURO = getVbs().getVBS_EURO();
        
        // VBS_03_POND_EURO
        double VBS_03_POND_EURO = potenza(VBS_EURO, 0.3) * POND;
        variabiliReg.add(VBS_03_POND_EURO);

        // VBS_05_POND_EURO
        double VBS_05_POND_EURO = potenza(VBS_EURO, 0.5) * POND;
        variabiliReg.add(VBS_05_POND_EURO);

        // VBS_07_POND_EURO
        double VBS_07_POND_EURO = potenza(VBS_EURO, 0.7) * POND;
        variabiliReg.add(VBS_07_POND_EURO);

        // VBS_08_POND_EURO
        double VBS_08_POND_EURO = potenza(VBS_EURO, 0.8) * POND;
        variabiliReg.add(VBS_08_POND_EURO);
    }

    /**
     * Appends nine values in this order: G00901, G00801, SPSLAVTERZ, TEFINOA6, TEFINOA7, TEMPO_A,
     * TEMPO_A25, TOT_SPE, VBS_PROF; note that G00901 comes before G00801.
     */
    private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double unitaLocali, double terrPonderata1, double terrPonderata4) throws Exception {
        double POND = getPonderazioneMesi();

        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double G01401 = getDoubleValue("G01401");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        double ETA_PROF = calcolaEtaProf();

        // TEMPO_A
        double TEMPO_A = 0;
        // An individual counts as one person (factor × 2400); an association multiplies by
        // A00601_PROF_NEW, which is also passed to the factor calculation.
        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double FAT_CORR = fci.calcola(this, this, 1.0);
            TEMPO_A = FAT_CORR * 40 * 60;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
            TEMPO_A = FAT_CORR * 40 * 60 * A00601_PROF_NEW;
        }

        // SPSLAVTERZ
        double SPSLAVTERZ = G00501 + G00601 + G00701;
        variabiliReg.add(G00901);
        variabiliReg.add(G00801);
        variabiliReg.add(SPSLAVTERZ);

        //TEFINOA6
        double TEFINOA6 = 0;
        // Both limits are inclusive: age 7 gives TEFINOA6 = 0 but TEFINOA7 = TEMPO_A, and age 8
        // zeroes both.
        if (ETA_PROF >= 0 && ETA_PROF <= 6)
            TEFINOA6 = TEMPO_A;

        variabiliReg.add(TEFINOA6);

        // TEFINOA7
        double TEFINOA7 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 7)
            TEFINOA7 = TEMPO_A;
        variabiliReg.add(TEFINOA7);
        variabiliReg.add(TEMPO_A);

        // TEMPO_A25
        double TEMPO_A25 = 0;
        // Same share rule as TEMPO_I25 in the business branch, applied to TEMPO_A.
        if (unitaLocali > 0)
            TEMPO_A25 = (TEMPO_A * (terrPonderata1 + terrPonderata4)) / unitaLocali;
        else if (unitaLocali == 0 && (terrPonderata1 + terrPonderata4) > 0)
            TEMPO_A25 = TEMPO_A;
        variabiliReg.add(TEMPO_A25);

        // TOT_SPE
        double TOT_SPE = G00801 + G00901 + SPSLAVTERZ;
        variabiliReg.add(TOT_SPE);
        
        // Unlike the business branch, revenues here come from G01401 and are weighted by months
        // without any power.
        double VBS_PROF = G01401 * POND;
        variabiliReg.add(VBS_PROF);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Returns null rather than a list of regression positions to separate out.
        return null;
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // Supplies D05201 as the field code that the IStudioConOreSettimane contract asks for
        // under the weekly-hours name.
        return "D05201";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D05301";
    }

    @Override
    public double calcolaEtaProf() throws Exception {
        double ETA_PROF = 0;
        double PERIODO_IMPOSTA_COD = 2016;
        double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
        if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
            ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N);
            if (ETA_PROF < 0)
                ETA_PROF = 0;
        }

        return ETA_PROF;
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // Repeats the file, key field, required fields and flags passed to getClustersTerritoriali
        // in getRegressione, so the two must be changed together.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
    }
}
