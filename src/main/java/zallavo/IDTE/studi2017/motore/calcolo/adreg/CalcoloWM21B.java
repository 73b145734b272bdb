/*
 * Supplies the WM21B model's discriminant and regression inputs for one position held in the
 * posizione Hashtable. getAD merges two D fields into one term and passes the other declared
 * fields through. getRegressione derives capped, territorially weighted and power-transformed cost
 * and revenue terms. It also pushes the territorial weights it reads back into the base class
 * through impostaTerrPonderata. The override methods choose the modules the Calcolo base class
 * uses and the regression positions that are scorporo targets.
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

public class CalcoloWM21B extends Calcolo {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM21B 2014 - Versione 1_2.xls";

	public CalcoloWM21B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 13 values in addElement order: eleven D fields, the combined term, then Z00101.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		getPonderazioneMesi();

		double TIPVEN_BANCO_CARRY_P = 0;
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		// D00501 and D00601 enter the vector only through this sum, never on their own.
		TIPVEN_BANCO_CARRY_P = D00501 + D00601;

		double D00101 = getDoubleValue("D00101");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D04101 = getDoubleValue("D04101");
		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");

		double Z00101 = getDoubleValue("Z00101");

		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D00401);
		variabiliAD.addElement(D00901);
		variabiliAD.addElement(D01001);
		variabiliAD.addElement(D01101);
		variabiliAD.addElement(D01201);
		variabiliAD.addElement(D04101);
		variabiliAD.addElement(D04701);
		variabiliAD.addElement(D04801);
		variabiliAD.addElement(D04901);
		variabiliAD.addElement(TIPVEN_BANCO_CARRY_P);
		variabiliAD.addElement(Z00101);

		return variabiliAD;
	}

	/**
	 * Returns 17 values in addElement order. The KNNUCV adjustment runs before CVPMIN_650000,
	 * CVP_CC124, CVP_CC14 and TOT_COSTI, so all of them see the adjusted CVPROD_POS_EURO.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();

		double pond = getPonderazioneMesi();

		double AL_COSTI_SPS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double CVPMIN_650000 = 0;
		double CVP_CC124 = 0;
		double CVP_CC14 = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOT_COSTI = 0;
		double TOTCOSTI_LOG = 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double VBS_EURO = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double VBS_06_EURO = 0;
		double VBS_06_POND_EURO_900000 = 0;
		double VBS_EURO_MIN_MAX = 0;
		double VBS_07_EURO = 0;
		double VBS_POND_EURO = 0;

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// When KNNUCV is missing, the following else branch replaces this amount with
		// getDoubleValue("KNNUCV").
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// KNNUCV = "-1": si aggiunge KNMACV, altrimenti il valore di KNNUCV sostituisce CVPROD_POS
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		// Caps the adjusted amount at 650000. Example: 800000 becomes 650000, and 400000 stays
		// 400000.
		CVPMIN_650000 = this.MIN(CVPROD_POS_EURO, 650000.0);

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// Territorial weights are read from the sm21ter.txt table for field B00101. Indexes 0, 1
		// and 3 are used below, and index 2 is left out of both weighted terms.
		double[] TERPOND = getClustersTerritoriali("sm21ter.txt", new String[] {
				"B00101"
		}, false, true);
		double n1 = TERPOND[0];
		double n2 = TERPOND[1];
		double n4 = TERPOND[3];
		// The divisor for the weighted shares is the number of compiled local units for B00101.
		double n = getUnitaLocaliCompilate(new String[] {
				"B00101"
		});
		// Stores the same weights array in the base class, so later stages read the weights that
		// were used here.
		this.impostaTerrPonderata(TERPOND);

		// Example: CVPROD_POS_EURO = 100000 with n1 = 0.5, n2 = 0.2, n4 = 0.1 and n = 1 gives
		// CVP_CC124 = 80000 and CVP_CC14 = 60000.
		CVP_CC124 = CVPROD_POS_EURO * (n1 + n2 + n4) / n;
		CVP_CC14 = CVPROD_POS_EURO * (n1 + n4) / n;

		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] {
				"B00101"
		}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Adding 1 keeps zero costs at log 0. Unlike the VBS terms, this value is not weighted by
		// pond.
		TOTCOSTI_LOG = Math.log10(TOT_COSTI + 1);

		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
		// VBS is capped at 900000 only for the capped 0.6 power. Example: 1200000 gives 900000^0.6
		// * pond, while VBS_06_EURO still uses 1200000.
		VBS_EURO_MIN_MAX = this.MIN(VBS_EURO, 900000.0);
		VBS_06_POND_EURO_900000 = Math.pow(VBS_EURO_MIN_MAX, 0.6) * pond;
		VBS_07_EURO = Math.pow(VBS_EURO, 0.7) * pond;
		// Linear revenue weighted by pond. Example: 100000 with pond 0.5 gives 50000.
		VBS_POND_EURO = VBS_EURO * pond;

		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPMIN_650000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC124);
		variabiliREG.addElement(CVP_CC14);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTCOSTI_LOG);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_06_EURO);
		variabiliREG.addElement(VBS_06_POND_EURO_900000);
		variabiliREG.addElement(VBS_07_EURO);
		variabiliREG.addElement(VBS_POND_EURO);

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
		// Returns the ConCrisi variant of the direct ventili loader, bound to this calculation.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Positions are read against the order of the addElement calls in getRegressione, so moving
	 * any element there changes which two variables are scorporo targets.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 7, 8 };
	}

}
