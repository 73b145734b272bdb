/*
 * Builds the two ordered variable lists that a CalcoloV2017 subclass supplies for one position
 * held in a Hashtable. getAD returns six single-field reads followed by three sums of D fields.
 * getRegressione derives power-transformed cost terms, staff terms and month-weighted revenue
 * terms. Values come by field code through inherited helpers such as getDoubleValue, getCosti and
 * getVbs, and the class adds no state of its own. The order of adds is a contract:
 * getElencoProgressiviVariabiliRegressioneDaScorporare names regression entries by their 1-based
 * position, here 3 and 4.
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

public class CalcoloWD43U extends CalcoloV2017 {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD43U 2016 - Versione 1_1.xls";

    /**
     * The superclass keeps posizione, and getNumeroAddetti later hands the same table to
     * NumeroAddettiA19AlNettoCIG.
     */
    public CalcoloWD43U(Hashtable posizione) throws Exception {
        super( posizione );
    }

    /**
     * Fills the result in a fixed order: entries 1-6 are direct reads, and 7-9 are sums of the D
     * fields read at the top, which feed only those sums.
     */
    public Vector getAD() throws Exception
    {
        Vector variabiliAD = new Vector();

        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D05801 = getDoubleValue("D05801");
        double D05901 = getDoubleValue("D05901");
        double D06001 = getDoubleValue("D06001");
        double D06101 = getDoubleValue("D06101");
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        // QCD_INSTALL_MANUT_P comes from the C-section field C00401, not from a D field like the
        // values above.
        double QCD_INSTALL_MANUT_P = getDoubleValue("C00401");

        // 1) QCD_INSTALL_MANUT_P  ===> variabile INSTALL_MANUT_P
        variabiliAD.add(QCD_INSTALL_MANUT_P);

        double FASE_INT_PROGETTAZ_SN = getDoubleValue("D02101");

        // 2) FASE_INT_PROGETTAZ_SN  ===> FASE_INT_PROGETTAZ_SN
        variabiliAD.add(FASE_INT_PROGETTAZ_SN);

        double FASE_INT_ASSEMB_SN = getDoubleValue("D02701");

        // 3) FASE_INT_ASSEMB_SN  ===> FASE_INT_ASSEMB_SN
        variabiliAD.add(FASE_INT_ASSEMB_SN);

        double FASE_INT_ASSEMB_ELETTRICO_SN = getDoubleValue("D02801");

        // 4) FASE_INT_ASSEMB_ELETTRICO_SN  ===> FASE_INT_ASSEMB_ELETTRICO_SN
        variabiliAD.add(FASE_INT_ASSEMB_ELETTRICO_SN);


        double FASE_INT_COLLAUDO_SN = getDoubleValue("D03101");

        // 5) FASE_INT_COLLAUDO_SN  ===> FASE_INT_COLLAUDO_SN
        variabiliAD.add(FASE_INT_COLLAUDO_SN);

        double FASE_INT_CONFEZION_SN = getDoubleValue("D03201");

        // 6) FASE_INT_CONFEZION_SN  ===> FASE_INT_CONFEZION_SN
        variabiliAD.add(FASE_INT_CONFEZION_SN);

        // 7) MANUTE
        double MANUTE=D00401+D00501;
        // Example: D00401 = 30 and D00501 = 20 give MANUTE = 50.
        variabiliAD.add(MANUTE);

        // 8) PRODOTTI
        double PRODOTTI=D05801+D05901+D06001+D06101;
        variabiliAD.add(PRODOTTI);

        // 9) PRODUZIONE
        double PRODUZIONE=D00101+D00201;
        variabiliAD.add(PRODUZIONE);
        return variabiliAD;
    }

    /**
     * Builds nine terms, and the cost values read first feed both their own transformed entries
     * and TOT_COSTI. Any change to how they are obtained therefore also changes entries 5 and 6.
     */
    public Vector getRegressione() throws Exception
    {
        Vector variabiliReg = new Vector();
        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();

        // 1) AL_COSTI_SPS_EURO elevato a 0,99  ===> AL_COSTI_SPS_099
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        // Math.pow with a fractional exponent returns NaN for a negative base, so a negative cost
        // aggregate yields NaN here rather than an exception.
        double AL_COSTI_SPS_099 = Math.pow(AL_COSTI_SPS_EURO,0.99);
        variabiliReg.add(AL_COSTI_SPS_099);

        // 2) CVPROD_POS_EURO elevato a 0,99   ===>  CVPROD_POS_EURO_099
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added before the power and before TOT_COSTI is formed, so entry 2 and entries
        // 5-6 all include it.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        double CVPROD_POS_EURO_099 = Math.pow(CVPROD_POS_EURO,0.99);
        variabiliReg.add(CVPROD_POS_EURO_099);

        // 3) SOCI_COL_N ===> SOCI_COL_N
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        variabiliReg.add(SOCI_COL_N);

        // 4) SOCI_COL_RETR ===> SOCI_COL_RETR
        double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] { "B00101" }, true);
        // Round al massimo a 4 cifre dopo la virgola per risultare uguali al sas
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        // The rounded DF2RET, not the raw sum, scales the count; for example, SOCI_COL_N = 3 and
        // DF2RET = 0.25 give 0.75. Entries 3 and 4 are the positions listed for separation, so
        // moving either add changes which terms that list designates.
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(SOCI_COL_RETR);

        // 5) TOT_COSTI elevato a 0,95 ===> TOT_COSTI_095
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        // TOT_COSTI uses the untransformed cost values, not the ^0.99 versions added above.
        double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
        variabiliReg.add(TOT_COSTI_095);

        // 6) TOT_COSTI elevato a 0,98 ===> TOT_COSTI_098
        double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
        variabiliReg.add(TOT_COSTI_098);

        // 7) VBS_03_POND_EURO_450000
        double VBS_03_EURO_450000=Math.pow(MIN(VBS_EURO, 450000.0), 0.3)*POND;
        // Revenue is capped at 450000 before the 0.3 power and then weighted by POND. For example,
        // VBS_EURO = 600000 gives 450000^0.3 * POND, while 300000 gives 300000^0.3 * POND.
        variabiliReg.add(VBS_03_EURO_450000);

        // 8) VBS_03_POND_EURO_700000
        double VBS_03_EURO_700000=Math.pow(MIN(VBS_EURO, 700000.0), 0.3)*POND;
        variabiliReg.add(VBS_03_EURO_700000);

        // 9) VBS_04_EURO_70000
        double VBS_04_EURO_70000=Math.pow(MIN(VBS_EURO, 70000.0), 0.4)*POND;
        // This term has a lower cap and a higher exponent than entries 7-8, so any VBS_EURO above
        // 70000 contributes the same 70000^0.4 * POND.
        variabiliReg.add(VBS_04_EURO_70000);

        return variabiliReg;
    }

    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        // Each call builds a new NumeroAddettiA19AlNettoCIG from the stored posizione and the
        // given weighting; no instance is kept.
        return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }

    /**
     * These are 1-based positions in the getRegressione list: 3 is SOCI_COL_N and 4 is
     * SOCI_COL_RETR.
     */
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[] { 3, 4 };
    }

    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        // Builds range settings from gentr.txt keyed on B00101 with four B fields. The first
        // boolean is true here, whereas the WD44U and WD45U versions pass false.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00401", "B00501", "B00601", "B00701" }, null, true, false);
    }
}
