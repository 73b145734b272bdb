/*
 * Supplies the WD04B-specific inputs and strategy objects to the Calcolo base class. getAD and
 * getRegressione read fields from the posizione table passed to the constructor and return Vectors
 * of doubles with no names attached, so the order of the addElement calls decides what each
 * position means. getRegressione also hands territorial cluster weights to the base through
 * impostaTerrPonderata as a side effect. The getModulo overrides choose the discriminant, matrix
 * loader, ventili loader and aggi helpers, and the last override picks one regression progressive
 * for scorporo.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD04B;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD04B extends Calcolo {
	
	/**
	 * Public text constant naming the specification sheet; nothing in this class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD04B 2014 - Versione 1_1.xls";
	
	/**
	 * The posizione table is handed straight to the base class, and every getter below reads its
	 * fields through base helpers.
	 */
	public CalcoloWD04B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
	
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double pond = getPonderazioneMesi();
		double ADD_N = 0;
		double CUM_MAG_MQ = 0;
		double CUM_PRO_MQ = 0;
		double CUM_UFF_MQ = 0;
		double MERCE_BLOC_INFORMI_P = 0;
		double MERCE_FINITI_ARTE_P = 0;
		double MERCE_FINITI_EDILIZIA_P = 0;
		double MERCE_GHIA_CIOT_INER_SAB_P = 0;
		double MERCE_LASTRA_GRE_LEV_RES_P = 0;
		double MERCE_TES_MOSA_MOSAIC_DECOR_P = 0;		
		
		NumeroAddettiWD04B nuAddettiWD04B = new NumeroAddettiWD04B(posizione);
		
		// ADD_N comes from the WD04B head-count helper, which receives pond and the base's
		// isCodFisc flag.
		ADD_N = nuAddettiWD04B.getADD_N(pond, this.isCodFisc());
				
		// MAX(0, …) clamps a negative local-unit total to zero, so a sum of -5 becomes 0 while 120
		// stays 120.
		CUM_MAG_MQ = MAX(0,getSommaUnitaLocali("B00601"));			
		CUM_PRO_MQ = MAX(0,getSommaUnitaLocali("B00501"));			
		CUM_UFF_MQ = MAX(0,getSommaUnitaLocali("B00701"));		

		double D05201 = getDoubleValue("D05201"); 
		double D05301 = getDoubleValue("D05301"); 
		// Each MERCE_ value is a plain sum of its D fields; for example, D05201 = 30 and D05301 =
		// 10 give 40.
		MERCE_BLOC_INFORMI_P = D05201 + D05301;
		
		double D07101 = getDoubleValue("D07101"); 
		double D07201 = getDoubleValue("D07201"); 
		double D07301 = getDoubleValue("D07301"); 
		double D07401 = getDoubleValue("D07401"); 
		double D07601 = getDoubleValue("D07601"); 
		double D08001 = getDoubleValue("D08001"); 
		double D08301 = getDoubleValue("D08301"); 	
		MERCE_FINITI_ARTE_P = D07101 + D07201 + D07301 + D07401 + D07601 + D08001 + D08301;
		
		double D06401 = getDoubleValue("D06401"); 
		double D06501 = getDoubleValue("D06501"); 
		double D06801 = getDoubleValue("D06801");
		MERCE_FINITI_EDILIZIA_P = D06401 + D06501 + D06801;
		
		double D05401 = getDoubleValue("D05401"); 
		double D05501 = getDoubleValue("D05501"); 
		double D05601 = getDoubleValue("D05601"); 
		double D05701 = getDoubleValue("D05701");
		MERCE_GHIA_CIOT_INER_SAB_P =  D05401 +  D05501 + D05601 + D05701;
		
		double D06001 = getDoubleValue("D06001"); 
		double D06101 = getDoubleValue("D06101"); 
		double D06201 = getDoubleValue("D06201");
		MERCE_LASTRA_GRE_LEV_RES_P = D06001 + D06101 + D06201;
		
		double D07801 = getDoubleValue("D07801"); 
		double D07901 = getDoubleValue("D07901"); 
		double D07501 = getDoubleValue("D07501");
		MERCE_TES_MOSA_MOSAIC_DECOR_P = D07801 + D07901 + D07501;
			
		
		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C00501 = getDoubleValue("C00501");
		double C00601 = getDoubleValue("C00601");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00801 = getDoubleValue("D00801");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D03401 = getDoubleValue("D03401");
		double D03601 = getDoubleValue("D03601");
		double D04901 = getDoubleValue("D04901");
		double D06601 = getDoubleValue("D06601");
		double D06701 = getDoubleValue("D06701");
		double D06901 = getDoubleValue("D06901");
		double D07701 = getDoubleValue("D07701");
		double D08101 = getDoubleValue("D08101");
		double D08201 = getDoubleValue("D08201");
		double D08401 = getDoubleValue("D08401");
		double E00201 = getDoubleValue("E00201");
		double E00701 = getDoubleValue("E00701");
		double E01201 = getDoubleValue("E01201");
		double E01401 = getDoubleValue("E01401");
		double E01501 = getDoubleValue("E01501");
		
		
		// These raw fields go in unchanged; only the aggregated values added after them are
		// derived.
		variabiliAD.addElement(C00101);
		variabiliAD.addElement(C00201);
		variabiliAD.addElement(C00501);
		variabiliAD.addElement(C00601);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D00801);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(D02401);
		variabiliAD.addElement(D03401);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(D04901);
		variabiliAD.addElement(D06601);
		variabiliAD.addElement(D06701);
		variabiliAD.addElement(D06901);
		variabiliAD.addElement(D07701);
		variabiliAD.addElement(D08101);
		variabiliAD.addElement(D08201);
		variabiliAD.addElement(D08401);
		variabiliAD.addElement(E00201);
		variabiliAD.addElement(E00701);
		variabiliAD.addElement(E01201);
		variabiliAD.addElement(E01401);
		variabiliAD.addElement(E01501);
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_PRO_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(MERCE_BLOC_INFORMI_P);
		variabiliAD.addElement(MERCE_FINITI_ARTE_P);
		variabiliAD.addElement(MERCE_FINITI_EDILIZIA_P);
		variabiliAD.addElement(MERCE_GHIA_CIOT_INER_SAB_P);
		variabiliAD.addElement(MERCE_LASTRA_GRE_LEV_RES_P);
		variabiliAD.addElement(MERCE_TES_MOSA_MOSAIC_DECOR_P);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliREG = new Vector<Double>();		
		double pond = getPonderazioneMesi();
				
		double AL_COSTI_SPS_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N =0;
		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		double VETUSTA_O9 = 0;
		double STOCK_O9_POND_02 = 0;
		double STOCK_O9_POND_03 = 0;
		double STOCK_O9_POND_04 = 0;
		double STOCK_O9_POND_06 = 0;
		double TOT_COSTI = 0;
		double TOT_COSTI_096 = 0;
		double TOT_COSTI_CC25 = 0;
		double VBS_01_EURO = 0;
		double VBS_02_EURO = 0;
		double VBS_03_EURO = 0;
		double VBS_04_EURO = 0;
		double VBS_06_EURO = 0;
		double VBS_EURO_1300000 = 0;
		double VBS_LOG = 0; 



		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione );
		
		// CVPROD_POS_EURO starts from the CVPROD helper chosen by CVPRODService for this
		// posizione.
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV equals "-1" (case ignored), KNMACV is added to the helper's value. In every
		// other case, including a missing KNNUCV key, the helper's value is replaced by the
		// numeric value of KNNUCV.
		if (posizione.get("KNNUCV")!=null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}	
		else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		// The municipal differential from diffsdcomp1.txt is rounded to 4 decimals before use; for
		// example, SOCI_COL_N = 2 and df2ret = 0.9 give SOCI_COL_RETR = 1.8.
		double df2ret = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[]{"B00101"},true),4);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		
		double Z00101 = getDoubleValue("Z00101");
		// VETUSTA_O9 is capped by VBS_EURO. For example, VETUSTA_O9 = 100000 with pond 1 gives 10
		// at power 0.2, about 31.62 at 0.3, 100 at 0.4 and 1000 at 0.6. A negative base yields NaN
		// from Math.pow.
		VETUSTA_O9 = MIN(Z00101,VBS_EURO);
		STOCK_O9_POND_02 = Math.pow(VETUSTA_O9,0.2)*pond;
		STOCK_O9_POND_03 = Math.pow(VETUSTA_O9,0.3)*pond;
		STOCK_O9_POND_04 = Math.pow(VETUSTA_O9,0.4)*pond;
		STOCK_O9_POND_06 = Math.pow(VETUSTA_O9,0.6)*pond;
		
		
		// Neither TOT_COSTI nor TOT_COSTI_096 is multiplied by pond, unlike the STOCK and VBS
		// terms.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		TOT_COSTI_096 = Math.pow(TOT_COSTI,0.96);
		
		// TERPOND is read with zero-based indexes, so element 1 is cluster 2 and element 4 is
		// cluster 5.
		double[] TERPOND = getClustersTerritoriali("gentr.txt",new String[]{"B00101"},true,false);
		
		// cluster territoriali 2 e 5
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		// n is the number of filled-in local units for B00101 and serves as the denominator of
		// TOT_COSTI_CC25.
		double n = this.getUnitaLocaliCompilate(new String[]{"B00101"});
		
		
		// This stores the whole TERPOND array in the base object, so calling getRegressione
		// changes base state as well as returning the vector.
		this.impostaTerrPonderata(TERPOND);
		
		// Scales total costs by the share of units in clusters 2 and 5. For example, n2 = 1, n5 =
		// 0, n = 2 and TOT_COSTI = 50000 give 25000. With n at zero, the double division yields
		// NaN or infinity rather than an exception.
		TOT_COSTI_CC25 = TOT_COSTI * (n2 + n5)/n;
		
		VBS_01_EURO = Math.pow(VBS_EURO,0.1)*pond;
		VBS_02_EURO = Math.pow(VBS_EURO,0.2)*pond;
		VBS_03_EURO = Math.pow(VBS_EURO,0.3)*pond;
		VBS_04_EURO = Math.pow(VBS_EURO,0.4)*pond;
		VBS_06_EURO = Math.pow(VBS_EURO,0.6)*pond;
		// VBS_EURO is capped at 1,300,000 before weighting, so VBS_EURO = 2,000,000 with pond 0.5
		// gives 650,000.
		VBS_EURO_1300000 = MIN(VBS_EURO,1300000)*pond;
		// The +10 keeps the logarithm defined at VBS_EURO = 0, where it gives log10(10) = 1 times
		// pond; VBS_EURO = 990 gives 3 times pond.
		VBS_LOG = Math.log10(VBS_EURO+10)*pond;
		
		// The order of the following addElement calls fixes the position of each regression
		// variable.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_02);
		variabiliREG.addElement(STOCK_O9_POND_03);
		variabiliREG.addElement(STOCK_O9_POND_04);
		variabiliREG.addElement(STOCK_O9_POND_06);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_096);
		variabiliREG.addElement(TOT_COSTI_CC25);
		variabiliREG.addElement(VBS_01_EURO);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_06_EURO);
		variabiliREG.addElement(VBS_EURO_1300000);
		variabiliREG.addElement(VBS_LOG);

		return variabiliREG;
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

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {3};
	}
	
}
