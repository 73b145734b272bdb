/*
 * Turns the input position into two ordered lists of doubles for this study: getAD reads declared
 * fields and builds two sums, while getRegressione combines cost formulas, the VBS value, month
 * weighting and two territorial differentials into cost totals and powered VBS terms. Both methods
 * only append to a fresh Vector, so the order of the add calls fixes where each variable sits.
 * Field values, addetti counts, cost formulas and differential lookups all come from the inherited
 * CalcoloV2016 methods. The last two overrides supply a progressive list and the range settings
 * used for ventile 015.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Versione specifica tecnica: WG92U  2016 - Versione 1_2
 */
public class CalcoloWG92U extends CalcoloV2016 {

    /**
     * Constant label of the specification version; nothing in this class reads it.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG92U 2016 - Versione 1_2.xls";

    /**
     * Hands the position table to CalcoloV2016 unchanged and adds no state of its own.
     */
    public CalcoloWG92U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns 11 values in a fixed order: three fields read as-is, ADD_N, the sum AmmPers_NF, the
     * B00601 total, four more fields read as-is, then the sum Unico_ConsulFisc_RB_NF. The fields
     * first read into locals feed only the two sums.
     */
    @Override
    public Vector getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<>();

        //Assegna Variabile da originale a FORMULA
        double D00702 = getDoubleValue("D00702");
        double D01702 = getDoubleValue("D01702");
        double D01802 = getDoubleValue("D01802");
        double D01002 = getDoubleValue("D01002");
        double D01102 = getDoubleValue("D01102");
        double D00302_NEW = getDoubleValue("D00302_NEW");

        // From here on each value is appended as soon as it is read, so moving these lines
        // reorders the output.
        double MODATT_IVA_NOFORF_P = getDoubleValue("D00802");
        variabiliAD.add(MODATT_IVA_NOFORF_P);
        double MODATT_CONSUL_CONTA_BIL_FORF_P = getDoubleValue("D02902");
        variabiliAD.add(MODATT_CONSUL_CONTA_BIL_FORF_P);
        double MODATT_CONSUL_LAV_FORF_P = getDoubleValue("D03002");
        variabiliAD.add(MODATT_CONSUL_LAV_FORF_P);


        //Calcola ADD_N
        INumeroAddetti numAdd = getNumeroAddetti();
        // ADD_N comes from the object returned by getNumeroAddetti, which is given this
        // calculation as its argument.
        double ADD_N = numAdd.getADD_N(this);
        variabiliAD.add(ADD_N);

        //Calcola AmmPers_NF
        double AmmPers_NF = D00702 + D01702 + D01802;
        variabiliAD.add(AmmPers_NF);

        //Calcola MODATT_CONTAB_BIL_FORF_P
        double MODATT_CONTAB_BIL_FORF_P = getSommaUnitaLocali("B00601");
        variabiliAD.add(MODATT_CONTAB_BIL_FORF_P);

        double MINERALI_NON_PREZIOSI = getDoubleValue("D02202_NEW2");
        variabiliAD.add(MINERALI_NON_PREZIOSI);

        double MODATT_CONT_CONSFISC_FORF_P = getDoubleValue("D02202_NEW");
        variabiliAD.add(MODATT_CONT_CONSFISC_FORF_P);

        double MODATT_CONT_CONSLAV_FORF_P = getDoubleValue("D02202_NEW1");
        variabiliAD.add(MODATT_CONT_CONSLAV_FORF_P);

        double MODATT_CONT_NOFORF_P = getDoubleValue("D00102_NEW");
        variabiliAD.add(MODATT_CONT_NOFORF_P);

        //Calcola Unico_ConsulFisc_RB_NF
        double Unico_ConsulFisc_RB_NF = D00302_NEW + D01002 + D01102;
        variabiliAD.add(Unico_ConsulFisc_RB_NF);

        return variabiliAD;
    }


    /**
     * Appends 20 values: cost totals, the partner term, three profitability-weighted terms,
     * TOT_COSTI, then the split and unsplit VBS powers.
     */
    @Override
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<>();

        //Assegna Formule
        ICosti formuleCosti = getCosti();

        //Assegna Variabile da originale a FORMULA
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();
        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        double D05201 = getDoubleValue("D05201");
        double D05301 = getDoubleValue("D05301");
        double D05401 = getDoubleValue("D05401");
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();

        //Calcola AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO;
        variabiliReg.add(AL_COSTI_SPS_EURO);

        variabiliReg.add(CE_SPS_DIP_EURO);

        //Calcola CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        variabiliReg.add(CVPROD_POS_EURO);

        //Calcola DF2RET
        double DF2RET = getSommaDifferenzialiComunali("diffsgcomp4.txt", "B00101",
                new String[]{"B00101"}, true);
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);


        //Calcola SOCI_COL_RETR
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(SOCI_COL_RETR);

        //Calcola TOTSER_CAN_OMAG_LIB_EURO
        double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        double D01701 = getDoubleValue("D01701");

        //Calcola differenziale Redditività

        double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101",
                new String[]{"B00101"}, false, true);
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

        //Calcola variabili con Differeziale Redditivita
        double TOT_AMMINIS_PERS_NOFORF_N_REDD = D01701 * DF2RED;
        variabiliReg.add(TOT_AMMINIS_PERS_NOFORF_N_REDD);

        double D02201_NEW = getDoubleValue("D02201_NEW");
        double TOT_CONSFISC_FORF_N_REDD = D02201_NEW * DF2RED;
        variabiliReg.add(TOT_CONSFISC_FORF_N_REDD);

        double D02201_NEW1 = getDoubleValue("D02201_NEW1");
        double TOT_CONSLAV_FORF_N_REDD = D02201_NEW1 * DF2RED;
        variabiliReg.add(TOT_CONSLAV_FORF_N_REDD);

        //Calcola TOT_COSTI
        double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        variabiliReg.add(TOT_COSTI);

        //Calcolo variabili VB0S
        //Vb0s04 e vb0s04f5 e vb0s04o5
        double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
        double VBS04_F5 = 0.0;
        // The split terms apply only when VBS_EURO is positive and D05201, D05301 and D05401
        // together do not exceed it; otherwise they stay 0. Example: VBS_EURO 10000, POND 1 and
        // D05301 2000 give 10000^0.4 ≈ 39.81, times 2000/10000, about 7.96.
        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS04_F5 = VBS_04_EURO * D05301 / VBS_EURO;
        }
        variabiliReg.add(VBS04_F5);

        double VBS04_O5 = 0.0;

        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS04_O5 = VBS_04_EURO * D05401 / VBS_EURO;
        }
        variabiliReg.add(VBS04_O5);

        //Vbs05 e Vbs05_f5 e Vbs05_O05
        double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
        double VBS05_F5 = 0.0;

        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS05_F5 = VBS_05_EURO * D05301 / VBS_EURO;
        }

        double VBS05_O5 = 0.0;

        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS05_O5 = VBS_05_EURO * D05401 / VBS_EURO;
        }
        // The ABBATT_O3 sum is appended before its two parts; the 0.4 group has no such sum.
        double VBS05_ABBATT_O3 = VBS05_F5 + VBS05_O5;
        variabiliReg.add(VBS05_ABBATT_O3);
        variabiliReg.add(VBS05_F5);
        variabiliReg.add(VBS05_O5);

        //Vbs06, Vbs06_f5 e Vbs06_o5
        double VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * POND;
        double VBS06_F5 = 0.0;

        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS06_F5 = VBS_06_EURO * D05301 / VBS_EURO;
        }
        double VBS06_O5 = 0.0;

        if (VBS_EURO > 0 && VBS_EURO - (D05201 + D05301 + D05401) >= 0) {
            VBS06_O5 = VBS_06_EURO * D05401 / VBS_EURO;
        }
        double VBS06_ABBATT_O3 = VBS06_F5 + VBS06_O5;
        variabiliReg.add(VBS06_ABBATT_O3);
        variabiliReg.add(VBS06_F5);
        variabiliReg.add(VBS06_O5);

        // The unsplit powers go last, after every split term.
        variabiliReg.add(VBS_04_EURO);
        variabiliReg.add(VBS_05_EURO);
        variabiliReg.add(VBS_06_EURO);
        return variabiliReg;
    }


    /**
     * Returns one progressive, 4. Counting from 1, the fourth add in getRegressione is
     * SOCI_COL_RETR; counting from 0, it is TOTSER_CAN_OMAG_LIB_EURO. Reordering those adds
     * changes what any lookup by position finds.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{4};
    }

    /**
     * Builds a new settings object on each call from sgprovtr.txt, keyed on B00101, with both
     * flags true.
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {

        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101",
                new String[]{"B00101"}, true, true);
    }


}
