/*
 * Same two-list structure as the sibling calculation, with its own AD fields and regression terms.
 * getAD reads fields one by one, without sums. getRegressione settles CVPROD from KNNUCV and then
 * derives cost, territorial-cluster, partner and weighted VBS terms. Order of adds is the
 * positional contract, and position 6 is the one flagged by
 * getElencoProgressiviVariabiliRegressioneDaScorporare.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM24U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM24U 2015 - Versione 1_2.xls";

	public CalcoloWM24U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Every entry is a direct field read added in a fixed order; the position of each add is its
	 * meaning.
	 */
	public Vector getAD() throws Exception	{
		Vector<Double> variabiliAD = new Vector<Double>();

		// |QZ_TIPVEN_BANCO_P
		double QZ_TIPVEN_BANCO_P = getDoubleValue("Z00101");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_BANCO_P));

		// |QZ_TIPVEN_SEDE_P
		double QZ_TIPVEN_SEDE_P = getDoubleValue("Z00201");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_SEDE_P));

		// |QZ_TIPVEN_TERR_INDIR_P
		double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_TERR_INDIR_P));

		// |QZ_TIPVEN_TERR_TEL_P
		double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00501");
		variabiliAD.add(Double.valueOf(QZ_TIPVEN_TERR_TEL_P));

		// |QZ_CARTA_IMBALLO_P
		double QZ_CARTA_IMBALLO_P = getDoubleValue("Z01201");
		variabiliAD.add(Double.valueOf(QZ_CARTA_IMBALLO_P));

		// |QZ_MERCE_STAMPA_P
		double QZ_MERCE_STAMPA_P = getDoubleValue("Z01301");
		variabiliAD.add(Double.valueOf(QZ_MERCE_STAMPA_P));

		// |QZ_IMBALLAGGIO_CARTA_P
		double QZ_IMBALLAGGIO_CARTA_P = getDoubleValue("Z01901");
		variabiliAD.add(Double.valueOf(QZ_IMBALLAGGIO_CARTA_P));

		// |QZ_SACCO_CARTA_P
		double QZ_SACCO_CARTA_P = getDoubleValue("Z02001");
		variabiliAD.add(Double.valueOf(QZ_SACCO_CARTA_P));

		// |QZ_IMBALLO_PRESSATA_P
		double QZ_IMBALLO_PRESSATA_P = getDoubleValue("Z02201");
		variabiliAD.add(Double.valueOf(QZ_IMBALLO_PRESSATA_P));

		// |QZ_IMBALLO_ALTRO_P
		double QZ_IMBALLO_ALTRO_P = getDoubleValue("Z02301");
		variabiliAD.add(Double.valueOf(QZ_IMBALLO_ALTRO_P));

		// |QZ_ART_SCRITTURA_P
		double QZ_ART_SCRITTURA_P = getDoubleValue("Z02901");
		variabiliAD.add(Double.valueOf(QZ_ART_SCRITTURA_P));

		// |QZ_MERCE_UFF_P
		double QZ_MERCE_UFF_P = getDoubleValue("Z03001");
		variabiliAD.add(Double.valueOf(QZ_MERCE_UFF_P));

		// |QZ_ZAINO_P
		double QZ_ZAINO_P = getDoubleValue("Z03101");
		variabiliAD.add(Double.valueOf(QZ_ZAINO_P));

		// |QZ_MERCE_ALTRO_CANCELL_P
		double QZ_MERCE_ALTRO_CANCELL_P = getDoubleValue("Z03701");
		variabiliAD.add(Double.valueOf(QZ_MERCE_ALTRO_CANCELL_P));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {
	  	Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		double POND =  getPonderazioneMesi();

		// |VBS_EURO
	 	double VBS_EURO = getVbs().getVBS_EURO();

	 	// |CVPROD_POS_EURO
	 	double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

 		// KNNUCV equal to -1 adds KNMACV to the computed value, and any other value or a missing
 		// key replaces CVPROD with getDoubleValue of KNNUCV. TOT_COSTI and CVP_CC124 below depend
 		// on this result.
 		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
 	 		CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
 		} else {
 			CVPROD_POS_EURO =  getDoubleValue("KNNUCV");
 		}

 		// |AL_COSTI_SPS_EURO
	 	double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
	 	variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));

	 	// TOT_COSTI
	 	double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

	 	// |COSTIMIN_30000
	 	double COSTIMIN_30000 = MIN(TOT_COSTI, 30000);
	 	variabiliReg.add(Double.valueOf(COSTIMIN_30000));

	 	// |CVPROD_POS_EURO
	 	variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

	 	// CVP_CC124
	 	double[] clusterTerritoriali = getClustersTerritoriali("sm21ter.txt","B00101", new String[] {"B00101"},false,true);
		impostaTerrPonderata(clusterTerritoriali);
		double n1 = clusterTerritoriali[0];
		double n2 = clusterTerritoriali[1];
		double n4 = clusterTerritoriali[3];
		double n = getUnitaLocaliCompilate(new String[] {"B00101"});
	 	// CVPROD is split in proportion to the clusters read above over n units, e.g. CVPROD
	 	// 10000, n1=1, n2=0, n4=1 and n=4 gives 5000. With n of zero the double division yields
	 	// Infinity or NaN rather than an exception.
	 	double CVP_CC124 = new Double((CVPROD_POS_EURO * (n1+n2+n4))/n).doubleValue();

	 	// |CVP_CC124
	 	variabiliReg.add(Double.valueOf(CVP_CC124));

	 	// |CV_097
	 	double CV_097 = potenza(CVPROD_POS_EURO, 0.97);
	 	variabiliReg.add(Double.valueOf(CV_097));

	 	// SOCI_COL_N
	 	double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);

	 	// 	DF2RET
	 	double DF2RET = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] {"B00101"}, false);
	 	// SOCI_COL_RETR uses this rounded value, with 4 as the digits argument.
	 	DF2RET = CalcoliUtili.roundSas8(DF2RET,4);

	 	// |SOCI_COL_RETR
	 	double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
	 	variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

	 	// |TOT_COSTI
	 	variabiliReg.add(Double.valueOf(TOT_COSTI));

	 	// |TOT_COSTI_098
	 	double TOT_COSTI_098 = potenza(TOT_COSTI, 0.98);
	 	variabiliReg.add(Double.valueOf(TOT_COSTI_098));

	 	// |VBS_02_EURO
	 	double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
	 	variabiliReg.add(Double.valueOf(VBS_02_EURO));

	 	// |VBS_03_EURO
	 	double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
	 	variabiliReg.add(Double.valueOf(VBS_03_EURO));

	 	// |VBS_04_EURO
	 	double VBS_04_EURO = potenza(VBS_EURO, 0.4)  * POND;
	 	variabiliReg.add(Double.valueOf(VBS_04_EURO));

	 	// |VBS_05_EURO
	 	double VBS_05_EURO = potenza(VBS_EURO, 0.5)  * POND;
	 	variabiliReg.add(Double.valueOf(VBS_05_EURO));

		return variabiliReg;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Points into the getRegressione order; counted from one, 6 is SOCI_COL_RETR, matching the
		// sibling class's choice.
		int[] vettore = {6};
		return vettore;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		// A fresh settings object from sm21ter.txt keyed on B00101, listing three field codes.
		return(new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt","B00101", new String[]{"B00301","B00401","B00501"},false,true));
	}

}
