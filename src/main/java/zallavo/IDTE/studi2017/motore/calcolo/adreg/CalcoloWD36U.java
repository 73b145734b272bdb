/*
 * Builds the two positional numeric vectors of one calculation from a map of field codes to
 * values. getAD returns 28 entries: mostly single fields read through getDoubleValue, plus three
 * sums of fields and a 0/1 flag. getRegressione returns 14 entries derived from cost, production,
 * VBS, headcount and weighting objects supplied by CalcoloV2016. The remaining overrides give the
 * base class an index list, range settings for ventile 061 and a headcount factory. The add order
 * in both vectors is part of the contract with whatever reads them.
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

public class CalcoloWD36U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WD36U 2015 - Versione 1_1.xls";
	
	/**
	 * The Hashtable goes unchanged to CalcoloV2016. getRegressione later reads it directly through
	 * the inherited posizione field, so a KNNUCV entry there must be a String.
	 */
	public CalcoloWD36U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	
	/**
	 * Returns a new Vector on each call with 28 entries in fixed order: 23 raw field values, then
	 * three material sums, then the NUM_COM3_SN flag. Entries are read by position, so inserting
	 * or reordering an add shifts every later entry.
	 */
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD=new Vector<Double>();		
		
		// These nine fields only feed the sums and the flag at the end. None of them is added to
		// the vector on its own.
		double D00801 = getDoubleValue("D00801");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00802 = getDoubleValue("D00802");
		double D00901 = getDoubleValue("D00901");
		double D00902 = getDoubleValue("D00902");
		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double C00401 = getDoubleValue("C00401");	
		
		double QCD_PROD_CT_P=getDoubleValue("C00201");
		variabiliAD.add(Double.valueOf(QCD_PROD_CT_P));	
		double FASE_INT_PROGETTAZ_SN=getDoubleValue("D01701");
		variabiliAD.add(Double.valueOf(FASE_INT_PROGETTAZ_SN));	
		double FASE_INT_MODELLO_SN=getDoubleValue("D01801");
		variabiliAD.add(Double.valueOf(FASE_INT_MODELLO_SN));	
		double FASE_AT_MODELLO_SN=getDoubleValue("D01802");
		variabiliAD.add(Double.valueOf(FASE_AT_MODELLO_SN));	
		double FASE_INT_ANIMA_SN=getDoubleValue("D02001");
		variabiliAD.add(Double.valueOf(FASE_INT_ANIMA_SN));	
		double FASE_AT_ANIMA_SN=getDoubleValue("D02002");
		variabiliAD.add(Double.valueOf(FASE_AT_ANIMA_SN));	
		double FASE_INT_PREPARAZ_FORMA_SN=getDoubleValue("D02101");
		variabiliAD.add(Double.valueOf(FASE_INT_PREPARAZ_FORMA_SN));
		double FASE_AT_PREPARAZ_FORMA_SN=getDoubleValue("D02102");
		variabiliAD.add(Double.valueOf(FASE_AT_PREPARAZ_FORMA_SN));	
		double FASE_INT_FUSIONE_TERRA_SN=getDoubleValue("D02201");
		variabiliAD.add(Double.valueOf(FASE_INT_FUSIONE_TERRA_SN));	
		double FASE_INT_FUSIONE_CONCHIGLIA_SN=getDoubleValue("D02301");
		variabiliAD.add(Double.valueOf(FASE_INT_FUSIONE_CONCHIGLIA_SN));	
		double FASE_INT_PRESSOFUSIONE_SN=getDoubleValue("D02401");
		variabiliAD.add(Double.valueOf(FASE_INT_PRESSOFUSIONE_SN));	
		double FASE_INT_FUSIONE_LEGA_SN=getDoubleValue("D02501");
		variabiliAD.add(Double.valueOf(FASE_INT_FUSIONE_LEGA_SN));	
		double FASE_INT_STERRATURA_SN=getDoubleValue("D02601");
		variabiliAD.add(Double.valueOf(FASE_INT_STERRATURA_SN));	
		double FASE_INT_SABBIATURA_SN=getDoubleValue("D02701");
		variabiliAD.add(Double.valueOf(FASE_INT_SABBIATURA_SN));	
		double FASE_INT_SMATEROZZATURA_SN=getDoubleValue("D02801");
		variabiliAD.add(Double.valueOf(FASE_INT_SMATEROZZATURA_SN));	
		double FASE_INT_SBAVATURA_SN=getDoubleValue("D02901");
		variabiliAD.add(Double.valueOf(FASE_INT_SBAVATURA_SN));	
		double FASE_INT_TAGLIO_SN=getDoubleValue("D03001");
		variabiliAD.add(Double.valueOf(FASE_INT_TAGLIO_SN));	
		double FASE_INT_SALDATURA_ASSEMBL_SN=getDoubleValue("D03501");
		variabiliAD.add(Double.valueOf(FASE_INT_SALDATURA_ASSEMBL_SN));	
		double FASE_INT_ALTRO_ASSEMBL_SN=getDoubleValue("D03901");
		variabiliAD.add(Double.valueOf(FASE_INT_ALTRO_ASSEMBL_SN));	
		double QE_FORNO_METANO_N=getDoubleValue("E00101");
		variabiliAD.add(Double.valueOf(QE_FORNO_METANO_N));	
		double QE_FORMATURA_TERRA_N=getDoubleValue("E00801");
		variabiliAD.add(Double.valueOf(QE_FORMATURA_TERRA_N));	
		double QE_FUSIONE_CONCHIGLIA_N=getDoubleValue("E00901");
		variabiliAD.add(Double.valueOf(QE_FUSIONE_CONCHIGLIA_N));	
		double QE_PRESSOFUSIONE_N=getDoubleValue("E01201");
		variabiliAD.add(Double.valueOf(QE_PRESSOFUSIONE_N));	
		double QE_BARILATRICE_N=getDoubleValue("E01301");
		variabiliAD.add(Double.valueOf(QE_BARILATRICE_N));	
		// Each of these three entries is a plain sum of fields: for example, D00401=30 and
		// D00501=20 give 50. The next two sum four fields and two fields.
		double MATPROD_ACQ_TOTGHISA_P=D00401+D00501;
		variabiliAD.add(Double.valueOf(MATPROD_ACQ_TOTGHISA_P));	
		double MATPROD_LEGGERO_P=D00801+D00802+D00901+D00902;
		variabiliAD.add(Double.valueOf(MATPROD_LEGGERO_P));	
		double MATPROD_NASTRO_P=D01501+D01502;
		variabiliAD.add(Double.valueOf(MATPROD_NASTRO_P));	
		
		// The flag is 1 only when C00401 equals 3.0 under exact double comparison. A value of 3
		// gives 1, while 2, 4 or 3.5 leave it at 0.
		double NUM_COM3_SN = 0;
		if(C00401 == 3) NUM_COM3_SN = 1;
		variabiliAD.add(Double.valueOf(NUM_COM3_SN));	
		
		return variabiliAD;
		
	}

	/**
	 * Returns 14 entries in fixed order. Later entries reuse earlier values, so CVPROD_POS_EURO
	 * must be final, including the KNMACV adjustment, before TOT_COSTI is formed from it.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg=new Vector<Double>();		

		ICosti formuleCosti = getCosti();
		// POND scales only the stock and VBS terms below, never the cost terms.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double E02701 = getDoubleValue("E02701");	

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));	
		double AL_COSTI_SPS_EURO_098 = potenza(AL_COSTI_SPS_EURO,0.98);
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO_098));	
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When the map holds KNNUCV equal to "-1" (case-insensitively), KNMACV is added before
		// CVPROD_POS_EURO is stored and before TOT_COSTI uses it. For example, 80000 plus 5000
		// gives 85000 in both places.
		if( (posizione.get("KNNUCV") != null) && (((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) )
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));	
		double CVPROD_POS_EURO_095 = potenza(CVPROD_POS_EURO,0.95);
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO_095));	
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);	
		variabiliReg.add(Double.valueOf(SOCI_COL_N));	
		// The summed municipal differential is passed through roundSas8 with 4 before use, so
		// SOCI_COL_RETR multiplies the rounded value: 2 members times 1.0523 gives 2.1046.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[] {"B00101"},false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
		double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));	
		// E02701 and VBS_EURO both go into MIN. That result is passed to potenza with 0.5 and then
		// scaled by POND.
		double STOCK_O9_POND_05=POND*potenza(MIN(E02701,VBS_EURO),0.5);
		variabiliReg.add(Double.valueOf(STOCK_O9_POND_05));	
		// TOT_COSTI is not stored itself; only its three powers are. For example, 85000 plus 40000
		// gives 125000 as the base for exponents 0.9, 0.95 and 0.98.
		double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		double TOT_COSTI_09 = potenza(TOT_COSTI,0.9);
		variabiliReg.add(Double.valueOf(TOT_COSTI_09));	
		double TOT_COSTI_095 = potenza(TOT_COSTI,0.95);
		variabiliReg.add(Double.valueOf(TOT_COSTI_095));
		double TOT_COSTI_098 = potenza(TOT_COSTI,0.98);
		variabiliReg.add(Double.valueOf(TOT_COSTI_098));
		// These four entries share the VBS_EURO base and the POND weight and differ only in
		// exponent: 0.2, 0.3, 0.5 and 0.6.
		double VBS_02_EURO=POND*potenza(VBS_EURO,0.2);
		variabiliReg.add(Double.valueOf(VBS_02_EURO));
		double VBS_03_EURO=POND*potenza(VBS_EURO,0.3);
		variabiliReg.add(Double.valueOf(VBS_03_EURO));
		double VBS_05_EURO=POND*potenza(VBS_EURO,0.5);
		variabiliReg.add(Double.valueOf(VBS_05_EURO));
		double VBS_06_EURO=POND*potenza(VBS_EURO,0.6);
		variabiliReg.add(Double.valueOf(VBS_06_EURO));		
		
		return variabiliReg;

	}



	/**
	 * The values are positions in the vector from getRegressione. Counted from 0, positions 5 and
	 * 6 hold SOCI_COL_RETR and STOCK_O9_POND_05; counted from 1, they hold SOCI_COL_N and
	 * SOCI_COL_RETR. Moving those adds changes what is selected.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{5,6};
	}
	
	
	/**
	 * Creates a new settings object on each call from gentr.txt keyed by B00101, with four further
	 * field codes, a null fourth argument and two false flags.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {"B00401", "B00501", "B00601", "B00701"}, null, false,false);
	}


	/**
	 * Creates a new NumeroAddettiA19AlNettoCIG on each call over the current position map and the
	 * given weighting.
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}
	
}
