/*
 * Supplies a Calcolo subclass with its discriminant and regression inputs for one position
 * hashtable, plus the module choices the base class asks for. getAD derives goods shares from D
 * fields and fills one of two employee/area pairs, depending on whether the position has a single
 * sales point and on D03401 and D03601. getRegressione gets territorial cluster weights and a
 * municipal differential, adjusts CVPROD by the KNNUCV rule, and appends revenue, cost, member and
 * VBS-based terms. Both lists are positional, so their append order must stay stable.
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

public class CalcoloWM20U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM20U 2014 - Versione 1_2.xls";

	public CalcoloWM20U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double MERCE_W_REGALO_NF_P = 0;
		double MERCE_W_UFF_NF_P = 0;
		double MLV_ADD_IND_N = 0;
		double MLV_VEN_IND_MQ = 0;
		double M_W_MAC_SOFT_UFF_NF_P = 0;
		double ULV_ADD_IND_N = 0;
		double ULV_VEN_IND_MQ = 0;
		double ADD_N = 0;
		double pond = getPonderazioneMesi();
		// The single-point test on B00301 decides which of the MLV_ or ULV_ pair may receive
		// values below.
		boolean isMonoPunto = isMonopunto(new String[]{"B00301"});
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(this.posizione);
		// ADD_N is computed every time but only used inside the two branches further down.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		double D00801 = getDoubleValue("D00801");
		double D01201 = getDoubleValue("D01201");
		double D00901 = getDoubleValue("D00901");
		double D03601 = getDoubleValue("D03601");
		double D00401 = getDoubleValue("D00401");
		double D03401 = getDoubleValue("D03401");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		
		double MERCE_W_LIBRI_TUTTI_P = D00801 + D01201;
		// Values are scaled by (1 - D03601), e.g. D00901 = 40 and D03601 = 0.25 give 30. D03601 =
		// 1 zeroes all three NF shares.
		MERCE_W_REGALO_NF_P = D00901 * (1 - D03601);
		MERCE_W_UFF_NF_P = D00401 * (1 - D03601);
		// The two branches need opposite isMonoPunto values, so at most one pair is filled. If
		// D03401 or D03601 is non-zero, all four values stay 0.
		if (!isMonoPunto && D03401 == 0 && D03601 == 0) {
			MLV_ADD_IND_N = ADD_N;
			MLV_VEN_IND_MQ = getSommaUnitaLocali("B00301");
		}
		M_W_MAC_SOFT_UFF_NF_P = (D01301 + D01401) * (1 - D03601);
		if (isMonoPunto && D03401 == 0 && D03601 == 0) {
			ULV_ADD_IND_N = ADD_N;
			ULV_VEN_IND_MQ = getSommaUnitaLocali("B00301");
		}

		// There are ten entries in this fixed order.
		variabiliAD.addElement(D03401);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(MERCE_W_LIBRI_TUTTI_P);
		variabiliAD.addElement(MERCE_W_REGALO_NF_P);
		variabiliAD.addElement(MERCE_W_UFF_NF_P);
		variabiliAD.addElement(MLV_ADD_IND_N);
		variabiliAD.addElement(MLV_VEN_IND_MQ);
		variabiliAD.addElement(M_W_MAC_SOFT_UFF_NF_P);
		variabiliAD.addElement(ULV_ADD_IND_N);
		variabiliAD.addElement(ULV_VEN_IND_MQ);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		double pond = getPonderazioneMesi();

		// TERPOND must have at least five elements, because indices 2 and 4 are read directly.
		double[] TERPOND = getClustersTerritoriali("comtr.txt", new String[] { "B00101" }, false, false);
		double n3 = TERPOND[2];
		double n5 = TERPOND[4];
		// n is the divisor for CVP_CC35 below.
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });
		
		// The same cluster array read above is handed to impostaTerrPonderata before the other
		// terms are built.
		impostaTerrPonderata(TERPOND);
				
		// This differential uses diffsmcomp2.txt, where CalcoloWM19U reads diffsmcomp3.txt.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] {"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		double CVPROD_POS_EURO = 0;
		double CVP_CC35 = 0;
		double R_AL_COSTI_SPS_EURO = 0;
		double R_CE_SPS_DIP_EURO = 0;
		double R_SOCI_COL_N = 0;
		double R_SOCI_COL_RETR = 0;
		double R_VBS_03 = 0;
		double R_TOTSER_CAN_OMAG_LIB_EURO = 0;
		double R_VBS_EURO = 0;
		double R_VBS_LOG = 0;
		
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// As in CalcoloWM19U, "-1" adds KNMACV, while any other value, or a missing key, replaces
		// CVPROD with the KNNUCV value.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);
		R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		// Example: CVPROD 300000, n3 = 1, n5 = 1, n = 4 gives 150000. With n = 0 the double
		// division gives NaN or Infinity.
		CVP_CC35 = CVPROD_POS_EURO * ((n3 + n5) / n);
		
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(this.posizione, true);
		R_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(this.posizione);
		R_SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(this.posizione);
		R_TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		VBS vbs = new VBS(this.posizione);
		R_VBS_EURO = vbs.getVBS_EURO();
		// Only the 0.3 power and the log form are built here, both multiplied by pond.
		// log10(R_VBS_EURO + 1) stays 0 when R_VBS_EURO is 0.
		R_VBS_03 = Math.pow(R_VBS_EURO, 0.3) * pond;
		R_VBS_LOG = Math.log10(R_VBS_EURO + 1) * pond;
		
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC35);
		variabiliREG.addElement(R_AL_COSTI_SPS_EURO);
		variabiliREG.addElement(R_CE_SPS_DIP_EURO);
		
		// The product is formed just before it is appended, so it lands as the fifth of eight
		// entries.
		R_SOCI_COL_RETR = R_SOCI_COL_N * df2ret;
		variabiliREG.addElement(R_SOCI_COL_RETR);
		
		variabiliREG.addElement(R_TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(R_VBS_03);
		variabiliREG.addElement(R_VBS_LOG);
		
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
		// Unlike CalcoloWM19U, this class uses the ConCrisi direct loader.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 5, set against the eight regression entries appended in
		// getRegressione.
		return new int[]{5};
	}
}
