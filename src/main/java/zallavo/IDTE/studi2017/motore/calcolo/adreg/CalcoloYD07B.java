/*
 * Turns one taxpayer's position table into the input vectors for study YD07B, reading every field
 * by its code through the inherited getDoubleValue. getAD collects activity-data values: some are
 * copied straight from fields, some are sums of paired fields, and some are field sums scaled by a
 * percentage share. getRegressione builds the regression vector from the inherited cost,
 * production, employee and VBS helpers, combined with month weighting and two municipal
 * differentials. The other methods set up helpers for the superclass: the employee-count object,
 * the list of regression entries to split out, and the range settings for PRO061. Both vectors are
 * built by appending in a fixed order, so each value's index depends on every add before it.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specifica Tecnica YD07B 2016
 */
public class CalcoloYD07B extends CalcoloV2017  {
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica YD07B 2016 - Versione 1_1.xls";
	
	/**
	 * Costruttore.
	 */
	public CalcoloYD07B(Hashtable posizione) throws Exception {
		// Hands the position table to the superclass. getNumeroAddetti later reads it back through
		// the inherited posizione field, so every lookup in this class works on that one table.
		super(posizione);
	
	}
	/**
	 * Builds the activity-data vector in three stages. It first reads raw inputs that are used
	 * only in formulas, then appends values read directly, and finally appends derived values.
	 * Inserting, removing or reordering any add shifts the index of every later entry.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// Lines D03202 through C01601 are read up front and are never appended as they are. They
		// feed only the percentage products and sums near the end of the method, so they take up
		// no slot in the vector.
		double D03202=getDoubleValue("D03202");
		double D03201=getDoubleValue("D03201");
		double D01401=getDoubleValue("D01401");
		double D01501=getDoubleValue("D01501");
		double D01101=getDoubleValue("D01101");
		double D03001=getDoubleValue("D03001");
		double D03002=getDoubleValue("D03002");
		double D03301=getDoubleValue("D03301");
		double D03302=getDoubleValue("D03302");
		double D01301=getDoubleValue("D01301");
		double D05901=getDoubleValue("D05901");
		double D05902=getDoubleValue("D05902");
		double D01201=getDoubleValue("D01201");
		double D01601=getDoubleValue("D01601");
		double D04601=getDoubleValue("D04601");
		double D04602=getDoubleValue("D04602");
		double D05701=getDoubleValue("D05701");
		double D05702=getDoubleValue("D05702");
		double D04501=getDoubleValue("D04501");
		double D04502=getDoubleValue("D04502");
		double D05201=getDoubleValue("D05201");
		double D05202=getDoubleValue("D05202");
		double D04301=getDoubleValue("D04301");
		double D04302=getDoubleValue("D04302");
		double D03501=getDoubleValue("D03501");
		double D03502=getDoubleValue("D03502");
		double D05501=getDoubleValue("D05501");
		double D05502=getDoubleValue("D05502");
		double D03102=getDoubleValue("D03102");
		double D03101=getDoubleValue("D03101");	
		double D03401=getDoubleValue("D03401");
		double D03402=getDoubleValue("D03402");
		double D04801=getDoubleValue("D04801");
		double D04802=getDoubleValue("D04802");
		double D05601=getDoubleValue("D05601");
		double D05602=getDoubleValue("D05602");
		double D04401=getDoubleValue("D04401");
		double D04402=getDoubleValue("D04402");
		double D02801=getDoubleValue("D02801");
		double D02901=getDoubleValue("D02901");
		double D02802=getDoubleValue("D02802");
		double D02902=getDoubleValue("D02902");
		double D04101=getDoubleValue("D04101");
		double D04102=getDoubleValue("D04102");
		double D03901=getDoubleValue("D03901");
		double D03902=getDoubleValue("D03902");
		double D04001=getDoubleValue("D04001");
		double D04002=getDoubleValue("D04002");
		double D03701=getDoubleValue("D03701");
		double D03702=getDoubleValue("D03702");
		double C00601=getDoubleValue("C00601");
		double C01001=getDoubleValue("C01001");
		double C01101=getDoubleValue("C01101");
		double C01301=getDoubleValue("C01301");
		double C01401=getDoubleValue("C01401");
		double C01501=getDoubleValue("C01501");
		double C01601=getDoubleValue("C01601");
		
		
		
		
		
		// From this point each value is read and appended at once, so C00101 and C00201 become the
		// first two entries of the vector.
		double QCD_PROD_CP_P=getDoubleValue("C00101");
		variabiliAD.add(QCD_PROD_CP_P);
		double QCD_PROD_CT_P=getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);
		
		
		
		
		double QCD_MARCHIO_PROP_P=getDoubleValue("C00401");
		variabiliAD.add(QCD_MARCHIO_PROP_P);
		double QCD_RICAVI_COMMIT_PRINC_P=getDoubleValue("C00701");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);
		double QCD_LAV_AT_I_EURO=getDoubleValue("C00901");
		variabiliAD.add(QCD_LAV_AT_I_EURO);
		double QCD_ABB_EST_MAGLIA_TAG_P=getDoubleValue("D00201");
		variabiliAD.add(QCD_ABB_EST_MAGLIA_TAG_P);
		double QCD_ABB_EST_MAGLIA_CAL_P=getDoubleValue("D00301");
		variabiliAD.add(QCD_ABB_EST_MAGLIA_CAL_P);
		double QCD_DESTINAZ_ABBIGL_TECN_P=getDoubleValue("D00901");
		variabiliAD.add(QCD_DESTINAZ_ABBIGL_TECN_P);
		double QCD_DESTINAZ_ABBIGL_PROF_P=getDoubleValue("D01001");
		variabiliAD.add(QCD_DESTINAZ_ABBIGL_PROF_P);
		double QCD_PROD_PRONTOMODA_P=getDoubleValue("D02601");
		variabiliAD.add(QCD_PROD_PRONTOMODA_P);
		double QCD_PROD_FASTFASHION_P=getDoubleValue("D02701");
		variabiliAD.add(QCD_PROD_FASTFASHION_P);
		double MERCE_PULLOVER_P=getDoubleValue("D03601");
		variabiliAD.add(MERCE_PULLOVER_P);
		double MERCE_COMP_PULLOVER_P=getDoubleValue("D03602");
		variabiliAD.add(MERCE_COMP_PULLOVER_P);
		
		// Fields ending in 01, 03, 02 or 04 are read as separate values and appended unchanged.
		// Unlike NUM_COM1_SN further down, they are not mapped to 0 or 1 here.
		double FASE_CP_STILE_SN=getDoubleValue("D06001");
		variabiliAD.add(FASE_CP_STILE_SN);
		double FASE_AT_I_STILE_SN=getDoubleValue("D06003");
		variabiliAD.add(FASE_AT_I_STILE_SN);
		
		double FASE_CP_MODELLISTICA_SN=getDoubleValue("D06101");
		variabiliAD.add(FASE_CP_MODELLISTICA_SN);
		double FASE_AT_I_MODELLISTICA_SN=getDoubleValue("D06103");
		variabiliAD.add(FASE_AT_I_MODELLISTICA_SN);
		
		double FASE_CP_PROTOTIPIA_SN=getDoubleValue("D06201");
		variabiliAD.add(FASE_CP_PROTOTIPIA_SN);
		double FASE_AT_I_PROTOTIPIA_SN= getDoubleValue("D06203");
		variabiliAD.add(FASE_AT_I_PROTOTIPIA_SN);
		double FASE_CP_SVIL_TAGLIA_SN=getDoubleValue("D06301");
		variabiliAD.add(FASE_CP_SVIL_TAGLIA_SN);
		double FASE_AT_I_SVIL_TAGLIA_SN=getDoubleValue("D06303");
		variabiliAD.add(FASE_AT_I_SVIL_TAGLIA_SN);
		
		
		double FASE_CP_PIAZZAMENTO_SN=getDoubleValue("D06401");
		variabiliAD.add(FASE_CP_PIAZZAMENTO_SN);
		double FASE_AT_I_PIAZZAMENTO_SN=getDoubleValue("D06403");
		variabiliAD.add(FASE_AT_I_PIAZZAMENTO_SN);
		
		
		double FASE_CP_INDUSTRIALIZZ_SN=getDoubleValue("D06501");
		variabiliAD.add(FASE_CP_INDUSTRIALIZZ_SN);
		
		
		double FASE_CT_TESSITURA_SN=getDoubleValue("D06602");
		variabiliAD.add(FASE_CT_TESSITURA_SN);
		double FASE_AT_I_TESSITURA_SN=getDoubleValue("D06603");
		variabiliAD.add(FASE_AT_I_TESSITURA_SN);
		
		double FASE_CP_TAGLIO_SN=getDoubleValue("D06701");
		variabiliAD.add(FASE_CP_TAGLIO_SN);
		double FASE_CT_TAGLIO_SN=getDoubleValue("D06702");
		variabiliAD.add(FASE_CT_TAGLIO_SN);
		double FASE_AT_I_TAGLIO_SN=getDoubleValue("D06703");
		variabiliAD.add(FASE_AT_I_TAGLIO_SN);
		double FASE_AT_E_TAGLIO_SN=getDoubleValue("D06704");
		variabiliAD.add(FASE_AT_E_TAGLIO_SN);
		
		
		double FASE_AT_I_STAMPA_SN=getDoubleValue("D06803");
		variabiliAD.add(FASE_AT_I_STAMPA_SN);
		double FASE_AT_E_STAMPA_SN=getDoubleValue("D06804");
		variabiliAD.add(FASE_AT_E_STAMPA_SN);
		
		
		double FASE_CP_RICAMO_SN=getDoubleValue("D06901");
		variabiliAD.add(FASE_CP_RICAMO_SN);
		double FASE_AT_I_RICAMO_SN=getDoubleValue("D06903");
		variabiliAD.add(FASE_AT_I_RICAMO_SN);
		double FASE_AT_E_RICAMO_SN=getDoubleValue("D06904");
		variabiliAD.add(FASE_AT_E_RICAMO_SN);
		
		double FASE_CP_MONT_CAPO_SN=getDoubleValue("D07001");
		variabiliAD.add(FASE_CP_MONT_CAPO_SN);
		double FASE_AT_I_MONT_CAPO_SN=getDoubleValue("D07003");
		variabiliAD.add(FASE_AT_I_MONT_CAPO_SN);
		double FASE_AT_E_MONT_CAPO_SN=getDoubleValue("D07004");
		variabiliAD.add(FASE_AT_E_MONT_CAPO_SN);
		
		double FASE_AT_I_LAVAGGIO_SN=getDoubleValue("D07103");
		variabiliAD.add(FASE_AT_I_LAVAGGIO_SN);
		double FASE_AT_E_LAVAGGIO_SN=getDoubleValue("D07104");
		variabiliAD.add(FASE_AT_E_LAVAGGIO_SN);
		
		double FASE_AT_I_FINISS_ESTETICO_SN=getDoubleValue("D07203");
		variabiliAD.add(FASE_AT_I_FINISS_ESTETICO_SN);
		
		double FASE_AT_I_FINISS_TECNICO_SN=getDoubleValue("D07303");
		variabiliAD.add(FASE_AT_I_FINISS_TECNICO_SN);
		
		double FASE_CP_CONTR_QUALITA_SN=getDoubleValue("D07401");
		variabiliAD.add(FASE_CP_CONTR_QUALITA_SN);
		double FASE_CT_CONTR_QUALITA_SN=getDoubleValue("D07402");
		variabiliAD.add(FASE_CT_CONTR_QUALITA_SN);
		double FASE_AT_I_CONTR_QUALITA_SN=getDoubleValue("D07403");
		variabiliAD.add(FASE_AT_I_CONTR_QUALITA_SN);
		double FASE_AT_E_CONTR_QUALITA_SN=getDoubleValue("D07404");
		variabiliAD.add(FASE_AT_E_CONTR_QUALITA_SN);
		
		
		double FASE_CP_RAMMENDO_SN=getDoubleValue("D07501");
		variabiliAD.add(FASE_CP_RAMMENDO_SN);
		double FASE_CT_RAMMENDO_SN=getDoubleValue("D07502");
		variabiliAD.add(FASE_CT_RAMMENDO_SN);
		double FASE_AT_I_RAMMENDO_SN=getDoubleValue("D07503");
		variabiliAD.add(FASE_AT_I_RAMMENDO_SN);
		
		double FASE_CT_APPLICAZ_SN=getDoubleValue("D07602");
		variabiliAD.add(FASE_CT_APPLICAZ_SN);
		double FASE_AT_I_APPLICAZ_SN=getDoubleValue("D07603");
		variabiliAD.add(FASE_AT_I_APPLICAZ_SN);
		
		
		double FASE_CP_STIRO_SN=getDoubleValue("D07701");
		variabiliAD.add(FASE_CP_STIRO_SN);
		double FASE_CT_STIRO_SN=getDoubleValue("D07702");
		variabiliAD.add(FASE_CT_STIRO_SN);
		double FASE_AT_I_STIRO_SN=getDoubleValue("D07703");
		variabiliAD.add(FASE_AT_I_STIRO_SN);
		double FASE_AT_E_STIRO_SN=getDoubleValue("D07704");
		variabiliAD.add(FASE_AT_E_STIRO_SN);
		
		double FASE_CP_CARTELLINATURA_SN=getDoubleValue("D07801");
		variabiliAD.add(FASE_CP_CARTELLINATURA_SN);
		double FASE_CT_CARTELLINATURA_SN=getDoubleValue("D07802");
		variabiliAD.add(FASE_CT_CARTELLINATURA_SN);
		double FASE_AT_I_CARTELLINATURA_SN=getDoubleValue("D07803");
		variabiliAD.add(FASE_AT_I_CARTELLINATURA_SN);
		double FASE_AT_E_CARTELLINATURA_SN=getDoubleValue("D07804");
		variabiliAD.add(FASE_AT_E_CARTELLINATURA_SN);
		
		// The material shares and the equipment counts that follow are also appended exactly as
		// stored, with no scaling.
		double MATPROD_TESSUTO_MAGLIA_P=getDoubleValue("D08001");
		variabiliAD.add(MATPROD_TESSUTO_MAGLIA_P);
		
		double MATPROD_FILATO_P=getDoubleValue("D08101");
		variabiliAD.add(MATPROD_FILATO_P);
		
		double MATERIALE_ACQ_P=getDoubleValue("D08501");
		variabiliAD.add(MATERIALE_ACQ_P);
		
		double QE_RETTILINEA_JACQ_SAGOM_N=getDoubleValue("E00701");
		variabiliAD.add(QE_RETTILINEA_JACQ_SAGOM_N);
		double QE_RETTILINEA_JACQ_INTARS_N= getDoubleValue("E00801");
		variabiliAD.add(QE_RETTILINEA_JACQ_INTARS_N);
		
		double QE_ROCCATRICE_N=getDoubleValue("E01001");
		variabiliAD.add(QE_ROCCATRICE_N);
		
		double QE_STENDITORE_N=getDoubleValue("E01201");
		variabiliAD.add(QE_STENDITORE_N);
		
		double QE_TAVOLO_TAGLIO_N=getDoubleValue("E01301");
		variabiliAD.add(QE_TAVOLO_TAGLIO_N);
		
		double QE_TAGLIERINA_N=getDoubleValue("E01401");
		variabiliAD.add(QE_TAGLIERINA_N);
		
		double QE_SEGA_NASTRO_N=getDoubleValue("E01501");
		variabiliAD.add(QE_SEGA_NASTRO_N);
		
		
		double QE_CUCIRE_NORM_PIUAGHI_N=getDoubleValue("E01901");
		variabiliAD.add(QE_CUCIRE_NORM_PIUAGHI_N);
		
		double QE_CUCIRE_PROG_PIUAGHI_N=getDoubleValue("E02001");
		variabiliAD.add(QE_CUCIRE_PROG_PIUAGHI_N);
		
		double QE_ASOLATRICE_N=getDoubleValue("E02201");
		variabiliAD.add(QE_ASOLATRICE_N);
		
		
		double QE_RIMAGLIATRICE_N=getDoubleValue("E03001");
		variabiliAD.add(QE_RIMAGLIATRICE_N);
		
		double QE_SOTTOPUNTO_N= getDoubleValue("E03101");
		variabiliAD.add(QE_SOTTOPUNTO_N);
		
		double QE_VAPORETTE_N=getDoubleValue("E03201");
		variabiliAD.add(QE_VAPORETTE_N);
		
		double QE_PRESSA_VAPORIZZ_N=getDoubleValue("E03401");
		variabiliAD.add(QE_PRESSA_VAPORIZZ_N);
		
		double QE_PIEGA_CONFEZIONA_N=getDoubleValue("E03601");
		variabiliAD.add(QE_PIEGA_CONFEZIONA_N);
		
		
		// The no-argument getNumeroAddetti is inherited. ADD_N is computed by the returned object
		// with this calculation passed in, so it can read the same position data.
		INumeroAddetti numAdd=getNumeroAddetti();
		double ADD_N=numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);
		// CUM_PRO_MQ is the only value in this method that comes from getSommaUnitaLocali instead
		// of a single field lookup. It uses field B00401.
		double CUM_PRO_MQ=getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_PRO_MQ);
		
		
		

		
		
		
		// A product's field pair is multiplied by a share and divided by 100. For example, D03202
		// = 40, D03201 = 20, D01401 = 30 and D01501 = 10 give 60 × 40 / 100 = 24. When both shares
		// are 0, the result is 0 whatever the product fields hold.
		double MERCE_ABITO_COMP_ABITO_P_BAM_RAG=( D03202 + D03201) * (D01401 + D01501)/100;
		variabiliAD.add(MERCE_ABITO_COMP_ABITO_P_BAM_RAG);
		double MERCE_ABITO_COMP_ABITO_P_DONNA = ( D03202 + D03201 ) * D01101 /100;
		variabiliAD.add(MERCE_ABITO_COMP_ABITO_P_DONNA);
		// Six product fields are summed before the D01301 share is applied, so 10 + 0 + 20 + 0 +
		// 30 + 0 with D01301 = 50 gives 60 × 50 / 100 = 30.
		double MERCE_ABITO_PANT_CAMIC_P_NEO = (D03201 + D03202 + D03001 + D03002 + D03301 + D03302) * D01301 /100;
		variabiliAD.add(MERCE_ABITO_PANT_CAMIC_P_NEO);
		
		// Values with no share applied are just the sum of their two fields. For example, D05901 =
		// 15 and D05902 = 5 give 20.
		double MERCE_ACC_TESS_COMP_ACC_TESS_P = D05901 + D05902;
		variabiliAD.add(MERCE_ACC_TESS_COMP_ACC_TESS_P);
		double MERCE_CAMIC_COMP_CAMIC_P_BAM_RAG =( D03301 + D03302) * (D01401 + D01501) /100;
		variabiliAD.add(MERCE_CAMIC_COMP_CAMIC_P_BAM_RAG);
		
		double MERCE_CAMIC_COMP_CAMIC_P_DONNA= (D03301 + D03302) * D01101 /100;
		variabiliAD.add(MERCE_CAMIC_COMP_CAMIC_P_DONNA);
		double MERCE_CAMIC_COMP_CAMIC_P_UOM_UNI = (D03301 + D03302) * (D01201 + D01601) /100 ;
		variabiliAD.add(MERCE_CAMIC_COMP_CAMIC_P_UOM_UNI);
		
		double MERCE_CANOT_COMP_CANOT_P = D04601 + D04602;
		variabiliAD.add(MERCE_CANOT_COMP_CANOT_P);
		double MERCE_CAP_TES_COMP_CAP_TES_P = D05701 + D05702;
		variabiliAD.add(MERCE_CAP_TES_COMP_CAP_TES_P);
		
		double MERCE_CORSET_COMP_CORSET_P= D04501 + D04502;
		variabiliAD.add(MERCE_CORSET_COMP_CORSET_P);
		double MERCE_CRAVAT_COMP_CRAVAT_P = D05201 + D05202;
		variabiliAD.add(MERCE_CRAVAT_COMP_CRAVAT_P);
		double MERCE_DIVISA_COMP_DIVISA_P = D04301 + D04302;
		variabiliAD.add(MERCE_DIVISA_COMP_DIVISA_P);
		double MERCE_FELPA_COMP_FELPA_P = D03501 + D03502;
		variabiliAD.add(MERCE_FELPA_COMP_FELPA_P);
		double MERCE_FOULARD_COMP_FOULARD_P = D05501 + D05502;
		variabiliAD.add(MERCE_FOULARD_COMP_FOULARD_P);
		double  MERCE_GONNA_COMP_GONNA_P = D03102 + D03101;
		variabiliAD.add(MERCE_GONNA_COMP_GONNA_P);
		double  MERCE_JEANS_COMP_JEANS_P = D03401 + D03402;
		variabiliAD.add(MERCE_JEANS_COMP_JEANS_P
				);
		double MERCE_MARE_COMP_MARE_P = D04801 + D04802;
		variabiliAD.add(MERCE_MARE_COMP_MARE_P);
		double MERCE_PANTA_COMP_PANTA_P_BAM_RAG = (D03001 + D03002) * (D01401 + D01501) /100;
		variabiliAD.add(MERCE_PANTA_COMP_PANTA_P_BAM_RAG);
		double MERCE_PANTA_COMP_PANTA_P_DONNA = (D03001 + D03002) * D01101 /100;
		variabiliAD.add(MERCE_PANTA_COMP_PANTA_P_DONNA);
		
		double MERCE_PANTA_COMP_PANTA_P_UOM_UNI= (D03001 + D03002) * (D01201 + D01601)/100;
		variabiliAD.add(MERCE_PANTA_COMP_PANTA_P_UOM_UNI);
		

		double MERCE_SCIARPA_COMP_SCIARPA_P = D05601 + D05602;
		variabiliAD.add(MERCE_SCIARPA_COMP_SCIARPA_P);
		double MERCE_SLIP_COMP_SLIP_P = D04401 + D04402;
		variabiliAD.add(MERCE_SLIP_COMP_SLIP_P);
		
		double MERCE_SPAL_SPAL_TR_P_BAM_RAG= ( D02801 +D02901 +D02802 +D02902 ) * ( D01401 + D01501 ) /100;
		variabiliAD.add(MERCE_SPAL_SPAL_TR_P_BAM_RAG);
		
		double MERCE_SPAL_SPAL_TR_P_DON_UOM_UNI= ( D02801 +D02901 +D02802 +D02902 ) * ( D01101 + D01201 + D01601) /100;
		variabiliAD.add(MERCE_SPAL_SPAL_TR_P_DON_UOM_UNI );
		
		
		double MERCE_SPOSA_COMP_SPOSA_P = D04101 + D04102;
		variabiliAD.add(MERCE_SPOSA_COMP_SPOSA_P);
		
		
		double MERCE_TSHIRT_COMP_TSHIRT_P =D03901 + D03902;
		variabiliAD.add(MERCE_TSHIRT_COMP_TSHIRT_P);
		
		double MERCE_TUTA_NEO_COMP_TUTA_NEO_P = D04001 + D04002;
		variabiliAD.add(MERCE_TUTA_NEO_COMP_TUTA_NEO_P);
		double MERCE_TUTA_SPO_COMP_TUTA_SPO_P= D03701 + D03702;
		variabiliAD.add(MERCE_TUTA_SPO_COMP_TUTA_SPO_P);
		
		// The flag is 1 only when C00601 is exactly 1.0 in a double comparison. Any other value,
		// including 0, 2 or 0.5, leaves it at 0.
		double NUM_COM1_SN=0;
		if(C00601==1){
			NUM_COM1_SN=1;
		}
		variabiliAD.add(NUM_COM1_SN);
		
		
		// The two euro fields and the four share fields are summed separately, producing one euro
		// total and one percentage total.
		double QCD_LAV_AT_UE_EXUE_EURO= C01001 + C01101;
		variabiliAD.add(QCD_LAV_AT_UE_EXUE_EURO);
		double QCD_LAV_AT_UE_EXUE_P= C01301 + C01401 + C01501 + C01601;
		variabiliAD.add(QCD_LAV_AT_UE_EXUE_P);
		
		
		
		// The vector is returned as a raw Vector. Callers receive its values in the order appended
		// above.
		return variabiliAD;
	}
	
	/**
	 * getNumeroAddetti override: numero addetti A19 al netto della CIG
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception{
		// Overrides the weighted variant. It creates a new NumeroAddettiA19AlNettoCIG on every
		// call from the shared position table and the given weighting object, so no state carries
		// over between calls.
		return new NumeroAddettiA19AlNettoCIG(posizione,ponderazione);
	}
	
	
	//regressione
	
	public Vector getRegressione() throws Exception{
		// Builds the regression vector. Several terms depend on values computed earlier in the
		// method, so its steps must stay in this order. Cost values come from getCosti, VBS_EURO
		// from getVbs, and POND from getPonderazioneMesi. Each is fetched once and reused in many
		// terms.
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO=getVbs().getVBS_EURO();
		
		
		// E03801 and E03901 are read directly because the stock terms below need them as separate
		// values and also as a sum.
		double E03801=getDoubleValue("E03801");
		double E03901=getDoubleValue("E03901");
	
		
		
		
		//AL_COSTI_SPS_097	= AL_COSTI_SPS_EURO ** 0.97;
		double AL_COSTI_SPS_EURO= formuleCosti.getAL_COSTI_SPS_EURO();
		// Math.pow with a fractional exponent returns NaN for a negative base and 0 for a zero
		// base. A negative AL_COSTI_SPS_EURO would therefore put NaN at index 0.
		double AL_COSTI_SPS_097= Math.pow(AL_COSTI_SPS_EURO, 0.97);
		variabiliReg.add(AL_COSTI_SPS_097);
		//AL_COSTI_SPS_EURO
		variabiliReg.add(AL_COSTI_SPS_EURO);
		//CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO= formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		//CVPROD_POS_EURO	= CVPROD.CVPROD_POS_EURO + KNMACV;
		double CVPROD_POS_EURO= getCvProd().getCVPROD_POS_EURO();
		CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		variabiliReg.add(CVPROD_POS_EURO);
		//SOCI_COL_N
		double SOCI_COL_N= getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		//SOCI_COL_RETR	= SOCI_COL_N 	* DF2RET;
		double DF2RET=(getSommaDifferenzialiComunali("diffsdcomp3.txt", "B00101", new String[]{"B00101"}, false));
		// The differential is passed through CalcoliUtili.roundSas8 with argument 4 before it
		// multiplies SOCI_COL_N. The product therefore uses the rounded factor, not the raw sum.
		DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N *DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		//STOCK_O5_POND_03_REDD ="(MIN(E038 + E039,VBSEURO)) ** 0.3"* POND * DF2RED;
		double DF2RED=(getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false));
		DF2RED=CalcoliUtili.roundSas8(DF2RED, 4);
		// The stock sum is limited by VBS_EURO through MIN, then raised to 0.3. For example,
		// E03801 = 30000, E03901 = 20000 and VBS_EURO = 40000 give MIN = 40000, and 40000^0.3 ≈
		// 24.0, which is then multiplied by POND and DF2RED.
		double STOCK_O5_POND_03_REDD = Math.pow(MIN(E03801+E03901, VBS_EURO), 0.3)   * POND * DF2RED;
		variabiliReg.add(STOCK_O5_POND_03_REDD);
		
		//"STOCK_O5_POND_04_REDD="(MIN(E038 + E039,VBSEURO)) ** 0.4"* POND * DF2RED;
		double STOCK_O5_POND_04_REDD = Math.pow(MIN(E03801 +E03901, VBS_EURO), 0.4)   * POND * DF2RED;
		variabiliReg.add(STOCK_O5_POND_04_REDD);
		
		//STOCK_O9_POND_02_REDD ="(MIN(E038,VBSEURO)) ** 0.2"* POND * DF2RED;
		double STOCK_O9_POND_02_REDD = Math.pow(MIN(E03801, VBS_EURO), 0.2)   * POND * DF2RED;
		variabiliReg.add(STOCK_O9_POND_02_REDD);
		
		//STOCK_O9_POND_03_REDD =(MIN(E038,VBSEURO)) ** 0.3* POND * DF2RED;
		double STOCK_O9_POND_03_REDD = Math.pow(MIN(E03801, VBS_EURO), 0.3)   * POND * DF2RED;
		variabiliReg.add(STOCK_O9_POND_03_REDD);
		
	//	STOCK_O9_POND_04_REDD =(MIN(E038,VBSEURO)) ** 0.4 * POND * DF2RED;
		double STOCK_O9_POND_04_REDD = Math.pow(MIN(E03801, VBS_EURO), 0.4)  * POND * DF2RED;
		variabiliReg.add(STOCK_O9_POND_04_REDD);
		
		//STOCK_O9_POND_07_REDD =(MIN(E038,VBSEURO)) ** 0.7 * POND * DF2RED;
		double STOCK_O9_POND_07_REDD = Math.pow(MIN(E03801, VBS_EURO), 0.7)   * POND * DF2RED;
		variabiliReg.add(STOCK_O9_POND_07_REDD);
		
		//TOTSER_CAN_OMAG_LIB_EURO 
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		//TOT_COSTI 
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);
		
		//TOT_COSTI_096
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		variabiliReg.add(TOT_COSTI_096);

		//TOT_COSTI_097 TOT_COSTI ** 0.97;
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		variabiliReg.add(TOT_COSTI_097);
		
		//"TOT_COSTI_098 TOT_COSTI ** 0.98"
		double TOT_COSTI_098= Math.pow(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		//"TOT_COSTI_099=TOT_COSTI ** 0.99"
		double TOT_COSTI_099= Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);
		
		//VBS_02_REDD = (VBSEURO ** 0.2) * POND * DF2RED;
		double VBS_02_REDD= Math.pow(VBS_EURO, 0.2)*POND*DF2RED;
		variabiliReg.add(VBS_02_REDD);
		
		//VBS_02_REDD_60000 ="(MIN(VBSEURO,60000)) ** 0.2"* POND * DF2RED;
		double VBS_02_REDD_60000= Math.pow(MIN(VBS_EURO,60000), 0.2)*POND*DF2RED;
		variabiliReg.add(VBS_02_REDD_60000);
	
		//VBS_03_REDD ="(VBSEURO ** 0.3)"* POND * DF2RED;
		double VBS_03_REDD= Math.pow(VBS_EURO, 0.3)*POND*DF2RED;
		variabiliReg.add(VBS_03_REDD);
		
		//VBS_03_REDD_20000 ="(MIN(VBSEURO,20000)) ** 0.3"* POND * DF2RED;
		double VBS_03_REDD_20000= Math.pow(MIN(VBS_EURO,20000), 0.3)*POND*DF2RED;
		variabiliReg.add(VBS_03_REDD_20000);

		//VBS_04_REDD ="(VBSEURO ** 0.4)"* POND * DF2RED;
		double VBS_04_REDD= Math.pow(VBS_EURO, 0.4)*POND*DF2RED;
		variabiliReg.add(VBS_04_REDD);
		
		//VBS_04_REDD_70000 ="(MIN(VBSEURO,70000)) ** 0.4"* POND * DF2RED;
		double VBS_04_REDD_70000= Math.pow(MIN(VBS_EURO,70000), 0.4)*POND*DF2RED;
		variabiliReg.add(VBS_04_REDD_70000);
	
		//VBS_05_REDD_30000 ="(MIN(VBSEURO,30000)) ** 0.5"* POND * DF2RED;
		double VBS_05_REDD_30000= Math.pow(MIN(VBS_EURO,30000), 0.5)*POND*DF2RED;
		variabiliReg.add(VBS_05_REDD_30000);
		
		//VBS_06_REDD_110000=(MIN(VBSEURO,110000)) ** 0.6* POND * DF2RED;
		double VBS_06_REDD_110000= Math.pow(MIN(VBS_EURO,110000), 0.6)*POND*DF2RED;
		variabiliReg.add(VBS_06_REDD_110000);
		
		//VBS_06_REDD_350000="(MIN(VBSEURO,350000)) ** 0.6"* POND * DF2RED;
		double VBS_06_REDD_350000= Math.pow(MIN(VBS_EURO,350000), 0.6)*POND*DF2RED;
		variabiliReg.add(VBS_06_REDD_350000);
		
		//VBS_07_REDD ="(VBSEURO ** 0.7)"* POND * DF2RED;
		double VBS_07_REDD= Math.pow(VBS_EURO, 0.7)*POND*DF2RED;
		variabiliReg.add(VBS_07_REDD);
		
		//VBS_08_REDD_150000 ="(MIN(VBSEURO,150000)) ** 0.8"* POND * DF2RED;
		double VBS_08_REDD_150000= Math.pow(MIN(VBS_EURO,150000), 0.8)*POND*DF2RED;
		variabiliReg.add(VBS_08_REDD_150000);
		
		//VBS_08_REDD_40000  =(MIN(VBSEURO,40000)) ** 0.8 * POND * DF2RED;
		double VBS_08_REDD_40000= Math.pow(MIN(VBS_EURO,40000), 0.8)*POND*DF2RED;
		variabiliReg.add(VBS_08_REDD_40000);
		
		//="VBS_08_REDD_80000=(MIN(VBSEURO,80000)) ** 0.8* POND * DF2RED;
		double VBS_08_REDD_80000= Math.pow(MIN(VBS_EURO,80000), 0.8)*POND*DF2RED;
		variabiliReg.add(VBS_08_REDD_80000);
		
		
		// Returns all entries in the order appended. The entry list from
		// getElencoProgressiviVariabiliRegressioneDaScorporare refers to this vector.
		return variabiliReg;
	}

	/**
	 * Progressivi delle variabili di regressione da scorporare.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Following the method's description, these numbers select entries of the regression
		// vector. Moving or inserting an add in getRegressione changes which variables they pick.
		return new int[]{5,6};
	}

	/**
	 * Impostazioni range ventili PRO061
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){

		// Builds a new settings object on every call. It uses the table file gentr.txt, the key
		// field B00101 and the four fields B00401, B00501, B00601 and B00701, with null and two
		// false flags for the remaining arguments.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
				"gentr.txt",
				"B00101",
				new String[] {"B00401",
						"B00501",
						"B00601",
						"B00701"},
						null,
						false,
						false);
	} 
	
	
	
	
	
	
	
}
