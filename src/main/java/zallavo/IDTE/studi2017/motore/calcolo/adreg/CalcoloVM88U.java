/*
 * Builds the VM88U input vectors on CalcoloV2016 in the same way as CalcoloVM87U, with its own
 * variables. getAD starts with three values read from D00101, D00201 and D00301, adds 19
 * activity-code sums, and ends with four weighted terms that combine Z and D fields with D00201 or
 * with some of those sums. getRegressione collects cost figures, the KNNUCV-adjusted
 * CVPROD_POS_EURO, the partner count and its weighted form, and three transforms of VBS_EURO
 * scaled by POND. Both vectors are positional.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM88U extends CalcoloV2016 implements IStudioConSettMerc {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM88U 2015 - Versione 1_2.xls";

	public CalcoloVM88U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector();

		// D00201 is read once and used three times: as TIPVEN_TERR_INDIR_P and as the percentage
		// factor in both W_QZ terms.
		double D00201 = getDoubleValue("D00201");

		Hashtable<Double, Double> tipoAttivitaHT = sommaVarCode();

		double TIPVEN_TERR_DIR_P = getDoubleValue("D00101");
		variabiliAD.add(TIPVEN_TERR_DIR_P );
		double TIPVEN_TERR_INDIR_P = D00201;
		variabiliAD.add(TIPVEN_TERR_INDIR_P );
		double TIPVEN_TERR_TEL_P = getDoubleValue("D00301");
		variabiliAD.add(TIPVEN_TERR_TEL_P );		
		
		// As in CalcoloVM87U, codes follow text order and each position is fixed. CODICE1, 2, 66,
		// 152, 156 and 166 are reused in the W_TIPVEN terms, so they must be computed before them.
		double CODICE1 = sommaSetMerc(tipoAttivitaHT, 1, 1);
		variabiliAD.add(CODICE1);
		double CODICE112 = sommaSetMerc(tipoAttivitaHT, 112, 112);
		variabiliAD.add(CODICE112 );	
		double CODICE113 = sommaSetMerc(tipoAttivitaHT, 113, 113);
		variabiliAD.add(CODICE113 );	
		double CODICE12 = sommaSetMerc(tipoAttivitaHT, 12, 12);
		variabiliAD.add(CODICE12 );	
		double CODICE152 = sommaSetMerc(tipoAttivitaHT, 152, 152);
		variabiliAD.add(CODICE152 );	
		double CODICE156 = sommaSetMerc(tipoAttivitaHT, 156, 156);
		variabiliAD.add(CODICE156 );	
		double CODICE166 = sommaSetMerc(tipoAttivitaHT, 166, 166);
		variabiliAD.add(CODICE166 );	
		double CODICE172 = sommaSetMerc(tipoAttivitaHT, 172, 172);
		variabiliAD.add(CODICE172 );	
		double CODICE173 = sommaSetMerc(tipoAttivitaHT, 173, 173);
		variabiliAD.add(CODICE173 );	
		double CODICE2 = sommaSetMerc(tipoAttivitaHT, 2, 2);
		variabiliAD.add(CODICE2 );	
		double CODICE212 = sommaSetMerc(tipoAttivitaHT, 212, 212);
		variabiliAD.add(CODICE212 );	
		double CODICE222 = sommaSetMerc(tipoAttivitaHT, 222, 222);
		variabiliAD.add(CODICE222 );	
		double CODICE224 = sommaSetMerc(tipoAttivitaHT, 224, 224);
		variabiliAD.add(CODICE224 );	
		double CODICE232 = sommaSetMerc(tipoAttivitaHT, 232, 232);
		variabiliAD.add(CODICE232 );	
		double CODICE243 = sommaSetMerc(tipoAttivitaHT, 243, 243);
		variabiliAD.add(CODICE243 );	
		double CODICE244 = sommaSetMerc(tipoAttivitaHT, 244, 244);
		variabiliAD.add(CODICE244 );	
		double CODICE28 = sommaSetMerc(tipoAttivitaHT, 28, 28);
		variabiliAD.add(CODICE28 );	
		double CODICE292 = sommaSetMerc(tipoAttivitaHT, 292, 292);
		variabiliAD.add(CODICE292 );	
		double CODICE66 = sommaSetMerc(tipoAttivitaHT, 66, 66);
		variabiliAD.add(CODICE66 );	

		double Z00101 = getDoubleValue("Z00101");
		// Z00101 is scaled by D00201 as a percentage, for example 4 × 25 / 100 = 1.0.
		double W_QZ_ADD_AGENTE_NODIP_N = Z00101 * D00201 / 100.0D;
		variabiliAD.add(W_QZ_ADD_AGENTE_NODIP_N);

		double Z00201 = getDoubleValue("Z00201");
		// Z00201 is first divided by 312 and then scaled like the line above, for example 624 /
		// 312 × 50 / 100 = 1.0. With D00201 = 0, both W_QZ terms are 0.
		double W_QZ_ADD_VEN_DIP_N = (Z00201 / 312.0D) * D00201 / 100.0D;
		variabiliAD.add(W_QZ_ADD_VEN_DIP_N);

		double D00401 = getDoubleValue("D00401");
		// D00401 is weighted by the share left after CODICE1 and CODICE166. With D00401 = 40,
		// CODICE1 = 20 and CODICE166 = 30, the result is 40 × 50 / 100 = 20. If the subtracted
		// codes sum above 100, the result has the opposite sign to D00401.
		double W_TIPVEN_BANCO_P = D00401 * (100.0D - CODICE1 - CODICE166) / 100.0D;
		variabiliAD.add(W_TIPVEN_BANCO_P);

		double D00501 = getDoubleValue("D00501");
		// The same pattern with six codes subtracted: D00501 = 10 with codes summing to 60 gives
		// 10 × 40 / 100 = 4.
		double W_TIPVEN_CARRY_P = D00501 * (100.0D - CODICE1 - CODICE2 - CODICE66
				- CODICE152 - CODICE156 - CODICE166) / 100.0D;
		variabiliAD.add(W_TIPVEN_CARRY_P);

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector();

		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();

		double VBS_EURO = getVbs().getVBS_EURO();

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		// The same KNNUCV rule as in CalcoloVM87U applies, and the adjusted value lands at
		// position 3. getTOT_COSTI below takes this adjusted value.
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		variabiliReg.add(CVPROD_POS_EURO);

		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		// Reads diffsmcomp3.txt where CalcoloVM87U reads diffsmcomp2.txt. The sum passes through
		// roundSas8 with 4 before it multiplies SOCI_COL_N.
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);

		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);

		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);

		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		// MAX with 1.0 keeps the argument of LOG10 from falling below 1.0, so a VBS_EURO of zero
		// or less is handled as LOG10(1.0) × POND.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1.0)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		return variabiliReg;
	}

	/**
	 * Positions 4 and 5, counting from 1, are SOCI_COL_N and SOCI_COL_RETR. Both shift if an entry
	 * is added above them in getRegressione.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{4, 5};
	}

	/**
	 * Names sm21ter.txt, the B00101 key and three fields: B00301, B00401 and B00501. It returns
	 * the plain ImpostazioneRangeVentiliConTerritorialitaEComuni type, not the ConSomma variant
	 * that CalcoloVM87U uses.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[]{"B00301", "B00401", "B00501"}, false, true);
	}

	/**
	 * Ten codes, D008 to D017; the first three overlap the end of the CalcoloVM87U list.
	 */
	public String[] getSETTMERC() {
		return new String[] { "D008", "D009", "D010", "D011", "D012", "D013", "D014", "D015", "D016", "D017" };
	}
}
