/*
 * Builds the WM25B model's input variables from the inherited posizione table and selects the same
 * strategy modules as WM25A. getAD returns four variables from fields Z00101 to Z00501.
 * getRegressione returns eight regression variables built from several cost helpers, a partner
 * count scaled by a municipal differential read from diffsmcomp3.txt, and weighted powers and a
 * logarithm of sales. It differs from WM25A in the variable sets and in listing the single
 * progressive 4 for the scorporo step. The month weighting from getPonderazioneMesi is applied to
 * the partner count and to the sales terms.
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

public class CalcoloWM25B extends Calcolo{
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM25B 2014 - Versione 1_1.xls";
	
	/**
	 * Only forwards the position table to Calcolo, where the getters read their fields from.
	 */
	public CalcoloWM25B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD()  throws Exception {
		Vector<Double> variabiliAD = new Vector<>();	
		
		getPonderazioneMesi();	
		
		double BANCO_CARRY = 0;
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");
		
		BANCO_CARRY = Z00101 + Z00201; 
		
		variabiliAD.addElement(BANCO_CARRY);
		variabiliAD.addElement(Z00301);
		variabiliAD.addElement(Z00401);
		variabiliAD.addElement(Z00501);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<>();		
		double pond = getPonderazioneMesi();	
		/* variabile comune a tutti i modelli (variabile del contratto) */
		double AL_COSTI_SPS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0; 
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		
		/* variabili del venduto */
		double VBS_EURO =0;
		double VBS_04_EURO = 0; 
		double VBS_06_EURO = 0;
		double VBS_LOG = 0; 
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		// The getMAX_CE_SPS_DIP_EURO variant of the CE_SPS_DIP getter is the one used for this
		// model.
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		
		/* calcolo variabili utilizzate per Modello regr. a costanti fisse. */
		// B.4. f. Cstr. f1
		if((posizione.get("KNNUCV") != null) && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The partner count is computed with the same month weight pond that scales the sales
		// terms.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);	
		// The differential is summed from diffsmcomp3.txt using B00101 as the key field and the
		// only requested field.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		// The differential is rounded by roundSas8 with precision argument 4 before scaling.
		// Example: SOCI_COL_N = 2 and df2ret = 1.2345 give 2.469.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		// The _2 variant of the TOTSER_CAN_OMAG_LIB getter supplies this variable.
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		//Variabili del venduto		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		// Example: VBS_EURO = 10000 gives about 39.81 and 251.19 before the pond multiplication.
		VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
		// Adding 1 makes a zero sales figure give 0 instead of negative infinity. Example:
		// VBS_EURO = 999 gives log10(1000) = 3, then 3 * pond.
		VBS_LOG = Math.log10(VBS_EURO + 1) * pond;
		
		//calcolo variabili utilizzate per Modello regr. 
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_06_EURO);
		variabiliREG.addElement(VBS_LOG);
		
		return variabiliREG;
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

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
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Lists the single progressive 4, where WM25A returns an empty array. If the order of the
		// vector from getRegressione changes, check this value along with it.
		return new int[]{4} ;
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
		return new CaricatoreVentiliDiretto(this);
	}
}
