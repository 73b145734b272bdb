/*
 * Builds the analysis vectors for a CalcoloV2016 calculation. Fields, costs, VBS and CVPROD come
 * from base-class helpers. getAD returns 11 values, several of which come in pairs split on the
 * Cooperativa field: when it is above zero the coop member of each pair carries the value and the
 * other member is 0, and the reverse holds otherwise. getRegressione returns 11 values, with a
 * KNNUCV position value able to replace CVPROD_POS_EURO before it is used. The class also supplies
 * ventile range settings and the amount required by IStudioConAmmontareRistornoErogatoAiSoci, and
 * it lists no regression variable for scorporo.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConAmmontareRistornoErogatoAiSoci;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG73A extends CalcoloV2016 implements
		IStudioConAmmontareRistornoErogatoAiSoci {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG73A 2015 - Versione 1_2.xls";

	public CalcoloWG73A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00401 = getDoubleValue("D00401");
		double D01401 = getDoubleValue("D01401");
		double D01403 = getDoubleValue("D01403");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double cooperativa = getDoubleValue("Cooperativa");

		INumeroAddetti numeroAddetti = getNumeroAddetti();

		// AD
		double MODATT_MAG_CLIENTE_P = D00201;
		variabiliAD.add(MODATT_MAG_CLIENTE_P);

		double MODATT_FACCHINAGGIO_P = D00401;
		variabiliAD.add(MODATT_FACCHINAGGIO_P);

		double ADD_N = numeroAddetti.getADD_N(this);
		// Any Cooperativa value above zero counts as a cooperative, here and in every later split,
		// so exactly one of ADDETTI_COOPERATIVA and ADDETTI_NO_COOPERATIVA holds ADD_N.
		double ADDETTI_COOPERATIVA = cooperativa > 0 ? ADD_N : 0;
		variabiliAD.add(ADDETTI_COOPERATIVA);

		// Only D01403 is divided by 312. Example: D01401=2 and D01403=624 give 4.
		double ADDETTI_MOVIMENTAZIONE = D01401 + D01403 / 312.0;
		double ADDETTI_MOVIMENTAZIONE_COOP = cooperativa > 0 ? ADDETTI_MOVIMENTAZIONE
				: 0;
		variabiliAD.add(ADDETTI_MOVIMENTAZIONE_COOP);

		double ADDETTI_MOVIMENTAZIONE_NOCOOP = cooperativa > 0 ? 0
				: ADDETTI_MOVIMENTAZIONE;
		variabiliAD.add(ADDETTI_MOVIMENTAZIONE_NOCOOP);

		double ADDETTI_NO_COOPERATIVA = cooperativa > 0 ? 0 : ADD_N;
		variabiliAD.add(ADDETTI_NO_COOPERATIVA);

		double COOP_SN = cooperativa > 0 ? 1 : 0;
		variabiliAD.add(COOP_SN);

		// Example: D00101=80 and D00201=30 give 50, the quadratic term gives 50*50/100 = 25, and
		// with 1000 in CUM_MAG_MQ MAGAZZINI_MQ is 500. If D00201 exceeds D00101, all three are 0.
		double MAGAZZINAGGIO_NOCLIENTE = Math.max(D00101 - D00201, 0);
		variabiliAD.add(MAGAZZINAGGIO_NOCLIENTE);

		double MAGAZZINAGGIO_QUAD = MAGAZZINAGGIO_NOCLIENTE
				* MAGAZZINAGGIO_NOCLIENTE / 100.0;
		variabiliAD.add(MAGAZZINAGGIO_QUAD);

		double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
		double MAGAZZINI_MQ = CUM_MAG_MQ * (MAGAZZINAGGIO_NOCLIENTE / 100.0);
		variabiliAD.add(MAGAZZINI_MQ);

		double STOCCAGGIO = D02301 + D02401 + D02501 + D02601 + D02701;
		variabiliAD.add(STOCCAGGIO);

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		double pond = getPonderazioneMesi();
		double tmp = 0;
		double tmp2 = 0;
		double D01701 = getDoubleValue("D01701");

		ICosti costi = getCosti();
		IVbs vbs = getVbs();
		double VBS_EURO = vbs.getVBS_EURO();

		double DF2RED = CalcoliUtili.roundSas8(
				getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101",
						new String[] { "B00101" }, false, true), 4);

		ICvProd cvProd = getCvProd();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// A KNNUCV entry replaces the helper's value unless it is missing or the string "-1". The
		// override also flows into TOT_COSTI_AFFITTO, because that sum is computed from
		// CVPROD_POS_EURO afterwards.
		if (posizione.get("KNNUCV") != null
				&& !((String) posizione.get("KNNUCV"))
						.equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// REGRESSIONE
		double ALTS_CAN_OMAG_LIB_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);

		double CE_SERVIZI_EURO = costi.getSpesePerAcquistoDiServizi();
		variabiliReg.add(CE_SERVIZI_EURO);

		double CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		tmp = getSommaUnitaLocali("B00401") * pond;
		// The pond-weighted B00401 sum over local units is kept only when D01701 is not positive,
		// and is otherwise 0.
		double CUM_MAG_REG_AFF = D01701 > 0 ? 0 : tmp;
		variabiliReg.add(CUM_MAG_REG_AFF);

		variabiliReg.add(CVPROD_POS_EURO);

		// D01701 is added to the total costs computed from the possibly overridden
		// CVPROD_POS_EURO.
		double TOT_COSTI_AFFITTO = costi.getTOT_COSTI(CVPROD_POS_EURO)
				+ D01701;
		variabiliReg.add(TOT_COSTI_AFFITTO);

		double TOT_COSTI_AFFITTO_098 = Math.pow(TOT_COSTI_AFFITTO, 0.98);
		variabiliReg.add(TOT_COSTI_AFFITTO_098);

		// Each VBS variant applies a different exponent and then scales by pond and the rounded
		// provincial differential. Example: VBS_EURO=10000, pond=1 and DF2RED=1 give 100 for 0.5.
		// A negative VBS_EURO gives NaN.
		double VBS_05_REDD = Math.pow(VBS_EURO, 0.5) * pond * DF2RED;
		variabiliReg.add(VBS_05_REDD);

		double VBS_06_REDD = Math.pow(VBS_EURO, 0.6) * pond * DF2RED;
		variabiliReg.add(VBS_06_REDD);

		double VBS_07_REDD = Math.pow(VBS_EURO, 0.7) * pond * DF2RED;
		variabiliReg.add(VBS_07_REDD);

		double VBS_08_REDD = Math.pow(VBS_EURO, 0.8) * pond * DF2RED;
		variabiliReg.add(VBS_08_REDD);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null rather than a list of positions from getRegressione.
		return null;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Uses the B00101 key, like the provincial differential in getRegressione, but reads from
		// sgprovtr.txt.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
				"sgprovtr.txt", "B00101", new String[] { "B00101" }, true,
				true);
	}

	@Override
	public double getAmmontareRistornoErogatoAiSoci() throws Exception {
		// The value returned is the raw D02101 field, with no weighting or differential applied.
		double D02101 = getDoubleValue("D02101");
		return D02101;
	}

}
