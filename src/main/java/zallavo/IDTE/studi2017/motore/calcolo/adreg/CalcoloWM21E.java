/*
 * Supplies the WM21E model's inputs to the Calcolo engine: a vector of raw fields for the
 * discriminant step and a vector of derived accounting values for the regression. Both vectors are
 * read from the posizione table passed to the constructor, using inherited helpers and accounting
 * classes. The remaining overrides choose the collaborating modules (matrix loader, Fisher
 * discriminant, scorporo pieces, ventili loader) by returning a new instance on every call. The
 * scorporo type works together with the list of regression progressives returned at the end.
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
 * All getters here read from the single posizione table handed to the superclass, so every value
 * reflects that one position.
 */
public class CalcoloWM21E extends Calcolo {
    
    /**
     * Label of the specification version, held as a static constant so it can be read without
     * building an instance.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM21E 2014 - Versione 1_2.xls";

    public CalcoloWM21E(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns 20 values in a fixed order: the eighteen D fields, then Z00101 and Z00102, each read
     * raw through getDoubleValue with no month weighting. Positions follow the order of the
     * addElement calls, so inserting a field shifts every later position.
     */
    @Override
    public Vector<Double> getAD() throws Exception {
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D01201 = getDoubleValue("D01201");
        double D01701 = getDoubleValue("D01701");
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02501 = getDoubleValue("D02501");
        double D02601 = getDoubleValue("D02601");
        double D02701 = getDoubleValue("D02701");
        double D02801 = getDoubleValue("D02801");
        double D03001 = getDoubleValue("D03001");
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        
        double Z00101 = getDoubleValue("Z00101");
        double Z00102 = getDoubleValue("Z00102");
        
        // Creo il vettore delle variabili
        Vector<Double> variabiliAD = new Vector<Double>();

        // aggiungo le variabili al vettore
        variabiliAD.addElement(new Double(D00101));
        variabiliAD.addElement(new Double(D00201));
        variabiliAD.addElement(new Double(D00301));
        variabiliAD.addElement(new Double(D00401));
        variabiliAD.addElement(new Double(D00501));
        variabiliAD.addElement(new Double(D00601));
        variabiliAD.addElement(new Double(D01201));
        variabiliAD.addElement(new Double(D01701));
        variabiliAD.addElement(new Double(D02201));
        variabiliAD.addElement(new Double(D02301));
        variabiliAD.addElement(new Double(D02401));
        variabiliAD.addElement(new Double(D02501));
        variabiliAD.addElement(new Double(D02601));
        variabiliAD.addElement(new Double(D02701));
        variabiliAD.addElement(new Double(D02801));
        variabiliAD.addElement(new Double(D03001));
        variabiliAD.addElement(new Double(D03201));
        variabiliAD.addElement(new Double(D03301));
        variabiliAD.addElement(new Double(Z00101));
        variabiliAD.addElement(new Double(Z00102));

        return variabiliAD;
    }

    /**
     * Builds 15 values from accounting helper objects built on posizione. Only the VBS powers and
     * the log are multiplied by pond from getPonderazioneMesi; the cost totals and SOCI_COL_RETR
     * are left unweighted.
     */
    @Override
    public Vector getRegressione()
            throws Exception {
        Vector<Double> variabiliREG = new Vector<Double>();
        double pond = getPonderazioneMesi();

        double AL_COSTI_SPS_EURO = 0.0;
        double CE_SPS_DIP_EURO = 0.0;
        double CVPROD_POS_EURO = 0.0;
        double SOCI_COL_N = 0.0;
        double SOCI_COL_RETR = 0.0;
        double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
        double TOT_COSTI = 0.0;
        double TOT_COSTI_098 = 0.0;
        double TOT_COSTI_099 = 0.0;
        double VBS_EURO = 0.0;
        double VBS_02_EURO = 0.0;
        double VBS_03_EURO = 0.0;
        double VBS_04_EURO = 0.0;
        double VBS_05_EURO = 0.0;
        double VBS_06_EURO = 0.0;
        double VBS_09_EURO = 0.0;
        double VBS_LOG = 0.0;

        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // When KNNUCV holds "-1", KNMACV is added to the computed CVPROD; any other value,
        // including an absent key, replaces CVPROD with whatever getDoubleValue returns for
        // KNNUCV. Example: computed 50000, KNNUCV "-1", KNMACV 2000 gives 52000. A stored value
        // that is not a String makes the cast throw ClassCastException.
        if (posizione.get("KNNUCV") !=null &&  ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

        // differenziale comunale arrotondato a 4 decimali, applicato ai soci/collaboratori
        String file = "diffsmcomp3.txt";
        String tipoGruppo[] = {"B00101"};
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(file, "B00101",
                tipoGruppo, false);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        // Example: SOCI_COL_N 2 and a rounded sum of 1.0325 give SOCI_COL_RETR 2.065; with no
        // collaborators the product is 0, whatever the differential.
        SOCI_COL_RETR = SOCI_COL_N * df2ret;

        TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
        TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

        // Uses CVPROD after the KNNUCV adjustment above, so that step has to stay before this sum.
        TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        // A fractional exponent makes Math.pow return NaN for a negative total and 0 for zero.
        // Example: TOT_COSTI 100000 gives about 79433 at 0.98 and about 89125 at 0.99.
        TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
        TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);

        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();
        // Each power is scaled by pond. Example: VBS_EURO 10000 gives 10000^0.5 = 100, which
        // becomes 50 when pond is 0.5.
        VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
        VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
        VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
        VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
        VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
        VBS_09_EURO = Math.pow(VBS_EURO, 0.9) * pond;
        // The +1 turns a zero VBS_EURO into log10(1) = 0 instead of negative infinity. Example:
        // VBS_EURO 999 with pond 1 gives 3.
        VBS_LOG = Math.log10(VBS_EURO + 1) * pond;

        // The order of these additions fixes each regression value's position. The raw VBS_EURO is
        // computed above, but only its transformed forms enter the vector.
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(TOT_COSTI);
        variabiliREG.addElement(TOT_COSTI_098);
        variabiliREG.addElement(TOT_COSTI_099);
        variabiliREG.addElement(VBS_02_EURO);
        variabiliREG.addElement(VBS_03_EURO);
        variabiliREG.addElement(VBS_04_EURO);
        variabiliREG.addElement(VBS_05_EURO);
        variabiliREG.addElement(VBS_06_EURO);
        variabiliREG.addElement(VBS_09_EURO);
        variabiliREG.addElement(VBS_LOG);

        return variabiliREG;
    }

    /**
     * This and the following module getters build a new object on each call; those given this can
     * read the same posizione through this calculation.
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    /**
     * Restricts scorporo to regression variables; the progressive list returned at the end
     * supplies which ones.
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    /**
     * The only scorporo method chosen here is the NoApprox variant, with no approximation step
     * configured alongside it.
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    /**
     * The single progressive 4 designates a position in getRegressione's order, so reordering that
     * vector changes which value it points to.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[] {4};
    }

}
