/*
 * Turns one position map into two ordered Double vectors for the CalcoloV2016 machinery. getAD
 * derives flags, counts and percentage shares from the E-field counts and Z00301. getRegressione
 * derives cost, revenue and count variables, most of them scaled by a seasonal weight and some by
 * municipal differentials. The weight comes from getPonderazioneStagionale, which wraps a
 * CalcoloPonderazioneStagionaleQuadroMultiplo keyed on B01501. The remaining overrides answer the
 * implemented interfaces by reading D and E fields directly, and they share one private helper
 * that turns a percentage into revenue.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleQuadroMultiplo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ITipologiaAssSocSportivaDilettantisticaConi;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG83U 
	extends CalcoloV2016 
	implements IApparecchiVincita, IStudioConPonderazioneStagionale, ITipologiaAssSocSportivaDilettantisticaConi {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "";
	
	/**
	 * Passes the position map to CalcoloV2016 and propagates any exception the superclass
	 * constructor throws.
	 */
	public CalcoloWG83U(Hashtable posizione) throws Exception {
		super(posizione);		
	}

	/**
	 * Each value's position in the returned vector comes from the order of the add calls below, so
	 * inserting, removing or reordering an add shifts every later entry; fifteen values are added
	 * in total.
	 */
	public Vector getAD()
			throws Exception {
		Vector<Double> variabiliAD = new Vector();
		
	
double E01001 = this.getDoubleValue("E01001");
double E01101 = this.getDoubleValue("E01101");
double E01201 = this.getDoubleValue("E01201");
double E01301 = this.getDoubleValue("E01301");
double E01302 = this.getDoubleValue("E01302");
double E01501 = this.getDoubleValue("E01501");
double E01502 = this.getDoubleValue("E01502");
double E01701 = this.getDoubleValue("E01701");
double E01702 = this.getDoubleValue("E01702");
double E01901 = this.getDoubleValue("E01901");
double E01902 = this.getDoubleValue("E01902");
double E02101 = this.getDoubleValue("E02101");
double E02201 = this.getDoubleValue("E02201");
double NEW1 = this.getDoubleValue("NEW1");
double NEW2 = this.getDoubleValue("NEW2");
double E02901 = this.getDoubleValue("E02901");
double E03001 = this.getDoubleValue("E03001");
double E03002 = this.getDoubleValue("E03002");
double E03101 = this.getDoubleValue("E03101");
double E03201 = this.getDoubleValue("E03201");
double E03202 = this.getDoubleValue("E03202");
double Z00301 = this.getDoubleValue("Z00301");


// Any positive Z00301 sets this flag to 1, which zeroes every count below; the vector then holds 1
// at the second position and 0 everywhere else.
double ASD_SSD_SN = 0;
if (Z00301 > 0) {
    ASD_SSD_SN = 1;
}

double PALESTRE_N = 0;
// A nonzero sum means only when the six E013xx–E017xx fields are all zero in total; with E01001=2,
// E01101=1, E01201=0 and those six summing to zero, PALESTRE_N is 3.
if (ASD_SSD_SN == 0 && E01301 + E01302 + E01501 + E01502 + E01701 + E01702 == 0) {
    PALESTRE_N = E01001 + E01101 + E01201;
}

double AREE_CAMPI_N = 0;
if (ASD_SSD_SN == 0) {
    // This sum of twenty-one fields is the common denominator for every INCID_ share below, and
    // each numerator is a subset of these same fields.
    AREE_CAMPI_N = E01001 + E01101 + E01201 + E01301 + E01302 + E01501 + E01502 + E01701 + E01702 + E01901 + E01902 + E02101 + E02201 + NEW1 + NEW2 + E02901 + E03001 + E03002 + E03101 + E03201 + E03202;
}

INumeroAddetti numAdd = getNumeroAddetti();
double ADD_N = numAdd.getADD_N(this);

double ADD_PALESTRE_N = 0;
// ADD_N is carried over only when PALESTRE_N is positive; otherwise the first entry stays 0 even
// if ADD_N is not.
if (PALESTRE_N > 0) {
    ADD_PALESTRE_N = ADD_N;
}
variabiliAD.add(ADD_PALESTRE_N);
variabiliAD.add(ASD_SSD_SN);

double ATTIVITA_CHIUSO_PALESTRE_MQ = 0;
if (PALESTRE_N > 0) {
    ATTIVITA_CHIUSO_PALESTRE_MQ = this.getSommaUnitaLocali("B00801");
}
variabiliAD.add(ATTIVITA_CHIUSO_PALESTRE_MQ);

double CALCIO_TENNIS_N = 0;
// Requires both the E032xx pair and the E019xx–E022xx group to be positive, plus either the six
// pool-like fields or the first three fields summing to zero.
if (ASD_SSD_SN == 0 && E03201 + E03202 > 0 && E01901 + E01902 + E02101 + E02201 > 0 && (E01301 + E01302 + E01501 + E01502 + E01701 + E01702 == 0 || E01001 + E01101 + E01201 == 0)) {
    CALCIO_TENNIS_N = E01901 + E01902 + E02101 + E02201 + E03201 + E03202;
}

double INCID_CALCIO_TENNIS = 0;
// The guard avoids dividing by zero when no field counts; for example, CALCIO_TENNIS_N=2 and
// AREE_CAMPI_N=8 give round(25.0).
if (AREE_CAMPI_N > 0) {
    INCID_CALCIO_TENNIS = round(CALCIO_TENNIS_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_CALCIO_TENNIS);

double CAMPI_GOLF_N = 0;
if (ASD_SSD_SN == 0) {
    CAMPI_GOLF_N = NEW1 + NEW2 + E02901;
}

double INCID_CAMPI_GOLF = 0;
if (AREE_CAMPI_N > 0) {
    INCID_CAMPI_GOLF = round(CAMPI_GOLF_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_CAMPI_GOLF);

double CAMPI_POLIVALENTI_N = 0;
// Nonzero only when the E032xx pair, the six E013xx–E017xx fields and the first three fields all
// sum to zero, leaving the E019xx–E022xx group alone.
if (ASD_SSD_SN == 0 && E03201 + E03202 == 0 && E01301 + E01302 + E01501 + E01502 + E01701 + E01702 == 0 && E01001 + E01101 + E01201 == 0) {
    CAMPI_POLIVALENTI_N = E01901 + E01902 + E02101 + E02201;
}

double INCID_CAMPI_POLIVALENTI = 0;
if (AREE_CAMPI_N > 0) {
    INCID_CAMPI_POLIVALENTI = round(CAMPI_POLIVALENTI_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_CAMPI_POLIVALENTI);

double CAMPI_TENNIS_N = 0;
// Only the E019xx–E022xx group has to be zero here; the other groups may be present.
if (ASD_SSD_SN == 0 && E01901 + E01902 + E02101 + E02201 == 0) {
    CAMPI_TENNIS_N = E03201 + E03202;
}

double INCID_CAMPI_TENNIS = 0;
if (AREE_CAMPI_N > 0) {
    INCID_CAMPI_TENNIS = round(CAMPI_TENNIS_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_CAMPI_TENNIS);

double MANEGGIO_N = 0;
if (ASD_SSD_SN == 0) {
    MANEGGIO_N = E03001 + E03002;
}

double INCID_MANEGGIO = 0;
if (AREE_CAMPI_N > 0) {
    INCID_MANEGGIO = round(MANEGGIO_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_MANEGGIO);

double PALESTRE_PISCINE_N = 0;
// Same two positive groups as POLISPORTIVI_N below, but with the E032xx and E019xx–E022xx fields
// summing to zero; the two variables split on that sum, so at most one of them is nonzero.
if (ASD_SSD_SN == 0 && E01301 + E01302 + E01501 + E01502 + E01701 + E01702 > 0 && E01001 + E01101 + E01201 > 0 && E03201 + E03202 + E01901 + E01902 + E02101 + E02201 == 0) {
    PALESTRE_PISCINE_N = E01001 + E01101 + E01201 + E01301 + E01302 + E01501 + E01502 + E01701 + E01702;
}

double INCID_PALESTRE_PISCINE = 0;
if (AREE_CAMPI_N > 0) {
    INCID_PALESTRE_PISCINE = round(PALESTRE_PISCINE_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_PALESTRE_PISCINE);

double PISCINE_N = 0;
// The test uses only E01301, E01501 and E01701, yet the result adds all six fields, including the
// E01302, E01502 and E01702 values.
if (ASD_SSD_SN == 0 && E01301 + E01501 + E01701 > 0 && E01001 + E01101 + E01201 == 0) {
    PISCINE_N = E01301 + E01302 + E01501 + E01502 + E01701 + E01702;
}

double INCID_PISCINE = 0;
if (AREE_CAMPI_N > 0) {
    INCID_PISCINE = round(PISCINE_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_PISCINE);

double PISCINE_SOLO_APERTO_N = 0;
// Nonzero only when the E01301/E01501/E01701 trio is zero while the E01302/E01502/E01702 trio is
// positive and the first three fields are zero.
if (ASD_SSD_SN == 0 && E01301 + E01501 + E01701 == 0 && E01302 + E01502 + E01702 > 0 && E01001 + E01101 + E01201 == 0) {
    PISCINE_SOLO_APERTO_N = E01302 + E01502 + E01702;
}

double INCID_PISCINE_SOLO_APERTO = 0;
if (AREE_CAMPI_N > 0) {
    INCID_PISCINE_SOLO_APERTO = round(PISCINE_SOLO_APERTO_N / AREE_CAMPI_N * 100);
}
variabiliAD.add(INCID_PISCINE_SOLO_APERTO);

double MOTOCICLISMO_N = 0;
if (ASD_SSD_SN == 0) {
    MOTOCICLISMO_N = E03101;
}
variabiliAD.add(MOTOCICLISMO_N);

// PALESTRE_N is added here, after MOTOCICLISMO_N, not where it was computed, to keep the vector
// order.
variabiliAD.add(PALESTRE_N);

double POLISPORTIVI_N = 0;
if (ASD_SSD_SN == 0 && E01301 + E01302 + E01501 + E01502 + E01701 + E01702 > 0 && E01001 + E01101 + E01201 > 0 && E03201 + E03202 + E01901 + E01902 + E02101 + E02201 > 0) {
    POLISPORTIVI_N = E01301 + E01302 + E01501 + E01502 + E01701 + E01702 + E01001 + E01101 + E01201 + E03201 + E03202 + E01901 + E01902 + E02101 + E02201;
}
variabiliAD.add(POLISPORTIVI_N);

double POLISPORTIVI_SN = 0;
// Flag mirroring POLISPORTIVI_N: 1 for any positive count, else 0.
if (POLISPORTIVI_N > 0) {
    POLISPORTIVI_SN = 1;
}
variabiliAD.add(POLISPORTIVI_SN);


		
		return variabiliAD;
	}
	
	/**
	 * As in getAD, the add order fixes each variable's position; twenty-one values are added.
	 */
	public Vector getRegressione() throws Exception {
				
		Vector<Double> variabiliReg = new Vector();

		// The weight is fetched once and multiplies every *_POND_ variable and the VBS_0x_EURO
		// powers.
		double pond = this.getPonderazioneStagionale().getPonderazione();
		
double E01301 = this.getDoubleValue("E01301");
double E01302 = this.getDoubleValue("E01302");
double E01501 = this.getDoubleValue("E01501");
double E01502 = this.getDoubleValue("E01502");
double E01701 = this.getDoubleValue("E01701");
double E01702 = this.getDoubleValue("E01702");
double E01901 = this.getDoubleValue("E01901");
double E01902 = this.getDoubleValue("E01902");
double E02001 = this.getDoubleValue("E02001");
double E02002 = this.getDoubleValue("E02002");
double E02101 = this.getDoubleValue("E02101");
double E03201 = this.getDoubleValue("E03201");
double E03202 = this.getDoubleValue("E03202");

ICosti formuleCosti = this.getCosti();
double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();

double CVPROD_POS_EURO = 0;
// A KNNUCV entry whose text equals "-1" (case-insensitive) means the value is computed through
// getCvProd; a missing entry or any other text is read as a number instead.
if (this.getPosizione().get("KNNUCV") != null && this.getPosizione().get("KNNUCV").toString().equalsIgnoreCase("-1")) {
    CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
} else {
    CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
}

double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;

double VBS_EURO = this.getVbs().getVBS_EURO();

// Both municipal differentials are summed for B00101 from their tables and rounded to four
// decimals before use.
double DF2RET = this.getSommaDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[]{"B00101"}, false);
DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
double DF2RED = this.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false);
DF2RED = CalcoliUtili.roundSas8(DF2RED,4);


variabiliReg.add(AL_COSTI_SPS_EURO);

double CAMPI_CALCETTO_POND_N = (E02001 + E02002 + E02101) * pond;
variabiliReg.add(CAMPI_CALCETTO_POND_N);

double CAMPI_POLIV_POND_N = 0;
// The E020xx pair is subtracted from the E019xx pair only when it does not exceed it, so the
// result is never negative; E01901+E01902=5, E02001+E02002=2 and pond=0.5 give (5−2)×0.5=1.5,
// while a pair summing to 6 gives 0.
if (E02001 + E02002 <= E01901 + E01902) {
    CAMPI_POLIV_POND_N = (E01901 + E01902 - (E02001 + E02002)) * pond;
}
variabiliReg.add(CAMPI_POLIV_POND_N);

double CAMPI_TENNIS_POND_N = (E03201 + E03202) * pond;
variabiliReg.add(CAMPI_TENNIS_POND_N);

double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
variabiliReg.add(CE_SPS_DIP_EURO);

// Unlike ATTIVITA_CHIUSO_PALESTRE_MQ in getAD, this B00801 total is taken unconditionally and
// weighted.
double CUM_ATT_FISICA_CHIUSO_POND_MQ = this.getSommaUnitaLocali("B00801") * pond;
variabiliReg.add(CUM_ATT_FISICA_CHIUSO_POND_MQ);

variabiliReg.add(CVPROD_POS_EURO);

double PISCINE_APERTO_POND_N = (E01302 + E01502 + E01702) * pond;
variabiliReg.add(PISCINE_APERTO_POND_N);

double PISCINE_TOT_POND_N = (E01301 + E01302 + E01501 + E01502 + E01701 + E01702) * pond;
variabiliReg.add(PISCINE_TOT_POND_N);

INumeroAddetti numeroAdd = getNumeroAddetti();
// The number of partners is scaled by the four-decimal DF2RET differential.
double SOCI_COL_RETR = numeroAdd.getSOCI_COL_N(this) * DF2RET;
variabiliReg.add(SOCI_COL_RETR);

// Flooring the argument at 1 keeps the logarithm at zero or above: TOT_COSTI=0 gives 0, and
// TOT_COSTI=1000 gives 3, before the DF2RED factor.
double TOTCOSTI_LOG = LOG10(MAX(TOT_COSTI, 1));
double TOTCOSTI_LOG_REDD = TOTCOSTI_LOG * DF2RED;
variabiliReg.add(TOTCOSTI_LOG_REDD);

double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

variabiliReg.add(TOT_COSTI);

double TOT_COSTI_096 = potenza(TOT_COSTI, 0.96);
variabiliReg.add(TOT_COSTI_096);

// Replaces AL_COSTI_SPS_EURO in the cost total with TOTSER_CAN_OMAG_LIB_EURO, keeping
// CVPROD_POS_EURO.
double TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO;
variabiliReg.add(TOT_COSTI_NOSPSDIP);

// The seasonal weight multiplies after the power, and the _REDD variants multiply these
// already-weighted values by DF2RED.
double VBS_02_EURO = potenza(VBS_EURO, 0.2) * pond;
variabiliReg.add(VBS_02_EURO);

double VBS_03_EURO = potenza(VBS_EURO, 0.3) * pond;
variabiliReg.add(VBS_03_EURO);

double VBS_03_REDD = VBS_03_EURO * DF2RED;
variabiliReg.add(VBS_03_REDD);

double VBS_04_EURO = potenza(VBS_EURO, 0.4) * pond;
variabiliReg.add(VBS_04_EURO);

double VBS_04_REDD = VBS_04_EURO * DF2RED;
variabiliReg.add(VBS_04_REDD);

double VBS_05_EURO = potenza(VBS_EURO, 0.5) * pond;
variabiliReg.add(VBS_05_EURO);

		
		
		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Identifies by its progressive number the regression variable the base class treats
		// separately, so it must be kept in step with the add order in getRegressione.
		return new int[]{10};		
	}
	
	@Override
	public IPonderazione getPonderazioneStagionale() throws Exception {
		// A new PonderazioneStagionale is built on each call from this calculation and a freshly
		// created seasonal calculator.
		ICalcoloPonderazioneStagionale calcoloPondStagQM = getCalcoloPonderazioneStagionale();
		PonderazioneStagionale ponderazione = new PonderazioneStagionale(this, calcoloPondStagQM);
		return ponderazione;
	}
	
	@Override
	public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception {
		// The seasonal calculator always reads the multiple-form field B01501, and a new one is
		// created on every call.
		ICalcoloPonderazioneStagionale calcoloPondStagQM = new CalcoloPonderazioneStagionaleQuadroMultiplo("B01501");
		return calcoloPondStagQM;
	}
	
	@Override
	public double getRicaviSenzaVincitaInDenaro() throws Exception {
		// The three D percentages are added before being applied, so D01101=10, D01201=5 and
		// D01301=0 apply 15%.
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double RicaviPerApparecchiSenzaVincitaInDenaro = calcolaRicaviPerApparecchi(D01101 + D01201 + D01301);
		return RicaviPerApparecchiSenzaVincitaInDenaro;
	}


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
		// Adds the ten E00201–E01101 fields, E01001 and E01101 included, which getAD also counts.
		double numeroApparecchiSenzaVincitaInDenaro = E00201 +  E00301 +  E00401 +  E00501 +  E00601 +  E00701 +  E00801 +  E00901 +  E01001 +  E01101;
		return numeroApparecchiSenzaVincitaInDenaro;
	}

	@Override
	public double getRicaviConVincitaInDenaro() throws Exception {
		double D01001 = getDoubleValue("D01001");
		// D01001 alone supplies the percentage for this revenue share.
		double RicaviPerApparecchiConVincitaInDenaro = calcolaRicaviPerApparecchi(D01001);
		return RicaviPerApparecchiConVincitaInDenaro;
	}
	@Override
	public double getNumeroApparecchiArt110comma6() throws Exception {
		// Returned as read, with no derivation.
		return getDoubleValue("E00101");
	}

	private double calcolaRicaviPerApparecchi(double percentuali) throws Exception {
		double Ricavi = getRicavi().getRicavi();
		double Aggi = getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// The percentage applies to revenue plus fees, so Ricavi=80000, Aggi=20000 and
		// percentuali=15 give 15000.
		double ricaviPerApparecchi = (Ricavi + Aggi) * percentuali / 100;
		return ricaviPerApparecchi;		
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// A new settings object is returned on each call, built on the gentr.txt table keyed by
		// B00101.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {"B00101"}, null, false, false);
	}

	@Override
	public double getTipologiaAssSocSportivaDilettantisticaConi() throws Exception {
		// Returns the raw Z00301 value, whose positivity getAD also uses to set ASD_SSD_SN.
		return this.getDoubleValue("Z00301");
	}

}
