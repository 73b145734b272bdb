/*
 * Builds the per-position inputs of the YD10U calculation on top of CalcoloV2017. getAD reads a
 * fixed list of fields with getDoubleValue and adds a 0/1 flag from C00501. getRegressione derives
 * cost, member-labour and VBS terms from inherited helpers. Both return untyped Vectors, so each
 * value is identified only by its position. The overrides also give the superclass a scorporo
 * index, a range-setting object and a NumeroAddetti implementation.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYD10U extends CalcoloV2017
{
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD10U 2016 - Versione 1_1.xls";

	public CalcoloYD10U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception
	{
		// Values are appended without keys, so inserting, removing or reordering any line shifts
		// the index of every later entry.
		Vector<Double> variabiliAD = new Vector<Double>();

		double QCD_PROD_CT_P = getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);
		double QCD_MARCHIO_PROP_P = getDoubleValue("C00401");
		variabiliAD.add(QCD_MARCHIO_PROP_P);
		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00601");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);
		double QCD_CST_LAVORAZ_AT_EURO = getDoubleValue("C00801");
		variabiliAD.add(QCD_CST_LAVORAZ_AT_EURO);
		
		double MERCE_BIANCHERIA_BAGNO_P = getDoubleValue("D00101");
		variabiliAD.add(MERCE_BIANCHERIA_BAGNO_P);
		double MERCE_BIANCHERIA_CUCINA_P = getDoubleValue("D00401");
		variabiliAD.add(MERCE_BIANCHERIA_CUCINA_P);
		double MERCE_TENDAGGIO_P = getDoubleValue("D00801");
		variabiliAD.add(MERCE_TENDAGGIO_P);

		double FASE_AT_CAMPIONATURA_SN = getDoubleValue("D01303");
		variabiliAD.add(FASE_AT_CAMPIONATURA_SN);
		double FASE_AT_TAGLIO_MANO_SN = getDoubleValue("D01503");
		variabiliAD.add(FASE_AT_TAGLIO_MANO_SN);
		double FASE_AT_CUCITURA_SN = getDoubleValue("D01603");
		variabiliAD.add(FASE_AT_CUCITURA_SN);
		double FASE_AT_TRAPUNT_SN = getDoubleValue("D01703");
		variabiliAD.add(FASE_AT_TRAPUNT_SN);
		double FASE_AT_STAMPA_SN = getDoubleValue("D01803");
		variabiliAD.add(FASE_AT_STAMPA_SN);
		double FASE_AT_RICAMO_MACC_SN = getDoubleValue("D02003");
		variabiliAD.add(FASE_AT_RICAMO_MACC_SN);
		double FASE_AT_APPLICAZ_SN = getDoubleValue("D02103");
		variabiliAD.add(FASE_AT_APPLICAZ_SN);
		double FASE_AT_STIRATURA_SN = getDoubleValue("D02303");
		variabiliAD.add(FASE_AT_STIRATURA_SN);
		double FASE_AT_ETICHETTATURA_SN = getDoubleValue("D02503");
		variabiliAD.add(FASE_AT_ETICHETTATURA_SN);
		double FASE_AT_IMBUST_PRODFINIT_SN = getDoubleValue("D02603");
		variabiliAD.add(FASE_AT_IMBUST_PRODFINIT_SN);
		
		double MATPROD_LINO_P = getDoubleValue("D03201");
		variabiliAD.add(MATPROD_LINO_P);
		double MATPROD_COTONE_P = getDoubleValue("D03301");
		variabiliAD.add(MATPROD_COTONE_P);
		double MATPROD_SETA_P = getDoubleValue("D03401");
		variabiliAD.add(MATPROD_SETA_P);
		double MATPROD_SINTETICO_P = getDoubleValue("D03701");
		variabiliAD.add(MATPROD_SINTETICO_P);
		
		// The sequence here does not follow field-code order (D02101_NEW3 comes before
		// D01001_NEW3); only the order of the add calls fixes each value's index.
		double FASE_INT_APPLICAZ_SN = getDoubleValue("D02101_NEW3");
		variabiliAD.add(FASE_INT_APPLICAZ_SN);
		double FASE_INT_CAMPIONATURA_SN = getDoubleValue("D01001_NEW3");
		variabiliAD.add(FASE_INT_CAMPIONATURA_SN);
		double FASE_INT_CUCITURA_SN = getDoubleValue("D01001_NEW6");
		variabiliAD.add(FASE_INT_CUCITURA_SN);
		double FASE_INT_ETICHETTATURA_SN = getDoubleValue("D02301_NEW1");
		variabiliAD.add(FASE_INT_ETICHETTATURA_SN);
		double FASE_INT_IMBUST_PRODFINIT_SN = getDoubleValue("D02301_NEW2");
		variabiliAD.add(FASE_INT_IMBUST_PRODFINIT_SN);
		double FASE_INT_PROTOTIPIA_SN = getDoubleValue("D01001_NEW2");
		variabiliAD.add(FASE_INT_PROTOTIPIA_SN);
		double FASE_INT_RICAMO_MACC_SN = getDoubleValue("D02101_NEW2");
		variabiliAD.add(FASE_INT_RICAMO_MACC_SN);
		double FASE_INT_RICAMO_MANO_SN = getDoubleValue("D02101_NEW1");
		variabiliAD.add(FASE_INT_RICAMO_MANO_SN);
		double FASE_INT_STILE_SN = getDoubleValue("D01001_NEW1");
		variabiliAD.add(FASE_INT_STILE_SN);
		double FASE_INT_STIRATURA_SN = getDoubleValue("D02101_NEW4");
		variabiliAD.add(FASE_INT_STIRATURA_SN);

		double FASE_INT_TAGLIO_CAD_SN = getDoubleValue("D01001_NEW4");
		variabiliAD.add(FASE_INT_TAGLIO_CAD_SN);
		double FASE_INT_TAGLIO_MANO_SN = getDoubleValue("D01001_NEW5");
		variabiliAD.add(FASE_INT_TAGLIO_MANO_SN);
		
		double MERCE_BIANCHERIA_LETTO_P = getDoubleValue("D00101_NEW");
		variabiliAD.add(MERCE_BIANCHERIA_LETTO_P);

		// Only an exact value of 1 sets the flag: C00501 = 1 gives 1.0, while 0, 2 or 0.5 all give
		// 0.0.
		double C00501 = getDoubleValue("C00501");
		double NUM_COM1_SN = 0.0;
		if (C00501 == 1)
			NUM_COM1_SN = 1.0;

		// This flag is the 35th and last entry of the AD vector.
		variabiliAD.add(NUM_COM1_SN);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		// The maximum dependent-staff cost is the first regression entry and is also subtracted
		// from TOT_COSTI below.
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		// SOCI_COL_RETR
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp3.txt",
				"B00101", new String[] { "B00101" }, false);
		// Rounding is applied to the differential before the multiplication, so the product uses
		// the rounded value. For example, with 2 members and a rounded differential of 1.2346,
		// SOCI_COL_RETR = 2.4692.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// TOT_COSTI^0.94
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added to the positive production cost before it feeds getTOT_COSTI, so it
		// affects all three TOT_COSTI powers.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		// The three powers of the same total are separate entries, appended in the order 0.94,
		// 0.96, 0.98.
		double TOT_COSTI_094 = Math.pow(TOT_COSTI, .94);
		variabiliReg.add(TOT_COSTI_094);
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, .96);
		variabiliReg.add(TOT_COSTI_096);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, .98);
		variabiliReg.add(TOT_COSTI_098);

		// (TOT_COSTI-CE_SPS_DIP_EURO)^0.94
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		// The raw difference is appended before its power. If CE_SPS_DIP_EURO exceeds TOT_COSTI,
		// the difference is negative and Math.pow with 0.94 returns NaN.
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
		double TOT_NODIP_094 = Math.pow(TOT_COSTI_NOSPSDIP, .94);
		variabiliReg.add(TOT_NODIP_094);

		// Each VBS power is scaled by the month weighting. For example, VBS 10000 with exponent
		// 0.5 gives 100; with POND 0.5 the entry is 50.
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);
		// VBS is capped at 500000 before the power, so any VBS from 500000 upward yields the same
		// 500000^0.6 times POND.
		double VBS_06_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000), 0.6);
		VBS_06_POND_EURO_500000 *= POND;
		variabiliReg.add(VBS_06_POND_EURO_500000);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressive 2 is the only regression variable listed. Which entry it picks depends on
		// how the superclass counts, so adding entries before it in getRegressione changes which
		// variable it refers to.
		return new int[] { 2 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// The range setting reads gentr.txt keyed on B00101, with B00401 to B00701 as additional
		// fields; both boolean options are off.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt",
				"B00101", new String[] { "B00401", "B00501", "B00601", "B00701" },
				null, false, false);
	}

	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception 
	{
		// A new instance is built on every call from the shared posizione and the caller's
		// ponderazione.
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}
}
