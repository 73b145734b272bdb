/*
 * Builds the two numeric input vectors for this sector's calculation from the position's fields:
 * getAD for the discriminant analysis and getRegressione for the regression. Each method reads raw
 * fields with getDoubleValue, derives counts, costs, percentages and territorial differentials
 * through helper classes, and appends the results in a fixed order. The remaining overrides choose
 * the modules the base Calcolo plugs in: a Fisher discriminant, directly loaded per-cluster
 * regression matrices, direct ventile loading, and the 2013/2014 aggi save, computability and
 * scorporo-coefficient modules. Scorporo uses the no-approximation method, applies to the
 * regression only, and targets progressive 12.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG50U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG50U 2014 - Versione 3_1.xls";
	
	/**
	 * The hashtable goes to Calcolo unchanged; the methods below read it through getDoubleValue,
	 * getStringValue and the inherited posizione.
	 */
	public CalcoloWG50U(Hashtable pos) throws Exception {
		super(pos);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		// Slots are positional: the variable each one holds is fixed by insertion order, so
		// reordering the addElement calls below moves values under other coefficients.
		Vector<Double> variabiliAD = new Vector<>();
		
		final double C00102 = getDoubleValue("C00102");
		final double C00202 = getDoubleValue("C00202");
		final double C00302 = getDoubleValue("C00302");
		final double C00402 = getDoubleValue("C00402");
		final double C00502 = getDoubleValue("C00502");
		final double C00602 = getDoubleValue("C00602");
		final double C00702 = getDoubleValue("C00702");
		final double C00802 = getDoubleValue("C00802");
		final double C00902 = getDoubleValue("C00902");
		final double C01002 = getDoubleValue("C01002");
		final double C01102 = getDoubleValue("C01102");
		final double C01302 = getDoubleValue("C01302");
		final double C01202 = getDoubleValue("C01202");
		final double C01402 = getDoubleValue("C01402");
		final double C02402 = getDoubleValue("C02402");
		final double C02502 = getDoubleValue("C02502");
		final double C03301 = getDoubleValue("C03301");
		final double C04901 = getDoubleValue("C04901");
		final double C05101 = getDoubleValue("C05101");
		final double C01602_NEW = getDoubleValue("C01602_NEW");
		final double A01101_NEW = getDoubleValue("A01101_NEW");
		
		// The month weighting is computed once here and passed to both head-count calls, so ADD_N
		// and ADD_TESTE_N use the same weighting.
		final double pond = getPonderazioneMesi();
		
		//--Numero addetti ponderato
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione); 
		final double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		//--Percentuale subentro al quadrato
		double SUB_Q = (C03301 * C03301) / 100;

		//--Costi Servizi Professionali al netto degli Oneri previdenziali - Incidenza massima
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		// This cost is not appended to the vector here. It only feeds the single-worker test
		// below, where any nonzero value rules the flag out.
		double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		//--Monoaddetto
		double ADD_TESTE_N = numAddettiA19.getADD_TESTE_N(pond, isCodFisc());
		
		// The flag is 1 only when all three conditions hold. For example, 1 weighted head, 0 staff
		// service cost and A01101_NEW of 0 give 1. Any positive cost or more than one head gives
		// 0.
		double MONOADDETTO_SN = ((ADD_TESTE_N <= 1) && (CE_SPS_DIP_EURO == 0) && (A01101_NEW == 0)) ? 1 : 0;
		
		//--Incidenza percentuale per il monoaddetto
		double W_MONOADDCOMM_P = MONOADDETTO_SN * C04901;
		
		//--Incidenza percentuale per il monoaddetto al quadrato
		double W_MONOADDCOMM_P_Q = (W_MONOADDCOMM_P * W_MONOADDCOMM_P) / 100;
		
		//--Incidenza percentuale prestazioni opere di muratura
		double W_TIPSPE_MURATURA_P = C02402 + C02502;
		
		//--Incidenza percentuale prestazioni di rivestimento in moquette / parquet
		double W_TIPSPE_RIVEST_MOQPARQ_P = C00902 + C01002 + C01102 + C01302;
		
		//--Incidenza percentuale prestazioni di rivestimento
		double W_TIPSPE_RIVEST_P = C00602 + C00702 + C00802 + C01202;
		
		//--Incidenza percentuale prestazioni di tinteggiatura e verniciatura
		double W_TIPSPE_TINT_VERN_P = C00102 + C00202 + C00302 + C00402;
		
		//--Quadrato di C05101
		double LAV_TZ_Q = (C05101 * C05101) / 100;
		
		//Inseriti in base alla tabella ProgressiviVoci 
		variabiliAD.addElement(new Double(C00502));
		variabiliAD.addElement(new Double(C01402));
		variabiliAD.addElement(new Double(C03301));
		variabiliAD.addElement(ADD_N);
		// SUB_Q squares C03301 and divides by 100, so a percentage stays on a 0–100 scale: 50
		// becomes 25, and 100 stays 100.
		variabiliAD.addElement(SUB_Q);
		variabiliAD.addElement(new Double(C01602_NEW));
		// Both monoaddetto terms are zero unless the flag is 1. With C04901 = 40 they are 40 and
		// 1600 / 100 = 16.
		variabiliAD.addElement(W_MONOADDCOMM_P);
		variabiliAD.addElement(W_MONOADDCOMM_P_Q);
		// Each W_TIPSPE entry is a plain sum of its service-type percentages; the inputs are not
		// capped.
		variabiliAD.addElement(W_TIPSPE_MURATURA_P);
		variabiliAD.addElement(W_TIPSPE_RIVEST_MOQPARQ_P);
		variabiliAD.addElement(W_TIPSPE_RIVEST_P);
		variabiliAD.addElement(W_TIPSPE_TINT_VERN_P);
		// LAV_TZ_Q applies the same square-over-100 scaling to C05101.
		variabiliAD.addElement(LAV_TZ_Q);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<>();
		
		final double F01701 = getDoubleValue("F01701");
		final double F01803 = getDoubleValue("F01803");
		final double F02203 = getDoubleValue("F02203");
		final double F02202 = getDoubleValue("F02202");
		final double D00701 = getDoubleValue("D00701");
		final double D01201 = getDoubleValue("D01201");
		final double D01301 = getDoubleValue("D01301");
		final double D01401 = getDoubleValue("D01401");
		final double D01501 = getDoubleValue("D01501");
		final double D01601 = getDoubleValue("D01601");
		final double D01701 = getDoubleValue("D01701");
		final double D01801 = getDoubleValue("D01801");
		final double D01901 = getDoubleValue("D01901");
		final double D02001 = getDoubleValue("D02001");
		final double D02101 = getDoubleValue("D02101");
		
		// Sums four F fields into a single amount.
		double ALTS_CAN_OMAG_LIB_EURO = F01701 + F01803 + F02203 + F02202;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		//--Altri servizi professionali al netto dell'I.V.A.
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		// The CVPROD implementation is chosen by CVPRODService for this position; the value it
		// gives may be adjusted or replaced just below.
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		
		//---------------------
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			// When KNNUCV is "-1", KNMACV is added to the computed figure.
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			// Otherwise, including when KNNUCV is absent, the computed figure is discarded and
			// KNNUCV's own value is used.
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		//---------------------

		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		
		// Five caps on the same total. TOT_COSTI = 120000 gives 100000, 120000, 120000, 50000 and
		// 120000.
		double COSTIMIN_100000 = MIN(TOT_COSTI, 100000);
		double COSTIMIN_150000 = MIN(TOT_COSTI, 150000);
		double COSTIMIN_300000 = MIN(TOT_COSTI, 300000);
		double COSTIMIN_50000 = MIN(TOT_COSTI, 50000);
		double COSTIMIN_500000 = MIN(TOT_COSTI, 500000);
		
		//--Costo dei lavoratori part-time alle dipendenze
		double QCD_CST_LAV_AT_W = (D00701 <= CVPROD_POS_EURO) ? D00701 : 0;
				
		String campoComune = "D01001";
		// When D01001 is blank, the municipality lookups below fall back to the CodiceCatastale
		// field as their key.
		if (getStringValue(campoComune).trim().equals("")) campoComune = "CodiceCatastale";
		
		final double pond = getPonderazioneMesi();
		
		//-----------------------------------
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		final double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond); 
		
		// The municipal differential from diffsgcomp1.txt scales the weighted count of
		// collaborating partners into SOCI_COL_RETR.
		double df2ret = getDifferenziale("diffsgcomp1.txt",campoComune);
	
		//Soci collaboratori retributivi
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		//-----------------------------------
		
		//--Logaritmo del totale costi
		double TOT_COSTI_LOG = Math.log10(MAX(TOT_COSTI, 1));	
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// Adding 1 keeps the log at 0 when VBS is 0. VBS = 999 gives 3, which is then multiplied
		// by the month weighting.
		double VBS_LOG_POND = Math.log10(1 + VBS_EURO) * pond;
		
		//--------------------------------------
		TerritorialitaService territorialitaService = new TerritorialitaService();
		// Reads the TERR_REDDITO_AREA resource as key/value pairs split on ";", taking columns 0
		// and 1. The five area differentials are looked up from it by key.
		TerrChiaveValoreResultCaseInsensitive terrRedditoAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, "TERR_REDDITO_AREA", ";", 0, 1);
		double DF2RED1 = terrRedditoAreaResult.getValore("DF2RED1");
		double DF2RED2 = terrRedditoAreaResult.getValore("DF2RED2");
		double DF2RED3 = terrRedditoAreaResult.getValore("DF2RED3");
		double DF2RED4 = terrRedditoAreaResult.getValore("DF2RED4");
		double DF2RED5 = terrRedditoAreaResult.getValore("DF2RED5");
		
		// The municipal, provincial and regional differentials are each keyed by the same field
		// chosen in campoComune.
		double DF2RED = getDifferenziale("diffcomredd.txt", campoComune);
		double DF2RED_PROV = getDifferenzialeProvinciale("diffprovredd.txt", campoComune, false);
		double DF2RED_REG = getDifferenzialeRegionale("diffregredd.txt", campoComune);
		//--------------------------------------
		
		double VBS_LOG_REDD = 
				((VBS_LOG_POND * D01201 / 100) * DF2RED) + // reddito comunale
				((VBS_LOG_POND * D01301 / 100) * DF2RED_PROV) + // reddito da area geografica - Provinciale
				((VBS_LOG_POND * D01401 / 100) * DF2RED_REG) + // reddito da area geografica - Regionale
				((VBS_LOG_POND * D01501 / 100) * DF2RED1) + // reddito da area geografica - 1
				((VBS_LOG_POND * D01601 / 100) * DF2RED2) + // reddito da area geografica - 2
				((VBS_LOG_POND * D01701 / 100) * DF2RED3) + // reddito da area geografica - 3
				((VBS_LOG_POND * D01801 / 100) * DF2RED4) + // reddito da area geografica - 4
				((VBS_LOG_POND * D01901 / 100) * DF2RED5) + // reddito da area geografica - 5
				((VBS_LOG_POND * (D02001 + D02101) / 100)) * max(DF2RED1,max(max(DF2RED2, DF2RED3),max(DF2RED4, DF2RED5)));
				// restanti aree: differenziale massimo tra le aree 1-5
		
		double VBS_POND_EURO = VBS_EURO * pond;
		
		//Inseriti in base alla tabella ProgressiviVoci 
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		// As in getAD, insertion order defines each variable's slot. It also defines the index
		// that getElencoProgressiviVariabiliRegressioneDaScorporare refers to.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SERVIZI_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(COSTIMIN_100000);
		variabiliREG.addElement(COSTIMIN_150000);
		variabiliREG.addElement(COSTIMIN_300000);
		variabiliREG.addElement(COSTIMIN_50000);
		variabiliREG.addElement(COSTIMIN_500000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		// The part-time staff cost counts only while it does not exceed CVPROD_POS_EURO; above
		// that it becomes 0. That comparison uses CVPROD after the KNNUCV adjustment.
		variabiliREG.addElement(QCD_CST_LAV_AT_W);
		variabiliREG.addElement(SOCI_COL_RETR);
		// MAX(...,1) keeps the log argument at least 1, so costs of zero or below give 0 rather
		// than an undefined log. A cost of 1000 gives 3.
		variabiliREG.addElement(TOT_COSTI_LOG);
		// Each D percentage weights VBS_LOG_POND by its own differential. The D02001 + D02101
		// share takes the largest of the five area differentials. With D01201 = 100 and the rest
		// 0, the result is VBS_LOG_POND × DF2RED.
		variabiliREG.addElement(VBS_LOG_REDD);
		// Unlike the log term, VBS_POND_EURO weights the raw VBS amount by the month weighting.
		variabiliREG.addElement(VBS_POND_EURO);
				
		return variabiliREG;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// The discriminant is computed with a Fisher function over the vector from getAD.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices are loaded directly and per cluster, to be applied to the vector
		// from getRegressione.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}	
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;	
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}	
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Scorporo values are split without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}	
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo touches only the regression result, not the other outputs.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}	

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Only progressive 12 of the regression vector is listed for scorporo. That progressive
		// depends on the insertion order in getRegressione.
		return new int[] { 12 };
	}		
	
	
}
