/*
 * Builds the WM12U input vectors for one position, on top of CalcoloV2016. getAD returns 12
 * values: five D shares, D03701, headcount, two local-unit surface sums and three shares scaled by
 * (1 - D03701). getRegressione returns 6 values built from floored and adjusted CVPROD, an
 * overhead cost figure, headcount times a rounded municipal differential, and VBS powers or a
 * logarithm weighted by the month ponderation. Positions in both vectors are fixed by the add
 * order, and progressive 3 is marked for the base class to separate out.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM12U extends CalcoloV2016 {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM12U 2015 - Versione 1_1.xls";

	public CalcoloWM12U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Caricamento delle variabili specifiche del calcolo dei differenziali (gli
	 * esogeni).
	 *
	 * @return Vector<Double> gli esogeni
	 */
	@Override
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD=new Vector<Double>();
		getPonderazioneMesi();

		// VARIABILI DICHIARATE

		double D00601 = getDoubleValue("D00601");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D03701 = getDoubleValue("D03701");

		// VARIABILI RICAVATE
		double MERCE_LIBRO_SCUOLA_P = getDoubleValue("D01001");
		variabiliAD.add(Double.valueOf(MERCE_LIBRO_SCUOLA_P));

		double MERCE_TESTO_UNIV_P = getDoubleValue("D01101");
		variabiliAD.add(Double.valueOf(MERCE_TESTO_UNIV_P));

		double MERCE_MANUALE_P = getDoubleValue("D01201");
		variabiliAD.add(Double.valueOf(MERCE_MANUALE_P));

		double MERCE_LIBRO_SPECIALIST_P = getDoubleValue("D01301");
		variabiliAD.add(Double.valueOf(MERCE_LIBRO_SPECIALIST_P));

		double MERCE_CARTOLERIA_P = getDoubleValue("D01801");
		variabiliAD.add(Double.valueOf(MERCE_CARTOLERIA_P));

		double MODORG_FRANC_AFF_SN = getDoubleValue("D03701");
		variabiliAD.add(Double.valueOf(MODORG_FRANC_AFF_SN));

		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(Double.valueOf(ADD_N));

		// Both sums are taken over all compiled local units, B00401 first and then B00301, and
		// that order sets their positions.
		double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(Double.valueOf(CUM_MAG_MQ));

		double CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(Double.valueOf(CUM_VEN_MQ));

		// When D03701 is 1 these three terms become 0, and when it is 0 they equal the raw shares.
		// For example, D00601 30 with D03701 0 gives 30.
		double W_NF_INF_P = D00601 * (1 - D03701);
		variabiliAD.add(Double.valueOf(W_NF_INF_P));

		double W_NF_NARR_P = D00201 * (1 - D03701);
		variabiliAD.add(Double.valueOf(W_NF_NARR_P));

		double W_NF_SAGG_P = D00301 * (1 - D03701);
		variabiliAD.add(Double.valueOf(W_NF_SAGG_P));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();

		double R_VBS_EURO = getVbs().getVBS_EURO();
		// The computed value is floored at 0 before the KNNUCV rule. When KNNUCV is absent or is
		// not "-1", the value is replaced by getDoubleValue("KNNUCV"), so the floor then has no
		// effect.
		double CVPROD_POS_EURO = MAX(getCvProd().getCVPROD_EURO(), 0.0);

		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

		double R_AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(Double.valueOf(R_AL_COSTI_SPS_EURO));
		
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] { "B00101" }, false);
		// The same four-decimal rounding as in the other calculator is applied before multiplying
		// by SOCI_COL_N.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double R_SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(Double.valueOf(R_SOCI_COL_RETR));

		double R_VBS_02_POND_EURO = potenza(R_VBS_EURO, 0.2) * POND;
		variabiliReg.add(Double.valueOf(R_VBS_02_POND_EURO));

		double R_VBS_04_POND_EURO = potenza(R_VBS_EURO, 0.4) * POND;
		variabiliReg.add(Double.valueOf(R_VBS_04_POND_EURO));

		// Taking MAX with 1 keeps the logarithm's argument at 1 or more, so a VBS of 0 gives
		// log10(1) = 0 rather than an undefined value.
		double R_VBS_LOG_MAX = LOG10(MAX(R_VBS_EURO, 1.0)) * POND;
		variabiliReg.add(Double.valueOf(R_VBS_LOG_MAX));

		return variabiliReg;
	}

	/**
	 * Progressive 3 points into the six-value regression vector, so reordering the add calls
	 * changes which variable is separated out.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 3 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		// Ventile 082 ranges use comtr.txt keyed on B00101 with the single column B00301, a null
		// fourth argument and both flags false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[] { "B00301" }, null, false, false);
	}

}
