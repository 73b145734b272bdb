/*
 * Computes this model's inputs mostly by building its formula objects directly from posizione.
 * getAD reads fields and derives a worker count, areas and a 0/1 flag. getRegressione builds cost,
 * worker and VBS terms, including SOCI_COL_RETR, which weights the worker figure by a rounded sum
 * read from a differential file. The class also picks the concrete modules for the discriminant,
 * matrix and ventile loading, and the aggi save, computability and splitting steps. It fixes the
 * split type and marks positions 4 and 5 of the regression vector for splitting.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD47U;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD47U extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD47U 2014 - Versione 1_3.xlsx";
	
	public CalcoloWD47U(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// All fields are read up front; C00401, C00901 and C01001 feed only derived values and are
		// not added themselves.
		double 	C00401 = getDoubleValue("C00401");
		double 	C00501 = getDoubleValue("C00501");		
		double 	C01001 = getDoubleValue("C01001");		
		double 	C01501 = getDoubleValue("C01501");
		double 	C01801 = getDoubleValue("C01801");
		double 	C02301 = getDoubleValue("C02301");
		double 	C00901 = getDoubleValue("C00901");

		double 	D00101 = getDoubleValue("D00101");
		double 	D00201 = getDoubleValue("D00201");
		double 	D00301 = getDoubleValue("D00301");
		double 	D01001 = getDoubleValue("D01001");
		double 	D01101 = getDoubleValue("D01101");
		double 	D01301 = getDoubleValue("D01301");
		double 	D01401 = getDoubleValue("D01401");
		double 	D01601 = getDoubleValue("D01601");
		double 	D01801 = getDoubleValue("D01801");
		double 	D01901 = getDoubleValue("D01901");
		double 	D02601 = getDoubleValue("D02601");
		double 	D02701 = getDoubleValue("D02701");
		double 	D02801 = getDoubleValue("D02801");
		double 	D02901 = getDoubleValue("D02901");
		double 	D04601 = getDoubleValue("D04601");

		double 	E00901 = getDoubleValue("E00901");
		double 	E01101 = getDoubleValue("E01101");
		double 	E01301 = getDoubleValue("E01301");
		double 	E01401 = getDoubleValue("E01401");
		double 	E01801 = getDoubleValue("E01801");
		double 	E02601 = getDoubleValue("E02601");

		double 	Z00301 = getDoubleValue("Z00301");
		double 	Z00401 = getDoubleValue("Z00401");
		double 	Z00501 = getDoubleValue("Z00501");
		double 	Z00601 = getDoubleValue("Z00601");
		double 	Z00701 = getDoubleValue("Z00701");
		double 	Z01401 = getDoubleValue("Z01401");
		double 	Z01701 = getDoubleValue("Z01701");
		double 	Z02001 = getDoubleValue("Z02001");

		// In this method pond is used only for the worker count.
		double pond = getPonderazioneMesi();

		double ADD_N = 0;
		double AREA_LOCALE_P  = 0;
		double CUM_MAG_MQ = 0;
		double CUM_PROD_MQ = 0;
		double CUM_UFF_MQ = 0;
		double NUM_COM1_SN = 0;


		NumeroAddettiWD47U numAddettiWD47U = new NumeroAddettiWD47U(posizione);
		// ADD_N depends on both the month weighting and isCodFisc().
		ADD_N = numAddettiWD47U.getADD_N(pond, isCodFisc());

		// Example: C00901 40 and C01001 60 give AREA_LOCALE_P 100.
		AREA_LOCALE_P  	= C00901 + C01001;
		
		CUM_MAG_MQ 		= getSommaUnitaLocali("B00501");
		// MAX(0, …) is applied to each area sum, so a negative total from getSommaUnitaLocali,
		// such as -15, becomes 0.
		CUM_MAG_MQ = MAX(0,CUM_MAG_MQ);
		
		CUM_PROD_MQ 	= getSommaUnitaLocali("B00401");
		CUM_PROD_MQ = MAX(0,CUM_PROD_MQ);
		
		CUM_UFF_MQ 		= getSommaUnitaLocali("B00601");
		CUM_UFF_MQ = MAX(0,CUM_UFF_MQ);
		

		// This is an exact comparison with 1: any other value of C00401, such as 0.5 or 2, leaves
		// NUM_COM1_SN at 0.
		if (C00401 == 1){
			NUM_COM1_SN = 1;
		}


		// The add order is C, D and E fields, then derived values, then the Z fields; raw C00401,
		// C00901, C01001 and pond are not included.
		variabiliAD.addElement(C00501);
		variabiliAD.addElement(C01501);
		variabiliAD.addElement(C01801);
		variabiliAD.addElement(C02301);
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D01001);
		variabiliAD.addElement(D01101);
		variabiliAD.addElement(D01301);
		variabiliAD.addElement(D01401);
		variabiliAD.addElement(D01601);
		variabiliAD.addElement(D01801);
		variabiliAD.addElement(D01901);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D02701);
		variabiliAD.addElement(D02801);
		variabiliAD.addElement(D02901);
		variabiliAD.addElement(D04601);
		variabiliAD.addElement(E00901);
		variabiliAD.addElement(E01101);
		variabiliAD.addElement(E01301);
		variabiliAD.addElement(E01401);
		variabiliAD.addElement(E01801);
		variabiliAD.addElement(E02601);
		variabiliAD.addElement(ADD_N);
		variabiliAD.addElement(AREA_LOCALE_P);
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_PROD_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(NUM_COM1_SN);

		variabiliAD.addElement(Z00301);
		variabiliAD.addElement(Z00401);
		variabiliAD.addElement(Z00501);
		variabiliAD.addElement(Z00601);
		variabiliAD.addElement(Z00701);
		variabiliAD.addElement(Z01401);
		variabiliAD.addElement(Z01701);
		variabiliAD.addElement(Z02001);


		return variabiliAD;

	}
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		
		// pond scales the STOCK and VBS terms below and is passed to getSOCI_COL_N.
		double pond = getPonderazioneMesi();
		
		double AL_COSTI_SPS_EURO = 0;
		double CE_SPS_DIP_EURO = 0;
		double CVPROD_POS_EURO = 0;
		double SOCI_COL_N = 0;
		double SOCI_COL_RETR = 0;
		double VBS_EURO = 0;
		
		double STOCK_O9_POND_03 = 0;
		double STOCK_O9_POND_05 = 0;
		double TOT_COSTI = 0;
		double TOT_COSTI_092 = 0;
		double TOT_COSTI_096 = 0;
		double TOT_COSTI_098 = 0;
		double TOT_COSTI_NOSPSDIP = 0;
		double VBS_01_POND_EURO = 0;
		double VBS_02_POND_EURO = 0;
		double VBS_03_POND_EURO = 0;
		double VBS_04_POND_EURO = 0;
		double VBS_05_POND_EURO = 0;
		double VBS_POND_EURO= 0;

		// Each cost element is built here from posizione, whereas CalcoloWD46U obtains them
		// through getCosti().
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is present and equals "-1", KNMACV is added to the computed CVPROD_POS_EURO.
		// In every other case, including an absent KNNUCV, the computed value is discarded and
		// replaced by getDoubleValue("KNNUCV"). A non-String value under KNNUCV makes the cast
		// throw ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		NumeroAddettiWD47U numAddettiWD47U = new NumeroAddettiWD47U(posizione);
		SOCI_COL_N = numAddettiWD47U.getSOCI_COL_N(pond);

		// getSommaDifferenzialiComunali reads the file diffsdcomp1.txt keyed on field B00101, and
		// the result goes through CalcoliUtili.roundSas8 with 4 as its second argument.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[]{"B00101"},false);

		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		// Example: SOCI_COL_N 2 and df2ret 1.25 give SOCI_COL_RETR 2.5.
		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();

		// Both STOCK terms start from MIN of field Z02801 and VBS_EURO, with no fixed limit as in
		// CalcoloWD46U. Example: Z02801 10000 under a larger VBS_EURO, with pond 1, gives
		// 10000^0.3 of about 15.85 and 10000^0.5 of 100.
		STOCK_O9_POND_03 = (Math.pow(MIN(getDoubleValue("Z02801"),VBS_EURO), 0.3)) * pond;
		STOCK_O9_POND_05 = (Math.pow(MIN(getDoubleValue("Z02801"),VBS_EURO), 0.5)) * pond;
		
		// This term is built from its own fields, not as TOT_COSTI minus CE_SPS_DIP_EURO as in
		// CalcoloWD46U. The MAX step keeps F01601 minus F01602 from going below 0: for example,
		// 500 and 800 contribute 0, not -300.
		TOT_COSTI_NOSPSDIP = (CVPROD_POS_EURO + MAX(getDoubleValue("F01601") - getDoubleValue("F01602"),0) + sommaCampi("F01701", "F01803", "F02203", "F02202"));

		// TOT_COSTI itself is not added to the vector; it feeds only the three powers.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		TOT_COSTI_092 = (Math.pow(TOT_COSTI, 0.92));
		TOT_COSTI_096 = (Math.pow(TOT_COSTI, 0.96));
		TOT_COSTI_098 = (Math.pow(TOT_COSTI, 0.98));
		
		// These VBS powers have no limit, unlike CalcoloWD46U, and VBS_POND_EURO is the linear
		// term. Example: VBS_EURO 100000 with pond 1 gives 100000^0.2 = 10.
		VBS_01_POND_EURO = Math.pow(VBS_EURO, 0.1) * pond;
		VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		VBS_POND_EURO = VBS_EURO * pond;

		// Values are added in alphabetical name order, not computation order. Counted from 0,
		// position 3 is SOCI_COL_N, 4 is SOCI_COL_RETR and 5 is STOCK_O9_POND_03.
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_03);
		variabiliREG.addElement(STOCK_O9_POND_05);
		variabiliREG.addElement(TOT_COSTI_092);
		variabiliREG.addElement(TOT_COSTI_096);
		variabiliREG.addElement(TOT_COSTI_098);
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
		variabiliREG.addElement(VBS_01_POND_EURO);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_03_POND_EURO);
		variabiliREG.addElement(VBS_04_POND_EURO);
		variabiliREG.addElement(VBS_05_POND_EURO);
		variabiliREG.addElement(VBS_POND_EURO);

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
		
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[] {4,5};
    }
}
