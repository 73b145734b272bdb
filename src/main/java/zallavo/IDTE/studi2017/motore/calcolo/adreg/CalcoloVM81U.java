/*
 * Builds the two input vectors of a sector calculation from the position table held by the base
 * Calcolo, and picks the strategy objects that the base class then uses. getAD reads eighteen
 * declared fields and two derived values for the discriminant step. getRegressione combines
 * accounting helper classes, a municipal differential sum, the month weighting and capital-goods
 * power terms into thirteen regression variables. The remaining overrides choose Fisher
 * discriminant analysis, per-cluster regression matrices, direct ventile loading and the aggi
 * modules, with scorporo limited to regression variables 4 and 5.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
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

public class CalcoloVM81U extends Calcolo {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM81U 2014 - Versione 1_2.xls";

    /**
     * Every later read goes through the Hashtable handed to the base class here, through
     * getDoubleValue or posizione.get.
     */
    public CalcoloVM81U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // The trailing numbers give each field's position in the returned vector: Z00101 is 11
        // because the two derived values take positions 9 and 10.
        double D00101 = getDoubleValue("D00101"); // 1
        double D00301 = getDoubleValue("D00301"); // 2
        double D00401 = getDoubleValue("D00401"); // 3
        double D04701 = getDoubleValue("D04701"); // 4
        double D05801 = getDoubleValue("D05801"); // 5
        double E00201 = getDoubleValue("E00201"); // 6
        double E00401 = getDoubleValue("E00401"); // 7
        double E00701 = getDoubleValue("E00701"); // 8

        double Z00101 = getDoubleValue("Z00101"); // 11
        double Z00201 = getDoubleValue("Z00201");
        double Z00601 = getDoubleValue("Z00601");
        double Z00701 = getDoubleValue("Z00701");
        double Z00801 = getDoubleValue("Z00801");
        double Z01201 = getDoubleValue("Z01201");
        double Z01401 = getDoubleValue("Z01401");
        double Z01701 = getDoubleValue("Z01701");
        double Z01801 = getDoubleValue("Z01801");
        double Z01901 = getDoubleValue("Z01901");
        double Z02601 = getDoubleValue("Z02601");
        double Z03201 = getDoubleValue("Z03201");

        Vector<Double> variabiliAD = new Vector<>();

        double MERCE_CARBUR_SOLIDO_P = 0;
        double QZ_MERCE_LUBRIFICANTE_QUADR = 0;

        // Z01701, Z01801, Z01901 and Z01401 reach the vector only through these derived values;
        // for example 10 + 20 + 5 gives 35, and Z01401 = 3 gives 9.
        MERCE_CARBUR_SOLIDO_P = Z01701 + Z01801 + Z01901;
        QZ_MERCE_LUBRIFICANTE_QUADR = Z01401 * Z01401;

        // The append order sets the vector layout: eight D and E fields, the two derived values,
        // then eight Z fields, 18 elements in all.
        variabiliAD.addElement(new Double(D00101));
        variabiliAD.addElement(new Double(D00301));
        variabiliAD.addElement(new Double(D00401));
        variabiliAD.addElement(new Double(D04701));
        variabiliAD.addElement(new Double(D05801));
        variabiliAD.addElement(new Double(E00201));
        variabiliAD.addElement(new Double(E00401));
        variabiliAD.addElement(new Double(E00701));
        variabiliAD.addElement(MERCE_CARBUR_SOLIDO_P);
        variabiliAD.addElement(QZ_MERCE_LUBRIFICANTE_QUADR);
        variabiliAD.addElement(new Double(Z00101));
        variabiliAD.addElement(new Double(Z00201));
        variabiliAD.addElement(new Double(Z00601));
        variabiliAD.addElement(new Double(Z00701));
        variabiliAD.addElement(new Double(Z00801));
        variabiliAD.addElement(new Double(Z01201));
        variabiliAD.addElement(new Double(Z02601));
        variabiliAD.addElement(new Double(Z03201));

        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {

        // Valori della Regressione
        double F01701 = getDoubleValue("F01701");
        double F01803 = getDoubleValue("F01803");
        double F02202 = getDoubleValue("F02202");
        double F02203 = getDoubleValue("F02203");

        // Lista delle variabili usate nella trasformazione per via Regressione
        Vector<Double> variabiliREG = new Vector<>();

        // Ponderazione
        double pond = getPonderazioneMesi();

        // Dichiarazioni
        double CVPROD_POS_EURO = 0;
        double R_CE_SPS_DIP_EURO = 0;
        double R_AL_COSTI_SPS_EURO = 0;
        double R_SOCI_COL_N = 0;
        double R_SOCI_COL_RETR = 0;
        double R_CE_SERVIZI_EURO = 0;
        double R_TOTSER_CAN_OMAG_LIB_EURO = 0;
        double R_TOT_COSTI = 0;

        double R_VBS_EURO = 0;
        double R_VBS_02 = 0;
        double R_VBS_03 = 0;
        double R_VBS_03_POND_200 = 0;
        double R_VBS_04 = 0;
        double R_VBS_05 = 0;
        double R_VBS_LOG = 0;


        // The differential sum is read from diffsmcomp3.txt keyed on B00101 and rounded to four
        // decimals, then used as the per-head multiplier for R_SOCI_COL_RETR.
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, true);

        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        // Calcolo CVPROD_POS_EURO
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();


        // KNMACV is added to CVPROD_POS_EURO only when the key exists and its value is positive.
        if (posizione.get("KNMACV") != null && getDoubleValue("KNMACV") > 0) {
            CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
        }

        // KNNUCV runs after the KNMACV step, so when it is present and not "-1" it replaces the
        // whole value, dropping any KNMACV addition. The cast expects a String value.
        if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        // Recupero il valore delle spese per i dipendenti
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        R_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

        // ALTRI COSTI CON IL PERSONALE
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        // CALCOLO GLI ADDETTI SOCI E COLLABORATORI
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        R_SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        // For example, 2 partners and collaborators times a rounded differential of 1.25 gives
        // 2.5.
        R_SOCI_COL_RETR = R_SOCI_COL_N * df2ret;

        // CALCOLO DEI COSTI PER SERVIZI
        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        R_CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

        // CALCOLO DEI TOTALI
        R_TOTSER_CAN_OMAG_LIB_EURO = R_CE_SERVIZI_EURO + F01701 + F01803 + F02203 + F02202;
        R_TOT_COSTI = CVPROD_POS_EURO + R_CE_SERVIZI_EURO + (F01701 + F01803 + F02203 + F02202) + R_CE_SPS_DIP_EURO;

        // CALCOLO IL VALORE DEI BENI STRUMENTALI
        VBS vbs = new VBS(posizione);
        R_VBS_EURO = vbs.getVBS_EURO();
        // Each power term is scaled by the weighting; a VBS of 100000 gives 316.23 times pond for
        // the 0.5 power.
        R_VBS_02 = Math.pow(R_VBS_EURO, 0.2) * pond;
        R_VBS_03 = Math.pow(R_VBS_EURO, 0.3) * pond;
        // The value is capped at 200000 before the power is taken, so a VBS of 300000 yields about
        // 38.9 times pond, the same as 200000.
        R_VBS_03_POND_200 = Math.pow(MIN(R_VBS_EURO, 200000), 0.3) * pond;
        R_VBS_04 = Math.pow(R_VBS_EURO, 0.4) * pond;
        R_VBS_05 = Math.pow(R_VBS_EURO, 0.5) * pond;
        // Adding 1 keeps a zero VBS at log 0 rather than negative infinity.
        R_VBS_LOG = Math.log10(R_VBS_EURO + 1) * pond;

        // Variabili trasformate per regressione
        variabiliREG.addElement(CVPROD_POS_EURO); // variabile 1
        variabiliREG.addElement(R_AL_COSTI_SPS_EURO); // variabile 2
        variabiliREG.addElement(R_CE_SPS_DIP_EURO); // variabile 3 max salari dipendenti
        variabiliREG.addElement(R_SOCI_COL_N); // variabile 4
        variabiliREG.addElement(R_SOCI_COL_RETR); // variabile 5
        variabiliREG.addElement(R_TOTSER_CAN_OMAG_LIB_EURO); // variabile 6
        variabiliREG.addElement(R_TOT_COSTI); // variabile 7
        variabiliREG.addElement(R_VBS_02); // variabile 8
        variabiliREG.addElement(R_VBS_03); // variabile 9
        variabiliREG.addElement(R_VBS_03_POND_200); // variabile 10
        variabiliREG.addElement(R_VBS_04); // variabile 11
        variabiliREG.addElement(R_VBS_05); // variabile 12
        variabiliREG.addElement(R_VBS_LOG); // variabile 13


        return variabiliREG;
    }

    /**
     * Discriminant analysis uses the Fisher function built on this instance.
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Regression matrices are loaded per cluster through the direct loader.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Aggi fields are saved with the 2013 specification, while the calculability and
        // scorporo-coefficient modules below use the 2014 one.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // Values are split without approximation.
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Only regression variables are split. getAD's discriminant variables are left as they
        // are.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // In the 1-based numbering of the comments in getRegressione, 4 and 5 are R_SOCI_COL_N and
        // R_SOCI_COL_RETR.
        return new int[]{4, 5};
    }
}
