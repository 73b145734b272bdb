/*
 * Supplies the WM09B module's inputs to the shared Calcolo engine. getAD builds 11 values from D
 * fields, an addetti count and local-unit floor areas. getRegressione builds 12 regression values
 * from D and K fields, a municipal differential and several accounting-element helpers. Both read
 * the inherited posizione table and the getPonderazioneMesi weight, and each call returns a new
 * Vector whose element order is set by its addElement sequence. The remaining overrides choose the
 * loader, discriminant, aggi and scorporo strategy objects the engine uses, and name the
 * regression variable to scorporate.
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
 * Motore di riferimento per la specifica tecnica del modulo WM09B
 */
public class CalcoloWM09B extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM09B 2014 - Versione 1_3.xls";

	public CalcoloWM09B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/** 
	 * Sezione AD Variabili AD
	 * */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// The month weighting is read once and passed to the addetti count.
		double ponderazione = getPonderazioneMesi();
		double ADD_N = 0.0;		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);	
		ADD_N = numAddettiA19.getADD_N(ponderazione, isCodFisc());
		double CUM_VEN_MQ = 0.0; 
		double CUM_MAG_VEN_MQ = 0.0; 
		double CUM_OFF_MQ = 0.0; 
		double CUM_MAG_MQ = 0.0; 
		double CUM_ESP_EST_MQ = 0.0; 
		double CUM_MAG_EST_MQ = 0.0;	
		double PESO_SUP_OFFICINA_P = 0.0; 
		double PESO_VEIC_NUOVO_P = 0.0; 
		double PESO_VEIC_USATO_P = 0.0;
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D00101 = getDoubleValue("D00101");
		double D00301 = getDoubleValue("D00301");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");		
		CUM_VEN_MQ = getSommaUnitaLocali("B00301"); 
		CUM_MAG_VEN_MQ = getSommaUnitaLocali("B00401"); 
		CUM_OFF_MQ = getSommaUnitaLocali("B00501"); 
		CUM_MAG_MQ = getSommaUnitaLocali("B00601"); 
		CUM_ESP_EST_MQ = getSommaUnitaLocali("B00701"); 
		CUM_MAG_EST_MQ = getSommaUnitaLocali("B00801");		
		// The guard keeps the percentage at 0 when all six area totals sum to zero, so there is no
		// division by zero. For example, 100 sale area, 50 workshop and 50 outdoor display give 50
		// / 200 * 100 = 25.
		if (CUM_VEN_MQ + CUM_MAG_VEN_MQ + CUM_OFF_MQ + CUM_MAG_MQ + CUM_ESP_EST_MQ + CUM_MAG_EST_MQ > 0) {
			PESO_SUP_OFFICINA_P = CUM_OFF_MQ / (CUM_VEN_MQ + CUM_MAG_VEN_MQ + CUM_OFF_MQ + CUM_MAG_MQ + CUM_ESP_EST_MQ + CUM_MAG_EST_MQ) * 100;
		}
		// Splits vehicles into new and used shares. For example, 30 new and 10 used give 75 and
		// 25. When both counts are zero, both shares stay 0 instead of summing to 100.
		if (D00801 + D00901 > 0) {
			PESO_VEIC_NUOVO_P = D00801 / (D00801 + D00901) * 100;
			PESO_VEIC_USATO_P = D00901 / (D00801 + D00901) * 100;
		}
		// The five area totals other than CUM_VEN_MQ only feed PESO_SUP_OFFICINA_P and are not
		// added to the vector.
		variabiliAD.addElement(D00101); 
		variabiliAD.addElement(D00301); 
		variabiliAD.addElement(D00501); 
		variabiliAD.addElement(D00601); 		 
		variabiliAD.addElement(D01701); 
		variabiliAD.addElement(D01801); 
		variabiliAD.addElement(ADD_N); 
		variabiliAD.addElement(CUM_VEN_MQ); 
		variabiliAD.addElement(PESO_SUP_OFFICINA_P); 
		variabiliAD.addElement(PESO_VEIC_NUOVO_P); 
		variabiliAD.addElement(PESO_VEIC_USATO_P); 		
		return variabiliAD;		
	}

	
	/** 
	 * Sezione REGRESSIONE Variabili REGRESSIONE
	 * 1	AL_COSTI_SPS
	 * 2	CE_SPS_DIP
	 * 3	CVMIN60000
	 * 4	CVPROD_POS
	 * 5	QCD_VEICOLO_NUOVO
	 * 6	SOCI_COL_RETR
	 * 7	TOTSER_CAN_OMAG_LIB
	 * 8	TOT_COSTI
	 * 9	VBS_05
	 * 10	VBS_LOG
	 * 11	VBS_POND
	 * 12	VOLUME_INTERMEDIATO
	 */	
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		double ponderazione = getPonderazioneMesi();
		// The differential sum comes from diffsmcomp2.txt keyed on B00101. It is passed through
		// roundSas8 with 4 digits, and in this method it is used only to scale SOCI_COL_RETR.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, true);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		double AL_COSTI_SPS_EURO = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double CVMIN60000 = 0.0;
		double CVPROD_POS_EURO = 0.0;
		double QCD_VEICOLO_NUOVO_N = 0.0;
		double SOCI_COL_N = 0.0;
		double SOCI_COL_RETR = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
		double TOT_COSTI = 0.0;
		double VBS_05_EURO = 0.0;
		double VBS_LOG = 0.0;
		double VBS_POND_EURO = 0.0;
		double VOLUME_INTERMEDIATO_EURO = 0.0;

		double D00801 = getDoubleValue("D00801");
		double D05901 = getDoubleValue("D05901");
		double D06001 = getDoubleValue("D06001");
		/* AL_COSTI_SPS */
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		/* CE_SPS_DIP */
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		/* CVPROD */
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_EURO();
		// If KNNUCV is "-1" in any letter case, KNMACV is added to the computed CVPROD. Any other
		// KNNUCV, including an absent one, replaces the computed value with KNNUCV's number. This
		// adjustment must run before CVMIN60000 and TOT_COSTI are derived.
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}		
		
		// Caps the cost at 60000. For example, 85000 becomes 60000, while 40000 stays 40000.
		CVMIN60000 = Math.min(CVPROD_POS_EURO, 60000);		
		QCD_VEICOLO_NUOVO_N = D00801;
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(ponderazione);
		// The count of partners and collaborators, weighted by months, is multiplied by the
		// rounded differential. For example, 2 * 1.1 gives 2.2.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		/* TOTSER_CAN_OMAG_LIB */
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione); 
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		// Uses the CVPROD value as adjusted by the KNNUCV branch, not the raw helper result.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		/* VBS_X */
		VBS vbs = new VBS(posizione);
		// All three VBS terms are scaled by the month weighting.
		VBS_05_EURO = Math.pow(vbs.getVBS_EURO(),0.5) * ponderazione;
		// The MAX floor of 1 keeps log10 at 0 or above. A VBS of 0 or 0.5 yields 0, and 1000
		// yields 3 times ponderazione.
		VBS_LOG = Math.log10(MAX(1.0, vbs.getVBS_EURO())) * ponderazione;
		VBS_POND_EURO = vbs.getVBS_EURO() * ponderazione;
		VOLUME_INTERMEDIATO_EURO = D05901 + D06001;		
		// The element order follows the numbering 1 to 12 in the comment above this method.
		// SOCI_COL_N itself is not added, only its scaled form.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVMIN60000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(QCD_VEICOLO_NUOVO_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_05_EURO);
		variabiliREG.addElement(VBS_LOG);
		variabiliREG.addElement(VBS_POND_EURO);
		variabiliREG.addElement(VOLUME_INTERMEDIATO_EURO);		
		return variabiliREG;
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
		// Regression coefficient matrices are loaded through the per-cluster direct loader.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Discriminant analysis uses the Fisher function variant.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Limits scorporo to the regression part, paired with the progressive list returned at the
		// bottom.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Aggi calculability follows the 2014 specification class, while field saving below uses
		// the 2013 one.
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
		// Values are scorporated with the no-approximation method.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili loader used here is the direct variant that includes the crisis handling.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressivo della variabile di regressione da scorporare
		return new int[] {6};
	}

}
