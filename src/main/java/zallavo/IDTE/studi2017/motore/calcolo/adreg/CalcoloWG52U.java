/*
 * Supplies a CalcoloV2016 engine with the WG52U inputs. getAD sums groups of Z fields into a
 * four-element vector. getRegressione builds fourteen values from the costi, numero addetti, VBS
 * and CVPROD objects returned by the base-class getters. Several terms are capped, raised to a
 * fractional power and multiplied by the months weighting pond, and two are scaled by the share of
 * local units in entries 1 and 4 of the territorial cluster array. The last overrides give the
 * regression positions to scorporo and the range settings for ventile 061.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG52U extends CalcoloV2016
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG52U 2015 - Versione 1_3.xls";
			
	public CalcoloWG52U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	/**
	 * LIBRO_GADGET adds Z01301 and Z01401, while NO_ALIM_LIBRI_GADGET_COSM adds the six Z fields
	 * other than Z01001, Z01301 and Z01401. Each value's position is its add order.
	 */
	@Override
	public Vector getAD() throws Exception {
		//D00501, LIBRO_GADGET, NO_ALIM_LIBRI_GADGET_COSM, Z01001
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D00501 = getDoubleValue("D00501");
		
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");

		//D00501
		variabiliAD.add(D00501);
		
		//LIBRO_GADGET
		double LIBRO_GADGET = Z01301 + Z01401;
		variabiliAD.add(LIBRO_GADGET);
		
		//NO_ALIM_LIBRI_GADGET_COSM
		double NO_ALIM_LIBRI_GADGET_COSM = Z00801 + Z00901 + Z01101 + Z01201 + Z01501 + Z01601;
		variabiliAD.add(NO_ALIM_LIBRI_GADGET_COSM);
		
		//Z01001
		variabiliAD.add(Z01001);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		//CE_SPS_DIP_EURO, CV_PROD_POS_EURO, CVP_CC25, SOCI_COL_N, SOCI_COL_RETR, STOCK_O5_02,
		//STOCK_O9_03_420000, TOTSER_CAN_OMAG_LIB_EURO, TOT_COSTI, TOT_COSTI_CC25, VBS_02_EURO,
		//VBS_02_EURO_400000, VBS_03_EURO, VBS_03_EURO_420000
		Vector<Double> variabiliReg = new Vector<Double>();
		
		double tmp = 0.0;
		
		double pond = getPonderazioneMesi();
		ICosti costi = getCosti();
		INumeroAddetti numeroAddetti = getNumeroAddetti();
		IVbs vbs = getVbs();
		
		ICvProd cvProd = getCvProd();

	    double CV_PROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
	 
	    // A KNNUCV of "-1" in any case adds KNMACV to the computed figure, and any other case
	    // replaces it with getDoubleValue("KNNUCV"). The stored value must be a String or the cast
	    // throws. CVP_CC25 and TOT_COSTI both use the adjusted figure.
	    if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
	    	CV_PROD_POS_EURO += getDoubleValue("KNMACV");
	    else
	    	CV_PROD_POS_EURO = getDoubleValue("KNNUCV");

		double VBS_EURO = vbs.getVBS_EURO();
		
		//Calcolo su indici a partire da 0
		double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, true, false);
		impostaTerrPonderata(TERPOND);
		
		// Indices 1 and 4 of the zero-based array, the second and fifth entries, are summed and
		// divided by the count of compiled local units for B00101.
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		
		// A count of 0 becomes 1 so the share never divides by zero. With n2 = 1, n5 = 2 and 4
		// units, the share is 0.75.
		if (n == 0.0) n = 1.0;
		
		double ponderazioneClusterTerr = (n2 + n5) / n;
		
		//CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		//CV_PROD_POS_EURO
		variabiliReg.add(CV_PROD_POS_EURO);
		
		//CVP_CC25
		double CVP_CC25 = CV_PROD_POS_EURO * ponderazioneClusterTerr;
		variabiliReg.add(CVP_CC25);
		
		//SOCI_COL_N
		double SOCI_COL_N = numeroAddetti.getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
				
		//SOCI_COL_RETR
		double DF2RET = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffsgcomp4.txt", "B00101", new String[]{"B00101"}, false), 4);
	    // SOCI_COL_N is scaled by the communal differential sum from diffsgcomp4.txt, after
	    // roundSas8 with 4.
	    double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
	    double Z02301 = getDoubleValue("Z02301");
	    double Z02401 = getDoubleValue("Z02401");
	    
	    //STOCK_O5_02
	    tmp = Math.min(Z02301 + Z02401, VBS_EURO);
   	    // The combined stock Z02301 + Z02401 is capped at VBS_EURO before the 0.2 power and the
   	    // pond weighting.
   	    double STOCK_O5_02 = Math.pow(tmp, 0.2)*pond;
   	    variabiliReg.add(STOCK_O5_02);
   	    
	    //STOCK_O9_03_420000
	    tmp = Math.min(Z02301, VBS_EURO);
	    // Z02301 is capped first by VBS_EURO and then by 420000, so Z02301 = 500000 with VBS
	    // 600000 enters the 0.3 power as 420000.
	    double tmp2 = Math.min(tmp, 420000);
   	    double STOCK_O9_03_420000 = Math.pow(tmp2, 0.3)*pond;
   	    variabiliReg.add(STOCK_O9_03_420000);
   	    
   	    //TOTSER_CAN_OMAG_LIB_EURO
		double TOTSER_CAN_OMAG_LIB_EURO = costi.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		//TOT_COSTI
		double TOT_COSTI = costi.getTOT_COSTI(CV_PROD_POS_EURO);
		// The costi object computes TOT_COSTI from the adjusted CV_PROD_POS_EURO, and the next
		// term scales it by the same cluster share as CVP_CC25.
		variabiliReg.add(TOT_COSTI);
		
		//TOT_COSTI_CC25
		double TOT_COSTI_CC25 = TOT_COSTI * ponderazioneClusterTerr;
		variabiliReg.add(TOT_COSTI_CC25);
		
		//VBS_02_EURO
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2)*pond;
		variabiliReg.add(VBS_02_EURO);
		
		//VBS_02_EURO_400000
		tmp = Math.min(VBS_EURO, 400000);
		// A VBS_EURO of 500000 enters the power as 400000, and the 0.3 variant below caps it at
		// 420000 instead.
		double VBS_02_EURO_400000 = Math.pow(tmp, 0.2)*pond;
		variabiliReg.add(VBS_02_EURO_400000);
		
		//VBS_03_EURO
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3)*pond;
		variabiliReg.add(VBS_03_EURO);
		
		//VBS_03_EURO_420000
		tmp = Math.min(VBS_EURO, 420000);
		double VBS_03_EURO_420000 = Math.pow(tmp, 0.3)*pond;
		variabiliReg.add(VBS_03_EURO_420000);
		

		// There are fourteen values in add order, and positions 4 and 5 counting from 1 are the
		// ones returned for scorporo below, so reordering must be matched there.
		return variabiliReg;		
	}
	
	//Progressivi delle variabili di regressione da scorporare
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressives 4 and 5 (counting from 1) are SOCI_COL_N and SOCI_COL_RETR.
		int[] arr = {4, 5};
		return arr;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// The ventile 061 ranges use gentr.txt keyed on B00101 together with B00401, B00601,
		// B00701 and B00801. A new settings object is returned on each call.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00401","B00601","B00701","B00801"}, null, false, false);
	}
}
