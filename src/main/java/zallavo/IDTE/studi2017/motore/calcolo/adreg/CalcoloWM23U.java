/*
 * Builds two ordered lists of Double values for a CalcoloV2016 calculation. getAD reads fields
 * from the inherited position data, summing two groups of them. getRegressione derives cost,
 * CVPROD, partner and VBS terms through inherited helpers such as getCosti, getCvProd, getVbs,
 * potenza and MIN. Each list is positional, so the order of the add calls is what callers rely on.
 * getElencoProgressiviVariabiliRegressioneDaScorporare names one position in the regression list,
 * and getImpostazioniRangeVentile080 supplies the sm21ter.txt territorial settings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM23U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM23U 2015 - Versione 1_2.xls";

	/**
	 * The Hashtable goes to CalcoloV2016; getRegressione later reads its KNNUCV entry directly
	 * through the inherited posizione field.
	 */
	public CalcoloWM23U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public Vector getAD() throws Exception	{
		Vector<Double> variabiliAD = new Vector<Double>();

		// QZ_ERB_INT_P
		double Z01601 = getDoubleValue("Z01601");
		// The components of the two summed groups are read first because neither group is added to
		// the list on its own, only its total.
		double Z01701 = getDoubleValue("Z01701");
		double Z01901 = getDoubleValue("Z01901");

		// QZ_PROT_ORT_P
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double Z02601 = getDoubleValue("Z02601");
		double Z02701 = getDoubleValue("Z02701");
		double Z02801 = getDoubleValue("Z02801");

		// |QZ_MEDICINA_VETRINARIO_P
		double QZ_MEDICINA_VETRINARIO_P = getDoubleValue("Z01501");
		// Entries are added in a fixed order that callers index by position, so inserting,
		// removing or reordering an add shifts every later variable.
		variabiliAD.add(Double.valueOf(QZ_MEDICINA_VETRINARIO_P));

		// |QZ_MAT_DENTALE_P
		double QZ_MAT_DENTALE_P = getDoubleValue("Z02901");
		variabiliAD.add(Double.valueOf(QZ_MAT_DENTALE_P));

		// |QZ_STRUMENTO_MEDICO_PC_P
		double QZ_STRUMENTO_MEDICO_PC_P = getDoubleValue("Z02301");
		variabiliAD.add(Double.valueOf(QZ_STRUMENTO_MEDICO_PC_P));

		// |QZ_MEDICO_CHIRURGICO_P
		double QZ_MEDICO_CHIRURGICO_P = getDoubleValue("Z02001");
		variabiliAD.add(Double.valueOf(QZ_MEDICO_CHIRURGICO_P));

		// |QZ_ERB_INT_P
		double QZ_ERB_INT_P = Z01601 + Z01701 + Z01901;
		variabiliAD.add(Double.valueOf(QZ_ERB_INT_P));

		// |QZ_PROT_ORT_P
		double QZ_PROT_ORT_P = Z02401 + Z02501 + Z02601 + Z02701 + Z02801;
		variabiliAD.add(Double.valueOf(QZ_PROT_ORT_P));

		// |QZ_TIPVEN_TERR_TEL_P
		double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00501");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_TERR_TEL_P));

		// |QZ_STRUMENTO_MEDICO_P
		double QZ_STRUMENTO_MEDICO_P = getDoubleValue("Z02201");
		variabiliAD.add(Double.valueOf(QZ_STRUMENTO_MEDICO_P));

		// |QZ_TIPVEN_TERR_INDIR_P
		double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_TERR_INDIR_P));

		// |QZ_MED_UOMO_AC_P
		double QZ_MED_UOMO_AC_P = getDoubleValue("Z01301");
		variabiliAD.add(Double.valueOf(QZ_MED_UOMO_AC_P));

		// |QZ_OTC_P
		double QZ_OTC_P = getDoubleValue("Z01201");
		variabiliAD.add(Double.valueOf(QZ_OTC_P));

		// |QZ_PROFUMERIA_P
		double QZ_PROFUMERIA_P = getDoubleValue("Z01801");
		variabiliAD.add(Double.valueOf(QZ_PROFUMERIA_P));

		// |TIPSPE_DENTALE_P
		double TIPSPE_DENTALE_P = getDoubleValue("D03001");
		variabiliAD.add(Double.valueOf(TIPSPE_DENTALE_P));

		// |TIPSPE_GROS_VETERINARIA_P
		double TIPSPE_GROS_VETERINARIA_P = getDoubleValue("D03101");
		variabiliAD.add(Double.valueOf(TIPSPE_GROS_VETERINARIA_P));

		// |TIPSPE_ORTOPEDIA_P
		double TIPSPE_ORTOPEDIA_P = getDoubleValue("D02901");
		variabiliAD.add(Double.valueOf(TIPSPE_ORTOPEDIA_P));

		// |QZ_ADD_AGENTE_NODIP_N
		double QZ_ADD_AGENTE_NODIP_N = getDoubleValue("Z00801");
		variabiliAD.add(Double.valueOf(QZ_ADD_AGENTE_NODIP_N));

		// |QZ_ADD_AGENTE_NODIP_EURO
		double QZ_ADD_AGENTE_NODIP_EURO = getDoubleValue("Z00802");
		variabiliAD.add(Double.valueOf(QZ_ADD_AGENTE_NODIP_EURO));

		// |QZ_TIPVEN_TERR_DIR_P
		double QZ_TIPVEN_TERR_DIR_P = getDoubleValue("Z00301");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_TERR_DIR_P));

		// |TIPSPE_GROS_UMANA_P
		double TIPSPE_GROS_UMANA_P = getDoubleValue("D02801");
		variabiliAD.add(Double.valueOf(TIPSPE_GROS_UMANA_P));

		return variabiliAD;

	}

	public Vector getRegressione() throws Exception {
	  	Vector<Double> variabiliReg = new Vector<Double>();

		// Both are fetched once and reused by every term below.
		ICosti formuleCosti = getCosti();
		double POND =  getPonderazioneMesi();

		// |AL_COSTI_SPS_EURO
	 	double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();

	 	// |CVPROD_POS_EURO
	 	double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

 		// When KNNUCV is the string -1, ignoring case, KNMACV is added on top of the computed
 		// CVPROD value. When the key is absent or holds any other string, the computed value is
 		// discarded and replaced by getDoubleValue of KNNUCV. This must run before TOT_COSTI and
 		// every CVPROD-based term is derived.
 		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
 	 		CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
 		} else {
 			CVPROD_POS_EURO =  getDoubleValue("KNNUCV");
 		}

 		//	TOT_COSTI
	 	double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

	 	// |AL_COSTI_097
	 	double AL_COSTI_097 = potenza(AL_COSTI_SPS_EURO, 0.97);
	 	variabiliReg.add(Double.valueOf(AL_COSTI_097));

	 	// |AL_COSTI_SPS_EURO
	 	variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));

	 	// |CE_SERVIZI_EURO
	 	double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
	 	variabiliReg.add(Double.valueOf(CE_SERVIZI_EURO));

	 	// |CE_SPS_DIP_EURO
	 	double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
	 	variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));

	 	// |COSTIMIN_900000
	 	double COSTIMIN_900000 = MIN(TOT_COSTI, 900000);
	 	variabiliReg.add(Double.valueOf(COSTIMIN_900000));

	 	// |CVPROD_093
	 	double CVPROD_093 = potenza(CVPROD_POS_EURO, 0.93);
	 	variabiliReg.add(Double.valueOf(CVPROD_093));

	 	// |CVPROD_POS_EURO
	 	variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

	 	// 	DF2RET
	 	double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] {"B00101"}, false);
	 	// The rounded value, with 4 passed as the digits argument, is what feeds SOCI_COL_RETR
	 	// below, not the raw sum.
	 	DF2RET = CalcoliUtili.roundSas8(DF2RET,4);

	 	// SOCI_COL_N
	 	double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);

	 	// |SOCI_COL_RETR
	 	double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
	 	variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

	 	// ALTS_CAN_OMAG_LIB_EURO
	 	double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();

	 	// |TOTCOSTI_NOSER_EURO
	 	double TOTCOSTI_NOSER_EURO = CVPROD_POS_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

	 	// |TOTCOSTI_NOSER_096
	 	double TOTCOSTI_NOSER_096 = potenza(TOTCOSTI_NOSER_EURO, 0.96);
	 	variabiliReg.add(Double.valueOf(TOTCOSTI_NOSER_096));

	 	// |TOT_COSTI
	 	variabiliReg.add(Double.valueOf(TOT_COSTI));

	 	// |TOT_COSTI_093
	 	double TOT_COSTI_093 = potenza(TOT_COSTI, 0.93);
	 	variabiliReg.add(Double.valueOf(TOT_COSTI_093));

	 	// |TOT_COSTI_096
	 	double TOT_COSTI_096 = potenza(TOT_COSTI, 0.96);
	 	variabiliReg.add(Double.valueOf(TOT_COSTI_096));

	 	// |TOT_COSTI_099
	 	double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
	 	variabiliReg.add(Double.valueOf(TOT_COSTI_099));

	 	// TOT_COSTI_NOSPSDIP
 		double TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;

 		// |TOT_NODIP_093
	 	double TOT_NODIP_093 = potenza(TOT_COSTI_NOSPSDIP, 0.93);
	 	variabiliReg.add(Double.valueOf(TOT_NODIP_093));

	 	// VBS_EURO
	 	double VBS_EURO = getVbs().getVBS_EURO();

	 	// |VBS_02_EURO
	 	double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
	 	variabiliReg.add(Double.valueOf(VBS_02_EURO));

	 	// |VBS_03_EURO
	 	double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
	 	variabiliReg.add(Double.valueOf(VBS_03_EURO));

	 	// |VBS_04_EURO
	 	double VBS_04_EURO = potenza(VBS_EURO, 0.4)  * POND;
	 	variabiliReg.add(Double.valueOf(VBS_04_EURO));

	 	// |VBS_05_EURO
	 	double VBS_05_EURO = potenza(VBS_EURO, 0.5)  * POND;
	 	variabiliReg.add(Double.valueOf(VBS_05_EURO));

	 	// |VBS_08_POND_EURO_300000
	 	double VBS_08_POND_EURO_300000 = potenza(MIN(VBS_EURO, 300000), 0.8) * POND;
	 	variabiliReg.add(Double.valueOf(VBS_08_POND_EURO_300000));

	 	// |VBS_09_EURO
	 	double VBS_09_EURO = potenza(VBS_EURO, 0.9)  * POND;
	 	variabiliReg.add(Double.valueOf(VBS_09_EURO));

		return variabiliReg;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The number is a position in the getRegressione list, so reordering its adds changes the
		// variable chosen. Counted from one, 8 is SOCI_COL_RETR.
		int[] vettore = {8};
		return vettore;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		// Builds a new settings object on every call, keyed on B00101 with five further field
		// codes.
		return(new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt","B00101", new String[]{"B00301","B00401","B00501","B00601","B00701"},false,true));
	}

}
