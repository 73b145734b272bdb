/*
 * Builds the input vectors for one study: a single constant for the AD part and an ordered list of
 * regression variables taken from form fields, provincial minimums and provincial differential
 * tables. getRegressione reads its fields through getDoubleValue and loads the provincial minimum
 * unit values. It then asks PresenzaAssenzaMinimi2016 for ALTRO, passing those minimums and the
 * field map built by caricaMappaCorrispondenzaTotaliIncarichi, and appends each variable in turn.
 * The position of each add call is that variable's index in the returned vector.
 * getPesoTotaleIncarichi repeats the PESO formula on its own, and the remaining overrides only
 * supply file names and field codes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloYK01U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoTotaleIncarichi{
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK01U 2016 - Versione 1_1.xlsx";
	
	/**
	 * Passes the position table straight to the superclass and does no work of its own.
	 */
	public CalcoloYK01U(Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception{
		// Always returns one element, 1.0, whatever the input.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double TEST = 1d;
		
		variabiliAD.add(TEST);
		
		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception{
		Vector<Double> variabiliReg = new Vector<Double>();
		
		//dati lavoro sulla massa/anno necessari	
		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");
		double D00703 = getDoubleValue("D00703");
		double D00301 = getDoubleValue("D00301");
		double D00302 = getDoubleValue("D00302");
		double D00303 = getDoubleValue("D00303");
		double D00501 = getDoubleValue("D00501");
		double D00502 = getDoubleValue("D00502");
		double D00503 = getDoubleValue("D00503");
		
		//dati lavoro sulla massa/anno necessari	
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		
		//dati studio necessari	
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		
		//dati lavoro sulla massa/anno necessari	
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		
		//dati lavoro sulla massa/quota necessari	
		double Z00101 = getDoubleValue("Z00101");
		double Z00102 = getDoubleValue("Z00102");
		double Z00103 = getDoubleValue("Z00103");
		
		//dati lavoro sulla massa/quota  necessari	
		double Z00301 = getDoubleValue("Z00301");
		double Z00302 = getDoubleValue("Z00302");
		double Z00303 = getDoubleValue("Z00303");
		
		//dati lavoro sulla massa/quota necessari	
		double Z00501 = getDoubleValue("Z00501");
		double Z00502 = getDoubleValue("Z00502");
		double Z00503 = getDoubleValue("Z00503");
		
		//dati lavoro sulla massa/quota necessari	
		double Z01301 = getDoubleValue("Z01301");
		double Z01302 = getDoubleValue("Z01302");
		double Z01303 = getDoubleValue("Z01303");
				
		//dati lavoro sulla massa necessari	
		double G00101 = getDoubleValue("G00101");
		
		// Each percentage is an integer part plus hundredths, so the sum is divided by 100 to give
		// a share. Example: 30, 50, 20, 0 gives (30 + 0.5 + 20 + 0) / 100 = 0.505.
		double PESO = (D00802 + D00803/100 + D00902 + D00903/100) / 100d;
			
		/*
		*Presenza assenza minimi provinciali
		*/
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// The map is unboxed with doubleValue, so a key missing from the minimums file throws
		// NullPointerException.
		Map<String,Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "YK01U_MINIMI_PROV_V1.txt", "B00101", new String[] {"B00101"}, true, true);
		
		//dati necessari dai minimi provinciali
		double CU_STES_ATTO_EFF_MIN = mappaMinimiProvinciali.get("MODATT_STES_ATTO_EFF_PR").doubleValue();
		double CU_TRASF_IMMOB_EFF_MIN = mappaMinimiProvinciali.get("MODATT_TRASF_IMMOB_EFF_PR").doubleValue();
		double CU_REG_TESTAM_EFF_MIN = mappaMinimiProvinciali.get("MODATT_REG_TESTAM_EFF_PR").doubleValue();	
		double CU_QZ_MODATT_ATT_OBB_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ATT_OBB_PR").doubleValue();
		double CU_QZ_MODATT_VERBALI_MIN = mappaMinimiProvinciali.get("QZ_MODATT_VERBALI_PR").doubleValue();
		double CU_QZ_MODATT_ATT_RIN_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ATT_RIN_PR").doubleValue();
		double CU_QZ_MODATT_PROCURE_MIN = mappaMinimiProvinciali.get("QZ_MODATT_PROCURE_PR").doubleValue();
		
		/*
		* ALTRO - ALTRO_1
		*/ 
		Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();
		PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
		// Only the first element of the returned array is used, and it becomes index 0 of the
		// regression vector.
		double ALTRO[] = presenzaAssenzaMinimi.getAltro(this, "YK01U_MINIMI_V1.txt", mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101);
		
		double ALTRO_1 = ALTRO[0];
		variabiliReg.add(ALTRO_1);
		
		/*
		* STEREOTIPIZZAZIONE DEI CALCOLI FATTI SU REDDITI TEORICI
		*/ 
		
		double MODATT_REG_TESTAM_EFF_W = (double)0;
		
		// The per-unit amount is G00101 times the share percentage, divided by 100 and by the
		// count. It goes through MAX with the provincial minimum, is divided by a fixed constant
		// and is multiplied back by the count. Example: G00101 = 100000, D00702 = 10, D00703 = 0
		// and D00701 = 5 give 100000 * 10 / 100 / 5 = 2000 per unit. The guard avoids dividing by
		// a zero count and leaves the value at 0.
		if ((G00101)>0 && (D00701)>0) 
			MODATT_REG_TESTAM_EFF_W = D00701*(MAX(G00101*(D00702+D00703/100)/100/D00701,CU_REG_TESTAM_EFF_MIN)/((double)261));
		variabiliReg.add(MODATT_REG_TESTAM_EFF_W);
		
		double MODATT_STES_ATTO_EFF_W = (double)0;
		
		// Same pattern as the previous variable, with its own fields, minimum and divisor.
		if ((G00101)>0 && (D00301)>0) 
			MODATT_STES_ATTO_EFF_W = D00301*(MAX(G00101*(D00302+D00303/100)/100/D00301,CU_STES_ATTO_EFF_MIN)/((double)160));
		variabiliReg.add(MODATT_STES_ATTO_EFF_W);
		
		double MODATT_TRASF_IMMOB_EFF_W = (double)0;
		
		if ((G00101)>0 && (D00501)>0) 
			MODATT_TRASF_IMMOB_EFF_W = D00501*(MAX(G00101*(D00502+D00503/100)/100/D00501,CU_TRASF_IMMOB_EFF_MIN)/((double)756));
		variabiliReg.add(MODATT_TRASF_IMMOB_EFF_W);

		// Amounts are scaled by the same PESO share as the other P_ variables.
		double P_CONS_ALTRO_EURO = (G00801+G00901)* PESO;
		variabiliReg.add(P_CONS_ALTRO_EURO);

		double P_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701)* PESO;
		variabiliReg.add(P_SPS_DIP_COCO_TERZI_EURO);
	
		
		/*
		* STEREOTIPIZZAZIONE DEI CALCOLI FATTI SU REDDITI TEORICI P_TEMPO_REDD
		*/ 
		
		double TEMPO = (double)0;

		//Setto il fattore correttivo individuale sulla base del tipo
		// contribuente ( ditta individuale o studio associato )
		
		double FAT_CORR = (double)0;
		// Only assigned and read in the else branch, so it is never read uninitialised.
		double A00601_PROF_NEW;
		
		// For a fiscal-code contributor, time is the individual correction factor times 2400.
		// Otherwise the association factor is computed from A00601_PROF_NEW, and that count also
		// multiplies the time. Example: factor 0.5 gives 1200 for an individual, or 3600 with
		// A00601_PROF_NEW = 3.
		if (this.isCodFisc()) {
		//Contribuente di tipo ditta individuale	 
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1);
			 
			TEMPO = FAT_CORR * 2400;	
			
		
		} else {
		//Contribuente di tipo studio associato	
			A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);

			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
		}

		//calcolo i differenziali
		double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] {"B00101"}, false, true);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		//moltiplico per il peso.					
		double P_TEMPO_REDD = TEMPO * PESO * DF2RED;
		variabiliReg.add(P_TEMPO_REDD);
		
		/*
		* STEREOTIPIZZAZIONE DEI CALCOLI FATTI SU QUOTE TEORICHE (Z_) 
		*/ 
		double WZ01_EFF_W = (double)0;
		
		// The Z-prefixed quota fields use the same capped per-unit formula, each with its own
		// provincial minimum and divisor.
		if ((G00101)>0 && (Z00101)>0) 
			WZ01_EFF_W = Z00101*(MAX(G00101*(Z00102+Z00103/100)/100/Z00101,CU_QZ_MODATT_ATT_OBB_MIN)/((double)375));
		variabiliReg.add(WZ01_EFF_W);
		
		double WZ03_EFF_W = (double)0;
		
		if ((G00101)>0 && (Z00301)>0) 
			WZ03_EFF_W = Z00301*(MAX(G00101*(Z00302+Z00303/100)/100/Z00301,CU_QZ_MODATT_VERBALI_MIN)/((double)647));
		variabiliReg.add(WZ03_EFF_W);
		
		double WZ05_EFF_W = (double)0;
		
		if ((G00101)>0 && (Z00501)>0) 
			WZ05_EFF_W = Z00501*(MAX(G00101*(Z00502+Z00503/100)/100/Z00501,CU_QZ_MODATT_ATT_RIN_MIN)/((double)50));
		variabiliReg.add(WZ05_EFF_W);
		
		double WZ13_EFF_W = (double)0;
		
		if ((G00101)>0 && (Z01301)>0) 
			WZ13_EFF_W = Z01301*(MAX(G00101*(Z01302+Z01303/100)/100/Z01301,CU_QZ_MODATT_PROCURE_MIN)/((double)50));
		variabiliReg.add(WZ13_EFF_W);

		// Holds 11 values in this order: ALTRO_1, the three MODATT variables, the two P_ amounts,
		// P_TEMPO_REDD and the four WZ variables.
		return variabiliReg;
	}
	
	/**
	 * Restituisce l'elenco dei progressivi delle variabili di regressione da scorporare, cioè da togliere dal conto di OMEGA.
	 */
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// Returns null rather than an empty array, so no progressive numbers are listed.
		return null;
	}
	
	/**
	 * Restituisce l'impostazione del range ventilico sulla base di ventili/territorialita/comuni
	 */
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015(){

		// Builds a new settings object on every call. It is keyed on B00101, the same key used for
		// the minimums and the differentials.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] {"B00101"}, true, true);
		
	}
	
	@Override
	public String getCodiceOldCampoOreSettimanali(){
		
		// Field code read for hours per week.
		return "D02801";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno(){
		// Field code read for weeks in the year.
		return "D02901";
	}

	/**
	 * Builds a new map on each call that links 14 count names from the minimums file to their form
	 * field codes. Among them are D00301, D00501, D00701, Z00101, Z00301, Z00501 and Z01301, the
	 * same counts that the capped formulas in getRegressione divide by.
	 */
	private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi() {
		Map<String, String> mappa = new HashMap<String, String>();
		mappa.put("MODATT_COSTITUZ_SC_EFF_N", "D00101");
		mappa.put("MODATT_COSTITUZ_ASS_EFF_N", "D00201");
		mappa.put("MODATT_STES_ATTO_EFF_N", "D00301");
		mappa.put("MODATT_TRASF_IMMOB_EFF_N", "D00501");
		mappa.put("MODATT_MUTUO_FIN_EFF_N", "D00601");
		mappa.put("MODATT_REG_TESTAM_EFF_N", "D00701");
		mappa.put("QZ_MODATT_ATT_OBB_N", "Z00101");
		mappa.put("QZ_MODATT_ATT_NOT_N", "Z00201");
		mappa.put("QZ_MODATT_VERBALI_N", "Z00301");
		mappa.put("QZ_MODATT_CONV_MAT_N", "Z00401");
		mappa.put("QZ_MODATT_ATT_RIN_N", "Z00501");
		mappa.put("QZ_MODATT_ATT_DIC_N", "Z00601");
		mappa.put("QZ_MODATT_SVINC_IPOT_N", "Z00901");
		mappa.put("QZ_MODATT_PROCURE_N", "Z01301");
		return mappa;
	}
	
	/*
	 * (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi#getPesoTotaleIncarichi()
	 */
	@Override
	public double getPesoTotaleIncarichi() throws Exception {
		// Repeats the PESO computation from getRegressione, so the two must be changed together to
		// keep the same share.
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		double PESO = (D00802 + D00803/100 + D00902 + D00903/100) / 100d;
		return PESO;
	}
}
