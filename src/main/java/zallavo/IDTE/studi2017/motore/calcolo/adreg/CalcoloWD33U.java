/*
 * Builds, for one position held in a Hashtable, the two input vectors the inherited Calcolo
 * pipeline needs: getAD gives the values for the discriminant analysis and getRegressione the
 * values for the regression. Both read declared fields through getDoubleValue and other base-class
 * helpers, derive totals, caps, shares, powers and month weightings, and append them in a fixed
 * order. The vectors carry no names, so each value is identified only by its position. The
 * remaining overrides give the base class the objects it uses for the later steps, such as matrix
 * and ventile loading and the scorporo of regression variables.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WD33U;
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

public class CalcoloWD33U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD33U 2014 - Versione 1_2.xls";

	/**
	 * The position goes to Calcolo, and every getter below reads it back through the inherited
	 * posizione field or through helpers such as getDoubleValue.
	 */
	public CalcoloWD33U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector<Double> getAD() throws Exception {
		
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// In this method the month weighting only scales the ADD_N count; every other value here
		// is used as declared.
		double pond = getPonderazioneMesi();
		
		double C00101=0.0,C00201=0.0,C00501=0.0,C00601=0.0,C00801=0.0,C01201=0.0,C02201=0.0,D00101=0.0,D00201=0.0,D00401=0.0,D00501=0.0,D00801=0.0,D00901=0.0,D01201=0.0,D01302=0.0,D01402=0.0,D01701=0.0,D01801=0.0,D01901=0.0,D02001=0.0,D02101=0.0,D02201=0.0,D02301=0.0,D03701=0.0,D04001=0.0,D04101=0.0,D04201=0.0,D04401=0.0,D04501=0.0,D04601=0.0,D04701=0.0,D04801=0.0,D04901=0.0,D05001=0.0,D05101=0.0,D05201=0.0,D05301=0.0,D05401=0.0,D05501=0.0,D05601=0.0,D05701=0.0,D05801=0.0,D05901=0.0,D06001=0.0,D06101=0.0,D06201=0.0,D06301=0.0,D06401=0.0,D06501=0.0, E00701=0.0;
		
		// These paired fields are not appended on their own; they only feed the four MERCE totals
		// further down.
		double D02801=0,D02802=0,D03201=0,D03202=0,D03101=0,D03102=0,D03401=0,D03402=0,D03301=0,D03302=0;
		double D00402=0,D00802=0,D01202=0;

		
		double ADD_N=0.0,CUM_MAG_MQ=0.0,CUM_PROD_MQ=0.0,CUM_UFF_MQ=0.0;
		double MERCE_CATENA_MACC_TOT=0.0,MERCE_CORALLO_CAMMEO_TOT=0.0,MERCE_OGGETTIS_TOT=0.0,MERCE_VASELLAME_TOT=0.0,QUOTA_INCASTON=0.0;
		
		// Each pair is summed into one total, so a value split across the two columns of a row
		// counts the same as if it sat in one column.
		D02801=getDoubleValue("D02801");
		D02802=getDoubleValue("D02802");
		D03201=getDoubleValue("D03201");
		D03202=getDoubleValue("D03202");
		D03101=getDoubleValue("D03101");
		D03102=getDoubleValue("D03102");	
		D03401=getDoubleValue("D03401");
		D03402=getDoubleValue("D03402");
		D03301=getDoubleValue("D03301");	
		D03302=getDoubleValue("D03302");
		
		
		// The twenty-two fields D04401 to D06501 are read only to form the denominator of
		// QUOTA_INCASTON and are not appended individually.
		D04401=getDoubleValue("D04401");
		D04501=getDoubleValue("D04501");
		D04601=getDoubleValue("D04601");
		D04701=getDoubleValue("D04701");
		D04801=getDoubleValue("D04801");
		D04901=getDoubleValue("D04901");
		D05001=getDoubleValue("D05001");
		D05101=getDoubleValue("D05101");
		D05201=getDoubleValue("D05201");
		D05301=getDoubleValue("D05301");
		D05401=getDoubleValue("D05401");
		D05501=getDoubleValue("D05501");
		D05601=getDoubleValue("D05601");
		D05701=getDoubleValue("D05701");
		D05801=getDoubleValue("D05801");
		D05901=getDoubleValue("D05901");
		D06001=getDoubleValue("D06001");
		D06101=getDoubleValue("D06101");
		D06201=getDoubleValue("D06201");
		D06301=getDoubleValue("D06301");
		D06401=getDoubleValue("D06401");
		D06501=getDoubleValue("D06501");
		
		
		C00101=getDoubleValue("C00101");
		C00201=getDoubleValue("C00201");
		C00501=getDoubleValue("C00501");
		C00601=getDoubleValue("C00601");
		C00801=getDoubleValue("C00801");
		C01201=getDoubleValue("C01201");
		C02201=getDoubleValue("C02201");
		
		
		D00101=getDoubleValue("D00101");
		D00201=getDoubleValue("D00201");
		D00401=getDoubleValue("D00401");
		D00402=getDoubleValue("D00402");
		D00501=getDoubleValue("D00501");
		D00801=getDoubleValue("D00801");
		D00802=getDoubleValue("D00802");
		D00901=getDoubleValue("D00901");
		D01201=getDoubleValue("D01201");
		D01202=getDoubleValue("D01202");
		D01302=getDoubleValue("D01302");
		D01402=getDoubleValue("D01402");
		D01701=getDoubleValue("D01701");
		D01801=getDoubleValue("D01801");
		D01901=getDoubleValue("D01901");
		D02001=getDoubleValue("D02001");
		D02101=getDoubleValue("D02101");
		D02201=getDoubleValue("D02201");
		D02301=getDoubleValue("D02301");
		D03701=getDoubleValue("D03701");
		D04001=getDoubleValue("D04001");
		D04101=getDoubleValue("D04101");
		D04201=getDoubleValue("D04201");
		
		
		E00701 = getDoubleValue("E00701");
		
		
		MERCE_CATENA_MACC_TOT=D02801+D02802;
		MERCE_CORALLO_CAMMEO_TOT=D03201+D03202+D03101+D03102;
		MERCE_OGGETTIS_TOT=D03401+D03402;
		MERCE_VASELLAME_TOT=D03301+D03302;
		
		
		// The Cig variant of the workforce calculator is used here, while getRegressione uses
		// NumeroAddettiA19 for SOCI_COL_N.
		NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(posizione);	
		
		
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		// Each area is the sum of one field over all local units of the position.
		CUM_MAG_MQ = getSommaUnitaLocali("B00501");
		CUM_PROD_MQ = getSommaUnitaLocali("B00401");
		CUM_UFF_MQ = getSommaUnitaLocali("B00601");

		
		// quota di D06101 sul totale dei campi da D04401 a D06501
		if(D06101>0) {
			// The guard skips the division when D06101 is zero or negative, so QUOTA_INCASTON then
			// stays 0.0 and an all-zero block cannot produce NaN. Example: D06101 = 30 with the
			// other twenty-one fields summing to 70 gives 30 / 100 = 0.3.
			QUOTA_INCASTON=D06101/(D04401+D04501+D04601+D04701+D04801+D04901+D05001+D05101+D05201+D05301+D05401+D05501+D05601+D05701+D05801+D05901+D06001+D06101+D06201+D06301+D06401+D06501);
		}

		
		// The order is fixed: 31 raw fields (C, then D, then E00701), then ADD_N, the three areas,
		// the four MERCE totals and QUOTA_INCASTON, 40 values in all. Inserting or reordering
		// entries shifts every later position.
		variabiliAD.addElement(new Double(C00101));
		variabiliAD.addElement(new Double(C00201));
		variabiliAD.addElement(new Double(C00501));
		variabiliAD.addElement(new Double(C00601));
		variabiliAD.addElement(new Double(C00801));
		variabiliAD.addElement(new Double(C01201));
		variabiliAD.addElement(new Double(C02201));
		variabiliAD.addElement(new Double(D00101));
		variabiliAD.addElement(new Double(D00201));
		variabiliAD.addElement(new Double(D00401));
		variabiliAD.addElement(new Double(D00402));
		variabiliAD.addElement(new Double(D00501));
		variabiliAD.addElement(new Double(D00801));
		variabiliAD.addElement(new Double(D00802));
		variabiliAD.addElement(new Double(D00901));
		variabiliAD.addElement(new Double(D01201));
		variabiliAD.addElement(new Double(D01202));
		variabiliAD.addElement(new Double(D01302));
		variabiliAD.addElement(new Double(D01402));
		variabiliAD.addElement(new Double(D01701));
		variabiliAD.addElement(new Double(D01801));
		variabiliAD.addElement(new Double(D01901));
		variabiliAD.addElement(new Double(D02001));
		variabiliAD.addElement(new Double(D02101));
		variabiliAD.addElement(new Double(D02201));
		variabiliAD.addElement(new Double(D02301));
		variabiliAD.addElement(new Double(D03701));
		variabiliAD.addElement(new Double(D04001));
		variabiliAD.addElement(new Double(D04101));
		variabiliAD.addElement(new Double(D04201));
		variabiliAD.addElement(new Double(E00701));
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_PROD_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		
		
		variabiliAD.addElement(MERCE_CATENA_MACC_TOT);
		variabiliAD.addElement(MERCE_CORALLO_CAMMEO_TOT);
		variabiliAD.addElement(MERCE_OGGETTIS_TOT);
		variabiliAD.addElement(MERCE_VASELLAME_TOT);
		variabiliAD.addElement(QUOTA_INCASTON);
		
		
		return variabiliAD;

	}
	
	@Override
	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliREG = new Vector<Double>();
		double pond = getPonderazioneMesi();
		
		double AL_COSTI_SPS_LAV_EURO= 0.0;
		
		double CVPROD_POS_EURO=0.0, SOCI_COL_N=0.0, SOCI_COL_RETR=0.0, AL_COSTI_SPS_EURO=0.0,TOT_COSTI=0.0,COSTIMIN_110000=0.0,COSTIMIN_30000=0.0,COSTIMIN_85000=0.0, CVNOLAVMIN_170000=0.0, CVNOLAVMIN_235000=0.0, CVNOLAVMIN_385000=0.0,CVNOLAVMIN_40000=0.0,CVPROD_NOLAV_POS_EURO=0.0, VBS_EURO=0.0, STOCK_O9=0.0, STOCK_O9_POND_02=0.0, STOCK_O9_POND_03=0.0, TOT_COSTI_CC25=0.0, VBS_02_POND_EURO=0.0, VBS_02_POND_EURO_200000=0.0, VBS_03_POND_EURO=0.0, VBS_03_POND_EURO_300000=0.0, VBS_03_POND_EURO_400000=0.0, VBS_04_POND_EURO_300000=0.0, VBS_05_POND_EURO=0.0, VBS_05_POND_EURO_200000=0.0, VBS_LOG1=0.0;
		
		// The quadro F helper supplies both cost figures. AL_COSTI_SPS_LAV_EURO is appended
		// directly, and AL_COSTI_SPS_EURO only enters TOT_COSTI.
		CalcoliQuadroF_WD33U calcoliQuadroF_WD33U= new CalcoliQuadroF_WD33U(posizione);
		
		AL_COSTI_SPS_LAV_EURO=calcoliQuadroF_WD33U.getAL_COSTI_SPS_LAV_EURO(true);
		AL_COSTI_SPS_EURO=calcoliQuadroF_WD33U.getAL_COSTI_SPS_EURO(true);
		
		// CVPRODService picks the CVPROD implementation for this position, and its value is then
		// adjusted by the KNNUCV rule below.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// KNNUCV = "-1": si aggiunge KNMACV; altrimenti il valore di KNNUCV sostituisce quello calcolato
		if (posizione.get("KNNUCV")!= null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {			
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			// A missing KNNUCV also lands in this branch, so the computed value is replaced by
			// whatever getDoubleValue returns for that key.
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N=numAddettiA19.getSOCI_COL_N(pond);


		double sommaDifferenzialiComunali;
		// The per-municipality differentials summed for field B00101 are rounded with
		// CalcoliUtili.roundSas8 at 4 decimals before they scale the weighted partner count.
		sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
	
		TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		// Each cap keeps the smaller of total costs and the threshold. Example: TOT_COSTI = 95000
		// gives 95000, 30000 and 85000 for the 110000, 30000 and 85000 caps.
		COSTIMIN_110000 = MIN(TOT_COSTI, 110000.0);
		COSTIMIN_30000 = MIN(TOT_COSTI, 30000.0);
		COSTIMIN_85000 = MIN(TOT_COSTI, 85000.0);
		
		// The result is floored at zero. Example: CVPROD_POS_EURO = 50000 and C01201 = 60000 give
		// 0, so all four CVNOLAVMIN caps are 0 as well.
		CVPROD_NOLAV_POS_EURO = MAX(CVPROD_POS_EURO - getDoubleValue("C01201"), 0.0);
		CVNOLAVMIN_170000 = MIN(CVPROD_NOLAV_POS_EURO, 170000.0);
		CVNOLAVMIN_235000 = MIN(CVPROD_NOLAV_POS_EURO, 235000.0);		
		CVNOLAVMIN_385000 = MIN(CVPROD_NOLAV_POS_EURO, 385000.0);
		CVNOLAVMIN_40000 = MIN(CVPROD_NOLAV_POS_EURO, 40000.0);
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		// The stock value is capped at VBS_EURO before the fractional powers are taken. With a
		// negative base, Math.pow with these exponents returns NaN.
		STOCK_O9 = MIN(getDoubleValue("Z00301"), VBS_EURO);
		STOCK_O9_POND_02 = Math.pow(STOCK_O9, 0.2) * pond;
		STOCK_O9_POND_03 = Math.pow(STOCK_O9, 0.3) * pond;
		// The territorial array is also handed to impostaTerrPonderata, so this call must run
		// before any base-class step that reads the stored weighting. Only its second and fifth
		// entries are used here.
		double[] TERPOND = getClustersTerritoriali("gentr.txt", new String[]{"B00101"}, false, false);
		double n2, n5, n;
		n2 = TERPOND[1];
		n5 = TERPOND[4];
		n = getUnitaLocaliCompilate(new String[]{"B00101"});
		impostaTerrPonderata(TERPOND);
		// The share of total costs goes to the two territorial groups over the number of filled-in
		// units. Example: TOT_COSTI = 100000, n2 = 1, n5 = 0 and n = 2 give 50000. With n = 0 the
		// double division gives NaN or Infinity.
		TOT_COSTI_CC25=TOT_COSTI*(n2+n5)/n;
		VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		// The cap is applied before the power. Example: VBS_EURO = 250000 uses 200000^0.2 ≈ 11.49,
		// which is then multiplied by pond.
		VBS_02_POND_EURO_200000 = Math.pow(MIN(VBS_EURO, 200000.0), 0.2) * pond;
		VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		VBS_03_POND_EURO_300000 = Math.pow(MIN(VBS_EURO, 300000.0), 0.3) * pond;
		VBS_03_POND_EURO_400000 = Math.pow(MIN(VBS_EURO, 400000.0), 0.3) * pond;
		VBS_04_POND_EURO_300000 = Math.pow(MIN(VBS_EURO, 300000.0), 0.4) * pond;
		VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		VBS_05_POND_EURO_200000 = Math.pow(MIN(VBS_EURO, 200000.0), 0.5) * pond;
		// Adding 1 makes a zero VBS give log10(1) = 0 instead of negative infinity.
		VBS_LOG1 = Math.log10(VBS_EURO+1) * pond;
		
		
		// There are 24 values in a fixed order.
		// getElencoProgressiviVariabiliRegressioneDaScorporare refers to them by position, so
		// moving or inserting an entry changes which variables are scorporated.
		variabiliREG.addElement(AL_COSTI_SPS_LAV_EURO);
		variabiliREG.addElement(COSTIMIN_110000);
		variabiliREG.addElement(COSTIMIN_30000);
		variabiliREG.addElement(COSTIMIN_85000);
		variabiliREG.addElement(CVNOLAVMIN_170000);
		variabiliREG.addElement(CVNOLAVMIN_235000);		
		variabiliREG.addElement(CVNOLAVMIN_385000);		
		variabiliREG.addElement(CVNOLAVMIN_40000);		
		variabiliREG.addElement(CVPROD_NOLAV_POS_EURO);		 

		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);			
		variabiliREG.addElement(STOCK_O9_POND_02);
		variabiliREG.addElement(STOCK_O9_POND_03);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_CC25);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_02_POND_EURO_200000);
		variabiliREG.addElement(VBS_03_POND_EURO);
		variabiliREG.addElement(VBS_03_POND_EURO_300000);
		variabiliREG.addElement(VBS_03_POND_EURO_400000);
		variabiliREG.addElement(VBS_04_POND_EURO_300000);
		variabiliREG.addElement(VBS_05_POND_EURO);
		variabiliREG.addElement(VBS_05_POND_EURO_200000);
		variabiliREG.addElement(VBS_LOG1);
		
		
		return variabiliREG;

	}

	
	/**
	 * Each module getter returns a new object. Those built with this read the position and the
	 * computed vectors through this calculation.
	 */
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
	 * Only regression variables are scorporated. Which ones is given by the progressive numbers
	 * below, and the values are split with the no-approximation method returned above.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressive numbers into the vector returned by getRegressione. The shown code does not
		// say whether counting starts from 0 or 1, so check the consumer before changing either
		// the numbers or the vector order.
		return new int[] {10, 11};
	}

}
