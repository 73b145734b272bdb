/*
 * Turns one position's fields, read from the Hashtable given to Calcolo, into the two numeric
 * vectors used for the WG70U specification. getAD builds ten discriminant-analysis inputs and
 * getRegressione fourteen regression inputs, from raw fields and from helper objects (headcounts,
 * accounting elements, municipal differentials) built over the same table. The other overrides
 * only pick the modules for later stages: a Fisher discriminant, per-cluster direct regression
 * matrices, direct ventili loading, the 2013/2014 aggi saving, computability and coefficient
 * modules, and scorporo of regression progressive 8. Each value is identified only by its position
 * in its vector.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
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

public class CalcoloWG70U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG70U 2014 - Versione 1_2.xls";

	/**
	 * Only hands the position table to Calcolo; every getter below reads its inputs from that
	 * table through getDoubleValue and the helper objects.
	 */
	public CalcoloWG70U(Hashtable posizione)throws Exception{
		super(posizione);
	}
	
	@Override
    public Vector<Double> getAD() throws Exception {
		// Each value is known only by its slot, so the order of the addElement calls below fixes
		// it: ADD_N first, Z01602 tenth.
		Vector<Double> variabiliAD = new Vector<Double>();
        double D01401 = getDoubleValue("D01401");
        double Z00102 = getDoubleValue("Z00102");
        double Z01901 = getDoubleValue("Z01901");
        double Z02001 = getDoubleValue("Z02001");
        double Z02101 = getDoubleValue("Z02101");
        double Z02201 = getDoubleValue("Z02201");
        double Z02301 = getDoubleValue("Z02301");
        double Z02401 = getDoubleValue("Z02401");
        double Z01701 = getDoubleValue("Z01701");
        double Z01801 = getDoubleValue("Z01801");
        double Z01602 = getDoubleValue("Z01602");
        
        double pond = getPonderazioneMesi();
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
        // D01401 acts as a flag: any positive value gives 1, zero or less gives 0. COOP_NUMADD
        // then repeats ADD_N only when the flag is set, so D01401=3 with ADD_N=2.5 gives the pair
        // 1 and 2.5.
        double COOPERATIVA_SN = (D01401 > 0) ? 1 : 0;
        double COOP_NUMADD = (COOPERATIVA_SN == 1) ? ADD_N : 0;
        
        // Total of B00401 as summed by getSommaUnitaLocali.
        double CUM_UFF_MQ = getSommaUnitaLocali("B00401");
        // Each PULGEN value is Z00102 scaled by one or more percentage fields: with Z00102=200 and
        // Z02201+Z02301+Z02401=60, PULGEN_COMM_P is 200*60/100 = 120.
        double PULGEN_COMM_P = (Z00102 * (Z02201 + Z02301 + Z02401)) / 100.0;
	    double PULGEN_COND_UFFP_P = (Z00102 * (Z01701 + Z01801)) / 100.0;
	    double PULGEN_IND_P = (Z00102 * Z02101) / 100.0;
	    double PULGEN_OSP_P = (Z00102 * Z02001) / 100.0;
	    double PULGEN_PUBBL_P = (Z00102 * Z01901) / 100.0;

        variabiliAD.addElement(ADD_N);
        variabiliAD.addElement(COOPERATIVA_SN);
        variabiliAD.addElement(COOP_NUMADD);
        variabiliAD.addElement(CUM_UFF_MQ);
        variabiliAD.addElement(PULGEN_COMM_P);
        variabiliAD.addElement(PULGEN_COND_UFFP_P);
        variabiliAD.addElement(PULGEN_IND_P);
        variabiliAD.addElement(PULGEN_OSP_P);
        variabiliAD.addElement(PULGEN_PUBBL_P);
        variabiliAD.addElement(Z01602);
		return variabiliAD;
    }
	
    @Override
    @SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception {
   		Vector<Double> variabiliREG = new Vector<Double>();
   		
         double Z02801 = getDoubleValue("Z02801");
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
         

         
        // Every accounting element is built from the same position table; for CE_SPS_DIP the MAX
        // variant of the amount is taken.
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // KNNUCV decides the cost figure. When it holds the string "-1", the computed CVPROD is
        // kept and KNMACV is added to it; otherwise the computed value is dropped and KNNUCV
        // itself is used.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else 
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
         
        // Z02801 survives only when it does not exceed the final cost: 3000 against 5000 stays
        // 3000, and 6000 against 5000 becomes 0.
        double LAV_TZ = (Z02801 <= CVPROD_POS_EURO) ? Z02801 : 0;
        
		// Plain total of the sixteen counts Z00101 through Z01601 read above.
		double QZ_TIPSPE_PUL_TOT_N =  Z00101 + Z00201 + Z00301 + Z00401 + Z00501 + Z00601 + Z00701 + Z00801 + Z00901 + Z01001 + Z01101 + Z01201 + Z01301 + Z01401 + Z01501 + Z01601;
        double pond = getPonderazioneMesi();
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] {"B00101"}, true);
        // The municipal differential sum is rounded with precision 4 before it scales the member
        // count, e.g. 2 members times 0.1235 give SOCI_COL_RETR 0.247.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
		// TOT_COSTI feeds three transforms: a 0.94 power, a cap at 800000, and a base-10 log with
		// its argument floored at 1. A total of 1000 gives 1000^0.94, 1000 and 3, while a zero or
		// negative total gives a log of 0.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		double TOT_COSTI_094 = Math.pow(TOT_COSTI, 0.94);
		double TOT_COSTI_800 = MIN(800000, TOT_COSTI);
		double TOT_COSTI_LOG = Math.log10(MAX(1, TOT_COSTI));
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Both VBS powers are multiplied by pond after the power is taken; with VBS_EURO=10000 and
		// pond=1, VBS_EURO_04 is about 39.8 and VBS_EURO_05 is 100.
		double tmpVBS = Math.pow(VBS_EURO, 0.4);
		double VBS_EURO_04 = pond * tmpVBS;
		tmpVBS = Math.pow(VBS_EURO, 0.5);
		double VBS_EURO_05 = pond * tmpVBS;
		
        // Fourteen regression slots in fixed order; the scorporo progressive list at the end of
        // the class is numbered against this sequence.
        variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CE_SERVIZI_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(LAV_TZ);
        variabiliREG.addElement(QZ_TIPSPE_PUL_TOT_N);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(TOT_COSTI_094);
        variabiliREG.addElement(TOT_COSTI_800);
        variabiliREG.addElement(TOT_COSTI_LOG);
        variabiliREG.addElement(VBS_EURO_04);
        variabiliREG.addElement(VBS_EURO_05);
		return variabiliREG;
   }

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
		// Selects SCORPORO_SOLO_REGRESSIONE, the scorporo type used together with the progressive
		// list below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 8, is listed for scorporo; if the slots in getRegressione are
		// reordered or extended, this number has to be checked against the new order.
		return new int[] { 8 };
	}

}
