/*
 * Builds the two positional input vectors for the VM87U calculation on top of CalcoloV2016. getAD
 * gathers the staff count, one sum per listed activity code and two getSommaUnitaLocali totals.
 * getRegressione gathers cost figures, capped and cluster-weighted forms of CVPROD_POS_EURO, a
 * partner count multiplied by the rounded result of getSommaDifferenzialiComunali, and powers of
 * total costs and VBS_EURO. The order of the add calls is part of the result, because
 * getElencoProgressiviVariabiliRegressioneDaScorporare points into the regression vector by
 * position. The comtr.txt file and the B00101 key serve both the cluster lookup and the ventile
 * 082 range settings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM87U extends CalcoloV2016 implements IStudioConSettMerc {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM87U 2015 - Versione 1_3.xls";

	public CalcoloVM87U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns the vector in a fixed order: ADD_N first, then 53 code sums, then the two
	 * getSommaUnitaLocali totals, 56 entries in all.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector();

		// sommaVarCode runs once, and its table is passed to every sommaSetMerc call below, so all
		// 53 code sums read the same data.
		Hashtable<Double, Double> tipoAttivitaHT = sommaVarCode();

		INumeroAddetti numAddettiA19 = getNumeroAddetti();

		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);
		
		// Codes are listed in text order (1, 10, 11, 112, ..., 2, 214, ...), not numeric order.
		// Each add fixes a position, so inserting a code shifts every later entry. Each call
		// passes the same code as both numeric arguments.
		double CODICE1 = sommaSetMerc(tipoAttivitaHT, 1, 1);
		variabiliAD.add(CODICE1);
		double CODICE10 = sommaSetMerc(tipoAttivitaHT, 10, 10);
		variabiliAD.add(CODICE10);
		double CODICE11 = sommaSetMerc(tipoAttivitaHT, 11, 11);
		variabiliAD.add(CODICE11);
		double CODICE112 = sommaSetMerc(tipoAttivitaHT, 112, 112);
		variabiliAD.add(CODICE112);
		double CODICE194 = sommaSetMerc(tipoAttivitaHT, 194, 194);
		variabiliAD.add(CODICE194);
		double CODICE199 = sommaSetMerc(tipoAttivitaHT, 199, 199);
		variabiliAD.add(CODICE199);
		double CODICE2 = sommaSetMerc(tipoAttivitaHT, 2, 2);
		variabiliAD.add(CODICE2);
		double CODICE214 = sommaSetMerc(tipoAttivitaHT, 214, 214);
		variabiliAD.add(CODICE214);
		double CODICE222 = sommaSetMerc(tipoAttivitaHT, 222, 222);
		variabiliAD.add(CODICE222);
		double CODICE223 = sommaSetMerc(tipoAttivitaHT, 223, 223);
		variabiliAD.add(CODICE223);
		double CODICE243 = sommaSetMerc(tipoAttivitaHT, 243, 243);
		variabiliAD.add(CODICE243);
		double CODICE244 = sommaSetMerc(tipoAttivitaHT, 244, 244);
		variabiliAD.add(CODICE244);
		double CODICE25 = sommaSetMerc(tipoAttivitaHT, 25, 25);
		variabiliAD.add(CODICE25);
		double CODICE27 = sommaSetMerc(tipoAttivitaHT, 27, 27);
		variabiliAD.add(CODICE27);
		double CODICE28 = sommaSetMerc(tipoAttivitaHT, 28, 28);
		variabiliAD.add(CODICE28);
		double CODICE283 = sommaSetMerc(tipoAttivitaHT, 283, 283);
		variabiliAD.add(CODICE283);
		double CODICE285 = sommaSetMerc(tipoAttivitaHT, 285, 285);
		variabiliAD.add(CODICE285);
		double CODICE289 = sommaSetMerc(tipoAttivitaHT, 289, 289);
		variabiliAD.add(CODICE289);
		double CODICE290 = sommaSetMerc(tipoAttivitaHT, 290, 290);
		variabiliAD.add(CODICE290);
		double CODICE292 = sommaSetMerc(tipoAttivitaHT, 292, 292);
		variabiliAD.add(CODICE292);
		double CODICE293 = sommaSetMerc(tipoAttivitaHT, 293, 293);
		variabiliAD.add(CODICE293);
		double CODICE297 = sommaSetMerc(tipoAttivitaHT, 297, 297);
		variabiliAD.add(CODICE297);
		double CODICE298 = sommaSetMerc(tipoAttivitaHT, 298, 298);
		variabiliAD.add(CODICE298);
		double CODICE299 = sommaSetMerc(tipoAttivitaHT, 299, 299);
		variabiliAD.add(CODICE299);
		double CODICE300 = sommaSetMerc(tipoAttivitaHT, 300, 300);
		variabiliAD.add(CODICE300);
		double CODICE301 = sommaSetMerc(tipoAttivitaHT, 301, 301);
		variabiliAD.add(CODICE301);
		double CODICE302 = sommaSetMerc(tipoAttivitaHT, 302, 302);
		variabiliAD.add(CODICE302);
		double CODICE304 = sommaSetMerc(tipoAttivitaHT, 304, 304);
		variabiliAD.add(CODICE304);
		double CODICE305 = sommaSetMerc(tipoAttivitaHT, 305, 305);
		variabiliAD.add(CODICE305);
		double CODICE4 = sommaSetMerc(tipoAttivitaHT, 4, 4);
		variabiliAD.add(CODICE4);
		double CODICE42 = sommaSetMerc(tipoAttivitaHT, 42, 42);
		variabiliAD.add(CODICE42);
		double CODICE5 = sommaSetMerc(tipoAttivitaHT, 5, 5);
		variabiliAD.add(CODICE5);
		double CODICE54 = sommaSetMerc(tipoAttivitaHT, 54, 54);
		variabiliAD.add(CODICE54);
		double CODICE55 = sommaSetMerc(tipoAttivitaHT, 55, 55);
		variabiliAD.add(CODICE55);
		double CODICE57 = sommaSetMerc(tipoAttivitaHT, 57, 57);
		variabiliAD.add(CODICE57);
		double CODICE6 = sommaSetMerc(tipoAttivitaHT, 6, 6);
		variabiliAD.add(CODICE6);
		double CODICE63 = sommaSetMerc(tipoAttivitaHT, 63, 63);
		variabiliAD.add(CODICE63);
		double CODICE64 = sommaSetMerc(tipoAttivitaHT, 64, 64);
		variabiliAD.add(CODICE64);
		double CODICE65 = sommaSetMerc(tipoAttivitaHT, 65, 65);
		variabiliAD.add(CODICE65);
		double CODICE67 = sommaSetMerc(tipoAttivitaHT, 67, 67);
		variabiliAD.add(CODICE67);
		double CODICE68 = sommaSetMerc(tipoAttivitaHT, 68, 68);
		variabiliAD.add(CODICE68);
		double CODICE7 = sommaSetMerc(tipoAttivitaHT, 7, 7);
		variabiliAD.add(CODICE7);
		double CODICE71 = sommaSetMerc(tipoAttivitaHT, 71, 71);
		variabiliAD.add(CODICE71);
		double CODICE72 = sommaSetMerc(tipoAttivitaHT, 72, 72);
		variabiliAD.add(CODICE72);
		double CODICE73 = sommaSetMerc(tipoAttivitaHT, 73, 73);
		variabiliAD.add(CODICE73);
		double CODICE75 = sommaSetMerc(tipoAttivitaHT, 75, 75);
		variabiliAD.add(CODICE75);
		double CODICE78 = sommaSetMerc(tipoAttivitaHT, 78, 78);
		variabiliAD.add(CODICE78);
		double CODICE79 = sommaSetMerc(tipoAttivitaHT, 79, 79);
		variabiliAD.add(CODICE79);
		double CODICE80 = sommaSetMerc(tipoAttivitaHT, 80, 80);
		variabiliAD.add(CODICE80);
		double CODICE81 = sommaSetMerc(tipoAttivitaHT, 81, 81);
		variabiliAD.add(CODICE81);
		double CODICE83 = sommaSetMerc(tipoAttivitaHT, 83, 83);
		variabiliAD.add(CODICE83);
		double CODICE84 = sommaSetMerc(tipoAttivitaHT, 84, 84);
		variabiliAD.add(CODICE84);
		double CODICE9 = sommaSetMerc(tipoAttivitaHT, 9, 9);
		variabiliAD.add(CODICE9);

		// These two totals close the vector at positions 55 and 56, after ADD_N and the 53 code
		// sums.
		double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_MAG_MQ);
		
		double CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(CUM_VEN_MQ);

		return variabiliAD;

	}

	/**
	 * Returns the regression vector in a fixed order; the progressive numbers given by
	 * getElencoProgressiviVariabiliRegressioneDaScorporare count into it from 1.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector();

		ICosti formuleCosti = getCosti();

		// POND and VBS_EURO are used only by the last two entries, which scale powers of VBS_EURO
		// by POND.
		double POND = getPonderazioneMesi();

		double VBS_EURO = getVbs().getVBS_EURO();

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When KNNUCV holds the text -1, KNMACV is added to the computed value. In every other
		// case, an absent key included, the value is replaced by getDoubleValue of KNNUCV. A
		// stored value that is not a String makes the cast throw ClassCastException. This step
		// must run before getTOT_COSTI, which takes the adjusted value.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		// Five caps of the adjusted value are added in the listed order (35000, 350000, 40000,
		// 45000, 55000), not by size, so their positions are 3 to 7.
		double CVMIN_35000 = MIN(CVPROD_POS_EURO, 35000);
		variabiliReg.add(CVMIN_35000);
		double CVMIN_350000 = MIN(CVPROD_POS_EURO, 350000);
		variabiliReg.add(CVMIN_350000);
		double CVMIN_40000 = MIN(CVPROD_POS_EURO, 40000);
		variabiliReg.add(CVMIN_40000);
		double CVMIN_45000 = MIN(CVPROD_POS_EURO, 45000);
		variabiliReg.add(CVMIN_45000);
		double CVMIN_55000 = MIN(CVPROD_POS_EURO, 55000);
		variabiliReg.add(CVMIN_55000);
		// The uncapped value sits at position 8, after the five capped ones.
		variabiliReg.add(CVPROD_POS_EURO);
		
		// The array is zero-based, so clusters 1, 2 and 4 are read from indices 0, 1 and 3, and
		// index 2 is not used here. The array needs at least four entries. impostaTerrPonderata
		// receives it before those reads.
		double[] clusterTerritoriali = getClustersTerritoriali("comtr.txt", "B00101", new String[] { "B00101" }, false, false);
		impostaTerrPonderata(clusterTerritoriali);
		double n1 = clusterTerritoriali[0];
		double n2 = clusterTerritoriali[1];
		double n4 = clusterTerritoriali[3];
		
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		// CVPROD_POS_EURO is split in proportion to the local units in clusters 1, 2 and 4. For
		// example, 100000 × (1+0+1)/4 = 50000. n is the count of compiled B00101 units; with none
		// both shares are 0.
		double CVP_CC124 = n > 0 ? CVPROD_POS_EURO * (n1+n2+n4)/n : 0;
		variabiliReg.add(CVP_CC124);
		// Cluster 2 is left out here. With the counts in the example above, 100000 × (1+1)/4 also
		// gives 50000, so this share differs from CVP_CC124 only when n2 is nonzero.
		double CVP_CC14 = n > 0 ? CVPROD_POS_EURO * (n1+n4)/n : 0;
		variabiliReg.add(CVP_CC14);
		
		// SOCI_COL_N is not added on its own in this study; it enters the vector only through
		// SOCI_COL_RETR at position 11.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		
		// The sum passes through CalcoliUtili.roundSas8 with 4 before the multiplication, so
		// SOCI_COL_RETR carries the rounded factor.
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);

		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		// getTOT_COSTI receives the KNNUCV-adjusted CVPROD_POS_EURO, not the raw getCvProd value.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);

		// Two potenza results of the same TOT_COSTI, with exponents 0.98 and 0.99. Unlike the VBS
		// terms below, they are not multiplied by POND.
		double TOT_COSTI_098 = potenza(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);

		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);

		double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);
		
		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		return variabiliReg;

	}

	/**
	 * Progressive 11 in the regression vector is SOCI_COL_RETR, counting from 1. It shifts if any
	 * variable is inserted above it.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{11};
	}

	/**
	 * Uses the same comtr.txt file and B00101 key as the cluster lookup in getRegressione, with
	 * B00301 as the only listed field.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", 
				new String[]{"B00301"}, null, false, false);
	}

	/**
	 * Ten codes, D001 to D010; CalcoloVM88U returns D008 to D017, so the two lists share D008 to
	 * D010.
	 */
	public String[] getSETTMERC() {
		return new String[] { "D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009", "D010" };
	}
}
