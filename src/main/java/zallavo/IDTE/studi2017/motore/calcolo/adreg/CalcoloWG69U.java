/*
 * Builds the two ordered input vectors for a construction-sector regression study. getAD turns
 * quadro A, B, D and E fields into a 39-value vector, mostly percentage shares and head counts
 * scaled by month weighting. getRegressione combines cost, production-cost and inventory figures
 * from construction helper objects with a correction factor FC, territorial differentials and a
 * region code into a 66-value vector. Position in each Vector is the only link to the loaded
 * regression matrix, so additions must keep their order. getRegressione may write KNFCDI into the
 * position table, and the region code falls back to a cadastral lookup when D00901 is 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CostiCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CvProdCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.RimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.ValoreAggiuntoCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.costruzioni.v2016.FCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.costruzioni.MargineCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneMesi;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19Costruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili134;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Classe di calcolo
 */
public class CalcoloWG69U extends CalcoloV2016 implements IStudioConEsistenzeRimanenzeProdotti, IStudioConFCCostruzioni {

    public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG69U 2015 - Versione 2_1.xls";

    /**
     * Hands the position table to CalcoloV2016; getPosizione() and the inherited posizione field
     * used below expose that same table.
     */
    public CalcoloWG69U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns the first-stage variables as Doubles in a fixed order, 39 in all, matching the TP
     * numbering in the inline comments. Most entries are products of percentage fields divided by
     * 100, so they stay on a 0–100 scale. For example, D02201 = 40 and D00601 = 50 give
     * APPA_RECU_P = 40 * 50 / 100 = 20, and with ADD_N = 3 that becomes ADD_APPA_RECU_N = 3 * 20 /
     * 100 = 0.6.
     */
    @Override
    public Vector getAD() throws Exception {

        // The index of each value in this vector is its meaning for the caller, so inserting or
        // reordering an add shifts every later variable.
        Vector<Double> variabiliAD = new Vector<Double>();

        // The _NEW head-count fields feed only the ADD_TESTE_N branch further down, not ADD_N.
        double A00601_NEW = getDoubleValue("A00601_NEW");    // COL_SO CAMPO:  A00601
        double A00701_NEW = getDoubleValue("A00701_NEW");    // COL_NO CAMPO:  A00701
        double A00801_NEW = getDoubleValue("A00801_NEW");    // SOC_TU CAMPO:  A00801
        double A00901_NEW = getDoubleValue("A00901_NEW");    // SOC_SO CAMPO:  A00901
        double A01001_NEW = getDoubleValue("A01001_NEW");    // SOC_NO CAMPO:  A01001
        double A01101_NEW = getDoubleValue("A01101_NEW");    // LAV_AU CAMPO:  A01101

        // The formulas below treat these D fields as percentages on a 0–100 scale, for example
        // (100 - D06601) / 100 as a complement share.
        double D00201 = getDoubleValue("D00201");    // AB_PUB CAMPO:  D00201
        double D00301 = getDoubleValue("D00301");    // AB_PRIV CAMPO:  D00301
        double D00401 = getDoubleValue("D00401");    // NO_ABPRIV CAMPO:  D00401
        double D00501 = getDoubleValue("D00501");    // LAVPUB CAMPO:  D00501
        double D00601 = getDoubleValue("D00601");    // RECU CAMPO:  D00601
        double D00701 = getDoubleValue("D00701");    // NOSUB_COMPL CAMPO:  D00701
        double D02201 = getDoubleValue("D02201");    // APPA CAMPO:  D02201
        double D02301 = getDoubleValue("D02301");    // SUBA CAMPO:  D02301
        double D02401 = getDoubleValue("D02401");    // PROMO CAMPO:  D02401
        double D05801 = getDoubleValue("D05801");    // PROPRIETA CAMPO:  D05801
        double D05901 = getDoubleValue("D05901");    // LAVORO TERZI CAMPO:  D05901
        double D06001 = getDoubleValue("D06001");    // PROP_TRIF1 CAMPO:  D06001
        double D06101 = getDoubleValue("D06101");    // PROP_TRIF2 CAMPO:  D06101
        double D06401 = getDoubleValue("D06401");    // PROP_MONTCLS CAMPO:  D06401
        double D06601 = getDoubleValue("D06601");    // PROP_STRADALE CAMPO:  D06601
        double D06801 = getDoubleValue("D06801");    // PROP_TETTI1 CAMPO:  D06801
        double D06901 = getDoubleValue("D06901");    // PROP_IMPERMEAB CAMPO:  D06901
        double D07001 = getDoubleValue("D07001");    // PROP_TETTI2 CAMPO:  D07001
        double D07101 = getDoubleValue("D07101");    // PROP_DECAN1 CAMPO:  D07101
        double D07201 = getDoubleValue("D07201");    // PROP_DECAN2 CAMPO:  D07201
        double D07401 = getDoubleValue("D07401");    // PROP_DECAN3 CAMPO:  D07401
        double D07501 = getDoubleValue("D07501");    // PROP_TERRA CAMPO:  D07501
        double D07601 = getDoubleValue("D07601");    // PROP_DECAN4 CAMPO:  D07601
        double D07701 = getDoubleValue("D07701");    // PROP_TRIF3 CAMPO:  D07701
        double D07801 = getDoubleValue("D07801");    // PROP_PONTI CAMPO:  D07801
        double D08201 = getDoubleValue("D08201");    // MONOADDIST_RID CAMPO:  D08201
        double D08901 = getDoubleValue("D08901");    // MONOADDIST_TT CAMPO:  D08901

        double E01301 = getDoubleValue("E01301");    // SER_VIA CAMPO:  E01301
        double E01401 = getDoubleValue("E01401");    // SER_ACQ CAMPO:  E01401

        // POND is the month weighting factor that scales head counts in ADD_TESTE_N and acts as
        // its minimum.
        double POND = getPonderazioneMesi();

        // The weighting object wraps this instance and is passed to the head-count helper, which
        // reads its weights through it.
        IPonderazione ponderazione = new PonderazioneMesi(this);

        /** Numero addetti QA **/
        INumeroAddetti formuleNumeroAddetti = new NumeroAddettiA19AlNettoCIG(getPosizione(),ponderazione);
        // getAD builds a NumeroAddettiA19AlNettoCIG directly rather than calling getNumeroAddetti,
        // which returns NumeroAddettiA19Costruzioni, so ADD_N here comes from the former class.
        double ADD_N = formuleNumeroAddetti.getADD_N(this); // Pag. 36 TP

        /** INTERCETTE DI REGRESSIONE **/

        double LAVPUB_RIC_P = D00501 * ((100 - D06601) / 100);                    // TP 	LAVPUB_RIC_P
        // Several of these intermediate shares are reused twice: once scaled by ADD_N into a head
        // count, and once added to the vector unchanged, as APPA_LAVPUBNS_P is at TP 16.
        double APPA_LAVPUBNS_P = D02201 * LAVPUB_RIC_P / 100;                        // TP 	APPA_LAVPUBNS_P
        double APPA_RECU_P = D02201 * D00601 / 100;                                // TP 	APPA_RECU_P
        double PROP_MONTCLS_P = D05801 * D06401 / 100;                            // TP 	PROP_MONTCLS_P
        // Uses the complement of D02301, so the subcontracted part of D00701 is removed. With
        // D00701 = 80 and D02301 = 25 this gives 60, while SUBA_COMPL_P below gives the other 20.
        double NOSUB_COMPL_P = D00701 * ((100 - D02301) / 100);                    // TP 	NOSUB_COMPL_P
        double PROMO_PRIV_P = D02401 * D00301 / 100;                                // TP 	PROMO_PRIV_P
        // Chains two percentages, so the result is a share of a share: PROMO_PRIV_P = 30 with
        // D05801 = 50 gives 15.
        double PROMO_ABPRIV_PROP_P = PROMO_PRIV_P * D05801 / 100;                    // TP 	PROMO_ABPRIV_PROP_P
        double PROMO_RECU_P = D02401 * D00601 / 100;                                // TP 	PROMO_RECU_P
        double SUBA_COMPL_P = D02301 * D00701 / 100;                                // TP 	SUBA_COMPL_P
        double SUBA_RECU_P = D02301 * D00601 / 100;                                // TP 	SUBA_RECU_P
        double PROP_TERRA_P = D05801 * D07501 / 100;                                // TP 	PROP_TERRA_P
        // Three D fields are summed before the D05801 scaling, so they act as one combined share.
        double PROP_TRIFONPOZ_P = D05801 * (D06001 + D06101 + D07701) / 100;        // TP 	PROP_TRIFONPOZ_P
        // B00201 is taken raw, with no percentage scaling, and fills position 1.
        double QB_1_UFF_MQ = getDoubleValue("B00201");

        variabiliAD.add(QB_1_UFF_MQ);                                                            // TP 1	QB_1_UFF_MQ
        // Each ADD_*_N converts a percentage share into a head count by multiplying ADD_N by share
        // / 100.
        double ADD_APPA_LAVPUBNS_N = ADD_N * APPA_LAVPUBNS_P / 100;                    // TP 2	ADD_APPA_LAVPUBNS_N
        variabiliAD.add(ADD_APPA_LAVPUBNS_N);
        double ADD_APPA_RECU_N = ADD_N * APPA_RECU_P / 100;                            // TP 3	ADD_APPA_RECU_N
        variabiliAD.add(ADD_APPA_RECU_N);
        double ADD_MONTCLS_N = ADD_N * PROP_MONTCLS_P / 100;                            // TP 4	ADD_MONTCLS_N
        variabiliAD.add(ADD_MONTCLS_N);
        variabiliAD.add(ADD_N);                                                                    // TP 5	ADD_N
        double ADD_NOSUB_COMPL_N = ADD_N * NOSUB_COMPL_P / 100;                        // TP 7	ADD_NOSUB_COMPL_N
        variabiliAD.add(ADD_NOSUB_COMPL_N);
        double ADD_PROMO_ABPRIV_PROP_N = ADD_N * PROMO_ABPRIV_PROP_P / 100;            // TP 8	ADD_PROMO_ABPRIV_PROP_N
        variabiliAD.add(ADD_PROMO_ABPRIV_PROP_N);
        double ADD_PROMO_RECU_N = ADD_N * PROMO_RECU_P / 100;                        // TP 9	ADD_PROMO_RECU_N
        variabiliAD.add(ADD_PROMO_RECU_N);
        double ADD_SUBA_COMPL_N = ADD_N * SUBA_COMPL_P / 100;                        // TP 10	ADD_SUBA_COMPL_N
        variabiliAD.add(ADD_SUBA_COMPL_N);
        double ADD_SUBA_RECU_N = ADD_N * SUBA_RECU_P / 100;                            // TP 11	ADD_SUBA_RECU_N
        variabiliAD.add(ADD_SUBA_RECU_N);
        double ADD_TERRA_N = ADD_N * PROP_TERRA_P / 100;                            // TP 12	ADD_TERRA_N
        variabiliAD.add(ADD_TERRA_N);
        double ADD_TRIFONPOZ_N = ADD_N * PROP_TRIFONPOZ_P / 100;                    // TP 13	ADD_TRIFONPOZ_N
        variabiliAD.add(ADD_TRIFONPOZ_N);
        double APPA_ABPRIV_P = D02201 * D00301 / 100;                                // TP 14	APPA_ABPRIV_P
        variabiliAD.add(APPA_ABPRIV_P);
        double APPA_ABPUB_P = D02201 * D00201 / 100;                                // TP 15	APPA_ABPUB_P
        variabiliAD.add(APPA_ABPUB_P);
        variabiliAD.add(APPA_LAVPUBNS_P);                                                        // TP 16	APPA_LAVPUBNS_P
        double APPA_NOABPRIV_P = D02201 * D00401 / 100;                                // TP 17	APPA_NOABPRIV_P
        variabiliAD.add(APPA_NOABPRIV_P);
        variabiliAD.add(APPA_RECU_P);                                                            // TP 18	APPA_RECU_P
        // Squaring and then dividing by 100 keeps the 0–100 scale. D05901 = 50 gives 25, and
        // D05901 = 100 gives 100.
        double LAVORO_TERZI_Q = (D05901 * D05901) / 100;                                // TP 19	LAVORO_TERZI_Q
        variabiliAD.add(LAVORO_TERZI_Q);

        // getCosti() builds a fresh CostiCostruzioni on each call, so this value is computed
        // independently of the one read in getRegressione.
        double CE_SPS_DIP_EURO = getCosti().getCE_SPS_DIP_EURO();	/* Costi voce CE */

        // Starts from A00801 plus A00701, weighted by POND. The isCodFisc() branch then adds
        // either POND plus A00601 * POND, or A00901 plus A01001 weighted by POND.
        double ADD_TESTE_N = (A00801_NEW + A00701_NEW) * POND;
        if (isCodFisc()) {
            ADD_TESTE_N = POND + ADD_TESTE_N + (A00601_NEW * POND);
        } else {
            ADD_TESTE_N = ADD_TESTE_N + ((A00901_NEW + A01001_NEW) * POND);
        }
        // Floors the head count at POND. With POND = 1 and all the A fields 0, the sum is 0 and
        // becomes 1.
        if (ADD_TESTE_N < POND) {
            ADD_TESTE_N = POND;
        }

        double MONOADDETTO_SN = 0;
        // The single-worker flag is set only when all three conditions hold at once: ADD_TESTE_N
        // is at most 1, employee cost is zero and A01101 is zero.
        if (ADD_TESTE_N <= 1 && CE_SPS_DIP_EURO == 0 && A01101_NEW == 0) {
            MONOADDETTO_SN = 1;
        }

        double MONOADDCOMM_P = 0;
        // D08901 counts only for a single worker and only above 50. At exactly 50, or for anyone
        // else, MONOADDCOMM_P stays 0, which zeroes TP 20 and TP 21.
        if (MONOADDETTO_SN == 1 && D08901 > 50) {
            MONOADDCOMM_P = D08901;
        }

        // With MONOADDCOMM_P = 80 and D08201 = 50, the result is 40. Its quadratic term on the
        // next lines is 40 * 40 / 100 = 16.
        double MONOADDCOMM_IMPR_P = (MONOADDCOMM_P * D08201 / 100);                        // TP 	MONOADDCOMM_IMPR_P
        variabiliAD.add(MONOADDCOMM_IMPR_P);                                                        // TP 20	MONOADDCOMM_IMPR_P
        double MONOADDCOMM_IMPR_Q = (MONOADDCOMM_IMPR_P * MONOADDCOMM_IMPR_P / 100);        // TP 21	MONOADDCOMM_IMPR_Q
        variabiliAD.add(MONOADDCOMM_IMPR_Q);
        // Takes the part of LAVPUB_RIC_P not covered by D02201 and then squares it on the /100
        // scale. For example 45 * 0.6 = 27, and 27 * 27 / 100 = 7.29.
        double NOAPPA_LAVPUBNS_P = (LAVPUB_RIC_P * ((100 - D02201) / 100));                // TP 	NOAPPA_LAVPUBNS_P
        double NOAPPA_LAVPUBNS_Q = (NOAPPA_LAVPUBNS_P * NOAPPA_LAVPUBNS_P / 100);        // TP 22	NOAPPA_LAVPUBNS_Q
        variabiliAD.add(NOAPPA_LAVPUBNS_Q);
        variabiliAD.add(NOSUB_COMPL_P);                                                            // TP 23	NOSUB_COMPL_P
        variabiliAD.add(PROMO_ABPRIV_PROP_P);                                                    // TP 24	PROMO_ABPRIV_PROP_P
        double PROMO_ABPUB_P = (D02401 * D00201 / 100);                                        // TP 25	PROMO_ABPUB_P
        variabiliAD.add(PROMO_ABPUB_P);
        // PROMO_NOPRIV_P is intermediate only; the vector gets it after the further D05801
        // scaling.
        double PROMO_NOPRIV_P = (D02401 * D00401 / 100);                                        // TP 	PROMO_NOPRIV_P
        double PROMO_NOABPRIV_PROP_P = (PROMO_NOPRIV_P * D05801 / 100);                        // TP 26	PROMO_NOABPRIV_PROP_P
        variabiliAD.add(PROMO_NOABPRIV_PROP_P);
        variabiliAD.add(PROMO_RECU_P);                                                            // TP 27	PROMO_RECU_P
        // Sums four D fields before scaling by D05801, then squares the result on the /100 scale
        // at TP 28.
        double PROP_DECANT_P = (D05801 * (D07101 + D07201 + D07401 + D07601) / 100);        // TP 	PROP_DECANT_P
        double PROP_DECANT_Q = (PROP_DECANT_P * PROP_DECANT_P / 100);                        // TP 28	PROP_DECANT_Q
        variabiliAD.add(PROP_DECANT_Q);
        double PROP_IMPERMEAB_P = (D05801 * D06901 / 100);                                    // TP 29	PROP_IMPERMEAB_P
        variabiliAD.add(PROP_IMPERMEAB_P);
        double PROP_MONTCLS_Q = (PROP_MONTCLS_P * PROP_MONTCLS_P / 100);                    // TP 30 PROP_MONTCLS_Q
        variabiliAD.add(PROP_MONTCLS_Q);
        double PROP_PONTI_P = (D05801 * D07801 / 100);                                        // TP 31 PROP_PONTI_P
        variabiliAD.add(PROP_PONTI_P);
        double PROP_STRADALE_P = (D05801 * D06601 / 100);                                        // TP 32 PROP_STRADALE_P
        variabiliAD.add(PROP_STRADALE_P);
        variabiliAD.add(PROP_TERRA_P);                                                            // TP 33 PROP_TERRA_P
        double PROP_TETTIGROND_P = (D05801 * (D06801 + D07001) / 100);                        // TP 34 PROP_TETTIGROND_P
        variabiliAD.add(PROP_TETTIGROND_P);
        variabiliAD.add(PROP_TRIFONPOZ_P);                                                        // TP 35 PROP_TRIFONPOZ_P
        double SUBAP_ABPUB_P = (D02301 * D00201 / 100);                                        // TP 	SUBAP_ABPUB_P
        double SUBAP_ABPRIV_P = (D02301 * D00301 / 100);                                    // TP 	SUBAP_ABPRIV_P
        // The public and private subcontract shares are added into one variable instead of being
        // kept separate.
        double SUBAP_EDABPUBPRIV_P = SUBAP_ABPUB_P + SUBAP_ABPRIV_P;                        // TP 36 SUBAP_EDABPUBPRIV_P
        variabiliAD.add(SUBAP_EDABPUBPRIV_P);
        double SUBAP_NOABPRIV_P = (D02301 * D00401 / 100);                                    // TP 37 SUBAP_NOABPRIV_P
        variabiliAD.add(SUBAP_NOABPRIV_P);
        variabiliAD.add(SUBA_COMPL_P);                                                            // TP 38 SUBA_COMPL_P
        variabiliAD.add(SUBA_RECU_P);                                                            // TP 39 SUBA_RECU_P
        // E01301 and E01401 are summed raw, with no percentage scaling, to form the last entry.
        double TOT_GRU_N = E01301 + E01401;                                                    // TP 	TOT_GRU_N
        variabiliAD.add(TOT_GRU_N);

        // The returned vector holds 39 values; its size and order must match what the caller
        // expects for this study.
        return variabiliAD;


    }

    /** Punto 4 del TP - Intercette per voci di costo **/
    @Override
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<Double>();

        // These *02 head-count fields are divided by 100 in COL_REG_N and SOCI_REG_N, so they are
        // held at one hundred times the count.
        double A00602_NEW = getDoubleValue("A00602_NEW");    // COL_SO CAMPO:  A00602
        double A00702_NEW = getDoubleValue("A00702_NEW");    // COL_NO CAMPO:  A00702
        double A00802_NEW = getDoubleValue("A00802_NEW");    // SOC_TU CAMPO:  A00802
        double A00902_NEW = getDoubleValue("A00902_NEW");    // SOC_SO CAMPO:  A00902
        double A01002_NEW = getDoubleValue("A01002_NEW");    // SOC_NO CAMPO:  A01002

        // D01201 through D02101 are percentage weights. Each blended variable adds weight / 100 *
        // base * differential, with one term each for comune, province, region and the five areas,
        // plus one term for D02001 + D02101 that uses the highest area differential.
        double D01201 = getDoubleValue("D01201");    // WCOMUNE CAMPO:  D01201
        double D01301 = getDoubleValue("D01301");    // WPROVINCIA CAMPO:  D01301
        double D01401 = getDoubleValue("D01401");    // WREGIONE CAMPO:  D01401
        double D01501 = getDoubleValue("D01501");    // WAREA_1 CAMPO:  D01501
        double D01601 = getDoubleValue("D01601");    // WAREA_2 CAMPO:  D01601
        double D01701 = getDoubleValue("D01701");    // WAREA_3 CAMPO:  D01701
        double D01801 = getDoubleValue("D01801");    // WAREA_4 CAMPO:  D01801
        double D01901 = getDoubleValue("D01901");    // WAREA_5 CAMPO:  D01901
        double D02001 = getDoubleValue("D02001");    // WASI_EMP CAMPO:  D02001

        double D02101 = getDoubleValue("D02101");    // WASI_NONEMP CAMPO:  D02101

        double Z00601 = getDoubleValue("Z00601");    // VETUSTA_IMPIANTI CAMPO:  Z00601

        // Region code used by all the R dummies and RC_ variables; calcolaCodiceRegione replaces a
        // 0 with a lookup.
        double D00901 = calcolaCodiceRegione();        // PF 1 REGIONE CAMPO:  D00901

        // When D01001 is blank after trimming, the CodiceCatastale field is used instead. The
        // chosen field name is also passed to the provincial and regional income lookups, so all
        // three read the same municipality.
        String campoComune = "D01001";
        if (getStringValue(campoComune).trim().equals("")) {
            campoComune = "CodiceCatastale";
        }
        String codiceCatastaleComune = getStringValue(campoComune);    // COMUNE CAMPO:  D01001

        double POND = getPonderazioneMesi();                            // PONDMESI
        double FC = 0;

        // A KNFCNO equal to "-1" means FC is computed here through calcolaFC and recorded as
        // KNFCDI; any other value is taken as FC directly. The check reads through getPosizione()
        // while the write uses the inherited posizione field.
        if (getPosizione().get("KNFCNO") != null && getPosizione().get("KNFCNO").toString().equalsIgnoreCase("-1")) {
            FC = calcolaFC();
            posizione.put("KNFCDI", FC);
        } else {
            FC = getDoubleValue("KNFCNO");
        }

        /** Calcolo voci di regressione **/
        ICvProd formuleCvProd = getCvProd();
        ICosti formuleCosti = getCosti();
        IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = getRimanenzeEsistenzeProdotti();


        double MAX_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();                                            //     MAX_CE_SPS_DIP_EURO 	TM
        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(); 		/* Costi voce CE */
        double CVPROD_POS_COSTR_EURO = formuleCvProd.getCVPROD_POS_EURO() ; 		    /* Costi voce CE */
        // TOT_COSTI adds production cost, services and employee cost, then is weighted by FC into
        // WTOT_COSTI, the base for the DRF totals.
        double TOT_COSTI = CVPROD_POS_COSTR_EURO + TOTSER_CAN_OMAG_LIB_EURO + MAX_CE_SPS_DIP_EURO;                     // 		TOT_COSTI 	TP 1
        double WTOT_COSTI = TOT_COSTI * FC;




        double esistenzeInizialiCostr = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
        double rimanenzefinaliCostr = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
        // Only a net decrease in stock counts. Opening 8000 and closing 5000 give 3000, while
        // opening 5000 and closing 8000 give 0.
        double DRF_COST_POS = MAX(esistenzeInizialiCostr-rimanenzefinaliCostr,0);
        // DRF_COST_POS is added after the FC weighting, so it is not scaled by FC. The /1000
        // version feeds every RC_ variable.
        double DRF_TOTCOSTI = WTOT_COSTI + DRF_COST_POS;                                                            // 		DRF_TOTCOSTI	TP 2
        double DRF_TOTCOSTI_1000 = DRF_TOTCOSTI / 1000;


        double spesePerAcquistoDiServizi = formuleCosti.getSpesePerAcquistoDiServizi(); 		/* Costi voce CE */
        double F01701 = formuleCosti.getAltriCostiPerServizi(); 		/* Costi voce CE */
        // TOT_COSTI_IND uses spesePerAcquistoDiServizi plus altri costi per servizi in place of
        // TOTSER_CAN_OMAG_LIB_EURO. It is the divisor that sets every MAXVBS and MAXVET cap below.
        double TOT_COSTI_IND = CVPROD_POS_COSTR_EURO+spesePerAcquistoDiServizi+F01701 +MAX_CE_SPS_DIP_EURO;            //         TOT_COSTI_IND 	TP 1
        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO(); 		/* Costi voce CE */


        double VBS_EURO = getVbs().getVBS_EURO();                                                // 		VBS_EURO 	TP 2
        // VETUSTA_O9 never exceeds VBS_EURO, so the MAXVET caps start from the smaller of Z00601
        // and revenue.
        double VETUSTA_O9 = MIN(Z00601, VBS_EURO);                                                // 		VETUSTA_O9 	TP 3
        double MAXVBS_EURO_100 = VBS_EURO;                                                        // 	MAXVBS_EURO_100	 	TIF
        // Each MAXVBS_EURO_k caps revenue so that VBS_EURO * POND is at most k times
        // TOT_COSTI_IND. If TOT_COSTI_IND is not positive, revenue is left uncapped. With VBS =
        // 30000, POND = 1 and TOT_COSTI_IND = 10000, the ratio is 3: the 100 cap gives 10000 and
        // the 200 cap gives 20000. The 300 and 500 caps keep 30000 because the ratio is not
        // strictly greater.
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 1) {
            MAXVBS_EURO_100 = 1 * TOT_COSTI_IND / POND;
        }
        double MAXVBS_EURO_200 = VBS_EURO;                                                        // 	MAXVBS_EURO_200	 	TIF
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 2) {
            MAXVBS_EURO_200 = 2 * TOT_COSTI_IND / POND;
        }
        // The 1000 floor gives the power and LOG10 terms a lower bound. LOG10(1000) = 3, so the
        // log variables never fall below 3 * POND * FC.
        double MAXVBS_EURO_200_1000 = MAX(MAXVBS_EURO_200, 1000);                                                // 		MAXVBS_EURO_200_1000 	TP 4
        double MAXVBS_EURO_300 = VBS_EURO;                                                        // 	MAXVBS_EURO_300	 	TIF
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 3) {
            MAXVBS_EURO_300 = 3 * TOT_COSTI_IND / POND;
        }
        double MAXVBS_EURO_500 = VBS_EURO;                                                        // 	MAXVBS_EURO_500	 	TIF
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 5) {
            MAXVBS_EURO_500 = 5 * TOT_COSTI_IND / POND;
        }
        double MAXVBS_EURO_500_1000 = MAX(MAXVBS_EURO_500, 1000);                                                // 		MAXVBS_EURO_500_1000

        /******************* Variabili territoriali TP 5-7 ****************************/
        // Calcolo DF2PRCO - DF2PRPV - DF2PRRE
        // DF2RED DF2RED_pro DF2RED_reg
        CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale("TERR_QUOTAZIONI_IMMOBILI_COMUNE", mCorrispondenzaRisorseStudio);
        double df2prco = caricatoreTerritorialitaComunale.valoreComunale(codiceCatastaleComune);
        df2prco = CalcoliUtili.roundSas8(df2prco, 4);

        CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale("TERR_QUOTAZIONI_IMMOBILI_PROV", mCorrispondenzaRisorseStudio);
        double df2prpv = caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleComune, false);
        df2prpv = CalcoliUtili.roundSas8(df2prpv, 4);


        CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale("TERR_QUOTAZIONI_IMMOBILI_REG", mCorrispondenzaRisorseStudio);
        double df2prre = caricatoreTerritorialitaRegionale.valoreRegionale(codiceCatastaleComune);
        df2prre = CalcoliUtili.roundSas8(df2prre, 4);


        TerritorialitaService territorialitaService = new TerritorialitaService();                                // TIF INIZIO
        // Area-level values are loaded from a ';'-delimited resource and read by the keys "1" to
        // "5", one for each area weight D01501–D01901.
        TerrChiaveValoreResultCaseInsensitive terrLocazioneImmobiliAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_QUOTAZIONI_IMMOBILI_AREA", ";", 0, 1);
        double df2prar1 = terrLocazioneImmobiliAreaResult.getValore("1");
        df2prar1 = CalcoliUtili.roundSas8(df2prar1, 4);
        double df2prar2 = terrLocazioneImmobiliAreaResult.getValore("2");
        df2prar2 = CalcoliUtili.roundSas8(df2prar2, 4);
        double df2prar3 = terrLocazioneImmobiliAreaResult.getValore("3");
        df2prar3 = CalcoliUtili.roundSas8(df2prar3, 4);
        double df2prar4 = terrLocazioneImmobiliAreaResult.getValore("4");
        df2prar4 = CalcoliUtili.roundSas8(df2prar4, 4);
        double df2prar5 = terrLocazioneImmobiliAreaResult.getValore("5");
        df2prar5 = CalcoliUtili.roundSas8(df2prar5, 4);                                                            // TIF FINE


        // The comunale income differential is read by municipality code from a map, and the Double
        // it returns is unboxed into DF2RED.
        Map<String, Double> mappaDiffComunRed = leggiFileDifferenzialeComunale("diffcomredd.txt");
        double DF2RED = mappaDiffComunRed.get(codiceCatastaleComune);
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

        double DF2RED_pro = getDifferenzialeProvinciale("diffprovredd.txt", campoComune, false);
        DF2RED_pro = CalcoliUtili.roundSas8(DF2RED_pro, 4);

        double DF2RED_reg = getDifferenzialeRegionale("diffregredd.txt", campoComune);
        DF2RED_reg = CalcoliUtili.roundSas8(DF2RED_reg, 4);

        // Area-level income differentials; these five, together with DF2RED, DF2RED_pro and
        // DF2RED_reg, are the multipliers in every _REDD blend.
        TerrChiaveValoreResultCaseInsensitive terrRedditoAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_REDDITO_AREA", ";", 0, 1);
        double DF2RED1 = terrRedditoAreaResult.getValore("1");
        DF2RED1 = CalcoliUtili.roundSas8(DF2RED1, 4);
        double DF2RED2 = terrRedditoAreaResult.getValore("2");
        DF2RED2 = CalcoliUtili.roundSas8(DF2RED2, 4);
        double DF2RED3 = terrRedditoAreaResult.getValore("3");
        DF2RED3 = CalcoliUtili.roundSas8(DF2RED3, 4);
        double DF2RED4 = terrRedditoAreaResult.getValore("4");
        DF2RED4 = CalcoliUtili.roundSas8(DF2RED4, 4);
        double DF2RED5 = terrRedditoAreaResult.getValore("5");
        DF2RED5 = CalcoliUtili.roundSas8(DF2RED5, 4);
        // TIF FINE

        double R01 = 0;
        if (D00901 == 1) {
            R01 = 1;
        }
        double R02 = 0;
        if (D00901 == 2) {
            R02 = 1;
        }
        double R03 = 0;
        if (D00901 == 3) {
            R03 = 1;
        }
        double R04 = 0;
        if (D00901 == 4) {
            R04 = 1;
        }
        double R05 = 0;
        if (D00901 == 5) {
            R05 = 1;
        }
        double R06 = 0;
        if (D00901 == 6) {
            R06 = 1;
        }
        double R07 = 0;
        if (D00901 == 7) {
            R07 = 1;
        }
        double R08 = 0;
        if (D00901 == 8) {
            R08 = 1;
        }
        double R09 = 0;
        if (D00901 == 9) {
            R09 = 1;
        }
        double R10 = 0;
        if (D00901 == 10) {
            R10 = 1;
        }
        double R11 = 0;
        if (D00901 == 11) {
            R11 = 1;
        }
        double R12 = 0;
        if (D00901 == 12) {
            R12 = 1;
        }
        double R13 = 0;
        if (D00901 == 13) {
            R13 = 1;
        }
        double R14 = 0;
        if (D00901 == 14) {
            R14 = 1;
        }
        double R15 = 0;
        if (D00901 == 15) {
            R15 = 1;
        }
        double R16 = 0;
        if (D00901 == 16) {
            R16 = 1;
        }
        double R17 = 0;
        if (D00901 == 17) {
            R17 = 1;
        }
        double R18 = 0;
        if (D00901 == 18) {
            R18 = 1;
        }
        double R19 = 0;
        if (D00901 == 19) {
            R19 = 1;
        }
        double R20 = 0;
        if (D00901 == 20) {
            R20 = 1;
        }

        // Combined region dummies, each set when D00901 is any of the listed codes; they feed
        // RC_0107, RC_0204, RC_020405, RC_1011, RC_1314 and RC_1718.
        double R01_07 = 0;
        if (D00901 == 1 || D00901 == 7) {
            R01_07 = 1;
        }
        double R02_04 = 0;
        if (D00901 == 2 || D00901 == 4) {
            R02_04 = 1;
        }
        double R02_04_05 = 0;
        if (D00901 == 2 || D00901 == 4 || D00901 == 5) {
            R02_04_05 = 1;
        }
        double R10_11 = 0;
        if (D00901 == 10 || D00901 == 11) {
            R10_11 = 1;
        }
        double R13_14 = 0;
        if (D00901 == 13 || D00901 == 14) {
            R13_14 = 1;
        }
        double R17_18 = 0;
        if (D00901 == 17 || D00901 == 18) {
            R17_18 = 1;
        }

        // 8 Sheet regressione - Punto 1
        variabiliReg.add(DRF_COST_POS); // at[1, 1] = DRF_COST_POS
        // Blends DRF_TOTCOSTI with the quotation differentials. With D01201 = 60, D01501 = 40,
        // df2prco = 1.2, df2prar1 = 0.9 and DRF_TOTCOSTI = 10000, the result is 0.6*10000*1.2 +
        // 0.4*10000*0.9 = 10800.
        double DRF_TOTCOSTI_T = 0;
        DRF_TOTCOSTI_T += D01201 / 100 * DRF_TOTCOSTI * df2prco;
        DRF_TOTCOSTI_T += D01301 / 100 * DRF_TOTCOSTI * df2prpv;
        DRF_TOTCOSTI_T += D01401 / 100 * DRF_TOTCOSTI * df2prre;
        DRF_TOTCOSTI_T += D01501 / 100 * DRF_TOTCOSTI * df2prar1;
        DRF_TOTCOSTI_T += D01601 / 100 * DRF_TOTCOSTI * df2prar2;
        DRF_TOTCOSTI_T += D01701 / 100 * DRF_TOTCOSTI * df2prar3;
        DRF_TOTCOSTI_T += D01801 / 100 * DRF_TOTCOSTI * df2prar4;
        DRF_TOTCOSTI_T += D01901 / 100 * DRF_TOTCOSTI * df2prar5;
        // The D02001 + D02101 share is not tied to one area; it uses the largest of the five area
        // differentials.
        DRF_TOTCOSTI_T += (D02001 + D02101) / 100 * DRF_TOTCOSTI * MAX(df2prar1, df2prar2, df2prar3, df2prar4, df2prar5);
        variabiliReg.add(DRF_TOTCOSTI_T); // at[1, 2] = DRF_TOTCOSTI_T

        // 7 Sheet regressione - RiQuadro PF
        double VBS07_500_1000 = (potenza(MAXVBS_EURO_500_1000, 0.7)) * POND * FC;
        double VBS07_500_1000_REDD = 0;
        VBS07_500_1000_REDD += D01201 / 100 * VBS07_500_1000 * DF2RED;
        VBS07_500_1000_REDD += D01301 / 100 * VBS07_500_1000 * DF2RED_pro;
        VBS07_500_1000_REDD += D01401 / 100 * VBS07_500_1000 * DF2RED_reg;
        VBS07_500_1000_REDD += D01501 / 100 * VBS07_500_1000 * DF2RED1;
        VBS07_500_1000_REDD += D01601 / 100 * VBS07_500_1000 * DF2RED2;
        VBS07_500_1000_REDD += D01701 / 100 * VBS07_500_1000 * DF2RED3;
        VBS07_500_1000_REDD += D01801 / 100 * VBS07_500_1000 * DF2RED4;
        VBS07_500_1000_REDD += D01901 / 100 * VBS07_500_1000 * DF2RED5;
        VBS07_500_1000_REDD += (D02001 + D02101) / 100 * VBS07_500_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS07_500_1000_REDD); // RiQuadro - PF

        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        // Each W-prefixed cost variable is the raw cost multiplied by FC; an FC of 0 zeroes them
        // all.
        double WAL_COSTI_SPS_EURO = AL_COSTI_SPS_EURO * FC;        //WAL_COSTI_SPS_EURO 	H4
        variabiliReg.add(WAL_COSTI_SPS_EURO); // at[3, 1] = WAL_COSTI_SPS_EURO


        double WCVPROD_POS_COSTR_EURO = CVPROD_POS_COSTR_EURO * FC;            //WCVPROD_POS_COSTR_EURO 	TP 5
        variabiliReg.add(WCVPROD_POS_COSTR_EURO); // at[5, 1] = WCVPROD_POS_COSTR_EURO


        // Dividing by 100 turns the stored values into head counts: A00602 = 150 and A00702 = 50
        // give 2.0.
        double COL_REG_N = (A00602_NEW + A00702_NEW) / 100;                                    // COL_REG_N 	TIF
        double WCOL_REG_N = COL_REG_N * FC;                                                    // WCOL_REG_N 	TIF

        // Partners beyond POND count only above zero, and A00802 is then added on top. With POND =
        // 1, A00902 = 200, A01002 = 0 and A00802 = 100, the result is max(0, 2 - 1) + 1 = 2.
        double SOCI_REG_N = MAX(0, ((A00902_NEW + A01002_NEW) / 100) - POND) + A00802_NEW / 100;        // SOCI_REG_N 	TIF
        double WSOCI_REG_N = SOCI_REG_N * FC;                                                // WSOCI_REG_N 	TIF

        double WSOCI_COL_N = WSOCI_REG_N + WCOL_REG_N;                                        // WSOCI_COL_N 	TP 72
        variabiliReg.add(WSOCI_COL_N); // at[7, 1] = WSOCI_COL_N


        // The square is scaled by 1,000,000, so DRF_TOTCOSTI = 10000 gives 100.
        double QDRF_TOTCOSTI = (DRF_TOTCOSTI * DRF_TOTCOSTI) / 1000000;                // QDRF_TOTCOSTI 	TP 6
        variabiliReg.add(QDRF_TOTCOSTI); // at[6, 1] = QDRF_TOTCOSTI

        double WCE_SPS_DIP_EURO = MAX_CE_SPS_DIP_EURO * FC;                            // WCE_SPS_DIP_EURO 	TP 8
        variabiliReg.add(WCE_SPS_DIP_EURO); // at[8, 1] = WCE_SPS_DIP_EURO

        // Square root of revenue capped at twice indirect costs and floored at 1000, then blended
        // with the income differentials.
        double WSTR_200_1000 = (potenza(MAXVBS_EURO_200_1000, 0.5)) * POND * FC;
        double WSTR_200_1000_REDD = 0;
        WSTR_200_1000_REDD += D01201 / 100 * WSTR_200_1000 * DF2RED;
        WSTR_200_1000_REDD += D01301 / 100 * WSTR_200_1000 * DF2RED_pro;
        WSTR_200_1000_REDD += D01401 / 100 * WSTR_200_1000 * DF2RED_reg;
        WSTR_200_1000_REDD += D01501 / 100 * WSTR_200_1000 * DF2RED1;
        WSTR_200_1000_REDD += D01601 / 100 * WSTR_200_1000 * DF2RED2;
        WSTR_200_1000_REDD += D01701 / 100 * WSTR_200_1000 * DF2RED3;
        WSTR_200_1000_REDD += D01801 / 100 * WSTR_200_1000 * DF2RED4;
        WSTR_200_1000_REDD += D01901 / 100 * WSTR_200_1000 * DF2RED5;
        WSTR_200_1000_REDD += (D02001 + D02101) / 100 * WSTR_200_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WSTR_200_1000_REDD); // at[10, 1] = WSTR_200_1000

        double WTOTSER_CAN_OMAG_LIB_EURO = TOTSER_CAN_OMAG_LIB_EURO * FC;                // WTOTSER_CAN_OMAG_LIB_EURO 	TP 9
        variabiliReg.add(WTOTSER_CAN_OMAG_LIB_EURO); // at[9, 1] = WTOTSER_CAN_OMAG_LIB_EURO

        // Adds the stock decrease to the FC-weighted production cost; DRF_COST_POS itself carries
        // no FC weighting.
        double WCVPROD_DRF = WCVPROD_POS_COSTR_EURO + DRF_COST_POS; 			//WCVPROD_DRF
        variabiliReg.add(WCVPROD_DRF); // at[11, 1] = WCVPROD_DRF

        double MAXVBS_EURO_100_1000 = MAX(MAXVBS_EURO_100, 1000); 				// MAXVBS_EURO_100_1000 	TIF
        double WVBS_100_1000 = MAXVBS_EURO_100_1000 * POND * FC;                    // WVBS_100_1000 	TP 97
        variabiliReg.add(WVBS_100_1000); // at[11, 1] = WVBS_100_1000

        // The log of revenue capped at indirect costs and floored at 1000, weighted by POND and FC
        // and then blended by income differentials.
        double WVBS_LOG_100_1000 = LOG10(MAXVBS_EURO_100_1000) * POND * FC;
        double WVBS_LOG_100_1000_REDD = 0;
        WVBS_LOG_100_1000_REDD += D01201 / 100 * WVBS_LOG_100_1000 * DF2RED;
        WVBS_LOG_100_1000_REDD += D01301 / 100 * WVBS_LOG_100_1000 * DF2RED_pro;
        WVBS_LOG_100_1000_REDD += D01401 / 100 * WVBS_LOG_100_1000 * DF2RED_reg;
        WVBS_LOG_100_1000_REDD += D01501 / 100 * WVBS_LOG_100_1000 * DF2RED1;
        WVBS_LOG_100_1000_REDD += D01601 / 100 * WVBS_LOG_100_1000 * DF2RED2;
        WVBS_LOG_100_1000_REDD += D01701 / 100 * WVBS_LOG_100_1000 * DF2RED3;
        WVBS_LOG_100_1000_REDD += D01801 / 100 * WVBS_LOG_100_1000 * DF2RED4;
        WVBS_LOG_100_1000_REDD += D01901 / 100 * WVBS_LOG_100_1000 * DF2RED5;
        WVBS_LOG_100_1000_REDD += (D02001 + D02101) / 100 * WVBS_LOG_100_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WVBS_LOG_100_1000_REDD); // at[12, 1] = WVBS_LOG_100_1000

        // The MAXVET caps apply the same rule as the MAXVBS caps but to VETUSTA_O9.
        double MAXVET_EURO_100 = VETUSTA_O9;                                                    // MAXVET_EURO_100 	TIF INIZIO
        if (TOT_COSTI_IND > 0 && (VETUSTA_O9 * POND / TOT_COSTI_IND) > 1) {
            MAXVET_EURO_100 = 1 * TOT_COSTI_IND / POND;
        }

        double WVET_100_1000 = (MAX(MAXVET_EURO_100, 1000)) * POND * FC;                        // WVET_100_1000 	TP 83

        // Without this reset, a zero Z00601 would still produce 1000 * POND * FC through the
        // floor. Forcing 0 keeps firms with no Z00601 value out of this variable, and the same
        // reset appears for the 300 and 200 MAXVET variants.
        if (Z00601 == 0) {
            WVET_100_1000 = 0;
        }
        variabiliReg.add(WVET_100_1000); // at[13, 1] = WVET_100_1000

        double VBS02_200_1000 = (potenza(MAXVBS_EURO_200_1000, 0.2)) * POND * FC;
        double VBS02_200_1000_REDD = 0;
        VBS02_200_1000_REDD += D01201 / 100 * VBS02_200_1000 * DF2RED;
        VBS02_200_1000_REDD += D01301 / 100 * VBS02_200_1000 * DF2RED_pro;
        VBS02_200_1000_REDD += D01401 / 100 * VBS02_200_1000 * DF2RED_reg;
        VBS02_200_1000_REDD += D01501 / 100 * VBS02_200_1000 * DF2RED1;
        VBS02_200_1000_REDD += D01601 / 100 * VBS02_200_1000 * DF2RED2;
        VBS02_200_1000_REDD += D01701 / 100 * VBS02_200_1000 * DF2RED3;
        VBS02_200_1000_REDD += D01801 / 100 * VBS02_200_1000 * DF2RED4;
        VBS02_200_1000_REDD += D01901 / 100 * VBS02_200_1000 * DF2RED5;
        VBS02_200_1000_REDD += (D02001 + D02101) / 100 * VBS02_200_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS02_200_1000_REDD); // at[14, 1] = VBS02_200_1000

        double WVBS_200_1000 = MAXVBS_EURO_200_1000 * POND * FC;                                // WVBS_200_1000 	TP 98
        variabiliReg.add(WVBS_200_1000); // at[15, 1] = WVBS_200_1000

        // A 10000 floor is used here instead of 1000, so small revenues all map to the same value.
        double MAXVBS_EURO_300_10000 = MAX(MAXVBS_EURO_300, 10000); 						// MAXVBS_EURO_300_10000 	TIF
        double WVBS_300_10000 = MAXVBS_EURO_300_10000 * POND * FC;                            // WVBS_300_10000 	TP 101
        variabiliReg.add(WVBS_300_10000); // at[16, 1] = WVBS_300_10000


        double WVBS_LOG_300_10000 = LOG10(MAXVBS_EURO_300_10000) * POND * FC;
        double WVBS_LOG_300_10000_REDD = 0;
        WVBS_LOG_300_10000_REDD += D01201 / 100 * WVBS_LOG_300_10000 * DF2RED;
        WVBS_LOG_300_10000_REDD += D01301 / 100 * WVBS_LOG_300_10000 * DF2RED_pro;
        WVBS_LOG_300_10000_REDD += D01401 / 100 * WVBS_LOG_300_10000 * DF2RED_reg;
        WVBS_LOG_300_10000_REDD += D01501 / 100 * WVBS_LOG_300_10000 * DF2RED1;
        WVBS_LOG_300_10000_REDD += D01601 / 100 * WVBS_LOG_300_10000 * DF2RED2;
        WVBS_LOG_300_10000_REDD += D01701 / 100 * WVBS_LOG_300_10000 * DF2RED3;
        WVBS_LOG_300_10000_REDD += D01801 / 100 * WVBS_LOG_300_10000 * DF2RED4;
        WVBS_LOG_300_10000_REDD += D01901 / 100 * WVBS_LOG_300_10000 * DF2RED5;
        WVBS_LOG_300_10000_REDD += (D02001 + D02101) / 100 * WVBS_LOG_300_10000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WVBS_LOG_300_10000_REDD); // at[17, 1] = WVBS_LOG_300_10000

        double MAXVET_EURO_300 = VETUSTA_O9; 											// MAXVET_EURO_300
        if (TOT_COSTI_IND > 0 && (VETUSTA_O9 * POND / TOT_COSTI_IND) > 3) {
            MAXVET_EURO_300 = 3 * TOT_COSTI_IND / POND;
        }
        double WVET_300_10000 = (MAX(MAXVET_EURO_300, 10000)) * POND * FC; 				// WVET_300_10000 	TP 85
        if (Z00601 == 0) {
            WVET_300_10000 = 0;
        }
        variabiliReg.add(WVET_300_10000); // at[18, 1] = WVET_300_10000

        MAXVBS_EURO_100_1000 = MAX(MAXVBS_EURO_100, 1000);  						// MAXVBS_EURO_100_1000 	TIF INIZIO
        // MAXVBS_EURO_100_1000 is reassigned just above with the same inputs, so its value is
        // unchanged. The 0.3 power is then blended with the income differentials.
        double VBS03_100_1000 = (potenza(MAXVBS_EURO_100_1000, 0.3)) * POND * FC;        // VBS03_100_1000 	TP 61
        double VBS03_100_1000_REDD = 0;
        VBS03_100_1000_REDD += D01201 / 100 * VBS03_100_1000 * DF2RED;
        VBS03_100_1000_REDD += D01301 / 100 * VBS03_100_1000 * DF2RED_pro;
        VBS03_100_1000_REDD += D01401 / 100 * VBS03_100_1000 * DF2RED_reg;
        VBS03_100_1000_REDD += D01501 / 100 * VBS03_100_1000 * DF2RED1;
        VBS03_100_1000_REDD += D01601 / 100 * VBS03_100_1000 * DF2RED2;
        VBS03_100_1000_REDD += D01701 / 100 * VBS03_100_1000 * DF2RED3;
        VBS03_100_1000_REDD += D01801 / 100 * VBS03_100_1000 * DF2RED4;
        VBS03_100_1000_REDD += D01901 / 100 * VBS03_100_1000 * DF2RED5;
        VBS03_100_1000_REDD += (D02001 + D02101) / 100 * VBS03_100_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS03_100_1000_REDD); // at[3, 2] = VBS03_100_1000

        double WVBS_LOG_200_1000 = LOG10(MAXVBS_EURO_200_1000) * POND * FC;
        double WVBS_LOG_200_1000_REDD = 0;
        WVBS_LOG_200_1000_REDD += D01201 / 100 * WVBS_LOG_200_1000 * DF2RED;
        WVBS_LOG_200_1000_REDD += D01301 / 100 * WVBS_LOG_200_1000 * DF2RED_pro;
        WVBS_LOG_200_1000_REDD += D01401 / 100 * WVBS_LOG_200_1000 * DF2RED_reg;
        WVBS_LOG_200_1000_REDD += D01501 / 100 * WVBS_LOG_200_1000 * DF2RED1;
        WVBS_LOG_200_1000_REDD += D01601 / 100 * WVBS_LOG_200_1000 * DF2RED2;
        WVBS_LOG_200_1000_REDD += D01701 / 100 * WVBS_LOG_200_1000 * DF2RED3;
        WVBS_LOG_200_1000_REDD += D01801 / 100 * WVBS_LOG_200_1000 * DF2RED4;
        WVBS_LOG_200_1000_REDD += D01901 / 100 * WVBS_LOG_200_1000 * DF2RED5;
        WVBS_LOG_200_1000_REDD += (D02001 + D02101) / 100 * WVBS_LOG_200_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WVBS_LOG_200_1000_REDD); // at[4, 2] = WVBS_LOG_200_1000

        // DRF_TOTCOSTI already includes FC through WTOT_COSTI, so this power term is not weighted
        // by FC or POND again.
        double DRF_TOTCOSTI_099 = potenza(DRF_TOTCOSTI, 0.99);                                // DRF_TOTCOSTI_099 	TP 9 NELLA LEGENDA TP DRF_TOTCOSTI^0.99
        variabiliReg.add(DRF_TOTCOSTI_099); // at[5, 2] = DRF_TOTCOSTI_099


        double MAXVBS_EURO_300_1000 = MAX(MAXVBS_EURO_300, 1000); 						// MAXVBS_EURO_300_1000 	TIF

        double WVBS_300_1000 = MAXVBS_EURO_300_1000 * POND * FC;                                // WVBS_300_1000 	TP 100
        variabiliReg.add(WVBS_300_1000); // at[6, 2] = WVBS_300_1000


        double WVBS_LOG_300_1000 = LOG10(MAXVBS_EURO_300_1000) * POND * FC;
        double WVBS_LOG_300_1000_REDD = 0;
        WVBS_LOG_300_1000_REDD += D01201 / 100 * WVBS_LOG_300_1000 * DF2RED;
        WVBS_LOG_300_1000_REDD += D01301 / 100 * WVBS_LOG_300_1000 * DF2RED_pro;
        WVBS_LOG_300_1000_REDD += D01401 / 100 * WVBS_LOG_300_1000 * DF2RED_reg;
        WVBS_LOG_300_1000_REDD += D01501 / 100 * WVBS_LOG_300_1000 * DF2RED1;
        WVBS_LOG_300_1000_REDD += D01601 / 100 * WVBS_LOG_300_1000 * DF2RED2;
        WVBS_LOG_300_1000_REDD += D01701 / 100 * WVBS_LOG_300_1000 * DF2RED3;
        WVBS_LOG_300_1000_REDD += D01801 / 100 * WVBS_LOG_300_1000 * DF2RED4;
        WVBS_LOG_300_1000_REDD += D01901 / 100 * WVBS_LOG_300_1000 * DF2RED5;
        WVBS_LOG_300_1000_REDD += (D02001 + D02101) / 100 * WVBS_LOG_300_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WVBS_LOG_300_1000_REDD); // at[7, 2] = WVBS_LOG_300_1000

        // The cap is seven times indirect costs, and the 10000 floor applies before the square
        // root.
        double MAXVBS_EURO_700 = VBS_EURO;  								            // MAXVBS_EURO_700 	TIF
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 7) {
            MAXVBS_EURO_700 = 7 * TOT_COSTI_IND / POND;
        }
        double MAXVBS_EURO_700_10000 = MAX(MAXVBS_EURO_700, 10000); 					// MAXVBS_EURO_700_10000
        double WSTR_700_10000 = (potenza(MAXVBS_EURO_700_10000, 0.5)) * POND * FC;
        double WSTR_700_10000_REDD = 0;
        WSTR_700_10000_REDD += D01201 / 100 * WSTR_700_10000 * DF2RED;
        WSTR_700_10000_REDD += D01301 / 100 * WSTR_700_10000 * DF2RED_pro;
        WSTR_700_10000_REDD += D01401 / 100 * WSTR_700_10000 * DF2RED_reg;
        WSTR_700_10000_REDD += D01501 / 100 * WSTR_700_10000 * DF2RED1;
        WSTR_700_10000_REDD += D01601 / 100 * WSTR_700_10000 * DF2RED2;
        WSTR_700_10000_REDD += D01701 / 100 * WSTR_700_10000 * DF2RED3;
        WSTR_700_10000_REDD += D01801 / 100 * WSTR_700_10000 * DF2RED4;
        WSTR_700_10000_REDD += D01901 / 100 * WSTR_700_10000 * DF2RED5;
        WSTR_700_10000_REDD += (D02001 + D02101) / 100 * WSTR_700_10000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(WSTR_700_10000_REDD); // at[8, 2] = WSTR_700_10000

        // Uses the same capped-and-floored revenue as WSTR_200_1000 and VBS02_200_1000, with
        // exponent 0.4.
        double VBS04_200_1000 = potenza(MAXVBS_EURO_200_1000, 0.4) * POND * FC;
        double VBS04_200_1000_REDD = 0;
        VBS04_200_1000_REDD += D01201 / 100 * VBS04_200_1000 * DF2RED;
        VBS04_200_1000_REDD += D01301 / 100 * VBS04_200_1000 * DF2RED_pro;
        VBS04_200_1000_REDD += D01401 / 100 * VBS04_200_1000 * DF2RED_reg;
        VBS04_200_1000_REDD += D01501 / 100 * VBS04_200_1000 * DF2RED1;
        VBS04_200_1000_REDD += D01601 / 100 * VBS04_200_1000 * DF2RED2;
        VBS04_200_1000_REDD += D01701 / 100 * VBS04_200_1000 * DF2RED3;
        VBS04_200_1000_REDD += D01801 / 100 * VBS04_200_1000 * DF2RED4;
        VBS04_200_1000_REDD += D01901 / 100 * VBS04_200_1000 * DF2RED5;
        VBS04_200_1000_REDD += (D02001 + D02101) / 100 * VBS04_200_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS04_200_1000_REDD); // at[9, 2] = VBS04_200_1000

        // Services, fees and free-profession costs for the W variables come from the same
        // CostiCostruzioni instance as TOT_COSTI.
        double WALTS_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO * FC;                        // WALTS_CAN_OMAG_LIB_EURO 	TP 17
        variabiliReg.add(WALTS_CAN_OMAG_LIB_EURO); // at[10, 2] = WALTS_CAN_OMAG_LIB_EURO

        double WCE_SERVIZI_EURO = spesePerAcquistoDiServizi * FC;                                // WCE_SERVIZI_EURO 	TP 41
        variabiliReg.add(WCE_SERVIZI_EURO); // at[11, 2] = WCE_SERVIZI_EURO


        // Cap of twice indirect costs on VETUSTA_O9, floored at 1000 and reset to 0 when Z00601 is
        // 0.
        double MAXVET_EURO_200 = VETUSTA_O9;                                                    // MAXVET_EURO_200 	TIF INIZIO
        if (TOT_COSTI_IND > 0 && (VETUSTA_O9 * POND / TOT_COSTI_IND) > 2) {
            MAXVET_EURO_200 = 2 * TOT_COSTI_IND / POND;
        }
        double WVET_200_1000 = (MAX(MAXVET_EURO_200, 1000)) * POND * FC;                        // WVET_200_1000 	TIF
        if (Z00601 == 0) {
            WVET_200_1000 = 0;
        }
        variabiliReg.add(WVET_200_1000); // at[12, 2] = WVET_200_1000

        double MAXVBS_EURO_100_10000 = MAX(MAXVBS_EURO_100, 10000);                                // MAXVBS_EURO_100_10000 	TIF
        // The same 100-times cap as WVBS_100_1000, but with a 10000 floor and exponent 0.7.
        double VBS07_100_10000 = potenza(MAXVBS_EURO_100_10000, 0.7) * POND * FC;                // VBS07_100_10000	 	TP 73
        double VBS07_100_10000_REDD = 0;
        VBS07_100_10000_REDD += D01201 / 100 * VBS07_100_10000 * DF2RED;
        VBS07_100_10000_REDD += D01301 / 100 * VBS07_100_10000 * DF2RED_pro;
        VBS07_100_10000_REDD += D01401 / 100 * VBS07_100_10000 * DF2RED_reg;
        VBS07_100_10000_REDD += D01501 / 100 * VBS07_100_10000 * DF2RED1;
        VBS07_100_10000_REDD += D01601 / 100 * VBS07_100_10000 * DF2RED2;
        VBS07_100_10000_REDD += D01701 / 100 * VBS07_100_10000 * DF2RED3;
        VBS07_100_10000_REDD += D01801 / 100 * VBS07_100_10000 * DF2RED4;
        VBS07_100_10000_REDD += D01901 / 100 * VBS07_100_10000 * DF2RED5;
        VBS07_100_10000_REDD += (D02001 + D02101) / 100 * VBS07_100_10000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS07_100_10000_REDD); // at[3, 3] = VBS07_100_10000

        double VBS04_500_1000 = potenza(MAXVBS_EURO_500_1000, 0.4) * POND * FC;
        double VBS04_500_1000_REDD = 0;
        VBS04_500_1000_REDD += D01201 / 100 * VBS04_500_1000 * DF2RED;
        VBS04_500_1000_REDD += D01301 / 100 * VBS04_500_1000 * DF2RED_pro;
        VBS04_500_1000_REDD += D01401 / 100 * VBS04_500_1000 * DF2RED_reg;
        VBS04_500_1000_REDD += D01501 / 100 * VBS04_500_1000 * DF2RED1;
        VBS04_500_1000_REDD += D01601 / 100 * VBS04_500_1000 * DF2RED2;
        VBS04_500_1000_REDD += D01701 / 100 * VBS04_500_1000 * DF2RED3;
        VBS04_500_1000_REDD += D01801 / 100 * VBS04_500_1000 * DF2RED4;
        VBS04_500_1000_REDD += D01901 / 100 * VBS04_500_1000 * DF2RED5;
        VBS04_500_1000_REDD += (D02001 + D02101) / 100 * VBS04_500_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS04_500_1000_REDD); // at[4, 3] = VBS04_500_1000

        double MAXVBS_EURO_50 = VBS_EURO;  								                    // MAXVBS_EURO_50 	TIF
        // The tightest cap: revenue is limited to half of TOT_COSTI_IND / POND. With TOT_COSTI_IND
        // = 10000 and POND = 1, any VBS above 5000 becomes 5000, which is then floored at 1000 and
        // raised to 0.9.
        if (TOT_COSTI_IND > 0 && (VBS_EURO * POND / TOT_COSTI_IND) > 0.5) {
            MAXVBS_EURO_50 = 0.5 * TOT_COSTI_IND / POND;
        }
        double MAXVBS_EURO_50_1000 = MAX(MAXVBS_EURO_50, 1000);
        double VBS09_50_1000 = potenza(MAXVBS_EURO_50_1000, 0.9) * POND * FC;                    // VBS09_50_1000	 	TIF
        double VBS09_50_1000_REDD = 0;
        VBS09_50_1000_REDD += D01201 / 100 * VBS09_50_1000 * DF2RED;
        VBS09_50_1000_REDD += D01301 / 100 * VBS09_50_1000 * DF2RED_pro;
        VBS09_50_1000_REDD += D01401 / 100 * VBS09_50_1000 * DF2RED_reg;
        VBS09_50_1000_REDD += D01501 / 100 * VBS09_50_1000 * DF2RED1;
        VBS09_50_1000_REDD += D01601 / 100 * VBS09_50_1000 * DF2RED2;
        VBS09_50_1000_REDD += D01701 / 100 * VBS09_50_1000 * DF2RED3;
        VBS09_50_1000_REDD += D01801 / 100 * VBS09_50_1000 * DF2RED4;
        VBS09_50_1000_REDD += D01901 / 100 * VBS09_50_1000 * DF2RED5;
        VBS09_50_1000_REDD += (D02001 + D02101) / 100 * VBS09_50_1000 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
        variabiliReg.add(VBS09_50_1000_REDD); // at[5, 3] = VBS09_50_1000

        // The FC-weighted total cost without the stock decrease closes the weighted block before
        // the region-specific terms.
        variabiliReg.add(WTOT_COSTI); // at[18, 2] = WTOT_COSTI

        // REGRESSIONE CORRETTA
        // 2grezzo
        double RC_CE = 0;
        // Each RC_ group variable equals DRF_TOTCOSTI_1000 when D00901 is in the listed set, and 0
        // otherwise. With DRF_TOTCOSTI = 250000 and D00901 = 10, RC_CE is 250 and RC_IS, RC_NORD
        // and RC_SUD are 0.
        if (D00901 == 9 || D00901 == 10 || D00901 == 11 || D00901 == 12) {
            RC_CE = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_CE); // at[47, 4] = RC_CE
        // 2grezzo
        double RC_IS = 0;
        if (D00901 == 19 || D00901 == 20) {
            RC_IS = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_IS); // at[48, 4] = RC_IS
        // 2grezzo
        double RC_NORD = 0;
        if (D00901 == 1 || D00901 == 2 || D00901 == 3 || D00901 == 4 ||
                D00901 == 5 || D00901 == 6 || D00901 == 7 || D00901 == 8) {
            RC_NORD = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_NORD); // at[49, 4] = RC_NORD

        double RC_SUD = 0;
        if (D00901 == 13 || D00901 == 14 || D00901 == 15 || D00901 == 16 ||
                D00901 == 17 || D00901 == 18) {
            RC_SUD = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_SUD); // at[50, 4] = RC_SUD
        // 2grezzo
        double RC_0204 = DRF_TOTCOSTI_1000 * R02_04;
        variabiliReg.add(RC_0204); // at[1, 5] = RC_0204
        // 2grezzo
        double RC_2_NORD = 0;
        // This northern set leaves out codes 2 and 4, which RC_0204 covers separately.
        if (D00901 == 1 || D00901 == 3 || D00901 == 5 || D00901 == 6 ||
                D00901 == 7 || D00901 == 8) {
            RC_2_NORD = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_2_NORD); // at[2, 5] = RC_2_NORD

        // RC_01 through RC_20 are per-region copies of DRF_TOTCOSTI_1000. For an integer code from
        // 1 to 20, exactly one of them is nonzero.
        double RC_01 = DRF_TOTCOSTI_1000 * R01;
        variabiliReg.add(RC_01); // at[3, 5] = RC_01

        double RC_02 = DRF_TOTCOSTI_1000 * R02;
        variabiliReg.add(RC_02); // at[4, 5] = RC_02

        double RC_03 = DRF_TOTCOSTI_1000 * R03;
        variabiliReg.add(RC_03); // at[5, 5] = RC_03

        double RC_04 = DRF_TOTCOSTI_1000 * R04;
        variabiliReg.add(RC_04); // at[6, 5] = RC_04

        double RC_05 = DRF_TOTCOSTI_1000 * R05;
        variabiliReg.add(RC_05); // at[7, 5] = RC_05

        double RC_06 = DRF_TOTCOSTI_1000 * R06;
        variabiliReg.add(RC_06); // at[8, 5] = RC_06

        double RC_07 = DRF_TOTCOSTI_1000 * R07;
        variabiliReg.add(RC_07); // at[9, 5] = RC_07

        double RC_08 = DRF_TOTCOSTI_1000 * R08;
        variabiliReg.add(RC_08); // at[10, 5] = RC_08

        double RC_09 = DRF_TOTCOSTI_1000 * R09;
        variabiliReg.add(RC_09); // at[11, 5] = RC_09

        double RC_10 = DRF_TOTCOSTI_1000 * R10;
        variabiliReg.add(RC_10); // at[12, 5] = RC_10

        double RC_11 = DRF_TOTCOSTI_1000 * R11;
        variabiliReg.add(RC_11); // at[13, 5] = RC_11

        double RC_12 = DRF_TOTCOSTI_1000 * R12;
        variabiliReg.add(RC_12); // at[14, 5] = RC_12

        double RC_13 = DRF_TOTCOSTI_1000 * R13;
        variabiliReg.add(RC_13); // at[15, 5] = RC_13

        double RC_14 = DRF_TOTCOSTI_1000 * R14;
        variabiliReg.add(RC_14); // at[16, 5] = RC_14

        double RC_15 = DRF_TOTCOSTI_1000 * R15;
        variabiliReg.add(RC_15); // at[17, 5] = RC_15

        double RC_16 = DRF_TOTCOSTI_1000 * R16;
        variabiliReg.add(RC_16); // at[18, 5] = RC_16

        double RC_17 = DRF_TOTCOSTI_1000 * R17;
        variabiliReg.add(RC_17); // at[19, 5] = RC_17

        double RC_18 = DRF_TOTCOSTI_1000 * R18;
        variabiliReg.add(RC_18); // at[20, 5] = RC_18

        double RC_19 = DRF_TOTCOSTI_1000 * R19;
        variabiliReg.add(RC_19); // at[21, 5] = RC_19

        double RC_20 = DRF_TOTCOSTI_1000 * R20;
        variabiliReg.add(RC_20); // at[22, 5] = RC_20

        // 2grezzo
        double RC_7_21_S = 0;
        if (D00901 == 13 || D00901 == 14 || D00901 == 17 || D00901 == 18) {
            RC_7_21_S = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_7_21_S); // at[30, 5] = RC_7_21_S
        // 2grezzo
        double RC_7_NORD = 0;
        // This set leaves out codes 3 and 8, unlike RC_NORD.
        if (D00901 == 1 || D00901 == 2 || D00901 == 4 ||
                D00901 == 5 || D00901 == 6 || D00901 == 7) {
            RC_7_NORD = DRF_TOTCOSTI_1000;
        }
        variabiliReg.add(RC_7_NORD); // at[31, 5] = RC_7_NORD

        double RC_1314 = DRF_TOTCOSTI_1000 * R13_14;
        variabiliReg.add(RC_1314); // at[32, 5] = RC_1314

        double RC_1718 = DRF_TOTCOSTI_1000 * R17_18;
        variabiliReg.add(RC_1718); // at[33, 5] = RC_1718

        double RC_020405 = DRF_TOTCOSTI_1000 * R02_04_05;
        variabiliReg.add(RC_020405); // at[34, 5] = RC_020405

        double RC_1011 = DRF_TOTCOSTI_1000 * R10_11;
        variabiliReg.add(RC_1011); // at[35, 5] = RC_1011

        double RC_0107 = DRF_TOTCOSTI_1000 * R01_07;
        variabiliReg.add(RC_0107); // at[36, 5] = RC_0107


        // The returned vector holds 66 values in add order;
        // getElencoProgressiviVariabiliRegressioneDaScorporare refers to positions in it by
        // progressive number.
        return variabiliReg;
    }

    /**
     * The matrix loader receives this instance, so the coefficients it loads line up with the
     * vectors built above.
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
    }

    /**
     * Names progressive 6 as the single entry for the base class's list of regression variables to
     * scorporare.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{6};
    }


    /**
     * A new FCCostruzioni is built on each call from the position table and this instance.
     * getRegressione calls this only when KNFCNO is "-1".
     */
    @Override
    public double calcolaFC() throws Exception {
        FCCostruzioni fcCostruzioni = new FCCostruzioni(getPosizione(), this);
        double FC = fcCostruzioni.calcolaFC(this);

        return FC;
    }

    /**
     * Passes FC, residual operating costs and Costi_MAX through unchanged to FCCostruzioni, which
     * does the computation.
     */
    @Override
    public double calcolaFC_NEW(double FC, double CostiResidualiDiGestione, double Costi_MAX) throws Exception {
        FCCostruzioni fcCostruzioni = new FCCostruzioni(getPosizione(), this);
        double FC_NEW = fcCostruzioni.calcolaFC_NEW(this, FC, CostiResidualiDiGestione, Costi_MAX);

        return FC_NEW;
    }

    /**
     * Returns the construction head-count formulas with the caller's weighting; getAD does not use
     * this method.
     */
    @Override
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        return new NumeroAddettiA19Costruzioni(getPosizione(), ponderazione);
    }

    /**
     * Returns a new CostiCostruzioni on each call, so callers that call it twice get separate
     * objects over the same position table.
     */
    @Override
    public ICosti getCosti() throws Exception {
        return new CostiCostruzioni(getPosizione(), this);
    }

    @Override
    public ICvProd getCvProd() throws Exception {
        return new CvProdCostruzioni(getPosizione(), this);
    }

    /**
     * Unlike the other factories, MargineCostruzioni receives neither the position table nor this
     * instance.
     */
    @Override
    public IMargine getMargine() throws Exception {
        return new MargineCostruzioni();
    }

    @Override
    public IValoreAggiunto getValoreAggiunto() throws Exception {
        return new ValoreAggiuntoCostruzioni(getPosizione(), this);
    }

    @Override
    public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception {
        return new RimanenzeEsistenzeProdotti(getPosizione(), this);
    }

    /**
     * These four methods supply the field codes for opening and closing stocks of work in progress
     * and of finished products, which inventory helpers can read by name.
     */
    @Override
    public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() {
        return "D05001";
    }

    @Override
    public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() {
        return "D05101";
    }

    @Override
    public String getCampoEsistenzeInizialiRelativeProdottiFiniti() {
        return "D05201";
    }

    @Override
    public String getCampoRimanenzeFinaliRelativeProdottiFiniti() {
        return "D05301";
    }

    /**
     * Reads the region code from D00901. Only when it is 0 does it look up the region from the
     * CodiceCatastale field. A non-numeric lookup result makes Double.parseDouble throw, and that
     * exception propagates to the caller.
     */
    private double calcolaCodiceRegione() throws Exception {
        double codiceRegione = getDoubleValue("D00901");

        if (codiceRegione == 0) {
            String codiceCatastaleComuneAnagrafico = getStringValue("CodiceCatastale");
            CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
            String szCodiceRegione = caricatoreComuneProvinciaRegione.getCodiceRegione(codiceCatastaleComuneAnagrafico);
            codiceRegione = Double.parseDouble(szCodiceRegione);
        }
        return codiceRegione;
    }

    /**
     * Metodo che richiama il costruttore della classe ImpostazioneRangeVentili134 passando
     * come parametro il risultato della funzione calcolaCodiceRegione()
     *
     * @return Oggetto ImpostazioneRangeVentili134
     * @throws Exception
     * @see ImpostazioneRangeVentili134
     */
    @Override
    public ImpostazioneRangeVentili134 getImpostazioniRangeVentile134() throws Exception {
        // Uses the same fallback as getRegressione, so the range settings and the region dummies
        // see the same region code.
        double codiceRegione = calcolaCodiceRegione();
        return new ImpostazioneRangeVentili134(codiceRegione);
    }
}
