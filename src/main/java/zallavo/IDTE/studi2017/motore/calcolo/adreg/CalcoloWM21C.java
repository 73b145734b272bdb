/*
 * Computes two ordered vectors of values for one input record held in the posizione table passed
 * to the superclass. getAD adds up groups of D-fields into six values. getRegressione builds nine
 * regression values from cost, CVPROD, employee, municipal and territorial-cluster helpers and VBS
 * powers. The remaining overrides are factory methods that pick fixed strategy objects for matrix
 * loading, discriminant, scorporo and ventili. One of them marks which regression positions are
 * subject to scorporo. Each vector is read by position, so the order of its addElement calls is
 * part of the contract.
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

public class CalcoloWM21C extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM21C 2014 - Versione 1_2.xls";
	

	/**
	 * Passes the record table on to Calcolo unchanged; the class adds no fields besides the
	 * version constant.
	 */
	public CalcoloWM21C(Hashtable posizione) throws Exception {

		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		    
	   Vector<Double> variabiliAD =new Vector<Double>();
	   
	   double D00901=getDoubleValue("D00901");
	   double D01001=getDoubleValue("D01001");
	   double D01101=getDoubleValue("D01101");
	   double D01201=getDoubleValue("D01201");
	   double D01301=getDoubleValue("D01301");
	   	   
	   double D01601=getDoubleValue("D01601");	
	   double D01701=getDoubleValue("D01701");
	   double D01801=getDoubleValue("D01801");
	   double D01901=getDoubleValue("D01901");
	   double D02001=getDoubleValue("D02001");
	   	   
	   double D00501=getDoubleValue("D00501");
	   double D00601=getDoubleValue("D00601");
		
	   double D00201=getDoubleValue("D00201");
	   double D00301=getDoubleValue("D00301");

       double D00101=getDoubleValue("D00101");
       double D00401=getDoubleValue("D00401");
	    
       double MERCE_FRESCO_P=0;
       double MERCE_SURGELATO_P=0;
       double TIPVEN_BANCO_CARRY_P=0;
       double TIPVEN_TERRITORIO_P=0;
       
       
       // Each total is a plain sum with no clamping or rounding; for example, D00901..D01301 of
       // 10, 20, 0, 5 and 15 give MERCE_FRESCO_P = 50.
       MERCE_FRESCO_P=D00901+D01001+D01101+D01201+D01301;
  
	   MERCE_SURGELATO_P=D01601+D01701+D01801+D01901+D02001;
	   
	   TIPVEN_BANCO_CARRY_P=D00501+D00601;
	   
	   TIPVEN_TERRITORIO_P=D00201+D00301;

       
	   variabiliAD.addElement(new Double(D00101));
       variabiliAD.addElement(new Double(D00401));
       variabiliAD.addElement(MERCE_FRESCO_P);
       variabiliAD.addElement(MERCE_SURGELATO_P);
       variabiliAD.addElement(TIPVEN_BANCO_CARRY_P);
       variabiliAD.addElement(TIPVEN_TERRITORIO_P);	   
	   
       return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliREG =new Vector<Double>();

		double pond =getPonderazioneMesi();

		double AL_COSTI_SPS_EURO=0;
		double CVPROD_POS_EURO=0;
		double CVP_CC14=0; 
		double SOCI_COL_N=0;
		double SOCI_COL_RETR=0;
		double VBS_EURO=0;
		double VBS_03_EURO=0;
		double VBS_04_EURO=0;
		double VBS_06_EURO=0;
		double VBS_07_EURO=0; 
			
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
			
        	AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);

        	AL_COSTI_SPS_EURO=
        			alCostiSps.getAL_COSTI_SPS_EURO(true);
        	
        	// Cluster weights come from sm21ter.txt keyed on B00101; indices 0 and 3 hold clusters
        	// 1 and 4, which are used just below.
        	double[] TERPOND=getClustersTerritoriali("sm21ter.txt", new String[]{"B00101"}, false,true);
        	double n1 = TERPOND[0];
            double n4 = TERPOND[3];
            double n = getUnitaLocaliCompilate(new String[]{"B00101"});
            impostaTerrPonderata(TERPOND);
            // quota riferita ai cluster territoriali 1 e 4 sul totale delle unita' locali
           	CVP_CC14 = CVPROD_POS_EURO*(n1+n4)/n;
            
        NumeroAddettiA19 numAddettiA19=new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt",
				"B00101", new String[]{"B00101"}, false);
		  // The summed municipal differentials are rounded to four places with roundSas8 before
		  // they scale SOCI_COL_N into SOCI_COL_RETR.
		  double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
    
		  SOCI_COL_RETR = SOCI_COL_N*df2ret;   
		VBS vbs=new VBS(posizione);
		VBS_EURO=vbs.getVBS_EURO();
		
		// With VBS_EURO = 10000 and pond = 1, the four powers are about 15.85, 39.81, 251.19 and
		// 630.96. A negative VBS_EURO makes Math.pow return NaN.
		VBS_03_EURO=Math.pow(VBS_EURO,0.3) *pond;
		VBS_04_EURO=Math.pow(VBS_EURO,0.4) *pond;
		VBS_06_EURO=Math.pow(VBS_EURO,0.6) *pond;
		VBS_07_EURO=Math.pow(VBS_EURO,0.7) *pond;
		
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC14);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_06_EURO);
		variabiliREG.addElement(VBS_07_EURO);
	
		return(variabiliREG);

	}
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Each call returns a new loader bound to this instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {

		// Scorporo applies to the regression only; the positions it touches come from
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
    	// Read as 1-based positions in the vector getRegressione returns, 4 and 5 fall on
    	// SOCI_COL_N and SOCI_COL_RETR. Reordering that vector changes what these numbers select.
    	return new int[]{4,5};
	}


}
