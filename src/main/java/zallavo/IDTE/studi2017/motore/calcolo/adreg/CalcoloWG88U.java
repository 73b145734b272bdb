/*
 * Builds two ordered vectors of numeric model variables from the position map passed to the
 * constructor. getAD combines declared field values (read with getDoubleValue) with counts and
 * sums over local units to produce 20 values. getRegressione adds cost figures, municipal
 * differentials and territorial cluster shares to produce 14 values. In both methods the order of
 * the add calls fixes each variable's position in the returned vector. The remaining overrides
 * return fixed settings or read single fields for the IPraticheAutomobilistiche interface.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementazione della specifica tecnica per AutoScuole
 * allineata alla Specifica Tecnica {@value #VERSIONE_SPECIFICA_TECNICA}
 */

public class CalcoloWG88U extends CalcoloV2016
                          implements IPraticheAutomobilistiche
{
 /**
  * iniziallizza modello dati
  */

 public CalcoloWG88U(Hashtable posizione) throws Exception
 {
	 // The position table goes to the superclass; posizione and every getDoubleValue lookup below
	 // read from it.
	 super(posizione);
 }

@Override
public Vector getAD() throws Exception
{
	// Each add appends one variable, so inserting or moving an add shifts the index of every later
	// variable.
	Vector<Double> variabiliAD = new Vector<Double>();

	// numero di unità locali compilate per uffici, aule, servizi e comune
	double CTR_UFF = getUnitaLocaliCompilate(new String[]
												{
        		                             		"B00501"
												});
	double CTR_AUL = getUnitaLocaliCompilate(new String[]
												{
        		                             		"B00301"
												});
	double CTR_SER = getUnitaLocaliCompilate(new String[]
												{
        		                             		"B00601"
												});
	double CTR_COMUNE = getUnitaLocaliCompilate(new String[]
												{
        		                             		"B00101"
												});
		
	double CUM_UFF_MQ = getSommaUnitaLocali("B00501");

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
	double Z01201 = getDoubleValue("Z01201");
	double Z01301 = getDoubleValue("Z01301");
	double Z01401 = getDoubleValue("Z01401");
	double Z01501 = getDoubleValue("Z01501");
	double Z01601 = getDoubleValue("Z01601");
	double Z01702 = getDoubleValue("Z01702");
	double Z01802 = getDoubleValue("Z01802");
	double Z01902 = getDoubleValue("Z01902");
	double Z02002 = getDoubleValue("Z02002");
	double Z02102 = getDoubleValue("Z02102");
	double Z02202 = getDoubleValue("Z02202");
	double Z02302 = getDoubleValue("Z02302");
	
	double D05102 = getDoubleValue("D05102");
	double D05701 = getDoubleValue("D05701");
	double D06401 = getDoubleValue("D06401");
	
	double Z02402 = getDoubleValue("Z02402");
	double Z02501 = getDoubleValue("Z02501");

	// 01- MLV_AULE_MQ_PATRAD

	double PATENTI_TRADIZIONALI = Z00101 + Z00201 + Z00301;
	// ALTRE_PATENTI is a shared term in variables 02–04 and their mirrors 11–13.
	double ALTRE_PATENTI = Z00701 + Z00901 + Z01001 + Z01201 + Z01301 + Z01401 + Z01501 + Z01601;
	double MLV_AULE_MQ_PATRAD = 0;
	// This test and the one before variables 18 and 19 are exact complements. When
	// PATENTI_TRADIZIONALI > 0, exactly one of each MLV_/ULV_ pair receives the unit sum. When it
	// is 0, all four stay 0.
	if ((CTR_UFF > 1 || CTR_AUL > 1 || CTR_SER > 1) && PATENTI_TRADIZIONALI > 0)
	{
		MLV_AULE_MQ_PATRAD = getSommaUnitaLocali("B00301");
	}
	variabiliAD.add(MLV_AULE_MQ_PATRAD);

	// 02- MLV_SEROFF_PAT_BECD_P
	double MLV_SEROFF_PAT_BECD_P = 0;
	// Variables 02–05 use CTR_COMUNE > 1 and their mirrors 11–14 use <= 1, so each pair has one
	// zero. Example: CTR_COMUNE=1, Z00401=3, ALTRE_PATENTI=2 gives variable 02 = 0 and variable 11
	// = 5.
	if (CTR_COMUNE > 1)
	{
		MLV_SEROFF_PAT_BECD_P = Z00401 + ALTRE_PATENTI;
	}
	variabiliAD.add(MLV_SEROFF_PAT_BECD_P);
	
	// 03- MLV_SEROFF_PAT_CAP_P
	double MLV_SEROFF_PAT_CAP_P = 0;
	if (CTR_COMUNE > 1)
	{
		MLV_SEROFF_PAT_CAP_P = Z00801 + ALTRE_PATENTI;
	}
	variabiliAD.add(MLV_SEROFF_PAT_CAP_P);
		
	// 04- MLV_SEROFF_PAT_CQC_P
	double MLV_SEROFF_PAT_CQC_P = 0;
	if (CTR_COMUNE > 1)
	{
		MLV_SEROFF_PAT_CQC_P = Z00501 + Z00601 + ALTRE_PATENTI;
	}
	variabiliAD.add(MLV_SEROFF_PAT_CQC_P);
		
	// 05- MLV_SEROFF_PAT_AB_P
	double MLV_SEROFF_PAT_AB_P = 0;
	if (CTR_COMUNE > 1)
	{
		MLV_SEROFF_PAT_AB_P = Z00101 + Z00201 + Z00301;
	}
	variabiliAD.add(MLV_SEROFF_PAT_AB_P);
	
	// 06- PRATICHE_GENERICHE
	double PRATICHE_GENERICHE = Z01702 + Z01902 + Z02002 + Z02102 + Z02202 + Z02302;
	
	variabiliAD.add(PRATICHE_GENERICHE);

	// 07- PRAT_AUT_FRANC_P
	double PRAT_AUT_FRANC_P = 0;
	// D05701 must equal exactly 1. Any other value, or D06401 <= 0, leaves the variable at 0.
	if (D05701 == 1 && D06401 > 0)
	{
		PRAT_AUT_FRANC_P =  Z01802;
	}
	variabiliAD.add(PRAT_AUT_FRANC_P);
		
	// 08- QUAD_PRAT_AUT
	double QUAD_PRAT_AUT = (Z01802 * Z01802) / 100.0;
	variabiliAD.add(QUAD_PRAT_AUT);
		
	// 09- QUAD_TPRAT_COMMVIS
	double QUAD_TPRAT_COMMVIS = ( (Z02402 + Z02501) * (Z02402 + Z02501) ) / 100.0;
	variabiliAD.add(QUAD_TPRAT_COMMVIS);
		
	// 10- UFFICI_PRATICHE (CUM_UFF_MQ * PRATICHE_AUTOMOB_NR/100)
	double UFFICI_PRATICHE = (CUM_UFF_MQ * Z01802) / 100.0;
	variabiliAD.add(UFFICI_PRATICHE);

	// 11- ULV_SEROFF_PAT_BECD_P
	double ULV_SEROFF_PAT_BECD_P = 0;
	if (CTR_COMUNE <= 1)
	{
		ULV_SEROFF_PAT_BECD_P = Z00401 + ALTRE_PATENTI;
	}
	variabiliAD.add(ULV_SEROFF_PAT_BECD_P);
	
	// 12- ULV_SEROFF_PAT_CAP_P
	double ULV_SEROFF_PAT_CAP_P = 0;
	if (CTR_COMUNE <= 1)
	{
		ULV_SEROFF_PAT_CAP_P = Z00801 + ALTRE_PATENTI;
	}
	variabiliAD.add(ULV_SEROFF_PAT_CAP_P);
		
	// 13- ULV_SEROFF_PAT_CQC_P
	double ULV_SEROFF_PAT_CQC_P = 0;
	if (CTR_COMUNE <= 1)
	{
		ULV_SEROFF_PAT_CQC_P = Z00501 + Z00601 + ALTRE_PATENTI;
	}
	variabiliAD.add(ULV_SEROFF_PAT_CQC_P);
		
	// 14- ULV_SEROFF_PAT_AB_P
	double ULV_SEROFF_PAT_AB_P = 0;
	if (CTR_COMUNE <= 1)
	{
		ULV_SEROFF_PAT_AB_P = Z00101 + Z00201 + Z00301;
	}
	variabiliAD.add(ULV_SEROFF_PAT_AB_P);
		
	// 15 - ADDETTI_PRATICHE  (D05102*PRATICHE_AUTOMOB_NR/100)
	double ADDETTI_PRATICHE = (D05102 * Z01802) / 100.0;
	variabiliAD.add(ADDETTI_PRATICHE);
		
	// 16- FL_PRAT_AUTO_FRANCH_SN
	double FL_PRAT_AUTO_FRANCH_SN = 0;
	// This uses the same test as variable 07 plus Z01802 > 50, so a count of exactly 50 still
	// gives flag 0.
	if (D05701 == 1 && D06401 > 0 && Z01802 > 50)
	{
		FL_PRAT_AUTO_FRANCH_SN = 1;
	}
	variabiliAD.add(FL_PRAT_AUTO_FRANCH_SN);
		
	// 17- MLV_POST_PATRAD
	double MLV_POST_PATRAD= 0;
	if ((CTR_UFF > 1 || CTR_AUL > 1 || CTR_SER > 1) && PATENTI_TRADIZIONALI > 0)
	{
		MLV_POST_PATRAD= getSommaUnitaLocali("B00401");
	}
	variabiliAD.add(MLV_POST_PATRAD);
	
	// 18- ULV_AULE_MQ_PATRAD
	double ULV_AULE_MQ_PATRAD = 0;
	if (CTR_UFF <= 1 && CTR_AUL <= 1 && CTR_SER <= 1 && PATENTI_TRADIZIONALI > 0)
	{
		ULV_AULE_MQ_PATRAD = getSommaUnitaLocali("B00301");
	}
	variabiliAD.add(ULV_AULE_MQ_PATRAD);
		
	// 19- ULV_POST_PATRAD
	double ULV_POST_PATRAD = 0;
	if (CTR_UFF <= 1 && CTR_AUL <= 1 && CTR_SER <= 1 && PATENTI_TRADIZIONALI > 0)
	{
		ULV_POST_PATRAD = getSommaUnitaLocali("B00401");
	}
	variabiliAD.add(ULV_POST_PATRAD);
		
	// The last AD variable reads Z01801, while the terms above use Z01802.
	double QZ_SEROFF_PRATICHE_AUTOMOB_N = getDoubleValue("Z01801");
	variabiliAD.add(QZ_SEROFF_PRATICHE_AUTOMOB_N);
				
	return variabiliAD;
}

/**
 * Calcolo variabili di regressione per wg88u
 */

@Override
public Vector getRegressione() throws Exception
{
	Vector<Double> variabiliReg = new Vector<Double>();

	// One ICosti instance supplies all three cost variables of this vector.
	ICosti formuleCosti = getCosti();

	double POND = getPonderazioneMesi(); //POND
	double VBS_EURO = getVbs().getVBS_EURO();
	// VBS_05_EURO applies the 0.50 exponent before weighting by POND. VBS_POND_EURO weights the
	// raw value; for example VBS_EURO=10000 and POND=0.5 give 5000.
	double VBS_05_EURO = potenza(VBS_EURO, 0.50) * POND;
	double VBS_POND_EURO = VBS_EURO * POND;

	
	double NEW1_1 = getDoubleValue("NEW1_1");
	double NEW2_1 = getDoubleValue("NEW2_1");
	
	double D06601 = getDoubleValue("D06601");

	double AL_COSTI_SPS_EURO = formuleCosti .getAL_COSTI_SPS_EURO();
	variabiliReg.add(AL_COSTI_SPS_EURO);
	
	double CE_SPS_DIP_EURO = formuleCosti .getCE_SPS_DIP_EURO();
	variabiliReg.add(CE_SPS_DIP_EURO);
	
	
	// CVPROD_POS_EURO
	double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
	// The computed value is kept only when KNNUCV is present and equals "-1", ignoring case. If
	// the key is absent or holds any other string, the KNNUCV field value replaces it.
	if(posizione.get("KNNUCV") == null  || !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		CVPROD_POS_EURO = getDoubleValue("KNNUCV");
	
	variabiliReg.add(CVPROD_POS_EURO);
		
	// ISCR_PATAB_NOFORM
	double ISCR_PATAB_NOFORM = 0;
		// A sum above D06601 gives 0 rather than being capped. For example, NEW1_1=4, NEW2_1=3 and
		// D06601=6 give 0.
		if (NEW1_1 + NEW2_1 <= D06601)
			ISCR_PATAB_NOFORM = NEW1_1 + NEW2_1;
		
	variabiliReg.add(ISCR_PATAB_NOFORM);
		
	// TOTAL COSTs
	double TOT_COSTI = AL_COSTI_SPS_EURO +CVPROD_POS_EURO;
		
	// MAX(TOT_COSTI,1) keeps the LOG10 argument at or above 1, so every total up to 1 maps to the
	// same value.
	double TOTCOSTI_LOG = LOG10(MAX(TOT_COSTI,1));
	
	// diffcomredd : differenziali di calcolo
	double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt","B00101",new String[] { "B00101" }, true);
	// The differential is rounded to 4 places before the product, so the product uses the rounded
	// value.
	DF2RED = CalcoliUtili.roundSas8(DF2RED,4);
	
	double LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * DF2RED;
	variabiliReg.add(LOG_TOTCOSTI_REDD);
		
	
	// PRAT_AUTOCP
	double PRAT_AUTOCP = 0;
	double D07601 = getDoubleValue("D07601");
	double D07701 = getDoubleValue("D07701");
	double Z01801 = getDoubleValue("Z01801");
	
	// This follows the same rule as ISCR_PATAB_NOFORM: a sum above Z01801 gives 0, not Z01801.
	if(D07601 + D07701<= Z01801)
		 PRAT_AUTOCP = D07601 + D07701;
		
	variabiliReg.add(PRAT_AUTOCP);
		
	// D06601 is read again here as its own variable, apart from its use as a bound above.
	double QCD_ISCRITTO_PATENTE_ABCDE_N = getDoubleValue("D06601");
	variabiliReg.add(QCD_ISCRITTO_PATENTE_ABCDE_N);
		
	double QZ_SEROFF_PRATICHE_AUTOMOB_N = getDoubleValue("Z01801");
	variabiliReg.add(QZ_SEROFF_PRATICHE_AUTOMOB_N);
		
	// The SOCI_COL_N count is weighted by the rounded differential from diffsgcomp8.txt.
	double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
	
	// diffsgcomp8: differenziali di calcolo
	double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101",new String[] { "B00101" }, true);
	// As with DF2RED, rounding to 4 places happens before the multiplication.
	DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
	
	
	// SOCI_COL_RETR = SOCI_COL * DF2RET
	double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
	variabiliReg.add(SOCI_COL_RETR);
		
	// TOTSER_CAN_OMAG_LIB_EURO
	variabiliReg.add(formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO());
	
	// quota delle unità locali nei cluster territoriali 2 e 5;
	// senza unità locali si usa il cluster anagrafico
	double TOT_UL = getUnitaLocaliCompilate(new String[] { "B00101" });
	// Positions 1 and 4 of TERPOND correspond to clusters 2 and 5. The array is also passed to
	// impostaTerrPonderata before these reads.
	double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" }, true, false);
	impostaTerrPonderata(TERPOND);
	double FR_CLC2 = TERPOND[1];
	double FR_CLC5 = TERPOND[4];
	
	int cluster = getClusterAnagrafico("gentr.txt", "comunale");
	double fr_clcana = (cluster == 2 || cluster == 5) ? 1 : 0;

	
	double  VBS_05_25  = 0;
	// The TOT_UL > 0 test prevents division by zero; with no units, the 0/1 registry-cluster flag
	// replaces the share. Example: FR_CLC2=1, FR_CLC5=1 and TOT_UL=4 give half of VBS_05_EURO.
	if(TOT_UL > 0)
		VBS_05_25  = VBS_05_EURO * ((FR_CLC2 + FR_CLC5) / TOT_UL);
	else
		VBS_05_25  = VBS_05_EURO * fr_clcana;
	
	variabiliReg.add(VBS_05_25);
	
	variabiliReg.add(VBS_05_EURO);
			
	
	// The same share or fallback flag is applied to the weighted VBS instead of the 0.50-exponent
	// value.
	double VBS_25  = 0;
	if(TOT_UL > 0)
		VBS_25  = VBS_POND_EURO * ((FR_CLC2 + FR_CLC5) / TOT_UL);
	else
		VBS_25  = VBS_POND_EURO * fr_clcana;
		
	variabiliReg.add(VBS_25);
	
	variabiliReg.add(VBS_POND_EURO);
	
	return variabiliReg;
}

@Override
protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
{
	// This marks one regression variable by its number, so reordering the adds in getRegressione
	// changes which variable it selects.
	return new int[] { 9 };
}

@Override
public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
{
	// The range settings use table sgprovtr.txt keyed on B00101, with both boolean options true.
	return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
}

@Override
public double getPatentiBB1() throws Exception
{
	return getDoubleValue("Z00301");
}

@Override
public double getNumeroPatentiBB1() throws Exception
{
	return getDoubleValue("NEW2_2");
}

@Override
public double getPatentiCDE() throws Exception
{
	double patenti = getDoubleValue("Z00401") + getDoubleValue("Z00501");
	return patenti;
}

@Override
public double getNumeroPatentiCDE() throws Exception
{
	// The count combines two fields, NEW3_2 and Z03401, unlike the single-field getters here.
	double numeroPatenti = getDoubleValue("NEW3_2") + getDoubleValue("Z03401");
	return numeroPatenti;
}

@Override
public double getPraticheAutomobilistiche() throws Exception
{
	// The same field feeds variables 07, 08, 10, 15 and 16 of getAD.
	return getDoubleValue("Z01802");
}

@Override
public double getNumeroPraticheAutomobilistiche() throws Exception
{
	// This returns the same field as the last AD variable and QZ_SEROFF_PRATICHE_AUTOMOB_N in
	// getRegressione.
	return getDoubleValue("Z01801");
}

/**
 * The class Javadoc renders this string through its value tag.
 */
public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG88U_2015 - Versione 2_4.xls";
}
