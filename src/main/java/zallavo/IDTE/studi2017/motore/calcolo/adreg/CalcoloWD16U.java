/*
 * Builds the two input vectors a scoring engine needs from one position's data. getAD returns
 * eleven discriminant-analysis values, some read directly and some derived as percentage products.
 * getRegressione returns eleven regression values derived from costs, staff, municipal
 * differentials, stock and revenue, mostly scaled by month weighting. The remaining overrides
 * choose the strategy objects the Calcolo superclass uses for the discriminant function,
 * regression matrices, ventili loading, update fields and scorporo. Both vectors are positional,
 * so the order of the addElement calls fixes which value sits at each index.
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
 * Calcolo dell'analisi discriminante e dell'analisi di regressione per la Specifica WD16U.
 */
public class CalcoloWD16U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD16U 2014 - Versione 1_4.xls";

	/**
	 * Costruttore.
	 * 
	 * @param posizione
	 * @throws java.lang.Exception
	 */
	public CalcoloWD16U(Hashtable posizione) throws Exception {
		// The position table goes to the superclass; later methods read it through getDoubleValue
		// and the inherited posizione field.
		super(posizione);
	}
	
	/**
	 * caclolo delle Variabili dell'analisi discriminante
	 * 
	 * @return
	 * @throws java.lang.Exception
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// These starting zeros are always overwritten by the products computed below.
		double MERCE_CAMICERIA_D_P = 0.0;
		double MERCE_CAMICERIA_U_P = 0.0;
		double MERCE_CERIMONIA_U_P = 0.0;
		double MERCE_MAGLIERIA_D_P = 0.0;
		double MERCE_MAGLIERIA_U_P = 0.0;
		double MERCE_SPALLA_D_P = 0.0;
		double MERCE_SPALLA_U_P = 0.0;

		double D00502 = getDoubleValue("D00502");
		double D00201 = getDoubleValue("D00201");
		double D00101 = getDoubleValue("D00101");
		double D01002 = getDoubleValue("D01002");
		double D00602 = getDoubleValue("D00602");
		double D00402 = getDoubleValue("D00402");

		// Each value multiplies two percentages and divides by 100, giving a share of a share; for
		// example, D00502 at 40 and D00201 at 50 give 20.
		MERCE_CAMICERIA_D_P = (D00502 * D00201 / 100);
		MERCE_CAMICERIA_U_P = (D00502 * D00101 / 100);
		MERCE_CERIMONIA_U_P = (D01002 * D00101 / 100);
		MERCE_MAGLIERIA_D_P = (D00602 * D00201 / 100);
		MERCE_MAGLIERIA_U_P = (D00602 * D00101 / 100);
		MERCE_SPALLA_D_P = (D00402 * D00201 / 100);
		MERCE_SPALLA_U_P = (D00402 * D00101 / 100);

		double C00501 = getDoubleValue("C00501");
		double C00701 = getDoubleValue("C00701");
		double D00902 = getDoubleValue("D00902");
		double D01301 = getDoubleValue("D01301");
		// Raw fields come first and the seven derived shares follow; the index of each element is
		// what consumers of this vector rely on.
		variabiliAD.addElement(C00501);
		variabiliAD.addElement(C00701);
		variabiliAD.addElement(D00902);
		variabiliAD.addElement(D01301);
		variabiliAD.addElement(MERCE_CAMICERIA_D_P);
		variabiliAD.addElement(MERCE_CAMICERIA_U_P);
		variabiliAD.addElement(MERCE_CERIMONIA_U_P);
		variabiliAD.addElement(MERCE_MAGLIERIA_D_P);
		variabiliAD.addElement(MERCE_MAGLIERIA_U_P);
		variabiliAD.addElement(MERCE_SPALLA_D_P);
		variabiliAD.addElement(MERCE_SPALLA_U_P);
		return variabiliAD;
	}

	/**
	 * calcolo delle variabili dell'analisi di regressione
	 * 
	 * @return
	 * @throws java.lang.Exception
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		double pond = getPonderazioneMesi();
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double STOCK_O5_POND_02 = 0;
		double VBS_EURO = 0;
		double VBS_01_EURO = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double STOCK_O9_POND_01 = 0;
		double TOT_COSTI = 0;
		double TOT_COSTI_CC25 = 0;
		double VBS_03_EURO_30000 = 0;
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// A KNNUCV of "-1" adds KNMACV to the computed value. Any other value replaces the
		// computed value entirely, and so does a missing KNNUCV, which falls into the else branch.
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			//E' manuale, si somma a quanto già calcolato
				CVPROD_POS_EURO +=getDoubleValue("KNMACV");	
				}
		else{
		//Si impone il manuale 
		CVPROD_POS_EURO=getDoubleValue("KNNUCV");	}
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		// Sums the municipal differentials from diffsdcomp3.txt for the municipalities keyed by
		// B00101. It is rounded to four decimals before it scales the staff count.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp3.txt", "B00101", new String[]{"B00101"}, false);
		//Arrotondamento SAS8 a 4 decimali
		double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		// Example: 2 partners and a rounded differential of 0.8765 give 1.753.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		double Z01201 = getDoubleValue("Z01201");
		double Z01101 = getDoubleValue("Z01101");
		// Stock is capped at VBS_EURO before the power. With stock of 50000 and VBS_EURO of 32,
		// MIN gives 32, and 32 to the power 0.2 is 2, then multiplied by pond.
		STOCK_O5_POND_02 = Math.pow(MIN(Z01201 + Z01101, VBS_EURO), 0.2) * pond;
		STOCK_O9_POND_01 = Math.pow(MIN(Z01101, VBS_EURO), 0.1) * pond;
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// The array holds one weight per territorial cluster; indexes 1 and 4 are the second and
		// fifth clusters, and n counts the local units filled in under B00101.
		double[] TERPOND = getClustersTerritoriali("gentr.txt", new String[]{"B00101"}, false, false);
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		//Imposta la territorialità ponderata
		impostaTerrPonderata(TERPOND);
		// Apportions total costs to clusters two and five. With costs of 1000, n2 and n5 both 1,
		// and n of 4, the result is 500. An n of zero yields Infinity or NaN in double arithmetic.
		TOT_COSTI_CC25 = TOT_COSTI * (n2 + n5) / n;
		// Fractional powers compress revenue: a VBS_EURO of 100000 with pond 1 gives 100000 to the
		// power 0.1, about 3.16, for this line and 10 for the 0.2 power.
		VBS_01_EURO = Math.pow(VBS_EURO, 0.1) * pond;
		VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		// Revenue is capped at 30000 first, so 50000 and 30000 give the same value.
		VBS_03_EURO_30000 = Math.pow(MIN(VBS_EURO, new Double(30000).doubleValue()), 0.3) * pond;

		// Eleven values in a fixed order; the scorporo progressive listed at the end of the class
		// refers to a position in this sequence.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O5_POND_02);
		variabiliREG.addElement(STOCK_O9_POND_01);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_CC25);
		variabiliREG.addElement(VBS_01_EURO);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_03_EURO_30000);

		return variabiliREG;
	}

	/**
	 * Ottiene il modulo per il calcolo dell'analisi discriminante
	 * @see CalcoloDiscriminante
	 * 
	 * */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Discriminant scores use a Fisher-function module built around this instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Ottiene il modulo per il caricamento delle matrici dell'analisi di regressione
	 * @see CaricatoreMatrici
	 * 
	 * */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices are loaded per cluster by a direct loader that receives this
		// instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Ottiene il modulo per il caricamento dei ventili dell'analisi
	 * @see CaricatoreVentili
	 * 
	 * */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili loader is the direct variant with crisis handling, again bound to this
		// instance.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Ottiene il modulo per la valorizzazione/salvataggio dei campi di aggiornamento
	 * @see ISalvaCampiAggi
	 * 
	 * */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Unlike the other modules, the update-field saver is built without a reference to this
		// instance.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	/**
	 * Supplies the 2014 calcolabili module for update fields, constructed with this instance as
	 * its source.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}
	
	/**
	 * Ottiene il modulo per il calcolo del coefficiente di scorporo
	 * @see ICoefficienteScorporo
	 * 
	 * */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The scorporo coefficient module receives this instance so it can read the same position
		// data.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	/**
	 * Ottiene il modulo per lo scorporo dei valori in unità di euro delle variabili aggregate 
	 * @see IMetodologiaScorporaValori
	 * 
	 * */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {		
		// Values are split with the no-approximation methodology, which takes no constructor
		// arguments.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	/**
	 * Ottiene l'informazione sulla tipologia di scorporo da effettuare sull'analisi di regressione per la Specifica Tecnica
	 * @see TipologiaScorporo
	 * 
	 * */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo is applied only to the regression analysis, not the discriminant analysis.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 3, so exactly one regression variable goes through the scorporo
		// methods chosen above.
		return new int [] {3};
	}
}
