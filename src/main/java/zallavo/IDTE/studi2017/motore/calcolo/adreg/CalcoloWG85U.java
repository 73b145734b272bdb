/*
 * Builds two ordered vectors of model inputs from the position table given to the constructor.
 * getAD reads declared values and derives a flag and two areas. getRegressione combines cost
 * formulas, production value, two tariff weights and powers of VBS. Each value is known only by
 * its place in the vector, so the order of the add calls matters. getPesoTariffe and
 * getMediaCondizionata compute the tariff weight that the regression uses twice with different
 * denominators.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG85U extends CalcoloV2016 implements IConsumoEnergetico {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG85U_2015 - Versione 1_2.xls";

	public CalcoloWG85U(Hashtable posizione) throws Exception  {
		super (posizione);
	}
	
	@Override
	public Vector getAD() throws Exception  {
		// Values are appended in a fixed order; inserting or moving an add shifts the position of
		// every later variable.
		Vector variabiliAD = new Vector();
		
		// MODATT_DISCO_P
			double MODATT_DISCO_P = getDoubleValue("D00101");
			variabiliAD.add(MODATT_DISCO_P);
		
		// MODATT_BALLO_LISCIO_P
			double MODATT_BALLO_LISCIO_P = getDoubleValue("D00201");
			variabiliAD.add(MODATT_BALLO_LISCIO_P);
		
		// MODATT_NIGHT_CLUB_P
			double MODATT_NIGHT_CLUB_P = getDoubleValue("D00301");
			variabiliAD.add(MODATT_NIGHT_CLUB_P);
		
		// SEROFF_LEZIONE_DANZA_P
			double SEROFF_LEZIONE_DANZA_P = getDoubleValue("D01101");
			variabiliAD.add(SEROFF_LEZIONE_DANZA_P);
		
		// SEROFF_RISTORANTE_P
			double SEROFF_RISTORANTE_P = getDoubleValue("D01301");
			variabiliAD.add(SEROFF_RISTORANTE_P);
		
		// QCD_BALERA_SN
			double QCD_BALERA_SN = getDoubleValue("D02201");
			variabiliAD.add(QCD_BALERA_SN);
		
		// QCD_STRIPTEASE_SN
			double QCD_STRIPTEASE_SN = getDoubleValue("D02601");
			variabiliAD.add(QCD_STRIPTEASE_SN);
		
		// QCD_ORE_SET_DANZA_N
			double QCD_ORE_SET_DANZA_N = getDoubleValue("D03801");
			variabiliAD.add(QCD_ORE_SET_DANZA_N);
		
		// CUM_LAB_GASTR_MQ
			double CUM_LAB_GASTR_MQ = getSommaUnitaLocali("B01501");
			variabiliAD.add(CUM_LAB_GASTR_MQ);
		
		// CUM_RISTO_MQ
			double B01001 = getSommaUnitaLocali("B01001");
			double B01101 = getSommaUnitaLocali("B01101");
			double CUM_RISTO_MQ =  B01001 +  B01101;
			variabiliAD.add(CUM_RISTO_MQ);
		
		// DISCO_COMMERC_TENDENZA_SN
			double DISCO_COMMERC_TENDENZA_SN = 0;
			double D02001 = getDoubleValue("D02001");
			double D02101 = getDoubleValue("D02101");
			// The flag becomes 1 only when either field equals exactly 1; any other value,
			// including 2, leaves it at 0.
			if (D02001==1 || D02101==1) {
				DISCO_COMMERC_TENDENZA_SN = 1;
			}
			variabiliAD.add(DISCO_COMMERC_TENDENZA_SN);
		
		// DISSTAG_P
			double DISSTAG_P = 0;
			double D00101 = getDoubleValue("D00101");
			double B01601 = 0;
			double B01701 = 0;
			int numeroQM = getNumeroQuadriMultipli();
			// DISSTAG_P takes the D00101 value if any frame has B01601 of 1 or 2 with B01701 at
			// most 186. A later matching frame assigns the same value again. With zero frames it
			// stays 0.
			for (int i=0; i<numeroQM; i++) {
				B01601 = getDoubleValueQuadroMultiplo("B01601", i);
				B01701 = getDoubleValueQuadroMultiplo("B01701", i);

				if ((B01601==1 || B01601==2) && B01701<=186) {
					DISSTAG_P = D00101;						
				}				
			}
			variabiliAD.add(DISSTAG_P);
		
		// MODATT_SCUOLA_DANZA_P
			double MODATT_SCUOLA_DANZA_P = getDoubleValue("New1");
			variabiliAD.add(MODATT_SCUOLA_DANZA_P);
		
		// SPAZI_EST_DISCOSTAG_MQ
			double CUM_EST_MQ = getSommaUnitaLocali("B00501");
			// DISSTAG_P acts as a percentage: 200 m² of external space with DISSTAG_P 50 gives 100
			// m².
			double SPAZI_EST_DISCOSTAG_MQ = CUM_EST_MQ * (DISSTAG_P / 100);
			variabiliAD.add(SPAZI_EST_DISCOSTAG_MQ);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception  {
		Vector variabiliReg = new Vector();
		ICosti formuleCosti = getCosti();
		
		// POND and VBS_EURO are read once and reused by the three VBS variables at the end.
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		
		// AL_COSTI_SPS_EURO
			double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
			variabiliReg.add(AL_COSTI_SPS_EURO);
		
		// CE_SPS_DIP_EURO
			double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
			variabiliReg.add(CE_SPS_DIP_EURO);
		
		// CVPROD_POS_EURO
			double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
			// When KNNUCV is the string "-1", the value from getCvProd is kept and KNMACV is added
			// to it. Otherwise, including when KNNUCV is absent, the value is replaced by KNNUCV.
			// The cast throws ClassCastException if the entry is not a String.
			if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
				CVPROD_POS_EURO += getDoubleValue("KNMACV");
			} else {
				CVPROD_POS_EURO = getDoubleValue("KNNUCV");
			}
			variabiliReg.add(CVPROD_POS_EURO);
		
		// C_CVP_NEW_NC
			double PN_Tariffe = getPesoTariffe(
				// campi delle tariffe
				new String[]{"B02201","B02301","B02401","B02501","B02601","B02701"},
				// denominatori dei valori X
				new double[]{25,25,25,25,130,250},
				// lista di campi da sommare per arrivare agli spazi
				new String[]{"B00401","B00501","B01001","B01101","B01501"}
			);
			// The base cannot go negative: with CVPROD_POS_EURO 10000 and the three D fields
			// summing to 12000, MAX yields 0, so the variable is 0.
			double  C_CVP_NEW_NC = PN_Tariffe * MAX(CVPROD_POS_EURO-sommaCampi("D02801","D03301","D03401"), 0);
			variabiliReg.add(C_CVP_NEW_NC);
		
		// C_CVP_NEW_T
			double Peso_Tariffe = getPesoTariffe(
				// campi delle tariffe
				new String[]{"B02201","B02301","B02401","B02501","B02601","B02701"},
				// denominatori dei valori X  (qui sono diversi dal primo: 13,15,15,13,78,150)
				new double[]{13,15,15,13,78,150},
				// lista di campi da sommare per arrivare agli spazi
				new String[]{"B00401","B00501","B01001","B01101","B01501"}
			);
			// This uses the same base as C_CVP_NEW_NC. Its smaller denominators make each ratio
			// reach the cap of 1 sooner, so this weight is never below the first.
			double C_CVP_NEW_T = Peso_Tariffe * MAX(CVPROD_POS_EURO-sommaCampi("D02801","D03301","D03401"), 0);
			variabiliReg.add(C_CVP_NEW_T);

		// QCD_ISCR_DANZA_N
			double QCD_ISCR_DANZA_N = getDoubleValue("D03701");
			variabiliReg.add(QCD_ISCR_DANZA_N);
		
		// SOCI_COL_RETR
		
			double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
			
			double DF2RET = getSommaDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[]{"B00101"}, false);
			// DF2RET is rounded to four decimals before it scales the member count.
			DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
			
			
			double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
			variabiliReg.add(SOCI_COL_RETR);
		
		// TOTCOSTI_LOG
			double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
			// The floor of 1 keeps the logarithm defined: a total of 0 or below gives log10(1) =
			// 0.
			double TOTCOSTI_LOG = LOG10(MAX(TOT_COSTI, 1));
			variabiliReg.add(TOTCOSTI_LOG);

		// TOTSER_CAN_OMAG_LIB_EURO
			double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
			variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		// TOT_COSTI_097
			double TOT_COSTI_097 = potenza(TOT_COSTI, 0.97);
			variabiliReg.add(TOT_COSTI_097);
		
		// TOT_COSTI_NOSPSDIP
			double TOT_COSTI_NOSPSDIP =TOT_COSTI - CE_SPS_DIP_EURO;
			variabiliReg.add(TOT_COSTI_NOSPSDIP);
		
		// VBS_05_EURO
			double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
			variabiliReg.add(VBS_05_EURO);
		
		// VBS_06_EURO
			double VBS_06_EURO = potenza(VBS_EURO, 0.6) * POND;
			variabiliReg.add(VBS_06_EURO);

		// VBS_POND_EURO
			double VBS_POND_EURO = VBS_EURO * POND;
			variabiliReg.add(VBS_POND_EURO);

		return variabiliReg;
	}
	
	/**
	 * Media delle medie condizionate dei campi, ciascuna divisa per il proprio denominatore e limitata a 1.
	 * @param campi campi delle tariffe
	 * @param denominatori denominatori dei singoli campi
	 * @param campiSpaziMq campi da sommare per arrivare agli spazi
	 * @return peso delle tariffe
	 * @throws Exception
	 */
	private double getPesoTariffe(String campi[], double[] denominatori, String[] campiSpaziMq) throws Exception {
		Vector subMedie = new Vector();
		for (int i=0; i<campi.length; i++) {
			// Each average is divided by its own denominator and capped at 1. An average of 30
			// over 25 gives 1.2, capped to 1. An average of 10 gives 0.4.
			subMedie.addElement(min(getMediaCondizionata(campi[i], campiSpaziMq)/denominatori[i], 1));
		}
		return mediaValori(subMedie);
	}
	
	/**
	 * 
	 * @param campoMedia campo di cui calcolare la media
	 * @param campiSpaziMq campi da sommare
	 * @return somma condizionata divisa per il numero di unità locali compilate
	 * @throws Exception
	 */
	private double getMediaCondizionata(String campoMedia, String[] campiSpaziMq) throws Exception {
			String[] campoCondizione = {campoMedia};
			
			double somma = getSommaCondizionataUnitaLocali(campoMedia, campiSpaziMq);
			double n = getUnitaLocaliCompilate(campoCondizione);
			// If no local unit has the field filled, n is 0. Double division then gives NaN or
			// Infinity rather than an exception, and that value flows into the tariff weight.
			double media = somma/n;
			
			return media;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Refers to a regression variable by its position, so reordering the adds in
		// getRegressione changes which variable this selects.
		return new int[]{7};
	}
		
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// The range settings use the same field B00101 as the municipal differential read in
		// getRegressione.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, false, true);
	}

	@Override
	public double getConsumoEnergetico() throws Exception {
		// Energy consumption is the declared D04501 value, with no further derivation.
		return getDoubleValue("D04501");
	}
}
