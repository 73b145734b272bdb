/*
 * Computes the WK22U study variables from the declared fields of one position. getAD builds the
 * surface and multi-species share variables. getRegressione derives a time base from a correction
 * factor, its age-band and territorial variants, and expense and activity amounts, and multiplies
 * each by the private coefficient COEFFPRIV. applicaSconto re-runs the whole calculation with
 * COEFFPRIV forced to 1 through the position key CODICE_INCREMENTO_COEFFPRIV. It then clamps the
 * expected and minimum revenues on the Esito between the SSN amount and that amount plus the
 * current value.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Calcolo dello studio WK22U: le variabili di regressione sono pesate con il
 * coefficiente privato (1 - peso SSN).
 */
public class CalcoloWK22U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf, IPesoSSN, IStudioConSconto {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK22U 2015 - Versione 1_3.xls";

	/**
	 * The same key is read by getRegressione as an override of COEFFPRIV and written by
	 * applicaSconto into the recalculation map, so both uses must keep this exact name.
	 */
	public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";

	/**
	 * Costruttore
	 */
	public CalcoloWK22U(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {

		// Values are read by position, so the order of the add calls below fixes the meaning of
		// each element.
		final Vector<Double> variabiliAD = new Vector<Double>();

		double D00102 = getDoubleValue("D00102");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01301 = getDoubleValue("D01301");

		double D02701 = getDoubleValue("D02701");

		final double CUM_AMBULATORIO_MQ = getSommaUnitaLocali("B00601");
		variabiliAD.add(new Double(CUM_AMBULATORIO_MQ));
		final double CUM_CLINICA_MQ = getSommaUnitaLocali("B00701");
		variabiliAD.add(new Double(CUM_CLINICA_MQ));
		final double CUM_LAB_ANALISI_MQ = getSommaUnitaLocali("B00801");
		variabiliAD.add(new Double(CUM_LAB_ANALISI_MQ));

		// ALTRAREE is the share left after the three animal-type percentages; with D01001=40,
		// D01101=10 and D01301=20 it is 30.
		double ALTRAREE = 100 - D01001 - D01101 - D01301;
		double PLURICOM = 0.0;
		// PLURICOM acts as a switch: 100 when D02701 is at most 50, otherwise 0, so all four PL_
		// variables become zero.
		if (D02701 <= 50) {
			PLURICOM = 100.0;
		}
		double PL_ALTARE = PLURICOM * ALTRAREE / 100;
		variabiliAD.add(new Double(PL_ALTARE));
		double PL_ANICOM = PLURICOM * D01001 / 100;
		// With PLURICOM=100, D01001=40 and D00102=25, PL_ANICOM is 40 and splits into 10 (DOM) and
		// 30 (NODOM); the two parts always sum to PL_ANICOM.
		double PL_ANICOM_DOM = PL_ANICOM * D00102 / 100;
		variabiliAD.add(new Double(PL_ANICOM_DOM));
		double PL_ANICOM_NODOM = PL_ANICOM * (100 - D00102) / 100;
		variabiliAD.add(new Double(PL_ANICOM_NODOM));
		double ANIMREDD = D01101 + D01301;
		double PL_ANIRED = PLURICOM * ANIMREDD / 100;
		variabiliAD.add(new Double(PL_ANIRED));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {

		final Vector<Double> variabiliReg = new Vector<Double>();

		final double POND = getPonderazioneMesi();

		final double D00101 = getDoubleValue("D00101");
		final double D00201 = getDoubleValue("D00201");
		final double D00301 = getDoubleValue("D00301");
		final double D00501 = getDoubleValue("D00501");
		final double D03601 = getDoubleValue("D03601");

		final double G00501 = getDoubleValue("G00501");
		final double G00601 = getDoubleValue("G00601");
		final double G00701 = getDoubleValue("G00701");
		final double G00801 = getDoubleValue("G00801");
		final double G00901 = getDoubleValue("G00901");
		final double G01401 = getDoubleValue("G01401");

		final double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

		double PESO_SSN = getPesoSSN();
		double COEFFPRIV = 1 - PESO_SSN;

		// Only the presence of the key is tested, so any value stored there, including 0, replaces
		// 1 - PESO_SSN for every variable below.
		if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
			COEFFPRIV = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
		}

		double ETA_PROF = calcolaEtaProf();

		// PASSO 1 : calcolare TEMPO_A
		// PASSO 2 : calcolare tutte le altre variabili di regressione
		// PASSO 3 : applica alle variabili di regressione il coefficiente privato

		double TEMPO_A = 0;
		// For a single tax code TEMPO_A is FAT_CORR * 2400. For associations it is also multiplied
		// by A00601_PROF_NEW, so an association with 0 professionals gets TEMPO_A = 0.
		if (isCodFisc()) {
			// Calcolo del tempo A per codice fiscale
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double FAT_CORR = fci.calcola(this, this, 1);
			TEMPO_A = FAT_CORR * 2400;
		} else {
			// Calcolo del tempo A per associazioni
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			final double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
		}

		// PASSO 2

		double SSN_ALTRO_SPS = (G00901) * COEFFPRIV;
		variabiliReg.add(new Double(SSN_ALTRO_SPS));

		double ALTRO_SPS_SANIT = 0;
		if (G00901 - D03601 > 0) {
			ALTRO_SPS_SANIT = G00901 - D03601;
		}
		double SSN_ALTRO_SPS_SANIT = ALTRO_SPS_SANIT * COEFFPRIV;
		variabiliReg.add(new Double(SSN_ALTRO_SPS_SANIT));

		double SSN_AMBUL_N = D00201 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_AMBUL_N));

		double SSN_CONS = (G00801) * COEFFPRIV;
		variabiliReg.add(new Double(SSN_CONS));

		double SSN_CONS_ALTRO_SPS = (G00801 + G00901) * COEFFPRIV;
		variabiliReg.add(new Double(SSN_CONS_ALTRO_SPS));

		double SSN_DOMICIL_N = D00101 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_DOMICIL_N));

		double SSN_INTERV_N = D00501 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_INTERV_N));

		double SSN_MAT_SANITARIO = D03601 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_MAT_SANITARIO));

		double SSN_RX_N = D00301 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_RX_N));

		double SSN_SPSLAVTERZ = (G00501 + G00601 + G00701) * COEFFPRIV;
		variabiliReg.add(new Double(SSN_SPSLAVTERZ));

		// The age bands overlap, so one ETA_PROF can fill several variables: ETA_PROF=2 sets
		// TEFINOA2 and TEFINOA9, and ETA_PROF=7 sets TEFINOA9, TEFINODA3A8 and TEFINODA7A9. An age
		// left at 0 falls in the first two bands.
		double SSN_TEFINOA2 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 2) {
			SSN_TEFINOA2 = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(new Double(SSN_TEFINOA2));

		double SSN_TEFINOA9 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 9) {
			SSN_TEFINOA9 = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(new Double(SSN_TEFINOA9));

		double SSN_TEFINODA3A6 = 0;
		if (ETA_PROF >= 3 && ETA_PROF <= 6) {
			SSN_TEFINODA3A6 = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(new Double(SSN_TEFINODA3A6));

		double SSN_TEFINODA3A8 = 0;
		if (ETA_PROF >= 3 && ETA_PROF <= 8) {
			SSN_TEFINODA3A8 = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(new Double(SSN_TEFINODA3A8));

		double SSN_TEFINODA7A9 = 0;
		if (ETA_PROF >= 7 && ETA_PROF <= 9) {
			SSN_TEFINODA7A9 = TEMPO_A * COEFFPRIV;
		}
		variabiliReg.add(new Double(SSN_TEFINODA7A9));

		double SSN_TEMPO_A = TEMPO_A * COEFFPRIV;
		variabiliReg.add(new Double(SSN_TEMPO_A));

		double TEMPO_A25 = 0;

		String[] campiNecessariUnitaCompilata = new String[] { "B00101" };

		// The count of filled local units is the divisor for the territorial share of TEMPO_A
		// below.
		double unitaCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);

		// TERPOND is indexed directly at 1 and 4, so the array must have at least five elements.
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);

		impostaTerrPonderata(TERPOND);
		double valoreTerr1 = TERPOND[1];
		double valoreTerr4 = TERPOND[4];

		// With TEMPO_A=2400, TERPOND[1]+TERPOND[4]=1 and 2 filled units, TEMPO_A25 is 1200. With
		// no filled units but a positive weight, the whole TEMPO_A is used. Otherwise it stays 0.
		if (unitaCompilate > 0) {
			TEMPO_A25 = TEMPO_A * (valoreTerr1 + valoreTerr4) / unitaCompilate;
		} else if (unitaCompilate == 0 && (valoreTerr1 + valoreTerr4) > 0) {
			TEMPO_A25 = TEMPO_A;
		}

		double SSN_TEMPO_A25 = TEMPO_A25 * COEFFPRIV;
		variabiliReg.add(new Double(SSN_TEMPO_A25));

		// G01401 is scaled by the month weighting before COEFFPRIV, so a partial-year position
		// lowers this variable.
		double SSN_VBS_PROF = G01401 * POND * COEFFPRIV;
		variabiliReg.add(new Double(SSN_VBS_PROF));

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D04701";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D04801";
	}

	@Override
	public double calcolaEtaProf() throws Exception {

		// ETA_PROF = 2016 - MAX(ANNO_ALBO_N,INIZIO_ANNO_N) - INTERR_ANNO_N
		//
		// Condizioni:
		// considero 2016 = PERIODO_IMPOSTA_COD
		// se ANNO_ALBO_N e INIZIO_ANNO_N sono entrambi vuoti allora ETA_PROF
		// vuota
		// se INTERR_ANNO_N vuoto allora si considera =0
		// Se ETA_PROF<0 oppure >100 allora ETA_PROF = 0

		double ETA_PROF = 0;

		final double PERIODO_IMPOSTA_COD = 2016;
		final double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
		final double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

		final double INTERR_ANNO_N = getDoubleValue(CodiceCampo.INTERR_ANNO_N.getCodice());

		// With ANNO_ALBO_N=2005, INIZIO_ANNO_N=2008 and INTERR_ANNO_N=1, the later year is used:
		// 2016 - 2008 - 1 = 7.
		if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0)
			ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N) - INTERR_ANNO_N;

		if ((ETA_PROF < 0) || (ETA_PROF > 100)) {
			ETA_PROF = 0;
		}

		return ETA_PROF;
	}

	@Override
	public double getPesoSSN() throws Exception {

		final double D04401 = getDoubleValue("D04401");
		double pesoSSN = getPESO_SSN_A(D04401);
		return pesoSSN;

	}

	@Override
	public boolean isApplicabile(final Hashtable posizione) throws Exception {

		// Only the presence of FLAG_SCONTO_DISATTIVO is checked; its value is ignored.
		if (posizione.containsKey("FLAG_SCONTO_DISATTIVO")) {
			return false;
		}
		return true;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// These arguments match the getClustersTerritoriali call in getRegressione, so a change to
		// one should be made in both.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
	}

	/**
	 * Ricalcola le stime con coefficiente privato pari a 1 e limita i compensi
	 * tra l'ammontare SSN e la stima ricalcolata.
	 */
	@Override
	public void applicaSconto(final Hashtable posizione, final Esito esito) throws Exception {

		Map mapValoriInc = new Hashtable();
		// Setting the override key to 1.0 makes getRegressione use COEFFPRIV = 1 during the
		// recalculation, giving unweighted estimates in hashValori.
		mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, 1.0);
		final Ricalcolo ricalcolo = new Ricalcolo();
		final Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);

		double AMM_SSN = getDoubleValue("D04401");
		final double G00101 = getDoubleValue("G00101");

		// The SSN amount is capped at G00101, so it never exceeds that field's value.
		if (AMM_SSN > G00101)
			AMM_SSN = G00101;

		double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
		// The result is the recalculated estimate clamped to [AMM_SSN, atteso + AMM_SSN]. With
		// AMM_SSN=10000, atteso 30000 and estimate 50000 it gives 40000; an estimate of 8000 gives
		// 10000. The outer max wins if atteso is negative.
		double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + AMM_SSN), AMM_SSN);

		double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
		double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + AMM_SSN), AMM_SSN);

		// Both values are rounded to the nearest whole unit before being written back to the
		// Esito.
		esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
		esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
	}
}
