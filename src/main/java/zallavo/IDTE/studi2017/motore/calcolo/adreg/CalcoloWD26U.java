/*
 * Builds the discriminant and regression inputs for one position on the Calcolo base and supplies
 * the modules that calculation uses. getAD returns ten raw C and D fields followed by a 0/1 flag.
 * getRegressione constructs each accounting element (AL_COSTI_SPS, CE_SPS_DIP, CVPROD, staff
 * count, VBS) directly on the position table and returns eight derived values in a fixed order.
 * Each module getter returns a fresh instance: the Fisher discriminant, per-cluster regression
 * matrix loading, direct ventile loading, and the aggi save, calculability, coefficient and
 * no-approximation separation strategies. The separation type and the progressive list mark which
 * regression entry is separated.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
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

public class CalcoloWD26U extends Calcolo {

	/**
	 * Names the technical specification spreadsheet this calculation follows; nothing in this
	 * class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD26U 2014 - Versione 1_2.xls";
	
	public CalcoloWD26U(Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	/**
	 * Returns eleven values: the ten fields in the order they are appended, then AM_COMU_SN last.
	 */
	public Vector<Double>  getAD() throws Exception{
		 
		Vector<Double> variabiliAD = new Vector();
		
		// AM_COMU_SN is 1 only when C00801 reads exactly 1; a value of 0, 2 or anything else
		// leaves it 0.
		double AM_COMU_SN = 0;
		if(getDoubleValue("C00801")==1)
			AM_COMU_SN = 1;
		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C00501 = getDoubleValue("C00501");
		double C01101 = getDoubleValue("C01101");
		double C01201 = getDoubleValue("C01201");
		double C01601 = getDoubleValue("C01601");
		double C01801 = getDoubleValue("C01801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		
		
		variabiliAD.addElement(C00101); 
		variabiliAD.addElement(C00201); 
		variabiliAD.addElement(C00501); 
		variabiliAD.addElement(C01101); 
		variabiliAD.addElement(C01201); 
		variabiliAD.addElement(C01601); 
		variabiliAD.addElement(C01801); 
		variabiliAD.addElement(D00901); 
		variabiliAD.addElement(D01001); 
		variabiliAD.addElement(D01101); 
		variabiliAD.addElement(AM_COMU_SN); 
		
		return variabiliAD;
	} 
	
	
	/**
	 * Returns eight values in this order: AL_COSTI_SPS, CE_SPS_DIP, CVPROD, SOCI_COL_RETR,
	 * TOT_COSTI_098, TOT_COSTI_NOSPSDIP, VBS_02_EURO and VBS_LOG. The progressive list at the end
	 * of the class has to match this order.
	 */
	public Vector getRegressione() throws Exception{
		
		Vector<Double> variabiliREG = new Vector<Double>();
			
		// pond weights the staff count and both VBS terms.
		double pond = getPonderazioneMesi();
		
		
		
		double AL_COSTI_SPS_EURO=0;
		double CE_SPS_DIP_EURO=0;
		double CVPROD_POS_EURO=0;
		double SOCI_COL_N=0;
		double SOCI_COL_RETR=0;
		
		
		
		
		// These raw F section amounts are used only in TOT_COSTI_NOSPSDIP.
		double F01601 = this.getDoubleValue("F01601");
		double F01602 = this.getDoubleValue("F01602");
		double F01701 = this.getDoubleValue("F01701");
		double F01803 = this.getDoubleValue("F01803");
		double F02203 = this.getDoubleValue("F02203");
		double F02202 = this.getDoubleValue("F02202");
		
		double TOT_COSTI=0;
		double TOT_COSTI_098=0;
		double TOT_COSTI_NOSPSDIP=0;
		
		double VBS_EURO=0;
		double VBS_02_EURO=0;
		double VBS_LOG=0;
		
		
			
			AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
			AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

			CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione,true);
			// CE_SPS_DIP contributes its getMAX_CE_SPS_DIP_EURO value.
			CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

			ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
			CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();				
										
			// When KNNUCV equals "-1", KNMACV is added to the computed CVPROD. Otherwise the else
			// branch discards the computed value and uses what getDoubleValue returns for KNNUCV
			// itself, and this also happens when the key is absent.
			if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){ 
				CVPROD_POS_EURO += getDoubleValue("KNMACV");
			}
			else{
				CVPROD_POS_EURO = getDoubleValue("KNNUCV");
			}
			
			// Staff counts come from NumeroAddettiA19 on the position, weighted by pond.
			NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
			SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
			
			
			//calcolo retribuzione soci collaboratori: moltiplicazione tra il numero di addetti e il differenziale comunale
			double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp3.txt","B00101", new String[]{"B00101"},false);
			double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
			SOCI_COL_RETR = SOCI_COL_N  * df2ret;
			
			// TOT_COSTI adds AL_COSTI_SPS, not CE_SPS_DIP, to CVPROD, and only its 0.98 power
			// enters the list. Math.pow returns NaN for a negative base with this fractional
			// exponent.
			TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
			TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98);
			// A negative difference of F01601 minus F01602 is clamped to zero: F01601 100 and
			// F01602 150 add 0, not -50. The other four fields are added as read.
			TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + MAX(F01601-F01602,(double)0)+ F01701 +F01803+ F02203 +F02202;
			
			VBS vbs = new VBS(posizione);
			VBS_EURO = vbs.getVBS_EURO();
			// Math.pow yields NaN when VBS_EURO is negative.
			VBS_02_EURO = Math.pow(VBS_EURO,0.2) * pond;
			// Adding 10 keeps the logarithm finite at zero turnover. VBS_EURO 0 gives log10(10) =
			// 1, so VBS_LOG equals pond; VBS_EURO 990 gives log10(1000) = 3, so VBS_LOG is three
			// times pond.
			VBS_LOG = Math.log10(VBS_EURO+10) * pond;
			
			
        variabiliREG.addElement(AL_COSTI_SPS_EURO); 
		variabiliREG.addElement(CE_SPS_DIP_EURO); 
        variabiliREG.addElement(CVPROD_POS_EURO); 
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOT_COSTI_098);
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_LOG);
		
		
		
		
		
	  return variabiliREG;
	}
	
/**
 * Supplies a Fisher discriminant calculator bound to this instance, a new one on each call.
 */
public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
	return new CalcoloDiscriminanteFunzioneFisher(this);
}

/**
 * Regression matrices are loaded directly, per cluster, through a loader bound to this instance.
 */
public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
	return new CaricatoreMatriciRegrDirettoPerCluster(this);
}

/**
 * Ventili are loaded with the direct loader bound to this instance.
 */
public CaricatoreVentili getModuloCaricatoreVentili(){
	return new CaricatoreVentiliDiretto(this);
}

/**
 * Aggi fields are saved with the 2013 specification module, which takes no reference to this
 * instance.
 */
protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
	return new SalvaCampiAggiSpecificaTecnicaAggi2013();
}

/**
 * Calculability of aggi follows the 2014 specification module, built on this instance.
 */
protected IAggiCalcolabili getModuloAggiCalcolabili() {
	AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
	
	return aggiCalcolabili;
}

/**
 * The separation coefficient comes from the 2014 specification module, built on this instance.
 */
protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
	return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
}

/**
 * Values are separated with the no-approximation methodology.
 */
protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
	return new  MetodologiaScorporaValoriNoApprox();
}

/**
 * The separation type is fixed to SCORPORO_SOLO_REGRESSIONE for every position.
 */
protected TipologiaScorporo getTipologiaScorporo() {
	return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
}

/**
 * Marks progressive 4 as the regression variable to separate. Moving entries in getRegressione
 * changes which value this number refers to.
 */
protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
	return new int[]{4};
	
}

}
