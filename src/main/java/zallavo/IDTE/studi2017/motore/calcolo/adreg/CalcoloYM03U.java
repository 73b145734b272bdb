/*
 * Turns one position's data into the two variable vectors of the YM03U study. getAD reads raw
 * fields and sums merchandise-sector percentages from a table built once by sommaVarCode, often
 * combining them into weighted shares. getRegressione derives cost, production-value, territorial
 * and VBS variables. It also records three territorial cluster values in the model through
 * setValueInGericoModel and addTerr. Values are appended in a fixed order, and other code refers
 * to them by position, as getElencoProgressiviVariabiliRegressioneDaScorporare does. The remaining
 * overrides supply day weighting, the range-ventile settings and the sector field codes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni.MaxGiornate;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni.PonderazioneGiorni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

/**
 * @category Metodo anno 2016
 */
public class CalcoloYM03U extends CalcoloV2017 implements IStudioConPonderazioneGiorni, IStudioConSettMerc {
    /**
     * Specifica Tecnica YM03U 2016
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM03U 2016 - Versione 1_1.xls";

    /**
     * Costruttore
     *
     * @param posizione
     * @throws Exception
     */
    public CalcoloYM03U(Hashtable posizione) throws Exception {
        // The position map goes to the base class, which exposes it as the posizione field read
        // directly in getRegressione.
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {
        // Each add fixes a position in the AD vector, so inserting or reordering a line shifts
        // every later variable.
        Vector<Double> variabiliAD = new Vector<Double>();

        // The table is built once and passed to every sommaSetMerc call below; equal bounds select
        // a single code and unequal bounds such as 21 to 26 select a range.
        Hashtable<Double, Double> tipoAttivitaHT = sommaVarCode();

        double MERCE_BEVANDA_P = getDoubleValue("D00201");
        variabiliAD.add(MERCE_BEVANDA_P);
        double MERCE_MOBILE_P = getDoubleValue("D00601");
        variabiliAD.add(MERCE_MOBILE_P);
        double MERCE_ELETTROD_P = getDoubleValue("D00701");
        variabiliAD.add(MERCE_ELETTROD_P);
        double MERCE_FERRRAMENTA_P = getDoubleValue("D00901");
        variabiliAD.add(MERCE_FERRRAMENTA_P);
        double MERCE_GIOCO_P = getDoubleValue("D01101");
        variabiliAD.add(MERCE_GIOCO_P);
        double MERCE_UFF_P = getDoubleValue("D01201");
        variabiliAD.add(MERCE_UFF_P);
        double MERCE_LIBRO_P = getDoubleValue("D01301");
        variabiliAD.add(MERCE_LIBRO_P);
        double MERCE_BIGIOTTERIA_P = getDoubleValue("D01401");
        variabiliAD.add(MERCE_BIGIOTTERIA_P);
        double MERCE_IGIENE_P = getDoubleValue("D01501");
        variabiliAD.add(MERCE_IGIENE_P);
        double MERCE_RICAMBI_P = getDoubleValue("D01601");
        variabiliAD.add(MERCE_RICAMBI_P);
        double MERCE_ANIMALI_P = getDoubleValue("D01701");
        variabiliAD.add(MERCE_ANIMALI_P);
        double MERCE_VARIE_P = getDoubleValue("D01801");
        variabiliAD.add(MERCE_VARIE_P);
        double QCD_RICAVI_VEN_AMB_MOBILE_P = getDoubleValue("D03101");
        variabiliAD.add(QCD_RICAVI_VEN_AMB_MOBILE_P);
        double QCD_MAG_MQ = getDoubleValue("D04301");
        variabiliAD.add(QCD_MAG_MQ);
        double QCD_AUTOMARKET_Q = getDoubleValue("D04401");
        variabiliAD.add(QCD_AUTOMARKET_Q);

        //USO DEL METODO SOMMA SETTORE MERCEOLOGICO
        double CODICI_BEVANDE_SOMMA_P = sommaSetMerc(tipoAttivitaHT, 21, 26);
        variabiliAD.add(CODICI_BEVANDE_SOMMA_P);
        double CODICE261 = sommaSetMerc(tipoAttivitaHT, 261, 261);
        double CODICE263 = sommaSetMerc(tipoAttivitaHT, 263, 263);
        // Codes 261 and 263 are fetched one at a time and added, so code 262 stays out of this
        // total.
        double CODICI_BIGIO_SOMMA_P = CODICE261 + CODICE263;
        variabiliAD.add(CODICI_BIGIO_SOMMA_P);
        double CODICI_CALZAPANT_SOMMA_P = sommaSetMerc(tipoAttivitaHT, 81, 84);
        variabiliAD.add(CODICI_CALZAPANT_SOMMA_P);
        double CODICI_VALIGPELLE_SOMMA_P = sommaSetMerc(tipoAttivitaHT, 85, 87);
        variabiliAD.add(CODICI_VALIGPELLE_SOMMA_P);
        double CODICE1 = sommaSetMerc(tipoAttivitaHT, 1, 1);
        // Squaring and dividing by 100 keeps a percentage on a 0 to 100 scale: code 1 at 50 gives
        // 2500 / 100 = 25, and 100 stays 100.
        double CONFEZ_QUADRATO = (CODICE1 * CODICE1) / 100d;
        variabiliAD.add(CONFEZ_QUADRATO);
        double CUMB00401 = getSommaUnitaLocali("B00401");
        double B10101 = getDoubleValue("B10101");
        double B10201 = getDoubleValue("B10201");
        // Share of the B00401 units-total over all units: 300 with B10101 = 30 and B10201 = 20
        // gives 300 / 350 ≈ 0.857.
        double FATTORE_GIORNI_FISSO = CUMB00401 / (CUMB00401 + B10101 + B10201);
        variabiliAD.add(FATTORE_GIORNI_FISSO);
        double CODICE10 = sommaSetMerc(tipoAttivitaHT, 10, 10);
        double FORNO_QUADRATO = (CODICE10 * CODICE10) / 100d;
        variabiliAD.add(FORNO_QUADRATO);
        double GRUPPO11 = sommaSetMerc(tipoAttivitaHT, 201, 205);
        variabiliAD.add(GRUPPO11);
        double GRUPPO12 = sommaSetMerc(tipoAttivitaHT, 221, 228);
        variabiliAD.add(GRUPPO12);
        double GRUPPO13 = sommaSetMerc(tipoAttivitaHT, 241, 243);
        variabiliAD.add(GRUPPO13);
        double GRUPPO15 = sommaSetMerc(tipoAttivitaHT, 281, 285);
        variabiliAD.add(GRUPPO15);
        double GRUPPO16 = sommaSetMerc(tipoAttivitaHT, 301, 307);
        variabiliAD.add(GRUPPO16);
        double GRUPPO6 = sommaSetMerc(tipoAttivitaHT, 101, 111);
        variabiliAD.add(GRUPPO6);
        double GRUPPO7 = sommaSetMerc(tipoAttivitaHT, 121, 129);
        variabiliAD.add(GRUPPO7);
        double GRUPPO9 = sommaSetMerc(tipoAttivitaHT, 161, 170);
        variabiliAD.add(GRUPPO9);
        double CODICE61 = sommaSetMerc(tipoAttivitaHT, 61, 61);
        double D04101 = getDoubleValue("D04101");
        // D04101 is read once and splits each clothing code: the NOUSATO variables keep (100 -
        // D04101) percent and the USATOT one keeps D04101 percent. For example, code 61 at 40 with
        // D04101 at 25 gives 40 * 75 / 100 = 30.
        double MERCE_W_ABBBIMBONOUSATO_P = (CODICE61 * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_ABBBIMBONOUSATO_P);
        double MERCE_W_ABBIGLNOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 62, 69) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_ABBIGLNOUSATO_P);
        // The used-goods part covers the whole 61 to 72 range at once rather than one code at a
        // time.
        double MERCE_W_ABB_ACC_USATOT_P = (sommaSetMerc(tipoAttivitaHT, 61, 72) * D04101) / 100d;
        variabiliAD.add(MERCE_W_ABB_ACC_USATOT_P);
        double MERCE_W_ACCESSNOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 70, 70) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_ACCESSNOUSATO_P);
        double MERCE_W_BIANCHNOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 45, 45) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_BIANCHNOUSATO_P);
        double MERCE_W_CALZENOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 72, 72) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_CALZENOUSATO_P);
        double MERCE_W_FILATINOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 44, 44) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_FILATINOUSATO_P);
        double CODICE2 = sommaSetMerc(tipoAttivitaHT, 2, 2);
        double CODICE6 = sommaSetMerc(tipoAttivitaHT, 6, 6);
        double CODICE21CODICE26 = sommaSetMerc(tipoAttivitaHT, 21, 26);
        // Code 2 is scaled by the percentage left after codes 6 and 21–26: 30 with 10 and 20 gives
        // 30 * 70 / 100 = 21. CODICE21CODICE26 repeats the sum already stored as
        // CODICI_BEVANDE_SOMMA_P.
        double MERCE_W_GASTR_P = (CODICE2 * (100 - (CODICE6 + CODICE21CODICE26))) / 100d;
        variabiliAD.add(MERCE_W_GASTR_P);
        double CODICE11 = sommaSetMerc(tipoAttivitaHT, 11, 11);
        double CODICE3 = sommaSetMerc(tipoAttivitaHT, 3, 3);
        // Together with MERCE_W_SURGNONGELAT_P this splits code 3 by code 11: code 3 at 20 and
        // code 11 at 40 give 8 here and 12 there.
        double MERCE_W_GELATESURG_P = (CODICE11 * CODICE3) / 100d;
        variabiliAD.add(MERCE_W_GELATESURG_P);
        double MERCE_W_INTIMONOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 71, 71) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_INTIMONOUSATO_P);
        double D01801 = getDoubleValue("D01801");
        // D01801 is the same field already added as MERCE_VARIE_P, reread here to weight code 344.
        double MERCE_W_SOUVENIR_P = (sommaSetMerc(tipoAttivitaHT, 344, 344) * D01801) / 100d;
        variabiliAD.add(MERCE_W_SOUVENIR_P);
        double MERCE_W_SURGNONGELAT_P = (sommaSetMerc(tipoAttivitaHT, 3, 3) * (100 - CODICE11)) / 100d;
        variabiliAD.add(MERCE_W_SURGNONGELAT_P);
        double MERCE_W_TESABBNOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 41, 41) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_TESABBNOUSATO_P);
        double MERCE_W_TESARRNOUSATO_P = (sommaSetMerc(tipoAttivitaHT, 42, 42) * (100 - D04101)) / 100d;
        variabiliAD.add(MERCE_W_TESARRNOUSATO_P);
        double QCD_W_UBICA_SN = 0;
        double D04601 = getDoubleValue("D04601");
        double D04701 = getDoubleValue("D04701");
        // The flag becomes 1 only when either field equals exactly 1; any other values leave it 0.
        if (D04601 == 1d || D04701 == 1d) {
            QCD_W_UBICA_SN = 1d;
        }
        variabiliAD.add(QCD_W_UBICA_SN);
        // CODICE11, CODICE2 and CODICE6 were computed earlier for the weighted shares and are
        // appended again here at their own positions.
        variabiliAD.add(CODICE11);
        double CODICE13 = sommaSetMerc(tipoAttivitaHT, 13, 13);
        variabiliAD.add(CODICE13);
        variabiliAD.add(CODICE2);
        double CODICE4 = sommaSetMerc(tipoAttivitaHT, 4, 4);
        variabiliAD.add(CODICE4);
        double CODICE5 = sommaSetMerc(tipoAttivitaHT, 5, 5);
        variabiliAD.add(CODICE5);
        variabiliAD.add(CODICE6);
        double CODICE7 = sommaSetMerc(tipoAttivitaHT, 7, 7);
        variabiliAD.add(CODICE7);
        double CODICE8 = sommaSetMerc(tipoAttivitaHT, 8, 8);
        variabiliAD.add(CODICE8);
        double CODICE81 = sommaSetMerc(tipoAttivitaHT, 81, 81);
        variabiliAD.add(CODICE81);
        double CODICE87 = sommaSetMerc(tipoAttivitaHT, 87, 87);
        variabiliAD.add(CODICE87);
        double CODICE88 = sommaSetMerc(tipoAttivitaHT, 88, 88);
        variabiliAD.add(CODICE88);
        double CODICE9 = sommaSetMerc(tipoAttivitaHT, 9, 9);
        variabiliAD.add(CODICE9);
        return variabiliAD;
    }

    /**
     * @category Regressione
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();
        ICosti formuleCosti = getCosti();

        // POND multiplies only the two VBS transforms at the end of this method.
        double POND = getPonderazioneMesi();

        double VBS_EURO = getVbs().getVBS_EURO();
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(AL_COSTI_SPS_EURO);
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(CE_SPS_DIP_EURO);
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added on top of the computed value. A KNNUCV entry other than the string "-1"
        // then replaces the whole sum, KNMACV included. The cast needs that entry to be a String.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        if (posizione.get("KNNUCV") != null) {
            if (!((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
                CVPROD_POS_EURO = getDoubleValue("KNNUCV");
            }
        }
        // The three caps split the value into bands: 25000 gives 10000, 20000 and 20000, then the
        // uncapped 25000 follows.
        double CVPROD_MIN_10 = MIN(CVPROD_POS_EURO, 10000d);
        variabiliReg.add(CVPROD_MIN_10);
        double CVPROD_MIN_20 = MIN(CVPROD_POS_EURO, 20000d);
        variabiliReg.add(CVPROD_MIN_20);
        double CVPROD_MIN_30 = MIN(CVPROD_POS_EURO, 30000d);
        variabiliReg.add(CVPROD_MIN_30);
        variabiliReg.add(CVPROD_POS_EURO);

        double B10101 = getDoubleValue("B10101");
        double B10201 = getDoubleValue("B10201");
        double D04901 = getDoubleValue("D04901");

        // Shared denominator for the comunale, provinciale and regionale shares below.
        double totaleUnitaLocali = getSommaUnitaLocali("B00401") + B10101 + B10201;
        double sommaTerrComunale = 0;

        // Each cluster value is stored in the model under its own code (KTGENE here, KTS001 and
        // KTS002 below) and the model entry is passed to addTerr, in the same order each time.
        double TERRCOM = getClusterAnagrafico("comtr.txt", "comunale");
        setValueInGericoModel("KTGENE", TERRCOM);
        addTerr(getModel("KTGENE"));

        // B10101 + B10201 count toward the comunale share only when D04901 is 0 or 1 and the
        // cluster is 1 or 4.
        if ((D04901 == 0d || D04901 == 1d)
                && (TERRCOM == 1d || TERRCOM == 4d)) {
            sommaTerrComunale = B10101 + B10201;
        }

        // Takes the B00401 units-total from the units whose B00101 falls in clusters 1 to 4 of
        // comtr.txt; this term is added whatever D04901 holds.
        double sommaUnitaLocaliTerritoriale = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101",
                "B00401", 1, 4);
        double CV_PROD_COMUNALE = 0;
        // The guard leaves the share at 0 when there are no units, which avoids a zero division.
        if (totaleUnitaLocali > 0) {
            // With CVPROD_POS_EURO = 10000, sommaTerrComunale = 2, the territorial sum 3 and 10
            // units in all, the result is 10000 * 5 / 10 = 5000.
            CV_PROD_COMUNALE = CVPROD_POS_EURO
                    * ((sommaTerrComunale + sommaUnitaLocaliTerritoriale) / totaleUnitaLocali);
        }

        double TERRPROV = getClusterAnagrafico("sm21ter.txt", "provinciale");
        String codiceCampoTerSpec = "KTS" + "001";
        setValueInGericoModel(codiceCampoTerSpec, TERRPROV);
        addTerr(getModel(codiceCampoTerSpec));
        double CV_PROD_PROVINCIALE = 0;
        if (totaleUnitaLocali > 0) {
            // D04901 selects the level: 2 allows only the provinciale share and 3 or 4 only the
            // regionale one, so at most one of the two is non-zero.
            if (D04901 == 2.0) {
                if (TERRPROV == 1 || TERRPROV == 4)
                    CV_PROD_PROVINCIALE = CVPROD_POS_EURO * ((B10101 + B10201) / totaleUnitaLocali);
            }
        }

        double TERREG = getClusterAnagrafico("commreg.txt", "regionale");
        String codiceCampoTerSpec2 = "KTS" + "002";
        setValueInGericoModel(codiceCampoTerSpec2, TERREG);
        addTerr(getModel(codiceCampoTerSpec2));
        double CV_PROD_REGIONALE = 0;
        if (totaleUnitaLocali > 0) {
            if (D04901 == 3d || D04901 == 4d) {
                if (TERREG == 1 || TERREG == 4)
                    CV_PROD_REGIONALE = CVPROD_POS_EURO * ((B10101 + B10201) / totaleUnitaLocali);
            }
        }

        // The comunale term can add to a provinciale or regionale term, because its territorial
        // part does not depend on D04901.
        double CVP_CC14 = CV_PROD_COMUNALE + CV_PROD_PROVINCIALE + CV_PROD_REGIONALE;
        variabiliReg.add(CVP_CC14);
        // Eighth regression variable, the position returned by
        // getElencoProgressiviVariabiliRegressioneDaScorporare; adding a variable before it moves
        // it.
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        variabiliReg.add(SOCI_COL_N);
        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        // A power of 0.3 compresses large volumes: 100000 gives about 31.6 before weighting.
        double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
        variabiliReg.add(VBS_03_EURO);
        // MAX(VBS_EURO, 1) keeps log10 defined and at least 0 when VBS is zero or negative; 1000
        // gives 3 before weighting.
        double VBS_LOG_MAX = Math.log10(MAX(VBS_EURO, 1d)) * POND;
        variabiliReg.add(VBS_LOG_MAX);
        return variabiliReg;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Progressive 8 (counting from 1) is the eighth regression variable added, SOCI_COL_N.
        return new int[]{8};
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile107() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("comtr.txt", "B00101",
                new String[]{"B00101", "B00301", "B00401"}, true, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.
     * IStudioConPonderazioneGiorni#getPonderazioneGiorni()
     */
    @Override
    public IPonderazione getPonderazioneGiorni() throws Exception {
        // Uses the same B10101, B10201 and B00401 fields as FATTORE_GIORNI_FISSO in getAD, with
        // MaxGiornate as the day limit.
        PonderazioneGiorni ponderazioneGiorni = new PonderazioneGiorni(this, new MaxGiornate(),
                new String[]{"B10101", "B10201"}, "B00401");
        return ponderazioneGiorni;
    }

    @Override
    public String[] getSETTMERC() {
        // The ten sector field codes, D020 through D029, exposed through IStudioConSettMerc.
        return new String[]{"D020", "D021", "D022", "D023", "D024", "D025", "D026", "D027", "D028", "D029"};
    }
}
