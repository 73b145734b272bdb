package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sector model for WG38U, built on CalcoloV2016: it takes the cost, VBS and staffing figures from
 * the shared providers of the base class.
 */
public class CalcoloWG38U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG83U 2015 - Versione 1_2.xls";


    public CalcoloWG38U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();

        double D00301 = getDoubleValue("D00301");
        double D01401 = getDoubleValue("D01401");
        double D01601 = getDoubleValue("D01601");
        double D02201 = getDoubleValue("D02201");

        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");

        /**
         * CUM_LIC_DETT_SN = 1 se, fra le u.l. compilate, in quella con B003 massimo (e > 0) vale B005 = 1, 0 altrimenti.
         */
        String codiceCampoRiferimento = "B00301";
        // A local unit counts as filled in when at least one of these fields is present.
        String[] campiRichiestiUnitaCompilata = {"B00301", "B00401", "B00601"};

        // Positions in this vector are the discriminant variable order; the flags are added
        // between the D fields on purpose.
        variabiliAD.add(D00301);
        variabiliAD.add(D01401);
        variabiliAD.add(D01601);
        variabiliAD.add(D02201);
        double CUM_LIC_DETT_SN = verificaValoreCampoInUnitaLocaleConValoreAltroCampoMassimo("B00501", 1.0, codiceCampoRiferimento, campiRichiestiUnitaCompilata) ? 1 : 0;
        variabiliAD.add(CUM_LIC_DETT_SN);
        /**
         * LOCA_AUTONOMA_SN = 1 se, fra le u.l. compilate, in quella con B003 massimo (e > 0) vale B007 = 1, 0 altrimenti.
         */
        double LOCA_AUTONOMA_SN = verificaValoreCampoInUnitaLocaleConValoreAltroCampoMassimo("B00701", 1.0, codiceCampoRiferimento, campiRichiestiUnitaCompilata) ? 1 : 0;
        variabiliAD.add(LOCA_AUTONOMA_SN);
        /**
         * LOCA_COMMERCIALE_SN = 1 se, fra le u.l. compilate, in quella con B003 massimo (e > 0) vale B007 = 2, 0 altrimenti.
         */
        double LOCA_COMMERCIALE_SN = verificaValoreCampoInUnitaLocaleConValoreAltroCampoMassimo("B00701", 2.0, codiceCampoRiferimento, campiRichiestiUnitaCompilata) ? 1 : 0;
        variabiliAD.add(LOCA_COMMERCIALE_SN);
        /**
         * VENDITA_ACCE_P = D010 + D011 + D012 + D013
         */
        double VENDITA_ACCE_P = D01001 + D01101 + D01201 + D01301;

        variabiliAD.add(VENDITA_ACCE_P);

        return variabiliAD;

    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();
        /**
         * SOCI_COL_RETR  = SOCI_COL_N * diffprovredd(B001)
         */

        double pond = getPonderazioneMesi();

        double sommaDifferenzialiComunali = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[]{"B00101"}, false, true);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        INumeroAddetti numeroAddettiA19 = getNumeroAddetti();
        double SOCI_COL_N = numeroAddettiA19.getSOCI_COL_N(this);
        IVbs vbs = getVbs();
        double VBS_EURO = vbs.getVBS_EURO();

        /**
         * CVPROD_POS_EURO: aumentato di KNMACV se KNNUCV vale -1, altrimenti sostituito da KNNUCV
         */
        ICvProd cvProd = getCvProd();
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // The logic is reversed compared with the "if present and not -1" check: KNMACV is added
        // only when KNNUCV equals "-1"; in every other case, including a missing KNNUCV, the value
        // is replaced by KNNUCV.
        if ((posizione.get("KNNUCV") != null) && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        ICosti costi = getCosti();

        double ALTS_CAN_OMAG_LIB_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
        double CE_SERVIZI_EURO = costi.getSpesePerAcquistoDiServizi();
        double CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();

        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        variabiliReg.add(SOCI_COL_RETR);

        /**
         * TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
         */
        double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

        // Position 1 in this vector is TOT_COSTI, the variable listed for scorporo.
        variabiliReg.add(TOT_COSTI);
        /**
         * VBS_EURO limitato a 33.000
         * VBS_02_POND_EURO = (VBS_EURO ** 0.2)*pond;
         */
        double vbsLimitatoA33000 = Math.min(VBS_EURO, 33_000);
        double VBS_02_POND_EURO_33000 = Math.pow(vbsLimitatoA33000, 0.2) * pond;

        variabiliReg.add(VBS_02_POND_EURO_33000);
        /**
         * VBS_LOG = Log10(MAX(VBS_EURO,1))*pond;
         * (Poichè è possibile che il VBS_EURO sia negativo o zero, il valore è fissato a 1 qualora VBS_EURO minore di 1.)
         */
        double VBS_LOG_MAX = (LOG10(MAX(VBS_EURO, 1.0)) * pond);
        variabiliReg.add(VBS_LOG_MAX);

        return variabiliReg;
    }


    /**
     * @param codiceCampo                  codice campo da verificare
     * @param checkValue                   valore ricercato
     * @param codiceCampoRiferimento       il codice campo da dover cercare nelle unità locali compilate
     * @param campiRichiestiUnitaCompilata i campi richiesti se compilati
     * @return true se il valore del codiceCampo nella unita locale dove il valore del codiceCampoRiferimento è massimo è uguale a checkValue
     */

    private boolean verificaValoreCampoInUnitaLocaleConValoreAltroCampoMassimo(String codiceCampo, double checkValue, String codiceCampoRiferimento, String[] campiRichiestiUnitaCompilata) {
        int NON_VALORIZZATO = -1;
        boolean esito = false;
        boolean isCompilata = false;

        // Starting from -1 together with the "> 0" test means units where the reference field is 0
        // or negative never become the maximum.
        double maxValueCodiceCampoRiferimento = -1;
        double iesimoCodiceCampoRiferimento = 0;
        int indexMaxCodiceCampoRiferimento = NON_VALORIZZATO;
        int nNumeroQuadri = getNumeroQuadriMultipli();

        for (int i = 0; i < nNumeroQuadri; i++) {
            isCompilata = this.isUnitaLocaleCompilataSeAlmenoUnCampo(i, campiRichiestiUnitaCompilata);
            if (isCompilata) {
                iesimoCodiceCampoRiferimento = getDoubleValueQuadroMultiplo(codiceCampoRiferimento, i);
                // The strict ">" keeps the first unit when maxima are equal.
                if (iesimoCodiceCampoRiferimento > 0 && iesimoCodiceCampoRiferimento > maxValueCodiceCampoRiferimento) {
                    maxValueCodiceCampoRiferimento = iesimoCodiceCampoRiferimento;
                    indexMaxCodiceCampoRiferimento = i;
                }
            }

        }
        // nessuna unità locale compilata ha il campo di riferimento maggiore di zero
        if (indexMaxCodiceCampoRiferimento == NON_VALORIZZATO) {
            esito = false;
        } else {
            double valCodiceCampoULvaloreMassimo = getDoubleValueQuadroMultiplo(codiceCampo, indexMaxCodiceCampoRiferimento);

            // Exact equality on double; the checked fields carry codes such as 1 or 2.
            if (valCodiceCampoULvaloreMassimo == checkValue) {
                esito = true;
            }
        }
        return esito;
    }
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Zero-based index of TOT_COSTI in the vector built by getRegressione.
        return new int[]{
                1
        };
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
                new String[]{"B00301", "B00401", "B00601"}, null, false, false);
    }

}
