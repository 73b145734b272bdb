/*
 * Turns one position, held as a Hashtable of field codes and values, into two ordered vectors of
 * numbers. getAD collects input fields, surface totals over local units and a few derived flags.
 * getRegressione builds cost and VBS terms, mostly raised by potenza to fixed exponents and many
 * scaled by the month weighting POND. Values are appended one by one, so a value's index in each
 * vector comes only from the order of the add calls. The remaining methods hand the superclass
 * fixed settings: positions to scorporare, a ventile range configuration, and the employee-count
 * calculator built from this position.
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

/**
 * Relies on inherited helpers (getDoubleValue, getSommaUnitaLocali, potenza, MIN,
 * getPonderazioneMesi) for reading fields and for arithmetic.
 */
public class CalcoloWD17U extends CalcoloV2016 {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD17U 2015 - Versione 1_2.xls";
	
	/**
	 * The table passed here becomes the inherited posizione field, which getRegressione reads
	 * directly for KNNUCV.
	 */
	public CalcoloWD17U(Hashtable posizione) throws Exception{
		super(posizione);
	}

	/**
	 * Returns the AD variables in a fixed order: C-section shares, D-section materials, internal
	 * phases and goods, E-section machine counts, then employees, surfaces and derived flags.
	 * Adding, removing or moving a line shifts the index of every later element.
	 */
	public Vector getAD() throws Exception{
		
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Called before any field is read; here its result is not kept, while getRegressione
		// stores the same call as POND.
		getPonderazioneMesi();
		
		// Each field code is read once and appended unchanged, with no scaling or range check.
		double QCD_PROD_CT_P=getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);

		double QCD_RICAVI_COMMIT_PRINC_P=getDoubleValue("C00501");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);

		double QCD_CST_LAVORAZ_AT_EURO=getDoubleValue("C00601");
		variabiliAD.add(QCD_CST_LAVORAZ_AT_EURO);

		double TIPSPE_EDILIZIA_P=getDoubleValue("C01001");
		variabiliAD.add(TIPSPE_EDILIZIA_P);

		double TIPSPE_MOBILE_P=getDoubleValue("C01101");
		variabiliAD.add(TIPSPE_MOBILE_P);

		double TIPSPE_MECCANICA_TRASP_P=getDoubleValue("C01201");
		variabiliAD.add(TIPSPE_MECCANICA_TRASP_P);

		double TIPSPE_ELETTRODOMESTICO_P=getDoubleValue("C01301");
		variabiliAD.add(TIPSPE_ELETTRODOMESTICO_P);

		double TIPSPE_ELETTR_P=getDoubleValue("C01401");
		variabiliAD.add(TIPSPE_ELETTR_P);

		double TIPSPE_AGRICOLTURA_ZOO_P=getDoubleValue("C01501");
		variabiliAD.add(TIPSPE_AGRICOLTURA_ZOO_P);

		double TIPSPE_ALIMENTARE_P=getDoubleValue("C01601");
		variabiliAD.add(TIPSPE_ALIMENTARE_P);

		double TIPSPE_SPORT_P=getDoubleValue("C01701");
		variabiliAD.add(TIPSPE_SPORT_P);

		double TIPSPE_BIOMEDICA_P=getDoubleValue("C01901");
		variabiliAD.add(TIPSPE_BIOMEDICA_P);

		double TIPSPE_TESSILE_P=getDoubleValue("C02001");
		variabiliAD.add(TIPSPE_TESSILE_P);

		double TIPSPE_CARTOTECNICA_P=getDoubleValue("C02101");
		variabiliAD.add(TIPSPE_CARTOTECNICA_P);

		double TIPCLI_EXPORT_P=getDoubleValue("C03201");
		variabiliAD.add(TIPCLI_EXPORT_P);

		double MATPROD_COMPONENTI_P=getDoubleValue("D00401");
		variabiliAD.add(MATPROD_COMPONENTI_P);

		double MATPROD_GOMMA_NR_P=getDoubleValue("D00501");
		variabiliAD.add(MATPROD_GOMMA_NR_P);

		double MATPROD_GOMMA_EPDM_P=getDoubleValue("D00701");
		variabiliAD.add(MATPROD_GOMMA_EPDM_P);

		double MATPROD_GOMMA_NBR_P=getDoubleValue("D00801");
		variabiliAD.add(MATPROD_GOMMA_NBR_P);

		double MATPROD_POLIVINIL_PVC_P=getDoubleValue("D01201");
		variabiliAD.add(MATPROD_POLIVINIL_PVC_P);

		double MATPROD_PE_P=getDoubleValue("D01401");
		variabiliAD.add(MATPROD_PE_P);

		double MATPROD_PP_P=getDoubleValue("D01501");
		variabiliAD.add(MATPROD_PP_P);

		double MATPROD_PS_EPS_P=getDoubleValue("D01601");
		variabiliAD.add(MATPROD_PS_EPS_P);

		double MATPROD_PU_P=getDoubleValue("D01701");
		variabiliAD.add(MATPROD_PU_P);

		double MATPROD_PMMA_P=getDoubleValue("D01901");
		variabiliAD.add(MATPROD_PMMA_P);

		double MATPROD_TERM_INDUR_P=getDoubleValue("D02301");
		variabiliAD.add(MATPROD_TERM_INDUR_P);

		double MATPROD_FIBRA_TESSILE_P=getDoubleValue("D02701");
		variabiliAD.add(MATPROD_FIBRA_TESSILE_P);

		double MATPROD_GRAN_P=getDoubleValue("D03001");
		variabiliAD.add(MATPROD_GRAN_P);

		double MATPROD_LASTRE_P=getDoubleValue("D03101");
		variabiliAD.add(MATPROD_LASTRE_P);

		double MATPROD_TZ_SEMILAV_P=getDoubleValue("D03301");
		variabiliAD.add(MATPROD_TZ_SEMILAV_P);

		// The FASE_INT_*_SN values are appended exactly as read; nothing here forces them to 0 or
		// 1.
		double FASE_INT_MESCOLATURA_SN=getDoubleValue("D03401");
		variabiliAD.add(FASE_INT_MESCOLATURA_SN);

		double FASE_INT_VULCANIZ_SN=getDoubleValue("D03701");
		variabiliAD.add(FASE_INT_VULCANIZ_SN);

		double FASE_INT_ESTRUSIONE_SN=getDoubleValue("D03801");
		variabiliAD.add(FASE_INT_ESTRUSIONE_SN);

		double FASE_INT_STAMPO_SN=getDoubleValue("D03901");
		variabiliAD.add(FASE_INT_STAMPO_SN);

		double FASE_INT_LMR_STAMPO_SN=getDoubleValue("D04001");
		variabiliAD.add(FASE_INT_LMR_STAMPO_SN);

		double FASE_INT_STAMPA_IN_SN=getDoubleValue("D04101");
		variabiliAD.add(FASE_INT_STAMPA_IN_SN);

		double FASE_INT_STAMPA_COMP_SN=getDoubleValue("D04201");
		variabiliAD.add(FASE_INT_STAMPA_COMP_SN);

		double FASE_INT_SOFFIAGGIO_SN=getDoubleValue("D04401");
		variabiliAD.add(FASE_INT_SOFFIAGGIO_SN);

		double FASE_INT_CALANDRATURA_SN=getDoubleValue("D04501");
		variabiliAD.add(FASE_INT_CALANDRATURA_SN);

		double FASE_INT_TERMOFORMAT_SN=getDoubleValue("D04601");
		variabiliAD.add(FASE_INT_TERMOFORMAT_SN);

		double FASE_INT_POLIMERIZ_FRED_SN=getDoubleValue("D04801");
		variabiliAD.add(FASE_INT_POLIMERIZ_FRED_SN);

		double FASE_INT_SPRUZZATURA_SN=getDoubleValue("D05101");
		variabiliAD.add(FASE_INT_SPRUZZATURA_SN);

		double FASE_INT_ASSEMB_SN=getDoubleValue("D05301");
		variabiliAD.add(FASE_INT_ASSEMB_SN);

		double FASE_INT_SALDATURA_SN=getDoubleValue("D05601");
		variabiliAD.add(FASE_INT_SALDATURA_SN);

		double FASE_INT_FILATURA_SN=getDoubleValue("D05701");
		variabiliAD.add(FASE_INT_FILATURA_SN);

		double FASE_INT_COLLAUDO_SN=getDoubleValue("D05901");
		variabiliAD.add(FASE_INT_COLLAUDO_SN);

		double FASE_INT_IMBALLAGGIO_SN=getDoubleValue("D06001");
		variabiliAD.add(FASE_INT_IMBALLAGGIO_SN);

		double MERCE_COMPL_ARREDO_P=getDoubleValue("D06501");
		variabiliAD.add(MERCE_COMPL_ARREDO_P);

		double MERCE_INFISSI_P=getDoubleValue("D06601");
		variabiliAD.add(MERCE_INFISSI_P);

		double MERCE_ISOLANTE_P=getDoubleValue("D06901");
		variabiliAD.add(MERCE_ISOLANTE_P);

		double MERCE_SERBATOI_P=getDoubleValue("D07201");
		variabiliAD.add(MERCE_SERBATOI_P);

		double MERCE_UFF_P=getDoubleValue("D07301");
		variabiliAD.add(MERCE_UFF_P);

		double MERCE_IMBALLAGGI_FLESSIBILI_P=getDoubleValue("D07501");
		variabiliAD.add(MERCE_IMBALLAGGI_FLESSIBILI_P);

		double MERCE_IMBALLAGGI_RIGIDI_P=getDoubleValue("D07601");
		variabiliAD.add(MERCE_IMBALLAGGI_RIGIDI_P);

		double MERCE_ART_INDUSTRIALI_P=getDoubleValue("D07801");
		variabiliAD.add(MERCE_ART_INDUSTRIALI_P);

		double MERCE_ACCESSORI_AUTO_P=getDoubleValue("D08201");
		variabiliAD.add(MERCE_ACCESSORI_AUTO_P);

		double MERCE_ACCESSORI_MACCHINE_P=getDoubleValue("D08301");
		variabiliAD.add(MERCE_ACCESSORI_MACCHINE_P);

		double MERCE_NASTRI_P=getDoubleValue("D08401");
		variabiliAD.add(MERCE_NASTRI_P);

		double MERCE_TESSILE_P=getDoubleValue("D08601");
		variabiliAD.add(MERCE_TESSILE_P);

		double MERCE_IMBOTTITURE_P=getDoubleValue("D08701");
		variabiliAD.add(MERCE_IMBOTTITURE_P);

		double MERCE_DISP_MED_P=getDoubleValue("D08901");
		variabiliAD.add(MERCE_DISP_MED_P);

		double MERCE_ALTRO_ELETTR_P=getDoubleValue("D09201");
		variabiliAD.add(MERCE_ALTRO_ELETTR_P);

		double MERCE_ALTRO_AGR_P=getDoubleValue("D09301");
		variabiliAD.add(MERCE_ALTRO_AGR_P);

		double MERCE_ALTRO_SPORT_P=getDoubleValue("D09401");
		variabiliAD.add(MERCE_ALTRO_SPORT_P);

		double MERCE_ALIMENTI_BEVANDE_P=getDoubleValue("D09601");
		variabiliAD.add(MERCE_ALIMENTI_BEVANDE_P);

		double MERCE_MEDICINALE_P=getDoubleValue("D09701");
		variabiliAD.add(MERCE_MEDICINALE_P);

		// Machine counts from the E section, appended as read; there is no gap between E01401 and
		// E02001 in the vector.
		double QE_PRESSA_VULCANIZ_N=getDoubleValue("E00601");
		variabiliAD.add(QE_PRESSA_VULCANIZ_N);

		double QE_ESTRUSIONE_N=getDoubleValue("E00701");
		variabiliAD.add(QE_ESTRUSIONE_N);

		double QE_SOFFIAGGIO_N=getDoubleValue("E00801");
		variabiliAD.add(QE_SOFFIAGGIO_N);

		double QE_PRESSA_INIEZIONE_N=getDoubleValue("E00901");
		variabiliAD.add(QE_PRESSA_INIEZIONE_N);

		double QE_PRESSA_STAMPA_N=getDoubleValue("E01001");
		variabiliAD.add(QE_PRESSA_STAMPA_N);

		double QE_CALANDRA_N=getDoubleValue("E01101");
		variabiliAD.add(QE_CALANDRA_N);

		double QE_TERMOFORAT_N=getDoubleValue("E01201");
		variabiliAD.add(QE_TERMOFORAT_N);

		double QE_SPRUZZATURA_N=getDoubleValue("E01401");
		variabiliAD.add(QE_SPRUZZATURA_N);

		double QE_LAV_TRUCIOLO_N=getDoubleValue("E02001");
		variabiliAD.add(QE_LAV_TRUCIOLO_N);

		double QE_SALDATRICE_CALDO_N=getDoubleValue("E02601");
		variabiliAD.add(QE_SALDATRICE_CALDO_N);

		// Uses the no-argument getNumeroAddetti and passes this calculation so the counter can
		// read the position.
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N=numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);

		// Summed over all local units; the vector holds warehouse (B00501), production (B00401),
		// office (B00701) in that order, which is not the order of the field codes.
		double CUM_MAG_MQ=getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_MAG_MQ);

		double CUM_PROD_MQ=getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_PROD_MQ);

		double CUM_UFF_MQ=getSommaUnitaLocali("B00701");
		variabiliAD.add(CUM_UFF_MQ);

		// Set to 1 only when D06401 lies in [75, 100]; for example 80 gives 1, 74.9 or 101 give 0.
		double MERCE_CASAL_100=0;
		double D06401=getDoubleValue("D06401");
		if (D06401>=75 && D06401<=100)
			MERCE_CASAL_100 = 1;
		variabiliAD.add(MERCE_CASAL_100);

		// Set to 1 only when D06401 lies in [0, 25); 25 through 74.99 leave both this flag and
		// MERCE_CASAL_100 at 0, as does a negative value.
		double MERCE_CASAL_25=0;
		if (D06401>=0 && D06401<25)
			MERCE_CASAL_25 = 1;
		variabiliAD.add(MERCE_CASAL_25);

		// Exact comparison with 1.0: a C00401 of 2 or 0 leaves the flag at 0.
		double NUM_COM1_SN=0;
		double C00401=getDoubleValue("C00401");
		if (C00401==1){ 
			NUM_COM1_SN = 1;
		}
		variabiliAD.add(NUM_COM1_SN);

		double D08101=getDoubleValue("D08101");
		// Squares the share and divides by 100, keeping a 0–100 input in the 0–100 range: 50 gives
		// 25, 100 gives 100, 10 gives 1.
		double FL_FLUID= (D08101 * D08101)/100;
		variabiliAD.add(FL_FLUID);

		return variabiliAD;

	}

	
	/**
	 * Returns the regression variables in the order they are added, starting with staff costs and
	 * partner counts, then cost powers and VBS powers.
	 */
	public Vector getRegressione() throws Exception{
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		// formuleCosti supplies both CE_SPS_DIP_EURO and the services total used in every
		// TOT_COSTI term below.
		ICosti formuleCosti = getCosti();
		
		// POND multiplies the stock term and every VBS term; the TOT_COSTI terms are not
		// multiplied by it.
		double POND = getPonderazioneMesi();
		
		// VBS_EURO is the base for STOCK_O9_POND_07's cap and for all VBS variables at the end.
		double VBS_EURO= getVbs().getVBS_EURO();
		
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		//alcune pos hanno considerato solo il CV di prodotto e non quello di prodotto e di magazzino/commerciale. 
		//in questi casi somma CV magazzino a CV prodotto
		if ( posizione.get("KNNUCV")!=null &&
				(((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")		))		
			
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");

		// Appended first, and also added into each TOT_COSTI_0xx base below; the NOSPSDIP series
		// leave it out.
		double CE_SPS_DIP_EURO= formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		// Obtained through the no-argument getNumeroAddetti, as ADD_N is in getAD.
		double SOCI_COL_N=getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// Municipal differential looked up from diffsdcomp1.txt keyed on B00101, then rounded with
		// precision argument 4 before use.
		double DF2RET=getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[]{"B00101"},false);
		DF2RET=CalcoliUtili.roundSas8(DF2RET,4);
		// Scales the partner count by the rounded differential; for example 2 partners with DF2RET
		// 1.05 give 2.1.
		double SOCI_COL_RETR=SOCI_COL_N*DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		double E03901 = getDoubleValue("E03901");
		// Stock is capped at VBS_EURO before the 0.7 power, so a stock of 300000 with VBS 200000
		// uses 200000.
		double STOCK_O9_POND_07 = potenza(MIN( E03901 , VBS_EURO),0.7) * POND;
		variabiliReg.add(STOCK_O9_POND_07);

		// Each TOT_COSTI term recomputes the same base, CVPROD_POS_EURO (already including the
		// KNMACV adjustment) plus staff costs plus the services total, and changes only the
		// exponent: 0.91, 0.92, 0.93, 0.95, 0.96, 0.97, 0.98.
		double TOT_COSTI_091=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.91);
		variabiliReg.add(TOT_COSTI_091);

		double TOT_COSTI_092=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.92);
		variabiliReg.add(TOT_COSTI_092);

		double TOT_COSTI_093=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.93);
		variabiliReg.add(TOT_COSTI_093);

		double TOT_COSTI_095=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.95);
		variabiliReg.add(TOT_COSTI_095);

		double TOT_COSTI_096=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.96);
		variabiliReg.add(TOT_COSTI_096);

		double TOT_COSTI_097=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.97);
		variabiliReg.add(TOT_COSTI_097);

		double TOT_COSTI_098=potenza(CVPROD_POS_EURO+CE_SPS_DIP_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.98);
		variabiliReg.add(TOT_COSTI_098);

		// Same base without CE_SPS_DIP_EURO, with exponents 0.92, 0.93, 0.94, 0.95, 0.98, 0.99;
		// both series are unweighted.
		double TOT_COSTI_NOSPSDIP_092=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.92);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_092);

		double TOT_COSTI_NOSPSDIP_093=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.93);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_093);

		double TOT_COSTI_NOSPSDIP_094=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.94);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_094);

		double TOT_COSTI_NOSPSDIP_095=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.95);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_095);

		double TOT_COSTI_NOSPSDIP_098=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.98);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_098);

		double TOT_COSTI_NOSPSDIP_099=potenza(CVPROD_POS_EURO+formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO(),0.99);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_099);

		// VARIABILI VBS

		double VBS_04_POND_EURO=potenza(VBS_EURO,0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO);

		// Cap before the power: with VBS 200000 the base is 150000, whose 0.5 power is about
		// 387.3, then multiplied by POND; below the cap the value equals VBS_05_POND_EURO.
		double VBS_05_EURO_150000=potenza(MIN(VBS_EURO,150000),0.5) * POND;
		variabiliReg.add(VBS_05_EURO_150000);

		double VBS_05_EURO_776000=potenza(MIN(VBS_EURO,776000),0.5)	 * POND;
		variabiliReg.add(VBS_05_EURO_776000);

		double VBS_05_POND_EURO=potenza(VBS_EURO,0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO);
		
		double VBS_06_EURO_500000=potenza(MIN(VBS_EURO,500000),0.6) * POND;
		variabiliReg.add(VBS_06_EURO_500000);

		double VBS_06_EURO_820000=potenza(MIN(VBS_EURO,820000),0.6) * POND;
		variabiliReg.add(VBS_06_EURO_820000);

		double VBS_06_POND_EURO=potenza(VBS_EURO,0.6)	 * POND;
		variabiliReg.add(VBS_06_POND_EURO);

		// Capped variants sit next to the uncapped one for the same exponent; a VBS below every
		// cap makes all of them equal.
		double VBS_07_EURO_400000=potenza(MIN(VBS_EURO,400000),0.7)	 * POND;
		variabiliReg.add(VBS_07_EURO_400000);

		double VBS_07_EURO_674000=potenza(MIN(VBS_EURO,674000),0.7)	 * POND;
		variabiliReg.add(VBS_07_EURO_674000);

		double VBS_07_POND_EURO=potenza(VBS_EURO,0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO);

		double VBS_08_EURO_875000=potenza(MIN(VBS_EURO,875000),0.8) * POND;
		variabiliReg.add(VBS_08_EURO_875000);

		double VBS_08_POND_EURO=potenza(VBS_EURO,0.8) * POND;
		variabiliReg.add(VBS_08_POND_EURO);

		double VBS_09_EURO_280000=potenza(MIN(VBS_EURO,280000),0.9) * POND;
		variabiliReg.add(VBS_09_EURO_280000);

		double VBS_09_EURO_420000=potenza(MIN(VBS_EURO,420000),0.9) * POND;
		variabiliReg.add(VBS_09_EURO_420000);

		double VBS_09_EURO_480000=potenza(MIN(VBS_EURO,480000),0.9) * POND;
		variabiliReg.add(VBS_09_EURO_480000);

		double VBS_09_EURO_530000=potenza(MIN(VBS_EURO,530000),0.9) * POND;
		variabiliReg.add(VBS_09_EURO_530000);

		double VBS_09_POND_EURO=potenza(VBS_EURO,0.9) * POND;
		variabiliReg.add(VBS_09_POND_EURO);

		// The only VBS term with no exponent: VBS is capped at 1700000 and weighted by POND, so
		// 2000000 with a POND of 1 gives 1700000.
		double VBS_POND_EURO_1700000 = MIN(VBS_EURO, 1700000) * POND;
		variabiliReg.add(VBS_POND_EURO_1700000);
		
		return variabiliReg;

	}
	
	/**
	 * Fixed pair of progressive numbers of regression variables that the superclass handles for
	 * scorporo.
	 */
	protected int [] getElencoProgressiviVariabiliRegressioneDaScorporare()  {
		return new int [] {2,3};
	}
	
	/**
	 * Range settings built from gentr.txt keyed on B00101, using the six B-section fields B00401
	 * to B00901, with null and two false flags passed as the last arguments.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){
		return
			 new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
					 "gentr.txt","B00101",new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"},
					 null,false,false);
	}
	
	/**
	 * Supplies the employee counter as NumeroAddettiA19AlNettoCIG, built from this position and
	 * the given weighting.
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione)
			throws Exception {
		return new NumeroAddettiA19AlNettoCIG(getPosizione(),ponderazione);
	}
	
}
