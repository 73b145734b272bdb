/*
 * Builds the input variables of a sector-study calculation from a declaration held in the
 * posizione table. getAD returns four merchandise percentages and their product scaled back to a
 * percentage. getRegressione returns a cost amount, the cost of goods with its optional override
 * and a territorial share of it. It also adds a partners-times-differential term and four
 * fractional powers of VBS weighted by POND. The order of additions fixes each variable's
 * position.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM07U extends CalcoloV2017 {

	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM07U 2016 - Versione 1_1.xls";
	
	public CalcoloYM07U(Hashtable posizione)throws Exception{
		super(posizione);
	}

	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD  = new Vector<Double>();
		
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");

		/**
		 * Filato (D001){0}
		 * Mercerie (D002){1}
		 * Casa e arredo (D004){2}
		 * Articoli da ricamo (D008){3}
		 * Merce filato mercerie{4}
		 */

		double MERCE_FILATO_P = getDoubleValue("D00101");
		variabiliAD.add(MERCE_FILATO_P);

		double MERCE_MERCERIA_P = getDoubleValue("D00201");
		variabiliAD.add(MERCE_MERCERIA_P);

		double MERCE_CASA_ARREDO_P = getDoubleValue("D00401");
		variabiliAD.add(MERCE_CASA_ARREDO_P);

		double MERCE_HOBBISTICA_P = getDoubleValue("D00801");
		variabiliAD.add(MERCE_HOBBISTICA_P);

		// Two percentages multiplied and divided by 100, e.g. 40 and 30 give 12.
		double W_MERCE_MERCERIA_FILATO_P = (D00101 * D00201)/100;
		variabiliAD.add(W_MERCE_MERCERIA_FILATO_P);
		
		return variabiliAD;
	}
	
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg  = new Vector<Double>();
		
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added first, but KNNUCV, when present and not "-1", replaces the whole sum
		// below.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		// se KNNUCV e' valorizzato (diverso da -1) sostituisce il valore calcolato
		if (posizione.get("KNNUCV") != null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		variabiliReg.add(CVPROD_POS_EURO);
		
		String[] campiNecessariUnitaCompilata = new String[]{"B00101"};
		double[] TERPOND = getClustersTerritoriali("comtr.txt", "B00101", campiNecessariUnitaCompilata, false, false);
		// The cluster array is handed to impostaTerrPonderata before its first and fourth entries
		// are read.
		impostaTerrPonderata(TERPOND);
		double unitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double terrPondPrimo = TERPOND[0];
		double terrPondQuarto = TERPOND[3];
		
		// Shares the cost of goods over the first and fourth clusters per compiled unit, e.g.
		// 100000 × (1 + 0) / 2 = 50000; with zero compiled units the double division yields
		// infinity or NaN instead of throwing.
		double CVP_CC_14 = CVPROD_POS_EURO * (terrPondPrimo + terrPondQuarto) / unitaLocaliCompilate;

		variabiliReg.add(CVP_CC_14);

		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt",  "B00101", new String[]{"B00101"}, false);
		// Rounded to four decimals before being multiplied by the partner count.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		// A negative VBS_EURO makes each fractional power NaN, and every power is weighted by
		// POND.
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);

		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_EURO);

		double VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * POND;
		variabiliReg.add(VBS_06_EURO);
		
		return variabiliReg; 	
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Entry 4 refers to a position in getRegressione's vector and must follow its order of
		// additions.
		return new int[] {4};
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00401"}, null, false, false);
	}
	
}
