/*
 * Supplies the AD and regression variable lists for this calculation on top of CalcoloV2016. getAD
 * passes twelve position fields through unchanged, while getRegressione builds cost totals and
 * powers of revenue from superclass formulas. The order of the add calls fixes each variable's
 * place in the returned Vectors.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM46U extends CalcoloV2016 {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM46U 2015 - Versione 1_1.xls";

	public CalcoloWM46U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Each value is read with getDoubleValue and added unchanged, so the list order follows the
	 * field order written here.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double QZ_TIPVEN_TERR_DIR_P = getDoubleValue("Z00301");
		variabiliAD.add(QZ_TIPVEN_TERR_DIR_P);
		double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401");
		variabiliAD.add(QZ_TIPVEN_TERR_INDIR_P);
		double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00501");
		variabiliAD.add(QZ_TIPVEN_TERR_TEL_P);
		double QZ_MERCE_OCCHIALE_P = getDoubleValue("Z01201");
		variabiliAD.add(QZ_MERCE_OCCHIALE_P);
		double QZ_MERCE_LENTE_OCCHIALE_P = getDoubleValue("Z01301");
		variabiliAD.add(QZ_MERCE_LENTE_OCCHIALE_P);
		double QZ_MERCE_ACCESS_OCCHIALE_P = getDoubleValue("Z01401");
		variabiliAD.add(QZ_MERCE_ACCESS_OCCHIALE_P);
		double QZ_MERCE_LENTE_CONTATTO_P = getDoubleValue("Z01501");
		variabiliAD.add(QZ_MERCE_LENTE_CONTATTO_P);
		double QZ_MERCE_LIQUIDO_CONTATTO_P = getDoubleValue("Z01601");
		variabiliAD.add(QZ_MERCE_LIQUIDO_CONTATTO_P);
		double QZ_MERCE_APP_OFTALMICO_P = getDoubleValue("Z02401");
		variabiliAD.add(QZ_MERCE_APP_OFTALMICO_P);
		double QZ_MERCE_BINOCOLO_P = getDoubleValue("Z02501");
		variabiliAD.add(QZ_MERCE_BINOCOLO_P);
		double QZ_COMMERC_STRUM_MISURA_P = getDoubleValue("Z02601");
		variabiliAD.add(QZ_COMMERC_STRUM_MISURA_P);
		double QZ_MERCE_STRUM_ANALISI_P = getDoubleValue("Z02801");
		variabiliAD.add(QZ_MERCE_STRUM_ANALISI_P);
		return variabiliAD;
	}

	/**
	 * Adds eight values; unlike WM44U, AL_COSTI_SPS_EURO goes in before the production value.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// A KNNUCV of "-1" adds KNMACV; any other value or a missing key replaces the computed
		// production value with KNNUCV.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		variabiliReg.add(CVPROD_POS_EURO);
		// The total uses the production value after the KNNUCV adjustment, so both entries reflect
		// it.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		// Raises the total to 0.99, giving a term a little below linear in cost.
		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);
		// The three revenue powers are all scaled by the same month weighting POND.
		double VBS_03_POND_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO);
		double VBS_05_POND_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO);
		double VBS_06_POND_EURO = potenza(VBS_EURO, 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO);
		// Flooring revenue at 1 keeps the log at 0 rather than undefined for zero or negative
		// revenue.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		return variabiliReg;
	}

	/**
	 * Returns null, whereas WM44U returns a one-entry list.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/**
	 * Range settings for ventile 080 read sm21ter.txt with three B fields, B00301 to B00501,
	 * rather than the single B00301.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101",
				new String[] { "B00301", "B00401", "B00501" }, false, true);
	}
}
