package zallavo.IDTE.studi2017.motore.calcolo.adreg;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.YG44UClusterAggregazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercentualeRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPostiLettoFissiPonderati;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPresenze;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the ordered list of regression variables for this study from the declared values of the
 * position passed to the constructor.
 */
public class CalcoloYG44U extends CalcoloV2016 implements IPercentualeRicavi, IPresenze, IPostiLettoFissiPonderati {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG44U 2016 - Versione 1_3.xls";

	private String FILE_G44U_LISTA_COMUNI_REG = "YG44U_LISTA_COMUNI_REG_V1_F3.txt";

	private static final String[] NEW_STRING_ARRAY_B01101_B01201 = { "B01101", "B01201" };
	private static final String[] NEW_STRING_ARRAY_B00401 = { "B00401" };
	private static final String[] NEW_STRING_ARRAY_B01601 = { "B01601" };
	private static final String[] NEW_STRING_ARRAY_B00401_B00501 = { "B00401", "B00501" };

	private static final String[] NEW_STRING_ARRAY_B01301_B01401 = { "B01301", "B01401" };

	private static final String[] NEW_STRING_ARRAY_3 = { "3" };
	private static final String[] NEW_STRING_ARRAY_5 = { "5" };
	private static final String[] NEW_STRING_ARRAY_1_2 = { "1", "2" };
	private static final String[] NEW_STRING_ARRAY_3_8 = { "3", "8" };
	private static final String[] NEW_STRING_ARRAY_1_2_6 = { "1", "2", "6" };
	private static final String[] NEW_STRING_ARRAY_4_5_6 = { "4", "5", "6" };

	private static final String[][] NEW_STRING_ARRAY2_4 = { { "4" } };
	private static final String[][] NEW_STRING_ARRAY2_5__3 = { { "5" }, { "3" } };
	private static final String[][] NEW_STRING_ARRAY2_5__1_2 = { { "5" }, { "1", "2" } };
	private static final String[][] NEW_STRING_ARRAY2_5__4_5_6 = { { "5" }, { "4", "5", "6" } };

	private static final String[] NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129 = { "50121", "50122", "50123", "50124", "50125", "50129" };
	private static final String[] NEW_STRING_ARRAY_16123_16124_16126_16128 = { "16123", "16124", "16126", "16128" };
	private static final String[] NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154 = { "20121", "20122", "20123", "20124", "20129",
			"20135", "20139", "20143", "20144", "20145", "20149", "20154" };

	private static final String[] NEW_STRING_ARRAY_00185 = { "00185" };
	private static final String[] NEW_STRING_ARRAY_00153_00184_00186_00187 = { "00153", "00184", "00186", "00187" };

	private static final String[] NEW_STRING_ARRAY_00153_00184_00185_00186_00187 = { "00153", "00184", "00185", "00186", "00187" };

	private static final String[] NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141 = { "30121", "30122", "30123", "30124", "30125", "30126", "30131",
			"30132", "30133", "30135", "30141" };

	private static final String[] NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30131_30132_30133_30135_30141 = { "30121", "30122", "30123", "30124", "30125", "30131", "30132",
			"30133", "30135", "30141" };
	private static final String[] NEW_STRING_ARRAY_47921 = { "47921" };

	private static final String[] NEW_STRING_ARRAY_00165 = { "00165" };

	private static final String[] NEW_STRING_ARRAY_00153_00165_00184_00185_00186_00187_00192_00193 = { "00153", "00165", "00184", "00185", "00186", "00187", "00192", "00193" };

	private static final String[] NEW_STRING_ARRAY_00192_00193 = { "00192", "00193" };

	private static final String[] NEW_STRING_ARRAY_30126 = { "30126" };

	private static final String[] NEW_STRING_ARRAY_20121_20122_20123 = { "20121", "20122", "20123" };

	private static final String[] NEW_STRING_ARRAY_20124_20129_20135_20139_20143_20144_20145_20149_20154 = { "20124", "20129", "20135", "20139", "20143", "20144", "20145", "20149",
			"20154" };

	private final YG44UClusterAggregazione mYG44UClusterAggregazione;

	public CalcoloYG44U(final Hashtable posizione) throws Exception {
		super(posizione);
		// The cluster aggregator receives this instance and the municipality list file name, so it
		// is built after super has set up the position data.
		mYG44UClusterAggregazione = new YG44UClusterAggregazione(this, FILE_G44U_LISTA_COMUNI_REG, 3, 1, 2);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00901 = getDoubleValue("D00901");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D02301 = getDoubleValue("D02301");

		// ===
		// variabile PRESE_AFFIBEB_P: B01601 con B00401 = 3,8
		double PRESE_AFFIBEB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_3_8, null, null, true);
		// ==
		// variabile SEROFF_CURA_TERM_P da D00901
		double SEROFF_CURA_TERM_P = D00901;
		// The order of add calls defines the positional layout of the returned vector; inserting,
		// removing or reordering any add shifts every later variable, so consumers reading by
		// index must change in step.
		variabiliAD.add(SEROFF_CURA_TERM_P);
		// variabile SEROFF_PISCINA_TERM_SN da D02301
		double SEROFF_PISCINA_TERM_SN = D02301;
		variabiliAD.add(SEROFF_PISCINA_TERM_SN);
		// ====
		// variabile MONO_BILO_CAVA: solo se D00201 = 0
		// somma (B01101+B01201) con B00401 = 4
		double MONO_BILO_CAVA = 0;
		// Exact comparison with 0 on a double; any nonzero D00201, however small, forces
		// MONO_BILO_CAVA to 0 while still adding the slot so the vector keeps its length.
		if (D00201 == 0) {
			MONO_BILO_CAVA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401, NEW_STRING_ARRAY2_4, NEW_STRING_ARRAY_B01601);
		}
		variabiliAD.add(MONO_BILO_CAVA);
		// ===
		// variabile MONO_BI_3ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 3
		double MONO_BI_3ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__3, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(MONO_BI_3ST_RTA);
		// ===
		// variabile MONO_BI_M2ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 1,2
		double MONO_BI_M2ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__1_2, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(MONO_BI_M2ST_RTA);
		// ===
		// variabile MONO_BI_P4ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 4,5,6
		double MONO_BI_P4ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__4_5_6, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(MONO_BI_P4ST_RTA);
		// ===
		// PENSIONE_QUADR (D00301+D00401)^2/100
		double PENSIONE_QUADR = ((D00301) + (D00401)) * ((D00301) + (D00401)) / 100;
		variabiliAD.add(PENSIONE_QUADR);
		// ===
		// PERN_PRIM (D00101+D00201)
		double PERN_PRIM = (D00101 + D00201);
		variabiliAD.add(PERN_PRIM);
		// ===
		// PERN_PRIM_AFFBEB (D00101+D00201)|(PRESE_AFFIBEB_P>50))
		double PERN_PRIM_AFFBEB = 0;
		// Strictly greater than 50: a value of exactly 50 leaves PERN_PRIM_AFFBEB at 0, otherwise
		// it repeats PERN_PRIM.
		if (PRESE_AFFIBEB_P > 50)
			PERN_PRIM_AFFBEB = (D00101 + D00201);
		variabiliAD.add(PERN_PRIM_AFFBEB);
		// ===
		// POSTI_2ST_ALB_P B00701 con B00401 = 1,2,6 e B00501 = 1,2
		double POSTI_2ST_ALB_P = calcolaPOSTI_PRESE("B00701", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_1_2, true);
		variabiliAD.add(POSTI_2ST_ALB_P);
		// ===
		// PRESE_2ST_RTA_P B01601 con B00401 = 5 e B00501 = 1,2
		double PRESE_2ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_1_2, true);
		variabiliAD.add(PRESE_2ST_RTA_P);
		// ===
		// PRESE_3ST_ALB_P B01601 con B00401 = 1,2,6 e B00501 = 3
		double PRESE_3ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_3, true);
		variabiliAD.add(PRESE_3ST_ALB_P);
		// ===
		// PRESE_3ST_RTA_P B01601 con B00401 = 5 e B00501 = 3
		double PRESE_3ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_3, true);
		variabiliAD.add(PRESE_3ST_RTA_P);
		// ===
		// PRESE_AFFIBEB_P
		variabiliAD.add(PRESE_AFFIBEB_P);
		// ===
		// PRESE_ALMOVA_P B01601 con B00401 = 1,2,6 (non approssimato)
		double PRESE_ALMOVA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, null, null, false);
		// PRESE_ALMOVA_PENSIONE_P da PRESE_ALMOVA_P
		double PRESE_ALMOVA_PENSIONE_P = calcolaPRESE_ALMOVA_PENSIONE_P(PRESE_ALMOVA_P, true);
		variabiliAD.add(PRESE_ALMOVA_PENSIONE_P);
		// ===
		// PRESE_M2ST_ALB_QUADR (B01601 con B00401 = 1,2,6 e B00501 = 1,2)^2/100
		double PRESE_M2ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_1_2, true);
		// Square of the percentage over 100, e.g. 30 gives 900/100 = 9.0.
		double PRESE_M2ST_ALB_QUADR = PRESE_M2ST_ALB_P * PRESE_M2ST_ALB_P / 100;
		variabiliAD.add(PRESE_M2ST_ALB_QUADR);
		// ===
		// PRESE_P4ST_ALB_P B01601 con B00401 = 1,2,6 e B00501 = 4,5,6
		double PRESE_P4ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_4_5_6, true);
		variabiliAD.add(PRESE_P4ST_ALB_P);
		// ===
		// PRESE_P4ST_RTA_P B01601 con B00401 = 5 e B00501 = 4,5,6
		double PRESE_P4ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_4_5_6, true);
		variabiliAD.add(PRESE_P4ST_RTA_P);
		// ===
		// SEROFF_RISTOR_NOALL_QUADR D00501^2 / 100
		double SEROFF_RISTOR_NOALL_QUADR = (D00501 * D00501) / 100;
		variabiliAD.add(SEROFF_RISTOR_NOALL_QUADR);
		// === TRI_QUA_3ST_RTA
		// somma (B01301+B01401) con B00401 = 5 e B00501 = 3
		double TRI_QUA_3ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__3, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(TRI_QUA_3ST_RTA);

		// === TRI_QUA_CAVA: solo se D00201 = 0
		double TRI_QUA_CAVA = 0;
		// Same gate as MONO_BILO_CAVA: with D00201 nonzero the variable is 0 but its position is
		// still filled.
		if (D00201 == 0)
			TRI_QUA_CAVA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B00401, NEW_STRING_ARRAY2_4, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(TRI_QUA_CAVA);
		// === TRI_QUA_M2ST_RTA
		double TRI_QUA_M2ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__1_2, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(TRI_QUA_M2ST_RTA);

		// variabile TRI_QUA_P4ST_RTA
		double TRI_QUA_P4ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__4_5_6, NEW_STRING_ARRAY_B01601);
		variabiliAD.add(TRI_QUA_P4ST_RTA);

		// variabile SERVIZI
		double SERVIZI = D01401 + D01501 + D01601 + D01701;
		variabiliAD.add(SERVIZI);

		return variabiliAD;
	}

}
