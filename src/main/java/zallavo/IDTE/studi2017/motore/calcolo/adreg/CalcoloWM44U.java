/*
 * Builds, for one position, the two ordered lists of numbers that the CalcoloV2016 engine takes
 * from this class: the AD variables and the regression variables. getAD turns position fields into
 * percentage shares, staff, area and turnover terms. getRegressione combines superclass cost,
 * revenue and production-value formulas with municipal differential and territorial-cluster
 * tables. In each Vector a variable's place is fixed by the order of the add calls, so reordering
 * them changes which value the engine sees at each position.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM44U extends CalcoloV2016 {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM44U 2015 - Versione 1_2.xls";

	public CalcoloWM44U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Adds eleven values; several are weighted by the same percentage share D00101 + D00201.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		getPonderazioneMesi();
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D05101 = getDoubleValue("D05101");
		double D00301 = getDoubleValue("D00301");
		double D04201 = getDoubleValue("D04201");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00901 = getDoubleValue("D00901");
		double D00801 = getDoubleValue("D00801");
		double D01001 = getDoubleValue("D01001");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");
		double MERCE_SISTEMA_SOFTWARE_P = D00201;
		variabiliAD.add(MERCE_SISTEMA_SOFTWARE_P);
		double MODACQ_PRODUT_P = getDoubleValue("D03601");
		variabiliAD.add(MODACQ_PRODUT_P);
		double MODORG_FRANC_AFF_SN = getDoubleValue("D04201");
		variabiliAD.add(MODORG_FRANC_AFF_SN);
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		// Scales by that share as a percentage: ADD_N 4 with D00101 30 and D00201 20 gives 4 * 50
		// / 100 = 2; area and turnover below use the same factor.
		double ADD_HS_N = ADD_N * (D00101 + D00201) / 100;
		variabiliAD.add(ADD_HS_N);
		double CUM_UFF_HS_MQ = getSommaUnitaLocali("B00501") * (D00101 + D00201) / 100;
		variabiliAD.add(CUM_UFF_HS_MQ);
		double FATTURA_HS_EURO = D05101 * (D00101 + D00201) / 100;
		variabiliAD.add(FATTURA_HS_EURO);
		// D04201 is the same field pushed as MODORG_FRANC_AFF_SN; at 0 the full D00301 counts, at
		// 1 it drops out (D00301 40, D00401 10, D00501 5 gives 55 or 15).
		double MERCE_ART_CONSUMO_P = D00301 * (1 - D04201) + D00401 + D00501;
		variabiliAD.add(MERCE_ART_CONSUMO_P);
		double MERCE_ATTRUFF_P = D00601 + D00701 + D00901 + D00801 + D01001;
		variabiliAD.add(MERCE_ATTRUFF_P);
		// Squares the summed share and divides by 100, so a sum of 30 becomes 900 / 100 = 9.
		double MERCE_MOBILE_QUADRO_P = potenza(D01901 + D02001 + D02101, 2) / 100;
		variabiliAD.add(MERCE_MOBILE_QUADRO_P);
		double MERCE_SISTHW_QUADRO_P = potenza(D00101, 2) / 100;
		variabiliAD.add(MERCE_SISTHW_QUADRO_P);
		double MERCE_W_SERVIZI_P = (D02301 + D02401 + D02501);
		variabiliAD.add(MERCE_W_SERVIZI_P);

		return variabiliAD;
	}

	/**
	 * Adds fifteen values; every production-value term below uses CVPROD_POS_EURO after the KNNUCV
	 * adjustment.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNNUCV equal to "-1" adds KNMACV to the computed value; any other value, or a missing
		// key, replaces it with the numeric KNNUCV.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		double sommaUnitaLocali = getSommaUnitaLocali("B00301");
		// A zero B00301 total gives a factor of 0 instead of dividing by zero; the factor is then
		// rounded to 4 decimals before use.
		double DF2AFVE = sommaUnitaLocali > 0 ? getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", "B00101",
				new String[] { "B00301" }, "B00301") / sommaUnitaLocali : 0;
		DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
		variabiliReg.add(CVPROD_AFVE_EURO);

		// Caps the production value, so 200000 yields 150000 here and 30000 in the next term.
		double CVPROD_MIN150 = MIN(CVPROD_POS_EURO, 150000);
		variabiliReg.add(CVPROD_MIN150);
		double CVPROD_MIN30 = MIN(CVPROD_POS_EURO, 30000);
		variabiliReg.add(CVPROD_MIN30);
		variabiliReg.add(CVPROD_POS_EURO);
		// The same array is passed to impostaTerrPonderata and read at indexes 0 and 3, so it must
		// hold at least four entries.
		double[] clusterTerritoriali = getClustersTerritoriali("comtr.txt", "B00101", new String[] { "B00101" }, false,
				false);
		impostaTerrPonderata(clusterTerritoriali);
		double primoCluster = clusterTerritoriali[0];
		double quartoCluster = clusterTerritoriali[3];
		double unitaLocaliCompilate = getUnitaLocaliCompilate(new String[] { "B00101" });
		// Spreads the share of clusters 1 and 4 over filled local units: 100000 * (0.5 + 0.5) / 2
		// = 50000; zero units gives Infinity or NaN by double division.
		double CVP_CC14 = CVPROD_POS_EURO * (primoCluster + quartoCluster) / unitaLocaliCompilate;
		variabiliReg.add(CVP_CC14);
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		// Each revenue power is multiplied by the month weighting POND.
		double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);
		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);
		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);
		double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);
		// MAX(VBS_EURO, 1) keeps the log at 0 for zero or negative revenue instead of undefined.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		return variabiliReg;
	}

	/**
	 * Returns the single progressive 8 to the superclass.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 8 };
	}

	/**
	 * Range settings for ventile 082 use the comtr.txt table also read for the territorial
	 * clusters, weighted by B00301.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101",
				new String[] { "B00301" }, null, false, false);
	}
}
