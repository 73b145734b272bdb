/*
 * Turns one declaration, held in the inherited posizione table and its repeated local-unit panels,
 * into the numeric vectors a YG44U model reads. getAD derives D-field values, B-field shares and
 * per-unit averages, filtering units by B00401 and B00501 codes. getRegressione combines cost
 * aggregates, net presences, an occupancy rate capped at 1 and fifteen cluster correction factors
 * into one long vector of territorial presence terms. Filters are built from equality, existence,
 * negation, AND and OR condition objects and passed to inherited summing and counting methods. The
 * per-instance state is the cluster-aggregation helper built in the constructor, which feeds both
 * list lookups and territorial conditions.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.YG44UClusterAggregazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercentualeRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPostiLettoFissiPonderati;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPresenze;

import java.util.Hashtable;
import java.util.Vector;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.FattoreCorrezioneCluster;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.OperazioneSommaB01601Netto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import java.util.List;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u.CondizioneQMAggregazioneTerritoriale;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.alberghi.CostiAlberghi;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaAND;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaOR;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMEsistenza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMNegazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMUguaglianza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;

/**
 * Extends the shared calculation base and also answers three interface queries: a revenue share
 * from D00101 to D00401, total presences, and B00701 weighted by B02301. Those three methods sit
 * near the end, after the two vector builders and before the private helpers they do not use.
 */
public class CalcoloYG44U extends CalcoloV2016 implements IPercentualeRicavi, IPresenze, IPostiLettoFissiPonderati {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG44U 2016 - Versione 1_3.xls";

	/**
	 * Name of the list file given to YG44UClusterAggregazione. It is an instance field, neither
	 * static nor final, and is read only once, in the constructor, so changing it afterwards does
	 * not affect the helper already built.
	 */
	private String FILE_G44U_LISTA_COMUNI_REG = "YG44U_LISTA_COMUNI_REG_V1_F3.txt";

	/**
	 * Field-name arrays for creaCondizioniQM and the summing helpers. Depending on the argument
	 * slot, an array is summed, tested as an OR of existence checks, compared against value rows,
	 * or required to exist (B01601). The arrays are shared statics and none of the helpers shown
	 * writes into them, so one array can serve several calls in the same run.
	 */
	private static final String[] NEW_STRING_ARRAY_B01101_B01201 = { "B01101", "B01201" };
	private static final String[] NEW_STRING_ARRAY_B00401 = { "B00401" };
	private static final String[] NEW_STRING_ARRAY_B01601 = { "B01601" };
	private static final String[] NEW_STRING_ARRAY_B00401_B00501 = { "B00401", "B00501" };

	private static final String[] NEW_STRING_ARRAY_B01301_B01401 = { "B01301", "B01401" };

	/**
	 * Value lists compared against B00401 or B00501 by CondizioneQMUguaglianza. Each list becomes
	 * an OR of equality tests, so { "1", "2", "6" } passes a unit whose field equals any of the
	 * three, and a one-value list is a plain equality.
	 */
	private static final String[] NEW_STRING_ARRAY_3 = { "3" };
	private static final String[] NEW_STRING_ARRAY_5 = { "5" };
	private static final String[] NEW_STRING_ARRAY_1_2 = { "1", "2" };
	private static final String[] NEW_STRING_ARRAY_3_8 = { "3", "8" };
	private static final String[] NEW_STRING_ARRAY_1_2_6 = { "1", "2", "6" };
	private static final String[] NEW_STRING_ARRAY_4_5_6 = { "4", "5", "6" };

	/**
	 * Two-dimensional value rows, parallel to a field array: row i applies to field i. Paired with
	 * { B00401, B00501 }, NEW_STRING_ARRAY2_5__3 requires B00401 = 5 and B00501 = 3.
	 * creaCondizioniQM reads rows by index, so there must be at least as many rows as fields.
	 */
	private static final String[][] NEW_STRING_ARRAY2_4 = { { "4" } };
	private static final String[][] NEW_STRING_ARRAY2_5__3 = { { "5" }, { "3" } };
	private static final String[][] NEW_STRING_ARRAY2_5__1_2 = { { "5" }, { "1", "2" } };
	private static final String[][] NEW_STRING_ARRAY2_5__4_5_6 = { { "5" }, { "4", "5", "6" } };

	/**
	 * CAP value lists compared against B00301 by calcolaRC_Comune_CapUguale and
	 * calcolaRC_Comune_CapDiverso. When the same list goes to both for one B00101 code, that
	 * code's units split into two disjoint groups, inside the list and outside it.
	 */
	private static final String[] NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129 = { "50121", "50122", "50123", "50124", "50125", "50129" };
	private static final String[] NEW_STRING_ARRAY_16123_16124_16126_16128 = { "16123", "16124", "16126", "16128" };
	private static final String[] NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154 = { "20121", "20122", "20123", "20124", "20129",
			"20135", "20139", "20143", "20144", "20145", "20149", "20154" };

	/**
	 * 00185 and the four-value list are kept apart so each can have its own term. The five-value
	 * list after them is their union and is used by the matching _ALTRI remainder, so together the
	 * three pieces cover every B00301 value exactly once.
	 */
	private static final String[] NEW_STRING_ARRAY_00185 = { "00185" };
	private static final String[] NEW_STRING_ARRAY_00153_00184_00186_00187 = { "00153", "00184", "00186", "00187" };

	private static final String[] NEW_STRING_ARRAY_00153_00184_00185_00186_00187 = { "00153", "00184", "00185", "00186", "00187" };

	/**
	 * The two lists differ only by 30126. The eleven-value list is used for remainders, and also
	 * for centre terms where 30126 has no separate entry. The ten-value list is the centre list
	 * for the cluster that gives 30126 a term of its own.
	 */
	private static final String[] NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141 = { "30121", "30122", "30123", "30124", "30125", "30126", "30131",
			"30132", "30133", "30135", "30141" };

	private static final String[] NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30131_30132_30133_30135_30141 = { "30121", "30122", "30123", "30124", "30125", "30131", "30132",
			"30133", "30135", "30141" };
	private static final String[] NEW_STRING_ARRAY_47921 = { "47921" };

	private static final String[] NEW_STRING_ARRAY_00165 = { "00165" };

	/**
	 * Union of the centre list, 00185, 00165 and 00192/00193. It is used only for the remainder
	 * term of the cluster that gives each of those pieces its own term, so no B00301 value is
	 * counted twice there.
	 */
	private static final String[] NEW_STRING_ARRAY_00153_00165_00184_00185_00186_00187_00192_00193 = { "00153", "00165", "00184", "00185", "00186", "00187", "00192", "00193" };

	private static final String[] NEW_STRING_ARRAY_00192_00193 = { "00192", "00193" };

	private static final String[] NEW_STRING_ARRAY_30126 = { "30126" };

	/**
	 * The twelve-value list split into three and nine values, so a unit under F205 falls into
	 * exactly one of the centre, second and remainder terms of the cluster that uses all three
	 * lists.
	 */
	private static final String[] NEW_STRING_ARRAY_20121_20122_20123 = { "20121", "20122", "20123" };

	private static final String[] NEW_STRING_ARRAY_20124_20129_20135_20139_20143_20144_20145_20149_20154 = { "20124", "20129", "20135", "20139", "20143", "20144", "20145", "20149",
			"20154" };

	/**
	 * Built once per instance and then shared. getRegressione reads territory lists from it, and
	 * it is passed to every CondizioneQMAggregazioneTerritoriale that calcolaRC_Aggregazione
	 * creates.
	 */
	private final YG44UClusterAggregazione mYG44UClusterAggregazione;

	/**
	 * Builds the aggregation helper right after the base class has taken posizione. It passes this
	 * so the helper can query the same declaration; the list file name and the three integer
	 * arguments are forwarded unchanged. Any exception the helper throws propagates out of the
	 * constructor.
	 */
	public CalcoloYG44U(final Hashtable posizione) throws Exception {
		super(posizione);
		mYG44UClusterAggregazione = new YG44UClusterAggregazione(this, FILE_G44U_LISTA_COMUNI_REG, 3, 1, 2);
	}

	/**
	 * Builds a 24-entry vector and adds every entry on every call. When a guard fails, 0 is added
	 * instead, so positions never shift. Entries are of three kinds: D values copied or combined,
	 * shares of a B field over all local units scaled by arrotondaComeDaSpecificaG44, and per-unit
	 * averages from calcolaMOMO_TRI_QUA. Reordering the add calls changes which value sits at each
	 * index.
	 */
	@Override
	public Vector getAD() throws Exception {
		// Each D value is read once up front. D00201 serves both as part of PERN_PRIM and as the
		// gate for the two _CAVA averages, so one read feeds all three uses.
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
		// First entry. PRESE_AFFIBEB_P, computed just above, is held back and added later, because
		// PERN_PRIM_AFFBEB needs its value before its own slot in the vector comes up.
		variabiliAD.add(SEROFF_CURA_TERM_P);
		// variabile SEROFF_PISCINA_TERM_SN da D02301
		double SEROFF_PISCINA_TERM_SN = D02301;
		// D00901 and D02301 go in exactly as read, with no scaling and no rounding, unlike the
		// B-field shares that pass through arrotondaComeDaSpecificaG44.
		variabiliAD.add(SEROFF_PISCINA_TERM_SN);
		// ====
		// variabile MONO_BILO_CAVA: solo se D00201 = 0
		// somma (B01101+B01201) con B00401 = 4
		double MONO_BILO_CAVA = 0;
		// Exact comparison with 0: any non-zero D00201, even a fraction, leaves MONO_BILO_CAVA at
		// 0 and skips calcolaMOMO_TRI_QUA entirely.
		if (D00201 == 0) {
			// Averages B01101 + B01201 over units that have B01101 or B01201, have B00401 = 4 and
			// have B01601. Two such units with sums 3 and 5 give 8 / 2 = 4.
			MONO_BILO_CAVA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401, NEW_STRING_ARRAY2_4, NEW_STRING_ARRAY_B01601);
		}
		variabiliAD.add(MONO_BILO_CAVA);
		// ===
		// variabile MONO_BI_3ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 3
		double MONO_BI_3ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__3, NEW_STRING_ARRAY_B01601);
		// Same average as MONO_BILO_CAVA, but NEW_STRING_ARRAY2_5__3 pairs B00401 with { 5 } and
		// B00501 with { 3 }, so both equalities must hold. No D00201 gate applies to the RTA
		// averages.
		variabiliAD.add(MONO_BI_3ST_RTA);
		// ===
		// variabile MONO_BI_M2ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 1,2
		double MONO_BI_M2ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__1_2, NEW_STRING_ARRAY_B01601);
		// Differs from the previous entry only in the B00501 row, { 1, 2 }, which becomes an OR
		// (B00501 = 1 or 2) and is still ANDed with B00401 = 5.
		variabiliAD.add(MONO_BI_M2ST_RTA);
		// ===
		// variabile MONO_BI_P4ST_RTA
		// somma (B01101+B01201) con B00401 = 5 e B00501 = 4,5,6
		double MONO_BI_P4ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B01101_B01201, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__4_5_6, NEW_STRING_ARRAY_B01601);
		// B00501 row { 4, 5, 6 }. Together with the two entries before it, the three RTA averages
		// cover B00501 values 1 to 6 under B00401 = 5, and each unit falls into at most one of
		// them.
		variabiliAD.add(MONO_BI_P4ST_RTA);
		// ===
		// PENSIONE_QUADR (D00301+D00401)^2/100
		double PENSIONE_QUADR = ((D00301) + (D00401)) * ((D00301) + (D00401)) / 100;
		// Squares the sum of D00301 and D00401 and divides by 100. For example, 30 and 20 give 50
		// × 50 / 100 = 25.
		variabiliAD.add(PENSIONE_QUADR);
		// ===
		// PERN_PRIM (D00101+D00201)
		double PERN_PRIM = (D00101 + D00201);
		// Plain sum. The same D00101 + D00201 is reused, under a gate, for PERN_PRIM_AFFBEB.
		variabiliAD.add(PERN_PRIM);
		// ===
		// PERN_PRIM_AFFBEB (D00101+D00201)|(PRESE_AFFIBEB_P>50))
		double PERN_PRIM_AFFBEB = 0;
		// PRESE_AFFIBEB_P is on the ×100 scale produced by arrotondaComeDaSpecificaG44, so 50 is
		// compared on that scale. The comparison is strict, so at exactly 50 the entry stays 0.
		if (PRESE_AFFIBEB_P > 50)
			PERN_PRIM_AFFBEB = (D00101 + D00201);
		variabiliAD.add(PERN_PRIM_AFFBEB);
		// ===
		// POSTI_2ST_ALB_P B00701 con B00401 = 1,2,6 e B00501 = 1,2
		double POSTI_2ST_ALB_P = calcolaPOSTI_PRESE("B00701", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_1_2, true);
		// A share of B00701, not B01601: the B00701 total over units with B00401 in { 1, 2, 6 }
		// and B00501 in { 1, 2 }, divided by the B00701 total over all units. 30 out of 120 gives
		// 0.25, which is then multiplied by 100 in arrotondaComeDaSpecificaG44.
		variabiliAD.add(POSTI_2ST_ALB_P);
		// ===
		// PRESE_2ST_RTA_P B01601 con B00401 = 5 e B00501 = 1,2
		double PRESE_2ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_1_2, true);
		// From here on, the _P entries are shares of B01601. Each one returns 0 without building
		// conditions when the B01601 total over all units is not positive.
		variabiliAD.add(PRESE_2ST_RTA_P);
		// ===
		// PRESE_3ST_ALB_P B01601 con B00401 = 1,2,6 e B00501 = 3
		double PRESE_3ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_3, true);
		// Same B00401 list as POSTI_2ST_ALB_P, but B00501 = 3 and summing B01601. The ALB and RTA
		// pairs differ only in the B00401 list.
		variabiliAD.add(PRESE_3ST_ALB_P);
		// ===
		// PRESE_3ST_RTA_P B01601 con B00401 = 5 e B00501 = 3
		double PRESE_3ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_3, true);
		// B00401 = 5 with B00501 = 3. A unit counted here is never counted in PRESE_3ST_ALB_P,
		// since 5 is not in { 1, 2, 6 }.
		variabiliAD.add(PRESE_3ST_RTA_P);
		// ===
		// PRESE_AFFIBEB_P
		variabiliAD.add(PRESE_AFFIBEB_P);
		// ===
		// PRESE_ALMOVA_P B01601 con B00401 = 1,2,6 (non approssimato)
		double PRESE_ALMOVA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, null, null, false);
		// PRESE_ALMOVA_PENSIONE_P da PRESE_ALMOVA_P
		double PRESE_ALMOVA_PENSIONE_P = calcolaPRESE_ALMOVA_PENSIONE_P(PRESE_ALMOVA_P, true);
		// PRESE_ALMOVA_P is computed unrounded and only decides whether
		// calcolaPRESE_ALMOVA_PENSIONE_P does any work. Its own value never enters the vector.
		variabiliAD.add(PRESE_ALMOVA_PENSIONE_P);
		// ===
		// PRESE_M2ST_ALB_QUADR (B01601 con B00401 = 1,2,6 e B00501 = 1,2)^2/100
		double PRESE_M2ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_1_2, true);
		// Repeats the POSTI_2ST_ALB_P filter but sums B01601. The share itself is not added, only
		// its square over 100; a rounded 40 gives 40 × 40 / 100 = 16.
		double PRESE_M2ST_ALB_QUADR = PRESE_M2ST_ALB_P * PRESE_M2ST_ALB_P / 100;
		variabiliAD.add(PRESE_M2ST_ALB_QUADR);
		// ===
		// PRESE_P4ST_ALB_P B01601 con B00401 = 1,2,6 e B00501 = 4,5,6
		double PRESE_P4ST_ALB_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_1_2_6, "B00501", NEW_STRING_ARRAY_4_5_6, true);
		variabiliAD.add(PRESE_P4ST_ALB_P);
		// ===
		// PRESE_P4ST_RTA_P B01601 con B00401 = 5 e B00501 = 4,5,6
		double PRESE_P4ST_RTA_P = calcolaPOSTI_PRESE("B01601", "B00401", NEW_STRING_ARRAY_5, "B00501", NEW_STRING_ARRAY_4_5_6, true);
		// Under B00401 = 5, the three RTA presence shares split B00501 into { 1, 2 }, { 3 } and {
		// 4, 5, 6 }. The ALB shares split the same way under B00401 in { 1, 2, 6 }.
		variabiliAD.add(PRESE_P4ST_RTA_P);
		// ===
		// SEROFF_RISTOR_NOALL_QUADR D00501^2 / 100
		double SEROFF_RISTOR_NOALL_QUADR = (D00501 * D00501) / 100;
		// D00501 squared over 100: 12 gives 144 / 100 = 1.44.
		variabiliAD.add(SEROFF_RISTOR_NOALL_QUADR);
		// === TRI_QUA_3ST_RTA
		// somma (B01301+B01401) con B00401 = 5 e B00501 = 3
		double TRI_QUA_3ST_RTA = calcolaMOMO_TRI_QUA(NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B01301_B01401, NEW_STRING_ARRAY_B00401_B00501, NEW_STRING_ARRAY2_5__3, NEW_STRING_ARRAY_B01601);
		// The TRI_QUA entries mirror the MONO_BI ones. B01301 + B01401 serve both as the summed
		// fields and as the OR-existence fields, and B01601 is still the field that must exist.
		variabiliAD.add(TRI_QUA_3ST_RTA);

		// === TRI_QUA_CAVA: solo se D00201 = 0
		double TRI_QUA_CAVA = 0;
		// Same D00201 gate as MONO_BILO_CAVA. Without braces, only the next statement is guarded;
		// the add below runs on every call.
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
		// Sums D01401 through D01701 as read, with no scaling or squaring, as the last of the 24
		// entries.
		variabiliAD.add(SERVIZI);

		return variabiliAD;
	}

    /**
     * Builds the regression vector: general cost and activity terms first, then presence terms
     * grouped by cluster. Every entry is added unconditionally, so its index depends only on where
     * its add call sits. Each territorial term passes a unit filter and a cluster correction
     * factor to calcolaRC_base.
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();


        // variabili per la regressione

        //QUADRO B
        double D02702 = getDoubleValue("D02702");

        // One FattoreCorrezioneCluster serves the whole call. Factors 1 to 15 are read here for
        // the PR_Cn, direct-code and CAP terms, while calcolaRC_Aggregazione asks this same object
        // again for its own cluster's factor.
        FattoreCorrezioneCluster fattoreCorrezioneCluster = new FattoreCorrezioneCluster(this);
        // Each of factors 1 to 15 scales PRESE_REG_N once as a PR_Cn term. Only clusters 2, 4, 8,
        // 9, 10, 11, 12, 13 and 15 also get territorial terms further down.
        double fattoreDiCorrezioneDelCluster1 = fattoreCorrezioneCluster.getFattoreCorrettivo(1);
        double fattoreDiCorrezioneDelCluster2 = fattoreCorrezioneCluster.getFattoreCorrettivo(2);
        double fattoreDiCorrezioneDelCluster3 = fattoreCorrezioneCluster.getFattoreCorrettivo(3);
        double fattoreDiCorrezioneDelCluster4 = fattoreCorrezioneCluster.getFattoreCorrettivo(4);
        double fattoreDiCorrezioneDelCluster5 = fattoreCorrezioneCluster.getFattoreCorrettivo(5);
        double fattoreDiCorrezioneDelCluster6 = fattoreCorrezioneCluster.getFattoreCorrettivo(6);
        double fattoreDiCorrezioneDelCluster7 = fattoreCorrezioneCluster.getFattoreCorrettivo(7);
        double fattoreDiCorrezioneDelCluster8 = fattoreCorrezioneCluster.getFattoreCorrettivo(8);
        double fattoreDiCorrezioneDelCluster9 = fattoreCorrezioneCluster.getFattoreCorrettivo(9);
        double fattoreDiCorrezioneDelCluster10 = fattoreCorrezioneCluster.getFattoreCorrettivo(10);
        double fattoreDiCorrezioneDelCluster11 = fattoreCorrezioneCluster.getFattoreCorrettivo(11);
        double fattoreDiCorrezioneDelCluster12 = fattoreCorrezioneCluster.getFattoreCorrettivo(12);
        double fattoreDiCorrezioneDelCluster13 = fattoreCorrezioneCluster.getFattoreCorrettivo(13);
        double fattoreDiCorrezioneDelCluster14 = fattoreCorrezioneCluster.getFattoreCorrettivo(14);
        double fattoreDiCorrezioneDelCluster15 = fattoreCorrezioneCluster.getFattoreCorrettivo(15);

        // liste per RT_2_TERR_12345, RT_4_TERR_12345, RT_8_TERR_12345, RT_9_TERR_12345
        // RT_10_TERR_12345, RT_11_TERR_12345, RT_12_TERR_12345, RT_13_TERR_12345, RT_15_TERR_12345
        List<String> lista_2 = mYG44UClusterAggregazione.getListaComuni("2");
        // Each list comes from the aggregation helper, keyed by the cluster number as a string.
        // calcolaRC_ComuneDiverso later keeps only the units whose B00101 matches none of the
        // list, which gives that cluster's RT_n_TERR_12345 remainder.
        List<String> lista_4 = mYG44UClusterAggregazione.getListaComuni("4");
        List<String> lista_8 = mYG44UClusterAggregazione.getListaComuni("8");
        List<String> lista_9 = mYG44UClusterAggregazione.getListaComuni("9");
        List<String> lista_10 = mYG44UClusterAggregazione.getListaComuni("10");
        List<String> lista_11 = mYG44UClusterAggregazione.getListaComuni("11");
        List<String> lista_12 = mYG44UClusterAggregazione.getListaComuni("12");
        List<String> lista_13 = mYG44UClusterAggregazione.getListaComuni("13");
        List<String> lista_15 = mYG44UClusterAggregazione.getListaComuni("15");

        // QUADRO H
        ICosti formuleCosti = getCosti();
        // Altri costi per acquisti di beni
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

        // When KNMACV is present and positive, it is added to the product cost. When KNNUCV is
        // present and not "-1" in any letter case, it then replaces the total outright. So 1000
        // with KNMACV 200 becomes 1200, but KNNUCV "500" makes it 500. KNNUCV is cast to String,
        // so it must be stored as one.
        if (posizione.get("KNMACV") != null && getDoubleValue("KNMACV") > 0.0)
            CVPROD_POS_EURO += getDoubleValue("KNMACV");

        // KNNUCV
        if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");

        // Three cost components from the object returned by getCosti, which builds a new
        // CostiAlberghi on this call with D05201 passed as speseImmobili.
        double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        double ABB_ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();

        // ABB_TOT_COSTI is the four-part total; the second figure leaves out CE_SPS_DIP_EURO. With
        // parts 1200, 300, 500 and 100, the total is 2100 and the reduced figure is 1800.
        double ABB_TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO + ABB_ALTS_CAN_OMAG_LIB_EURO;
        double ABB_TOT_COSTI_NOSPSDIP = ABB_TOT_COSTI - CE_SPS_DIP_EURO;

        // QUADRO V
        double VBS_EURO = getVbs().getVBS_EURO();

        // Quadro B
        // OPERAZIONI per prese regolari
        OperazioneQMAstratta<Double> mOperazioneSommaB01601Netto = new OperazioneSommaB01601Netto();
        // Passing null instead of a condition is how this call asks for every unit. The returned
        // Double is unboxed into a double, so a null result would throw here.
        double PRESE_REG_N = getOperazioneCondizionataUnitaLocali(mOperazioneSommaB01601Netto, null);

        // Occupancy rate: net presences over the B00701 total times 365. 7300 presences with a
        // B00701 total of 40 give 7300 / 14600 = 0.5. A zero B00701 total gives Infinity, which
        // the cap below turns into 1, or NaN when the presences are also 0.
        double TASSO_LORDO = PRESE_REG_N / (getSommaUnitaLocali("B00701") * 365.0);

        // Caps the rate at 1; values of 1 or less pass through unchanged. The VBS terms below are
        // all multiplied by this capped rate.
        if (TASSO_LORDO > 1)
            TASSO_LORDO = 1;

        // GIORNI PRESENZE
        double GG_PRESE = calcolaGG_PRESE();

        // var. n. 1
        variabiliReg.add(CE_SPS_DIP_EURO);

        // var. n. 2
        double ABB_TOT_COSTI_NOSPSDIP_097 = 0.0;
        // potenza is the inherited helper, called in this method with exponents 0.97, 0.4, 0.94,
        // 0.3, 0.98, 0.9 and 0.5. In the VBS terms, the power is applied first and TASSO_LORDO
        // multiplies the result.
        ABB_TOT_COSTI_NOSPSDIP_097 = potenza(ABB_TOT_COSTI_NOSPSDIP, 0.97);
        variabiliReg.add(ABB_TOT_COSTI_NOSPSDIP_097);

        // var. n. 3
        double PR_C1_TAR_TOT = 0.0;
        // First of fifteen PR_Cn terms, each equal to PRESE_REG_N times one cluster factor. They
        // are interleaved with the cost terms rather than grouped, so each one's index is set by
        // where its add call sits.
        PR_C1_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster1;
        variabiliReg.add(PR_C1_TAR_TOT);

        // var. n. 4
        variabiliReg.add(ABB_TOT_COSTI_NOSPSDIP);

        // var. n. 5
        double VBST = VBS_EURO * TASSO_LORDO;
        // VBS_EURO scaled by the capped occupancy rate: 200000 at a rate of 0.5 gives 100000.
        variabiliReg.add(VBST);

        // var. n. 6
        variabiliReg.add(PRESE_REG_N);

        // var. n. 7
        double PRESE_INTER_N = PRESE_REG_N * D02702 / 100;
        // D02702 is read as a percentage of PRESE_REG_N: 4000 presences with D02702 = 25 give
        // 1000.
        variabiliReg.add(PRESE_INTER_N);

        // var. n. 8
        double PR_C2_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster2;
        variabiliReg.add(PR_C2_TAR_TOT);

        // var. n. 9
        variabiliReg.add(CVPROD_POS_EURO);

        // var. n. 10
        double ABB_TOT_SER_CAN_OMAG_LIB_EURO = ABB_ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
        // Sum of two cost components. It is reused below in ABB_AL_COSTI_SPS_EURO with
        // CE_SPS_DIP_EURO added.
        variabiliReg.add(ABB_TOT_SER_CAN_OMAG_LIB_EURO);

        // var. n. 11
        double VBS04T = potenza(VBS_EURO, 0.4) * TASSO_LORDO;
        // The power is taken before scaling, potenza(VBS_EURO, 0.4) × TASSO_LORDO, so the rate
        // enters linearly while VBS_EURO enters with exponent 0.4.
        variabiliReg.add(VBS04T);

        // var. n. 12
        INumeroAddetti numeroAddetti = getNumeroAddetti("uno");
        // Both counts are scaled by GG_PRESE / 365, so a count of 2 with GG_PRESE = 182.5 gives
        // 1.0. SOCI_REG_N comes from getNumeroAddetti("uno") and COL_REG_N from the no-argument
        // getNumeroAddetti; these are two separate calls.
        double SOCI_REG_G = numeroAddetti.getSOCI_REG_N(this) * (GG_PRESE / 365.0);
        double COL_REG_G = getNumeroAddetti().getCOL_REG_N(this) * (GG_PRESE / 365.0);
        double SOCI_COL_G = SOCI_REG_G + COL_REG_G;
        variabiliReg.add(SOCI_COL_G);

        // var. n. 13
        double PR_C3_TAR_UNAB = PRESE_REG_N * fattoreDiCorrezioneDelCluster3;
        variabiliReg.add(PR_C3_TAR_UNAB);

        // var. n. 14
        double ABB_TOT_COSTI_NOSPSDIP_094 = potenza(ABB_TOT_COSTI_NOSPSDIP, 0.94);
        variabiliReg.add(ABB_TOT_COSTI_NOSPSDIP_094);

        // var. n. 15
        double PR_C4_TAR_UNAB = PRESE_REG_N * fattoreDiCorrezioneDelCluster4;
        variabiliReg.add(PR_C4_TAR_UNAB);

        // var. n. 16
        variabiliReg.add(ABB_TOT_COSTI);

        // var. n. 17
        double VBS03T = potenza(VBS_EURO, 0.3) * TASSO_LORDO;
        variabiliReg.add(VBS03T);

        // var. n. 19
        double PR_C5_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster5;
        variabiliReg.add(PR_C5_TAR_TOT);

        // var. n. 20
        double ABB_TOT_COSTI_098 = potenza(ABB_TOT_COSTI, 0.98);
        variabiliReg.add(ABB_TOT_COSTI_098);

        // var. n. 21
        double PR_C6_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster6;
        variabiliReg.add(PR_C6_TAR_TOT);

        // var. n. 22
        double ABB_AL_COSTI_SPS_EURO = ABB_TOT_SER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        // Equals ABB_TOT_COSTI minus CVPROD_POS_EURO, since it adds back CE_SPS_DIP_EURO to the
        // services-plus-other-costs sum.
        variabiliReg.add(ABB_AL_COSTI_SPS_EURO);

        // var. n. 23
        double PR_C7_TAR_UNAB = PRESE_REG_N * fattoreDiCorrezioneDelCluster7;
        variabiliReg.add(PR_C7_TAR_UNAB);

        // var. n. 24
        variabiliReg.add(ABB_ALTS_CAN_OMAG_LIB_EURO);

        // CE_SERVIZI_EURO also enters on its own, right after ABB_ALTS_CAN_OMAG_LIB_EURO, even
        // though both are already parts of the sums above; it still takes up a slot of its own.
        variabiliReg.add(CE_SERVIZI_EURO);

        // var. n. 25
        double PR_C8_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster8;
        variabiliReg.add(PR_C8_TAR_TOT);

        // var. n. 26
        double PR_C9_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster9;
        variabiliReg.add(PR_C9_TAR_TOT);

        // var. n. 27
        double PR_C10_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster10;
        variabiliReg.add(PR_C10_TAR_TOT);

        // var. 28
        double PR_C11_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster11;
        variabiliReg.add(PR_C11_TAR_TOT);

        // var. 29
        double VBS09T = potenza(VBS_EURO, 0.9) * TASSO_LORDO;
        variabiliReg.add(VBS09T);

        // var. 30
        double PR_C12_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster12;
        variabiliReg.add(PR_C12_TAR_TOT);

        // var. 31
        double PR_C13_TAR_UNAB = PRESE_REG_N * fattoreDiCorrezioneDelCluster13;
        variabiliReg.add(PR_C13_TAR_UNAB);


        // var. 32
        double PR_C14_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster14;
        variabiliReg.add(PR_C14_TAR_TOT);

        // var. 33
        double VBS05T = potenza(VBS_EURO, 0.5) * TASSO_LORDO;
        variabiliReg.add(VBS05T);

        // var. 34
        double PR_C15_TAR_TOT = PRESE_REG_N * fattoreDiCorrezioneDelCluster15;
        // Last of the general terms. Everything after this is a cluster-filtered sum of net
        // presences, computed through calcolaRC_base.
        variabiliReg.add(PR_C15_TAR_TOT);

        // COMUNI del cluster 2
        // var. 35 RC_2_A094
        double RC_2_A094 = calcolaRC_Comune("B01601", "B00101", "A094", fattoreDiCorrezioneDelCluster2);
        // Direct-code terms for cluster 2: units whose B00101 equals the given string contribute
        // to a conditional sum from OperazioneSommaB01601Netto, which is then multiplied by the
        // cluster 2 factor. Each call builds its own condition and is independent of the others.
        variabiliReg.add(RC_2_A094);
        // var. 36 RC_2_A122
        double RC_2_A122 = calcolaRC_Comune("B01601", "B00101", "A122", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A122);
        // var. 37 RC_2_A274
        double RC_2_A274 = calcolaRC_Comune("B01601", "B00101", "A274", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A274);
        // var. 38 RC_2_A278
        double RC_2_A278 = calcolaRC_Comune("B01601", "B00101", "A278", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A278);

        // var. 39 RC_2_A310
        double RC_2_A310 = calcolaRC_Comune("B01601", "B00101", "A310", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A310);
        // var. 40 RC_2_A332
        double RC_2_A332 = calcolaRC_Comune("B01601", "B00101", "A332", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A332);
        // var. 41 RC_2_A537
        double RC_2_A537 = calcolaRC_Comune("B01601", "B00101", "A537", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A537);
        // var. 42 RC_2_A561
        double RC_2_A561 = calcolaRC_Comune("B01601", "B00101", "A561", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A561);

        // var. 43 RC_2_A651
        double RC_2_A651 = calcolaRC_Comune("B01601", "B00101", "A651", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A651);
        // var. 44 RC_2_A747
        double RC_2_A747 = calcolaRC_Comune("B01601", "B00101", "A747", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_A747);
        // var. 45 RC_2_B160
        double RC_2_B160 = calcolaRC_Comune("B01601", "B00101", "B160", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_B160);
        // var. 46 RC_2_B220
        double RC_2_B220 = calcolaRC_Comune("B01601", "B00101", "B220", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_B220);

        // var. 47 RC_2_B514
        double RC_2_B514 = calcolaRC_Comune("B01601", "B00101", "B514", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_B514);
        // var. 48 RC_2_B579
        double RC_2_B579 = calcolaRC_Comune("B01601", "B00101", "B579", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_B579);
        // var. 49 RC_2_B642
        double RC_2_B642 = calcolaRC_Comune("B01601", "B00101", "B642", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_B642);
        // var. 50 RC_2_C254
        double RC_2_C254 = calcolaRC_Comune("B01601", "B00101", "C254", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C254);

        // var. 51 RC_2_C324
        double RC_2_C324 = calcolaRC_Comune("B01601", "B00101", "C324", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C324);
        // var. 52 RC_2_C339
        double RC_2_C339 = calcolaRC_Comune("B01601", "B00101", "C339", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C339);
        // var. 53 RC_2_C357
        double RC_2_C357 = calcolaRC_Comune("B01601", "B00101", "C357", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C357);
        // var. 54 RC_2_C372
        double RC_2_C372 = calcolaRC_Comune("B01601", "B00101", "C372", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C372);

        // var. 55 RC_2_C388
        double RC_2_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C388);
        // var. 56 RC_2_C443
        double RC_2_C443 = calcolaRC_Comune("B01601", "B00101", "C443", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C443);
        // var. 57 RC_2_C470
        double RC_2_C470 = calcolaRC_Comune("B01601", "B00101", "C470", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C470);
        // var. 58 RC_2_C553
        double RC_2_C553 = calcolaRC_Comune("B01601", "B00101", "C553", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C553);

        // var. 59 RC_2_C574
        double RC_2_C574 = calcolaRC_Comune("B01601", "B00101", "C574", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C574);
        // var. 60 RC_2_C608
        double RC_2_C608 = calcolaRC_Comune("B01601", "B00101", "C608", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C608);
        // var. 61 RC_2_C638
        double RC_2_C638 = calcolaRC_Comune("B01601", "B00101", "C638", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_C638);
        // var. 62 RC_2_D222
        double RC_2_D222 = calcolaRC_Comune("B01601", "B00101", "D222", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D222);

        // var. 63 RC_2_D297
        double RC_2_D297 = calcolaRC_Comune("B01601", "B00101", "D297", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D297);
        // var. 64 RC_2_D302
        double RC_2_D302 = calcolaRC_Comune("B01601", "B00101", "D302", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D302);
        // var. 65 RC_2_D311
        double RC_2_D311 = calcolaRC_Comune("B01601", "B00101", "D311", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D311);
        // var. 66 RC_2_D651
        double RC_2_D651 = calcolaRC_Comune("B01601", "B00101", "D651", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D651);

        // var. 67 RC_2_D836
        double RC_2_D836 = calcolaRC_Comune("B01601", "B00101", "D836", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D836);
        // var. 68 RC_2_D935
        double RC_2_D935 = calcolaRC_Comune("B01601", "B00101", "D935", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_D935);
        // var. 69 RC_2_E058
        double RC_2_E058 = calcolaRC_Comune("B01601", "B00101", "E058", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E058);
        // var. 70 RC_2_E412
        double RC_2_E412 = calcolaRC_Comune("B01601", "B00101", "E412", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E412);

        // var. 71 RC_2_E414
        double RC_2_E414 = calcolaRC_Comune("B01601", "B00101", "E414", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E414);
        // var. 72 RC_2_E434
        double RC_2_E434 = calcolaRC_Comune("B01601", "B00101", "E434", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E434);
        // var. 73 RC_2_E492
        double RC_2_E492 = calcolaRC_Comune("B01601", "B00101", "E492", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E492);
        // var. 74 RC_2_E565
        double RC_2_E565 = calcolaRC_Comune("B01601", "B00101", "E565", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E565);

        // var. 75 RC_2_E584
        double RC_2_E584 = calcolaRC_Comune("B01601", "B00101", "E584", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E584);
        // var. 76 RC_2_E632
        double RC_2_E632 = calcolaRC_Comune("B01601", "B00101", "E632", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E632);
        // var. 77 RC_2_E848
        double RC_2_E848 = calcolaRC_Comune("B01601", "B00101", "E848", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E848);
        // var. 78 RC_2_E938
        double RC_2_E938 = calcolaRC_Comune("B01601", "B00101", "E938", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E938);

        // var. 79 RC_2_E989
        double RC_2_E989 = calcolaRC_Comune("B01601", "B00101", "E989", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_E989);
        // var. 80 RC_2_F132
        double RC_2_F132 = calcolaRC_Comune("B01601", "B00101", "F132", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F132);
        // var. 81 RC_2_F168
        double RC_2_F168 = calcolaRC_Comune("B01601", "B00101", "F168", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F168);
        // var. 82 RC_2_F244
        double RC_2_F244 = calcolaRC_Comune("B01601", "B00101", "F244", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F244);

        // var. 83 RC_2_F263
        double RC_2_F263 = calcolaRC_Comune("B01601", "B00101", "F263", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F263);
        // var. 84 RC_2_F307
        double RC_2_F307 = calcolaRC_Comune("B01601", "B00101", "F307", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F307);
        // var. 85 RC_2_F354
        double RC_2_F354 = calcolaRC_Comune("B01601", "B00101", "F354", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F354);
        // var. 86 RC_2_F585
        double RC_2_F585 = calcolaRC_Comune("B01601", "B00101", "F585", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F585);

        // var. 87 RC_2_F831
        double RC_2_F831 = calcolaRC_Comune("B01601", "B00101", "F831", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F831);
        // var. 88 RC_2_F950
        double RC_2_F950 = calcolaRC_Comune("B01601", "B00101", "F950", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F950);
        // var. 89 RC_2_F978
        double RC_2_F978 = calcolaRC_Comune("B01601", "B00101", "F978", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_F978);
        // var. 90 RC_2_G140
        double RC_2_G140 = calcolaRC_Comune("B01601", "B00101", "G140", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_G140);

        // var. 91 RC_2_G605
        double RC_2_G605 = calcolaRC_Comune("B01601", "B00101", "G605", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_G605);
        // var. 92 RC_2_G681
        double RC_2_G681 = calcolaRC_Comune("B01601", "B00101", "G681", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_G681);
        // var.93 RC_2_G950
        double RC_2_G950 = calcolaRC_Comune("B01601", "B00101", "G950", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_G950);
        // var.94 RC_2_H152
        double RC_2_H152 = calcolaRC_Comune("B01601", "B00101", "H152", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H152);

        // var.95 RC_2_H189
        double RC_2_H189 = calcolaRC_Comune("B01601", "B00101", "H189", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H189);
        // var. 96 RC_2_H236
        double RC_2_H236 = calcolaRC_Comune("B01601", "B00101", "H236", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H236);
        // var. 97 RC_2_H274
        double RC_2_H274 = calcolaRC_Comune("B01601", "B00101", "H274", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H274);
        // var. 98 RC_2_H294
        double RC_2_H294 = calcolaRC_Comune("B01601", "B00101", "H294", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H294);

        // var 99 RC_2_H330
        double RC_2_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H330);
        // var 100 RC_2_H720
        double RC_2_H720 = calcolaRC_Comune("B01601", "B00101", "H720", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H720);
        // var 101 RC_2_H763
        double RC_2_H763 = calcolaRC_Comune("B01601", "B00101", "H763", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H763);
        // var 102 RC_2_H769
        double RC_2_H769 = calcolaRC_Comune("B01601", "B00101", "H769", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H769);

        // var 103 RC_2_H786
        double RC_2_H786 = calcolaRC_Comune("B01601", "B00101", "H786", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H786);
        // var. 104 RC_2_H926
        double RC_2_H926 = calcolaRC_Comune("B01601", "B00101", "H926", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_H926);
        // var. 105 RC_2_I027
        double RC_2_I027 = calcolaRC_Comune("B01601", "B00101", "I027", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I027);
        // var. 106 RC_2_I040
        double RC_2_I040 = calcolaRC_Comune("B01601", "B00101", "I040", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I040);

        // var. 107 RC_2_I173
        double RC_2_I173 = calcolaRC_Comune("B01601", "B00101", "I173", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I173);
        // var. 108 RC_2_I466
        double RC_2_I466 = calcolaRC_Comune("B01601", "B00101", "I466", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I466);
        // var. 110 RC_2_I519
        double RC_2_I519 = calcolaRC_Comune("B01601", "B00101", "I519", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I519);
        // var. 111 RC_2_I591
        double RC_2_I591 = calcolaRC_Comune("B01601", "B00101", "I591", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I591);
        // var. 112 RC_2_I608
        double RC_2_I608 = calcolaRC_Comune("B01601", "B00101", "I608", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I608);
        // var. 113 RC_2_I687
        double RC_2_I687 = calcolaRC_Comune("B01601", "B00101", "I687", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I687);
        // var. 114 RC_2_I741
        double RC_2_I741 = calcolaRC_Comune("B01601", "B00101", "I741", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I741);

        // var. 115 RC_2_I760
        double RC_2_I760 = calcolaRC_Comune("B01601", "B00101", "I760", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I760);
        // var. 116 RC_2_I926
        double RC_2_I926 = calcolaRC_Comune("B01601", "B00101", "I926", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_I926);
        // var. 117 RC_2_ISCHIA
        double RC_2_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "2", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // Territorial group terms use calcolaRC_Aggregazione with the cluster passed as "2". Group
        // membership is decided by CondizioneQMAggregazioneTerritoriale through the shared helper,
        // and the factor is taken again from fattoreCorrezioneCluster for cluster 2.
        variabiliReg.add(RC_2_ISCHIA);
        // var. 118 RC_2_ISOLAELBA
        double RC_2_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "2", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // The same group name, "ISOLAELBA", recurs in clusters 4, 8, 11, 12, 13 and 15. Each call
        // passes its own cluster string, so the helper resolves membership per cluster, and each
        // term uses that cluster's factor.
        variabiliReg.add(RC_2_ISOLAELBA);

        // var. 119 RC_2_L178
        double RC_2_L178 = calcolaRC_Comune("B01601", "B00101", "L178", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L178);
        // var. 120 RC_2_L307
        double RC_2_L307 = calcolaRC_Comune("B01601", "B00101", "L307", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L307);
        // var. 121 RC_2_L490
        double RC_2_L490 = calcolaRC_Comune("B01601", "B00101", "L490", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L490);
        // var. 122 RC_2_L552
        double RC_2_L552 = calcolaRC_Comune("B01601", "B00101", "L552", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L552);

        // var. 123 RC_2_L595
        double RC_2_L595 = calcolaRC_Comune("B01601", "B00101", "L595", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L595);
        // var. 124 RC_2_L675
        double RC_2_L675 = calcolaRC_Comune("B01601", "B00101", "L675", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L675);
        // var. 125 RC_2_L769
        double RC_2_L769 = calcolaRC_Comune("B01601", "B00101", "L769", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L769);
        // var. 126 RC_2_L893
        double RC_2_L893 = calcolaRC_Comune("B01601", "B00101", "L893", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_L893);

        // var. 127 RC_2_M173
        double RC_2_M173 = calcolaRC_Comune("B01601", "B00101", "M173", fattoreDiCorrezioneDelCluster2);
        variabiliReg.add(RC_2_M173);
        // var. 128 RC_2_P_ANDALO
        double RC_2_P_ANDALO = calcolaRC_Aggregazione("B01601", "B00101", "2", "ANDALO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // The P_ group terms for cluster 2 run from ANDALO to VALTOURNENCHE. All take the same
        // path as the ISCHIA term; only the group name changes.
        variabiliReg.add(RC_2_P_ANDALO);
        // var. 129 RC_2_P_APRICA
        double RC_2_P_APRICA = calcolaRC_Aggregazione("B01601", "B00101", "2", "APRICA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_APRICA);
        // var. 130 RC_2_P_ASIAGO
        double RC_2_P_ASIAGO = calcolaRC_Aggregazione("B01601", "B00101", "2", "ASIAGO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_ASIAGO);
        // var. 131 RC_2_P_AURONZO
        double RC_2_P_AURONZO = calcolaRC_Aggregazione("B01601", "B00101", "2", "AURONZO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_AURONZO);

        // var. 132 RC_2_P_BORMIO
        double RC_2_P_BORMIO = calcolaRC_Aggregazione("B01601", "B00101", "2", "BORMIO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_BORMIO);
        // var. 133 RC_2_P_BRENNERO
        double RC_2_P_BRENNERO = calcolaRC_Aggregazione("B01601", "B00101", "2", "BRENNERO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_BRENNERO);
        // var. 134 RC_2_P_BRESSANONE
        double RC_2_P_BRESSANONE = calcolaRC_Aggregazione("B01601", "B00101", "2", "BRESSANONE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_BRESSANONE);
        // var. 135 RC_2_P_CASTELROTTO
        double RC_2_P_CASTELROTTO = calcolaRC_Aggregazione("B01601", "B00101", "2", "CASTELROTTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_CASTELROTTO);

        // var. 136 RC_2_P_CAVALESE
        double RC_2_P_CAVALESE = calcolaRC_Aggregazione("B01601", "B00101", "2", "CAVALESE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_CAVALESE);
        // var. 137 RC_2_P_CUTIGLIANO
        double RC_2_P_CUTIGLIANO = calcolaRC_Aggregazione("B01601", "B00101", "2", "CUTIGLIANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_CUTIGLIANO);
        // var. 138 RC_2_P_FANO
        double RC_2_P_FANO = calcolaRC_Aggregazione("B01601", "B00101", "2", "FANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_FANO);
        // var. 139 RC_2_P_FINALE
        double RC_2_P_FINALE = calcolaRC_Aggregazione("B01601", "B00101", "2", "FINALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_FINALE);

        // var. 140 RC_2_P_GRESSAN
        double RC_2_P_GRESSAN = calcolaRC_Aggregazione("B01601", "B00101", "2", "GRESSAN", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_GRESSAN);
        // var. 141 RC_2_P_GROTTAMMARE
        double RC_2_P_GROTTAMMARE = calcolaRC_Aggregazione("B01601", "B00101", "2", "GROTTAMMARE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_GROTTAMMARE);
        // var. 142 RC_2_P_LANA
        double RC_2_P_LANA = calcolaRC_Aggregazione("B01601", "B00101", "2", "LANA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_LANA);
        // var. 143 RC_2_P_LAVAGNA
        double RC_2_P_LAVAGNA = calcolaRC_Aggregazione("B01601", "B00101", "2", "LAVAGNA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_LAVAGNA);

        // var. 144 RC_2_P_MALE
        double RC_2_P_MALE = calcolaRC_Aggregazione("B01601", "B00101", "2", "MALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_MALE);
        // var. 145 RC_2_P_MALLES
        double RC_2_P_MALLES = calcolaRC_Aggregazione("B01601", "B00101", "2", "MALLES", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_MALLES);
        // var. 146 RC_2_P_NUMANA
        double RC_2_P_NUMANA = calcolaRC_Aggregazione("B01601", "B00101", "2", "NUMANA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_NUMANA);
        // var. 147 RC_2_P_PARCINES
        double RC_2_P_PARCINES = calcolaRC_Aggregazione("B01601", "B00101", "2", "PARCINES", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_PARCINES);

        // var. 148 RC_2_P_PONTE
        double RC_2_P_PONTE = calcolaRC_Aggregazione("B01601", "B00101", "2", "PONTE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_PONTE);
        // var. 149 RC_2_P_RIOPIE
        double RC_2_P_RIOPIE = calcolaRC_Aggregazione("B01601", "B00101", "2", "RIOPIE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_RIOPIE);
        // var. 150 RC_2_P_RIOPUS
        double RC_2_P_RIOPUS = calcolaRC_Aggregazione("B01601", "B00101", "2", "RIOPUS", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_RIOPUS);
        // var. 151 RC_2_P_RODIGAR
        double RC_2_P_RODIGAR = calcolaRC_Aggregazione("B01601", "B00101", "2", "RODIGAR", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_RODIGAR);
        // var. 152 RC_2_P_SANREMO
        double RC_2_P_SANREMO = calcolaRC_Aggregazione("B01601", "B00101", "2", "SANREMO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_SANREMO);
        // var. 153 RC_2_P_SLEONARDO
        double RC_2_P_SLEONARDO = calcolaRC_Aggregazione("B01601", "B00101", "2", "SLEONARDO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_SLEONARDO);
        // var. 154 RC_2_P_TORRI
        double RC_2_P_TORRI = calcolaRC_Aggregazione("B01601", "B00101", "2", "TORRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_TORRI);
        // var. 155 RC_2_P_VERSILIA
        double RC_2_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "2", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_VERSILIA);
        // var. 156 RC_2_P_VICVERSILIA
        double RC_2_P_VICVERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "2", "VICVERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_VICVERSILIA);
        // var. 157 RC_2_P_VALTOURNENCHE
        double RC_2_P_VALTOURNENCHE = calcolaRC_Aggregazione("B01601", "B00101", "2", "VALTOURNENCHE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_2_P_VALTOURNENCHE);
        // var. 158 RT_2_TERR_12345
        double RT_2_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_2, fattoreDiCorrezioneDelCluster2);
        // Remainder for cluster 2: units whose B00101 is not in lista_2. It closes the cluster 2
        // block and uses the same factor as that block's direct-code terms.
        variabiliReg.add(RT_2_TERR_12345);

        // COMUNI del cluster 4
        // var. 159 RC_4_A192
        double RC_4_A192 = calcolaRC_Comune("B01601", "B00101", "A192", fattoreDiCorrezioneDelCluster4);
        // Direct-code terms for cluster 4. Some codes, such as A192, A944, C309 and C388, also
        // appear in other clusters; each call is evaluated on its own and scaled by its own
        // cluster's factor.
        variabiliReg.add(RC_4_A192);
        // var. 160 RC_4_A390
        double RC_4_A390 = calcolaRC_Comune("B01601", "B00101", "A390", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_A390);
        // var. 161 RC_4_A460
        double RC_4_A460 = calcolaRC_Comune("B01601", "B00101", "A460", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_A460);
        // var. 162 RC_4_A461
        double RC_4_A461 = calcolaRC_Comune("B01601", "B00101", "A461", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_A461);

        // var. 163 RC_4_A468
        double RC_4_A468 = calcolaRC_Comune("B01601", "B00101", "A468", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_A468);
        // var. 164 RC_4_A944
        double RC_4_A944 = calcolaRC_Comune("B01601", "B00101", "A944", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_A944);
        // var. 165 RC_4_B243
        double RC_4_B243 = calcolaRC_Comune("B01601", "B00101", "B243", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_B243);
        // var. 166 RC_4_B509
        double RC_4_B509 = calcolaRC_Comune("B01601", "B00101", "B509", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_B509);

        // var. 167 RC_4_B514
        double RC_4_B514 = calcolaRC_Comune("B01601", "B00101", "B514", fattoreDiCorrezioneDelCluster4);
        // B514 also has terms in clusters 2 and 11, so units with that code feed three separate
        // entries, each multiplied by a different factor.
        variabiliReg.add(RC_4_B514);
        // var. 168 RC_4_B579
        double RC_4_B579 = calcolaRC_Comune("B01601", "B00101", "B579", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_B579);
        // var. 169 RC_4_B895
        double RC_4_B895 = calcolaRC_Comune("B01601", "B00101", "B895", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_B895);
        // var. 170 RC_4_C101
        double RC_4_C101 = calcolaRC_Comune("B01601", "B00101", "C101", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_C101);

        // var. 171 RC_4_C125
        double RC_4_C125 = calcolaRC_Comune("B01601", "B00101", "C125", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_C125);
        // var. 172 RC_4_C309
        double RC_4_C309 = calcolaRC_Comune("B01601", "B00101", "C309", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_C309);
        // var. 173 RC_4_C388
        double RC_4_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_C388);
        // var. 174 RC_4_COSTAMAL
        double RC_4_COSTAMAL = calcolaRC_Aggregazione("B01601", "B00101", "4", "COSTAMAL", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // The only group term placed inside the cluster 4 code list. It is still resolved through
        // the shared helper with cluster "4", like the group terms that follow.
        variabiliReg.add(RC_4_COSTAMAL);

        // var. 175 RC_4_D077
        double RC_4_D077 = calcolaRC_Comune("B01601", "B00101", "D077", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D077);
        // var. 176 RC_4_D079
        double RC_4_D079 = calcolaRC_Comune("B01601", "B00101", "D079", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D079);
        // var. 177 RC_4_D297
        double RC_4_D297 = calcolaRC_Comune("B01601", "B00101", "D297", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D297);
        // var. 178 RC_4_D518
        double RC_4_D518 = calcolaRC_Comune("B01601", "B00101", "D518", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D518);

        // var. 179 RC_4_D786
        double RC_4_D786 = calcolaRC_Comune("B01601", "B00101", "D786", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D786);
        // var. 180 RC_4_D895
        double RC_4_D895 = calcolaRC_Comune("B01601", "B00101", "D895", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_D895);
        // var. 181 RC_4_E169
        double RC_4_E169 = calcolaRC_Comune("B01601", "B00101", "E169", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E169);
        // var. 182 RC_4_E202
        double RC_4_E202 = calcolaRC_Comune("B01601", "B00101", "E202", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E202);

        // var. 183 RC_4_E431
        double RC_4_E431 = calcolaRC_Comune("B01601", "B00101", "E431", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E431);
        // var. 184 RC_4_E502
        double RC_4_E502 = calcolaRC_Comune("B01601", "B00101", "E502", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E502);
        // var. 185 RC_4_E621
        double RC_4_E621 = calcolaRC_Comune("B01601", "B00101", "E621", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E621);
        // var. 186 RC_4_E715
        double RC_4_E715 = calcolaRC_Comune("B01601", "B00101", "E715", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E715);

        // var. 187 RC_4_E875
        double RC_4_E875 = calcolaRC_Comune("B01601", "B00101", "E875", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_E875);
        // var. 188 RC_4_F205
        double RC_4_F205 = calcolaRC_Comune("B01601", "B00101", "F205", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_F205);
        // var. 189 RC_4_F398
        double RC_4_F398 = calcolaRC_Comune("B01601", "B00101", "F398", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_F398);
        // var. 190 RC_4_F592
        double RC_4_F592 = calcolaRC_Comune("B01601", "B00101", "F592", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_F592);

        // var. 191 RC_4_G188
        double RC_4_G188 = calcolaRC_Comune("B01601", "B00101", "G188", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_G188);
        // var. 192 RC_4_G478
        double RC_4_G478 = calcolaRC_Comune("B01601", "B00101", "G478", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_G478);
        // var. 193 RC_4_G487
        double RC_4_G487 = calcolaRC_Comune("B01601", "B00101", "G487", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_G487);
        // var. 194 RC_4_G702
        double RC_4_G702 = calcolaRC_Comune("B01601", "B00101", "G702", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_G702);

        // var. 195 RC_4_G796
        double RC_4_G796 = calcolaRC_Comune("B01601", "B00101", "G796", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_G796);
        // var. 196 RC_4_H163
        double RC_4_H163 = calcolaRC_Comune("B01601", "B00101", "H163", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H163);
        // var. 197 RC_4_H199
        double RC_4_H199 = calcolaRC_Comune("B01601", "B00101", "H199", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H199);
        // var. 198 RC_4_H271
        double RC_4_H271 = calcolaRC_Comune("B01601", "B00101", "H271", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H271);


        // var. 199 RC_4_H330
        double RC_4_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H330);
        // var. 200 RC_4_H501
        double RC_4_H501 = calcolaRC_Comune("B01601", "B00101", "H501", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H501);
        // var. 201 RC_4_H875
        double RC_4_H875 = calcolaRC_Comune("B01601", "B00101", "H875", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_H875);
        // var. 202 RC_4_I329
        double RC_4_I329 = calcolaRC_Comune("B01601", "B00101", "I329", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_I329);

        // var. 203 RC_4_I390
        double RC_4_I390 = calcolaRC_Comune("B01601", "B00101", "I390", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_I390);
        // var. 204 RC_4_I407
        double RC_4_I407 = calcolaRC_Comune("B01601", "B00101", "I407", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_I407);
        // var. 205 RC_4_I726
        double RC_4_I726 = calcolaRC_Comune("B01601", "B00101", "I726", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_I726);
        // var. 206 RC_4_I754
        double RC_4_I754 = calcolaRC_Comune("B01601", "B00101", "I754", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_I754);

        // var. 207 RC_4_ISCHIA
        double RC_4_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "4", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // ISCHIA, ISOLAELBA and ISOLEEOLIE for cluster 4. Each is a separate
        // CondizioneQMAggregazioneTerritoriale built with the cluster string "4".
        variabiliReg.add(RC_4_ISCHIA);
        // var. 208 RC_4_ISOLAELBA
        double RC_4_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "4", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_ISOLAELBA);
        // var. 209 RC_4_ISOLEEOLIE
        double RC_4_ISOLEEOLIE = calcolaRC_Aggregazione("B01601", "B00101", "4", "ISOLEEOLIE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_ISOLEEOLIE);


        // var. 210 RC_4_L219
        double RC_4_L219 = calcolaRC_Comune("B01601", "B00101", "L219", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_L219);
        // var. 211 RC_4_L331
        double RC_4_L331 = calcolaRC_Comune("B01601", "B00101", "L331", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_L331);
        // var. 212 RC_4_L424
        double RC_4_L424 = calcolaRC_Comune("B01601", "B00101", "L424", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_L424);
        // var. 213 RC_4_L736
        double RC_4_L736 = calcolaRC_Comune("B01601", "B00101", "L736", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_L736);

        // var. 214 RC_4_L741
        double RC_4_L741 = calcolaRC_Comune("B01601", "B00101", "L741", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_L741);
        // var. 215 RC_4_M335
        double RC_4_M335 = calcolaRC_Comune("B01601", "B00101", "M335", fattoreDiCorrezioneDelCluster4);
        variabiliReg.add(RC_4_M335);

        // var. 216 RC_4_P_5TERRE
        double RC_4_P_5TERRE = calcolaRC_Aggregazione("B01601", "B00101", "4", "5TERRE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // P_ group terms for cluster 4, from 5TERRE to VALDIDENTRO. The cluster string "4" is
        // parsed again on each call to pick the factor.
        variabiliReg.add(RC_4_P_5TERRE);
        // var. 217 RC_4_P_APPIANO
        double RC_4_P_APPIANO = calcolaRC_Aggregazione("B01601", "B00101", "4", "APPIANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_APPIANO);
        // var. 218 RC_4_P_AREZZO
        double RC_4_P_AREZZO = calcolaRC_Aggregazione("B01601", "B00101", "4", "AREZZO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_AREZZO);
        // var. 219 RC_4_P_ASSISI
        double RC_4_P_ASSISI = calcolaRC_Aggregazione("B01601", "B00101", "4", "ASSISI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_ASSISI);

        // var. 220 RC_4_P_BUCINE
        double RC_4_P_BUCINE = calcolaRC_Aggregazione("B01601", "B00101", "4", "BUCINE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_BUCINE);
        // var. 221 RC_4_P_CANNOBIO
        double RC_4_P_CANNOBIO = calcolaRC_Aggregazione("B01601", "B00101", "4", "CANNOBIO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_CANNOBIO);

        // var. 222 RC_4_P_CAPANNORI
        double RC_4_P_CAPANNORI = calcolaRC_Aggregazione("B01601", "B00101", "4", "CAPANNORI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_CAPANNORI);
        // var. 223 RC_4_P_CASTELFIORENT
        double RC_4_P_CASTELFIORENT = calcolaRC_Aggregazione("B01601", "B00101", "4", "CASTELFIORENT", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_CASTELFIORENT);

        // var. 224 RC_4_P_CASTELLABATE
        double RC_4_P_CASTELLABATE = calcolaRC_Aggregazione("B01601", "B00101", "4", "CASTELLABATE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_CASTELLABATE);
        // var. 225 RC_4_P_CORVARA
        double RC_4_P_CORVARA = calcolaRC_Aggregazione("B01601", "B00101", "4", "CORVARA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_CORVARA);
        // var. 226 RC_4_P_DESENZANO
        double RC_4_P_DESENZANO = calcolaRC_Aggregazione("B01601", "B00101", "4", "DESENZANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_DESENZANO);
        // var. 227 RC_4_P_GREVE
        double RC_4_P_GREVE = calcolaRC_Aggregazione("B01601", "B00101", "4", "GREVE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_GREVE);

        // var. 228 RC_4_P_MAREBBE
        double RC_4_P_MAREBBE = calcolaRC_Aggregazione("B01601", "B00101", "4", "MAREBBE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_MAREBBE);
        // var. 229 RC_4_P_ORTISEI
        double RC_4_P_ORTISEI = calcolaRC_Aggregazione("B01601", "B00101", "4", "ORTISEI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_ORTISEI);
        // var. 230 RC_4_P_OTRANTO
        double RC_4_P_OTRANTO = calcolaRC_Aggregazione("B01601", "B00101", "4", "OTRANTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_OTRANTO);
        // var. 231 RC_4_P_PESCHICI
        double RC_4_P_PESCHICI = calcolaRC_Aggregazione("B01601", "B00101", "4", "PESCHICI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_PESCHICI);

        // var. 232 RC_4_P_PIETRA
        double RC_4_P_PIETRA = calcolaRC_Aggregazione("B01601", "B00101", "4", "PIETRA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_PIETRA);
        // var. 233 RC_4_P_POZZA
        double RC_4_P_POZZA = calcolaRC_Aggregazione("B01601", "B00101", "4", "POZZA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_POZZA);
        // var. 234 RC_4_P_REGGELLO
        double RC_4_P_REGGELLO = calcolaRC_Aggregazione("B01601", "B00101", "4", "REGGELLO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_REGGELLO);
        // var. 235 RC_4_P_RIVA
        double RC_4_P_RIVA = calcolaRC_Aggregazione("B01601", "B00101", "4", "RIVA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_RIVA);

        // var. 236 RC_4_P_SBENEDETTO
        double RC_4_P_SBENEDETTO = calcolaRC_Aggregazione("B01601", "B00101", "4", "SBENEDETTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_SBENEDETTO);
        // var. 237 RC_4_P_SGIOVANNI
        double RC_4_P_SGIOVANNI = calcolaRC_Aggregazione("B01601", "B00101", "4", "SGIOVANNI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_SGIOVANNI);
        // var. 238 RC_4_P_SORRENTO
        double RC_4_P_SORRENTO = calcolaRC_Aggregazione("B01601", "B00101", "4", "SORRENTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_SORRENTO);
        // var. 239 RC_4_P_TIGNALE
        double RC_4_P_TIGNALE = calcolaRC_Aggregazione("B01601", "B00101", "4", "TIGNALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_TIGNALE);
        // var. 240 RC_4_P_TIROLO
        double RC_4_P_TIROLO = calcolaRC_Aggregazione("B01601", "B00101", "4", "TIROLO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_TIROLO);

        // var. 242 RC_4_P_VICRIMRIC
        double RC_4_P_VICRIMRIC = calcolaRC_Aggregazione("B01601", "B00101", "4", "VICRIMRIC", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_VICRIMRIC);
        // var. 243 RC_4_P_VALDIDENTRO
        double RC_4_P_VALDIDENTRO = calcolaRC_Aggregazione("B01601", "B00101", "4", "VALDIDENTRO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_4_P_VALDIDENTRO);

        // var. 244 RT_4_TERR_12345
        double RT_4_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_4, fattoreDiCorrezioneDelCluster4);
        // Remainder for cluster 4: units whose B00101 is in none of lista_4, scaled by the cluster
        // 4 factor.
        variabiliReg.add(RT_4_TERR_12345);

        // COMUNI del cluster 8
        // var. 245 RC_8_A022
        double RC_8_A022 = calcolaRC_Comune("B01601", "B00101", "A022", fattoreDiCorrezioneDelCluster8);
        // Direct-code terms for cluster 8, scaled by fattoreDiCorrezioneDelCluster8. The block
        // mixes plain code terms with group terms and CAP splits.
        variabiliReg.add(RC_8_A022);
        // var. 246 RC_8_A192
        double RC_8_A192 = calcolaRC_Comune("B01601", "B00101", "A192", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A192);

        // var. 247 RC_8_A251
        double RC_8_A251 = calcolaRC_Comune("B01601", "B00101", "A251", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A251);
        // var. 248 RC_8_A266
        double RC_8_A266 = calcolaRC_Comune("B01601", "B00101", "A266", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A266);
        // var. 249 RC_8_A326
        double RC_8_A326 = calcolaRC_Comune("B01601", "B00101", "A326", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A326);
        // var. 250 RC_8_A372
        double RC_8_A372 = calcolaRC_Comune("B01601", "B00101", "A372", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A372);

        // var. 251 RC_8_A453
        double RC_8_A453 = calcolaRC_Comune("B01601", "B00101", "A453", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A453);
        // var. 252 RC_8_A650
        double RC_8_A650 = calcolaRC_Comune("B01601", "B00101", "A650", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A650);
        // var. 253 RC_8_A944
        double RC_8_A944 = calcolaRC_Comune("B01601", "B00101", "A944", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A944);
        // var. 254 RC_8_A952
        double RC_8_A952 = calcolaRC_Comune("B01601", "B00101", "A952", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_A952);

        // var. 255 RC_8_B157
        double RC_8_B157 = calcolaRC_Comune("B01601", "B00101", "B157", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_B157);
        // var. 256 RC_8_B160
        double RC_8_B160 = calcolaRC_Comune("B01601", "B00101", "B160", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_B160);
        // var. 257 RC_8_B642
        double RC_8_B642 = calcolaRC_Comune("B01601", "B00101", "B642", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_B642);
        // var. 258 RC_8_B738
        double RC_8_B738 = calcolaRC_Comune("B01601", "B00101", "B738", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_B738);

        // var. 259 RC_8_C254
        double RC_8_C254 = calcolaRC_Comune("B01601", "B00101", "C254", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C254);
        // var. 260 RC_8_C309
        double RC_8_C309 = calcolaRC_Comune("B01601", "B00101", "C309", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C309);
        // var. 261 RC_8_C388
        double RC_8_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C388);
        // var. 262 RC_8_C553
        double RC_8_C553 = calcolaRC_Comune("B01601", "B00101", "C553", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C553);

        // var. 263 RC_8_C574
        double RC_8_C574 = calcolaRC_Comune("B01601", "B00101", "C574", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C574);
        // var. 264 RC_8_C933
        double RC_8_C933 = calcolaRC_Comune("B01601", "B00101", "C933", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_C933);
        // var. 265 RC_8_CAPRI
        double RC_8_CAPRI = calcolaRC_Aggregazione("B01601", "B00101", "8", "CAPRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // Group term for cluster 8, resolved by the helper with cluster "8". CAPRI also appears in
        // clusters 9, 10 and 12 under their own cluster strings.
        variabiliReg.add(RC_8_CAPRI);
        // var. 266 RC_8_D284
        double RC_8_D284 = calcolaRC_Comune("B01601", "B00101", "D284", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_D284);

        // var. 267 RC_8_D345
        double RC_8_D345 = calcolaRC_Comune("B01601", "B00101", "D345", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_D345);
        // var. 268 RC_8_D488
        double RC_8_D488 = calcolaRC_Comune("B01601", "B00101", "D488", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_D488);
        // var. 269 RC_8_D548
        double RC_8_D548 = calcolaRC_Comune("B01601", "B00101", "D548", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_D548);
        // var. 270 RC_8_E054
        double RC_8_E054 = calcolaRC_Comune("B01601", "B00101", "E054", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E054);

        // var. 271 RC_8_E125
        double RC_8_E125 = calcolaRC_Comune("B01601", "B00101", "E125", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E125);
        // var. 272 RC_8_E372
        double RC_8_E372 = calcolaRC_Comune("B01601", "B00101", "E372", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E372);
        // var. 273 RC_8_E412
        double RC_8_E412 = calcolaRC_Comune("B01601", "B00101", "E412", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E412);
        // var. 274 RC_8_E431
        double RC_8_E431 = calcolaRC_Comune("B01601", "B00101", "E431", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E431);

        // var. 275 RC_8_E434
        double RC_8_E434 = calcolaRC_Comune("B01601", "B00101", "E434", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E434);
        // var. 276 RC_8_E463
        double RC_8_E463 = calcolaRC_Comune("B01601", "B00101", "E463", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E463);
        // var. 277 RC_8_E502
        double RC_8_E502 = calcolaRC_Comune("B01601", "B00101", "E502", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E502);
        // var. 278 RC_8_E584
        double RC_8_E584 = calcolaRC_Comune("B01601", "B00101", "E584", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E584);

        // var. 279 RC_8_E621
        double RC_8_E621 = calcolaRC_Comune("B01601", "B00101", "E621", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E621);
        // var. 280 RC_8_E848
        double RC_8_E848 = calcolaRC_Comune("B01601", "B00101", "E848", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_E848);
        // var. 281 RC_8_F052
        double RC_8_F052 = calcolaRC_Comune("B01601", "B00101", "F052", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_F052);
        // var. 282 RC_8_F132
        double RC_8_F132 = calcolaRC_Comune("B01601", "B00101", "F132", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_F132);
        // var. 283 RC_8_F835
        double RC_8_F835 = calcolaRC_Comune("B01601", "B00101", "F835", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_F835);

        // var. 284 RC_8_F839
        double RC_8_F839 = calcolaRC_Comune("B01601", "B00101", "F839", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_F839);
        // var. 285 RC_8_F978
        double RC_8_F978 = calcolaRC_Comune("B01601", "B00101", "F978", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_F978);

        //  COMUNI dei cap diversi 50121, 50122, 50123, 50124, 50125, 50129
        // var. 286 RC_8_FI_ALTRI
        double RC_8_FI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster8);
        // D612 split by B00301: units outside the six-value list. The next entry uses the same
        // list with equality, so together the two cover every D612 unit exactly once.
        variabiliReg.add(RC_8_FI_ALTRI);
        // var. 287 RC_8_FICENTRO
        double RC_8_FICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster8);
        // D612 units whose B00301 equals one of the six values, built as an OR inside an AND with
        // the code test.
        variabiliReg.add(RC_8_FICENTRO);

        // var. 288 RC_8_G148
        double RC_8_G148 = calcolaRC_Comune("B01601", "B00101", "G148", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G148);
        // var. 289 RC_8_G224
        double RC_8_G224 = calcolaRC_Comune("B01601", "B00101", "G224", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G224);
        // var. 290 RC_8_G273
        double RC_8_G273 = calcolaRC_Comune("B01601", "B00101", "G273", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G273);
        // var. 291 RC_8_G482
        double RC_8_G482 = calcolaRC_Comune("B01601", "B00101", "G482", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G482);

        // var. 292 RC_8_G487
        double RC_8_G487 = calcolaRC_Comune("B01601", "B00101", "G487", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G487);
        // var. 293 RC_8_G489
        double RC_8_G489 = calcolaRC_Comune("B01601", "B00101", "G489", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G489);
        // var. 294 RC_8_G681
        double RC_8_G681 = calcolaRC_Comune("B01601", "B00101", "G681", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G681);
        // var. 295 RC_8_G702
        double RC_8_G702 = calcolaRC_Comune("B01601", "B00101", "G702", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G702);

        // var. 296 RC_8_G813
        double RC_8_G813 = calcolaRC_Comune("B01601", "B00101", "G813", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G813);
        // var. 297 RC_8_G932
        double RC_8_G932 = calcolaRC_Comune("B01601", "B00101", "G932", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G932);
        // var. 298 RC_8_G976
        double RC_8_G976 = calcolaRC_Comune("B01601", "B00101", "G976", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_G976);

        //  COMUNI dei cap diversi 16123, 16124, 16126, 16128
        // var. 299 RC_8_GECENTRO
        double RC_8_GECENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "D969", "B00301", NEW_STRING_ARRAY_16123_16124_16126_16128, fattoreDiCorrezioneDelCluster8);
        // The D969 split puts the centre part first and the remainder second, the reverse of the
        // D612 order; both use the same four-value list.
        variabiliReg.add(RC_8_GECENTRO);
        // var. 300 RC_8_GE_ALTRI
        double RC_8_GE_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "D969", "B00301", NEW_STRING_ARRAY_16123_16124_16126_16128, fattoreDiCorrezioneDelCluster8);
        // D969 units with a B00301 in none of the four values, through an AND of negated
        // equalities.
        variabiliReg.add(RC_8_GE_ALTRI);

        // COMUNI del cluster 8
        // var. 301 RC_8_H183
        double RC_8_H183 = calcolaRC_Comune("B01601", "B00101", "H183", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H183);
        // var. 302 RC_8_H271
        double RC_8_H271 = calcolaRC_Comune("B01601", "B00101", "H271", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H271);
        // var. 303 RC_8_H274
        double RC_8_H274 = calcolaRC_Comune("B01601", "B00101", "H274", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H274);
        // var. 304 RC_8_H330
        double RC_8_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H330);

        // var. 305 RC_8_H570
        double RC_8_H570 = calcolaRC_Comune("B01601", "B00101", "H570", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H570);
        // var. 306 RC_8_H875
        double RC_8_H875 = calcolaRC_Comune("B01601", "B00101", "H875", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_H875);
        // var. 307 RC_8_I040
        double RC_8_I040 = calcolaRC_Comune("B01601", "B00101", "I040", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I040);
        // var. 308 RC_8_I138
        double RC_8_I138 = calcolaRC_Comune("B01601", "B00101", "I138", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I138);

        // var. 309 RC_8_I407
        double RC_8_I407 = calcolaRC_Comune("B01601", "B00101", "I407", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I407);
        // var. 310 RC_8_I519
        double RC_8_I519 = calcolaRC_Comune("B01601", "B00101", "I519", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I519);
        // var. 311 RC_8_I591
        double RC_8_I591 = calcolaRC_Comune("B01601", "B00101", "I591", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I591);
        // var. 312 RC_8_I633
        double RC_8_I633 = calcolaRC_Comune("B01601", "B00101", "I633", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I633);

        // var. 313 RC_8_I726
        double RC_8_I726 = calcolaRC_Comune("B01601", "B00101", "I726", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I726);
        // var. 314 RC_8_I754
        double RC_8_I754 = calcolaRC_Comune("B01601", "B00101", "I754", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I754);
        // var. 315 RC_8_I862
        double RC_8_I862 = calcolaRC_Comune("B01601", "B00101", "I862", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I862);
        // var. 316 RC_8_I892
        double RC_8_I892 = calcolaRC_Comune("B01601", "B00101", "I892", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_I892);

        // var. 317 RC_8_ISCHIA
        double RC_8_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "8", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // Three group terms for cluster 8. Each call creates a new condition and a new
        // OperazioneSommaB01601Netto in calcolaRC_base.
        variabiliReg.add(RC_8_ISCHIA);
        // var. 318 RC_8_ISOLAELBA
        double RC_8_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "8", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_ISOLAELBA);
        // var. 319 RC_8_ISOLEEOLIE
        double RC_8_ISOLEEOLIE = calcolaRC_Aggregazione("B01601", "B00101", "8", "ISOLEEOLIE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_ISOLEEOLIE);

        // var. 320 RC_8_L042
        double RC_8_L042 = calcolaRC_Comune("B01601", "B00101", "L042", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L042);
        // var. 321 RC_8_L178
        double RC_8_L178 = calcolaRC_Comune("B01601", "B00101", "L178", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L178);
        // var. 322 RC_8_L219
        double RC_8_L219 = calcolaRC_Comune("B01601", "B00101", "L219", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L219);
        // var. 323 RC_8_L287
        double RC_8_L287 = calcolaRC_Comune("B01601", "B00101", "L287", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L287);

        // var. 324 RC_8_L378
        double RC_8_L378 = calcolaRC_Comune("B01601", "B00101", "L378", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L378);
        // var. 325 RC_8_L407
        double RC_8_L407 = calcolaRC_Comune("B01601", "B00101", "L407", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L407);
        // var. 326 RC_8_L424
        double RC_8_L424 = calcolaRC_Comune("B01601", "B00101", "L424", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L424);
        // var. 327 RC_8_L500
        double RC_8_L500 = calcolaRC_Comune("B01601", "B00101", "L500", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L500);

        // var. 328 RC_8_L781
        double RC_8_L781 = calcolaRC_Comune("B01601", "B00101", "L781", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_L781);
        // var. 329 RC_8_M126
        double RC_8_M126 = calcolaRC_Comune("B01601", "B00101", "M126", fattoreDiCorrezioneDelCluster8);
        variabiliReg.add(RC_8_M126);

        // var. 330 RC_8_MICENSECANEL
        double RC_8_MICENSECANEL = calcolaRC_Comune_CapUguale("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster8);
        // F205 units whose B00301 is in the full twelve-value list; the next entry takes the F205
        // units outside it.
        variabiliReg.add(RC_8_MICENSECANEL);
        // var. 331 RC_8_MI_ALTRI
        double RC_8_MI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster8);
        // Complement of the previous entry for F205, using the same twelve-value list, so the two
        // never count the same unit.
        variabiliReg.add(RC_8_MI_ALTRI);

        // var. 332 RC_8_PONZIANE
        double RC_8_PONZIANE = calcolaRC_Aggregazione("B01601", "B00101", "8", "PONZIANE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // PONZIANE for cluster 8, resolved through the helper like the P_ terms that follow.
        variabiliReg.add(RC_8_PONZIANE);

        // var. 333 RC_8_P_5TERRE
        double RC_8_P_5TERRE = calcolaRC_Aggregazione("B01601", "B00101", "8", "5TERRE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // P_ group terms for cluster 8, from 5TERRE to VENEZIA. All are built the same way; only
        // the group name passed to the helper changes.
        variabiliReg.add(RC_8_P_5TERRE);
        // var. 334 RC_8_P_AGRIGENTO
        double RC_8_P_AGRIGENTO = calcolaRC_Aggregazione("B01601", "B00101", "8", "AGRIGENTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_AGRIGENTO);
        // var. 335 RC_8_P_BARI
        double RC_8_P_BARI = calcolaRC_Aggregazione("B01601", "B00101", "8", "BARI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_BARI);
        // var. 336 RC_8_P_BOLZANO
        double RC_8_P_BOLZANO = calcolaRC_Aggregazione("B01601", "B00101", "8", "BOLZANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_BOLZANO);

        // var. 337 RC_8_P_BRESSANONE
        double RC_8_P_BRESSANONE = calcolaRC_Aggregazione("B01601", "B00101", "8", "BRESSANONE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_BRESSANONE);
        // var. 338 RC_8_P_CANAZEI
        double RC_8_P_CANAZEI = calcolaRC_Aggregazione("B01601", "B00101", "8", "CANAZEI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_CANAZEI);
        // var. 339 RC_8_P_CASTELLAMMARE
        double RC_8_P_CASTELLAMMARE = calcolaRC_Aggregazione("B01601", "B00101", "8", "CASTELLAMMARE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_CASTELLAMMARE);
        // var. 340 RC_8_P_CORVARA
        double RC_8_P_CORVARA = calcolaRC_Aggregazione("B01601", "B00101", "8", "CORVARA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_CORVARA);

        // var. 341 RC_8_P_FINALE
        double RC_8_P_FINALE = calcolaRC_Aggregazione("B01601", "B00101", "8", "FINALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_FINALE);
        // var. 342 RC_8_P_FOLLONICA
        double RC_8_P_FOLLONICA = calcolaRC_Aggregazione("B01601", "B00101", "8", "FOLLONICA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_FOLLONICA);
        // var. 343 RC_8_P_LEGNANO
        double RC_8_P_LEGNANO = calcolaRC_Aggregazione("B01601", "B00101", "8", "LEGNANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_LEGNANO);
        // var. 344 RC_8_P_LERICI
        double RC_8_P_LERICI = calcolaRC_Aggregazione("B01601", "B00101", "8", "LERICI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_LERICI);

        // var. 345 RC_8_P_LIMONE
        double RC_8_P_LIMONE = calcolaRC_Aggregazione("B01601", "B00101", "8", "LIMONE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_LIMONE);
        // var. 346 RC_8_P_MONTEPULCIANO
        double RC_8_P_MONTEPULCIANO = calcolaRC_Aggregazione("B01601", "B00101", "8", "MONTEPULCIANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_MONTEPULCIANO);
        // var. 347 RC_8_P_NALLES
        double RC_8_P_NALLES = calcolaRC_Aggregazione("B01601", "B00101", "8", "NALLES", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_NALLES);
        // var. 348 RC_8_P_NUMANA
        double RC_8_P_NUMANA = calcolaRC_Aggregazione("B01601", "B00101", "8", "NUMANA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_NUMANA);

        // var. 349 RC_8_P_OLBIA
        double RC_8_P_OLBIA = calcolaRC_Aggregazione("B01601", "B00101", "8", "OLBIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_OLBIA);
        // var. 350 RC_8_P_OTRANTO
        double RC_8_P_OTRANTO = calcolaRC_Aggregazione("B01601", "B00101", "8", "OTRANTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_OTRANTO);
        // var. 351 RC_8_P_PESCARA
        double RC_8_P_PESCARA = calcolaRC_Aggregazione("B01601", "B00101", "8", "PESCARA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_PESCARA);
        // var. 352 RC_8_P_SALO
        double RC_8_P_SALO = calcolaRC_Aggregazione("B01601", "B00101", "8", "SALO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_SALO);

        // var. 353 RC_8_P_SESTRI
        double RC_8_P_SESTRI = calcolaRC_Aggregazione("B01601", "B00101", "8", "SESTRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_SESTRI);
        // var. 354 RC_8_P_TAORMINA
        double RC_8_P_TAORMINA = calcolaRC_Aggregazione("B01601", "B00101", "8", "TAORMINA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_TAORMINA);
        // var. 355 RC_8_P_TORINO
        double RC_8_P_TORINO = calcolaRC_Aggregazione("B01601", "B00101", "8", "TORINO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_TORINO);
        // var. 356 RC_8_P_TREMEZZINA
        double RC_8_P_TREMEZZINA = calcolaRC_Aggregazione("B01601", "B00101", "8", "TREMEZZINA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_TREMEZZINA);

        // var. 357 RC_8_P_VERSILIA
        double RC_8_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "8", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_VERSILIA);
        // var. 358 RC_8_P_VICRIMRIC
        double RC_8_P_VICRIMRIC = calcolaRC_Aggregazione("B01601", "B00101", "8", "VICRIMRIC", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_VICRIMRIC);
        // var. 359 RC_8_P_VICVERSILIA
        double RC_8_P_VICVERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "8", "VICVERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_VICVERSILIA);
        // var. 360 RC_8_P_VENEZIA
        double RC_8_P_VENEZIA = calcolaRC_Aggregazione("B01601", "B00101", "8", "VENEZIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_8_P_VENEZIA);

        //  COMUNI dei cap diversi 00185
        // var. 361 RC_8_RM00185
        double RC_8_RM00185 = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00185, fattoreDiCorrezioneDelCluster8);
        // First of three H501 pieces for cluster 8: B00301 = 00185 alone.
        variabiliReg.add(RC_8_RM00185);

        //  COMUNI dei cap diversi 00153, 00184, 00186, 00187
        // var. 362 RC_8_RMCENTRO
        double RC_8_RMCENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00186_00187, fattoreDiCorrezioneDelCluster8);
        // H501 with B00301 in the four-value centre list, which does not include 00185.
        variabiliReg.add(RC_8_RMCENTRO);

        //  COMUNI dei cap diversi 00153, 00184, 00185, 00186, 00187
        // var. 363 RC_8_RM_ALTRI
        double RC_8_RM_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00185_00186_00187, fattoreDiCorrezioneDelCluster8);
        // H501 remainder: B00301 outside the five-value union. With the two entries above, this
        // gives a disjoint split of every H501 unit.
        variabiliReg.add(RC_8_RM_ALTRI);

        // var. 364 RC_8_VE_ALTRI
        double RC_8_VE_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster8);
        // L736 split: units outside the eleven-value list. The centre entry after it uses the same
        // list with equality.
        variabiliReg.add(RC_8_VE_ALTRI);
        // var. 365 RC_8_VECENTRO
        double RC_8_VECENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster8);
        // L736 units with B00301 in the eleven-value list, including 30126 in this cluster.
        variabiliReg.add(RC_8_VECENTRO);

        //  COMUNI dei cap diversi 47921
        // var. 366 RC_8_RICENTRO
        double RC_8_RICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H294", "B00301", NEW_STRING_ARRAY_47921, fattoreDiCorrezioneDelCluster8);
        // H294 split on one value: B00301 = 47921. A one-element list makes the OR a single
        // equality.
        variabiliReg.add(RC_8_RICENTRO);

        //var. 367 RC_8_RI_ALTRI
        double RC_8_RI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H294", "B00301", NEW_STRING_ARRAY_47921, fattoreDiCorrezioneDelCluster8);
        // H294 units whose B00301 is not 47921. Together with the previous entry, these are the
        // whole H294 term for cluster 8.
        variabiliReg.add(RC_8_RI_ALTRI);

        //var. 368 RT_8_TERR_12345
        double RT_8_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_8, fattoreDiCorrezioneDelCluster8);
        // Remainder for cluster 8: units whose B00101 is not in lista_8.
        variabiliReg.add(RT_8_TERR_12345);

        // COMUNI del cluster 9
        // var. 369 RC_9_A022
        double RC_9_A022 = calcolaRC_Comune("B01601", "B00101", "A022", fattoreDiCorrezioneDelCluster9);
        // Direct-code terms for cluster 9, scaled by fattoreDiCorrezioneDelCluster9. D969 has a
        // plain term here, while cluster 8 splits it by B00301.
        variabiliReg.add(RC_9_A022);
        // var. 370 RC_9_A149
        double RC_9_A149 = calcolaRC_Comune("B01601", "B00101", "A149", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_A149);
        // var. 371 RC_9_A192
        double RC_9_A192 = calcolaRC_Comune("B01601", "B00101", "A192", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_A192);
        // var. 372 RC_9_A251
        double RC_9_A251 = calcolaRC_Comune("B01601", "B00101", "A251", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_A251);

        // var. 373 RC_9_A475
        double RC_9_A475 = calcolaRC_Comune("B01601", "B00101", "A475", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_A475);
        // var. 374 RC_9_A944
        double RC_9_A944 = calcolaRC_Comune("B01601", "B00101", "A944", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_A944);
        // var. 375 RC_9_B354
        double RC_9_B354 = calcolaRC_Comune("B01601", "B00101", "B354", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_B354);
        // var. 376 RC_9_B832
        double RC_9_B832 = calcolaRC_Comune("B01601", "B00101", "B832", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_B832);

        // var. 377 RC_9_C130
        double RC_9_C130 = calcolaRC_Comune("B01601", "B00101", "C130", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_C130);
        // var. 378 RC_9_C254
        double RC_9_C254 = calcolaRC_Comune("B01601", "B00101", "C254", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_C254);
        // var. 379 RC_9_C351
        double RC_9_C351 = calcolaRC_Comune("B01601", "B00101", "C351", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_C351);
        // var. 380 RC_9_C933
        double RC_9_C933 = calcolaRC_Comune("B01601", "B00101", "C933", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_C933);

        // var. 381 RC_9_CAPRI
        double RC_9_CAPRI = calcolaRC_Aggregazione("B01601", "B00101", "9", "CAPRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // CAPRI for cluster 9. The cluster string "9" goes both to the condition and to
        // Integer.parseInt to pick the factor.
        variabiliReg.add(RC_9_CAPRI);
        // var. 382 RC_9_D079
        double RC_9_D079 = calcolaRC_Comune("B01601", "B00101", "D079", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D079);
        // var. 383 RC_9_D311
        double RC_9_D311 = calcolaRC_Comune("B01601", "B00101", "D311", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D311);
        // var. 384 RC_9_D548
        double RC_9_D548 = calcolaRC_Comune("B01601", "B00101", "D548", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D548);

        // var. 385 RC_9_D600
        double RC_9_D600 = calcolaRC_Comune("B01601", "B00101", "D600", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D600);
        // var. 386 RC_9_D843
        double RC_9_D843 = calcolaRC_Comune("B01601", "B00101", "D843", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D843);
        // var. 387 RC_9_D969
        double RC_9_D969 = calcolaRC_Comune("B01601", "B00101", "D969", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_D969);
        // var. 388 RC_9_E169
        double RC_9_E169 = calcolaRC_Comune("B01601", "B00101", "E169", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E169);

        // var. 389 RC_9_E412
        double RC_9_E412 = calcolaRC_Comune("B01601", "B00101", "E412", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E412);
        // var. 390 RC_9_E431
        double RC_9_E431 = calcolaRC_Comune("B01601", "B00101", "E431", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E431);
        // var. 391 RC_9_E506
        double RC_9_E506 = calcolaRC_Comune("B01601", "B00101", "E506", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E506);
        // var. 392 RC_9_E621
        double RC_9_E621 = calcolaRC_Comune("B01601", "B00101", "E621", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E621);

        // var. 393 RC_9_E715
        double RC_9_E715 = calcolaRC_Comune("B01601", "B00101", "E715", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E715);
        // var. 394 RC_9_E848
        double RC_9_E848 = calcolaRC_Comune("B01601", "B00101", "E848", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E848);
        // var. 395 RC_9_E959
        double RC_9_E959 = calcolaRC_Comune("B01601", "B00101", "E959", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_E959);
        // var. 396 RC_9_F132
        double RC_9_F132 = calcolaRC_Comune("B01601", "B00101", "F132", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_F132);

        // var. 397 RC_9_F205
        double RC_9_F205 = calcolaRC_Comune("B01601", "B00101", "F205", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_F205);
        // var. 398 RC_9_F592
        double RC_9_F592 = calcolaRC_Comune("B01601", "B00101", "F592", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_F592);
        // var. 399 RC_9_F839
        double RC_9_F839 = calcolaRC_Comune("B01601", "B00101", "F839", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_F839);

        //  COMUNI dei cap diversi 50121, 50122, 50123, 50124, 50125, 50129
        // var. 400 RC_9_FI_ALTRI
        double RC_9_FI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster9);
        // D612 remainder for cluster 9, using the same six-value list as the cluster 8 split.
        variabiliReg.add(RC_9_FI_ALTRI);
        // var. 401 RC_9_FICENTRO
        double RC_9_FICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster9);
        // D612 centre for cluster 9: B00301 equal to one of the six values.
        variabiliReg.add(RC_9_FICENTRO);

        // var. 402 RC_9_G140
        double RC_9_G140 = calcolaRC_Comune("B01601", "B00101", "G140", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G140);
        // var. 403 RC_9_G187
        double RC_9_G187 = calcolaRC_Comune("B01601", "B00101", "G187", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G187);
        // var. 404 RC_9_G188
        double RC_9_G188 = calcolaRC_Comune("B01601", "B00101", "G188", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G188);
        // var. 405 RC_9_G273
        double RC_9_G273 = calcolaRC_Comune("B01601", "B00101", "G273", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G273);

        // var. 406 RC_9_G337
        double RC_9_G337 = calcolaRC_Comune("B01601", "B00101", "G337", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G337);
        // var. 407 RC_9_G631
        double RC_9_G631 = calcolaRC_Comune("B01601", "B00101", "G631", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G631);
        // var. 408 RC_9_G702
        double RC_9_G702 = calcolaRC_Comune("B01601", "B00101", "G702", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G702);
        // var. 409 RC_9_G932
        double RC_9_G932 = calcolaRC_Comune("B01601", "B00101", "G932", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_G932);

        // var. 410 RC_9_H330
        double RC_9_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_H330);
        // var. 411 RC_9_I138
        double RC_9_I138 = calcolaRC_Comune("B01601", "B00101", "I138", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I138);
        // var. 412 RC_9_I173
        double RC_9_I173 = calcolaRC_Comune("B01601", "B00101", "I173", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I173);
        // var. 413 RC_9_I407
        double RC_9_I407 = calcolaRC_Comune("B01601", "B00101", "I407", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I407);

        // var. 414 RC_9_I519
        double RC_9_I519 = calcolaRC_Comune("B01601", "B00101", "I519", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I519);
        // var. 415 RC_9_I591
        double RC_9_I591 = calcolaRC_Comune("B01601", "B00101", "I591", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I591);
        // var. 416 RC_9_I754
        double RC_9_I754 = calcolaRC_Comune("B01601", "B00101", "I754", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_I754);
        // var. 417 RC_9_ISOLEEOLIE
        double RC_9_ISOLEEOLIE = calcolaRC_Aggregazione("B01601", "B00101", "9", "ISOLEEOLIE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_ISOLEEOLIE);

        // var. 418 RC_9_L219
        double RC_9_L219 = calcolaRC_Comune("B01601", "B00101", "L219", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_L219);
        // var. 419 RC_9_L845
        double RC_9_L845 = calcolaRC_Comune("B01601", "B00101", "L845", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_L845);
        // var. 420 RC_9_L858
        double RC_9_L858 = calcolaRC_Comune("B01601", "B00101", "L858", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_L858);
        // var. 421 RC_9_M126
        double RC_9_M126 = calcolaRC_Comune("B01601", "B00101", "M126", fattoreDiCorrezioneDelCluster9);
        variabiliReg.add(RC_9_M126);

        // var. 422 RC_9_PONZIANE
        double RC_9_PONZIANE = calcolaRC_Aggregazione("B01601", "B00101", "9", "PONZIANE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // PONZIANE for cluster 9, followed by the P_ group terms from 5TERRE to TAORMINA.
        variabiliReg.add(RC_9_PONZIANE);

        // var. 423 RC_9_P_5TERRE
        double RC_9_P_5TERRE = calcolaRC_Aggregazione("B01601", "B00101", "9", "5TERRE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_5TERRE);
        // var. 424 RC_9_P_AGROPOLI
        double RC_9_P_AGROPOLI = calcolaRC_Aggregazione("B01601", "B00101", "9", "AGROPOLI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_AGROPOLI);
        // var. 425 RC_9_P_ALBEROBELLO
        double RC_9_P_ALBEROBELLO = calcolaRC_Aggregazione("B01601", "B00101", "9", "ALBEROBELLO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_ALBEROBELLO);
        // var. 426 RC_9_P_AMALFI
        double RC_9_P_AMALFI = calcolaRC_Aggregazione("B01601", "B00101", "9", "AMALFI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_AMALFI);

        // var. 427 RC_9_P_AREZZO
        double RC_9_P_AREZZO = calcolaRC_Aggregazione("B01601", "B00101", "9", "AREZZO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_AREZZO);
        // var. 428 RC_9_P_BRUNICO
        double RC_9_P_BRUNICO = calcolaRC_Aggregazione("B01601", "B00101", "9", "BRUNICO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_BRUNICO);
        // var. 429 RC_9_P_CALDARO
        double RC_9_P_CALDARO = calcolaRC_Aggregazione("B01601", "B00101", "9", "CALDARO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CALDARO);
        // var. 430 RC_9_P_CANAZEI
        double RC_9_P_CANAZEI = calcolaRC_Aggregazione("B01601", "B00101", "9", "CANAZEI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CANAZEI);

        // var. 431 RC_9_P_CASTELLABATE
        double RC_9_P_CASTELLABATE = calcolaRC_Aggregazione("B01601", "B00101", "9", "CASTELLABATE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CASTELLABATE);
        // var. 432 RC_9_P_CENTOLA
        double RC_9_P_CENTOLA = calcolaRC_Aggregazione("B01601", "B00101", "9", "CENTOLA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CENTOLA);
        // var. 433 RC_9_P_CIVITA
        double RC_9_P_CIVITA = calcolaRC_Aggregazione("B01601", "B00101", "9", "CIVITA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CIVITA);
        // var. 434 RC_9_P_CORVARA
        double RC_9_P_CORVARA = calcolaRC_Aggregazione("B01601", "B00101", "9", "CORVARA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_CORVARA);
        // var. 435 RC_9_P_DOBBIACO
        double RC_9_P_DOBBIACO = calcolaRC_Aggregazione("B01601", "B00101", "9", "DOBBIACO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_DOBBIACO);

        // var. 436 RC_9_P_FIRENZE
        double RC_9_P_FIRENZE = calcolaRC_Aggregazione("B01601", "B00101", "9", "FIRENZE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_FIRENZE);
        // var. 437 RC_9_P_GALLIPOLI
        double RC_9_P_GALLIPOLI = calcolaRC_Aggregazione("B01601", "B00101", "9", "GALLIPOLI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_GALLIPOLI);
        // var. 438 RC_9_P_GREVE
        double RC_9_P_GREVE = calcolaRC_Aggregazione("B01601", "B00101", "9", "GREVE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_GREVE);
        // var. 439 RC_9_P_LEVANTO
        double RC_9_P_LEVANTO = calcolaRC_Aggregazione("B01601", "B00101", "9", "LEVANTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_LEVANTO);

        // var. 440 RC_9_P_LUCCA
        double RC_9_P_LUCCA = calcolaRC_Aggregazione("B01601", "B00101", "9", "LUCCA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_LUCCA);
        // var. 441 RC_9_P_OTRANTO
        double RC_9_P_OTRANTO = calcolaRC_Aggregazione("B01601", "B00101", "9", "OTRANTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_OTRANTO);
        // var. 442 RC_9_P_PCESAREO
        double RC_9_P_PCESAREO = calcolaRC_Aggregazione("B01601", "B00101", "9", "PCESAREO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_PCESAREO);
        // var. 443 RC_9_P_PESCASSEROLI
        double RC_9_P_PESCASSEROLI = calcolaRC_Aggregazione("B01601", "B00101", "9", "PESCASSEROLI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_PESCASSEROLI);

        // var. 444 RC_9_P_PESCOCOSTANZO
        double RC_9_P_PESCOCOSTANZO = calcolaRC_Aggregazione("B01601", "B00101", "9", "PESCOCOSTANZO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_PESCOCOSTANZO);
        // var. 445 RC_9_P_POLIGNANO
        double RC_9_P_POLIGNANO = calcolaRC_Aggregazione("B01601", "B00101", "9", "POLIGNANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_POLIGNANO);
        // var. 446 RC_9_P_POSITANO
        double RC_9_P_POSITANO = calcolaRC_Aggregazione("B01601", "B00101", "9", "POSITANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_POSITANO);
        // var. 447 RC_9_P_REGGIOCA
        double RC_9_P_REGGIOCA = calcolaRC_Aggregazione("B01601", "B00101", "9", "REGGIOCA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_REGGIOCA);

        // var. 448 RC_9_P_RIMINI
        double RC_9_P_RIMINI = calcolaRC_Aggregazione("B01601", "B00101", "9", "RIMINI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_RIMINI);
        // var. 449 RC_9_P_SMARTINO
        double RC_9_P_SMARTINO = calcolaRC_Aggregazione("B01601", "B00101", "9", "SMARTINO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_SMARTINO);
        // var. 450 RC_9_P_SPEZIA
        double RC_9_P_SPEZIA = calcolaRC_Aggregazione("B01601", "B00101", "9", "SPEZIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_SPEZIA);
        // var. 451 RC_9_P_TAORMINA
        double RC_9_P_TAORMINA = calcolaRC_Aggregazione("B01601", "B00101", "9", "TAORMINA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_9_P_TAORMINA);

        //  COMUNI dei cap diversi 00185
        // var. 452 RC_9_RM00185
        double RC_9_RM00185 = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00185, fattoreDiCorrezioneDelCluster9);
        // First of five H501 pieces for cluster 9: 00185.
        variabiliReg.add(RC_9_RM00185);

        //  COMUNI dei cap diversi 00153, 00184, 00186, 00187
        // var. 453 RC_9_RMCENTRO
        double RC_9_RMCENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00186_00187, fattoreDiCorrezioneDelCluster9);
        // H501 four-value centre, excluding 00185, 00165 and 00192/00193.
        variabiliReg.add(RC_9_RMCENTRO);

        //  COMUNI dei cap diversi 00165
        // var. 454 RC_9_RMVATICA
        double RC_9_RMVATICA = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00165, fattoreDiCorrezioneDelCluster9);
        // H501 with B00301 = 00165, a single-value OR.
        variabiliReg.add(RC_9_RMVATICA);

        //  COMUNI dei cap diversi 00153, 00165, 00184, 00185, 00186, 00187, 00192, 00193
        // var. 455 RC_9_RM_ALTRI
        double RC_9_RM_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00165_00184_00185_00186_00187_00192_00193, fattoreDiCorrezioneDelCluster9);
        // H501 remainder: B00301 outside all eight values, so none of the four pieces around it
        // overlaps this one.
        variabiliReg.add(RC_9_RM_ALTRI);
        //  COMUNI dei cap diversi 00192, 00193
        // var. 456 RC_9_RMSECONDO
        double RC_9_RMSECONDO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00192_00193, fattoreDiCorrezioneDelCluster9);
        // H501 with B00301 in 00192 or 00193. This is the last of the five disjoint H501 pieces in
        // cluster 9.
        variabiliReg.add(RC_9_RMSECONDO);

        // var. 457 RC_9_VERSILIA
        double RC_9_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "9", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // VERSILIA for cluster 9, a group term through the shared helper.
        variabiliReg.add(RC_9_VERSILIA);
        //  COMUNI dei cap diversi 30126
        // var. 458 RC_9_VELIDO
        double RC_9_VELIDO = calcolaRC_Comune_CapUguale("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30126, fattoreDiCorrezioneDelCluster9);
        // L736 with B00301 = 30126 alone. The ten-value centre list below leaves 30126 out, so
        // this unit set is never counted twice.
        variabiliReg.add(RC_9_VELIDO);
        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30126, 30131, 30132, 30133, 30135, 30141
        // var. 459 RC_9_VE_ALTRI
        double RC_9_VE_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster9);
        // L736 remainder: B00301 outside the eleven values, which include 30126.
        variabiliReg.add(RC_9_VE_ALTRI);
        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30131, 30132, 30133, 30135, 30141
        // var. 460 RC_9_VECENTRO
        double RC_9_VECENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster9);
        // L736 centre: the ten values without 30126. With the two entries above, this completes a
        // three-way split of L736.
        variabiliReg.add(RC_9_VECENTRO);

        //var. 461 RT_9_TERR_12345
        double RT_9_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_9, fattoreDiCorrezioneDelCluster9);
        // Remainder for cluster 9: units whose B00101 is not in lista_9.
        variabiliReg.add(RT_9_TERR_12345);

        // COMUNI del cluster 10
        // var. 462 RC_10_A192
        double RC_10_A192 = calcolaRC_Comune("B01601", "B00101", "A192", fattoreDiCorrezioneDelCluster10);
        // Direct-code terms for cluster 10, scaled by fattoreDiCorrezioneDelCluster10.
        variabiliReg.add(RC_10_A192);
        // var. 463 RC_10_A390
        double RC_10_A390 = calcolaRC_Comune("B01601", "B00101", "A390", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_A390);
        // var. 464 RC_10_A453
        double RC_10_A453 = calcolaRC_Comune("B01601", "B00101", "A453", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_A453);
        // var. 465 RC_10_A662
        double RC_10_A662 = calcolaRC_Comune("B01601", "B00101", "A662", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_A662);

        // var. 466 RC_10_A944
        double RC_10_A944 = calcolaRC_Comune("B01601", "B00101", "A944", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_A944);
        // var. 467 RC_10_C388
        double RC_10_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_C388);
        // var. 468 RC_10_CAPRI
        double RC_10_CAPRI = calcolaRC_Aggregazione("B01601", "B00101", "10", "CAPRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // CAPRI and COSTAMAL for cluster 10, both group terms resolved with the cluster string
        // "10".
        variabiliReg.add(RC_10_CAPRI);
        // var. 469 RC_10_COSTAMAL
        double RC_10_COSTAMAL = calcolaRC_Aggregazione("B01601", "B00101", "10", "COSTAMAL", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_10_COSTAMAL);

        // var. 470 RC_10_D917
        double RC_10_D917 = calcolaRC_Comune("B01601", "B00101", "D917", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_D917);
        // var. 471 RC_10_D969
        double RC_10_D969 = calcolaRC_Comune("B01601", "B00101", "D969", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_D969);
        // var. 472 RC_10_E506
        double RC_10_E506 = calcolaRC_Comune("B01601", "B00101", "E506", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_E506);
        // var. 473 RC_10_E715
        double RC_10_E715 = calcolaRC_Comune("B01601", "B00101", "E715", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_E715);

        // var. 474 RC_10_F052
        double RC_10_F052 = calcolaRC_Comune("B01601", "B00101", "F052", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_F052);
        // var. 475 RC_10_F839
        double RC_10_F839 = calcolaRC_Comune("B01601", "B00101", "F839", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_F839);

        //  COMUNI dei cap diversi 50121, 50122, 50123, 50124, 50125, 50129
        // var. 476 RC_10_FI_ALTRI
        double RC_10_FI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster10);
        // D612 remainder for cluster 10, with the same six-value list.
        variabiliReg.add(RC_10_FI_ALTRI);
        // var. 477 RC_10_FICENTRO
        double RC_10_FICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster10);
        // D612 centre for cluster 10.
        variabiliReg.add(RC_10_FICENTRO);

        // var. 478 RC_10_G015
        double RC_10_G015 = calcolaRC_Comune("B01601", "B00101", "G015", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G015);
        // var. 479 RC_10_G187
        double RC_10_G187 = calcolaRC_Comune("B01601", "B00101", "G187", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G187);
        // var. 480 RC_10_G273
        double RC_10_G273 = calcolaRC_Comune("B01601", "B00101", "G273", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G273);
        // var. 481 RC_10_G337
        double RC_10_G337 = calcolaRC_Comune("B01601", "B00101", "G337", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G337);

        // var. 482 RC_10_G478
        double RC_10_G478 = calcolaRC_Comune("B01601", "B00101", "G478", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G478);
        // var. 483 RC_10_G482
        double RC_10_G482 = calcolaRC_Comune("B01601", "B00101", "G482", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G482);
        // var. 484 RC_10_G702
        double RC_10_G702 = calcolaRC_Comune("B01601", "B00101", "G702", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_G702);
        // var. 485 RC_10_I754
        double RC_10_I754 = calcolaRC_Comune("B01601", "B00101", "I754", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_I754);

        // var. 486 RC_10_ISOLEEOLIE
        double RC_10_ISOLEEOLIE = calcolaRC_Aggregazione("B01601", "B00101", "10", "ISOLEEOLIE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // ISOLEEOLIE for cluster 10, a group term placed among the direct codes.
        variabiliReg.add(RC_10_ISOLEEOLIE);

        // var. 487 RC_10_L042
        double RC_10_L042 = calcolaRC_Comune("B01601", "B00101", "L042", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_L042);
        // var. 488 RC_10_L781
        double RC_10_L781 = calcolaRC_Comune("B01601", "B00101", "L781", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_L781);
        // var. 489 RC_10_L840
        double RC_10_L840 = calcolaRC_Comune("B01601", "B00101", "L840", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_L840);
        // var. 490 RC_10_M263
        double RC_10_M263 = calcolaRC_Comune("B01601", "B00101", "M263", fattoreDiCorrezioneDelCluster10);
        variabiliReg.add(RC_10_M263);

        //  COMUNI dei cap diversi 20121, 20122, 20123
        // var. 491 RC_10_MICENTRO
        double RC_10_MICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123, fattoreDiCorrezioneDelCluster10);
        // F205 with B00301 in the three-value list: first of three disjoint F205 pieces.
        variabiliReg.add(RC_10_MICENTRO);
        //  COMUNI dei cap diversi 20124, 20129, 20135, 20139, 20143, 20144, 20145, 20149, 20154
        // var. 492 RC_10_MISECANEL
        double RC_10_MISECANEL = calcolaRC_Comune_CapUguale("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster10);
        // F205 with B00301 in the nine-value list. This is an equality split, not a remainder, so
        // it excludes the three centre values.
        variabiliReg.add(RC_10_MISECANEL);
        //  COMUNI dei cap diversi 20121, 20122, 20123, 20124, 20129, 20135, 20139, 20143, 20144, 20145, 20149, 20154
        // var. 493 RC_10_MI_ALTRI
        double RC_10_MI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster10);
        // F205 remainder: B00301 outside the union of the two lists above.
        variabiliReg.add(RC_10_MI_ALTRI);

        // var. 494 RC_10_P_DESENZANO
        double RC_10_P_DESENZANO = calcolaRC_Aggregazione("B01601", "B00101", "10", "DESENZANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // P_ group terms for cluster 10, from DESENZANO to VERSILIA.
        variabiliReg.add(RC_10_P_DESENZANO);
        // var. 495 RC_10_P_OTRANTO
        double RC_10_P_OTRANTO = calcolaRC_Aggregazione("B01601", "B00101", "10", "OTRANTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_10_P_OTRANTO);
        // var. 496 RC_10_P_RIMINI
        double RC_10_P_RIMINI = calcolaRC_Aggregazione("B01601", "B00101", "10", "RIMINI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_10_P_RIMINI);
        // var. 497 RC_10_P_VERSILIA
        double RC_10_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "10", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_10_P_VERSILIA);

        //  COMUNI dei cap diversi 00153, 00184, 00186, 00187
        // var. 498 RC_10_RMCENTRO
        double RC_10_RMCENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00186_00187, fattoreDiCorrezioneDelCluster10);
        // H501 centre for cluster 10: the four-value list. 00185 has no separate piece here.
        variabiliReg.add(RC_10_RMCENTRO);
        //  COMUNI dei cap diversi 00153, 00184, 00186, 00187
        // var. 499 RC_10_RM_ALTRI
        double RC_10_RM_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00186_00187, fattoreDiCorrezioneDelCluster10);
        // H501 remainder with the same four-value list, so in this cluster 00185 units fall here
        // rather than into a term of their own.
        variabiliReg.add(RC_10_RM_ALTRI);

        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30126, 30131, 30132, 30133, 30135, 30141
        // var. 500 RC_10_VE_ALTRI
        double RC_10_VE_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster10);
        // L736 remainder for cluster 10, using the eleven-value list.
        variabiliReg.add(RC_10_VE_ALTRI);
        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30126, 30131, 30132, 30133, 30135, 30141
        // var. 501 RC_10_VECENTRO
        double RC_10_VECENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster10);
        // L736 centre with the same eleven-value list, including 30126.
        variabiliReg.add(RC_10_VECENTRO);


        //var. 502 RT_10_TERR_12345
        double RT_10_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_10, fattoreDiCorrezioneDelCluster10);
        // Remainder for cluster 10: units whose B00101 is not in lista_10.
        variabiliReg.add(RT_10_TERR_12345);

        // COMUNI del cluster 11
        // var. 503 RC_11_A122
        double RC_11_A122 = calcolaRC_Comune("B01601", "B00101", "A122", fattoreDiCorrezioneDelCluster11);
        // Direct-code terms for cluster 11, scaled by fattoreDiCorrezioneDelCluster11.
        variabiliReg.add(RC_11_A122);
        // var. 504 RC_11_A501
        double RC_11_A501 = calcolaRC_Comune("B01601", "B00101", "A501", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_A501);
        // var. 505 RC_11_A537
        double RC_11_A537 = calcolaRC_Comune("B01601", "B00101", "A537", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_A537);
        // var. 506 RC_11_A747
        double RC_11_A747 = calcolaRC_Comune("B01601", "B00101", "A747", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_A747);

        // var. 507 RC_11_B514
        double RC_11_B514 = calcolaRC_Comune("B01601", "B00101", "B514", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_B514);
        // var. 508 RC_11_B579
        double RC_11_B579 = calcolaRC_Comune("B01601", "B00101", "B579", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_B579);
        // var. 509 RC_11_C357
        double RC_11_C357 = calcolaRC_Comune("B01601", "B00101", "C357", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C357);
        // var. 510 RC_11_C388
        double RC_11_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C388);

        // var. 511 RC_11_C553
        double RC_11_C553 = calcolaRC_Comune("B01601", "B00101", "C553", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C553);
        // var. 512 RC_11_C574
        double RC_11_C574 = calcolaRC_Comune("B01601", "B00101", "C574", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C574);
        // var. 513 RC_11_C625
        double RC_11_C625 = calcolaRC_Comune("B01601", "B00101", "C625", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C625);
        // var. 514 RC_11_C628
        double RC_11_C628 = calcolaRC_Comune("B01601", "B00101", "C628", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C628);

        // var. 515 RC_11_C638
        double RC_11_C638 = calcolaRC_Comune("B01601", "B00101", "C638", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_C638);
        // var. 516 RC_11_D079
        double RC_11_D079 = calcolaRC_Comune("B01601", "B00101", "D079", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D079);
        // var. 517 RC_11_D222
        double RC_11_D222 = calcolaRC_Comune("B01601", "B00101", "D222", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D222);
        // var. 518 RC_11_D297
        double RC_11_D297 = calcolaRC_Comune("B01601", "B00101", "D297", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D297);

        // var. 519 RC_11_D488
        double RC_11_D488 = calcolaRC_Comune("B01601", "B00101", "D488", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D488);
        // var. 520 RC_11_D600
        double RC_11_D600 = calcolaRC_Comune("B01601", "B00101", "D600", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D600);
        // var. 521 RC_11_D836
        double RC_11_D836 = calcolaRC_Comune("B01601", "B00101", "D836", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_D836);
        // var. 522 RC_11_E414
        double RC_11_E414 = calcolaRC_Comune("B01601", "B00101", "E414", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_E414);

        // var. 523 RC_11_E584
        double RC_11_E584 = calcolaRC_Comune("B01601", "B00101", "E584", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_E584);
        // var. 524 RC_11_E632
        double RC_11_E632 = calcolaRC_Comune("B01601", "B00101", "E632", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_E632);
        // var. 525 RC_11_F244
        double RC_11_F244 = calcolaRC_Comune("B01601", "B00101", "F244", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_F244);
        // var. 526 RC_11_F585
        double RC_11_F585 = calcolaRC_Comune("B01601", "B00101", "F585", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_F585);

        // var. 527 RC_11_F766
        double RC_11_F766 = calcolaRC_Comune("B01601", "B00101", "F766", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_F766);
        // var. 528 RC_11_F856
        double RC_11_F856 = calcolaRC_Comune("B01601", "B00101", "F856", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_F856);
        // var. 529 RC_11_H274
        double RC_11_H274 = calcolaRC_Comune("B01601", "B00101", "H274", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_H274);
        // var. 530 RC_11_H299
        double RC_11_H299 = calcolaRC_Comune("B01601", "B00101", "H299", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_H299);

        // var. 531 RC_11_H769
        double RC_11_H769 = calcolaRC_Comune("B01601", "B00101", "H769", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_H769);
        // var. 532 RC_11_I414
        double RC_11_I414 = calcolaRC_Comune("B01601", "B00101", "I414", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_I414);
        // var. 533 RC_11_I608
        double RC_11_I608 = calcolaRC_Comune("B01601", "B00101", "I608", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_I608);
        // var. 534 RC_11_I741
        double RC_11_I741 = calcolaRC_Comune("B01601", "B00101", "I741", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_I741);

        // var. 535 RC_11_ISCHIA
        double RC_11_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "11", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // ISCHIA and ISOLAELBA for cluster 11, placed before the last direct code L675.
        variabiliReg.add(RC_11_ISCHIA);
        // var. 536 RC_11_ISOLAELBA
        double RC_11_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "11", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_ISOLAELBA);
        // var. 537 RC_11_L675
        double RC_11_L675 = calcolaRC_Comune("B01601", "B00101", "L675", fattoreDiCorrezioneDelCluster11);
        variabiliReg.add(RC_11_L675);

        // var. 538 RC_11_P_CHIENES
        double RC_11_P_CHIENES = calcolaRC_Aggregazione("B01601", "B00101", "11", "CHIENES", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // P_ group terms for cluster 11, from CHIENES to VALFURVA.
        variabiliReg.add(RC_11_P_CHIENES);
        // var. 539 RC_11_P_FINALE
        double RC_11_P_FINALE = calcolaRC_Aggregazione("B01601", "B00101", "11", "FINALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_FINALE);

        // var. 540 RC_11_P_MOSO
        double RC_11_P_MOSO = calcolaRC_Aggregazione("B01601", "B00101", "11", "MOSO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_MOSO);
        // var. 541 RC_11_P_NAZ
        double RC_11_P_NAZ = calcolaRC_Aggregazione("B01601", "B00101", "11", "NAZ", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_NAZ);
        // var. 542 RC_11_P_POZZA
        double RC_11_P_POZZA = calcolaRC_Aggregazione("B01601", "B00101", "11", "POZZA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_POZZA);
        // var. 543 RC_11_P_RACINES
        double RC_11_P_RACINES = calcolaRC_Aggregazione("B01601", "B00101", "11", "RACINES", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_RACINES);


        // var. 544 RC_11_P_RASUN
        double RC_11_P_RASUN = calcolaRC_Aggregazione("B01601", "B00101", "11", "RASUN", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_RASUN);
        // var. 545 RC_11_P_SBENEDETTO
        double RC_11_P_SBENEDETTO = calcolaRC_Aggregazione("B01601", "B00101", "11", "SBENEDETTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_SBENEDETTO);
        // var. 546 RC_11_P_SZENO
        double RC_11_P_SZENO = calcolaRC_Aggregazione("B01601", "B00101", "11", "SZENO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_SZENO);

        // var. 547 RC_11_P_VERSILIA
        double RC_11_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "11", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_VERSILIA);
        // var. 548 RC_11_P_VALFURVA
        double RC_11_P_VALFURVA = calcolaRC_Aggregazione("B01601", "B00101", "11", "VALFURVA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_11_P_VALFURVA);


        //  COMUNI dei cap diversi 47921
        // var. 549 RC_11_RICENTRO
        double RC_11_RICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H294", "B00301", NEW_STRING_ARRAY_47921, fattoreDiCorrezioneDelCluster11);
        // H294 split for cluster 11 on the single value 47921, the same as in cluster 8.
        variabiliReg.add(RC_11_RICENTRO);
        // var. 550 RC_11_RI_ALTRI
        double RC_11_RI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H294", "B00301", NEW_STRING_ARRAY_47921, fattoreDiCorrezioneDelCluster11);
        // H294 units whose B00301 is not 47921, scaled by the cluster 11 factor.
        variabiliReg.add(RC_11_RI_ALTRI);

        // var. 551 RT_11_TERR_12345
        double RT_11_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_11, fattoreDiCorrezioneDelCluster11);
        // Remainder for cluster 11: units whose B00101 is not in lista_11.
        variabiliReg.add(RT_11_TERR_12345);

        // COMUNI del cluster 12
        // var. 552 RC_12_A475
        double RC_12_A475 = calcolaRC_Comune("B01601", "B00101", "A475", fattoreDiCorrezioneDelCluster12);
        // Direct-code terms for cluster 12, scaled by fattoreDiCorrezioneDelCluster12.
        variabiliReg.add(RC_12_A475);

        // var. 553 RC_12_A537
        double RC_12_A537 = calcolaRC_Comune("B01601", "B00101", "A537", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_A537);
        // var. 554 RC_12_A650
        double RC_12_A650 = calcolaRC_Comune("B01601", "B00101", "A650", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_A650);
        // var. 555 RC_12_A747
        double RC_12_A747 = calcolaRC_Comune("B01601", "B00101", "A747", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_A747);

        // var. 556 RC_12_A944
        double RC_12_A944 = calcolaRC_Comune("B01601", "B00101", "A944", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_A944);
        // var. 557 RC_12_B154
        double RC_12_B154 = calcolaRC_Comune("B01601", "B00101", "B154", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_B154);
        // var. 558 RC_12_B579
        double RC_12_B579 = calcolaRC_Comune("B01601", "B00101", "B579", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_B579);
        // var. 559 RC_12_B642
        double RC_12_B642 = calcolaRC_Comune("B01601", "B00101", "B642", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_B642);

        // var. 560 RC_12_C357
        double RC_12_C357 = calcolaRC_Comune("B01601", "B00101", "C357", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_C357);
        // var. 561 RC_12_C388
        double RC_12_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_C388);
        // var. 562 RC_12_C553
        double RC_12_C553 = calcolaRC_Comune("B01601", "B00101", "C553", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_C553);
        // var. 563 RC_12_CAPRI
        double RC_12_CAPRI = calcolaRC_Aggregazione("B01601", "B00101", "12", "CAPRI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // CAPRI and COSTAMAL for cluster 12, group terms placed among the direct codes.
        variabiliReg.add(RC_12_CAPRI);

        // var. 564 RC_12_COSTAMAL
        double RC_12_COSTAMAL = calcolaRC_Aggregazione("B01601", "B00101", "12", "COSTAMAL", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_COSTAMAL);

        // var. 565 RC_12_D012
        double RC_12_D012 = calcolaRC_Comune("B01601", "B00101", "D012", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_D012);
        // var. 566 RC_12_D079
        double RC_12_D079 = calcolaRC_Comune("B01601", "B00101", "D079", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_D079);
        // var. 567 RC_12_D915
        double RC_12_D915 = calcolaRC_Comune("B01601", "B00101", "D915", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_D915);
        // var. 568 RC_12_D969
        double RC_12_D969 = calcolaRC_Comune("B01601", "B00101", "D969", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_D969);

        // var. 569 RC_12_E054
        double RC_12_E054 = calcolaRC_Comune("B01601", "B00101", "E054", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E054);
        // var. 570 RC_12_E412
        double RC_12_E412 = calcolaRC_Comune("B01601", "B00101", "E412", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E412);
        // var. 571 RC_12_E431
        double RC_12_E431 = calcolaRC_Comune("B01601", "B00101", "E431", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E431);
        // var. 572 RC_12_E502
        double RC_12_E502 = calcolaRC_Comune("B01601", "B00101", "E502", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E502);

        // var. 573 RC_12_E584
        double RC_12_E584 = calcolaRC_Comune("B01601", "B00101", "E584", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E584);
        // var. 574 RC_12_E848
        double RC_12_E848 = calcolaRC_Comune("B01601", "B00101", "E848", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E848);
        // var. 575 RC_12_E959
        double RC_12_E959 = calcolaRC_Comune("B01601", "B00101", "E959", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_E959);
        // var. 576 RC_12_F132
        double RC_12_F132 = calcolaRC_Comune("B01601", "B00101", "F132", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_F132);

        // var. 577 RC_12_F257
        double RC_12_F257 = calcolaRC_Comune("B01601", "B00101", "F257", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_F257);
        // var. 578 RC_12_F839
        double RC_12_F839 = calcolaRC_Comune("B01601", "B00101", "F839", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_F839);

        //  COMUNI dei cap diversi 50121, 50122, 50123, 50124, 50125, 50129
        // var. 579 RC_12_FI_ALTRI
        double RC_12_FI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster12);
        // D612 remainder for cluster 12, with the six-value list.
        variabiliReg.add(RC_12_FI_ALTRI);
        // var. 580 RC_12_FICENTRO
        double RC_12_FICENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "D612", "B00301", NEW_STRING_ARRAY_50121_50122_50123_50124_50125_50129, fattoreDiCorrezioneDelCluster12);
        // D612 centre for cluster 12.
        variabiliReg.add(RC_12_FICENTRO);

        // var. 581 RC_12_G224
        double RC_12_G224 = calcolaRC_Comune("B01601", "B00101", "G224", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G224);
        // var. 582 RC_12_G273
        double RC_12_G273 = calcolaRC_Comune("B01601", "B00101", "G273", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G273);
        // var. 583 RC_12_G328
        double RC_12_G328 = calcolaRC_Comune("B01601", "B00101", "G328", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G328);
        // var. 584 RC_12_G478
        double RC_12_G478 = calcolaRC_Comune("B01601", "B00101", "G478", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G478);

        // var. 585 RC_12_G482
        double RC_12_G482 = calcolaRC_Comune("B01601", "B00101", "G482", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G482);
        // var. 586 RC_12_G489
        double RC_12_G489 = calcolaRC_Comune("B01601", "B00101", "G489", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G489);
        // var. 587 RC_12_G702
        double RC_12_G702 = calcolaRC_Comune("B01601", "B00101", "G702", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_G702);

        // var. 588 RC_12_H183
        double RC_12_H183 = calcolaRC_Comune("B01601", "B00101", "H183", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_H183);
        // var. 589 RC_12_H223
        double RC_12_H223 = calcolaRC_Comune("B01601", "B00101", "H223", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_H223);
        // var. 590 RC_12_H274
        double RC_12_H274 = calcolaRC_Comune("B01601", "B00101", "H274", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_H274);
        // var. 591 RC_12_H294
        double RC_12_H294 = calcolaRC_Comune("B01601", "B00101", "H294", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_H294);

        // var. 592 RC_12_H330
        double RC_12_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_H330);
        // var. 593 RC_12_I040
        double RC_12_I040 = calcolaRC_Comune("B01601", "B00101", "I040", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I040);
        // var. 594 RC_12_I407
        double RC_12_I407 = calcolaRC_Comune("B01601", "B00101", "I407", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I407);
        // var. 595 RC_12_I519
        double RC_12_I519 = calcolaRC_Comune("B01601", "B00101", "I519", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I519);

        // var. 596 RC_12_I633
        double RC_12_I633 = calcolaRC_Comune("B01601", "B00101", "I633", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I633);
        // var. 597 RC_12_I726
        double RC_12_I726 = calcolaRC_Comune("B01601", "B00101", "I726", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I726);
        // var. 598 RC_12_I862
        double RC_12_I862 = calcolaRC_Comune("B01601", "B00101", "I862", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_I862);
        // var. 599 RC_12_ISCHIA
        double RC_12_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "12", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // ISCHIA and ISOLAELBA for cluster 12, resolved with the cluster string "12".
        variabiliReg.add(RC_12_ISCHIA);

        // var. 600 RC_12_ISOLAELBA
        double RC_12_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "12", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_ISOLAELBA);

        // var. 601 RC_12_L042
        double RC_12_L042 = calcolaRC_Comune("B01601", "B00101", "L042", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L042);
        // var. 602 RC_12_L178
        double RC_12_L178 = calcolaRC_Comune("B01601", "B00101", "L178", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L178);
        // var. 603 RC_12_L219
        double RC_12_L219 = calcolaRC_Comune("B01601", "B00101", "L219", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L219);
        // var. 604 RC_12_L287
        double RC_12_L287 = calcolaRC_Comune("B01601", "B00101", "L287", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L287);

        // var. 605 RC_12_L424
        double RC_12_L424 = calcolaRC_Comune("B01601", "B00101", "L424", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L424);
        // var. 606 RC_12_L781
        double RC_12_L781 = calcolaRC_Comune("B01601", "B00101", "L781", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_L781);
        // var. 607 RC_12_M335
        double RC_12_M335 = calcolaRC_Comune("B01601", "B00101", "M335", fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_M335);

        //  COMUNI dei cap diversi 20121, 20122, 20123, 20124, 20129, 20135, 20139, 20143, 20144, 20145, 20149, 20154
        // var. 608 RC_12_MICENSECANEL
        double RC_12_MICENSECANEL = calcolaRC_Comune_CapUguale("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster12);
        // F205 centre for cluster 12, using the full twelve-value list as cluster 8 does.
        variabiliReg.add(RC_12_MICENSECANEL);
        // var. 609 RC_12_MI_ALTRI
        double RC_12_MI_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "F205", "B00301", NEW_STRING_ARRAY_20121_20122_20123_20124_20129_20135_20139_20143_20144_20145_20149_20154, fattoreDiCorrezioneDelCluster12);
        // F205 remainder for cluster 12 with the same list.
        variabiliReg.add(RC_12_MI_ALTRI);

        // var. 610 RC_12_PONZIANE
        double RC_12_PONZIANE = calcolaRC_Aggregazione("B01601", "B00101", "12", "PONZIANE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // PONZIANE for cluster 12, followed by the P_ group terms from 5TERRE to VENEZIA.
        variabiliReg.add(RC_12_PONZIANE);

        // var. 611 RC_12_P_5TERRE
        double RC_12_P_5TERRE = calcolaRC_Aggregazione("B01601", "B00101", "12", "5TERRE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_5TERRE);
        // var. 612 RC_12_P_BOLZANO
        double RC_12_P_BOLZANO = calcolaRC_Aggregazione("B01601", "B00101", "12", "BOLZANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_BOLZANO);
        // var. 613 RC_12_P_CANAZEI
        double RC_12_P_CANAZEI = calcolaRC_Aggregazione("B01601", "B00101", "12", "CANAZEI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_CANAZEI);
        // var. 614 RC_12_P_COMO
        double RC_12_P_COMO = calcolaRC_Aggregazione("B01601", "B00101", "12", "COMO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_COMO);

        // var. 615 RC_12_P_DOBBIACO
        double RC_12_P_DOBBIACO = calcolaRC_Aggregazione("B01601", "B00101", "12", "DOBBIACO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_DOBBIACO);
        // var. 616 RC_12_P_FINALE
        double RC_12_P_FINALE = calcolaRC_Aggregazione("B01601", "B00101", "12", "FINALE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_FINALE);
        // var. 617 RC_12_P_GARGNANO
        double RC_12_P_GARGNANO = calcolaRC_Aggregazione("B01601", "B00101", "12", "GARGNANO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_GARGNANO);
        // var. 618 RC_12_P_LASPEZIA
        double RC_12_P_LASPEZIA = calcolaRC_Aggregazione("B01601", "B00101", "12", "LASPEZIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_LASPEZIA);

        // var. 619 RC_12_P_LANA
        double RC_12_P_LANA = calcolaRC_Aggregazione("B01601", "B00101", "12", "LANA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_LANA);
        // var. 620 RC_12_P_NAGO
        double RC_12_P_NAGO = calcolaRC_Aggregazione("B01601", "B00101", "12", "NAGO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_NAGO);
        // var. 621 RC_12_P_SIRMIONE
        double RC_12_P_SIRMIONE = calcolaRC_Aggregazione("B01601", "B00101", "12", "SIRMIONE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_SIRMIONE);

        // var. 622 RC_12_P_STRESA
        double RC_12_P_STRESA = calcolaRC_Aggregazione("B01601", "B00101", "12", "STRESA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_STRESA);
        // var. 623 RC_12_P_TAORMINA
        double RC_12_P_TAORMINA = calcolaRC_Aggregazione("B01601", "B00101", "12", "TAORMINA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_TAORMINA);
        // var. 624 RC_12_P_VERSILIA
        double RC_12_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "12", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_VERSILIA);

        // var. 625 RC_12_P_VICVERSILIA
        double RC_12_P_VICVERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "12", "VICVERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_VICVERSILIA);
        // var. 626 RC_12_P_VENEZIA
        double RC_12_P_VENEZIA = calcolaRC_Aggregazione("B01601", "B00101", "12", "VENEZIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_12_P_VENEZIA);

        //  COMUNI dei cap diversi 00185
        // var. 627 RC_12_RM00185
        double RC_12_RM00185 = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00185, fattoreDiCorrezioneDelCluster12);
        // H501 pieces for cluster 12 repeat the cluster 8 scheme: 00185, the four-value centre,
        // then the remainder outside the five-value union.
        variabiliReg.add(RC_12_RM00185);

        //  COMUNI dei cap diversi 00153, 00184, 00186, 00187
        // var. 628 RC_12_RMCENTRO
        double RC_12_RMCENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00186_00187, fattoreDiCorrezioneDelCluster12);
        variabiliReg.add(RC_12_RMCENTRO);

        //  COMUNI dei cap diversi 00153, 00184, 00185, 00186, 00187
        // var. 629 RC_12_RM_ALTRI
        double RC_12_RM_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "H501", "B00301", NEW_STRING_ARRAY_00153_00184_00185_00186_00187, fattoreDiCorrezioneDelCluster12);
        // H501 remainder for cluster 12, excluding the union of 00185 and the four centre values.
        variabiliReg.add(RC_12_RM_ALTRI);

        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30126, 30131, 30132, 30133, 30135, 30141
        // var. 630 RC_12_VE_ALTRI
        double RC_12_VE_ALTRI = calcolaRC_Comune_CapDiverso("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster12);
        // L736 remainder for cluster 12, with the eleven-value list.
        variabiliReg.add(RC_12_VE_ALTRI);
        //  COMUNI dei cap diversi 30121, 30122, 30123, 30124, 30125, 30126, 30131, 30132, 30133, 30135, 30141
        // var. 631 RC_12_VECENTRO
        double RC_12_VECENTRO = calcolaRC_Comune_CapUguale("B01601", "B00101", "L736", "B00301", NEW_STRING_ARRAY_30121_30122_30123_30124_30125_30126_30131_30132_30133_30135_30141, fattoreDiCorrezioneDelCluster12);
        // L736 centre for cluster 12, with the same eleven values.
        variabiliReg.add(RC_12_VECENTRO);

        //var. 632 RT_12_TERR_12345
        double RT_12_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_12, fattoreDiCorrezioneDelCluster12);
        // Remainder for cluster 12: units whose B00101 is not in lista_12.
        variabiliReg.add(RT_12_TERR_12345);

        // COMUNI del cluster 13
        // var. 633 RC_13_C254
        double RC_13_C254 = calcolaRC_Comune("B01601", "B00101", "C254", fattoreDiCorrezioneDelCluster13);
        // Cluster 13 has four direct codes and five group terms, scaled by
        // fattoreDiCorrezioneDelCluster13.
        variabiliReg.add(RC_13_C254);
        // var. 634 RC_13_C357
        double RC_13_C357 = calcolaRC_Comune("B01601", "B00101", "C357", fattoreDiCorrezioneDelCluster13);
        variabiliReg.add(RC_13_C357);

        // var. 635 RC_13_H294
        double RC_13_H294 = calcolaRC_Comune("B01601", "B00101", "H294", fattoreDiCorrezioneDelCluster13);
        variabiliReg.add(RC_13_H294);

        // var. 636 RC_13_I591
        double RC_13_I591 = calcolaRC_Comune("B01601", "B00101", "I591", fattoreDiCorrezioneDelCluster13);
        variabiliReg.add(RC_13_I591);

        // var. 637 RC_13_ISOLAELBA
        double RC_13_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "13", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // Group terms for cluster 13, from ISOLAELBA to VERSILIA.
        variabiliReg.add(RC_13_ISOLAELBA);
        // var. 638 RC_13_P_ALASSIO
        double RC_13_P_ALASSIO = calcolaRC_Aggregazione("B01601", "B00101", "13", "ALASSIO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_13_P_ALASSIO);
        // var. 639 RC_13_P_BRUNICO
        double RC_13_P_BRUNICO = calcolaRC_Aggregazione("B01601", "B00101", "13", "BRUNICO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_13_P_BRUNICO);
        // var. 640 RC_13_P_TIROLO
        double RC_13_P_TIROLO = calcolaRC_Aggregazione("B01601", "B00101", "13", "TIROLO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_13_P_TIROLO);
        // var. 641 RC_13_P_VERSILIA
        double RC_13_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "13", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_13_P_VERSILIA);

        // var. 642 RT_13_TERR_12345
        double RT_13_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_13, fattoreDiCorrezioneDelCluster13);
        // Remainder for cluster 13: units whose B00101 is not in lista_13.
        variabiliReg.add(RT_13_TERR_12345);

        // COMUNI del cluster 15
        // var. 643 RC_15_A122
        double RC_15_A122 = calcolaRC_Comune("B01601", "B00101", "A122", fattoreDiCorrezioneDelCluster15);
        // Direct-code terms for cluster 15, scaled by fattoreDiCorrezioneDelCluster15.
        variabiliReg.add(RC_15_A122);
        // var. 644 RC_15_C254
        double RC_15_C254 = calcolaRC_Comune("B01601", "B00101", "C254", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_C254);
        // var. 645 RC_15_C357
        double RC_15_C357 = calcolaRC_Comune("B01601", "B00101", "C357", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_C357);
        // var. 646 RC_15_C388
        double RC_15_C388 = calcolaRC_Comune("B01601", "B00101", "C388", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_C388);

        // var. 647 RC_15_C553
        double RC_15_C553 = calcolaRC_Comune("B01601", "B00101", "C553", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_C553);
        // var. 648 RC_15_E584
        double RC_15_E584 = calcolaRC_Comune("B01601", "B00101", "E584", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_E584);
        // var. 649 RC_15_F132
        double RC_15_F132 = calcolaRC_Comune("B01601", "B00101", "F132", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_F132);
        // var. 650 RC_15_G681
        double RC_15_G681 = calcolaRC_Comune("B01601", "B00101", "G681", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_G681);

        // var. 651 RC_15_H152
        double RC_15_H152 = calcolaRC_Comune("B01601", "B00101", "H152", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_H152);
        // var. 652 RC_15_H330
        double RC_15_H330 = calcolaRC_Comune("B01601", "B00101", "H330", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_H330);
        // var. 653 RC_15_I040
        double RC_15_I040 = calcolaRC_Comune("B01601", "B00101", "I040", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_I040);
        // var. 654 RC_15_I519
        double RC_15_I519 = calcolaRC_Comune("B01601", "B00101", "I519", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_I519);

        // var. 655 RC_15_I591
        double RC_15_I591 = calcolaRC_Comune("B01601", "B00101", "I591", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_I591);
        // var. 656 RC_15_ISCHIA
        double RC_15_ISCHIA = calcolaRC_Aggregazione("B01601", "B00101", "15", "ISCHIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // ISCHIA and ISOLAELBA for cluster 15, followed by one more direct code and the P_ group
        // terms.
        variabiliReg.add(RC_15_ISCHIA);

        // var. 657 RC_15_ISOLAELBA
        double RC_15_ISOLAELBA = calcolaRC_Aggregazione("B01601", "B00101", "15", "ISOLAELBA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_ISOLAELBA);

        // var. 658 RC_15_L178
        double RC_15_L178 = calcolaRC_Comune("B01601", "B00101", "L178", fattoreDiCorrezioneDelCluster15);
        variabiliReg.add(RC_15_L178);
        // var. 659 RC_15_P_CANAZEI
        double RC_15_P_CANAZEI = calcolaRC_Aggregazione("B01601", "B00101", "15", "CANAZEI", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        // P_ group terms for cluster 15, from CANAZEI to VALDAORA.
        variabiliReg.add(RC_15_P_CANAZEI);
        // var. 660 RC_15_P_CASTELROTTO
        double RC_15_P_CASTELROTTO = calcolaRC_Aggregazione("B01601", "B00101", "15", "CASTELROTTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_CASTELROTTO);
        // var. 661 RC_15_P_LIMONE
        double RC_15_P_LIMONE = calcolaRC_Aggregazione("B01601", "B00101", "15", "LIMONE", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_LIMONE);
        // var. 662 RC_15_P_RIOPUS
        double RC_15_P_RIOPUS = calcolaRC_Aggregazione("B01601", "B00101", "15", "RIOPUS", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_RIOPUS);
        // var. 663 RC_15_P_RIMRIC
        double RC_15_P_RIMRIC = calcolaRC_Aggregazione("B01601", "B00101", "15", "RIMRIC", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_RIMRIC);
        // var. 664 RC_15_P_SCANDIDO
        double RC_15_P_SCANDIDO = calcolaRC_Aggregazione("B01601", "B00101", "15", "SCANDIDO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_SCANDIDO);
        // var. 665 RC_15_P_SORRENTO
        double RC_15_P_SORRENTO = calcolaRC_Aggregazione("B01601", "B00101", "15", "SORRENTO", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_SORRENTO);
        // var. 666 RC_15_P_VERSILIA
        double RC_15_P_VERSILIA = calcolaRC_Aggregazione("B01601", "B00101", "15", "VERSILIA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_VERSILIA);
        // var. 667 RC_15_P_VICRIMRIC
        double RC_15_P_VICRIMRIC = calcolaRC_Aggregazione("B01601", "B00101", "15", "VICRIMRIC", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_VICRIMRIC);
        // var. 668 RC_15_P_VALDAORA
        double RC_15_P_VALDAORA = calcolaRC_Aggregazione("B01601", "B00101", "15", "VALDAORA", mYG44UClusterAggregazione, fattoreCorrezioneCluster);
        variabiliReg.add(RC_15_P_VALDAORA);

        // var. 669 RT_15_TERR_12345
        double RT_15_TERR_12345 = calcolaRC_ComuneDiverso("B01601", "B00101", lista_15, fattoreDiCorrezioneDelCluster15);
        // Remainder for cluster 15 and the last entry of the vector.
        variabiliReg.add(RT_15_TERR_12345);

        return variabiliReg;
    }

	
	/**
	 * Supplies the matrix loader for the regression step, creating a new
	 * CaricatoreMatriciRegrDirettoClusterizzataMixed with this calculation attached on each call.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
	}

	/**
	 * Returns one progressive, 12, to the inherited regression code, which decides how
	 * progressives are counted. In getRegressione, the entry labelled var. n. 12 is SOCI_COL_G. A
	 * new array is returned on each call.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 12 };
	}
	
	/**
	 * Creates a new settings object on each call: list file gentr.txt, B00101 as the key field and
	 * as the only element of the field array, null for the fourth argument and two false flags,
	 * all forwarded as they are.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00101" }, null, false, false);
	}
	
	/**
	 * Creates a new CostiAlberghi from posizione on each call, passing D05201 separately as
	 * speseImmobili, so nothing is cached between calls.
	 */
	@Override
	public ICosti getCosti() throws Exception {
		double speseImmobili = getDoubleValue("D05201");
		return new CostiAlberghi(posizione, speseImmobili);
	}
	
	/**
	 * Sums D00101 through D00401 as read: 40, 30, 20 and 10 give 100. No clamp is applied to the
	 * total.
	 */
	@Override
	public double getPercentualeRicavi() throws Exception {
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double percentualeRicavi = D00101 + D00201 + D00301 + D00401;
		return percentualeRicavi;
	}
	
	/**
	 * Gross B01601 total over all units. Unlike PRESE_REG_N in getRegressione, it applies no net
	 * reduction.
	 */
	@Override
	public double getTotalePresenze() throws Exception {
		double totalePresenze = getSommaUnitaLocali("B01601");
		return totalePresenze;
	}

	/**
	 * Sums B00701 × B02301 over units: 20 × 200 plus 10 × 100 gives 5000. With no units, the loop
	 * does not run and 0 is returned.
	 */
	@Override
	public double getIPostiLettoFissiPonderati() throws Exception {
		double sommaPonderata = 0;
		int numeroUL = getNumeroQuadriMultipli();
		for (int index = 0; index < numeroUL; index++) {
			sommaPonderata += getDoubleValueQuadroMultiplo("B00701", index) * getDoubleValueQuadroMultiplo("B02301", index);
		}
		return sommaPonderata;
	}
	
	/**
	 * Multiplies by 100 before rounding, so a share of 0.4567 reaches roundSas8 as 45.67, with 0
	 * as the second argument. Every rounded share in getAD is therefore on this ×100 scale.
	 */
	private double arrotondaComeDaSpecificaG44(double valore) {
		double valoreArrotondato = CalcoliUtili.roundSas8(valore * 100, 0);

		return valoreArrotondato;
	}
	
	/**
	 * Averages the summed fields over qualifying units rather than over all units. A unit
	 * qualifies when at least one field of campiQMEsistenzaOR exists, each equality field matches
	 * its row, and each field of campiQMEsistenza exists.
	 */
	private double calcolaMOMO_TRI_QUA(String[] campiSomma, String[] campiQMEsistenzaOR, String[] campiQMUguaglianza, String[][] valoriCampiQMUguaglianza, String[] campiQMEsistenza) throws Exception {
		double valore = 0;

		ICondizioneQM condizioni = creaCondizioniQM(this, campiQMEsistenzaOR, campiQMUguaglianza, valoriCampiQMUguaglianza, campiQMEsistenza);
		int numeroQMCondizionato = getNumeroQuadriCondizioniQM(condizioni);
		// When no unit qualifies, the division is skipped and 0 is returned, so an empty match
		// never divides by zero.
		if (numeroQMCondizionato > 0) {
			// Sum of all campiSomma fields over the qualifying units, divided by their count.
			// Units with 2 + 1 and 4 + 1 give 8 / 2 = 4.
			double somma = getSommaCondizionataUnitaLocali(campiSomma, condizioni);
			valore = somma / numeroQMCondizionato;
		}

		return valore;
	}
	
	/**
	 * Presence-weighted mean of B01901 + B02001 in percent. Each unit adds B01601 × (B01901 +
	 * B02001) / 100, and the total is divided by the B01601 sum. Units of 600 at 30 + 20 and 400
	 * at 10 + 0 give (300 + 40) / 1000 = 0.34, or 34 after the ×100 step.
	 */
	private double calcolaPRESE_ALMOVA_PENSIONE_P(double PRESE_ALMOVA_P, boolean approssimare) throws Exception {
		double valore = 0;

		if (PRESE_ALMOVA_P > 0) {
			double sommaB01601 = getSommaUnitaLocali("B01601");
			double somma = 0;
			int numQM = getNumeroQuadriMultipli();
			for (int indexQM = 0; indexQM < numQM; indexQM++) {
				double B01601 = getDoubleValueQuadroMultiplo("B01601", indexQM);
				double B01901 = getDoubleValueQuadroMultiplo("B01901", indexQM);
				double B02001 = getDoubleValueQuadroMultiplo("B02001", indexQM);

				somma = somma + (B01601 * ((B01901 + B02001) / 100));
			}

			// In getAD, PRESE_ALMOVA_P is positive only when calcolaPOSTI_PRESE found a positive
			// B01601 total, which is this same denominator.
			valore = somma / sommaB01601;

			if (approssimare) {
				valore = arrotondaComeDaSpecificaG44(valore);
			}
		}

		return valore;
	}

	/**
	 * Reduces B01601 by B02101 percent and by half of B02201 percent: 1000 with 10 and 20 gives
	 * 1000 − 1000 × (10 + 10) / 100 = 800. It is public and takes a unit index, so it returns the
	 * figure for one unit.
	 */
	public double getB016Netto(int indexQM) {
		double B01601 = getDoubleValueQuadroMultiplo("B01601", indexQM);

		double B02101 = getDoubleValueQuadroMultiplo("B02101", indexQM);
		double B02201 = getDoubleValueQuadroMultiplo("B02201", indexQM);
		// B02201 pesa per il 50%

		double B01601Netto = B01601 - B01601 * (B02101 + (B02201 / 2)) / 100;

		return B01601Netto;
	}

	/**
	 * Every condition goes into one AND. campiQMEsistenzaOR becomes a single OR of existence
	 * tests. Each non-null equality field becomes an OR over its value row. Each campiQMEsistenza
	 * field is a separate existence test. Null or empty arrays add nothing.
	 */
	private ICondizioneQM creaCondizioniQM(Calcolo calcolo, String[] campiQMEsistenzaOR, String[] campiQMUguaglianza, String[][] valoriCampiQMUguaglianza, String[] campiQMEsistenza) throws Exception {
		CondizioneQMCompostaAND condizioniAND = new CondizioneQMCompostaAND();

		if ((campiQMEsistenzaOR != null) && (campiQMEsistenzaOR.length > 0)) {
			CondizioneQMCompostaOR condizioneCampiEsistenza = new CondizioneQMCompostaOR();
			for (String campoQMEsistenza : campiQMEsistenzaOR) {
				ICondizioneQM condizioneEsistenzaQM = new CondizioneQMEsistenza(calcolo, campoQMEsistenza);
				condizioneCampiEsistenza.add(condizioneEsistenzaQM);
			}

			condizioniAND.add(condizioneCampiEsistenza);
		}

		if ((campiQMUguaglianza != null) && (campiQMUguaglianza.length > 0)) {
			for (int indexCampoUg = 0; indexCampoUg < campiQMUguaglianza.length; indexCampoUg++) {
				String campoQMUguaglianza = campiQMUguaglianza[indexCampoUg];
				// A null equality field is skipped without reading its row. This is how
				// calcolaPOSTI_PRESE passes an optional second field together with a null value
				// row.
				if (campoQMUguaglianza != null) {
					// Rows are matched by index, so valoriCampiQMUguaglianza needs at least as
					// many rows as campiQMUguaglianza. A null row for a non-null field throws in
					// the for-each.
					String[] valoriCampoQMUguaglianza = valoriCampiQMUguaglianza[indexCampoUg];
					CondizioneQMCompostaOR condizioneQMCompostaOR = new CondizioneQMCompostaOR();
					for (String valoreCampoQMUguaglianza : valoriCampoQMUguaglianza) {
						ICondizioneQM condizioneQM = new CondizioneQMUguaglianza(calcolo, campoQMUguaglianza, valoreCampoQMUguaglianza);
						condizioneQMCompostaOR.add(condizioneQM);
					}

					condizioniAND.add(condizioneQMCompostaOR);
				}
			}
		}

		if ((campiQMEsistenza != null) && (campiQMEsistenza.length > 0)) {
			for (int indexCampoEsi = 0; indexCampoEsi < campiQMEsistenza.length; indexCampoEsi++) {
				String campoQMEsistenza = campiQMEsistenza[indexCampoEsi];
				ICondizioneQM controlloQM = new CondizioneQMEsistenza(calcolo, campoQMEsistenza);
				condizioniAND.add(controlloQM);
			}
		}

		return condizioniAND;
	}
	
	/**
	 * For each unit, takes B02301 capped at 365, minus B02401, and folds the result into GG_PRESE
	 * through MAX. The starting value is Double.MIN_VALUE, the smallest positive double; with no
	 * units, that value is returned.
	 */
	private double calcolaGG_PRESE() {
		double GG_PRESE = Double.MIN_VALUE;

		int numQM = getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numQM; indexQM++) {
			double B02301 = getDoubleValueQuadroMultiplo("B02301", indexQM);
			double B02401 = getDoubleValueQuadroMultiplo("B02401", indexQM);

			// The cap applies before B02401 is subtracted, so 400 and 20 give 345, not 380.
			if (B02301 > 365) {
				B02301 = 365;
			}

			double differenza = B02301 - B02401;
			GG_PRESE = MAX(GG_PRESE, differenza);
		}

		if (GG_PRESE < 0) {
			GG_PRESE = 0d;
		}

		return GG_PRESE;
	}
	
	/**
	 * Share of campoSomma held by units matching up to two equality filters: the conditional sum
	 * over the total sum. A total of 1000 with 600 from matching units gives 0.6, or 60 after
	 * rounding. When the total is not positive, 0 is returned without building conditions.
	 * campoCondUguagl2 may be null.
	 */
	private double calcolaPOSTI_PRESE(String campoSomma, String campoCondUguagl1, String[] valoriCondUguagl1, String campoCondUguagl2, String[] valoriCondUguagl2, boolean approssimare) throws Exception {
		double valore = 0;

		double sommaCampoSomma = getSommaUnitaLocali(campoSomma);
		if (sommaCampoSomma > 0) {
			ICondizioneQM condizioni = creaCondizioniQM(this, null, new String[] { campoCondUguagl1, campoCondUguagl2 }, new String[][] { valoriCondUguagl1, valoriCondUguagl2 }, null);
			double sommaCondizionataB00701 = getSommaCondizionataUnitaLocali(new String[] { campoSomma }, condizioni);
			valore = sommaCondizionataB00701 / sommaCampoSomma;

			if (approssimare) {
				valore = arrotondaComeDaSpecificaG44(valore);
			}
		}

		return valore;
	}
	
	/**
	 * A single equality on campoComune; matching units go through calcolaRC_base with the factor
	 * the caller passes.
	 */
	private double calcolaRC_Comune(String campoPresenze, String campoComune, String codiceCatastale, double fattoreDiCorrezioneDelCluster) throws Exception {
		ICondizioneQM condizione = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	/**
	 * AND of negated equalities: a unit counts only if its campoComune equals none of listaComuni.
	 * Each list entry adds one negation.
	 */
	private double calcolaRC_ComuneDiverso(String campoPresenze, String campoComune, List<String> listaComuni, double fattoreDiCorrezioneDelCluster) throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		for (String codiceCatastale : listaComuni) {
			ICondizioneQM condizioneUguaglianza = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
			ICondizioneQM condizioneNegazione = new CondizioneQMNegazione(condizioneUguaglianza);
			condizione.add(condizioneNegazione);
		}
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	/**
	 * A unit must have codiceCatastale in campoComune and a campoCap outside listaCap. With the
	 * same list, this method and calcolaRC_Comune_CapUguale divide that code's units into two
	 * disjoint groups.
	 */
	private double calcolaRC_Comune_CapDiverso(String campoPresenze, String campoComune, String codiceCatastale, String campoCap, String[] listaCap, double fattoreDiCorrezioneDelCluster)
			throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		ICondizioneQM condizioneComune = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		condizione.add(condizioneComune);

		CondizioneQMCompostaAND condizioneCap = new CondizioneQMCompostaAND();
		for (String cap : listaCap) {
			ICondizioneQM condizioneUguaglianzaCap = new CondizioneQMUguaglianza(this, campoCap, cap);
			ICondizioneQM condizioneNegazione = new CondizioneQMNegazione(condizioneUguaglianzaCap);
			condizioneCap.add(condizioneNegazione);
		}

		condizione.add(condizioneCap);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}
	
	/**
	 * Same code test, but the CAP must equal one of listaCap, built as an OR inside the outer AND.
	 */
	private double calcolaRC_Comune_CapUguale(String campoPresenze, String campoComune, String codiceCatastale, String campoCap, String[] listaCap, double fattoreDiCorrezioneDelCluster)
				throws Exception {
		CondizioneQMCompostaAND condizione = new CondizioneQMCompostaAND();

		ICondizioneQM condizioneComune = new CondizioneQMUguaglianza(this, campoComune, codiceCatastale);
		condizione.add(condizioneComune);

		CondizioneQMCompostaOR condizioneCap = new CondizioneQMCompostaOR();
		for (String cap : listaCap) {
			ICondizioneQM condizioneUguaglianzaCap = new CondizioneQMUguaglianza(this, campoCap, cap);
			condizioneCap.add(condizioneUguaglianzaCap);
		}

		condizione.add(condizioneCap);
		return calcolaRC_base(condizione, fattoreDiCorrezioneDelCluster);
	}

	/**
	 * CondizioneQMAggregazioneTerritoriale receives the shared helper, the field, the cluster
	 * string and the group name. The cluster string is also parsed to pick the factor, so it must
	 * be a decimal integer, or parseInt throws NumberFormatException.
	 */
	private double calcolaRC_Aggregazione(String campoPresenze, String campoComune, String cluster, String aggregazioneTerritoriale, YG44UClusterAggregazione clusterAggregazione,
			FattoreCorrezioneCluster fattoreCorrezioneCluster) throws Exception {
		ICondizioneQM condizione = new CondizioneQMAggregazioneTerritoriale(this, clusterAggregazione, campoComune, cluster, aggregazioneTerritoriale);
		int indexCluster = Integer.parseInt(cluster);
		return calcolaRC_base(condizione, fattoreCorrezioneCluster.getFattoreCorrettivo(indexCluster));
	}
	
	/**
	 * Shared last step of every RC term: a new OperazioneSommaB01601Netto, the inherited
	 * conditional operation over units, then multiplication by the factor. A sum of 5000 at factor
	 * 0.8 gives 4000, and a factor of 0 gives 0 whatever the sum.
	 */
	private double calcolaRC_base(ICondizioneQM condizione, double fattoreDiCorrezioneDelCluster) throws Exception {
		OperazioneQMAstratta<Double> operazioneSommaB01601Netto = new OperazioneSommaB01601Netto();
		// The result is unboxed with doubleValue, so the inherited method must return a non-null
		// Double.
		double sommaB01601Condizionata = getOperazioneCondizionataUnitaLocali(operazioneSommaB01601Netto, condizione).doubleValue();
		return sommaB01601Condizionata * fattoreDiCorrezioneDelCluster;
	}


}
