/*
 * Builds the inputs for one declaration held in posizione. getAD returns two head counts and
 * BOVI_EST, which is D03301 times D01001 over 100. getRegressione gathers cost items from the
 * accounting helper classes and CVPROD in three forms: raw, after MIN against 1700000, and
 * apportioned by territorial cluster weights. It also adds a staff count with its
 * differential-scaled version and VBS powers weighted by pond. The other overrides supply strategy
 * objects built anew on every call.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM18B extends Calcolo {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM18B 2014 - Versione 1_1.xlsx";

	public CalcoloWM18B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * @see Calcolo#getAD()
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD=new Vector<Double>();
		
		// Definizioni iniziali
		double BOVI_EST=0;
		double D03301=0; //D.Sup. con Bovini da Latte
		double D01001=0; //D.Capi Bovini da Latte
		double D00901=0; //D.Capi Bufalini
		
		// Assegnazione variabili primarie da schede dichiarative
		D03301 = getDoubleValue("D03301"); //D.Sup. con Bovini da Latte
		D01001 = getDoubleValue("D01001"); //D.Capi Bovini da Latte
		D00901 = getDoubleValue("D00901"); //D.Capi Bufalini
		// The product is divided by 100 afterwards, e.g. D03301 = 40 and D01001 = 50 give
		// 40*50/100 = 20. If either field is 0, the estimate is 0.
		BOVI_EST = D03301*D01001/100;
		
		// D03301 reaches the vector only through BOVI_EST, which goes last after the two raw
		// counts.
		variabiliAD.addElement(new Double(D00901));
		variabiliAD.addElement(new Double(D01001));
		variabiliAD.addElement(new Double(BOVI_EST));
		
		return variabiliAD;
	}

	/**
	 * @see Calcolo#getRegressione()
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG=new Vector<Double>();

		// Definizione ausiliarie
		double pond = getPonderazioneMesi();
		double CVPMIN1700 = 0;

		double CVPROD_POS_EURO = 0;

		double CVP_CP124 = 0;

		double ALTS_CAN_OMAG_LIB_EURO = 0;

		double CE_SPS_DIP_EURO = 0;

		double AL_COSTI_SPS_EURO = 0;

		double CE_SERVIZI_EURO = 0;

		double VBS_04_EURO = 0;

		double VBS_08_EURO = 0;

		double SOCI_COL_N = 0;

		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		double VBS_02_EURO = 0;
		
		CE_SPS_DIP ce_sps_dip = new CE_SPS_DIP(posizione,true);
		CE_SPS_DIP_EURO = ce_sps_dip.getMAX_CE_SPS_DIP_EURO(true);
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();		
		
		AL_COSTI_SPS al_costi_sps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = al_costi_sps.getAL_COSTI_SPS_EURO(true);
		
		CE_SERVIZI ce_servizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ce_servizi.getCE_SERVIZI_EURO();
				
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO=cvprod.getCVPROD_POS_EURO();		
		// If KNNUCV is "-1", KNMACV is added to the service figure. Any other value, or no key at
		// all, replaces that figure with KNNUCV. CVPMIN1700 and CVP_CP124 below both use the
		// resulting amount.
		if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}
		CVPMIN1700 = MIN(CVPROD_POS_EURO,1700000);
		/* CVP_CP124 */

		double[] TERPOND = getClustersTerritoriali("sm21ter.txt", new String[]{"B00101"}, false, true);
		
		// Only entries 0, 1 and 3 of TERPOND enter CVP_CP124, so entry 2 is skipped. The array
		// must hold at least four entries or reading index 3 throws.
		double n1 = TERPOND[0];
		double n2 = TERPOND[1];
		double n4 = TERPOND[3];
		
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		impostaTerrPonderata(TERPOND);
		
		// Multiplies CVPROD by the share of the chosen weights over the B00101 units counted, e.g.
		// 120000 * (1 + 0 + 1) / 4 = 60000. With n = 0 the double division gives NaN or an
		// infinity rather than an exception.
		CVP_CP124 = CVPROD_POS_EURO*(n1 + n2 + n4)/n;
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		
		// The staff count is multiplied by the roundSas8 result with 4, e.g. 3 * 0.9800 = 2.94.
		// Both the plain and the scaled count are returned.
		SOCI_COL_RETR=SOCI_COL_N * df2ret;
		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();		
		// VBS_EURO = 100000 gives 10, 100 and 10000 for the three exponents before pond. A
		// negative VBS_EURO makes Math.pow return NaN.
		VBS_02_EURO = Math.pow(VBS_EURO,0.2)*pond;
		VBS_04_EURO = Math.pow(VBS_EURO,0.4)*pond;
		VBS_08_EURO = Math.pow(VBS_EURO,0.8)*pond;
		
		// The twelve values are sorted by name. Keep
		// getElencoProgressiviVariabiliRegressioneDaScorporare in step if any value is inserted or
		// moved.
		variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_EURO));
		variabiliREG.addElement(new Double(AL_COSTI_SPS_EURO));
		variabiliREG.addElement(new Double(CE_SERVIZI_EURO));
		variabiliREG.addElement(new Double(CE_SPS_DIP_EURO));
		variabiliREG.addElement(new Double(CVPMIN1700));
		variabiliREG.addElement(new Double(CVPROD_POS_EURO));
		variabiliREG.addElement(new Double(CVP_CP124));
		variabiliREG.addElement(new Double(SOCI_COL_N));
		variabiliREG.addElement(new Double(SOCI_COL_RETR));
		variabiliREG.addElement(new Double(VBS_02_EURO));
		variabiliREG.addElement(new Double(VBS_04_EURO));
		variabiliREG.addElement(new Double(VBS_08_EURO));
		
		return variabiliREG;
	}
	
	/**
	 * The module getters below each create a new object per call, most of them bound to this
	 * instance.
	 */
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
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		ISalvaCampiAggi salvaCampiAggi = new SalvaCampiAggiSpecificaTecnicaAggi2013();
		return salvaCampiAggi;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		ICoefficienteScorporo coefficienteScorporo = new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
		return coefficienteScorporo;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		IMetodologiaScorporaValori metodologiaScorporaValori = new MetodologiaScorporaValoriNoApprox();
		return metodologiaScorporaValori;
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Two numbers here, returned as a new array on each call.
		return new int[]{8,9};
	}

}
