/*
 * Derives the numeric inputs for a study calculation from the field values in the position table.
 * getAD turns percentage fields (Z…, D07201) into shares and squared shares, scaling some by
 * worker count and office square metres. getRegressione picks a business or self-employed branch
 * from the income type. Each branch first passes territorial cluster weights to
 * impostaTerrPonderata, then builds cost, time and revenue terms. Results are positional vectors,
 * so moving or inserting an add shifts every later entry; the remaining methods supply
 * sales/commission volumes, field codes and range settings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProvvigioniVendite;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends CalcoloV2016 and also answers the interfaces for weekly-hours/weeks field codes and for
 * commission and sales volumes.
 */
public class CalcoloWG82U extends CalcoloV2016 implements IStudioConOreSettimane, IProvvigioniVendite {

	/**
	 * Spreadsheet name of the specification these formulas follow.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG82U 2015 - Versione 1_3.xls";


	/**
	 * All field reads later go through the position table handed to the superclass here.
	 */
	public CalcoloWG82U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 24 values in a fixed order, built from ADD_N, the summed B00401 office area of the
	 * local units, and the Z/D percentage fields.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<>();

		double D07201 = getDoubleValue("D07201");
		double D09201 = getDoubleValue("D09201");
		double D09301 = getDoubleValue("D09301");

		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z00701 = getDoubleValue("Z00701");
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");
		double Z02001 = getDoubleValue("Z02001");

		INumeroAddetti numeroAddetti = getNumeroAddetti();
		double ADD_N = numeroAddetti.getADD_N(this);
		// Two percentages become fractions and scale the worker count: ADD_N 4, Z01901 50, Z00201
		// 80 gives 4 × 0.5 × 0.8 = 1.6.
		double ADD_AFFISS_N = ADD_N * (Z01901 / 100) * (Z00201 / 100);
		variabiliAD.add(ADD_AFFISS_N);

		double ADD_COMUNICAZ_N = ADD_N * (Z00101 / 100);
		variabiliAD.add(ADD_COMUNICAZ_N);

		double ADD_STAMPA_N = ADD_N * (Z01701 / 100) * (Z00201 / 100);
		variabiliAD.add(ADD_STAMPA_N);

		double CUM_UFF_MQ = getSommaUnitaLocali("B00401");
		double CUM_UFF_COMUNICAZ_MQ = CUM_UFF_MQ * (Z00101 / 100);
		variabiliAD.add(CUM_UFF_COMUNICAZ_MQ);

		// A product of two percentages divided by 100 is still a percentage: 50 × 80 / 100 = 40.
		double R_MODATT_STAMPA_NEW_P = (Z01701 * Z00201) / 100;

		// Math.round returns a long that widens back to double, so this share is a whole number:
		// D07201 33 with 40 gives 13.2, stored as 13.
		double INTER_STAMPA_P = Math.round((D07201 * R_MODATT_STAMPA_NEW_P) / 100);
		
		// Takes the rounded print share out of the D07201 share of Z00201: with D07201 25 and
		// Z00201 80, 20 − 10 = 10. It is added before INTER_STAMPA_P, and that order is kept.
		double INTER_NS_Z2_P = (D07201 * Z00201) / 100 - INTER_STAMPA_P;
		variabiliAD.add(INTER_NS_Z2_P);
		variabiliAD.add(INTER_STAMPA_P);

		double MODATT_AFFISIONI_QUAD = 0.0;
		double R_MODATT_AFFISIONI_NEW_P = (Z01901 * Z00201) / 100;
		// Squared terms divide by 100 again so a 0–100 share stays in 0–100: 40 gives 16, 100
		// gives 100.
		MODATT_AFFISIONI_QUAD = (R_MODATT_AFFISIONI_NEW_P * R_MODATT_AFFISIONI_NEW_P) / 100;
		variabiliAD.add(MODATT_AFFISIONI_QUAD);

		// The next squared terms repeat the same pattern, each scaling one Z field by Z00101
		// instead of Z00201.
		double R_M_CREAZ_CAMP_PUBBL_NEW_P = (Z00601 * Z00101) / 100;
		double M_CREAZ_CAMP_PUBBL_QUAD = (R_M_CREAZ_CAMP_PUBBL_NEW_P * R_M_CREAZ_CAMP_PUBBL_NEW_P) / 100;
		variabiliAD.add(M_CREAZ_CAMP_PUBBL_QUAD);

		double R_M_PIANIFIC_RELAZIONE_NEW_P = (Z00701 * Z00101) / 100;
		double M_PIANIFIC_RELAZIONE_QUAD = (R_M_PIANIFIC_RELAZIONE_NEW_P * R_M_PIANIFIC_RELAZIONE_NEW_P) / 100;
		variabiliAD.add(M_PIANIFIC_RELAZIONE_QUAD);

		double R_M_PROG_EDITORIALE_NEW_P = (Z01101 * Z00101) / 100;
		double M_PROG_EDITORIALE_QUAD = (R_M_PROG_EDITORIALE_NEW_P * R_M_PROG_EDITORIALE_NEW_P) / 100;
		variabiliAD.add(M_PROG_EDITORIALE_QUAD);

		double R_M_PROG_EVENTI_NEW_P= (Z01301 * Z00101) / 100;
		double M_PROG_EVENTI_QUAD = (R_M_PROG_EVENTI_NEW_P * R_M_PROG_EVENTI_NEW_P) / 100;
		variabiliAD.add(M_PROG_EVENTI_QUAD);

		double R_M_PROG_OPERAZ_PROMOZ_NEW_P = (Z01201 * Z00101) / 100;
		double M_PROG_OPERAZ_PROMOZ_QUAD = (R_M_PROG_OPERAZ_PROMOZ_NEW_P * R_M_PROG_OPERAZ_PROMOZ_NEW_P) / 100;
		variabiliAD.add(M_PROG_OPERAZ_PROMOZ_QUAD);

		double R_M_REALIZ_SITO_WEB_NEW_P = (Z00801 * Z00101) / 100;
		double M_REALIZ_SITO_WEB_QUAD = (R_M_REALIZ_SITO_WEB_NEW_P * R_M_REALIZ_SITO_WEB_NEW_P) / 100;
		variabiliAD.add(M_REALIZ_SITO_WEB_QUAD);

		double R_CONSUL_STRAT_NEW_P = (Z00401 * Z00101) / 100;
		double QZ_CONSUL_STRAT_QUAD = (R_CONSUL_STRAT_NEW_P * R_CONSUL_STRAT_NEW_P) / 100;
		variabiliAD.add(QZ_CONSUL_STRAT_QUAD);

		double R_M_REALIZ_LOGO_NEW_P = (Z00901 * Z00101) / 100;
		double QZ_M_REALIZ_LOGO_QUAD = (R_M_REALIZ_LOGO_NEW_P * R_M_REALIZ_LOGO_NEW_P) / 100;
		variabiliAD.add(QZ_M_REALIZ_LOGO_QUAD);

		// These shares are added linearly, not squared; the TV/radio and internet ones are reused
		// for VENDITA_NS_P below.
		double R_MODATT_INTERNET_NEW_P = (Z01801 * Z00201) / 100;
		variabiliAD.add(R_MODATT_INTERNET_NEW_P);

		double R_MODATT_TV_RADIO_NEW_P = 0.0;
		R_MODATT_TV_RADIO_NEW_P = (Z01601 * Z00201) / 100;
		variabiliAD.add(R_MODATT_TV_RADIO_NEW_P);

		double R_M_MEDIA_BUYING_NEW_P = (Z00501 * Z00101) / 100;
		variabiliAD.add(R_M_MEDIA_BUYING_NEW_P);

		double R_M_PROG_STAND_FIERA_NEW_P = (Z01001 * Z00101) / 100;
		variabiliAD.add(R_M_PROG_STAND_FIERA_NEW_P);

		double R_M_REALIZ_FORM_COM_NEW_P = (Z01401 * Z00101) / 100;
		variabiliAD.add(R_M_REALIZ_FORM_COM_NEW_P);

		// Same two-fraction scaling as ADD_AFFISS_N, applied to office square metres instead of
		// workers.
		double UFF_AFFISS_MQ = CUM_UFF_MQ * (Z01901 / 100) * (Z00201 / 100);
		variabiliAD.add(UFF_AFFISS_MQ);

		double UFF_STAMPA_MQ = CUM_UFF_MQ * (Z01701 / 100) * (Z00201 / 100);
		variabiliAD.add(UFF_STAMPA_MQ);

		double VENDITA_NS_P = 0.0;
		double R_MODATT_ALTRI_CANALI_NEW_P = (Z02001 * Z00201) / 100;
		// Applies the complement of D07201 to the sum of four channel shares: D07201 25 and shares
		// summing to 60 give 75 × 60 / 100 = 45.
		VENDITA_NS_P = ((100 - D07201) * (R_MODATT_TV_RADIO_NEW_P + R_MODATT_INTERNET_NEW_P + R_MODATT_AFFISIONI_NEW_P + R_MODATT_ALTRI_CANALI_NEW_P)) / 100;
		variabiliAD.add(VENDITA_NS_P);

		double VENDITA_STAMPA_P = R_MODATT_STAMPA_NEW_P - INTER_STAMPA_P;

		// The initial value is overwritten on the next line; only the squared form of
		// VENDITA_STAMPA_P is added: 40 − 10 = 30 gives 900 / 100 = 9.
		double VENDITA_STAMPA_QUAD = R_MODATT_STAMPA_NEW_P - INTER_STAMPA_P;
		VENDITA_STAMPA_QUAD = (VENDITA_STAMPA_P * VENDITA_STAMPA_P) / 100;
		variabiliAD.add(VENDITA_STAMPA_QUAD);

		return variabiliAD;
	}

	/**
	 * Only the IMPRESA code selects the business branch; any other income type falls to the
	 * self-employed branch. The empty vector made first is replaced by the branch result.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
		
		int tipoReddito=getTipoReddito();
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		variabiliReg = tipoReddito==TipoReddito.IMPRESA.getTipoReddito() ? getRegressioneImprese() : getRegressioneAutonomo();
		
		return variabiliReg;
	}

	/**
	 * Returns 17 values. Territorial weighting is set before any field is read, using local units
	 * that have B00101 filled in.
	 */
	private Vector<Double> getRegressioneImprese() throws Exception {

		String[] campiNecessariUnitaCompilata = new String[]{"B00101"};
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", campiNecessariUnitaCompilata, true, true);
		impostaTerrPonderata(TERPOND);

		Vector<Double> variabiliReg = new Vector<Double>();

		double D08601 = getDoubleValue("D08601");
		double D07301 = getDoubleValue("D07301");
		double D07401 = getDoubleValue("D07401");
		double D07501 = getDoubleValue("D07501");
		double D07601 = getDoubleValue("D07601");

		IVbs vbs = getVbs();
		ICosti costi = getCosti();
		ICvProd cvProd = getCvProd();
		
		double VBS_EURO = vbs.getVBS_EURO();
		double pond = getPonderazioneMesi();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		
		// A KNNUCV entry replaces the computed production cost unless it is absent or the string
		// "-1". The entry is cast to String, so a non-string value throws ClassCastException.
		if(posizione.get("KNNUCV")!=null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		double ALTS_CAN_OMAG_LIB_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
		double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();
		double CE_SERVIZI_EURO = costi.getSpesePerAcquistoDiServizi();
		// Three cost items summed; TOT_COSTI_NOSPSDIP_CON below removes the staff part again,
		// leaving production cost plus the other two.
		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO + CE_SERVIZI_EURO;

		double CVPROD_POS_CON_EURO = CVPROD_POS_EURO + D08601;
		double TOT_COSTI_CON = CVPROD_POS_CON_EURO + AL_COSTI_SPS_EURO;
		double TOT_COSTI_NOSPSDIP_CON = TOT_COSTI_CON - CE_SPS_DIP_EURO;
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;

		// The municipal differential summed over the B00101 units is rounded to 4 decimals before
		// it scales the time terms.
		double DF2RED = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, true),4);

		variabiliReg.add(AL_COSTI_SPS_EURO);
		// Capped copies of staff cost: 180000 gives 160000 and 180000; 150000 passes through both
		// caps unchanged.
		double CE_SPS_DIP_160000 = Math.min(CE_SPS_DIP_EURO, 160000);
		variabiliReg.add(CE_SPS_DIP_160000);
		double CE_SPS_DIP_200000 = Math.min(CE_SPS_DIP_EURO, 200000);
		variabiliReg.add(CE_SPS_DIP_200000);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_CON_EURO);
		
		double TEMPO_I = 0.0;
		
		// Individual case: the head count is 1 plus the three A fields, so it is never zero.
		// Factor 0.5 with fields 1, 0, 0 gives 0.5 × 2400 × 2 = 2400.
		if(isCodFisc()){
			
			double A00601_NEW = getDoubleValue("A00601_NEW");
			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");

			double dividendo = 1.0 + A00601_NEW + A00701_NEW + A00801_NEW;
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double IFAT_CORR = fci.calcola(this, this, dividendo);
			
			TEMPO_I = IFAT_CORR * 2400 * dividendo;
			
		}else{
			
			// Association case sums four counts without the extra 1, so when all are zero TEMPO_I
			// is zero whatever the factor returns.
			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");
			double A00901_NEW = getDoubleValue("A00901_NEW");
			double A01001_NEW = getDoubleValue("A01001_NEW");
			
			double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);
			
			TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;
			
		}

		double TEMPO_REDD_I = TEMPO_I * DF2RED;

		variabiliReg.add(TEMPO_REDD_I);

		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI_CON);
		// Math.pow with a fractional exponent returns NaN for a negative base, so these terms are
		// defined only while the totals are not negative.
		double TOT_COSTI_CON_096 = Math.pow(TOT_COSTI_CON, 0.96);
		variabiliReg.add(TOT_COSTI_CON_096);
		double TOT_COSTI_NOSDIP_CON_096 = Math.pow(TOT_COSTI_NOSPSDIP_CON, 0.96);
		variabiliReg.add(TOT_COSTI_NOSDIP_CON_096);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_CON);
		// Revenue raised to several powers, each multiplied by the getPonderazioneMesi value:
		// revenue 10000 at 0.5 gives 100 × pond.
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		variabiliReg.add(VBS_03_EURO);
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		variabiliReg.add(VBS_04_EURO);
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		variabiliReg.add(VBS_05_EURO);
		double VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
		variabiliReg.add(VBS_06_EURO);
		double VBS_09_EURO = Math.pow(VBS_EURO, 0.9) * pond;
		variabiliReg.add(VBS_09_EURO);
		double VBS_POND_EURO = VBS_EURO * pond;
		variabiliReg.add(VBS_POND_EURO);
		// Same sum of four fields that getVolumeVendite returns.
		double VOLUME_INTERMEDIATO_EURO = D07301 + D07401 + D07501 + D07601;
		variabiliReg.add(VOLUME_INTERMEDIATO_EURO);

		return variabiliReg;
	}

	/**
	 * Returns 12 values; TERPOND entries 1 and 4 and the number of compiled units feed TEMPO_A25.
	 */
	private Vector<Double> getRegressioneAutonomo() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		String[] campiNecessariUnitaCompilata = new String[]{"B00101"};
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", campiNecessariUnitaCompilata, true, true);
		double n = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		
		impostaTerrPonderata(TERPOND);

		ISpese spese = getSpese();
		double pond = getPonderazioneMesi();
		double G00801 = spese.getConsumi();
		double G00901 = spese.getAltreSpese();
		double D08601 = getDoubleValue("D08601");
		double G00501 = spese.getSpesePerPrestazioniDiLavoroDipendente();
		double G00601 = spese.getSpesePerPrestazioniDiCoCoCo();
		double G00701 = spese.getCompensiCorrispostiATerzi();
		double G01401 = getDoubleValue("G01401");

		double DF2RED = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, true),4);

		double CONS_ALSPE_CON = G00801 + G00901 + D08601;
		variabiliReg.add(CONS_ALSPE_CON);
		double SPSLAVTERZ = G00501 + G00601 + G00701;
		variabiliReg.add(SPSLAVTERZ);
		double TEMPO_A = 0.0;
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		
		// The individual branch calls the factor with a count of 1 and applies no head count.
		// A00601_PROF_NEW is read above but used only in the association branch.
		if(isCodFisc()){
			
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double FAT_CORR = fci.calcola(this, this, 1);
			
			TEMPO_A = FAT_CORR * 2400;
			
		}else{
			
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
			
		}
		
		variabiliReg.add(TEMPO_A);

		// Spreads TEMPO_A by the share of TERPOND[1] + TERPOND[4] over the unit count: 2400 with n
		// 2 and entries 1 and 0 gives 1200. With no units but a positive sum, it keeps the full
		// TEMPO_A; otherwise it stays 0.
		double TEMPO_A25 = 0.0;
		if(n>0){
			TEMPO_A25 = TEMPO_A * (n2+n5) / n;
		}else{
			if(n==0 && (n2+n5)>0)
				TEMPO_A25 = TEMPO_A;
		}
		
		variabiliReg.add(TEMPO_A25);
		double TEMPO_REDD_A = TEMPO_A * DF2RED;
		
		variabiliReg.add(TEMPO_REDD_A);

		double TOT_SPE_CON = CONS_ALSPE_CON + SPSLAVTERZ;
		
		variabiliReg.add(TOT_SPE_CON);
		// The same power series as the business branch, built on G01401 instead of revenue, with
		// exponents 0.3–0.9.
		double VBS03_PROF_EURO = Math.pow(G01401, 0.3) * pond;
		variabiliReg.add(VBS03_PROF_EURO);
		double VBS04_PROF_EURO = Math.pow(G01401, 0.4) * pond;
		variabiliReg.add(VBS04_PROF_EURO);
		double VBS05_PROF_EURO = Math.pow(G01401, 0.5) * pond;
		variabiliReg.add(VBS05_PROF_EURO);
		double VBS07_PROF_EURO = Math.pow(G01401, 0.7) * pond;
		variabiliReg.add(VBS07_PROF_EURO);
		double VBS08_PROF_EURO = Math.pow(G01401, 0.8) * pond;
		variabiliReg.add(VBS08_PROF_EURO);
		double VBS09_PROF_EURO = Math.pow(G01401, 0.9) * pond;
		variabiliReg.add(VBS09_PROF_EURO);
		double VBS_PROF = G01401 * pond;
		variabiliReg.add(VBS_PROF);

		return variabiliReg;
	}

	/**
	 * Returns null, so this study supplies no list of regression progressives.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/**
	 * Sums the 02 column of the four D073–D076 rows, where getVolumeVendite sums the 01 column.
	 */
	@Override
	public double getVolumeProvvigioni() throws Exception {
		double D07302 = getDoubleValue("D07302");
		double D07402 = getDoubleValue("D07402");
		double D07502 = getDoubleValue("D07502");
		double D07602 = getDoubleValue("D07602");
		double volumeProvvigioni=D07302+D07402+D07502+D07602;
		return volumeProvvigioni;
	}

	@Override
	public double getVolumeVendite() throws Exception {
		double D07301 = getDoubleValue("D07301");
		double D07401 = getDoubleValue("D07401");
		double D07501 = getDoubleValue("D07501");
		double D07601 = getDoubleValue("D07601");
		double volumeVendite=D07301+D07401+D07501+D07601;
		return volumeVendite;
	}

	/**
	 * Gives the interface the D09201 code for weekly hours; getAD also reads this field.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D09201";
	}

	/**
	 * Gives the D09301 code for weeks in the year.
	 */
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D09301";
	}

	/**
	 * Builds a new settings object on each call, using the same cluster file and B00101 field as
	 * the regression branches.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
	}
}
