/*
 * Builds the two input vectors that the Calcolo base class consumes for one position of the WM21A
 * model. getAD reads declared D and Z fields and splits two amounts by the percentage in D07201.
 * getRegressione assembles cost, staff and revenue terms for the regression. Both methods read the
 * posizione Hashtable passed to the constructor. The remaining overrides choose the loader,
 * discriminant, scorporo and save modules the base class plugs in, and which regression positions
 * are scorporo targets.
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

public class CalcoloWM21A extends Calcolo {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM21A 2014 - Versione 1_2.xls";

	/**
	 * Only hands posizione to Calcolo; every later read, through getDoubleValue or posizione.get,
	 * goes against that same table.
	 */
	public CalcoloWM21A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 13 values, and the order of the addElement calls fixes each one's position: six D
	 * fields, the four derived split amounts, then three Z fields. Inserting or moving an element
	 * shifts every later position.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		getPonderazioneMesi();

		double TIPVEN_BANCO_INGR_MERC = 0;
		double TIPVEN_BANCO_NO_INGR_MERC = 0;
		double TIPVEN_TERR_DIR_INGR_MERC = 0;
		double TIPVEN_TERR_DIR_NO_INGR_MERC = 0;

		double D00201 = getDoubleValue("D00201");
		double D00501 = getDoubleValue("D00501");
		double D07201 = getDoubleValue("D07201");

		// D07201 is used as a percentage of D00501, and the remainder is taken by subtraction so
		// the two parts always add back to D00501 exactly. Example: D00501 = 250 and D07201 = 30
		// give 75 and 175.
		TIPVEN_BANCO_INGR_MERC = round(D00501 * D07201 / 100);
		TIPVEN_BANCO_NO_INGR_MERC = D00501 - TIPVEN_BANCO_INGR_MERC;

		// Applies the same D07201 percentage to D00201, with the same remainder rule.
		TIPVEN_TERR_DIR_INGR_MERC = round(D00201 * D07201 / 100);
		TIPVEN_TERR_DIR_NO_INGR_MERC = D00201 - TIPVEN_TERR_DIR_INGR_MERC;

		double D00101 = getDoubleValue("D00101");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00601 = getDoubleValue("D00601");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");

		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z00701 = getDoubleValue("Z00701");

		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D00401);
		variabiliAD.addElement(D00601);
		variabiliAD.addElement(D01901);
		variabiliAD.addElement(D02001);
		variabiliAD.addElement(TIPVEN_BANCO_INGR_MERC);
		variabiliAD.addElement(TIPVEN_BANCO_NO_INGR_MERC);
		variabiliAD.addElement(TIPVEN_TERR_DIR_INGR_MERC);
		variabiliAD.addElement(TIPVEN_TERR_DIR_NO_INGR_MERC);
		variabiliAD.addElement(Z00501);
		variabiliAD.addElement(Z00601);
		variabiliAD.addElement(Z00701);

		return variabiliAD;
	}

	/**
	 * Returns 10 values in the order of the addElement calls below. pond from getPonderazioneMesi
	 * scales the SOCI_COL_N count and every VBS-derived term.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();

		double pond = getPonderazioneMesi();

		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double TOT_COSTI = 0;
		double VBS_EURO = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double VBS_04_EURO = 0;
		double VBS_LOG = 0;

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// The amount read here is then adjusted by the KNNUCV rule below. When KNNUCV is absent
		// from posizione, the else branch runs too, so this computed amount is replaced by
		// getDoubleValue("KNNUCV").
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// KNNUCV = "-1": si aggiunge KNMACV, altrimenti il valore di KNNUCV sostituisce CVPROD_POS
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// The municipal differential sum is rounded through CalcoliUtili.roundSas8 with argument 4
		// before it scales the staff count.
		double sommaDifferenzialiComunali = this.getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] { "B00101" }, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		// Must come after the KNNUCV adjustment, since it sums the adjusted CVPROD_POS_EURO.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		// Each fractional power is taken on VBS_EURO before weighting by pond. Example: VBS_EURO =
		// 100000 gives 10 for the 0.2 power, then times pond. A negative VBS_EURO makes Math.pow
		// return NaN.
		VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		// Adding 1 keeps a zero VBS at log 0 instead of negative infinity. Example: VBS_EURO = 99
		// gives 2 * pond.
		VBS_LOG = Math.log10(VBS_EURO + 1) * pond;

		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_LOG);

		return variabiliREG;
	}

	/**
	 * Each module getter below returns a new instance on every call, and the ones whose
	 * constructor takes this are bound to this calculation.
	 */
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

	/**
	 * Positions refer to the order built in getRegressione, so any reordering there changes which
	 * variable these numbers designate.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 4 };
	}

}
