/*
 * Builds the input values for a sector-study calculation for translation work by reading
 * declaration fields through getDoubleValue and appending each result to a Vector, so a value's
 * position depends only on the order of its add call. getAD returns a fixed list of percentages,
 * staff sums and a translation-revenue split. getRegressione first derives a month weighting and a
 * rounded municipal differential, then chooses the enterprise branch or the professional branch
 * from the inherited tipoReddito. The interface methods give translation and interpreting revenue
 * as percentages of total revenue, a page count built from three fields, a days count, and the
 * codes of the hours and weeks fields.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICartelleTradotte;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IInterpretariato;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * WG53U - ATTIVITA DI TRADUZIONE
 * 
 * 
 */

public class CalcoloWG53U extends CalcoloV2016 implements IStudioConOreSettimane, ICartelleTradotte, IInterpretariato 
{
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WG53U 2015 - Versione 1_4.xls";
	
	/**
	 * costruttore
	 * 
	 * @param posizione

	 */
	public CalcoloWG53U(Hashtable posizione ) throws Exception
	{
		// All handling of the position table is left to CalcoloV2016; this class only reads field
		// values from it later.
		super(posizione);
		
	}
	
	
	/**
	 * Getter delle variabili ADDETERMINANTI
	 * 
	 * @return un Vector di Double
	 */
	public Vector getAD() throws Exception 
	{
		
		// The order is five raw percentage fields, then ADD_N, then six derived values, thirteen
		// Doubles in all.
		Vector variabiliAD = new Vector();	

		
		/////////////////////////////////
		// Recupero valori campi input //
		/////////////////////////////////
		
		
		double 
		D03801,
		D03803;
		
		// Each pair read here is summed below into one variable; for example D03801 and D03803
		// become HOSTESS.
		D03801= getDoubleValue("D03801");
		D03803= getDoubleValue("D03803");
		
		double 
		D03701,
		D03703;
		
		D03701= getDoubleValue("D03701");
		D03703= getDoubleValue("D03703");
		
		double 
		D00501,
		D00601;
		
		D00501= getDoubleValue("D00501");
		D00601= getDoubleValue("D00601");
		
		double 
		D03901,
		D03903;
		
		D03901= getDoubleValue("D03901");
		D03903= getDoubleValue("D03903");
		
		double 
		D03601,
		D03603;
		
		D03601= getDoubleValue("D03601");
		D03603= getDoubleValue("D03603");
		
		double 
		D00701;
		
		D00701= getDoubleValue("D00701");
		
		double 
		D01601;
		
		D01601= getDoubleValue("D01601");
		
		
		
		/////////////////////////////////////////
		// Recupero valori costanti applicabli //
		/////////////////////////////////////////
		
		
		double 
		MODATT_ORG_EVENTI_COMM_P;
		
			// These five values are appended exactly as read, with no scaling or rounding.
			MODATT_ORG_EVENTI_COMM_P = getDoubleValue("D00101");
		variabiliAD.add(new Double(MODATT_ORG_EVENTI_COMM_P));
		
		double 
		MODATT_ORG_EVENTI_CULT_P;
		
			MODATT_ORG_EVENTI_CULT_P = getDoubleValue("D00201");
		variabiliAD.add(new Double(MODATT_ORG_EVENTI_CULT_P));
		
		double 
		MODATT_ORG_EVENTI_AZIEN_P;
		
			MODATT_ORG_EVENTI_AZIEN_P = getDoubleValue("D00301");
		variabiliAD.add(new Double(MODATT_ORG_EVENTI_AZIEN_P));
		
		double 
		MODATT_INTERP_CONFERENZA_P;
		
			MODATT_INTERP_CONFERENZA_P = getDoubleValue("D00401");
		variabiliAD.add(new Double(MODATT_INTERP_CONFERENZA_P));
		
		double 
		MODATT_TRADUZ_ALTRO_P;
		
			MODATT_TRADUZ_ALTRO_P = getDoubleValue("D01501");
		variabiliAD.add(new Double(MODATT_TRADUZ_ALTRO_P));
		
		
		
		////////////////////////////
		// Formule di computazine //
		////////////////////////////
		
		
		double	
		ADD_N,
		HOSTESS,
		INTERPRETI,
		INTERPRET_TRATT_ALTRO,
		SEGRETERIA,
		TRADUTTORI,
		TRADUZIONI,
		TRADUZIONI_CENTRI;
		
		// ADD_N comes from the inherited staff-count helper, which is passed this calculation
		// object.
		INumeroAddetti numAddetti = getNumeroAddetti();
		
		ADD_N = numAddetti.getADD_N(this);
		variabiliAD.add(new Double(ADD_N));	
		
		HOSTESS = D03801 + D03803;		
		variabiliAD.add(new Double(HOSTESS));	
		
		INTERPRETI = D03701 + D03703;		
		variabiliAD.add(new Double(INTERPRETI));	
		
		INTERPRET_TRATT_ALTRO = D00501 + D00601; 
		variabiliAD.add(new Double(INTERPRET_TRATT_ALTRO));	
		
		SEGRETERIA = D03901+ D03903; 
		variabiliAD.add(new Double(SEGRETERIA));	
		
		TRADUTTORI = D03601 + D03603; 
		variabiliAD.add(new Double(TRADUTTORI));	
		
		// TRADUZIONI and TRADUZIONI_CENTRI split D00701 by the percentage D01601, so the two add
		// back up to D00701: with D00701=80 and D01601=25, TRADUZIONI=80*75/100=60 and
		// TRADUZIONI_CENTRI=20. No line keeps D01601 within 0..100; a value of 120 makes
		// TRADUZIONI negative.
		TRADUZIONI = D00701 * (100-D01601)/100; 
		variabiliAD.add(new Double(TRADUZIONI));	
		
		TRADUZIONI_CENTRI = D01601 * D00701 / 100 ;
		variabiliAD.add(new Double(TRADUZIONI_CENTRI));	
		
		
		return variabiliAD;
	}
	
	
	
	/**
	 *Recupero delle variabili di regressione
	 *
	 */
	public Vector getRegressione() throws Exception 
	{
		
		Vector variabiliReg = new Vector();	

		
		//////////////////////////////
		// Formule di computazione //
		//////////////////////////////
		
		double loc_ponderazione_mesi = getPonderazioneMesi();
		
		// POND multiplies every VBS term in both regression branches.
		double POND = loc_ponderazione_mesi;
		
		double loc_sommaDiff=0;
		double DF2RED;
		
		// The differentials are summed from diffcomredd.txt using the municipality taken from
		// B00101, then rounded to four decimals before they become the DF2RED multiplier.
		loc_sommaDiff = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false);
		
		loc_sommaDiff = CalcoliUtili.roundSas8 (loc_sommaDiff, 4);
		
		DF2RED = loc_sommaDiff;
		
		
		// Only values 1 and 2 produce variables; any other tipoReddito throws with the study code,
		// and no Vector is returned.
		if(tipoReddito==1)
			calcolaRegressioneImpresa(variabiliReg, POND, DF2RED);
		else if(tipoReddito==2)
			calcolaRegressioneProfessionisti(variabiliReg, POND, DF2RED);
		else
			throw new Exception("Valore tipo reddito non valido: "+tipoReddito+", Studio : "+getCodiceStudio());
		
		
		
		return variabiliReg;
	}
	
	/**
	 * Appends fifteen values, drawing costs from the inherited cost helper and VBS_EURO from the
	 * VBS helper.
	 */
	private void calcolaRegressioneImpresa(Vector variabiliReg, double POND, double DF2RED) throws Exception
	{
		double	
		ALTS_CAN_OMAG_LIB_EURO,
		CARTELLA_REG, 
		CE_SERVIZI_EURO, 
		CE_SPS_DIP_EURO,
		CVPROD_POS_EURO,
		CVPROD_POS_EURO_095,
		TOT_COSTI,
		TOT_COSTI_05,
		TOT_COSTI_095,
		TOT_COSTI_LOG,
		VBS_02_REDD,
		VBS_03_REDD,
		VBS_04_REDD,
		VBS_05_EURO,
		VBS_05_REDD;
		
		ICosti formuleCosti = getCosti();
		
		double VBS_EURO = getVbs().getVBS_EURO();
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		
		ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();		
		variabiliReg.add(new Double(ALTS_CAN_OMAG_LIB_EURO));	
		
		// Pages are D03201 plus D03301/25 and D03401/250, each quotient rounded to a whole number:
		// 100, 60 and 400 give 100+2+2=104.
		CARTELLA_REG = D03201+CalcoliUtili.roundSas8(D03301/25,0)+CalcoliUtili.roundSas8(D03401/250,0); 		
		variabiliReg.add(new Double(CARTELLA_REG));	
		
		CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi(); 		
		variabiliReg.add(new Double(CE_SERVIZI_EURO));	
		
		CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO(); 		
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));	
		
		CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO(); 		
		variabiliReg.add(new Double(CVPROD_POS_EURO));	
		
		CVPROD_POS_EURO_095 =  potenza(CVPROD_POS_EURO, 0.95); 		
		variabiliReg.add(new Double(CVPROD_POS_EURO_095));	
		
		// TOT_COSTI needs CVPROD_POS_EURO as an argument, so this call has to come after that
		// value is computed.
		TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO); 		
		variabiliReg.add(new Double(TOT_COSTI));	
		
		TOT_COSTI_05 = potenza(TOT_COSTI, 0.5); 		
		variabiliReg.add(new Double(TOT_COSTI_05));	
		
		TOT_COSTI_095 = potenza(TOT_COSTI, 0.95); 		
		variabiliReg.add(new Double(TOT_COSTI_095));	
		
		// MAX keeps the logarithm's argument at least 1, so zero or negative costs give 0 and
		// never an undefined result.
		TOT_COSTI_LOG = LOG10(MAX(1.0,TOT_COSTI)); 		
		variabiliReg.add(new Double(TOT_COSTI_LOG));	
		
		// The _REDD variants multiply by both POND and DF2RED, but VBS_05_EURO below uses POND
		// alone.
		VBS_02_REDD = potenza(VBS_EURO,0.2)*POND*DF2RED; 		
		variabiliReg.add(new Double(VBS_02_REDD));	
		
		VBS_03_REDD = potenza(VBS_EURO,0.3)*POND*DF2RED; 		
		variabiliReg.add(new Double(VBS_03_REDD));	
		
		VBS_04_REDD = potenza(VBS_EURO,0.4)*POND*DF2RED; 		
		variabiliReg.add(new Double(VBS_04_REDD));	
		
		VBS_05_EURO = potenza(VBS_EURO,0.5)*POND; 		
		variabiliReg.add(new Double(VBS_05_EURO));	
		
		VBS_05_REDD = potenza(VBS_EURO,0.5)*POND*DF2RED; 		
		variabiliReg.add(new Double(VBS_05_REDD));	
	}

	/**
	 * Unlike the enterprise branch, this one reads the G fields directly instead of using the cost
	 * helper, and it appends twelve values.
	 */
	private void calcolaRegressioneProfessionisti(Vector variabiliReg, double POND, double DF2RED) throws Exception
	{
		double	
		CARTELLA_REG, 
		CONS_ALSPE,
		QCD_INTERPRET_DAYS_N,
		QG_ALTRO_SPS_EURO,
		QG_CONS_EURO,
		SPSLAVTERZ,
		TOT_SPE,
		VBS_PROF_03,
		VBS_PROF_03_REDD,
		VBS_PROF_06_REDD,
		VBS_PROF_LOG,
		VBS_PROF_LOG_REDD;
		
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double D03501 = getDoubleValue("D03501");
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G01401 = getDoubleValue("G01401");

		CARTELLA_REG = D03201+CalcoliUtili.roundSas8(D03301/25,0)+CalcoliUtili.roundSas8(D03401/250,0); 		
		variabiliReg.add(new Double(CARTELLA_REG));	
		
		CONS_ALSPE = G00801+G00901; 		
		variabiliReg.add(new Double(CONS_ALSPE));	
		
		QCD_INTERPRET_DAYS_N = D03501; 		
		variabiliReg.add(new Double(QCD_INTERPRET_DAYS_N));	
		
		QG_ALTRO_SPS_EURO = G00901; 		
		variabiliReg.add(new Double(QG_ALTRO_SPS_EURO));	
		
		QG_CONS_EURO =  G00801; 		
		variabiliReg.add(new Double(QG_CONS_EURO));	
		
		SPSLAVTERZ =  G00501+G00601+G00701; 		
		variabiliReg.add(new Double(SPSLAVTERZ));	
		
		// TOT_SPE adds the same five fields as SPSLAVTERZ plus CONS_ALSPE together.
		TOT_SPE = G00501+G00601+G00701+G00801+G00901; 		
		variabiliReg.add(new Double(TOT_SPE));	
		
		VBS_PROF_03 =  potenza(G01401,0.3)*POND; 		
		variabiliReg.add(new Double(VBS_PROF_03));	
		
		VBS_PROF_03_REDD =  potenza(G01401,0.3)*POND*DF2RED ; 		
		variabiliReg.add(new Double(VBS_PROF_03_REDD));	
		
		VBS_PROF_06_REDD =  potenza(G01401,0.6)*POND*DF2RED ; 		
		variabiliReg.add(new Double(VBS_PROF_06_REDD));	
		
		// As with TOT_COSTI_LOG, MAX sets the argument to 1 for any G01401 below 1, which gives 0
		// before POND is applied.
		VBS_PROF_LOG =  LOG10(MAX(1.0,G01401))*POND ; 		
		variabiliReg.add(new Double(VBS_PROF_LOG));	
		
		VBS_PROF_LOG_REDD =  LOG10(MAX(1.0,G01401))*POND*DF2RED; 		
		variabiliReg.add(new Double(VBS_PROF_LOG_REDD));	
	}
		
		
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Returns null instead of an array, so no progressive indices are listed for this study.
		return null;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		// Range settings come from sgprovtr.txt, keyed by the municipality in B00101, and each
		// call builds a new object.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"},true,true);		
	}
	
	
	@Override
	public double getRicaviAttivitaTraduzione() throws Exception
	{
		double ricavi = getRicavi().getRicavi();
		
		// D00701 acts as a percentage of total revenue: with revenue of 50,000 and D00701 of 40,
		// the result is 40/100*50,000=20,000.
		double D00701 = getDoubleValue("D00701");
		
		double ricaviAttivitaTraduzione = D00701/100*ricavi;
		
		return ricaviAttivitaTraduzione;
	}
	
	
	@Override
	public double getNumeroCartelleTradotte() throws Exception
	{		
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		
		// The same page formula as CARTELLA_REG, so the regression variable and this count agree
		// for the same inputs.
		double numeroCartelleTradotte = D03201+CalcoliUtili.roundSas8(D03301/25,0)+CalcoliUtili.roundSas8(D03401/250,0); 	
		
		return numeroCartelleTradotte;
	}
	
	
	@Override
	public double getRicaviAttivitaInterpretariato()throws Exception
	{
		double ricavi = getRicavi().getRicavi();
		
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
				
		// Three percentage fields are added before scaling: 10+5+5 of 50,000 gives
		// 20/100*50,000=10,000.
		double ricaviAttivitaInterpretariato = (D00401+ D00501+D00601)/100*ricavi;
		
		return ricaviAttivitaInterpretariato;
	}
	
	
	@Override
	public double getNumeroGiornateInterpretariato()throws Exception
	{
		// D03501 is the field also used as QCD_INTERPRET_DAYS_N in the professional regression.
		return getDoubleValue("D03501");
	}


	@Override
	public String getCodiceOldCampoOreSettimanali()
	{
		// Field codes, not values; callers read hours per week and weeks per year through these
		// names.
		return "D04501";
	}


	@Override
	public String getCodiceOldCampoSettimaneNellAnno()
	{
		return "D04601";
	}
	
	
	
}
