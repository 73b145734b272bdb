/*
 * Builds two ordered vectors of model variables for one position from the data held by
 * CalcoloV2017. getAD reads single fields or sums them over the local units. getRegressione
 * derives amounts from costs, the CV product, VBS and municipal differential files. The position
 * of each value matters: getElencoProgressiviVariabiliRegressioneDaScorporare picks regression
 * entries by 0-based index, and getImpostazioniRangeVentile082 supplies the range settings for the
 * same model.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * No add in either getter is conditional, so each call yields vectors of fixed length; inserting,
 * removing or reordering an add shifts every later index, including those returned for scorporo.
 */
public class CalcoloYM15A extends CalcoloV2017 {
		
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG39U 2016 - Versione 1_2.xls";
	
	public CalcoloYM15A(Hashtable posizione)throws Exception{ 
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception {
		// Always 25 entries: 16 single D fields, ADD_N and ARGENTO, then seven values built from
		// local-unit sums.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// 1- Sempre da picchettare qualora impostate:

		//  MERCE_OROLOGIO_O8000_P
		double MERCE_OROLOGIO_O8000_P = getDoubleValue("D00101"); 
		variabiliAD.add(MERCE_OROLOGIO_O8000_P);
		
		// 2- Sempre da picchettare qualora impostate: 
		double MERCE_OROLOGIO_F8000_P = getDoubleValue("D00201"); 
		variabiliAD.add(MERCE_OROLOGIO_F8000_P);
		
		// 3 - MERCE_OROLOGIO_F3000_P
		double MERCE_OROLOGIO_F3000_P = getDoubleValue("D00301"); 
		variabiliAD.add(MERCE_OROLOGIO_F3000_P);
		
		//  MERCE_OROLOGIO_F500_P
		double MERCE_OROLOGIO_F500_P = getDoubleValue("D00401"); 
		variabiliAD.add(MERCE_OROLOGIO_F500_P);
		
		// MERCE_PREZIOSO_P
		double MERCE_PREZIOSO_P = getDoubleValue("D00701"); 
		variabiliAD.add(MERCE_PREZIOSO_P);
		
		// 7- MERCE_GIOIELLERIA_P
		double MERCE_GIOIELLERIA_P = getDoubleValue("D00801"); 
		variabiliAD.add(MERCE_GIOIELLERIA_P);
		
		// 8- MERCE_OREFIC_PESO_P 
		double MERCE_OREFIC_PESO_P = getDoubleValue("D00901"); 
		variabiliAD.add(MERCE_OREFIC_PESO_P);
		
		// 9- MERCE_OREFIC_CARTELLINO_P
		double MERCE_OREFIC_CARTELLINO_P = getDoubleValue("D01001"); 
		variabiliAD.add(MERCE_OREFIC_CARTELLINO_P);
		
		// 10- SEROFF_RIPARAZ_OROLOGIO_P
		double SEROFF_RIPARAZ_OROLOGIO_P = getDoubleValue("D01601"); 
		variabiliAD.add(SEROFF_RIPARAZ_OROLOGIO_P);
		
		// 11- SEROFF_RIPARAZ_GIOIELLO_P
		double SEROFF_RIPARAZ_GIOIELLO_P = getDoubleValue("D01701"); 
		variabiliAD.add(SEROFF_RIPARAZ_GIOIELLO_P);
		
		// MODORG_FRANC_AFF_SN
		double MODORG_FRANC_AFF_SN = getDoubleValue("D03301");
		variabiliAD.add(MODORG_FRANC_AFF_SN);
		
		// 13- MODORG_INDIP_SN
		double MODORG_INDIP_SN = getDoubleValue("D03401");
		variabiliAD.add(MODORG_INDIP_SN);
		
		// 14- QCD_CST_RICAMBI_ORIG_EURO
		double QCD_CST_RICAMBI_ORIG_EURO = getDoubleValue("D03801");
		variabiliAD.add(QCD_CST_RICAMBI_ORIG_EURO);
		
		// 15- ACQ_OREFICERIA_USATA_P
		double ACQ_OREFICERIA_USATA_P = getDoubleValue("D04201"); 
		variabiliAD.add(ACQ_OREFICERIA_USATA_P);
		
		// 16- OREFIC_FUSIONE_G
		double OREFIC_FUSIONE_G = getDoubleValue("D04601"); 
		variabiliAD.add(OREFIC_FUSIONE_G);
	
		// 17- RICAVI_COMPRO_ORO_P
		double RICAVI_COMPRO_ORO_P = getDoubleValue("D04801"); 
		variabiliAD.add(RICAVI_COMPRO_ORO_P);
			
		// 18- ADD_N
		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);
		
		// 19- ARGENTO 	
		double D00501 = getDoubleValue("D00501"); 
		double D00601 = getDoubleValue("D00601"); 
	    // D00501 and D00601 are not added one by one; they enter the vector only as this sum.
	    double ARGENTO =  D00501  +  D00601 ;    
	    variabiliAD.add(ARGENTO);
	    
		//  1- CUM_MQ_LAB -> B00601
	    double CUM_LAB_MQ   = getSommaUnitaLocali("B00601");    
	    variabiliAD.add(CUM_LAB_MQ);
	    
	    // 2- CUM_MQ_MAG -> B00401
	    double CUM_MAG_MQ     = getSommaUnitaLocali("B00401");
	    variabiliAD.add(CUM_MAG_MQ);
	    
	    // 3- CUM_SPS_CCDETT
	    double CUM_SPS_CCDETT = getSommaCondizionataUnitaLocali("B01101","B01001","2");
	    variabiliAD.add(CUM_SPS_CCDETT);
	    
	    //  4- CUM_MQ_UFF 	
	    double CUM_UFF_MQ   = getSommaUnitaLocali("B00501");    
	    variabiliAD.add(CUM_UFF_MQ);
	    
	    //  5- CUM_MQ_VEN	  	
	    double CUM_VEN_MQ = getSommaUnitaLocali("B00301");    
	    variabiliAD.add(CUM_VEN_MQ);
	 
	    // 6- LOCA_CCDETT
        
        // Sommatorie condizionate a B01001 = 2:
    	double SOMMA_COND_B00301 =  getSommaCondizionataUnitaLocali("B00301", 
 				"B01001", "2");	
        double SOMMA_COND_B00601 =  getSommaCondizionataUnitaLocali("B00601", 
				"B01001", "2");	
        
        double SOMMA_B00301 =  getSommaUnitaLocali("B00301");
        double SOMMA_B00601   = getSommaUnitaLocali("B00601"); 
                     
        // Share of sales plus lab surface that sits in units with B01001 = "2", as a percentage:
        // conditional sums 30 + 20 over totals 150 + 50 give 50 * 100 / 200 = 25. If both totals
        // are 0 the double division gives NaN or Infinity rather than an exception.
        double LOCA_CCDETT =  (SOMMA_COND_B00301 + SOMMA_COND_B00601)*100/ (SOMMA_B00301 + SOMMA_B00601);   
        variabiliAD.add(LOCA_CCDETT);
	    
        
        // 7- MERCE_OREFIC_PESO_NOPRIV
        double D00901  = getDoubleValue("D00901");
        double D03101  = getDoubleValue("D03101");
        // Removes the D03101 percentage from D00901: with 40 and 25 the result is 40 * 75 / 100 =
        // 30.
        double MERCE_OREFIC_PESO_NOPRIV = D00901 * (100 - D03101)/ 100;
        
        variabiliAD.add(MERCE_OREFIC_PESO_NOPRIV);
	    
		return variabiliAD;
	}
	
	// ELENCO VARIABILI DI REGRESSIONE PREVISTE NEL MODELLO
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = getCosti();
	 
		// POND multiplies every VBS-based variable at the end of this method.
		double POND      = getPonderazioneMesi(); 

	    double VBS_EURO = getVbs().getVBS_EURO();

        // 1- AL_COSTI_SPS_EURO 
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
	    variabiliReg.add(AL_COSTI_SPS_EURO);

	    // 2- CE_SPS_DIP_EURO
	    double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
	    variabiliReg.add(CE_SPS_DIP_EURO);
	    
	    // 3A- CVPROD_POS_EURO = Cv posizione a prodotto + KNMACV se KNNUCV=-1 / KNNUCV 
	    // altrimenti.
	    
	    double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();				   
		
		double KNMACV_EURO = getDoubleValue("KNMACV");
		// KNMACV is always added first; a valid KNNUCV below then replaces the whole sum rather
		// than adding to it.
		CVPROD_POS_EURO += KNMACV_EURO;
		
		// Any KNNUCV other than "-1", compared case-insensitively, overrides the value; a missing
		// key keeps the base plus KNMACV. The cast assumes the Hashtable stores the value as a
		// String.
		if (posizione.get("KNNUCV")!= null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) 
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		// Computed after the KNNUCV override, so total costs use the final CV value.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);

        double  COSTIMIN_25000 = MIN(TOT_COSTI, 25000);
        variabiliReg.add(COSTIMIN_25000);
        
        // Each MIN caps the same CV: with 45000 the five caps give 30000, 35000, 45000, 40000 and
        // 45000.
        double  CVMIN_30000 = MIN(CVPROD_POS_EURO, 30000);
        variabiliReg.add(CVMIN_30000);

        double  CVMIN_35000 = MIN(CVPROD_POS_EURO, 35000);
        variabiliReg.add(CVMIN_35000);
        
        double  CVMIN_380000 = MIN(CVPROD_POS_EURO, 380000);
        variabiliReg.add(CVMIN_380000);
        
        double  CVMIN_40000 = MIN(CVPROD_POS_EURO, 40000);
        variabiliReg.add(CVMIN_40000);
     
        double  CVMIN_50000 = MIN(CVPROD_POS_EURO, 50000);
        variabiliReg.add(CVMIN_50000);
	    
	    // CVPROD_AFVE_EURO: differenziale comunale pesato sui mq di vendita
	    double CVPROD_AFVE_EURO = 0;
	    
		double CTR_CAN_AFF_Q = getSommaUnitaLocali("B00301"); 
		// With no B00301 total the division is skipped and the variable stays 0.
		if (CTR_CAN_AFF_Q!= 0) {
		    double DF2AFVE = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", 
				    "B00101", new String[]{"B00301"}, "B00301") / CTR_CAN_AFF_Q;
		    // The differential is rounded to 4 decimals before it multiplies the CV, so the
		    // product uses the rounded factor.
		    DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
		    CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;			
		}
	    variabiliReg.add(CVPROD_AFVE_EURO);
	    
	    // CVPROD_POS_EURO
	    variabiliReg.add(CVPROD_POS_EURO);
	    
        // CVP_CC14 = CVPROD_POS_EURO*(TERPOND1 + TERPOND4) / unità locali compilate
        String[] campiNecessariUnitaCompilata = { "B00101" };	
        
        double[] TERPOND = getClustersTerritoriali("comtr.txt", "B00101",
                    campiNecessariUnitaCompilata, false, false);
        // Stores the territorial weights on this instance as a side effect; only elements 0 and 3
        // are read below.
        impostaTerrPonderata(TERPOND);            
        double numeroUnitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);

	    double terrPonderataUno = TERPOND[0];
	    double terrPonderataQuattro = TERPOND[3];
       
	    // Example: CV 10000, weights 0.5 and 0.25, two compiled units give 10000 * 0.75 / 2 =
	    // 3750. Zero compiled units makes the double division produce Infinity or NaN.
	    double CVP_CC14 = CVPROD_POS_EURO*(terrPonderataUno + terrPonderataQuattro) / numeroUnitaLocaliCompilate;
	    variabiliReg.add(CVP_CC14);
 
	    // 10- SOCI_COL_N
        INumeroAddetti numAdd = getNumeroAddetti();
        double SOCI_COL_N = numAdd.getSOCI_COL_N(this);
        variabiliReg.add(SOCI_COL_N); 
  
	    // 11- SOCI_COL_RETR
	    double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", 
	    			"B00101", new String[]{"B00101"}, false);
	    DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        // Same 4-decimal rounding as DF2AFVE, applied before scaling SOCI_COL_N.
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(SOCI_COL_RETR); 
 
		// 12- TOT_COSTI
		variabiliReg.add(TOT_COSTI);
		
	    // 13- TOT_COSTI ^ 0,98
		double TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98);
		variabiliReg.add(TOT_COSTI_098);
		
	    // 14- TOT_COSTI ^ 0,99
		double TOT_COSTI_099 = Math.pow(TOT_COSTI,0.99);
		variabiliReg.add(TOT_COSTI_099);
		
	    // 15- TOT_COSTI_NOSPSDIP
		
		double TOT_COSTI_NOSPSDIP = (TOT_COSTI - CE_SPS_DIP_EURO);
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
		
		// 16- VBS_02_REDD
		double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", 
				new String[]{"B00101"},false);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		// DF2RED is read and rounded once and reused by VBS_02, VBS_03, VBS_05 and VBS_LOG_REDD.
		double VBS_02_REDD = Math.pow(VBS_EURO, 0.2) * POND * DF2RED;
		variabiliReg.add(VBS_02_REDD);	
		
		// 17- VBS_03_REDD
		double VBS_03_REDD = Math.pow(VBS_EURO, 0.3) * POND * DF2RED;
		variabiliReg.add(VBS_03_REDD);	
		
		
		// 18- VBS_05_REDD
		double VBS_05_REDD = Math.pow(VBS_EURO, 0.5) * POND * DF2RED;
		variabiliReg.add(VBS_05_REDD);	
		
		// 19- VBS_LOG_MAX
		double VBS_LOG_MAX = Math.log10(MAX(VBS_EURO,1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);	
		
		// 20- VBS_LOG_REDD
		
		double VBS_LOG_REDD = Math.log10(MAX(VBS_EURO,1)) * POND * DF2RED;
		variabiliReg.add(VBS_LOG_REDD);	
		
		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counting from 0 in getRegressione, index 12 is SOCI_COL_RETR and 13 is TOT_COSTI; both
		// move if an add is inserted before them.
		return new int[]{12,13}; // SOCI_COL_RETR, TOT_COSTI (attenzione: indici 0-based)
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		// Territorial file comtr.txt keyed by B00101, with B00301 and B00601 as the summed fields
		// and no second field list.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", 
    		new String[]{"B00301", "B00601"}, null, false, false);
	}
	
	
}
