/*
 * Builds the input vectors for one calculation type and picks the strategy objects that the
 * Calcolo base class uses. getAD turns position fields into 14 values, some raw and some derived,
 * and one comes from NumeroAddettiA19. getRegressione builds 18 regression variables from raw
 * fields, from the AL_COSTI_SPS, CVPROD, CE_SPS_DIP and CE_SERVIZI helpers, and from two
 * territorial differentials. The other overrides each return a fixed module: a Fisher
 * discriminant, a per-cluster regression matrix loader, a ventili loader and the aggi modules. In
 * those modules scorporo applies only to the regression vector, at one listed position, so the
 * order of elements in both vectors is significant.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG72B extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG72B 2014 - Versione 1_3.xls";

	/**
	 * The position table goes to the base class, where it is kept as posizione; every helper built
	 * in this class receives that same table.
	 */
	public CalcoloWG72B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Values read with getDoubleValue are placed straight into the vector. ADD_N, ALTRO_TRASP_P,
	 * SCIOVIA_FUNIVIA_N, TPL_URSUB and TP_INTER are derived first. Elements are positional, so
	 * inserting or reordering any of them shifts every value after it.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		double pond = getPonderazioneMesi();

		double E00701 = getDoubleValue("E00701");
		double E00901 = getDoubleValue("E00901");
		double Z00301 = getDoubleValue("Z00301");
		double Z00601 = getDoubleValue("Z00601");
		double D00101 = getDoubleValue("D00101");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D00301 = getDoubleValue("D00301");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");

		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00801 = getDoubleValue("D00801");
		double D02901 = getDoubleValue("D02901");
		double D03201 = getDoubleValue("D03201");
		double E00501 = getDoubleValue("E00501");
		double E00601 = getDoubleValue("E00601");
		double Z00801 = getDoubleValue("Z00801");
		double Z01001 = getDoubleValue("Z01001");

		double ADD_N = 0;
		double ALTRO_TRASP_P = 0;
		double SCIOVIA_FUNIVIA_N = 0;
		double TPL_URSUB = 0;
		double TP_INTER = 0;

		NumeroAddettiA19 numAddettiA19;
		try {
			numAddettiA19 = new NumeroAddettiA19(posizione);
			// ADD_N depends on the month weighting and on isCodFisc(); any exception from
			// NumeroAddettiA19 is rethrown unchanged and ends getAD.
			ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		} catch (Exception e1) {
			throw e1;
		}

		SCIOVIA_FUNIVIA_N = E00701 + E00901;
		ALTRO_TRASP_P = Z00301 + Z00601;
		// Example: D00101=200 and D01601=25 give 200*25/100 = 50.
		TPL_URSUB = D00101 * D01601 / 100;
		// Example: D00101=200, D01701=10, D00301=100, D01801=20 and D01901=5 give (2000 +
		// 100*25)/100 = 45.
		TP_INTER = (D00101 * D01701 + D00301 * (D01801 + D01901)) / 100;

		variabiliAD.addElement(new Double(D00501));
		variabiliAD.addElement(new Double(D00601));
		variabiliAD.addElement(new Double(D00801));
		variabiliAD.addElement(new Double(D02901));
		variabiliAD.addElement(new Double(D03201));
		variabiliAD.addElement(new Double(E00501));
		variabiliAD.addElement(new Double(E00601));
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(ALTRO_TRASP_P);
		variabiliAD.addElement(SCIOVIA_FUNIVIA_N);
		variabiliAD.addElement(TPL_URSUB);
		variabiliAD.addElement(TP_INTER);
		// Z00801 and Z01001 appear here unweighted; getRegressione also multiplies them by pond
		// inside TOT_MEZZI_POND.
		variabiliAD.addElement(new Double(Z00801));
		variabiliAD.addElement(new Double(Z01001));

		return variabiliAD;
	}

	/**
	 * The 18 returned variables must keep this order, because
	 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to one of them by position.
	 * TOT_COSTI combines the CVPROD and AL_COSTI_SPS helpers, and several variables are built on
	 * top of it.
	 */
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliREG = new Vector<Double>();

		double pond = getPonderazioneMesi();

		double D03701 = getDoubleValue("D03701");
		double Z00801 = getDoubleValue("Z00801");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double D01501 = getDoubleValue("D01501");
		double D02001 = getDoubleValue("D02001");
		double F01701 = getDoubleValue("F01701");
		double F01803 = getDoubleValue("F01803");
		double F02202 = getDoubleValue("F02202");
		double F02203 = getDoubleValue("F02203");

		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double CE_SPS_DIP_EURO = 0;
		double TOT_COSTI = 0;
		double ALTS_CAN_OMAG_LIB_EURO = 0;
		double CE_SERVIZI_EURO = 0;
		double CARB_30000 = 0, CARB_40000 = 0, CARB_50000 = 0;

		// The same four F fields also go into ALTS_CAN_OMAG_LIB_SPS_EURO, which adds
		// CE_SPS_DIP_EURO.
		ALTS_CAN_OMAG_LIB_EURO = F01701 + F01803 + F02202 + F02203;

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		NumeroAddettiA19 numAddettiA19;
		numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// TOT_COSTI feeds COSTIMIN_*, TOT_COSTI_093 and TOT_COSTI_QUAD, so it must be computed
		// before them.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		// Each CARB_ and COSTIMIN_ value passes D03701 or TOT_COSTI through MIN with a fixed
		// threshold, giving three variants of the same quantity.
		CARB_30000 = MIN(D03701, 30000);
		CARB_40000 = MIN(D03701, 40000);
		CARB_50000 = MIN(D03701, 50000);
		double COSTIMIN_300000 = MIN(TOT_COSTI, 300000);
		double COSTIMIN_50000 = MIN(TOT_COSTI, 50000);
		double COSTIMIN_500000 = MIN(TOT_COSTI, 500000);

		double QCD_CST_CARBURANTE_EURO = D03701;
		// Fuel cost is removed from production and services costs, and the result is floored at
		// zero. Example: 20000 + 5000 - 30000 gives 0, not -5000.
		double CVPROSE_C = MAX(CVPROD_POS_EURO + CE_SERVIZI_EURO - QCD_CST_CARBURANTE_EURO, 0);
		// Math.pow returns NaN for a negative base with this fractional exponent.
		double TOT_COSTI_093 = Math.pow(TOT_COSTI, 0.93);
		double TOT_COSTI_DECAR = ALTS_CAN_OMAG_LIB_SPS_EURO + CVPROSE_C;
		// Dividing by 1000000 rescales the square. Example: TOT_COSTI=200000 gives 40000.
		double TOT_COSTI_QUAD = TOT_COSTI * TOT_COSTI / 1000000;
		double TOT_MEZZI_POND = (Z00801 + Z01001 + Z01101) * pond;

		// differenziale
		double df2ret = 0.0;
		// The municipal differential is rounded to 4 places before use, so SOCI_COL_RETR is scaled
		// by the rounded factor.
		df2ret = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] { "B00101" }, true);
		df2ret = CalcoliUtili.roundSas8(df2ret, 4);// ret

		double df2red = 0.0;
		// The provincial differential from a different file is rounded the same way and then
		// scales TOT_KM_REDD.
		df2red = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true);
		df2red = CalcoliUtili.roundSas8(df2red, 4);// rid

		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		double TOT_KM_REDD = (D01501 + D02001) * df2red;

		variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_EURO));
		variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_SPS_EURO));
		variabiliREG.addElement(new Double(CARB_30000));
		variabiliREG.addElement(new Double(CARB_40000));
		variabiliREG.addElement(new Double(CARB_50000));
		variabiliREG.addElement(new Double(CE_SPS_DIP_EURO));
		variabiliREG.addElement(new Double(COSTIMIN_300000));
		variabiliREG.addElement(new Double(COSTIMIN_50000));
		variabiliREG.addElement(new Double(COSTIMIN_500000));
		variabiliREG.addElement(new Double(CVPROSE_C));
		variabiliREG.addElement(new Double(QCD_CST_CARBURANTE_EURO));
		variabiliREG.addElement(new Double(SOCI_COL_RETR));
		variabiliREG.addElement(new Double(TOT_COSTI));
		variabiliREG.addElement(new Double(TOT_COSTI_093));
		variabiliREG.addElement(new Double(TOT_COSTI_DECAR));
		variabiliREG.addElement(new Double(TOT_COSTI_QUAD));
		variabiliREG.addElement(new Double(TOT_KM_REDD));
		variabiliREG.addElement(new Double(TOT_MEZZI_POND));

		return variabiliREG;
	}

	/**
	 * getAD supplies the inputs for this Fisher discriminant module.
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
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili;
		aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);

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

	/**
	 * Only regression values are split, at the positions from
	 * getElencoProgressiviVariabiliRegressioneDaScorporare, using
	 * MetodologiaScorporaValoriNoApprox.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// 12 is a position in the list that getRegressione returns; reordering or adding elements
		// there changes which variable it selects.
		return new int[] { 12 };
	}
}
