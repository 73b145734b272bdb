/*
 * Produces the WM83U inputs from the position table. getAD appends three D fields as read and four
 * terms that rescale shares by the part of 100 not taken by D01401. getRegressione builds cost
 * terms and VBS terms, several of them passed through MIN with fixed thresholds. It also supplies
 * its own staff-count object built from posizione and a weighting. Terms are read by position, so
 * the add order must stay aligned with the single position listed in
 * getElencoProgressiviVariabiliRegressioneDaScorporare.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM83U extends CalcoloV2017{

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM83U 2016 - Versione 1_1.xlsx";

	public CalcoloWM83U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD=new Vector<>();
		

		double D01401=getDoubleValue("D01401"); 	//M CHIM LAV         
		double D01501=getDoubleValue("D01501"); 	//M CHIM COMMOD      
		double D01501_NEW=getDoubleValue("D01501_NEW"); 	//M CHIMI FINE SPEC  
		double D03001=getDoubleValue("D03001"); 	//M FERTILIZZANTE    
		double D02101=getDoubleValue("D02101"); 	//M PLASTICA    
		double D02201=getDoubleValue("D02201"); 	//M RESINA    

		
		//QCD VEN MERCE PROD UTILIZ P
		double QCD_VEN_MERCE_PROD_UTILIZ_P = getDoubleValue("D01401");
		variabiliAD.add(QCD_VEN_MERCE_PROD_UTILIZ_P);
		
		//QCD MERC AGRICOLO P
		double QCD_MERC_AGRICOLO_P = getDoubleValue("D03801");
		variabiliAD.add(QCD_MERC_AGRICOLO_P);
		
		//TIPCLI PROD AGRIC P
		double TIPCLI_PROD_AGRIC_P = getDoubleValue("D05901");
		variabiliAD.add(TIPCLI_PROD_AGRIC_P);
		

		//M_CHIMICO_COMMOD
		double M_CHIMICO_COMMOD = (100-D01401)*D01501/100.0;
		variabiliAD.add(M_CHIMICO_COMMOD);
		
		//M_CHIMI_FINE_SPEC_CHIM
		double M_CHIMI_FINE_SPEC_CHIM = (100-D01401)*D01501_NEW/100.0;
		variabiliAD.add(M_CHIMI_FINE_SPEC_CHIM);
		
		//M_FERTILIZZANTE
		double M_FERTILIZZANTE = (100-D01401)*D03001/100.0;
		variabiliAD.add(M_FERTILIZZANTE);
		
		//M_PLAST_RESINA 
		double M_PLAST_RESINA  = (100-D01401)*(D02101+D02201)/100.0;
		// The two shares are summed before scaling, so D02101=10, D02201=15 and D01401=20 give
		// 80*25/100 = 20.
		variabiliAD.add(M_PLAST_RESINA);
		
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

		//CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		// Uses the MAX_ cost value under the CE_SPS_DIP_EURO name; it is both a term and the
		// amount subtracted in TOT_COSTI_NOSPSDIP.
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		/* ******************** QUADRO E ********************
		 */
		//********** CVPROD
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// A KNNUCV value other than "-1" overrides the KNMACV-adjusted sum. CVPROD_POS_EURO and
		// AL_COSTI_SPS_EURO are never appended on their own here; they enter only through
		// TOT_COSTI.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		if (posizione.get("KNNUCV")!=null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		/* ******************** QUADRO F ********************
		 */
		//AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();

		//TOT_COSTI
		double TOT_COSTI =  CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		//COSTIMIN_1000000
		double COSTIMIN_1000000 = MIN(TOT_COSTI, 1000000.0);
		// The three COSTIMIN terms pass TOT_COSTI through MIN with 1,000,000, 1,200,000 and
		// 900,000, and they are appended in that order, not sorted by threshold.
		variabiliReg.add(COSTIMIN_1000000);
		
		//COSTIMIN_1200000
		double COSTIMIN_1200000 = MIN(TOT_COSTI, 1200000.0);
		variabiliReg.add(COSTIMIN_1200000);
		
		//COSTIMIN_900000
		double COSTIMIN_900000 = MIN(TOT_COSTI, 900000.0);
		variabiliReg.add(COSTIMIN_900000);

		/* ******************** QUADRO A ********************
		 */
		//SOCI_COL_N
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// SOCI_COL_N lands fifth in the vector, the position listed by
		// getElencoProgressiviVariabiliRegressioneDaScorporare. TOT_COSTI, computed earlier, is
		// appended right after it, and moving any earlier add shifts both.
		variabiliReg.add(SOCI_COL_N);
		
		
		//TOT_COSTI
		variabiliReg.add(TOT_COSTI);
		
		//TOT_COSTI_097
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		variabiliReg.add(TOT_COSTI_097);
		
		//TOT_COSTI_NOSPSDIP
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
				
		//VBS_04_POND_EURO_1000000
		double VBS_04_POND_EURO_1000000 = Math.pow(MIN(VBS_EURO, 1000000.0), 0.4)*POND;
		// MIN is applied to VBS_EURO before the 0.4 power, and POND multiplies only the result, so
		// the weighting never enters MIN.
		variabiliReg.add(VBS_04_POND_EURO_1000000);
		
		//VBS_06_EURO
		double VBS_06_EURO = Math.pow(VBS_EURO, 0.6)*POND;
		variabiliReg.add(VBS_06_EURO);
		
		//VBS_POND_EURO
		double VBS_POND_EURO = VBS_EURO*POND;
		variabiliReg.add(VBS_POND_EURO);		
		
		//VBS_POND_EURO_400000
		double VBS_POND_EURO_400000 = MIN(VBS_EURO, 400000.0)*POND;
		// The linear VBS terms pass VBS_EURO through MIN with 400,000 and 500,000 before
		// multiplying by POND.
		variabiliReg.add(VBS_POND_EURO_400000);						
		
		//VBS_POND_EURO_500000
		double VBS_POND_EURO_500000 = MIN(VBS_EURO, 500000.0)*POND;
		variabiliReg.add(VBS_POND_EURO_500000);		
		

		
		return variabiliReg;
	}


	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception{
		// Overrides the superclass choice of staff-count object for this variant, building it from
		// the position table and the weighting passed in.
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counted from 1, as in the WM82U list, position 5 is SOCI_COL_N.
		return new int[] { 5 };
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
		// Four B codes, from B00401 to B00701, so the list starts one code earlier than the WM82U
		// one.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[]{"B00401", "B00501", "B00601", "B00701"}, false, true); 
	}	

}
