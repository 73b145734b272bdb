/*
 * Provides the WD45U AD and regression variable lists for CalcoloV2017. getAD mixes direct field
 * reads, the ADD_N staff count, helper totals for B00401 and B00701, and the sum of D00201 and
 * D00301. getRegressione adds the cost aggregates, a rounded staff-times-differential term, and
 * capped power transforms of revenue and of VETUSTA_O9 (the smaller of E01401 and revenue) scaled
 * by POND. Regression position 3, SOCI_COL_RETR, is the one listed for separation, so the add
 * order must be kept.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD45U extends CalcoloV2017 {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD45U 2016 - Versione 1_3.xls";

	public CalcoloWD45U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds thirteen values in fixed order. Entries 1-9 are single-field reads, 10-12 come from
	 * helpers, and 13 is a sum.
	 */
	public Vector getAD() throws Exception {
		Vector variabiliAD = new Vector();

		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double QCD_COMMERC_TZ_P = getDoubleValue("C00301");
		// 1) QCD_COMMERC_TZ_P ===> variabile QCD_COMMERC_TZ_P
		variabiliAD.add(QCD_COMMERC_TZ_P);

		double TIPCLI_PRIV_P = getDoubleValue("C02101");
		// 2) TIPCLI_PRIV_P ===> variabile TIPCLI_PRIV_P
		variabiliAD.add(TIPCLI_PRIV_P);

		double QCD_COMM_DETT_P = getDoubleValue("D00401");
		// 3) QCD_COMM_DETT_P ===> variabile QCD_COMM_DETT_P
		variabiliAD.add(QCD_COMM_DETT_P);

		double FASE_INT_MISCELAZIONE_SN = getDoubleValue("D02401");
		// 4) FASE_INT_MISCELAZIONE_SN ===> variabile
		// FASE_INT_MISCELAZIONE_SN
		variabiliAD.add(FASE_INT_MISCELAZIONE_SN);

		double FASE_INT_TOSTATURA_SN = getDoubleValue("D02601");
		// 5) FASE_INT_TOSTATURA_SN ===> variabile FASE_INT_TOSTATURA_SN
		variabiliAD.add(FASE_INT_TOSTATURA_SN);

		double FASE_INT_MACINATURA_SN = getDoubleValue("D02701");
		// 6) FASE_INT_MACINATURA_SN ===> variabile FASE_INT_MACINATURA_SN
		variabiliAD.add(FASE_INT_MACINATURA_SN);

		double FASE_INT_CONFEZION_SN = getDoubleValue("D03001");
		// 7) FASE_INT_CONFEZION_SN ===> variabile FASE_INT_CONFEZION_SN
		variabiliAD.add(FASE_INT_CONFEZION_SN);

		double MERCE_CAFFE_MONODOSE_P = getDoubleValue("D04301");
		// 8) MERCE_CAFFE_MONODOSE_P ===> variabile MERCE_CAFFE_MONODOSE_P
		variabiliAD.add(MERCE_CAFFE_MONODOSE_P);

		double QCD_PRODOTTI_MARCHIO_PROP_P = getDoubleValue("D04601");
		// 9) QCD_PRODOTTI_MARCHIO_PROP_P ===> variabile
		// QCD_PRODOTTI_MARCHIO_PROP_P
		variabiliAD.add(QCD_PRODOTTI_MARCHIO_PROP_P);

		INumeroAddetti numAdd = getNumeroAddetti();
		// The staff count is taken from the inherited no-argument getNumeroAddetti, with this
		// passed so it can read the position.
		double ADD_N = numAdd.getADD_N(this);
		// 10) ADD_N ===> variabile ADD_N
		variabiliAD.add(ADD_N);

		// 11) CUM_LAV_MQ
		double CUM_LAV_MQ = getSommaUnitaLocali("B00401");
		// getSommaUnitaLocali is called with B00401 here and with B00701 for entry 12.
		variabiliAD.add(CUM_LAV_MQ);

		// 12) CUM_UFF_MQ
		double CUM_UFF_MQ = getSommaUnitaLocali("B00701");
		variabiliAD.add(CUM_UFF_MQ);

		// 13) QCD_COMM_INGR
		double QCD_COMM_INGR = D00201 + D00301;
		// Example: D00201 = 40 and D00301 = 15 give QCD_COMM_INGR = 55.
		variabiliAD.add(QCD_COMM_INGR);

		return variabiliAD;
	}

	/**
	 * Builds twelve terms. The cost aggregates enter untransformed, and KNMACV reaches both entry
	 * 2 and TOT_COSTI.
	 */
	public Vector getRegressione() throws Exception {
		Vector variabiliReg = new Vector();

		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		double E01401 = getDoubleValue("E01401");
		double VETUSTA_O9 = MIN(E01401, VBS_EURO);

		// 1) AL_COSTI_SPS_EURO ===> variabile AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// 2) CVPROD_POS_EURO ===> variabile CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		variabiliReg.add(CVPROD_POS_EURO);

		// 3) SOCI_COL_RETR
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp2.txt", "B00101", new String[] { "B00101" }, false);
		// Round al massimo a 4 cifre dopo la virgola per risultare uguali al
		// sas
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		// Unlike WD43U, SOCI_COL_N is not added as its own entry and only scales DF2RET. The
		// differential here comes from diffsdcomp2.txt with the final flag false, against
		// diffsdcomp1.txt and true in WD43U.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// Example: SOCI_COL_N = 2 and a rounded DF2RET of 0.1234 give SOCI_COL_RETR = 0.2468.
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// 4) STOCK_O9_05_550000
		double STOCK_O9_05_550000 = Math.pow(MIN(VETUSTA_O9, 550000.0), 0.5) * POND;
		// Stock entries 4-6 pair with revenue entries 9-11, using the same caps and exponents
		// applied to VETUSTA_O9 instead of VBS_EURO.
		variabiliReg.add(STOCK_O9_05_550000);

		// 5) STOCK_O9_06_450000
		double STOCK_O9_06_450000 = Math.pow(MIN(VETUSTA_O9, 450000.0), 0.6) * POND;
		variabiliReg.add(STOCK_O9_06_450000);

		// 6) STOCK_O9_07_1100000
		double STOCK_O9_07_1100000 = Math.pow(MIN(VETUSTA_O9, 1100000.0), 0.7) * POND;
		variabiliReg.add(STOCK_O9_07_1100000);

		// TOT_COSTI is formed after KNMACV has been added, so it includes that adjustment.
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		// 7) TOT_COSTI ===> variabile TOT_COSTI
		variabiliReg.add(TOT_COSTI);

		// 8) VBS_02_POND_EURO_190000
		double VBS_02_POND_EURO_190000 = Math.pow(MIN(VBS_EURO, 190000.0), 0.2) * POND;
		// VBS_EURO above 190000 contributes the same 190000^0.2 * POND.
		variabiliReg.add(VBS_02_POND_EURO_190000);

		// 9) VBS_05_POND_EURO_550000
		double VBS_05_POND_EURO_550000 = Math.pow(MIN(VBS_EURO, 550000.0), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_550000);

		// 10) VBS_06_POND_EURO_450000
		double VBS_06_POND_EURO_450000 = Math.pow(MIN(VBS_EURO, 450000.0), 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO_450000);

		// 11) VBS_07_POND_EURO_1100000
		double VBS_07_POND_EURO_1100000 = Math.pow(MIN(VBS_EURO, 1100000.0), 0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO_1100000);

		// 12) VBS_08_POND_EURO_3600000
		double VBS_08_POND_EURO_3600000 = Math.pow(MIN(VBS_EURO, 3600000.0), 0.8) * POND;
		// This term has the highest cap and exponent; for example, VBS_EURO = 4000000 is cut to
		// 3600000 before the 0.8 power.
		variabiliReg.add(VBS_08_POND_EURO_3600000);

		return variabiliReg;
	}

	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		// Each call builds a new NumeroAddettiA19AlNettoCIG from posizione and the given
		// weighting.
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Position 3 is SOCI_COL_RETR in the getRegressione list.
		return new int[] { 3 };
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// Range settings from gentr.txt keyed on B00101 list nine B fields, skipping B00601,
		// B01001 and B01101, with both trailing flags false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
				new String[] { "B00401", "B00501", "B00701", "B00801", "B00901", "B01201", "B01301", "B01401",
						"B01501" },
				null, false, false);
	}
}
