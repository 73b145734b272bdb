/*
 * Computes, for one position held in a Hashtable, the input variables of the WM30U calculation and
 * picks the modules that process them. getAD returns four discriminant values: D00501, the
 * weighted employee count and the warehouse and sales area sums over local units. getRegressione
 * reads accounting elements, applies the KNNUCV/KNMACV adjustment, caps production cost at two
 * thresholds and weights it by the share of clusters 3 and 5. It also scales partners by a
 * municipal differential, giving eleven regression values. The module overrides match
 * CalcoloWM29U, except for the plain direct ventili loader and a single scorporo progressive.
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
 * Supplies the WM30U-specific variables and module choices to the Calcolo base class.
 */
public class CalcoloWM30U extends Calcolo {
	
	/** Versione della specifica tecnica a cui fa riferimento questa implementazione del calcolo */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM30U 2014 - Versione 1_2.xls";

	/**
	 * Costruttore
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWM30U(Hashtable posizione) throws Exception {
		// The table is stored by Calcolo and read below through posizione and the inherited
		// getters.
		super(posizione);
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getAD()
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		// ***** variabili per analisi discriminante
		
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// D00501 goes into the vector unchanged, as its first element.
		double D00501 = getDoubleValue("D00501");

		// Ponderazione
		double pond = getPonderazioneMesi();

		// inizialization
		double ADD_N 			= 0;
		double CUM_MAG_MQ 		= 0;
		double CUM_VEN_MQ 		= 0;
		
	    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The employee count is weighted by the monthly factor pond, with isCodFisc() passed
		// through.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		// Both area values are plain sums over local units, with no condition on unit count.
		CUM_MAG_MQ = getSommaUnitaLocali("B00401");

		CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		
		// variabili per analisi discriminante
		variabiliAD.addElement(D00501);
		// Order fixes each variable's position: D00501, ADD_N, warehouse area, sales area.
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_VEN_MQ);
		
		return variabiliAD;
	}



	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo#getRegressione()
	 */
	@Override
	public Vector getRegressione() throws Exception {
		
		// ***** variabili di regressione

		Vector<Double> variabiliREG = new Vector<Double>();		
		
		// Ponderazione
		double pond = getPonderazioneMesi();
		
		// inizialization
		double ALTS_CAN_OMAG_LIB_EURO 	= 0;
		// Every variable starts at 0, so a value the steps below do not assign reaches the vector
		// as 0.
		double AL_COSTI_SPS_EURO 		= 0;
		double CE_SERVIZI_EURO 			= 0;
		double CE_SPS_DIP_EURO 			= 0;
		double CVPROD_POS_EURO 			= 0;
		double CVPMIN_10000 			= 0;
		double CVPMIN_90000 			= 0;
		double SOCI_COL_N 				= 0;
		double SOCI_COL_RETR 			= 0;
		double CVP_CC35 				= 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		double VBS_EURO 				= 0;
		double VBS_POND_EURO 			= 0;

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
	
		AL_COSTI_SPS alCostiSps= new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
	
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
	
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
	
		// The service returns the ICVPROD implementation for this position; its value is then
		// subject to the KNNUCV override below.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// KNNUCV equal to "-1" adds KNMACV to the computed value; any other case, including a
		// missing key, replaces it with getDoubleValue("KNNUCV").
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
	
		// The same CVPROD_POS_EURO goes through MIN against two fixed thresholds, 10000 and 90000,
		// giving two separate variables.
		CVPMIN_10000 = MIN(CVPROD_POS_EURO, 10000.0);
		
		CVPMIN_90000 = MIN(CVPROD_POS_EURO, 90000.0);
		
		// Both sums read comtr.txt for field B00301, restricted to cluster range 3–3 and 5–5.
		double P_CLC3 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 3, 3);
		double P_CLC5 = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 5, 5);
		// Share of the B00301 sum lying in clusters 3 and 5; e.g. 1000 * (40 + 60) / 200 = 500. A
		// zero B00301 sum gives NaN or Infinity. The new Double is unboxed back into the double.
		CVP_CC35 = new Double(CVPROD_POS_EURO * (P_CLC3 + P_CLC5) / getSommaUnitaLocali("B00301"));
	
	    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// SOCI_COL_N is not added to the vector itself; it only feeds SOCI_COL_RETR.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);	
		
		// Uses diffsmcomp1.txt and field B00301, where CalcoloWM29U uses diffsmcomp2.txt and
		// B00101; the sum is rounded to 4 decimals.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp1.txt", "B00101", new String[] {"B00301"} , false);
		double df2ret =CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
	
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
	
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		// Only the weighted VBS is used here; CalcoloWM29U also adds its fifth-root and log forms.
		VBS_POND_EURO = VBS_EURO * pond;
		
		// ***** inserimento delle variabili di regressione

		variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
		// Eleven values are appended in a fixed order that sets each regression variable's
		// position.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SERVIZI_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPMIN_10000);
		variabiliREG.addElement(CVPMIN_90000);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC35);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(VBS_POND_EURO);
		
		return variabiliREG;
	}
	
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Each getter below builds a new module instance on every call.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	/** Lo scorporo riguarda solo le variabili di regressione */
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

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Plain direct ventili loader, without the crisis variant that CalcoloWM29U uses.
		return new CaricatoreVentiliDiretto(this);
	}

	/** progressivi delle variabili di regressione da scorporare */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // A single progressive is listed for scorporo, returned as a new array on each call.
        return new int[] {9};
	}
	
}
