/*
 * Builds two ordered vectors of Double values from the field table held by CalcoloV2017. getAD
 * collects analysis variables: raw fields, totals over local units, one 0/1 flag and sums of
 * percentage fields. getRegressione derives regression variables from costs, municipal
 * differentials, territorial clusters, production value and capped power transforms of stock and
 * VBS, most of them scaled by the month weighting. Values are appended without names, so each
 * variable is known only by its position, and reordering any add call shifts every later index,
 * including those listed in getElencoProgressiviVariabiliRegressioneDaScorporare.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYD12U extends CalcoloV2017 {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD12U 2016 - Versione 1_2.xls";

    /**
     * Passes the field table to CalcoloV2017; every later read goes through the inherited getters
     * and the posizione field.
     */
    public CalcoloYD12U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Variables are appended in a fixed order; the fields read first are not added directly but
     * feed the derived variables at the end of the method.
     */
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        double D00101 = getDoubleValue("D00101");
        double D01701 = getDoubleValue("D01701");
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");
        double D01601 = getDoubleValue("D01601");
        double D01801 = getDoubleValue("D01801");

        double C00501 = getDoubleValue("C00501");
        double C00701 = getDoubleValue("C00701");
        double C00801 = getDoubleValue("C00801");
        double C01201 = getDoubleValue("C01201");
        double C00801_NEW = getDoubleValue("C00801_NEW");

        double QCD_PROD_NOVEN_P = getDoubleValue("C00101");
        variabiliAD.add(new Double(QCD_PROD_NOVEN_P));

        double QCD_PROD_VEN_DETT_P = getDoubleValue("C00201");
        variabiliAD.add(new Double(QCD_PROD_VEN_DETT_P));

        double TIPCLI_DETT_P = getDoubleValue("C00601");
        variabiliAD.add(new Double(TIPCLI_DETT_P));

        double TIPCLI_PRIV_P = getDoubleValue("C01101");
        variabiliAD.add(new Double(TIPCLI_PRIV_P));

        double MATPROD_LATTE_L = getDoubleValue("D00501");
        variabiliAD.add(new Double(MATPROD_LATTE_L));

        double MATPROD_ZUCCHERO_KG = getDoubleValue("D00701");
        variabiliAD.add(new Double(MATPROD_ZUCCHERO_KG));

        double MATPROD_UOVA_GUSCIO_N = getDoubleValue("D00801");
        variabiliAD.add(new Double(MATPROD_UOVA_GUSCIO_N));

        double MATPROD_UOVA_TRATTATE_KG = getDoubleValue("D00901");
        variabiliAD.add(new Double(MATPROD_UOVA_TRATTATE_KG));

        double MERCE_PANE_PROP_P = getDoubleValue("D01001");
        variabiliAD.add(new Double(MERCE_PANE_PROP_P));

        double MERCE_PASTICCERIA_PROP_P = getDoubleValue("D01101");
        variabiliAD.add(new Double(MERCE_PASTICCERIA_PROP_P));

        double MERCE_PANE_TZ_P = getDoubleValue("D01401");
        variabiliAD.add(new Double(MERCE_PANE_TZ_P));

        double QCD_PEZZATURA_F100GR_P = getDoubleValue("D02101");
        variabiliAD.add(new Double(QCD_PEZZATURA_F100GR_P));

        double QCD_PEZZATURA_F500GR_P = getDoubleValue("D02201");
        variabiliAD.add(new Double(QCD_PEZZATURA_F500GR_P));

        double QCD_VEN_FATT_P = getDoubleValue("D02601");
        variabiliAD.add(new Double(QCD_VEN_FATT_P));

        double QCD_CV_NOTRASFORMAZ_P = getDoubleValue("D02701");
        variabiliAD.add(new Double(QCD_CV_NOTRASFORMAZ_P));

        double QCD_PROD_INTERMEDI_PANE_P = getDoubleValue("D02801");
        variabiliAD.add(new Double(QCD_PROD_INTERMEDI_PANE_P));

        double QCD_CONS_ELETTR_EURO = getDoubleValue("D03901");
        variabiliAD.add(new Double(QCD_CONS_ELETTR_EURO));

        double QE_SCAFF_M = getDoubleValue("E00101");
        variabiliAD.add(new Double(QE_SCAFF_M));

        double QE_ARMAD_FRIGO_N = getDoubleValue("E00701");
        variabiliAD.add(new Double(QE_ARMAD_FRIGO_N));

        double QE_BANCO_FRIGO_N = getDoubleValue("E00801");
        variabiliAD.add(new Double(QE_BANCO_FRIGO_N));

        double QE_SFOGLIATRICE_N = getDoubleValue("E01101");
        variabiliAD.add(new Double(QE_SFOGLIATRICE_N));

        double QE_CUOCITORE_N = getDoubleValue("E01201");
        variabiliAD.add(new Double(QE_CUOCITORE_N));

        double QE_FRIGGITRICE_N = getDoubleValue("E01301");
        variabiliAD.add(new Double(QE_FRIGGITRICE_N));

        double QE_LINEA_PROD_N = getDoubleValue("E01501");
        variabiliAD.add(new Double(QE_LINEA_PROD_N));

        double QE_BILANCIA_N = getDoubleValue("E01601");
        variabiliAD.add(new Double(QE_BILANCIA_N));

        // ADD_N comes from the employee-count object returned by getNumeroAddetti, which receives
        // this calculation to read its own fields.
        INumeroAddetti numAdd = getNumeroAddetti();
        double ADD_N = numAdd.getADD_N(this);
        variabiliAD.add(new Double(ADD_N));

        // The CUM_ values are totals of one field across the local units, taken through
        // getSommaUnitaLocali rather than from a single unit.
        double CUM_CASSA_N = getSommaUnitaLocali("B00801");
        variabiliAD.add(new Double(CUM_CASSA_N));

        double CUM_ESP_M = getSommaUnitaLocali("B00701");
        variabiliAD.add(new Double(CUM_ESP_M));

        double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
        variabiliAD.add(new Double(CUM_MAG_MQ));

        double CUM_PROD_MQ = getSommaUnitaLocali("B00301");
        variabiliAD.add(new Double(CUM_PROD_MQ));

        double CUM_UFF_MQ = getSommaUnitaLocali("B00501");
        variabiliAD.add(new Double(CUM_UFF_MQ));

        double CUM_VEN_MQ = getSommaUnitaLocali("B00601");
        variabiliAD.add(new Double(CUM_VEN_MQ));

        // The flag is 1 only for a strictly positive D00101; zero or negative quantities both give
        // 0.
        double MATPROD_FARINA_SN = 0;
        if ((D00101 > 0)) {
            MATPROD_FARINA_SN = 1;
        }
        variabiliAD.add(new Double(MATPROD_FARINA_SN));

        // Adds five percentage fields into one share, for example 10 + 5 + 0 + 0 + 2 gives 17.
        double MERCE_NOPANDOLCI_TZ_P = D01701 + D01901 + D02001 + D01601 + D01801;
        variabiliAD.add(new Double(MERCE_NOPANDOLCI_TZ_P));

        double METR_AUTOMEZZO_N = getDoubleValue("E02001_NEW");
        variabiliAD.add(new Double(METR_AUTOMEZZO_N));

        double TIPCLI_PROFES_P = C00501 + C00701 + C00801;
        variabiliAD.add(new Double(TIPCLI_PROFES_P));

        // C00801_NEW is summed here, while the older C00801 goes into TIPCLI_PROFES_P above.
        double TIPCLI_SUPER_P = C00801_NEW + C01201;
        variabiliAD.add(new Double(TIPCLI_SUPER_P));


        return variabiliAD;
    }

    /**
     * Unlike getAD, most values here are derived: weighted by POND, scaled by municipal or
     * territorial factors, or capped and raised to a power.
     */
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        ICosti formuleCosti = getCosti();

        // POND multiplies every _POND variable and every capped power term below.
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();

        //Recupero le variabili:
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01801 = getDoubleValue("D01801");
        double D01701 = getDoubleValue("D01701");
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");

        double E00301 = getDoubleValue("E00301");

        double E01501 = getDoubleValue("E01501");

        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(new Double(CE_SPS_DIP_EURO));

        // DF2RET is a municipal differential looked up by B00101 and rounded to 4 decimals; the
        // same value scales the collaborator, partner-collaborator and regular-partner counts
        // further down.
        double DF2RET = getSommaDifferenzialiComunali("diffsdcomp2.txt", "B00101", new String[]{
                "B00101"
        }, false);
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        double COL_REG_N = getNumeroAddetti().getCOL_REG_N(this);
        // For example, 2 collaborators with DF2RET 1.0523 give COL_REG_RETR 2.1046.
        double COL_REG_RETR = COL_REG_N * DF2RET;
        variabiliReg.add(new Double(COL_REG_RETR));

        double CUM_CASSA_N_POND = getSommaUnitaLocali("B00801") * POND;
        variabiliReg.add(new Double(CUM_CASSA_N_POND));

        double CUM_VEN_MQ_POND = getSommaUnitaLocali("B00601") * POND;
        variabiliReg.add(new Double(CUM_VEN_MQ_POND));

        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added to the computed production value before the override check, so an
        // override replaces that sum as well.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");

        //Se presente, KNNUCV sostituisce il valore calcolato
        if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        double sommaB06 = getSommaUnitaLocali("B00601");
        double DF2AFVE = 0;
        // The division runs only when the summed B00601 is positive; otherwise DF2AFVE stays 0,
        // and so does CVPROD_AFVE_EURO.
        if (sommaB06 > 0) {
            DF2AFVE = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", "B00101", new String[]{
                    "B00601"
            }, "B00601") / sommaB06;
            DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
        }
        // For example, CVPROD_POS_EURO 50000 and DF2AFVE 1.1 give 55000.
        double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
        variabiliReg.add(new Double(CVPROD_AFVE_EURO));

        // The unscaled production value is appended after its scaled form, matching the positional
        // order.
        variabiliReg.add(new Double(CVPROD_POS_EURO));

        String[] campiNecessariUnitaCompilata = new String[]{
                "B00101"
        };
        // TERPOND holds one weighted value per territorial cluster; only indices 1, 2 and 4 are
        // read here, and impostaTerrPonderata receives the whole array.
        double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", campiNecessariUnitaCompilata, false, false);
        impostaTerrPonderata(TERPOND);

        double unitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);

        double terPondCluster1 = TERPOND[1];
        double terPondCluster4 = TERPOND[4];


        // Clusters 1 and 4 are taken together as a share of the compiled local units. For example,
        // 1 + 0 over 2 units gives half of CVPROD_POS_EURO. With no compiled units, double
        // division yields NaN or Infinity instead of throwing.
        double CVP_GC_25 = CVPROD_POS_EURO * ((terPondCluster1 + terPondCluster4) / unitaLocaliCompilate);
        variabiliReg.add(new Double(CVP_GC_25));


        double terPondCluster2 = TERPOND[2];

        double CVP_GC_3 = CVPROD_POS_EURO * (terPondCluster2 / unitaLocaliCompilate);

        variabiliReg.add(new Double(CVP_GC_3));

        // The D fields are percentages, hence the division by 100; CV_TERZI covers all seven
        // fields, so it equals CV_FRESCHI plus CV_NFRESCHI up to floating-point rounding.
        double CV_FRESCHI = CVPROD_POS_EURO * (D01401 + D01501 + D01601 + D01801) / 100;
        variabiliReg.add(new Double(CV_FRESCHI));

        double CV_NFRESCHI = CVPROD_POS_EURO * (D01701 + D01901 + D02001) / 100;
        variabiliReg.add(new Double(CV_NFRESCHI));

        double CV_TERZI = CVPROD_POS_EURO * (D01401 + D01501 + D01601 + D01801 + D01701 + D01901 + D02001) / 100;
        variabiliReg.add(new Double(CV_TERZI));

        // Equipment counts are weighted by POND like the local-unit totals above.
        double QE_IMPASTATRICE_N_POND = E00301 * POND;
        variabiliReg.add(new Double(QE_IMPASTATRICE_N_POND));

        double QE_LINEA_PROD_N_POND = E01501 * POND;
        variabiliReg.add(new Double(QE_LINEA_PROD_N_POND));

        //Variabile Soci Collaboratori
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(new Double(SOCI_COL_RETR));


        //Variabile Soci Regolari
        double SOCI_REG_N = getNumeroAddetti().getSOCI_REG_N(this);
        double SOCI_REG_RETR = SOCI_REG_N * DF2RET;
        variabiliReg.add(new Double(SOCI_REG_RETR));

        double E01701 = getDoubleValue("E01701");
        // The stock is first limited by VBS_EURO and then by a fixed ceiling before the power and
        // weighting. For example, E01701 200000 and VBS 150000 give 120000, and 120000^0.3 is
        // about 33.4, which is then multiplied by POND. The four variants below differ only in
        // ceiling and exponent.
        double STOCK_O9_03_120000 = Math.pow(MIN(MIN(E01701, VBS_EURO), 120000), 0.3) * POND;
        variabiliReg.add(new Double(STOCK_O9_03_120000));

        double STOCK_O9_04_350000 = Math.pow(MIN(MIN(E01701, VBS_EURO), 350000), 0.4) * POND;
        variabiliReg.add(new Double(STOCK_O9_04_350000));

        double STOCK_O9_04_400000 = Math.pow(MIN(MIN(E01701, VBS_EURO), 400000), 0.4) * POND;
        variabiliReg.add(new Double(STOCK_O9_04_400000));

        double STOCK_O9_04_450000 = Math.pow(MIN(MIN(E01701, VBS_EURO), 450000), 0.4) * POND;
        variabiliReg.add(new Double(STOCK_O9_04_450000));

        double STOCK_O9_04_500000 = Math.pow(MIN(MIN(E01701, VBS_EURO), 500000), 0.4) * POND;
        variabiliReg.add(new Double(STOCK_O9_04_500000));

        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();

        // Three forms of the same service cost follow: exponent 0.94, exponent 0.95, and the raw
        // value.
        double TOTSER_094 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.94);
        variabiliReg.add(new Double(TOTSER_094));

        double TOTSER_095 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.95);
        variabiliReg.add(new Double(TOTSER_095));

        variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));

        // The same capped-power pattern as the stock terms, applied to VBS_EURO alone; a VBS below
        // the ceiling passes through unchanged before the power.
        double VBS_03_POND_EURO_120000 = Math.pow(MIN(VBS_EURO, 120000), 0.3) * POND;
        variabiliReg.add(new Double(VBS_03_POND_EURO_120000));

        double VBS_04_POND_EURO_350000 = Math.pow(MIN(VBS_EURO, 350000), 0.4) * POND;
        variabiliReg.add(new Double(VBS_04_POND_EURO_350000));

        double VBS_04_POND_EURO_400000 = Math.pow(MIN(VBS_EURO, 400000), 0.4) * POND;
        variabiliReg.add(new Double(VBS_04_POND_EURO_400000));

        double VBS_04_POND_EURO_450000 = Math.pow(MIN(VBS_EURO, 450000), 0.4) * POND;
        variabiliReg.add(new Double(VBS_04_POND_EURO_450000));

        double VBS_04_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000), 0.4) * POND;
        variabiliReg.add(new Double(VBS_04_POND_EURO_500000));

        // This is the only term using exponent 0.8 and a 900000 ceiling.
        double VBS_08_POND_EURO_900000 = Math.pow(MIN(VBS_EURO, 900000), 0.8) * POND;
        variabiliReg.add(new Double(VBS_08_POND_EURO_900000));


        return variabiliReg;
    }

    /**
     * Supplies the employee-count implementation built from this table and the given weighting;
     * the getADD_N, getCOL_REG_N and SOCI_ counts above are read from such an object.
     */
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // These are positions in the regression vector that the superclass handles separately;
        // they follow the add order in getRegressione.
        return new int[]{2, 14, 15};
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        // The ventile range uses the gentr.txt clusters keyed by B00101, combined with the four
        // area fields B00301, B00401, B00501 and B00601, which are the same fields summed for the
        // CUM_ variables in getAD.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{
                "B00301",
                "B00401",
                "B00501",
                "B00601"
        }, null, false, false);

    }
}
