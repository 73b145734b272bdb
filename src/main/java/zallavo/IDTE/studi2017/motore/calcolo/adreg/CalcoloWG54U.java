/*
 * Derives the model inputs for one study from a position's declared fields. getAD fills a vector
 * of descriptor and flag variables. getRegressione fills a vector of regression variables, where
 * most count-based terms are scaled by a monthly weighting. The seasonal-weighting methods both
 * build their calculation from field B01001. The remaining methods turn declared percentages and
 * machine counts into revenue and count figures through calcolaRicaviPerApparecchi. In both
 * vectors the order of the add calls fixes each variable's position, so inserting or reordering
 * entries shifts everything after them.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleQuadroMultiplo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG54U extends CalcoloV2016 implements IApparecchiVincita, IStudioConPonderazioneStagionale {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG54U 2015 - Versione 1_3.xls";

	public CalcoloWG54U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception {

		// The resulting vector holds twelve entries in the order added below.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		//-----------------------------------------------------------------------------------------------------------------
		// Acquisisco le variabili di tipo Double che servono per il calcolo delle variabili AD
		//-----------------------------------------------------------------------------------------------------------------
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401"); 
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00801 = getDoubleValue("D00801");
		double D01101 = getDoubleValue("D01101"); 
		double D01201 = getDoubleValue("D01201");
		double E00102 = getDoubleValue("E00102");
		double E00202 = getDoubleValue("E00202");
		double E00302 = getDoubleValue("E00302");
		double E00502 = getDoubleValue("E00502");
		double E00602 = getDoubleValue("E00602");
		double E00702 = getDoubleValue("E00702");
		double E00802 = getDoubleValue("E00802");
		double E00902 = getDoubleValue("E00902");
		double E01001 = getDoubleValue("E01001");	
		double E01102 = getDoubleValue("E01102");
		//-----------------------------------------------------------------------------------------------------------------
		
		//-----------------------------------------------------------------------------------------------------------------
		// Calcolo le variabili AD
		//-----------------------------------------------------------------------------------------------------------------
		
		double MODATT_SERVIZIO_BAR_RISTOR_P = D00801;		
		variabiliAD.add(MODATT_SERVIZIO_BAR_RISTOR_P);
		
		double QCD_APP_BILIARDI_P = D01101;
		variabiliAD.add(QCD_APP_BILIARDI_P);
		
		double QCD_PISTA_BOWLING_P = D01201;
		variabiliAD.add(QCD_PISTA_BOWLING_P);
		
		double QE_PISTA_BOWLING_N = E01001;
		variabiliAD.add(QE_PISTA_BOWLING_N);

		// Summed across all local units rather than read from a single field.
		double CUM_MAG_MQ = getSommaUnitaLocali("B00601");
		variabiliAD.add(CUM_MAG_MQ);

		double CUM_UFF_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(CUM_UFF_MQ);
		
		double GES_PROP = D00301 + D00401 ;
		variabiliAD.add(GES_PROP);
		
		double GES_TERZ = D00101 + D00201 ;
		variabiliAD.add(GES_TERZ);
		
		// Sums the listed E-section fields ending in 02, namely E00102, E00202, E00302, E00502,
		// E00602, E00702, E00802, E00902 and E01102.
		double QED1D2 = E00102 + E00202 + E00302 + E00502 + E00602 + E00702 + E00802 + E00902 + E01102; 
		variabiliAD.add(QED1D2);
		
		double SAL_GIOC = D00501 + D00601;
		variabiliAD.add(SAL_GIOC);
		
		double SAL_GIOC_BAR_FL = 0;
		// The flag is set only when both conditions hold; for example D00501=0, D00601=20,
		// D00801=5 gives 1, while D00801=0 gives 0.
		if ( ( SAL_GIOC > 0 ) && ( D00801 > 0 ) ) {
			SAL_GIOC_BAR_FL = 1;
		}
		variabiliAD.add(SAL_GIOC_BAR_FL);
		
		// STAGIO counts the local units whose B01001 falls in the 0 to 186 range, and CUM_DAYS_N
		// is the largest B01001 among them; the flag needs at least one such unit and no unit
		// above 186, so units of 120 and 200 days give 0.
		double STAGIO = getConteggioUnitaLocaliConCampoCompreso("B01001", 0, 186, false, true);
		double CUM_DAYS_N = getMaxUnitaLocali("B01001", "B01001");
		double STAGIO_ALL_SN = 0;
		if ( ( STAGIO >0 ) && ( CUM_DAYS_N <= 186 ) ) {
			STAGIO_ALL_SN = 1;
		}
		variabiliAD.add(STAGIO_ALL_SN);
		
		//-----------------------------------------------------------------------------------------------------------------

		return variabiliAD;
		
	}

	@Override
	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		//-----------------------------------------------------------------------------------------------------------------
		// Acquisisco le variabili che servono per il calcolo delle variabili di regressione
		//-----------------------------------------------------------------------------------------------------------------
		double pond = getPonderazioneMesi();
		double E00101 = getDoubleValue("E00101");
		double E00201 = getDoubleValue("E00201");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double E00601 = getDoubleValue("E00601");
		double E00701 = getDoubleValue("E00701");
		double E00801 = getDoubleValue("E00801");
		double E00901 = getDoubleValue("E00901");
		double E01001 = getDoubleValue("E01001");
		double E01101 = getDoubleValue("E01101");

		double CVPROD_POS_EURO = 0;
		// A KNNUCV of "-1" makes the value come from getCvProd; otherwise, including when the key
		// is absent, the field is read directly.
		if (( getPosizione().get("KNNUCV") != null) && ( (getPosizione().get("KNNUCV")).toString().equalsIgnoreCase("-1")) ) { 
			CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO(); 
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// Total costs depend on the value chosen just above, so that choice must precede this
		// call.
		double R_TOT_COSTI = getCosti().getTOT_COSTI(CVPROD_POS_EURO);

		//-----------------------------------------------------------------------------------------------------------------
		// Calcolo le variabili di regressione
		//-----------------------------------------------------------------------------------------------------------------
		
		double R_GCOMMA6_30_100 = MIN(MAX(E00101-30, 0),70) * pond;
		variabiliReg.add(R_GCOMMA6_30_100);

		double R_GCOMMA6_F10 = MIN(E00101, 10) * pond;
		variabiliReg.add(R_GCOMMA6_F10);

		double R_GCOMMA6_F100 = MIN(E00101, 100) * pond;
		variabiliReg.add(R_GCOMMA6_F100);

		double R_GCOMMA6_F30 = MIN(E00101, 30) * pond;
		variabiliReg.add(R_GCOMMA6_F30);

		double R_GCOMMA6_O10 = MAX(E00101-10,0) * pond;
		variabiliReg.add(R_GCOMMA6_O10);

		double R_GCOMMA6_O100 = MAX(E00101-100,0) * pond;
		variabiliReg.add(R_GCOMMA6_O100);

		double R_QE_APP_ART110C6_N = E00101 * pond;
		variabiliReg.add(R_QE_APP_ART110C6_N);

		double R_QE_APP_BILIARDI_N = E00401 * pond;
		variabiliReg.add(R_QE_APP_BILIARDI_N);

		// Leaves out E00101, the billiards count E00401 and the bowling count E01001; TUTTI adds
		// E00101 back but still omits the other two, which have their own regressors.
		double R_QE_APP_NOCOMMA6 = ( E00201 + E00301 + E00501 + E00601 + E00701 + E00801 + E00901 + E01101 ) * pond;
		variabiliReg.add(R_QE_APP_NOCOMMA6);

		double R_QE_APP_TUTTI = ( E00101 + E00201 + E00301 + E00501 + E00601 + E00701 + E00801 + E00901 + E01101 ) * pond;
		variabiliReg.add(R_QE_APP_TUTTI);

		double R_QE_PISTA_BOWLING_N = E01001 * pond;
		variabiliReg.add(R_QE_PISTA_BOWLING_N);

		// The municipal differential is looked up from diffsgcomp7.txt by B00101 and rounded to
		// four decimals before it scales the count of partners and collaborators.
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[]{"B00101"}, true);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		INumeroAddetti numAdd = getNumeroAddetti();
		double R_SOCI_COL_RETR = numAdd.getSOCI_COL_N(this) * DF2RET;
		variabiliReg.add(R_SOCI_COL_RETR);
		
		// Caps costs at 40000 here and at 50000 below, so any cost above a cap contributes only
		// the cap value.
		double R_TOTCOSTI_MIN_40 = MIN(R_TOT_COSTI, 40000);
		variabiliReg.add(R_TOTCOSTI_MIN_40);

		double R_TOTCOSTI_MIN_50 = MIN(R_TOT_COSTI, 50000);
		variabiliReg.add(R_TOTCOSTI_MIN_50);

		variabiliReg.add(R_TOT_COSTI);
		
		double R_TOT_COSTI_98 = potenza(R_TOT_COSTI, 0.98);
		variabiliReg.add(R_TOT_COSTI_98);
		
		// MAX keeps the logarithm's argument at least 1, so zero or negative costs yield 0 instead
		// of an undefined value.
		double R_TOT_COSTI_LOG = LOG10(MAX(1, R_TOT_COSTI));
		variabiliReg.add(R_TOT_COSTI_LOG);

		return variabiliReg;
		
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The value 12 points to a position in the vector built by getRegressione, so reordering
		// its add calls changes which variable it refers to.
		return new int[] {12};
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Ventile ranges are read from sgprovtr.txt and keyed on the municipality field B00101.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
	}

	@Override
	public IPonderazione getPonderazioneStagionale() throws Exception {
		// Each call creates a new weighting object wrapping a new quadro-multiplo calculation from
		// getCalcoloPonderazioneStagionale.
		ICalcoloPonderazioneStagionale calcoloPondStagQM = getCalcoloPonderazioneStagionale();			
		PonderazioneStagionale ponderazione=new PonderazioneStagionale(this, calcoloPondStagQM);
		return ponderazione;
	}
	
	@Override
	public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception {
		// The seasonal calculation reads field B01001, the same field that drives STAGIO_ALL_SN in
		// getAD.
		ICalcoloPonderazioneStagionale calcoloPondStagQM = new CalcoloPonderazioneStagionaleQuadroMultiplo("B01001");
		return calcoloPondStagQM;
	}

	/**
	 * CD_APP_AW_N in % (D01101, D01201 ,D01301)
	 */
	@Override
	public double getRicaviSenzaVincitaInDenaro() throws Exception {
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		
		// The three percentages are added first, so the revenue share is taken on their total.
		double RicaviPerApparecchiSenzaVincitaInDenaro = calcolaRicaviPerApparecchi(D01101+D01201+D01301);
		
		return RicaviPerApparecchiSenzaVincitaInDenaro;
	}

	/**
	 * Somma di (E00201 , E00301 , E00401, E00501 , E00601, E00701, E00801, E00901, E01001, E01101)
	 */
	@Override
	public double getNumeroApparecchiSenzaVincitaInDenaro() throws Exception {
		double E00201 = getDoubleValue("E00201");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double E00601 = getDoubleValue("E00601");
		double E00701 = getDoubleValue("E00701");
		double E00801 = getDoubleValue("E00801");
		double E00901 = getDoubleValue("E00901");
		double E01001 = getDoubleValue("E01001");
		double E01101 = getDoubleValue("E01101");
		
		// Unlike R_QE_APP_NOCOMMA6, this total includes billiards (E00401) and bowling lanes
		// (E01001) but excludes E00101.
		double numeroApparecchiSenzaVincitaInDenaro = E00201 + E00301 + E00401 + E00501 + E00601 + E00701 + E00801 + E00901 + E01001 + E01101;
		return numeroApparecchiSenzaVincitaInDenaro;
	}

	/**
	 * "CD_APP art110c6_App_Tot % in %" = D01001 (percentuale dei ricavi dichiarati dalle apparecchi art. 110 comma 6 del TULPS)
	 */
	@Override
	public double getRicaviConVincitaInDenaro() throws Exception {
		double D01001 = getDoubleValue("D01001");

		// D01001 is passed as a percentage to the shared helper, like the sum in
		// getRicaviSenzaVincitaInDenaro.
		double RicaviPerApparecchiConVincitaInDenaro = calcolaRicaviPerApparecchi(D01001);
		return RicaviPerApparecchiConVincitaInDenaro;
	}

	/**
	 * QE_APP_ART110C6_N = numero di apparecchi da divertimento art. 110 comma 6 del Tulps
	 */
	@Override
	public double getNumeroApparecchiArt110comma6() throws Exception {
		return getDoubleValue("E00101");
	}

	/**
	 * Applies a percentage to revenue plus commissions; for example Ricavi 100000, Aggi 20000 and
	 * 15 give (120000 * 15) / 100 = 18000.
	 */
	private double calcolaRicaviPerApparecchi(double percentuali) throws Exception {
		double Ricavi = getRicavi().getRicavi();
		double Aggi = getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		double ricaviPerApparecchi = (Ricavi + Aggi) * percentuali / 100;
		return ricaviPerApparecchi;
	}
}
