/*
 * Builds the two numeric input vectors for the WG75U calculation and supplies the modules that the
 * inherited Calcolo engine uses for the rest of the work. getAD reads field codes from the
 * position, derives ten quantities (squares, a band, shares) and returns 28 values in a fixed
 * order. getRegressione combines helper classes for costs, production value, employees and VBS
 * with municipal, provincial, regional and area differentials into 20 values. The other overrides
 * return a new module instance on each call, plus the scorporo type and the regression
 * progressives to separate. Data comes from the posizione table given to the constructor; the
 * vector methods keep only local state.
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

public class CalcoloWG75U extends Calcolo {
	// Attributi statici
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG75U 2014 - Versione 1_3.xls";
	
	/**
	 * Costruttore
	 * @param posizione - HashTable contenente i campi della posizione.
	 */
	public CalcoloWG75U(Hashtable posizione) throws Exception {
		// The position table goes to Calcolo unchanged; both vector methods later read it through
		// the inherited posizione field and the getDoubleValue and summing helpers.
		super(posizione);
	}
	
	/**
	 * Recupera i vettori di AD per il calcolo (in Double)
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		// Variabili di appoggio
		Vector<Double> variabiliAD = new Vector<Double>();
		// In getAD the month weighting is used only to compute ADD_N through NumeroAddettiA19.
		double pond = getPonderazioneMesi();
		double D03101, D03201, Z00201, Z01401, Z02401, Z02901;
		double D04001, D06301;
		double Z00101, Z00301,  Z00401, Z00601, Z00701, Z00801, Z00901, Z01101, Z01201, Z01501, Z01601;
		double Z02101, Z02501, Z02601, Z02701, Z02801;
		double ADD_N, CUM_MAG_MQ, CUM_UFF_MQ ;
		double MANUTENZIONE_Q, QZ_TIPSPE_ELETTRICO_INDUS_Q, QZ_TIPSPE_VENTILAZ_Q;
		double SUBAPP_POLI, MODATT_SUBAPP_P,  COMPLETAMENTO, NOSUBAPP_COMPL, NOSUBAPP_TEL;
		double MANUTENZIONE_P;
		
		// Assegnazione variabili double
		D03101 = getDoubleValue("D03101");
		D03201 = getDoubleValue("D03201");
		Z00201 = getDoubleValue("Z00201");
		Z01401 = getDoubleValue("Z01401");
		Z02401 = getDoubleValue("Z02401");
		Z02901 = getDoubleValue("Z02901");
		D04001 = getDoubleValue("D04001");
		D06301 = getDoubleValue("D06301");
		Z00101 = getDoubleValue("Z00101");
		Z00301 = getDoubleValue("Z00301");
		Z00401 = getDoubleValue("Z00401");
		Z00601 = getDoubleValue("Z00601");
		Z00701 = getDoubleValue("Z00701");
		Z00801 = getDoubleValue("Z00801");
		Z00901 = getDoubleValue("Z00901");
		Z01101 = getDoubleValue("Z01101");
		Z01201 = getDoubleValue("Z01201");
		Z01501 = getDoubleValue("Z01501");
		Z01601 = getDoubleValue("Z01601");
		Z02101 = getDoubleValue("Z02101");
		Z02501 = getDoubleValue("Z02501");
		Z02601 = getDoubleValue("Z02601");
		Z02701 = getDoubleValue("Z02701");
		Z02801 = getDoubleValue("Z02801");

		// Assegnazione variabili calcolate
		ADD_N = 0;
		CUM_MAG_MQ = 0;
		CUM_UFF_MQ = 0; 		
		MANUTENZIONE_Q = 0; 		
		QZ_TIPSPE_ELETTRICO_INDUS_Q = 0;
		QZ_TIPSPE_VENTILAZ_Q = 0;
		SUBAPP_POLI = 0;
		MODATT_SUBAPP_P = 0;
		COMPLETAMENTO = 0;
		NOSUBAPP_COMPL = 0;
		NOSUBAPP_TEL = 0;
		
		// Numero di addetti
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// ADD_N depends on the month weighting and on the isCodFisc flag, both passed into
		// NumeroAddettiA19 together with the whole position.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		// Calcolo di CUM_MAG_MQ	
		CUM_MAG_MQ =  getSommaUnitaLocali ("B00401");
		
		// Calcolo di CUM_UFF_MQ
		CUM_UFF_MQ = getSommaUnitaLocali("B00301");
		
		// Calcolo di MODATT_SUBAPP_P da D04001
		MODATT_SUBAPP_P = getDoubleValue ("D04001") ;
		
		// Calcolo di MANUTENZIONE_Q
		MANUTENZIONE_P = D03101 + D03201;
		// The summed percentage is squared and scaled back by 100, e.g. D03101 = 30 and D03201 =
		// 20 give MANUTENZIONE_P = 50 and MANUTENZIONE_Q = 2500 / 100 = 25;
		// QZ_TIPSPE_ELETTRICO_INDUS_Q and QZ_TIPSPE_VENTILAZ_Q below follow the same rule.
		MANUTENZIONE_Q = (MANUTENZIONE_P * MANUTENZIONE_P) / 100; 

		// Calcolo di QZ_TIPSPE_ELETTRICO_INDUS_Q da Z00201
		QZ_TIPSPE_ELETTRICO_INDUS_Q = (Z00201 * Z00201) / 100;
		
		// Calcolo di QZ_TIPSPE_VENTILAZ_Q da Z01401
		QZ_TIPSPE_VENTILAZ_Q = (Z01401 * Z01401) / 100;
		
		// Calcolo di SUBAPP_POLI da MODATT_SUBAPP_P
		SUBAPP_POLI = 0 ;
		
		// The bands are left-open and right-closed: 0 or a negative value stays 0, (0,25] gives 1,
		// (25,50] gives 2, (50,75] gives 3. For example 25 gives 1 and 40 gives 2.
		if ( MODATT_SUBAPP_P > 0 && MODATT_SUBAPP_P <=25)
			{
			SUBAPP_POLI = 1 ;
			}
		if ( MODATT_SUBAPP_P > 25 && MODATT_SUBAPP_P <=50)
			{
			SUBAPP_POLI = 2 ;
			}
		if ( MODATT_SUBAPP_P > 50 && MODATT_SUBAPP_P <=75)
			{
			SUBAPP_POLI = 3 ;
			}
		// No upper bound is applied, so any value above 75, including one above 100, gives 4.
		if ( MODATT_SUBAPP_P > 75 )
			{
			SUBAPP_POLI = 4 ;
			}
		
		// Calcolo di COMPLETAMENTO
		COMPLETAMENTO = Z02401 + Z02901;
		
		// Calcolo di NOSUBAPP_COMPL
		double NOSUB = 100 - MODATT_SUBAPP_P;
		// NOSUB is the share not covered by MODATT_SUBAPP_P, e.g. D04001 = 40 and COMPLETAMENTO =
		// 30 give NOSUB = 60 and NOSUBAPP_COMPL = 30 * 60 / 100 = 18; a D04001 above 100 makes
		// NOSUB and both derived values negative.
		NOSUBAPP_COMPL = COMPLETAMENTO * NOSUB / 100;
		
		// Calcolo di NOSUBAPP_TEL
		NOSUBAPP_TEL = Z00701 * NOSUB / 100;
		
		// Memorizzazione delle variabili del quadro D nei vettori AD 
		variabiliAD.addElement(new Double(D04001));
		// With D04001 already at index 0, the append order fixes each position: D06301 at 1, the
		// ten derived values at 2 to 11, and the sixteen Z fields at 12 to 27, for 28 entries;
		// reordering these calls changes what sits at each index.
		variabiliAD.addElement(new Double(D06301));
		// Memorizzazione delle variabili calcolate nei vettori AD 
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_UFF_MQ); 		
		variabiliAD.addElement(MANUTENZIONE_Q); 		
		variabiliAD.addElement(QZ_TIPSPE_ELETTRICO_INDUS_Q);
		variabiliAD.addElement(QZ_TIPSPE_VENTILAZ_Q);
		variabiliAD.addElement(SUBAPP_POLI);
		variabiliAD.addElement(COMPLETAMENTO);
		variabiliAD.addElement(NOSUBAPP_COMPL);
		variabiliAD.addElement(NOSUBAPP_TEL);
		// Memorizzazione delle variabili Z nei vettori AD 
		variabiliAD.addElement(new Double(Z00101));
		variabiliAD.addElement(new Double(Z00301));
		variabiliAD.addElement(new Double(Z00401));
		variabiliAD.addElement(new Double(Z00601));
		// Z00701 enters the vector raw here and also, scaled by NOSUB, as NOSUBAPP_TEL.
		variabiliAD.addElement(new Double(Z00701));
		variabiliAD.addElement(new Double(Z00801));
		variabiliAD.addElement(new Double(Z00901));
		variabiliAD.addElement(new Double(Z01101));
		variabiliAD.addElement(new Double(Z01201));
		variabiliAD.addElement(new Double(Z01501));
		variabiliAD.addElement(new Double(Z01601));
		variabiliAD.addElement(new Double(Z02101));
		variabiliAD.addElement(new Double(Z02501));
		variabiliAD.addElement(new Double(Z02601));
		variabiliAD.addElement(new Double(Z02701));
		variabiliAD.addElement(new Double(Z02801));

		return variabiliAD;		
	}

	/** 
	 * Recupera i vettori di REG per il modello di regressione (in Double)
	 */
	@Override
	public Vector getRegressione() throws Exception {
		// Variabili di appoggio
		Vector<Double> variabiliREG = new Vector<Double>();
		// Here the month weighting scales SOCI_COL_N and each VBS term, e.g. a weighting of 0.5
		// halves all four VBS values.
		double pond = getPonderazioneMesi();
		double D05301, D05201, D04201, D04301, D04401, D04501, D04601, D04701, D04801, D04901, D05001;			
		double AL_COSTI_SPS_EURO, CVPROD_POS_EURO, SOCI_COL_N, SOCI_COL_RETR, VBS_EURO, CE_SPS_DIP_EURO;
		double TOT_COSTI, ALTS_CAN_OMAG_LIB_EURO, CE_SERVIZI_EURO;
		double ALTS_OMAG_LIB_EURO, TOTSER_CAN_OMAG_LIB_EURO, TOT_COSTI_LOG;			
		double INSTALLAZ_TZ, PROD_INST_RIADD, TCOSTIL_REDD; 
		
		// Assegnazione variabili double
		D05301 = getDoubleValue("D05301");
		D05201 = getDoubleValue("D05201");
		D04201 = getDoubleValue("D04201");			
		D04301 = getDoubleValue("D04301");			
		D04401 = getDoubleValue("D04401");			
		D04501 = getDoubleValue("D04501");			
		D04601 = getDoubleValue("D04601");			
		D04701 = getDoubleValue("D04701");			
		D04801 = getDoubleValue("D04801");			
		D04901 = getDoubleValue("D04901");			
		D05001 = getDoubleValue("D05001");
		
		// Assegnazione variabili calcolate
		AL_COSTI_SPS_EURO = 0;	
		// Zero defaults matter for INSTALLAZ_TZ and PROD_INST_RIADD, which are assigned only under
		// a condition and otherwise reach the vector as 0.
		CVPROD_POS_EURO = 0;	
		SOCI_COL_N = 0;	
		SOCI_COL_RETR = 0;		
		VBS_EURO = 0;	
		CE_SPS_DIP_EURO = 0;
		TOT_COSTI = 0;	
		ALTS_CAN_OMAG_LIB_EURO = 0;	
		CE_SERVIZI_EURO = 0;	
		ALTS_OMAG_LIB_EURO = 0;		
		TOTSER_CAN_OMAG_LIB_EURO = 0;	
		TOT_COSTI_LOG = 0;			
		INSTALLAZ_TZ = 0;	
		PROD_INST_RIADD = 0;	
		TCOSTIL_REDD = 0;
		
		// Calcolo di AL_COSTI_SPS_EURO
		AL_COSTI_SPS altriCosti = new AL_COSTI_SPS (posizione, true);
		AL_COSTI_SPS_EURO = altriCosti.getAL_COSTI_SPS_EURO (true) ;
		
		// Calcolo di CVPROD_POS_EURO
		ICVPROD cvprod = new CVPRODService (this).getCVPRODClass(posizione);
		CVPROD_POS_EURO	= cvprod.getCVPROD_POS_EURO() ;
		
		// Calcolo di SOCI_COL_N
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// Calcolo di VBS_EURO
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO ();
		
		// Calcolo di CE_SPS_DIP_EURO
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		// Calcolo di TOT_COSTI
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		// Calcolo di ALTS_OMAG_LIB_EURO
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP (posizione);
		// The same ALTS_CAN_OMAG_LIB_DIP instance also supplies ALTS_CAN_OMAG_LIB_EURO further
		// down, so both values come from one object built on the same position.
		ALTS_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_OMAG_LIB_EURO ();

		// Calcolo di CE_SERVIZI_EURO
		CE_SERVIZI ceServizi = new CE_SERVIZI (posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO ();
		
		// Calcolo di ALTS_CAN_OMAG_LIB_EURO
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO ();
		
		// Calcolo di TOTSER_CAN_OMAG_LIB_EURO
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB (posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2 ();
		
		// Calcolo di TOT_COSTI_LOG
		TOT_COSTI_LOG = Math.log10(MAX(TOT_COSTI,1));
		
		// Costi minimi (tetto 600K e 800K)
		double COSTIMIN_600 = MIN(TOT_COSTI, 600000);
		// Both caps take the smaller of TOT_COSTI and the limit, e.g. TOT_COSTI = 700000 gives
		// COSTIMIN_600 = 600000 and COSTIMIN_800 = 700000.
		double COSTIMIN_800 = MIN(TOT_COSTI, 800000);
		
		// Calcolo di INSTALLAZ_TZ
		if (D05301 <= CVPROD_POS_EURO){
			// Reached only when D05301 does not exceed CVPROD_POS_EURO; e.g. D05301 = 50000
			// against 40000 leaves INSTALLAZ_TZ at 0 rather than capping it.
			INSTALLAZ_TZ = D05301 ;
		}
		
		// Calcolo di PROD_INST_RIADD
		if (D05201 <= CVPROD_POS_EURO) {
		   // Same rule as INSTALLAZ_TZ: D05201 is kept whole or dropped to 0, never cut down to
		   // CVPROD_POS_EURO.
		   PROD_INST_RIADD = D05201 ;
		}
		
		// Calcolo di TOT_COSTI_QUAD
		double TOT_COSTI_QUAD = (TOT_COSTI * TOT_COSTI)/1000000;
		
		// Calcolo di VBS_03, VBS_05, VBS_07 e VBS_POND
		double VBS_03_EURO  = Math.pow (VBS_EURO,0.3) * pond;
		// Each power is taken before weighting, e.g. VBS_EURO = 10000 with weighting 1 gives about
		// 15.85, 100 and 631 for exponents 0.3, 0.5 and 0.7.
		double VBS_05_EURO  = Math.pow (VBS_EURO,0.5) * pond;
		double VBS_07_EURO  = Math.pow (VBS_EURO,0.7) * pond;
		double VBS_POND_EURO = VBS_EURO * pond;
		
		// Calcolo di df2ret
		double df2ret = CalcoliUtili.roundSas8 (getSommaDifferenzialiComunali ("diffsgcomp1.txt", "B00101", new String[]{"B00101"}, true), 4);
		// df2ret is the municipal differential sum keyed by B00101, passed through
		// CalcoliUtili.roundSas8 with 4 as its second argument before it multiplies SOCI_COL_N.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		// Calcolo di DF2RED
		double DF2RED = getDifferenziale ("diffcomredd.txt","CodiceCatastale");
		// The three differentials come from separate tables, all matched on CodiceCatastale, and
		// each is paired below with its own D percentage.
		double DF2RED_PRO = getDifferenzialeProvinciale ("diffprovredd.txt", "CodiceCatastale", false) ;
		double DF2RED_REG = getDifferenzialeRegionale ("diffregredd.txt", "CodiceCatastale");
		
		// Recupera i DF2RED per area dalla tabella Territorialita
		TerritorialitaService territorialitaService = new TerritorialitaService ();
		// The TERR_REDDITO_AREA resource is loaded as key-value pairs split on ";" using columns 0
		// and 1, and the five area differentials are then looked up by name.
		TerrChiaveValoreResultCaseInsensitive terrRedditoAreaResult = territorialitaService.caricaMappaChiaveValore (mCorrispondenzaRisorseStudio, "TERR_REDDITO_AREA", ";", 0, 1);
		double DF2RED1 = terrRedditoAreaResult.getValore ("DF2RED1");
		double DF2RED2 = terrRedditoAreaResult.getValore ("DF2RED2");
		double DF2RED3 = terrRedditoAreaResult.getValore ("DF2RED3");
		double DF2RED4 = terrRedditoAreaResult.getValore ("DF2RED4");
		// TCOSTIL_REDD weights TOT_COSTI_LOG by each D04201 to D05001 percentage over 100 times
		// its differential, with D05001 paired with the largest of the five area values. E.g.
		// TOT_COSTI_LOG = 5, D04201 = 100, the others 0 and DF2RED = 1.2 give 6.0; TOT_COSTI at or
		// below 1 makes the log 0 and the whole sum 0.
		double DF2RED5 = terrRedditoAreaResult.getValore ("DF2RED5");
		
		// Calcolo di TOT_COSTI_LOG
		TOT_COSTI_LOG = Math.log10 (MAX(TOT_COSTI,1));
		
		// Calcolo di TCOSTIL_REDD
		TCOSTIL_REDD = TOT_COSTI_LOG * D04201/100 * DF2RED +
			TOT_COSTI_LOG * D04301/100 * DF2RED_PRO +
			TOT_COSTI_LOG * D04401/100 * DF2RED_REG +
			TOT_COSTI_LOG * D04501/100 * DF2RED1 +
			TOT_COSTI_LOG * D04601/100 * DF2RED2 +
			TOT_COSTI_LOG * D04701/100 * DF2RED3 +
			TOT_COSTI_LOG * D04801/100 * DF2RED4 +
			TOT_COSTI_LOG * D04901/100 * DF2RED5 +	
			TOT_COSTI_LOG * D05001/100 * max (new double[]{DF2RED1,DF2RED2,DF2RED3,DF2RED4,DF2RED5});
		
		// Memorizzazione delle variabili nei vettori REG
		variabiliREG.addElement (ALTS_CAN_OMAG_LIB_EURO);
		// With ALTS_CAN_OMAG_LIB_EURO at index 0, the 20 appends fix every position, for instance
		// SOCI_COL_RETR at 12, TCOSTIL_REDD at 13 and VBS_POND_EURO at 19.
		variabiliREG.addElement (ALTS_OMAG_LIB_EURO);
		variabiliREG.addElement (AL_COSTI_SPS_EURO);		
		variabiliREG.addElement (CE_SERVIZI_EURO);
		variabiliREG.addElement (CE_SPS_DIP_EURO);	
		variabiliREG.addElement (COSTIMIN_600);	
		variabiliREG.addElement (COSTIMIN_800);
		variabiliREG.addElement (CVPROD_POS_EURO);	
		variabiliREG.addElement (INSTALLAZ_TZ);	
		variabiliREG.addElement (PROD_INST_RIADD);
		// D06201 and F01803 are read straight from the position here and are not used in any other
		// step.
		variabiliREG.addElement (new Double(getDoubleValue("D06201")));
		variabiliREG.addElement (new Double(getDoubleValue("F01803")));
		variabiliREG.addElement (SOCI_COL_RETR);	
		variabiliREG.addElement (TCOSTIL_REDD);	
		variabiliREG.addElement (TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement (TOT_COSTI_QUAD);
		variabiliREG.addElement (VBS_03_EURO);
		variabiliREG.addElement (VBS_05_EURO);
		variabiliREG.addElement (VBS_07_EURO);
		variabiliREG.addElement (VBS_POND_EURO);		
			
		return variabiliREG;		
	}
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Every call builds a new Fisher discriminant module bound to this calculation.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrix loader also receives this calculation, so it can read the study's
		// own data.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// A new ventili loader bound to this calculation is returned on every call.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Unlike the other modules, this saving module is created without a reference to the
		// calculation.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// The computability module is tied to this instance through its constructor.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// A new no-approximation scorporo method is returned each time, also without a reference
		// to the calculation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// The fixed type limits scorporo to the regression part of the calculation.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The list holds a single progressive, 13, so a change in the order or count of
		// getRegressione's appends changes which variable it refers to.
		return new int[]{13};
	}
}
