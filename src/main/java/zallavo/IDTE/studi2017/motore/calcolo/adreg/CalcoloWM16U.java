/*
 * Builds the additional-variable (AD) and regression input vectors for the WM16U computation from
 * the declaration held in the posizione hashtable, and picks the modules the Calcolo base class
 * uses for matrix loading, discriminant analysis, scorporo, aggi and ventili. getAD reads
 * D-section fields and, depending on how many local units report B00301, puts the employee count
 * and area sums into either the multi-unit (M_) or the single-unit (U_) slots. getRegressione
 * combines accounting amounts, municipal differentials and territorial clusters, several scaled by
 * getPonderazioneMesi. Vector positions matter, since
 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to a regression element by its
 * progressive number.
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

public class CalcoloWM16U extends Calcolo {
    
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM16U 2014 - Versione 1_3.xls";
    
    /**
     * The hashtable is handed to Calcolo; every getter used below (getDoubleValue,
     * getSommaUnitaLocali, getUnitaLocaliCompilate) reads from it as posizione.
     */
    public CalcoloWM16U(Hashtable posizione) throws Exception{
        super(posizione);
    }
    
    /**
     * Returns 18 values: the twelve D fields, then the M_ triple, then the U_ triple. At most one
     * triple is nonzero, and both stay zero when no local unit filled B00301.
     */
    @Override
    public Vector<Double> getAD() throws Exception{
        Vector<Double> variabiliAD = new Vector();
        
        double pond=getPonderazioneMesi();
        double ADD_N = 0.0;
        // CTR_VEN counts the local units with B00301 filled in, and it decides which of the M_ and
        // U_ slots receive values.
        double CTR_VEN = getUnitaLocaliCompilate(new String[] {"B00301"});
        double M_CUM_MAG_MQ = 0.0;
        double M_CUM_VEN_MQ = 0.0;
        double M_NUM_ADD_N = 0.0;
        double U_CUM_MAG_MQ = 0.0;
        double U_CUM_VEN_MQ = 0.0;
        double U_NUM_ADD_N = 0.0;
        
        // VARIABILI D
        double D00201= getDoubleValue("D00201");
        double D00801= getDoubleValue("D00801");
        double D00901= getDoubleValue("D00901");
        double D01001= getDoubleValue("D01001");
        double D01101= getDoubleValue("D01101");
        double D01201= getDoubleValue("D01201");
        double D01301= getDoubleValue("D01301");
        double D01401= getDoubleValue("D01401");
        double D01501= getDoubleValue("D01501");
        double D01601= getDoubleValue("D01601");
        double D02501= getDoubleValue("D02501");
        double D02601= getDoubleValue("D02601");
        
        // VARIABILI ADDETTI
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        ADD_N= numAddettiA19.getADD_N(pond,isCodFisc());
        // ADD_N is floored at the month weighting, so with pond 0.5 and a computed 0.2 employees
        // the value becomes 0.5.
        if (ADD_N < pond) ADD_N = pond;
        // With two or more units the warehouse and sales area sums over all units, plus ADD_N, go
        // to the M_ slots.
        if(CTR_VEN > 1.0){
            M_NUM_ADD_N = ADD_N;
            // VARIABILI UNITA LOCALI
            M_CUM_MAG_MQ= getSommaUnitaLocali("B00501");
            M_CUM_VEN_MQ= getSommaUnitaLocali("B00301");
        }
        // With exactly one unit the same quantities go to the U_ slots instead; with CTR_VEN 0
        // neither branch runs and all six stay 0.0.
        if(CTR_VEN == 1.0){
            // VARIABILI UNITA LOCALI
            U_CUM_MAG_MQ= getSommaUnitaLocali("B00501");
            U_CUM_VEN_MQ= getSommaUnitaLocali("B00301");
            U_NUM_ADD_N = ADD_N;
        }
        
        // The order of these additions fixes each variable's position in the returned vector.
        variabiliAD.addElement(D00201);
        variabiliAD.addElement(D00801);
        variabiliAD.addElement(D00901);
        variabiliAD.addElement(D01001);
        variabiliAD.addElement(D01101);
        variabiliAD.addElement(D01201);
        variabiliAD.addElement(D01301);
        variabiliAD.addElement(D01401);
        variabiliAD.addElement(D01501);
        variabiliAD.addElement(D01601);
        variabiliAD.addElement(D02501);
        variabiliAD.addElement(D02601);
        variabiliAD.addElement(M_CUM_MAG_MQ);
        variabiliAD.addElement(M_CUM_VEN_MQ);
        variabiliAD.addElement(M_NUM_ADD_N);
        variabiliAD.addElement(U_CUM_MAG_MQ);
        variabiliAD.addElement(U_CUM_VEN_MQ);
        variabiliAD.addElement(U_NUM_ADD_N);
        return variabiliAD;
    }
    
    /**
     * Returns 12 values in the order added below; SOCI_COL_N itself is not included, only its
     * product with the municipal differential.
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector <Double> variabiliREG = new Vector();
        
        // ricavo le variabili moltiplicatore dai territoriali
        double[] TERPOND = getClustersTerritoriali("comtr.txt", 
                new String[] {"B00101"}, false, false);
        // n1 and n4 are the first and fourth entries of the territorial cluster array; they are
        // combined with n, the count of units with B00101, in CVP_CC14.
        double n1 = TERPOND[0];
        double n4 = TERPOND[3];
        double n = getUnitaLocaliCompilate(new String[] {"B00101"});
        // Passes the cluster weights to the base class, in addition to their local use in
        // CVP_CC14.
        impostaTerrPonderata(TERPOND);
        
        double pond = getPonderazioneMesi();
        
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", 
                new String[]{"B00101"}, false);
        // The summed municipal differential is rounded to four decimals before it scales
        // SOCI_COL_N.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
        
        //Dichiarazione delle variabili di regressione
        double AL_COSTI_SPS_EURO = 0.0,
                CE_SPS_DIP_EURO = 0.0,
                CVMIN_145000 = 0.0,
                CVMIN_75000 = 0.0,
                CVPROD_AFVE_EURO = 0.0,
                CVPROD_POS_EURO = 0.0,
                CVP_CC14 = 0.0,
                SOCI_COL_N = 0.0,
                SOCI_COL_RETR = 0.0,
                TOTSER_CAN_OMAG_LIB_EURO = 0.0,
                TOT_COSTI_NOSPSDIP = 0.0,
                VBS_03_EURO = 0.0,
                VBS_LOG1 = 0.0; 
        
        AL_COSTI_SPS alCostiSps=new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO=alCostiSps.getAL_COSTI_SPS_EURO(true);
        
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO=ceSpsDip.getMAX_CE_SPS_DIP_EURO(true); 
        
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO=cvprod.getCVPROD_POS_EURO();
        // When KNNUCV is the string -1, KNMACV is added to the computed amount; any other KNNUCV,
        // or none, replaces the computed amount with getDoubleValue of KNNUCV.
        if (posizione.get("KNNUCV")!=null && 
                ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO=getDoubleValue("KNNUCV");
        }
        
        // The two caps derive from the same amount: with CVPROD_POS_EURO 100000, CVMIN_145000 is
        // 100000 and CVMIN_75000 is 75000.
        CVMIN_145000 = Math.min(CVPROD_POS_EURO, 145000);
        
        CVMIN_75000 = Math.min(CVPROD_POS_EURO, 75000);
        
        // Divides the product of municipal differentials and B00301 by the total B00301 area,
        // giving a per-area factor that is rounded to four decimals and then applied to
        // CVPROD_POS_EURO.
        double df2afve = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", "B00101", 
                new String[]{"B00301"}, "B00301")
                /getSommaUnitaLocali("B00301");
        df2afve = CalcoliUtili.roundSas8(df2afve,4);
        CVPROD_AFVE_EURO = CVPROD_POS_EURO * df2afve;
        
        // CVPROD_POS_EURO is scaled by the share of clusters 1 and 4 over n: with 100000, n1 0.5,
        // n4 0.25 and n 1 the result is 75000.
        CVP_CC14=CVPROD_POS_EURO*(n1+n4)/n;
        
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        // For example 2 partners with df2ret 1.05 give SOCI_COL_RETR 2.1.
        SOCI_COL_RETR = SOCI_COL_N * df2ret;
        
        TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
        TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
        // Costs excluding staff: with CVPROD 100000, AL_COSTI_SPS 20000 and CE_SPS_DIP 5000 the
        // result is 115000.
        TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + AL_COSTI_SPS_EURO - CE_SPS_DIP_EURO;
        
        VBS vbs = new VBS(posizione);
        // The 0.3 power flattens large revenues: VBS 1000 gives about 7.94, then multiplied by
        // pond.
        VBS_03_EURO = Math.pow(vbs.getVBS_EURO(), 0.3) * pond;
        
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVMIN_145000);
        variabiliREG.addElement(CVMIN_75000);
        variabiliREG.addElement(CVPROD_AFVE_EURO);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(CVP_CC14);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
        variabiliREG.addElement(VBS_03_EURO);
        // Adding 1 keeps the logarithm defined when VBS is zero, where log10(1) is 0; VBS 999
        // gives 3 times pond.
        VBS_LOG1 = Math.log10(vbs.getVBS_EURO()  +  1.0) * pond;
        variabiliREG.addElement(VBS_LOG1);
        
        return variabiliREG;
    }

    /**
     * Regression matrices are loaded per cluster by CaricatoreMatriciRegrDirettoPerCluster, and
     * the discriminant uses the Fisher function module.
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }
    
    /**
     * Scorporo applies only to the regression part of the computation.
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    /**
     * Aggi calculability and the scorporo coefficient follow the 2014 aggi specification, while
     * field saving follows the 2013 one.
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili =
                new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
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
     * Values are split by the no-approximation method.
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * Ventili are loaded by CaricatoreVentiliDirettoConCrisi.
     */
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Progressive 8 points into the vector returned by getRegressione, so inserting or
        // reordering additions there changes which variable is scorporated.
        return new int[]{8};
    }
}
