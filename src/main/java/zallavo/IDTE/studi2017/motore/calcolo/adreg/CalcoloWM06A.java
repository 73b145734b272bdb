/*
 * Builds the discriminant-analysis vector and the eleven regression variables for study WM06A, and
 * returns the modules that the shared calculation in Calcolo uses for matrices, discriminant
 * function, ventiles and aggi. getRegressione first loads territorial cluster weights and stores
 * them with impostaTerrPonderata, then mixes raw fields with derived amounts from CVPRODService,
 * AL_COSTI_SPS, CE_SPS_DIP, NumeroAddettiA19, TOTSER_CAN_OMAG_LIB and VBS. Scorporo applies to
 * regression variables only, and getElencoProgressiviVariabiliRegressioneDaScorporare selects them
 * by their place in the returned vector.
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

public class CalcoloWM06A extends Calcolo{
	
	/**
	 * Versione della specifica tecnica associata al calcolo
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM06A 2014 - Versione 1_4.xls";

	public CalcoloWM06A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * [I] AD dello studio
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();
				
		//Analisi discriminante

			double D01701 = getDoubleValue("D01701"); 
			double D01801 = getDoubleValue("D01801");
			double D01901 = getDoubleValue("D01901");
			double D00101 = getDoubleValue("D00101");
			double D00201 = getDoubleValue("D00201");
			double D00301 = getDoubleValue("D00301");
			double D00401 = getDoubleValue("D00401");
			double D00601 = getDoubleValue("D00601");
			double D00701 = getDoubleValue("D00701");
			double D00801 = getDoubleValue("D00801");
			double D00901 = getDoubleValue("D00901");
			double D01001 = getDoubleValue("D01001");
			double D01201 = getDoubleValue("D01201");
			double D01301 = getDoubleValue("D01301");
			double D01401 = getDoubleValue("D01401");
			double D01501 = getDoubleValue("D01501");
			double D01601 = getDoubleValue("D01601");
			double D02401 = getDoubleValue("D02401");
			double D02501 = getDoubleValue("D02501");
			double D02601 = getDoubleValue("D02601");
			double D02901 = getDoubleValue("D02901");
			double D03301 = getDoubleValue("D03301");
			double D03601 = getDoubleValue("D03601");
			double D04001 = getDoubleValue("D04001");
			double D04201 = getDoubleValue("D04201");
		    double D04301 = getDoubleValue("D04301");
		    double D04401 = getDoubleValue("D04401");
		    double D05001 = getDoubleValue("D05001");
		    double D05301 = getDoubleValue("D05301");
			double D05401 = getDoubleValue("D05401");

			double Z00101 = getDoubleValue("Z00101");
			double Z00601 = getDoubleValue("Z00601");
			// Sums field B00601 across the position's local units.
			double CUM_LAB_MQ = this.getSommaUnitaLocali("B00601");

			// D01701-D01901 and D00101-D00401 enter the vector only through these two sums, not
			// one by one.
			double MERCE_TELEFONIALL_P = D01701+D01801+D01901;
			double MERCE_TUTTI_ELETTROD_P = D00101+D00201+D00301+D00401;

			// The addition order sets each value's index: 23 D fields, CUM_LAB_MQ, the two sums,
			// then Z00101 and Z00601, 28 values in all.
			variabiliAD.addElement(D00601);
			variabiliAD.addElement(D00701);
			variabiliAD.addElement(D00801);
			variabiliAD.addElement(D00901);
			variabiliAD.addElement(D01001);
			variabiliAD.addElement(D01201);
			variabiliAD.addElement(D01301);
			variabiliAD.addElement(D01401);
			variabiliAD.addElement(D01501);
			variabiliAD.addElement(D01601);
			variabiliAD.addElement(D02401);
			variabiliAD.addElement(D02501);
			variabiliAD.addElement(D02601);
			variabiliAD.addElement(D02901);
			variabiliAD.addElement(D03301);
			variabiliAD.addElement(D03601);
			variabiliAD.addElement(D04001);
			variabiliAD.addElement(D04201);
			variabiliAD.addElement(D04301);
			variabiliAD.addElement(D04401);
			variabiliAD.addElement(D05001);
			variabiliAD.addElement(D05301);
			variabiliAD.addElement(D05401);
			variabiliAD.addElement(CUM_LAB_MQ);

			variabiliAD.addElement(MERCE_TELEFONIALL_P);
			variabiliAD.addElement(MERCE_TUTTI_ELETTROD_P);

			variabiliAD.addElement(Z00101);
			variabiliAD.addElement(Z00601);
		return variabiliAD;
	}
	
        /**
	 * [I] Ritorna  le variabili di Regressione
	 *
	 */
	@Override
	public Vector getRegressione() throws Exception {
		
	Vector<Double> variabiliREG = new Vector<Double>();
		
		//Vars
		double pond = getPonderazioneMesi();
		double CVPROD_POS_EURO = 0;
		double CVPROD_MIN25 = 0;
		double CVPROD_MIN35 = 0;
		// TERPOND holds the territorial cluster weights for the local units' B00101 values; only
		// its first and fourth entries are used here.
		double[] TERPOND = this.getClustersTerritoriali("comtr.txt", new String[]{"B00101"},false,false);
		double n1 = TERPOND[0];
		double n4 = TERPOND[3];
		double n = this.getUnitaLocaliCompilate(new String[]{"B00101"});
		// The weights are stored on the calculation before any derived amount is computed.
		this.impostaTerrPonderata(TERPOND);    
		double CVP_CC14 = 0;
		double R_AL_COSTI_SPS_EURO = 0;
		double R_CE_SPS_DIP_EURO = 0;
		double R_SOCI_COL_N = 0;
		double R_SOCI_COL_RETR = 0;
		double R_TOTSER_CAN_OMAG_LIB_EURO =0;
		double R_VBS_EURO = 0;
		double R_VBS_03 = 0;
		double R_VBS_06 = 0;
		double R_VBS_LOG = 0;


        //Calcolo
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// If KNNUCV equals "-1" ignoring case, KNMACV is added to the service's value; in every
		// other case, including when KNNUCV is absent, the amount is replaced by KNNUCV's numeric
		// value.
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		// Example: CVPROD_POS_EURO=30000 gives CVPROD_MIN25=25000 and CVPROD_MIN35=30000.
		CVPROD_MIN25 = MIN(CVPROD_POS_EURO,25000);
		CVPROD_MIN35 = MIN(CVPROD_POS_EURO,35000);
		// Example: CVPROD_POS_EURO=20000, n1=1, n4=0 and n=2 give 20000*1/2=10000.
		CVP_CC14 = (CVPROD_POS_EURO *(n1+n4)) /n;
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		R_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		R_SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] {"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		// The communal differential sum is rounded to 4 decimals before scaling. Example: 2
		// partners/collaborators times 1.0534 gives 2.1068.
		R_SOCI_COL_RETR =R_SOCI_COL_N*df2ret;
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		R_TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		VBS vbs = new VBS(posizione);
		R_VBS_EURO = vbs.getVBS_EURO();
		// Power transforms of VBS, each multiplied by the month weighting pond.
		R_VBS_03 = Math.pow(R_VBS_EURO, 0.3)*pond;
		R_VBS_06 = Math.pow(R_VBS_EURO, 0.6)*pond;
		// The +1 keeps the logarithm finite when VBS is 0, since log10(1)=0. Example: VBS 9999
		// gives log10(10000)=4, times pond.
		R_VBS_LOG = Math.log10(R_VBS_EURO+1)*pond;


		// These positions are what the scorporo list refers to, so reordering them changes which
		// variable its index selects.
		variabiliREG.addElement(CVPROD_MIN25);
		variabiliREG.addElement(CVPROD_MIN35);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC14);
		variabiliREG.addElement(R_AL_COSTI_SPS_EURO);
		variabiliREG.addElement(R_CE_SPS_DIP_EURO);
		variabiliREG.addElement(R_SOCI_COL_RETR);
		variabiliREG.addElement(R_TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(R_VBS_03);
		variabiliREG.addElement(R_VBS_06);
		variabiliREG.addElement(R_VBS_LOG);
		
		return variabiliREG;
	}
	

	/**
	 * [I] Ritorna la tipologia di scorporo dello studio:
	 *     lo scorporo si applica solo alle variabili di regressione
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo(){
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Ritorna l'elenco progressivi delle variabili di regressione da scorporare
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// A single entry: the regression variable at progressive 7 of the vector built by
		// getRegressione.
		return new int[] {7};
	}
    
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
        
        @Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
        
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Saving uses the 2013 aggi technical specification, while calculability and the scorporo
		// coefficient use the 2014 one.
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
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
                // The scorporo method is MetodologiaScorporaValoriNoApprox.
                return new MetodologiaScorporaValoriNoApprox();
	}
    
    
}
