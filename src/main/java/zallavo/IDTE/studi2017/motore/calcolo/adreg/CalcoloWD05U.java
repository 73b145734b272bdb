/*
 * Turns one position, the Hashtable handed to the constructor, into two ordered lists of doubles.
 * getAD mostly copies answer codes, local-unit sums and 0/1 flags in a fixed order. getRegressione
 * builds cost and value terms from the superclass helpers, splitting some by territorial cluster
 * and capping, raising and weighting others by the month factor from getPonderazioneMesi. Entries
 * are identified only by the order of the add calls. The last two overrides give the superclass
 * the range settings and the workforce calculator that this sector uses.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Tipo prelievo: ADREG<br/>
 * Cod. comparto: WD05U<br/>
 * Descrizione comparto: FABBRICAZIONE DI PRODOTTI DELLA CARNE
 */
public class CalcoloWD05U extends CalcoloV2016 {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD05U 2015 - Versione 1_3.xls";

	/**
	 * The Hashtable is kept by the superclass, which reads it through getDoubleValue;
	 * getRegressione also reads it directly as posizione.
	 */
	public CalcoloWD05U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	// 1 se il codice e' positivo, altrimenti 0
	double setValue(double codice) {
		double result = 0;
		if (codice > 0) {
			result = 1;
		}
		return result;
	}

	/**
	 * The list is positional: each add appends one variable, so inserting, removing or reordering
	 * a line changes the index of every later entry. The first part copies codes from the position
	 * as they are. The middle part adds the workforce count and five surface sums. The last part
	 * turns amounts into 0/1 flags.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		this.getPonderazioneMesi();

		double QCD_PROD_CT_P = getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);

		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00501");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);

		double FASE_INT_MACELLAZ_SN = getDoubleValue("D00901");
		variabiliAD.add(FASE_INT_MACELLAZ_SN);

		double FASE_INT_SEZIONAM_SN = getDoubleValue("D01001");
		variabiliAD.add(FASE_INT_SEZIONAM_SN);

		double FASE_INT_DISOSSO_SN = getDoubleValue("D01101");
		variabiliAD.add(FASE_INT_DISOSSO_SN);

		double FASE_INT_TAGLIO_SN = getDoubleValue("D01301");
		variabiliAD.add(FASE_INT_TAGLIO_SN);

		double FASE_INT_CONFEZION_SN = getDoubleValue("D01401");
		variabiliAD.add(FASE_INT_CONFEZION_SN);

		double FASE_INT_SOTTOVUOTO_SN = getDoubleValue("D01501");
		variabiliAD.add(FASE_INT_SOTTOVUOTO_SN);

		double FASE_INT_CONF_PROTET_SN = getDoubleValue("D01601");
		variabiliAD.add(FASE_INT_CONF_PROTET_SN);

		double FASE_INT_SALATURA_SN = getDoubleValue("D01701");
		variabiliAD.add(FASE_INT_SALATURA_SN);

		double FASE_INT_STAGIONAT_SN = getDoubleValue("D01801");
		variabiliAD.add(FASE_INT_STAGIONAT_SN);

		double FASE_INT_SUGNATURA_SN = getDoubleValue("D01901");
		variabiliAD.add(FASE_INT_SUGNATURA_SN);

		double FASE_AT_SUGNATURA_SN = getDoubleValue("D01902");
		variabiliAD.add(FASE_AT_SUGNATURA_SN);

		double FASE_INT_MARCHIATURA_SN = getDoubleValue("D02001");
		variabiliAD.add(FASE_INT_MARCHIATURA_SN);

		double FASE_INT_ETICHETTATURA_SN = getDoubleValue("D02101");
		variabiliAD.add(FASE_INT_ETICHETTATURA_SN);

		double FASE_INT_DECONGEL_SN = getDoubleValue("D02301");
		variabiliAD.add(FASE_INT_DECONGEL_SN);

		double FASE_INT_SALAMOIA_SN = getDoubleValue("D02401");
		variabiliAD.add(FASE_INT_SALAMOIA_SN);

		double FASE_INT_ZANGOLATURA_SN = getDoubleValue("D02501");
		variabiliAD.add(FASE_INT_ZANGOLATURA_SN);

		double FASE_INT_STAMPAGGIO_SN = getDoubleValue("D02601");
		variabiliAD.add(FASE_INT_STAMPAGGIO_SN);

		double FASE_INT_PASTORIZ_SN = getDoubleValue("D02701");
		variabiliAD.add(FASE_INT_PASTORIZ_SN);

		double FASE_INT_RIEMPIMENTO_SN = getDoubleValue("D02901");
		variabiliAD.add(FASE_INT_RIEMPIMENTO_SN);

		double FASE_INT_STUFATURA_SN = getDoubleValue("D03001");
		variabiliAD.add(FASE_INT_STUFATURA_SN);

		double FASE_INT_ASCIUGAT_SN = getDoubleValue("D03101");
		variabiliAD.add(FASE_INT_ASCIUGAT_SN);

		double MERCE_MEZZENE_P = getDoubleValue("D03501");
		variabiliAD.add(MERCE_MEZZENE_P);

		double MERCE_QUARTO_P = getDoubleValue("D03601");
		variabiliAD.add(MERCE_QUARTO_P);

		double MERCE_PRECOTTO_P = getDoubleValue("D03801");
		variabiliAD.add(MERCE_PRECOTTO_P);

		double MERCE_SALUME_P = getDoubleValue("D04101");
		variabiliAD.add(MERCE_SALUME_P);

		double MERCE_SELVAG_P = getDoubleValue("D04301");
		variabiliAD.add(MERCE_SELVAG_P);

		double QCD_SPS_MAT_CONF_EURO = getDoubleValue("D04601");
		variabiliAD.add(QCD_SPS_MAT_CONF_EURO);

		double QCD_SPS_SMALT_EURO = getDoubleValue("D04701");
		variabiliAD.add(QCD_SPS_SMALT_EURO);

		double QCD_PARTECIPAZ_CONSORZIO_SN = getDoubleValue("D04801");
		variabiliAD.add(QCD_PARTECIPAZ_CONSORZIO_SN);

		double QE_CELLA_FRIG_MC = getDoubleValue("E00101");
		variabiliAD.add(QE_CELLA_FRIG_MC);

		double QE_BILANCIA_N = getDoubleValue("E00201");
		variabiliAD.add(QE_BILANCIA_N);

		double QE_PIASTRA_SIRING_N = getDoubleValue("E00301");
		variabiliAD.add(QE_PIASTRA_SIRING_N);

		double QE_SALAMOIA_N = getDoubleValue("E00401");
		variabiliAD.add(QE_SALAMOIA_N);

		double QE_ZANGOLA_REFRIG_N = getDoubleValue("E00501");
		variabiliAD.add(QE_ZANGOLA_REFRIG_N);

		double QE_STAMPO_COTTURA_N = getDoubleValue("E00701");
		variabiliAD.add(QE_STAMPO_COTTURA_N);

		double QE_VASCA_COTTURA_N = getDoubleValue("E00901");
		variabiliAD.add(QE_VASCA_COTTURA_N);

		double QE_ARMADIO_VAPORE_N = getDoubleValue("E01001");
		variabiliAD.add(QE_ARMADIO_VAPORE_N);

		double QE_TERMOSALD_VOUTO_N = getDoubleValue("E01101");
		variabiliAD.add(QE_TERMOSALD_VOUTO_N);

		double QE_TRITACARNE_N = getDoubleValue("E01301");
		variabiliAD.add(QE_TRITACARNE_N);

		double QE_AFFETTATRICE_N = getDoubleValue("E01401");
		variabiliAD.add(QE_AFFETTATRICE_N);

		double QE_RIEMPITRICE_N = getDoubleValue("E01501");
		variabiliAD.add(QE_RIEMPITRICE_N);

		double QE_IMPASTATRICE_N = getDoubleValue("E01601");
		variabiliAD.add(QE_IMPASTATRICE_N);

		double QE_AMBIENTE_CONDIZ_N = getDoubleValue("E01801");
		variabiliAD.add(QE_AMBIENTE_CONDIZ_N);

		double QE_IMP_CONFEZION_N = getDoubleValue("E01901");
		variabiliAD.add(QE_IMP_CONFEZION_N);

		// The workforce object comes from the inherited no-argument getNumeroAddetti; this class
		// also overrides the one-argument variant further down to build
		// NumeroAddettiA19AlNettoCIG.
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);

		// The surface codes are read in the order B00401, B00701, B00601, B00501, B00801, not in
		// code order, and that order decides where each sum sits in the list.
		double CUM_MACEL_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_MACEL_MQ);

		double CUM_MAG_MQ = getSommaUnitaLocali("B00701");
		variabiliAD.add(CUM_MAG_MQ);

		double CUM_STAGI_MQ = getSommaUnitaLocali("B00601");
		variabiliAD.add(CUM_STAGI_MQ);

		double CUM_TRASF_MQ = getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_TRASF_MQ);

		double CUM_UFF_MQ = getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_UFF_MQ);

		// Only whether an amount is positive counts here: D00601 = 3000 and D00601 = 1 both add
		// 1.0.
		double MATPROD_AVICOLA_PROP_SN = setValue(getDoubleValue("D00601"));
		variabiliAD.add(MATPROD_AVICOLA_PROP_SN);

		double MATPROD_AVICOLA_TZ_SN = setValue(getDoubleValue("D00602"));
		variabiliAD.add(MATPROD_AVICOLA_TZ_SN);

		double MATPROD_BOVINO_PROP_SN = setValue(getDoubleValue("D00101"));
		variabiliAD.add(MATPROD_BOVINO_PROP_SN);

		double MATPROD_BOVINO_TZ_SN = setValue(getDoubleValue("D00102"));
		variabiliAD.add(MATPROD_BOVINO_TZ_SN);

		double MATPROD_BUDELLO_PROP_SN = setValue(getDoubleValue("D00801"));
		variabiliAD.add(MATPROD_BUDELLO_PROP_SN);

		double MATPROD_OVINO_PROP_SN = setValue(getDoubleValue("D00201"));
		variabiliAD.add(MATPROD_OVINO_PROP_SN);

		double MATPROD_OVINO_TZ_SN = setValue(getDoubleValue("D00202"));
		variabiliAD.add(MATPROD_OVINO_TZ_SN);

		double MATPROD_SELVAGG_PROP_SN = setValue(getDoubleValue("D00701"));
		variabiliAD.add(MATPROD_SELVAGG_PROP_SN);

		double MATPROD_SUINO_PROP_SN = setValue(getDoubleValue("D00301"));
		variabiliAD.add(MATPROD_SUINO_PROP_SN);

		double MATPROD_SUINO_TZ_SN = setValue(getDoubleValue("D00302"));
		variabiliAD.add(MATPROD_SUINO_TZ_SN);

		// NUM_COM1_SN
		double C00401 = getDoubleValue("C00401");
		double NUM_COM1_SN = 0;
		if (C00401 == 1)
			NUM_COM1_SN = 1;

		variabiliAD.add(NUM_COM1_SN);

		return variabiliAD;
	}

	/**
	 * Returns the regression variables in a fixed order that must stay aligned with the positions
	 * returned by getElencoProgressiviVariabiliRegressioneDaScorporare. POND, VBS_EURO and
	 * VETUSTA_O9 are only inputs and are never added themselves. TOTCOSTI_CC25 is added before
	 * TOT_COSTI.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();

		// WD05U_PONDERAZIONE
		double POND = getPonderazioneMesi();

		// WD05U_VBS_EURO
		double VBS_EURO = getVbs().getVBS_EURO();

		// WD05U_VETUSTA_O9
		double E02301 = getDoubleValue("E02301");
		// The amount in E02301 is capped by VBS_EURO: with E02301 = 80000 and VBS_EURO = 50000 the
		// value is 50000.
		double VETUSTA_O9 = MIN(E02301, VBS_EURO);

		// AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// PRODOTTO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// The null test stops a NullPointerException when KNNUCV is absent. When it holds the
		// string "-1", the KNMACV amount is added to the cost before it is used below. A
		// non-String value would make the cast throw.
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV"))
						.equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO +=  getDoubleValue("KNMACV");
		}
		variabiliReg.add(CVPROD_POS_EURO);

		// WD05U_CVP_CC25_EURO
		double[] clusterTerritoriali = this.getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" },
				false, false);
		this.impostaTerrPonderata(clusterTerritoriali);
		double cluster2 = clusterTerritoriali[1];
		double cluster5 = clusterTerritoriali[4];
		double unitaLocaliCompilate = this.getUnitaLocaliCompilate(new String[] { "B00101" });

		// This is the share of CVPROD_POS_EURO in those two clusters: 100000 with cluster2 = 1,
		// cluster5 = 0 and two compiled units gives 50000. With zero compiled units the double
		// division yields Infinity, or NaN when the numerator is 0.
		double CVP_CC25 = CVPROD_POS_EURO * (cluster2 + cluster5) / unitaLocaliCompilate;
		variabiliReg.add(CVP_CC25);

		// WD05U_SOCI_COL_N
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// WD05U_SOCI_COL_RETR_EURO
		double DF2RET = this.getSommaDifferenzialiComunali("diffsdcomp2.txt", "B00101", new String[] { "B00101" },
				false);
		// The differential is rounded to four decimals before use, so 1.23456 becomes 1.2346, and
		// 2 members give 2.4692.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// WD05U_STOCK_O9_03_500000_EURO
		double STOCK_O9_03_500000 = potenza(MIN(VETUSTA_O9, 500000), 0.3) * POND;
		variabiliReg.add(STOCK_O9_03_500000);

		// WD05U_STOCK_O9_04_300000_EURO
		double STOCK_O9_04_300000 = potenza(MIN(VETUSTA_O9, 300000), 0.4) * POND;
		variabiliReg.add(STOCK_O9_04_300000);

		// WD05U_STOCK_O9_04_700000_EURO
		double STOCK_O9_04_700000 = potenza(MIN(VETUSTA_O9, 700000), 0.4) * POND;
		variabiliReg.add(STOCK_O9_04_700000);

		// Total cost is the position cost plus the cost from getCosti, computed here because the
		// cluster share below needs it.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		// This uses the same cluster share as CVP_CC25, so the same zero-unit behaviour applies.
		double TOTCOSTI_CC25 = TOT_COSTI * ((cluster2 + cluster5) / unitaLocaliCompilate);
		variabiliReg.add(TOTCOSTI_CC25);

		// WD05U_TOT_COSTI_EURO
		variabiliReg.add(TOT_COSTI);

		// WD05U_TOT_COSTI_099
		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);

		// WD05U_VBS_03_EURO
		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);

		// WD05U_VBS_03_POND_EURO_1500000
		double VBS_03_POND_EURO_1500000 = potenza(MIN(VBS_EURO, 1500000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_1500000);

		// WD05U_VBS_03_POND_EURO_2500000
		double VBS_03_POND_EURO_2500000 = potenza(MIN(VBS_EURO, 2500000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_2500000);

		// WD05U_VBS_03_POND_EURO_400000
		double VBS_03_POND_EURO_400000 = potenza(MIN(VBS_EURO, 400000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_400000);

		// WD05U_VBS_03_POND_EURO_500000
		double VBS_03_POND_EURO_500000 = potenza(MIN(VBS_EURO, 500000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_500000);

		// WD05U_VBS_03_POND_EURO_700000
		double VBS_03_POND_EURO_700000 = potenza(MIN(VBS_EURO, 700000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_700000);

		// WD05U_VBS_04_POND_EURO_300000
		double VBS_04_POND_EURO_300000 = potenza(MIN(VBS_EURO, 300000), 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO_300000);

		// WD05U_VBS_04_POND_EURO_700000
		double VBS_04_POND_EURO_700000 = potenza(MIN(VBS_EURO, 700000), 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO_700000);

		// WD05U_VBS_05_POND_EURO_1300000
		double VBS_05_POND_EURO_1300000 = potenza(MIN(VBS_EURO, 1300000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_1300000);

		return variabiliReg;

	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Fixed progressive numbers of regression variables handed to the superclass; they point
		// at entries of getRegressione, so that list's order has to match them.
		return new int[] { 4, 5 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// The surface codes here include B00901, which getAD does not sum; the territorial file
		// and key code match those in getRegressione.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
				new String[] { "B00401", "B00501", "B00601", "B00701", "B00801", "B00901" }, null, false, false);
	}

	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		// Builds the workforce calculator from the position and the weighting passed in, so each
		// call yields a new object.
		return new NumeroAddettiA19AlNettoCIG(getPosizione(), ponderazione);
	}

}
