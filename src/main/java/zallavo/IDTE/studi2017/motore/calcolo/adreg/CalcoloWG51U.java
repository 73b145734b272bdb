/*
 * Supplies a Calcolo engine with the WG51U inputs and module choices. getAD turns declared values
 * and summed local-unit areas into a ten-element vector. getRegressione combines cost, revenue,
 * staff and territorial differential figures into a twelve-element vector. In both vectors each
 * element's position is fixed by the order of the addElement calls. The remaining overrides return
 * the objects used for the discriminant, matrix and ventili loading, aggi saving and
 * calculability, and the scorporo coefficient and method, plus the scorporo type and the
 * regression positions it covers.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG51U extends Calcolo
{
  public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG51U 2014 - Versione 1_3.xls";
	
  public CalcoloWG51U(Hashtable posizione) throws Exception
  {
	  super(posizione);
  }

  /**
   * Each derived term is built from values fetched by name with getDoubleValue; the months
   * weighting pond only reaches this vector through ADD_N.
   */
  @Override
  public Vector<Double> getAD() throws Exception { 
	  //D00901, D02701, ADD_N, QIMMOBILI, QSTORICO, QTELA, BENI_O5165, MOBILI_MOBILE, SPECIALIZZAZIONE_IMMOBILI, TOT_MQ
	  Vector<Double> variabiliAD = new Vector<Double>();
	  double pond = getPonderazioneMesi();
	  double ADD_N = 0.0;
	  double QIMMOBILI = 0.0;
	  double QSTORICO = 0.0;
	  double QTELA = 0.0;
	  double BENI_O5165 = 0.0;
	  double MOBILI_MOBILE = 0.0;
	  double SPECIALIZZAZIONE_IMMOBILI = 0.0;
	  double TOT_MQ = 0.0;
	  
	  double D00201 = getDoubleValue("D00201");
	  double D00401 = getDoubleValue("D00401");
	  double D00501 = getDoubleValue("D00501");
	  double D00601 = getDoubleValue("D00601");
	  double D00701 = getDoubleValue("D00701");
	  double D01101 = getDoubleValue("D01101");
	  double D01201 = getDoubleValue("D01201");
	  double D01301 = getDoubleValue("D01301");
	  double D02701 = getDoubleValue("D02701");
	  double D00901 = getDoubleValue("D00901");
	  double E00201 = getDoubleValue("E00201");
	  double E00301 = getDoubleValue("E00301");

	  NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
	  ADD_N = numAddettiA19.getADD_N(pond,isCodFisc());		

	  // Squaring and dividing by 100 maps an input of 50 to 25 and an input of 100 to 100, so
	  // inputs between 0 and 100 stay between 0 and 100 while smaller values shrink more.
	  QIMMOBILI = D00401 * D00401 / 100;
	  QSTORICO = D00201 * D00201 / 100;
	  QTELA = D00701 * D00701 / 100;
	  BENI_O5165 = E00201 + E00301;
	  // The sum of D00501 and D00601 is scaled by D02701 as a percentage, so 10 + 20 with D02701 =
	  // 50 gives 15.
	  MOBILI_MOBILE = (D00501 + D00601) * D02701 / 100;
	  SPECIALIZZAZIONE_IMMOBILI = D01101 + D01201 + D01301;
		
	  double CUM_ATTIVITA_MQ = getSommaUnitaLocali("B00301");
	  double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
	  // The two totals from getSommaUnitaLocali, for B00301 and B00401 across local units, are
	  // added into one area figure.
	  TOT_MQ = CUM_ATTIVITA_MQ + CUM_MAG_MQ;
	  // The order of these calls is the vector's index layout, so inserting or moving one shifts
	  // every later value.
	  variabiliAD.addElement(D00901);
	  variabiliAD.addElement(D02701);
	  variabiliAD.addElement(ADD_N);
	  variabiliAD.addElement(QIMMOBILI);
	  variabiliAD.addElement(QSTORICO);
	  variabiliAD.addElement(QTELA);
	  variabiliAD.addElement(BENI_O5165);
	  variabiliAD.addElement(MOBILI_MOBILE);
	  variabiliAD.addElement(SPECIALIZZAZIONE_IMMOBILI);
	  variabiliAD.addElement(TOT_MQ);

	  return variabiliAD;		
  }

  @Override
  public Vector getRegressione() throws Exception {
	  Vector<Double> variabiliREG = new Vector<Double>();
	  
	  double pond = getPonderazioneMesi();
	  double AL_COSTI_SPS_EURO = 0.0;
	  double CVPROD_POS_EURO = 0.0;
	  double SOCI_COL_N = 0.0;
	  double SOCI_COL_RETR = 0.0;
	  double VBS_EURO = 0.0;
	  double CE_SPS_DIP_EURO = 0.0;
	  double TOT_COSTI = 0.0;
	  double ALTS_CAN_OMAG_LIB_EURO = 0.0;
	  double CE_SERVIZI_EURO = 0.0;
	  double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
	  
	  AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
	  AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
	  
	  ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
	  CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
	  
      // A KNNUCV of "-1" in any case keeps the computed figure and adds KNMACV to it, while any
      // other case, a missing key included, replaces it with getDoubleValue("KNNUCV"). The stored
      // value must be a String or the cast throws ClassCastException. This runs before TOT_COSTI
      // and TOT_COSTI_NOSPSDIP are formed, so both use the adjusted figure.
      if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
      	CVPROD_POS_EURO += getDoubleValue("KNMACV");
      else
      	CVPROD_POS_EURO = getDoubleValue("KNNUCV");
	  
	  NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
	  SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
	
	  double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[]{"B00101"}, true);

	  //Differenziale di retribuzione medio
	  double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
	  // The communal differential sum from diffsgcomp8.txt, passed through roundSas8 with 4,
	  // scales the count, so SOCI_COL_N = 2 with df2ret = 1.05 gives 2.1.
	  SOCI_COL_RETR = SOCI_COL_N * df2ret;
	  
	  VBS vbs = new VBS(posizione);
	  VBS_EURO = vbs.getVBS_EURO();
	
	  CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
	  CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
	
	  // TOT_COSTI feeds TOT_COSTI_LOG, which takes log10 of MAX(TOT_COSTI, 1). Zero or negative
	  // costs therefore give 0 rather than an infinite or NaN logarithm, and 1000 gives 3.
	  TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
	
	  ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
	  
	  CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
	  CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
	  
	  ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
	  
	  TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
	  TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
	
	  //Logaritmo su base 10
	  double TOT_COSTI_LOG = Math.log10(MAX(TOT_COSTI,1));
	
	  //Costi esclusi i costi per il personale dipendente
	  double TOT_COSTI_NOSPSDIP = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CVPROD_POS_EURO;
	
	  //Vbs elevato alla 0,5 * pond
	  double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
			
	  TerritorialitaService territorialitaService = new TerritorialitaService();
	  // The five area values read next are looked up by key in this map, which is built from the
	  // TERR_REDDITO_AREA resource with ";" and indices 0 and 1.
	  TerrChiaveValoreResultCaseInsensitive terrRedditoAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio,"TERR_REDDITO_AREA",";",0,1);
	  
	  double DF2RED1 = terrRedditoAreaResult.getValore("DF2RED1");
	  double DF2RED2 = terrRedditoAreaResult.getValore("DF2RED2");
	  double DF2RED3 = terrRedditoAreaResult.getValore("DF2RED3");
	  double DF2RED4 = terrRedditoAreaResult.getValore("DF2RED4");
	  double DF2RED5 = terrRedditoAreaResult.getValore("DF2RED5");
	
		// Fase 1
		double DF2RED = getDifferenziale("diffcomredd.txt", "CodiceCatastale");
		
		// Fase 2
		double DF2RED_PRO = getDifferenzialeProvinciale("diffprovredd.txt", "CodiceCatastale", false);
		
		// Fase 3
		double DF2RED_REG = getDifferenzialeRegionale("diffregredd.txt", "CodiceCatastale");
	      	
		// These weights pair with the differentials in TOT_COSTI_LOG_REDD. D03301 goes with
		// DF2RED2 and D03401 with DF2RED1, so the field numbering and the area numbering are not
		// in step.
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03401 = getDoubleValue("D03401");
		double D03301 = getDoubleValue("D03301");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
	
		
		// Each weight divided by 100 multiplies TOT_COSTI_LOG by one differential: the communal,
		// provincial or regional one, one of the five area values, or for D03801 the largest of
		// the five. With TOT_COSTI_LOG = 3, D03001 = 100, DF2RED = 1.1 and every other weight 0,
		// the result is 3.3. The boxed Double is unboxed into the double.
		double TOT_COSTI_LOG_REDD = new Double(
				D03001/100 *TOT_COSTI_LOG *DF2RED+
				D03101/100 *TOT_COSTI_LOG *DF2RED_PRO+
				D03201/100 *TOT_COSTI_LOG *DF2RED_REG+
				D03301/100 *TOT_COSTI_LOG *DF2RED2+
				D03401/100 *TOT_COSTI_LOG *DF2RED1+
				D03501/100 *TOT_COSTI_LOG *DF2RED3+
				D03601/100 *TOT_COSTI_LOG *DF2RED4+
				D03701/100 *TOT_COSTI_LOG *DF2RED5+
				D03801/100 *TOT_COSTI_LOG *max(max(max(DF2RED1,DF2RED2),max(DF2RED3,DF2RED4)),DF2RED5));
	
		// The twelve values go in this fixed order, and VBS_05_EURO is the square root of VBS_EURO
		// times pond. Position 6 counting from 1 is SOCI_COL_RETR, the position listed for
		// scorporo at the end of the class, so any reordering must be matched there.
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SERVIZI_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO); 
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_LOG);
		variabiliREG.addElement(TOT_COSTI_LOG_REDD);
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
		variabiliREG.addElement(VBS_05_EURO);
		
		return variabiliREG;
  }

  	@Override
  	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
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
		return new MetodologiaScorporaValoriNoApprox();
	}
		
	/**
	 * This type is paired with the regression positions returned by the next method.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	//Progressivi delle variabili di regressione da scorporare
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counting from 1 in getRegressione's vector, 6 is SOCI_COL_RETR, after
		// ALTS_CAN_OMAG_LIB_EURO, AL_COSTI_SPS_EURO, CE_SERVIZI_EURO, CE_SPS_DIP_EURO and
		// CVPROD_POS_EURO.
		int[] arr = {6};
		return arr;
	}
}
