/*
 * Builds, from the field map given to the constructor, the two input vectors of a CalcoloV2016
 * calculation. getAD collects eighteen values: fourteen read from single fields, the staffing
 * count, and three sums across local units. getRegressione derives seven values from the staffing,
 * municipal differential, cost and VBS figures. Both vectors hold bare doubles, so each entry's
 * position is the only thing tying it to its variable. The remaining overrides tell the base class
 * which regression entries to separate out, how to configure the 061 range setting and which
 * staffing calculator to use.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD23U extends CalcoloV2016 {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD23U 2015 - Versione 1_2.xls";

	public CalcoloWD23U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * La specifica tecnica AD
	 */
	@Override
	public Vector getAD() throws Exception {

		// Fourteen single-field values come first, then ADD_N, then the three surface sums;
		// inserting or moving an add call shifts every later position.
		Vector<Double> variabiliAD = new Vector<Double>();

		double QCD_COMMERC_TZ_P = getDoubleValue("C00301");
		variabiliAD.add(QCD_COMMERC_TZ_P);

		double MODATT_PROD_CORNICE_SERIE_P = getDoubleValue("D00201");
		variabiliAD.add(MODATT_PROD_CORNICE_SERIE_P);

		double MODATT_VEN_DIPINTO_P = getDoubleValue("D00301");
		variabiliAD.add(MODATT_VEN_DIPINTO_P);

		double MODATT_VEN_ARREDO_P = getDoubleValue("D00401");
		variabiliAD.add(MODATT_VEN_ARREDO_P);

		double QCD_SUMISURA_SERIALE_P = getDoubleValue("D00901");
		variabiliAD.add(QCD_SUMISURA_SERIALE_P);

		double FASE_INT_TAGLIO_SN = getDoubleValue("D01101");
		variabiliAD.add(FASE_INT_TAGLIO_SN);

		double FASE_INT_LAV_PASSPART_SN = getDoubleValue("D01201");
		variabiliAD.add(FASE_INT_LAV_PASSPART_SN);

		double FASE_INT_METACRILATO_SN = getDoubleValue("D01301");
		variabiliAD.add(FASE_INT_METACRILATO_SN);

		double FASE_INT_INTAGLIO_SN = getDoubleValue("D01401");
		variabiliAD.add(FASE_INT_INTAGLIO_SN);

		double FASE_INT_DORATURA_SN = getDoubleValue("D01501");
		variabiliAD.add(FASE_INT_DORATURA_SN);

		double FASE_INT_RESTAURO_SN = getDoubleValue("D01601");
		variabiliAD.add(FASE_INT_RESTAURO_SN);

		double FASE_INT_RIPARAZ_CORNICE_SN = getDoubleValue("D01701");
		variabiliAD.add(FASE_INT_RIPARAZ_CORNICE_SN);

		double QCD_SALA_ESPOSIZ_SN = getDoubleValue("D01801");
		variabiliAD.add(QCD_SALA_ESPOSIZ_SN);

		double QCD_ACQ_STAMPE_EURO = getDoubleValue("D01901");
		variabiliAD.add(QCD_ACQ_STAMPE_EURO);

		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);

		// These three values are sums across local units for the given field code via
		// getSommaUnitaLocali, not one field read through getDoubleValue.
		double CUM_ESP_MQ = getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_ESP_MQ);

		double CUM_PROD_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_PROD_MQ);

		double CUM_VEN_MQ = getSommaUnitaLocali("B00701");
		variabiliAD.add(CUM_VEN_MQ);

		return variabiliAD;
	}

	/**
	 * La specifica tecnica REGRESSIONE
	 */
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();

		// POND and VBS_EURO are read once and reused by both weighted terms below.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		// SOCI_COL_N goes in both on its own and multiplied by DF2RET, so the raw count and its
		// weighted form sit at the head of the vector.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// The differential comes from diffsdcomp1.txt keyed by B00101 and is passed through
		// roundSas8 with 4 before use, so SOCI_COL_RETR multiplies that processed value rather
		// than the raw sum.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101",
				new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);

		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		double E02101 = getDoubleValue("E02101");

		// E02101 and VBS_EURO are first combined by MIN, the result goes through potenza with 0.2,
		// and the product is scaled by the month weighting POND.
		double STOCK_O9_POND_02 = potenza(MIN(E02101, VBS_EURO), 0.2) * POND;
		variabiliReg.add(STOCK_O9_POND_02);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

		// KNMACV is added only when KNNUCV is present and equals "-1" ignoring case; the null test
		// runs first so the cast never sees a missing key, and any other value leaves
		// CVPROD_POS_EURO unchanged.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);

		// TOT_COSTI enters three times: as is, and through potenza with 0.95 and with 0.96, each
		// as its own entry.
		double TOT_COSTI_095 = potenza(TOT_COSTI,0.95);
		variabiliReg.add(TOT_COSTI_095);

		double TOT_COSTI_096 = potenza(TOT_COSTI,0.96);
		variabiliReg.add(TOT_COSTI_096);

		double VBS_02_POND_EURO = (potenza(VBS_EURO, 0.2)) * POND;
		variabiliReg.add(VBS_02_POND_EURO);

		return variabiliReg;
	}

	/**
	 * The numbers pick entries by position in the getRegressione vector, so reordering its add
	 * calls changes which variables are separated out.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return (new int[] { 1, 2 });
	}

	/**
	 * A new setting is built on each call, reading gentr.txt keyed by B00101 over the six listed B
	 * fields, with null and two false flags passed as given.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {
				"B00401", "B00501", "B00601", "B00701", "B00801", "B00901" },
				null, false, false);
	}

	/**
	 * Staffing values come from NumeroAddettiA19AlNettoCIG, built from the position map and the
	 * weighting the caller supplies.
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}

}
