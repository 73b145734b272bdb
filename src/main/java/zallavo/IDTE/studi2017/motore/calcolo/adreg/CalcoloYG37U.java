/*
 * Turns one declaration's field values into ordered lists of numbers for a statistical model. The
 * getAD method reads single-valued D, E and Z fields and per-unit B fields into indicator
 * variables, and getRegressione builds regression variables from the contribution value, cost
 * formulas, municipal differentials and a tariff weight. Per-unit values come from the multiple
 * frames, read by index up to getNumeroQuadriMultipli. The order of the add calls fixes each
 * variable's position in both vectors, and the progressive returned for removal points into the
 * regression vector, so changing that order moves what it refers to.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Implements IConsumoEnergetico through getConsumoEnergetico, and fills the inherited variable and
 * regression hooks with the formulas for this model.
 */
public class CalcoloYG37U extends CalcoloV2017 implements IConsumoEnergetico {

    /**
     * Public label naming the specification spreadsheet these formulas follow; nothing in this
     * class reads it.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG37U 2016 - Versione 1_1.xls";

    /**
     * Hands the position table to the superclass; getRegressione later reads the KNNUCV key from
     * the inherited posizione field.
     */
    public CalcoloYG37U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Builds the vector in a fixed order: five merchandise shares, employee count, entertainment
     * share, two squared food shares, commerce share, two purchase-cost shares, day ratios,
     * own-production shares, the seasonal flag, game total and total sales area.
     */
    @Override
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();
        // Denominator for the purchase-cost shares below; the guards on it keep those divisions
        // from running at zero.
        double CVPROD_EURO = getCvProd().getCVPROD_EURO();
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D00702 = getDoubleValue("D00702");
        double D00802 = getDoubleValue("D00802");
        double D00901 = getDoubleValue("D00901");
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00402 = getDoubleValue("D00402");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01301 = getDoubleValue("D01301");
        double Z00101 = getDoubleValue("Z00101");
        double D05701 = getDoubleValue("D05701");
        double D05801 = getDoubleValue("D05801");
        double D05901 = getDoubleValue("D05901");
        double D03701 = getDoubleValue("D03701");
        double D03801 = getDoubleValue("D03801");
        double D03901 = getDoubleValue("D03901");
        double D04001 = getDoubleValue("D04001");
        double D05601 = getDoubleValue("D05601");
        double D01102 = getDoubleValue("D01102");
        double D01002 = getDoubleValue("D01002");
        double E02502 = getDoubleValue("E02502");
        double E02602 = getDoubleValue("E02602");
        double E02702 = getDoubleValue("E02702");

        // Number of local units, used as the bound for the per-unit seasonal check.
        int nUnitaLocali = getNumeroQuadriMultipli();

        double MERCE_CAFFETTERIA_P = getDoubleValue("D00101");
        variabiliAD.add(MERCE_CAFFETTERIA_P);
        double MERCE_BIRRA_P = getDoubleValue("D00402");
        variabiliAD.add(MERCE_BIRRA_P);
        double MERCE_VINO_P = getDoubleValue("D00501");
        variabiliAD.add(MERCE_VINO_P);
        double MERCE_ALCOLICO_P = getDoubleValue("D00601");
        variabiliAD.add(MERCE_ALCOLICO_P);
        double MERCE_YOGURT_P = getDoubleValue("D01801");
        variabiliAD.add(MERCE_YOGURT_P);
        INumeroAddetti numAdd = getNumeroAddetti();
        double ADD_N = numAdd.getADD_N(this);
        variabiliAD.add(ADD_N);
        double APPARECCHI_INTR_P = D01501 + D01601;
        variabiliAD.add(APPARECCHI_INTR_P);
        // Squared percentage scaled back by 100, so 40 becomes 40*40/100 = 16 and small shares
        // shrink much more than large ones.
        double CIBO_MANIP_Q = ((D00702) * (D00702) / 100D);
        variabiliAD.add(CIBO_MANIP_Q);
        // The two percentages are added before squaring, so 20 and 10 give 30*30/100 = 9.
        double CIBO_NOMANIP_Q = (D00802 + D00901) * (D00802 + D00901) / 100D;
        variabiliAD.add(CIBO_NOMANIP_Q);
        double COMMERCIO_P = 0.0D;
        // Z00101 is used only when every listed activity percentage is zero, including the D00702
        // and D00802 shares; any non-zero one leaves the value at 0.
        if (D00101 + D00201 + D00301 + D00401 + D00402 + D00501 + D00601 + D00701 + D00702 + D00801 + D00802 + D00901 + D01001 + D01101 + D01301 + D01501 + D01601 == 0.0D) {
            COMMERCIO_P = Z00101;
        }
        variabiliAD.add(COMMERCIO_P);
        double CST_ACQ_BIRRA_P = 0.0D;
        // Both guards are needed: a zero denominator would divide by zero, and with no beer share
        // the product is zero anyway.
        if (CVPROD_EURO > 0.0D && D00402 > 0.0D) {
            // Cost ratio capped at 1 and then scaled by the beer share, e.g. (3000+2000)/20000 =
            // 0.25 times 30 gives 7.5.
            CST_ACQ_BIRRA_P = MIN((D05701 + D05801) / CVPROD_EURO, 1D) * D00402;
        }
        variabiliAD.add(CST_ACQ_BIRRA_P);
        double CST_ACQ_VINO_P = 0.0D;
        if (CVPROD_EURO > 0.0D && D00501 > 0.0D) {
            CST_ACQ_VINO_P = MIN(D05901 / CVPROD_EURO, 1D) * D00501;
        }
        variabiliAD.add(CST_ACQ_VINO_P);
        double CUM_DAY_INTR_P = 0.0D;
        // Entertainment days summed over four fields and capped at a year.
        double GIORNI_INTRATTENIMENTO_N = MIN(365D, D03701 + D03801 + D03901 + D04001);
        // Largest B01801 among the units, capped at 365 on the next lines before use as a divisor.
        double CUM_DAY_MAX_N = getMaxUnitaLocali("B01801", "B01801");
        if (CUM_DAY_MAX_N > 365D) {
            CUM_DAY_MAX_N = 365D;
        }
        if (CUM_DAY_MAX_N > 0.0D) {
            // Ratio of entertainment days to the largest unit's days, capped at 1; 150 days over
            // 300 gives 0.5, and it stays 0 when no unit reports days.
            CUM_DAY_INTR_P = MIN(GIORNI_INTRATTENIMENTO_N / CUM_DAY_MAX_N, 1D);
        }
        variabiliAD.add(CUM_DAY_INTR_P);
        double CUM_DAY_STAG_N = 0.0D;
        double STAGIO_SN = 1.0D;
        // Seasonal flag stays 1 only if each unit has B01901 equal to 1 or 2 and at most 186 days
        // in B01801; with no units the loop body never runs and the flag stays 1.
        for (int index = 0; index < nUnitaLocali; index++) {
            double B01801iesimo = getDoubleValueQuadroMultiplo("B01801", index);
            double B01901iesimo = getDoubleValueQuadroMultiplo("B01901", index);
            if ((B01901iesimo == 1D || B01901iesimo == 2D) && (B01801iesimo <= 186D)) {// è riferito al singolo quadro multiplo
            } else {
                STAGIO_SN = 0.0D;// esce dal ciclo for perchè verificata non soddisfacente la condizione
                break;
            }
        }
        // The seasonal day count is filled only for seasonal declarations, and then equals the
        // largest unit's B01801, uncapped here unlike the value above.
        if (STAGIO_SN == 1.0D) {
            CUM_DAY_STAG_N = getMaxUnitaLocali("B01801", "B01801");
        }
        variabiliAD.add(CUM_DAY_STAG_N);
        variabiliAD.add(GIORNI_INTRATTENIMENTO_N);
        double PROD_PROP_GELAT_P = 0.0D;
        // Own-production share is taken from D01102 only when there is an ice-cream share or
        // D05601 is positive; otherwise it stays 0.
        if (D01101 > 0.0D || D05601 > 0.0D) {
            PROD_PROP_GELAT_P = D01102;
        }
        variabiliAD.add(PROD_PROP_GELAT_P);
        double PROD_PROP_PASTIC_P = 0.0D;
        if (D01001 > 0.0D || D05601 > 0.0D) {
            PROD_PROP_PASTIC_P = D01002;
        }
        variabiliAD.add(PROD_PROP_PASTIC_P);
        variabiliAD.add(STAGIO_SN);
        double TOTALE_GIOCHI_PROP_N = 0.0D;
        // Games are counted only when the entertainment appliance share computed above is
        // positive.
        if (APPARECCHI_INTR_P > 0.0D) {
            TOTALE_GIOCHI_PROP_N = E02502 + E02602 + E02702;
        }
        variabiliAD.add(TOTALE_GIOCHI_PROP_N);
        // Sums of B00601 and B00801 over all units, added together.
        double TOT_VEN_INT_EST_MQ = getSommaUnitaLocali("B00601") + getSommaUnitaLocali("B00801");
        variabiliAD.add(TOT_VEN_INT_EST_MQ);
        return variabiliAD;
    }

    /**
     * Builds the regression vector; the first half derives from the contribution value
     * CVPROD_POS_EURO, the second from costs, retribution and VBS, with month weighting POND
     * applied to counts and incomes.
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();
        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        double R_VBS_EURO = getVbs().getVBS_EURO();
        double E02701 = getDoubleValue("E02701");
        double D02801 = getDoubleValue("D02801");
        double E02601 = getDoubleValue("E02601");
        // Weight in the tariff sense computed once per call and reused for CVP_TARI and
        // R_TOT_COSTI_TARI.
        double pesoTariffe = getPesoTariffe();

        double ALTRI_GIOCHI_POND = E02701 * POND;
        variabiliReg.add(ALTRI_GIOCHI_POND);
        // Seat fields B01301 and B01401 are each summed over units, then weighted by months.
        double CUM_POSTI_TOT_POND = (getSommaUnitaLocali("B01301") + getSommaUnitaLocali("B01401")) * POND;
        variabiliReg.add(CUM_POSTI_TOT_POND);

        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added before the KNNUCV check, so a KNNUCV override discards it too.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        // KNNUCV, se presente e diverso da -1, sostituisce il valore calcolato
        if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = (getDoubleValue("KNNUCV"));
        }

        // Four caps of the same value; with 25000 they give 20000, 25000, 25000 and 25000.
        double CVMIN_20000 = MIN(CVPROD_POS_EURO, 20000.0D);
        variabiliReg.add(CVMIN_20000);
        double CVMIN_28000 = MIN(CVPROD_POS_EURO, 28000.0D);
        variabiliReg.add(CVMIN_28000);
        double CVMIN_30000 = MIN(CVPROD_POS_EURO, 30000.0D);
        variabiliReg.add(CVMIN_30000);
        double CVMIN_40000 = MIN(CVPROD_POS_EURO, 40000.0D);
        variabiliReg.add(CVMIN_40000);
        // Municipal differential from diffcomcanaffloc.txt, divided by 100 and rounded to four
        // decimals, so 105 becomes 1.05 and multiplies the contribution value.
        double DF2AFVE = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", "B00101", new String[]{"B00101"}, "B03501") / 100;
        DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
        double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
        variabiliReg.add(CVPROD_AFVE_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        double CVP_BUONIPASTO_SNACK = 0.0D;
        if (CVPROD_POS_EURO > 0.0D) {
            // Capping the ratio at 1 and multiplying back makes this the lesser of D02801/1.42 and
            // the contribution value: 20000 with D02801 14200 gives 10000.
            CVP_BUONIPASTO_SNACK = CVPROD_POS_EURO * MIN(D02801 / CVPROD_POS_EURO / 1.42D, 1.0D);
        }
        variabiliReg.add(CVP_BUONIPASTO_SNACK);

        double CVP_BUONIPASTO_TAVOLA = 0.0D;
        if (CVPROD_POS_EURO > 0.0D) {
            // Same shape with divisor 1.20, so the meal vouchers of 14200 give 11833.33 against
            // 20000.
            CVP_BUONIPASTO_TAVOLA = CVPROD_POS_EURO * MIN(D02801 / CVPROD_POS_EURO / 1.20D, 1.0D);
        }
        variabiliReg.add(CVP_BUONIPASTO_TAVOLA);
        double TOT_PERC2 = getSommaUnitaLocaliTerritoriale("gentr.txt", "B00101", "B03501", 2, 2);
        double TOT_PERC5 = getSommaUnitaLocaliTerritoriale("gentr.txt", "B00101", "B03501", 5, 5);
        // Share of the contribution value given by the summed territorial percentages of classes 2
        // and 5; 30 and 20 take half of it.
        double CVP_CC25 = CVPROD_POS_EURO * (TOT_PERC2 + TOT_PERC5) / 100D;
        variabiliReg.add(CVP_CC25);
        double CVP_CIRC_EURO = 0.0D;
        // Each of these flags holds only when every unit has B02001 equal to the given code, so a
        // single differing unit, or no units at all, leaves the variable at 0 rather than a share.
        boolean B02001_CVP_CIRC_EURO = calcoloValueQM(6);
        if (B02001_CVP_CIRC_EURO) {
            CVP_CIRC_EURO = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_CIRC_EURO);
        double CVP_COMM_EURO = 0.0D;
        boolean B02001_CVP_COMM_EURO = calcoloValueQM(2);
        if (B02001_CVP_COMM_EURO) {
            CVP_COMM_EURO = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_COMM_EURO);
        double CVP_SERV_EURO = 0.0D;
        boolean B02001_CVP_SERV_EURO = calcoloValueQM(5);
        if (B02001_CVP_SERV_EURO) {
            CVP_SERV_EURO = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_SERV_EURO);
        double CVP_STAZ_EURO = 0.0D;
        boolean B02001_CVP_STAZ_EURO = calcoloValueQM(3);
        if (B02001_CVP_STAZ_EURO) {
            CVP_STAZ_EURO = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_STAZ_EURO);

        // Contribution value scaled by the tariff weight from getPesoTariffe.
        double CVP_TARI = CVPROD_POS_EURO * pesoTariffe;
        variabiliReg.add(CVP_TARI);

        double CVP_UNIV_EURO = 0.0D;
        boolean B02001_CVP_UNIV_EURO = calcoloValueQM(8);
        if (B02001_CVP_UNIV_EURO) {
            CVP_UNIV_EURO = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_UNIV_EURO);
        double R_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(R_CE_SPS_DIP_EURO);
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        // Differential from diffsgcomp6.txt, prepared like DF2AFVE, applied to the partner and
        // collaborator count.
        double DF2RET = getProdottoDifferenzialiComunali("diffsgcomp6.txt", "B00101", new String[]{"B00101"}, "B03501") / 100;
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        double R_SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(R_SOCI_COL_RETR);
        double R_TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(R_TOTSER_CAN_OMAG_LIB_EURO);
        // The total-cost formula receives the possibly overridden contribution value, so KNNUCV
        // also affects this variable.
        double R_TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
        double R_TOT_COSTI_TARI = R_TOT_COSTI * pesoTariffe;
        variabiliReg.add(R_TOT_COSTI_TARI);
        double DF2RED = getProdottoDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, "B03501") / 100;
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
        // Fractional powers compress income: a VBS of 100000 raised to 0.2 gives 10 before
        // weighting; a negative VBS would give NaN from Math.pow.
        double R_VBS02_REDD = Math.pow(R_VBS_EURO, 0.2D) * POND * DF2RED;
        variabiliReg.add(R_VBS02_REDD);

        double R_VBS03_REDD = Math.pow(R_VBS_EURO, 0.3D) * POND * DF2RED;
        variabiliReg.add(R_VBS03_REDD);

        double R_VBS_REDD = R_VBS_EURO * POND * DF2RED;
        variabiliReg.add(R_VBS_REDD);
        double TOTALE_GIOCHI_110_POND = E02601 * POND;
        variabiliReg.add(TOTALE_GIOCHI_110_POND);
        // Sum of both game counts, unlike TOTALE_GIOCHI_110_POND which weights E02601 alone.
        double TOTALE_GIOCHI_POND = (E02601 + E02701) * POND;
        variabiliReg.add(TOTALE_GIOCHI_POND);
        return variabiliReg;
    }

    /**
     * Progressive of the regression variable to remove; it is tied to the order of add calls in
     * getRegressione.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{19};
    }

    /**
     * Range settings read from gentr.txt, keyed by B00101 and summed over B03501; the meaning of
     * the two false flags lies in the settings class.
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00101"}, new String[]{"B03501"}, false, false);
    }

    /**
     * Per unit, each practiced price is compared with a reference amount, the positive ratios are
     * averaged, and the unit averages are combined with B03501 as weights.
     */
    private double getPesoTariffe() throws Exception {
        double Peso_Tariffe = 0;
        List<Double> listaPesoUnita = new ArrayList<>();
        List<Double> listaB03501 = new ArrayList<>();
        for (int i = 0; i < this.getNumeroQuadriMultipli(); i++) {
            // Each price is the integer field plus the cents field over 100, rounded to two
            // decimals: 1 and 20 give 1.20.
            double CAFF_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02601", i) + getDoubleValueQuadroMultiplo("B02602", i) / 100.0, 2);
            double CAFF_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02603", i) + getDoubleValueQuadroMultiplo("B02604", i) / 100.0, 2);
            double ACQU_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02701", i) + getDoubleValueQuadroMultiplo("B02702", i) / 100.0, 2);
            double ACQU_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02703", i) + getDoubleValueQuadroMultiplo("B02704", i) / 100.0, 2);
            double BIBI_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02801", i) + getDoubleValueQuadroMultiplo("B02802", i) / 100.0, 2);
            double BIBI_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02803", i) + getDoubleValueQuadroMultiplo("B02804", i) / 100.0, 2);
            double APER_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B02902", i) / 100.0, 2);
            double APER_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B02903", i) + getDoubleValueQuadroMultiplo("B02904", i) / 100.0, 2);
            double LIEV_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03001", i) + getDoubleValueQuadroMultiplo("B03002", i) / 100.0, 2);
            double LIEV_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03003", i) + getDoubleValueQuadroMultiplo("B03004", i) / 100.0, 2);
            double CAPP_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03101", i) + getDoubleValueQuadroMultiplo("B03102", i) / 100.0, 2);
            double CAPP_TAV = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03103", i) + getDoubleValueQuadroMultiplo("B03104", i) / 100.0, 2);
            double GELA_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03201", i) + getDoubleValueQuadroMultiplo("B03202", i) / 100.0, 2);
            double PAST_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03301", i) + getDoubleValueQuadroMultiplo("B03302", i) / 100.0, 2);
            double MIGN_BAN = CalcoliUtili.roundSas8(getDoubleValueQuadroMultiplo("B03401", i) + getDoubleValueQuadroMultiplo("B03402", i) / 100.0, 2);
            double sommaPrezziPraticati = CAFF_BAN + CAFF_TAV + ACQU_BAN + ACQU_TAV + BIBI_BAN + BIBI_TAV + APER_BAN + APER_TAV + LIEV_BAN + LIEV_TAV + CAPP_BAN + CAPP_TAV + GELA_BAN + PAST_BAN + MIGN_BAN;
            //variabili per il calcolo del Peso_tariffe
            double Peso_unita = 0;
            double B03501 = 0;
            // Units with no prices keep a weight and B03501 of 0, so they drop out of both the
            // numerator and the total below.
            if (sommaPrezziPraticati > 0) {
                // Each price is divided by its reference amount and capped at 1; a bar coffee at
                // 1.20 gives 0.8, and one above 1.50 still gives 1.
                double B26_ba_peso = Math.min(1, CAFF_BAN / 1.50d);
                double B26_ta_peso = Math.min(1, CAFF_TAV / 2.50d);
                double B27_ba_peso = Math.min(1, ACQU_BAN / 2.00d);
                double B27_ta_peso = Math.min(1, ACQU_TAV / 2.50d);
                double B28_ba_peso = Math.min(1, BIBI_BAN / 3.00d);
                double B28_ta_peso = Math.min(1, BIBI_TAV / 4.00d);
                double B29_ba_peso = Math.min(1, APER_BAN / 5.00d);
                double B29_ta_peso = Math.min(1, APER_TAV / 6.00d);
                double B30_ba_peso = Math.min(1, LIEV_BAN / 1.80d);
                double B30_ta_peso = Math.min(1, LIEV_TAV / 2.00d);
                double B31_ba_peso = Math.min(1, CAPP_BAN / 2.00d);
                double B31_ta_peso = Math.min(1, CAPP_TAV / 3.00d);
                double B32_ba_peso = Math.min(1, GELA_BAN / 23.50d);
                double B33_ba_peso = Math.min(1, PAST_BAN / 3.00d);
                double B34_ba_peso = Math.min(1, MIGN_BAN / 35.00d);
                // Zero ratios are left out of the mean, so a unit pricing only some items is
                // judged on those alone.
                Peso_unita = mediaMaggioriDi(0d, (B26_ba_peso), B26_ta_peso, B27_ba_peso, B27_ta_peso, B28_ba_peso, B28_ta_peso, B29_ba_peso, B29_ta_peso, B30_ba_peso, B30_ta_peso, B31_ba_peso, B31_ta_peso, B32_ba_peso, B33_ba_peso, B34_ba_peso);
                B03501 = getDoubleValueQuadroMultiplo("B03501", i);
            }
            listaPesoUnita.add(Peso_unita);
            listaB03501.add(B03501);
        }
        double sommaB03501 = 0d;
        //ciclo per calcolare la somma di B03501 
        for (Double B03501imo : listaB03501) {
            sommaB03501 = sommaB03501 + B03501imo;
        }
        // Weighted mean: unit weights 0.8 and 0.5 with B03501 of 30 and 70 give 0.8*0.3 + 0.5*0.7
        // = 0.59.
        for (int index = 0; index < listaPesoUnita.size(); index++) {
            double peso_unita = listaPesoUnita.get(index);
            double B03501 = listaB03501.get(index);
            //assegno a Peso_per la formula
            double Peso_per = B03501 / sommaB03501;
            Peso_Tariffe = Peso_Tariffe + (peso_unita * Peso_per);
        }

        // When no unit has prices the total B03501 is zero, the divisions give NaN or infinity,
        // and this branch turns the result into 0.
        if (Double.isNaN(Peso_Tariffe) || Double.isInfinite(Peso_Tariffe)) {
            return 0;
        } else {
            return Peso_Tariffe;
        }
    }

    /**
     * Mean of only the values strictly above the reference, so 0.8, 0 and 0.5 give 0.65; with none
     * above it returns 0.
     */
    private double mediaMaggioriDi(double valoreRiferimento, double... listaValori) {
        double media = 0d;
        int conteggioMaggiori = 0;
        double somma = 0d;
        for (double valore : listaValori) {
            if (valore > valoreRiferimento) {
                somma += valore;
                conteggioMaggiori++;
            }
        }
        if (conteggioMaggiori != 0) {
            media = somma / conteggioMaggiori;
        }
        return media;
    }

    /**
     * True only if every unit's B02001 equals the requested code; the first mismatch stops the
     * loop, and with zero units the result is false.
     */
    public boolean calcoloValueQM(int valoreRichiesto) {
        boolean B02001 = false;
        int nUnitaLocali = getNumeroQuadriMultipli();
        for (int index = 0; index < nUnitaLocali; index++) {
            if (getDoubleValueQuadroMultiplo("B02001", index) == valoreRichiesto) {
                B02001 = true;
            } else {
                B02001 = false;// esce dal ciclo
                break;
            }
        }
        return B02001;
    }

    /**
     * Energy consumption is the sum over all units of B00401.
     */
    @Override
    public double getConsumoEnergetico() throws Exception {
        return getSommaUnitaLocali("B00401");
    }

}
