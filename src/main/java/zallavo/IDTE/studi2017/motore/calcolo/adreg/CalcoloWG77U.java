/*
 * Builds two ordered Vectors of model inputs for one calculation type. getAD reads D- and
 * Z-prefixed position fields and a TraspGondola flag, groups the Z fields into two counts, splits
 * D00301 and D00401 between those counts in proportion, and routes D00201 by the flag.
 * getRegressione combines the inherited cost, production-cost and VBS providers with a provincial
 * differential, the month weighting and a day-based weighting taken from D02102. The element order
 * in each Vector comes only from the sequence of add calls. The class also answers the base-class
 * hooks for range settings and for the list of regression progressives.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG77U extends CalcoloV2016 {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG77U 2015 - Versione 1_2";

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// The range settings read gentr.txt keyed on B00101, with both boolean flags false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
				new String[] { "B00101" }, null, false, false);
	}

	public CalcoloWG77U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * 
	 * @return Vector contenente le variabili ADREG
	 */
	public Vector getAD() throws Exception {

		
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00501 = getDoubleValue("Z00501");
		double Z01001 = getDoubleValue("Z01001");
		double Z00601 = getDoubleValue("Z00601");
		double Z00701 = getDoubleValue("Z00701");
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z00301 = getDoubleValue("Z00301");

		// Z00101, Z00201, Z00501 and Z01001 form the first group, and the eight remaining Z fields
		// other than Z00301 form the second; Z00301 is reported separately at the end.
		double QZ_IMBARCAZIONI_F10M_N = Z00101 + Z00201 + Z00501 + Z01001;
		double QZ_IMBARCAZIONI_O10M_N = Z00601 + Z00701 + Z00801 + Z00901 + Z01101 + Z01201 + Z01301 + Z01401;
		double ATT_TRASP_GONDOLA_SN = getDoubleValue("TraspGondola");
		
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = getDoubleValue("D00101");
		double D00901 = getDoubleValue("D00901");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01101 = getDoubleValue("D01101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");

		// D00901 and D01101 are passed through unchanged as the first two entries.
		double GEST_PORTO_TUR_P = D00901;
		variabiliAD.add(GEST_PORTO_TUR_P);

		double RIMESSAGGIO_IMBARC_P = D01101;
		variabiliAD.add(RIMESSAGGIO_IMBARC_P);

		// D00101 is squared and divided by 100, so 50 gives 25 and 10 gives 1.
		double QCD_LINEA_PASSEG_QUAD = D00101 * D00101 / 100;
		variabiliAD.add(QCD_LINEA_PASSEG_QUAD);

		double QZ_NOLO_IMBARC_F10_EQUIP_P = 0.0;
		// D00301 is split between the two groups by their share of the combined count. The first
		// group's part is rounded, and the second group takes the remainder, so the two parts add
		// back to D00301. With group totals 1 and 3 and D00301 at 40, the parts are 10 and 30.
		// When both totals are zero, all four split values stay 0 and no division by zero happens.
		if (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N > 0.0)
			QZ_NOLO_IMBARC_F10_EQUIP_P = round(
					QZ_IMBARCAZIONI_F10M_N / (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N) * D00301);

		variabiliAD.add(QZ_NOLO_IMBARC_F10_EQUIP_P);

		double QZ_NOLO_IMBARC_F10_NOEQUIP_P = 0.0;
		// The same proportional split is applied to D00401.
		if (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N > 0.0)
			QZ_NOLO_IMBARC_F10_NOEQUIP_P = round(
					QZ_IMBARCAZIONI_F10M_N / (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N) * D00401);
		variabiliAD.add(QZ_NOLO_IMBARC_F10_NOEQUIP_P);

		double QZ_NOLO_IMBARC_O10_EQUIP_P = 0.0;
		if (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N > 0.0)
			QZ_NOLO_IMBARC_O10_EQUIP_P = D00301 - QZ_NOLO_IMBARC_F10_EQUIP_P;

		variabiliAD.add(QZ_NOLO_IMBARC_O10_EQUIP_P);

		double QZ_NOLO_IMBARC_O10_NOEQUIP_P = 0.0;
		if (QZ_IMBARCAZIONI_F10M_N + QZ_IMBARCAZIONI_O10M_N > 0.0)
			QZ_NOLO_IMBARC_O10_NOEQUIP_P = D00401 - QZ_NOLO_IMBARC_F10_NOEQUIP_P;

		variabiliAD.add(QZ_NOLO_IMBARC_O10_NOEQUIP_P);

		// Goods transport is the sum of D00501 and D00601.
		double TRASPORTO_MERCI_P = D00501 + D00601;
		variabiliAD.add(TRASPORTO_MERCI_P);

		double TRASP_GOND = 0.0;
		// D00201 goes to the gondola slot when the flag is 1 and to the other slot when it is 0;
		// any other flag value leaves both slots at 0.
		if (ATT_TRASP_GONDOLA_SN == 1.0)
			TRASP_GOND = D00201;
		variabiliAD.add(TRASP_GOND);

		double TRASP_NO_GOND = 0.0;
		if (ATT_TRASP_GONDOLA_SN == 0.0)
			TRASP_NO_GOND = D00201;
		variabiliAD.add(TRASP_NO_GOND);

		double QZ_GONDOLA_N = Z00301;
		variabiliAD.add(QZ_GONDOLA_N);

		return variabiliAD;
	}

	/**
	 * 
	 * @return Vector contenente tutti i parametri della Regressione1 e della
	 *         Regressione2
	 */
	public Vector getRegressione() throws Exception {

		// Dichiaro un Vector per accogliere i risultati.
		Vector<Double> variabiliReg = new Vector<Double>();

		double tmp = 0.0;

		double pond = getPonderazioneMesi();

		ICosti costi = getCosti();
		IVbs vbs = getVbs();
		ICvProd cvProd = getCvProd();
		
		// Recupero del differenziale provinciale a partire dal comune
		double df2red = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true);
		df2red = CalcoliUtili.roundSas8(df2red, 4);
		

		// Costi Produzione
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// Only a KNNUCV that is present and not -1 replaces the computed production cost. If it is
		// absent or -1, the provider value is kept unchanged, with nothing added to it.
		if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		double F01601 = getDoubleValue("F01601");
		double F01602 = getDoubleValue("F01602");
		double D03901 = getDoubleValue("D03901");
		double D02102 = getDoubleValue("D02102");
		double D02701 = getDoubleValue("D02701");

		// BSC
		double VBS_EURO = vbs.getVBS_EURO();

		// Costi
		double ALTS_CAN_OMAG_LIB_SPS_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
		double MAX_CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();

		// The sum of the two cost items, raised to 0.98, is the first entry; every add below fixes
		// a later position, so reordering shifts the indices.
		tmp = ALTS_CAN_OMAG_LIB_SPS_EURO + MAX_CE_SPS_DIP_EURO;
		double ALTS_CAN_OMAG_LIB_SPS_EURO_098 = Math.pow(tmp, 0.98);

		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO_098);

		double AL_COSTI_SPS_EURO = costi.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		variabiliReg.add(CVPROD_POS_EURO);

		// The positive part of F01601 minus F01602 is added, then the fuel cost D03901 is
		// subtracted with a floor of zero. For example, 1000 plus max(300 - 100, 0) gives 1200,
		// and a fuel cost of 1500 brings it to 0.
		double CVPROSE_POS_EURO = CVPROD_POS_EURO + MAX(F01601 - F01602, 0.0);
		double CVPROSE_POS_DECAR_EURO = Math.max(CVPROSE_POS_EURO- D03901, 0.0);

		variabiliReg.add(CVPROSE_POS_DECAR_EURO);

		double QCD_ATTIVITA_NOLINEA_DAYS_N = D02102;
		variabiliReg.add(QCD_ATTIVITA_NOLINEA_DAYS_N);

		double QCD_BARCA_RIMESSA_N = D02701;
		variabiliReg.add(QCD_BARCA_RIMESSA_N);

		double QCD_CST_CARBURANTE_EURO = D03901;
		variabiliReg.add(QCD_CST_CARBURANTE_EURO);
		
		// Total costs come from the cost provider, using the production cost after any KNNUCV
		// override.
		double TOT_COSTI=costi.getTOT_COSTI(CVPROD_POS_EURO);
		
		variabiliReg.add(TOT_COSTI);

		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);

		variabiliReg.add(TOT_COSTI_098);

		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);

		variabiliReg.add(TOT_COSTI_099);

		// Total costs net of staff costs feed the 0.99 power.
		tmp = TOT_COSTI - CE_SPS_DIP_EURO;
		
		double TOT_COSTI_NOSPSDIP_099 = Math.pow(tmp, 0.99);

		variabiliReg.add(TOT_COSTI_NOSPSDIP_099);

		double POND_NAVIG_2 = 0.0;

		// D02102 was already added raw above, so this cap to 365 days affects only the weighting.
		// The capped days become a fraction of the year: 182.5 days give 0.5 and 400 days give
		// 1.0. Zero or negative days leave the fraction at 0, which then falls back to the month
		// weighting.
		if (D02102 > 365)
			D02102 = 365.0;

		if (D02102 > 0.0)
			POND_NAVIG_2 = D02102 / 365;

		if (POND_NAVIG_2 == 0.0)
			POND_NAVIG_2 = pond;

		// The smaller of the day fraction and the month weighting is applied, so a day fraction of
		// 0.5 with a weighting of 1 halves the term.
		double VBS_04_NAVIG = Math.pow(VBS_EURO, 0.4) * Math.min(POND_NAVIG_2, pond);
		double VBS_04_NAVIG_REDD = VBS_04_NAVIG * df2red;
		variabiliReg.add(VBS_04_NAVIG_REDD);

		// The remaining VBS powers use only the month weighting, and each is scaled by df2red.
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		double VBS_04_REDD = VBS_04_EURO * df2red;
		variabiliReg.add(VBS_04_REDD);

		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		double VBS_05_REDD = VBS_05_EURO * df2red;
		variabiliReg.add(VBS_05_REDD);

		double VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
		double VBS_06_REDD = VBS_06_EURO * df2red;
		variabiliReg.add(VBS_06_REDD);

		// Ritorniamo il Vector
		return variabiliReg;
	}

	@Override
	protected int [] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// No regression progressive is listed, and the hook answers null to the base class.
		return null;
	}

	
}
