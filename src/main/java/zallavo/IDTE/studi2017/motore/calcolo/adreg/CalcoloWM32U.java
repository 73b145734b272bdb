/*
 * Computes, for a position held in a Hashtable, the ordered AD and regression variable lists for a
 * Calcolo, and selects the modules that the rest of the calculation uses. getAD turns Z fields
 * into antique, art-gallery, religious and used-goods terms. A gallery switch from
 * getMaxUnitaLocaliPrimo decides which of those terms stay at 0. getRegressione builds each
 * accounting element directly from posizione and settles CVPROD from KNNUCV and KNMACV. It then
 * adds capped, power and log terms. The remaining methods return a new loader, discriminant or
 * scorporo component on each call, together with the regression progressive listed as da
 * scorporare.
 */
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields; all inputs are read from posizione through the superclass.
 */
public class CalcoloWM32U extends Calcolo{

    public static final String VERSIONE_SPECIFICA_TECNICA =
        "Specifica Tecnica WM32U 2014 - Versione 1_2.xls";

    /**
     * Any exception from the Calcolo constructor propagates unchanged.
     */
    public CalcoloWM32U(Hashtable posizione) throws Exception{
        super(posizione);
    }

    /**
     * Returns 20 values in a fixed order. Every derived term starts at 0, so a branch that is not
     * taken leaves 0 at that index.
     */
    public Vector<Double> getAD() throws Exception {

        /** Recupero variabili AD: */

        Vector<Double> variabiliAD = new Vector();
        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
        double Z00301 = getDoubleValue("Z00301");
        double Z00401 = getDoubleValue("Z00401");
        double Z00501 = getDoubleValue("Z00501");
        double Z00601 = getDoubleValue("Z00601");
        double Z00701 = getDoubleValue("Z00701");
        double Z00801 = getDoubleValue("Z00801");
        double Z00901 = getDoubleValue("Z00901");
        double Z01001 = getDoubleValue("Z01001");
        double Z01101 = getDoubleValue("Z01101");
        double Z01201 = getDoubleValue("Z01201");
        double Z01301 = getDoubleValue("Z01301");
        double Z01401 = getDoubleValue("Z01401");
        double Z01501 = getDoubleValue("Z01501");
        double Z01601 = getDoubleValue("Z01601");
        double Z01701 = getDoubleValue("Z01701");
        double Z01801 = getDoubleValue("Z01801");
        double Z01901 = getDoubleValue("Z01901");
        double Z02001 = getDoubleValue("Z02001");
        double Z02501 = getDoubleValue("Z02501");
        double Z02801 = getDoubleValue("Z02801");
        double Z02701 = getDoubleValue("Z02701");
        double Z02201 = getDoubleValue("Z02201");
        double Z02301 = getDoubleValue("Z02301");
        double Z02401 = getDoubleValue("Z02401");
        double Z02601 = getDoubleValue("Z02601");
        double Z03501 = getDoubleValue("Z03501");
        double Z04001 = getDoubleValue("Z04001");
        double Z04301 = getDoubleValue("Z04301");
        double Z05101 = getDoubleValue("Z05101");
        double Z05801 = getDoubleValue("Z05801");

        /**    Codice */

        //W-GALLERIA-ARTE-ALTRI-P=0;
        double GALLERIA_ARTE_ALTRI_P = 0;
        //W-GALLERIA-ARTE-CONTEMPOR-P=0;
        double GALLERIA_ARTE_CONTEMPOR_P = 0;
        //        W-MOBILE-ANTIQ-NOPROD-P=0;
        double MOBILE_ANTIQ_NOPROD_P = 0;
        //        W-OGGETTI-ARTE-P=0;
        double OGGETTI_ARTE_P = 0;
        //        W-QZ-MERCE-BIGIOTTERIA-QUADRO-P=0;
        double QZ_MERCE_BIGIOTTERIA_QUADRO_P = 0;
        //        W-QZ-MERCE-BOMBONIERE-QUADRO-P=0;
        double QZ_MERCE_BOMBONIERE_QUADRO_P = 0;
        //        W-QZ-MERCE-REGALO-QUADRO-P=0;
        double QZ_MERCE_REGALO_QUADRO_P = 0;
        //        W-QZ-MOBILE-USATO-QUADRO-P=0;
        double QZ_MOBILE_USATO_QUADRO_P = 0;
        //        W-TOTALE-ANTIQ-NOGAL-P=0;
        double TOTALE_ANTIQ_NOGAL_P = 0;
        //        W-TOTALE-RELIGIONE-P=0;
        double TOTALE_RELIGIONE_P = 0;
        //        W-TOTALE-USATO-P=0;
        double TOTALE_USATO_P = 0;
        //        CUM-GALLERIA-ARTE-SN;
        double CUM_GALLERIA_ARTE_SN = 0;

        //if (%MAX-UNITA-LOCALI-PRIMO (26,49) = 1)
        if (this.getMaxUnitaLocaliPrimo("B00301", "B01101") == 1)
        {
            //CUM-GALLERIA-ARTE-SN=1;
            CUM_GALLERIA_ARTE_SN = 1;
        }
        else
            //CUM-GALLERIA-ARTE-SN=0;
        {
            // CUM_GALLERIA_ARTE_SN is 1 only when getMaxUnitaLocaliPrimo on B00301 and B01101
            // returns exactly 1; any other result lands here. At 1, the two galleria terms are a
            // squared sum over 100, so Z00501+Z00601+Z00801+Z01501 = 30 gives 900/100 = 9.
            // OGGETTI_ARTE_P and TOTALE_ANTIQ_NOGAL_P then stay 0. At 0, both galleria terms are
            // 0.
            CUM_GALLERIA_ARTE_SN = 0;
        }

        //        W-GALLERIA-ARTE-ALTRI-P=CUM-GALLERIA-ARTE-SN*(Z00501+Z00601+Z00801+Z01501)**2/100;

        GALLERIA_ARTE_ALTRI_P = CUM_GALLERIA_ARTE_SN *
                               Math.pow((Z00501 + Z00601 + Z00801 + Z01501), 2) /
                               100;

        //        W-GALLERIA-ARTE-CONTEMPOR-P=CUM-GALLERIA-ARTE-SN*(Z00701)**2/100;
        GALLERIA_ARTE_CONTEMPOR_P = CUM_GALLERIA_ARTE_SN * Math.pow((Z00701), 2) /
                                    100;

        //W-TOTALE-RELIGIONE-P=Z00101+Z00201+Z00301+Z00401;
        TOTALE_RELIGIONE_P = Z00101 + Z00201 + Z00301 + Z00401;
        //W-TOTALE-USATO-P=Z01801+Z02001;
        TOTALE_USATO_P = Z01801 + Z02001;

        //if (Z00801+Z01001+Z01101+Z01201+Z01301+Z01401+Z01501+Z01601+Z01701  = 0)
        if (Z00801 + Z01001 + Z01101 + Z01201 + Z01301 + Z01401 + Z01501 +
            Z01601 + Z01701 == 0)
        {
            //W-MOBILE-ANTIQ-NOPROD-P=Z00901;
            MOBILE_ANTIQ_NOPROD_P = Z00901;
        }
        else
            //W-MOBILE-ANTIQ-NOPROD-P=0;
        {
            // MOBILE_ANTIQ_NOPROD_P takes Z00901 only when the nine antique fields sum to exactly
            // 0, by exact double comparison. TOTALE_ANTIQ_NOGAL_P is filled only when Z00901 is 0,
            // so at most one of the two is nonzero.
            MOBILE_ANTIQ_NOPROD_P = 0;
        }

        //if (CUM-GALLERIA-ARTE-SN = 0)
        if (CUM_GALLERIA_ARTE_SN == 0)
        {
            //W-OGGETTI-ARTE-P=Z00501+Z00601+Z00701;
            OGGETTI_ARTE_P = Z00501 + Z00601 + Z00701;
        }

        //        W-QZ-MERCE-BIGIOTTERIA-QUADRO-P=(Z02801**2)/100;
        QZ_MERCE_BIGIOTTERIA_QUADRO_P = Math.pow(Z02801, 2) / 100;
        //        W-QZ-MERCE-BOMBONIERE-QUADRO-P=(Z02701**2)/100;
        QZ_MERCE_BOMBONIERE_QUADRO_P = Math.pow(Z02701, 2) / 100;
        //        W-QZ-MERCE-REGALO-QUADRO-P=(Z02501**2)/100;
        QZ_MERCE_REGALO_QUADRO_P = Math.pow(Z02501, 2) / 100;
        //        W-QZ-MOBILE-USATO-QUADRO-P=(Z01901**2)/100;
        QZ_MOBILE_USATO_QUADRO_P = Math.pow(Z01901, 2) / 100;

        //if (CUM-GALLERIA-ARTE-SN = 0) AND Z00901 = 0
        if (CUM_GALLERIA_ARTE_SN == 0 && Z00901 == 0)
        {
            //        W-TOTALE-ANTIQ-NOGAL-P=Z00801+Z01001+Z01101+Z01201+Z01301+Z01401+Z01501+Z01601+Z01701;
            TOTALE_ANTIQ_NOGAL_P = Z00801 + Z01001 + Z01101 + Z01201 + Z01301 +
                                   Z01401 + Z01501 + Z01601 + Z01701;
        }

        //        W-TOTALE-RELIGIONE-P=Z00101+Z00201+Z00301+Z00401;
        TOTALE_RELIGIONE_P = Z00101 + Z00201 + Z00301 + Z00401;
        //        W-TOTALE-USATO-P=Z01801+Z02001;
        TOTALE_USATO_P = Z01801 + Z02001;

        // The 11 derived terms come first, in alphabetical order of their names. They are followed
        // by nine fields copied unchanged, from Z02201 to Z05801.
        variabiliAD.addElement(GALLERIA_ARTE_ALTRI_P);
        variabiliAD.addElement(GALLERIA_ARTE_CONTEMPOR_P);
        variabiliAD.addElement(MOBILE_ANTIQ_NOPROD_P);
        variabiliAD.addElement(OGGETTI_ARTE_P);
        // Each of the four QUADRO terms is its field squared over 100, so Z02801 = 20 gives 4.
        // None of them depends on CUM_GALLERIA_ARTE_SN.
        variabiliAD.addElement(QZ_MERCE_BIGIOTTERIA_QUADRO_P);
        variabiliAD.addElement(QZ_MERCE_BOMBONIERE_QUADRO_P);
        variabiliAD.addElement(QZ_MERCE_REGALO_QUADRO_P);
        variabiliAD.addElement(QZ_MOBILE_USATO_QUADRO_P);
        variabiliAD.addElement(TOTALE_ANTIQ_NOGAL_P);
        variabiliAD.addElement(TOTALE_RELIGIONE_P);
        variabiliAD.addElement(TOTALE_USATO_P);
        variabiliAD.addElement(new Double(Z02201));
        variabiliAD.addElement(new Double(Z02301));
        variabiliAD.addElement(new Double(Z02401));
        variabiliAD.addElement(new Double(Z02601));
        variabiliAD.addElement(new Double(Z03501));
        variabiliAD.addElement(new Double(Z04001));
        variabiliAD.addElement(new Double(Z04301));
        variabiliAD.addElement(new Double(Z05101));
        variabiliAD.addElement(new Double(Z05801));

        return variabiliAD;
    }

    /**
     * Unlike CalcoloWM31U, builds AL_COSTI_SPS, CE_SPS_DIP, VBS, TOTSER_CAN_OMAG_LIB and the staff
     * count as new objects over posizione on each call. Returns 10 values.
     */
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector();

        /** Recupero delle variabili di regressione: */
        double pond = getPonderazioneMesi();
        //        AL-COSTI-SPS-EURO;
        double AL_COSTI_SPS_EURO = 0;
        //        CVPROD-POS-EURO;
        double CVPROD_POS_EURO = 0;
        //        SOCI-COL-RETR;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR = 0;
        //        VBS-EURO;
        double VBS_EURO = 0;
        //        CE-SPS-DIP-EURO;
        double CE_SPS_DIP_EURO = 0;
        //        TOTSER-CAN-OMAG-LIB-EURO;
        double TOTSER_CAN_OMAG_LIB_EURO = 0;

        /*Costruzione delle variabili.*/

        //        AL-COSTI-SPS-EURO;
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        // This computed CVPROD is kept only when KNNUCV is "-1".
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // A KNNUCV of "-1" (any case) adds KNMACV to the computed CVPROD. Any other value, or a
        // missing key, replaces CVPROD with what getDoubleValue returns for KNNUCV. The two
        // CVPROD_MIN terms and CVPROD_POS_EURO all use the settled value.
        if(posizione.get("KNNUCV") != null &&
                ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        }
        else
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");

        //        SOCI-COL-RETR2
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        // The staff count is weighted by pond here, and the differential is read from
        // diffsmcomp2.txt, whereas CalcoloWM31U reads diffsmcomp3.txt.
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        double sommaDifferenzialiComunali = this.getSommaDifferenzialiComunali(
            "diffsmcomp2.txt",
            "B00101",
            new String[] {
            "B00101"}, false);
        // Rounds the comunal differential, not the product, with roundSas8 and 4 before
        // multiplying by SOCI_COL_N.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
        SOCI_COL_RETR = SOCI_COL_N * df2ret;

        //        VBS-EURO;
        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();

        //        CE-SPS-DIP-EURO;
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

        //        CVPROD-MIN20 = MIN(CVPROD-POS-EURO, 20000);
        double CVPROD_MIN20 = MIN(CVPROD_POS_EURO, 20000);

        //CVPROD-MIN25 = MIN(CVPROD-POS-EURO, 25000);
        double CVPROD_MIN25 = MIN(CVPROD_POS_EURO, 25000);

        //        TOTSER-CAN-OMAG-LIB-EURO;
        TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
        // Uses getTOTSER_CAN_OMAG_LIB_2 rather than an _EURO getter.
        TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

        //VBS-03;
        double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;

        // Math.pow with the exponents 0.3 and 0.4 returns NaN for a negative VBS_EURO. A VBS_EURO
        // of 0 gives 0 for both terms.
        double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
        // Adding 1 keeps the logarithm defined at VBS_EURO = 0, since log10(1) = 0. VBS_EURO = 99
        // with pond = 1 gives 2. A VBS_EURO of -1 gives negative infinity, and anything lower
        // gives NaN.
        double VBS_LOG = Math.log10(VBS_EURO + 1) * pond;

        /*Costruzione delle variabili.*/

        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        // AL_COSTI_SPS_EURO, appended just above, is index 0. SOCI_COL_RETR ends up as the sixth
        // value, index 5, and TOTSER_CAN_OMAG_LIB_EURO as the seventh.
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVPROD_MIN20);
        variabiliREG.addElement(CVPROD_MIN25);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(VBS_03_EURO);
        variabiliREG.addElement(VBS_04_EURO);
        variabiliREG.addElement(VBS_LOG);

        return variabiliREG;
    }

    /**
     * Each module getter below returns a new object per call. Those built with this read their
     * data back from this calculation.
     */
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    /**
     * A fixed value, not computed from the position.
     */
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // The only module getter here built without a reference to this calculation besides the
        // scorporo methodology.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * The ventile loader is bound to this calculation through this.
     */
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    /**
     * Must track the append order in getRegressione. As a 1-based position, 6 names SOCI_COL_RETR.
     * As a 0-based index, it names TOTSER_CAN_OMAG_LIB_EURO.
     */
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{6};
    }

}
