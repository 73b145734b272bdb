/*
 * Computes the input variables for a discriminant analysis and a regression from the values held
 * in the posizione table, and chooses the helper modules that the inherited Calcolo logic uses
 * with them. getAD and getRegressione each read fields through inherited accessors, derive extra
 * variables, and return everything in a Vector whose order is fixed by the sequence of addElement
 * calls. Several derived regression values are scaled by the month weighting that each method
 * reads first. Each module getter builds a new collaborator per call, and several of them receive
 * this object. The scorporo settings at the end limit separation to regression variables at two
 * fixed positions.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD04B;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD09B extends Calcolo {

	/**
	 * Names the technical specification workbook these formulas follow; it is a plain string and
	 * is not read anywhere in this class.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD09B 2014 - Versione 1_1.xls";
	
	/**
	 * All state comes from posizione, which is handed to Calcolo; every later getDoubleValue,
	 * getSommaUnitaLocali and posizione.get call reads from it.
	 */
	public CalcoloWD09B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * restituisce le variabili per il calcolo di analisi discriminante
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		// The vector is positional: values carry no names, so inserting, removing or reordering an
		// addElement call shifts every value after it to a different index.
		Vector<Double> variabiliAD = new Vector<Double>();

		// ponderazione mesi
		double pond = getPonderazioneMesi();

		// personalizzate
		double ADD_N = 0;
		double COMP_SERRAMENTI = 0;
		double SETT_EDIL_SN = 0;
		double SETT_MOBI_SN = 0;
		double SETT_SERR_SN = 0;

		// ADD_N is computed by NumeroAddettiWD04B using the month weighting and the isCodFisc
		// flag.
		NumeroAddettiWD04B numAddettiA19 = new NumeroAddettiWD04B(posizione);
		ADD_N = numAddettiA19.getADD_N(pond,isCodFisc());

		// ---------------------------------------------------------------------------------------------------

		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		// comp_serramenti = D037+D038
		COMP_SERRAMENTI = (D03701 + D03801);

		// The four CUM_ values come from getSommaUnitaLocali for the B006, B005, B004 and B007
		// fields, and they are appended after the raw section C, D and E values.
		double CUM_MAG_EST_MQ = getSommaUnitaLocali("B00601");
		double CUM_MAG_MQ = getSommaUnitaLocali("B00501");
		double CUM_PROD_MQ = getSommaUnitaLocali("B00401");
		double CUM_UFF_MQ = getSommaUnitaLocali("B00701");

		double C00801 = getDoubleValue("C00801");

		// The three flags form a one-hot encoding of C00801. The comparisons are exact double
		// equality, so at most one flag becomes 1, and any other value (0, 4 or 2.5) leaves all
		// three at 0.
		if (C00801 == 2)
			SETT_EDIL_SN = 1;
		if (C00801 == 1)
			SETT_MOBI_SN = 1;
		if (C00801 == 3)
			SETT_SERR_SN = 1;

		// --------------------------------------------------------------------------------------

		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C00701 = getDoubleValue("C00701");
		double C01201 = getDoubleValue("C01201");
		double C01301 = getDoubleValue("C01301");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D01001 = getDoubleValue("D01001");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02201 = getDoubleValue("D02201");
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D04201 = getDoubleValue("D04201");
		double D04501 = getDoubleValue("D04501");
		double D04601 = getDoubleValue("D04601");
		double D04701 = getDoubleValue("D04701");
		double D05101 = getDoubleValue("D05101");

		double E00101 = getDoubleValue("E00101");
		double E00201 = getDoubleValue("E00201");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double E00601 = getDoubleValue("E00601");
		double E00701 = getDoubleValue("E00701");
		double E00901 = getDoubleValue("E00901");
		double E01101 = getDoubleValue("E01101");
		double E01501 = getDoubleValue("E01501");
		double E01601 = getDoubleValue("E01601");
		double E01801 = getDoubleValue("E01801");
		double E02201 = getDoubleValue("E02201");
		double E02301 = getDoubleValue("E02301");
		double E02501 = getDoubleValue("E02501");
		double E02601 = getDoubleValue("E02601");
		double E03101 = getDoubleValue("E03101");
		double E03201 = getDoubleValue("E03201");
		double E03301 = getDoubleValue("E03301");
		double E03701 = getDoubleValue("E03701");

		// Raw answers are appended first in the order C, D, E, followed by the nine derived
		// variables; the order must stay in step with whatever consumes this vector by index.
		variabiliAD.addElement(C00101);
		variabiliAD.addElement(C00201);
		variabiliAD.addElement(C00701);
		variabiliAD.addElement(C01201);
		variabiliAD.addElement(C01301);
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00401);
		variabiliAD.addElement(D00501);
		variabiliAD.addElement(D00601);
		variabiliAD.addElement(D00701);
		variabiliAD.addElement(D01001);
		variabiliAD.addElement(D01201);
		variabiliAD.addElement(D01301);
		variabiliAD.addElement(D01401);
		variabiliAD.addElement(D01501);
		variabiliAD.addElement(D01601);
		variabiliAD.addElement(D01701);
		variabiliAD.addElement(D01901);
		variabiliAD.addElement(D02001);
		variabiliAD.addElement(D02101);
		variabiliAD.addElement(D02201);
		variabiliAD.addElement(D02401);
		variabiliAD.addElement(D02501);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D02701);
		variabiliAD.addElement(D02801);
		variabiliAD.addElement(D02901);
		variabiliAD.addElement(D03001);
		variabiliAD.addElement(D03101);
		variabiliAD.addElement(D03201);
		variabiliAD.addElement(D03301);
		variabiliAD.addElement(D03501);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(D04201);
		variabiliAD.addElement(D04501);
		variabiliAD.addElement(D04601);
		variabiliAD.addElement(D04701);
		variabiliAD.addElement(D05101);

		variabiliAD.addElement(E00101);
		variabiliAD.addElement(E00201);
		variabiliAD.addElement(E00301);
		variabiliAD.addElement(E00401);
		variabiliAD.addElement(E00501);
		variabiliAD.addElement(E00601);
		variabiliAD.addElement(E00701);
		variabiliAD.addElement(E00901);
		variabiliAD.addElement(E01101);
		variabiliAD.addElement(E01501);
		variabiliAD.addElement(E01601);
		variabiliAD.addElement(E01801);
		variabiliAD.addElement(E02201);
		variabiliAD.addElement(E02301);
		variabiliAD.addElement(E02501);
		variabiliAD.addElement(E02601);
		variabiliAD.addElement(E03101);
		variabiliAD.addElement(E03201);
		variabiliAD.addElement(E03301);
		variabiliAD.addElement(E03701);
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(COMP_SERRAMENTI);
		variabiliAD.addElement(CUM_MAG_EST_MQ);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_PROD_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(SETT_EDIL_SN);
		variabiliAD.addElement(SETT_MOBI_SN);
		variabiliAD.addElement(SETT_SERR_SN);

		return variabiliAD;
	}

	/**
	 * restituisce le variabili per il calcolo di regressione
	 */
	@Override
	public Vector getRegressione() throws Exception {

		// The raw Vector return type matches the overridden signature, but only Double values are
		// added.
		Vector<Double> variabiliREG = new Vector<Double>();

		// ponderazione mesi
		double pond = getPonderazioneMesi();

		// prepara variabili

		double AL_COSTI_SPS_EURO = 0.0;
		double CVPROD_POS_EURO = 0.0;
		double SOCI_COL_N = 0.0;
		double SOCI_COL_RETR = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double CVMIN_65000 = 0.0;
		double CVP_CC25 = 0.0;
		double VBS_EURO = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
		double TOT_COSTI = 0.0;
		double VBS_LOG1 = 0.0;

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);

		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		// CVProd
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// con KNNUCV = -1 si aggiunge KNMACV, altrimenti si usa KNNUCV
		if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV"); 
		}

		// SOCI_COL_N
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// SOCI_COL_N is weighted by pond and is reused below to build SOCI_COL_RETR.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// CE- SPS DIP
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		// This call must come after the KNNUCV override because CVMIN_65000, CVP_CC25, TOT_COSTI
		// and the vector all use the overridden CVPROD_POS_EURO.
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// CVMIN65000
		CVMIN_65000 = MIN(CVPROD_POS_EURO, 65000);

		// SOCI_COL_RETR
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101",
				new String[] { "B00101" }, true);

		// arrotondamento a 4
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		// The municipal differential is rounded to 4 decimals before the product. For example,
		// SOCI_COL_N = 2 and df2ret = 0.9876 give 1.9752.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// CVP_CC25
		double TERPOND[] = getClustersTerritoriali("gentr.txt", new String[] { "B00101" }, true, false);

		// TERPOND must have at least five entries, because indices 1 and 4 (the second and fifth)
		// are read; a shorter array throws ArrayIndexOutOfBoundsException.
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];

		// numero di unita locali
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });

		// imposta la territorialita' ponderata
		impostaTerrPonderata(TERPOND);

		// Worked example: CVPROD 40000, n2 0.3, n5 0.2 and n 1 give 40000 × 0.5 / 1 = 20000. If n
		// is 0, double division yields Infinity or NaN instead of throwing.
		CVP_CC25 = (CVPROD_POS_EURO * (n2 + n5)) / n;

		// VBS_EURO
		VBS vbs = new VBS(posizione);
		// VBS_EURO is shared by the STOCK, VBS_* and VBS_LOG1 variables below.
		VBS_EURO = vbs.getVBS_EURO();

		// STOCK
		double Z00101 = getDoubleValue("Z00101");

		// Each STOCK variable takes MIN of Z00101 and VBS_EURO, applies MIN again with a fixed
		// cap, raises the result to the exponent, and multiplies by pond after the power. For
		// example, if the capped value is 100000, then 100000^0.2 = 10, and with pond 1 the result
		// is 10. A negative capped value with these fractional exponents gives NaN.
		double STOCK_O9_02_450000 = Math.pow(MIN(MIN(Z00101, VBS_EURO), 450000), 0.2) * pond;
		double STOCK_O9_02_500000 = Math.pow(MIN(MIN(Z00101, VBS_EURO), 500000), 0.2) * pond;
		double STOCK_O9_02_700000 = Math.pow(MIN(MIN(Z00101, VBS_EURO), 700000), 0.2) * pond;
		double STOCK_O9_03_700000 = Math.pow(MIN(MIN(Z00101, VBS_EURO), 700000), 0.3) * pond;
		double STOCK_O9_07_600000 = Math.pow(MIN(MIN(Z00101, VBS_EURO), 600000), 0.7) * pond;

		// TOTSER_CAN_OMAG_LIB
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		// TOT_COSTI
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		// TOT_COSTI_NOSPSDIP
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;

		// VBS_02_EURO_450000
		double VBS_02_EURO_450000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.2, 450000, pond);

		// VBS_02_EURO_500000
		double VBS_02_EURO_500000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.2, 500000, pond);

		// VBS_02_EURO_700000
		double VBS_02_EURO_700000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.2, 700000, pond);

		// VBS_03_EURO_1000000
		double VBS_03_EURO_1000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.3, 1000000, pond);

		// VBS_03_EURO_700000
		double VBS_03_EURO_700000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.3, 700000, pond);

		// VBS_03_EURO_900000
		double VBS_03_EURO_900000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.3, 900000, pond);

		// VBS_04_EURO_1000000
		double VBS_04_EURO_1000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.4, 1000000, pond);

		// VBS_07_EURO_600000
		double VBS_07_EURO_600000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.7, 600000, pond);

		// VBS_08_EURO_2000000
		double VBS_08_EURO_2000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.8, 2000000, pond);

		// VBS_log1_EURO
		VBS_LOG1 = Math.log10(VBS_EURO + 1) * pond;

		// Salva le variabili

		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		// As in getAD, the order of these calls defines the index of each regression variable.
		// Positions are also referenced by number in
		// getElencoProgressiviVariabiliRegressioneDaScorporare, so a reorder here changes which
		// variables those numbers pick.
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVMIN_65000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC25);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_02_450000);
		variabiliREG.addElement(STOCK_O9_02_500000);
		variabiliREG.addElement(STOCK_O9_02_700000);
		variabiliREG.addElement(STOCK_O9_03_700000);
		variabiliREG.addElement(STOCK_O9_07_600000);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
		variabiliREG.addElement(VBS_02_EURO_450000);
		variabiliREG.addElement(VBS_02_EURO_500000);
		variabiliREG.addElement(VBS_02_EURO_700000);
		variabiliREG.addElement(VBS_03_EURO_1000000);
		variabiliREG.addElement(VBS_03_EURO_700000);
		variabiliREG.addElement(VBS_03_EURO_900000);
		variabiliREG.addElement(VBS_04_EURO_1000000);
		variabiliREG.addElement(VBS_07_EURO_600000);
		variabiliREG.addElement(VBS_08_EURO_2000000);
		variabiliREG.addElement(VBS_LOG1);

		return variabiliREG;
	}

	/**
	 * Applies the same cap-power-weight pattern as the STOCK lines, but to VBS alone:
	 * MIN(VBS_EURO, YYYYYYY) raised to XX, times PONDE. With a MIN result of 100000, XX = 0.2 and
	 * PONDE = 0.5, it returns 5.
	 */
	private double getVBS_XX_EURO_YYYYYYY(double VBS_EURO, double XX, double YYYYYYY, double PONDE) throws Exception {
		return Math.pow(MIN(VBS_EURO, YYYYYYY), XX) * PONDE;
	}

	/**
	 * Each call returns a new Fisher-function module bound to this object, so it can read this
	 * calculation's variables.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {

		// returns the Fisher function instance
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Each call returns a new direct per-cluster matrix loader bound to this calculation.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Each call returns a new direct loader bound to this calculation.
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Uses the 2013 specification saver, while the calculability and coefficient modules below
	 * follow 2014. The saver is created without a reference to this object.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// modulo per il salvataggio dei vp.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// calcolabilita'
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		// The module receives this object, so it is built per call and is not shared between
		// calculations.
		return aggiCalcolabili;
	}

	/**
	 * The coefficient module receives this object, so it can read the current position's data.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// coefficiente di scorporo
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	/**
	 * The no-approximation method is stateless from this class's point of view and is created
	 * without arguments.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// metodo di scorporo per i valori personalizzati
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * The discriminant-analysis variables are never separated; only the regression vector is
	 * affected.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// scorpora solo regressione
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Fixed positions 6 and 7 are returned as plain integers, so they do not follow changes to the
	 * addElement order in getRegressione.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// si personalizza qui quale variabili regressione scorporare
		return new int[] { 6, 7 };
	}

}
