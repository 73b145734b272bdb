/*
 * Builds the discriminant and regression input vectors for another study from the field values in
 * the position, and selects the modules the inherited calculation runs with. getAD sums groups of
 * D fields into eight values. getRegressione combines accounting helpers built on the position
 * (AL_COSTI_SPS, CVPROD2015, NumeroAddettiA19, VBS) with the KNNUCV/KNMACV override to produce
 * nine values. The overrides pick a Fisher discriminant, a per-cluster regression matrix loader, a
 * direct ventile loader, the 2013/2014 aggi modules and separation of regression variables only,
 * at progressive 6.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD2015;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM47U extends Calcolo {
    
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM47U 2014 - Versione 1_3.xls";

    /**
     * Costruttore
     * 
     * @param posizione, hashTable con tutti i dati
     * @throws Exception
     */
    public CalcoloVM47U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Calcolo della parte AD per le particolari AD dello studio
     * 
     * @return AD, il vettore con le variabili indipendenti della fa discriminante
     */
    public Vector<Double> getAD() throws Exception {
        // Returns eight values in this order: D01301, D02101, D02201, D02301, ACCESSORI,
        // MOTOCABIM, D01601_NEW, SERVOFFE.
        Vector<Double> variabiliAD = new Vector<Double>();

        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D02501 = getDoubleValue("D02501");
        double D02601 = getDoubleValue("D02601");
        double D02701 = getDoubleValue("D02701");
        double D02801 = getDoubleValue("D02801");
        double D02901 = getDoubleValue("D02901");
        double D03001 = getDoubleValue("D03001");
        double D03101 = getDoubleValue("D03101");
        double D03201 = getDoubleValue("D03201");

        double D02101 = getDoubleValue("D02101");
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");

        double D01601_NEW = getDoubleValue("D01601_NEW");

        // ACCESSORI
        double ACCESSORI = 0;

        // MOTOCABIM
        double MOTOCABIM = 0;

        // SERVOFFE
        double SERVOFFE = 0;

        ACCESSORI = D00101 + D00201 + D00301 + D00401 + D00501;

        // D01301 is left out of MOTOCABIM because it is added to the vector on its own.
        MOTOCABIM = D00601 + D01001 + D01101 + D01201 + D01401;

        SERVOFFE = D02501 + D02601 + D02701 + D02801 + D02901 + D03001 + D03101 + D03201;

        variabiliAD.addElement(D01301);
        variabiliAD.addElement(D02101);
        variabiliAD.addElement(D02201);
        variabiliAD.addElement(D02301);
        variabiliAD.addElement(ACCESSORI);
        variabiliAD.addElement(MOTOCABIM);
        variabiliAD.addElement(D01601_NEW);
        variabiliAD.addElement(SERVOFFE);

        return variabiliAD;
    }

    /**
     * Calcolo delle variabili di regressione dello studio
     * 
     * @return REG, il vettore con le variabili di regressione
     */
    public Vector getRegressione() throws Exception {
        // The nine values are collected first and appended together at the end, in this order:
        // AL_COSTI_SPS_EURO, the three caps, CVPROD_POS_EURO, SOCI_COL_N, TOT_COSTI,
        // VBS_02_POND_EURO, VBS_POND_EURO.
        Vector<Double> variabiliREG = new Vector<Double>();
        double pond = this.getPonderazioneMesi();
        // AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = 0;
        // CVPROD_POS_EURO
        double CVPROD_POS_EURO = 0;
        // CVPMIN250
        double CVPMIN250 = 0;
        // CVPMIN450
        double CVPMIN450 = 0;
        // CVPMIN75
        double CVPMIN75 = 0;

        // SOCI_COL_N
        double SOCI_COL_N = 0;

        // TOT_COSTI
        double TOT_COSTI = 0;

        // VBS_EURO
        double VBS_EURO = 0;

        // VBS_02_POND_EURO
        double VBS_02_POND_EURO = 0;

        // VBS_POND_EURO
        double VBS_POND_EURO = 0;

        // AL_COSTI_SPS_EURO
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        // CVPROD_POS_EURO
        CVPROD_POS_EURO = new CVPROD2015(posizione).getCVPROD_POS_EURO();
        // The string "-1" in KNNUCV (compared ignoring case) adds KNMACV to the computed CVPROD
        // value. Any other value, including a missing key, replaces that value with
        // getDoubleValue("KNNUCV"), so every later CVPROD-based variable uses the override.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        // CVPMIN250
        CVPMIN250 = MIN(CVPROD_POS_EURO, 250000);

        // CVPMIN450
        CVPMIN450 = MIN(CVPROD_POS_EURO, 450000);

        // CVPMIN75
        CVPMIN75 = MIN(CVPROD_POS_EURO, 75000);

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);

        // SOCI_COL_N
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

        // TOT_COSTI
        TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        VBS vbs = new VBS(posizione);
        // VBS_EURO
        VBS_EURO = vbs.getVBS_EURO();

        // VBS_02_POND_EURO
        VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;

        // VBS_POND_EURO
        VBS_POND_EURO = VBS_EURO * pond;

        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CVPMIN250);
        variabiliREG.addElement(CVPMIN450);
        variabiliREG.addElement(CVPMIN75);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(SOCI_COL_N);
        variabiliREG.addElement(TOT_COSTI);
        variabiliREG.addElement(VBS_02_POND_EURO);
        variabiliREG.addElement(VBS_POND_EURO);

        return variabiliREG;
    }

    /**
     * Each module getter returns a new instance on every call, built with this study where the
     * constructor takes it.
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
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
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Only regression variables are separated out, never the discriminant ones.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Progressive 6 is the only regression variable listed for separation; changing the order
        // in getRegressione may require updating this value.
        return new int[] { 6 };
    }

}
