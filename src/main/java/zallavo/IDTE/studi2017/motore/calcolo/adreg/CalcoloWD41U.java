/*
 * Supplies CalcoloV2017 with the two ordered lists of numbers this calculation needs, built
 * through inherited helpers from the Hashtable given to the constructor. getAD fetches 38 field
 * values in a fixed sequence; two of them are summed over local units. getRegressione derives
 * cost, value, staff and territorial terms by capping with MIN, raising to fractional powers and
 * multiplying by the month weight POND. The position of each entry in these vectors carries its
 * meaning, so the add calls must stay in the order written. The remaining overrides give which
 * regression entries are set apart, the range settings and the staff-count formula.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD41U extends CalcoloV2017 {

	/**
	 * Names, as text, the specification spreadsheet the variables below follow; nothing in this
	 * class reads it.
	 */
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD41U 2016 - Versione 1_2.xls";

	/**
	 * Passes the position table straight to CalcoloV2017; no state of its own is kept, so every
	 * getter below fetches its values on demand.
	 */
	public CalcoloWD41U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Each add appends one entry, so the result holds 38 values in exactly this order, one per
	 * field code, passed on unchanged with no capping or month weighting.
	 */
	@Override
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

//WD41U
		double QCD_LAV_CP_P = getDoubleValue("C00101");
		variabiliAD.add(Double.valueOf(QCD_LAV_CP_P));
		double QCD_LAV_CT_P = getDoubleValue("C00201");
		variabiliAD.add(Double.valueOf(QCD_LAV_CT_P));
		double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00601");
		variabiliAD.add(Double.valueOf(QCD_RICAVI_COMMIT_PRINC_P));
		double QCD_LAV_P = getDoubleValue("D00201");
		variabiliAD.add(Double.valueOf(QCD_LAV_P));
		double QCD_INSTALLAZ_P = getDoubleValue("D00401");
		variabiliAD.add(Double.valueOf(QCD_INSTALLAZ_P));
		double MATPROD_COND_RAME_P = getDoubleValue("D01201");
		variabiliAD.add(Double.valueOf(MATPROD_COND_RAME_P));
		// somma sulle unita' locali
		double MATPROD_COND_LEGA_P=getSommaUnitaLocali("D01301");
		variabiliAD.add(Double.valueOf(MATPROD_COND_LEGA_P));
		double MATERIALE_ACQ_P = getDoubleValue("D02901");
		variabiliAD.add(Double.valueOf(MATERIALE_ACQ_P));
		double FASE_INT_PROGETTAZ_SN = getDoubleValue("D03101");
		variabiliAD.add(Double.valueOf(FASE_INT_PROGETTAZ_SN));
		double FASE_INT_ASSEMB_SALDATURA_SN = getDoubleValue("D03701");
		variabiliAD.add(Double.valueOf(FASE_INT_ASSEMB_SALDATURA_SN));
		double FASE_INT_ASSEMB_INCOLLAGGIO_SN = getDoubleValue("D03801");
		variabiliAD.add(Double.valueOf(FASE_INT_ASSEMB_INCOLLAGGIO_SN));
		double FASE_INT_ASSEMB_MECCANICO_SN = getDoubleValue("D03901");
		variabiliAD.add(Double.valueOf(FASE_INT_ASSEMB_MECCANICO_SN));
		double FASE_INT_CABLAGGIO_SN = getDoubleValue("D04001");
		variabiliAD.add(Double.valueOf(FASE_INT_CABLAGGIO_SN));
		double FASE_INT_CONFEZION_SN = getDoubleValue("D04201");
		variabiliAD.add(Double.valueOf(FASE_INT_CONFEZION_SN));
		double FASE_INT_INSTALLAZ_SN = getDoubleValue("D04301");
		variabiliAD.add(Double.valueOf(FASE_INT_INSTALLAZ_SN));
		double FASE_INT_COLLAUDO_SN = getDoubleValue("D04501");
		variabiliAD.add(Double.valueOf(FASE_INT_COLLAUDO_SN));
		double FASE_INT_STAMPA_SN = getDoubleValue("D04601");
		variabiliAD.add(Double.valueOf(FASE_INT_STAMPA_SN));
		double FASE_INT_SOFTWARE_SN = getDoubleValue("D04801");
		variabiliAD.add(Double.valueOf(FASE_INT_SOFTWARE_SN));
		double FASE_INT_FABBRICAZ_OROL_SN = getDoubleValue("D05101");
		variabiliAD.add(Double.valueOf(FASE_INT_FABBRICAZ_OROL_SN));
		double MERCE_COMPUTER_P = getDoubleValue("D06001");
		variabiliAD.add(Double.valueOf(MERCE_COMPUTER_P));
		// somma sulle unita' locali
		double MERCE_CONTROLLO_P = getSommaUnitaLocali("D06501");
		variabiliAD.add(Double.valueOf(MERCE_CONTROLLO_P));
		double MERCE_AUTOMA_ELETTR_P = getDoubleValue("D06601");
		variabiliAD.add(Double.valueOf(MERCE_AUTOMA_ELETTR_P));
		double MERCE_ELETTRONICO_ATTIVO_P = getDoubleValue("D06901");
		variabiliAD.add(Double.valueOf(MERCE_ELETTRONICO_ATTIVO_P));
		double MERCE_ELETTRONICO_PASSIVO_P = getDoubleValue("D07001");
		variabiliAD.add(Double.valueOf(MERCE_ELETTRONICO_PASSIVO_P));
		double MERCE_ELETTROMECCANICO_P = getDoubleValue("D07101");
		variabiliAD.add(Double.valueOf(MERCE_ELETTROMECCANICO_P));
		double MERCE_CIRCUITO_STAMPATO_P = getDoubleValue("D07201");
		variabiliAD.add(Double.valueOf(MERCE_CIRCUITO_STAMPATO_P));
		double MERCE_SCHEDA_ELETTRONICA_P = getDoubleValue("D07301");
		variabiliAD.add(Double.valueOf(MERCE_SCHEDA_ELETTRONICA_P));
		double MERCE_IMPIANTO_TRASMISSIONE_P = getDoubleValue("D07401");
		variabiliAD.add(Double.valueOf(MERCE_IMPIANTO_TRASMISSIONE_P));
		double MERCE_ALTRO_ELETTR_P = getDoubleValue("D07501");
		variabiliAD.add(Double.valueOf(MERCE_ALTRO_ELETTR_P));
		double MERCE_CENTRALINO_P = getDoubleValue("D07801");
		variabiliAD.add(Double.valueOf(MERCE_CENTRALINO_P));
		double MERCE_TELEFONO_P = getDoubleValue("D07901");
		variabiliAD.add(Double.valueOf(MERCE_TELEFONO_P));
		double MERCE_SIST_ALLARME_P = getDoubleValue("D08001");
		variabiliAD.add(Double.valueOf(MERCE_SIST_ALLARME_P));
		double MERCE_SIST_REGISTRAZIONE_P = getDoubleValue("D08301");
		variabiliAD.add(Double.valueOf(MERCE_SIST_REGISTRAZIONE_P));
		double MERCE_ELETTROMED_DIAGN_P = getDoubleValue("D08401");
		variabiliAD.add(Double.valueOf(MERCE_ELETTROMED_DIAGN_P));
		double MERCE_ELETTROMED_TERAP_P = getDoubleValue("D08501");
		variabiliAD.add(Double.valueOf(MERCE_ELETTROMED_TERAP_P));
		double MERCE_MISURA_P = getDoubleValue("D08601");
		variabiliAD.add(Double.valueOf(MERCE_MISURA_P));
		double MERCE_OROLOGIO_P = getDoubleValue("D08901");
		variabiliAD.add(Double.valueOf(MERCE_OROLOGIO_P));
		// Last entry, from the E group, unlike the C and D fields before it; appending any new
		// variable after it keeps all earlier positions unchanged.
		double QE_TEST_INT_CIRCUITO_N = getDoubleValue("E02201");
		variabiliAD.add(Double.valueOf(QE_TEST_INT_CIRCUITO_N));
		return variabiliAD;
	}

	/**
	 * Reads the cost formulas, the month weight POND and VBS_EURO once and reuses them for every
	 * term; entries whose names end in an amount are capped at that amount before the power is
	 * taken.
	 */
	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg=new Vector<Double>();
		ICosti formuleCosti=getCosti();
		double POND=getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

// AL_COSTI_SPS_SN
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));
// CE_SPS_SN
		double CE_SPS_DIP_EURO =  formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));

		// KNMACV is added before TOT_COSTI is computed, so both the total and the ^0.98 term
		// include it: 80000 plus 5000 gives 85000 to both.
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

		CVPROD_POS_EURO += getDoubleValue("KNMACV");

		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);

		// Caps the total: 250000 becomes 170000, while 90000 stays 90000.
		double COSTIMIN_170000 = MIN(TOT_COSTI,170000);
		variabiliReg.add(Double.valueOf(COSTIMIN_170000));
// CVPROD_POS_EURO^0.98
		double CVPROD_POS_EURO_098 = Math.pow(CVPROD_POS_EURO, 0.98);
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO_098));
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(Double.valueOf(SOCI_COL_N));

// differenziale comunale, arrotondato a 4 decimali
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[]{"B00101"}, true);
		// Rounding comes before the product, so SOCI_COL_RETR uses the 4-decimal value: 1.23456
		// becomes 1.2346, and with SOCI_COL_N of 2 the entry is 2.4692.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

// MIN(E03301 + E03401, VBS_EURO)^0.4*POND
		double STOCK_O5_04 = Math.pow(MIN((getDoubleValue("E03301")+getDoubleValue("E03401")), VBS_EURO), 0.4) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O5_04));
		// Each E03301 term is limited first by VBS_EURO and then, where named, by a fixed ceiling:
		// E03301 of 400000 with VBS_EURO of 350000 gives 350000, which the 300000 ceiling lowers
		// to 300000 before the 0.2 power.
		double STOCK_O9_02_300000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 300000), 0.2) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_02_300000));
		double STOCK_O9_02_500000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 500000), 0.2) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_02_500000));
		double STOCK_O9_03  = Math.pow( MIN(getDoubleValue("E03301"), VBS_EURO), 0.3) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_03));
		double STOCK_O9_03_700000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 700000), 0.3) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_03_700000));
		double STOCK_O9_04  = Math.pow( MIN(getDoubleValue("E03301"), VBS_EURO), 0.4) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_04));
		double STOCK_O9_04_350000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 350000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_04_350000));
		double STOCK_O9_04_500000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 500000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_04_500000));
		double STOCK_O9_04_600000 = Math.pow( MIN(MIN(getDoubleValue("E03301"), VBS_EURO), 600000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(STOCK_O9_04_600000));

// es normale: TOT_COSTI^0.94
// es normale: TOT_COSTI^0.95
// es normale: TOT_COSTI^0.96
// es normale: TOT_COSTI^0.97
// es normale: TOT_COSTI^0.98
// es normale: TOT_COSTI^0.99
		double TOT_COSTI_094 = Math.pow(TOT_COSTI, 0.94);
		variabiliReg.add(Double.valueOf(TOT_COSTI_094));
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		variabiliReg.add(Double.valueOf(TOT_COSTI_095));
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		variabiliReg.add(Double.valueOf(TOT_COSTI_096));
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		variabiliReg.add(Double.valueOf(TOT_COSTI_097));
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		variabiliReg.add(Double.valueOf(TOT_COSTI_098));
		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(Double.valueOf(TOT_COSTI_099));

// TERPOND
		String[] campiNecessariUnitaCompilata = {"B00101"};
		// The returned array must hold at least five entries, because indexes 1 and 4 are read
		// below.
		double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", campiNecessariUnitaCompilata, true, false);
		impostaTerrPonderata(TERPOND);
		double numeroUnitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		// A count of zero is replaced by 1 so the division below cannot divide by zero; the two
		// cluster shares are then applied undivided.
		if (numeroUnitaLocaliCompilate == 0)
			numeroUnitaLocaliCompilate = 1;

		// Only indexes 1 and 4 are used: with TOT_COSTI of 100000, shares of 0.6 and 0.2 and two
		// compiled units, the entry is 100000 * 0.8 / 2 = 40000.
		double terrPonderata1 = TERPOND[1];
		double terrPonderata4 = TERPOND[4];

// quota dei costi attribuita ai cluster territoriali di indice 1 e 4
		double TOT_COSTI_GC_25 = TOT_COSTI * (terrPonderata1 + terrPonderata4 ) / numeroUnitaLocaliCompilate;

		variabiliReg.add(Double.valueOf(TOT_COSTI_GC_25));
// es normale: (TOT_COSTI-CE_SPS_DIP_EURO)^0.95
		double TOT_COSTI_NOSPSDIP_095 = Math.pow((TOT_COSTI-CE_SPS_DIP_EURO), 0.95);
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP_095));
// es normale: (TOT_COSTI-CE_SPS_DIP_EURO)^0.96
		double TOT_COSTI_NOSPSDIP_096 = Math.pow((TOT_COSTI-CE_SPS_DIP_EURO), 0.96);
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP_096));
// es normale: (TOT_COSTI-CE_SPS_DIP_EURO)^0.97
		double TOT_COSTI_NOSPSDIP_097 = Math.pow((TOT_COSTI-CE_SPS_DIP_EURO), 0.97);
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP_097));
// es normale: (TOT_COSTI-CE_SPS_DIP_EURO)^0.98
		double TOT_COSTI_NOSPSDIP_098 = Math.pow((TOT_COSTI-CE_SPS_DIP_EURO), 0.98);
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP_098));
// es normale: VBS_EURO^0.2*POND
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(Double.valueOf(VBS_02_EURO));
// es normale: MIN(VBS_EURO,300000)^0.2*POND
		double VBS_02_EURO_300000 = Math.pow(MIN(VBS_EURO,300000), 0.2) * POND;
		variabiliReg.add(Double.valueOf(VBS_02_EURO_300000));
// es normale: MIN(VBS_EURO,500000)^0.2*POND
		double VBS_02_EURO_500000 = Math.pow(MIN(VBS_EURO,500000), 0.2) * POND;
		variabiliReg.add(Double.valueOf(VBS_02_EURO_500000));
// es normale: VBS_EURO^0.3*POND
		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO));
// es normale: MIN(VBS_EURO,700000)^0.3*POND
		double VBS_03_EURO_700000 = Math.pow(MIN(VBS_EURO,700000), 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO_700000));
// es normale: VBS_EURO^0.4*POND
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO));
// es normale: MIN(VBS_EURO,1000000)^0.4*POND
		double VBS_04_EURO_1000000 = Math.pow(MIN(VBS_EURO,1000000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO_1000000));
// es normale: MIN(VBS_EURO,350000)^0.4*POND
		double VBS_04_EURO_350000 = Math.pow(MIN(VBS_EURO,350000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO_350000));
// es normale: MIN(VBS_EURO,500000)^0.4*POND
		double VBS_04_EURO_500000  = Math.pow(MIN(VBS_EURO,500000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO_500000));
// es normale: MIN(VBS_EURO,600000)^0.4*POND
		double VBS_04_EURO_600000 = Math.pow(MIN(VBS_EURO,600000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO_600000));
// es normale: MIN(VBS_EURO,500000)^0.5*POND
		double VBS_05_EURO_500000 = Math.pow(MIN(VBS_EURO,500000), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_EURO_500000));
// es normale: MIN(VBS_EURO,700000)^0.5*POND
		double VBS_05_EURO_700000 = Math.pow(MIN(VBS_EURO,700000), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_EURO_700000));

		return variabiliReg;
	}

	/**
	 * If these values count from one along the list built by getRegressione, 5 and 6 are
	 * SOCI_COL_N and SOCI_COL_RETR; adding or removing entries before them would change which
	 * terms are set apart.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{5,6};
	}

	/**
	 * Builds a new settings object on each call, using the same gentr.txt table and B00101 key as
	 * the cluster lookup in getRegressione, plus six further field codes; the null and the two
	 * flags go to the constructor as given.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
			"gentr.txt",
			"B00101",
			new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"},
			null,
			true,
			false
		);
	}

	/**
	 * Returns a fresh NumeroAddettiA19AlNettoCIG over the same position table and the given
	 * weighting on every call, so no staff count is cached here.
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

}
