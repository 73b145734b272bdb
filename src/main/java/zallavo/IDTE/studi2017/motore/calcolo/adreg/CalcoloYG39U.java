/*
 * Builds the model inputs for one taxpayer position from inherited accessors, shared cost and
 * headcount helpers, and territorial coefficient tables. getAD returns 21 activity-mix values, and
 * getRegressione returns 53 regression values. Each value's place in a vector is its identity, so
 * the order of the add calls is the contract with whatever consumes the vectors.
 * getElencoProgressiviVariabiliRegressioneDaScorporare names a position in the regression vector
 * and must stay in step with it. The four interface methods split revenue (ricavi plus aggi) and
 * concluded-deal counts between the sale and lease activities, using the same D-fields the vectors
 * use. The two ventile methods only return fixed settings objects.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICompravendita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILocazioneResidenzialeIndustriale;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no fields of its own: every call re-reads its inputs through the inherited getters, so the
 * methods can be called in any order and repeatedly.
 */
public class CalcoloYG39U extends CalcoloV2017 implements ICompravendita, ILocazioneResidenzialeIndustriale{

	/**
	 * Names the specification spreadsheet the formulas below are written against.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG39U 2016 - Versione 1_2.xls";

	
	/**
	 * Passes the raw input table straight to CalcoloV2017; nothing here copies or checks it, so a
	 * malformed table surfaces only when a getter is called.
	 */
	public CalcoloYG39U(Hashtable posizione) throws Exception {
		super(posizione);		
	}
	
	/**
	 * Returns 21 values in a fixed order. The first five are raw D-fields; the rest are derived.
	 * Many derived values are pairs split by the D06701 flag: value 1 fills the FRANC_ member and
	 * leaves the NOFRANC_ member at 0, value 0 does the reverse, and any other value (for example
	 * 2) leaves both members of every pair at 0.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D06701 = this.getDoubleValue("D06701");
		double D00301 = this.getDoubleValue("D00301");
		double D06801 = this.getDoubleValue("D06801");
		double D05201 = this.getDoubleValue("D05201");
		double D01601 = this.getDoubleValue("D01601");
		double D00101 = this.getDoubleValue("D00101");
		double D04901 = this.getDoubleValue("D04901");
		double D01701 = this.getDoubleValue("D01701");
		double D00201 = this.getDoubleValue("D00201");
		double D00701 = this.getDoubleValue("D00701");
		double D03701 = this.getDoubleValue("D03701");
		double D03801 = this.getDoubleValue("D03801");
		double D03901 = this.getDoubleValue("D03901");
		double D04001 = this.getDoubleValue("D04001");
		double D00401 = this.getDoubleValue("D00401");
		double D00501 = this.getDoubleValue("D00501");
		// These five are pushed unchanged, in the order D00601, D00801, D01101, D01801, D01901.
		double MODATT_INTERM_COMVEN_IND_P = getDoubleValue("D00601");
		variabiliAD.add(MODATT_INTERM_COMVEN_IND_P);
		double MODATT_INTERM_LOCA_IND_P = getDoubleValue("D00801");
		variabiliAD.add(MODATT_INTERM_LOCA_IND_P);
		double MODATT_CONS_IMMOB_P = getDoubleValue("D01101");
		variabiliAD.add(MODATT_CONS_IMMOB_P);
		double QCD_COMVEN_IND_NTC_N = getDoubleValue("D01801");
		variabiliAD.add(QCD_COMVEN_IND_NTC_N);
		double QCD_LOCA_IND_NTC_N = getDoubleValue("D01901");
		variabiliAD.add(QCD_LOCA_IND_NTC_N);
		double ALTRO_FRANC_P = 0;
		// The complement is clamped at zero, so a percentage above 100 cannot go negative: D00301
		// = 30 gives 70, and D00301 = 120 gives 0.
		if (D06701 == 1) {
			ALTRO_FRANC_P = MAX(100 - D00301, 0);
		}
		variabiliAD.add(ALTRO_FRANC_P);
		double CLI_AUTONOMO_P = 0;
		// Unlike the other flags in this method, this one is tested against D06801, not D06701.
		if (D06801 == 1) {
			CLI_AUTONOMO_P = D05201;
		}
		variabiliAD.add(CLI_AUTONOMO_P);
		double FRANC_ADD_N = 0;
		// The headcount comes from the shared INumeroAddetti helper and is reused for both
		// FRANC_ADD_N and NOFRANC_ADD_N, so only one of them is non-zero.
		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);
		if (D06701 == 1) {
			FRANC_ADD_N = ADD_N;
		}
		variabiliAD.add(FRANC_ADD_N);
		double FRANC_COMVEN_RESID_NTC_N = 0;
		if (D06701 == 1) {
			FRANC_COMVEN_RESID_NTC_N = D01601;
		}
		variabiliAD.add(FRANC_COMVEN_RESID_NTC_N);
		double FRANC_CUM_LOC_ATT_MQ = 0;
		if (D06701 == 1) {
			// Sums B00401 across the local units. The same call is repeated in the NOFRANC_ branch
			// below, and at most one of the two runs.
			FRANC_CUM_LOC_ATT_MQ = getSommaUnitaLocali("B00401");
		}
		variabiliAD.add(FRANC_CUM_LOC_ATT_MQ);
		double IMPRESA_EDILE_P = 0;
		// D04901 counts only when D00101 is positive; otherwise the squared term is 0.
		if (D00101 > 0) {
			IMPRESA_EDILE_P = D04901;
		}
		// The square is scaled back to the 0–100 range: D04901 = 40 gives 1600 / 100 = 16, and
		// D04901 = 100 gives 100.
		double IMPRESA_EDILE_P_QUAD = (IMPRESA_EDILE_P * IMPRESA_EDILE_P) / 100;
		variabiliAD.add(IMPRESA_EDILE_P_QUAD);
		double LOCAZIONE_FRANC_N = 0;
		if (D06701 == 1) {
			LOCAZIONE_FRANC_N = D01701;
		}
		variabiliAD.add(LOCAZIONE_FRANC_N);
		double LOCAZIONE_FRANC_P = 0;
		if (D06701 == 1) {
			LOCAZIONE_FRANC_P = D00301;
		}
		variabiliAD.add(LOCAZIONE_FRANC_P);
		double LOCAZIONE_NOFRANC_N = 0;
		// Tested with == 0 rather than as the else of the franchise branch, so a D06701 outside
		// {0, 1} zeroes both the FRANC_ and NOFRANC_ lease values.
		if (D06701 == 0) {
			LOCAZIONE_NOFRANC_N = D01701;
		}
		variabiliAD.add(LOCAZIONE_NOFRANC_N);
		double LOCAZIONE_NOFRANC_P = 0;
		if (D06701 == 0) {
			LOCAZIONE_NOFRANC_P = D00301;
		}
		variabiliAD.add(LOCAZIONE_NOFRANC_P);
		// These three sums are not gated by any flag and are always added: the mandate share adds
		// D00201 and D00701, and the touristic count adds four duration buckets.
		double MODATT_MANDATO_P = D00201 + D00701;
		variabiliAD.add(MODATT_MANDATO_P);
		double MODATT_TURISTICO_N = D03701 + D03801 + D03901 + D04001;
		variabiliAD.add(MODATT_TURISTICO_N);
		double MODATT_TURISTICO_P = D00401 + D00501;
		variabiliAD.add(MODATT_TURISTICO_P);
		double NOFRANC_ADD_N = 0;
		if (D06701 == 0) {
			NOFRANC_ADD_N = ADD_N;
		}
		variabiliAD.add(NOFRANC_ADD_N);
		double NOFRANC_COMVEN_RESID_NTC_N = 0;
		if (D06701 == 0) {
			NOFRANC_COMVEN_RESID_NTC_N = D01601;
		}
		variabiliAD.add(NOFRANC_COMVEN_RESID_NTC_N);
		double NOFRANC_CUM_LOC_ATT_MQ = 0;
		if (D06701 == 0) {
			NOFRANC_CUM_LOC_ATT_MQ = getSommaUnitaLocali("B00401");
		}
		variabiliAD.add(NOFRANC_CUM_LOC_ATT_MQ);
		
		// The raw Vector type of the signature hides the element type; callers receive Double
		// values.
		return variabiliAD;
	}

	/**
	 * Returns 53 values. Cost figures come from ICosti, revenue from getCvProd, and headcount from
	 * INumeroAddetti. The remaining values are sums, differences and caps of D-fields, and
	 * territorially weighted terms, each rounded with roundSas8 to 4 before use.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		// The order of add calls fixes the regression positions. SOCI_COL_RETR must stay at
		// position 40, to match getElencoProgressiviVariabiliRegressioneDaScorporare.
		Vector<Double> variabiliReg = new Vector<Double>();
		// formuleCosti is used for several values spread through the vector, and TOT_COSTI is
		// computed once and added twice, at 13–15 through its caps and at 51 in full.
		ICosti formuleCosti = this.getCosti();
		// POND and VBS_EURO are used only in the STR_0x terms further down.
		double POND = this.getPonderazioneMesi();
		double VBS_EURO = this.getVbs().getVBS_EURO();
		double D03101 = this.getDoubleValue("D03101");
		double D03102 = this.getDoubleValue("D03102");
		double D03001 = this.getDoubleValue("D03001");
		double D03002 = this.getDoubleValue("D03002");
		double D02801 = this.getDoubleValue("D02801");
		double D02802 = this.getDoubleValue("D02802");
		double D02701 = this.getDoubleValue("D02701");
		double D02702 = this.getDoubleValue("D02702");
		double D02901 = this.getDoubleValue("D02901");
		double D02902 = this.getDoubleValue("D02902");
		double D02601 = this.getDoubleValue("D02601");
		double D02602 = this.getDoubleValue("D02602");
		double D03201 = this.getDoubleValue("D03201");
		double D03301 = this.getDoubleValue("D03301");
		double D03501 = this.getDoubleValue("D03501");
		double D03601 = this.getDoubleValue("D03601");
		double D04501 = this.getDoubleValue("D04501");
		double D04601 = this.getDoubleValue("D04601");
		double D04701 = this.getDoubleValue("D04701");
		double D05701 = this.getDoubleValue("D05701");
		double D05801 = this.getDoubleValue("D05801");
		double D05901 = this.getDoubleValue("D05901");
		double D06001 = this.getDoubleValue("D06001");
		double D06101 = this.getDoubleValue("D06101");
		double D06201 = this.getDoubleValue("D06201");
		double D06301 = this.getDoubleValue("D06301");
		double D06401 = this.getDoubleValue("D06401");
		double D06501 = this.getDoubleValue("D06501");
		double D01701 = this.getDoubleValue("D01701");
		double D01901 = this.getDoubleValue("D01901");
		double D01601 = this.getDoubleValue("D01601");
		double D01801 = this.getDoubleValue("D01801");
		double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
		variabiliReg.add(CE_SERVIZI_EURO);
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		// Each COMVEN_ count here is a column-01 field minus its column-02 companion: D03101 = 5
		// and D03102 = 2 give 3. A column-02 value larger than its column-01 value gives a
		// negative count.
		double COMVEN_O1000_N = D03101 - D03102;
		double COMVEN_F1000_N = D03001 - D03002;
		double COMVEN_F1000_O1000_N = COMVEN_F1000_N + COMVEN_O1000_N;
		variabiliReg.add(COMVEN_F1000_O1000_N);
		double COMVEN_F300_N = D02801 - D02802;
		double COMVEN_F150_N = D02701 - D02702;
		double COMVEN_F150_F300_N = COMVEN_F150_N + COMVEN_F300_N;
		variabiliReg.add(COMVEN_F150_F300_N);
		double COMVEN_F500_N = D02901 - D02902;
		variabiliReg.add(COMVEN_F500_N);
		double COMVEN_F80_N = D02601 - D02602;
		variabiliReg.add(COMVEN_F80_N);
		// By contrast, RES2_ values sum the column-02 fields, and RES_ values sum column-01 fields
		// of the higher bands.
		double COMVEN_RES2_150_300_N = D02702 + D02802;
		variabiliReg.add(COMVEN_RES2_150_300_N);
		double COMVEN_RES2_OLTRE500_N = D03002 + D03102;
		variabiliReg.add(COMVEN_RES2_OLTRE500_N);
		double COMVEN_RES_OLTRE300_N = D02901 + D03001 + D03101;
		variabiliReg.add(COMVEN_RES_OLTRE300_N);
		double COMVEN_RES_OLTRE500_N = D03001 + D03101;
		variabiliReg.add(COMVEN_RES_OLTRE500_N);
		// CVPROD_POS_EURO is fetched before TOT_COSTI because getTOT_COSTI takes it as an
		// argument. It is added once, at position 16.
		double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		// Three caps of the same total: with TOT_COSTI = 15000 the values are 10000, 15000 and
		// 15000; with 5000 all three are 5000.
		double COSTIMIN_10000 = MIN(TOT_COSTI, 10000);
		variabiliReg.add(COSTIMIN_10000);
		double COSTIMIN_20000 = MIN(TOT_COSTI, 20000);
		variabiliReg.add(COSTIMIN_20000);
		double COSTIMIN_60000 = MIN(TOT_COSTI, 60000);
		variabiliReg.add(COSTIMIN_60000);
		variabiliReg.add(CVPROD_POS_EURO);
		double LOCARES_F600_N = D03201 + D03301;
		variabiliReg.add(LOCARES_F600_N);
		double LOCAZ_RES_O1000_N = D03501 + D03601;
		variabiliReg.add(LOCAZ_RES_O1000_N);
		// These QCD_ values are single fields pushed as-is. Several duplicate fields already used
		// in the sums above, and D01801 and D01901 also appear in getAD.
		double QCD_COMVEN_IND_NTC_N = getDoubleValue("D01801");
		variabiliReg.add(QCD_COMVEN_IND_NTC_N);
		double QCD_COMVEN_RES2_F500MGLEURO_N = getDoubleValue("D02902");
		variabiliReg.add(QCD_COMVEN_RES2_F500MGLEURO_N);
		double QCD_COMVEN_RES2_F80MGLEURO_N = getDoubleValue("D02602");
		variabiliReg.add(QCD_COMVEN_RES2_F80MGLEURO_N);
		double QCD_COMVEN_RES_F1000MGLEURO_N = getDoubleValue("D03001");
		variabiliReg.add(QCD_COMVEN_RES_F1000MGLEURO_N);
		double QCD_COMVEN_RES_F150MGLEURO_N = getDoubleValue("D02701");
		variabiliReg.add(QCD_COMVEN_RES_F150MGLEURO_N);
		double QCD_COMVEN_RES_F300MGLEURO_N = getDoubleValue("D02801");
		variabiliReg.add(QCD_COMVEN_RES_F300MGLEURO_N);
		double QCD_COMVEN_RES_F500MGLEURO_N = getDoubleValue("D02901");
		variabiliReg.add(QCD_COMVEN_RES_F500MGLEURO_N);
		double QCD_COMVEN_RES_F80MGLEURO_N = getDoubleValue("D02601");
		variabiliReg.add(QCD_COMVEN_RES_F80MGLEURO_N);
		double QCD_COMVEN_RES_NTC_N = getDoubleValue("D01601");
		variabiliReg.add(QCD_COMVEN_RES_NTC_N);
		double QCD_COMVEN_RES_O1000MGLEURO_N = getDoubleValue("D03101");
		variabiliReg.add(QCD_COMVEN_RES_O1000MGLEURO_N);
		double QCD_LOCA_IND_NTC_N = getDoubleValue("D01901");
		variabiliReg.add(QCD_LOCA_IND_NTC_N);
		double QCD_LOCA_RES_F1000EURO_N = getDoubleValue("D03401");
		variabiliReg.add(QCD_LOCA_RES_F1000EURO_N);
		double QCD_LOCA_RES_F1500EURO_N = getDoubleValue("D03501");
		variabiliReg.add(QCD_LOCA_RES_F1500EURO_N);
		double QCD_LOCA_RES_F300EURO_N = getDoubleValue("D03201");
		variabiliReg.add(QCD_LOCA_RES_F300EURO_N);
		double QCD_LOCA_RES_F600EURO_N = getDoubleValue("D03301");
		variabiliReg.add(QCD_LOCA_RES_F600EURO_N);
		double QCD_LOCA_RES_NTC_N = getDoubleValue("D01701");
		variabiliReg.add(QCD_LOCA_RES_NTC_N);
		double QCD_LOCA_RES_O1500EURO_N = getDoubleValue("D03601");
		variabiliReg.add(QCD_LOCA_RES_O1500EURO_N);
		double QCD_LOCA_TUR_F15DAYS_N = getDoubleValue("D03801");
		variabiliReg.add(QCD_LOCA_TUR_F15DAYS_N);
		double QCD_LOCA_TUR_F30DAYS_N = getDoubleValue("D03901");
		variabiliReg.add(QCD_LOCA_TUR_F30DAYS_N);
		double QCD_LOCA_TUR_F7DAYS_N = getDoubleValue("D03701");
		variabiliReg.add(QCD_LOCA_TUR_F7DAYS_N);
		double QCD_LOCA_TUR_O30DAYS_N = getDoubleValue("D04001");
		variabiliReg.add(QCD_LOCA_TUR_O30DAYS_N);
		
		// SOCI_COL_N
		INumeroAddetti soci = getNumeroAddetti();
		// SOCI_COL_N is scaled by a municipal coefficient looked up through CodiceCatastale: 2
		// partners with a coefficient of 0.95 give 1.9.
		double SOCI_COL_N = soci.getSOCI_COL_N(this);
		double DF2RET = this.getDifferenziale("diffsgcomp8.txt", "CodiceCatastale");
		// Every territorial coefficient in this method goes through roundSas8 with 4 before it is
		// multiplied, so results match to the fourth place.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		// SPESE_ROYALTIES
		double SPESE_ROYALTIES = D04501 + D04601 + D04701;
		variabiliReg.add(SPESE_ROYALTIES);
		
		// STR_03 - STR04 - STR05 - STR_06 - STR_07
		double DF2RED = this.getDifferenziale("diffcomredd.txt", "CodiceCatastale");
		
		// The three income coefficients are municipal, provincial and regional. The false flag is
		// passed the same way for every provincial lookup in this class.
		double DF2RED_PRO = this.getDifferenzialeProvinciale("diffprovredd.txt", "CodiceCatastale", false);
		
		double DF2RED_reg = this.getDifferenzialeRegionale("diffregredd.txt", "CodiceCatastale");
		
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		DF2RED_PRO = CalcoliUtili.roundSas8(DF2RED_PRO, 4);
		DF2RED_reg = CalcoliUtili.roundSas8(DF2RED_reg, 4);
		// One TerritorialitaService instance loads all three area tables (income, lease, property
		// quotations). Each table is read by the keys "1" to "5".
		TerritorialitaService territorialitaService = new TerritorialitaService();
		
		TerrChiaveValoreResultCaseInsensitive terrRedditoImponibAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_REDDITO_AREA", ";", 0, 1);
		double DF2RED1 = terrRedditoImponibAreaResult.getValore("1");
		double DF2RED2 = terrRedditoImponibAreaResult.getValore("2");
		double DF2RED3 = terrRedditoImponibAreaResult.getValore("3");
		double DF2RED4 = terrRedditoImponibAreaResult.getValore("4");
		double DF2RED5 = terrRedditoImponibAreaResult.getValore("5");

		// Each STR_0x_T is VBS_EURO raised to the given power, times POND, spread over nine
		// territorial percentages D05701…D06501 (each divided by 100). Each percentage multiplies
		// a matching coefficient. For example, VBS_EURO = 10000, POND = 1, D05701 = 60, D06001 =
		// 40, DF2RED = 1.1 and DF2RED1 = 0.9 give STR_05_T = 0.6·100·1.1 + 0.4·100·0.9 = 102. If
		// all percentages are 0, the term is 0.
		double STR_03_T = 0;
				
		double STR_03 = Math.pow(VBS_EURO, 0.3) * POND;
		STR_03_T += (D05701 / 100) * STR_03 * DF2RED;
		STR_03_T += (D05801 / 100) * STR_03 * DF2RED_PRO;
		STR_03_T += (D05901 / 100) * STR_03 * DF2RED_reg;
		STR_03_T += (D06001 / 100) * STR_03 * DF2RED1;
		STR_03_T += (D06101 / 100) * STR_03 * DF2RED2;
		STR_03_T += (D06201 / 100) * STR_03 * DF2RED3;
		STR_03_T += (D06301 / 100) * STR_03 * DF2RED4;
		STR_03_T += (D06401 / 100) * STR_03 * DF2RED5;
		// The ninth percentage takes the largest of the five area coefficients rather than one of
		// its own.
		STR_03_T += (D06501 / 100) * STR_03 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
		variabiliReg.add(STR_03_T);
		
		double STR_04_T = 0;
		
		// STR_04 through STR_07 repeat the STR_03 pattern with exponents 0.4 to 0.7. They go to
		// positions 42–46, in ascending exponent order.
		double STR_04 = Math.pow(VBS_EURO, 0.4) * POND;
		STR_04_T += (D05701 / 100) * STR_04 * DF2RED;
		STR_04_T += (D05801 / 100) * STR_04 * DF2RED_PRO;
		STR_04_T += (D05901 / 100) * STR_04 * DF2RED_reg;
		STR_04_T += (D06001 / 100) * STR_04 * DF2RED1;
		STR_04_T += (D06101 / 100) * STR_04 * DF2RED2;
		STR_04_T += (D06201 / 100) * STR_04 * DF2RED3;
		STR_04_T += (D06301 / 100) * STR_04 * DF2RED4;
		STR_04_T += (D06401 / 100) * STR_04 * DF2RED5;
		STR_04_T += (D06501 / 100) * STR_04 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
		variabiliReg.add(STR_04_T);
		double STR_05_T = 0;
	
		double STR_05 = Math.pow(VBS_EURO, 0.5) * POND;
		STR_05_T += (D05701 / 100) * STR_05 * DF2RED;
		STR_05_T += (D05801 / 100) * STR_05 * DF2RED_PRO;
		STR_05_T += (D05901 / 100) * STR_05 * DF2RED_reg;
		STR_05_T += (D06001 / 100) * STR_05 * DF2RED1;
		STR_05_T += (D06101 / 100) * STR_05 * DF2RED2;
		STR_05_T += (D06201 / 100) * STR_05 * DF2RED3;
		STR_05_T += (D06301 / 100) * STR_05 * DF2RED4;
		STR_05_T += (D06401 / 100) * STR_05 * DF2RED5;
		STR_05_T += (D06501 / 100) * STR_05 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
		variabiliReg.add(STR_05_T);
		
		double STR_06_T = 0;
	
		double STR_06 = Math.pow(VBS_EURO, 0.6) * POND;
		STR_06_T += (D05701 / 100) * STR_06 * DF2RED;
		STR_06_T += (D05801 / 100) * STR_06 * DF2RED_PRO;
		STR_06_T += (D05901 / 100) * STR_06 * DF2RED_reg;
		STR_06_T += (D06001 / 100) * STR_06 * DF2RED1;
		STR_06_T += (D06101 / 100) * STR_06 * DF2RED2;
		STR_06_T += (D06201 / 100) * STR_06 * DF2RED3;
		STR_06_T += (D06301 / 100) * STR_06 * DF2RED4;
		STR_06_T += (D06401 / 100) * STR_06 * DF2RED5;
		STR_06_T += (D06501 / 100) * STR_06 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);
		variabiliReg.add(STR_06_T);
		
		double STR_07_T = 0;
			
		double STR_07 = Math.pow(VBS_EURO, 0.7) * POND;
		STR_07_T += (D05701 / 100) * STR_07 * DF2RED;
		STR_07_T += (D05801 / 100) * STR_07 * DF2RED_PRO;
		STR_07_T += (D05901 / 100) * STR_07 * DF2RED_reg;
		STR_07_T += (D06001 / 100) * STR_07 * DF2RED1;
		STR_07_T += (D06101 / 100) * STR_07 * DF2RED2;
		STR_07_T += (D06201 / 100) * STR_07 * DF2RED3;
		STR_07_T += (D06301 / 100) * STR_07 * DF2RED4;
		STR_07_T += (D06401 / 100) * STR_07 * DF2RED5;
		STR_07_T += (D06501 / 100) * STR_07 * MAX(DF2RED1, DF2RED2, DF2RED3, DF2RED4, DF2RED5);		
		variabiliReg.add(STR_07_T);
		
		// TOTSER_ and the TOT_COMVEN_ counts follow the STR block. TOT_COMVEN_O300_N and
		// TOT_COMVEN_O500_N equal COMVEN_RES_OLTRE300_N and COMVEN_RES_OLTRE500_N above, yet keep
		// their own positions.
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		double TOT_COMVEN_F150_N = D02601 + D02701;
		variabiliReg.add(TOT_COMVEN_F150_N);
		double TOT_COMVEN_O300_N = D02901 + D03001 + D03101;
		variabiliReg.add(TOT_COMVEN_O300_N);
		double TOT_COMVEN_O500_N = D03001 + D03101;
		variabiliReg.add(TOT_COMVEN_O500_N);
		// This is the second push of the uncapped total, at position 51.
		variabiliReg.add(TOT_COSTI);
		
		// TRATTCONCL_LOCA
		double DF2LOCO = this.getDifferenziale("diffcomlocazioni.txt", "CodiceCatastale");
		double DF2LOPV = this.getDifferenzialeProvinciale("diffprovlocazioni.txt", "CodiceCatastale", false);
		double DF2LORE = this.getDifferenzialeRegionale("diffreglocazioni.txt", "CodiceCatastale");
		DF2LOCO = CalcoliUtili.roundSas8(DF2LOCO, 4);
		DF2LOPV = CalcoliUtili.roundSas8(DF2LOPV, 4);
		DF2LORE = CalcoliUtili.roundSas8(DF2LORE, 4);
		
		TerrChiaveValoreResultCaseInsensitive terrLocazioneImmobiliAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_LOCAZIONE_IMMOBILI_AREA", ";", 0, 1);
		double DF2LOAR1 = terrLocazioneImmobiliAreaResult.getValore("1");
		double DF2LOAR2 = terrLocazioneImmobiliAreaResult.getValore("2");
		double DF2LOAR3 = terrLocazioneImmobiliAreaResult.getValore("3");
		double DF2LOAR4 = terrLocazioneImmobiliAreaResult.getValore("4");
		double DF2LOAR5 = terrLocazioneImmobiliAreaResult.getValore("5");
		
		double trattconcl_loresi_t = 0;
		// Same nine-percentage weighting as STR, but the base is the residential lease count
		// D01701, and the coefficients come from the lease tables.
		trattconcl_loresi_t += (D05701 / 100) * D01701 * DF2LOCO;
		trattconcl_loresi_t += (D05801 / 100) * D01701 * DF2LOPV;
		trattconcl_loresi_t += (D05901 / 100) * D01701 * DF2LORE;
		trattconcl_loresi_t += (D06001 / 100) * D01701 * DF2LOAR1;
		trattconcl_loresi_t += (D06101 / 100) * D01701 * DF2LOAR2;
		trattconcl_loresi_t += (D06201 / 100) * D01701 * DF2LOAR3;
		trattconcl_loresi_t += (D06301 / 100) * D01701 * DF2LOAR4;
		trattconcl_loresi_t += (D06401 / 100) * D01701 * DF2LOAR5;
		trattconcl_loresi_t += (D06501 / 100) * D01701 * MAX(DF2LOAR1, DF2LOAR2, DF2LOAR3, DF2LOAR4, DF2LOAR5);
		
		// The industrial lease count D01901 is weighted with the same lease coefficients, and the
		// two results are summed into one value.
		double trattconcl_loind_t = 0;
		trattconcl_loind_t += (D05701 / 100) * D01901 * DF2LOCO;
		trattconcl_loind_t += (D05801 / 100) * D01901 * DF2LOPV;
		trattconcl_loind_t += (D05901 / 100) * D01901 * DF2LORE;
		trattconcl_loind_t += (D06001 / 100) * D01901 * DF2LOAR1;
		trattconcl_loind_t += (D06101 / 100) * D01901 * DF2LOAR2;
		trattconcl_loind_t += (D06201 / 100) * D01901 * DF2LOAR3;
		trattconcl_loind_t += (D06301 / 100) * D01901 * DF2LOAR4;
		trattconcl_loind_t += (D06401 / 100) * D01901 * DF2LOAR5;
		trattconcl_loind_t += (D06501 / 100) * D01901 * MAX(DF2LOAR1, DF2LOAR2, DF2LOAR3, DF2LOAR4, DF2LOAR5);
		
		
		double TRATTCONCL_LOCA_T = trattconcl_loresi_t + trattconcl_loind_t;
		
        variabiliReg.add(TRATTCONCL_LOCA_T);
		
		// TRATTCONCL
		String codiceCatastaleComuneAnagrafico = this.getStringValue("CodiceCatastale");
		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale("TERR_QUOTAZIONI_IMMOBILI_COMUNE", mCorrispondenzaRisorseStudio);
		double DF2PRCO = caricatoreTerritorialitaComunale.valoreComunale(codiceCatastaleComuneAnagrafico);
		
		DF2PRCO = CalcoliUtili.roundSas8(DF2PRCO, 4);
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale("TERR_QUOTAZIONI_IMMOBILI_PROV", mCorrispondenzaRisorseStudio);
		// The regional quotation is rounded only after the call that loads it, like the other two.
		double DF2PRPV = caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleComuneAnagrafico, false);
		DF2PRPV = CalcoliUtili.roundSas8(DF2PRPV, 4);
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale("TERR_QUOTAZIONI_IMMOBILI_REG", mCorrispondenzaRisorseStudio);
		double DF2PRRE = caricatoreTerritorialitaRegionale.valoreRegionale(codiceCatastaleComuneAnagrafico);
		
		DF2PRRE = CalcoliUtili.roundSas8(DF2PRRE, 4);
		TerrChiaveValoreResultCaseInsensitive terrPrezziImmobiliAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_QUOTAZIONI_IMMOBILI_AREA", ";", 0, 1);
		double DF2PRAR1 = terrPrezziImmobiliAreaResult.getValore("1");
		double DF2PRAR2 = terrPrezziImmobiliAreaResult.getValore("2");
		double DF2PRAR3 = terrPrezziImmobiliAreaResult.getValore("3");
		double DF2PRAR4 = terrPrezziImmobiliAreaResult.getValore("4");
		double DF2PRAR5 = terrPrezziImmobiliAreaResult.getValore("5");
		// The residential sale count D01601 and the industrial count D01801 are each weighted by
		// the quotation coefficients. Their sum is the last regression value, at position 53.
		double trattconcl_residen_t = 0;
		trattconcl_residen_t += (D05701 / 100) * D01601 * DF2PRCO;
		trattconcl_residen_t += (D05801 / 100) * D01601 * DF2PRPV;
		trattconcl_residen_t += (D05901 / 100) * D01601 * DF2PRRE;
		trattconcl_residen_t += (D06001 / 100) * D01601 * DF2PRAR1;
		trattconcl_residen_t += (D06101 / 100) * D01601 * DF2PRAR2;
		trattconcl_residen_t += (D06201 / 100) * D01601 * DF2PRAR3;
		trattconcl_residen_t += (D06301 / 100) * D01601 * DF2PRAR4;
		trattconcl_residen_t += (D06401 / 100) * D01601 * DF2PRAR5;
		trattconcl_residen_t += (D06501 / 100) * D01601 * MAX(DF2PRAR1, DF2PRAR2, DF2PRAR3, DF2PRAR4, DF2PRAR5);
		double trattconcl_indus_t = 0;
		trattconcl_indus_t += (D05701 / 100) * D01801 * DF2PRCO;
		trattconcl_indus_t += (D05801 / 100) * D01801 * DF2PRPV;
		trattconcl_indus_t += (D05901 / 100) * D01801 * DF2PRRE;
		trattconcl_indus_t += (D06001 / 100) * D01801 * DF2PRAR1;
		trattconcl_indus_t += (D06101 / 100) * D01801 * DF2PRAR2;
		trattconcl_indus_t += (D06201 / 100) * D01801 * DF2PRAR3;
		trattconcl_indus_t += (D06301 / 100) * D01801 * DF2PRAR4;
		trattconcl_indus_t += (D06401 / 100) * D01801 * DF2PRAR5;
		trattconcl_indus_t += (D06501 / 100) * D01801 * MAX(DF2PRAR1, DF2PRAR2, DF2PRAR3, DF2PRAR4, DF2PRAR5);
		double TRATTCONCL_T = trattconcl_residen_t + trattconcl_indus_t;
		variabiliReg.add(TRATTCONCL_T);
		
		// The vector is returned as built. Its size and order must line up with the coefficient
		// set that reads it.
		return variabiliReg;
	}

	/**
	 * Returns a one-element array. Any change to getRegressione ahead of SOCI_COL_RETR must be
	 * mirrored here.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		int[] trattconcl = new int[1];
		// Progressive 40 is the one regression variable taken out of the standard scoring. It is
		// the 1-based position of SOCI_COL_RETR in getRegressione, so any variable added, removed
		// or reordered before it shifts this index.
		trattconcl[0]=40;
		return trattconcl;
	}
	
	/**
	 * Takes the share of total revenue (ricavi plus aggi) given by four percentage fields. For
	 * example, ricavi = 100000, aggi = 0, D00101 = 50 and D00201 = 10 give 60000. The percentages
	 * are not capped, so a sum above 100 yields more than the total.
	 */
	@Override
	public double getRicaviAttivitaCompravendita() throws Exception {
		double ricavi = this.getRicavi().getRicavi();
		double aggi = this.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double ricaviAttivitaCompravendita = (ricavi + aggi) * (D00101 + D00201 + D00601 + D00701) / 100;
		return ricaviAttivitaCompravendita;
	}

	/**
	 * The sum of the residential and industrial sale counts, D01601 + D01801; the same two fields
	 * weight TRATTCONCL_T in getRegressione.
	 */
	@Override
	public double getTrattativeConcluseCompravendita() throws Exception {
		double D01601 = getDoubleValue("D01601");
		double D01801 = getDoubleValue("D01801");
		double trattativeConcluseCompravendita = D01601 + D01801;
		return trattativeConcluseCompravendita;
	}

	/**
	 * Mirrors the sale revenue split, using the lease percentages D00301 and D00801. For example,
	 * revenue 80000 with 25 and 5 gives 24000.
	 */
	@Override
	public double getRicaviLocazioneResidenzialeIndustriale() throws Exception {
		double ricavi;
		ricavi = this.getRicavi().getRicavi();
		double aggi = this.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double D00301 = getDoubleValue("D00301");
		double D00801 = getDoubleValue("D00801");
		double ricaviAttivitaLocazione = (ricavi + aggi) * (D00301 + D00801) / 100;
		return ricaviAttivitaLocazione;
	}

	/**
	 * The sum of the residential and industrial lease counts. The same two fields form
	 * TRATTCONCL_LOCA_T in getRegressione.
	 */
	@Override
	public double getTrattativeConcluseLocazioneResidenzialeIndustriale() throws Exception {
		double D01701 = getDoubleValue("D01701");
		double D01901 = getDoubleValue("D01901");
		double trattativeConcluseLocazione = D01701 + D01901;
		return trattativeConcluseLocazione;
	}
	
	/**
	 * Both ventile settings use gentr.txt with B00101 as the key and sole field. This variant is
	 * the summing type, and passes an extra null argument before the two flags.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",new String[]{"B00101"},
				null, true, false);
	}

	/**
	 * Builds a new settings object on each call, with the same file, key and flags as the summing
	 * variant above.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile055() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("gentr.txt", "B00101",new String[]{"B00101"}, true, false); 
	}
	
}
