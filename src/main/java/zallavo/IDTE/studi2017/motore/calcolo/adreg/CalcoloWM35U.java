/*
 * Builds the per-position inputs of a discriminant-plus-regression estimate from the field table
 * held in the inherited `posizione`. It also names the loader, discriminant and scorporo modules
 * that the inherited Calcolo machinery should use. getAD turns a handful of percentage and surface
 * fields into a seven-value vector. getRegressione calls getProbabilitaCluster, which loads a
 * Motore's matrices, feeds it that vector and gets back one probability per cluster. Each
 * probability then scales the production value into cluster-by-municipality (RC_) and
 * cluster-by-territory (RT_) terms. The order of the addElement calls fixes each variable's index
 * in both returned vectors, so inserting or moving one shifts every later index.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoMixed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no fields of its own; every value comes from the inherited position table through the
 * inherited getters.
 */
public class CalcoloWM35U extends Calcolo {
	
	/**
	 * Public label of the specification spreadsheet this calculation implements; nothing in this
	 * class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM35U 2014 - Versione 1_2.xls";

	/**
	 * Hands the position table to Calcolo, which keeps it as `posizione` for all later lookups.
	 */
	public CalcoloWM35U(Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	/**
	 * Returns exactly seven values in a fixed order: alimentation share, franchised herbal share,
	 * multi-point employees, multi-point surface, remaining share, single-point employees and
	 * single-point surface.
	 */
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double pond = getPonderazioneMesi();
		// The single-point flag decides which pair of employee/surface slots is filled. A position
		// fills the single-point pair or the multi-point pair, never both. A multi-point position
		// with nonzero D03101 leaves all four slots at zero.
		boolean isMonoPunto = isMonopunto(new String[]{"B00301"});
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double D03101 = getDoubleValue("D03101");
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// Employee count weighted by the month weighting, with the tax-code flag passed through.
		double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		// D03101 acts as a multiplier splitting the four Z shares. For example, Z00101=10,
		// Z00201=20, Z00301=30 and Z00401=15 with D03101=0 give ALIMENTAZ_NFRAN_P=15 and
		// ERBORISTERIA_FRAN_P=0. With D03101=1 they give 0 and 75.
		double ALIMENTAZ_NFRAN_P = Z00401 * (1 - D03101);
		double ERBORISTERIA_FRAN_P = (Z00101 + Z00201 + Z00301 + Z00401) * D03101;
		double MLV_ADD_NF_N = 0;
		// The test is an exact double comparison, so any nonzero D03101, even a fractional one,
		// zeroes the multi-point employee slot.
		if (!isMonoPunto && D03101==0) {
			MLV_ADD_NF_N = ADD_N;
		} else {
			MLV_ADD_NF_N = 0;
		}
		double MLV_VEN_NF_MQ = 0;
		// Same condition as above, so employees and surface always land together in the
		// multi-point pair.
		if (!isMonoPunto && D03101==0) {
			MLV_VEN_NF_MQ = getSommaUnitaLocali("B00301");
		} else {
			MLV_VEN_NF_MQ = 0;
		}
		// The remainder of the four Z shares up to 100, kept only in proportion to 1 - D03101.
		// With the example values above and D03101=0, this is 100-75=25.
		double PROD_INT_ERB_P = (100 - Z00101 - Z00201 - Z00301 - Z00401) * (1 - D03101);
		double ULV_ADD_N = 0;
		// A single-point position takes the employee count here regardless of D03101.
		if (isMonoPunto) {
			ULV_ADD_N = ADD_N;
		} else {
			ULV_ADD_N = 0;
		}
		double ULV_VEN_MQ = 0;
		if (isMonoPunto) {
			ULV_VEN_MQ = getSommaUnitaLocali("B00301");
		} else {
			ULV_VEN_MQ = 0;
		}
		// getProbabilitaCluster passes this vector unchanged to Motore.setVettoreDiscriminante, so
		// its order must match what the loaded matrices expect.
		variabiliAD.addElement(new Double(ALIMENTAZ_NFRAN_P));
		variabiliAD.addElement(new Double(ERBORISTERIA_FRAN_P));
		variabiliAD.addElement(new Double(MLV_ADD_NF_N));
		variabiliAD.addElement(new Double(MLV_VEN_NF_MQ));
		variabiliAD.addElement(new Double(PROD_INT_ERB_P));
		variabiliAD.addElement(new Double(ULV_ADD_N));
		variabiliAD.addElement(new Double(ULV_VEN_MQ));
		return variabiliAD;
	}
	
	/**
	 * Returns five base variables, then 31 RC_ municipality terms (three for cluster 1, fifteen
	 * for cluster 3, nine for cluster 4), then 20 RT_ territory terms. Every RC_ and RT_ term is
	 * CVPROD_POS_EURO times a cluster probability times a count or territory weight, divided by
	 * the number of compiled local units. A zero unit count yields Infinity or NaN rather than an
	 * exception, because the arithmetic is double.
	 */
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		double pond = getPonderazioneMesi();
		
		CE_SPS_DIP spsDisp = new CE_SPS_DIP(posizione, true);
		// Takes the maximum variant of the staff-cost value.
		double CE_SPS_DIP_EURO = spsDisp.getMAX_CE_SPS_DIP_EURO(true);
		
		double CVPROD_POS_EURO = 0; 
		// The CVPROD implementation is chosen per position by CVPRODService.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();	
		// KNNUCV must be a String when present, or the cast throws. Only the value "-1", in any
		// case, keeps the computed amount and adds KNMACV. Every other case, an absent key
		// included, replaces the amount with KNNUCV's own numeric value. For example, a computed
		// 1000 with KNNUCV "-1" and KNMACV 200 gives 1200, while KNNUCV "500" gives 500.
		if (posizione.get("KNNUCV")!=null
				&& ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// Municipal differentials from diffsmcomp2.txt, located by B00101 and counted over the
		// B00301 units, then rounded by roundSas8 at 4 digits before scaling the partner count.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00301"}, false);
		double DF2RET =  CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Adding 1 keeps the logarithm finite when VBS is zero, since log10(1)=0. VBS_EURO=999
		// gives 3 times the month weighting. A value below -1 gives NaN.
		double VBS_LOG1 = Math.log10(VBS_EURO+1) * pond;
		
		// Runs the whole discriminant analysis, which calls getAD again. Indexes 0 to 5 are read
		// below, so at least six probabilities must come back or Vector.get throws. Every element
		// must be a Double for the casts to succeed.
		Vector probabilitaCluster = getProbabilitaCluster();
		// TERPOND is read at indexes 0 through 6, so it needs at least seven entries. It is passed
		// to impostaTerrPonderata before any RT_ term uses it.
		double[] TERPOND = getClustersTerritoriali("comtr.txt", new String[]{"B00301"}, false, false);
		impostaTerrPonderata(TERPOND);
		// Each list repeats exactly the municipality codes that already have their own RC_ term in
		// cluster 1, 3 or 4. Each list is passed to getNumeroQMComuniSpecificiEsclusi for that
		// cluster's RT_ terms.
		String[] lista_clu1 = {"F205","H501","L219"};
		String[] lista_clu3 = {"A794","A944","C351","D612","D969","F205","F839","G224","G337","G478","H501","L219","L424","L781","L840"};
		String[] lista_clu4 = {"A662","A944","D612","D969","F205","F839","H501","L219","L781"};
		
		// The base variables come first; their indexes are 0 to 4 in this vector.
		variabiliReg.addElement(CE_SPS_DIP_EURO);
		variabiliReg.addElement(CVPROD_POS_EURO);
		variabiliReg.addElement(SOCI_COL_RETR);
		variabiliReg.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.addElement(VBS_LOG1);	
		// Cluster 1 uses probability index 0. For example, CVPROD_POS_EURO=100000, probability
		// 0.4, a count of 50 for F205 and 2 compiled units give 10000.
		double RC_1_F205 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"F205"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_1_F205);
		double RC_1_H501 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"H501"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_1_H501);
		double RC_1_L219 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L219"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_1_L219);
		// Cluster 3 uses probability index 2. Cluster 2 has no RC_ terms at all.
		double RC_3_A794 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"A794"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_A794);
		double RC_3_A944 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"A944"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_A944);
		double RC_3_C351 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"C351"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_C351);
		double RC_3_D612 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"D612"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_D612);
		double RC_3_D969 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"D969"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_D969);
		double RC_3_F205 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"F205"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_F205);
		double RC_3_F839 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"F839"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_F839);
		double RC_3_G224 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"G224"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_G224);
		double RC_3_G337 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"G337"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_G337);
		double RC_3_G478 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"G478"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_G478);
		double RC_3_H501 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"H501"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_H501);
		double RC_3_L219 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L219"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_L219);
		double RC_3_L424 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L424"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_L424);
		double RC_3_L781 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L781"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_L781);
		double RC_3_L840 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L840"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_3_L840);
		// Cluster 4 uses probability index 3, over a nine-code subset of the cluster 3 codes plus
		// A662.
		double RC_4_A662 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"A662"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_A662);
		double RC_4_A944 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"A944"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_A944);
		double RC_4_D612 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"D612"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_D612);
		double RC_4_D969 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"D969"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_D969);
		double RC_4_F205 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"F205"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_F205);
		double RC_4_F839 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"F839"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_F839);
		double RC_4_H501 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"H501"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_H501);
		double RC_4_L219 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L219"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_L219);
		double RC_4_L781 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * getNumeroQMComuniSpecifici(new String[]{"L781"}, "B00101") / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RC_4_L781);
		// In the RT_ names the territory numbers are one-based while TERPOND indexes are
		// zero-based: terr_1_4 sums TERPOND[0] and TERPOND[3]. For example, weights 0.5 and 0.5
		// over 1 unit give CVPROD times probability times 1.
		double RT_1_terr_1_4 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * ((TERPOND[0] + TERPOND[3]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_1_terr_1_4);
		double RT_1_terr_2_7_6 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * ((TERPOND[1] + TERPOND[6] + TERPOND[5]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_1_terr_2_7_6);
		// For cluster 1, the fifth territory slot is not TERPOND[4] but a count from comtr.txt
		// with lista_clu1 and the arguments 0 and 5. Here the division applies after the
		// multiplication, which is the same value up to rounding.
		double n5_lista_clu1 = getNumeroQMComuniSpecificiEsclusi("comtr.txt", "B00101", lista_clu1, 0, 5);
		double RT_1_terr_3_5 =  CVPROD_POS_EURO * ((Double)probabilitaCluster.get(0)).doubleValue() * (TERPOND[2] + n5_lista_clu1) / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RT_1_terr_3_5);
		// Cluster 2 uses the plain TERPOND groups 1+4, 2+7+6 and 3+5 with no count lists.
		double RT_2_terr_1_4 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(1)).doubleValue() * ((TERPOND[0] + TERPOND[3]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_2_terr_1_4);
		double RT_2_terr_2_7_6 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(1)).doubleValue() * ((TERPOND[1] + TERPOND[5] + TERPOND[6]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_2_terr_2_7_6);
		double RT_2_terr_3_5 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(1)).doubleValue() * ((TERPOND[2] + TERPOND[4]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_2_terr_3_5);
		double RT_3_terr_1_4 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * ((TERPOND[0] + TERPOND[3]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_3_terr_1_4);
		// Cluster 3 splits territories more finely. terr_2_7 uses TERPOND[6] plus a count over
		// lista_clu3 with arguments 0 and 2, and TERPOND[1] is not used for this cluster.
		double n2_lista_clu3 = getNumeroQMComuniSpecificiEsclusi("comtr.txt", "B00101", lista_clu3, 0, 2);
		double RT_3_terr_2_7 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * (TERPOND[6] + n2_lista_clu3) / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RT_3_terr_2_7);
		double RT_3_terr_3 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * (TERPOND[2] / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_3_terr_3);
		// The fifth-territory term for cluster 3 is the count alone, with no TERPOND entry.
		double n5_lista_clu3 = getNumeroQMComuniSpecificiEsclusi("comtr.txt", "B00101", lista_clu3, 0, 5);
		double RT_3_terr_5 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * n5_lista_clu3 / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RT_3_terr_5);
		double RT_3_terr_6 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(2)).doubleValue() * (TERPOND[5] / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_3_terr_6);
		// Cluster 4 repeats the cluster 3 layout with probability index 3 and lista_clu4 for both
		// counts.
		double RT_4_terr_1_4 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * ((TERPOND[0] + TERPOND[3]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_4_terr_1_4);
		double n2_lista_clu4 = getNumeroQMComuniSpecificiEsclusi("comtr.txt", "B00101", lista_clu4, 0, 2);
		double RT_4_terr_2_7 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * (TERPOND[6] + n2_lista_clu4) / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RT_4_terr_2_7);
		double RT_4_terr_3 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * (TERPOND[2] / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_4_terr_3);
		double n5_lista_clu4 = getNumeroQMComuniSpecificiEsclusi("comtr.txt", "B00101", lista_clu4, 0, 5);
		double RT_4_terr_5 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * n5_lista_clu4 / getUnitaLocaliCompilate(new String[]{"B00301"});
		variabiliReg.addElement(RT_4_terr_5);
		double RT_4_terr_6 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(3)).doubleValue() * (TERPOND[5] / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_4_terr_6);
		// Cluster 5 returns to the plain groups used for cluster 2, with probability index 4.
		double RT_5_terr_1_4 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(4)).doubleValue() * ((TERPOND[0] + TERPOND[3]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_5_terr_1_4);
		double RT_5_terr_2_7_6 = CVPROD_POS_EURO * ((Double)probabilitaCluster.get(4)).doubleValue() * ((TERPOND[1] + TERPOND[6] + TERPOND[5]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_5_terr_2_7_6);
		double RT_5_terr_3_5 =  CVPROD_POS_EURO * ((Double)probabilitaCluster.get(4)).doubleValue() * ((TERPOND[2] + TERPOND[4]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_5_terr_3_5);
		// Cluster 6 merges the seven territory weights into two groups: 0, 3, 1 and 6 here, then
		// 5, 2 and 4 in the next term.
		double RT_6_terr_1_4_2_7 =  CVPROD_POS_EURO * ((Double)probabilitaCluster.get(5)).doubleValue() * ((TERPOND[0] + TERPOND[3] + TERPOND[1] + TERPOND[6]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_6_terr_1_4_2_7);
		double RT_6_terr_6_3_5 =  CVPROD_POS_EURO * ((Double)probabilitaCluster.get(5)).doubleValue() * ((TERPOND[5] + TERPOND[2] + TERPOND[4]) / getUnitaLocaliCompilate(new String[]{"B00301"}));
		variabiliReg.addElement(RT_6_terr_6_3_5);
		return variabiliReg;
	}
	
	/**
	 * Builds a fresh Motore on each call from the study and region codes and the two modules
	 * below. The cluster count is set to the number of homogeneous-group descriptions. Matrices
	 * are loaded before getAD's vector is set and the analysis runs. The returned Vector holds one
	 * probability per cluster, read by position in getRegressione.
	 */
	private Vector getProbabilitaCluster() throws Exception{
		
		Motore m = new Motore(getCodiceStudio(), getCodiceRegione(), getModuloCalcoloDiscriminante(), getModuloCaricatoreMatriciRegressione());
		m.setNumCluster(getDescrizioniGruppiOmogenei().length);
		Vector probabilita = new Vector();
		Vector ad = new Vector();
		m.caricaMatrici();
		ad = getAD();
		m.setVettoreDiscriminante(ad);
		probabilita = m.calcolaAnalisiDiscriminante();
		return probabilita;
	}
	
	/**
	 * Mixed direct loader; getProbabilitaCluster hands it to Motore for caricaMatrici.
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoMixed(this);
	}

	/**
	 * Fisher-function discriminant, used by Motore.calcolaAnalisiDiscriminante.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	/**
	 * Selects regression-only scorporo for the inherited aggi calculation.
	 */
	protected TipologiaScorporo getTipologiaScorporo () {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	/**
	 * Calcolabilità module of the 2014 aggi specification, given this instance so it can read the
	 * position.
	 */
	protected IAggiCalcolabili getModuloAggiCalcolabili () {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this); 
		return aggiCalcolabili;
	}
	
	/**
	 * Field-saving module of the 2013 aggi specification, built without a reference to this
	 * instance.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi () {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	/**
	 * 2014 coefficient module, given this instance as its source of values.
	 */
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo () {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	/**
	 * Value-splitting method without approximation.
	 */
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori () {
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}
	
	/**
	 * Returns the single progressive 3 to the inherited scorporo logic. A new array is built on
	 * each call, so a caller changing it affects no other caller.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 3 };
	}

}
