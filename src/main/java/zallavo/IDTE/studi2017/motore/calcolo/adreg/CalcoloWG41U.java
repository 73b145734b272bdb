/*
 * Builds the AD and regression input vectors for one sector model from the field values held by
 * the calculation. getAD scales the activity fields by (100 − P)/100. P is D05101 when it is above
 * 50 and 0 otherwise. getRegressione reads the income type and takes one of two branches. The
 * enterprise branch uses costs, positive production cost and month-weighted powers of VBS_EURO.
 * The self-employed branch uses G fields, a working-time term from a correction factor, and the
 * professional age from calcolaEtaProf. Entries carry no keys, so the order of the add calls is
 * their only identity.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG41U extends CalcoloV2017 implements IStudioConOreSettimane,
		IStudioConEtaProf {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG41U 2016 - Versione 1_2.xls";

	/*** Costruttore con parametri ***/
	public CalcoloWG41U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D01101 = this.getDoubleValue("D01101");
		double D01201 = this.getDoubleValue("D01201");
		double D01401 = this.getDoubleValue("D01401");
		double D01501 = this.getDoubleValue("D01501");
		double D01801 = this.getDoubleValue("D01801");
		double D05101 = this.getDoubleValue("D05101");
		double D00101_new = this.getDoubleValue("D00101_new");
		double D00101_new_1 = this.getDoubleValue("D00101_new_1");
		double D00101_new_2 = this.getDoubleValue("D00101_new_2");
		double D00101_new_3 = this.getDoubleValue("D00101_new_3");
		double D00101_new_4 = this.getDoubleValue("D00101_new_4");

		double WQCD_RICAVI_COMMIT_PRINC_P = D05101;
		// Up to 50 the percentage counts as zero, so the factor below is 1. At D05101 = 70 the
		// factor is (100 − 70)/100 = 0.3.
		if (D05101 <= 50) WQCD_RICAVI_COMMIT_PRINC_P = 0;

		double ADD_N = getNumeroAddetti().getNumeroAddetti(this);
		// Example: 4 workers with D05101 = 70 gives 4 × 0.3 = 1.2.
		double ADD_PLURI_N = ADD_N * ((100 - WQCD_RICAVI_COMMIT_PRINC_P) / 100);
		variabiliAD.add(ADD_PLURI_N);

		double FIELD_LAB_PLURI_P = (D01101 + D01201 + D01401 + D01501 + D01801) * ((100 - WQCD_RICAVI_COMMIT_PRINC_P) / 100); 
		variabiliAD.add(FIELD_LAB_PLURI_P);
		
		double RICERCA_SONDAGGIO_PLURI_P = (D00101_new + D00101_new_1) * ((100 - WQCD_RICAVI_COMMIT_PRINC_P) / 100);
		variabiliAD.add(RICERCA_SONDAGGIO_PLURI_P);
		
		double RILEV_TRAT_ANAL_PLURI_P = (D00101_new_2 + D00101_new_3 + D00101_new_4) * ((100 - WQCD_RICAVI_COMMIT_PRINC_P) / 100);
		variabiliAD.add(RILEV_TRAT_ANAL_PLURI_P);
		
		// Appended last, holding 0 whenever D05101 was 50 or less.
		variabiliAD.add(WQCD_RICAVI_COMMIT_PRINC_P);

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {
		// Only IMPRESA takes the enterprise branch; every other income type falls through to the
		// self-employed one.
		int tipoReddito = this.getTipoReddito();
		if(tipoReddito == TipoReddito.IMPRESA.getTipoReddito()){
			return this.getRegressioneImprese();
		}else{
			return this.getRegressioneAutonomo();
		}
	}

	public Vector<Double> getRegressioneImprese() throws Exception {
		/* variabili */
	    Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		
		// POND
		double POND = getPonderazioneMesi();

		// AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		double VBS_EURO = getVbs().getVBS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		// CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		variabiliReg.add(CVPROD_POS_EURO);

		// TOTSER_CAN_OMAG_LIB_EURO
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		// TOT_COSTI
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);

		// TOT_COSTI_100000
		double TOT_COSTI_100000 = MIN(TOT_COSTI, 100000);
		variabiliReg.add(TOT_COSTI_100000);

		// TOT_COSTI_QUAD
		double TOT_COSTI_QUAD = TOT_COSTI * TOT_COSTI / 1000000;
		variabiliReg.add(TOT_COSTI_QUAD);

		// VBS_03_EURO
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.30) * POND;
		variabiliReg.add(VBS_03_EURO);

		// VBS_04_EURO
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		// VBS_05_EURO
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);

		return variabiliReg;
	}

	private Vector<Double> getRegressioneAutonomo() throws Exception{
		// PREPARAZIONE VARIABILI
		Vector<Double> variabiliReg = new Vector<Double>();

		// POND
		double POND = getPonderazioneMesi();

		// G00501 classe SPORT
		double G00501 = getDoubleValue("G00501");

		// G00601 classe SVILPRO
		double G00601 = getDoubleValue("G00601");

		// TIA
		double G00701 = getDoubleValue("G00701");

		// G00801 classe PRI
		double G00801 = getDoubleValue("G00801");

		// RAP
		double G00901 = getDoubleValue("G00901");

		// VBS_PROF
		double G01401 = getDoubleValue("G01401");

		// TEMPO_A
		double TEFINOA9 = 0;
		// calcolaEtaProf already clamps to zero, so the lower bound in the age test below always
		// holds.
		double ETA_PROF = this.calcolaEtaProf();
		double FAT_CORR = 0;
		double TEMPO_A = 0;
		// An individual uses the individual factor with argument 1. Otherwise the association
		// factor uses A00601_PROF_NEW, which also multiplies the time. Example: factor 0.5 gives
		// 1200, and with A00601_PROF_NEW = 3 it gives 3600.
		if (isCodFisc()) {
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1);
			TEMPO_A = FAT_CORR * 2400;
		} else {
			double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A = (FAT_CORR * 2400) * A00601_PROF_NEW;
		}
		// TEFINOA9 copies TEMPO_A only for ages 0 to 9 inclusive; at age 10 or more it stays 0.
		if ((ETA_PROF >= 0) && (ETA_PROF <= 9)) TEFINOA9 = TEMPO_A;

		variabiliReg.add(TEFINOA9);
		variabiliReg.add(TEMPO_A);

		// TOT_SPE
		double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
		variabiliReg.add(TOT_SPE);

		// VBS_PROF
		double VBS_PROF = G01401 * POND;
		variabiliReg.add(VBS_PROF);

		// VBS_PROF_03
		double VBS_PROF_03 = Math.pow(G01401, 0.3) * POND;
		variabiliReg.add(VBS_PROF_03);

		// VBS_PROF_04
		double VBS_PROF_04 = Math.pow(G01401, 0.4) * POND;
		variabiliReg.add(VBS_PROF_04);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null instead of an array, so this model lists no regression variables.
		return null;
	}


	/**
	 * Without a start year greater than zero the age stays 0. A start year of 2010 gives 6, and
	 * 2018 gives −2, which is raised to 0.
	 */
	@Override
	/***
	 * Calcola l'eta' professionale prendendo come periodo di imposta il 2016.
	 */
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF = 0;
		double PERIODO_IMPOSTA_COD = 2016;

		double INIZIO_ANNO_N = this.getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		if (INIZIO_ANNO_N > 0) {
			ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
		}
		if (ETA_PROF < 0) {
			ETA_PROF = 0;
		}

		return ETA_PROF;
	}

	/**
	 * The hours-per-week and weeks-per-year field codes for this model are D04801 and D04901.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D04801";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D04901";
	}
}
