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

/**
 * Motore per il calcolo di alcune Analisi Discriminanti/Regressioni WM22B.
 */
public class CalcoloWM22B extends Calcolo {

	/**
	 * Identifies the workbook this engine's variables and coefficients follow, so any change to
	 * the formulas below should match the named sheet.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM22B 2014 - Versione 1_3.xls";

	public CalcoloWM22B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the discriminant-analysis inputs as five fields read directly from the position, in a
	 * fixed order. The Fisher module consumes them by position, so the order must not change.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		// vengono salvate le variabili in un vettore
		Vector<Double> variabiliAD = new Vector<Double>();

		// inizializzo le variabili in modo tale che risultino coerenti con
		// quelle del foglio excel (come formato)
		variabiliAD.addElement(new Double(getDoubleValue("D00101")));
		variabiliAD.addElement(new Double(getDoubleValue("D00201")));
		variabiliAD.addElement(new Double(getDoubleValue("D00301")));
		variabiliAD.addElement(new Double(getDoubleValue("D00401")));
		variabiliAD.addElement(new Double(getDoubleValue("D00501")));

		return variabiliAD;
	}

	/**
	 * Restituisce il vettore di variabili utilizzato nel calcolo della parte
	 * Regressione WM22B
	 * 
	 * @return vettore di variabili utilizzato nel calcolo della parte
	 *         Regressione con il metodo WM22B
	 */
	@Override
	public Vector getRegressione() throws Exception {

		// vengono salvate le variabili in un vettore
		Vector<Double> variabiliREG = new Vector<Double>();

		// costanti
		double pond = getPonderazioneMesi();

		// dichiarazione delle variabili e inizializzazione a 0
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double CVPMIN300 = 0;
		double SOCI_COL_N = 0;
		double VBS_EURO = 0;
		double VBS_02_POND_EURO = 0;
		double VBS_03_POND_EURO = 0;
		double VBS_06_POND_EURO = 0;

		// AL_COSTI_SPS : Accantonamenti liberi per costi sostenuti (Euro)
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		// Uses the second AL_COSTI_SPS variant. WM22C calls getAL_COSTI_SPS_EURO instead, so the
		// two engines are not interchangeable on this variable.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

		// CVPROD_POS-Costi per il personale (Euro)
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// aggiungo KNMACV quando KNNUCV = - 1
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// CVPMIN300: Minimo tra CVPROD_POS e 300000
		CVPMIN300 = MIN(CVPROD_POS_EURO, 300000);

		// SOCI_COL_N (Numero soci collaboratori festivi)
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// VBS_EURO (Valore della produzione di beni e servizi [in Euro])
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		// derivate
		VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		VBS_06_POND_EURO = Math.pow(VBS_EURO, 0.6) * pond;

		// Positions are 1-based and must line up with the loaded regression matrix. Position 4 is
		// the one named for scorporo below.
		variabiliREG.addElement(AL_COSTI_SPS_EURO); // 1
		variabiliREG.addElement(CVPMIN300); // 2
		variabiliREG.addElement(CVPROD_POS_EURO); // 3
		variabiliREG.addElement(SOCI_COL_N); // 4
		variabiliREG.addElement(VBS_02_POND_EURO); // 5
		variabiliREG.addElement(VBS_03_POND_EURO); // 6
		variabiliREG.addElement(VBS_06_POND_EURO); // 7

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
	 * Occorre scorporare la variabile numero 4
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Index 4 is 1-based and points at SOCI_COL_N in getRegressione. Reordering that vector
		// requires updating this value.
		return new int[] { 4 };
	}
}
