/*
 * Builds the two input vectors of one study from a declaration held in posizione, a Hashtable of
 * field values keyed by field code. getAD returns 18 discriminant-analysis values and
 * getRegressione returns 12 regression values, each in a fixed order set by its addElement calls.
 * Both read plain fields and per-local-unit multiple frames. getRegressione also uses getPesoUnita
 * to weight production costs by tariff fields. The remaining overrides pick the modules the base
 * Calcolo uses: Fisher discriminant, direct matrix and ventile loaders, and the scorporo
 * strategies.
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

public class CalcoloWG33U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG33U 2014 - Versione 1_2.xls";

	/**
	 * posizione is passed unchanged to the base class, and every getter below reads from it.
	 */
	public CalcoloWG33U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00501 = getDoubleValue("D00501");
		double D00801 = getDoubleValue("D00801");
		double D02801 = getDoubleValue("D02801");
		double D03501 = getDoubleValue("D03501");
		double E01201 = getDoubleValue("E01201");
		double E02101 = getDoubleValue("E02101");
		double E02301 = getDoubleValue("E02301");
		double E02401 = getDoubleValue("E02401");

		double D03101 = getDoubleValue("D03101");
		double D00101 = getDoubleValue("D00101");
		double D00601 = getDoubleValue("D00601");
		double D01101 = getDoubleValue("D01101");

		// The same month weighting feeds ADD_N here, and SOCI_COL_N and VBS_05_EURO in
		// getRegressione.
		double pond = getPonderazioneMesi();

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());

		// Calcolo Cum est mq
		double CUM_EST_MQ = getSommaUnitaLocali("B00601");

		// Calcolo CUM_USAB_MONO_SN
		double CUM_USAB_MONO_SN = 0;
		// CUM_USAB_MONO_SN can be 1 only when exactly one local unit has B00601 filled. Example: a
		// single unit with B00601=40 and B01701="1" gives a positive conditional sum, so the value
		// is 1. Two filled units leave it at 0 whatever B01701 holds.
		double numUnitaB00601Compilato = getUnitaLocaliCompilate(new String[] { "B00601" });
		if (numUnitaB00601Compilato == 1) {
			double condizioneCUM_USAB_MONO_SN = getSommaCondizionataUnitaLocali("B00601", "B01701", "1");
			if (condizioneCUM_USAB_MONO_SN > 0)
				CUM_USAB_MONO_SN = 1;
		}

		double FRANCHISING = D02801 * D03101;
		// These squared terms are scaled by 100, so D00101=30 gives 900/100=9.
		double MASS_MANUALE_Q = (D00101 * D00101) / 100;
		double RICOSTRUZIONE_UNGHIE_Q = (D00601 * D00601) / 100;
		double SOLARIUM_Q = (D01101 * D01101) / 100;

		double Z01201 = getDoubleValue("Z01201");
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");

		// The position of each value in this vector is its position as a discriminant variable, so
		// adding, removing or reordering elements shifts every later variable.
		variabiliAD.addElement(new Double(D00501));
		variabiliAD.addElement(new Double(D00801));
		variabiliAD.addElement(new Double(D02801));
		variabiliAD.addElement(new Double(D03501));
		variabiliAD.addElement(new Double(E01201));
		variabiliAD.addElement(new Double(E02101));
		variabiliAD.addElement(new Double(E02301));
		variabiliAD.addElement(new Double(E02401));
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_EST_MQ);
		variabiliAD.addElement(CUM_USAB_MONO_SN);
		variabiliAD.addElement(FRANCHISING);
		variabiliAD.addElement(MASS_MANUALE_Q);
		variabiliAD.addElement(RICOSTRUZIONE_UNGHIE_Q);
		variabiliAD.addElement(SOLARIUM_Q);
		variabiliAD.addElement(new Double(Z01201));
		variabiliAD.addElement(new Double(Z01801));
		variabiliAD.addElement(new Double(Z01901));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();

		double F01701 = getDoubleValue("F01701");
		double F01803 = getDoubleValue("F01803");
		double F02203 = getDoubleValue("F02203");
		double F02202 = getDoubleValue("F02202");
		double Z00201 = getDoubleValue("Z00201");

		// Calcolo ALTS_CAN_OMAG_LIB_EURO
		double ALTS_CAN_OMAG_LIB_EURO = F01701 + F01803 + F02203 + F02202;

		// Calcolo costi servizi
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// Calcolo CE_SPS_DIP_EURO
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		// The CE_SPS_DIP object and its getter are both built with flag true, and the getter
		// returns the MAX variant of the employee cost.
		double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// Calcolo CVPROD
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);

		// Calcolo CVPROD_POS_EURO
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// A KNNUCV of "-1" (compared ignoring case) adds KNMACV to the computed CVPROD. Any other
		// KNNUCV replaces the computed value outright with KNNUCV read as a number.
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		int nUnitaLocali = getNumeroQuadriMultipli();
		double sommaPesoUnita = 0;
		double n_TAR = 0;
		boolean check_B01301 = true;

		// Calcolo peso unita
		for (int index = 0; index < nUnitaLocali; index++) {

			// A unit counts toward the tariff average only if B00101 is filled and at least one of
			// the 21 tariff fields weighed in getPesoUnita is filled.
			if (isUnitaLocaleCompilataSeAlmenoUnCampo(index, new String[] { "B00101" }) == true
					&& isUnitaLocaleCompilataSeAlmenoUnCampo(index,
							new String[] { "B01801", "B01901", "B02001", "B02101", "B02201", "B02301", "B02401",
									"B02501", "B02601", "B02801", "B02901", "B03001", "B03101", "B03201", "B03301",
									"B03401", "B03401_NEW1", "B03401_NEW2", "B03401_NEW3", "B03401_NEW4",
									"B03401_NEW5" }) == true) {
				sommaPesoUnita += getPesoUnita(index);
				n_TAR += 1;
			}

			// One unit whose B01301 is not 2 clears the flag for the whole declaration. With no
			// units the loop never runs, so the flag stays true and CVP_COMM_EURO takes all of
			// CVPROD_POS_EURO.
			if (getDoubleValueQuadroMultiplo("B01301", index) != 2) {
				check_B01301 = false;
			}

		}

		// Calcolo CVP_COMM_EURO
		double CVP_COMM_EURO = check_B01301 == true ? CVPROD_POS_EURO : 0;

		// Calcolo PESO_TARIFFE
		double PESO_TARIFFE = n_TAR > 0 ? sommaPesoUnita / n_TAR : 0;

		// Calcolo CVP_TAR
		double CVP_TAR = CVPROD_POS_EURO * PESO_TARIFFE;

		// Calcolo differenziale diff comunali red
		double sommaDifferenzialiComunali_red = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101",
				new String[] { "B00101" }, false);
		// The municipal differential is rounded to 4 decimals with the SAS-style rounding before
		// use.
		double df2red = CalcoliUtili.roundSas8(sommaDifferenzialiComunali_red, 4);

		// Calcolo TOT_COSTI
		double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		TOT_COSTI = 0;
		double TOTCOSTI_LOG = 0;
		double LOG_TOTCOSTI_REDD = 0;
		TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		// Clamping at 1 keeps log10 away from zero and negative totals, so the log is never below
		// 0. Example: TOT_COSTI=1000 and df2red=0.5 give log 3 and LOG_TOTCOSTI_REDD 1.5.
		double match = MAX(TOT_COSTI, 1);
		TOTCOSTI_LOG = Math.log10(match);
		LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * df2red;
		TOTCOSTI_LOG = Math.log10(MAX(TOT_COSTI, 1));

		// Calcolo differenziale diff comunali retr
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsgcomp5.txt", "B00101",
				new String[] { "B00101" }, false);
		// This differential comes from a different table than df2red and scales SOCI_COL_N into
		// SOCI_COL_RETR.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		// Calcolo SOCI_COL_N
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		double pond = getPonderazioneMesi();
		double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// Calcolo SOCI_COL_RETR
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// Calcolo MATERIALE_CONSUMO_VENDITA
		double MATERIALE_CONSUMO_VENDITA = Z00201 <= CVPROD_POS_EURO ? Z00201 : 0;

		// Calcolo TOTSER_CAN_OMAG_LIB_EURO
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		// Calcolo VBS_05_EURO
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Square root of VBS, month-weighted: VBS_EURO=10000 with pond=1 gives 100.
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;

		// Calcolo cluster territoriale
		double[] TERPOND = getClustersTerritoriali("gentr.txt", new String[] { "B00101" }, false, false);
		// Elements 1 and 4 of the territorial cluster vector are combined below. The whole vector
		// is also handed to the base class through impostaTerrPonderata.
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		impostaTerrPonderata(TERPOND);
		// Uses the share of units falling in those two clusters, with n zero-guarded. Example:
		// n=4, n2=1, n5=1 gives VBS_05_EURO*0.5.
		double VBS05_CC25 = n > 0 ? VBS_05_EURO * ((n2 + n5) / n) : 0;

		// As in getAD, this order fixes each regression variable's position. It also fixes which
		// variable the progressive in getElencoProgressiviVariabiliRegressioneDaScorporare
		// designates.
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(CE_SERVIZI_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_COMM_EURO);
		variabiliREG.addElement(CVP_TAR);
		variabiliREG.addElement(LOG_TOTCOSTI_REDD);
		variabiliREG.addElement(MATERIALE_CONSUMO_VENDITA);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(VBS05_CC25);
		variabiliREG.addElement(VBS_05_EURO);

		return variabiliREG;
	}

	/**
	 * Only tariff fields with a positive value in unit i contribute, each as value/divisor capped
	 * at 1, and the result is their mean. Example: B01801=50 gives min(1,50/25)=1, and B01901=9
	 * gives 9/45=0.2. With only these two fields positive, the weight is 0.6.
	 */
	private double getPesoUnita(int i) throws Exception {

		String[] campi = { "B01801", "B01901", "B02001", "B02101", "B02201", "B02301", "B02401", "B02501", "B02601",
				"B02801", "B02901", "B03001", "B03101", "B03201", "B03301", "B03401", "B03401_NEW1", "B03401_NEW2",
				"B03401_NEW3", "B03401_NEW4", "B03401_NEW5" };

		// divisori is parallel to campi, and both hold 21 entries. Adding a field means adding its
		// divisor at the same index, or the pairs shift.
		double[] divisori = { 25, 45, 40, 50, 120, 110, 100, 58, 35, 69, 45, 68, 80, 20, 25, 20, 60, 80, 80, 80, 83 };

		Vector<Double> peso_campi = new Vector<Double>();

		for (int j = 0; j < campi.length; j++) {
			if (getDoubleValueQuadroMultiplo(campi[j], i) > 0)
				peso_campi.addElement(new Double(min(1, getDoubleValueQuadroMultiplo(campi[j], i) / divisori[j])));
		}

		return mediaValori(peso_campi);
	}

	/**
	 * Each module factory returns a new instance, and most of them receive this calculator so they
	 * can read its data.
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

	/**
	 * Scorporo is applied with the no-approximation value method.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo touches only the regression variables, not the discriminant ones.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The single entry, 9, is a progressive of a regression variable, so reordering
		// getRegressione changes which value is split.
		return new int[] { 9 };
	}

}
