/*
 * Computes two ordered vectors of model inputs for WG40U from the position table: getAD returns 30
 * derived counts, shares and mixes, and getRegressione returns 43 regression variables. Both
 * methods read fields by key through getDoubleValue and append results to an unnamed Vector, so
 * each value is identified only by its position. getRegressione first settles the factor FC. It
 * either computes FC through FCCostruzioni and writes it back under KNFCDI, or reads it from
 * KNFCNO. It then scales most costs and revenues by FC and mixes in territorial coefficients
 * looked up by cadastral code. The factory methods return fresh Costruzioni helper objects, and
 * the rest expose totals and field keys required by the implemented interfaces.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CostiCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.CvProdCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.RimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.ValoreAggiuntoCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.costruzioni.v2016.FCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016.costruzioni.MargineCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19Costruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILocazioneVenditaFabbricati;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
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
 * L'insieme delle classi riconducibili a questa GG hanno l'appellativo "WG40U".
 */
public class CalcoloWG40U extends CalcoloV2016 implements ILocazioneVenditaFabbricati, IStudioConEsistenzeRimanenzeProdotti, IStudioConFCCostruzioni {

	/**
	 * Tiene traccia della specifica tecnica
	 * {@value #VERSIONE_SPECIFICA_TECNICA}
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG40U 2015 - Versione 2_3.xls";

	/**
	 * Passes the position Hashtable straight to CalcoloV2016. The class declares no instance
	 * fields, so every method below works only from inherited lookups and the helpers it builds on
	 * demand.
	 */
	public CalcoloWG40U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Reads every input once up front, then appends 30 values in the order of the numbered
	 * comments. The Vector carries no names, so inserting, removing or reordering an add shifts
	 * every later value. Each ratio sits behind a positive-denominator test and stays 0 otherwise,
	 * so an all-zero position yields 30 zeros rather than NaN.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");
		double D01504 = getDoubleValue("D01504");
		double D01601 = getDoubleValue("D01601");
		double D01602 = getDoubleValue("D01602");
		double D01603 = getDoubleValue("D01603");
		double D01604 = getDoubleValue("D01604");
		double D01701 = getDoubleValue("D01701");
		double D01702 = getDoubleValue("D01702");
		double D01703 = getDoubleValue("D01703");
		double D01704 = getDoubleValue("D01704");
		double D01801 = getDoubleValue("D01801");
		double D01802 = getDoubleValue("D01802");
		double D01803 = getDoubleValue("D01803");
		double D01804 = getDoubleValue("D01804");
		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01903 = getDoubleValue("D01903");
		double D01904 = getDoubleValue("D01904");
		double D02001 = getDoubleValue("D02001");
		double D02002 = getDoubleValue("D02002");
		double D02003 = getDoubleValue("D02003");
		double D02004 = getDoubleValue("D02004");
		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02103 = getDoubleValue("D02103");
		double D02104 = getDoubleValue("D02104");
		double D02201 = getDoubleValue("D02201");
		double D02202 = getDoubleValue("D02202");
		double D02203 = getDoubleValue("D02203");
		double D02204 = getDoubleValue("D02204");
		double D02301 = getDoubleValue("D02301");
		double D02302 = getDoubleValue("D02302");
		double D02303 = getDoubleValue("D02303");
		double D02304 = getDoubleValue("D02304");
		double D02501 = getDoubleValue("D02501");
		double D02502 = getDoubleValue("D02502");
		double D02503 = getDoubleValue("D02503");
		double D02504 = getDoubleValue("D02504");
		double D02701 = getDoubleValue("D02701");
		double D02702 = getDoubleValue("D02702");
		double D02802 = getDoubleValue("D02802");
		double D02902 = getDoubleValue("D02902");
		double D03002 = getDoubleValue("D03002");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D04101 = getDoubleValue("D04101");
		double D04102 = getDoubleValue("D04102");
		double D04103 = getDoubleValue("D04103");
		double D04104 = getDoubleValue("D04104");
		double D05301 = getDoubleValue("D05301");
		double D05302 = getDoubleValue("D05302");
		double D05401 = getDoubleValue("D05401");
		double D05402 = getDoubleValue("D05402");
		double D05501 = getDoubleValue("D05501");
		double D05502 = getDoubleValue("D05502");
		double D05601 = getDoubleValue("D05601");
		double D05602 = getDoubleValue("D05602");
		double D05701 = getDoubleValue("D05701");
		double D05702 = getDoubleValue("D05702");
		double D05801 = getDoubleValue("D05801");
		double D05901 = getDoubleValue("D05901");
		double D10901 = getDoubleValue("D10901");

		double Z00201 = getDoubleValue("Z00201");
		double Z00202 = getDoubleValue("Z00202");
		double Z00203 = getDoubleValue("Z00203");
		double Z00204 = getDoubleValue("Z00204");
		double Z00205 = getDoubleValue("Z00205");

		// NUMERO
		double FABBR_NOLOCA_N = D05301 + D05401 + D05501 + D05601 + D05701;
		double FABBR_LOCA_USO_N = D03501 + D03601 + D03701 + D03801 + D03901;
		// TOT_AREE_EDIF_N and TOT_ALTRI_TERR_VENDITA_N add D03101 or D03201 to the four-field sums
		// that entries 11 and 10 report on their own, so each total differs from its entry by
		// exactly that one field.
		double TOT_AREE_EDIF_N = D02301 + D02302 + D02303 + D02304 + D03101;
		double TOT_ALTRI_TERR_VENDITA_N = D02501 + D02502 + D02503 + D02504 + D03201;
		double ALTRI_TERRENI_LOCA_N = D04101 + D04102 + D04103 + D04104;
		// Sixteen count fields in four groups of four. getRegressione rebuilds the same sum under
		// the same name, so a change here needs the matching change there.
		double FABBR_VEN_N = D01501 + D01502 + D01503 + D01504 + D01701 + D01702 + D01703 + D01704 + D01901 + D01902 + D01903 + D01904 + D02101 + D02102 + D02103 + D02104;
		double FABBR_INVEN_N = D02701 + D02801 + D02901 + D03001;
		// TOT_FABBR_VENDITA_N is appended as entry 27 and, through its two parts, also enters the
		// denominators of entries 21, 29 and 30.
		double TOT_FABBR_VENDITA_N = FABBR_VEN_N + FABBR_INVEN_N;

		// 1)
		double MODATT_VEN_TERRENO_P = D00301;
		// Entries 1 to 9 copy single fields unchanged; only their position in the Vector tells
		// them apart.
		variabiliAD.add(MODATT_VEN_TERRENO_P);

		// 2)
		double MODATT_LOCA_INDUS_P = D00601;
		variabiliAD.add(MODATT_LOCA_INDUS_P);

		// 3)
		double MODATT_LOCA_UFFICIO_P = D00701;
		variabiliAD.add(MODATT_LOCA_UFFICIO_P);

		// 4)
		double MODATT_LOCA_ALTRO_FABBRICATO_P = D00801;
		variabiliAD.add(MODATT_LOCA_ALTRO_FABBRICATO_P);

		// 5)
		double MODATT_AFFITTO_TERRENO_AGRIC_P = D00901;
		variabiliAD.add(MODATT_AFFITTO_TERRENO_AGRIC_P);

		// 6)
		double MODATT_AFFITTO_TERRENO_P = D01001;
		variabiliAD.add(MODATT_AFFITTO_TERRENO_P);

		// 7)
		double MODATT_AFFITTO_AZIENDE_P = D01101;
		variabiliAD.add(MODATT_AFFITTO_AZIENDE_P);

		// 8)
		double QCD_AREA_EDIFICAB_INVE_N = D03101;
		variabiliAD.add(QCD_AREA_EDIFICAB_INVE_N);

		// 9)
		double QCD_LOCA_CENTRO_COMMERCIALE_P = D10901;
		variabiliAD.add(QCD_LOCA_CENTRO_COMMERCIALE_P);

		// 10)
		double ALTRI_TERRENI_VEN_N = D02501 + D02502 + D02503 + D02504;
		variabiliAD.add(ALTRI_TERRENI_VEN_N);

		// 11)
		double AREE_EDIF_VEN_N = D02301 + D02302 + D02303 + D02304;
		variabiliAD.add(AREE_EDIF_VEN_N);

		// 12)
		double FATT_PROGETT_IMMOB = D01201 + D01301;
		variabiliAD.add(FATT_PROGETT_IMMOB);

		// 13)
		double INCID_ALTRO_FABBR_N = 0d;
		// Entries 13 to 16 share the denominator FABBR_NOLOCA_N + FABBR_LOCA_USO_N and each take
		// one field from each of those two five-field groups, so they are percentages of one
		// ten-field total. For example, D03901 = 2, D05701 = 1 and a total of 10 give 30. Only
		// fields 2 to 5 of each group are covered; D03501 and D05301 are left out, so the four
		// results can sum to less than 100.
		if (FABBR_NOLOCA_N + FABBR_LOCA_USO_N > 0) {
			INCID_ALTRO_FABBR_N = 100.0 * (D03901 + D05701) / (FABBR_NOLOCA_N + FABBR_LOCA_USO_N);
		}
		variabiliAD.add(INCID_ALTRO_FABBR_N);

		// 14)
		double INCID_COMM_FABBR_N = 0d;
		if (FABBR_NOLOCA_N + FABBR_LOCA_USO_N > 0) {
			INCID_COMM_FABBR_N = 100.0 * (D03601 + D05401) / (FABBR_NOLOCA_N + FABBR_LOCA_USO_N);
		}
		variabiliAD.add(INCID_COMM_FABBR_N);

		// 15)
		double INCID_INDUS_FABBR_N = 0d;
		if (FABBR_NOLOCA_N + FABBR_LOCA_USO_N > 0) {
			INCID_INDUS_FABBR_N = 100.0 * (D03701 + D05501) / (FABBR_NOLOCA_N + FABBR_LOCA_USO_N);
		}
		variabiliAD.add(INCID_INDUS_FABBR_N);

		// 16)
		double INCID_UFF_FABBR_N = 0d;
		if (FABBR_NOLOCA_N + FABBR_LOCA_USO_N > 0) {
			INCID_UFF_FABBR_N = 100.0 * (D03801 + D05601) / (FABBR_NOLOCA_N + FABBR_LOCA_USO_N);
		}
		variabiliAD.add(INCID_UFF_FABBR_N);

		// 17)
		double LOCA_ABITAZ_Q = D00401 * D00401 / 100.0;
		// Squares D00401 and divides by 100, so 40 gives 16 and 100 gives 100; small values shrink
		// faster than large ones.
		variabiliAD.add(LOCA_ABITAZ_Q);

		// 18)
		double LOCAZ_TOT = D00401 + D00501 + D00601 + D00701 + D00801;
		// LOCAZ_TOT and NO_LOCAZ_TOT split fourteen D fields into groups of five and nine.
		// getPercentualeRicaviLocazioneFabbricati returns the same five-field sum as LOCAZ_TOT.
		double NO_LOCAZ_TOT = D00101 + D00201 + D00301 + D00901 + D01001 + D01101 + D01201 + D01301 + D01401;
		double MISTO_LOCA = 0d;
		// Multiplies one minus each field's share of LOCAZ_TOT, then one minus NO_LOCAZ_TOT's
		// share of the grand total. A single field holding all of LOCAZ_TOT zeroes a factor and
		// gives 0. D00401 = D00501 = 50 with NO_LOCAZ_TOT = 0 gives 0.5 × 0.5 = 0.25. The guard
		// checks only LOCAZ_TOT, which also keeps the last denominator positive while NO_LOCAZ_TOT
		// is not negative.
		if (LOCAZ_TOT > 0) {
			MISTO_LOCA = (1 - D00401 / LOCAZ_TOT) * (1 - D00501 / LOCAZ_TOT) * (1 - D00601 / LOCAZ_TOT) * (1 - D00701 / LOCAZ_TOT) * (1 - D00801 / LOCAZ_TOT)
					* (1 - NO_LOCAZ_TOT / (LOCAZ_TOT + NO_LOCAZ_TOT));
		}
		variabiliAD.add(MISTO_LOCA);

		// 19)
		double MISTO_LOCA_N = 0d;
		// Same product as entry 18, applied to the five counts of FABBR_LOCA_USO_N with
		// FABBR_NOLOCA_N as the outside group. A single nonzero count yields 0, so the value grows
		// only as counts spread across fields.
		if (FABBR_LOCA_USO_N > 0) {
			MISTO_LOCA_N = (1 - D03501 / FABBR_LOCA_USO_N) * (1 - D03601 / FABBR_LOCA_USO_N) * (1 - D03701 / FABBR_LOCA_USO_N) * (1 - D03801 / FABBR_LOCA_USO_N)
					* (1 - D03901 / FABBR_LOCA_USO_N) * (1 - FABBR_NOLOCA_N / (FABBR_LOCA_USO_N + FABBR_NOLOCA_N));
		}
		variabiliAD.add(MISTO_LOCA_N);

		// 20)
		double MISTO_LOCA_VENDITA = (D00101 + D00201 + D00301) * (D00401 + D00501 + D00601 + D00701 + D00801 + D00901 + D01001) / 100.0;
		// Product of two field sums divided by 100, with no guard because nothing divides by
		// input; sums of 30 and 70 give 21.
		variabiliAD.add(MISTO_LOCA_VENDITA);

		// 21)
		double TOT_FABBR_TERR = TOT_FABBR_VENDITA_N + TOT_AREE_EDIF_N + TOT_ALTRI_TERR_VENDITA_N + FABBR_LOCA_USO_N + FABBR_NOLOCA_N + D04001 + D05801
				+ ALTRI_TERRENI_LOCA_N + D05901;
		// The first three terms and the remaining six terms of TOT_FABBR_TERR together make up all
		// of it. The product of their shares is therefore s × (1 − s): 0 when either side is empty
		// and at most 0.25 when both are equal. For example, 4 and 6 give 0.4 × 0.6 = 0.24.
		double MISTO_LOCA_VENDITA_N = 0d;
		if (TOT_FABBR_TERR > 0) {
			MISTO_LOCA_VENDITA_N = (TOT_FABBR_VENDITA_N + TOT_AREE_EDIF_N + TOT_ALTRI_TERR_VENDITA_N) / TOT_FABBR_TERR
					* ((FABBR_LOCA_USO_N + FABBR_NOLOCA_N + D04001 + D05801 + ALTRI_TERRENI_LOCA_N + D05901) / TOT_FABBR_TERR);
		}
		variabiliAD.add(MISTO_LOCA_VENDITA_N);

		// 22)
		double MODATT_LOCA_COMM_NO_CC_P = MAX(D00501 - D10901, 0.0);
		// MAX clamps at zero, so D10901 above D00501 gives 0 rather than a negative value; 30 and
		// 10 give 20.
		variabiliAD.add(MODATT_LOCA_COMM_NO_CC_P);

		// 23)
		double FABBR_LOCA_PREZZO_QZ_MQ = Z00201 + Z00202 + Z00203 + Z00204 + Z00205;
		double MQ_NO_LOCA = D05302 + D05402 + D05502 + D05602 + D05702;
		// Scales the whole surface, meaning the five Z002 fields plus the five D05x02 fields, by
		// D00401 divided by 100. D00401 = 40 with a total of 500 gives 200.
		double MQ_ABITAZ_bis = (D00401 / 100.0) * (FABBR_LOCA_PREZZO_QZ_MQ + MQ_NO_LOCA);
		variabiliAD.add(MQ_ABITAZ_bis);

		// 24)
		double TOT_ABIT_LOCA_N = D03501 + D05301;
		variabiliAD.add(TOT_ABIT_LOCA_N);

		// 25)
		double TOT_ALTRITERR_LOCA_N = ALTRI_TERRENI_LOCA_N + D05901;
		variabiliAD.add(TOT_ALTRITERR_LOCA_N);

		// 26)
		double FABBR_VEN_MQ = D01601 + D01602 + D01603 + D01604 + D01801 + D01802 + D01803 + D01804 + D02001 + D02002 + D02003 + D02004 + D02201 + D02202 + D02203
				+ D02204;
		// These sixteen surface fields mirror the sixteen count fields of FABBR_VEN_N. The same
		// sum appears as FABBR_VEN_MQ in getRegressione and as the result of
		// getTotaleMqFabbricatiVenduti.
		double FABBR_NOVEN_MQ = D02702 + D02802 + D02902 + D03002;
		// escludendo superficie dichiarata in D01201 e D01301
		double TOT_FABBR_VENDITA_MQ = FABBR_VEN_MQ + FABBR_NOVEN_MQ;
		variabiliAD.add(TOT_FABBR_VENDITA_MQ);

		// 27)
		variabiliAD.add(TOT_FABBR_VENDITA_N);

		// 28)
		double TOT_TERRAGR_LOCA_N = D04001 + D05801;
		variabiliAD.add(TOT_TERRAGR_LOCA_N);

		// 29)
		double VALORIZ_AREE_EDIF_P = 0d;
		// This denominator adds the same terms as TOT_FABBR_TERR, since FABBR_VEN_N +
		// FABBR_INVEN_N is TOT_FABBR_VENDITA_N and AREE_EDIF_VEN_N + D03101 is TOT_AREE_EDIF_N.
		// Entries 29 and 30 are therefore percentage shares of that total; 3 out of 12 gives 25.
		if (FABBR_VEN_N + FABBR_INVEN_N + AREE_EDIF_VEN_N + D03101 + TOT_ALTRI_TERR_VENDITA_N + FABBR_LOCA_USO_N + D04001 + ALTRI_TERRENI_LOCA_N + FABBR_NOLOCA_N
				+ D05801 + D05901 > 0) {
			VALORIZ_AREE_EDIF_P = (AREE_EDIF_VEN_N + D03101) / (FABBR_VEN_N + FABBR_INVEN_N + AREE_EDIF_VEN_N + D03101 + TOT_ALTRI_TERR_VENDITA_N + FABBR_LOCA_USO_N
					+ D04001 + ALTRI_TERRENI_LOCA_N + FABBR_NOLOCA_N + D05801 + D05901) * 100.0;
		}
		variabiliAD.add(VALORIZ_AREE_EDIF_P);

		// 30)
		double VALORIZ_FABBR_P = 0d;
		// Same guard and denominator as entry 29; comparing with 0d instead of 0 behaves
		// identically for a double.
		if (FABBR_VEN_N + FABBR_INVEN_N + AREE_EDIF_VEN_N + D03101 + TOT_ALTRI_TERR_VENDITA_N + FABBR_LOCA_USO_N + D04001 + ALTRI_TERRENI_LOCA_N + FABBR_NOLOCA_N
				+ D05801 + D05901 > 0d) {
			VALORIZ_FABBR_P = (FABBR_VEN_N + FABBR_INVEN_N) / (FABBR_VEN_N + FABBR_INVEN_N + AREE_EDIF_VEN_N + D03101 + TOT_ALTRI_TERR_VENDITA_N + FABBR_LOCA_USO_N
					+ D04001 + ALTRI_TERRENI_LOCA_N + FABBR_NOLOCA_N + D05801 + D05901) * 100.0;
		}
		variabiliAD.add(VALORIZ_FABBR_P);

		// Every branch above still appends, so the Vector always holds 30 values whatever the
		// input.
		return variabiliAD;
	}

	/**
	 * Builds 43 values in a fixed order. getElencoProgressiviVariabiliRegressioneDaScorporare
	 * points into this order by position, so adding or moving an entry before that position
	 * changes which value it names. Inputs come from getDoubleValue, from the helpers returned by
	 * getCvProd, getCosti, getRimanenzeEsistenzeProdotti and getVbs, and from four territorial
	 * tables.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		// The A fields feed only COL_REG_N and SOCI_REG_N, which are combined into WSOCI_COL_N
		// near the end.
		double A00602_NEW = getDoubleValue("A00602_NEW");
		double A00702_NEW = getDoubleValue("A00702_NEW");
		double A00802_NEW = getDoubleValue("A00802_NEW");
		double A00902_NEW = getDoubleValue("A00902_NEW");
		double A01002_NEW = getDoubleValue("A01002_NEW");

		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");
		double D01504 = getDoubleValue("D01504");
		double D01601 = getDoubleValue("D01601");
		double D01602 = getDoubleValue("D01602");
		double D01603 = getDoubleValue("D01603");
		double D01604 = getDoubleValue("D01604");
		double D01701 = getDoubleValue("D01701");
		double D01702 = getDoubleValue("D01702");
		double D01703 = getDoubleValue("D01703");
		double D01704 = getDoubleValue("D01704");
		double D01801 = getDoubleValue("D01801");
		double D01802 = getDoubleValue("D01802");
		double D01803 = getDoubleValue("D01803");
		double D01804 = getDoubleValue("D01804");
		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01903 = getDoubleValue("D01903");
		double D01904 = getDoubleValue("D01904");
		double D02001 = getDoubleValue("D02001");
		double D02002 = getDoubleValue("D02002");
		double D02003 = getDoubleValue("D02003");
		double D02004 = getDoubleValue("D02004");
		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02103 = getDoubleValue("D02103");
		double D02104 = getDoubleValue("D02104");
		double D02201 = getDoubleValue("D02201");
		double D02202 = getDoubleValue("D02202");
		double D02203 = getDoubleValue("D02203");
		double D02204 = getDoubleValue("D02204");
		double D02601 = getDoubleValue("D02601");
		double D02602 = getDoubleValue("D02602");
		double D02603 = getDoubleValue("D02603");
		double D02604 = getDoubleValue("D02604");
		double D03502 = getDoubleValue("D03502");
		double D03602 = getDoubleValue("D03602");
		double D03702 = getDoubleValue("D03702");
		double D03802 = getDoubleValue("D03802");
		double D03902 = getDoubleValue("D03902");
		double D04401 = getDoubleValue("D04401");
		double D04402 = getDoubleValue("D04402");
		double D04402_NEW1 = getDoubleValue("D04402_NEW1");
		double D04601 = getDoubleValue("D04601");
		double D04602 = getDoubleValue("D04602");
		double D04602_NEW1 = getDoubleValue("D04602_NEW1");
		double D04801 = getDoubleValue("D04801");
		double D04802 = getDoubleValue("D04802");
		double D04802_NEW1 = getDoubleValue("D04802_NEW1");
		double D04901_NEW4 = getDoubleValue("D04901_NEW4");
		double D04901_NEW5 = getDoubleValue("D04901_NEW5");
		double D04901_NEW6 = getDoubleValue("D04901_NEW6");
		double D05302 = getDoubleValue("D05302");
		double D05402 = getDoubleValue("D05402");
		double D05502 = getDoubleValue("D05502");
		double D05602 = getDoubleValue("D05602");
		double D05702 = getDoubleValue("D05702");
		double D06301 = getDoubleValue("D06301");
		double D06401 = getDoubleValue("D06401");
		double D06501 = getDoubleValue("D06501");
		double D06601 = getDoubleValue("D06601");
		double D06701 = getDoubleValue("D06701");
		double D06801 = getDoubleValue("D06801");
		double D06901 = getDoubleValue("D06901");
		double D07001 = getDoubleValue("D07001");
		double D07101 = getDoubleValue("D07101");

		// Z001, Z002 and Z003 fields pair by their last digit: Z00301 with Z00101 sets p_loca_f25,
		// which then weights Z00201, and likewise for digits 2 to 5.
		double Z00101 = getDoubleValue("Z00101");
		double Z00102 = getDoubleValue("Z00102");
		double Z00103 = getDoubleValue("Z00103");
		double Z00104 = getDoubleValue("Z00104");
		double Z00105 = getDoubleValue("Z00105");
		double Z00201 = getDoubleValue("Z00201");
		double Z00202 = getDoubleValue("Z00202");
		double Z00203 = getDoubleValue("Z00203");
		double Z00204 = getDoubleValue("Z00204");
		double Z00205 = getDoubleValue("Z00205");
		double Z00301 = getDoubleValue("Z00301");
		double Z00302 = getDoubleValue("Z00302");
		double Z00303 = getDoubleValue("Z00303");
		double Z00304 = getDoubleValue("Z00304");
		double Z00305 = getDoubleValue("Z00305");

		// pond multiplies VBS05_100000, WSTR05 and the W_QCD entries, and is subtracted inside
		// SOCI_REG_N.
		double pond = getPonderazioneMesi();

		// FATTORI CORRETTIVI
		double FC = 0.0;
		// A KNFCNO entry equal to -1 as text, ignoring case, makes FC come from calcolaFC and be
		// written back to the position under KNFCDI, where later readers of the position can see
		// it. Any other value is read as FC itself. The null test comes first because
		// Hashtable.get returns null for an absent key.
		if (getPosizione().get("KNFCNO") != null && getPosizione().get("KNFCNO").toString().equalsIgnoreCase("-1")) {
			FC = calcolaFC();
			posizione.put("KNFCDI", FC);
		} else {
			FC = getDoubleValue("KNFCNO");
		}

		// Each getter builds a new object, so these calls return fresh instances; formuleCosti is
		// reused below for three more cost figures.
		ICvProd formuleCvProd = this.getCvProd();
		ICosti formuleCosti = this.getCosti();

		double CVPROD_POS_COSTR_EURO = formuleCvProd.getCVPROD_POS_EURO();
		// getTOT_COSTI takes the production value as its argument, so CVPROD_POS_COSTR_EURO must
		// be computed first.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_COSTR_EURO);
		// Most values below are multiplied by FC. The WQZ_, W_LOCA_ and W_QCD_ values are instead
		// weighted by month shares or by pond.
		double WTOT_COSTI = TOT_COSTI * FC;

		// quota di mesi di locazione per fascia, al massimo 1
		double p_loca_f25 = 0.0;
		// Each share is Z003x divided by twelve times Z001x, capped at 1 and left at 0 when the
		// divisor is not positive. Z00301 = 18 with Z00101 = 2 gives 18 / 24 = 0.75, while 30
		// months would give 1.25, capped to 1. The 12f literal is widened to double by the
		// multiplication.
		if (Z00101 > 0) {
			p_loca_f25 = MIN(Z00301 / (12f * Z00101), 1);
		}
		double p_loca_f50 = 0.0;
		if (Z00102 > 0) {
			p_loca_f50 = MIN(Z00302 / (12f * Z00102), 1);
		}
		double p_loca_f150 = 0.0;
		if (Z00103 > 0) {
			p_loca_f150 = MIN(Z00303 / (12f * Z00103), 1);
		}
		double p_loca_f250 = 0.0;
		if (Z00104 > 0) {
			p_loca_f250 = MIN(Z00304 / (12f * Z00104), 1);
		}
		double p_loca_o250 = 0.0;
		if (Z00105 > 0) {
			p_loca_o250 = MIN(Z00305 / (12f * Z00105), 1);
		}

		// Weights each Z002 surface by its own share. getTotaleMqFabbricatiLocati repeats this
		// computation and must stay in step with it.
		double WQZ_IMM_LOCAZ_P_MQ_F25E_MQ = Z00201 * p_loca_f25;
		double WQZ_IMM_LOCAZ_P_MQ_F50E_MQ = Z00202 * p_loca_f50;
		double WQZ_IMM_LOCAZ_P_MQ_F150E_MQ = Z00203 * p_loca_f150;
		double WQZ_IMM_LOCAZ_P_MQ_F250E_MQ = Z00204 * p_loca_f250;
		double WQZ_IMM_LOCAZ_P_MQ_O250E_MQ = Z00205 * p_loca_o250;

		double df2prco = 0, df2prpv = 0, df2prre = 0;
		double df2prar1 = 0, df2prar2 = 0, df2prar3 = 0, df2prar4 = 0, df2prar5 = 0;

		// The same cadastral code keys the Comunale, Provinciale and Regionale lookups. The area
		// table is not keyed by it and is read only for the fixed keys 1 to 5.
		String codiceCatastaleComuneAnagrafico = getStringValue("CodiceCatastale");

		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale("TERR_QUOTAZIONI_IMMOBILI_COMUNE",
				mCorrispondenzaRisorseStudio);
		df2prco = caricatoreTerritorialitaComunale.valoreComunale(codiceCatastaleComuneAnagrafico);
		// Each coefficient is rounded to four decimals by roundSas8 before use, so DRF_TOTCOSTI_T
		// always multiplies by rounded values.
		df2prco = CalcoliUtili.roundSas8(df2prco, 4);

		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(
				"TERR_QUOTAZIONI_IMMOBILI_PROV", mCorrispondenzaRisorseStudio);
		df2prpv = caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleComuneAnagrafico, false);
		df2prpv = CalcoliUtili.roundSas8(df2prpv, 4);

		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(
				"TERR_QUOTAZIONI_IMMOBILI_REG", mCorrispondenzaRisorseStudio);
		df2prre = caricatoreTerritorialitaRegionale.valoreRegionale(codiceCatastaleComuneAnagrafico);
		df2prre = CalcoliUtili.roundSas8(df2prre, 4);

		TerritorialitaService tes = new TerritorialitaService();

		// Loaded with the arguments ';', 0 and 1, then queried once for each of the keys "1" to
		// "5".
		TerrChiaveValoreResultCaseInsensitive df2prar_results = tes.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_QUOTAZIONI_IMMOBILI_AREA", ";", 0, 1);

		String key = "";
		key = "1";
		df2prar1 = df2prar_results.getValore(key);
		df2prar1 = CalcoliUtili.roundSas8(df2prar1, 4);

		key = "2";
		df2prar2 = df2prar_results.getValore(key);
		df2prar2 = CalcoliUtili.roundSas8(df2prar2, 4);

		key = "3";
		df2prar3 = df2prar_results.getValore(key);
		df2prar3 = CalcoliUtili.roundSas8(df2prar3, 4);

		key = "4";
		df2prar4 = df2prar_results.getValore(key);
		df2prar4 = CalcoliUtili.roundSas8(df2prar4, 4);

		key = "5";
		df2prar5 = df2prar_results.getValore(key);
		df2prar5 = CalcoliUtili.roundSas8(df2prar5, 4);

		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = this.getRimanenzeEsistenzeProdotti();
		double esistenzeInizialiCostr = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double rimanenzefinaliCostr = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();

		// Only a fall from the initial to the final amount counts: 100000 and 60000 give 40000,
		// while a rise gives 0.
		double DRF_COST_POS = MAX((esistenzeInizialiCostr - rimanenzefinaliCostr), 0d);
		variabiliReg.add(DRF_COST_POS);

		// DRF_COST_POS is added after weighting, so FC scales TOT_COSTI but not this term; the
		// same holds for WCVPROD_DRF below.
		double DRF_TOTCOSTI = (WTOT_COSTI + DRF_COST_POS);
		variabiliReg.add(DRF_TOTCOSTI);

		// Entries 3 to 5 transform DRF_TOTCOSTI: powers 0.98 and 0.99, then a cap at 50000, so
		// 80000 becomes 50000 in entry 5.
		double DRF_TOTCOSTI_098 = potenza(DRF_TOTCOSTI, 0.98);
		variabiliReg.add(DRF_TOTCOSTI_098);

		double DRF_TOTCOSTI_099 = potenza(DRF_TOTCOSTI, 0.99);
		variabiliReg.add(DRF_TOTCOSTI_099);

		double DRF_TOTCOSTI_MIN_50 = MIN(DRF_TOTCOSTI, 50000);
		variabiliReg.add(DRF_TOTCOSTI_MIN_50);

		double DRF_TOTCOSTI_T = 0d;
		// Each field from D06301 to D07101, divided by 100, takes that share of DRF_TOTCOSTI times
		// one territorial coefficient; the last uses the largest of the five area values. D06301 =
		// 60 with df2prco = 1.1 and D06401 = 40 with df2prpv = 0.9, on a total of 100000, give
		// 66000 + 36000 = 102000. When the fields do not add to 100, the result is not a plain
		// weighted average.
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06301 / 100.0) * DRF_TOTCOSTI * df2prco;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06401 / 100.0) * DRF_TOTCOSTI * df2prpv;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06501 / 100.0) * DRF_TOTCOSTI * df2prre;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06601 / 100.0) * DRF_TOTCOSTI * df2prar1;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06701 / 100.0) * DRF_TOTCOSTI * df2prar2;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06801 / 100.0) * DRF_TOTCOSTI * df2prar3;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D06901 / 100.0) * DRF_TOTCOSTI * df2prar4;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D07001 / 100.0) * DRF_TOTCOSTI * df2prar5;
		DRF_TOTCOSTI_T = DRF_TOTCOSTI_T + (D07101 / 100.0) * DRF_TOTCOSTI * MAX(df2prar1, df2prar2, df2prar3, df2prar4, df2prar5);
		variabiliReg.add(DRF_TOTCOSTI_T);

		// Takes field 01 of each of the four groups; FABBR_VEN_O1000 takes fields 02 to 04, so the
		// two together equal FABBR_VEN_MQ.
		double FABBR_VEN_F1000_MQ = D01601 + D01801 + D02001 + D02201;
		variabiliReg.add(FABBR_VEN_F1000_MQ);

		double FABBR_VEN_MQ = D01601 + D01801 + D02001 + D02201 + D01602 + D01802 + D02002 + D02202 + D01603 + D01803 + D02003 + D02203 + D01604 + D01804 + D02004
				+ D02204;
		variabiliReg.add(FABBR_VEN_MQ);

		// Same count sum as FABBR_VEN_N in getAD.
		double FABBR_VEN_N = D01501 + D01502 + D01503 + D01504 + D01701 + D01702 + D01703 + D01704 + D01901 + D01902 + D01903 + D01904 + D02101 + D02102 + D02103
				+ D02104;
		variabiliReg.add(FABBR_VEN_N);

		double FABBR_VEN_O1000 = D01602 + D01802 + D02002 + D02202 + D01603 + D01803 + D02003 + D02203 + D01604 + D01804 + D02004 + D02204;
		variabiliReg.add(FABBR_VEN_O1000);

		// These two entries split the four D026 fields into pairs.
		double QCD_VEN_TERENO_F515_MQ = D02601 + D02602;
		variabiliReg.add(QCD_VEN_TERENO_F515_MQ);

		double QCD_VEN_TERENO_O15_MQ = D02603 + D02604;
		variabiliReg.add(QCD_VEN_TERENO_O15_MQ);

		// Squared and divided by a million, so 200000 gives 40000.
		double QDRF_TOTCOSTI = DRF_TOTCOSTI * DRF_TOTCOSTI / 1000000.0;
		variabiliReg.add(QDRF_TOTCOSTI);

		double FABBR_LOCA_PREZZO_MQ = Z00201 + Z00202 + Z00203 + Z00204 + Z00205;
		double FABBR_NO_LOCA_MQ = D05302 + D05402 + D05502 + D05602 + D05702;
		double TOT_MQ_LOCATI_E_NON = FABBR_LOCA_PREZZO_MQ + FABBR_NO_LOCA_MQ;
		// FABBR_NOLOCA_MQ_P is the D05x02 share, in percent, of ten surface fields, and stays 0
		// when they total zero. It uses the unweighted Z002 fields, unlike WFABBR_LOCATI_MQ. For
		// example, 300 out of 1000 gives 30, and with DRF_TOTCOSTI = 100000 the entry becomes
		// 30000.
		double FABBR_NOLOCA_MQ_P = 0;
		if (TOT_MQ_LOCATI_E_NON > 0) {
			FABBR_NOLOCA_MQ_P = (100 * FABBR_NO_LOCA_MQ) / TOT_MQ_LOCATI_E_NON;
		}
		double TOT_COSTI_CORR_NO_LOCA = DRF_TOTCOSTI * FABBR_NOLOCA_MQ_P / 100f;
		variabiliReg.add(TOT_COSTI_CORR_NO_LOCA);

		// The cap applies before the square root, so 250000 and 100000 both give about 316.23
		// before pond and FC; WSTR05 below uses the uncapped value.
		double VBS_EURO = this.getVbs().getVBS_EURO();
		double VBS05_100000 = potenza(MIN(VBS_EURO, 100000.0), 0.5) * pond * FC;
		variabiliReg.add(VBS05_100000);

		double WALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO() * FC;
		variabiliReg.add(WALTS_CAN_OMAG_LIB_EURO);

		double WCE_SERVIZI_EURO = (formuleCosti.getSpesePerAcquistoDiServizi() * FC);
		variabiliReg.add(WCE_SERVIZI_EURO);

		double WCE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO() * FC;
		variabiliReg.add(WCE_SPS_DIP_EURO);

		// WCVPROD_POS_COSTR_EURO is appended after WCVPROD_DRF even though it is computed first;
		// the order of adds, not of computation, fixes positions.
		double WCVPROD_POS_COSTR_EURO = CVPROD_POS_COSTR_EURO * FC;
		double WCVPROD_DRF = (WCVPROD_POS_COSTR_EURO + DRF_COST_POS);
		variabiliReg.add(WCVPROD_DRF);

		variabiliReg.add(WCVPROD_POS_COSTR_EURO);

		// Equals the result of getTotaleMqFabbricatiLocati.
		double WFABBR_LOCATI_MQ = WQZ_IMM_LOCAZ_P_MQ_F25E_MQ + WQZ_IMM_LOCAZ_P_MQ_F50E_MQ + WQZ_IMM_LOCAZ_P_MQ_F150E_MQ + WQZ_IMM_LOCAZ_P_MQ_F250E_MQ + WQZ_IMM_LOCAZ_P_MQ_O250E_MQ;
		variabiliReg.add(WFABBR_LOCATI_MQ);

		// These are partial sums of the five weighted surfaces: O150 takes the last two, O50 the
		// last three, 050 the first two, and O25F150 the second and third. The five single
		// surfaces between them are appended in the order F150, F250, F25, F50, O250.
		double WQZ_FABBR_LOCA_O150_MQ = WQZ_IMM_LOCAZ_P_MQ_F250E_MQ + WQZ_IMM_LOCAZ_P_MQ_O250E_MQ;
		variabiliReg.add(WQZ_FABBR_LOCA_O150_MQ);

		double WQZ_FABBR_LOCA_O50_MQ = WQZ_IMM_LOCAZ_P_MQ_F150E_MQ + WQZ_IMM_LOCAZ_P_MQ_F250E_MQ + WQZ_IMM_LOCAZ_P_MQ_O250E_MQ;
		variabiliReg.add(WQZ_FABBR_LOCA_O50_MQ);

		double WQZ_IMM_LOCAZ_P_MQ_050E_MQ = WQZ_IMM_LOCAZ_P_MQ_F50E_MQ + WQZ_IMM_LOCAZ_P_MQ_F25E_MQ;
		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_050E_MQ);

		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_F150E_MQ);

		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_F250E_MQ);

		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_F25E_MQ);

		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_F50E_MQ);

		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_O250E_MQ);

		double WQZ_IMM_LOCAZ_P_MQ_O25F150E_MQ = WQZ_IMM_LOCAZ_P_MQ_F50E_MQ + WQZ_IMM_LOCAZ_P_MQ_F150E_MQ;
		variabiliReg.add(WQZ_IMM_LOCAZ_P_MQ_O25F150E_MQ);

		// The A fields are divided by 100 before use.
		double COL_REG_N = (A00602_NEW + A00702_NEW) / 100.0;
		double WCOL_REG_N = COL_REG_N * FC;

		// pond is subtracted only from the A00902_NEW + A01002_NEW part, which is floored at 0,
		// and A00802_NEW is added afterwards. With 200 and 0, pond = 1 and A00802_NEW = 50, the
		// result is max(0, 2 − 1) + 0.5 = 1.5.
		double SOCI_REG_N = MAX(0, ((A00902_NEW + A01002_NEW) / 100) - pond) + A00802_NEW / 100.0;
		double WSOCI_REG_N = SOCI_REG_N * FC;

		double WSOCI_COL_N = WSOCI_REG_N + WCOL_REG_N;
		variabiliReg.add(WSOCI_COL_N);

		double WSTR05 = potenza(VBS_EURO, 0.5) * pond * FC;
		variabiliReg.add(WSTR05);

		variabiliReg.add(WTOT_COSTI);
		double MESI_TOT = Z00301 + Z00302 + Z00303 + Z00304 + Z00305;

		double LOCAZ_TOT_QZ_N = Z00101 + Z00102 + Z00103 + Z00104 + Z00105;
		// PESO_MESI_TOT is one share over all five pairs: total months divided by twelve times the
		// total of the Z001 fields. It stays 0 when the Z001 fields sum to zero, and the cap at 1
		// is applied outside the guard.
		double PESO_MESI_TOT = 0d;
		if (LOCAZ_TOT_QZ_N > 0) {
			PESO_MESI_TOT = MESI_TOT / (12 * LOCAZ_TOT_QZ_N);
		}
		PESO_MESI_TOT = MIN(PESO_MESI_TOT, 1);

		// Sum of five D0xx02 fields scaled by that overall share; 24 months over 2 items gives 1,
		// so the full sum is used.
		double W_LOCA_REND_CATASTALE = (D03502 + D03602 + D03702 + D03802 + D03902) * PESO_MESI_TOT;
		variabiliReg.add(W_LOCA_REND_CATASTALE);

		// The last nine entries multiply single D04x fields, or small sums of them, by pond alone,
		// with no FC factor.
		double W_QCD_F1200_FAB_LOC_F25_MQ = D04801 * pond;
		variabiliReg.add(W_QCD_F1200_FAB_LOC_F25_MQ);

		double W_QCD_F150_FAB_LOC_F25_MQ = D04401 * pond;
		variabiliReg.add(W_QCD_F150_FAB_LOC_F25_MQ);

		double W_QCD_F150_FAB_LOC_F50_MQ = D04402 * pond;
		variabiliReg.add(W_QCD_F150_FAB_LOC_F50_MQ);

		double W_QCD_F150_FAB_LOC_O50_MQ = D04402_NEW1 * pond;
		variabiliReg.add(W_QCD_F150_FAB_LOC_O50_MQ);

		double W_QCD_F600_FAB_LOC_F25_MQ = D04601 * pond;
		variabiliReg.add(W_QCD_F600_FAB_LOC_F25_MQ);

		double W_QCD_F600_FAB_LOC_F50_MQ = D04602 * pond;
		variabiliReg.add(W_QCD_F600_FAB_LOC_F50_MQ);

		double W_QCD_O1200_FAB_LOC_F25_MQ = D04901_NEW4 * pond;
		variabiliReg.add(W_QCD_O1200_FAB_LOC_F25_MQ);

		double W_QCD_O150_FAB_LOC_O50_MQ_C = (D04602_NEW1 + D04802_NEW1 + D04901_NEW6) * pond;
		variabiliReg.add(W_QCD_O150_FAB_LOC_O50_MQ_C);

		double W_QCD_O600_FAB_LOC_F50_MQ_C = (D04802 + D04901_NEW5) * pond;
		variabiliReg.add(W_QCD_O600_FAB_LOC_F50_MQ_C);

		// 43 values in all, whatever the input.
		return variabiliReg;
	}

	/**
	 * Returns one position, 31, into the Vector from getRegressione. Counting from 1 that is
	 * WSOCI_COL_N; counting from 0 it is WSTR05. Any change to the order of adds there must be
	 * checked against this number.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 31 };
	}

	/**
	 * Builds a fresh FCCostruzioni on each call and passes this both to its constructor and to
	 * calcolaFC. getRegressione calls this method only when KNFCNO is -1.
	 */
	@Override
	public double calcolaFC() throws Exception {
		FCCostruzioni fcCostruzioni = new FCCostruzioni(getPosizione(), this);
		double FC = fcCostruzioni.calcolaFC(this);
		return FC;
	}

	/**
	 * Same pattern as calcolaFC, forwarding the three arguments unchanged.
	 */
	@Override
	public double calcolaFC_NEW(double FC, double CostiResidualiDiGestione, double Costi_MAX) throws Exception {
		FCCostruzioni fcCostruzioni = new FCCostruzioni(getPosizione(), this);
		double FC_NEW = fcCostruzioni.calcolaFC_NEW(this, FC, CostiResidualiDiGestione, Costi_MAX);
		return FC_NEW;
	}

	/**
	 * Receives the caller's ponderazione rather than this instance.
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19Costruzioni(getPosizione(), ponderazione);
	}

	/**
	 * Each factory here returns a new object on every call and keeps no reference, so repeated
	 * calls within one computation build separate instances; four of them receive both the
	 * position and this calculation.
	 */
	@Override
	public ICosti getCosti() throws Exception {
		return new CostiCostruzioni(getPosizione(), this);
	}

	@Override
	public ICvProd getCvProd() throws Exception {
		return new CvProdCostruzioni(getPosizione(), this);
	}

	@Override
	public IMargine getMargine() throws Exception {
		// MargineCostruzioni is built with no arguments, unlike the other helpers.
		return new MargineCostruzioni();
	}

	@Override
	public IValoreAggiunto getValoreAggiunto() throws Exception {
		return new ValoreAggiuntoCostruzioni(getPosizione(), this);
	}

	@Override
	public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception {
		return new RimanenzeEsistenzeProdotti(getPosizione(), this);
	}

	/**
	 * These four methods return position keys, not values.
	 */
	@Override
	public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() {
		return "D09501";
	}

	@Override
	public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() {
		return "D09601";
	}

	@Override
	public String getCampoEsistenzeInizialiRelativeProdottiFiniti() {
		return "D09701";
	}

	@Override
	public String getCampoRimanenzeFinaliRelativeProdottiFiniti() {
		return "D09801";
	}

	/**
	 * Same five-field sum as LOCAZ_TOT in getAD; nothing is divided, so the result is just the
	 * total.
	 */
	@Override
	public double getPercentualeRicaviLocazioneFabbricati() throws Exception {
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		double percentuale = D00401 + D00501 + D00601 + D00701 + D00801;

		return percentuale;
	}

	/**
	 * Re-reads the fifteen Z fields and repeats the per-pair month-share weighting of
	 * getRegressione, so the result equals WFABBR_LOCATI_MQ there; a change to one formula needs
	 * the same change in the other.
	 */
	@Override
	public double getTotaleMqFabbricatiLocati() throws Exception {
		double Z00101 = this.getDoubleValue("Z00101");
		double Z00102 = this.getDoubleValue("Z00102");
		double Z00103 = this.getDoubleValue("Z00103");
		double Z00104 = this.getDoubleValue("Z00104");
		double Z00105 = this.getDoubleValue("Z00105");
		double Z00201 = this.getDoubleValue("Z00201");
		double Z00301 = this.getDoubleValue("Z00301");
		double Z00302 = this.getDoubleValue("Z00302");
		double Z00303 = this.getDoubleValue("Z00303");
		double Z00304 = this.getDoubleValue("Z00304");
		double Z00305 = this.getDoubleValue("Z00305");
		double Z00202 = this.getDoubleValue("Z00202");
		double Z00203 = this.getDoubleValue("Z00203");
		double Z00204 = this.getDoubleValue("Z00204");
		double Z00205 = this.getDoubleValue("Z00205");

		double p_loca_f25 = 0.0;
		if (Z00101 > 0) {
			p_loca_f25 = MIN(Z00301 / (12f * Z00101), 1);
		}
		double p_loca_f50 = 0.0;
		if (Z00102 > 0) {
			p_loca_f50 = MIN(Z00302 / (12f * Z00102), 1);
		}
		double p_loca_f150 = 0.0;
		if (Z00103 > 0) {
			p_loca_f150 = MIN(Z00303 / (12f * Z00103), 1);
		}
		double p_loca_f250 = 0.0;
		if (Z00104 > 0) {
			p_loca_f250 = MIN(Z00304 / (12f * Z00104), 1);
		}
		double p_loca_o250 = 0.0;
		if (Z00105 > 0) {
			p_loca_o250 = MIN(Z00305 / (12f * Z00105), 1);
		}

		double totaleMq = Z00201 * p_loca_f25 + Z00202 * p_loca_f50 + Z00203 * p_loca_f150 + Z00204 * p_loca_f250 + Z00205 * p_loca_o250;

		return totaleMq;
	}

	@Override
	public double getPercentualeRicaviVenditaFabbricati() throws Exception {
		double percentuale = this.getDoubleValue("D00101");

		return percentuale;
	}

	/**
	 * Sums the same sixteen fields as FABBR_VEN_MQ, grouped in rows of four.
	 */
	@Override
	public double getTotaleMqFabbricatiVenduti() throws Exception {
		double D01601 = this.getDoubleValue("D01601");
		double D01602 = this.getDoubleValue("D01602");
		double D01603 = this.getDoubleValue("D01603");
		double D01604 = this.getDoubleValue("D01604");
		double D01801 = this.getDoubleValue("D01801");
		double D01802 = this.getDoubleValue("D01802");
		double D01803 = this.getDoubleValue("D01803");
		double D01804 = this.getDoubleValue("D01804");
		double D02001 = this.getDoubleValue("D02001");
		double D02002 = this.getDoubleValue("D02002");
		double D02003 = this.getDoubleValue("D02003");
		double D02004 = this.getDoubleValue("D02004");
		double D02201 = this.getDoubleValue("D02201");
		double D02202 = this.getDoubleValue("D02202");
		double D02203 = this.getDoubleValue("D02203");
		double D02204 = this.getDoubleValue("D02204");

		double totaleMq = (D01601 + D01602 + D01603 + D01604) + (D01801 + D01802 + D01803 + D01804) + (D02001 + D02002 + D02003 + D02004)
				+ (D02201 + D02202 + D02203 + D02204);

		return totaleMq;
	}

	/**
	 * Uses gentr.txt and key B00101 with the same one-key array and flags true, false as
	 * getImpostazioniRangeVentile123, but builds the ConSomma type and passes an extra null before
	 * the flags.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00101" }, null, true, false);
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile123() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("gentr.txt", "B00101", new String[] { "B00101" }, true, false);
	}

}
