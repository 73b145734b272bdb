/*
 * Builds the two input vectors for a second study on the same CalcoloV2016 base. getAD reads
 * percentage and flag fields, a headcount, three area totals and a 0/1 flag derived from C00401.
 * getRegressione combines operating and production costs with a partner correction based on a
 * rounded municipal differential. It then adds a weighted machinery-stock term and VBS power
 * terms, some of them capped. Regression progressive 3 is listed for separation, and headcount
 * comes from NumeroAddettiA19AlNettoCIG.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD15U extends CalcoloV2016 {
	public final static String VERSIONE_SPECIFICA_TECNICA ="Specifica Tecnica WD15U 2015 - Versione 1_2.xls";
	

	public CalcoloWD15U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		getPonderazioneMesi();

		double QCD_PROD_CT_P				=getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);
		double QCD_RICAVI_COMMIT_PRINC_P	=getDoubleValue("C00501");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);
		double MODACQ_ALLEVATORE_P			=getDoubleValue("D00301");
		variabiliAD.add(MODACQ_ALLEVATORE_P);
		double MATPROD_LATTE_OVINO_P		=getDoubleValue("D00801");
		variabiliAD.add(MATPROD_LATTE_OVINO_P);
		double MATPROD_LATTE_BUFALINO_P		=getDoubleValue("D01001");
		variabiliAD.add(MATPROD_LATTE_BUFALINO_P);
		double FASE_CT_COAGULAZ_SN			=getDoubleValue("D01702");
		variabiliAD.add(FASE_CT_COAGULAZ_SN);
		double FASE_CP_COTTURA_SN			=getDoubleValue("D01801");
		variabiliAD.add(FASE_CP_COTTURA_SN);
		double FASE_CT_COTTURA_SN			=getDoubleValue("D01802");
		variabiliAD.add(FASE_CT_COTTURA_SN);
		double FASE_CP_STAGIONAT_SN			=getDoubleValue("D02001");
		variabiliAD.add(FASE_CP_STAGIONAT_SN);
		double FASE_CT_STAGIONAT_SN			=getDoubleValue("D02002");
		variabiliAD.add(FASE_CT_STAGIONAT_SN);
		
		double MERCE_FORMAG_DURO_P		=getDoubleValue("D03001");
				variabiliAD.add(MERCE_FORMAG_DURO_P);
		double MERCE_FORMAG_SEMIDURO_P	=getDoubleValue("D03101");
				variabiliAD.add(MERCE_FORMAG_SEMIDURO_P);
	
		double MERCE_FORMAG_FRESCO_P	=getDoubleValue("D03301"); 
				variabiliAD.add(MERCE_FORMAG_FRESCO_P);
		double MERCE_YOGURT_P					=getDoubleValue("D03701");
				variabiliAD.add(MERCE_YOGURT_P);
		
		double QCD_MARCHIO_CONSORZIO_P	=getDoubleValue("D04401");
		variabiliAD.add(QCD_MARCHIO_CONSORZIO_P);
		double QCD_MARCHIO_DISTRIB_P	=getDoubleValue("D04601");
		variabiliAD.add(QCD_MARCHIO_DISTRIB_P);
		double QCD_SPS_CONSORZI_EURO	=getDoubleValue("D05001");
		variabiliAD.add(QCD_SPS_CONSORZI_EURO);
		
		// Uses the no-argument getNumeroAddetti overload from the base class; getADD_N receives
		// this calculation.
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N =numAddettiA19.getADD_N(this); 
		variabiliAD.add(ADD_N);
		
		//Altre variabili
		double CUM_MAG_MQ	=getSommaUnitaLocali("B00601");
		variabiliAD.add(CUM_MAG_MQ); // Superficie magazzino
		
		double CUM_PROD_MQ	=getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_PROD_MQ); // Superficie produzione
		
		double CUM_STAGIONA_MQ	=getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_STAGIONA_MQ);
	   
		double C00401 = getDoubleValue("C00401");
		// NUM_COM1_SN is 1 only when C00401 equals exactly 1; any other value, such as 0 or 2,
		// leaves it 0.
		double NUM_COM1_SN=0;
		if(C00401==1)
			NUM_COM1_SN=1;
		variabiliAD.add(NUM_COM1_SN);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		//variabili regressione
		/** COSTI **/
		ICosti formuleCosti = getCosti();
		double POND=getPonderazioneMesi();
		double VBS_EURO =getVbs().getVBS_EURO();
		double VETUSTA_O9	=getDoubleValue("E01401");
		// Caps the machinery age value at VBS_EURO, so 400,000 against a VBS of 250,000 becomes
		// 250,000.
		VETUSTA_O9=MIN(VETUSTA_O9,VBS_EURO);

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		///***Per knm vettoriale *******/
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added only when KNNUCV is present and equals "-1" ignoring case; a missing key
		// skips the addition, and a non-String value would throw ClassCastException.
		if(posizione.get("KNNUCV")!=null&&(((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
				CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		///*******////
		double CVPROD_POS_EURO_097 = potenza(CVPROD_POS_EURO, 0.97);
		variabiliReg.add(CVPROD_POS_EURO_097);
		
				
		/*********************************************************************
		 * Correzioni ai costi
		 * 
		 *********************************************************************/
		// SOCI_COL_RETR = (SOCI_COL_N * DF2RET) 
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// The differential is summed from diffsdcomp2.txt keyed on B00101 and rounded to 4
		// decimals before use. For example, 2 partners × 0.1234 gives SOCI_COL_RETR = 0.2468.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp2.txt","B00101",new String[]{"B00101"},false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		

		double STOCK_O9_POND_04	=potenza(VETUSTA_O9, 0.4)*POND;
		variabiliReg.add(STOCK_O9_POND_04);
	
		
		// TOT_COSTI is summed locally rather than taken from getTOT_COSTI, so it includes KNMACV
		// whenever the KNNUCV condition added it.
		double TOT_COSTI		=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		
		// Three slightly different exponents of the same total each occupy their own regression
		// slot.
		double TOT_COSTI_095	=potenza(TOT_COSTI, 0.95);
		variabiliReg.add(TOT_COSTI_095);
		
		double TOT_COSTI_096	=potenza(TOT_COSTI, 0.96);
		variabiliReg.add(TOT_COSTI_096);
		
		double TOT_COSTI_098	=potenza(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		
		/********************************************************************************************************************************
		 * VBS
		 ********************************************************************************************************************************/
		
		
		double VBS_04_POND_EURO	=potenza(VBS_EURO, 0.4)*POND;
		variabiliReg.add(VBS_04_POND_EURO);
		// Example: VBS_EURO = 400,000 is capped to 250,000, whose square root 500 is multiplied by
		// POND.
		double VBS_05_EURO_250000=potenza(MIN(VBS_EURO,250000),0.5)*POND;
		variabiliReg.add(VBS_05_EURO_250000);
		double VBS_05_POND_EURO	=potenza(VBS_EURO,0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO);
		double VBS_06_EURO_146000=potenza(MIN(VBS_EURO,146000),0.6)*POND;
		variabiliReg.add(VBS_06_EURO_146000);
		
		double VBS_08_EURO_218000=potenza(MIN(VBS_EURO,218000),0.8)*POND;

		
		variabiliReg.add(VBS_08_EURO_218000);
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Lists one progressive, 3, where CalcoloWD11U returns null.
		return new int[]{3};
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",new String[]{"B00401","B00501","B00601","B00701", "B00801"},null, false, false);
	}
	
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception{
		// Reads the position through getPosizione() instead of the field.
		return new NumeroAddettiA19AlNettoCIG(getPosizione(),ponderazione);
	}
	
}
