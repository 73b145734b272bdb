/*
 * Computes two ordered vectors of values for one input record held in the posizione table given to
 * the superclass. getAD returns two fields as read, two sums, and three shares of D00201.
 * getRegressione returns eight values from cost, CVPROD, employee and municipal helpers, a cost
 * total and three VBS powers. The other overrides are factory methods returning fixed strategy
 * objects. One of them lists which regression positions are subject to scorporo. Values are read
 * by position, so the order of addElement calls must be kept.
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

public class CalcoloWM21D extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM21D 2014 - Versione 1_2.xls";
	
	public CalcoloWM21D(Hashtable posizione) throws Exception {

		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {    
	   Vector<Double> variabiliAD =new Vector<Double>();

	   double D00501=getDoubleValue("D00501");
	   double D00601=getDoubleValue("D00601");
	   double D00301=getDoubleValue("D00301");
	   double D00101=getDoubleValue("D00101");
	   double D01101=getDoubleValue("D01101");
	   double D00201=getDoubleValue("D00201");
	   double D00901=getDoubleValue("D00901");
	   double D01001=getDoubleValue("D01001");
       double D00401=getDoubleValue("D00401");
       double D05101=getDoubleValue("D05101");
       
   	   double BANCO_P=0;
   	   double INDIRETTA_P=0;
   	   double W_DIR_AVICOLA_P=0;
   	   double W_DIR_BOVINA_P=0;
   	   double W_DIR_SUINA_P=0;
       
   	   // These are plain sums with no clamping; for example, D00501 = 30 and D00601 = 20 give
   	   // BANCO_P = 50.
   	   BANCO_P = D00501 + D00601;
   	   INDIRETTA_P = D00301 + D00101;
		  	   
   	   // Each W_DIR value takes a percentage of D00201. For example, D01101 = 40 and D00201 = 50
   	   // give W_DIR_AVICOLA_P = 20. All operands are doubles, so nothing is truncated.
   	   W_DIR_AVICOLA_P = D01101 * D00201 / 100;
   	   W_DIR_BOVINA_P = D00901 * D00201 / 100;
   	   W_DIR_SUINA_P = D01001 * D00201 / 100;
    
       variabiliAD.addElement(new Double(D00401));
       variabiliAD.addElement(new Double(D05101));
       variabiliAD.addElement(BANCO_P);
       variabiliAD.addElement(INDIRETTA_P);
       variabiliAD.addElement(W_DIR_AVICOLA_P);
       variabiliAD.addElement(W_DIR_BOVINA_P);
       variabiliAD.addElement(W_DIR_SUINA_P);
       
       return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliREG =new Vector<Double>();

		double pond =getPonderazioneMesi();

		double AL_COSTI_SPS_EURO=0;
		double CVPROD_POS_EURO=0;
		double SOCI_COL_N=0;
		double SOCI_COL_RETR=0;
		double TOT_COSTI=0;
		double VBS_EURO=0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO=0;
		double VBS_04_EURO=0;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS( posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
        ICVPROD cvprod = (new CVPRODService(this)).getCVPRODClass(posizione);
      		   CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
      		   
      		   // con KNNUCV pari a -1 si somma KNMACV al valore calcolato, altrimenti vale KNNUCV
      		   if (posizione.get("KNNUCV")!=null && ((String)(posizione.get("KNNUCV"))).equalsIgnoreCase("-1"))
      		   {
      			   CVPROD_POS_EURO+=getDoubleValue("KNMACV");
      		   }
      		   else
      		   {
      			   CVPROD_POS_EURO=getDoubleValue("KNNUCV");
      		   }


	    NumeroAddettiA19 numAddettiA19=new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        
 		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt",
 				"B00101", new String[]{"B00101"}, false);
 		  // The municipal differential sum is rounded to four places with roundSas8 before it
 		  // multiplies SOCI_COL_N.
 		  double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

 		  SOCI_COL_RETR = SOCI_COL_N*df2ret;
        
        // This must come after the KNNUCV step so the total sees the final CVPROD_POS_EURO; for
        // example, 30000 plus 12000 gives 42000.
        TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        
        VBS vbs=new VBS(posizione);
        VBS_EURO=vbs.getVBS_EURO();

        // With VBS_EURO = 10000 and pond = 1, the powers are about 6.31, 15.85 and 39.81. A
        // negative VBS_EURO gives NaN.
        VBS_02_EURO=Math.pow(VBS_EURO,0.2)*pond;
	    VBS_03_EURO=Math.pow(VBS_EURO,0.3)*pond;
	    VBS_04_EURO=Math.pow(VBS_EURO,0.4)*pond;
        
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO);
	
		return(variabiliREG);

	}
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {

		// Scorporo applies only to the regression vector, at the positions listed by
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {

		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili=new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		
		return aggiCalcolabili;	
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {

		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		CoefficienteScorporoSpecificaTecnicaAggi2014 coefficienteScorporo= new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
		return coefficienteScorporo;			
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {

		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
    public CaricatoreVentili getModuloCaricatoreVentili(){
    
        return new CaricatoreVentiliDiretto(this);
    }


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    	// Read as 1-based positions in getRegressione's vector, 3 and 4 are SOCI_COL_N and
    	// SOCI_COL_RETR. This is the same pair as in CalcoloWM21C, one place earlier because there
    	// is no CVP_CC14 here.
    	return new int[]{3,4};

	}
}
