/*
 * Builds the two variable vectors of a sector study: getAD yields activity and allocation
 * variables, and getRegressione yields cost, time and revenue regressors. Both read the
 * declaration values held by the superclass, and both pick the enterprise or professional branch
 * from tipoReddito, throwing for any value other than 1 or 2. Activity percentages come from one
 * sommaVarCode table, read one code at a time or summed over groups of codes. The order of each
 * add call fixes the position of that value in the returned Vector, so inserting or moving a line
 * shifts every later entry.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Besides the two vector builders, it supplies the field codes and helpers that its study
 * interfaces require: the hours and weeks fields, the seven market-sector codes and the
 * professional age.
 */
public class CalcoloVG99U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConSettMerc, IStudioConEtaProf {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VG99U 2015 - Versione 1_4.xls";
	
	public CalcoloVG99U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// Every activity variable below is read from this single table, so it is built only once
		// per call.
		Hashtable<Double, Double> tipoAttivitaHT = sommaVarCode();
		double POND = getPonderazioneMesi();
		
		// This group sum is computed early because it is used three times: to split the number of
		// workers here, as a variable in its own right further down, and to split the office area.
		// Example: ADD_N 3 with codes 30 and 40 at 20 each gives ADD_N_ALTRO = 3 * 40 / 100 = 1.2.
		double CODICE_30_40_46_49_75_76_77 = sommaPercConValore(tipoAttivitaHT, 30, 40, 46, 49, 75, 76, 77);
		INumeroAddetti numAddetti = getNumeroAddetti();
		double ADD_N = numAddetti.getADD_N(this);
		double ADD_N_ALTRO = ADD_N * CODICE_30_40_46_49_75_76_77 / 100;
		variabiliAD.add(ADD_N_ALTRO);
		
		double CODICE_1_3_4_6_7_8_9_24 = sommaPercConValore(tipoAttivitaHT, 1, 3, 4, 6, 7, 8, 9, 24);
		double ADD_N_CONSULENZA = ADD_N * CODICE_1_3_4_6_7_8_9_24 / 100;
		variabiliAD.add(ADD_N_CONSULENZA);

		// Single codes go straight through sommaSetMerc with the same code as both bounds. Their
		// listing order, such as 2 after 19, is the vector layout, not numeric order.
		double CODICE10 = sommaSetMerc(tipoAttivitaHT, 10, 10);
		variabiliAD.add(CODICE10);
		double CODICE11 = sommaSetMerc(tipoAttivitaHT, 11, 11);
		variabiliAD.add(CODICE11);
		double CODICE12 = sommaSetMerc(tipoAttivitaHT, 12, 12);
		variabiliAD.add(CODICE12);
		double CODICE13 = sommaSetMerc(tipoAttivitaHT, 13, 13);
		variabiliAD.add(CODICE13);
		double CODICE14 = sommaSetMerc(tipoAttivitaHT, 14, 14);
		variabiliAD.add(CODICE14);
		double CODICE18 = sommaSetMerc(tipoAttivitaHT, 18, 18);
		variabiliAD.add(CODICE18);
		double CODICE19 = sommaSetMerc(tipoAttivitaHT, 19, 19);
		variabiliAD.add(CODICE19);
		double CODICE2 = sommaSetMerc(tipoAttivitaHT, 2, 2);
		variabiliAD.add(CODICE2);
		double CODICE20 = sommaSetMerc(tipoAttivitaHT, 20, 20);
		variabiliAD.add(CODICE20);
		double CODICE21 = sommaSetMerc(tipoAttivitaHT, 21, 21);
		variabiliAD.add(CODICE21);
		double CODICE22 = sommaSetMerc(tipoAttivitaHT, 22, 22);
		variabiliAD.add(CODICE22);
		double CODICE23 = sommaSetMerc(tipoAttivitaHT, 23, 23);
		variabiliAD.add(CODICE23);
		double CODICE25 = sommaSetMerc(tipoAttivitaHT, 25, 25);
		variabiliAD.add(CODICE25);
		double CODICE26 = sommaSetMerc(tipoAttivitaHT, 26, 26);
		variabiliAD.add(CODICE26);
		double CODICE27 = sommaSetMerc(tipoAttivitaHT, 27, 27);
		variabiliAD.add(CODICE27);
		double CODICE28 = sommaSetMerc(tipoAttivitaHT, 28, 28);
		variabiliAD.add(CODICE28);
		double CODICE31 = sommaSetMerc(tipoAttivitaHT, 31, 31);
		variabiliAD.add(CODICE31);
		double CODICE32 = sommaSetMerc(tipoAttivitaHT, 32, 32);
		variabiliAD.add(CODICE32);
		double CODICE38 = sommaSetMerc(tipoAttivitaHT, 38, 38);
		variabiliAD.add(CODICE38);
		double CODICE39 = sommaSetMerc(tipoAttivitaHT, 39, 39);
		variabiliAD.add(CODICE39);
		double CODICE41 = sommaSetMerc(tipoAttivitaHT, 41, 41);
		variabiliAD.add(CODICE41);
		double CODICE44 = sommaSetMerc(tipoAttivitaHT, 44, 44);
		variabiliAD.add(CODICE44);
		double CODICE45 = sommaSetMerc(tipoAttivitaHT, 45, 45);
		variabiliAD.add(CODICE45);
		double CODICE47 = sommaSetMerc(tipoAttivitaHT, 47, 47);
		variabiliAD.add(CODICE47);
		double CODICE48 = sommaSetMerc(tipoAttivitaHT, 48, 48);
		variabiliAD.add(CODICE48);
		double CODICE5 = sommaSetMerc(tipoAttivitaHT, 5, 5);
		variabiliAD.add(CODICE5);
		double CODICE52 = sommaSetMerc(tipoAttivitaHT, 52, 52);
		variabiliAD.add(CODICE52);
		double CODICE53 = sommaSetMerc(tipoAttivitaHT, 53, 53);
		variabiliAD.add(CODICE53);
		double CODICE54 = sommaSetMerc(tipoAttivitaHT, 54, 54);
		variabiliAD.add(CODICE54);
		double CODICE55 = sommaSetMerc(tipoAttivitaHT, 55, 55);
		variabiliAD.add(CODICE55);
		double CODICE56 = sommaSetMerc(tipoAttivitaHT, 56, 56);
		variabiliAD.add(CODICE56);
		double CODICE63 = sommaSetMerc(tipoAttivitaHT, 63, 63);
		variabiliAD.add(CODICE63);
		double CODICE65 = sommaSetMerc(tipoAttivitaHT, 65, 65);
		variabiliAD.add(CODICE65);
		
		double CODICE_15_51 = sommaPercConValore(tipoAttivitaHT, 15, 51);
		variabiliAD.add(CODICE_15_51);

		double CODICE_16_17 = sommaPercConValore(tipoAttivitaHT, 16, 17);
		variabiliAD.add(CODICE_16_17);

		double CODICE_29_50 = sommaPercConValore(tipoAttivitaHT, 29, 50);
		variabiliAD.add(CODICE_29_50);

		// The same group sum already used for ADD_N_ALTRO is added again here, at its own position
		// among the grouped percentages.
		variabiliAD.add(CODICE_30_40_46_49_75_76_77);

		double CODICE_33_34 = sommaPercConValore(tipoAttivitaHT, 33, 34);
		variabiliAD.add(CODICE_33_34);

		double CODICE_35_36_37 = sommaPercConValore(tipoAttivitaHT, 35, 36, 37);
		variabiliAD.add(CODICE_35_36_37);

		double CODICE_42_43 = sommaPercConValore(tipoAttivitaHT, 42, 43);
		variabiliAD.add(CODICE_42_43);

		double CODICE_57_58_59 = sommaPercConValore(tipoAttivitaHT, 57, 58, 59);
		variabiliAD.add(CODICE_57_58_59);

		double CODICE_60_61_62_64 = sommaPercConValore(tipoAttivitaHT, 60, 61, 62, 64);
		variabiliAD.add(CODICE_60_61_62_64);

		double CODICE_66_67 = sommaPercConValore(tipoAttivitaHT, 66, 67);
		variabiliAD.add(CODICE_66_67);

		double CODICE_68_69 = sommaPercConValore(tipoAttivitaHT, 68, 69);
		variabiliAD.add(CODICE_68_69);

		double CODICE_70_71_72_73_74 = sommaPercConValore(tipoAttivitaHT, 70, 71, 72, 73, 74);
		variabiliAD.add(CODICE_70_71_72_73_74);

		// Only tipoReddito 1 (enterprise) or 2 (professional) selects a formula. Any other value
		// aborts the whole vector with an exception naming the study.
		double MONOCOMM_CONSULENZA = 0;
		if (tipoReddito == 1) {
			MONOCOMM_CONSULENZA = calcolaMONOCOMM_CONSULENZAImpresa(CODICE_1_3_4_6_7_8_9_24, POND);
		} else if (tipoReddito == 2) {
			MONOCOMM_CONSULENZA = calcolaMONOCOMM_CONSULENZAProfessionisti(CODICE_1_3_4_6_7_8_9_24, POND);
		} else {
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		}
		variabiliAD.add(MONOCOMM_CONSULENZA);

		// The summed B00301 area of all local units is split by the same two percentage groups as
		// ADD_N.
		double CUM_UFF_MQ = getSommaUnitaLocali("B00301");
		double UFF_ALTRO_MQ = CUM_UFF_MQ * CODICE_30_40_46_49_75_76_77 / 100;
		variabiliAD.add(UFF_ALTRO_MQ);
		
		double UFF_CONSULENZA = CUM_UFF_MQ * CODICE_1_3_4_6_7_8_9_24 / 100;
		variabiliAD.add(UFF_CONSULENZA);

		return variabiliAD;
	}
	
	/**
	 * Returns a nonzero value only for a one-person business whose main-client share exceeds 50.
	 * Example: D02901 80, consulting share 50, single worker and no staff costs gives 1 * 80 * 50
	 * / 100 = 40. With D02901 at exactly 50 the result is 0.
	 */
	private double calcolaMONOCOMM_CONSULENZAImpresa(double CODICE_1_3_4_6_7_8_9_24, double POND) throws Exception {
		double MONOCOMM_CONSULENZA = 0;

		// Variabili di partenza
		double D02901 = getDoubleValue("D02901");
		double A00801_NEW = getDoubleValue("A00801_NEW");
		double A00701_NEW = getDoubleValue("A00701_NEW");
		double A00601_NEW = getDoubleValue("A00601_NEW");
		double A00901_NEW=getDoubleValue("A00901_NEW");
		double A01001_NEW=getDoubleValue("A01001_NEW");
		double A01101_NEW=getDoubleValue("A01101_NEW");
		
		ICosti formuleCosti = getCosti();
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		boolean isCodFisc=isCodFisc();
		
		//Calcolo variabili d'appoggio
		double ADD_TESTE_N=(A00801_NEW+A00701_NEW)*POND;
		double FAT_CORR=0;

		
		// The main-client share counts only above 50 percent. At 50 or below it drops to zero and
		// the whole result becomes zero.
		double APP_RICAVI_COMMIT_PRINC_P = D02901;
		if (D02901 <= 50)
			APP_RICAVI_COMMIT_PRINC_P = 0;
		
		// When the filer's tax code is the firm's own, the owner is counted as one POND plus the
		// A00601 workers. Otherwise the A00901 and A01001 workers are counted instead.
		if(isCodFisc){
			ADD_TESTE_N=POND+(ADD_TESTE_N+A00601_NEW*POND);
		}else{ //variabili associazioni
			ADD_TESTE_N=ADD_TESTE_N+(A00901_NEW+A01001_NEW)*POND;
		}
		// Whatever the branch, the head count never falls below POND, the month weighting of a
		// single person.
		if(ADD_TESTE_N<POND){
			ADD_TESTE_N=POND;
		}
		
		// Only the own-tax-code case adds a correction factor, computed by
		// FattoreCorrettivoAssociazioni with 0 as its third argument.
		if(isCodFisc){
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, 0);
			
			ADD_TESTE_N=FAT_CORR+ADD_TESTE_N;
		}else{
		
			//Variabili associazione
			// il fattore correttivo lo prendo uguale a 0
			
			ADD_TESTE_N=ADD_TESTE_N+0*FAT_CORR;
			if(ADD_TESTE_N==0){
				ADD_TESTE_N=POND;
			}
		}
		
		double MONOADDETTO_SN=0;
		// The single-worker flag needs all three conditions: at most one weighted head, no staff
		// costs from ICosti and A01101_NEW equal to zero.
		if (ADD_TESTE_N <= 1 && CE_SPS_DIP_EURO == 0 && A01101_NEW == 0)
			MONOADDETTO_SN = 1;
		
		double W_MONOADDCOMM_P=MONOADDETTO_SN*APP_RICAVI_COMMIT_PRINC_P;
		
		MONOCOMM_CONSULENZA=W_MONOADDCOMM_P*CODICE_1_3_4_6_7_8_9_24/100;
		return MONOCOMM_CONSULENZA;
	}

	/**
	 * Follows the same scheme as the enterprise method, but takes the head count from
	 * A00401_PROF_NEW and the staff test from the G section fields.
	 */
	private double calcolaMONOCOMM_CONSULENZAProfessionisti(double CODICE_1_3_4_6_7_8_9_24, double POND) throws Exception {
		double MONOCOMM_CONSULENZA = 0;

		// Variabili di partenza
		double D02901 = getDoubleValue("D02901");
		double G00501 = getDoubleValue("G00501");
		double G00601= getDoubleValue("G00601");
		double G00701= getDoubleValue("G00701");
		double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		
		//Calcolo variabili d'appoggio
		double ADD_TESTE_N=0;
		double FAT_CORR=0;
		
		boolean isCodFisc=isCodFisc();
		
		double APP_RICAVI_COMMIT_PRINC_P = D02901;
		if (D02901 <= 50)
			APP_RICAVI_COMMIT_PRINC_P = 0;
		
		if(isCodFisc){
			ADD_TESTE_N=POND+ADD_TESTE_N;
		}else{ //variabili associazioni
			ADD_TESTE_N=ADD_TESTE_N*POND;
		}
		if(ADD_TESTE_N<POND){
			ADD_TESTE_N=POND;
		}

		// The head count used from here on is A00401_PROF_NEW times POND.
		ADD_TESTE_N=A00401_PROF_NEW*POND;

		// Here the correction factor is computed with A00601_PROF_NEW as its third argument and
		// added to the head count. In the other branch the factor is zero, and a zero head count
		// is raised to POND.
		if(isCodFisc){
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			
			ADD_TESTE_N=FAT_CORR+ADD_TESTE_N;
		}else{
		
			//Variabili associazione
			// il fattore correttivo lo prendo uguale a 0
			
			ADD_TESTE_N=ADD_TESTE_N+A00601_PROF_NEW*FAT_CORR;
			if(ADD_TESTE_N==0){
				ADD_TESTE_N=POND;
			}
		}

		double MONOADDETTO_SN=0;
		// The single-worker flag here requires the sum of G00501, G00601 and G00701 to be exactly
		// zero, together with at most one weighted head.
		if (ADD_TESTE_N <= 1 && G00501+G00601+G00701 == 0)
			MONOADDETTO_SN = 1;
		
		double W_MONOADDCOMM_P=MONOADDETTO_SN*APP_RICAVI_COMMIT_PRINC_P;

		MONOCOMM_CONSULENZA=W_MONOADDCOMM_P*CODICE_1_3_4_6_7_8_9_24/100;

		return MONOCOMM_CONSULENZA;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		// DF2RED is the provincial income differential for field B00101, read from
		// diffprovredd.txt and rounded to 4 decimals by roundSas8. It scales every variable with
		// the _REDD suffix.
		double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] {"B00101"}, false, true);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		
		// Prendo il peso mensile a seconda dello stato dell'impresa.
		double POND = getPonderazioneMesi();
		
		if (tipoReddito == 1) 
			calcolaRegressioneImpresa(variabiliReg, DF2RED, POND);
		else if (tipoReddito == 2) 
			calcolaRegressioneProfessionisti(variabiliReg, DF2RED, POND);
		else 
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());

		return variabiliReg;
	}
	
	/**
	 * Appends the enterprise regressors, pairing many cost totals with copies raised to powers
	 * from 0.91 to 0.99. The VBS powers and the log term are multiplied by POND.
	 */
	private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double DF2RED, double POND) throws Exception {
		ICosti formuleCosti = getCosti();
		double VBS_EURO = getVbs().getVBS_EURO();
		double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		double ALTS_CAN_OMAG_LIB_EURO_096 = potenza(ALTS_CAN_OMAG_LIB_EURO, 0.96);
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO_096);

		double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;

		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double AL_COSTI_SPS_EURO_096 = potenza(AL_COSTI_SPS_EURO, 0.96);
		variabiliReg.add(AL_COSTI_SPS_EURO_096);
		double AL_COSTI_SPS_EURO_098 = potenza(AL_COSTI_SPS_EURO, 0.98);
		variabiliReg.add(AL_COSTI_SPS_EURO_098);
		variabiliReg.add(CE_SERVIZI_EURO);
		double CE_SERVIZI_EURO_096 = potenza(CE_SERVIZI_EURO, 0.96);
		variabiliReg.add(CE_SERVIZI_EURO_096);
		variabiliReg.add(CE_SPS_DIP_EURO);
		double CE_SPS_DIP_EURO_096 = potenza(CE_SPS_DIP_EURO, 0.96);
		variabiliReg.add(CE_SPS_DIP_EURO_096);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// The computed CVPROD value is kept only when KNNUCV is present and equal to "-1",
		// ignoring case. When the key is missing or holds any other value, the value read from
		// KNNUCV replaces it.
		if( posizione.get("KNNUCV")==null || !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1") ) {
		 	CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(CVPROD_POS_EURO);
		double CVPROD_POS_EURO_096 = potenza(CVPROD_POS_EURO, 0.96);
		variabiliReg.add(CVPROD_POS_EURO_096);
		double CVPROD_POS_EURO_098 = potenza(CVPROD_POS_EURO, 0.98);
		variabiliReg.add(CVPROD_POS_EURO_098);
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// Variabili di partenza
		double A00601_NEW = getDoubleValue("A00601_NEW");
		double A00701_NEW = getDoubleValue("A00701_NEW");
		double A00801_NEW = getDoubleValue("A00801_NEW");
		double A00901_NEW = getDoubleValue("A00901_NEW");
		double A01001_NEW = getDoubleValue("A01001_NEW");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		boolean isCodFisc = isCodFisc();
		double PESO_ORE_I = 0;
		double PESO_SETT_I = 0;

		// Each weight is a capped per-person share. Example with an own tax code, D03201 120,
		// D03301 96, two workers and POND 1: hours give min(50, 40) / 50 = 0.8, weeks give min(48,
		// 32) / 48 ≈ 0.667. The weeks weight is divided by 48, not by 48 * POND, so its maximum is
		// POND.
		if (isCodFisc) {
			PESO_ORE_I = MIN(50, D03201 / (1 + A00601_NEW + A00701_NEW + A00801_NEW)) / 50;
			PESO_SETT_I = MIN(48 * POND, D03301 / (1 + A00601_NEW + A00701_NEW + A00801_NEW)) / 48;
		} else {
			if (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW > 0) {
				PESO_ORE_I = MIN(50, D03201 / (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW)) / 50;
				PESO_SETT_I = MIN(48 * POND, D03301 / (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW)) / 48;
			}
			// With no counted workers, both weights are set to zero rather than divided by a zero
			// head count.
			if (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW == 0) {
				PESO_ORE_I = 0;
				PESO_SETT_I = 0;
			}
		}

		double IFAT_CORR = PESO_ORE_I * PESO_SETT_I;

		// Calcolo variabile avente significato fattore correttivo di frequenza
		// 	annua.
		double TEMPO_I = 0;
		// Example continued: IFAT_CORR ≈ 0.533, so TEMPO_I = 0.533 * 48 * 50 * 3 = 3840.
		if (isCodFisc()) {
			// Se l'impresa presenta come codice fiscale del dichiarante quello
			// 	dell'impresa stessa:
			TEMPO_I = IFAT_CORR * 48 * 50 * (1 + A00601_NEW + A00701_NEW + A00801_NEW);
		} else {
			// Se l'impresa presenta un codice fiscale differente da quello del
			// 	dichiarante:
			TEMPO_I = IFAT_CORR * 48 * 50 * (A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW);
		}
		variabiliReg.add(TEMPO_I);

		double TEMPO_I_REDD = TEMPO_I * DF2RED;
		variabiliReg.add(TEMPO_I_REDD);

		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		double TOTSER_CAN_OMAG_LIB_EURO_096 = potenza(TOTSER_CAN_OMAG_LIB_EURO, 0.96);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO_096);

		// The total joins the operating costs with the production cost, which may be the KNNUCV
		// value chosen above.
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		variabiliReg.add(TOT_COSTI);
		double TOT_COSTI_091 = potenza(TOT_COSTI, 0.91);
		variabiliReg.add(TOT_COSTI_091);
		double TOT_COSTI_096 = potenza(TOT_COSTI, 0.96);
		variabiliReg.add(TOT_COSTI_096);
		double TOT_COSTI_098 = potenza(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);
		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);

		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);

		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);
		double VBS_04_EURO_REDD = VBS_04_EURO * DF2RED;
		variabiliReg.add(VBS_04_EURO_REDD);

		double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);
		double VBS_05_EURO_REDD = VBS_05_EURO * DF2RED;
		variabiliReg.add(VBS_05_EURO_REDD);

		double VBS_07_EURO = potenza(VBS_EURO, 0.7) * POND;
		variabiliReg.add(VBS_07_EURO);
		double VBS_07_EURO_REDD = VBS_07_EURO * DF2RED;
		variabiliReg.add(VBS_07_EURO_REDD);

		// MAX keeps the logarithm at zero or above: VBS at 1 or below gives 0, and VBS 10000 gives
		// 4 * POND.
		double VBS_LOG_MAX = LOG10(MAX(1, VBS_EURO)) * POND;
		variabiliReg.add(VBS_LOG_MAX);

		double VBS_LOG_MAX_REDD = VBS_LOG_MAX * DF2RED;
		variabiliReg.add(VBS_LOG_MAX_REDD);
	}
	
	/**
	 * Appends the professional regressors from the G section fields. Time worked is scaled by an
	 * individual correction factor when the tax code is the filer's own, or by the associations
	 * factor times A00601_PROF_NEW otherwise.
	 */
	private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double DF2RED, double POND) throws Exception {
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double G00701= getDoubleValue("G00701");
		double G00501= getDoubleValue("G00501");
		double G00601= getDoubleValue("G00601");
		double ETA_PROF=calcolaEtaProf();
		double FAT_CORR=0;
		double TEMPO_A=0;
		if(isCodFisc()){
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1);
			// 48 * 50 is the full-year maximum of weeks times hours, so TEMPO_A is that maximum
			// scaled by the correction factor.
			TEMPO_A=FAT_CORR*48*50;
		}else{
			double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A=FAT_CORR*48*50*A00601_PROF_NEW;
		}

		double CONS_ALSPE=G00801+G00901;
		variabiliReg.add(CONS_ALSPE);
		double QG_ALTRO_SPS_EURO = G00901;
		variabiliReg.add(QG_ALTRO_SPS_EURO);
		double QG_COMP_TERZ_EURO = G00701;
		variabiliReg.add(QG_COMP_TERZ_EURO);
		double QG_CONS_EURO = G00801;
		variabiliReg.add(QG_CONS_EURO);
		double SPSLAV=G00501+G00601;
		variabiliReg.add(SPSLAV);
		double SPSLAVTERZ=G00501+G00601+G00701;
		variabiliReg.add(SPSLAVTERZ);
		
		double TEFINOA3 = 0;
		// TEFINOA3 takes TEMPO_A only for a professional age from 0 to 3 inclusive; older ages
		// give 0.
		if (ETA_PROF >= 0 && ETA_PROF <= 3) {
			TEFINOA3 = TEMPO_A;
		}
		variabiliReg.add(TEFINOA3);
		variabiliReg.add(TEMPO_A);
		
		double TEMPO_A_REDD = TEMPO_A*DF2RED;
		variabiliReg.add(TEMPO_A_REDD);
		double TOT_SPE=SPSLAVTERZ+G00801+G00901;
		variabiliReg.add(TOT_SPE);
		
		double  G01401 = getDoubleValue("G01401");
		double VBS_PROF = G01401*POND;
		variabiliReg.add(VBS_PROF);
		// The square root is taken from G01401 itself, and only then weighted by POND, the same
		// order as VBS_PROF.
		double VBS_PROF_05 = potenza(G01401, 0.5)*POND;
		variabiliReg.add(VBS_PROF_05);
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return (new int[] { 13 });
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015 () {
		// Range settings read sgprovtr.txt with B00101 as its field, the same field used for
		// DF2RED.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] {"B00101"}, true, true);
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// These are the same hours and weeks fields, D03201 and D03301, that
		// calcolaRegressioneImpresa reads for PESO_ORE_I and PESO_SETT_I.
		return "D03201";
	}
	
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D03301";
	}


	@Override
	public String[] getSETTMERC() {
		// Seven market-sector field codes, D001 through D007.
		return new String[] {"D001","D002","D003","D004","D005","D006","D007"};
	}
	
	@Override
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF = 0;
		double PERIODO_IMPOSTA_COD = 2016;
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		if(INIZIO_ANNO_N > 0){
			ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
		} else {
			ETA_PROF = 0;
		}
	
		if (ETA_PROF<0){
			ETA_PROF=0;
		}
		
		return ETA_PROF;
	}

	/**
	 * Adds the single-code value of each listed code. Example: codes 15 and 51 at 20 and 10 give
	 * 30. With no codes at all the sum is 0.
	 */
	private double sommaPercConValore(Hashtable tipoAttivitaHT, int... codice ) {
		double somma = 0;
		
		for (int codiceCorrente : codice) {
			somma += sommaSetMerc(tipoAttivitaHT, codiceCorrente, codiceCorrente);
		}
		
		return somma;
	}
}
