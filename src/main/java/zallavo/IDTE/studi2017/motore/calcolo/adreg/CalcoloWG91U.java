/*
 * Computes the two ordered lists of numeric variables that the CalcoloV2016 machinery uses for
 * this study. getAD derives activity-mix values from D-coded fields. getRegressione chooses one of
 * two regression sets according to the inherited tipoReddito. Every value is read by field code
 * through the inherited getters over the Hashtable given to the constructor. Each add appends, so
 * a variable's index is its position in the sequence of adds: moving or removing one shifts every
 * later variable. The professional branch relies on calcolaEtaProf, and the remaining overrides
 * supply field codes and settings that the superclass reads.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo delle variabili AD e di Regressione dello studio WG91U.
 */
public class CalcoloWG91U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf{
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG91U 2016 - Versione 1_3.xls";
	
	/**
	 * The position table passes unchanged to the superclass, and every later getDoubleValue or
	 * getStringValue call reads from it.
	 */
	public CalcoloWG91U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	// ---------------------------------------------------------------------------------------------
	/**
	 * Implementa il calcolo delle variabili AD.
	 */
	@Override
	public Vector getAD() throws Exception{
		// Holds exactly 23 values, appended in the order of the add calls below; intermediate
		// quantities such as AGENTE_ASSICC or NO_RAMO_AUTO_P are computed but never added.
		Vector<Double> variabiliAD= new Vector<Double>();
		
		double D00101= getDoubleValue("D00101");
		double D01401= getDoubleValue("D01401");
		double D01501= getDoubleValue("D01501");
		double D02501= getDoubleValue("D02501");
		double D02601= getDoubleValue("D02601");
		double D02701= getDoubleValue("D02701");
		double D02801= getDoubleValue("D02801");
		double D01001= getDoubleValue("D01001");
		double D02201= getDoubleValue("D02201");
		double D00201= getDoubleValue("D00201");
		double D01101= getDoubleValue("D01101");
		double D02001= getDoubleValue("D02001");
		double D02901= getDoubleValue("D02901");
		double D00801= getDoubleValue("D00801");
		double D08501= getDoubleValue("D08501");
		double D01901= getDoubleValue("D01901");
		double D05801= getDoubleValue("D05801");
		double D01601= getDoubleValue("D01601");
		double D03302= getDoubleValue("D03302");
		double D01801= getDoubleValue("D01801");
		double D01201= getDoubleValue("D01201");
		double D00601= getDoubleValue("D00601");
		double D00701= getDoubleValue("D00701");
		
		
		
		// Promotore : MODATT_PROMOTORE_SN
		double MODATT_PROMOTORE_SN= getDoubleValue("D00801");
		
		// Reads field D00801 a second time, so this value always equals the local D00801 used
		// later by FL_RETEPR and PROM_FINANZ_ASSIC.
		variabiliAD.add(MODATT_PROMOTORE_SN);
		
		// Mediatore : MODATT_MEDIATORE_SN
		double MODATT_MEDIATORE_SN= getDoubleValue("D00901");
		
		variabiliAD.add(MODATT_MEDIATORE_SN); 
		
		// Consorziato : MODATT_CONSORZIO_SN
		double MODATT_CONSORZIO_SN= getDoubleValue("D01301");
		
		variabiliAD.add(MODATT_CONSORZIO_SN);
		
		// Perizia assicurativa : MODATT_PERIZIA_ASSIC_P
		double MODATT_PERIZIA_ASSIC_P= getDoubleValue("D01601");
		
		variabiliAD.add(MODATT_PERIZIA_ASSIC_P);
		
		// Liquidazione : MODATT_LIQUIDAZIONE_P
		double MODATT_LIQUIDAZIONE_P= getDoubleValue("D01701");
		
		variabiliAD.add(MODATT_LIQUIDAZIONE_P);
		
		// Promozione servizi finanziari per le assicurazioni : MODATT_PROMOZ_FININVEST_P
		double MODATT_PROMOZ_FININVEST_P= getDoubleValue("D01801");
		
		variabiliAD.add(MODATT_PROMOZ_FININVEST_P);
		
		// Mediazione : MODATT_MEDIAZIONE_P
		double MODATT_MEDIAZIONE_P= getDoubleValue("D01901");
		
		variabiliAD.add(MODATT_MEDIAZIONE_P);
		
		// Contratti di promotore finanziario : QCD_PROMFIN_N
		double QCD_PROMFIN_N= getDoubleValue("D08501");
		
		variabiliAD.add(QCD_PROMFIN_N);
		
		// Contratti di subagenzia : QCD_SUBAGEN_N
		double QCD_SUBAGEN_N= getDoubleValue("D08601");
		
		variabiliAD.add(QCD_SUBAGEN_N);
		
		// Numero di addetti : ADD_N
		double ADD_N= getNumeroAddetti().getNumeroAddetti(this);
		
		// The headcount comes from the helper object returned by getNumeroAddetti, which receives
		// this instance so it can read the same position fields.
		variabiliAD.add(ADD_N);
		
		// Agente di assicurazione : AGENTE_ASSICC
		double AGENTE_ASSICC= D00101*(D01401+D01501);
		
		// Agente di assicurazione: autovetture: AGENTE_ASSICC_AUTO
		double AGENTE_ASSICC_AUTO= (AGENTE_ASSICC*D02501)/100;
		
		// Quadrato di AGENTE_ASSICC_AUTO : AGENTE_ASSICC_AUTO_Q
		double AGENTE_ASSICC_AUTO_Q= (AGENTE_ASSICC_AUTO * AGENTE_ASSICC_AUTO)/100;
		
		// Chain: AGENTE_ASSICC = D00101*(D01401+D01501), the auto share applies the D02501
		// percentage, then the square is divided by 100. Example: D00101=1, D01401+D01501=2,
		// D02501=50 gives AGENTE_ASSICC=2, AUTO=1, AUTO_Q=0.01.
		variabiliAD.add(AGENTE_ASSICC_AUTO_Q);
		
		// Percentuale dei rami non auto : NO_RAMO_AUTO_P
		double NO_RAMO_AUTO_P = D02601+D02701+D02801;
		
		
		// Agente di assicurazione: settore non auto : AGENTE_ASSICC_NO_AUTO
		double AGENTE_ASSICC_NO_AUTO = (AGENTE_ASSICC*NO_RAMO_AUTO_P)/100;
		
		// Quadrato di AGENTE_ASSICC_NO_AUTO : AGENTE_ASSICC_NO_AUTO_Q
		double AGENTE_ASSICC_NO_AUTO_Q = (AGENTE_ASSICC_NO_AUTO* AGENTE_ASSICC_NO_AUTO)/100;
		
		// The non-auto share is the sum of three percentages D02601, D02701 and D02801. Example:
		// AGENTE_ASSICC=2 with shares 20, 20 and 10 gives NO_AUTO=1 and NO_AUTO_Q=0.01.
		variabiliAD.add(AGENTE_ASSICC_NO_AUTO_Q);
		
		// AGENTE ATTIVITA FINANZIARIE : AGEN_ATT_FINANZ
		double AGEN_ATT_FINANZ = D01001*D02201;
		
		// Quadrato di AGEN_ATT_FINANZ : AGEN_ATT_FIN_Q
		double AGEN_ATT_FIN_Q = (AGEN_ATT_FINANZ*AGEN_ATT_FINANZ)/100;
		
		// Product D01001*D02201 squared and divided by 100. Example: 1*30 gives 30, and 900/100 =
		// 9.
		variabiliAD.add(AGEN_ATT_FIN_Q);
		
		// Broker : BROKER
		double BROKER2= D00201*(D01401+D01501);
		
		// Scaled by D00201 directly; unlike BROKER_AUTO below, no percentage is applied.
		variabiliAD.add(BROKER2);
		
		// Broker: autovetture [solo se D00201>0]: BROKER_AUTO
		double BROKER_AUTO= 0;
		// D00201 only acts as a gate here and is not a factor. When D00201 is zero or negative,
		// BROKER_AUTO stays 0 even if the auto percentage is set.
		if(D00201 > 0) {
			BROKER_AUTO= ((D01401+D01501)*D02501)/100;
		}
		
		variabiliAD.add(BROKER_AUTO);
		
		// Consulenti : CONSULENTI
		double CONSULENTI= D01101*D02001;
		
		// Quadrato di CONSULENTI : CONSULENTI_Q
		double CONSULENTI_Q= (CONSULENTI*CONSULENTI)/100;
		
		// Same square-over-100 rule: D01101=1 and D02001=40 give CONSULENTI=40 and
		// CONSULENTI_Q=16.
		variabiliAD.add(CONSULENTI_Q);
		
		// Flag agente pluri-mandatario : FL_AGEN_PLURI
		double FL_AGEN_PLURI= 0.0;
		
		// Both tests are strict. D02901 equal to 1 leaves the flag at 0; the flag needs a value
		// above 1 together with a positive D00801... D00101.
		if (D00101 > 0.0 && D02901 > 1.0){
			FL_AGEN_PLURI= 1.0;
		}
		
		variabiliAD.add(FL_AGEN_PLURI);
		
		// Flag rete di promotori : FL_RETEPR
		double FL_RETEPR= 0.0;
		
		// Mirrors the multi-mandate flag: D00801 must be positive and D08501 must be strictly
		// greater than 1, otherwise the flag is 0.
		if (D00801 > 0.0 && D08501 > 1.0){
			FL_RETEPR= 1.0;
		}
		
		variabiliAD.add(FL_RETEPR);
		
		// Mediazione di credito e mutui : MED_CRED_MUTUI
		double MED_CRED_MUTUI= D01901*D05801/100;
		
		// Both factors are multiplied and then divided once by 100. Example: D01901=50, D05801=40
		// gives 20.
		variabiliAD.add(MED_CRED_MUTUI);
		
		// Perito autovetture : PERITO_AUTO
		double PERITO_AUTO= D01601*D03302/100;
		
		// Example: D01601=30 and D03302=50 give 15.
		variabiliAD.add(PERITO_AUTO);
		
		// PROMOZIONE SERVIZI FINAZ ASSICURAZ : PROM_FINANZ_ASSIC
		double PROM_FINANZ_ASSIC= 0.0;
		
		// D01801 only gates the value, which uses D01401 alone and not D01501. With D01801 at 0 or
		// below, the result is 0.
		if (D01801 > 0.0){
			PROM_FINANZ_ASSIC= D00801*D01401;
		}
		
		variabiliAD.add(PROM_FINANZ_ASSIC);
		
		// Subagente : SUBAGENTE
		double SUBAGENTE= D01201*(D01401+D01501);
		
		// D01201 times the sum of D01401 and D01501, the same base used by the agent and broker
		// terms.
		variabiliAD.add(SUBAGENTE);
		
		// Terzo-quarto : TERZO_QUARTO
		double TERZO_QUARTO= 0.0;
		double FL_TERZO_QUARTO= 0.0;
		// The flag is 1 when the sum of D00601 and D00701 is positive, so TERZO_QUARTO is either 0
		// or exactly D01401+D01501.
		if (D00601+D00701 > 0.0){
			FL_TERZO_QUARTO= 1.0;
		}
		
		TERZO_QUARTO= FL_TERZO_QUARTO*(D01401+D01501);
		
		variabiliAD.add(TERZO_QUARTO);
		
		return variabiliAD;
	}
	
	
	
	// ---------------------------------------------------------------------------------------------
	/**
	 * Implementa il calcolo delle variabili di Regressione.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg= new Vector<Double>();
		
		// tipoReddito is inherited state. The value 1 selects the business set and 2 the
		// professional set; any other value throws with the study code. Both helpers fill the
		// passed vector in place, so their return value is not needed here.
		if (tipoReddito == 1) {
			calcolaRegressioneImpresa(variabiliReg);
		} else
		if (tipoReddito == 2) {
			calcolaRegressioneProfessionisti(variabiliReg);
		} else {
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		}
		
		return variabiliReg;
	}
	
	/**
	 * Fills the business regression set. Cost figures come from one ICosti instance, and the
	 * value-added figure VBS_EURO comes from getVbs; POND is the month weighting applied to every
	 * VBS power term.
	 */
	private Vector<Double> calcolaRegressioneImpresa(Vector<Double> variabiliReg) throws Exception {
		ICosti formuleCosti= getCosti();
		
		double POND= getPonderazioneMesi();
		double VBS_EURO= getVbs().getVBS_EURO();
		String cod= getStringValue("CodiceCatastale");
		String reg= getRegione(cod);
		
		double D05401= getDoubleValue("D05401");
		double D05501= getDoubleValue("D05501");
		double D05601= getDoubleValue("D05601");
		double Z00601= getDoubleValue("Z00601");
		double D05701= getDoubleValue("D05701");
		double D08701= getDoubleValue("D08701");
		double D03001= getDoubleValue("D03001");
		double D03301= getDoubleValue("D03301");
		double D03401= getDoubleValue("D03401");
		double D03501= getDoubleValue("D03501");
		double D03601= getDoubleValue("D03601");
		double D03701= getDoubleValue("D03701");
		double D03801= getDoubleValue("D03801");
		double D03901= getDoubleValue("D03901");
		double D04001= getDoubleValue("D04001");
		double D04101= getDoubleValue("D04101");
		double D04201= getDoubleValue("D04201");
		double D04601= getDoubleValue("D04601");
		double D04701= getDoubleValue("D04701");
		double D04801= getDoubleValue("D04801");
		double D04901= getDoubleValue("D04901");
		double D05001= getDoubleValue("D05001");
		double D05101= getDoubleValue("D05101");
		double D05201= getDoubleValue("D05201");
		double D05301= getDoubleValue("D05301");
		double D07701= getDoubleValue("D07701");
		double D08001= getDoubleValue("D08001");
		double D08101= getDoubleValue("D08101");
		double D08201= getDoubleValue("D08201");
		double D07501= getDoubleValue("D07501");
		double D07601= getDoubleValue("D07601");
		double D07801= getDoubleValue("D07801");
		double D07901= getDoubleValue("D07901");
		double A00602_NEW = getDoubleValue("A00602_NEW");
		double A00702_NEW = getDoubleValue("A00702_NEW");
		double A00802_NEW = getDoubleValue("A00802_NEW");
		double A00902_NEW = getDoubleValue("A00902_NEW");
		double A01002_NEW = getDoubleValue("A01002_NEW");
		
		
		// Reddito attribuito dalle indagini, al netto del portafoglio: ADDRED_NOPORT
		double ADDRED_NOPORT= 0.0;
		
		// Somma degli indicatori divisa per 100, a cui si aggiunge il fattore correttivo
		// (solo per le persone fisiche)
		double FAT_CORR = 0;
		// The corrective factor is computed only when isCodFisc holds; in every other case
		// FAT_CORR stays 0 and ADD_INDI is just the indicator sum.
		if (this.isCodFisc()) {
			FattoreCorrettivoIndividuale fci= new FattoreCorrettivoIndividuale();
			FAT_CORR= fci.calcola(this, this, 1);
		}
		// Example: the five A fields summing to 150 with FAT_CORR 0.2 give 1.5 + 0.2 = 1.7.
		double ADD_INDI = ((A00602_NEW+A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100)+1.0*FAT_CORR;

		// Applicazione del differenziale provinciale
		double DF2RED= getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] {"B00101"}, false, true);
		// DF2RED is rounded to 4 decimals before it multiplies ADD_INDI. Every ADDRED_* and
		// ADD_REDD_* variable below inherits this rounding, so changing the precision shifts all
		// of them.
		DF2RED= CalcoliUtili.roundSas8(DF2RED, 4);
		double ADD_INDI_REDD = ADD_INDI *DF2RED;
		
		double RISPARMIO_GESTITO= D05401+D05501;
		// The difference is clamped at 0, so a Z00601 larger than D05601 adds nothing to
		// PORTAF_DIRETTO instead of reducing it.
		double MODATT_PROMOT_RA_TIT_BIS= MAX(D05601-Z00601, 0.0);
		double PORTAF_DIRETTO= RISPARMIO_GESTITO + MODATT_PROMOT_RA_TIT_BIS;
		
		// The comparison is exact: any nonzero direct portfolio, even a negative one, leaves
		// ADDRED_NOPORT at 0.
		if (PORTAF_DIRETTO == 0.0){
			ADDRED_NOPORT= ADD_INDI_REDD;
		}
		
		variabiliReg.add(ADDRED_NOPORT);
		
		// Reddito attribuito dalle indagini, al netto del port. totale: ADDRED_NOPORT_TOT
		double ADDRED_NOPORT_TOT= 0.0;
		double PORTAF_TOTALE= PORTAF_DIRETTO + D05701;
		
		// Same rule extended with D05701: the attributed income passes through only when the
		// direct and indirect portfolios sum to exactly zero.
		if (PORTAF_TOTALE == 0.0){
			ADDRED_NOPORT_TOT= ADD_INDI_REDD;
		}
		
		variabiliReg.add(ADDRED_NOPORT_TOT);
		
		// Reddito attribuito * portaf. azionario : ADDRED_PORTAF_AZ
		double ADDRED_PORTAF_AZ= 0.0;
		
		// Pattern reused below: the ratio is capped at 1 by MIN, then the product is capped at 1.
		// Example: ADD_INDI_REDD=0.8 and D05401=18500000 give a ratio of 0.5 and a result of 0.4;
		// ADD_INDI_REDD=1.7 with a full ratio gives 1.7, capped to 1. Negative values are not
		// floored.
		ADDRED_PORTAF_AZ= ADD_INDI_REDD*MIN((D05401/37000000),1);
		if (ADDRED_PORTAF_AZ > 1.0){
			ADDRED_PORTAF_AZ= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_AZ);
		
		// Reddito attribuito * portaf. diretto : ADDRED_PORTAF_DIRETTO18
		double ADDRED_PORTAF_DIRETTO18= 0.0;
		
		// Same cap pattern applied to PORTAF_DIRETTO; the DIRETTO18 and DIRETTO21 variants differ
		// only in their divisors.
		ADDRED_PORTAF_DIRETTO18= ADD_INDI_REDD*MIN((PORTAF_DIRETTO/69000000),1);
		if (ADDRED_PORTAF_DIRETTO18 > 1.0){
			ADDRED_PORTAF_DIRETTO18= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_DIRETTO18);
		
		// Reddito attribuito * portaf. diretto : ADDRED_PORTAF_DIRETTO21
		double ADDRED_PORTAF_DIRETTO21= 0.0;
		
		ADDRED_PORTAF_DIRETTO21= ADD_INDI_REDD*MIN((PORTAF_DIRETTO/75000000),1);
		if (ADDRED_PORTAF_DIRETTO21 > 1.0){
			ADDRED_PORTAF_DIRETTO21= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_DIRETTO21);
		
		// Reddito attribuito * portaf. indiretto : ADDRED_PORTAF_IND
		double ADDRED_PORTAF_IND= 0.0;
		
		// Indirect-portfolio variant of the cap pattern, using D05701 alone.
		ADDRED_PORTAF_IND= ADD_INDI_REDD*MIN((D05701/950000000),1);
		if (ADDRED_PORTAF_IND > 1.0){
			ADDRED_PORTAF_IND= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_IND);
		
		// Reddito attribuito * portaf. obbligazionario : ADDRED_PORTAF_OBB
		double ADDRED_PORTAF_OBB= 0.0;
		
		ADDRED_PORTAF_OBB= ADD_INDI_REDD*MIN((D05501/25000000),1);
		if (ADDRED_PORTAF_OBB > 1.0){
			ADDRED_PORTAF_OBB= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_OBB);
		
		// Reddito attribuito * portaf. titoli : ADDRED_PORTAF_TIT
		double ADDRED_PORTAF_TIT= 0.0;
		
		// Uses the clamped MODATT_PROMOT_RA_TIT_BIS, so it is never negative when ADD_INDI_REDD is
		// non-negative.
		ADDRED_PORTAF_TIT= ADD_INDI_REDD*MIN((MODATT_PROMOT_RA_TIT_BIS/24000000),1);
		if (ADDRED_PORTAF_TIT > 1.0){
			ADDRED_PORTAF_TIT= 1.0;
		}
		
		variabiliReg.add(ADDRED_PORTAF_TIT);
		
		// Indicatori di attribuzione : ADD_INDI_REDD
		variabiliReg.add(ADD_INDI_REDD);
		
		// Reddito attribuito * polizze : ADD_REDD_POLIZZA2
		double ADD_REDD_POLIZZA2= 0.0;
		
		// The three policy variants differ only in their divisor. Example: D03001=6500 with the
		// 13000 divisor gives a ratio of 0.5, so POLIZZA5 is half of ADD_INDI_REDD, capped at 1.
		ADD_REDD_POLIZZA2= ADD_INDI_REDD*MIN((D03001/10000),1);
		if (ADD_REDD_POLIZZA2 > 1.0){
			ADD_REDD_POLIZZA2= 1.0;
		}
		
		variabiliReg.add(ADD_REDD_POLIZZA2); 
		
		// Reddito attribuito * polizze : ADD_REDD_POLIZZA5 
		double ADD_REDD_POLIZZA5= 0.0;
		
		ADD_REDD_POLIZZA5= ADD_INDI_REDD*MIN((D03001/13000),1);
		if (ADD_REDD_POLIZZA5 > 1.0){
			ADD_REDD_POLIZZA5= 1.0;
		}
		
		variabiliReg.add(ADD_REDD_POLIZZA5); 
		
		// Reddito attribuito * polizze : ADD_REDD_POLIZZA6
		double ADD_REDD_POLIZZA6= 0.0;
		
		ADD_REDD_POLIZZA6= ADD_INDI_REDD*MIN((D03001/12000),1);
		if (ADD_REDD_POLIZZA6 > 1.0){
			ADD_REDD_POLIZZA6= 1.0;
		}
		
		variabiliReg.add(ADD_REDD_POLIZZA6); 
		
		double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO(); 
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		
		// Costi per lavoro autonomo e lavoro dipendente
		double ALTS_CAN_OMAG_LIB_DIP_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
		// Appends three values in a row: their sum, then the self-employed cost alone, then the
		// employee cost alone.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_DIP_EURO);
		
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		
		// Costi per il lavoro dipendente
		variabiliReg.add(CE_SPS_DIP_EURO); 

		double CVPROD_POS_EURO= getCvProd().getCVPROD_POS_EURO();

		variabiliReg.add(CVPROD_POS_EURO); 

		// Costi specifici del portafoglio - tutto compreso
		double CVPROSE = CVPROD_POS_EURO + formuleCosti.getSpesePerAcquistoDiServizi();
		
		// Costi specifici del portafoglio - con sottrazione 
		double CVPROSE1 = CVPROSE - D08701;
		// If the D08701 commissions exceed CVPROSE, the subtraction is dropped rather than
		// floored. Example: CVPROSE=1000 and D08701=1500 give -500, so CVPROSE1 falls back to
		// 1000.
		if(CVPROSE1 < 0) {
			CVPROSE1 = CVPROSE;
		}
		
		// Costi specifici del portafoglio - al netto della sottrazione + altri costi 
		double CVPROD_TOTSER1 = CVPROSE1 + ALTS_CAN_OMAG_LIB_EURO;
		// Added before CVPROSE and CVPROSE1, although it is derived from them; the append order is
		// what fixes the variable positions.
		variabiliReg.add(CVPROD_TOTSER1);

		variabiliReg.add(CVPROSE);
		
		variabiliReg.add(CVPROSE1); 
		
		// Modelli attuativi - promozione servizi finanziari : MODATT_PROMOTORE_PI_EURO
		double MODATT_PROMOTORE_PI_EURO= D05701;
		
		variabiliReg.add(MODATT_PROMOTORE_PI_EURO);
		
		variabiliReg.add(MODATT_PROMOT_RA_TIT_BIS); 
		
		// Portafoglio gestito
		double MODATT_PROMOT_RG_AZ_EURO= getDoubleValue("D05401");
		
		variabiliReg.add(MODATT_PROMOT_RG_AZ_EURO);
		
		double MODATT_PROMOT_RG_OBB_EURO= getDoubleValue("D05501");
		
		variabiliReg.add(MODATT_PROMOT_RG_OBB_EURO); 
		
		double POLIZZA_VIG_FA_N= D03001;
		
		variabiliReg.add(POLIZZA_VIG_FA_N);
		
		variabiliReg.add(PORTAF_DIRETTO);

		// Provvigioni Subagenzia spesa CVPROS
		double SPS_PROVV_SUBAGEN_B= D08701;
		
		// Uses the same condition as the fallback for CVPROSE1, since CVPROSE1 is negative exactly
		// when D08701 exceeds CVPROSE. In that case the commissions count as 0 here.
		if (D08701 > CVPROSE){
			SPS_PROVV_SUBAGEN_B= 0;
		}
		
		variabiliReg.add(SPS_PROVV_SUBAGEN_B);
		
		// Provvigioni Subagenzia spesa CVPROS 0.94
		double SPS_PROVV_SUBAGEN_B_094= Math.pow(SPS_PROVV_SUBAGEN_B,0.94);
		
		// Math.pow with the fractional exponent 0.94 returns NaN when SPS_PROVV_SUBAGEN_B is
		// negative.
		variabiliReg.add(SPS_PROVV_SUBAGEN_B_094);
		
		// Costi alternativi - totale : TOTSER_CAN_OMAG_LIB_EURO
		double TOTSER_CAN_OMAG_LIB_EURO= formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		// Costi totali
		
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		
		variabiliReg.add(TOT_COSTI); 

		// Costi professionali al netto dei costi di acquisizione di servizi
		double TOT_COSTI_NOSPS= CVPROSE1 + formuleCosti.getAL_COSTI_SPS_EURO() - formuleCosti.getSpesePerAcquistoDiServizi();
		// TOT_COSTI_NOSPS adds the other costs to CVPROSE1 and removes the service purchases. A
		// negative total gives NaN under Math.pow with 0.94.
		double TOT_COSTI_NOSPS_094= Math.pow(TOT_COSTI_NOSPS, 0.94);
		
		variabiliReg.add(TOT_COSTI_NOSPS_094);
		
		// TOT_COSTI^0.98
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		
		variabiliReg.add(TOT_COSTI_098); 
		
		// TOTSER_CAN_OMAG_LIB_EURO + CVPROD_POS_EURO : TOT COSTI NO DIP
		
		double TOT_COSTI_NODIP= TOTSER_CAN_OMAG_LIB_EURO + CVPROD_POS_EURO;
		
		variabiliReg.add(TOT_COSTI_NODIP); 
		
		// Totale promo fin. Assic..: TOT_D32_D41
		double TOT_D32_D41= D03301+D03401+D03501+D03601+D03701+D03801+D03901+D04001+D04101+D04201;
		
		variabiliReg.add(TOT_D32_D41); 
		
		// Totale promo fin. invest..: TOT_D46_D53
		double TOT_D46_D53= D04601+D04701+D04801+D04901+D05001+D05101+D05201+D05301;
		
		variabiliReg.add(TOT_D46_D53);
		
		// Example: VBS_EURO=10000 and POND=1 give VBS04 of about 39.8 and VBS05 of 100.
		double VBS04= Math.pow(VBS_EURO, 0.4)*POND;
		
		variabiliReg.add(VBS04);
		
		double VBS05= Math.pow(VBS_EURO, 0.5)*POND;
		
		variabiliReg.add(VBS05);
		
		// --- aree geografiche ---------------------------------------------------------------------
		
		double VBS05_CENTRO = 0;
		double TER_CENTRO = 0;
		double AREA_COMUNE_CENTRO = 0;
		// The region comes from getRegione on the cadastral code and is compared as a string, so
		// only these exact code strings set the area flag.
		if (reg.equalsIgnoreCase("9") || reg.equalsIgnoreCase("10") || reg.equalsIgnoreCase("12") || reg.equalsIgnoreCase("11")){
			AREA_COMUNE_CENTRO= 1;
		}
		// TER_CENTRO needs D07701 positive, or any of D08001..D08201 positive inside this area,
		// and in both cases D07501, D07601, D07801 and D07901 must all be zero. VBS05_CENTRO is
		// then either VBS05 or 0.
		if (((D07701 > 0) || ((D08001+D08101+D08201 > 0) && (AREA_COMUNE_CENTRO == 1))) && (D07501+D07601+D07801+D07901 == 0)) {
			TER_CENTRO = 1;
		}
		VBS05_CENTRO = TER_CENTRO*VBS05;
		
		variabiliReg.add(VBS05_CENTRO); 
		
		double VBS05_SUIS = 0;
		double TER_SUIS = 0;
		double AREA_COMUNE_SUIS = 0;
		if (reg.equalsIgnoreCase("13") || reg.equalsIgnoreCase("14") || reg.equalsIgnoreCase("18") || reg.equalsIgnoreCase("16") || reg.equalsIgnoreCase("17") || reg.equalsIgnoreCase("15") || reg.equalsIgnoreCase("20") || reg.equalsIgnoreCase("19")){
			AREA_COMUNE_SUIS= 1;
		}
		// This test excludes D07701, and the centre test excludes D07801 and D07901; the two
		// region sets are disjoint. So TER_SUIS and TER_CENTRO are never both 1.
		if (((D07801+D07901 > 0) || ((D08001+D08101+D08201 > 0) && (AREA_COMUNE_SUIS == 1))) && (D07501+D07601+D07701 == 0)) {
			TER_SUIS = 1;
		}
		VBS05_SUIS = TER_SUIS*VBS05;
		
		variabiliReg.add(VBS05_SUIS);
		
		double VBS06= Math.pow(VBS_EURO, 0.6)*POND;
		
		variabiliReg.add(VBS06);
		
		double VBS08= Math.pow(VBS_EURO, 0.8)*POND;
		
		variabiliReg.add(VBS08);
		
		// VBS ponderato in Euro : VBS_POND_EURO
		double VBS_POND_EURO= VBS_EURO*POND;
		
		// Unlike the power terms, VBS_POND_EURO is the linear VBS_EURO scaled by POND.
		variabiliReg.add(VBS_POND_EURO);
		
		
		return variabiliReg;
	}
	
	/**
	 * Fills the professional regression set from G-coded cost fields and portfolio fields. The
	 * work-time variables depend on calcolaEtaProf and on a corrective factor whose source depends
	 * on isCodFisc.
	 */
	private Vector<Double> calcolaRegressioneProfessionisti(Vector<Double> variabiliReg) throws Exception {
		double POND= getPonderazioneMesi();
		
		String cod= getStringValue("CodiceCatastale");
		String reg= getRegione(cod);
		
		double G00801= getDoubleValue("G00801");
		double G00901= getDoubleValue("G00901");
		double G00501= getDoubleValue("G00501");
		double G00601= getDoubleValue("G00601");
		double G00701= getDoubleValue("G00701");
		double D05401=getDoubleValue("D05401");
		double D05501=getDoubleValue("D05501");
		double D05601=getDoubleValue("D05601");
		double Z00601=getDoubleValue("Z00601");
		double G01401=getDoubleValue("G01401");
		double D07801=getDoubleValue("D07801");
		double D07901=getDoubleValue("D07901");
		double D08001=getDoubleValue("D08001");
		double D08101=getDoubleValue("D08101");
		double D08201=getDoubleValue("D08201");
		double D07501=getDoubleValue("D07501");
		double D07601=getDoubleValue("D07601");
		double D07701=getDoubleValue("D07701");
		double D03301=getDoubleValue("D03301");
		double D03401=getDoubleValue("D03401");
		double D03501=getDoubleValue("D03501");
		double D03601=getDoubleValue("D03601");
		double D03701=getDoubleValue("D03701");
		double D03801=getDoubleValue("D03801");
		double D03901=getDoubleValue("D03901");
		double D04001=getDoubleValue("D04001");
		double D04101=getDoubleValue("D04101");
		double D04201=getDoubleValue("D04201");
		
		// Consulenze e altre spese : CONS_ALSPE
		double CONS_ALSPE= G00801+G00901;
		
		variabiliReg.add(CONS_ALSPE);
		
		// Lavoro dipendente e altri servizi: costi : LAV_TER
		double LAV_TER= G00501+G00601+G00701;
		
		variabiliReg.add(LAV_TER); 
		
		// PORTAFOGLIO DIRETTO: Portaf. titoli + portaf. risparmio gestito : PORTAF_DIRETTO
		double RISPARMIO_GESTITO= D05401+D05501;
		// Same zero floor as in the business branch, so the direct portfolio matches that branch's
		// definition.
		double MODATT_PROMOT_RA_TIT_BIS= MAX(D05601-Z00601, 0);
		
		double PORTAF_DIRETTO= RISPARMIO_GESTITO + MODATT_PROMOT_RA_TIT_BIS;
		variabiliReg.add(PORTAF_DIRETTO); 
		
		// Totale costi: TCOSTI 
		double TCOSTI= G00501+G00601+G00701+G00801+G00901;
		variabiliReg.add(TCOSTI); 
		
		// lavoro professionale fino a 10 anni :  
		double TEFINOA10= 0.0;
		double ETA_PROF= calcolaEtaProf();
		double FAT_CORR= 0;
		double TEMPO_A= 0.0;
		
		// For individuals, TEMPO_A = FAT_CORR*2400. Otherwise A00601_PROF_NEW is passed to the
		// associations factor and also multiplies the time. Example: FAT_CORR 0.5 gives 1200, or
		// 3600 with A00601_PROF_NEW=3.
		if (this.isCodFisc()) {
			FattoreCorrettivoIndividuale fci= new FattoreCorrettivoIndividuale();
			FAT_CORR= fci.calcola(this, this, 1);
			
			TEMPO_A= FAT_CORR*2400;
		} else {
			double A00601_PROF_NEW=getDoubleValue("A00601_PROF_NEW");
			
			FattoreCorrettivoAssociazioni fca= new FattoreCorrettivoAssociazioni();
			FAT_CORR= fca.calcola(this, this, A00601_PROF_NEW);
			
			TEMPO_A= FAT_CORR*2400*A00601_PROF_NEW;
		}
		
		// calcolaEtaProf never returns a negative value, so only the upper bound matters. Example:
		// ETA_PROF=7 sets TEFINOA10 to TEMPO_A and leaves TEFINOA5 at 0.
		if (ETA_PROF >= 0 && ETA_PROF <= 10) {
			TEFINOA10 = TEMPO_A;
		}
		variabiliReg.add(TEFINOA10); 
		
		// lavoro professionale fino a 5 anni : 
		double TEFINOA5 = 0;
		if(ETA_PROF >= 0 && ETA_PROF <= 5) {
			TEFINOA5 = TEMPO_A; 
		}
		variabiliReg.add(TEFINOA5); 
		
		// Tempo di lavoro : TEMPO_A

		variabiliReg.add(TEMPO_A); 		
		
		// Lavoro pesato sul territorio : TEMPO_SUIS
		double TEMPO_SUIS= 0.0;
		double TER_SUIS= 0.0;
		double AREA_COMUNE_SUIS= 0.0;
		
		if (reg.equalsIgnoreCase("13") || reg.equalsIgnoreCase("14") || reg.equalsIgnoreCase("18") || reg.equalsIgnoreCase("16") || reg.equalsIgnoreCase("17") || reg.equalsIgnoreCase("15") || reg.equalsIgnoreCase("20") || reg.equalsIgnoreCase("19")){
			AREA_COMUNE_SUIS= 1.0;
		}
		// Same territorial rule as TER_SUIS in the business branch, so TEMPO_SUIS is either
		// TEMPO_A or 0.
		if (((D07801+D07901 > 0) || ((D08001+D08101+D08201 > 0) && (AREA_COMUNE_SUIS == 1))) && (D07501+D07601+D07701 == 0)  ) {
			TER_SUIS= 1.0;
		}
		
		if(TER_SUIS == 1) {
			TEMPO_SUIS= TEMPO_A;
		}
		variabiliReg.add(TEMPO_SUIS); 
		
		// Totale promo fin. Assic..: TOT_D32_D41 
		double TOT_D32_D41= D03301+D03401+D03501+D03601+D03701+D03801+D03901+D04001+D04101+D04201;
		variabiliReg.add(TOT_D32_D41);
		
		// G01401 ponderato : VBS
		double VBS= G01401*POND;
		
		// Here VBS is G01401 scaled by POND, with no power transform, unlike the business branch.
		variabiliReg.add(VBS);
		
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// Returns a new array on each call, holding the progressive numbers 1 through 12 that the
		// superclass reads.
		return new int[] {1,2,3,4,5,6,7,8,9,10,11,12};
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015(){
		// Builds a new settings object on each call, reading sgprovtr.txt keyed by B00101.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] {"B00101"}, true, true);
	}
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Together with the weeks code below, supplies the legacy field codes required by
		// IStudioConOreSettimane.
		return "OreLavSett";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "SettLav";
	}

	@Override
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF=0.0;
		
		final double PERIODO_IMPOSTA_COD = 2016.0;
		
		// The start value is read through the code held by CodiceCampo.INIZIO_ANNO_N, not through
		// a literal string.
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

		// A missing or non-positive start value leaves ETA_PROF at 0. Otherwise the result is the
		// difference from PERIODO_IMPOSTA_COD; a start 4 below it gives 4.
		if(INIZIO_ANNO_N>0) {
			ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
		}
		
		// A start value later than PERIODO_IMPOSTA_COD would give a negative difference, which is
		// clamped to 0; this is why callers only need the upper-bound checks.
		if (ETA_PROF<0) {
			ETA_PROF=0.0;
		}
		
		return ETA_PROF;
	}
	
}
