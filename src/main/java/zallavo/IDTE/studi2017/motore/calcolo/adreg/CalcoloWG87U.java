/*
 * Builds the two numeric input vectors for one study calculation from the field values held by the
 * superclass. getAD returns the attribute vector and getRegressione the regression vector, and
 * both split on tipoReddito: 1 and 2 pick separate formulas, and any other value throws. The
 * vectors carry no names, so the order of the add calls is the only thing that identifies each
 * variable; reordering or inserting a value shifts every later slot. Both regression branches
 * weight declared hours (D04201) and weeks (D04301) into a time measure, then spread it over
 * territorial clusters, a provincial differential and age bands.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG87U extends CalcoloV2016 implements IStudioConOreSettimane {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG87U 2015 - Versione 1_3.xls";

    /**
     * Hands the field map to CalcoloV2016; the inherited posizione field it fills is read directly
     * later for KNNUCV.
     */
    public CalcoloWG87U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<>();

        double D02201 = getDoubleValue("D02201");
        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
        double Z00301 = getDoubleValue("Z00301");
        double Z00401 = getDoubleValue("Z00401");
        double Z00501 = getDoubleValue("Z00501");
        double Z00601 = getDoubleValue("Z00601");
        double Z00701 = getDoubleValue("Z00701");
        double Z00801 = getDoubleValue("Z00801");
        double Z00901 = getDoubleValue("Z00901");
        double Z01101 = getDoubleValue("Z01101");

        double POND = getPonderazioneMesi();

        INumeroAddetti numeroAddetti = getNumeroAddetti();
        double ADD_N = numeroAddetti.getADD_N(this);

        double AREA_E_P = D02201;
        variabiliAD.add(AREA_E_P);

        variabiliAD.add(ADD_N);

        // Each of the four B fields is summed over every multiple frame; with zero frames the
        // loops do not run and CUM_SOMMA_MQ stays 0.
        int nUnitaLocali = getNumeroQuadriMultipli();

        double B00301 = 0.0;
        double B00401 = 0.0;
        double B00501 = 0.0;
        double B00601 = 0.0;

        for (int index = 0; index < nUnitaLocali; index++) {
            B00301 += getDoubleValueQuadroMultiplo("B00301", index);
        }

        for (int index = 0; index < nUnitaLocali; index++) {
            B00401 += getDoubleValueQuadroMultiplo("B00401", index);
        }

        for (int index = 0; index < nUnitaLocali; index++) {
            B00501 += getDoubleValueQuadroMultiplo("B00501", index);
        }

        for (int index = 0; index < nUnitaLocali; index++) {
            B00601 += getDoubleValueQuadroMultiplo("B00601", index);
        }

        double CUM_SOMMA_MQ = B00301 + B00401 + B00501 + B00601;
        variabiliAD.add(CUM_SOMMA_MQ);

        // Squares the share and rescales it, e.g. Z00301 = 40 gives 40 * 40 / 100 = 16.
        double MODATT_CONSUL_MARKET_QUAD = Z00301 * Z00301 / 100;
        variabiliAD.add(MODATT_CONSUL_MARKET_QUAD);

        double W_MONOADDCOMM_P = 0.0;

        //Se impresa
        if (tipoReddito == 1) {
            // The only branch that depends on the income type; it throws before anything is
            // returned, so no partial vector reaches a caller.
            W_MONOADDCOMM_P = calcolaW_MONOADDCOMM_PImpresa(POND);
        }//Fine impresa
        else if (tipoReddito == 2) {
            W_MONOADDCOMM_P = calcolaW_MONOADDCOMM_PProfessionisti(POND);
        }// Fine professionisti 
        else {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
        }

        variabiliAD.add(W_MONOADDCOMM_P);

        double QZ_MODATT_CONSUL_LOGIST_P = Z00101;
        variabiliAD.add(QZ_MODATT_CONSUL_LOGIST_P);

        double QZ_MODATT_CONSUL_PRODUZIONE_P = Z00201;
        variabiliAD.add(QZ_MODATT_CONSUL_PRODUZIONE_P);

        double QZ_MODATT_CONSUL_HR_P = Z00401;
        variabiliAD.add(QZ_MODATT_CONSUL_HR_P);

        double QZ_MODATT_CONSUL_ORGANIZ_P = Z00501;
        variabiliAD.add(QZ_MODATT_CONSUL_ORGANIZ_P);

        double QZ_MODATT_CONSUL_AMMIN_P = Z00601;
        variabiliAD.add(QZ_MODATT_CONSUL_AMMIN_P);

        double QZ_MODATT_CONSUL_FIN_P = Z00701;
        variabiliAD.add(QZ_MODATT_CONSUL_FIN_P);

        double QZ_MODATT_CONSUL_CERT_P = Z00801;
        variabiliAD.add(QZ_MODATT_CONSUL_CERT_P);

        double QZ_MODATT_ANALISI_INFO_COMM_P = Z00901;
        variabiliAD.add(QZ_MODATT_ANALISI_INFO_COMM_P);

        double QZ_MODATT_FORMAZ_P = Z01101;
        variabiliAD.add(QZ_MODATT_FORMAZ_P);

        return variabiliAD;
    }

    /**
     * Returns D04501 only when the case counts as a single worker with no payroll cost, and only
     * when D04501 is above 50, otherwise 0. Example: POND 1, isCodFisc true, all A fields 0 gives
     * ADD_TESTE_N = 1; with CE_SPS_DIP_EURO 0 and A01101_NEW 0 the flag is 1, so D04501 = 70
     * returns 70, while D04501 = 50 returns 0.
     */
    private double calcolaW_MONOADDCOMM_PImpresa(double POND) throws Exception {

        // Costi 
        ICosti costi = getCosti();

        double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();

        double D04501 = getDoubleValue("D04501");

        double A00601_NEW = getDoubleValue("A00601_NEW");
        double A00701_NEW = getDoubleValue("A00701_NEW");
        double A00801_NEW = getDoubleValue("A00801_NEW");
        double A00901_NEW = getDoubleValue("A00901_NEW");
        double A01001_NEW = getDoubleValue("A01001_NEW");
        double A01101_NEW = getDoubleValue("A01101_NEW");

        double ADD_TESTE_N = (A00701_NEW + A00801_NEW) * POND;
        boolean isCodFisc = isCodFisc();

        // With isCodFisc one weighted person plus A00601_NEW is added; otherwise A00901_NEW and
        // A01001_NEW are added instead.
        if (isCodFisc) {
            ADD_TESTE_N = 1.0 * POND + ADD_TESTE_N + A00601_NEW * POND;
        } else {
            ADD_TESTE_N += (A00901_NEW + A01001_NEW) * POND;
        }

        // Floors the head count at POND, so a case with no declared persons still counts one
        // weighted person, e.g. 0.5 when POND is 0.5.
        if (ADD_TESTE_N < POND) {
            ADD_TESTE_N = POND;
        }

        double MONOADDETTO_SN = 0.0;

        if (ADD_TESTE_N <= 1.0 && CE_SPS_DIP_EURO == 0.0 && A01101_NEW == 0.0) {
            MONOADDETTO_SN = 1.0;
        }

        double NEW_RICAVI_COMMIT_PRINC_P = D04501;
        // The threshold is inclusive: exactly 50 is zeroed.
        if (D04501 <= 50.0) {
            NEW_RICAVI_COMMIT_PRINC_P = 0.0;
        }

        double W_MONOADDCOMM_P = MONOADDETTO_SN * NEW_RICAVI_COMMIT_PRINC_P;

        return W_MONOADDCOMM_P;
    }

    /**
     * Same result rule as the other income type, but the head count is A00401_PROF_NEW * POND plus
     * the value from FattoreCorrettivoAssociazioni, and the cost test uses G00501 to G00701 read
     * directly as fields. The third argument to calcola is 0.0 with isCodFisc and A00601_PROF_NEW
     * otherwise.
     */
    private double calcolaW_MONOADDCOMM_PProfessionisti(double POND) throws Exception {

        double D04501 = getDoubleValue("D04501");

        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");

        double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        double FAT_CORR = 0.0;
        double ADD_TESTE_N = A00401_PROF_NEW * POND;
        boolean isCodFisc = isCodFisc();

        if (isCodFisc) {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, this, 0.0);
            ADD_TESTE_N = FAT_CORR + ADD_TESTE_N;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
            ADD_TESTE_N = FAT_CORR + ADD_TESTE_N;
            // Only the branch without isCodFisc replaces a zero head count with POND; with
            // isCodFisc a zero stays zero and still passes the <= 1.0 test.
            if (ADD_TESTE_N == 0.0) {
                ADD_TESTE_N = POND;
            }
        }

        double MONOADDETTO_SN = 0.0;

        if (ADD_TESTE_N <= 1.0 && (G00501 + G00601 + G00701 == 0.0)) {
            MONOADDETTO_SN = 1.0;
        }

        double NEW_RICAVI_COMMIT_PRINC_P = D04501;

        if (D04501 <= 50.0) {
            NEW_RICAVI_COMMIT_PRINC_P = 0.0;
        }

        double W_MONOADDCOMM_P = MONOADDETTO_SN * NEW_RICAVI_COMMIT_PRINC_P;

        return W_MONOADDCOMM_P;
    }

    @Override
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<>();

        double POND = getPonderazioneMesi();

        if (tipoReddito == 1) {
            calcolaRegressioneImpresa(variabiliReg, POND);
        }//Fine Impresa
        else if (tipoReddito == 2) {
            calcolaRegressioneProfessionisti(variabiliReg, POND);
        }//Fine Professionisti
        else {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
        }

        return variabiliReg;
    }

    /**
     * Appends twenty-three values: payroll cost, production cost, TEMPO_I25, TEMPO_REDD_I, nine
     * age-band copies of TEMPO_I, then the log, the fee total, TOT_COSTI and its power and capped
     * forms.
     */
    private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double POND) throws Exception {
        // Costi
        ICosti costi = getCosti();
        ICvProd cvProd = getCvProd();

        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        // KNNUCV sostituisce il valore calcolato, salvo quando vale "-1"
        if (posizione.get("KNNUCV") == null || !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();
        double TOTSER_CAN_OMAG_LIB_EURO = costi.getTOTSER_CAN_OMAG_LIB_EURO();
        double TOT_COSTI = CVPROD_POS_EURO + CE_SPS_DIP_EURO + TOTSER_CAN_OMAG_LIB_EURO;

        boolean isCodFisc = isCodFisc();

        // ETA_LAV stays 0 when isCodFisc is false, but every age band below is also guarded by
        // isCodFisc, so none of them fires in that case. A start year after 2016 is clamped to 0.
        double ETA_LAV = 0;
        double PERIODO_IMPOSTA_COD = 2016;
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

        if (isCodFisc) {
            ETA_LAV = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
        }
        if (ETA_LAV < 0) {
            ETA_LAV = 0;
        }

        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_POS_EURO);

        double TEMPO_I25 = 0.0;
        double A00601_NEW = getDoubleValue("A00601_NEW");
        double A00701_NEW = getDoubleValue("A00701_NEW");
        double A00801_NEW = getDoubleValue("A00801_NEW");
        double A00901_NEW = getDoubleValue("A00901_NEW");
        double A01001_NEW = getDoubleValue("A01001_NEW");

        double D04201 = getDoubleValue("D04201");
        double D04301 = getDoubleValue("D04301");

        double PESO_ORE_I = 0.0;
        double PESO_SETT_I = 0.0;

        // Hours per person are capped at 50 and weeks per person at 48 * POND, each divided by its
        // cap. Example: isCodFisc, A00601_NEW 1, others 0, D04201 80 gives 80 / 2 / 50 = 0.8;
        // D04301 96 gives 48 / 48 = 1.0; TEMPO_I = 0.8 * 2400 * 2 = 3840.
        if (isCodFisc) {
            PESO_ORE_I = MIN(50.0, D04201 / (1.0 + A00601_NEW + A00701_NEW + A00801_NEW)) / 50.0;
            PESO_SETT_I = MIN(48.0 * POND, D04301 / (1.0 + A00601_NEW + A00701_NEW + A00801_NEW)) / 48.0;
        } else {
            // The positive test keeps the division off a zero person count; when the count is 0
            // both weights end at 0, so TEMPO_I becomes 0.
            if (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW > 0) {
                PESO_ORE_I = MIN(50.0, D04201 / (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW)) / 50.0;
                PESO_SETT_I = MIN(48.0 * POND, D04301 / (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW)) / 48.0;
            }
            if (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW == 0) {
                PESO_ORE_I = 0.0;
                PESO_SETT_I = 0.0;
            }
        }

        double IFAT_CORR = PESO_ORE_I * PESO_SETT_I;

        double TEMPO_I = 0.0;
        if (isCodFisc()) {
            TEMPO_I = IFAT_CORR * 2400 * (1 + A00601_NEW + A00701_NEW + A00801_NEW);
        } else {
            TEMPO_I = IFAT_CORR * 2400 * (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW);
        }

        // Slots 1 and 4 of the cluster array are read as n2 and n5, matching the cluster codes 2
        // and 5 tested below. When units are compiled the time is scaled by their share, e.g. n 4
        // with n2 1 and n5 1 gives TEMPO_I * 0.5. With no units the registry cluster decides: the
        // full TEMPO_I for cluster 2 or 5, else 0.
        double[] clusterTerritoriali = getClustersTerritoriali("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
        impostaTerrPonderata(clusterTerritoriali);
        double n2 = clusterTerritoriali[1];
        double n5 = clusterTerritoriali[4];
        double n = getUnitaLocaliCompilate(new String[]{"B00101"});
        double n25_ANA = 0.0;

        int cluster = getClusterAnagrafico("sgprovtr.txt", "provinciale");
        if (cluster == 2 || cluster == 5) {
            n25_ANA = 1.0;
        }

        if (n > 0) {
            TEMPO_I25 = TEMPO_I * ((n2 + n5) / n);
        }

        if (n == 0.0) {
            TEMPO_I25 = TEMPO_I * n25_ANA;
        }

        variabiliReg.add(TEMPO_I25);

        double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[]{"B00101"}, false, true);

        // Rounded to four decimals before use, so TEMPO_REDD_I is built from the rounded
        // differential.
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
        double TEMPO_REDD_I = TEMPO_I * DF2RED;
        variabiliReg.add(TEMPO_REDD_I);

        double TE_I_DA3_A4 = 0.0;
        if (isCodFisc) {
            // The bands overlap; e.g. ETA_LAV 4 sets DA3_A4, DA3_A5, DA4_A5, FINOA4, FINOA5 and
            // FINOA6 to TEMPO_I and leaves the others at 0.
            if (ETA_LAV >= 3 && ETA_LAV <= 4) {
                TE_I_DA3_A4 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_DA3_A4);

        double TE_I_DA3_A5 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 3 && ETA_LAV <= 5) {
                TE_I_DA3_A5 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_DA3_A5);

        double TE_I_DA4_A5 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 4 && ETA_LAV <= 5) {
                TE_I_DA4_A5 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_DA4_A5);

        double TE_I_DA5_A6 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 5 && ETA_LAV <= 6) {
                TE_I_DA5_A6 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_DA5_A6);

        double TE_I_FINOA2 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 0 && ETA_LAV <= 2) {
                TE_I_FINOA2 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_FINOA2);

        double TE_I_FINOA3 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 0 && ETA_LAV <= 3) {
                TE_I_FINOA3 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_FINOA3);

        double TE_I_FINOA4 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 0 && ETA_LAV <= 4) {
                TE_I_FINOA4 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_FINOA4);

        double TE_I_FINOA5 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 0 && ETA_LAV <= 5) {
                TE_I_FINOA5 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_FINOA5);

        double TE_I_FINOA6 = 0.0;
        if (isCodFisc) {
            if (ETA_LAV >= 0 && ETA_LAV <= 6) {
                TE_I_FINOA6 = TEMPO_I;
            }
        }
        variabiliReg.add(TE_I_FINOA6);

        // Flooring at 1 keeps the logarithm defined and makes it 0 for costs of 1 or less; 100000
        // gives 5.
        double TOTCOSTI_LOG = Math.log10(Math.max(TOT_COSTI, 1));
        variabiliReg.add(TOTCOSTI_LOG);

        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        variabiliReg.add(TOT_COSTI);

        // Example: TOT_COSTI 100000 gives 10^(5 * 0.96), about 63096.
        double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
        variabiliReg.add(TOT_COSTI_096);

        double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
        variabiliReg.add(TOT_COSTI_097);

        double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
        variabiliReg.add(TOT_COSTI_098);

        // The caps clip large totals, e.g. 150000 becomes 120000 and 130000 in the two slots.
        double TOT_COSTI_120000 = Math.min(TOT_COSTI, 120000);
        variabiliReg.add(TOT_COSTI_120000);

        double TOT_COSTI_130000 = Math.min(TOT_COSTI, 130000);
        variabiliReg.add(TOT_COSTI_130000);

        // Equals production cost plus the fee total; it is not appended itself, only its two
        // powers are.
        double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;

        double TOT_COSTI_NOSPSDIP_096 = Math.pow(TOT_COSTI_NOSPSDIP, 0.96);
        variabiliReg.add(TOT_COSTI_NOSPSDIP_096);

        double TOT_COSTI_NOSPSDIP_098 = Math.pow(TOT_COSTI_NOSPSDIP, 0.98);
        variabiliReg.add(TOT_COSTI_NOSPSDIP_098);
    }

    /**
     * Appends fourteen values in an order different from the other branch: the two spending sums,
     * three FINOA bands, TEMPO_A25, TEMPO_REDD_A, five range bands, then TOT_SPE and its 0.98
     * power.
     */
    private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double POND) throws Exception {

        // Professionisti 
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
        double D04201 = getDoubleValue("D04201");
        double D04301 = getDoubleValue("D04301");

        ISpese spese = getSpese();

        // The G amounts come from the ISpese getters here, while
        // calcolaW_MONOADDCOMM_PProfessionisti reads G00501 to G00701 as raw fields.
        double G00801 = spese.getConsumi();
        double G00901 = spese.getAltreSpese();
        double G00501 = spese.getSpesePerPrestazioniDiLavoroDipendente();
        double G00601 = spese.getSpesePerPrestazioniDiCoCoCo();
        double G00701 = spese.getCompensiCorrispostiATerzi();

        boolean isCodFisc = isCodFisc();

        double TEMPO_A = 0.0;

        double PESO_ORE_A = 0.0;
        double PESO_SETT_A = 0.0;
        double PERIODO_IMPOSTA_COD = 2016;
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
        // Unlike the other branch, the age is computed and used whatever isCodFisc is.
        double ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;

        // With isCodFisc the declared hours and weeks are taken as one person's; otherwise they
        // are divided by A00601_PROF_NEW. Example: A00601_PROF_NEW 2, D04201 80, D04301 88, POND 1
        // give 0.8 and 44 / 48 ≈ 0.9167, so TEMPO_A ≈ 0.7333 * 2400 * 2 = 3520.
        if (isCodFisc) {
            PESO_ORE_A = MIN(50, D04201) / 50.0;
            PESO_SETT_A = MIN(48.0 * POND, D04301) / 48.0;
        } else {
            PESO_ORE_A = MIN(50, D04201 / A00601_PROF_NEW) / 50.0;
            PESO_SETT_A = MIN(48.0 * POND, D04301 / A00601_PROF_NEW) / 48.0;
        }

        double FAT_CORR = PESO_ORE_A * PESO_SETT_A;

        if (isCodFisc) {
            TEMPO_A = FAT_CORR * 2400;
        } else {
            TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        // Out-of-range ages reset to 0 and so fall in every FINOA band; a start year of 1900 gives
        // 116 and is treated as 0.
        if (ETA_PROF < 0 || ETA_PROF > 100) {
            ETA_PROF = 0;
        }

        double CONS_ALSPE = G00801 + G00901;
        variabiliReg.add(CONS_ALSPE);

        double SPSLAVTERZ = G00501 + G00601 + G00701;
        variabiliReg.add(SPSLAVTERZ);

        double TEFINOA2 = 0.0;
        if (ETA_PROF >= 0 && ETA_PROF <= 2) {
            TEFINOA2 = TEMPO_A;
        }
        variabiliReg.add(TEFINOA2);

        double TEFINOA3 = 0.0;
        if (ETA_PROF >= 0 && ETA_PROF <= 3) {
            TEFINOA3 = TEMPO_A;
        }
        variabiliReg.add(TEFINOA3);

        double TEFINOA4 = 0.0;
        if (ETA_PROF >= 0 && ETA_PROF <= 4) {
            TEFINOA4 = TEMPO_A;
        }
        variabiliReg.add(TEFINOA4);

        double TEMPO_A25 = 0.0;
        // Same cluster split as the other regression: share of compiled units in clusters 2 and 5,
        // or the registry cluster when none are compiled.
        double[] clusterTerritoriali = getClustersTerritoriali("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
        impostaTerrPonderata(clusterTerritoriali);
        double n2 = clusterTerritoriali[1];
        double n5 = clusterTerritoriali[4];
        double n = getUnitaLocaliCompilate(new String[]{"B00101"});
        double n25_ANA = 0.0;

        int cluster = getClusterAnagrafico("sgprovtr.txt", "provinciale");
        if (cluster == 2 || cluster == 5) {
            n25_ANA = 1.0;
        }

        if (n > 0) {
            TEMPO_A25 = TEMPO_A * ((n2 + n5) / n);
        }

        if (n == 0.0) {
            TEMPO_A25 = TEMPO_A * n25_ANA;
        }

        variabiliReg.add(TEMPO_A25);

        double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[]{"B00101"}, false, true);

        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
        double TEMPO_REDD_A = TEMPO_A * DF2RED;
        variabiliReg.add(TEMPO_REDD_A);

        double TE_A_DA3_A4 = 0.0;
        if (ETA_PROF >= 3 && ETA_PROF <= 4) {
            TE_A_DA3_A4 = TEMPO_A;
        }
        variabiliReg.add(TE_A_DA3_A4);

        double TE_A_DA3_A5 = 0.0;
        if (ETA_PROF >= 3 && ETA_PROF <= 5) {
            TE_A_DA3_A5 = TEMPO_A;
        }
        variabiliReg.add(TE_A_DA3_A5);

        double TE_A_DA4_A6 = 0.0;
        if (ETA_PROF >= 4 && ETA_PROF <= 6) {
            TE_A_DA4_A6 = TEMPO_A;
        }
        variabiliReg.add(TE_A_DA4_A6);

        double TE_A_DA5_A6 = 0.0;
        if (ETA_PROF >= 5 && ETA_PROF <= 6) {
            TE_A_DA5_A6 = TEMPO_A;
        }
        variabiliReg.add(TE_A_DA5_A6);

        double TE_A_DA7_A8 = 0.0;
        if (ETA_PROF >= 7 && ETA_PROF <= 8) {
            TE_A_DA7_A8 = TEMPO_A;
        }
        variabiliReg.add(TE_A_DA7_A8);

        double TOT_SPE = CONS_ALSPE + SPSLAVTERZ;
        variabiliReg.add(TOT_SPE);

        double TOT_SPE_098 = Math.pow(TOT_SPE, 0.98);
        variabiliReg.add(TOT_SPE_098);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // Uses the same file, field and flags as the getClustersTerritoriali calls above; changing
        // one without the other would make the ranges and the regression use different territorial
        // settings.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // Names the same field whose value caps the hour weight in both regression branches.
        return "D04201";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        // Names the same field whose value caps the week weight in both regression branches.
        return "D04301";
    }

}
