/*
 * Builds the WM25A model's input variables from the figures in the inherited posizione table and
 * picks the strategy objects the inherited Calcolo engine uses. getAD returns three variables
 * derived from fields D00101 to D00501. getRegressione combines cost helpers (AL_COSTI_SPS,
 * CVPROD) and sales (VBS) into five regression variables, with the month weighting applied to the
 * sales terms. The module getters return a new strategy instance on each call, passing this where
 * the strategy needs the calculation's data.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM25A extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM25A 2014 - Versione 1_2.xls";
	
	/**
	 * Only forwards the position table to Calcolo; every getter below reads its inputs from that
	 * inherited state.
	 */
	public CalcoloWM25A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD()throws Exception{
		Vector<Double> variabiliAD = new Vector<>();
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		
		double BANCO_CARRY = 0;
		double QUADR_INDIR_TEL = 0;
		
		BANCO_CARRY = D00401 + D00501;
		// Example: D00201 = 10 and D00301 = 20 give (30 * 30) / 100 = 9.
		QUADR_INDIR_TEL = ((D00201 + D00301) * (D00201 + D00301))/100;
		
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(BANCO_CARRY);
		variabiliAD.addElement(QUADR_INDIR_TEL);
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<>();
		double pond = getPonderazioneMesi();		
		//Variabili del contratto
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double TOT_COSTI = 0;
		double TOT_COSTI098 = 0;
		double VBS_EURO = 0;
		double VBS_02_POND_EURO = 0;
		double VBS_03_POND_EURO = 0;
		double VBS_07_POND_EURO = 0;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		// The true arguments are passed to both the constructor and the getter of AL_COSTI_SPS.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// B.4. f. Cstr. f2
		if((posizione.get("KNNUCV") != null) && (((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1") ) ){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}else{	
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Example: TOT_COSTI = 1000 gives about 870.96. A negative TOT_COSTI makes Math.pow return
		// NaN.
		TOT_COSTI098 = Math.pow(TOT_COSTI, 0.98);
		
		//Variabili del venduto		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		// Example: VBS_EURO = 10000 gives about 6.31, 15.85 and 630.96 for the three powers,
		// before multiplying by pond.
		VBS_02_POND_EURO = (Math.pow(VBS_EURO, 0.2)* pond);
		VBS_03_POND_EURO = (Math.pow(VBS_EURO, 0.3)* pond);
		VBS_07_POND_EURO = (Math.pow(VBS_EURO, 0.7)* pond);
		
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI098);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_03_POND_EURO);
		variabiliREG.addElement(VBS_07_POND_EURO);
		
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
		// WM25A lists no regression variable progressives, while WM25B lists 4.
		return new int[0];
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
