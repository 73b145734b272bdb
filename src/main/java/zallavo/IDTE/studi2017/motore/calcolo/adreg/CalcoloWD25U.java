/*
 * Builds, for one position table passed to the constructor, the two ordered lists of doubles
 * returned by getAD and getRegressione, on top of the CalcoloV2016 helpers. getAD copies raw
 * fields from sections C, D and E. getRegressione derives cost, staff and turnover variables from
 * the inherited cost, VBS, CVPROD and staff-count helpers. The remaining overrides fix the
 * progressive number of the regression entry to separate, the range settings for ventile 061 and
 * the staff counter built on a weighting. In both lists a value's meaning depends only on its
 * position, so the append order must stay as it is.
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

public class CalcoloWD25U extends CalcoloV2016 {

	/**
	 * Names the technical specification spreadsheet this calculation follows; nothing in this
	 * class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD25U 2015 - Versione 1_1.xls";
	
	public CalcoloWD25U(Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	/**
	 * Returns 19 values. Each field code is read through getDoubleValue and appended right after
	 * it, so a value's index is its order of reading here; inserting or moving a read shifts every
	 * later index.
	 */
	public Vector getAD() throws Exception{
		
		Vector<Double> variabiliAD = new Vector();
		
		double QCD_PROD_CP_P = getDoubleValue("C00101");
		variabiliAD.add(QCD_PROD_CP_P);
		double QCD_PROD_CT_P = getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);
		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00501");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);
		double QCD_CST_LAVORAZ_AT_EURO = getDoubleValue("C00601");
		variabiliAD.add(QCD_CST_LAVORAZ_AT_EURO);
		double MATPROD_BOVINA_P = getDoubleValue("D00601");
		variabiliAD.add(MATPROD_BOVINA_P);
		double MATPROD_CAPRINA_P = getDoubleValue("D00801");
		variabiliAD.add(MATPROD_CAPRINA_P);
		double MATPROD_OVINA_P = getDoubleValue("D01101");
		variabiliAD.add(MATPROD_OVINA_P);
		double FASE_INT_RICONCIA_SN = getDoubleValue("D02101");
		variabiliAD.add(FASE_INT_RICONCIA_SN);
		double FASE_INT_TINTURA_SN = getDoubleValue("D02201");
		variabiliAD.add(FASE_INT_TINTURA_SN);
		double FASE_INT_ASCIUGATURA_SN = getDoubleValue("D02301");
		variabiliAD.add(FASE_INT_ASCIUGATURA_SN);
		double FASE_INT_RIFINITURA_SN = getDoubleValue("D02401");
		variabiliAD.add(FASE_INT_RIFINITURA_SN);
		double QCD_DESTINAZ_CALZATURA_P = getDoubleValue("D02901");
		variabiliAD.add(QCD_DESTINAZ_CALZATURA_P);
		double QCD_DESTINAZ_ABB_P = getDoubleValue("D03001");
		variabiliAD.add(QCD_DESTINAZ_ABB_P);
		double QCD_DESTINAZ_ARREDAMENTO_P = getDoubleValue("D03301");
		variabiliAD.add(QCD_DESTINAZ_ARREDAMENTO_P);
		double QE_ESSICCATOIO_N = getDoubleValue("E00401");
		variabiliAD.add(QE_ESSICCATOIO_N);
		double QE_ESSICCATOIO_RISC_N = getDoubleValue("E00501");
		variabiliAD.add(QE_ESSICCATOIO_RISC_N);
		double QE_RIFILATRICE_N = getDoubleValue("E01001");
		variabiliAD.add(QE_RIFILATRICE_N);
		double QE_STIRATRICE_N = getDoubleValue("E01701");
		variabiliAD.add(QE_STIRATRICE_N);
		double QE_MISURATRICE_N = getDoubleValue("E02001");
		variabiliAD.add(QE_MISURATRICE_N);
		
		return variabiliAD;
	}

	/**
	 * Returns 16 regression variables whose indexes are fixed by append order. The same base
	 * appears several times under different exponents: CVPROD with 0.96 and 0.97, and total costs
	 * with 0.91 to 0.96. Each power is kept as a separate entry.
	 */
	public Vector getRegressione() throws Exception{
		Vector <Double> variabiliReg = new Vector();
		
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When the KNNUCV entry is present and equals "-1", the KNMACV amount is added to CVPROD.
		// Any other value, or an absent key, leaves CVPROD as computed. This adjustment comes
		// before the CVPROD powers and the total costs below, so all of them include it.
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		}
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		double CVPROD_POS_EURO_096 = potenza(CVPROD_POS_EURO,0.96);
		variabiliReg.add(CVPROD_POS_EURO_096);
		double CVPROD_POS_EURO_097 = potenza(CVPROD_POS_EURO,0.97);
		variabiliReg.add(CVPROD_POS_EURO_097);

		
		 double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		 // Sums the municipal differentials from diffsdcomp3.txt keyed by field B00101 and rounds
		 // the sum to four decimals with roundSas8. The rounded value times the collaborating
		 // partners count gives SOCI_COL_RETR.
		 double DF2RET=getSommaDifferenzialiComunali("diffsdcomp3.txt","B00101", new String[]{"B00101"},false);
		 DF2RET=CalcoliUtili.roundSas8(DF2RET,4);
		 double SOCI_COL_RETR = SOCI_COL_N  * DF2RET;
		 variabiliReg.add(SOCI_COL_RETR);
		 
		 double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		 variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		 
		// Total costs add the possibly adjusted CVPROD, the staff expense and the services amount;
		// the four powers that follow all use this same base.
		double TOT_COSTI = CVPROD_POS_EURO + CE_SPS_DIP_EURO+ TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(TOT_COSTI);
		double TOT_COSTI_091= potenza(TOT_COSTI,0.91);
		variabiliReg.add(TOT_COSTI_091);
		double TOT_COSTI_092 = potenza(TOT_COSTI,0.92);
		variabiliReg.add(TOT_COSTI_092);
		double TOT_COSTI_093  = potenza(TOT_COSTI,0.93);
		variabiliReg.add(TOT_COSTI_093);
		double TOT_COSTI_096  = potenza(TOT_COSTI,0.96);
		variabiliReg.add(TOT_COSTI_096);
		
		// Every VBS term is multiplied by the month weighting POND, which is read once at the
		// start of the method.
		double VBS_02_POND_EURO  = potenza(VBS_EURO,0.2) * POND;
		variabiliReg.add(VBS_02_POND_EURO);
		// Each MIN caps VBS before the power is taken. With POND 1 and VBS_EURO 300000,
		// VBS_03_EURO_240000 uses 240000^0.3, while VBS_09_EURO_420000 uses 300000^0.9 because
		// 300000 is below its 420000 cap.
		double VBS_03_EURO_240000  = potenza(MIN(VBS_EURO,(double)240000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_240000);
		double VBS_06_EURO_650000  = potenza(MIN(VBS_EURO,(double)650000),0.6) * POND;
		variabiliReg.add(VBS_06_EURO_650000);
		double VBS_09_EURO_420000 = potenza(MIN(VBS_EURO,(double)420000),0.9) * POND;
		variabiliReg.add(VBS_09_EURO_420000);
		double VBS_09_POND_EURO  = potenza(VBS_EURO,0.9)*POND;
		variabiliReg.add(VBS_09_POND_EURO);
		
		return variabiliReg;
	}

	/**
	 * Returns the single progressive number 5 for the regression variables to separate; it has to
	 * stay in step with the append order of getRegressione.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		return new int[]{5};
		
	}

	/**
	 * Builds the ventile 061 range settings from the gentr.txt table keyed by B00101, with the
	 * four fields B00401 to B00701, a null fourth argument and both flags false. A new object is
	 * created on each call.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",  new String[]{"B00401","B00501","B00601","B00701"},null,false,false);
	}
	/**
	 * Staff counts come from a new NumeroAddettiA19AlNettoCIG on each call, built on the current
	 * position and the given weighting.
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception{
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}
}
