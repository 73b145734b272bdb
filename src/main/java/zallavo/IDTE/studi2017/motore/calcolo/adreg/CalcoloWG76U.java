/*
 * Builds the two ordered input lists for one calculation type. getAD reads the D00701 and D01301
 * fields, several Z-prefixed fields and the employee count from getNumeroAddetti, and appends
 * percentage-based and incidence-based shares. getRegressione combines the inherited cost,
 * production-cost and VBS providers with a municipal differential and the month weighting. Each
 * returned Vector's element order comes only from the sequence of add calls. The class also
 * answers the base-class hooks for range settings, for the list of regression progressives and for
 * the meals count read from D00701.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPastiErogati;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG76U extends CalcoloV2016 implements IPastiErogati {

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG76U 2015 - Versione 1_2.xls";

	@Override
	protected int [] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// A single progressive, 14, is handed to CalcoloV2016 through this hook, and the base
		// class decides how it is applied.
		return new int []{14};
	}

	/**
	 * @param posizione
	 */
	public CalcoloWG76U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * 
	 * @return Vector contenente le variabili ADREG
	 */
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		double D00701 = getDoubleValue("D00701");
		double D01301 = getDoubleValue("D01301");
		double Z00101 = getDoubleValue("Z00101");
		double Z00301 = getDoubleValue("Z00301");
		double Z01001 = getDoubleValue("Z01001");

		// Algoritmo tratto dalle specifiche tecniche
		double INCID_BANQ_TAV = 0.0;
		// When D01301 is zero, this double division yields infinity or NaN rather than throwing;
		// the guards below keep that quotient out of the results.
		INCID_BANQ_TAV = Z01001 / D01301;

		double ADD_MENSE_N = 0.0;
		double BANQ_NO_TAVOLO_P = 0.0;
		double BANQ_TAVOLO_P = 0.0;

		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);

		// Z00101 is applied as a percentage of the employee count: with ADD_N 4 and Z00101 50,
		// ADD_MENSE_N is 2.
		ADD_MENSE_N = ADD_N * Z00101 / 100;
		variabiliAD.add(ADD_MENSE_N);

		// Z00301 is split by the incidence into a non-table part and a table part that add back to
		// Z00301. With Z01001 30, D01301 120 and Z00301 40, the incidence is 0.25, giving 30 and
		// 10. With D01301 zero or negative, both parts stay 0.
		if (D01301 > 0.0)
			BANQ_NO_TAVOLO_P = Z00301 * (1.0 - INCID_BANQ_TAV);
		variabiliAD.add(BANQ_NO_TAVOLO_P);

		if (D01301 > 0.0)
			BANQ_TAVOLO_P = Z00301 * INCID_BANQ_TAV;
		variabiliAD.add(BANQ_TAVOLO_P);

		// The same percentage rule is applied to the meals count D00701, so 200 meals with Z00101
		// at 50 give 100.
		double QCD_PASTI_MENSA_N = D00701 * Z00101 / 100;
		variabiliAD.add(QCD_PASTI_MENSA_N);

		// The raw fields Z00101, Z00201 and Z00901 close the list, and their positions 5 to 7
		// follow from the add order.
		variabiliAD.add(Z00101);

		double Z00201 = getDoubleValue("Z00201");
		variabiliAD.add(Z00201);

		double Z00901 = getDoubleValue("Z00901");
		variabiliAD.add(Z00901);

		return variabiliAD;
	}

	/**
	 * 
	 * @return Vector contenente tutti i parametri della Regressione1 e della
	 *         Regressione2
	 */
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		// Differenziale comunale
		double df2red = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, true);
		df2red = CalcoliUtili.roundSas8(df2red, 4);

		double POND = getPonderazioneMesi();

		// Prendo i costi
		ICosti costi = getCosti();
		double ALTS_CAN_OMAG_LIB_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
		double AL_COSTI_SPS_EURO = costi.getAL_COSTI_SPS_EURO();

		double CE_SERVIZI_EURO = costi.getSpesePerAcquistoDiServizi();
		double CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();

		// Prendo i costi produzione
		ICvProd cvProd = getCvProd();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// When KNNUCV is the string -1, KNMACV is added to the computed production cost. When
		// KNNUCV is absent or holds anything else, the cost is replaced by the value read for
		// KNNUCV.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// Costi
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		// BSC
		IVbs vbs = getVbs();
		double VBS_EURO = vbs.getVBS_EURO();

		// Each add fixes a position in the returned Vector, so inserting or reordering a line
		// shifts every later index.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);

		variabiliReg.add(AL_COSTI_SPS_EURO);

		double AL_COSTI_SPS_EURO_097 = Math.pow(AL_COSTI_SPS_EURO, 0.97);
		variabiliReg.add(AL_COSTI_SPS_EURO_097);

		double AL_COSTI_SPS_EURO_098 = Math.pow(AL_COSTI_SPS_EURO, 0.98);
		variabiliReg.add(AL_COSTI_SPS_EURO_098);

		variabiliReg.add(CE_SERVIZI_EURO);

		variabiliReg.add(CE_SPS_DIP_EURO);

		// MIN caps each value at its threshold: total costs of 35000 give 20000, while 12000 stays
		// 12000.
		double COSTIMIN_20000 = super.MIN(TOT_COSTI, 20000);
		variabiliReg.add(COSTIMIN_20000);

		double CVMIN_100000 = super.MIN(CVPROD_POS_EURO, 100000);
		variabiliReg.add(CVMIN_100000);
		double CVMIN_200000 = super.MIN(CVPROD_POS_EURO, 200000);
		variabiliReg.add(CVMIN_200000);

		double CVPROD_POS_097 = Math.pow(CVPROD_POS_EURO, 0.97);
		variabiliReg.add(CVPROD_POS_097);

		double CVPROD_POS_098 = Math.pow(CVPROD_POS_EURO, 0.98);
		variabiliReg.add(CVPROD_POS_098);

		variabiliReg.add(CVPROD_POS_EURO);

		double D01301 = getDoubleValue("D01301");
		variabiliReg.add(D01301);

		INumeroAddetti numAdd = getNumeroAddetti();
		double SOCI_COL_N = numAdd.getSOCI_COL_N(this);

		variabiliReg.add(SOCI_COL_N);

		double TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;

		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);

		variabiliReg.add(TOT_COSTI_097);

		// Each VBS power is weighted by the month weighting and then by the rounded differential
		// df2red.
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
		double VBS_03_REDD = VBS_03_EURO * df2red;
		variabiliReg.add(VBS_03_REDD);

		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		double VBS_05_REDD = VBS_05_EURO * df2red;
		variabiliReg.add(VBS_05_REDD);

		double VBS_07_EURO = Math.pow(VBS_EURO, 0.7) * POND;
		double VBS_07_REDD = VBS_07_EURO * df2red;
		variabiliReg.add(VBS_07_REDD);

		// Taking MAX with 1.0 keeps the logarithm at zero or above; a VBS of 1000 gives 3 times
		// POND before df2red is applied.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1.0)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		double VBS_LOG_MAX_REDD = VBS_LOG_MAX * df2red;
		variabiliReg.add(VBS_LOG_MAX_REDD);

		return variabiliReg;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// The range settings read gentr.txt keyed on B00101, with no extra parameter and the flags
		// true and false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
				new String[] { "B00101" }, null, true, false);
	}

	@Override
	public double getNumeroPastiErogati() throws Exception {
		// The meals served are the same D00701 value that getAD scales into canteen meals.
		return getDoubleValue("D00701");
	}

}
