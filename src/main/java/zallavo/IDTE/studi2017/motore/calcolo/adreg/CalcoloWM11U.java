/*
 * Builds the two ordered input vectors of one position for the WM11U calculation, on top of
 * CalcoloV2016. getAD reads D and Z values, groups the Z shares and derives products and
 * threshold-gated terms. getRegressione combines the adjusted CVPROD, total costs and VBS with
 * territorial weights, a rounded municipal differential and the month ponderation. Both vectors
 * are consumed by position, so the order of the add calls is part of the contract. The two
 * remaining overrides tell the base class which regression progressive to separate out and which
 * range settings to use for ventile 107.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM11U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM11U 2015 - Versione 1_2.xls";

	public CalcoloWM11U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 22 values in a fixed order; every derived value is appended even when its gating
	 * condition leaves it at 0, so later positions never shift.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		double DESPECIALIZZATI_BANCO = 0;
		double DESPECIALIZZATI_DETTA = 0;
		double DESPECIALIZZATI_TERR_DIR = 0;
		double DESPECIALIZZATI_TERR_INDIR = 0;
		double MERCE_COLORIFICI_P = 0;
		double MERCE_FERRAMENTA_P = 0;
		double MERCE_TERMOIDRAULICA_P = 0;
		double MODORG_GRACQ_FRANC_BANCO = 0;
		double MODORG_GRACQ_FRANC_DETT = 0;
		double MODORG_INDIP_BANCO = 0;
		double MODORG_INDIP_DETT = 0;
		double TIPVEN_BANCO_CARRY_P = 0;
		double TIPVEN_DIR_TEL_P = 0;

		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D04201 = getDoubleValue("D04201");
		double D06301 = getDoubleValue("D06301");
		double D06401 = getDoubleValue("D06401");
		double D06501 = getDoubleValue("D06501");
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00601 = getDoubleValue("Z00601");
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");
		double Z02001 = getDoubleValue("Z02001");
		double Z02101 = getDoubleValue("Z02101");
		double Z02201 = getDoubleValue("Z02201");
		double Z02301 = getDoubleValue("Z02301");
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double Z03001 = getDoubleValue("Z03001");
		double Z03301 = getDoubleValue("Z03301");
		double Z03401 = getDoubleValue("Z03401");
		double Z03501 = getDoubleValue("Z03501");

		// tipologie merci
		MERCE_COLORIFICI_P = Z00601 + Z01001 + Z01101 + Z01201;
		// Each group is a plain sum of its Z shares; the Z fields left out of these groups are
		// compared and appended individually further down.
		MERCE_FERRAMENTA_P = Z00101 + Z00201 + Z00401 + Z00801 + Z00901 + Z03001;
		MERCE_TERMOIDRAULICA_P = Z01901 + Z02001 + Z02101 + Z02201 + Z02301 + Z02401 + Z02501;
		// quota della merceologia prevalente
		double MAX_SPEC = MAX(Double.valueOf(MERCE_FERRAMENTA_P), Double.valueOf(MERCE_COLORIFICI_P), Double.valueOf(MERCE_TERMOIDRAULICA_P),
				Double.valueOf(Z00301), Double.valueOf(Z01301), Double.valueOf(Z01401), Double.valueOf(Z01501),
				Double.valueOf(Z01601), Double.valueOf(Z01701), Double.valueOf(Z01801));

		// The prevalent share is the largest of the three groups and seven single Z values. For
		// example, with MERCE_FERRAMENTA_P 40 as the maximum, DESPEC is 60.
		double DESPEC = 100d - MAX_SPEC;


		// tipo vendita
		TIPVEN_BANCO_CARRY_P = D03901 + D04001;
		TIPVEN_DIR_TEL_P = Z03301 + Z03501;

		// modalita organizzative
		MODORG_INDIP_BANCO = D06301 * TIPVEN_BANCO_CARRY_P;
		// Unlike the franchise-style terms below, these two products are not gated by any
		// threshold.
		MODORG_INDIP_DETT = D06301 * D04201;

		variabiliAD.add(Double.valueOf(D04201));
		// The four DESPECIALIZZATI terms are filled only when D06401 and D06501 are both absent
		// (their sum is 0); otherwise they stay 0. With DESPEC 60 and TIPVEN_BANCO_CARRY_P 50,
		// DESPECIALIZZATI_BANCO is 60 * 50 / 100 = 30.
		if ((D06401 + D06501) == 0) {
			DESPECIALIZZATI_BANCO = DESPEC * TIPVEN_BANCO_CARRY_P / 100d;
		}
		variabiliAD.add(Double.valueOf(DESPECIALIZZATI_BANCO));
		if ((D06401 + D06501) == 0) {
			DESPECIALIZZATI_DETTA = DESPEC * D04201 / 100d;
		}
		variabiliAD.add(Double.valueOf(DESPECIALIZZATI_DETTA));
		if ((D06401 + D06501) == 0) {
			DESPECIALIZZATI_TERR_DIR = (DESPEC * TIPVEN_DIR_TEL_P / 100d);
		}
		variabiliAD.add(Double.valueOf(DESPECIALIZZATI_TERR_DIR));
		if ((D06401 + D06501) == 0) {
			DESPECIALIZZATI_TERR_INDIR = DESPEC * Z03401 / 100d;
		}
		variabiliAD.add(Double.valueOf(DESPECIALIZZATI_TERR_INDIR));
		variabiliAD.add(Double.valueOf(MERCE_COLORIFICI_P));
		variabiliAD.add(Double.valueOf(MERCE_FERRAMENTA_P));
		variabiliAD.add(Double.valueOf(MERCE_TERMOIDRAULICA_P));

		// The comparison is strict, so a value of exactly 50 leaves the term at 0. The sum equals
		// (D06401 + D06501) * TIPVEN_BANCO_CARRY_P.
		if (TIPVEN_BANCO_CARRY_P > 50d) {
			MODORG_GRACQ_FRANC_BANCO = (D06401 * TIPVEN_BANCO_CARRY_P) + (D06501 * TIPVEN_BANCO_CARRY_P);
		}
		variabiliAD.add(Double.valueOf(MODORG_GRACQ_FRANC_BANCO));

		// Same strict greater-than-50 gate as above, applied to D04201.
		if (D04201 > 50d) {
			MODORG_GRACQ_FRANC_DETT = (D06401 * D04201) + (D06501 * D04201);
		}
		variabiliAD.add(Double.valueOf(MODORG_GRACQ_FRANC_DETT));
		variabiliAD.add(Double.valueOf(MODORG_INDIP_BANCO));
		variabiliAD.add(Double.valueOf(MODORG_INDIP_DETT));
		variabiliAD.add(Double.valueOf(TIPVEN_BANCO_CARRY_P));
		variabiliAD.add(Double.valueOf(TIPVEN_DIR_TEL_P));
												
		// The ungrouped Z shares and Z03401 close the vector, after all the derived values.
		variabiliAD.add(Double.valueOf(Z00301));
		variabiliAD.add(Double.valueOf(Z01301));
		variabiliAD.add(Double.valueOf(Z01401));
		variabiliAD.add(Double.valueOf(Z01501));
		variabiliAD.add(Double.valueOf(Z01601));
		variabiliAD.add(Double.valueOf(Z01701));
		variabiliAD.add(Double.valueOf(Z01801));
		variabiliAD.add(Double.valueOf(Z03401));
		return variabiliAD;
	}

	/**
	 * Caricamento delle variabili specifiche della regressione (gli X).
	 *
	 * @return Vector<Double> le variabili di regressione
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		ICvProd cvProd = getCvProd();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// When KNNUCV is present and equals "-1" (any case), KNMACV is added to the computed
		// value. In every other case, including an absent KNNUCV, the computed value is replaced
		// by getDoubleValue("KNNUCV").
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		IVbs vbs = getVbs();
		double VBS_EURO = vbs.getVBS_EURO();
		double POND = getPonderazioneMesi();

		ICosti costi = getCosti();
		// Costs are computed from the CVPROD value after the KNNUCV adjustment, so that adjustment
		// also reaches the three TOT_COSTI terms.
		double TOT_COSTI = costi.getTOT_COSTI(CVPROD_POS_EURO);
		double numeroUnitaLocali;

		double df2ret = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] { "B00101" }, false);
		// The differential is rounded to four decimals before it multiplies the headcount.
		df2ret = CalcoliUtili.roundSas8(df2ret, 4);
		numeroUnitaLocali = getUnitaLocaliCompilate(new String[] { "B00101" });
		double terrPond0 = 0d;
		double terrPond3 = 0d;
		// With no compiled local units the divisor becomes 1 and both weights stay 0, so both CC14
		// terms come out 0 instead of dividing by zero. Otherwise the weights are also passed to
		// impostaTerrPonderata, and only elements 0 and 3 are used here.
		if (numeroUnitaLocali == 0) {
			numeroUnitaLocali = 1d;
		} else {
			
			double[] TERPOND = getClustersTerritoriali("comtr.txt", "B00101", new String[] { "B00101" }, false, false);
			impostaTerrPonderata(TERPOND);
			
			terrPond0 = TERPOND[0];
			terrPond3 = TERPOND[3];
		}
		// For example, CVPROD 100000, weights 0.6 and 0.2 and two local units give 100000 * 0.8 /
		// 2 = 40000.
		double CVP_CC14 = CVPROD_POS_EURO * ((terrPond0 + terrPond3) / numeroUnitaLocali);
		
		variabiliReg.add(Double.valueOf(CVP_CC14));

		INumeroAddetti numAdd = getNumeroAddetti();
		double SOCI_COL_RETR = numAdd.getSOCI_COL_N(this) * df2ret;
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

		variabiliReg.add(Double.valueOf(TOT_COSTI));

		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		variabiliReg.add(Double.valueOf(TOT_COSTI_098));

		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(Double.valueOf(TOT_COSTI_099));

		double TOT_COSTI_CC14 = TOT_COSTI * ((terrPond0 + terrPond3) / numeroUnitaLocali);
		variabiliReg.add(Double.valueOf(TOT_COSTI_CC14));

		double VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(Double.valueOf(VBS_02_POND_EURO));

		// Capped variants clip VBS first with MIN. For example, VBS 250000 under the 200000 cap
		// gives 200000^0.2 * POND, while the uncapped line above uses 250000^0.2.
		double VBS_02_POND_EURO_200000 = this.potenza(MIN(VBS_EURO, 200000d), 0.2) * POND;
		variabiliReg.add(Double.valueOf(VBS_02_POND_EURO_200000));

		double VBS_03_POND_EURO_100000 = this.potenza(MIN(VBS_EURO, 100000d), 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_POND_EURO_100000));

		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_POND_EURO));

		double VBS_04_POND_EURO_150000 = this.potenza(MIN(VBS_EURO, 150000d), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_POND_EURO_150000));

		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO));

		double VBS_05_POND_EURO_200000 = this.potenza(MIN(VBS_EURO, 200000d), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO_200000));

		double VBS_05_POND_EURO_400000 = this.potenza(MIN(VBS_EURO, 400000d), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO_400000));

		double VBS_05_POND_EURO_500000 = this.potenza(MIN(VBS_EURO, 500000d), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO_500000));

		double VBS_05_POND_EURO_800000 = this.potenza(MIN(VBS_EURO, 800000d), 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO_800000));

		double VBS_06_POND_EURO = Math.pow(VBS_EURO, 0.6) * POND;
		variabiliReg.add(Double.valueOf(VBS_06_POND_EURO));

		double VVBS_06_POND_EURO_300000 = this.potenza(MIN(VBS_EURO, 300000d), 0.6) * POND;
		variabiliReg.add(Double.valueOf(VVBS_06_POND_EURO_300000));

		double VBS_06_POND_EURO_500000 = this.potenza(MIN(VBS_EURO, 500000d), 0.6) * POND;
		variabiliReg.add(Double.valueOf(VBS_06_POND_EURO_500000));

		double VBS_08_POND_EURO = Math.pow(VBS_EURO, 0.8) * POND;
		variabiliReg.add(Double.valueOf(VBS_08_POND_EURO));

		// The vector holds 20 values, in the order of the add calls above.
		return variabiliReg;

	}

	/**
	 * The base class takes progressive 2 of the regression vector as the variable to separate out,
	 * so it depends on the add order in getRegressione.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 2 };
	}

	/**
	 * Ventile 107 ranges read comtr.txt keyed on B00101, with five columns from B00301 to B00701
	 * and both flags false.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile107() {		
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("comtr.txt", "B00101", new String[] { "B00301", "B00401", "B00501", "B00601", "B00701" }, false, false);
	}

}
