/*
 * Builds the two input vectors of the WG89U calculation from the position data held by the
 * CalcoloV2016 superclass. getAD reads form values, a staff count and local-unit figures into one
 * list. getRegressione combines cost figures, an adjusted production value and territorial
 * components from PonderazioneTerritorialeComuni. Both methods append in a fixed order, so each
 * value is identified only by its position. getRegressione stores the territorial weights before
 * computing cluster probabilities, then reuses both for every RC and RT term, taking code lists
 * from getListaCluster. The remaining overrides return a matrix loader, the indices of regression
 * variables to separate out, and range settings built on the same gentr.txt file and B00101 key.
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
 * Implementazione modulo di calcolo WG89U
 * 
 */
public class CalcoloWG89U extends CalcoloV2016
{


	/**
	 * Nome e versione del file nel quale sono riportate le specifiche del motore
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG89U 2015 - Versione 1_3.xls";
	
	
	/**
	 * Costruttore base del modulo di calcolo
	 * 
	 * @param posizione Hashtable contenente la Posizione
	 * @throws Exception Eccezione sollevata in presenza di problemi
	 */
	public CalcoloWG89U(Hashtable posizione) throws Exception
	{
		// The position map goes to CalcoloV2016; getRegressione later reads the inherited
		// posizione field directly.
		super(posizione);
	}
	
	
	/**
	 * Returns 24 values: 17 form fields read directly, then ADD_N, CUM_ATT_MQ, LOCA_UNIV_SN and
	 * four more form-based values.
	 */
	@Override
	public Vector getAD() throws Exception
	{
		// The vector carries no names, so moving or removing a block shifts the position of every
		// value after it.
		Vector<Double> variabiliAD = new Vector<Double>();

		double TIPSPE_TRASCRIZIONE_P, TIPSPE_STENOTIPIA_P, TIPSPE_CORREZIONE_P, TIPSPE_FASCICOLATURA_P;
		double TIPSPE_FOTOCOPIA_BN_P, TIPSPE_STAMPA_PLOTTER_P, QCD_RICAVI_APP_P, QCD_CST_CARTA_ELIOGRAFIA_EURO;
		double QCD_SPS_SIAE_EURO, SEROFF_EDITORIA_SN, SEROFF_STUDENTE_SN, SEROFF_GEOMETRA_SN, QE_PC_N;
		double QE_STAMPANTE_N, QE_FOTOCOPIATRICE_N, QE_XEROGRAFICA_N, QE_PLOTTER_N, CUM_ATT_MQ, LOCA_UNITA_MAX_POLI, LOCA_UNIV_SN;

		//Legge variabili per AD
		TIPSPE_TRASCRIZIONE_P = getDoubleValue("D00101"); // string D00101
		variabiliAD.add(new Double(TIPSPE_TRASCRIZIONE_P));

		TIPSPE_STENOTIPIA_P = getDoubleValue("D00301"); // string D00301
		variabiliAD.add(new Double(TIPSPE_STENOTIPIA_P));

		TIPSPE_CORREZIONE_P = getDoubleValue("D00601"); // string D00601
		variabiliAD.add(new Double(TIPSPE_CORREZIONE_P));

		TIPSPE_FASCICOLATURA_P = getDoubleValue("D01001"); // string D01001
		variabiliAD.add(new Double(TIPSPE_FASCICOLATURA_P));

		TIPSPE_FOTOCOPIA_BN_P = getDoubleValue("D01101"); // string D01101
		variabiliAD.add(new Double(TIPSPE_FOTOCOPIA_BN_P));

		TIPSPE_STAMPA_PLOTTER_P = getDoubleValue("D01401"); // string D01401
		variabiliAD.add(new Double(TIPSPE_STAMPA_PLOTTER_P));

		QCD_RICAVI_APP_P = getDoubleValue("D03101"); // string D03101
		variabiliAD.add(new Double(QCD_RICAVI_APP_P));

		QCD_CST_CARTA_ELIOGRAFIA_EURO = getDoubleValue("D03301"); // string D03301
		variabiliAD.add(new Double(QCD_CST_CARTA_ELIOGRAFIA_EURO));

		QCD_SPS_SIAE_EURO = getDoubleValue("D03601"); // string D03601
		variabiliAD.add(new Double(QCD_SPS_SIAE_EURO));

		SEROFF_EDITORIA_SN = getDoubleValue("D03701"); // string D03701
		variabiliAD.add(new Double(SEROFF_EDITORIA_SN));

		SEROFF_STUDENTE_SN = getDoubleValue("D03801"); // string D03801
		variabiliAD.add(new Double(SEROFF_STUDENTE_SN));

		SEROFF_GEOMETRA_SN = getDoubleValue("D03901"); // string D03901
		variabiliAD.add(new Double(SEROFF_GEOMETRA_SN));

		QE_PC_N = getDoubleValue("E00101"); // string E00101
		variabiliAD.add(new Double(QE_PC_N));

		QE_STAMPANTE_N = getDoubleValue("E00301"); // string E00301
		variabiliAD.add(new Double(QE_STAMPANTE_N));

		QE_FOTOCOPIATRICE_N = getDoubleValue("E00501"); // string E00501
		variabiliAD.add(new Double(QE_FOTOCOPIATRICE_N));

		QE_XEROGRAFICA_N = getDoubleValue("E00801"); // string E00801
		variabiliAD.add(new Double(QE_XEROGRAFICA_N));

		QE_PLOTTER_N = getDoubleValue("E01001"); // string E01001
		variabiliAD.add(new Double(QE_PLOTTER_N));

		// ADD_N
		INumeroAddetti numAddettiA19 = this.getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(new Double(ADD_N));

		// CUM_ATT_MQ
		CUM_ATT_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(new Double(CUM_ATT_MQ));

		// LOCA_UNIV_SN
		LOCA_UNITA_MAX_POLI = 0d;
		// The largest B00301 is taken once, before the loop, so that each repeated frame can be
		// compared with it.
		double MAX_ATTIVITA_MQ = getMaxUnitaLocali("B00301","B00301");
		LOCA_UNIV_SN = 0;
		double B00301 = 0d;
		double B00601 = 0d;	
		int numeroQM = getNumeroQuadriMultipli();
		// Each frame with a positive B00301 equal to that maximum supplies its B00601. When
		// several frames tie, the last one in frame order wins. With no frames, or with no
		// positive area, LOCA_UNITA_MAX_POLI stays 0. Example: areas 50, 120 and 120 with B00601
		// values 1, 0 and 1 give 1, taken from the third frame.
		for (int i = 0; i < numeroQM; i++) {
			B00301 = getDoubleValueQuadroMultiplo("B00301", i);
			B00601 = getDoubleValueQuadroMultiplo("B00601", i);	
			if (B00301 > 0.0) {
				if (B00301 == MAX_ATTIVITA_MQ) {
					LOCA_UNITA_MAX_POLI = B00601;
				}// end if
			}// end if
		}// end for

		// The flag becomes 1 only when the chosen B00601 is exactly 1.0 under double equality. Any
		// other value, such as 0 or 2, leaves it at 0.
		if (LOCA_UNITA_MAX_POLI == 1.0) {
			LOCA_UNIV_SN = 1.0;
		}// end if 
		variabiliAD.add(new Double(LOCA_UNIV_SN));
		
		// These four values come after LOCA_UNIV_SN, so they fill the last four positions of the
		// vector.
		double TIPSPE_DATTIL_P = getDoubleValue("D00401_NEW");
		variabiliAD.add(new Double(TIPSPE_DATTIL_P));		

		double TIPSPE_ELIO_COPI_DIGIT_P = getDoubleValue("D01301_NEW");
		variabiliAD.add(new Double(TIPSPE_ELIO_COPI_DIGIT_P));	

		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		// Two form fields are merged into one variable. Example: D00701 = 30 and D00801 = 10 give
		// 40.
		double TIPSPE_LOGO_IMMAGINE_P = D00701 + D00801; 
		variabiliAD.add(new Double(TIPSPE_LOGO_IMMAGINE_P));
		
		double D01801 = getDoubleValue("D01801");
		double D02001 = getDoubleValue("D02001");
		// Merged the same way. Example: D01801 = 5 and D02001 = 0 give 5.
		double TIPSPE_OFFSET_SERIG_P = D01801 + D02001; 
		variabiliAD.add(new Double(TIPSPE_OFFSET_SERIG_P));

		return variabiliAD;
	}
	
	
	/**
	 * Returns 32 values: five cost and size terms, then 14 RC terms, then 13 RT terms. All
	 * territorial terms use the same adjusted CVPROD_POS_EURO and cluster probabilities.
	 */
	@Override
	public Vector getRegressione() throws Exception
	{

		Vector<Double> variabiliReg = new Vector<Double>();

		// A single PonderazioneTerritorialeComuni built on this calculation serves every RC and RT
		// call below.
		PonderazioneTerritorialeComuni ponderazTerrCom = new PonderazioneTerritorialeComuni(this);
		
		double RC_F205_2, RC_F205_3, RC_F205_6, RC_F205_7;
		double RC_G224_3, RC_G273_2, RC_G702_7, RC_H501_2, RC_H501_3, RC_H501_6, RC_H501_7;
		double RC_A944_7, RC_D612_7, RC_L219_7;
		
		// Territorialita
		String fileTerritorialita = "gentr.txt";
		// The weights are read from gentr.txt, keyed by B00101, and stored through
		// impostaTerrPonderata before the cluster probabilities are computed from this object. The
		// same TERPOND array is then passed to every getRT and getRTListaClusters call.
		double[] TERPOND = getClustersTerritoriali(fileTerritorialita,"B00101",new String[] { "B00101" }, true, false);
		impostaTerrPonderata(TERPOND);
		
		// ProbabilitaAppartenenzaCluster
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> valoriProbabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this);

		// Costi e Rapporti
		ICosti formuleCosti =  getCosti();		
		// POND scales only VBS_03_POND_EURO in this method.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		// Lists are fetched only for clusters 2, 3, 6 and 7, the only numbers getListaCluster
		// accepts; any other number would throw.
		String[] listaCluster2 = getListaCluster(2);
		String[] listaCluster3 = getListaCluster(3);
		String[] listaCluster6 = getListaCluster(6);
		String[] listaCluster7 = getListaCluster(7);
		
		// Calcolo regressioni
		// CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		
		// CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When KNNUCV is present and equals -1 ignoring case, KNMACV is added to the computed
		// value. Otherwise, including when KNNUCV is absent, the value is replaced by
		// getDoubleValue of KNNUCV. Example: computed 1000, KNNUCV "-1" and KNMACV 200 give 1200,
		// while KNNUCV "500" gives 500. A KNNUCV that is not a String makes the cast throw
		// ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		}//end if
		else {
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}// end if
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		
		//SOCI_COL_RETR RETRIBUZIONI SOCI COLLABORATORI
		double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
		// DF2RET comes from diffsgcomp8.txt keyed by B00101 and is rounded by roundSas8 with
		// argument 4 before the multiplication, so the product uses the rounded figure.
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] { "B00101" }, true); 
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(new Double(SOCI_COL_RETR));
		
		
		// TOTSER_CAN_OMAG_LIB_EURO
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		
		// VBS_03_POND_EURO VALORE BENI STRUMENTALI PONDERATI
		double VBS_03_POND_EURO = potenza(VBS_EURO,0.30000000)*POND;
		variabiliReg.add(new Double(VBS_03_POND_EURO));
		
		// Componenti territoriali
		// RC_F205_2
		RC_F205_2 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "F205", valoriProbabilita, false);
		// Each RC term pairs a cluster number with one comune code, and every call passes false.
		// Across the 14 calls, the codes for clusters 2, 3, 6 and 7 match the lists in
		// getListaCluster exactly, so a code added to a list needs a matching RC call and add
		// here.
		variabiliReg.add(new Double(RC_F205_2));

		// RC_G273_2
		RC_G273_2 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "G273", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_G273_2));	

		// RC_H501_2
		RC_H501_2 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 2, "H501", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_H501_2));
		
		// RC_F205_3
		RC_F205_3 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "F205", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_F205_3));

		// RC_G224_3
		RC_G224_3 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "G224", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_G224_3));	
		
		// RC_H501_3
		RC_H501_3 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 3, "H501", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_H501_3));	
		
		// RC_F205_6
		RC_F205_6 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 6, "F205", valoriProbabilita, false); 
		variabiliReg.add(new Double(RC_F205_6));	
		
		// RC_H501_6
		RC_H501_6 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 6, "H501", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_H501_6));	
		
		// RC_A944_7
		RC_A944_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "A944", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_A944_7));		
	
		// RC_D612_7
		RC_D612_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "D612", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_D612_7));
		
		// RC_F205_7
		RC_F205_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "F205", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_F205_7));
	
		// RC_G702_7
		RC_G702_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "G702", valoriProbabilita, false );
		variabiliReg.add(new Double(RC_G702_7));
		
		// RC_H501_7
		RC_H501_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "H501", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_H501_7));	
		
		// RC_L219_7;
		RC_L219_7 = ponderazTerrCom.getRC(CVPROD_POS_EURO, 7, "L219", valoriProbabilita, false);
		variabiliReg.add(new Double(RC_L219_7));	
		
		// RT_1_terr_1_3_4
		double RT_1_terr_1_3_4 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 1, new int[]{1,3,4});
		// getRT takes a fixed group array. getRTListaClusters also takes gentr.txt, the cluster's
		// code list and one extra group number. That number and the array together give the groups
		// in the variable name, as 2 plus {1,4,5} for RT_2_terr_1_2_4_5. The array is null when
		// the name holds a single group.
		variabiliReg.add(new Double(RT_1_terr_1_3_4));
		
		// RT_1_terr_2_5
		double RT_1_terr_2_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 1, new int[]{2,5});
		variabiliReg.add(new Double(RT_1_terr_2_5));
		
		// RT_2_terr_1_2_4_5
		double RT_2_terr_1_2_4_5 = ponderazTerrCom.getRTListaClusters(fileTerritorialita , CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 2, listaCluster2, 2, new int[]{1,4,5});
		variabiliReg.add(new Double(RT_2_terr_1_2_4_5));
		
		// RT_2_terr_3
		double RT_2_terr_3 = ponderazTerrCom.getRTListaClusters(fileTerritorialita ,CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 2, listaCluster2, 3, null);
		variabiliReg.add(new Double(RT_2_terr_3));
		
		// RT_3_terr_1_3_4
		double RT_3_terr_1_3_4 = ponderazTerrCom.getRTListaClusters(fileTerritorialita ,CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 3, listaCluster3, 3, new int[]{1,4});	
		variabiliReg.add(new Double(RT_3_terr_1_3_4));
		
		// RT_3_terr_2_5
		double RT_3_terr_2_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 3, new int[]{2,5});
		variabiliReg.add(new Double(RT_3_terr_2_5));
		
		// RT_4_terr_1_2_4_5
		double RT_4_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 4, new int[]{1,2,4,5});
		variabiliReg.add(new Double(RT_4_terr_1_2_4_5));
		
		// RT_4_terr_3
		double RT_4_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 4, new int[]{3});
		variabiliReg.add(new Double(RT_4_terr_3));

		// RT_5_terr_1_2_4_5
		double RT_5_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 5, new int[]{1,2,4,5});
		variabiliReg.add(new Double(RT_5_terr_1_2_4_5));
		
		// RT_5_terr_3
		double RT_5_terr_3 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 5, new int[]{3});
		variabiliReg.add(new Double(RT_5_terr_3));
		
		// RT_6_terr_1_2_3_4_5;
		double RT_6_terr_1_2_3_4_5 = ponderazTerrCom.getRTListaClusters(fileTerritorialita ,CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 6, listaCluster6, 3, new int[]{1,2,4,5});	
		variabiliReg.add(new Double(RT_6_terr_1_2_3_4_5));
		
		// RT_7_terr_1_2_4_5
		double RT_7_terr_1_2_4_5 = ponderazTerrCom.getRT(CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 7, new int[]{1,2,4,5});
		variabiliReg.add(new Double(RT_7_terr_1_2_4_5));
		
		// RT_7_terr_3
		double RT_7_terr_3 = ponderazTerrCom.getRTListaClusters(fileTerritorialita ,CVPROD_POS_EURO, valoriProbabilita , true,TERPOND, 7, listaCluster7, 3, null);	
		variabiliReg.add(new Double(RT_7_terr_3));
		
		return variabiliReg;
	}

	
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		// A new CaricatoreMatriciRegrDirettoMixed bound to this calculation is created on every
		// call; nothing is cached.
		return new CaricatoreMatriciRegrDirettoMixed(this);
	}

	
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
	{
		// A new one-element array holding 3 is built on each call, so changing a returned array
		// does not affect later calls.
		return new int[]{3};
	}		//end getElencoProgressiviVariabiliRegressioneDaScorporare method
	
	
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{	 
		// Uses the same gentr.txt file and B00101 key as the territorial lookup in getRegressione.
		// Changing one without the other makes the ranges and the regression read different
		// territorial data.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt","B00101",new String[] { "B00101" }, null, true,false);
	}
	
	
	/**
	 * Maps a cluster number to its comune codes. The arrays are built anew on each call, so
	 * callers get their own copies. Only 2, 3, 6 and 7 are handled, matching the RC terms in
	 * getRegressione.
	 */
	public String[] getListaCluster(int cluster){
		
		String[] listaCluster = null;
		
		// Liste di Cluster Territoriali
		String[] lista_clu2 = new String[] {"F205","G273","H501"};
		String[] lista_clu3 = new String[] {"F205","H501","G224"};
		String[] lista_clu6 = new String[] {"F205","H501"};
		String[] lista_clu7 = new String[] {"A944","D612","F205","G702","H501","L219"};
		
		switch (cluster) {
		case 2:
			listaCluster = lista_clu2;
			break;
		case 3:
			listaCluster = lista_clu3;
			break;
		case 6:
			listaCluster = lista_clu6;
			break;
		case 7:
			listaCluster = lista_clu7;
			break;
		default:
			// Any other number, such as 1 or 4, fails here instead of returning null.
			throw new IllegalArgumentException("Indice lista cluster non gestito: " + cluster);
		}

		return listaCluster;		
		
	}
	

}
