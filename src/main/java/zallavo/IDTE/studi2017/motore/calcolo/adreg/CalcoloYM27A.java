/*
 * Builds the AD and regression vectors for this model, reusing calcolaULV_STAGIO_SN from
 * CalcoloYM27 for the last AD entry. AD values combine the D percentages with ADD_N and local-unit
 * surfaces; regression values come from costs, the CV product and VBS with municipal
 * differentials. getElencoProgressiviVariabiliRegressioneDaScorporare depends on the order of
 * getRegressione.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM27A extends CalcoloYM27 {
		
    /**
     * B00601 values accepted by the ULV_STAGIO_SN check.
     */
    private static final double[] AD_VALORI_CONDIZIONE_ULV_STAGIO_SN = { 1, 2 };

	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM27A 2016 - Versione 1_1.xls";
	
	public CalcoloYM27A(Hashtable posizione)throws Exception{ 
		super(posizione);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Vector getAD() throws Exception {
		
		// Always ten entries, in a fixed order.
		Vector<Double> variabiliAD = new Vector<Double>();
		
	    double D00301 = getDoubleValue("D00301");
	    double D00401 = getDoubleValue("D00401");
	    
	    double D00501 = getDoubleValue("D00501");
	    double D00601 = getDoubleValue("D00601");
	    double D00701 = getDoubleValue("D00701");
	    double D01001 = getDoubleValue("D01001");
		
		double D00101 = getDoubleValue("D00101");

		// Count of units with B00301 filled; calcolaULV_STAGIO_SN yields 1 only when this is
		// exactly 1.
		double CTR_VEN = getUnitaLocaliCompilate(new String[]{"B00301"});
		int numQM = getNumeroQuadriMultipli();
		
		 // 1- MERCE_FRUTTA_P: <- Sempre da picchettare -> D00101
		
		double MERCE_FRUTTA_P = getDoubleValue("D00101");
		variabiliAD.add(MERCE_FRUTTA_P);
	   
		// 2- MERCE_LATTE_P: <- Sempre da picchettare -> D00501
		double MERCE_LATTE_P = getDoubleValue("D00501");
		variabiliAD.add(MERCE_LATTE_P);

		INumeroAddetti numAdd = getNumeroAddetti();
		
		double ADD_N = numAdd.getADD_N(this);
		
	    // Calcolo variabile ampiezza  
	    double AMPIO   = D00301 + D00401 + D00501 + D00601 + D00701 + D01001;
	   
	    // 3- ADD_AMPIO_MQ_VEN 
	    double ADD_AMPIO = ADD_N * AMPIO / 100;

	    double CUM_VEN_MQ = getSommaUnitaLocali("B00301");    
	    double CUM_VEN_MQ_AMPIO = CUM_VEN_MQ * AMPIO / 100;
	    
	    // Example: ADD_N 2 and AMPIO 50 give ADD_AMPIO 1; a sales surface of 100 gives 50, so the
	    // product is 50.
	    double ADD_AMPIO_MQ_VEN = ADD_AMPIO  *  CUM_VEN_MQ_AMPIO;	
	    
	    variabiliAD.add(ADD_AMPIO_MQ_VEN);
	    
	    // 4- ADD_TRAD
	    double ADD_TRAD = ADD_N * D00101 / 100;	    
	    variabiliAD.add(ADD_TRAD); 
	    
	    // 5- AMPIO
	    variabiliAD.add(AMPIO); 
	    		    
        // 6- CUM_MAG_MQ_AMPIO  
	    double CUM_MAG_MQ   = getSommaUnitaLocali("B00401");	    
        double CUM_MAG_MQ_AMPIO =  CUM_MAG_MQ * AMPIO / 100;	    
	    variabiliAD.add(CUM_MAG_MQ_AMPIO);
	    
        // 7 - CUM_MAG_MQ_TRAD 
	    double CUM_MAG_MQ_TRAD = CUM_MAG_MQ * D00101 / 100;
	    variabiliAD.add(CUM_MAG_MQ_TRAD); 
	    
       	// 8 - CUM_VEN_MQ_AMPIO
	    variabiliAD.add(CUM_VEN_MQ_AMPIO);
	    
       //	9 - CUM_VEN_MQ_TRAD
	    double CUM_VEN_MQ_TRAD = CUM_VEN_MQ * D00101 / 100;
	    variabiliAD.add(CUM_VEN_MQ_TRAD); 
		   
	    // 10- ULV_STAGIO_SN 
	    double ULV_STAGIO_SN = calcolaULV_STAGIO_SN(CTR_VEN, numQM, 
	        		"B00301", "B00601", AD_VALORI_CONDIZIONE_ULV_STAGIO_SN, 
	        		"B00501", 186.0);
	    
	    variabiliAD.add(ULV_STAGIO_SN); 
	    
	    return variabiliAD;
	}
		
	@SuppressWarnings("unchecked")
	@Override
	public Vector getRegressione() throws Exception {
		
		// Always nine entries; index 8 is TOTSER_CAN_OMAG_LIB_EURO, named for scorporo below.
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = getCosti();
	 
		double POND      = getPonderazioneMesi(); 

	    double VBS_EURO = getVbs().getVBS_EURO();

        // 1- ALTS_CAN_OMAG_LIB_EURO
        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
	    variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
 

        // 2- AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
	    variabiliReg.add(AL_COSTI_SPS_EURO);
	 
	    // 3- CE_SERVIZI_EURO	    
	    double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
	    variabiliReg.add(CE_SERVIZI_EURO);
 
	    // 4- CE_SPS_DIP_EURO
	    double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
	    variabiliReg.add(CE_SPS_DIP_EURO);
 
	    // 5- CVPROD_POS_EURO = Cv posizione a prodotto + KNMACV se KNNUCV=-1 / KNNUCV 
	    // altrimenti.
	    
	    double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
				    
	    double KNMACV_EURO = getDoubleValue("KNMACV");
		CVPROD_POS_EURO += KNMACV_EURO;
		
		// Same rule as before: a KNNUCV other than "-1" replaces base plus KNMACV entirely.
		if (posizione.get("KNNUCV")!= null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) 
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

	    variabiliReg.add(CVPROD_POS_EURO);
	 
	    // 6- CVP_MIN_40
	    double CVP_MIN_40 = MIN(CVPROD_POS_EURO, 40000);
	    variabiliReg.add(CVP_MIN_40);

	    // 7 - CVP_MIN_80 ;
	    double CVP_MIN_80 = MIN(CVPROD_POS_EURO, 80000);
	    variabiliReg.add(CVP_MIN_80);
 

	    // 8 - SOCI_COL_RETR
	    double DF2RET = getSommaDifferenzialiComunali("diffsmcomp1.txt", "B00101", 
	    		new String[]{"B00101"},false);
	    // Rounded to 4 decimals before multiplying SOCI_COL_N.
	    DF2RET = CalcoliUtili.roundSas8(DF2RET,4);

        INumeroAddetti numAdd = getNumeroAddetti();
        double SOCI_COL_N = numAdd.getSOCI_COL_N(this);
        
        double SOCI_COL_RETR= SOCI_COL_N * DF2RET;		    

        variabiliReg.add(SOCI_COL_RETR);		    

        // 9- TOTSER_CAN_OMAG_LIB_EURO
        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
	    variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
	    
		// 10- VBS_02_REDD
		double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", 
				new String[]{"B00101"},false);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		double VBS_02_REDD = Math.pow(VBS_EURO, 0.2) * POND * DF2RED;
		variabiliReg.add(VBS_02_REDD);	
		
		// 11- VBS_03_REDD
		double VBS_03_REDD = Math.pow(VBS_EURO, 0.3) * POND * DF2RED;
		variabiliReg.add(VBS_03_REDD);	
		

		// 12- VBS_05_EURO
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
	    variabiliReg.add(VBS_05_EURO);
	 
	    return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {		
		// Counting from 0, entry 8 is the ninth add in getRegressione.
		return new int[]{8}; // TOTSER_CAN_OMAG_LIB_EURO (indici 0-based)
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile025() {
		
		// B00301 appears in both field lists passed to the range settings.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", 
        		new String[]{"B00301"}, new String[]{"B00301"}, false, false);	}
	
}
