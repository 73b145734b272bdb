/*
 * Computes the WM15B input variables for one position held in posizione. getAD returns thirteen
 * ordered Doubles built from raw percentages, local-unit areas and the employee count.
 * getRegressione returns seventeen amounts built from costs, revenue and area-weighted
 * differentials. Accounting amounts come from the elementicontabili classes, each constructed on
 * the same posizione table, and territorial or municipal weights come from comtr.txt,
 * diffsmcomp2.txt and diffcomcanaffloc.txt. The other overrides choose the modules the inherited
 * Calcolo flow uses: per-cluster direct regression matrices, a Fisher discriminant, direct ventile
 * loading, and the aggi modules with regression entry 12 scorporated.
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
 * CalcoloWM15B
 * 
 */
public class CalcoloWM15B extends Calcolo {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM15B 2014 - Versione 1_2.xls";
	
	/**
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWM15B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Month weighting. It is passed to getADD_N here and is reused in getRegressione for
		// SOCI_COL_N and the VBS powers.
		double pond = this.getPonderazioneMesi();
		
		//inizializzo le variabili usate
		double ADD_N = 0;
		double FLAG_FRNCHNG = 0;
		double FLAG_MLV = 0;
		// Number of local units with B00301 filled in, which decides the area branch below.
		double CTR_VEN = this.getUnitaLocaliCompilate(new String[]{"B00301"});
		double MLV_VEN_MQ = 0;
		double ULV_MAG_MQ = 0;
		double ULV_VEN_MQ = 0;
		double B12101 = this.getDoubleValue("B12101");
		
		// superfici di vendita: piu' unita' locali oppure unita' locale singola
		if(CTR_VEN>1){
			MLV_VEN_MQ=this.getSommaUnitaLocali("B00301");	
		}
		// FLAG_MLV depends on the pooled area being positive, not on the unit count, so several
		// units whose areas total 0 leave it at 0.
		if(MLV_VEN_MQ>0){
			FLAG_MLV=1;
		}
		if(CTR_VEN==1){
			// The single unit's warehouse area also adds B12101, which is read once from the
			// position rather than summed per unit.
			ULV_MAG_MQ = this.getSommaUnitaLocali("B00401")+B12101;
			ULV_VEN_MQ = this.getSommaUnitaLocali("B00301");
		}
		
		// ADD_N
		NumeroAddettiA19 numAddettiA19 =  new NumeroAddettiA19(this.posizione);
		ADD_N = numAddettiA19.getADD_N(pond, this.isCodFisc());
		
		// D02501 is added raw and is also multiplied by D02101 for GRUPPI_ACQUISTO. Each _Q
		// variable squares a percentage and divides by 100, so D00101 = 40 gives 16. FLAG_FRNCHNG
		// is D02601 times (D00101 + D00201).
		double D02501 = this.getDoubleValue("D02501");
		double D02101 = this.getDoubleValue("D02101");
		double D00101 = this.getDoubleValue("D00101");
		double D00401 = this.getDoubleValue("D00401");
		double D02601 = this.getDoubleValue("D02601");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00901 = this.getDoubleValue("D00901");
		double D01101 = this.getDoubleValue("D01101");
		
		// calcolo delle variabili
		
		// GRUPPI_ACQUISTO 
		double GRUPPI_ACQUISTO = D02501*D02101;
		// MERCE_OCCHIALE_VISTA_Q
		double MERCE_OCCHIALE_VISTA_Q=D00101*D00101/100;
		// MERCE_VIDEO_Q
		double MERCE_VIDEO_Q= D00401*D00401/100;
		// FLAG_FRANCHISING 
		FLAG_FRNCHNG=D02601*(D00101+D00201);
		
		//dopo aver calcolato tutti i valori inizializzo il vector in ordine
		variabiliAD.addElement(D00301);
		// The order is the raw D00301, D00901, D01101 and D02501, then the derived variables
		// sorted by name. Downstream consumers rely on these positions.
		variabiliAD.addElement(D00901);
		variabiliAD.addElement(D01101);
		variabiliAD.addElement(D02501);
		// ADD_N
		variabiliAD.addElement(ADD_N);
		// FLAG_FRNCHNG
		variabiliAD.addElement(FLAG_FRNCHNG);
		// FLAG_MLV
		variabiliAD.addElement(FLAG_MLV);
		// GRUPPI_ACQUISTO
		variabiliAD.addElement(GRUPPI_ACQUISTO);
		// MERCE_OCCHIALE_VISTA_Q
		variabiliAD.addElement(MERCE_OCCHIALE_VISTA_Q);
		// MERCE_VIDEO_Q
		variabiliAD.addElement(MERCE_VIDEO_Q);
		// MLV_VEN_MQ
		variabiliAD.addElement(MLV_VEN_MQ);
		// ULV_MAG_MQ
		variabiliAD.addElement(ULV_MAG_MQ);
		// ULV_VEN_MQ
		variabiliAD.addElement(ULV_VEN_MQ);

		//ritorno il vector con le variabili in ordine per il motore regressione
		return variabiliAD;
	}


	@Override
	public Vector getRegressione() throws Exception {
		// The vector is filled only at the very end, with all seventeen entries sorted by name.
		// Entry positions matter to getElencoProgressiviVariabiliRegressioneDaScorporare.
		Vector<Double> variabiliREG = new Vector<Double>();
		// Sales area B00301 is summed through comtr.txt once for each class argument 1, 3, 4, 5
		// and 6. Class 2 and classes above 6 are never requested.
		double P_CLC1 = this.getSommaUnitaLocaliTerritoriale("comtr.txt",
				"B00301", 1,1);
		double P_CLC3 = this.getSommaUnitaLocaliTerritoriale("comtr.txt",
				"B00301", 3,3);
		double P_CLC4 = this.getSommaUnitaLocaliTerritoriale("comtr.txt",
				"B00301", 4,4);
		double P_CLC5 = this.getSommaUnitaLocaliTerritoriale("comtr.txt",
				"B00301", 5,5);
		double P_CLC6 = this.getSommaUnitaLocaliTerritoriale("comtr.txt",
			"B00301", 6,6);
		// Divisor for the CVP_CC shares. With zero total sales area the double division yields NaN
		// or infinity in those two entries.
		double CUM_VEN_MQ = this.getSommaUnitaLocali("B00301");
		double TOT_COSTI = 0;
		double pond = this.getPonderazioneMesi();
		// The differential product over B00301 is divided by total B00301 area and rounded with
		// precision 4. A zero area again gives NaN or infinity, which then carries into
		// SOCI_COL_RETR.
		double df2ret = this.getProdottoDifferenzialiComunali("diffsmcomp2.txt","B00101" , new String[]{"B00101"}, "B00301") / this.getSommaUnitaLocali("B00301");
		df2ret = CalcoliUtili.roundSas8(df2ret, 4);
		//inizializzo variabili usate
		double ALTS_CAN_OMAG_LIB_EURO	= 0;
		double AL_COSTI_SPS_EURO	= 0;
		double CE_SERVIZI_EURO	= 0;
		double CE_SPS_DIP_EURO	= 0;
		double CVMIN_100000	= 0;
		double CVMIN_125000	= 0;
		double CVMIN_200000	= 0;
		double CVPROD_AFVE_EURO	= 0;
		double CVPROD_POS_EURO	= 0;
		double CVP_CC14	= 0;
		double CVP_CC356= 0;
		double SOCI_COL_N = 0;	
		double SOCI_COL_RETR = 0;
		double TOTSER_CAN_OMAG_LIB_EURO	= 0;
		double TOT_COSTI_096 = 0;	
		double TOT_COSTI_NOSPSDIP = 0;
		double VBS_03_EURO	= 0;
		double VBS_05_EURO	= 0;
		// ALTS_CAN_OMAG_LIB_DIP_EURO
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(this.posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
		// AL_COSTI_SPS_EURO
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);
		AL_COSTI_SPS_EURO =  alCostiSps.getAL_COSTI_SPS_EURO(true);
		// CE_SERVIZI_EURO
		CE_SERVIZI ceServizi = new CE_SERVIZI(this.posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		// CE_SPS_DIP_EURO
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(this.posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		// CVPROD_POS_EURO
		// CVPRODService definisce il cvprod specifico per ogni quadro
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(this.posizione);
		// Same KNNUCV rule as in CalcoloWM13U. "-1" adds KNMACV to the computed cost, and any
		// other value, or a missing key, replaces the cost with KNNUCV.
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// se c'è "KNNUCV" e vale "-1" allora sommo "KNMACV", altrimenti prendo "KNNUCV"
		if (this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}
		// CVMIN_100000
		CVMIN_100000	= Math.min(CVPROD_POS_EURO,100000);
		// CVMIN_125000
		CVMIN_125000	= Math.min(CVPROD_POS_EURO,125000);
		// CVMIN_200000
		CVMIN_200000	= Math.min(CVPROD_POS_EURO,200000);
		// CVPROD_AFVE_EURO
		double df2afve = this.getProdottoDifferenzialiComunali("diffcomcanaffloc.txt","B00101" , 
		new String[]{"B00301"}, "B00301") / this.getSommaUnitaLocali("B00301");
		// Built like df2ret, but from diffcomcanaffloc.txt with B00301 as the zone field. It turns
		// CVPROD_POS_EURO into CVPROD_AFVE_EURO.
		df2afve = CalcoliUtili.roundSas8(df2afve, 4);
		// CVPROD_POS_EURO, after the KNNUCV step, is the base for the caps and shares. For
		// example, 150000 gives CVMIN values of 100000, 125000 and 150000. If classes 1 and 4 hold
		// 30 of 100 m², CVP_CC14 is 45000.
		CVPROD_AFVE_EURO = CVPROD_POS_EURO*df2afve;	
		// CVP_CC14
		CVP_CC14=CVPROD_POS_EURO*((P_CLC1+P_CLC4)/CUM_VEN_MQ);
		// CVP_CC356
		CVP_CC356=CVPROD_POS_EURO*((P_CLC3+P_CLC5+P_CLC6)/CUM_VEN_MQ);
		// SOCI_COL_N	
		NumeroAddettiA19 numAddettiA19 =  new NumeroAddettiA19(this.posizione);
		// SOCI_COL_N from NumeroAddettiA19, times the rounded df2ret computed above, gives
		// SOCI_COL_RETR.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		// SOCI_COL_RETR
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		// TOTSER_CAN_OMAG_LIB_EURO
		TOTSER_CAN_OMAG_LIB totserCanOmagLib	= new TOTSER_CAN_OMAG_LIB(this.posizione);
		// TOT_COSTI_NOSPSDIP adds this amount to the cost of goods, and TOT_COSTI then adds
		// CE_SPS_DIP_EURO. Only TOT_COSTI raised to 0.96 enters the vector, and a negative total
		// gives NaN from Math.pow.
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		// TOT_COSTI_NOSPSDIP
		TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO;
		// TOT_COSTI
		TOT_COSTI = TOT_COSTI_NOSPSDIP + CE_SPS_DIP_EURO;
		// TOT_COSTI_096
		TOT_COSTI_096	= Math.pow(TOT_COSTI, 0.96);
		// VBS_03_EURO
		VBS vbs = new VBS(this.posizione);
		// VBS_EURO is raised to 0.3 and to 0.5, and each result is multiplied by the month
		// weighting. For example, 10000 with a weight of 1 gives about 15.85 and 100.
		VBS_03_EURO	= Math.pow(vbs.getVBS_EURO(),0.3) * pond;
		// VBS_05_EURO
		VBS_05_EURO	= Math.pow(vbs.getVBS_EURO(),0.5) * pond;

		//dopo aver calcolato tutti i valori inizializzo il vector in ordine
		// ALTS_CAN_OMAG_LIB_DIP_EURO
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		// AL_COSTI_SPS_EURO
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		// CE_SERVIZI_EURO
		variabiliREG.addElement(CE_SERVIZI_EURO);
		// CE_SPS_DIP_EURO
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		// CVMIN_100000
		variabiliREG.addElement(CVMIN_100000);
		// CVMIN_125000
		variabiliREG.addElement(CVMIN_125000);
		// CVMIN_200000
		variabiliREG.addElement(CVMIN_200000);
		// CVPROD_AFVE_EURO
		variabiliREG.addElement(CVPROD_AFVE_EURO);	
		// CVPROD_POS_EURO	
		variabiliREG.addElement(CVPROD_POS_EURO);	
		// CVP_CC14
		variabiliREG.addElement(CVP_CC14);
		// CVP_CC356
		variabiliREG.addElement(CVP_CC356);
		// SOCI_COL_RETR
		variabiliREG.addElement(SOCI_COL_RETR);
		// TOTSER_CAN_OMAG_LIB_EURO
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);	
		// TOT_COSTI_096
		variabiliREG.addElement(TOT_COSTI_096);
		// TOT_COSTI_NOSPSDIP
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);	
		// VBS_03_EURO
		variabiliREG.addElement(VBS_03_EURO);	
		// VBS_05_EURO
		variabiliREG.addElement(VBS_05_EURO);	

		
		//ritorno il vector con le variabili in ordine per il motore regressione
		return variabiliREG;
	}
	
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression coefficients are loaded per cluster by the direct loader, which receives this
		// instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// The discriminant module is the Fisher-function variant, which also receives this
		// instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}



	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// variabili aggi calcolabili secondo la specifica tecnica
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		// Receives this instance, whereas SalvaCampiAggiSpecificaTecnicaAggi2013 below is built
		// without any argument.
		return aggiCalcolabili;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// salvataggio campi aggi secondo la specifica tecnica
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// coefficiente di scorporo aggi secondo la specifica tecnica
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// nessuna approssimazione ammessa nello scorporo delle variabili AGGI
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Index into the vector returned by getRegressione. Changing the order of its addElement
		// calls changes which amount gets scorporated.
		return new int[]{12};
	}

	
}
