/*
 * Collects the input values for one study from the position map and supplies the settings the
 * shared engine needs. getAD reads 19 values by field code, in a fixed order. getRegressione first
 * stores the weighted territorial clusters and works out the cluster probabilities. It then builds
 * 32 regression values, most of them derived from the adjusted CVPROD_POS_EURO. The commune codes
 * used for the RC and RT terms come from getListaCluster, and the same "gentr.txt" and "B00101"
 * settings also feed getImpostazioniRangeVentile061.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.PonderazioneTerritorialeComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoMixed;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * VG98U
 */
public class CalcoloVG98U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VG98U 2015 - Versione 1_2.xls";

	/**
	 * The hashtable is handed to the superclass and is later read directly as posizione, for
	 * example for the KNNUCV check in getRegressione.
	 */
	public CalcoloVG98U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the 19 values in a fixed order: 16 read by field code, then ADD_N, then the two
	 * surface sums. Inserting or reordering an add changes the position of every later value.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		double MODATT_AFFILATURA_P = getDoubleValue("D00101");
		variabiliAD.add(MODATT_AFFILATURA_P);

		double MODATT_RIPARAZ_SERRATURA_P = getDoubleValue("D00501");
		variabiliAD.add(MODATT_RIPARAZ_SERRATURA_P);

		double MODATT_RIPARAZ_BICICLETTA_P = getDoubleValue("D00601");
		variabiliAD.add(MODATT_RIPARAZ_BICICLETTA_P);

		double MODATT_RIPARAZ_VESTIARIO_P = getDoubleValue("D00701");
		variabiliAD.add(MODATT_RIPARAZ_VESTIARIO_P);

		double MODATT_RIPARAZ_CELLULARE_P = getDoubleValue("D00801");
		variabiliAD.add(MODATT_RIPARAZ_CELLULARE_P);

		double MATPROD_RIPARAZ_BICICLETTA_SN = getDoubleValue("D03501");
		variabiliAD.add(MATPROD_RIPARAZ_BICICLETTA_SN);

		double MATPROD_RIPARAZ_VESTIARIO_SN = getDoubleValue("D03801");
		variabiliAD.add(MATPROD_RIPARAZ_VESTIARIO_SN);

		double MATPROD_FILATO_SN = getDoubleValue("D04001");
		variabiliAD.add(MATPROD_FILATO_SN);

		double QCD_SPS_MANUT_EURO = getDoubleValue("D04401");
		variabiliAD.add(QCD_SPS_MANUT_EURO);

		double QCD_RICAVI_FORF_TEL_P = getDoubleValue("D04801");
		variabiliAD.add(QCD_RICAVI_FORF_TEL_P);

		double QE_AFFILATRICE_N = getDoubleValue("E00201");
		variabiliAD.add(QE_AFFILATRICE_N);

		double QE_RETTIFICATRICE_N = getDoubleValue("E00301");
		variabiliAD.add(QE_RETTIFICATRICE_N);

		double QE_DUPLICAZIONE_CHIAVI_N = getDoubleValue("E00901");
		variabiliAD.add(QE_DUPLICAZIONE_CHIAVI_N);

		double QE_CUCIRE_N = getDoubleValue("E01001");
		variabiliAD.add(QE_CUCIRE_N);

		double QE_STIRATURA_N = getDoubleValue("E01101");
		variabiliAD.add(QE_STIRATURA_N);

		double QE_IMP_SALDATURA_N = getDoubleValue("E01801");
		variabiliAD.add(QE_IMP_SALDATURA_N);

		// ADD_N is computed by the INumeroAddetti helper from this same calculation object, not
		// read from a single field code.
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);

		// Both surfaces are summed over the local units by getSommaUnitaLocali, keyed by the field
		// codes B00401 and B00501.
		double CUM_LAB_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_LAB_MQ);

		double CUM_MAG_MQ = getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_MAG_MQ);

		return variabiliAD;
	}

	/**
	 * Builds the 32 regression values: four single values, 13 RC terms and 15 RT terms, added in a
	 * fixed order.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		// This one helper, bound to this calculation, produces every RC and RT term below.
		PonderazioneTerritorialeComuni ponderazTerrCom = new PonderazioneTerritorialeComuni(this);
		String fileTerritorialita = "gentr.txt";
		// TERPOND comes from "gentr.txt", keyed by field B00101. It is stored through
		// impostaTerrPonderata, and the same array is passed to every getRT and getRTListaClusters
		// call.
		double[] TERPOND = getClustersTerritoriali(fileTerritorialita, "B00101", new String[] { "B00101" }, true, false);
		impostaTerrPonderata(TERPOND);

		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		// The probability list is computed once and reused by each RC and RT call.
		List<Double> valoriProbabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this);

		ICosti formuleCosti = getCosti();
		// POND is used only to scale VBS_02_POND_EURO.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		// Liste dei comuni associati ai cluster 2 e 3
		String[] listaCluster2 = getListaCluster(2);
		String[] listaCluster3 = getListaCluster(3);

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		/* Se KNNUCV vale -1 si somma KNMACV al valore calcolato, altrimenti si usa il valore di KNNUCV. */
		if((posizione.get("KNNUCV") != null) && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else
		{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		// This adjusted value, not the one from getCvProd, is the base for every RC and RT term
		// below.
		variabiliReg.add(CVPROD_POS_EURO);

		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// The commune differential comes from "diffsgcomp8.txt", keyed by B00101. Example:
		// 0.123456 rounds to 0.1235, and with SOCI_COL_N of 2 this gives 0.247.
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] { "B00101" }, true);
		// Arrotondamento a 4 decimali
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// VBS_EURO is raised to the power 0.2 and then scaled by POND. Example: 100000 gives 10,
		// and with POND 0.5 the result is 5.
		double VBS_02_POND_EURO = potenza(VBS_EURO, .2) * POND;
		variabiliReg.add(VBS_02_POND_EURO);

		// Each RC term pairs a cluster with one commune code. The three cluster-2 codes and the
		// ten cluster-3 codes here match the arrays in getListaCluster one for one, so a code
		// added there needs its own term here.
		double RC_2_D969 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "D969", valoriProbabilita, true);
		variabiliReg.add(RC_2_D969);

		double RC_2_F205 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "F205", valoriProbabilita, true);
		variabiliReg.add(RC_2_F205);

		double RC_2_H501 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "H501", valoriProbabilita, true);
		variabiliReg.add(RC_2_H501);

		double RC_3_A944 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "A944", valoriProbabilita, true);
		variabiliReg.add(RC_3_A944);

		double RC_3_B157 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "B157", valoriProbabilita, true);
		variabiliReg.add(RC_3_B157);

		double RC_3_B354 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "B354", valoriProbabilita, true);
		variabiliReg.add(RC_3_B354);

		double RC_3_D612 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "D612", valoriProbabilita, true);
		variabiliReg.add(RC_3_D612);

		double RC_3_D969 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "D969", valoriProbabilita, true);
		variabiliReg.add(RC_3_D969);

		double RC_3_F205 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "F205", valoriProbabilita, true);
		variabiliReg.add(RC_3_F205);

		double RC_3_F839 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "F839", valoriProbabilita, true);
		variabiliReg.add(RC_3_F839);

		double RC_3_G273 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "G273", valoriProbabilita, true);
		variabiliReg.add(RC_3_G273);

		double RC_3_H501 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "H501", valoriProbabilita, true);
		variabiliReg.add(RC_3_H501);

		double RC_3_L219 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "L219", valoriProbabilita, true);
		variabiliReg.add(RC_3_L219);

		// Each RT term restricts one cluster to a group of territorial values in TERPOND. Clusters
		// 1 and 4 to 7 split into {1, 2, 4, 5} and {3}, while cluster 3 splits into three groups.
		double RT_1_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 1, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_1_terr_1_2_4_5);

		double RT_1_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 1, new int[] { 3 });
		variabiliReg.add(RT_1_terr_3);

		double RT_2_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 2, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_2_terr_1_2_4_5);

		// For cluster 2, territory 3 goes through getRTListaClusters, which also takes "gentr.txt"
		// and the cluster-2 commune list.
		double RT_2_terr_3 = ponderazTerrCom.getRTListaClusters(fileTerritorialita, CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 2,
			listaCluster2, 3, null);
		variabiliReg.add(RT_2_terr_3);

		double RT_3_terr_1_4 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 3, new int[] { 1, 4 });
		variabiliReg.add(RT_3_terr_1_4);
		// This term passes territory 2 plus the extra territory array {5}, while the cluster-3,
		// territory-3 term below passes null for that array.
		double RT_3_terr_2_5 = ponderazTerrCom.getRTListaClusters(fileTerritorialita, CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 3,
			listaCluster3, 2, new int[] { 5 });
		variabiliReg.add(RT_3_terr_2_5);
		double RT_3_terr_3 = ponderazTerrCom.getRTListaClusters(fileTerritorialita, CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 3,
			listaCluster3, 3, null);
		variabiliReg.add(RT_3_terr_3);

		double RT_4_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 4, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_4_terr_1_2_4_5);
		double RT_4_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 4, new int[] { 3 });
		variabiliReg.add(RT_4_terr_3);

		double RT_5_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 5, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_5_terr_1_2_4_5);
		double RT_5_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 5, new int[] { 3 });
		variabiliReg.add(RT_5_terr_3);

		double RT_6_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 6, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_6_terr_1_2_4_5);
		double RT_6_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 6, new int[] { 3 });
		variabiliReg.add(RT_6_terr_3);

		double RT_7_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 7, new int[] { 1, 2, 4, 5 });
		variabiliReg.add(RT_7_terr_1_2_4_5);
		double RT_7_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita, true, TERPOND, 7, new int[] { 3 });
		variabiliReg.add(RT_7_terr_3);

		return variabiliReg;
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The matrix loader is built around this calculation instance.
		return new CaricatoreMatriciRegrDirettoMixed(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Marks regression variable progressive 3 as the only one to separate out. Adding
		// regression values before it would change which value this number refers to.
		return new int[] { 3 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// These arguments repeat the "gentr.txt" file and B00101 key used for TERPOND in
		// getRegressione, so the two should be changed together.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00101" }, null, true,
			false);
	}

	/**
	 * Restituisce i codici dei comuni associati al cluster indicato (solo 2 o 3).
	 */
	public String[] getListaCluster(int cluster) {
		// New arrays are built on every call, so a caller that modifies the returned array does
		// not affect later calls. D969, F205 and H501 appear in both lists. Any cluster other than
		// 2 or 3, such as 1, throws IllegalArgumentException.
		String[] listaCluster = null;
		String[] lista_clu2 = { "D969", "F205", "H501" };
		String[] lista_clu3 = { "A944", "B157", "B354", "D612", "D969", "F205", "F839", "G273", "H501", "L219" };
		switch(cluster)
		{
			case 2:
				listaCluster = lista_clu2;
				break;
			case 3:
				listaCluster = lista_clu3;
				break;
			default:
				throw new IllegalArgumentException("Indice lista cluster non gestito: " + cluster);
		}
		return listaCluster;
	}
}
