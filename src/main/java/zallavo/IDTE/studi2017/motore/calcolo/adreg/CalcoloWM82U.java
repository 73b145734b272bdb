/*
 * Builds the two input vectors of the WM82U calculation from the position table given to the
 * superclass constructor. getAD reads D fields through getDoubleValue and appends one direct share
 * and six group sums. getRegressione turns cost, purchase-cost, partner-count and VBS figures into
 * regression terms. Each term is identified only by its place in the Vector, so the order of add
 * calls must stay in step with the index list in
 * getElencoProgressiviVariabiliRegressioneDaScorporare.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM82U extends CalcoloV2016{

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM82U 2016 - Versione 1_2.xlsx";

	public CalcoloWM82U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception {
		// Terms go in a fixed order: D08701 first, then the six group sums, and anything reading
		// the vector finds each term by its position.
		Vector<Double> variabiliAD=new Vector<>();
		
		double D02501=getDoubleValue("D02501");
		double D02601=getDoubleValue("D02601");
		double D02701=getDoubleValue("D02701");
		double D03401=getDoubleValue("D03401");
		double D04001=getDoubleValue("D04001");
		double D02401=getDoubleValue("D02401");
		double D02801=getDoubleValue("D02801");
		double D02901=getDoubleValue("D02901");
		double D03001=getDoubleValue("D03001");
		double D03101=getDoubleValue("D03101");
		double D03201=getDoubleValue("D03201");
		double D03301=getDoubleValue("D03301");
		double D03501=getDoubleValue("D03501");
		double D03601=getDoubleValue("D03601");
		double D03701=getDoubleValue("D03701");
		double D03801=getDoubleValue("D03801");
		double D01501=getDoubleValue("D01501");
		double D01601=getDoubleValue("D01601");
		double D01701=getDoubleValue("D01701");
		double D01801=getDoubleValue("D01801");
		double D01901=getDoubleValue("D01901");
		double D02001=getDoubleValue("D02001");
		double D02301=getDoubleValue("D02301");
		
		//RICAVI_COMPRO_ORO_P
		double RICAVI_COMPRO_ORO_P = getDoubleValue("D08701");
		// D08701 is appended unchanged as the first AD term, ahead of the group sums.
		variabiliAD.add(RICAVI_COMPRO_ORO_P);
		
		//ACCIAIO
		double ACCIAIO = D02501+D02601+D02701;
		// Each group is a plain sum of shares read above, for example D02501=10, D02601=5 and
		// D02701=0 give ACCIAIO 15, and nothing caps a sum at 100.
		variabiliAD.add(ACCIAIO);
		
		//ALLUMINIO
		double ALLUMINIO = D03401+D04001;
		variabiliAD.add(ALLUMINIO);		
		
		
		//METALLI_FERROSI
		double METALLI_FERROSI = D02401+D02801+D02901;
		variabiliAD.add(METALLI_FERROSI);
		
		//METALLI_NON_FERROSI
		double METALLI_NON_FERROSI = D03001+D03101+D03201+D03301+D03501+D03601;
		variabiliAD.add(METALLI_NON_FERROSI);
		
		//METALLI_PREZIOSI
		double METALLI_PREZIOSI = D03701+D03801;
		variabiliAD.add(METALLI_PREZIOSI);
		
		//MINERALI_NON_PREZIOSI
		double MINERALI_NON_PREZIOSI = D01501+D01601+D01701+D01801+D01901+D02001+D02301;
		variabiliAD.add(MINERALI_NON_PREZIOSI);
		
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
		
		/* ******************** QUADRO F ********************
		 */

		//AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		//AL_COSTI_SPS_EURO_095
		double AL_COSTI_SPS_EURO_095 = Math.pow(AL_COSTI_SPS_EURO, 0.95);
		// Math.pow with a fractional exponent returns NaN for a negative base, so a negative
		// AL_COSTI_SPS_EURO gives NaN here and in the 0.98 term.
		variabiliReg.add(AL_COSTI_SPS_EURO_095);
		
		//AL_COSTI_SPS_EURO_098
		double AL_COSTI_SPS_EURO_098 = Math.pow(AL_COSTI_SPS_EURO, 0.98);
		variabiliReg.add(AL_COSTI_SPS_EURO_098);
		
		/* ******************** QUADRO E ********************
		 */		
		//CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added first, but a KNNUCV entry that is present and not "-1"
		// (case-insensitive) then replaces the whole value, dropping the KNMACV addition; the cast
		// requires KNNUCV to be stored as a String.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		if (posizione.get("KNNUCV")!=null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		variabiliReg.add(CVPROD_POS_EURO);
		
		
		/* ******************** QUADRO A ********************
		 */
		//SOCI_COL_N
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		
		/* ********************  QUADRO B ********************
		 */
		//DF2RET
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
		// The differential is passed through roundSas8 with 4 before it multiplies SOCI_COL_N, so
		// SOCI_COL_RETR uses the rounded factor.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		//SOCI_COL_RETR
		double SOCI_COL_RETR = SOCI_COL_N*(DF2RET);
		variabiliReg.add(SOCI_COL_RETR);

		//TOT_COSTI
		double TOT_COSTI =  CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// TOT_COSTI takes CVPROD_POS_EURO after the KNMACV/KNNUCV adjustment, not the raw
		// getCvProd value.
		variabiliReg.add(TOT_COSTI);
				
		//VBS_02_EURO
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2)*POND;
		// Only the VBS terms are multiplied by POND; for example VBS_EURO=100000 gives 100000^0.2
		// = 10, which is then multiplied by POND.
		variabiliReg.add(VBS_02_EURO);
		
		//VBS_03_EURO
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3)*POND;
		variabiliReg.add(VBS_03_EURO);
		
		//VBS_04_EURO
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4)*POND;
		variabiliReg.add(VBS_04_EURO);
		
		
		
		return variabiliReg;
	}


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Positions 5 and 6 of the regression vector, counting from 1, are SOCI_COL_N and
		// SOCI_COL_RETR; reordering the adds above changes which terms these indexes hit.
		return new int[] { 5, 6 };
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
		// The table name and B00101 match the other variants; only the list of B codes differs,
		// and here it has four entries starting at B00501.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[]{"B00501", "B00601", "B00701", "B00801"}, false, true); 
	}
	
	
	
	
	
}
