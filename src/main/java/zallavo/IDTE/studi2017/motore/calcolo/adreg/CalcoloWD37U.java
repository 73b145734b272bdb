/*
 * Builds the two positional numeric vectors of one calculation from a map of field codes to
 * values. getAD returns 38 entries: 37 fields read through getDoubleValue, plus one four-field
 * sum. getRegressione returns 16 entries from cost components, production cost, VBS, headcount and
 * weighting objects supplied by CalcoloV2016. Several of these combine VBS_EURO with fixed
 * constants through MIN before potenza and POND. The other overrides give the base class an index
 * list, range settings for ventile 061 with nine field codes, and a headcount factory. The add
 * order in both vectors is part of the contract with their reader.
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

public class CalcoloWD37U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WD37U 2015 - Versione 1_1.xls";
	
	/**
	 * The Hashtable goes unchanged to CalcoloV2016. getRegressione later reads it directly through
	 * the inherited posizione field, so a KNNUCV entry there must be a String.
	 */
	public CalcoloWD37U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	
	/**
	 * Returns a new Vector on each call with 38 entries in fixed order: 37 raw field values, then
	 * COSTRUZIONE_BARCHE last. Entries are read by position, so inserting or reordering an add
	 * shifts every later entry.
	 */
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD=new Vector<Double>();
		// These four fields are read only for the COSTRUZIONE_BARCHE sum at the end and are not
		// added on their own.
		double D00901 = getDoubleValue("D00901"); 	
		double D01001 = getDoubleValue("D01001"); 
		double D01101 = getDoubleValue("D01101"); 	
		double D01201 = getDoubleValue("D01201"); 
		
		double QCD_PROD_CT_P=getDoubleValue("C00201");
		variabiliAD.add(Double.valueOf(QCD_PROD_CT_P));	
		double QCD_RICAVI_COMMIT_PRINC_P=getDoubleValue("C00601");
		variabiliAD.add(Double.valueOf(QCD_RICAVI_COMMIT_PRINC_P));	
		double TIPCLI_INDUS_NAUTICA_P=getDoubleValue("C01101");
		variabiliAD.add(Double.valueOf(TIPCLI_INDUS_NAUTICA_P));	
		double TIPCLI_COMPAGNIA_NAVIGAZIONE_P=getDoubleValue("C01301");
		variabiliAD.add(Double.valueOf(TIPCLI_COMPAGNIA_NAVIGAZIONE_P));	
		double QCD_COSTRUZ_P=getDoubleValue("D00101");
		variabiliAD.add(Double.valueOf(QCD_COSTRUZ_P));	
		double QCD_MANUT_P=getDoubleValue("D00301");
		variabiliAD.add(Double.valueOf(QCD_MANUT_P));	
		double QCD_RIMESS_TERRA_P=getDoubleValue("D00401");
		variabiliAD.add(Double.valueOf(QCD_RIMESS_TERRA_P));	
		double QCD_RIMESS_ACQUA_P=getDoubleValue("D00501");
		variabiliAD.add(Double.valueOf(QCD_RIMESS_ACQUA_P));	
		double QCD_ALLEST_TECNOLOG_P=getDoubleValue("D00601");
		variabiliAD.add(Double.valueOf(QCD_ALLEST_TECNOLOG_P));	
		double QCD_ALLEST_INTERNI_P=getDoubleValue("D00701");
		variabiliAD.add(Double.valueOf(QCD_ALLEST_INTERNI_P));	
		double QCD_INSTALLAZ_ATTR_COPERTA_P=getDoubleValue("D00801");
		variabiliAD.add(Double.valueOf(QCD_INSTALLAZ_ATTR_COPERTA_P));	
		double MATPROD_VETRORESINA_P=getDoubleValue("D01401");
		variabiliAD.add(Double.valueOf(MATPROD_VETRORESINA_P));	
		double MATPROD_LEGNO_P=getDoubleValue("D01601");
		variabiliAD.add(Double.valueOf(MATPROD_LEGNO_P));	
		double MATPROD_ACCIAIO_P=getDoubleValue("D01801");
		variabiliAD.add(Double.valueOf(MATPROD_ACCIAIO_P));	
		double MATPROD_SMALTO_P=getDoubleValue("D02101");
		variabiliAD.add(Double.valueOf(MATPROD_SMALTO_P));	
		double MATPROD_SEMILAV_P=getDoubleValue("D02301");
		variabiliAD.add(Double.valueOf(MATPROD_SEMILAV_P));	
		double FASE_INT_PROGETTAZ_SN=getDoubleValue("D02501");
		variabiliAD.add(Double.valueOf(FASE_INT_PROGETTAZ_SN));	
		double FASE_INT_PROTOTIPO_SN=getDoubleValue("D02601");
		variabiliAD.add(Double.valueOf(FASE_INT_PROTOTIPO_SN));	
		double FASE_INT_STAMPO_SN=getDoubleValue("D02701");
		variabiliAD.add(Double.valueOf(FASE_INT_STAMPO_SN));	
		double FASE_INT_SCAFO_SN=getDoubleValue("D02801");
		variabiliAD.add(Double.valueOf(FASE_INT_SCAFO_SN));	
		double FASE_INT_MOTORIZZ_SN=getDoubleValue("D02901");		
		variabiliAD.add(Double.valueOf(FASE_INT_MOTORIZZ_SN));	
		double FASE_INT_ALLEST_TECNOLOG_SN=getDoubleValue("D03001");
		variabiliAD.add(Double.valueOf(FASE_INT_ALLEST_TECNOLOG_SN));	
		double FASE_INT_ALLEST_INTERNI_SN=getDoubleValue("D03101");
		variabiliAD.add(Double.valueOf(FASE_INT_ALLEST_INTERNI_SN));	
		double FASE_INT_ALLEST_COPERTA_SN=getDoubleValue("D03201");
		variabiliAD.add(Double.valueOf(FASE_INT_ALLEST_COPERTA_SN));	
		double FASE_INT_VERNICIATURA_SN=getDoubleValue("D03301");
		variabiliAD.add(Double.valueOf(FASE_INT_VERNICIATURA_SN));	
		double FASE_INT_ASSEMB_SN=getDoubleValue("D03401");
		variabiliAD.add(Double.valueOf(FASE_INT_ASSEMB_SN));	
		double FASE_INT_RIPARAZ_COPERTA_SN=getDoubleValue("D03601");
		variabiliAD.add(Double.valueOf(FASE_INT_RIPARAZ_COPERTA_SN));	
		double FASE_INT_RIPARAZ_INTERNA_SN=getDoubleValue("D03701");
		variabiliAD.add(Double.valueOf(FASE_INT_RIPARAZ_INTERNA_SN));	
		double FASE_INT_RIPARAZ_IMP_SN=getDoubleValue("D03801");
		variabiliAD.add(Double.valueOf(FASE_INT_RIPARAZ_IMP_SN));	
		double FASE_INT_RIPARAZ_MOTORE_SN=getDoubleValue("D03901");
		variabiliAD.add(Double.valueOf(FASE_INT_RIPARAZ_MOTORE_SN));	
		double MERCE_UNITA_PESCA_P=getDoubleValue("D04201");
		variabiliAD.add(Double.valueOf(MERCE_UNITA_PESCA_P));	
		double SEROFF_INSTALLAZ_P=getDoubleValue("D04801");
		variabiliAD.add(Double.valueOf(SEROFF_INSTALLAZ_P));	
		double SEROFF_TRASP_P=getDoubleValue("D04901");
		variabiliAD.add(Double.valueOf(SEROFF_TRASP_P));	
		double QE_LAV_LEGNO_N=getDoubleValue("E00601");
		variabiliAD.add(Double.valueOf(QE_LAV_LEGNO_N));	
		double QE_VERNICIATURA_N=getDoubleValue("E00701");
		variabiliAD.add(Double.valueOf(QE_VERNICIATURA_N));	
		double QE_GRU_N=getDoubleValue("E01401");
		variabiliAD.add(Double.valueOf(QE_GRU_N));	
		double QE_RIMORCHIO_BARCA_N=getDoubleValue("E01601");
		variabiliAD.add(Double.valueOf(QE_RIMORCHIO_BARCA_N));	
		// The sum of four fields is placed last: for example, 10, 0, 5 and 5 give 20.
		double COSTRUZIONE_BARCHE=D00901+D01001+D01101+D01201;
		variabiliAD.add(Double.valueOf(COSTRUZIONE_BARCHE));	
		return variabiliAD;
		
	}

	/**
	 * Returns 16 entries in fixed order. The two cost components are each fetched once and reused
	 * in several entries, so they must be read before any total is formed.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg=new Vector<Double>();		

		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		
		// AL_COSTI_SPS_EURO is built here from its two parts: for example, 30000 in services plus
		// 12000 in CE_SPS_DIP_EURO gives 42000. The next add stores CE_SPS_DIP_EURO again on its
		// own.
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));	
		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));	
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When the map holds KNNUCV equal to "-1" (case-insensitively), KNMACV is added before
		// CVPROD_POS_EURO is stored. Both totals below then use the adjusted figure, e.g. 95000
		// plus 5000 gives 100000.
		if( (posizione.get("KNNUCV") != null) && (((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) )
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));	
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);	
		variabiliReg.add(Double.valueOf(SOCI_COL_N));	
		
		// The summed municipal differential is passed through roundSas8 with 4, and SOCI_COL_RETR
		// multiplies that rounded value by SOCI_COL_N: 3 members times 0.9871 gives 2.9613.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[] {"B00101"},false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
		double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));	
		
		double E01701 = getDoubleValue("E01701");
		// VETUSTA_O9 is the MIN of E01701 and VBS_EURO. It is then paired with 1700000 in a second
		// MIN before potenza with 0.2 and POND weighting, so the stock entry depends on three
		// inputs.
		double VETUSTA_O9 = MIN(E01701,VBS_EURO);
		
		double STOCK_O9_02_1700000 = POND*potenza(MIN(VETUSTA_O9,1700000),0.2);
		variabiliReg.add(Double.valueOf(STOCK_O9_02_1700000));	
		variabiliReg.add(Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO));	
		// The two totals differ only by CE_SPS_DIP_EURO. With CVPROD 100000, services 30000 and
		// CE_SPS_DIP_EURO 12000, they come to 142000 and 130000.
		double TOT_COSTI=CVPROD_POS_EURO+TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		variabiliReg.add(Double.valueOf(TOT_COSTI));	
		double TOT_COSTI_NOSPSDIP=CVPROD_POS_EURO+TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP));	
		
		// Each of the seven VBS entries pairs VBS_EURO with a constant in MIN, then applies
		// potenza and POND. The required order is constants 1700000, 250000, 400000 and 500000 at
		// exponent 0.2, then 400000 and 750000 at 0.3, then 200000 at 0.5; the entries use no
		// other input.
		double VBS_02_EURO_1700000=POND*potenza(MIN(VBS_EURO,1700000),0.2);
		variabiliReg.add(Double.valueOf(VBS_02_EURO_1700000));
		double VBS_02_EURO_250000=POND*potenza(MIN(VBS_EURO,250000),0.2);
		variabiliReg.add(Double.valueOf(VBS_02_EURO_250000));
		double VBS_02_EURO_400000=POND*potenza(MIN(VBS_EURO,400000),0.2);
		variabiliReg.add(Double.valueOf(VBS_02_EURO_400000));
		double VBS_02_EURO_500000=POND*potenza(MIN(VBS_EURO,500000),0.2);
		variabiliReg.add(Double.valueOf(VBS_02_EURO_500000));
		double VBS_03_EURO_400000=POND*potenza(MIN(VBS_EURO,400000),0.3);
		variabiliReg.add(Double.valueOf(VBS_03_EURO_400000));
		double VBS_03_EURO_750000=POND*potenza(MIN(VBS_EURO,750000),0.3);
		variabiliReg.add(Double.valueOf(VBS_03_EURO_750000));
		double VBS_05_EURO_200000=POND*potenza(MIN(VBS_EURO,200000),0.5);
		variabiliReg.add(Double.valueOf(VBS_05_EURO_200000));		
		
		return variabiliReg;

	}



	/**
	 * The values are positions in the vector from getRegressione. Counted from 0, positions 4 and
	 * 5 hold SOCI_COL_RETR and STOCK_O9_02_1700000; counted from 1, they hold SOCI_COL_N and
	 * SOCI_COL_RETR. Moving those adds changes what is selected.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{4,5};
	}

	

	/**
	 * Creates a new settings object on each call from gentr.txt keyed by B00101, with nine further
	 * field codes (two of them ending in _NEW), a null fourth argument and two false flags.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {"B00401", "B00501", "B00601", "B00701", "B00801", "B00901", "B01001", "B01101_NEW", "B01301_NEW"}, null, false,false);
	}


	/**
	 * Creates a new NumeroAddettiA19AlNettoCIG on each call over the current position map and the
	 * given weighting.
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}
	
}
