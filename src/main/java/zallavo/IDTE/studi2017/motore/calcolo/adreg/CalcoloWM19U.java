/*
 * Builds the two numeric input lists a Calcolo subclass supplies for one position hashtable, then
 * names the helper modules the base class should use. getAD reads D and Z fields, sums Z fields in
 * pairs, and derives a 0/1 flag and three totals from the repeated unit entries. getRegressione
 * combines amounts from accounting-element classes (AL_COSTI_SPS, CVPROD, VBS, CE_SPS_DIP,
 * TOTSER_CAN_OMAG_LIB) with a municipal differential and with capped, percentage, power and log
 * forms of those amounts. Each list's meaning is positional, so the order of the addElement calls
 * is part of the contract with whatever consumes it.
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

public class CalcoloWM19U extends Calcolo {

	/**
	 * Constant naming a specification workbook; no method in this class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM19U 2014 - Versione 1_3.xls";

	public CalcoloWM19U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double CUM_LOCA_CENTRO_SN = 0;
		double QZ_MERCE_ABB_EST_P = 0;
		double QZ_MERCE_ABB_TEC_P = 0;
		double QZ_MERCE_ACCESSORI_P = 0;
		double QZ_MERCE_FILATI_P = 0;
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");
		double Z01701 = getDoubleValue("Z01701");
		double Z02001 = getDoubleValue("Z02001");
		double Z02101 = getDoubleValue("Z02101");
		double Z02501 = getDoubleValue("Z02501");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");
		double Z00701 = getDoubleValue("Z00701");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z02201 = getDoubleValue("Z02201");
		
		// getMaxUnitaLocali returns B00701 from the entry with the largest B00301+B00401+B00601
		// sum, and the flag becomes 1 only when that value is exactly 2 or 3. Both calls scan the
		// same entries with the same codes.
		if (getMaxUnitaLocali("B00701", "B00301", "B00401", "B00601") == 2 || getMaxUnitaLocali("B00701", "B00301", "B00401", "B00601") == 3)
			CUM_LOCA_CENTRO_SN = 1;
		
		double CUM_MAG_MQ = getSommaUnitaLocali("B00301");
		double CUM_SPS_COMUNI_EURO = getSommaUnitaLocali("B01001");
		double CUM_UFF_MQ = getSommaUnitaLocali("B00601");
		
		// Each QZ_ variable is the plain sum of two Z fields, e.g. Z01801 = 30 and Z01901 = 15
		// give QZ_MERCE_ABB_EST_P = 45.
		QZ_MERCE_ABB_EST_P = Z01801 + Z01901;
		QZ_MERCE_ABB_TEC_P = Z01701 + Z02001;
		QZ_MERCE_ACCESSORI_P = Z02101 + Z02501;
		QZ_MERCE_FILATI_P = Z01501 + Z01601;

		// The append order fixes each variable's position: D03101, D03201, the flag, the three
		// unit totals, the four QZ_ sums, then the ten raw Z fields, 20 entries in all.
		variabiliAD.addElement(new Double(getDoubleValue("D03101")));
		variabiliAD.addElement(new Double(getDoubleValue("D03201")));
		variabiliAD.addElement(CUM_LOCA_CENTRO_SN);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_SPS_COMUNI_EURO);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(QZ_MERCE_ABB_EST_P);
		variabiliAD.addElement(QZ_MERCE_ABB_TEC_P);
		variabiliAD.addElement(QZ_MERCE_ACCESSORI_P);
		variabiliAD.addElement(QZ_MERCE_FILATI_P);
		variabiliAD.addElement(Z00101);
		variabiliAD.addElement(Z00201);
		variabiliAD.addElement(Z00301);
		variabiliAD.addElement(Z00401);
		variabiliAD.addElement(Z00501);
		variabiliAD.addElement(Z00701);
		variabiliAD.addElement(Z01201);
		variabiliAD.addElement(Z01301);
		variabiliAD.addElement(Z01401);
		variabiliAD.addElement(Z02201);

		return variabiliAD;

	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		// pond is passed to getSOCI_COL_N and multiplies the five VBS-derived terms; the other
		// amounts enter unweighted.
		double pond = getPonderazioneMesi();
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0;
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);

		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// KNNUCV equal to "-1" (any case) adds KNMACV to the computed amount; any other value,
		// including an absent key, replaces the amount with getDoubleValue("KNNUCV"). A non-String
		// value under KNNUCV fails the cast with ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(this.posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
				
		// The differential comes from diffsmcomp3.txt keyed on B00101 and is rounded to 4 decimals
		// with roundSas8 before use.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", new String[] {"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		// Example: SOCI_COL_N = 2 and df2ret = 0.85 give SOCI_COL_RETR = 1.7.
		SOCI_COL_RETR = SOCI_COL_N * df2ret; 
		
		VBS vbs = new VBS(this.posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(this.posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		// These three values come from passing CVPROD_POS_EURO through MIN with 100000, 120000 and
		// 500000. They are taken after the KNNUCV step, so that step's outcome reaches all three.
		double CVPMIN100 = MIN(CVPROD_POS_EURO,100000);
		double CVPMIN120 = MIN(CVPROD_POS_EURO,120000);
		double CVPMIN500 = MIN(CVPROD_POS_EURO,500000);
		
		double D03201 = getDoubleValue("D03201");
		// D03201 is used as a percentage of CVPROD_POS_EURO, e.g. 25 and 200000 give 50000;
		// CVPROD_PROD_ESCL applies the same formula to D03001.
		double CVPROD_ESTERO = D03201 * CVPROD_POS_EURO / 100; 
		
		double D03001 = getDoubleValue("D03001");
		double CVPROD_PROD_ESCL = D03001 * CVPROD_POS_EURO / 100;
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(this.posizione);
		TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		// With pond = 1 and VBS_EURO = 10000, the 0.5 power gives 100. A negative VBS_EURO makes
		// every fractional power NaN.
		double VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * pond;

		// The +1 keeps VBS_EURO = 0 at log 0 instead of -Infinity.
		double VBS_LOG = Math.log10(VBS_EURO + 1) * pond;
		
		// There are 15 entries in this order; getElencoProgressiviVariabiliRegressioneDaScorporare
		// refers to them by progressive number, so reordering changes which one is meant.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPMIN100);
		variabiliREG.addElement(CVPMIN120);
		variabiliREG.addElement(CVPMIN500);
		variabiliREG.addElement(CVPROD_ESTERO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVPROD_PROD_ESCL);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_03_POND_EURO);
		variabiliREG.addElement(VBS_04_POND_EURO);
		variabiliREG.addElement(VBS_05_POND_EURO);
		variabiliREG.addElement(VBS_LOG);
		
		return variabiliREG;
	}

	/**
	 * Calcola il valore della variabile passata come primo membro utilizzando come metro 
	 * di paragone le variabili passate come secondo membro.
	 */
	protected double getMaxUnitaLocali(String codiceOut, String... codiciMax) throws Exception {
		// max starts at -1 so the first entry wins even when its sum is 0. With no entries the
		// loop never runs and 0 is returned.
		double val = 0;
		double max = -1;
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = 0;
			for (String codice : codiciMax) {
				// Each entry's score is the sum of all codiciMax values read from that entry's
				// index.
				maxTemp += getDoubleValueQuadroMultiplo(codice, i);
			}
			// The strict comparison keeps the earliest entry on ties, e.g. sums 50, 80, 80 return
			// codiceOut from index 1.
			if (maxTemp > max) {
				val = getDoubleValueQuadroMultiplo(codiceOut, i);
				max = maxTemp;
			}
		}
		return val;
	}
	
	/**
	 * The overrides from here on only pick module implementations for the base class. Each call
	 * returns a new instance, and most are bound to this object.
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
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 13, set against the 15 regression entries built in getRegressione.
		return new int[]{13};
	}
}
