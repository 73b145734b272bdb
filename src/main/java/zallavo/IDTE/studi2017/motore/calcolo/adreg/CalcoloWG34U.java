package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sector model for WG34U: builds the discriminant-analysis variables and the regression variables
 * from the input position, and selects the modules used for the discriminant, matrices, ventiles
 * and scorporo.
 */
public class CalcoloWG34U extends Calcolo {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG34U 2014 - Versione 1_3.xls";

    public CalcoloWG34U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();

        double D00201 = getDoubleValue("D00201");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D02301 = getDoubleValue("D02301");

        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double E00101 = getDoubleValue("E00101");

        double pond = getPonderazioneMesi();

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);

        double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());

        /**
         * CUM_USAB_MONO_SN: (Usabilità unica = 1): se c’è una sola (B006 = 1) compilata e in essa il campo B01301 > 0 => CUM_USAB_MONO_SN = 1. Altrimenti, CUM_USAB_MONO_SN = 0.
         */
        double CUM_USAB_MONO_SN = 0d;
        // if B006 = 1 e B01301 > 0
        double numUnitaB00601Compilato = getUnitaLocaliCompilate(new String[]{"B00601"});
        // Unique usability needs exactly one local unit with B00601 filled in; with zero or
        // several such units the flag stays 0.
        if (numUnitaB00601Compilato == 1.0) {
            // Sums B01301 over the units where B00601 equals "1"; a positive total sets the flag.
            double condizioneCUM_USAB_MONO_SN = getSommaCondizionataUnitaLocali("B00601", "B01301", "1");
            if (condizioneCUM_USAB_MONO_SN > 0) {
                CUM_USAB_MONO_SN = 1d;
            }
        }
        /**
         * ESTETICA_ESTETISTA_P: se D023 > 0 => ESTETICA_ESTETISTA_P = D007 + D008 + D010 + D011
         */
        double ESTETICA_ESTETISTA_P = (D02301 > 0) ?
                (D00701 + D00801 + D01001 + D01101) : 0d;

        // The order of these elements is the order of the discriminant variables, so inserting or
        // moving one shifts every later position.
        variabiliAD.addElement(new Double(D00201));
        variabiliAD.addElement(new Double(D00401));
        variabiliAD.addElement(new Double(D00501));
        variabiliAD.addElement(new Double(D02301));
        variabiliAD.addElement(new Double(E00101));
        variabiliAD.addElement(ADD_N);
        variabiliAD.addElement(CUM_USAB_MONO_SN);
        variabiliAD.addElement(ESTETICA_ESTETISTA_P);

        return variabiliAD;


    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<>();

        double F01701 = getDoubleValue("F01701");
        double F01803 = getDoubleValue("F01803");
        double F02202 = getDoubleValue("F02202");
        double F02203 = getDoubleValue("F02203");

        double Z00301 = getDoubleValue("Z00301");
        double Z00201 = getDoubleValue("Z00201");

        /**
         * ALTS_CAN_OMAG_LIB_EURO = F01701 + F01803 + F02202 + F02203
         */
        double ALTS_CAN_OMAG_LIB_EURO = F01701 + F01803 + F02202 + F02203;

        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

        /**
         * CUM_KWH = {SUMA} B004; IF (MaggiorKWH > 0) then CUM_KWH = CUM_KWH + MaggiorKWH;
         */
        double CUM_KWH = getSommaUnitaLocali("B00401");
        // MaggiorKWH is optional; it is added only when present and positive, so zero or negative
        // values leave the summed B00401 unchanged.
        if ((posizione.get("MaggiorKWH") != null) && (getDoubleValue("MaggiorKWH") > 0)) {
            CUM_KWH += getDoubleValue("MaggiorKWH");
        }

        /**
         * CVPROD_POS_EURO: aumentato di KNMACV se positivo, sostituito da KNNUCV se valorizzato e diverso da -1
         */
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // KNMACV is added only when it is present and positive.
        if ((posizione.get("KNMACV") != null) && (getDoubleValue("KNMACV") > 0)) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        }
        // KNNUCV, when present and not "-1", replaces the value outright and discards any KNMACV
        // addition made just above.
        if ((posizione.get("KNNUCV") != null) && (!((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))) {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }
        /**
         * se in almeno una u.l. esiste un ramo di attività commerciale (B011 = 2),
         * CVP_COMM_EURO = CVPROD_POS_EURO,
         * altrimenti CVP_COMM_EURO = 0.
         */
        double CVP_COMM_EURO;
        // True when at least one local unit has B01101 equal to 2; the full CVPROD_POS_EURO is
        // then taken, with no split across units.
        if (confrontaCampoUnitaLocali("B01101", 0, new double[]{2}, null, false)) {
            CVP_COMM_EURO = CVPROD_POS_EURO;
        } else {
            CVP_COMM_EURO = 0d;
        }
        /**
         * TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
         */
        double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        /**
         * TOTCOSTI_LOG = Log10(MAX(TOT_COSTI, 1)); (Poichè è possibile che TOT_COSTI sia negativo o zero, il valore è fissato  a 1 qualora TOT_COSTI minore di 1.)
         */
        double TOTCOSTI_LOG = Math.log10(MAX(TOT_COSTI, 1d));
        /**
         * LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * diffcomredd(B001)
         */
        double sommaDifferenzialiComunali_red = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false);
        // The summed differential is rounded to 4 decimals before it is used as a multiplier.
        double df2red = CalcoliUtili.roundSas8(sommaDifferenzialiComunali_red, 4);

        double LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * df2red;

        /**
         *  MATERIALE_CONSUMO_SERVIZI =  if  Z003 <= CVPROD_POS_EURO then Z003; else  0;
         */
        double MATERIALE_CONSUMO_SERVIZI = (Z00301 <= CVPROD_POS_EURO) ? Z00301 : 0d;
        /**
         * MATERIALE_CONSUMO_VENDITA = if  Z002 <= CVPROD_POS_EURO then Z002; else  0;
         */
        double MATERIALE_CONSUMO_VENDITA = (Z00201 <= CVPROD_POS_EURO) ? Z00201 : 0d;


        double pond = getPonderazioneMesi();

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);

        double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

        /**
         * SOCI_COL_RETR = SOCI_COL_N * diffsgcomp5(B001)
         */

        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsgcomp5.txt", "B00101", new String[]{"B00101"}, false);
        // Rounded to 4 decimals, as for df2red.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        /**
         * PESO_TARIFFE = <sommaPesi> / TOT_UL_TAR;
         * dove TOT_UL_TAR è il numero delle UL per le quali è compilato B001 e anche un campo fra B014,B015,B016,B017,B018,B019,B020,B021,B022,B023
         *
         *
         * <sommaPesi> è la somma dei pesi assegnati ad ogni u.l. con B001 compilato e almeno uno dei campi B014,B015,B016,B017,B018,B019,B020,B021,B022,B023 compilato,
         * e la somma dei pesi è:
         * <sommaPesi> = <PesoI>   i = 1,...,TOT_UL_TAR
         * dove:
         * <PesoI> = mediaValori(PesoB014,PesoB015,...PesoB023)
         * se esiste il generico campo è C, e dove<PesoC> = MIN(1, (C/ <MassimoC>). La lista dei massimi è:
         * def 26 B014
         * def 15 B015
         * def 16 B016
         * def 37 B017
         * def 32 B018
         * def 25 B019
         * def 55 B020
         * def 46 B021
         * def 23 B022
         * def 35 B023
         */
        int nUnitaLocali = getNumeroQuadriMultipli();
        double sommaPesoUnita = 0;
        double TOT_UL_TAR = 0;
        for (int index = 0; index < nUnitaLocali; index++) {

            // A unit counts only with B00101 filled in and at least one of the ten tariff fields
            // filled in; the same field list drives getPesoUnita.
            if (isUnitaLocaleCompilataSeAlmenoUnCampo(index, new String[]{"B00101"}) &&
                    isUnitaLocaleCompilataSeAlmenoUnCampo(index, new String[]{"B01401", "B01501", "B01601", "B01701", "B01801", "B01901", "B02001", "B02101", "B02201", "B02301"})) {
                sommaPesoUnita += getPesoUnita(index);
                TOT_UL_TAR++;
            }
        }

        // With no qualifying unit, PESO_TARIFFE is 0, which avoids division by zero and makes
        // TCOSTI_TAR 0.
        double PESO_TARIFFE = TOT_UL_TAR > 0 ? sommaPesoUnita / TOT_UL_TAR : 0;

        double TCOSTI_TAR = TOT_COSTI * PESO_TARIFFE;

        /**
         * TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
         */
        double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        /**
         * VBS_05_EURO = pond*(VBS_EURO ** 0.5);
         */
        double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;

        /**
         * VBS05_CC25 = VBS_05_EURO * ((TERPOND[1] + TERPOND[4]) / n)
         * dove n è il numero di u.l. con B001 compilato; se n = 0, VBS05_CC25 = 0
         */

        double TERPOND[] = getClustersTerritoriali("gentr.txt", new String[]{"B00101"}, false, false);

        // Indices 1 and 4 are the second and fifth territorial cluster weights, TERPOND[2] and
        // TERPOND[5] in the formula.
        double n2 = TERPOND[1];
        double n5 = TERPOND[4];
        double n = getUnitaLocaliCompilate(new String[]{"B00101"});
        // Stores the weighted territoriality on this object as well; it is needed beyond this
        // variable.
        impostaTerrPonderata(TERPOND);

        // With n = 0 the result is 0, so no division by zero occurs.
        double VBS05_CC25 = n > 0 ? VBS_05_EURO * ((n2 + n5) / n) : 0;

        /**
         * VBS05_PENS_EURO = if c.f. then   VBS_05_EURO * (Pensionato > 0) ;else  0 ;
         */
        double VBS05_PENS_EURO = (isCodFisc()) && (getDoubleValue("Pensionato")) > 0 ? VBS_05_EURO : 0;

        // The order of these elements is the regression variable order; index 10 (TCOSTI_TAR) is
        // the one listed for scorporo, so reordering breaks that link.
        variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(CE_SERVIZI_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CUM_KWH);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(CVP_COMM_EURO);
        variabiliREG.addElement(LOG_TOTCOSTI_REDD);
        variabiliREG.addElement(MATERIALE_CONSUMO_SERVIZI);
        variabiliREG.addElement(MATERIALE_CONSUMO_VENDITA);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TCOSTI_TAR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(VBS05_CC25);
        variabiliREG.addElement(VBS05_PENS_EURO);
        variabiliREG.addElement(VBS_05_EURO);


        return variabiliREG;

    }

    /**
     * Mean of min(1, value/maximum) over the tariff fields greater than 0 in unit i. Example:
     * B01401 = 13 and B01501 = 30 give 0.5 and 1, so the mean is 0.75.
     */
    private double getPesoUnita(int i) {
        String[] campi = new String[]{"B01401", "B01501", "B01601", "B01701", "B01801", "B01901", "B02001", "B02101", "B02201", "B02301"};
        double[] divisori = new double[]{26, 15, 16, 37, 32, 25, 55, 46, 23, 35};

        Vector<Double> peso_campi = new Vector<>();

        // campi and divisori are matched by position; both must keep the same length and order.
        for (int j = 0; j < campi.length; j++) {
            if (getDoubleValueQuadroMultiplo(campi[j], i) > 0)
                peso_campi.addElement(new Double(min(1d, getDoubleValueQuadroMultiplo(campi[j], i) / divisori[j])));
        }

        return mediaValori(peso_campi);
    }


    /**
     * recupero classe CalcoloDiscriminanteFunzioneFisher
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    /**
     * recupero classe CaricatoreMatriciRegrDirettoPerCluster
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    /**
     * recupero classe CaricatoreVentiliDirettoConCrisi
     */
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }
    /**
     * recupero classe SalvaCampiAggiSpecificaTecnicaAggi2013
     */
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }
    /**
     * recupero classe AggiCalcolabiliSpecificaTecnicaAggi2014
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }
    /**
     * recupero classe CoefficienteScorporoSpecificaTecnicaAggi2014
     */
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    /**
     * recupero classe MetodologiaScorporaValoriNoApprox
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * ritorno il valore SCORPORO_SOLO_REGRESSIONE
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    /**
     * progressivi delle variabili di regressione da scorporare
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Zero-based position of TCOSTI_TAR among the elements returned by getRegressione.
        return new int[] {10};
    }

}
