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
 * Motore per il calcolo di alcune Analisi Discriminanti/Regressioni WM22C.
 */
public class CalcoloWM22C extends Calcolo {

	/**
	 * Identifies the workbook this engine's variables and coefficients follow, so any change to
	 * the formulas below should match the named sheet.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM22C 2014 - Versione 1_2.xls";

	public CalcoloWM22C(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the discriminant-analysis inputs. Five fields are read directly, and the sixth is the
	 * sum of D00401 and D00501. The order is positional for the Fisher module.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		// vengono salvate le variabili in un vettore
		Vector<Double> variabiliAD = new Vector<Double>();

		// VB_CC Valore dei beni
		double VB_CC = 0;
		VB_CC = sommaCampi("D00401", "D00501");

		variabiliAD.addElement(new Double(getDoubleValue("D00101"))); 		// 1
		variabiliAD.addElement(new Double(getDoubleValue("D00201"))); 		// 2
		variabiliAD.addElement(new Double(getDoubleValue("D00301")));		// 3
		variabiliAD.addElement(new Double(getDoubleValue("D00801")));		// 4
		variabiliAD.addElement(new Double(getDoubleValue("D01201")));		// 5
		variabiliAD.addElement(VB_CC);										// 6

		return variabiliAD;
	}

	/**
	 * Restituisce il vettore di variabili utilizzato nel calcolo della parte
	 * Regressione WM22C
	 * 
	 * @return vettore di variabili utilizzato nel calcolo della parte
	 *         Regressione con il metodo WM22C
	 */
	@Override
	public Vector getRegressione() throws Exception {

		// vengono salvate le variabili in un vettore
		Vector<Double> variabiliREG = new Vector<Double>();

		//dichiarazione delle costanti
		double pond = getPonderazioneMesi();

		// dichiarazione delle variabili e inizializzazione a 0
		double ALTS_CAN_OMAG_LIB_EURO = 0;
		double AL_COSTI_SPS_EURO = 0;
		double CE_SERVIZI_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double CVMIN_23000 = 0;
		double CVMIN_83000 = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double VBS_EURO = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double VBS_04_EURO = 0;
		double VBS_LOG = 0;

		// ALTS_CAN_OMAG_LIB_EURO : Accantonamenti liberi a titolo di scorta +
		// Accantonamenti stagionali liberi a titolo di scorta (Euro)
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();

		// AL_COSTI_SPS_EURO : Accantonamenti liberi per costi sostenuti (Euro)
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		// Uses the first AL_COSTI_SPS variant, while WM22B uses getAL_COSTI_SPS_EURO_2.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		// CE_SERVIZI_EURO : Costo sostenuto per servizi mediante buoni di
		// importo unitario fissato ai fini IVA (Euro)
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// CE_SPS_DIP_EURO : Costo del personale dipendente + Costo del
		// personale semidipendente e associato (Euro)
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);

		// Takes the MAX variant of the employee/associate cost computed by CE_SPS_DIP.
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		// CVPROD_POS_EURO : Costi per il personale (Euro)
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// aggiungo KNMACV quando KNNUCV = - 1
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// CVMIN_23000 : minimo tra CVPROD_POS_EURO e 23000
		CVMIN_23000 = MIN(CVPROD_POS_EURO, 23000);

		// CVMIN_83000 : minimo tra CVPROD_POS_EURO e 83000
		CVMIN_83000 = MIN(CVPROD_POS_EURO, 83000);

		// SOCI_COL_N - Numero soci collaboratori festivi
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// SOCI_COL_RETR : SOCI_COL_N * differenziale comunale arrotondato a 4 decimali
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[]{"B00101"}, false);
	    double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		// With SOCI_COL_N = 2 and a rounded differential of 1.2345, this gives 2.469.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// TOTSER_CAN_OMAG_LIB_EURO : Riserve accantonamento spese + Riserve
		// accantonamento altre spese + Riserve accumulate a fini di patronato +
		// Riserve liberamente costituite per scorte di materie prime
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		// VBS_EURO : Valore della produzione di beni e servizi (Euro)
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		// VBS_02_E = (VBS_EURO ** 0.2) * PONDERAZIONE MESI;
		VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;

		// VBS_03_E = (VBS_EURO ** 0.3) * PONDERAZIONE MESI;
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;

		// VBS_04_E = (VBS_EURO ** 0.4) * PONDERAZIONE MESI;
		VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * pond;

		// VBS_LOG = LOG10(MAX(1, VBS_EURO)) * PONDERAZIONE MESI;
		VBS_LOG = Math.log10(MAX(1, VBS_EURO)) * pond;

		// Positions are 1-based and must line up with the loaded regression matrix. Position 8
		// (SOCI_COL_RETR) is the one named for scorporo below.
		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO); // 1
		variabiliREG.addElement(AL_COSTI_SPS_EURO); // 2
		variabiliREG.addElement(CE_SERVIZI_EURO); // 3
		variabiliREG.addElement(CE_SPS_DIP_EURO); // 4
		variabiliREG.addElement(CVMIN_23000); // 5
		variabiliREG.addElement(CVMIN_83000); // 6
		variabiliREG.addElement(CVPROD_POS_EURO); // 7
		variabiliREG.addElement(SOCI_COL_RETR); // 8
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO); // 9
		variabiliREG.addElement(VBS_02_EURO); // 10
		variabiliREG.addElement(VBS_03_EURO); // 11
		variabiliREG.addElement(VBS_04_EURO); // 12
		variabiliREG.addElement(VBS_LOG); // 13

		return variabiliREG;
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * E' presente lo scorporo della regressione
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
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Si utilizzano i Ventili diretti
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Occorre scorporare la variabile numero 8
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Index 8 is 1-based and points at SOCI_COL_RETR in getRegressione. Reordering that vector
		// requires updating this value.
		return new int[] { 8 };
	}
}
