/*
 * Computes the WM40B study vectors and, through IStudioConPonderazioneGiorni, a day-based
 * weighting. getAD builds share features from D00101, D02801, the local-unit total of B00401 and
 * the fields B10101 and B10201. getRegressione returns costs, production bounds, the partner count
 * and a log of VBS_EURO. getPonderazioneGiorni combines the same B10101, B10201 and B00401 fields
 * with MaxGiornate. Vector order is fixed, since
 * getElencoProgressiviVariabiliRegressioneDaScorporare selects by position.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni.MaxGiornate;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni.PonderazioneGiorni;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM40B extends CalcoloV2016 implements IStudioConPonderazioneGiorni {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM40B 2015 - Versione 1_1.xls";

	public CalcoloWM40B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		double D00101 = getDoubleValue("D00101");
		double D02801 = getDoubleValue("D02801");

		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");

		double LOC_MER_SN = 0;
		// LOC_MER_SN becomes 1 whenever this conditional local-unit sum is positive and stays 0
		// otherwise, so the later products use it as a 0/1 switch.
		double condizioneLOCA_DETT1_2_POLI = getSommaCondizionataUnitaLocali("B00501", "B00501", "2");
		if (condizioneLOCA_DETT1_2_POLI > 0) {
			LOC_MER_SN = 1;
		}
		
		Vector<Double> variabiliAD = new Vector<Double>();

		// CHIOSCO_CIM                      QS_CIM_CHIOSCO_R
		double CHIOSCO_CIM = D00101 * D02801;
		variabiliAD.add(CHIOSCO_CIM);

		// CHIOSCO_NOCIM                    QS_NOCIM_CHIOSCO_R
		double CHIOSCO_NOCIM = D00101 * (1 - D02801);
		variabiliAD.add(CHIOSCO_NOCIM);

		// FISSO_NOCHIOSCO_CIM              QS_CIM_NOCHIOSCO_R
		double sommaQB_n_DAYS_N = getSommaUnitaLocali("B00401");
		// The fraction is the B00401 total over itself plus B10101 and B10201; e.g. 200, 50 and 50
		// give 200/300, about 0.667. If all three are zero, 0/0 yields NaN.
		double FISSO_NOCHIOSCO_CIM = (sommaQB_n_DAYS_N / (sommaQB_n_DAYS_N + B10101 + B10201)) * (1 - D00101) * D02801;
		variabiliAD.add(FISSO_NOCHIOSCO_CIM);		

		// FISSO_NOCHIOSCO_NOCIM_NOMER      QS_NOCIM_NOCHIOSCO_NOMERC_R
		double FISSO_NOCHIOSCO_NOCIM_NOMER = (sommaQB_n_DAYS_N / (sommaQB_n_DAYS_N + B10101 + B10201)) * (1 - D00101) * (1 - D02801) * (1 - LOC_MER_SN);
		variabiliAD.add(FISSO_NOCHIOSCO_NOCIM_NOMER);	

		// ITINERANTE                       QS_ITINERANTE_R
		double ITINERANTE = (B10101 + B10201) / (sommaQB_n_DAYS_N + B10101 + B10201);
		variabiliAD.add(ITINERANTE);

		// LOC_MER_SN                       QS_LOCMERC_R
		variabiliAD.add(LOC_MER_SN);

		// RIO_GIOR                         QS_RIONDA_R
		double RIO_GIOR = getSommaCondizionataUnitaLocali("B00401", "B00501", "2");
		variabiliAD.add(RIO_GIOR);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		// calcoli precedenti
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// Follows the same KNNUCV rule: "-1" keeps the computed value plus KNMACV, while any other
		// value, or a missing key, replaces it with KNNUCV.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		double VBS_EURO = getVbs().getVBS_EURO();

		double POND = getPonderazioneMesi();

		double AL_COSTI_SPS_EURO = getCosti().getAL_COSTI_SPS_EURO();
		// fine calcoli precedenti

		// AL_COSTI_SPS_EURO                QP_COST_SPS_R

		variabiliReg.add(AL_COSTI_SPS_EURO);

		// CVMIN_10000                      QP_COMPPROD_10_R

		double CVMIN_10000 = MIN(CVPROD_POS_EURO, 10000);

		variabiliReg.add(CVMIN_10000);

		// CVMIN_20000                      QP_COMPPROD_20_R
		double CVMIN_20000 = MIN(CVPROD_POS_EURO, 20000);
		variabiliReg.add(CVMIN_20000);

		// CVPROD_POS_EURO                  QP_PRODUTTIVITALORDA_R
		variabiliReg.add(CVPROD_POS_EURO);

		// SOCI_COL_N                       QP_SOCI_COL_R
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);		

		// VBS_LOG_MAX                      QP_VBS_LOG_MAX_R
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counted from one, this is SOCI_COL_N; counted from zero, VBS_LOG_MAX.
		return new int[] { 5 };
	}

	@Override
	public IPonderazione getPonderazioneGiorni() throws Exception {
		// Uses B10101, B10201 and B00401, the same fields getAD combines into its fractions,
		// together with a MaxGiornate instance.
		IPonderazione ponderazioneGiorni = new PonderazioneGiorni(this, new MaxGiornate(), new String[] { "B10101", "B10201" }, "B00401");
		return ponderazioneGiorni;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		// Lists four fields and passes true for the first flag, where CalcoloWM39U passes two
		// fields and false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[] { "B00101", "B00301", "B00401", "B00501" },
				null, true, false);
	}
}
