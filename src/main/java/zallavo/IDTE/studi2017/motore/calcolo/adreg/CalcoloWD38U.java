/*
 * Builds, for one position held in the posizione table, the two input vectors of a model and picks
 * the modules the parent Calcolo uses to process them. getAD reads fifteen declared values and a
 * staff count for the discriminant step. getRegressione derives eight cost, staff and revenue
 * variables, weighted by the months factor where needed. The remaining overrides choose a Fisher
 * discriminant, per-cluster regression matrices, direct range loading and the 2013/2014 saving,
 * computability and scorporo rules. Scorporo is restricted to the regression progressives 3 and 4.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19Cig;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD38U extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD38U 2014 - Versione 1_1.xls";

    public CalcoloWD38U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns sixteen values in a fixed order, so adding or moving a variable shifts the position
     * of every later element. C00801 is not added as read: it only feeds the AM_PREG_SN flag.
     */
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        double C00101 = this.getDoubleValue("C00101");
        double C00201 = this.getDoubleValue("C00201");
        double C00501 = this.getDoubleValue("C00501");
        double C00801 = this.getDoubleValue("C00801");
        double C00901 = this.getDoubleValue("C00901");
        double C01001 = this.getDoubleValue("C01001");
        double C02001 = this.getDoubleValue("C02001");
        double D00701 = this.getDoubleValue("D00701");
        double D00801 = this.getDoubleValue("D00801");
        double D00901 = this.getDoubleValue("D00901");
        double D01201 = this.getDoubleValue("D01201");
        double D01601 = this.getDoubleValue("D01601");
        double D02701 = this.getDoubleValue("D02701");
        // Equality test on the raw code: C00801 = 4.0 gives 1, any other value (for example 3.0)
        // gives 0.
        double AM_PREG_SN = (C00801==4.0)?1:0;
        // Both area sums over the local units are clamped at zero, so a total of -12 becomes 0.
        double CUM_MAG_MQ = MAX(0, this.getSommaUnitaLocali("B00501"));
        double CUM_PROD_MQ = MAX(0, this.getSommaUnitaLocali("B00401"));
        // Uses the Cig variant of the staff count, not the NumeroAddettiA19 that getRegressione
        // uses.
        NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(posizione);
        double DIP_N = numAddettiA19.getDIP_N();
        // Immissione elementi nel vector AD
        variabiliAD.addElement(new Double(C00101)); // 1
        variabiliAD.addElement(new Double(C00201)); // 2
        variabiliAD.addElement(new Double(C00501)); // 3
        variabiliAD.addElement(new Double(C00901)); // 4
        variabiliAD.addElement(new Double(C01001)); // 5
        variabiliAD.addElement(new Double(C02001)); // 6
        variabiliAD.addElement(new Double(D00701)); // 7
        variabiliAD.addElement(new Double(D00801)); // 8
        variabiliAD.addElement(new Double(D00901)); // 9
        variabiliAD.addElement(new Double(D01201)); // 10
        variabiliAD.addElement(new Double(D01601)); // 11
        variabiliAD.addElement(new Double(D02701)); // 12
        variabiliAD.addElement(AM_PREG_SN);         // 13
        variabiliAD.addElement(CUM_MAG_MQ);         // 14
        variabiliAD.addElement(CUM_PROD_MQ);        // 15
        // Sixteenth element, appended after the fifteen numbered ones.
        variabiliAD.addElement(DIP_N);              // ulteriore variabile inserita
        return variabiliAD;
    }

    /**
     * Returns eight values. pond is the months weighting, and it multiplies only the two VBS power
     * terms.
     */
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<Double>();
        double pond = getPonderazioneMesi();
		double AL_COSTI_SPS_EURO = 0.00;
		double CVPROD_POS_EURO = 0.00;
		double SOCI_COL_N = 0.00;
		double SOCI_COL_RETR = 0.00;
		double TOT_COSTI = 0.00;
		double TOT_COSTI_095 = 0.00;
		double VBS_EURO = 0.00;
		double VBS_02_POND_EURO = 0.00;
		double VBS_03_POND_EURO = 0.00;
		// AL_COSTI_SPS_EURO
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		// The cost helper is built and queried with true both times. Its result is added to the
		// vector as is and also feeds TOT_COSTI.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		// CVPROD_POS_EURO
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// KNNUCV pari a -1: si somma KNMACV, altrimenti si usa direttamente KNNUCV
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
        }	
		// SOCI_COL_N e SOCI_COL_RETR
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        // Sums the municipal differentials from diffsdcomp1.txt for B00101. roundSas8 is applied
        // with 4 before the product, so SOCI_COL_RETR uses the processed factor.
        double df2ret = this.getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[]{"B00101"},false);
        df2ret = CalcoliUtili.roundSas8(df2ret,4);
		// For example, SOCI_COL_N 2 and a factor of 1.1 give 2.2.
		SOCI_COL_RETR = SOCI_COL_N*df2ret;
		// TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO
		TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
        // A sum of 1000 gives about 707.9. A negative sum makes Math.pow return NaN.
        TOT_COSTI_095 = Math.pow(TOT_COSTI,0.95);
		// VBS_02_POND_EURO e VBS_03_POND_EURO
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
        // VBS_EURO itself is never stored, only its powers. VBS 100000 with pond 0.5 gives 10 ×
        // 0.5 = 5 here and about 31.62 × 0.5 ≈ 15.81 on the next line. A negative VBS yields NaN.
        VBS_02_POND_EURO = Math.pow(VBS_EURO,0.2)*pond;
        VBS_03_POND_EURO = Math.pow(VBS_EURO,0.3)*pond;
        // Immissione elementi nel vector REG
        variabiliREG.addElement(AL_COSTI_SPS_EURO);   // 1
        variabiliREG.addElement(CVPROD_POS_EURO);     // 2
        variabiliREG.addElement(SOCI_COL_N);          // 3
        variabiliREG.addElement(SOCI_COL_RETR);       // 4
        variabiliREG.addElement(TOT_COSTI);           // 5
        variabiliREG.addElement(TOT_COSTI_095);       // 6
        variabiliREG.addElement(VBS_02_POND_EURO);    // 7
        variabiliREG.addElement(VBS_03_POND_EURO);    // 8
        return variabiliREG;
    }
    
    @Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Calcolo discriminante fisher
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Each module getter returns a new instance bound to this calculation on every call.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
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
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Pairs with the progressive list below: scorporo is limited to the regression vector.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	/**
	 * Counted as in the comments of getRegressione, these are SOCI_COL_N and SOCI_COL_RETR.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 3, 4 };		
	}

}
