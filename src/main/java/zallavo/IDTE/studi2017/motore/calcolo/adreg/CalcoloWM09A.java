/*
 * Builds the two input vectors of one estimation from the position hashtable of declared field
 * values. getAD builds the discriminant (AD) vector and getRegressione builds the regression
 * vector, each from raw fields, helper classes and ratios. The order of the addElement calls fixes
 * each variable's index in the returned vector. The remaining overrides plug concrete modules into
 * the inherited Calcolo flow: per-cluster regression matrices, a Fisher discriminant, direct
 * ventile loading, and the aggi and scorporo components. Both builders read the same posizione and
 * share the month weighting from getPonderazioneMesi.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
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
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM09A extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA      = "Specifica Tecnica WM09A 2014 - Versione 1_3.xls";
	
	/**
	 * The hashtable maps field codes to values; getDoubleValue and the element-helper classes read
	 * from it.
	 */
	public CalcoloWM09A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * @description Restituisce le variabili AD 
	 */
	@Override
	public Vector<Double> getAD() throws Exception{
		// Gets 22 elements: seven raw fields first, then fifteen derived values, in the order
		// added below.
		Vector<Double> variabiliAD = new  Vector<Double>();
		double pond = this.getPonderazioneMesi();
		double ADD_N=0d;
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19 ( this.posizione);
		// ADD_N is the weighted staff count; it is the divisor of both labour percentages further
		// down.
		ADD_N  = numAddettiA19.getADD_N(pond, isCodFisc());
		double  M1_AUTOCARAVAN_P=0d;
		double  N1_P=0d;
		double  N2_P=0d;
		double  N3_P=0d;
		double  O_CARAVAN_P=0d;
		double  W_ADD_MANODOPERA_P=0d;
		double  CUM_VEN_MQ=0d;
		double  CUM_MAG_VEN_MQ=0d;
		double  CUM_OFF_MQ=0d;
		double  CUM_MAG_MQ=0d;
		double CUM_ESP_EST_MQ =0d;
		double CUM_MAG_EST_MQ=0d;
		double  CUM_UFF_MQ=0d;
		double   W_CUM_OFF=0d;
		double   W_ORE_MANODOPERA_P=0d;
		double  W_VEICOLI_O_NOCARAVAN_P=0d;
		double  INTER_NUOVO_P=0d;
		double  INTER_USATO_P=0d;                        
		double  VEICOLI_NUOVI_P=0d;
		double  VEICOLI_USATI_P=0d;
		double  VEN_NUOVO_P=0d;
		double VEN_USATO_P=0d;
		
		double D00901 = this.getDoubleValue("D00901");
		double D00101 = this.getDoubleValue("D00101");
		double D00301 = this.getDoubleValue("D00301");
		double D00501 = this.getDoubleValue("D00501");
		double D00601 = this.getDoubleValue("D00601");
		double D01701 = this.getDoubleValue("D01701");
		double D02601 = this.getDoubleValue("D02601");
		double D02701 = this.getDoubleValue("D02701");
		
		// Percentage of the combined D00101+D00301 base: D00901=20 with a base of 50000 gives
		// 10000.
		M1_AUTOCARAVAN_P = (D00901*(D00101+D00301)/100); 
		
		double D01201 = this.getDoubleValue("D01201");
		double D01301 = this.getDoubleValue("D01301");
		double D01401 = this.getDoubleValue("D01401");
		double D01601 = this.getDoubleValue("D01601");
		 // N1_P, N2_P, N3_P and O_CARAVAN_P each apply their own percentage field to the same
		 // base.
		 N1_P=  D01201*(D00101+D00301)/100;
		 N2_P=  D01301*(D00101+D00301)/100;
		 N3_P=  D01401*(D00101+D00301)/100;
		 O_CARAVAN_P = D01601*(D00101+D00301)/100;
		 
		 double D03301 = this.getDoubleValue("D03301");
		 double D03401 = this.getDoubleValue("D03401");
		 double D03501 = this.getDoubleValue("D03501");
		 // The guard avoids dividing by zero staff, leaving the value at 0. Example: fields
		 // summing to 624 with ADD_N=2 give 624/312=2, then /2=1, then *100=100.
		 if(ADD_N >0 ){
			  W_ADD_MANODOPERA_P = (D03301 + D03401 +D03501)/312/ADD_N*100;
		 }
		// Only the upper end is clamped to 100, so a negative sum of inputs stays negative.
		if(W_ADD_MANODOPERA_P>100) W_ADD_MANODOPERA_P = 100;
		  
		 // Each total is the getSommaUnitaLocali result for one B field code; the seven totals are
		 // combined just below.
		 CUM_VEN_MQ  = getSommaUnitaLocali("B00301"); 
		 CUM_MAG_VEN_MQ  = getSommaUnitaLocali("B00401");
		 CUM_OFF_MQ  = getSommaUnitaLocali("B00501");
		 CUM_MAG_MQ  = getSommaUnitaLocali("B00601");
		 CUM_ESP_EST_MQ  = getSommaUnitaLocali("B00701");
		 CUM_MAG_EST_MQ  = getSommaUnitaLocali("B00801");
		 CUM_UFF_MQ  = getSommaUnitaLocali("B00901");
		  
		 // Share of B00501 in the total of all seven areas, for example 50 out of 200 gives 25. It
		 // stays 0 when the total is not positive.
		 if(CUM_VEN_MQ+CUM_MAG_VEN_MQ+CUM_OFF_MQ+CUM_MAG_MQ+CUM_ESP_EST_MQ+CUM_MAG_EST_MQ+CUM_UFF_MQ>0)
		 W_CUM_OFF =  100*CUM_OFF_MQ/(CUM_VEN_MQ+CUM_MAG_VEN_MQ+CUM_OFF_MQ+CUM_MAG_MQ+CUM_ESP_EST_MQ+CUM_MAG_EST_MQ+CUM_UFF_MQ);
		 
		 double D03601 = this.getDoubleValue("D03601");
		 if(ADD_N >0){
			 // Assumes 8 hours per person. D03601=2496 with ADD_N=1 gives 2496/312=8, /8=1,
			 // *100=100. Larger results are clamped on the next line.
			 W_ORE_MANODOPERA_P = D03601/312/(ADD_N*8)*100;
		 }
		if(W_ORE_MANODOPERA_P>100) W_ORE_MANODOPERA_P = 100;
		
		 double D01501 = this.getDoubleValue("D01501");
		 // The D01501 percentage minus the D01601 percentage is applied to the same sales base as
		 // above.
		 W_VEICOLI_O_NOCARAVAN_P = (D01501-D01601)*(D00101+D00301)/100;
		 
		 double D05801 = this.getDoubleValue("D05801");
		 double D05901 = this.getDoubleValue("D05901");
		 
		 // When the total is positive, the two shares add up to 100: 30 and 10 give 75 and 25.
		 // Otherwise both stay 0.
		 if(D05801+D05901>0){
			 INTER_NUOVO_P = 100*(D05801/(D05801+D05901)); 
		 }
		 if(D05801+D05901>0){
			 INTER_USATO_P=  100*(D05901/(D05801+D05901)); 
		 }
		 double D01801 = this.getDoubleValue("D01801");
		 double D02101 = this.getDoubleValue("D02101");
		 // Same split for D01801 and D02101.
		 if(D01801+D02101>0){
			 VEICOLI_NUOVI_P =  100*D01801/(D01801+D02101);
		 }
		 if(D01801+D02101>0){
			 VEICOLI_USATI_P=  100*D02101/(D01801+D02101);
		 }
		 
		 double D00201 = this.getDoubleValue("D00201");
		 double D00401 = this.getDoubleValue("D00401");
		 
		 // Plain differences with no lower bound, so they go negative when the second field is
		 // larger.
		 VEN_NUOVO_P = D00101 - D00201;
		 VEN_USATO_P  = D00301 - D00401;
		
		//aggiungo alla lista le varie variabili AD
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00401);
		variabiliAD.addElement(D00501);
		variabiliAD.addElement(D00601);
		variabiliAD.addElement(D01701);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D02701);
		variabiliAD.addElement( M1_AUTOCARAVAN_P);
		variabiliAD.addElement( N1_P);
		variabiliAD.addElement( N2_P);
		variabiliAD.addElement( N3_P);
		variabiliAD.addElement(O_CARAVAN_P);
		variabiliAD.addElement( W_ADD_MANODOPERA_P);
		variabiliAD.addElement( W_CUM_OFF);
		variabiliAD.addElement( W_ORE_MANODOPERA_P);
		variabiliAD.addElement( W_VEICOLI_O_NOCARAVAN_P);
		variabiliAD.addElement(INTER_NUOVO_P);
		variabiliAD.addElement( INTER_USATO_P);
		variabiliAD.addElement( VEICOLI_NUOVI_P);
		variabiliAD.addElement( VEICOLI_USATI_P);
		variabiliAD.addElement( VEN_NUOVO_P);
		variabiliAD.addElement( VEN_USATO_P);
		
		return variabiliAD;
	}
	
	/**
	 * @description Restituisce le variabili REG
	 */
	@Override
	public Vector getRegressione() throws Exception{
		// Gets 16 elements. getElencoProgressiviVariabiliRegressioneDaScorporare refers to their
		// order.
		Vector<Double> variabiliREG = new  Vector<Double>();
		double pond = this.getPonderazioneMesi();
		 
		// Differential summed from diffsmcomp2.txt for the B00101 key and rounded to 4 decimals.
		// Here it only scales SOCI_COL_N into SOCI_COL_RETR.
		double sommaDifferenzialiComunali = this.getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		double ALTS_CAN_OMAG_LIB_EURO=0d;  
		double AL_COSTI_SPS_EURO=0d;
		double CE_SERVIZI_EURO=0d;
		double CE_SPS_DIP_EURO=0d;
		double CVPMIN1000=0d;
		double CVPROD_POS_EURO=0d;
		double QCD_FINANZIAMENTO_N=0d;
		double  SOCI_COL_N=0d;
		double  SOCI_COL_RETR=0d;
		double  TOTSER_CAN_OMAG_LIB_EURO=0d;
		double  TOT_COSTI=0d;
		double  TOT_COSTIMIN500=0d;
		double  VBS_LOG=0d;
		double  VBS_EURO=0d;
		double  VBS_POND_EURO=0d; 
		double  VOLUME_INTERMEDIATO=0d;
		double  VOLUME_INTERM_MIN300=0d;
		double VOLUME_INTERM_MIN800=0d;  
		 
		   ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(this.posizione);
		   ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
		   
		   AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione,true);
		   AL_COSTI_SPS_EURO= alCostiSps.getAL_COSTI_SPS_EURO(true);
		   
		   CE_SERVIZI ceServizi=  new CE_SERVIZI(this.posizione);
		   CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		   
		   CE_SPS_DIP ceSpsDip =  new CE_SPS_DIP(this.posizione,true);
		   CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		  
		   // CVPRODService picks the ICVPROD implementation that fits this position.
		   ICVPROD cvprod =  new CVPRODService(this).getCVPRODClass(this.posizione);
		   CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		   // If KNNUCV is "-1" in any case, KNMACV is added to the computed value. Otherwise,
		   // including when KNNUCV is absent, the computed value is replaced by the value read for
		   // KNNUCV.
		   if(this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			   CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		   }else{
			   CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		   }
		   // Cap of one million, so 1250000 becomes 1000000. It uses the value after the KNNUCV
		   // adjustment.
		   CVPMIN1000 = Math.min(CVPROD_POS_EURO,1000000);
		  
		   double D02201 = this.getDoubleValue("D02201");
		   QCD_FINANZIAMENTO_N = D02201;
		   
		   NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(this.posizione);
		   SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond); 
		   SOCI_COL_RETR = SOCI_COL_N * df2ret;
		   
		   
		   TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(this.posizione);
		   TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		   
		   // TOT_COSTI must come after the KNNUCV branch, because it uses the adjusted
		   // CVPROD_POS_EURO. It is then capped at 500000.
		   TOT_COSTI= CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		   
		   TOT_COSTIMIN500 = MIN(TOT_COSTI,500000);
		   
		   VBS vbs =  new VBS(this.posizione);
		   VBS_EURO= vbs.getVBS_EURO();
		   // MAX(1, …) keeps the log10 argument at least 1, so VBS of 0 or below gives 0. Example:
		   // VBS 100000 with pond 1 gives 5.
		   VBS_LOG = Math.log10(MAX(1,VBS_EURO))*pond;
		   VBS_POND_EURO = VBS_EURO*pond;
		   
		   double D05801 = this.getDoubleValue("D05801");
		   double D05901 = this.getDoubleValue("D05901");
		   // Reads the same D05801 and D05901 fields as the intermediation shares in getAD, capped
		   // at 300000 and 800000 below.
		   VOLUME_INTERMEDIATO = D05801+D05901;
		   VOLUME_INTERM_MIN300 = MIN(VOLUME_INTERMEDIATO,300000);
		   VOLUME_INTERM_MIN800 = MIN(VOLUME_INTERMEDIATO,800000);
		   
		variabiliREG.addElement( ALTS_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement( AL_COSTI_SPS_EURO);
		variabiliREG.addElement( CE_SERVIZI_EURO);
		variabiliREG.addElement( CE_SPS_DIP_EURO);
		variabiliREG.addElement( CVPMIN1000);
		variabiliREG.addElement( CVPROD_POS_EURO);
		variabiliREG.addElement( QCD_FINANZIAMENTO_N);
		variabiliREG.addElement( SOCI_COL_RETR);
		variabiliREG.addElement( TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement( TOT_COSTI);
		variabiliREG.addElement( TOT_COSTIMIN500);
		variabiliREG.addElement( VBS_LOG);
		variabiliREG.addElement( VBS_POND_EURO);
		variabiliREG.addElement( VOLUME_INTERMEDIATO);
		variabiliREG.addElement( VOLUME_INTERM_MIN300);
		variabiliREG.addElement( VOLUME_INTERM_MIN800);
		
		return variabiliREG;
	}
	
	
	
	// CREO E INIZIALIZZO I MODULI
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrices are loaded per cluster, with this calculation passed in as
		// context.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	 
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
		// The discriminant is computed with a Fisher function over the vector from getAD.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo(){
		// The removal type is restricted to regression; the variables it applies to come from
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili(){
		// Calculability of the aggi follows the 2014 specification module, which receives this
		// calculation.
		IAggiCalcolabili aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){
		// The removal coefficient module also receives this calculation, so it can read the same
		// position.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		// Values are removed with the no-approximation method.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	// CREO E RETURNO MODULO CARICATORE VENTILI
	 public CaricatoreVentili getModuloCaricatoreVentili() {
		 // Ventiles are loaded by the direct loader bound to this calculation.
		 return new CaricatoreVentiliDiretto( this );
	 }
	
	@Override
	 protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		 // The single progressive 8 points to a position in getRegressione's vector, so reordering
		 // the addElement calls there changes which variable this selects.
		 int[] progrRegrVarDaScporare = {8};
		 return progrRegrVarDaScporare;
	 }
	// eof creo e inizializzo moduli
	 
}
