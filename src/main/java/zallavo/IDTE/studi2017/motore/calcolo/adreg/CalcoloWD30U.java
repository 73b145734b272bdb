/*
 * Builds the two ordered lists of numeric variables used by the WD30U calculation from the
 * declared position. getAD reads percentages, yes/no flags and equipment counts, then splits four
 * turnover totals (Z00101 to Z00401) into amounts per material category. getRegressione combines
 * costs, revenue and partner counts into capped and power-transformed variables, most of them
 * scaled by the month weighting. The order in which values are added to each vector is their
 * identity, and the indices returned by getElencoProgressiviVariabiliRegressioneDaScorporare
 * depend on the regression order.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD30U extends CalcoloV2016  {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD30U 2015 - Versione 1_2.xls";

	public CalcoloWD30U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		/*
		 * Z - DATI DI FATTURATO TOTALE
		 */

		double Z00401 = this.getDoubleValue("Z00401");
		// These material shares are read once because each of the four turnover blocks below
		// applies the same category percentages to a different Z total.
		double D01501 = this.getDoubleValue("D01501");
		double D00501 = this.getDoubleValue("D00501");
		double D00601 = this.getDoubleValue("D00601");
		double D00701 = this.getDoubleValue("D00701");
		double D00801 = this.getDoubleValue("D00801");
		double D01301 = this.getDoubleValue("D01301");
		double D01401 = this.getDoubleValue("D01401");
		double Z00201 = this.getDoubleValue("Z00201");
		double D01901 = this.getDoubleValue("D01901");
		double Z00301 = this.getDoubleValue("Z00301");
		double Z00101 = this.getDoubleValue("Z00101");
		double D01001 = this.getDoubleValue("D01001");

		/*
		 * D - MATERIALI LAVORATI DAL COMMITTENTE
		 */
		
		/*
		 * Servizi offerti
		 */

		// Prestazioni di servizi forniti la locazione contenitori (Valore %)
		double SEROFF_NOLEG_CONTENITORE_P = this.getDoubleValue("D02701");
		// Each add appends at the next position, so inserting or moving a line changes the meaning
		// of every later entry in the returned vector.
		variabiliAD.add(Double.valueOf(SEROFF_NOLEG_CONTENITORE_P));

		// Prestazioni di servizi forniti il trasporto (Valore %)
		double SEROFF_TRASP_P = this.getDoubleValue("D02801");
		variabiliAD.add(Double.valueOf(SEROFF_TRASP_P));

		// Prestazioni di servizi forniti lo smaltimento rifiuti (Valore %)
		double SEROFF_SMALTIMENTO_RIFIUTI_P = this.getDoubleValue("D02901");
		variabiliAD.add(Double.valueOf(SEROFF_SMALTIMENTO_RIFIUTI_P));

		/*
		 * Altre caratteristiche delle materie lavorate
		 */

		// Realizza/detiene la fase di selezione meccanica? (S/N)
		double FASE_SELEZIONE_MECCANICA_SN = this.getDoubleValue("D03401");
		variabiliAD.add(Double.valueOf(FASE_SELEZIONE_MECCANICA_SN));

		// Realizza/detiene la fase di legatura rilegatura (S/N)
		double FASE_LEGATURA_SN = this.getDoubleValue("D04001");
		variabiliAD.add(Double.valueOf(FASE_LEGATURA_SN));

		// Realizza/detiene la fase di sicurezza materia prima? (S/N)
		double FASE_SICUREZZA_MAT_PER_SN = this.getDoubleValue("D04101");
		variabiliAD.add(Double.valueOf(FASE_SICUREZZA_MAT_PER_SN));

		// Realizza/detiene la fase di triturazione? (S/N)
		double FASE_TRITURAZIONE_SN = this.getDoubleValue("D04701");
		variabiliAD.add(Double.valueOf(FASE_TRITURAZIONE_SN));

		/*
		 * Commercializzazione di ricambi
		 */

		// Trattamento rifiuti: percentuale sul fatturato (Valore %)
		double QCD_RICAMBI_TRATT_RIFIUTI_P = this.getDoubleValue("D05601");
		variabiliAD.add(Double.valueOf(QCD_RICAMBI_TRATT_RIFIUTI_P));

		/*
		 * E - ATTREZZATURE LOGISTICHE E DI TRATTAMENTO DELLE MATERIE
		 */

		// Quantità di punti/ponti accumulo e/o carico
		double QE_PONTE_N = this.getDoubleValue("E00301");
		variabiliAD.add(Double.valueOf(QE_PONTE_N));

		// Quantità Impianti di aspirazione
		double QE_IMPIANTI_ASPIRAZIONE_N = this.getDoubleValue("E01001");
		variabiliAD.add(Double.valueOf(QE_IMPIANTI_ASPIRAZIONE_N));

		// Quantità Impianti di triturazione
		double QE_IMP_TRITURAZIONE_N = this.getDoubleValue("E01401");
		variabiliAD.add(Double.valueOf(QE_IMP_TRITURAZIONE_N));
		
		/*
		 * F - CONTABILITA'
		 */

		/*
		 * Commercializzazione di materie prime, semilavorati e prodotti finiti
		 * in euro per tipologia
		 */
		//Kcarta
		double COMMERC_CARTA_P = round(Z00401 * D01501 / 100);
		//Kmetal
		double COMMERC_METAL_P = round(Z00401 * (D00501 + D00601 + D00701 + D00801) / 100);
		//Kplast
		double COMMERC_PLASTI_P = round(Z00401 * (D01301 + D01401) / 100);
		//Kaltro
		double COMMERC_ALTRO_P = Z00401 - (COMMERC_METAL_P + COMMERC_PLASTI_P + COMMERC_CARTA_P );
		// The residual is the total minus the rounded shares, so the four amounts always add up
		// exactly to Z00401. For example, Z00401=1000, D01501=12.5, metal shares summing to 30 and
		// plastic shares to 10 give carta 125, metal 300, plastic 100 and altro 475. If the shares
		// exceed 100 the residual becomes negative. The residual is added first, unlike the order
		// in which it is computed.
		variabiliAD.add(Double.valueOf(COMMERC_ALTRO_P));
		variabiliAD.add(Double.valueOf(COMMERC_CARTA_P));
		variabiliAD.add(Double.valueOf(COMMERC_METAL_P));
		variabiliAD.add(Double.valueOf(COMMERC_PLASTI_P));

		/*
		 * Materie prime secondarie in euro per tipologia
		 */
		//Kcarta
		double MPS_CARTA_P = round(Z00201 * D01501 / 100);
		//Kmetal
		double MPS_METAL_P = round(Z00201 * (D00501 + D00601 + D00701 + D00801) / 100);
		//Kplast
		double MPS_PLASTI_P = round(Z00201 * (D01301 + D01401) / 100);
		//Ktessu
		double MPS_TESSU_P = round(Z00201 * D01901 / 100);
		//Kaltro
		double MPS_ALTRO_P = Z00201 - (MPS_METAL_P + MPS_PLASTI_P + MPS_CARTA_P + MPS_TESSU_P);
		// Unlike the commercial block, secondary raw materials also split off a textile share
		// (D01901), which the residual subtracts as well.
		variabiliAD.add(Double.valueOf(MPS_ALTRO_P));
		variabiliAD.add(Double.valueOf(MPS_CARTA_P));
		variabiliAD.add(Double.valueOf(MPS_METAL_P));
		variabiliAD.add(Double.valueOf(MPS_PLASTI_P));
		variabiliAD.add(Double.valueOf(MPS_TESSU_P));

		/*
		 * Prodotti finiti in euro per tipologia
		 */
		//Kcarta
		double PF_CARTA_P = round(Z00301 * D01501 / 100);
		//Kmetal
		double PF_METAL_P = round(Z00301 * (D00501 + D00601 + D00701 + D00801) / 100);
		//Kplast
		double PF_PLASTI_P = round(Z00301 * (D01301 + D01401) / 100);
		//Ktessu
		double PF_TESSU_P = round(Z00301 * D01901 / 100);
		//Kaltro
		double PF_ALTRO_P = Z00301 - (PF_METAL_P + PF_PLASTI_P + PF_CARTA_P + PF_TESSU_P);
		variabiliAD.add(Double.valueOf(PF_ALTRO_P));
		variabiliAD.add(Double.valueOf(PF_CARTA_P));
		variabiliAD.add(Double.valueOf(PF_METAL_P));
		variabiliAD.add(Double.valueOf(PF_PLASTI_P));
		variabiliAD.add(Double.valueOf(PF_TESSU_P));

		/*
		 * Raccolta in euro del fatturato differenziato per tipologia
		 */
		//Carta R
		double RACCOLTA_CARTA_P = round(Z00101 * D01501 / 100);
		//Metal R
		double RACCOLTA_METAL_P = round(Z00101 * (D00501 + D00601 + D00701 + D00801) / 100);
		//Plasti R
		double RACCOLTA_PLASTI_P = round(Z00101 * (D01301 + D01401) / 100);
		//Veicol R
		double RACCOLTA_VEICOL_P = round(Z00101 * D01001 / 100);
		//Altro X
		double RACCOLTA_ALTRO_P = Z00101 - (RACCOLTA_METAL_P + RACCOLTA_VEICOL_P + RACCOLTA_PLASTI_P + RACCOLTA_CARTA_P);
		// The collection block uses the vehicle share D01001 in place of the textile share, so its
		// residual subtracts metal, vehicle, plastic and paper.
		variabiliAD.add(Double.valueOf(RACCOLTA_ALTRO_P));
		variabiliAD.add(Double.valueOf(RACCOLTA_CARTA_P));
		variabiliAD.add(Double.valueOf(RACCOLTA_METAL_P));
		variabiliAD.add(Double.valueOf(RACCOLTA_PLASTI_P));
		variabiliAD.add(Double.valueOf(RACCOLTA_VEICOL_P));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = this.getCosti();  

		double POND = getPonderazioneMesi();
		
		double VBS_EURO = this.getVbs().getVBS_EURO();
		
		double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
		// When KNNUCV equals "-1" (case ignored), the amount KNMACV is added to the computed cost.
		// In every other case, including an absent KNNUCV, the computed value is discarded and
		// replaced by the numeric value of KNNUCV. TOT_COSTI below uses this adjusted figure.
		if (this.posizione.get("KNNUCV") != null && ((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO +=  getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO =  getDoubleValue("KNNUCV");
		}

		double E02201 = this.getDoubleValue("E02201");
				
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));
		
		// Caps the adjusted cost at 150000. For example, 200000 gives 150000 and 90000 stays
		// 90000.
		double CVMIN_150000 = MIN(CVPROD_POS_EURO, 150000);
		variabiliReg.add(Double.valueOf(CVMIN_150000));

		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

		double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(Double.valueOf(SOCI_COL_N));

		// The municipal differential comes from diffsdcomp1.txt, keyed on B00101. It is rounded to
		// four decimals before it scales the partner count, so SOCI_COL_RETR uses the rounded
		// factor.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", 
				"B00101" , new String [] {"B00101"}, false);
		
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET; 
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

		/******************************************************************************
		 * TRASFORMAZIONI
		 ******************************************************************************/
		
		double STOCK_O9_POND_05 = potenza(MIN(E02201,VBS_EURO), 0.5) * POND;
		// The stock value E02201 is capped at the revenue before the transform. For example,
		// E02201=50000 with VBS_EURO=40000 uses 40000.
		variabiliReg.add(Double.valueOf(STOCK_O9_POND_05));

		double STOCK_O9_POND_06 = potenza(MIN(E02201,VBS_EURO), 0.6) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_POND_06));
		
		// This is the sum of the adjusted production cost and the other costs. The three variants
		// below use exponents close to 1 and, unlike the revenue terms, are not multiplied by
		// POND.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(Double.valueOf(TOT_COSTI));

		double TOT_COSTI_097 = potenza(TOT_COSTI, 0.97);
		variabiliReg.add(Double.valueOf(TOT_COSTI_097));

		double TOT_COSTI_098 = potenza(TOT_COSTI, 0.98);
		variabiliReg.add(Double.valueOf(TOT_COSTI_098));
		
		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(Double.valueOf(TOT_COSTI_099));
		
		double VBS_01_EURO = potenza(VBS_EURO,0.1) * POND;
		variabiliReg.add(Double.valueOf(VBS_01_EURO));
		
		// Each capped variant applies MIN before the exponent. For example, revenue 500000 is
		// treated as 400000 here, and the result is then multiplied by POND like the uncapped
		// terms.
		double VBS_01_EURO_400000 = potenza(MIN(VBS_EURO,400000), 0.1) * POND;
		variabiliReg.add(Double.valueOf(VBS_01_EURO_400000));

		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO));

		double VBS_03_EURO_200000 = potenza(MIN(VBS_EURO,200000), 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO_200000));

		double VBS_04_EURO = potenza(VBS_EURO,0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO));

		double VBS_05_EURO = potenza(VBS_EURO,0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_EURO));

		double VBS_05_EURO_70000 = potenza(MIN(VBS_EURO,70000), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_EURO_70000));

		double VBS_06_EURO = potenza(VBS_EURO,0.6) * POND;
		variabiliReg.add(Double.valueOf(VBS_06_EURO));

		double VBS_06_EURO_300000 = potenza(MIN(VBS_EURO,300000), 0.6) * POND;
		variabiliReg.add(Double.valueOf(VBS_06_EURO_300000));

		double VBS_07_EURO_1200000 = potenza(MIN(VBS_EURO,1200000), 0.7) * POND;
		variabiliReg.add(Double.valueOf(VBS_07_EURO_1200000));

		double VBS_08_EURO_1800000 = potenza(MIN(VBS_EURO,1800000), 0.8) * POND;
		variabiliReg.add(Double.valueOf(VBS_08_EURO_1800000));
		
		return variabiliReg;
	}
	/**
	 * Returns progressive positions of regression variables that must be separated out. The
	 * numbers refer to the add order in getRegressione, so any insertion or reordering there
	 * changes which variables they select.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		//Preparo un array con la lista delle posizioni progressive di variabili 
		//che devono essere scorporate 
		int [] listaPosizioniAttributiDaScorporare = {4,5};
		return listaPosizioniAttributiDaScorporare;
	}
	
	/**
	 * The ventile range settings use gentr.txt, keyed on the municipality field B00101, and sum
	 * the six local-unit fields listed, including B00801.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
				"gentr.txt",
				"B00101", 
				new String[]{"B00401","B00501", "B00601" , "B00701","B00801" , "B00901" },
				null,false, false);
	}
	/**
	 * For a given weighting, the employee counts come from the A19 counter net of CIG, built on
	 * this position.
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
	{
		return new NumeroAddettiA19AlNettoCIG(this.getPosizione(),ponderazione);
	}
}
