/*
 * Supplies the WM43U inputs to the CalcoloV2016 engine. getAD mixes direct reads of D fields with
 * sums of D fields that are squared and scaled by 100. getRegressione first settles
 * CVPROD_POS_EURO from the KNNUCV/KNMACV overrides, and every later cost term uses that figure. It
 * then appends AL_COSTI_SPS_EURO, a term scaled by averaged municipal differentials, cluster and
 * retribution terms, TOT_COSTI, and power and log terms of VBS_EURO. The scorporo index and the
 * ventile 082 settings refer back to that vector and to the comtr.txt lookup.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM43U extends CalcoloV2016 {

	/**
	 * Public constant naming the specification workbook; no calculation shown here reads it.
	 */
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM43U 2015 - Versione 1_2.xls";

	public CalcoloWM43U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Values are appended in fixed order; each entry is identified by its position only.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		/**
		 * sezione D
		 */

		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01401 = getDoubleValue("D01401");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");

		/* MERCE_MACC_USATA_P - var */
		double MERCE_MACC_USATA_P = getDoubleValue("D02101");
		variabiliAD.add(MERCE_MACC_USATA_P);

		/* MERCE_RICAMBI_P - var */
		double MERCE_RICAMBI_P = getDoubleValue("D02201");
		variabiliAD.add(MERCE_RICAMBI_P);

		/* SEROFF_ASSIST_POSTVEN_P - var */
		double SEROFF_ASSIST_POSTVEN_P = getDoubleValue("D02301");
		variabiliAD.add(SEROFF_ASSIST_POSTVEN_P);

		/* TIPCLI_AGRICOLA_P - var */
		double TIPCLI_AGRICOLA_P = getDoubleValue("D02901");
		variabiliAD.add(TIPCLI_AGRICOLA_P);

		/* VEN_RICONDIZIONATO_P - var */
		double VEN_RICONDIZIONATO_P = getDoubleValue("D05101");
		variabiliAD.add(VEN_RICONDIZIONATO_P);

		/* MERCE_TOT_AGRICOLE_E2_P - var */
		double MERCE_TOT_AGRICOLE_E2_P = potenza((D00801 + D00901 + D01001 + D01101 + D01401), 2.0) / 100;
		variabiliAD.add(MERCE_TOT_AGRICOLE_E2_P);

		/* MERCE_TOT_CONCIMI_E2_P - var */
		double MERCE_TOT_CONCIMI_E2_P = potenza((D01701+ D01801+ D01901), 2.0) / 100;
		variabiliAD.add(MERCE_TOT_CONCIMI_E2_P);

		/* MERCE_TOT_GIARDINO_E2_P - var */
		double MERCE_TOT_GIARDINO_E2_P = potenza((D01201+ D01301), 2.0) / 100;
		variabiliAD.add(MERCE_TOT_GIARDINO_E2_P);

		/* TIPVEN_BANCO_CARRY_P - var */
		double TIPVEN_BANCO_CARRY_P = D00101+ D00201;
		variabiliAD.add(TIPVEN_BANCO_CARRY_P);

		/* TIPVEN_TERRITORIO_E2_P - var */
		double TIPVEN_TERRITORIO_E2_P = potenza((D00301+ D00401+ D00501), 2.0) / 100;
		variabiliAD.add(TIPVEN_TERRITORIO_E2_P);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		// Dati generici
		ICosti formuleCosti = getCosti();
		double POND= getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		
		// CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// Same rule as CalcoloWM42U written as if/else: only "-1" keeps the computed figure plus
		// KNMACV. Any other value, or a missing key, replaces the figure with
		// getDoubleValue("KNNUCV").
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		// AL_COSTI_SPS_EURO
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// DF2AFVE : diffcomcanaffloc.txt
		double DF2AFVE = 0;
		double sommaUnitaLocali = getSommaUnitaLocali("B00301");
		if(sommaUnitaLocali>0)
			DF2AFVE = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt",
				"B00101", new String[] { "B00301" }, "B00301")/sommaUnitaLocali;
		
		DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);

		// CVPROD_POS_EURO = 50000 and DF2AFVE = 1.2 give 60000. A DF2AFVE of 0 makes this term 0.
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;

		variabiliReg.add(CVPROD_AFVE_EURO);
		variabiliReg.add(CVPROD_POS_EURO);

		// D: CVP_CC14 => Costo del venduto stimato ponderato
		// sui cluster territoriali 1 e 4
		double[] clusterTerritoriali = getClustersTerritoriali("comtr.txt",
				"B00101", new String[] { "B00101" }, false, false);
				impostaTerrPonderata(clusterTerritoriali);

		double n1 = clusterTerritoriali[0];
		double n4 = clusterTerritoriali[3];
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		double CVP_CC14 = new Double(CVPROD_POS_EURO * (n1 + n4) / n);

		variabiliReg.add(CVP_CC14);

		// SOCI_COL_RETR - variabile
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);

		// Tabella 5
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt",
				"B00101", new String[] { "B00101" }, false);
		// Rounded before the multiply, so SOCI_COL_RETR uses the rounded differential.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// TOT_COSTI
		double TOT_COSTI= CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		
		// VBS_03_EURO = (VBS_EURO**(0.3))*POND
		double VBS_03_EURO = potenza(VBS_EURO,0.3)*POND;
		variabiliReg.add(VBS_03_EURO);
		
		// VBS_04_EURO = (VBS_EURO**(0.4))*POND
		double VBS_04_EURO = potenza(VBS_EURO,0.4)*POND;
		variabiliReg.add(VBS_04_EURO);
		
		// VBS_LOG_MAX = (LOG10(MAX(VBS_EURO,1))*POND
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO,1))*POND;
		variabiliReg.add(VBS_LOG_MAX);
		
		return variabiliReg;
	}

	/**
	 * si scorpora la colonna numero 5 delle variabili della regressione
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 5 };
	}

	/**
	 * Si usa il territoriale comunale; le colonne di partizionamento sono quattro colonne delle unità locali
	 */
	@Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082(){    		
		// Same file, key column and flag pair as the comtr.txt cluster lookup in getRegressione,
		// with null as the fourth argument as in CalcoloWM42U.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
				"comtr.txt",
				"B00101",
				new String[] {"B00301","B00401","B00601","B00701"},
				null, false, false);
	}
}
