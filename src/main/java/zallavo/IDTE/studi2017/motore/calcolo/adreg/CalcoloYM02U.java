/*
 * Builds the two ordered vectors of doubles that the calculation superclass consumes, from field
 * values read by code out of the position table. getAD derives flags, squared terms and
 * conditional amounts from D, E and B fields. getRegressione combines cost, CV and VBS figures
 * from superclass helpers with territorial and provincial file lookups. Each vector is positional:
 * a value's index comes from the order of its add call, and
 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to one of those positions.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM02U extends CalcoloV2017
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM02U 2016 - Versione 1_3.xls";
	public CalcoloYM02U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception
	{	
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// CTR_VEN is tested against 1 below: exactly 1 enables ADD_ULV, ULV_MAG_MQ and ULV_VEN_MQ,
		// more than 1 sets FL_MULTIPUNTO, and 0 leaves all four at zero.
		double CTR_VEN = getUnitaLocaliCompilate(new String[]{"B00301"});
		
		double D04201 = getDoubleValue("D04201");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D00301 = getDoubleValue("D00301");
		double D00101 = getDoubleValue("D00101");
		double D00901 = getDoubleValue("D00901");

		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double D00401 = getDoubleValue("D00401");

		double D01202 = getDoubleValue("D01202");
		double D01302 = getDoubleValue("D01302");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");


	// variabili ret
		double MERCE_CARNE_PRONTA_P = getDoubleValue("D00101");
		variabiliAD.add(MERCE_CARNE_PRONTA_P); // 1

		double QCD_ACQ_BOVINA_PROP_P = getDoubleValue("D01002");
		variabiliAD.add(QCD_ACQ_BOVINA_PROP_P); // 2
		double QCD_ACQ_SUINA_PROP_P = getDoubleValue("D01102");
		variabiliAD.add(QCD_ACQ_SUINA_PROP_P); // 3
		double QCD_ACQ_EQUINA_P = getDoubleValue("D01301");
		variabiliAD.add(QCD_ACQ_EQUINA_P); // 4
		double QCD_ACQ_POLLI_P = getDoubleValue("D01401");
		variabiliAD.add(QCD_ACQ_POLLI_P); //5
		double QCD_ACQ_CONIG_P = getDoubleValue("D01501");
		variabiliAD.add(QCD_ACQ_CONIG_P);
		
		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);
		double ADD_ULV = 0;
		if (CTR_VEN == 1)
		  ADD_ULV = ADD_N;
		variabiliAD.add(ADD_ULV);
		
		double BANCHI_SUPERMERCATO = 0;
		// BANCHI_SUPERMERCATO takes D04201 when either conditional sum over the units, for B00801
		// equal to "2" or "3", is positive; otherwise it stays 0.
		double presenzaB00801_2 = getSommaCondizionataUnitaLocali("B00801", "B00801", "2");
		double presenzaB00801_3 = getSommaCondizionataUnitaLocali("B00801", "B00801", "3");
		if (presenzaB00801_2>0 || presenzaB00801_3>0)
			BANCHI_SUPERMERCATO = D04201;
		variabiliAD.add(BANCHI_SUPERMERCATO);		
		
		// Squared share scaled by 100, for example D01401 = 20 and D01501 = 10 give 30 * 30 / 100
		// = 9.
		double CARBIA_QUADR = (D01401 + D01501) * (D01401 + D01501) / 100;
		variabiliAD.add(CARBIA_QUADR);

		double CARNE_FRESCA_QUADR = D00301 * D00301 / 100;
		variabiliAD.add(CARNE_FRESCA_QUADR);

		double CARNE_PRONTA_PREP = 0;
		double CARNE_PRONTA = D00101 + D00901;
		// CARNE_PRONTA_PREP is D00101 + D00901 only when D01701 + D01801 is positive; a zero or
		// negative sum leaves it 0.
		if (D01701 + D01801 > 0)
			CARNE_PRONTA_PREP = CARNE_PRONTA;
		variabiliAD.add(CARNE_PRONTA_PREP);

		double FL_INSACCATI = 0;
		if (D01901 + D02001 + D02101 > 0)
			FL_INSACCATI = 1;
		variabiliAD.add(FL_INSACCATI);
		
		double FL_MULTIPUNTO = 0;
		if (CTR_VEN > 1)
			FL_MULTIPUNTO = 1;
		variabiliAD.add(FL_MULTIPUNTO);

		// For example E00401 = 30, E00501 = 20 and D00401 = 50 give 50 * 50 / 100 = 25.
		double IMP_INS = (E00401 + E00501) * D00401 / 100;
		variabiliAD.add(IMP_INS);

		double QCD_ACQ_OVEQUI_PROP_P = (D01202 + D01302) * (D01201 + D01301) / 100;	
		variabiliAD.add(QCD_ACQ_OVEQUI_PROP_P);
		
		// Equals D00401 when FL_INSACCATI is 1 and 0 otherwise, so it depends on FL_INSACCATI
		// being computed first.
		double SALUMERIA_PROPRIA = D00401 * FL_INSACCATI;	
		variabiliAD.add(SALUMERIA_PROPRIA);
		
		double ULV_MAG_MQ = 0;
		if (CTR_VEN == 1)
		  ULV_MAG_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(ULV_MAG_MQ);
		
		double ULV_VEN_MQ = 0;
		if (CTR_VEN == 1)
		  ULV_VEN_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(ULV_VEN_MQ);
	
		
		double EQUINA = 0;
		// EQUINA takes D01301 only when D01302 is exactly zero.
		if (D01302 == 0)
			EQUINA = D01301;
		variabiliAD.add(EQUINA);					

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg =  new Vector<Double>();

		ICosti formuleCosti = getCosti();
		
		double POND = getPonderazioneMesi(); 
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
	    variabiliReg.add(AL_COSTI_SPS_EURO);
	    
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
	    variabiliReg.add(CE_SPS_DIP_EURO);
	    
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		
		// KNMACV is added first, but a compiled KNNUCV then replaces the whole value, discarding
		// that addition.
		CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		
		if (posizione.get("KNNUCV")!=null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))//questo perche se è non compilato prende automaticamente -1 e non va bene per il calcolo
			CVPROD_POS_EURO = (this).getDoubleValue("KNNUCV");
		
		
		
		// Both CVMIN_200000 and the following CVPROD_POS_EURO use the adjusted value; for example
		// 250000 is capped to 200000.
		double CVMIN_200000 = MIN(CVPROD_POS_EURO,200000);
	    variabiliReg.add(CVMIN_200000);
	    
	    variabiliReg.add(CVPROD_POS_EURO);
	    
	    double P_CLC1 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101", "B00901", 1, 1);
	    double P_CLC4 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101", "B00901", 4, 4);
		// The two territorial sums act as percentages, for example CV 100000 with P_CLC1 = 30 and
		// P_CLC4 = 20 gives 50000.
		double CVP_CC14 = CVPROD_POS_EURO * ((P_CLC1 + P_CLC4)/100);
	    variabiliReg.add(CVP_CC14);
	    
    	// MED_PREZ picks a price band: below 10.5 fills CVP_PREZ910, from 10.5 up to but excluding
    	// 13.5 fills CVP_PREZ111213, and 13.5 or more leaves both at 0.
    	double MED_PREZ = getPonderazioneMedianeProvinciali("prezzocarniprovincie.txt", "B00101", new String[]{"B00301"}, new String[]{"B00901"}, true);
	    double CVP_PREZ111213 = 0;
	    if (MED_PREZ>=10.5 && MED_PREZ<13.5)
	    	CVP_PREZ111213 = CVPROD_POS_EURO;
	    variabiliReg.add(CVP_PREZ111213);
	    
	    double CVP_PREZ910 = 0;
	    if (MED_PREZ < 10.5)
		    CVP_PREZ910 = CVPROD_POS_EURO;	    	
	    variabiliReg.add(CVP_PREZ910);	    
	    	    
	    
	    double CVP_VENFATT = 0;
	    double D03701 = getDoubleValue("D03701");
	    // The guard avoids dividing by zero. For example CV 100000 and D03701 30000 give 30000 /
	    // 100000 / 0.6 = 0.5, so 50000; D03701 of 60000 or more caps the ratio at 1.
	    if (CVPROD_POS_EURO>0)	    	
    	  CVP_VENFATT = CVPROD_POS_EURO * MIN((D03701/ CVPROD_POS_EURO/.6 ),1);
	    variabiliReg.add(CVP_VENFATT);

	    double DF2RET = getSommaDifferenzialiComunali("diffsmcomp1.txt", "B00101", new String[]{"B00301"},false);
	    // DF2RET is rounded to four decimals before it multiplies SOCI_COL_N, so the product uses
	    // the rounded figure.
	    DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
    	
	    double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);	    
	    double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
	    variabiliReg.add(SOCI_COL_RETR);
	    
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
	    variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
	    
		// TOT_COSTI receives the final CVPROD_POS_EURO, including the KNMACV and KNNUCV
		// adjustments.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98);
	    variabiliReg.add(TOT_COSTI_098);

		// Each VBS term is a power of VBS_EURO scaled by POND; for example VBS_EURO = 100000 gives
		// 10, 31.62 and 1000 before weighting.
		double VBS_02_EURO = Math.pow(VBS_EURO,0.2) * POND;
	    variabiliReg.add(VBS_02_EURO);

		double VBS_03_EURO = Math.pow(VBS_EURO,0.3) * POND;
	    variabiliReg.add(VBS_03_EURO);
	    
		double VBS_06_EURO = Math.pow(VBS_EURO,0.6) * POND;
	    variabiliReg.add(VBS_06_EURO);
	    
		return variabiliReg;
	}
	
	@Override 
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() { 
		// Progressive 9 of the regression vector is SOCI_COL_RETR, counting from 1, so reordering
		// the adds in getRegressione changes which variable is split out.
		return new int[] {9}; 
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082()
	{
		// Uses the same territorial file and field codes as the P_CLC1 and P_CLC4 lookups in
		// getRegressione, with both flags false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00301"}, new String[]{"B00901"}, false, false);
	}

}
