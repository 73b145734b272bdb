/*
 * Builds the two ordered vectors the model reads for one input record held in the inherited
 * posizione table: the independent variables from getAD and the regression fields from
 * getRegressione. Both read inputs through inherited accessors: getDoubleValue for single fields,
 * getSommaUnitaLocali for totals over local units, and getDoubleValueQuadroMultiplo for one
 * repeated section. Both append their results in a fixed order, so a value's position in the
 * vector identifies it. getRegressione depends on the private helpers getPondStag,
 * calcolaCumPondLoca and getFattoreCorrezione, and the last of these calls getPesoStrutture for
 * each section. The remaining methods hand back the module objects for discriminant calculation,
 * matrix and ventile loading, and aggi and scorporo handling.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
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

/**
*<b>Funzione</b> Classe per il calcolo dei parametri (variabili indipendenti e campi regressione)
* per WG60U
*/
public class CalcoloWG60U extends Calcolo{
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG60U 2014 - Versione 1_2.xls";
	
	/**
	*<b>Funzione</b> Costruttore
	* @param posizione hashtable contenente parametri ed eventuali valori 
	* utilizzati nella funzione di calcolo
	*/
	public CalcoloWG60U(Hashtable posizione)throws Exception{
		super( posizione );
	}
	/**
	* Calcolo delle variabili indipendenti
	*@return le variabili indipendenti calcolate
	*/
	public Vector<Double> getAD()throws Exception{
		Vector<Double>variabiliAD = new Vector<Double>();
		double pond = this.getPonderazioneMesi();
		double ADD_N = 0;
		double BAR_ADD_ASSIST_N = 0;
		double BAR_ADD_N = 0;
		double BAR_CUM_COP_SCOP_MQ = 0;
		double BAR_CUM_OMBRELLONE_N = 0;
		double BAR_CUM_SDRAIO_LETTINI_N = 0;
		double CUM_AREA_BAR_CAB = 0;
		double CUM_AREA_BAR_NOCAB = 0;
		double CUM_RISTORANTE_DIR_N = 0;
		double CUM_RISTORANTE_INDIR_N = 0;
		double NO_BAR_ADD_ASSIST_N = 0;
		double NO_BAR_ADD_N = 0;
		double NO_BAR_CUM_COP_SCOP_MQ = 0;
		double NO_BAR_CUM_OMBRELLONE_N = 0;
		double NO_BAR_CUM_SDRAIO_LETTINI_N = 0;
		double SEROFF_BAR_CAB = 0;
		double SEROFF_BAR_NOCAB = 0;
		double SEROFF_INGR_OMBR_CAB = 0;
		double SEROFF_INGR_OMBR_CAB_INDIR = 0;
		double SEROFF_INGR_OMBR_NOCAB = 0;
		double TOT_BAR_GEST_DIR_N = 0;
		double TOT_BAR_GEST_INDIR_N = 0;
		double TOT_PISCINE_VASCHE_MQ = 0;
		double TOT_PISCINE_VASCHE_N = 0;  
		
		double D02601_NEW1 = this.getDoubleValue("D02601_NEW1");
		double D02601_NEW3 = this.getDoubleValue("D02601_NEW3");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00401 = this.getDoubleValue("D00401");
		
	
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		ADD_N = numAddettiA19.getADD_N(pond, this.isCodFisc());
		// D01701 is used as a percentage of ADD_N, so ADD_N = 4 and D01701 = 25 give 1.0.
		double ADD_SAB_DOM_N = ADD_N * this.getDoubleValue("D01701")/100.0;
		// The D00201..D00401 total scaled by D01502/100, then divided by 100 again on the next
		// line, so it acts as a percentage: a total of 100 with D01502 = 30 gives 30, and with
		// ADD_N = 4 that is 1.2 staff.
		double STAB_BALN_STAG_P = (D00201+D00301+D00401) * (this.getDoubleValue("D01502")/100.0);
		double ADD_STAB_BALN_STAG_N = ADD_N * STAB_BALN_STAG_P/100.0;
		
		
		// Direct bar counts pick which group is filled: a sum above zero fills the BAR_ variables,
		// and exactly zero (the test further down) fills the NO_BAR_ ones. Both groups get the
		// same inputs, and the other group stays 0.
		if(this.getSommaUnitaLocali("B02801")+this.getSommaUnitaLocali("B02901")>0){
			BAR_ADD_ASSIST_N =D02601_NEW1+D02601_NEW3;
			BAR_ADD_N =ADD_N;
			
			BAR_CUM_COP_SCOP_MQ =this.getSommaUnitaLocali("B00501")+this.getSommaUnitaLocali("B00601");
			BAR_CUM_OMBRELLONE_N =this.getSommaUnitaLocali("B01901");
			BAR_CUM_SDRAIO_LETTINI_N =this.getSommaUnitaLocali("B02101")+this.getSommaUnitaLocali("B02201");
		}
		// B01701 splits the same bar area and D00601 between the CAB variables here and the NOCAB
		// variables in the == 0 branch below.
		if(this.getSommaUnitaLocali("B01701")>0){
			CUM_AREA_BAR_CAB =this.getSommaUnitaLocali("B01101");
			SEROFF_BAR_CAB =this.getDoubleValue("D00601");
			
			// This test also counts the indirect bar fields B02802 and B02902, so the
			// D00201..D00401 total is set only when there are no bars of either kind.
			if(this.getSommaUnitaLocali("B02801")+this.getSommaUnitaLocali("B02802")+this.getSommaUnitaLocali("B02901")+this.getSommaUnitaLocali("B02902")==0)
				SEROFF_INGR_OMBR_CAB =D00201 + D00301 + D00401;
		}
		CUM_RISTORANTE_DIR_N =this.getSommaUnitaLocali("B03201");
		CUM_RISTORANTE_INDIR_N =this.getSommaUnitaLocali("B03202");
		if(this.getSommaUnitaLocali("B02801")+this.getSommaUnitaLocali("B02901")==0){
			NO_BAR_ADD_ASSIST_N =D02601_NEW1+D02601_NEW3;
			NO_BAR_ADD_N =ADD_N;
			NO_BAR_CUM_COP_SCOP_MQ =this.getSommaUnitaLocali("B00501")+this.getSommaUnitaLocali("B00601");
			NO_BAR_CUM_OMBRELLONE_N =this.getSommaUnitaLocali("B01901");
			
			NO_BAR_CUM_SDRAIO_LETTINI_N =this.getSommaUnitaLocali("B02101")+this.getSommaUnitaLocali("B02201");
		}
		// Squared percentage rescaled by 100: D01701 = 25 gives 6.25.
		double QUADR_INGR_SA_DOM = this.getDoubleValue("D01701") * this.getDoubleValue("D01701") / 100.0;
		
		// Same formula as above, recomputed before squaring: 30 gives QUADR_STAG = 9.
		STAB_BALN_STAG_P = (D00201+D00301+D00401) * (this.getDoubleValue("D01502") / 100.0);
		double QUADR_STAG = STAB_BALN_STAG_P * STAB_BALN_STAG_P / 100.0;
		
		if(this.getSommaUnitaLocali("B01701")==0){
			
			CUM_AREA_BAR_NOCAB =this.getSommaUnitaLocali("B01101");
			SEROFF_BAR_NOCAB =this.getDoubleValue("D00601");
			if(this.getSommaUnitaLocali("B02801")+this.getSommaUnitaLocali("B02802")+this.getSommaUnitaLocali("B02901")+this.getSommaUnitaLocali("B02902")==0)
				SEROFF_INGR_OMBR_NOCAB =D00201 + D00301 + D00401;
		}
		// The share of the D00201..D00401 total not covered by D01502: a total of 100 with D01502
		// = 30 gives 70, set when any indirect bar or indirect restaurant is present.
		if(this.getSommaUnitaLocali("B02802")+this.getSommaUnitaLocali("B02902")+this.getSommaUnitaLocali("B03202")>0)
			SEROFF_INGR_OMBR_CAB_INDIR = (D00201 + D00301 + D00401) * (1- this.getDoubleValue("D01502")/100.0); 
		TOT_BAR_GEST_DIR_N =this.getSommaUnitaLocali("B02801")+this.getSommaUnitaLocali("B02901");
		TOT_BAR_GEST_INDIR_N =this.getSommaUnitaLocali("B02802")+this.getSommaUnitaLocali("B02902");
		TOT_PISCINE_VASCHE_MQ =this.getSommaUnitaLocali("B02402")+this.getSommaUnitaLocali("B02502")+this.getSommaUnitaLocali("B02602");
		TOT_PISCINE_VASCHE_N =this.getSommaUnitaLocali("B02401")+this.getSommaUnitaLocali("B02501")+this.getSommaUnitaLocali("B02601");
		
		// These 28 appends fix the positions the model expects, so reordering, adding or removing
		// one shifts every later variable.
		variabiliAD.addElement(new Double(this.getDoubleValue("D00701")));
		variabiliAD.addElement(ADD_SAB_DOM_N);
		variabiliAD.addElement(ADD_STAB_BALN_STAG_N);

		variabiliAD.addElement(BAR_ADD_ASSIST_N);
		variabiliAD.addElement(BAR_ADD_N);
		variabiliAD.addElement(BAR_CUM_COP_SCOP_MQ);
		variabiliAD.addElement(BAR_CUM_OMBRELLONE_N);
		variabiliAD.addElement(BAR_CUM_SDRAIO_LETTINI_N);
		variabiliAD.addElement(CUM_AREA_BAR_CAB);
		variabiliAD.addElement(CUM_AREA_BAR_NOCAB);
		variabiliAD.addElement(CUM_RISTORANTE_DIR_N);
		variabiliAD.addElement(CUM_RISTORANTE_INDIR_N);
		variabiliAD.addElement(NO_BAR_ADD_ASSIST_N);
		variabiliAD.addElement(NO_BAR_ADD_N);
		variabiliAD.addElement(NO_BAR_CUM_COP_SCOP_MQ);
		variabiliAD.addElement(NO_BAR_CUM_OMBRELLONE_N);
		variabiliAD.addElement(NO_BAR_CUM_SDRAIO_LETTINI_N);
		variabiliAD.addElement(QUADR_INGR_SA_DOM);
		variabiliAD.addElement(QUADR_STAG);
		variabiliAD.addElement(SEROFF_BAR_CAB);
		variabiliAD.addElement(SEROFF_BAR_NOCAB);
		variabiliAD.addElement(SEROFF_INGR_OMBR_CAB);
		variabiliAD.addElement(SEROFF_INGR_OMBR_CAB_INDIR);
		variabiliAD.addElement(SEROFF_INGR_OMBR_NOCAB);
		variabiliAD.addElement(TOT_BAR_GEST_DIR_N);
		variabiliAD.addElement(TOT_BAR_GEST_INDIR_N);
		variabiliAD.addElement(TOT_PISCINE_VASCHE_MQ);
		variabiliAD.addElement(TOT_PISCINE_VASCHE_N);
		
		return variabiliAD;
	}
	/**
	* Calcolo dei parametri utilizzati dalla funzione di regressione
	* @return vettore contenente il valore di tali parametri
	* @throws Exception
	*/
	public Vector getRegressione()throws Exception{
		Vector<Double> variabiliREG = new Vector<Double>();
		
		double pond = this.getPonderazioneMesi();
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double TOT_COSTI = 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double Fattore_correzione=0;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// When KNNUCV is "-1" (any case), KNMACV is added to the computed value. Otherwise,
		// including when the key is absent, the computed value is dropped and replaced by
		// getDoubleValue("KNNUCV").
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// Weighted average of the municipal differential over the sdraio/lettini counts B02201 and
		// B02101, rounded to 4 decimals. When both sums are zero df2ret is 0.
		double sdraioLettini = this.getSommaUnitaLocali("B02201") +this.getSommaUnitaLocali("B02101");
		double df2ret = sdraioLettini > 0 ? CalcoliUtili.roundSas8((this.getProdottoDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[]{"B00101"},"B02201") +
							  	  					this.getProdottoDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[]{"B00101"}, "B02101")) /
					            						sdraioLettini,4) : 0;
					 
		// Staff count scaled by the differential: SOCI_COL_N = 2 with df2ret = 0.95 gives 1.9.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		CE_SPS_DIP sps_dep = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = sps_dep.getMAX_CE_SPS_DIP_EURO(true);
		
		// Uses CVPROD_POS_EURO after the KNNUCV/KNMACV adjustment, so every CVPMIN_ cap below sees
		// the adjusted figure as well.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO =  totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		// Cap at 75000: TOT_COSTI = 90000 gives 75000, and 50000 stays 50000.
		double COSTIMIN_75000 = MIN(TOT_COSTI,75000.0);		
		double POND_STAG = this.getPondStag();
		// The smaller of the month weighting and the seasonal weighting. It scales the per-section
		// counts in calcolaCumPondLoca, and the same minimum multiplies the R_VBS_ values below.
		double MINPOND = min(this.getPonderazioneMesi(), POND_STAG);
		Fattore_correzione = this.getFattoreCorrezione();
		double CUM_SDLET_POND=0, CUM_SDR_LET_LOCA_TUR_2=0;
		// Index 0 is the weighted count over all sections; index 1 is the part from sections whose
		// B02701 equals 2.
		double valoriCumPond[] = this.calcolaCumPondLoca(MINPOND);
		CUM_SDLET_POND = valoriCumPond[0];
		CUM_SDR_LET_LOCA_TUR_2 = valoriCumPond[1];
		
		// getFattoreCorrezione averages per-section values that are each capped at 1, so for
		// non-negative inputs this stays between 0 and CUM_SDLET_POND.
		double CUM_SDLET_CORR_TAR = CUM_SDLET_POND * Fattore_correzione;
		double CVPMIN_10000 = MIN(CVPROD_POS_EURO,10000.0);
		double CVPMIN_40000 = MIN(CVPROD_POS_EURO,40000.0);		
		double CVPMIN_45000 = MIN(CVPROD_POS_EURO,45000.0);
		double CVPMIN_60000 = MIN(CVPROD_POS_EURO,60000.0);
		double CVPMIN_70000 = MIN(CVPROD_POS_EURO,70000.0);
		// Power transforms of VBS times the weighting: VBS_EURO = 10000 with a weighting of 0.5
		// gives 100 × 0.5 = 50 for exponent 0.5.
		double R_VBS_03_EURO = Math.pow(VBS_EURO,0.3) * MIN(pond,POND_STAG);		
		double R_VBS_05_EURO = Math.pow(VBS_EURO,0.5) * MIN(pond,POND_STAG);
		double R_VBS_06_EURO = Math.pow(VBS_EURO,0.6) * MIN(pond,POND_STAG);
		double R_VBS_07_EURO = Math.pow(VBS_EURO,0.7) * MIN(pond,POND_STAG);
		// MAX(1.0, ...) keeps log10 defined and non-negative when VBS is zero or negative.
		double R_VBS_LOG =  Math.log10(MAX(1.0,VBS_EURO)) *  MIN(pond,POND_STAG);			
		double R_VBS_POND_EURO =  VBS_EURO * MIN(pond,POND_STAG); 
		
		// The order of these 21 appends is what
		// getElencoProgressiviVariabiliRegressioneDaScorporare indexes into, so it must not change
		// without updating that index.
		variabiliREG.addElement(COSTIMIN_75000);		
		variabiliREG.addElement(CUM_SDLET_CORR_TAR);
		variabiliREG.addElement(CUM_SDLET_POND);
		variabiliREG.addElement(CUM_SDR_LET_LOCA_TUR_2);
		variabiliREG.addElement(CVPMIN_10000);
		variabiliREG.addElement(CVPMIN_40000);
		variabiliREG.addElement(CVPMIN_45000);
		variabiliREG.addElement(CVPMIN_60000);
		variabiliREG.addElement(CVPMIN_70000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(R_VBS_03_EURO);
		variabiliREG.addElement(R_VBS_05_EURO);
		variabiliREG.addElement(R_VBS_06_EURO);
		variabiliREG.addElement(R_VBS_07_EURO);
		variabiliREG.addElement(R_VBS_LOG);
		variabiliREG.addElement(R_VBS_POND_EURO);
		return variabiliREG;
	}
	
	/**
	 * Takes the largest of (B03501 + B03502), B03101 and B03401 per section, then the largest over
	 * all sections, capped at 365 and divided by 365: 182.5 gives 0.5 and 400 gives 1.
	 */
	private double getPondStag() throws Exception{
		int nQm = this.getNumeroQuadriMultipli();
		double[] maxarray=new double[nQm];
		for(int i=0;i<nQm;i++){
			double[] maxqm={this.getDoubleValueQuadroMultiplo("B03501",i)+
					this.getDoubleValueQuadroMultiplo("B03502",i),
					this.getDoubleValueQuadroMultiplo("B03101",i),
					this.getDoubleValueQuadroMultiplo("B03401",i)};
			maxarray[i]=max(maxqm);
		}
		return min(max(maxarray),365)/365;
	}
	
	/**
	 * Per section, adds (B02101 + B02201) × minpond to slot 0, and also to slot 1 when B02701
	 * equals 2: 10 + 20 with minpond 0.5 adds 15.
	 */
	private double[] calcolaCumPondLoca(double minpond){
		double resarray[]={0,0};
		
		int nqm = this.getNumeroQuadriMultipli();
		for(int i=0;i<nqm;i++){
			double calc = (this.getDoubleValueQuadroMultiplo("B02101",i)+
					this.getDoubleValueQuadroMultiplo("B02201",i))*minpond;
			resarray[0]+=calc;
			if(this.getDoubleValueQuadroMultiplo("B02701",i)==2){
				resarray[1]+=calc;
			}
		}
		return resarray;
	}
	
	
	/**
	 * Prefixes and divisors are matched by index, so both arrays must keep the same length and
	 * order. Plain prefixes average fields "1" and "2" (B0360 reads B03601 and B03602). NEW
	 * prefixes split at "_" (B0410_NEW1 reads B04101_NEW1 and B04102_NEW1), while NEW4 and NEW6
	 * read only the first field.
	 */
	private double getPesoStrutture(int qm) {
		String[] prefix_campi = {"B0360","B0370","B0380","B0390","B0400",	
				"B0410","B0410_NEW1","B0410_NEW2","B0410_NEW3","B0410_NEW4","B0410_NEW5",
				"B0410_NEW6"};		
		double[] _divisori = {20, 33, 13, 35, 83, 10, 48, 300, 1050, 3200, 1500, 4500};
		
		Vector<Double> peso_campi = new Vector<Double>();
		
		if(qm>=0){
			for(int ci=0;ci<prefix_campi.length;ci++){
				double peso;
				if(!prefix_campi[ci].contains("NEW")){
					peso = new Double((this.getDoubleValueQuadroMultiplo(prefix_campi[ci]+Integer.toString(1),qm)+ 
							this.getDoubleValueQuadroMultiplo(prefix_campi[ci]+Integer.toString(2),qm))/2.0);
				}else{
					String [] prefisso=prefix_campi[ci].split("_");
					// per NEW4 e NEW6 si considera solo il primo campo
					if(prefix_campi[ci].contains("NEW4") || prefix_campi[ci].contains("NEW6")){
						peso = new Double((this.getDoubleValueQuadroMultiplo(prefisso[0]+Integer.toString(1)+"_"+prefisso[1],qm)));
					} else {
						peso = new Double((this.getDoubleValueQuadroMultiplo(prefisso[0]+Integer.toString(1)+"_"+prefisso[1],qm)+ 
								this.getDoubleValueQuadroMultiplo(prefisso[0]+Integer.toString(2)+"_"+prefisso[1],qm))/2.0);
					}
				}
				
				// Only positive values count. Each is divided by its divisor and capped at 1:
				// B03601 = 10 and B03602 = 30 average to 20, and 20/20 gives 1.
				if(peso>0.0){
					peso_campi.addElement(new Double(min( 1.0, (peso/_divisori[ci]) ) ) );
				}
			}
		}
		// Returns 0 when no field was positive or qm is negative; otherwise mediaValori of the
		// collected ratios.
		if(!peso_campi.isEmpty()){
			return mediaValori(peso_campi);
		}else
			return 0;
	}
	
	/* funzione per calcolare il coefficiente di correzione*/
	private double getFattoreCorrezione() {
		int[] qm = this.getQMConCampiOr(new String [] {"B02101", "B02201"});
		double	fattore_correzione_int = new Double(0);
		double fattore_correzione = new Double(0);
		double tot_pres = new Double(0);
		

		// Only sections with a positive structure weight enter either sum. With weight 1 and count
		// 30 in one section and weight 0.5 and count 10 in another, the result is (30 + 5) / 40 =
		// 0.875.
		for(int i=0;i<qm.length;i++){
			double pss = this.getPesoStrutture(i);
			double check = this.getDoubleValueQuadroMultiplo("B02101", i)+this.getDoubleValueQuadroMultiplo("B02201",i);
			
			if(pss>0){	
				if(check>0){
					fattore_correzione_int += ( pss * check);
				}else
					fattore_correzione_int += 0.0;
				tot_pres += check;
			}
		}	
		
		// No weighted counts gives a factor of 0 instead of a division by zero.
		if(tot_pres>0)
			fattore_correzione = fattore_correzione_int / tot_pres;
		else
			fattore_correzione = 0.0;
		
		return fattore_correzione;
	}
	
	/**
     * Modulo per il calcolo del discriminante
     */
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
    	// Discriminant module built on this calculation object with the Fisher function.
    	return new CalcoloDiscriminanteFunzioneFisher(this);
    }
	
	 /**
	 * Modulo per il caricamento delle matrici di regressione (valori dei coefficienti di regressione)
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Loads the regression coefficients per cluster, reading from this calculation.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	/**
	 * Modulo per il caricamento dei ventili
	 */
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Ventile loader for this calculation, of the direct-with-crisis variant.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	/**
	 * Modulo per il salvataggio dei campi aggi
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Saves aggi fields using the 2013 specification class.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	/**
	 * Modulo per la determinazione degli aggi calcolabili
	 */
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Aggi eligibility follows the 2014 specification and receives this calculation.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili=new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}
	
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// Scorporo coefficient follows the 2014 specification and receives this calculation.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Splits values with the no-approximation method.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo applies to the regression side only.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single position in the getRegressione vector. Reordering those appends changes which
		// variable this selects.
		return new int[]{13};
	}
	
	
}
