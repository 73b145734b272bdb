/*
 * Supplies the inputs for one study calculation on top of CalcoloV2016. getAD returns thirteen
 * values: ten fields read by code and three sums of fields. getRegressione returns nine regression
 * variables built from costs, revenue, staff counts and territorial clusters. Both return Vectors
 * whose entry order is the only thing that tells the entries apart. The other overrides choose the
 * regression progressive to separate out, the territorial range settings and the staff-count
 * formula.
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

public class CalcoloWD31U
	extends CalcoloV2016
{
	/**
	 * Label naming the specification workbook that this calculation follows.
	 */
	public static final String	VERSIONE_SPECIFICA_TECNICA	= "Specifica Tecnica WD31U 2015 - Versione 1_2.xls";
	
	public CalcoloWD31U(Hashtable posizione)
		throws Exception
	{
		// The position table passed here is read directly as posizione in getRegressione, for the
		// KNNUCV check.
		super(posizione);
	}
	
	@Override
	public Vector getAD()
		throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// The component fields are read up front and are only used in the three sums at the end of
		// the method.
		double D04201 = getDoubleValue("D04201");
		double D04301 = getDoubleValue("D04301");
		double D04401 = getDoubleValue("D04401");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");
		double D05001 = getDoubleValue("D05001");
		double D05101 = getDoubleValue("D05101");
		double D05201 = getDoubleValue("D05201");
		double D05301 = getDoubleValue("D05301");
		double D05401 = getDoubleValue("D05401");
		double D05501 = getDoubleValue("D05501");
		double D05601 = getDoubleValue("D05601");
		double D05701 = getDoubleValue("D05701");
		
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04101 = getDoubleValue("D04101");
		
		double D04501 = getDoubleValue("D04501");
		double D04601 = getDoubleValue("D04601");
		double D04701 = getDoubleValue("D04701");
		
		// From here on, each value is appended as it is computed, so its place in the Vector
		// identifies it; inserting or reordering entries shifts every later position.
		double QCD_PROD_CT_P = getDoubleValue("C00201");
		variabiliAD.add(new Double(QCD_PROD_CT_P));
		
		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00501");
		variabiliAD.add(new Double(QCD_RICAVI_COMMIT_PRINC_P));
		
		double QCD_RICAVI_MARCHIO_PROP_P = getDoubleValue("C00701");
		variabiliAD.add(new Double(QCD_RICAVI_MARCHIO_PROP_P));
		
		double QCD_MARCHIO_DISTRIB_P = getDoubleValue("C00801");
		variabiliAD.add(new Double(QCD_MARCHIO_DISTRIB_P));
		
		double MATPROD_TENSIOATT_P = getDoubleValue("D00101");
		variabiliAD.add(new Double(MATPROD_TENSIOATT_P));
		
		double MATPROD_ALCOOL_ETIL_P = getDoubleValue("D00901");
		variabiliAD.add(new Double(MATPROD_ALCOOL_ETIL_P));
		
		double FASE_INT_PREP_PROFUMO_SN = getDoubleValue("D02201");
		variabiliAD.add(new Double(FASE_INT_PREP_PROFUMO_SN));
		
		double FASE_INT_CONF_COS_RIPART_SN = getDoubleValue("D02801");
		variabiliAD.add(new Double(FASE_INT_CONF_COS_RIPART_SN));
		
		double FASE_INT_CONF_COS_ASTUC_SN = getDoubleValue("D02901");
		variabiliAD.add(new Double(FASE_INT_CONF_COS_ASTUC_SN));
		
		double QE_TURBOEMULSORE_N = getDoubleValue("E01501");
		variabiliAD.add(new Double(QE_TURBOEMULSORE_N));
		
		// Thirteen fields are summed; D04501 to D04701 are excluded here because they form
		// MERCE_PROFUMI below.
		double MERCE_COSMETICI = D04201 + D04301 + D04401 + D04801 + D04901 + D05001 + D05101 + D05201 + D05301 + D05401 + D05501 + D05601 + D05701;
		variabiliAD.add(new Double(MERCE_COSMETICI));
		
		double MERCE_DETERGENTI = D03001 + D03101 + D03201 + D03301 + D03401 + D03701 + D03801 + D03901 + D04101;
		variabiliAD.add(new Double(MERCE_DETERGENTI));
		
		double MERCE_PROFUMI = D04501 + D04601 + D04701;
		variabiliAD.add(new Double(MERCE_PROFUMI));
		
		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione()
		throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = getCosti();
		
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// Only the text -1, in any letter case, adds KNMACV; the null check avoids a
		// NullPointerException when the key is absent, and a non-String value would throw
		// ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		double CE_SPGOS_DCNC_EURO = getDoubleValue("E02201");
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// DF2RET is computed over the single field B00101 and then scaled by SOCI_COL_N.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[]
		{
			"B00101"
		}, false);
		// Rounded with roundSas8 at 4 digits before the product, so SOCI_COL_RETR uses the rounded
		// factor.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		
		variabiliReg.add(new Double(SOCI_COL_RETR));
		
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		
		double TOT_COSTI = CVPROD_POS_EURO + CE_SPS_DIP_EURO + TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(new Double(TOT_COSTI));
		
		double[] clusterTerritoriali = 
				getClustersTerritoriali("gentr.txt",
						"B00101",
						new String[] { "B00101" },
						false,
						false);
		
		// The cluster array is handed to impostaTerrPonderata before its entries are read below.
		impostaTerrPonderata(clusterTerritoriali);
		
		// quota dei costi attribuita ai cluster territoriali 2 e 5
		double n2 = clusterTerritoriali[1];
		// Indexes 1 and 4 require the array to have at least five entries, otherwise
		// ArrayIndexOutOfBoundsException is thrown.
		double n5 = clusterTerritoriali[4];
		
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		// Example: TOT_COSTI 1000, n2 1, n5 1, n 4 gives 1000 * 2 / 4 = 500; with n equal to 0 the
		// double division yields Infinity or NaN rather than an exception.
		double TOT_COSTI_CC25 = (TOT_COSTI * (n2 + n5)) / n;
		
		variabiliReg.add(new Double(TOT_COSTI_CC25));
		
		// TOT_COSTI minus CE_SPS_DIP_EURO equals CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO,
		// the cost total without staff expenses.
		double TOT_COSTI_NOSPSDIP_099 = potenza((TOT_COSTI - CE_SPS_DIP_EURO), 0.99);
		variabiliReg.add(new Double(TOT_COSTI_NOSPSDIP_099));
		
		// Each revenue power term below is multiplied by the month weighting POND read at the
		// start.
		double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
		variabiliReg.add(new Double(VBS_02_EURO));
		
		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(new Double(VBS_04_EURO));
		
		// Unlike the term above, the base is MIN(VBS_EURO, 1000000) rather than VBS_EURO itself.
		double VBS_04_EURO_1000000 = potenza(MIN(VBS_EURO, 1000000), 0.4) * POND;
		variabiliReg.add(new Double(VBS_04_EURO_1000000));
		
		double VBS_06_EURO = potenza(VBS_EURO, 0.6) * POND;
		variabiliReg.add(new Double(VBS_06_EURO));
		
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// A single progressive, 2, is handed to the base class as the regression variable to
		// separate out.
		return new int[]
		{
			2
		};
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		// Uses the same gentr.txt file and B00101 key as the clusters in getRegressione, but over
		// the six fields B00401 to B00901, with null for the fourth argument.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt",
				"B00101",
				new String[]
				{
					"B00401", "B00501", "B00601", "B00701", "B00801", "B00901"
				},
				null,
				false,
				false);
	}
	
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione)
		throws Exception
	{
		// A new NumeroAddettiA19AlNettoCIG is built on each call from the current position and the
		// weighting passed in.
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}
}
