/*
 * Builds the two ordered input vectors for the YD02U model on top of CalcoloV2017, reading every
 * raw value from the posizione Hashtable passed to the constructor. getAD appends field values
 * unchanged, except for one 0/1 flag. getRegressione combines inherited cost, cost-of-goods, VBS
 * and month-weighting results with territorial clusters and municipal differentials, and appends
 * powers and products of them. Values are appended without keys, so each entry's meaning is its
 * position. The remaining overrides supply a range-ventile configuration, the regression
 * progressives to scorporare and the worker-count implementation.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYD02U extends CalcoloV2017
{
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD02U 2015 - Versione 1_1.xls";

	public CalcoloYD02U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();

		// The append order below fixes each variable's slot in the returned Vector, so inserting,
		// removing or swapping a line shifts every later entry.
		double TIPCLI_PRIV_P = getDoubleValue("C01701");
		variabiliAD.addElement(Double.valueOf(TIPCLI_PRIV_P));
		double MATPROD_CARNE_P = getDoubleValue("D00301");
		variabiliAD.addElement(Double.valueOf(MATPROD_CARNE_P));
		double MATPROD_VEGETALE_P = getDoubleValue("D00401");
		variabiliAD.addElement(Double.valueOf(MATPROD_VEGETALE_P));
		double MATPROD_LATTIERO_P = getDoubleValue("D00501");
		variabiliAD.addElement(Double.valueOf(MATPROD_LATTIERO_P));
		double MERCE_PAS_FRES_SFUSA_NOUOVO_P = getDoubleValue("D00801");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_SFUSA_NOUOVO_P));
		double MERCE_PAS_FRES_SFUSA_UOVO_P = getDoubleValue("D00901");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_SFUSA_UOVO_P));
		double MERCE_PAS_FRES_SFUSA_RIPIENA_P = getDoubleValue("D01001");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_SFUSA_RIPIENA_P));
		double MERCE_PAS_FRES_SFUSA_GNOCCO_P = getDoubleValue("D01101");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_SFUSA_GNOCCO_P));
		double MERCE_PAS_FRES_CONF_UOVO_P = getDoubleValue("D01301");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_CONF_UOVO_P));
		double MERCE_PAS_FRES_CONF_RIPIENA_P = getDoubleValue("D01401");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_CONF_RIPIENA_P));
		double MERCE_PAS_FRES_CONF_GNOCCO_P = getDoubleValue("D01501");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_FRES_CONF_GNOCCO_P));
		double MERCE_PAS_SECCA_NOUOVO_P = getDoubleValue("D02001");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_SECCA_NOUOVO_P));
		double MERCE_PAS_SECCA_UOVO_P = getDoubleValue("D02101");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_SECCA_UOVO_P));
		double MERCE_PAS_SECCA_RIPIENA_P = getDoubleValue("D02201");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_SECCA_RIPIENA_P));
		double MERCE_PAS_SPECIALE_P = getDoubleValue("D02301");
		variabiliAD.addElement(Double.valueOf(MERCE_PAS_SPECIALE_P));
		double MERCE_ALTRO_FARINACEO_P = getDoubleValue("D02501");
		variabiliAD.addElement(Double.valueOf(MERCE_ALTRO_FARINACEO_P));
		double QCD_VEN_FATT_P = getDoubleValue("D02801");
		variabiliAD.addElement(Double.valueOf(QCD_VEN_FATT_P));
		double C00701 = getDoubleValue("C00701");
		// The flag is 1 only when C00701 is exactly 1.0; any other value, such as 2 or 0.5, leaves
		// it 0.
		double AM_COMU_SN = 0;
		if (C00701 == 1)
			AM_COMU_SN = 1;
		variabiliAD.addElement(Double.valueOf(AM_COMU_SN));
		// GDO is appended before HORECA, although their field suffixes run NEW3 then NEW2.
		double TIPCLI_GDO_P = getDoubleValue("C01001_NEW3");
		variabiliAD.addElement(Double.valueOf(TIPCLI_GDO_P));
		double TIPCLI_HORECA_P = getDoubleValue("C01001_NEW2");
		variabiliAD.addElement(Double.valueOf(TIPCLI_HORECA_P));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		// POND and VBS_EURO are read once here and reused by all four VBS terms at the end.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.addElement(Double.valueOf(AL_COSTI_SPS_EURO));
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.addElement(Double.valueOf(CE_SPS_DIP_EURO));
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added to the computed cost of goods, but the KNNUCV override below discards
		// that sum as well.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		// un valore KNNUCV diverso da "-1" sostituisce il costo del venduto calcolato
		if (posizione.get("KNNUCV") != null && !(((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		// One base feeds three entries: two fractional powers and the unpowered value, so CVPROD 0
		// gives 0, 0 and 0.
		double CVPROD_096 = Math.pow(CVPROD_POS_EURO,0.96);
		variabiliReg.addElement(Double.valueOf(CVPROD_096));
		double CVPROD_098 = Math.pow(CVPROD_POS_EURO,0.98);
		variabiliReg.addElement(Double.valueOf(CVPROD_098));
		variabiliReg.addElement(Double.valueOf(CVPROD_POS_EURO));

		String[] campiNecessariUnitaCompilata = new String[]{"B00101"};
		// The territorial clusters come from comtr.txt keyed on B00101; the same array is stored
		// through impostaTerrPonderata and read below for n1 and n4.
		double[] TERPOND = getClustersTerritoriali("comtr.txt","B00101",campiNecessariUnitaCompilata,false,false);
		impostaTerrPonderata(TERPOND);

		double n  = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double n1 = TERPOND[0];
		double n4 = TERPOND[3];
		// The cost of goods is scaled by the share of the first and fourth cluster values over the
		// number of compiled units, e.g. CVPROD 100000 with n1=1, n4=0 and n=2 gives 50000.
		double CVP_CC_14 = CVPROD_POS_EURO * (n1+n4)/n;
		variabiliReg.addElement(Double.valueOf(CVP_CC_14));
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.addElement(Double.valueOf(SOCI_COL_N));
		
		// The municipal differential uses diffsdcomp2.txt on B00101. It is rounded by roundSas8
		// with argument 4 before the product, so SOCI_COL_RETR uses the rounded factor.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp2.txt","B00101",new String[]{"B00101"},false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.addElement(Double.valueOf(SOCI_COL_RETR));
		
		// TOT_COSTI takes CVPROD_POS_EURO after the KNMACV addition and any KNNUCV replacement.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		
		double TOT_COSTI_095 = Math.pow(TOT_COSTI,0.95);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_095));
		double TOT_COSTI_096 = Math.pow(TOT_COSTI,0.96);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_096));
		// The dependent-cost figure is subtracted before the power; Math.pow gives NaN when its
		// base is negative and its exponent fractional.
		double TOT_COSTI_NOSPSDIP_097 = Math.pow(TOT_COSTI - CE_SPS_DIP_EURO,0.97);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_NOSPSDIP_097));
		
		double VBS_02_EURO = Math.pow(VBS_EURO,0.2) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_02_EURO));
		// The first and third VBS terms use the full VBS. The second and fourth pass it through
		// MIN with 500000 or 300000 first, and each result is multiplied by POND.
		double VBS_02_EURO_500000 = Math.pow(MIN(VBS_EURO,500000),0.2) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_02_EURO_500000));
		double VBS_03_EURO = Math.pow(VBS_EURO,0.3) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_03_EURO));
		double VBS_04_EURO_300000 = Math.pow(MIN(VBS_EURO,300000),0.4) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_04_EURO_300000));

		return variabiliReg;
	}

	/**
	 * These progressives are fixed numbers, so they must be kept in step with the append order in
	 * getRegressione.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return new int[] {7,8};
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		// Range settings use gentr.txt keyed on B00101 with the four B004..B007 fields, and the
		// arguments are passed as they stand.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt","B00101",
				new String[] {"B00401","B00501","B00601","B00701"},
				null,false,false);
	}

	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
	{
		// A new worker-count object is built on each call, tied to this position and to the
		// caller's weighting.
		return new NumeroAddettiA19AlNettoCIG(posizione,ponderazione);
	}

}
