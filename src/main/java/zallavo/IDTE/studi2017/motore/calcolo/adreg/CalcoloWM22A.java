/*
 * Supplies the WM22A model's inputs to the Calcolo engine. It builds an 8-value discriminant
 * vector, partly made of summed fields, and a 15-value regression vector derived from accounting
 * helper objects over posizione. In the regression vector, CVPROD is capped at three thresholds
 * and the VBS powers are weighted by months. The module overrides return new instances wired to
 * this calculation, and no regression progressive is marked for scorporo.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Every getter reads from the posizione table given to the superclass at construction.
 */
public class CalcoloWM22A extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM22A 2014 - Versione 1_1.xls";

	public CalcoloWM22A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 8 values: six fields read directly, then D00401 + D00501 in one slot and TELEFONO in
	 * the last. Example: D00401 3 and D00501 2 occupy a single position holding 5, so each sum
	 * counts as one variable.
	 */
	@Override
	public Vector<Double> getAD() throws Exception{
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");


		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		getPonderazioneMesi();

		double TELEFONO = 0.0;	

		// Plain sum of three fields, not weighted by months.
		TELEFONO = D01901 + D02001 + D02101;

		variabiliAD.addElement(new Double(getDoubleValue("D00101")));
		variabiliAD.addElement(new Double(getDoubleValue("D00201")));
		variabiliAD.addElement(new Double(getDoubleValue("D00301")));
		variabiliAD.addElement(new Double(getDoubleValue("D00701")));
		variabiliAD.addElement(new Double(getDoubleValue("D01701")));
		variabiliAD.addElement(new Double(getDoubleValue("D01801")));
		variabiliAD.addElement(new Double(D00401 + D00501));
		variabiliAD.addElement(TELEFONO);

		return variabiliAD;
	}

	/**
	 * Builds 15 values. The CVMIN caps and TOT_COSTI all derive from CVPROD after the KNNUCV step,
	 * and only the VBS powers are multiplied by pond.
	 */
	@Override
	public Vector getRegressione()
	throws Exception {

		Vector<Double> variabiliREG = new Vector<Double>();

		double pond = getPonderazioneMesi();
		double ALTS_CAN_OMAG_LIB_EURO = 0.0; 
		double AL_COSTI_SPS_EURO = 0.0;
		double CE_SERVIZI_EURO = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double CVPROD_POS_EURO = 0.0;
		double CVMIN_1500000 = 0.0;
		double CVMIN_780000 = 0.0;
		double CVMIN_800000 = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
		double TOT_COSTI = 0.0;
		double TOT_COSTI099 = 0.0;
		double VBS_EURO = 0.0;
		double VBS_02_EURO = 0.0;
		double VBS_03_EURO = 0.0;
		double VBS_04_EURO = 0.0;
		double VBS_05_EURO = 0.0;
		double VBS_06_EURO = 0.0;

		//ALTS_CAN_OMAG_LIB_EURO
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();

	    //AL_COSTI_SPS_EURO
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		//CE_SERVIZI_EURO
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		//CE_SPS_DIP_EURO
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		//CVPROD_POS_EURO
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO =cvprod.getCVPROD_POS_EURO();
        // The value "-1" adds KNMACV to the computed CVPROD. Any other value, including a missing
        // key, replaces CVPROD with getDoubleValue("KNNUCV"). A non-String value makes the cast
        // throw.
        if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
            CVPROD_POS_EURO += getDoubleValue("KNMACV"); 
        }
        else{ 
            CVPROD_POS_EURO=getDoubleValue("KNNUCV");
        }

		//CVMIN_1500000	min(CVPROD_POS_EURO,1500000)
		CVMIN_1500000 = MIN(CVPROD_POS_EURO,1500000);


		//CVMIN_780000	min(CVPROD_POS_EURO, 780000)
		CVMIN_780000 = MIN(CVPROD_POS_EURO, 780000);

		//CVMIN_800000	min(CVPROD_POS_EURO, 800000)
		CVMIN_800000 = MIN(CVPROD_POS_EURO, 800000);

		//TOTSER_CAN_OMAG_LIB_EURO
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		//TOT_COSTI	CVPROD_POS_EURO + AL_COSTI_SPS_EURO
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		//TOT_COSTI	CVPROD_POS_EURO + AL_COSTI_SPS_EURO
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		//TOT_COSTI099	pow(TOT_COSTI,0.99)
		TOT_COSTI099 = Math.pow(TOT_COSTI,0.99);

		//VBS02	pow(VBS_EURO, 0.2)*pond
        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();
		// Example: VBS_EURO 10000 gives 10000^0.2 ≈ 6.31, halved when pond is 0.5; a zero VBS_EURO
		// gives 0 for every power.
		VBS_02_EURO = Math.pow(VBS_EURO, 0.2)*pond;

		//VBS03	pow(VBS_EURO, 0.3)*pond
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3)*pond;

		//VBS04	pow(VBS_EURO, 0.4)*pond
		VBS_04_EURO = Math.pow(VBS_EURO, 0.4)*pond;

		//VBS05	pow(VBS_EURO, 0.5)*pond
		VBS_05_EURO = Math.pow(VBS_EURO, 0.5)*pond;

		//VBS06	pow(VBS_EURO, 0.6)*pond
		VBS_06_EURO = Math.pow(VBS_EURO, 0.6)*pond;


		// Adding values in this order sets their positions; CVPROD_POS_EURO comes after the three
		// caps, and TOT_COSTI itself is not added.
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SERVIZI_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVMIN_1500000);
		variabiliREG.addElement(CVMIN_780000);
		variabiliREG.addElement(CVMIN_800000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI099);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_05_EURO);
		variabiliREG.addElement(VBS_06_EURO);

		return variabiliREG;
	}

	/**
	 * Each module getter returns a fresh object; those taking this can read back the same
	 * posizione.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}	

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Scorporo is limited to regression variables, yet the progressive list returned below is
	 * null.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

    /**
     * Returns null rather than an empty array, so iterating the result without a null check throws
     * NullPointerException.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }	
	
}
