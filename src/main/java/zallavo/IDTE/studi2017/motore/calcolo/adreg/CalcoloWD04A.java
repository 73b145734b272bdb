/*
 * Builds the discriminant and regression inputs for another Calcolo subclass and names the modules
 * it runs with. getAD returns 44 values: raw C, D and E fields from posizione followed by four
 * derived counts and sums. getRegressione returns fifteen terms: cost totals, their powers, a
 * weighted staff term, and powers of VBS capped at fixed amounts and scaled by pond. The module
 * set matches CalcoloWD03U except that the ventili loader is CaricatoreVentiliDirettoConCrisi and
 * only entry 3 is listed for scorporo. No fields are added, so every call recomputes from
 * posizione.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD04A;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD04A extends Calcolo {

	/**
	 * Label of the technical specification this calculation follows; nothing in this class reads
	 * it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD04A 2014 - Versione 1_1.xls";
	
	/**
	 * Hands the position table straight to Calcolo; any exception from the base constructor
	 * propagates to the caller.
	 */
	public CalcoloWD04A (Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	/**
	 * Returns 44 values: 3 C fields, 23 D fields, 14 E fields, then DIP_N, MATPROD_SABBIE_P,
	 * NUM_COM1_SN and QE_SEGATRICI_N. D01501, D01601 and E01001 to E01401 appear only inside the
	 * derived sums, never as raw entries.
	 */
	@Override
	public Vector<Double> getAD() throws Exception{
		Vector <Double> variabiliAD = new Vector <Double> ();
		
		double pond = getPonderazioneMesi();
		
		double DIP_N = 0;
		double MATPROD_SABBIE_P = 0;
		double NUM_COM1_SN = 0;
		double QE_SEGATRICI_N = 0;
		
		// DIP_N comes from NumeroAddettiWD04A built on the same posizione table; getRegressione
		// uses NumeroAddettiA19 for its staff count instead.
		NumeroAddettiWD04A numAddettiA19 = new NumeroAddettiWD04A(posizione);
		DIP_N = numAddettiA19.getDIP_N();
		
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		
		MATPROD_SABBIE_P = D01501+D01601;
		
		double C00401 = getDoubleValue("C00401");
		
		// NUM_COM1_SN is a 0/1 flag that is set only when C00401 is exactly 1.0. Any other value,
		// such as 2 or 0.5, leaves it at 0.
		if(C00401==1){
			NUM_COM1_SN = 1;
		}
		

		double E01001 = getDoubleValue("E01001");
		double E01101 = getDoubleValue("E01101");
		double E01201 = getDoubleValue("E01201");
		double E01301 = getDoubleValue("E01301");
		double E01401 = getDoubleValue("E01401");
		
		// Example: E01001=2 and E01301=1 with the other three at 0 give QE_SEGATRICI_N=3.
		QE_SEGATRICI_N = E01001+E01101+E01201+E01301+E01401;
		double C00201 = getDoubleValue("C00201");
		double C00501 = getDoubleValue("C00501");
		double C01801 = getDoubleValue("C01801");
		
		double D00201 = getDoubleValue("D00201");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01301 = getDoubleValue("D01301");
		double D02301 = getDoubleValue("D02301");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04301 = getDoubleValue("D04301");
		double D04401 = getDoubleValue("D04401");
		double D04501 = getDoubleValue("D04501");
		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");
		double D05101 = getDoubleValue("D05101");

		double E00101 = getDoubleValue("E00101");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double E00601 = getDoubleValue("E00601");
		double E00701 = getDoubleValue("E00701");
		double E00801 = getDoubleValue("E00801");
		double E00901 = getDoubleValue("E00901");
		double E01501 = getDoubleValue("E01501");
		double E01601 = getDoubleValue("E01601");
		double E02001 = getDoubleValue("E02001");
		double E02101 = getDoubleValue("E02101");
		double E02201 = getDoubleValue("E02201");
		double E02901 = getDoubleValue("E02901");

		// Append order fixes positions: C00201 is at 0, the D fields fill 3 to 25, the E fields
		// fill 26 to 39, and the four derived values take 40 to 43.
		variabiliAD.addElement(C00201);
		variabiliAD.addElement(C00501);
		variabiliAD.addElement(C01801);
		
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00901);
		variabiliAD.addElement(D01001);
		variabiliAD.addElement(D01301);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(D02801);
		variabiliAD.addElement(D02901);
		variabiliAD.addElement(D03001);
		variabiliAD.addElement(D03101);
		variabiliAD.addElement(D03201);
		variabiliAD.addElement(D03301);
		variabiliAD.addElement(D03501);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(D03701);
		variabiliAD.addElement(D03801);
		variabiliAD.addElement(D03901);
		variabiliAD.addElement(D04301);
		variabiliAD.addElement(D04401);
		variabiliAD.addElement(D04501);
		variabiliAD.addElement(D04701);
		variabiliAD.addElement(D04801);
		variabiliAD.addElement(D04901);
		variabiliAD.addElement(D05101);

		variabiliAD.addElement(E00101);
		variabiliAD.addElement(E00301);
		variabiliAD.addElement(E00401);
		variabiliAD.addElement(E00501);
		variabiliAD.addElement(E00601);
		variabiliAD.addElement(E00701);
		variabiliAD.addElement(E00801);
		variabiliAD.addElement(E00901);
		variabiliAD.addElement(E01501);
		variabiliAD.addElement(E01601);
		variabiliAD.addElement(E02001);
		variabiliAD.addElement(E02101);
		variabiliAD.addElement(E02201);
		variabiliAD.addElement(E02901);
		
		variabiliAD.addElement(DIP_N );
		variabiliAD.addElement(MATPROD_SABBIE_P );
		variabiliAD.addElement(NUM_COM1_SN);
		variabiliAD.addElement(QE_SEGATRICI_N );
		return variabiliAD;
	}
	
	/**
	 * Returns 15 values. Most of them are powers of VBS, either uncapped or capped at a fixed
	 * amount, and all of those are multiplied by pond.
	 */
	@Override
	public Vector getRegressione() throws Exception{
		Vector <Double> variabiliREG = new Vector <Double> ();
		
		double pond = getPonderazioneMesi();
		
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOT_COSTI = 0;
		double TOT_COSTI_09 = 0;
		double TOT_COSTI_099 = 0;
		double VBS = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double VBS_04_EURO_780000 = 0;
		double VBS_05_EURO_400000 = 0;
		double VBS_05_EURO_500000 = 0;
		double VBS_06_EURO_555000 = 0;
		double VBS_09_EURO_2600000 = 0;
		double VBS_09_EURO_2900000 = 0;
		double VBS_09_EURO_500000 = 0;

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is the string -1 (in any case), KNMACV is added to the computed CVPROD.
		// Otherwise, including when KNNUCV is missing, the computed value is replaced by the value
		// read from KNNUCV. A non-String KNNUCV makes the cast throw.
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		}
		else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// SOCI_COL_N is computed only to derive SOCI_COL_RETR; it is never added to the vector
		// itself.
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// The differential sum is read through diffsdcomp1.txt keyed on B00101 and passed to
		// roundSas8 with 4 as the digit argument before it multiplies SOCI_COL_N.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String [] {"B00101"},false);
		double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		SOCI_COL_RETR=SOCI_COL_N*df2ret;
		
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		// These two powers of TOT_COSTI are not multiplied by pond, unlike the VBS terms. With
		// TOT_COSTI=10000, TOT_COSTI_09 is about 3981 and TOT_COSTI_099 about 9120; a negative
		// total gives NaN.
		TOT_COSTI_09 = Math.pow(TOT_COSTI, 0.9);

		TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);

		VBS vbs = new VBS(posizione);
		VBS = vbs.getVBS_EURO();

		// A negative VBS makes every VBS term below NaN, because Math.pow of a negative base with
		// a fractional exponent is NaN.
		VBS_02_EURO = Math.pow(VBS, 0.2)*pond;

		VBS_03_EURO = Math.pow(VBS, 0.3)*pond;

		// Each capped term takes MIN of VBS and the fixed amount, raises it to the power, then
		// scales by pond. Example with pond=1 and VBS=1000000: the 780000 cap gives about 227, the
		// 400000 and 500000 square roots give about 632.5 and 707.1. The 2600000 cap does not
		// bind, so 1000000^0.9 gives about 251189.
		VBS_04_EURO_780000 = Math.pow(MIN(VBS,780000), 0.4)*pond;

		VBS_05_EURO_400000 = Math.pow(MIN(VBS,400000), 0.5)*pond;

		VBS_05_EURO_500000 = Math.pow(MIN(VBS,500000), 0.5)*pond;

		VBS_06_EURO_555000 = Math.pow(MIN(VBS,555000), 0.6)*pond;

		VBS_09_EURO_2600000 = Math.pow(MIN(VBS,2600000), 0.9)*pond;

		VBS_09_EURO_2900000 = Math.pow(MIN(VBS,2900000), 0.9)*pond;

		// Here the 500000 cap binds for any VBS above it; with pond=1 the term stays near 134600
		// however large VBS grows.
		VBS_09_EURO_500000 = Math.pow(MIN(VBS,500000), 0.9)*pond;

		// Positions run from 0 (AL_COSTI_SPS_EURO) to 14 (VBS_09_EURO_500000), with SOCI_COL_RETR
		// at 2 and TOT_COSTI at 3.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_09);
		variabiliREG.addElement(TOT_COSTI_099);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO_780000);
		variabiliREG.addElement(VBS_05_EURO_400000);
		variabiliREG.addElement(VBS_05_EURO_500000);
		variabiliREG.addElement(VBS_06_EURO_555000);
		variabiliREG.addElement(VBS_09_EURO_2600000);
		variabiliREG.addElement(VBS_09_EURO_2900000);
		variabiliREG.addElement(VBS_09_EURO_500000);
		
		return variabiliREG;
	}

	/**
	 * Each module getter builds a new instance on every call. The discriminant, matrix, ventili,
	 * calculability and coefficient modules receive this object; the save and value-split modules
	 * are built without it.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	public CaricatoreVentili getModuloCaricatoreVentili(){
		// This is the only module that differs from CalcoloWD03U, which uses
		// CaricatoreVentiliDiretto.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		 AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
         return aggiCalcolabili;
	}
	
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	protected TipologiaScorporo getTipologiaScorporo(){
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	protected int [] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		 // Lists only 3, where CalcoloWD03U lists 3 and 4. A new array is returned on each call,
		 // and nothing here ties the number to getRegressione's element order.
		 return new int [] { 3 };
	}
}
