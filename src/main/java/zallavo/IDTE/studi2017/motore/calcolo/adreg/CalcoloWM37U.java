/*
 * Computes the two input vectors for the WM37U study on top of CalcoloV2016. getAD reads share and
 * sales-channel fields from the position, plus one total summed over local units. getRegressione
 * turns costs, production value, partner counts and VBS_EURO into regression features. In both,
 * the order of the Vector entries is the contract, since
 * getElencoProgressiviVariabiliRegressioneDaScorporare picks regression entries by position. The
 * territorial file and flags read in getRegressione match those returned for range ventile 080.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM37U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM37U 2015 - Versione 1_2.xls";

	/**
	 * Hands the raw position table to CalcoloV2016, which serves every field lookup below.
	 */
	public CalcoloWM37U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		// Entries are appended in a fixed order, so inserting or reordering a read shifts the
		// positions that users of this vector rely on.
		Vector<Double> variabiliAD = new Vector<Double>();

		// MERCE_DETERSIVO_P QS_TDETERSIVO_R
		double MERCE_DETERSIVO_P = getDoubleValue("D00701");
		variabiliAD.add(MERCE_DETERSIVO_P);

		// MERCE_MAKEUP_P QS_TMAKEUP_R
		double MERCE_MAKEUP_P = getDoubleValue("D01101");
		variabiliAD.add(MERCE_MAKEUP_P);

		// MERCE_SANITARI_P QS_TSANITARI_R
		double MERCE_SANITARI_P = getDoubleValue("D01201");
		variabiliAD.add(MERCE_SANITARI_P);

		// CUM_VEN_MQ QS_VENDITA_R
		double CUM_VEN_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_VEN_MQ);		

		// QZ_TIPVEN_BANCO_P QS_TVENDITABANCO_R
		double QZ_TIPVEN_BANCO_P = getDoubleValue("Z00101");
		variabiliAD.add(QZ_TIPVEN_BANCO_P);

		// QZ_TIPVEN_SEDE_P QS_TVENDITASEDE_R
		double QZ_TIPVEN_SEDE_P = getDoubleValue("Z00201");
		variabiliAD.add(QZ_TIPVEN_SEDE_P);

		// QZ_TIPVEN_TERR_DIR_P QS_TVENDITATERRDIR_R
		double QZ_TIPVEN_TERR_DIR_P = getDoubleValue("Z00301");
		variabiliAD.add(QZ_TIPVEN_TERR_DIR_P);

		// QZ_TIPVEN_TERR_INDIR_P QS_TVENDITATERRINDIR_R
		double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401");
		variabiliAD.add(QZ_TIPVEN_TERR_INDIR_P);

		// QZ_TIPVEN_PORTA_P QS_TVENDITAPORTA_R
		double QZ_TIPVEN_PORTA_P = getDoubleValue("Z00501");
		variabiliAD.add(QZ_TIPVEN_PORTA_P);

		// QZ_TIPVEN_TERR_TEL_P QS_TVENDITATERRTEL_R
		double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00601");
		variabiliAD.add(QZ_TIPVEN_TERR_TEL_P);

		// QZ_ADD_AGENTE_NODIP_N QS_ADDETTIAGENTECNF_R
		double QZ_ADD_AGENTE_NODIP_N = getDoubleValue("Z00901");
		variabiliAD.add(QZ_ADD_AGENTE_NODIP_N);

		// QZ_ADD_AGENTE_NODIP_EURO QS_ADDETTIAGENTEPPZ_R
		double QZ_ADD_AGENTE_NODIP_EURO = getDoubleValue("Z00902");
		variabiliAD.add(QZ_ADD_AGENTE_NODIP_EURO);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		// calcoli precedenti
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// If KNNUCV equals "-1", ignoring case, the computed production value is kept and KNMACV
		// is added to it. Any other value, including a missing key, makes KNNUCV itself the
		// production value. The stored value must be a String or the cast throws
		// ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// Adds the two cost parts here, and TOT_COSTI then adds production on top; e.g. 20000 +
		// 15000 gives 35000, plus 50000 of production gives TOT_COSTI 85000, so COSTIMIN_30000
		// takes MIN(85000, 30000).
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		double COSTIMIN_30000 = MIN(TOT_COSTI, 30000);
		variabiliReg.add(COSTIMIN_30000);
		double COSTIMIN_760000 = MIN(TOT_COSTI, 760000);
		variabiliReg.add(COSTIMIN_760000);
		double CVMIN_150000 = MIN(CVPROD_POS_EURO, 150000);
		variabiliReg.add(CVMIN_150000);
		double CVMIN_35000 = MIN(CVPROD_POS_EURO, 35000);
		variabiliReg.add(CVMIN_35000);
		double CVMIN_350000 = MIN(CVPROD_POS_EURO, 350000);
		variabiliReg.add(CVMIN_350000);
		double CVMIN_80000 = MIN(CVPROD_POS_EURO, 80000);
		variabiliReg.add(CVMIN_80000);
		double CVMIN_800000 = MIN(CVPROD_POS_EURO, 800000);
		variabiliReg.add(CVMIN_800000);
		variabiliReg.add(CVPROD_POS_EURO);
		// fine calcoli precedenti

		// CVP_CP_14 QP_CIRCPERD_R
		double[] clusterTerritoriali = getClustersTerritoriali("sm21ter.txt", "B00101", new String[] { "B00101" }, false, true);
		// Passes the whole array to the base class before the cluster values are read.
		impostaTerrPonderata(clusterTerritoriali);
		// Only the first and fourth entries are used, so the array must hold at least four.
		double n1 = clusterTerritoriali[0];
		double n4 = clusterTerritoriali[3];
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		// Scales production by the combined values of clusters one and four over the number of
		// compiled local units; e.g. 100000 with n1 0.5, n4 0.3 and one unit gives 80000. With n
		// of zero the double division yields NaN or infinity rather than an exception.
		double CVP_CP_14 = new Double(CVPROD_POS_EURO * (n1 + n4) / n);
		variabiliReg.add(CVP_CP_14);
		
		
		// SOCI_COL_N QP_SOCI_COL_R
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// SOCI_COL_RETR QP_SOCI_COL_APP_R
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] { "B00101" }, false);
		
		// Rounded to four decimals before the multiply, so SOCI_COL_RETR uses the rounded factor;
		// e.g. 2 partners times 0.1235 gives 0.247.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI);

		// VBS_02_EURO QS_VBSPOT_AL_02_R
		double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);

		// VBS_04_EURO QS_VBSPOT_MAX_04_R
		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		// VBS_05_EURO QS_VBSPOT_CMP_CP_05_R
		double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// These are positions in the getRegressione vector. Counted from one they fall on
		// SOCI_COL_N and SOCI_COL_RETR; counted from zero, on SOCI_COL_RETR and
		// TOTSER_CAN_OMAG_LIB_EURO.
		return new int[] { 12, 13 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		// b.territorialita, b.terrdirim false, b.terrpond true
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[] { "B00301", "B00401", "B00501", "B00601", "B01101" }, false, true);
	}
}
