/*
 * Supplies the WM41U inputs to the CalcoloV2017 engine from the fields of the position table.
 * getAD turns section D fields into a vector of values. getRegressione builds a second vector from
 * costs, an adjusted CVPROD_POS_EURO figure, territorial clusters, municipal differentials and
 * power terms of VBS_EURO. Neither vector carries names, so each value is identified only by its
 * position. The last two overrides pick a position in the regression vector and return the range
 * settings for ventile 080.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM41U extends CalcoloV2017 {
	
	/**
	 * Public constant naming the specification workbook; no calculation shown here reads it.
	 */
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM41U 2016 - Versione 1_2.xls";
	
	public CalcoloWM41U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Each field is read through getDoubleValue and appended in a fixed order, so inserting or
	 * reordering an add shifts every later entry.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		/**
		 * sezione D
		 */
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D01801 = getDoubleValue("D01801");
		double D00301 = getDoubleValue("D00301");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		
		/**
		 * handmade
		 */
		double D01401_NEW = getDoubleValue("D01401_NEW");
		double D01801_NEW = getDoubleValue("D01801_NEW");
		double D01801_NEW1 = getDoubleValue("D01801_NEW1");
		
		/* VAR: TIPVEN_TERR_DIR_P - var */
		double TIPVEN_TERR_DIR_P = getDoubleValue("D00301"); 
		variabiliAD.add( TIPVEN_TERR_DIR_P );
		/* VAR: TIPVEN_TERR_INDIR_P - var */
		double TIPVEN_TERR_INDIR_P = getDoubleValue("D00401"); 
		variabiliAD.add( TIPVEN_TERR_INDIR_P );
		/* VAR: TIPVEN_TERR_TEL_P - var */
		double TIPVEN_TERR_TEL_P = getDoubleValue("D00501"); 
		variabiliAD.add( TIPVEN_TERR_TEL_P );
		/* VAR: ADD_AGENTE_NODIP_N - funzione */
		double ADD_AGENTE_NODIP_N =  getDoubleValue("D00801");
		variabiliAD.add( ADD_AGENTE_NODIP_N );
		/* VAR: ADD_AGENTE_NODIP_EURO - funzione */
		double ADD_AGENTE_NODIP_EURO =  getDoubleValue("D00802");
		variabiliAD.add( ADD_AGENTE_NODIP_EURO );
		
		/* VAR: BANC_CARR - variabile */
		double BANC_CARR = D00101 + D00201;
		variabiliAD.add( BANC_CARR );
		
		/* VAR: MACC_ATTR_UFFI - variabile */
		double MACC_ATTR_UFFI = D01401_NEW + D01801 + D01801_NEW;
		variabiliAD.add( MACC_ATTR_UFFI );
		
		/* VAR: MOBIL_DIRETTA - variabile */
		double MOBIL_DIRETTA = (D00301 * D01801_NEW1) / 100.0;
		variabiliAD.add( MOBIL_DIRETTA );

		/* PROD_INFO - variabile */
		double PROD_INFO =  D01201 +  D01301 +  D01401;
		variabiliAD.add( PROD_INFO );
		
		return variabiliAD;
	}

	/**
	 * The order of the add calls fixes the column each value lands in, and the index from
	 * getElencoProgressiviVariabiliRegressioneDaScorporare depends on that order.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		//Dati generici
		ICosti formuleCosti = getCosti()  ;
		double POND = getPonderazioneMesi();
	    double VBS_EURO = getVbs().getVBS_EURO() ; 
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO()  ; 
		
		// AL_COSTI_SPS_EURO    
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		// CE_SPS_DIP_EURO   
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		   
		//CVPROD_POS_EURO
		double CVPROD_POS_EURO= getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added first, but when KNNUCV is present and is not "-1" (case-insensitive) the
		// whole sum is replaced by KNNUCV, so KNMACV counts only when KNNUCV is absent or "-1".
		// The cast throws ClassCastException if KNNUCV is stored as anything other than a String.
		CVPROD_POS_EURO = CVPROD_POS_EURO +getDoubleValue("KNMACV");
		if ( posizione.get("KNNUCV")!= null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		// Each MIN caps the same figure: with CVPROD_POS_EURO = 180000, the 150000 cap gives
		// 150000 and the 200000 cap gives 180000. The caps are added in the order 150k, 200k,
		// 300k, 400k, 70k, 85k, not ascending.
		double  CVMIN_150000 = MIN(CVPROD_POS_EURO,150000);
		variabiliReg.add(CVMIN_150000)   ; 
		
		double  CVMIN_200000 = MIN(CVPROD_POS_EURO,200000);
		variabiliReg.add(CVMIN_200000)   ; 
		
		double  CVMIN_300000 = MIN(CVPROD_POS_EURO,300000);
		variabiliReg.add(CVMIN_300000)   ; 
		
		double  CVMIN_400000 = MIN(CVPROD_POS_EURO,400000);	
		variabiliReg.add(CVMIN_400000)   ;
		
		double  CVMIN_70000 = MIN(CVPROD_POS_EURO,70000);	
		variabiliReg.add(CVMIN_70000)   ;
		
		double  CVMIN_85000 = MIN(CVPROD_POS_EURO,85000);	
		variabiliReg.add(CVMIN_85000)   ;
		
		variabiliReg.add(CVPROD_POS_EURO)   ;
		
		// CVP_CP_14  => Costo var. prod. compilato ponderato sui cluster territoriali 1 e 4  
		String[] campiNecessariUnitaCompilata = {"B00101"};
		// Entries 0 and 3 of the returned array are read below, so the array must have at least
		// four entries.
		double [] TERPOND = getClustersTerritoriali("sm21ter.txt", "B00101", campiNecessariUnitaCompilata, false, true);
		impostaTerrPonderata(TERPOND);
		double n = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double n1= TERPOND[0];
		double n4= TERPOND[3];
		
	    // Share of the figure held by clusters 1 and 4: CVPROD_POS_EURO = 100000, n1 = 1, n4 = 1
	    // and n = 4 give 50000. With n = 0, the double division yields Infinity or NaN rather than
	    // throwing.
	    double CVP_CP_14 = CVPROD_POS_EURO*((n1+n4) /n);
   		variabiliReg.add(CVP_CP_14); 
   		
   	 // SOCI_COL_RETR - variabile => differenziali comunali 
	   	 double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
	   	 // DF2RET is rounded through roundSas8 with argument 4 before the multiply, so
	   	 // SOCI_COL_RETR uses the rounded value.
	   	 DF2RET= CalcoliUtili.roundSas8(DF2RET,4);
		 
		 double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		 double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
			variabiliReg.add(SOCI_COL_RETR)   ;
			
		//TOTSER_CAN_OMAG_LIB_EURO
	    TOTSER_CAN_OMAG_LIB totser_can_omag_lib= new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_can_omag_lib.getTOTSER_CAN_OMAG_LIB_2(); ;
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		//VBS_02_EURO
		double VBS_02_EURO = Math.pow(VBS_EURO,0.2)*POND;
		variabiliReg.add(VBS_02_EURO)   ;
		
		double VBS_02_EURO_150000 = Math.pow(MIN(VBS_EURO,150000),0.2)*POND;
		variabiliReg.add(VBS_02_EURO_150000)   ;
		
		double VBS_02_EURO_200000 = Math.pow(MIN(VBS_EURO,200000),0.2)*POND;
		variabiliReg.add(VBS_02_EURO_200000)   ;
		
		//VBS_03_EURO
		double VBS_03_EURO = Math.pow(VBS_EURO,0.3)*POND;
		variabiliReg.add(VBS_03_EURO)   ;
		
		double VBS_03_EURO_400000 = Math.pow(MIN(VBS_EURO,400000),0.3)*POND;
		variabiliReg.add(VBS_03_EURO_400000)   ;
				
		//VBS_04_EURO
		double VBS_04_EURO = Math.pow(VBS_EURO,0.4)*POND;
		variabiliReg.add(VBS_04_EURO)   ;
		
		
		return variabiliReg;	
	}
	
	/**
	 * Index 11 points into the vector built by getRegressione, so it must move whenever an add is
	 * inserted or removed before that position.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// si scorpora la colonna numero 11 delle variabili della regressione
		return new int[] { 11 };
		
	}
	
	/**
	 * Range territoriale comunale partizionato sulle colonne da B00301 a B00801 delle unità locali
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		// Uses the same file, key column and flag pair (false, true) as the
		// getClustersTerritoriali call in getRegressione.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
				"sm21ter.txt",
				"B00101",
				new String[] {"B00301", "B00401", "B00501", "B00601", "B00701", "B00801" },
				false, true);
	}
}
