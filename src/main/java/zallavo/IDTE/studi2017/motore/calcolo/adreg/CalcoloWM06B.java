/*
 * Supplies one estimation model to the shared calculation flow inherited from Calcolo, working
 * from the input record in the posizione table. getAD builds the seven variables for the
 * discriminant analysis, and getRegressione builds the eight regression variables, partly through
 * helper classes for the accounting items and the worker count. The other overrides choose the
 * strategy objects the base flow uses: per-cluster regression matrices, a Fisher discriminant
 * function, interval loading with the crisis variant, and the 2014/2013 specification modules for
 * the scorporo step. Regression values are identified by position, so the order in getRegressione
 * must match the indexes returned at the end of the class.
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

public class CalcoloWM06B extends Calcolo {
    
    /**
     * Descrive quale versione della Specifica Tecnica si sta utilizzando per eseguire la stima
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM06B 2014 - Versione 1_2.xls";

    public CalcoloWM06B(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // The seven values are appended in a fixed order (the four D fields, the worker count,
        // then the warehouse and sales floor areas), because consumers read them by position.
        Vector<Double> variabiliAD = new Vector<Double>();
        double pond = getPonderazioneMesi();
        double D00101;
        double D01201;
        double D01301;
        double D01801;
        double ADD_N;
        double CUM_MAG_MQ;
        double CUM_VEN_MQ;
        D00101 = getDoubleValue("D00101");
        D01201 = getDoubleValue("D01201");
        D01301 = getDoubleValue("D01301");
        D01801 = getDoubleValue("D01801");
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        // The worker count is weighted by the month ponderation and depends on whether the record
        // carries a tax code.
        ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
        // Both areas are summed over every local unit of the record, B00401 for warehouses and
        // B00301 for sales.
        CUM_MAG_MQ = getSommaUnitaLocali("B00401");
        CUM_VEN_MQ = getSommaUnitaLocali("B00301");
        variabiliAD.addElement(new Double(D00101));
        variabiliAD.addElement(new Double(D01201));
        variabiliAD.addElement(new Double(D01301));
        variabiliAD.addElement(new Double(D01801));
        variabiliAD.addElement(new Double(ADD_N));
        variabiliAD.addElement(new Double(CUM_MAG_MQ));
        variabiliAD.addElement(new Double(CUM_VEN_MQ));
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        // Element order here is AL_COSTI, CE_SPS_DIP, CVPMIN110, CVPROD_POS, SOCI_COL_RETR,
        // TOTSER, VBS power, VBS log, so TOTSER sits at zero-based index 5.
        Vector variabiliREG = new Vector();
        double pond = getPonderazioneMesi();
        double AL_COSTI_SPS_EURO = 0;
        double CE_SPS_DIP_EURO = 0;
        double CVPMIN110 = 0;
        double CVPROD_POS_EURO = 0;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR;
        double TOTSER_CAN_OMAG_LIB_EURO = 0;
        double VBS_EURO = 0;
        double VBS_04_POND_EURO = 0;
        double VBS_LOG = 0;
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // When KNNUCV is "-1" (any case), KNMACV is added to the value computed by the CVPROD
        // helper. In every other case that value is replaced by the numeric value of KNNUCV.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        else CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        // Caps the value at 110000, for example 150000 gives 110000 and 80000 stays 80000.
        // CVPROD_POS_EURO itself is still appended uncapped.
        CVPMIN110 = MIN(CVPROD_POS_EURO, 110000.0);
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        // Looks up the municipal differential for the B00101 field from the diffsmcomp2.txt table.
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, false);
        double df2ret;
        // The differential is rounded to four decimals before it scales the member count. For
        // example, 2 members with a differential of 1.03 give SOCI_COL_RETR = 2.06.
        df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        SOCI_COL_RETR = SOCI_COL_N * df2ret;
        TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
        TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();
        // Raises VBS to the power 0.4 and weights it by months. For example, VBS 10000 with pond 1
        // gives about 39.81.
        VBS_04_POND_EURO = Math.pow(VBS_EURO, .4) * pond;
        // Adding 1 keeps a zero VBS at log 0 rather than minus infinity. For example, VBS 999 with
        // pond 1 gives 3.
        VBS_LOG = Math.log10(VBS_EURO + 1) * pond;
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVPMIN110);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(VBS_04_POND_EURO);
        variabiliREG.addElement(VBS_LOG);
        return variabiliREG;
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Loads regression coefficient matrices separately for each cluster.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo is applied only to the regression variables, not to the discriminant ones.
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

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // The scorporo is applied without approximation.
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    /**
     * Lists zero-based positions in the vector built by getRegressione, so index 5 selects
     * TOTSER_CAN_OMAG_LIB_EURO. Reordering that vector without updating this array would apply the
     * scorporo to the wrong variable.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        int[] variabiliDaScorporare =
        {              
                5, // TOTSER_CAN_OMAG_LIB_EURO
        };
        return variabiliDaScorporare;
    }
}
