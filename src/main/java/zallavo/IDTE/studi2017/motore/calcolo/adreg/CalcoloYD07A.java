/*
 * Builds the ordered input vectors for the YD07A model on top of CalcoloV2017, reading raw values
 * from the constructor's posizione Hashtable. getAD appends field values unchanged. getRegressione
 * derives a differential-weighted partner count and powers of total costs and VBS. Values are
 * appended without keys, so order defines meaning. The remaining overrides mirror YD02U: range
 * settings, the progressive to scorporare and the worker-count implementation.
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

/**
 * Modello YD07A
 *
 */
public class CalcoloYD07A extends CalcoloV2017
{
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD07A 2016 - Versione 1_3.xls";

	public CalcoloYD07A(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();

		// Every entry is a raw field read, with no derived flag, and the append order fixes each
		// value's slot.
		double QCD_PROD_CP_P = getDoubleValue("C00101");
		variabiliAD.addElement(Double.valueOf(QCD_PROD_CP_P));
		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00701");
		variabiliAD.addElement(Double.valueOf(QCD_RICAVI_COMMIT_PRINC_P));
		double TIPSPE_DONNA_P = getDoubleValue("D00501");
		variabiliAD.addElement(Double.valueOf(TIPSPE_DONNA_P));
		double MERCE_COLLANT_P = getDoubleValue("D01101");
		variabiliAD.addElement(Double.valueOf(MERCE_COLLANT_P));
		double MERCE_CALZA_P = getDoubleValue("D01201");
		variabiliAD.addElement(Double.valueOf(MERCE_CALZA_P));
		double FASE_CP_INDUSTRIALIZZ_SN = getDoubleValue("D02001");
		variabiliAD.addElement(Double.valueOf(FASE_CP_INDUSTRIALIZZ_SN));
		double FASE_CP_TESSITURA_SN = getDoubleValue("D02101");
		variabiliAD.addElement(Double.valueOf(FASE_CP_TESSITURA_SN));
		double FASE_CT_TESSITURA_SN = getDoubleValue("D02102");
		variabiliAD.addElement(Double.valueOf(FASE_CT_TESSITURA_SN));
		double FASE_CP_STIRO_SN = getDoubleValue("D02601");
		variabiliAD.addElement(Double.valueOf(FASE_CP_STIRO_SN));
		double QZ_MATPROD_NATURALI_P = getDoubleValue("Z00301");
		variabiliAD.addElement(Double.valueOf(QZ_MATPROD_NATURALI_P));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		// This model reads diffsdcomp3.txt, and the factor is rounded with argument 4 before the
		// product.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp3.txt","B00101",new String[]{"B00101"},false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
		// SOCI_COL_N only feeds the product and is not appended as a variable of its own.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.addElement(Double.valueOf(SOCI_COL_RETR));
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// Unlike YD02U, there is no KNNUCV replacement, so total costs always use the computed
		// value plus KNMACV.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		// Three fractional powers of one total give three correlated entries; a negative total
		// yields NaN in each.
		double TOT_COSTI_093 = Math.pow(TOT_COSTI,0.93);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_093));
		double TOT_COSTI_096 = Math.pow(TOT_COSTI,0.96);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_096));
		double TOT_COSTI_099 = Math.pow(TOT_COSTI,0.99);
		variabiliReg.addElement(Double.valueOf(TOT_COSTI_099));
		// Both VBS powers are scaled by the same POND, with no cap on VBS here.
		double VBS_02_EURO = Math.pow(VBS_EURO,0.2) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_02_EURO));
		double VBS_07_EURO = Math.pow(VBS_EURO,0.7) * POND;
		variabiliReg.addElement(Double.valueOf(VBS_07_EURO));

		return variabiliReg;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// The single progressive depends on the append order in getRegressione, so reordering
		// there changes which variable it names.
		return new int[] {1};
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt","B00101",
				new String[] {"B00401","B00501","B00601","B00701"},
				null,false,false);
	}

	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
	{
		// A fresh worker-count object is built per call from this position and the given
		// weighting.
		return new NumeroAddettiA19AlNettoCIG(posizione,ponderazione);
	}

}
