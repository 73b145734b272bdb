/*
 * Turns the values of one position into two numeric vectors for a regression model. getAD derives
 * 32 values from D-prefixed percentage fields and local-unit figures. getRegressione derives
 * values from the cost, addetti and VBS formula objects, then spreads the adjusted
 * SCVPROD_POS_EURO amount over single municipalities (calcolaRC_xxxx_CodCat) and over
 * cluster-and-territory conditions (calcolaRT_Mx_TERR_t1_t2_t3). Inputs come from the position map
 * handed to the superclass constructor. The cluster helper and the three comparison objects are
 * built once per instance and shared by every RT call. Each vector is positional, so the order of
 * the add calls matters to its consumers, including the scorporo index.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.IOperazioneDisminuti;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.OperazioneDisminutiCompreso;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.OperazioneDisminutiMaggiore;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.OperazioneDisminutiMinoreUguale;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.OperazioneM05U;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u.YM05UClusterDisminuti;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMUguaglianza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Overrides five hooks of CalcoloV2016: the two variable vectors, the regression matrix loader,
 * the scorporo indices and the ventile range settings; everything else comes from the superclass.
 */
public class CalcoloYM05U extends CalcoloV2016 {

	/**
	 * Public constant naming the specification document this calculation follows; no code in this
	 * class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM05U 2016 - Versione 1_1.xls";

	
	/**
	 * Fields that must be filled in, passed both to the municipal differential lookup and to the
	 * ventile range settings; getAD builds its own one-element array with the same code instead of
	 * reusing this one.
	 */
	private final static String[] CAMPI_RICHIESTI_1 = {"B00301"};
	/**
	 * Field summed when weighting municipalities. calcolaRC_xxxx_CodCat receives the whole array,
	 * while every RT call receives only element 0, so adding a second entry would change the RC
	 * variables but not the RT ones.
	 */
	private final String[] CAMPI_SOMMA_1 = {"B01201"};

	/**
	 * Read by the initializer of mClusterDisminuti just below. Java runs field initializers in
	 * textual order, so this declaration must stay above that field or the helper would receive
	 * null. Reassigning it later does not change the file name the helper already received.
	 */
	private String FILE_M05U_LISTA_COMUNI_REG = "YM05U_LISTA_COMUNI_REG_V1.txt";
	
	/**
	 * Field initializers run after super(posizione) returns, so the helper gets a reference to
	 * this instance with its superclass part built. The three operation fields below are still
	 * null at that moment. The integer pairs that follow each file name are passed through as they
	 * are; their meaning lives in YM05UClusterDisminuti.
	 */
	private final YM05UClusterDisminuti mClusterDisminuti = 
			new YM05UClusterDisminuti(	this,
										FILE_M05U_LISTA_COMUNI_REG,
										2,
										1,
										"distanzafoc.txt",
										0,
										1,
										"comtr.txt",
										0,
										1);

	/**
	 * Comparison strategies shared by all RT calls. The threshold is not stored here but passed
	 * per call in the x array: one value for this one and for mOperazioneMaggiore, two values
	 * (lower and upper bound) for mOperazioneCompreso.
	 */
	private IOperazioneDisminuti mOperazioneMinoreUguale = new OperazioneDisminutiMinoreUguale();
	private IOperazioneDisminuti mOperazioneMaggiore = new OperazioneDisminutiMaggiore();
	private IOperazioneDisminuti mOperazioneCompreso = new OperazioneDisminutiCompreso(); 

	/**
	 * Only forwards the position map; every getDoubleValue and posizione.get lookup in this class
	 * reads from what the superclass keeps of it.
	 */
	public CalcoloYM05U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the 32 values in a fixed order: first MERCE_SPOSA_P and the multi-unit and
	 * single-unit groups, then the W_*_FRANC_P shares, then the W_CUM_LAB_SP_MQ and fine-lusso
	 * values, then the W_MERCE_*_P shares, and W_MO_FRANC_COSTI_EURO last. Whether D04201 + D04301
	 * is zero or positive decides which of the W groups are filled. Each group that is not chosen
	 * stays at 0.0 but keeps its slot, so the vector length never changes.
	 */
	@Override
	public Vector getAD() throws Exception {

		// Filled as Vector<Double> but returned through the raw Vector signature inherited from
		// the superclass.
		Vector<Double> variabiliAD = new Vector<Double>();

		// All of these fields are read up front, even though the D04201/D04301 switch means only
		// some of them affect a given result.
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02701 = getDoubleValue("D02701"); 
		double D02801 = getDoubleValue("D02801"); 
		double D04201 = getDoubleValue("D04201");
		double D04301 = getDoubleValue("D04301");
		double D04501 = getDoubleValue("D04501");

		// ADD_N is computed once and copied into either M_NUM_ADD_N or U_NUM_ADD_N below, never
		// both.
		INumeroAddetti formuleNumeroAddetti = getNumeroAddetti();

		double ADD_N = formuleNumeroAddetti.getADD_N(this);

		
		// Counts the local units with B00301 filled in. A count above 1 selects the multi-unit
		// group and exactly 1 selects the single-unit group. A count of 0 selects neither, so all
		// six MLV_/ULV_ values stay 0.0.
		double numeroULB00301Compilato = getUnitaLocaliCompilate(new String[] {"B00301"});

		boolean isMultipunto = numeroULB00301Compilato > 1.0;
		boolean isMonopunto = numeroULB00301Compilato == 1.0;

		double MLV_MAG_MQ = 0.0;
		double MLV_VEN_MQ = 0.0;
		double M_NUM_ADD_N = 0.0;

		// The sum is compared to 0.0 with exact double equality, so any non-zero value, however
		// small, skips this block. If the sum is negative, neither this block, the positive branch
		// at the W_*_FRANC_P block nor the W_MERCE block runs, and all those values stay 0.0.
		if (isMultipunto && (D04201 + D04301)==0.0) {
			// Magazzino and vendita figures come from B00401 and B00301 respectively, through
			// getSommaUnitaLocali over the position's local units.
			MLV_MAG_MQ = getSommaUnitaLocali("B00401");
			MLV_VEN_MQ = getSommaUnitaLocali("B00301");
			M_NUM_ADD_N = ADD_N;
		}

		double ULV_MAG_MQ = 0.0;
		double ULV_VEN_MQ = 0.0;
		double U_NUM_ADD_N = 0.0;
		
		// Same inputs as the multi-unit block, with the same D04201 + D04301 == 0 condition; the
		// two blocks exclude each other because the count cannot be both 1 and above 1.
		if (isMonopunto && (D04201 + D04301)==0.0) {
			ULV_MAG_MQ = getSommaUnitaLocali("B00401");
			ULV_VEN_MQ = getSommaUnitaLocali("B00301");
			U_NUM_ADD_N = ADD_N;
		}

		double W_ABB_B_FRANC_P = 0.0;
		double W_ABB_INTIMO_D_FRANC_P = 0.0;
		double W_ABB_INTIMO_U_FRANC_P = 0.0;
		double W_ALTRO_FRANC_P = 0.0;
		double W_CALZAT_B_FRANC_P = 0.0;
		double W_CALZA_FRANC_P = 0.0;
		double W_MO_FRANC_COSTI_EURO = 0.0;
		
		// Runs only when D04201 + D04301 is strictly positive. The shares are copied from the D
		// fields, and W_ALTRO_FRANC_P is whatever remains of 100 after five of them.
		if ((D04201 + D04301)>0.0) {
			W_ABB_B_FRANC_P = D00701;
			W_ABB_INTIMO_D_FRANC_P = D01301; 
			W_ABB_INTIMO_U_FRANC_P = D01201;
			// Worked example: D00701=20, D01901=10, D01201=5, D01301=5, D01501=10 gives
			// 100-20-10-5-5-10 = 50. If the five fields add up to more than 100, the result is
			// negative, and W_MO_FRANC_COSTI_EURO follows it.
			W_ALTRO_FRANC_P = 100.0 - D00701 - D01901 - D01201 - D01301 - D01501; 
			W_CALZAT_B_FRANC_P = D01901; 
			W_CALZA_FRANC_P = D01501;
			// Applies the remaining share to the D04501 amount: with W_ALTRO_FRANC_P=50 and
			// D04501=1000 this yields 500.0.
			W_MO_FRANC_COSTI_EURO = D04501 * W_ALTRO_FRANC_P / 100.0;
		}
		
		double W_MERCE_ABB_B_P = 0.0; 
		double W_MERCE_ABB_ESTERNO_D_P = 0.0;
		double W_MERCE_ABB_ESTERNO_U_P = 0.0;
		double W_MERCE_ABB_INTIMO_D_P = 0.0;
		double W_MERCE_ABB_INTIMO_U_P = 0.0;
		double W_MERCE_CALZATURA_B_P = 0.0;
		double W_MERCE_CALZATURA_D_P = 0.0;
		double W_MERCE_CALZATURA_U_P = 0.0;
		double W_MERCE_CALZA_P = 0.0;
		double W_MERCE_CAMICIA_D_P = 0.0;
		double W_MERCE_CAMICIA_U_P = 0.0;
		double W_MERCE_CRAVATTA_P = 0.0; 
		double W_MERCE_PELLETT_P = 0.0;

		// Runs in the opposite case, D04201 + D04301 == 0. Each category share is reduced by the
		// part declared in D02701 and D02801. Example: D00701=40, D02701=10, D02801=15 gives
		// 40*(100-10-15)/100 = 30.
		if ((D04201 + D04301)==0.0) {
			W_MERCE_ABB_B_P = D00701 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_ABB_ESTERNO_D_P = D00601 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_ABB_ESTERNO_U_P = D00501 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_ABB_INTIMO_D_P = D01301 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_ABB_INTIMO_U_P = D01201 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CALZATURA_B_P = D01901 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CALZATURA_D_P = D01801 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CALZATURA_U_P = D01701 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CALZA_P =  D01501 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CAMICIA_D_P = D01101 * (100.0 - D02701 - D02801) / 100.0;
			W_MERCE_CAMICIA_U_P = D01001 * (100.0 - D02701 - D02801) / 100.0;
			// The only W_MERCE value taken from its D field without the (100 - D02701 - D02801)
			// reduction.
			W_MERCE_CRAVATTA_P = D01601;
			W_MERCE_PELLETT_P = D01401 * (100.0 - D02701 - D02801) / 100.0;
		}
		
		// Read straight from D02001 and added first, whatever the D04201/D04301 switch says.
		double MERCE_SPOSA_P = D02001;

		// Slots 1-13 in order. Positions are fixed, so adding or moving an entry shifts every
		// value after it for the consumer of this vector.
		variabiliAD.add(MERCE_SPOSA_P);
		variabiliAD.add(MLV_MAG_MQ);
		variabiliAD.add(MLV_VEN_MQ);
		variabiliAD.add(M_NUM_ADD_N);
		variabiliAD.add(ULV_MAG_MQ);
		variabiliAD.add(ULV_VEN_MQ);
		variabiliAD.add(U_NUM_ADD_N);
		variabiliAD.add(W_ABB_B_FRANC_P);
		variabiliAD.add(W_ABB_INTIMO_D_FRANC_P);
		variabiliAD.add(W_ABB_INTIMO_U_FRANC_P);
		variabiliAD.add(W_ALTRO_FRANC_P);
		variabiliAD.add(W_CALZAT_B_FRANC_P);
		variabiliAD.add(W_CALZA_FRANC_P);

		// Computed for every position: the getSommaUnitaLocali result for B00601 scaled by the
		// D02001 percentage, e.g. 200 with D02001=25 gives 50.0.
		double W_CUM_LAB_SP_MQ = getSommaUnitaLocali("B00601") * D02001 / 100.0;
		variabiliAD.add(W_CUM_LAB_SP_MQ);

		// Applies the combined D02701 + D02801 percentage to the sum of five category fields.
		// Example: D02701=10, D02801=15, D00501=10 and the others 0 gives 25*10/100 = 2.5. With
		// the switch at zero, W_MERCE_ABB_ESTERNO_U_P then gets 7.5, and the two parts add back to
		// D00501=10.
		double W_FINE_LUSSO_ABBIGLIAMENTO_P = 
				(D02701 + D02801) * (D00501 + D00601 + D01101 + D01001 + D01601) / 100.0;
		variabiliAD.add(W_FINE_LUSSO_ABBIGLIAMENTO_P);

		// Same rule applied to the footwear fields D01701 and D01801 only. D01901 is not included
		// here.
		double W_FINE_LUSSO_CALZAT_P = (D02701 + D02801) * (D01701 + D01801) / 100.0;
		variabiliAD.add(W_FINE_LUSSO_CALZAT_P);

		// Same rule applied to D01201, D01301 and D01501.
		double W_FINE_LUSSO_INTIMO_P = (D02701 + D02801) * (D01201 + D01301 + D01501) / 100.0;
		variabiliAD.add(W_FINE_LUSSO_INTIMO_P);

		// Same rule applied to D01401 alone; like the other three fine-lusso values, it is
		// computed regardless of the D04201/D04301 switch.
		double W_FINE_LUSSO_PELLET_P = (D02701 + D02801) * D01401 / 100.0;
		variabiliAD.add(W_FINE_LUSSO_PELLET_P);

		// The 13 W_MERCE values follow the four fine-lusso entries; W_MO_FRANC_COSTI_EURO is
		// appended last as the 32nd value.
		variabiliAD.add(W_MERCE_ABB_B_P);
		variabiliAD.add(W_MERCE_ABB_ESTERNO_D_P);
		variabiliAD.add(W_MERCE_ABB_ESTERNO_U_P);
		variabiliAD.add(W_MERCE_ABB_INTIMO_D_P);
		variabiliAD.add(W_MERCE_ABB_INTIMO_U_P);
		variabiliAD.add(W_MERCE_CALZATURA_B_P);
		variabiliAD.add(W_MERCE_CALZATURA_D_P);
		variabiliAD.add(W_MERCE_CALZATURA_U_P);
		variabiliAD.add(W_MERCE_CALZA_P);
		variabiliAD.add(W_MERCE_CAMICIA_D_P);
		variabiliAD.add(W_MERCE_CAMICIA_U_P);
		variabiliAD.add(W_MERCE_CRAVATTA_P);
		variabiliAD.add(W_MERCE_PELLETT_P);
		variabiliAD.add(W_MO_FRANC_COSTI_EURO);

		return variabiliAD;

	}

	/**
	 * Builds the regression inputs in a fixed order: eight values from the formula objects and the
	 * territorial class percentages, then a long run of RC and RT values. Every RC and RT value is
	 * a share of the adjusted SCVPROD_POS_EURO. Positions are what the matrix loader and the
	 * scorporo index rely on.
	 */
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		// POND multiplies only the two VBS-derived values, SVBS_03_EURO and SVBS_LOG_MAX.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		INumeroAddetti formuleNumeroAddetti = getNumeroAddetti();
		ICosti formuleCosti = getCosti();

		// The municipal differential product is looked up in diffsmcomp2.txt by the municipality
		// field B00101, with B00301 required and B01201 as the weighting field.
		double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali("diffsmcomp2.txt", "B00101",
				CAMPI_RICHIESTI_1, "B01201");
		// Scaled down by 100 and rounded to 4 decimals through roundSas8. For example, a product
		// of 103.456789 becomes 1.03456789, which is stored as 1.0346.
		double DF2RET = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali / 100.0, 4);

		double SCE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(SCE_SPS_DIP_EURO);

		// Base value for every RC and RT share below; the two optional position keys that follow
		// can change it.
		double SCVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		
		// KNMACV is added only when the key exists and its numeric value is strictly positive;
		// zero or negative values leave the base unchanged.
		if (posizione.get("KNMACV") != null) {
			if (getDoubleValue("KNMACV")>0.0) {
				SCVPROD_POS_EURO = SCVPROD_POS_EURO + getDoubleValue("KNMACV");
			}
		}

		// When KNNUCV exists and is not "-1", it replaces the amount outright. Because this runs
		// after the KNMACV step, any KNMACV addition is discarded. Example: base 1000 with KNMACV
		// 200 gives 1200, but KNNUCV "500" then makes it 500. The key's value is cast to String,
		// so a non-String value there throws ClassCastException.
		if (posizione.get("KNNUCV") != null) {
			if (!((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
				SCVPROD_POS_EURO = getDoubleValue("KNNUCV");
			}
		}

		variabiliReg.add(SCVPROD_POS_EURO);

		double COL_REG_N = formuleNumeroAddetti.getCOL_REG_N(this);
		double SOCI_REG_N = formuleNumeroAddetti.getSOCI_REG_N(this);

		// Worked example: COL_REG_N=2 and SOCI_REG_N=1 with DF2RET=1.0346 gives 3 * 1.0346 =
		// 3.1038.
		double SSOCI_COL_RETR = (COL_REG_N+SOCI_REG_N) * DF2RET;
		variabiliReg.add(SSOCI_COL_RETR);

		double STOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(STOTSER_CAN_OMAG_LIB_EURO);

		// VBS_EURO is passed to potenza with exponent 0.3, then weighted by the month factor POND.
		double SVBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(SVBS_03_EURO);

		double SAL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(SAL_COSTI_SPS_EURO);
		
		// The MAX call with 1.0 runs before LOG10, and the result is weighted by POND like
		// SVBS_03_EURO.
		double SVBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1.0)) * POND;
		variabiliReg.add(SVBS_LOG_MAX);
		
		// Values for territorial classes 1, 4 and 5 from comtr.txt. Each call passes the same
		// class as both bounds, and B01201 is the weighting field. The /100 below treats each
		// result as a percentage.
		double p_clc1 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101", "B01201", 1, 1);
		double p_clc4 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101", "B01201", 4, 4);
		double p_clc5 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00101", "B01201", 5, 5);
		
		// Classes 1 and 4 are pooled before scaling: with SCVPROD_POS_EURO 1000 and values 30 and
		// 10 this gives 1000*40/100 = 400.0.
		double SCVP_CC_14 = SCVPROD_POS_EURO * (p_clc1 + p_clc4) / 100.0;
		variabiliReg.add(SCVP_CC_14);
		 		
       // Class 5 alone: a value of 20 on the same amount gives 200.0.
       double SCVP_CC5 = SCVPROD_POS_EURO * p_clc5 / 100.0;
       variabiliReg.add(SCVP_CC5);

		// Each RC value is the amount's share for the municipality whose code is passed. Only that
		// code string reaches the calculation; the number in the variable name plays no part.
		double RC_14_F839 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "F839", CAMPI_SOMMA_1);
		variabiliReg.add(RC_14_F839);

		double RC_18_A944 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "A944", CAMPI_SOMMA_1);
		variabiliReg.add(RC_18_A944);

		double RC_18_H501 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H501", CAMPI_SOMMA_1);
		variabiliReg.add(RC_18_H501);

		double RC_20_D612 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "D612", CAMPI_SOMMA_1);
		variabiliReg.add(RC_20_D612);

		double RC_23_A662 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "A662", CAMPI_SOMMA_1);
		variabiliReg.add(RC_23_A662);

		double RC_24_F205 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "F205", CAMPI_SOMMA_1);
		variabiliReg.add(RC_24_F205);

		double RC_27_D969 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "D969", CAMPI_SOMMA_1);
		variabiliReg.add(RC_27_D969);

		double RC_44_L219 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L219", CAMPI_SOMMA_1);
		variabiliReg.add(RC_44_L219);

		double RC_77_G273 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G273", CAMPI_SOMMA_1);
		variabiliReg.add(RC_77_G273);

		// First RT value. The name describes the arguments (comparison, threshold, cluster label,
		// territories), but only the arguments are used, so changing one without the other makes
		// the name misleading. This one uses Maggiore with threshold 0.0, cluster label "1" and
		// territory 1.
		double RT_C1_P0_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "1", new int[] {1});
		variabiliReg.add(RT_C1_P0_TERR_1);

		// RT_M values use the less-or-equal comparison, and RT_P values the greater-than one with
		// the same threshold and territory set. Each M/P pair therefore splits the cluster's share
		// around one cut-off.
		double RT_M21_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {21.0}, "1", new int[] {3,6});
		variabiliReg.add(RT_M21_TERR_3_6);

		double RT_M26_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {26.0}, "1", new int[] {5});
		variabiliReg.add(RT_M26_TERR_5);

		double RT_M52_TERR_2_4_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {52.0}, "1", new int[] {2,4,7});
		variabiliReg.add(RT_M52_TERR_2_4_7);

		double RT_P21_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {21.0}, "1", new int[] {3,6});
		variabiliReg.add(RT_P21_TERR_3_6);

		double RT_P26_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {26.0}, "1", new int[] {5});
		variabiliReg.add(RT_P26_TERR_5);

		double RT_P52_TERR_2_4_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {52.0}, "1", new int[] {2, 4, 7});
		variabiliReg.add(RT_P52_TERR_2_4_7);

		// Cluster label "2" starts here. Labels are passed as strings and compared inside
		// OperazioneM05U, so "2" and "02" are not interchangeable as far as this class can tell.
		double RT_C2_P0_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "2", new int[] {1,4});
		variabiliReg.add(RT_C2_P0_TERR_1_4);

		double RT_M18_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {18.0}, "2", new int[] {3,5});
		variabiliReg.add(RT_M18_TERR_3_5);

		double RT_M39_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {39.0}, "2", new int[] {2,7,6});
		variabiliReg.add(RT_M39_TERR_2_7_6);

		double RT_P18_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {18.0}, "2", new int[] {3,5});
		variabiliReg.add(RT_P18_TERR_3_5);

		double RT_P39_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {39.0}, "2", new int[] {2,7,6});
		variabiliReg.add(RT_P39_TERR_2_7_6);

		// Second block of single-municipality shares. All of them use B00101 as the municipality
		// field and CAMPI_SOMMA_1 as the weighting field.
		double RC_10_B157 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "B157", CAMPI_SOMMA_1);
		variabiliReg.add(RC_10_B157);

		double RC_11_B354 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "B354", CAMPI_SOMMA_1);
		variabiliReg.add(RC_11_B354);

		double RC_12_B990 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "B990", CAMPI_SOMMA_1);
		variabiliReg.add(RC_12_B990);

		double RC_12_E897 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E897", CAMPI_SOMMA_1);
		variabiliReg.add(RC_12_E897);

		double RC_13_G482 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G482", CAMPI_SOMMA_1);
		variabiliReg.add(RC_13_G482);

		double RC_13_H294 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H294", CAMPI_SOMMA_1);
		variabiliReg.add(RC_13_H294);

		double RC_18_G337 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G337", CAMPI_SOMMA_1);
		variabiliReg.add(RC_18_G337);

		double RC_19_G999 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G999", CAMPI_SOMMA_1);
		variabiliReg.add(RC_19_G999);

		double RC_20_H703 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H703", CAMPI_SOMMA_1);
		variabiliReg.add(RC_20_H703);

		double RC_25_A390 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "A390", CAMPI_SOMMA_1);
		variabiliReg.add(RC_25_A390);

		double RC_26_A794 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "A794", CAMPI_SOMMA_1);
		variabiliReg.add(RC_26_A794);

		double RC_26_G535 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G535", CAMPI_SOMMA_1);
		variabiliReg.add(RC_26_G535);

		double RC_29_L781 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L781", CAMPI_SOMMA_1);
		variabiliReg.add(RC_29_L781);

		double RC_31_L736 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L736", CAMPI_SOMMA_1);
		variabiliReg.add(RC_31_L736);

		double RC_35_C351 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "C351", CAMPI_SOMMA_1);
		variabiliReg.add(RC_35_C351);

		double RC_36_G224 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G224", CAMPI_SOMMA_1);
		variabiliReg.add(RC_36_G224);

		double RC_37_G478 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "G478", CAMPI_SOMMA_1);
		variabiliReg.add(RC_37_G478);

		double RC_37_L424 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L424", CAMPI_SOMMA_1);
		variabiliReg.add(RC_37_L424);

		double RC_60_D643 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "D643", CAMPI_SOMMA_1);
		variabiliReg.add(RC_60_D643);

		double RC_70_L378 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L378", CAMPI_SOMMA_1);
		variabiliReg.add(RC_70_L378);

		double RC_7_B963 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "B963", CAMPI_SOMMA_1);
		variabiliReg.add(RC_7_B963);

		double RC_81_F158 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "F158", CAMPI_SOMMA_1);
		variabiliReg.add(RC_81_F158);

		double RC_99999_C352 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "C352", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_C352);

		// Cluster label "3" block. Here the middle band is separated by the two-bound Compreso
		// operation rather than by an M/P pair alone.
		double RT_M21_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {21.0}, "3", new int[] {5});
		variabiliReg.add(RT_M21_TERR_5);

		double RT_M25_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {25.0}, "3", new int[] {6});
		variabiliReg.add(RT_M25_TERR_6);

		double RT_M36_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {36.0}, "3", new int[] {3});
		variabiliReg.add(RT_M36_TERR_3);

		double RT_M41_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {41.0}, "3", new int[] {2,7});
		variabiliReg.add(RT_M41_TERR_2_7);

		double RT_M60_TERR_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {60.0}, "3", new int[] {4});
		variabiliReg.add(RT_M60_TERR_4);

		double RT_M80_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {80.0}, "3", new int[] {1});
		variabiliReg.add(RT_M80_TERR_1);

		// Two-element threshold array {21.0, 38.0} for the Compreso operation. Together with
		// RT_M21_TERR_5 and RT_P38_TERR_5, it covers territory 5 in three bands.
		double RT_P21_M38_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {21.0,38.0}, "3", new int[] {5});
		variabiliReg.add(RT_P21_M38_TERR_5);

		double RT_P25_M51_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {25.0,51.0}, "3", new int[] {6});
		variabiliReg.add(RT_P25_M51_TERR_6);

		double RT_P36_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {36.0}, "3", new int[] {3});
		variabiliReg.add(RT_P36_TERR_3);

		double RT_P38_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {38.0}, "3", new int[] {5});
		variabiliReg.add(RT_P38_TERR_5);

		double RT_P41_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {41.0}, "3", new int[] {2,7});
		variabiliReg.add(RT_P41_TERR_2_7);

		double RT_P51_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {51.0}, "3", new int[] {6});
		variabiliReg.add(RT_P51_TERR_6);

		double RT_P60_TERR_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {60.0}, "3", new int[] {4});
		variabiliReg.add(RT_P60_TERR_4);

		double RT_P80_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {80.0}, "3", new int[] {1});
		variabiliReg.add(RT_P80_TERR_1);

		// Third block of single-municipality shares, same arguments pattern as the earlier RC
		// blocks.
		double RC_19_C388 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "C388", CAMPI_SOMMA_1);
		variabiliReg.add(RC_19_C388);

		double RC_20_E463 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E463", CAMPI_SOMMA_1);
		variabiliReg.add(RC_20_E463);

		double RC_22_H274 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H274", CAMPI_SOMMA_1);
		variabiliReg.add(RC_22_H274);

		double RC_22_L682 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L682", CAMPI_SOMMA_1);
		variabiliReg.add(RC_22_L682);

		double RC_31_H199 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H199", CAMPI_SOMMA_1);
		variabiliReg.add(RC_31_H199);

		double RC_35_F257 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "F257", CAMPI_SOMMA_1);
		variabiliReg.add(RC_35_F257);

		double RC_69_I754 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "I754", CAMPI_SOMMA_1);
		variabiliReg.add(RC_69_I754);

		double RC_73_L049 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "L049", CAMPI_SOMMA_1);
		variabiliReg.add(RC_73_L049);

		double RC_82_E202 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E202", CAMPI_SOMMA_1);
		variabiliReg.add(RC_82_E202);

		double RC_99999_A952 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "A952", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_A952);

		double RC_99999_D086 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "D086", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_D086);

		double RC_99999_E506 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E506", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_E506);

		double RC_99999_H224 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "H224", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_H224);

		double RC_99999_I452 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "I452", CAMPI_SOMMA_1);
		variabiliReg.add(RC_99999_I452);

		// Cluster label "4" block. Territory 6 is split in three bands, at 20 and 55, through the
		// Compreso value at the RT_P20_M55_TERR_6 line.
		double RT_M20_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {20.0}, "4", new int[] {6});
		variabiliReg.add(RT_M20_TERR_6);

		double RT_M35_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {35.0}, "4", new int[] {3});
		variabiliReg.add(RT_M35_TERR_3);

		double RT_M35_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {35.0}, "4", new int[] {5});
		variabiliReg.add(RT_M35_TERR_5);

		double RT_M40_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {40.0}, "4", new int[] {2,7});
		variabiliReg.add(RT_M40_TERR_2_7);

		double RT_M70_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {70.0}, "4", new int[] {1});
		variabiliReg.add(RT_M70_TERR_1);

		double RT_M80_TERR_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {80.0}, "4", new int[] {4});
		variabiliReg.add(RT_M80_TERR_4);

		double RT_P20_M55_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {20.0,55.0}, "4", new int[] {6});
		variabiliReg.add(RT_P20_M55_TERR_6);

		double RT_P35_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {35.0}, "4", new int[] {3});
		variabiliReg.add(RT_P35_TERR_3);

		double RT_P35_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {35.0}, "4", new int[] {5});
		variabiliReg.add(RT_P35_TERR_5);

		double RT_P40_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {40.0}, "4", new int[] {2,7});
		variabiliReg.add(RT_P40_TERR_2_7);

		double RT_P55_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {55.0}, "4", new int[] {6});
		variabiliReg.add(RT_P55_TERR_6);

		double RT_P70_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {70.0}, "4", new int[] {1});
		variabiliReg.add(RT_P70_TERR_1);

		double RT_P80_TERR_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {80.0}, "4", new int[] {4});
		variabiliReg.add(RT_P80_TERR_4);

		// Cluster label "5" block. No RT value in this class uses labels "6", "12" or "16"; the
		// sequence jumps from 5 to 7, from 11 to 13 and from 15 to 17.
		double RT_C5_P0_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "5", new int[] {1,4});
		variabiliReg.add(RT_C5_P0_TERR_1_4);

		double RT_M38_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {38.0}, "5", new int[] {2,7,6});
		variabiliReg.add(RT_M38_TERR_2_7_6);

		double RT_M44_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {44.0}, "5", new int[] {3,5});
		variabiliReg.add(RT_M44_TERR_3_5);

		double RT_P38_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {38.0}, "5", new int[] {2,7,6});
		variabiliReg.add(RT_P38_TERR_2_7_6);

		double RT_P44_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {44.0}, "5", new int[] {3,5});
		variabiliReg.add(RT_P44_TERR_3_5);

		// Cluster label "7" block; territories 3 and 5 get a three-band split at 22 and 40.
		double RT_C7_P0_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "7", new int[] {1,4});
		variabiliReg.add(RT_C7_P0_TERR_1_4);

		double RT_M22_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {22.0}, "7", new int[] {3,5});
		variabiliReg.add(RT_M22_TERR_3_5);

		double RT_M49_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {49.0}, "7", new int[] {2,7,6});
		variabiliReg.add(RT_M49_TERR_2_7_6);

		double RT_P22_M40_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {22.0,40.0}, "7", new int[] {3,5});
		variabiliReg.add(RT_P22_M40_TERR_3_5);

		double RT_P40_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {40.0}, "7", new int[] {3,5});
		variabiliReg.add(RT_P40_TERR_3_5);

		double RT_P49_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {49.0}, "7", new int[] {2,7,6});
		variabiliReg.add(RT_P49_TERR_2_7_6);

		// Cluster label "8" block. RT_P0_TERR_1_4 below uses threshold 0.0 with Maggiore on
		// territories 1 and 4, like the RT_Cn_P0 values of other clusters.
		double RT_M27_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {27.0}, "8", new int[] {3,5});
		variabiliReg.add(RT_M27_TERR_3_5);

		double RT_M33_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {33.0}, "8", new int[] {2,7,6});
		variabiliReg.add(RT_M33_TERR_2_7_6);

		double RT_P0_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "8", new int[] {1,4});
		variabiliReg.add(RT_P0_TERR_1_4);

		double RT_P27_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {27.0}, "8", new int[] {3,5});
		variabiliReg.add(RT_P27_TERR_3_5);

		double RT_P33_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {33.0}, "8", new int[] {2,7,6});
		variabiliReg.add(RT_P33_TERR_2_7_6);

		// Cluster label "9" block. Territories 1 and 4 each get their own zero-threshold value
		// here instead of one pooled value.
		double RT_M40_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {40.0}, "9", new int[] {3,6});
		variabiliReg.add(RT_M40_TERR_3_6);

		double RT_M41_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {41.0}, "9", new int[] {5});
		variabiliReg.add(RT_M41_TERR_5);

		double RT_M59_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {59.0}, "9", new int[] {2,7});
		variabiliReg.add(RT_M59_TERR_2_7);

		double RT_P0_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "9", new int[] {1});
		variabiliReg.add(RT_P0_TERR_1);

		double RT_P0_TERR_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "9", new int[] {4});
		variabiliReg.add(RT_P0_TERR_4);

		double RT_P40_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {40.0}, "9", new int[] {3,6});
		variabiliReg.add(RT_P40_TERR_3_6);

		double RT_P41_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {41.0}, "9", new int[] {5});
		variabiliReg.add(RT_P41_TERR_5);

		double RT_P59_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {59.0}, "9", new int[] {2,7});
		variabiliReg.add(RT_P59_TERR_2_7);

		// Single-municipality share placed between cluster blocks; its position in the vector
		// follows from where it sits here.
		double RC_33_E472 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E472", CAMPI_SOMMA_1);
		variabiliReg.add(RC_33_E472);

		// Cluster label "10" block; territory 5 is split in three bands at 23 and 49.
		double RT_M23_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {23.0}, "10", new int[] {5});
		variabiliReg.add(RT_M23_TERR_5);

		double RT_M34_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {34.0}, "10", new int[] {3});
		variabiliReg.add(RT_M34_TERR_3);

		double RT_M39_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {39.0}, "10", new int[] {6});
		variabiliReg.add(RT_M39_TERR_6);

		double RT_M53_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {53.0}, "10", new int[] {2,7});
		variabiliReg.add(RT_M53_TERR_2_7);

		double RT_M63_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {63.0}, "10", new int[] {1,4});
		variabiliReg.add(RT_M63_TERR_1_4);

		double RT_P23_M49_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {23.0,49.0}, "10", new int[] {5});
		variabiliReg.add(RT_P23_M49_TERR_5);

		double RT_P34_TERR_3 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {34.0}, "10", new int[] {3});
		variabiliReg.add(RT_P34_TERR_3);

		double RT_P39_TERR_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {39.0}, "10", new int[] {6});
		variabiliReg.add(RT_P39_TERR_6);

		double RT_P49_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {49.0}, "10", new int[] {5});
		variabiliReg.add(RT_P49_TERR_5);

		double RT_P53_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {53.0}, "10", new int[] {2,7});
		variabiliReg.add(RT_P53_TERR_2_7);

		double RT_P63_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {63.0}, "10", new int[] {1,4});
		variabiliReg.add(RT_P63_TERR_1_4);

		// Another single-municipality share sitting between cluster blocks.
		double RC_58_E625 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E625", CAMPI_SOMMA_1);
		variabiliReg.add(RC_58_E625);

		// Cluster label "11" block, with only M/P pairs and no Compreso band.
		double RT_M28_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {28.0}, "11", new int[] {5});
		variabiliReg.add(RT_M28_TERR_5);

		double RT_M45_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {45.0}, "11", new int[] {3,6});
		variabiliReg.add(RT_M45_TERR_3_6);

		double RT_M60_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {60.0}, "11", new int[] {2,7});
		variabiliReg.add(RT_M60_TERR_2_7);

		double RT_M77_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {77.0}, "11", new int[] {1,4});
		variabiliReg.add(RT_M77_TERR_1_4);

		double RT_P28_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {28.0}, "11", new int[] {5});
		variabiliReg.add(RT_P28_TERR_5);

		double RT_P45_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {45.0}, "11", new int[] {3,6});
		variabiliReg.add(RT_P45_TERR_3_6);

		double RT_P60_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {60.0}, "11", new int[] {2,7});
		variabiliReg.add(RT_P60_TERR_2_7);

		double RT_P77_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {77.0}, "11", new int[] {1,4});
		variabiliReg.add(RT_P77_TERR_1_4);

		// Cluster label "13" block.
		double RT_M29_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {29.0}, "13", new int[] {3,5});
		variabiliReg.add(RT_M29_TERR_3_5);

		double RT_M44_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {44.0}, "13", new int[] {2,7,6});
		variabiliReg.add(RT_M44_TERR_2_7_6);

		double RT_M55_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {55.0}, "13", new int[] {1,4});
		variabiliReg.add(RT_M55_TERR_1_4);

		double RT_P29_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {29.0}, "13", new int[] {3,5});
		variabiliReg.add(RT_P29_TERR_3_5);

		double RT_P44_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {44.0}, "13", new int[] {2,7,6});
		variabiliReg.add(RT_P44_TERR_2_7_6);

		double RT_P55_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {55.0}, "13", new int[] {1,4});
		variabiliReg.add(RT_P55_TERR_1_4);

		// Single-municipality share placed before the cluster "14" block.
		double RC_39_D548 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "D548", CAMPI_SOMMA_1);
		variabiliReg.add(RC_39_D548);

		// Cluster label "14" block. It has three Compreso values, one each for territories {3,6},
		// {5} and {2,7}, each matched by a lower M and an upper P value.
		double RT_M24_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {24.0}, "14", new int[] {3,6});
		variabiliReg.add(RT_M24_TERR_3_6);

		double RT_M25_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {25.0}, "14", new int[] {5});
		variabiliReg.add(RT_M25_TERR_5);

		double RT_M26_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {26.0}, "14", new int[] {2,7});
		variabiliReg.add(RT_M26_TERR_2_7);

		double RT_M57_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {57.0}, "14", new int[] {1,4});
		variabiliReg.add(RT_M57_TERR_1_4);

		double RT_P24_M46_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {24.0,46.0}, "14", new int[] {3,6});
		variabiliReg.add(RT_P24_M46_TERR_3_6);

		double RT_P25_M43_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {25.0,43.0}, "14", new int[] {5});
		variabiliReg.add(RT_P25_M43_TERR_5);

		double RT_P26_M52_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {26.0,52.0}, "14", new int[] {2,7});
		variabiliReg.add(RT_P26_M52_TERR_2_7);

		double RT_P43_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {43.0}, "14", new int[] {5});
		variabiliReg.add(RT_P43_TERR_5);

		double RT_P46_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {46.0}, "14", new int[] {3,6});
		variabiliReg.add(RT_P46_TERR_3_6);

		double RT_P52_TERR_2_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {52.0}, "14", new int[] {2,7});
		variabiliReg.add(RT_P52_TERR_2_7);

		double RT_P57_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {57.0}, "14", new int[] {1,4});
		variabiliReg.add(RT_P57_TERR_1_4);

		// Cluster label "15" block.
		double RT_C15_P0_TERR_1_4 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "15", new int[] {1,4});
		variabiliReg.add(RT_C15_P0_TERR_1_4);

		double RT_M36_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {36.0}, "15", new int[] {3,5});
		variabiliReg.add(RT_M36_TERR_3_5);

		double RT_M46_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {46.0}, "15", new int[] {2,7,6});
		variabiliReg.add(RT_M46_TERR_2_7_6);

		double RT_P36_TERR_3_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {36.0}, "15", new int[] {3,5});
		variabiliReg.add(RT_P36_TERR_3_5);

		double RT_P46_TERR_2_7_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {46.0}, "15", new int[] {2,7,6});
		variabiliReg.add(RT_P46_TERR_2_7_6);

		// Single-municipality share placed before the last cluster block.
		double RC_46_E715 = calcolaRC_xxxx_CodCat(SCVPROD_POS_EURO, "B00101", "E715", CAMPI_SOMMA_1);
		variabiliReg.add(RC_46_E715);

		// Cluster label "17" block, the last one; the values added here end the regression vector.
		double RT_C17_P0_TERR_1 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {0.0}, "17", new int[] {1});
		variabiliReg.add(RT_C17_P0_TERR_1);

		double RT_M24_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {24.0}, "17", new int[] {5});
		variabiliReg.add(RT_M24_TERR_5);

		double RT_M44_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {44.0}, "17", new int[] {3,6});
		variabiliReg.add(RT_M44_TERR_3_6);

		// Same territory set as RT_M52_TERR_2_4_7 for cluster "1"; spacing inside the array
		// literal has no effect.
		double RT_M50_TERR_2_4_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMinoreUguale, new double[] {50.0}, "17", new int[] {2, 4, 7});
		variabiliReg.add(RT_M50_TERR_2_4_7);

		double RT_P24_M48_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneCompreso, new double[] {24.0,48.0}, "17", new int[] {5});
		variabiliReg.add(RT_P24_M48_TERR_5);

		double RT_P44_TERR_3_6 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {44.0}, "17", new int[] {3,6});
		variabiliReg.add(RT_P44_TERR_3_6);

		double RT_P48_TERR_5 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {48.0}, "17", new int[] {5});
		variabiliReg.add(RT_P48_TERR_5);

		double RT_P50_TERR_2_4_7 = calcolaRT_Mx_TERR_t1_t2_t3(SCVPROD_POS_EURO, "B00101", CAMPI_SOMMA_1[0], mClusterDisminuti, mOperazioneMaggiore, new double[] {50.0}, "17", new int[] {2, 4, 7});
		variabiliReg.add(RT_P50_TERR_2_4_7);

		return variabiliReg;
	}

	// Quota del fattore riferita alle unita' locali che soddisfano la condizione di cluster e territorio
	private double calcolaRT_Mx_TERR_t1_t2_t3(double fattore, String codiceComuneQM, String campoSomma, YM05UClusterDisminuti clusterDisminuti, IOperazioneDisminuti operazioneDisminuti, double [] x, String valoreLista_clu, int ... t1_t2_t3 ) throws Exception{
		// The varargs territories arrive as an int array and are handed on unchanged, together
		// with the weighting field, the shared cluster helper and the threshold array.
		OperazioneM05U operazione = new OperazioneM05U(codiceComuneQM, campoSomma, clusterDisminuti, operazioneDisminuti, x, valoreLista_clu, t1_t2_t3);
		// The second argument is passed as null. The result is used as a percentage of the factor
		// in the next step.
		double percentuale_territorio = getOperazioneCondizionataUnitaLocali(operazione, null);
		// Example: factor 1000 with a percentage of 35 gives 350.0. A percentage of 0 gives 0.0
		// whatever the factor.
		double valore = fattore*percentuale_territorio/100.0d;
		return valore;
	}
	
	// Quota del fattore riferita alle unita' locali ubicate nel comune con il codice catastale indicato
	private double calcolaRC_xxxx_CodCat(double fattore, String codiceComuneQM, String codiceCatastale, String [] campiSomma) throws Exception {
		// Matches local units whose B00101 value equals the given municipality code.
		ICondizioneQM condizione = new CondizioneQMUguaglianza(this, codiceComuneQM, codiceCatastale);
		// Result of getSommaCondizionataUnitaLocali over the weighting fields, restricted to the
		// local units that satisfy the condition.
		double p_Comune = getSommaCondizionataUnitaLocali(campiSomma, condizione);
		// Same scaling as the RT helper, e.g. factor 2000 with p_Comune 12.5 gives 250.0.
		double valore = fattore*p_Comune/100.0d;
		return valore;
	}

	/**
	 * Returns a new loader bound to this instance on every call, so each caller gets its own
	 * loader.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
	}

	/**
	 * Progressive of the regression variable to scorporare. It refers to a position in the vector
	 * built by getRegressione, so inserting or removing a value ahead of it changes which variable
	 * is affected.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 3 };
	}

	/**
	 * Uses the same comtr.txt file and B00101 municipality field as the territorial values above,
	 * with B00301 required and B01201 summed. The two boolean flags are passed as false and a new
	 * settings object is built on each call.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101",
				CAMPI_RICHIESTI_1, CAMPI_SOMMA_1, false, false);
	}
}
