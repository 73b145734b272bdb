/*
 * Supplies the WD44U AD and regression variable lists on top of CalcoloV2017. getAD returns five
 * direct field reads followed by six sector totals, each a sum of C-section fields. getRegressione
 * adds the two cost aggregates, their sum, and capped power transforms of revenue and of
 * VETUSTA_O9, the smaller of E01001 and revenue. Every revenue or stock transform is multiplied by
 * the month weighting POND. No regression entry is marked for separation, and the staff count
 * object is NumeroAddettiA19AlNettoCIG.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD44U extends CalcoloV2017 {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD44U 2016 - Versione 1_4.xls";

    public CalcoloWD44U(Hashtable posizione) throws Exception {
        super( posizione );
    }

    /**
     * The result order is fixed: entries 1-5 are direct reads and 6-11 are sums. The twenty C
     * fields read first are used only by those sums.
     */
    public Vector getAD() throws Exception
    {
        Vector variabiliAD = new Vector();

        double C02201 = getDoubleValue("C02201");
        double C02301 = getDoubleValue("C02301");
        double C02401 = getDoubleValue("C02401");
        double C01201 = getDoubleValue("C01201");
        double C01701 = getDoubleValue("C01701");
        double C01601 = getDoubleValue("C01601");
        double C02101 = getDoubleValue("C02101");
        double C02601 = getDoubleValue("C02601");
        double C03101 = getDoubleValue("C03101");
        double C01301 = getDoubleValue("C01301");
        double C01801 = getDoubleValue("C01801");
        double C01401 = getDoubleValue("C01401");
        double C01901 = getDoubleValue("C01901");
        double C01501 = getDoubleValue("C01501");
        double C02001 = getDoubleValue("C02001");
        double C02501 = getDoubleValue("C02501");
        double C03001 = getDoubleValue("C03001");
        double C02701 = getDoubleValue("C02701");
        double C02801 = getDoubleValue("C02801");
        double C02901 = getDoubleValue("C02901");

        double TIPCLI_GROS_P = getDoubleValue("C03701");
        // 1) TIPCLI_GROS_P  ===> variabile TIPCLI_GROS_P
        variabiliAD.add(TIPCLI_GROS_P);

        double MATERIALE_TZ_P = getDoubleValue("D00601");
        // 2) MATERIALE_TZ_P  ===> variabile MATERIALE_TZ_P
        variabiliAD.add(MATERIALE_TZ_P);

        double MERCE_GRUPPO_SISTEMA_P = getDoubleValue("D01601");
        // 3) MERCE_GRUPPO_SISTEMA_P ===> variabile MERCE_GRUPPO_SISTEMA_P
        variabiliAD.add(MERCE_GRUPPO_SISTEMA_P);

        double QCD_DESTINAZ_TELAIO_P = getDoubleValue("D02201");
        // 4) QCD_DESTINAZ_TELAIO_P ===> variabile QCD_DESTINAZ_TELAIO_P
        variabiliAD.add(QCD_DESTINAZ_TELAIO_P);

        double QCD_DESTINAZ_FINIT_ESTERNA_P = getDoubleValue("D03101");
        // 5) QCD_DESTINAZ_FINIT_ESTERNA_P ===> variabile QCD_DESTINAZ_FINIT_ESTERNA_P
        variabiliAD.add(QCD_DESTINAZ_FINIT_ESTERNA_P);

        //  6) QCD_AFTER_MARKET
        double QCD_AFTER_MARKET = C02201 + C02301 + C02401;
        // Example: C02201 = 10, C02301 = 5 and C02401 = 0 give QCD_AFTER_MARKET = 15.
        variabiliAD.add(QCD_AFTER_MARKET);

        //  7) QCD_AUTOVET
        double QCD_AUTOVET = C01201 + C01701;
        variabiliAD.add(QCD_AUTOVET);

        //  8) QCD_BICI
        double QCD_BICI = C01601 + C02101 + C02601 + C03101;
        variabiliAD.add(QCD_BICI);

        //  9) QCD_INDUS_AGRI
        double QCD_INDUS_AGRI = C01301 + C01801 + C01401 + C01901;
        variabiliAD.add(QCD_INDUS_AGRI);

        //  10) QCD_MOTO
        double QCD_MOTO = C01501 + C02001 + C02501 + C03001;
        variabiliAD.add(QCD_MOTO);

        //  11) QCD_SUB_FORNITURA
        double QCD_SUB_FORNITURA = C02701 + C02801 + C02901;
        variabiliAD.add(QCD_SUB_FORNITURA);



        return variabiliAD;
    }

    /**
     * Builds twelve terms. Unlike WD43U, both cost aggregates enter untransformed, and TOT_COSTI
     * is their plain sum.
     */
    public Vector getRegressione() throws Exception
    {
        Vector variabiliReg = new Vector();

        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();

        double E01001 = getDoubleValue("E01001");
        // Taking the smaller of E01001 and VBS_EURO bounds the stock base by revenue before the
        // further caps. For example, E01001 = 2000000 and VBS_EURO = 900000 give 900000, so entry
        // 3 uses 900000^0.4 and entry 4 is cut to 850000^0.4.
        double VETUSTA_O9 = MIN(E01001,VBS_EURO);

        // 1) AL_COSTI_SPS_EURO  ===> variabile AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(AL_COSTI_SPS_EURO);

        // 2) CVPROD_POS_EURO  ===> variabile CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added after the read and before the add, so entry 2 and TOT_COSTI both carry
        // it.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        variabiliReg.add(CVPROD_POS_EURO);

        // 3) STOCK_O9_04_1400000  ===> STOCK_O9_04_1400000
        double STOCK_O9_04_1400000 = Math.pow(MIN(VETUSTA_O9, 1400000.0),0.4)*POND;
        variabiliReg.add(STOCK_O9_04_1400000);

        // 4) STOCK_O9_04_850000  ===> STOCK_O9_04_850000
        double STOCK_O9_04_850000 = Math.pow(MIN(VETUSTA_O9, 850000.0),0.4)*POND;
        variabiliReg.add(STOCK_O9_04_850000);


        // 5) STOCK_O9_POND_03  ===> STOCK_O9_POND_03
        double STOCK_O9_POND_03 = Math.pow(VETUSTA_O9,0.3)*POND;
        // Unlike entries 3-4 this term is uncapped; a negative VETUSTA_O9 makes Math.pow return
        // NaN.
        variabiliReg.add(STOCK_O9_POND_03);


        // TOT_COSTI is computed after the stock terms, but it depends only on the two cost values
        // above.
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        // 6) TOT_COSTI  ===> TOT_COSTI
        variabiliReg.add(TOT_COSTI);

        // 7) VBS_02_POND_EURO_1200000
        double VBS_02_POND_EURO_1200000 = Math.pow(MIN(VBS_EURO, 1200000.0),0.2)*POND;
        // VBS_EURO above 1200000 contributes the same 1200000^0.2 * POND.
        variabiliReg.add(VBS_02_POND_EURO_1200000);

        // 8) VBS_03_POND_EURO
        double VBS_03_EURO = Math.pow(VBS_EURO,0.3)*POND;
        // This revenue term is uncapped; entries 7 and 9-12 use the same base with their own caps
        // and exponents.
        variabiliReg.add(VBS_03_EURO);

        // 9) VBS_03_POND_EURO_1700000
        double VBS_03_POND_EURO_1700000 = Math.pow(MIN(VBS_EURO, 1700000.0),0.3)*POND;
        variabiliReg.add(VBS_03_POND_EURO_1700000);

        // 10) VBS_04_POND_EURO_1400000
        double VBS_04_POND_EURO_1400000 = Math.pow(MIN(VBS_EURO, 1400000.0),0.4)*POND;
        // Example: VBS_EURO = 1500000 leaves entry 11 (cap 2100000) unchanged but cuts this entry
        // to 1400000^0.4 * POND.
        variabiliReg.add(VBS_04_POND_EURO_1400000);

        // 11) VBS_04_POND_EURO_2100000
        double VBS_04_POND_EURO_2100000 = Math.pow(MIN(VBS_EURO, 2100000.0),0.4)*POND;
        variabiliReg.add(VBS_04_POND_EURO_2100000);

        // 12) VBS_04_POND_EURO_850000
        double VBS_04_POND_EURO_850000 = Math.pow(MIN(VBS_EURO, 850000.0),0.4)*POND;
        variabiliReg.add(VBS_04_POND_EURO_850000);

        return variabiliReg;

    }

    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Returns null rather than an array, so no regression position is listed for separation in
        // this case.
        return null;
    }

    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        // Range settings from gentr.txt keyed on B00101 list five B fields, one more than WD43U,
        // and pass false for both trailing flags.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00401", "B00501", "B00601", "B00701", "B00801" }, null, false, false);
    }

    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        // Each call creates a fresh NumeroAddettiA19AlNettoCIG from posizione and the given
        // weighting.
        return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }
}
