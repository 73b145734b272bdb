/*
 * Turns one position's declared values into the two input vectors of the WK24U study calculation,
 * on top of the CalcoloV2016 engine. getAD sums activity fields Z00101 to Z01701 into area totals
 * and turns the code in D00101 into flags. getRegressione combines several sources:
 * correction-factor working time, provincial unit minima read by province B00101, the nine ALTRO
 * values from PresenzaAssenzaMinimi2016, and per-assignment compensation weights.
 * getPesoTotaleIncarichi supplies the weight that scales the time and cost terms. The order in
 * which values are added to each Vector sets their position, so reordering the add calls shifts
 * every later variable.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK24U extends CalcoloV2016 implements IStudioConOreSettimane,
                                                                              IPesoTotaleIncarichi
{
	/**
	 * Name of the specification sheet the formulas in this class follow.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK24U 2015 - Versione 1_1.xls";


	/**
	 * All input values come from the position table handed to the base class, which getDoubleValue
	 * reads by field code.
	 */
	public CalcoloWK24U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}


	@Override
	public Vector getAD() throws Exception
	{

		// Six values come back, in this order: AGRARIO, AMBIENTE, ECONOMICO, W_PERITALE, AGROTEC,
		// ALTR.
		Vector<Double> variabiliAD = new Vector<Double>();

		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z00701 = getDoubleValue("Z00701");
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");

		double D00101 = getDoubleValue("D00101");

		double AGRARIO = 0d;
		double AMBIENTE = 0d;
		double ECONOMICO = 0d;
		double PERIT = 0d;
		double W_PERITALE = 0d;
		double AGROTEC = 0d;
		double ALTR = 0d;

		AGRARIO = Z00501 + Z00601 + Z00701 + Z00801 + Z01601;
		variabiliAD.add(Double.valueOf(AGRARIO));

		AMBIENTE = Z00101 + Z00201 + Z00301 + Z00401 + Z01001 + Z01201;
		variabiliAD.add(Double.valueOf(AMBIENTE));

		ECONOMICO = Z01301 + Z01401 + Z01501;
		variabiliAD.add(Double.valueOf(ECONOMICO));

		// D00101 is compared against 2, 1 and 0 in turn, and at most one of PERIT, AGROTEC and
		// ALTR becomes 1. Any other value leaves all three at 0, and W_PERITALE is then 0 as well.
		if (D00101 == 2) {
			PERIT = 1d;
		}

		// The expert-work sum only counts when PERIT is 1. For example, with D00101 = 1, Z00901 +
		// Z01101 + Z01701 = 40 still gives W_PERITALE = 0.
		W_PERITALE = (Z00901 + Z01101 + Z01701) * PERIT;
		variabiliAD.add(Double.valueOf(W_PERITALE));

		if (D00101 == 1) {
			AGROTEC = 1d;
		}
		variabiliAD.add(Double.valueOf(AGROTEC));

		if (D00101 == 0) {
			ALTR = 1d;
		}
		variabiliAD.add(Double.valueOf(ALTR));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		// Twenty-two values come back: ALTRO_1 to ALTRO_9, ten per-assignment weights, P_TEMPO,
		// P_TOTCOSTI_EURO, and last RILEVATORE_W, which is added after the cost term rather than
		// with the other weights.
		Vector<Double> variabiliReg = new Vector<Double>();


		double ALTRO_1 = 0d;
		double ALTRO_2 = 0d;
		double ALTRO_3 = 0d;
		double ALTRO_4 = 0d;
		double ALTRO_5 = 0d;
		double ALTRO_6 = 0d;
		double ALTRO_7 = 0d;
		double ALTRO_8 = 0d;
		double ALTRO_9 = 0d;

		double D00801 = getDoubleValue("D00801");
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");
		double D00901 = getDoubleValue("D00901");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		double D01101 = getDoubleValue("D01101");
		double D01102 = getDoubleValue("D01102");
		double D01103 = getDoubleValue("D01103");
		double D01201 = getDoubleValue("D01201");
		double D01202 = getDoubleValue("D01202");
		double D01203 = getDoubleValue("D01203");
		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");
		double D01601 = getDoubleValue("D01601");
		double D01602 = getDoubleValue("D01602");
		double D01603 = getDoubleValue("D01603");
		double D02401 = getDoubleValue("D02401");
		double D02402 = getDoubleValue("D02402");
		double D02403 = getDoubleValue("D02403");
		double D02601 = getDoubleValue("D02601");
		double D02602 = getDoubleValue("D02602");
		double D02603 = getDoubleValue("D02603");
		double D02701 = getDoubleValue("D02701");
		double D02702 = getDoubleValue("D02702");
		double D02703 = getDoubleValue("D02703");

		double D02801NEW = getDoubleValue("D02801NEW");
		double D02802NEW = getDoubleValue("D02802NEW");
		double D02803NEW = getDoubleValue("D02803NEW");
		double D03501 = getDoubleValue("D03501");
		double D03502 = getDoubleValue("D03502");
		double D03503 = getDoubleValue("D03503");
		double CONSUL_DIVERSE_W = 0d;
		double CONSUL_TECNICA_W = 0d;
		double DIR_AGRARIE_W = 0d;
		double DOCENZA_W = 0d;
		double LAVORO_CATASTALE_W = 0d;
		double NEW_ALTRE_PERIZIE_W = 0d;
		double NEW_CONTROLLI_W = 0d;
		double ORTOFLORO_F30_W = 0d;
		double PROG_EDILIZIA_W = 0d;
		double PROG_VERDE_W = 0d;
		double P_TEMPO = 0d;
		double RILEVATORE_W = 0d;

		double G00101 = getDoubleValue("G00101");
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		// The weight is read once and scales both P_TEMPO and P_TOTCOSTI_EURO below.
		double PESO = getPesoTotaleIncarichi();

		double TEMPO = 0d;
		double P_TOTCOSTI_EURO = 0d;


		// Fattore Correttivo

		if (isCodFisc()) {
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double FAT_CORR = fci.calcola(this, this, 1d);
			TEMPO = FAT_CORR * 2400;
		}
		else {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
		}

		// MINIMI UNITARI PROVINCIALI
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();

		// Minima are looked up by province code B00101, with the same key arguments that
		// getImpostazioniRangeVentile015 uses for its range settings.
		Map<String, Double> mappaMinimiProvinciali =
			minimiProvinciali.getMinimiProvinciali(this, "WK24U_MINIMI_PROV_V1.txt",
																						 "B00101", new String[] { "B00101" }, true, true);


		// Each key must be present in the loaded map. A missing key makes get return null, and
		// doubleValue then throws a NullPointerException.
		double CU_CONSUL_DIVERSE_MIN = mappaMinimiProvinciali.get("CONSUL_DIVERSE_PR").doubleValue();
		double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
		double CU_DIR_AGRARIE_MIN = mappaMinimiProvinciali.get("DIR_AGRARIE_PR").doubleValue();
		double CU_DOCENZA_MIN = mappaMinimiProvinciali.get("DOCENZA_PR").doubleValue();
		double CU_LAVORO_CATASTALE_MIN = mappaMinimiProvinciali.get("LAVORO_CATASTALE_PR").doubleValue();
		double CU_NEW_ALTRE_PERIZIE_MIN = mappaMinimiProvinciali.get("ALTRA_PERIZIA_PR").doubleValue();
		double CU_NEW_CONTROLLI_MIN = mappaMinimiProvinciali.get("CONTROLLI_AGRARIA_PR").doubleValue();
		double CU_ORTOFLORO_F30_MIN = mappaMinimiProvinciali.get("ORTOFLORO_F30_PR").doubleValue();
		double CU_PROG_EDILIZIA_MIN = mappaMinimiProvinciali.get("PROG_EDILIZIA_PR").doubleValue();
		double CU_PROG_VERDE_MIN = mappaMinimiProvinciali.get("PROG_VERDE_PR").doubleValue();
		double CU_RILEVATORE_MIN = mappaMinimiProvinciali.get("RILEVATORE_PR").doubleValue();


		// MINIMI UNITARI NAZIONALI
		Map<String, String> mappaCorrispondenzaTotaliIncarichi =
			caricaMappaCorrispondenzaTotaliIncarichi();

		// getAltro receives the provincial minima, the map of totals to field codes built below,
		// and the total G00101.
		PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
		double[] ALTRO =
			presenzaAssenzaMinimi.getAltro(this, "WK24U_MINIMI_V1.txt", mappaCorrispondenzaTotaliIncarichi,
																		 mappaMinimiProvinciali, G00101);

		// The array must hold at least nine entries; a shorter one throws
		// ArrayIndexOutOfBoundsException here.
		ALTRO_1 = ALTRO[0];
		ALTRO_2 = ALTRO[1];
		ALTRO_3 = ALTRO[2];
		ALTRO_4 = ALTRO[3];
		ALTRO_5 = ALTRO[4];
		ALTRO_6 = ALTRO[5];
		ALTRO_7 = ALTRO[6];
		ALTRO_8 = ALTRO[7];
		ALTRO_9 = ALTRO[8];


		// CALCOLO VARIABILI REGRESSIONE

		if (G00101 > 0 && D01601 > 0) {
			// The guards on G00101 and on the count keep each weight at 0 when either is zero or
			// negative, and also avoid dividing by a zero count.
			CONSUL_DIVERSE_W =
				D01601 * (MAX(((G00101 * (D01602 + (D01603 / 100)) / 100) / D01601), CU_CONSUL_DIVERSE_MIN) / 878);
		}

		if (G00101 > 0 && D01501 > 0) {
			CONSUL_TECNICA_W =
				D01501 * (MAX(((G00101 * (D01502 + (D01503 / 100)) / 100) / D01501), CU_CONSUL_TECNICA_MIN) / 639);
		}

		if (G00101 > 0 && D01101 > 0) {
			DIR_AGRARIE_W =
				D01101 * (MAX(((G00101 * (D01102 + (D01103 / 100)) / 100) / D01101), CU_DIR_AGRARIE_MIN) / 1181);
		}

		if (G00101 > 0 && D03501 > 0) {
			DOCENZA_W = D03501 * (MAX(((G00101 * (D03502 + (D03503 / 100)) / 100) / D03501), CU_DOCENZA_MIN) / 496);
		}

		if (G00101 > 0 && D02701 > 0) {
			LAVORO_CATASTALE_W =
				D02701 * (MAX(((G00101 * (D02702 + (D02703 / 100)) / 100) / D02701), CU_LAVORO_CATASTALE_MIN) / 410);
		}

		if (G00101 > 0 && D02601 > 0) {

			NEW_ALTRE_PERIZIE_W =
				D02601 * (MAX(((G00101 * (D02602 + (D02603 / 100)) / 100) / D02601), CU_NEW_ALTRE_PERIZIE_MIN) / 413);
		}

		// The controls assignment reads its count and share from the D028..NEW fields, which are
		// not the D028 codes used for the PAC practice entry in the correspondence map.
		if (G00101 > 0 && D02801NEW > 0) {
			NEW_CONTROLLI_W =
				D02801NEW * (MAX(((G00101 * (D02802NEW + (D02803NEW / 100)) / 100) / D02801NEW), CU_NEW_CONTROLLI_MIN) / 629);
		}

		if (G00101 > 0 && D01201 > 0) {
			ORTOFLORO_F30_W =
				D01201 * (MAX(((G00101 * (D01202 + (D01203 / 100)) / 100) / D01201), CU_ORTOFLORO_F30_MIN) / 703);
		}

		if (G00101 > 0 && D00801 > 0) {
			PROG_EDILIZIA_W =
				D00801 * (MAX(((G00101 * (D00802 + (D00803 / 100)) / 100) / D00801), CU_PROG_EDILIZIA_MIN) / 802);
		}

		if (G00101 > 0 && D00901 > 0) {
			PROG_VERDE_W = D00901 * (MAX(((G00101 * (D00902 + (D00903 / 100)) / 100) / D00901), CU_PROG_VERDE_MIN) / 841);
		}

		if (G00101 > 0 && D02401 > 0) {
			RILEVATORE_W =
				D02401 * (MAX(((G00101 * (D02402 + (D02403 / 100)) / 100) / D02401), CU_RILEVATORE_MIN) / 215);
		}

		// The nine ALTRO values come first and stay in array order.
		variabiliReg.addElement(ALTRO_1);
		variabiliReg.addElement(ALTRO_2);
		variabiliReg.addElement(ALTRO_3);
		variabiliReg.addElement(ALTRO_4);
		variabiliReg.addElement(ALTRO_5);
		variabiliReg.addElement(ALTRO_6);
		variabiliReg.addElement(ALTRO_7);
		variabiliReg.addElement(ALTRO_8);
		variabiliReg.addElement(ALTRO_9);

		variabiliReg.addElement(CONSUL_DIVERSE_W);
		variabiliReg.addElement(CONSUL_TECNICA_W);
		variabiliReg.addElement(DIR_AGRARIE_W);
		variabiliReg.addElement(DOCENZA_W);
		variabiliReg.addElement(LAVORO_CATASTALE_W);
		variabiliReg.addElement(NEW_ALTRE_PERIZIE_W);
		variabiliReg.addElement(NEW_CONTROLLI_W);
		variabiliReg.addElement(ORTOFLORO_F30_W);
		variabiliReg.addElement(PROG_EDILIZIA_W);
		variabiliReg.addElement(PROG_VERDE_W);

		// Working time is scaled by the total assignment weight; when PESO is 0 this term is 0.
		P_TEMPO = TEMPO * PESO;
		variabiliReg.addElement(P_TEMPO);

		// Five cost fields, G00501 to G00901, are summed and then scaled by the same weight as
		// P_TEMPO.
		P_TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901) * PESO;
		variabiliReg.addElement(P_TOTCOSTI_EURO);
		variabiliReg.addElement(RILEVATORE_W);

		return variabiliReg;
	}

	/**
	 * Maps each total name that getAltro uses to the input field holding that assignment count.
	 * Several codes, such as D01601 and D02401, are also the counts used for the weights in
	 * getRegressione, so changing a code here and not there makes the two disagree.
	 */
	private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi()
	{
		// A new map is built on every call, so each calculation gets its own copy.
		Map<String, String> mappa = new HashMap<String, String>();

		mappa.put("ASSISTENTE_N", "D02501");
		mappa.put("ASS_VENDITA_N", "D01001");
		mappa.put("CONSUL_DIVERSE_N", "D01601");
		mappa.put("CONSUL_TECNICA_N", "D01501");
		mappa.put("CONTR_APPALTO_N", "D03701");
		mappa.put("DIR_AGRARIE_N", "D01101");
		mappa.put("DOCENZA_N", "D03501");
		mappa.put("GEST_SICUREZZA_N", "D03601");
		mappa.put("LAVORO_CATASTALE_N", "D02701");
		mappa.put("ALTRA_PERIZIA_N", "D02601");
		mappa.put("CONTROLLI_AGRARIA_N", "D02801NEW");
		mappa.put("IND_MERCATO_BIOIND_N", "D03501NEW");
		mappa.put("ISPETT_COORD_N", "D02101NEW");
		mappa.put("PERIZIA_DAN_AMBIENT_N", "D01601NEW_1");
		mappa.put("STIMA_IMMOB_N", "D01601NEW");
		mappa.put("ORTOFLORO_F30_N", "D01201");
		mappa.put("ORTOFLORO_O30_N", "D01301");
		mappa.put("PRATICA_PAC_N", "D02801");
		mappa.put("PROG_EDILIZIA_N", "D00801");
		mappa.put("PROG_VERDE_N", "D00901");
		mappa.put("QZ_PROG_FATTIB_NAT_N", "Z02101");
		mappa.put("RILEVATORE_N", "D02401");
		mappa.put("STUDIO_AGRONOMICO_N", "D03201");
		mappa.put("ZOOTECNICO_N", "D01401");

		return mappa;
	}


	/**
	 * Returns null, so this study gives the base class no list of regression-variable positions.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return null;
	}


	/**
	 * Field code of the weekly-hours value required by IStudioConOreSettimane.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali()
	{
		return "D07801";
	}


	/**
	 * Field code of the weeks-per-year value required by IStudioConOreSettimane.
	 */
	@Override
	public String getCodiceOldCampoSettimaneNellAnno()
	{
		return "D07901";
	}


	/**
	 * Two percentages, each stored as an integer part plus a hundredths part, are added and turned
	 * into a fraction. For example, D03802 = 60, D03803 = 50, D03902 = 10, D03903 = 0 gives (60.5
	 * + 10) / 100 = 0.705.
	 */
	@Override
	public double getPesoTotaleIncarichi() throws Exception
	{

		double D03802 = getDoubleValue("D03802");
		double D03803 = getDoubleValue("D03803");
		double D03902 = getDoubleValue("D03902");
		double D03903 = getDoubleValue("D03903");

		double PESO = ((D03802 + (D03803 / 100)) + (D03902 + (D03903 / 100))) / 100;

		return PESO;
	}


	/**
	 * Range settings are keyed by province B00101, the same way as the minima lookup in
	 * getRegressione, but they are read from a separate file.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt",
																							 "B00101", new String[] { "B00101" }, true,
																							 true);
	}

}
