/*
 * Builds the two numeric input vectors for one WD28U return and names the calculation modules that
 * the inherited Calcolo flow uses for it. Both vectors are built from the posizione Hashtable
 * given to the constructor. getAD reads 52 raw fields and adds six derived values for a Fisher
 * discriminant function. getRegressione turns cost, value and staff figures into 15 regression
 * variables through powers, monthly weighting and territorial weights, and as a side effect stores
 * those territorial weights in the base class. The last two methods restrict the AGGI split to
 * regression progressives 1 and 2, the first two entries that getRegressione appends.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD28U;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD28U extends Calcolo {

	
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD28U 2014 - Versione 1_5.xls";
	
	
	/**
	 * Only hands the position map to Calcolo, where getDoubleValue and the other inherited readers
	 * look up their fields.
	 */
	public CalcoloWD28U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	
	/**
	 * Builds a 58-entry vector: 8 C fields, 33 D fields and 11 E fields in append order, then six
	 * derived values. Nothing but position ties a value to its coefficient, so adding or
	 * reordering an append shifts every later index.
	 */
	@Override
	public Vector<Double> getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		double D05001, D05101, D05201, D05601;
		double DIP_N;
		double MERCE_CRIST_Pc,MERCE_PRCAS_Pc;
		double CUM_MAG_MQ, CUM_PROD_MQ, CUM_UFF_MQ;
		
		
		D05001 = getDoubleValue("D05001");
		D05101 = getDoubleValue("D05101");
		D05201 = getDoubleValue("D05201");
		D05601 = getDoubleValue("D05601");
		
		// Each figure is the inherited getSommaUnitaLocali total for one B field, so a return with
		// several local units gives one combined area per kind.
		CUM_MAG_MQ	= getSommaUnitaLocali("B00501");			
		CUM_PROD_MQ = getSommaUnitaLocali("B00401");					
		CUM_UFF_MQ	= getSommaUnitaLocali("B00701");

		
		//calcolato in speciale: NumeroAddettiWD28U
		DIP_N=0;
		MERCE_CRIST_Pc=0;
		MERCE_PRCAS_Pc=0;
		// The staff count comes from the WD28U-specific counter, not from the A19 counter used in
		// getRegressione.
		NumeroAddettiWD28U numAddettiA19 = new NumeroAddettiWD28U(this.posizione);
		DIP_N = numAddettiA19.getDIP_N();

		// Each value is a plain sum of two D fields, for example D05101 = 30 and D05201 = 20 give
		// MERCE_CRIST_Pc = 50.
		MERCE_CRIST_Pc = D05101+D05201;
		MERCE_PRCAS_Pc = D05001+D05601;
		
		
		double C00501, C00601, C01001, C01201, C01401, C01501, C02101, C02301;
		double D00101, D00201, D00301, D00601, D00701, D01201, D01501, D01601;
		double D01701, D01801, D02201, D02401, D02501, D02601, D02701, D02801;
		double D02901, D03001, D03101, D03401, D03501, D03601, D03701, D03801;
		double D03901, D04001, D04101, D04201, D04501, D04701, D05701, D05801;
		double D05901, E00101, E00201, E00301, E00401, E00501, E00601, E00801;
		double E00901, E01301, E01401, E01801;
		
		C00501 = getDoubleValue("C00501"); 
		C00601 = getDoubleValue("C00601"); 
		C01001 = getDoubleValue("C01001"); 
		C01201 = getDoubleValue("C01201"); 
		C01401 = getDoubleValue("C01401"); 
		C01501 = getDoubleValue("C01501"); 
		C02101 = getDoubleValue("C02101"); 
		C02301 = getDoubleValue("C02301"); 
		
		D00101 = getDoubleValue("D00101"); 
		D00201 = getDoubleValue("D00201"); 
		D00301 = getDoubleValue("D00301"); 
		D00601 = getDoubleValue("D00601"); 
		D00701 = getDoubleValue("D00701"); 
		D01201 = getDoubleValue("D01201"); 
		D01501 = getDoubleValue("D01501"); 
		D01601 = getDoubleValue("D01601");
		D01701 = getDoubleValue("D01701"); 
		D01801 = getDoubleValue("D01801"); 
		D02201 = getDoubleValue("D02201"); 
		D02401 = getDoubleValue("D02401"); 
		D02501 = getDoubleValue("D02501"); 
		D02601 = getDoubleValue("D02601");
		D02701 = getDoubleValue("D02701"); 
		D02801 = getDoubleValue("D02801"); 
		D02901 = getDoubleValue("D02901"); 
		D03001 = getDoubleValue("D03001"); 
		D03101 = getDoubleValue("D03101"); 
		D03401 = getDoubleValue("D03401"); 
		D03501 = getDoubleValue("D03501"); 
		D03601 = getDoubleValue("D03601");
		D03701 = getDoubleValue("D03701"); 
		D03801 = getDoubleValue("D03801"); 
		D03901 = getDoubleValue("D03901"); 
		D04001 = getDoubleValue("D04001"); 
		D04101 = getDoubleValue("D04101"); 
		D04201 = getDoubleValue("D04201"); 
		D04501 = getDoubleValue("D04501"); 
		D04701 = getDoubleValue("D04701");
		D05701 = getDoubleValue("D05701"); 
		D05801 = getDoubleValue("D05801"); 
		D05901 = getDoubleValue("D05901"); 
		
		E00101 = getDoubleValue("E00101");
		E00201 = getDoubleValue("E00201"); 
		E00301 = getDoubleValue("E00301"); 
		E00401 = getDoubleValue("E00401"); 
		E00501 = getDoubleValue("E00501"); 
		E00601 = getDoubleValue("E00601");
		E00801 = getDoubleValue("E00801"); 
		E00901 = getDoubleValue("E00901"); 
		E01301 = getDoubleValue("E01301"); 
		E01401 = getDoubleValue("E01401"); 
		E01801 = getDoubleValue("E01801"); 
		
		// Raw fields go first, in the same C, D, E order as the reads above, so they occupy
		// positions 1 to 52.
		variabiliAD.addElement(C00501);
		variabiliAD.addElement(C00601);
		variabiliAD.addElement(C01001);
		variabiliAD.addElement(C01201);
		variabiliAD.addElement(C01401);
		variabiliAD.addElement(C01501);
		variabiliAD.addElement(C02101);
		variabiliAD.addElement(C02301);
		variabiliAD.addElement(D00101);
		variabiliAD.addElement(D00201);
		variabiliAD.addElement(D00301);
		variabiliAD.addElement(D00601);
		variabiliAD.addElement(D00701);
		variabiliAD.addElement(D01201);
		variabiliAD.addElement(D01501);
		variabiliAD.addElement(D01601);
		variabiliAD.addElement(D01701);
		variabiliAD.addElement(D01801);
		variabiliAD.addElement(D02201);
		variabiliAD.addElement(D02401);
		variabiliAD.addElement(D02501);
		variabiliAD.addElement(D02601);
		variabiliAD.addElement(D02701);
		variabiliAD.addElement(D02801);
		variabiliAD.addElement(D02901);
		variabiliAD.addElement(D03001);
		variabiliAD.addElement(D03101);
		variabiliAD.addElement(D03401);
		variabiliAD.addElement(D03501);
		variabiliAD.addElement(D03601);
		variabiliAD.addElement(D03701);
		variabiliAD.addElement(D03801);
		variabiliAD.addElement(D03901);
		variabiliAD.addElement(D04001);
		variabiliAD.addElement(D04101);
		variabiliAD.addElement(D04201);
		variabiliAD.addElement(D04501);
		variabiliAD.addElement(D04701);
		variabiliAD.addElement(D05701);
		variabiliAD.addElement(D05801);
		variabiliAD.addElement(D05901);
		variabiliAD.addElement(E00101);
		variabiliAD.addElement(E00201);
		variabiliAD.addElement(E00301);
		variabiliAD.addElement(E00401);
		variabiliAD.addElement(E00501);
		variabiliAD.addElement(E00601);
		variabiliAD.addElement(E00801);
		variabiliAD.addElement(E00901);
		variabiliAD.addElement(E01301);
		variabiliAD.addElement(E01401);
		variabiliAD.addElement(E01801);

		// Derived values close the vector at positions 53 to 58, with the staff count at 56.
		variabiliAD.addElement(CUM_MAG_MQ);
		variabiliAD.addElement(CUM_PROD_MQ);
		variabiliAD.addElement(CUM_UFF_MQ);
		variabiliAD.addElement(DIP_N);
		variabiliAD.addElement(MERCE_CRIST_Pc);
		variabiliAD.addElement(MERCE_PRCAS_Pc);
		

		return variabiliAD;
		
	}
	

	
	/**
	 * Returns 15 values whose order matches the V1 to V15 list documented further down. It also
	 * calls impostaTerrPonderata, so running it changes inherited state as well as producing the
	 * vector.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector<Double>();
		double AL_COSTI_SPS_EURO, CVPROD_POS_EURO, SOCI_COL_N, SOCI_COL_RETR, 
		 VBS_EURO, VBS_02_POND_EURO, VBS_04_POND_EURO, VBS_05_POND_EURO,
		 VBS_06_POND_EURO, VBS_08_POND_EURO, STOCK_O9, STOCK_O9_POND_05,
		 TOT_COSTI, TOT_COSTI_091, TOT_COSTI_092, TOT_COSTI_095,
		 TOT_COSTI_096, TOT_COSTI_097, TOT_COSTI_098, Z01401;
		
		// The month weighting scales the VBS powers and the stock term, and it is also passed to
		// the SOCI_COL_N calculation.
		double pond = getPonderazioneMesi();
		Z01401 = getDoubleValue("Z01401");
		
		
		//calcolato in speciale: AL_COSTI_SPS
		AL_COSTI_SPS_EURO =0;
		// The cost value is taken as computed by AL_COSTI_SPS; both boolean arguments are passed
		// as true.
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		
		//calcolato in speciale: CVPROD_POS
		CVPROD_POS_EURO=0;
		// CVPRODService picks the ICVPROD implementation for this position, and its result is only
		// a starting value for the override below.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		  // A KNNUCV of "-1" (any case) keeps the computed value and adds KNMACV. With computed
		  // 1000 and KNMACV 200 this gives 1200. Any other KNNUCV, including an absent key,
		  // discards the computed value: KNNUCV "500" gives 500.
		  if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		  }else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		  }
		
		 
		//calcolato in speciale:SOCI_COL_N
		SOCI_COL_N=0;
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(this.posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		
		// The municipal differential total is read from diffsdcomp1.txt keyed on B00101. It is
		// rounded to four decimals before use, so SOCI_COL_N = 2 and df2ret = 0.9876 give
		// SOCI_COL_RETR = 1.9752.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] {"B00101"}, false);
		
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		SOCI_COL_RETR = SOCI_COL_N* df2ret;
		
		//calcolato in speciale:VBS_EURO
		VBS vbs = new VBS(this.posizione);
		// VBS_EURO feeds both the weighted power terms and the cap on the stock value.
		VBS_EURO = vbs.getVBS_EURO();
		
		
		// Each term raises VBS to a fixed exponent and then applies the month weighting. With VBS
		// 10000 and pond 1, exponent 0.5 gives 100 and exponent 0.2 gives about 6.31.
		VBS_02_POND_EURO = Math.pow(VBS_EURO,0.2)* pond;
		VBS_04_POND_EURO = Math.pow(VBS_EURO,0.4)* pond;
		VBS_05_POND_EURO = Math.pow(VBS_EURO,0.5)* pond;
		VBS_06_POND_EURO = Math.pow(VBS_EURO,0.6)* pond;
		VBS_08_POND_EURO = Math.pow(VBS_EURO,0.8)* pond;
		
		// The inherited MIN caps the Z01401 stock at VBS_EURO. With Z01401 = 8000 and VBS 5000,
		// the square root is taken of 5000.
		STOCK_O9 = MIN(Z01401, VBS_EURO);
		
		STOCK_O9_POND_05 = Math.pow(STOCK_O9, 0.5)* pond;
		
		// The two cost figures are added before any exponent is applied. The six powers from 0.91
		// to 0.98 each become a separate regression variable, so TOT_COSTI = 1000000 gives about
		// 501187 at 0.95.
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		TOT_COSTI_091 = Math.pow(TOT_COSTI, 0.91);
		TOT_COSTI_092 = Math.pow(TOT_COSTI, 0.92);
		TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		
		// Only the second and fifth entries of the territorial array, indexes 1 and 4, feed the
		// cost share below. The whole array is still passed on to impostaTerrPonderata.
		double[] TERPOND = getClustersTerritoriali("gentr.txt", new String[] {"B00101"},false,false);
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		// The divisor counts the local units that have B00101 filled in.
		double n = getUnitaLocaliCompilate(new String[] {"B00101"});
		//Vengono impostati nella classe Calcolo i valori territoriali ponderati
		impostaTerrPonderata(TERPOND);
		

		// The cost total is scaled by the combined share of entries 1 and 4 over the unit count.
		// TOT_COSTI 100000, n2 0.5, n5 0.25 and n 1 give 75000. With n equal to 0 the double
		// division yields Infinity or NaN, not an exception.
		double TOT_COSTI_CC25 = TOT_COSTI * (n2+n5)/n;
		
		// SOCI_COL_N and SOCI_COL_RETR must stay first, because
		// getElencoProgressiviVariabiliRegressioneDaScorporare refers to them by their positions 1
		// and 2.
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_05);
		variabiliREG.addElement(TOT_COSTI_091);
		variabiliREG.addElement(TOT_COSTI_092);
		variabiliREG.addElement(TOT_COSTI_095);
		variabiliREG.addElement(TOT_COSTI_096);
		variabiliREG.addElement(TOT_COSTI_097);
		variabiliREG.addElement(TOT_COSTI_098);
		variabiliREG.addElement(TOT_COSTI_CC25);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_04_POND_EURO);
		variabiliREG.addElement(VBS_05_POND_EURO);
		variabiliREG.addElement(VBS_06_POND_EURO);
		variabiliREG.addElement(VBS_08_POND_EURO);
		
		return variabiliREG;
	}

	/**
	 * Each module getter returns a new instance on every call. Most receive this calculation so
	 * they can read its data.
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
		// The vent loader is the direct variant with crisis handling, built on this calculation
		// like the matrix loader above it.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}


	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// The field saver and the split method below are built without a reference to this
		// calculation.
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
	 *   Decido quali variabili di regressione
	 * andranno a costituire l'aggregato AGGI.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}


	/**
	 * Indico quali progressivi delle variabili di regressione vanno a
	 * costituire AGGI.
	 * Nel caso di WD28U: 
					V1 = Soci collettivi
					V2 = Retribuzioni lavoratori dipendenti e altre prestazioni di lavoro
					V3 = Stock al 1° gennaio dell'anno t
					V4 = Costi specifici al netto IVA
					V5 = Costi specifici al netto IVA
					V6 = Costi specifici al netto IVA
					V7 = Costi specifici al netto IVA
					V8 = Costi specifici al netto IVA
					V9 = Costi specifici al netto IVA
					V10 = Costi specifici al netto IVA
					V11 = Valore ai prezzi base senza margini (VBS)
					V12 = Valore ai prezzi base senza margini (VBS)
					V13 = Valore ai prezzi base senza margini (VBS)
					V14 = Valore ai prezzi base senza margini (VBS)
					V15 = Valore ai prezzi base senza margini (VBS). 
		
		 Quindi:
		 Coefficiente Aggi:   	Alfa(0), Alfa(1), Alfa(2),...        Alfa(15)
		 Variabili da scorporare:			  V1, V2
		
		 Si restituisce la lista {1,2}.
		 
		 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The progressives count from 1 over the vector from getRegressione, so {1, 2} selects
		// SOCI_COL_N and SOCI_COL_RETR. Reordering the appends there would silently change which
		// variables are split out.
		return new int[] {1, 2};
	}
}
