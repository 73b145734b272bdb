/*
 * Computes, for one position held in a Hashtable, the input variables of the WM29U calculation and
 * picks the modules that process them. getAD turns D fields, local-unit sums and the weighted
 * employee count into fifteen discriminant values. getRegressione combines accounting elements,
 * territorial cluster values, a municipal differential and the monthly weighting into thirteen
 * regression values. Both methods build a new Vector on each call from the posizione table and
 * inherited helpers. The other overrides return the Fisher discriminant, the per-cluster
 * regression matrix loader, CaricatoreVentiliDirettoConCrisi and the scorporo modules, with
 * scorporo limited to regression variables.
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
 * Supplies the WM29U-specific variables and module choices to the Calcolo base class.
 */
public class CalcoloWM29U extends Calcolo {
	
	/** Versione della specifica tecnica a cui fa riferimento questa implementazione del calcolo */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM29U 2014 - Versione 1_2.xls";

	/**
	 * Costruttore
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWM29U(Hashtable posizione) throws Exception {
		// The table is handed to Calcolo; the methods below read it through the inherited
		// posizione field and getDoubleValue.
		super(posizione);
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getAD()
	 */
	@Override
	public Vector<Double> getAD() throws Exception {	
		// ***** variabili analisi discriminante
	    
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Each D field is read once as a double and reused by the derived variables below.
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00601 = getDoubleValue("D00601");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D02101 = getDoubleValue("D02101");
		double D03601 = getDoubleValue("D03601");
		
		// inizialization
		double MERCE_LEGNO_P 			= 0;
		double MERCE_PLASTICA_P 		= 0;
		double MODORG_FRANC_AFF_SN 		= 0;
		double CUM_LAB_ARR_MQ 			= 0;
		double MLV_ADD_NF_NA_N 			= 0;
		double MLV_VEN_NF_NA_MQ 		= 0;
		double PRES_LAB_ARR_SN 			= 0;
		double ULV_ADD_NA_N 			= 0;
		double ULV_VEN_NA_MQ 			= 0;
		double W_COMPL_ARREDO_NF_P 		= 0;
		double W_MATE_GUAN_NF_P 		= 0;
		double W_MERCE_VIMINI_NLP_P 	= 0;
		double W_MOBILE_CUCINA_NF_QP 	= 0;
		double W_MOBILE_EST_NF_P 		= 0;
		double W_POLTRONE_DIVANI_NF_P 	= 0;


		// Ponderazione
		double pond = getPonderazioneMesi();

		// This local-unit count for B00301 selects the branch below: more than one unit fills the
		// MLV_ values, exactly one fills the ULV_ values, and zero leaves both pairs at 0.
		double CTR_VEN 					= getUnitaLocaliCompilate(new String[] {"B00301"});

		double ADD_N = 0;
		
	    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The employee count is weighted by the same monthly factor pond, and isCodFisc() is
		// passed through to it.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		MERCE_LEGNO_P = D01201;

		MERCE_PLASTICA_P = D01301;
		
		MODORG_FRANC_AFF_SN = D03601;
		
		// Both factors must be nonzero for a value; e.g. D02101 = 1 and a B00701 sum of 120 gives
		// 120, while D02101 = 0 gives 0 and opens the MLV_/ULV_ branches below.
		CUM_LAB_ARR_MQ = D02101 * getSommaUnitaLocali("B00701");
		
		// Multi-unit case: e.g. CTR_VEN = 2, D03601 = 0 and no lab area copy ADD_N into
		// MLV_ADD_NF_NA_N; the next block uses the same test for the sales area.
		if (CTR_VEN > 1 && D03601 == 0 && CUM_LAB_ARR_MQ == 0){
			MLV_ADD_NF_NA_N = ADD_N;
		}

		if (CTR_VEN > 1 && D03601 == 0 && CUM_LAB_ARR_MQ == 0) {
			MLV_VEN_NF_NA_MQ = getSommaUnitaLocali("B00301");
		}

		// The flag is 1 only when the B00701 sum and D02101 are both positive, so a negative value
		// in either leaves it at 0.
		if (getSommaUnitaLocali("B00701") > 0 && D02101 > 0)
			PRES_LAB_ARR_SN = 1;
		
		// Single-unit case: unlike the multi-unit test, D03601 is not checked here.
		if (CTR_VEN == 1 && CUM_LAB_ARR_MQ == 0) {
			ULV_ADD_NA_N = ADD_N;
		}

		if (CTR_VEN == 1 && CUM_LAB_ARR_MQ == 0) {
			ULV_VEN_NA_MQ = getSommaUnitaLocali("B00301");
		}
		
		W_COMPL_ARREDO_NF_P = D00901 * (1 - D03601);
		W_MATE_GUAN_NF_P = D00601 * (1 - D03601);
		// Applies D01401 to the share left after D01201 and D01301; e.g. 30, 20 and 40 give (100 -
		// 30 - 20) * 40 / 100 = 20.
		W_MERCE_VIMINI_NLP_P = ((100 - D01201 - D01301) * D01401) / 100;
		// Squares D00201 and divides by 100, so D00201 = 50 with D03601 = 0 gives 2500 / 100 = 25.
		W_MOBILE_CUCINA_NF_QP = (D00201 * D00201 * (1 - D03601)) / 100;
		W_MOBILE_EST_NF_P = D00801 * (1 - D03601);
		W_POLTRONE_DIVANI_NF_P = D00301 * (1 - D03601);
				

		// variabili per analisi discriminante
		variabiliAD.addElement(MERCE_LEGNO_P);
		// The values are appended in a fixed order, so each variable keeps its position in the
		// returned vector; inserting or reordering shifts every later index.
		variabiliAD.addElement(MERCE_PLASTICA_P);
		variabiliAD.addElement(MODORG_FRANC_AFF_SN);
		variabiliAD.addElement(CUM_LAB_ARR_MQ);
		variabiliAD.addElement(MLV_ADD_NF_NA_N);
		variabiliAD.addElement(MLV_VEN_NF_NA_MQ);		
		variabiliAD.addElement(PRES_LAB_ARR_SN);
		variabiliAD.addElement(ULV_ADD_NA_N);
		variabiliAD.addElement(ULV_VEN_NA_MQ);
		variabiliAD.addElement(W_COMPL_ARREDO_NF_P);
		variabiliAD.addElement(W_MATE_GUAN_NF_P);
		variabiliAD.addElement(W_MERCE_VIMINI_NLP_P);
		variabiliAD.addElement(W_MOBILE_CUCINA_NF_QP);
		variabiliAD.addElement(W_MOBILE_EST_NF_P);
		variabiliAD.addElement(W_POLTRONE_DIVANI_NF_P);
		
		return variabiliAD;
	}


	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getRegressione()
	 */
	@Override
	public Vector getRegressione() throws Exception {
	    
		// ***** variabili di regressione
		Vector<Double> variabiliREG = new Vector<Double>();
		
		// richiama le variabili D04701, Z00501 e Z00601
		double D04701 = getDoubleValue("D04701");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");

		
		// Ponderazione
		double pond = getPonderazioneMesi();
		
		// ********* lettura cluster 
		
		//richiama i cluster
		double[] TERPOND = getClustersTerritoriali("comtr.txt", new String[] {"B00101"} , false, false);
		// n3 and n5 are the third and fifth entries of the cluster array; n is the count of local
		// units compiled for B00101.
		double n3 = TERPOND[2];
		double n5 = TERPOND[4];
		double n = getUnitaLocaliCompilate(new String[] {"B00101"});
		
		//imposta la TERPOND
		impostaTerrPonderata(TERPOND);
		
		// ********* lettura differenziale comunale 2		
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] {"B00101"} , false);
		// The summed differential is rounded with roundSas8 to 4 decimals before it scales
		// SOCI_COL_RETR.
		double df2ret =CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		//inizializza le variabili
		double AL_COSTI_SPS_EURO 		= 0;
		double CE_SPS_DIP_EURO 			= 0;
		double CVPROD_POS_EURO 			= 0;
		double CVP_ACQ_CAMPIONATURE 	= 0;
		double CVP_CC35 				= 0;
		double CVP_MACQ_DIVANO 			= 0;
		double CVP_MACQ_MOB_CUCINA 		= 0;
		double SOCI_COL_N 				= 0;
		double SOCI_COL_RETR 			= 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double VBS_EURO 				= 0;
		double VBS_02_EURO 				= 0;
		double VBS_LOG 					= 0;
		double VBS_POND_EURO 			= 0;
		
		
		AL_COSTI_SPS alCostiSps= new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
	
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// The computed base value is only a starting point; the KNNUCV check below decides whether
		// it is kept.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is "-1" (case-insensitive), KNMACV is added to the computed value. In every
		// other case, including a missing KNNUCV key, the computed value is replaced by
		// getDoubleValue("KNNUCV").
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// These three are percentages of CVPROD_POS_EURO; e.g. 2000 with D04701 = 5 gives 100.
		CVP_ACQ_CAMPIONATURE = CVPROD_POS_EURO * D04701 / 100;
		// Weights CVPROD_POS_EURO by the share of clusters 3 and 5; e.g. 1000 * ((1 + 1) / 4) =
		// 500. With n = 0 the double division gives NaN or Infinity instead of throwing.
		CVP_CC35 = CVPROD_POS_EURO * ((n3 + n5) / n);
		CVP_MACQ_DIVANO = CVPROD_POS_EURO * Z00501 / 100;
		CVP_MACQ_MOB_CUCINA = CVPROD_POS_EURO * Z00601 / 100;

	    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// Scales the weighted partner count by the rounded municipal differential df2ret.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
	
		VBS vbs = new VBS(posizione);
		// VBS_EURO feeds three values, each multiplied by pond after its transform: the fifth
		// root, log10 of VBS + 1, and the plain value; e.g. VBS = 99999 with pond 1 gives a log
		// term of 5.
		VBS_EURO = vbs.getVBS_EURO();
		
		//# VBS^(1/5)
		VBS_02_EURO	 = Math.pow(VBS_EURO, 0.2) * pond;
		
		//# LOG(VBS+1)
		VBS_LOG = Math.log10(VBS_EURO + 1) * pond;
		
		//# VALORE BASE DI SCORPORO
		VBS_POND_EURO = VBS_EURO * pond;
		
		// ***** inserimento delle variabili di regressione
		
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		// Thirteen values are appended in a fixed order that defines each regression variable's
		// position.
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_ACQ_CAMPIONATURE);
		variabiliREG.addElement(CVP_CC35);
		variabiliREG.addElement(CVP_MACQ_DIVANO);
		variabiliREG.addElement(CVP_MACQ_MOB_CUCINA);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_LOG);
		variabiliREG.addElement(VBS_POND_EURO);
		
		return variabiliREG;
	}
	

	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Each module getter below builds a new instance on every call, and most of them receive
		// this calculation as their argument.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	/** Lo scorporo riguarda solo le variabili di regressione */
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

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili are loaded by the variant with crisis handling, not the plain
		// CaricatoreVentiliDiretto used by CalcoloWM30U.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/** progressivi delle variabili di regressione da scorporare */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // A new array on each call keeps callers from changing a shared one.
        return new int[] {8, 9};
	}
	
}
