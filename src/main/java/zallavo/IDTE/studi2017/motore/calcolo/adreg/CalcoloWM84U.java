/*
 * Computes the WM84U inputs from the position table. getAD appends ten fields as read, two summed
 * merchandise groups and three terms built with Math.round. getRegressione derives a total cost,
 * its powers and square, and a long run of VBS powers; some VBS powers pass through MIN, and every
 * VBS term is multiplied by POND. Terms are read by position, and unlike the other two variants
 * getElencoProgressiviVariabiliRegressioneDaScorporare lists no position.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM84U extends CalcoloV2017{

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM84U 2016 - Versione 1_2.xls";

	public CalcoloWM84U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD=new Vector<>();
		
		// The M and P fields read here feed only the derived terms further down; fields appended
		// unchanged are read at their point of use.
		double D01401=getDoubleValue("D01401"); 	//M '(SOXC5)' 
		double D01501=getDoubleValue("D01501"); 	//M '(SOXC6)' 
		double D01601=getDoubleValue("D01601"); 	//M '(SOXC7)' 
		double D01701=getDoubleValue("D01701"); 	//M '(SOXC8)' 
		double D01801=getDoubleValue("D01801"); 	//M '(SOXC9)' 
		double D01901=getDoubleValue("D01901"); 	//M '(SOXC10)' 
		double D02001=getDoubleValue("D02001"); 	//M '(SOXC11)' 
		double D02101=getDoubleValue("D02101"); 	//M '(SOXC12)' 
		double D02201=getDoubleValue("D02201"); 	//M '(SOXC13)' 
		double D02501=getDoubleValue("D02501"); 	//M '(SOXC14)' 
		double D02701=getDoubleValue("D02701"); 	//M '(SOXC15)' 
		double D01301=getDoubleValue("D01301"); 	//M '(SOXC19)'
		double D02301=getDoubleValue("D02301"); 	//M '(SOXC20)'
		
		
		double D00301=getDoubleValue("D00301"); 	//P '(SOXC160)'
		double D03201=getDoubleValue("D03201"); 	//P '(SOXC161)'
		double D05301=getDoubleValue("D05301"); 	//P '(SOXC186)' 

		
		//TIPVEN BANCO P = D00101
		double TIPVEN_BANCO_P = getDoubleValue("D00101");
		variabiliAD.add(TIPVEN_BANCO_P);
		
		//TIPVEN CARRY P = D00201
		double TIPVEN_CARRY_P = getDoubleValue("D00201");
		variabiliAD.add(TIPVEN_CARRY_P);		
		
		//TIPVEN TERR INDIR P = D00401
		double TIPVEN_TERR_INDIR_P = getDoubleValue("D00401");
		variabiliAD.add(TIPVEN_TERR_INDIR_P);		
		
		//TIPVEN TERR TEL P = D00501
		double TIPVEN_TERR_TEL_P = getDoubleValue("D00501");
		variabiliAD.add(TIPVEN_TERR_TEL_P);		
		
		//VEN DETT LIC P = D00701
		double VEN_DETT_LIC_P = getDoubleValue("D00701");
		variabiliAD.add(VEN_DETT_LIC_P);		
		
		//ADD AGENTE NODIP EURO = D00802
		double ADD_AGENTE_NODIP_EURO = getDoubleValue("D00802");
		variabiliAD.add(ADD_AGENTE_NODIP_EURO);		
		
		//MERCE IMPIANTO P = D01201
		double MERCE_IMPIANTO_P = getDoubleValue("D01201");
		variabiliAD.add(MERCE_IMPIANTO_P);		
		
		//UTIL INDUS MECC P = D04701
		double UTIL_INDUS_MECC_P = getDoubleValue("D04701");
		variabiliAD.add(UTIL_INDUS_MECC_P);		
		
		//UTIL ELETTROTEC P = D04801
		double UTIL_ELETTROTEC_P = getDoubleValue("D04801");
		variabiliAD.add(UTIL_ELETTROTEC_P);		
		
		
		//UTIL COMM P = D05101
		double UTIL_COMM_P = getDoubleValue("D05101");
		variabiliAD.add(UTIL_COMM_P);				

		//MERCE DIVERSE P
		double MERCE_DIVERSE_P = D01401+D01501+D01601+D01701+D01801+D01901+D02001+D02101+D02201+D02501+D02701;
		variabiliAD.add(MERCE_DIVERSE_P);
		
		//MERCE OPER MEZZI P
		double MERCE_OPER_MEZZI_P = D01301+D02301;
		variabiliAD.add(MERCE_OPER_MEZZI_P);
		
		//// TIPVEN_TERR_DIR_NUOVO_P
		double TIPVEN_TERR_DIR_USATO_P = Math.round(D03201*D00301/100);
		double TIPVEN_TERR_DIR_NUOVO_P = D00301 - TIPVEN_TERR_DIR_USATO_P;
		// NUOVO is appended before USATO, although USATO is computed first.
		variabiliAD.add(TIPVEN_TERR_DIR_NUOVO_P);
		variabiliAD.add(TIPVEN_TERR_DIR_USATO_P);
		
		//UTIL EDILIZIA 2 P
		double UTIL_EDILIZIA_2_P = Math.round(D05301*D05301/100);
		variabiliAD.add(UTIL_EDILIZIA_2_P);
		
		return variabiliAD;
	}
	
	
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg=new Vector<>();
		
		ICosti formuleCosti = getCosti();
		
		double POND = getPonderazioneMesi();

		
		/************************************************************* 
		 *				DATI QUADRO T					 			 * 
		 *************************************************************/
		double VBS_EURO = getVbs().getVBS_EURO();
		
		
		/* ******************** QUADRO E ********************
		 */		
		//CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// A KNNUCV value that is present and not "-1" overrides the sum that includes KNMACV.
		// Neither CVPROD_POS_EURO nor AL_COSTI_SPS_EURO is appended on its own.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		if (posizione.get("KNNUCV")!=null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		

		
		
		/* ******************** QUADRO F ********************
		 */
		//AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();

		//TOT_COSTI
		double TOT_COSTI =  CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// TOT_COSTI opens the regression vector and is followed by its powers 0.94 to 0.99,
		// skipping 0.97; a negative total makes those powers NaN.
		variabiliReg.add(TOT_COSTI);

		//TOT_COSTI_094
		double TOT_COSTI_094 = Math.pow(TOT_COSTI, 0.94);
		variabiliReg.add(TOT_COSTI_094);
				
		//TOT_COSTI_095
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		variabiliReg.add(TOT_COSTI_095);
		
		//TOT_COSTI_096
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		variabiliReg.add(TOT_COSTI_096);
		
		//TOT_COSTI_098
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		//TOT_COSTI_099
		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);
		
		//TOT_COSTI_QUADRO
		double TOT_COSTI_QUADRO = TOT_COSTI*TOT_COSTI/1000000;
		// The squared total is scaled down by a million, so TOT_COSTI=2,000,000 gives 4,000,000;
		// unlike the fractional powers it stays defined for a negative total.
		variabiliReg.add(TOT_COSTI_QUADRO);
		
		
		////VBS_03_POND_EURO
		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3)*POND;
		variabiliReg.add(VBS_03_POND_EURO);
		
		////VBS_05_POND_EURO
		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO);		
		
		////VBS_05_POND_EURO_300000
		double VBS_05_POND_EURO_300000 = Math.pow(MIN(VBS_EURO, 300000.0), 0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO_300000);				
		
		////VBS_06_POND_EURO_100000
		double VBS_06_POND_EURO_100000 = Math.pow(MIN(VBS_EURO, 100000.0), 0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO_100000);				
		
		////VBS_06_POND_EURO_1000000
		double VBS_06_POND_EURO_1000000 = Math.pow(MIN(VBS_EURO, 1000000.0), 0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO_1000000);						
		
		////VBS_06_POND_EURO_500000
		double VBS_06_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000.0), 0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO_500000);										
				
		
		////VBS_07_POND_EURO
		double VBS_07_POND_EURO = Math.pow(VBS_EURO, 0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO);		
		
		////VBS_07_POND_EURO_100000
		double VBS_07_POND_EURO_100000 = Math.pow(MIN(VBS_EURO, 100000.0), 0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_100000);		

		////VBS_07_POND_EURO_200000
		double VBS_07_POND_EURO_200000 = Math.pow(MIN(VBS_EURO, 200000.0), 0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_200000);		

		////VBS_07_POND_EURO_500000
		double VBS_07_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000.0), 0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_500000);		
		
		////VBS_08_POND_EURO
		double VBS_08_POND_EURO = Math.pow(VBS_EURO, 0.8)*POND;
		variabiliReg.add(VBS_08_POND_EURO);		

		////VBS_08_POND_EURO_500000
		double VBS_08_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000.0), 0.8)*POND;
		variabiliReg.add(VBS_08_POND_EURO_500000);		

		////VBS_09_POND_EURO
		double VBS_09_POND_EURO = Math.pow(VBS_EURO, 0.9)*POND;
		variabiliReg.add(VBS_09_POND_EURO);		
		
		return variabiliReg;
	}


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// No regression position is listed here; the value is null rather than an empty array.
		return null;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
		// Same table and B00101 as the other variants, with the longest list of B codes: seven,
		// from B00401 to B01001.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[]{"B00401", "B00501", "B00601", "B00701", "B00801", "B00901", "B01001"}, false, true); 
	}	

}
