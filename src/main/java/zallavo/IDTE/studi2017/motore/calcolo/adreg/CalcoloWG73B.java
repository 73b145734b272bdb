/*
 * Builds the two input vectors for study WG73B from the declaration fields that getDoubleValue
 * reads. getAD collects raw activity fields, the employee count ADD_N and some derived variables.
 * getRegressione computes a provincial differential DF2RED on B00101, rounded to 4 decimals. It
 * then fills the regression vector through the business branch or the professional branch, chosen
 * by tipoReddito. The order of the add calls fixes the position of every value in each vector. The
 * remaining overrides supply the ventile 015 settings, the old field codes for hours and weeks,
 * and the amount of ristorno given to members.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConAmmontareRistornoErogatoAiSoci;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe responsabile del calcolo dello studio WG73B
 *
 */
public class CalcoloWG73B extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConAmmontareRistornoErogatoAiSoci {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG73B 2015 - Versione 1_2.xls";
	
	// ----------------------------------------------------------------------

	/**
	 * Costruttore.
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWG73B(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	// ----------------------------------------------------------------------

	@Override
	public Vector getAD() throws Exception
	{
		// Layout: the 14 raw fields D00401 to E00601 in the order read below, then ADD_N, then
		// OPERAZIONI_DOGANALI, RECAPITO_NOURB, RECAPITO_URB, SPEDIZ_ART1737_QUAD and SPEDIZ_STRAD.
		Vector<Double> variabiliAD = new Vector<Double>();
		double D00401;
		double D00501;
		double D00801;
		double D00901;
		double D02601;
		double D02501;
		double D02001;
		double D01501; // OPERAZIONI_DOGANALI
		double D01901;
		double D02701;
		double D02801;
		double D01001;
		double D01101;
		double E00101;
		double E00501;
		double E00601;
		double D01201;
		double D01401;
		double D00701;
		double D02901;
		double D03001;
		double D03101;
		double D03301;
		double OPERAZIONI_DOGANALI;
		double SPEDIZ_ART1737_QUAD;
		double SPEDIZ_STRAD;
		double RECAPITO_NOURB;
		double RECAPITO_URB;
		double ADD_N;
		
		D00401 = getDoubleValue("D00401");variabiliAD.add(D00401);
		D00501 = getDoubleValue("D00501");variabiliAD.add(D00501);
		D00801 = getDoubleValue("D00801");variabiliAD.add(D00801);
		D00901 = getDoubleValue("D00901");variabiliAD.add(D00901);
		D01201 = getDoubleValue("D01201");variabiliAD.add(D01201);
		D01401 = getDoubleValue("D01401");variabiliAD.add(D01401);
		D01901 = getDoubleValue("D01901");variabiliAD.add(D01901);
		D02001 = getDoubleValue("D02001");variabiliAD.add(D02001);
		D03001 = getDoubleValue("D03001");variabiliAD.add(D03001);
		D03101 = getDoubleValue("D03101");variabiliAD.add(D03101);
		D03301 = getDoubleValue("D03301");variabiliAD.add(D03301);
		E00101 = getDoubleValue("E00101");variabiliAD.add(E00101);
		E00501 = getDoubleValue("E00501");variabiliAD.add(E00501);
		E00601 = getDoubleValue("E00601");variabiliAD.add(E00601);

		INumeroAddetti numAdd = getNumeroAddetti();
		
		// The employee-count helper gets this instance so it can read the fields it needs.
		ADD_N =  numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);
		
		// Il campo D01501 viene considerato solo se D00801 > 0
		D01501 = getDoubleValue("D01501");
		// Customs operations count only when D00801 is positive; for example D00801 = 0 and D01501
		// = 5 give 0.
		OPERAZIONI_DOGANALI = 0;
		if (D00801>0) OPERAZIONI_DOGANALI = D01501;
		
		variabiliAD.add(OPERAZIONI_DOGANALI);
		
		D01001 = getDoubleValue("D01001");
		D01101 = getDoubleValue("D01101");
		D02601 = getDoubleValue("D02601");
		D02701 = getDoubleValue("D02701");
		D02801 = getDoubleValue("D02801");
		D02901 = getDoubleValue("D02901");
		
		// The four percentages D02601, D02701, D02801 and D02901 are applied to the total D01001 +
		// D01101; for example percentages summing to 30 with a total of 200 give 60. If the total
		// is not positive the value stays 0.
		RECAPITO_NOURB = 0;
		if (D01001+D01101 > 0)
			RECAPITO_NOURB = (D02601+D02701+D02801+D02901)*(D01001+D01101)/100;
		variabiliAD.add(RECAPITO_NOURB);

		D02501 = getDoubleValue("D02501"); 
		// Same rule as RECAPITO_NOURB but with only D02501: 40 percent of a total of 200 gives 80.
		RECAPITO_URB = 0;
		if (D01001+D01101 > 0)
			RECAPITO_URB = D02501*(D01001+D01101)/100;
		variabiliAD.add(RECAPITO_URB);
		
		// D02001 squared and divided by 100, so 20 becomes 4; no zero check is needed here.
		SPEDIZ_ART1737_QUAD = (D02001*D02001)/100;variabiliAD.add(SPEDIZ_ART1737_QUAD);
		
		D00701 = getDoubleValue("D00701"); 
		SPEDIZ_STRAD = 0;
		// D00701 is kept only when both D02001 and D01901 are exactly zero; otherwise the variable
		// is 0.
		if (D02001 == 0 && D01901 == 0)
			SPEDIZ_STRAD = D00701;
		variabiliAD.add(SPEDIZ_STRAD);
		
		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>(); 
		double DF2RED;

		// Differenziale provinciale calcolato sul campo B00101
		DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt",
				"B00101",
				new String[] { "B00101" },
				false,
				true);
		// Rounded to 4 decimals before any branch uses it, so both regression branches multiply by
		// the same rounded value.
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		
		
		// Only 1 (business) and 2 (professional) are accepted; any other value throws with the
		// value and the study code.
		if (tipoReddito == 1)
		{
			calcolaRegressioneImpresa(variabiliReg, DF2RED);
		} 
		else if (tipoReddito == 2)
		{
			calcolaRegressioneProfessionisti(variabiliReg, DF2RED);
		}
		else 
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
			
		return variabiliReg;
	}
	
	/**
	 * Appends 16 values in a fixed order. The three VBS power terms are scaled by POND and DF2RED,
	 * while VBS_LOG_MAX is scaled only by POND.
	 */
	private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double DF2RED) throws Exception
	{
		
		double POND;
		
		double ALTS_CAN_OMAG_LIB_SPS_EURO;
		double ALTS_CAN_OMAG_LIB_EURO;
		double CE_SPS_DIP_EURO;
		double CVPROD_POS_EURO;
		double CVPROSE_POS_DECAR_EURO;
		double CVPROSE_POS_EURO;
		double VBS_EURO;
		double SOCI_COL_RETR;
		double TOT_COSTI;
		double TOT_COSTI_LOG;
		double MAX_CE_SPS_DIP_EURO;
		double VBS_03_REDD;
		double VBS_04_REDD;
		double VBS_06_REDD;
		double VBS_LOG_MAX;
		double SOCI_COL_N;
		
		double D03601, D01801, D03501, D03101, D01501;
		
		ICosti formuleCosti = getCosti();
		ICvProd formuleCvProd = getCvProd();
		
		MAX_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		
		POND = getPonderazioneMesi();
		
		D03601 = getDoubleValue("D03601");

		ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);

		// Adds the other-cost amount and MAX_CE_SPS_DIP_EURO into one combined regressor.
		ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO+ MAX_CE_SPS_DIP_EURO; 
		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
		
		CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		CVPROD_POS_EURO = formuleCvProd.getCVPROD_POS_EURO();
		CVPROSE_POS_EURO = CVPROD_POS_EURO+formuleCosti.getSpesePerAcquistoDiServizi();
		// Floored at zero: 1000 of production and service costs with D03601 = 1500 gives 0, not
		// -500.
		CVPROSE_POS_DECAR_EURO = MAX(CVPROSE_POS_EURO-D03601, 0);
		variabiliReg.add(CVPROSE_POS_DECAR_EURO);
		// The undeducted total goes in after the deducted one, so swapping these two lines would
		// swap their positions.
		variabiliReg.add(CVPROSE_POS_EURO);
		
		D01801 = getDoubleValue("D01801");
		variabiliReg.add(D01801);
		variabiliReg.add(D03601);
		
		D03501 = getDoubleValue("D03501");
		variabiliReg.add(D03501);
		
		D03101 = getDoubleValue("D03101");
		variabiliReg.add(D03101);

		D01501 = getDoubleValue("D01501");
		variabiliReg.add(D01501);
		
		
		INumeroAddetti numAdd = getNumeroAddetti();
		
		SOCI_COL_N = numAdd.getSOCI_COL_N(this);
		
		// Differenziale comunale calcolato sul campo B00101
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt",
												"B00101",
				new String[] {"B00101"},
				true);
		
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		// For example SOCI_COL_N = 2 with a municipal differential rounded to 1.1234 gives 2.2468.
		SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		// MAX(1, …) keeps the logarithm argument at least 1, so zero or negative total costs give
		// 0 instead of an invalid log.
		TOT_COSTI_LOG = LOG10(MAX(1,TOT_COSTI));
		variabiliReg.add(TOT_COSTI_LOG);
		
		VBS_EURO = getVbs().getVBS_EURO();
		// For example VBS_EURO = 100000 gives 100000^0.3 ≈ 31.62, which is then multiplied by POND
		// and DF2RED.
		VBS_03_REDD = potenza(VBS_EURO,0.3)*POND*DF2RED;variabiliReg.add(VBS_03_REDD);
		VBS_04_REDD = potenza(VBS_EURO,0.4)*POND*DF2RED;variabiliReg.add(VBS_04_REDD);
		VBS_06_REDD = potenza(VBS_EURO,0.6)*POND*DF2RED;variabiliReg.add(VBS_06_REDD);
		VBS_LOG_MAX = LOG10(MAX(VBS_EURO,1))*POND;variabiliReg.add(VBS_LOG_MAX);
	}
	
	/**
	 * Appends four values: D01501, TEMPO_A, TOT_SPE and VBS04_PROF_REDD, which uses G01401 instead
	 * of VBS.
	 */
	private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double DF2RED) throws Exception
	{
		
		double D01501;
		
		double FAT_CORR;
		double TEMPO_A;
		double TOT_SPE;
		double G01401;
		double POND;
		double VBS04_PROF_REDD;
		
		D01501 = getDoubleValue("D01501");
		variabiliReg.add(D01501);
		
		FAT_CORR = 0;
		FattoreCorrettivoIndividuale fci = null;
		FattoreCorrettivoAssociazioni fca = null;
		double A00601_PROF_NEW; 
		TEMPO_A = 0;
		
		// With a codice fiscale the individual factor is used. Otherwise the associations factor
		// is used, and the hours are also multiplied by A00601_PROF_NEW: a factor of 0.5 with
		// A00601_PROF_NEW = 3 gives 0.5 × 2400 × 3 = 3600.
		if (isCodFisc())
		{
			fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1);
			TEMPO_A = FAT_CORR*2400;
		}
		else
		{
			A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
			fca =  new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A = FAT_CORR*2400*A00601_PROF_NEW;
		}
			
		variabiliReg.add(TEMPO_A);
	
		TOT_SPE = getSpese().getTOT_SPE();
		variabiliReg.add(TOT_SPE);
		
		G01401 = getDoubleValue("G01401");
		POND = getPonderazioneMesi();
		// Same scaling as the business VBS terms: G01401 to the power 0.4, times POND and DF2RED.
		VBS04_PROF_REDD = potenza(G01401,0.4)*POND*DF2RED;
		variabiliReg.add(VBS04_PROF_REDD);
		
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{11};
	}

	
	/**
	 * Restituisce l'oggetto con l'impostazione richiesta al calcolo del ventile [015]
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Territorial range file sgprovtr.txt keyed on B00101, passed with both flags set to true.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
				"sgprovtr.txt", 
				"B00101",
				new String[]{"B00101"},
				true,
				true
		);
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Field codes for weekly hours and weeks per year, supplied for IStudioConOreSettimane.
		return "D04001";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D04101";
	}

	@Override
	public double getAmmontareRistornoErogatoAiSoci() throws Exception {
		// The ristorno amount is read directly from field D04201, with no derivation.
		return getDoubleValue("D04201");
	}

}
