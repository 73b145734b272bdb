/*
 * Supplies, for one kind of calculation on top of Calcolo, the input vectors and the module
 * choices. getAD reads sixteen values from the inherited posizione table for the discriminant
 * step. getRegressione derives nine cost, staff and VBS terms, weighting the VBS-based ones by
 * getPonderazioneMesi. The remaining methods return fresh module objects: Fisher discriminant,
 * per-cluster regression matrix loader, direct ventili loader, and the aggi save, calculability,
 * coefficient and value-split modules. The class adds no fields, and each call builds new helper
 * objects, so the methods can be called repeatedly and in any order.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD03U extends Calcolo {

	/**
	 * Label of the technical specification this calculation follows; nothing in this class reads
	 * it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD03U 2014 - Versione 1_1.xls";
	
	/**
	 * Hands the position table straight to Calcolo; any exception from the base constructor
	 * propagates to the caller.
	 */
	public CalcoloWD03U (Hashtable posizione) throws Exception{
		super(posizione);
	}
  
	/**
	 * Returns 16 values: seven C fields, eight D fields, then MATPROD_TERZI_P last at position 15.
	 * The seven D..02 fields reach the vector only through that sum, never as raw entries.
	 */
	public Vector<Double> getAD() throws Exception{
		Vector <Double> variabiliAD = new Vector<Double> ();
		double MATPROD_TERZI_P = 0;
		double D00102 = getDoubleValue("D00102");
		double D00202 = getDoubleValue("D00202");
		double D00302 = getDoubleValue("D00302");
		double D00402 = getDoubleValue("D00402");
		double D00502 = getDoubleValue("D00502");
		double D00602 = getDoubleValue("D00602");
		double D00702 = getDoubleValue("D00702");
		
		// Example: D00102=100 and D00502=50 with the other five at 0 give MATPROD_TERZI_P=150.
		MATPROD_TERZI_P = D00102+D00202+D00302+D00402+D00502+D00602+D00702;
		
		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C01301 = getDoubleValue("C01301");
		double C01501 = getDoubleValue("C01501");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02601 = getDoubleValue("C02601");
		
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00501 = getDoubleValue("D00501");
		double D01601 = getDoubleValue("D01601");
		double D02301 = getDoubleValue("D02301");
		double D02601 = getDoubleValue("D02601");
		double D02801 = getDoubleValue("D02801");
		double D03001 = getDoubleValue("D03001");
		
		// Append order is the only thing that gives each value its meaning, since the Vector
		// carries no names; moving a line changes what that position holds.
		variabiliAD.addElement(C00101);
		variabiliAD.addElement(C00201);
		variabiliAD.addElement(C01301);
		variabiliAD.addElement(C01501);
		variabiliAD.addElement(C02001);
		variabiliAD.addElement(C02101);
		variabiliAD.addElement(C02601);
		
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00501);
		variabiliAD.addElement(D01601);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D02801);
		variabiliAD.addElement(D03001);
		variabiliAD.addElement(MATPROD_TERZI_P);
		
		return variabiliAD;
	}
	
	/**
	 * Returns nine values; the monetary inputs come from helper objects built on the same
	 * posizione table, and the VBS-based terms are scaled by the month weighting pond.
	 */
	public Vector getRegressione() throws Exception{
		Vector <Double> variabiliREG = new Vector <Double> ();
		
		double pond = getPonderazioneMesi();
		
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOT_COSTI = 0;
		double STOCK_O9_POND_02 = 0;
		double VBS = 0;
		double VETUSTA_O9 = 0;
		double VBS_02_POND_EURO = 0;
		double VBS_05_POND_EURO = 0;
		double VBS_06_POND_EURO = 0;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is the string -1 (in any case), KNMACV is added to the computed CVPROD. In
		// every other case, including a missing KNNUCV, the computed value is dropped and the
		// value read from KNNUCV is used. The cast throws ClassCastException if KNNUCV is stored
		// as anything but a String.
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		}
		else{
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// The sum is read through diffsdcomp2.txt keyed on B00101 and passed to roundSas8 with 4
		// as the digit argument before it scales SOCI_COL_N. For example, SOCI_COL_N=2 with a
		// factor of 1.25 gives SOCI_COL_RETR=2.5.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp2.txt","B00101",new String [] {"B00101"},false);
		double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		SOCI_COL_RETR=SOCI_COL_N*df2ret;
		
		// Uses CVPROD after the KNNUCV branch above, so that branch also decides this total.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		VBS vbs = new VBS(posizione);
		VBS = vbs.getVBS_EURO();
		
		double Z00101 = getDoubleValue("Z00101");
		
		VETUSTA_O9 = MIN(Z00101,VBS);
		
		// Math.pow with a fractional exponent turns a negative VETUSTA_O9 or VBS into NaN and zero
		// into 0. Example with pond=1 and VBS=10000: the 0.2, 0.5 and 0.6 powers are about 6.31,
		// 100 and 251.2.
		STOCK_O9_POND_02 = Math.pow(VETUSTA_O9, 0.2)*pond;
		VBS_02_POND_EURO = Math.pow(VBS, 0.2)*pond;
		VBS_05_POND_EURO = Math.pow(VBS, 0.5)*pond;
		VBS_06_POND_EURO = Math.pow(VBS, 0.6)*pond;
		
		// Positions run from 0 (AL_COSTI_SPS_EURO) to 8 (VBS_06_POND_EURO). TOT_COSTI goes in
		// after STOCK_O9_POND_02 even though it is computed earlier.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_02);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_05_POND_EURO);
		variabiliREG.addElement(VBS_06_POND_EURO);
		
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
		return new CaricatoreVentiliDiretto(this);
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
		 // Builds a new array on each call, so a caller that edits it cannot affect later calls.
		 // Nothing here ties 3 and 4 to getRegressione, so any link to that element order has to
		 // be kept by hand.
		 return new int [] { 3 , 4 };
	}
}
