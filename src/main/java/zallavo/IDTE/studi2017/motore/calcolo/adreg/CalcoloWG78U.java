/*
 * Builds the numeric input lists for two statistical models from declaration fields read through
 * the inherited getDoubleValue. getAD collects percentage shares, mostly squared, for one model,
 * and getRegressione collects cost, value and sales-volume amounts for the regression. Both
 * methods read state the superclass builds from the posizione table passed to the constructor.
 * Consumers rely on the order of the add calls in each Vector, so moving an add changes the
 * meaning of a position. The remaining overrides map single declaration fields, or sums of them,
 * to the amounts the three implemented interfaces expose.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IBiglietteriePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIntermediazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IOrganizzazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG78U extends CalcoloV2016 implements IOrganizzazionePacchettiServiziTuristici,
		IIntermediazionePacchettiServiziTuristici, IBiglietteriePacchettiServiziTuristici{

	public final static String VERSIONE_SPECIFICA_TECNICA = "";

	/**
	 * The posizione table goes to the superclass, which keeps it for getDoubleValue and for the
	 * direct posizione.get lookup in getRegressione.
	 */
	public CalcoloWG78U(Hashtable posizione) throws Exception {
		super(posizione);
	}



	public Vector getAD() throws Exception{
		Vector variabiliAD = new Vector();
		INumeroAddetti numeroAddetti = this.getNumeroAddetti();
		double D00101 = this.getDoubleValue("D00101");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00401 = this.getDoubleValue("D00401");
		double D00701 = this.getDoubleValue("D00701");
		double D00801 = this.getDoubleValue("D00801");
		double D00901 = this.getDoubleValue("D00901");
		double D01001 = this.getDoubleValue("D01001");
		double D01002 = this.getDoubleValue("D01002");
		double D01101 = this.getDoubleValue("D01101");
		double D01102 = this.getDoubleValue("D01102");
		double D01201 = this.getDoubleValue("D01201");
		double D01202 = this.getDoubleValue("D01202");
		double D01301 = this.getDoubleValue("D01301");
		double D01302 = this.getDoubleValue("D01302");
		double D01401 = this.getDoubleValue("D01401");
		double D01402 = this.getDoubleValue("D01402");
		double D01501 = this.getDoubleValue("D01501");
		double D01502 = this.getDoubleValue("D01502");
		double D02201 = this.getDoubleValue("D02201");
		double D02401 = this.getDoubleValue("D02401");
		double D02501 = this.getDoubleValue("D02501");
		double D02601 = this.getDoubleValue("D02601");
		double D02801 = this.getDoubleValue("D02801");
		double D02901 = this.getDoubleValue("D02901");
		double D03001 = this.getDoubleValue("D03001");
		double D04201 = this.getDoubleValue("D04201");
		double Z01001 = this.getDoubleValue("Z01001");
		double Z01101 = this.getDoubleValue("Z01101");
		double Z01201 = this.getDoubleValue("Z01201");
		// This total is the denominator of every share below, and each share is guarded by a check
		// that it is positive. A zero or negative total therefore leaves the share at 0 instead of
		// dividing by zero.
		double sommaD01_D02_D07_D08 = D00101 + D00201 + D00701 + D00801;
		double QCD_FRANC_SN = D04201;
		// Values are appended in a fixed order that defines each variable's position in the
		// returned list.
		variabiliAD.add(new Double(QCD_FRANC_SN));
		double ADD_N = numeroAddetti.getADD_N(this);
		variabiliAD.add(new Double(ADD_N));
		double COMPRAVENDITA_P = 0d;
		// Worked example: with D01401+D01402+D01501+D01502 = 40, D00101 = 600 and a total of 1000,
		// the result is round(40*600/1000) = 24. Math.round returns a long, which is widened back
		// to double.
		if (sommaD01_D02_D07_D08 > 0)
			COMPRAVENDITA_P = Math
					.round((D01401 + D01402 + D01501 + D01502) * D00101 / sommaD01_D02_D07_D08);
		// Squared share scaled by 100, computed in double arithmetic because the share is a
		// double. For the share of 24 above, this gives 24*24/100 = 5.76.
		double COMPRAVENDITA_Q = COMPRAVENDITA_P * COMPRAVENDITA_P / 100;
		variabiliAD.add(new Double(COMPRAVENDITA_Q));
		double CUM_VEN_MQ = this.getSommaUnitaLocali("B00301");
		variabiliAD.add(new Double(CUM_VEN_MQ));
		double INTERM_BIGL_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			INTERM_BIGL_P = Math
					.round((D02401 + D02501 + D02601 + D02801 + D02901 + D03001) * (D00701 + D00801)
							/ sommaD01_D02_D07_D08);
		double INTERM_BIGL_Q = INTERM_BIGL_P * INTERM_BIGL_P / 100;
		variabiliAD.add(new Double(INTERM_BIGL_Q));
		double INTERM_INCOM_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			INTERM_INCOM_P = Math
					.round(D02201 * (D00701 + D00801) / sommaD01_D02_D07_D08);
		// Unlike most shares here, this one and the VACANZA, VENDITA_AD_AGENZIE, VENDITE_DIRETTE
		// and VIAGGI_LAVORO shares are added unsquared.
		variabiliAD.add(new Double(INTERM_INCOM_P));
		double RIC_INTERM_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			RIC_INTERM_P = Math.round((D00701 + D00801) * 100d / sommaD01_D02_D07_D08);
		double RIC_INTERM_Q = RIC_INTERM_P * RIC_INTERM_P / 100.0d;
		variabiliAD.add(new Double(RIC_INTERM_Q));
		double RIC_ORG_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			RIC_ORG_P = Math.round(D00101 * 100d / sommaD01_D02_D07_D08);
		double RIC_ORG_Q = RIC_ORG_P * RIC_ORG_P / 100;
		variabiliAD.add(new Double(RIC_ORG_Q));
		double TURISMO_SCOL_RELIG_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			TURISMO_SCOL_RELIG_P = Math.round((D01201 + D01202 + D01301 + D01302) * D00101
					/ sommaD01_D02_D07_D08);
		double TURISMO_SCOL_RELIG_Q = TURISMO_SCOL_RELIG_P * TURISMO_SCOL_RELIG_P / 100.0d;
		variabiliAD.add(new Double(TURISMO_SCOL_RELIG_Q));
		double VACANZA_INCOM_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			VACANZA_INCOM_P = Math.round(D00901 * D00101 / sommaD01_D02_D07_D08);
		variabiliAD.add(new Double(VACANZA_INCOM_P));
		double VENDITA_AD_AGENZIE_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			VENDITA_AD_AGENZIE_P = Math.round(Z01201 * D00101 / sommaD01_D02_D07_D08);
		variabiliAD.add(new Double(VENDITA_AD_AGENZIE_P));
		double VENDITA_TRAMITE_AGENZIE_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			VENDITA_TRAMITE_AGENZIE_P = Math.round(Z01101 * D00101 / sommaD01_D02_D07_D08);
		double VENDITA_TRAMITE_AGENZIE_Q = VENDITA_TRAMITE_AGENZIE_P * VENDITA_TRAMITE_AGENZIE_P / 100.0d;
		variabiliAD.add(new Double(VENDITA_TRAMITE_AGENZIE_Q));
		double VENDITE_DIRETTE_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			VENDITE_DIRETTE_P = Math.round(Z01001 * D00101 / sommaD01_D02_D07_D08);
		variabiliAD.add(new Double(VENDITE_DIRETTE_P));
		double VIAGGI_LAVORO_P = 0d;
		if (sommaD01_D02_D07_D08 > 0)
			VIAGGI_LAVORO_P = Math.round((D01001 + D01002 + D01101 + D01102) * D00101
					/ sommaD01_D02_D07_D08);
		variabiliAD.add(new Double(VIAGGI_LAVORO_P));
		// This is a plain sum of two amounts, with no share and no rounding.
		double VOLUME_INTERM_TOT = D00301 + D00401;
		variabiliAD.add(new Double(VOLUME_INTERM_TOT));
		return variabiliAD;
	}



	public Vector getRegressione() throws Exception{
		Vector variabiliReg = new Vector();
		ICosti costi = this.getCosti();
		ICvProd cvProd = this.getCvProd();
		INumeroAddetti numeroAddetti = this.getNumeroAddetti();
		IVbs vbs = this.getVbs();
		double pond = this.getPonderazioneMesi();
		double CE_SPS_DIP_EURO = costi.getCE_SPS_DIP_EURO();
		double TOTSER_CAN_OMAG_LIB_EURO = costi.getTOTSER_CAN_OMAG_LIB_EURO();
		double D00301 = this.getDoubleValue("D00301");
		double D00401 = this.getDoubleValue("D00401");
		double D00501 = this.getDoubleValue("D00501");
		double D01103 = this.getDoubleValue("D01103");
		double D01104 = this.getDoubleValue("D01104");
		double D01403 = this.getDoubleValue("D01403");
		double D01404 = this.getDoubleValue("D01404");
		double D01503 = this.getDoubleValue("D01503");
		double D01504 = this.getDoubleValue("D01504");
		double D02201 = this.getDoubleValue("D02201");
		double D02301 = this.getDoubleValue("D02301");
		double D02401 = this.getDoubleValue("D02401");
		double D02501 = this.getDoubleValue("D02501");
		double D02601 = this.getDoubleValue("D02601");
		double D02801 = this.getDoubleValue("D02801");
		double D02901 = this.getDoubleValue("D02901");
		double D05901 = this.getDoubleValue("D05901");
		double D06001 = this.getDoubleValue("D06001");
		double D06101 = this.getDoubleValue("D06101");
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// If KNNUCV is present and is not "-1", it replaces the value computed by cvProd. The
		// value is cast to String, so a non-String entry under this key would throw a
		// ClassCastException.
		if (posizione.get("KNNUCV") != null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}

		// Both differentials are passed through CalcoliUtili.roundSas8 with 4 before being used as
		// multipliers. DF2RED scales the log of total costs, and DF2RET scales SOCI_COL.
		double DF2RED = CalcoliUtili.roundSas8(this.getSommaDifferenzialiProvinciali("diffprovredd.txt","B00101",new String[]{"B00101"},false, false),4);
		double DF2RET = CalcoliUtili.roundSas8(this.getSommaDifferenzialiComunali("diffsgcomp7.txt","B00101",new String[]{"B00101"},false),4);
		double AL_COSTI_SPS_EURO = CE_SPS_DIP_EURO + TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		double COSTI_COMPRAV_ORG_TZ_EURO = 0d;
		// Cost splits apply only when D00501 is positive and does not exceed CVPROD_POS_EURO;
		// otherwise they stay 0. Example: D00501 = 10000 with percentages summing to 20 gives
		// 2000.
		if (D00501 > 0 && D00501 <= CVPROD_POS_EURO)
			COSTI_COMPRAV_ORG_TZ_EURO = (D01403 + D01404 + D01503 + D01504) * D00501
					/ 100.0d;
		variabiliReg.add(new Double(COSTI_COMPRAV_ORG_TZ_EURO));
		double COSTI_CONGRESSI_EURO = 0d;
		if (D00501 > 0 && D00501 <= CVPROD_POS_EURO)
			COSTI_CONGRESSI_EURO = (D01103 + D01104) * D00501 / 100.0d;
		variabiliReg.add(new Double(COSTI_CONGRESSI_EURO));
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		// Clamping to at least 1 keeps the logarithm at 0 or above. A zero or negative total
		// therefore never reaches LOG10. For example, TOT_COSTI = 100000 gives 5.
		double TOTCOSTI_LOG = LOG10(MAX(TOT_COSTI,1d));
		double LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * DF2RED;
		variabiliReg.add(new Double(LOG_TOTCOSTI_REDD));
		double SOCI_COL = numeroAddetti.getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL * DF2RET;
		variabiliReg.add(new Double(SOCI_COL_RETR));
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		double VBS_EURO = vbs.getVBS_EURO();
		// The square root of VBS_EURO is scaled by the month weighting pond, as is the plain VBS
		// value on the next step.
		double VBS_05_EURO = Math.pow(VBS_EURO,0.5d) * pond;
		variabiliReg.add(new Double(VBS_05_EURO));
		double VBS_POND_EURO = VBS_EURO * pond;
		variabiliReg.add(new Double(VBS_POND_EURO));
		// Volume not covered by the listed channel percentages D02201 to D02901; D03001 is not
		// part of this list. Example: a combined volume of 50000 with listed percentages summing
		// to 80 gives 10000.
		double VOLUME_ALTRO = (D00301 + D00401)
				* (100.0d - (D02201 + D02301 + D02401 + D02501
						+ D02601 + D02801 + D02901)) / 100.0d;
		variabiliReg.add(new Double(VOLUME_ALTRO));
		// The non-commissionable amounts D05901 and D06001 are subtracted, and the result is
		// clamped at 0 so it never goes negative.
		double VOLUME_BIGL_AER = MAX((D00301 + D00401) * (D02401 + D02501 + D02601)
				/ 100.0d - D05901 - D06001, 0.0d);
		variabiliReg.add(new Double(VOLUME_BIGL_AER));
		double VOLUME_BIGL_AER_EXTRABSP = (D00301 + D00401) * D02601 / 100.0d;
		variabiliReg.add(new Double(VOLUME_BIGL_AER_EXTRABSP));
		double VOLUME_BIGL_FERR = (D00301 + D00401) * D02801 / 100.0d;
		variabiliReg.add(new Double(VOLUME_BIGL_FERR));
		double VOLUME_BIGL_MAR = MAX((D00301 + D00401) * D02901 / 100.0d - D06101, 0.0d);
		// The combined value is added before VOLUME_BIGL_MAR itself, so the two occupy consecutive
		// positions in that order.
		double VOLUME_BIGL_FERR_MAR = VOLUME_BIGL_FERR + VOLUME_BIGL_MAR;
		variabiliReg.add(new Double(VOLUME_BIGL_FERR_MAR));
		variabiliReg.add(new Double(VOLUME_BIGL_MAR));
		double VOLUME_BIGL_TOT = VOLUME_BIGL_AER + VOLUME_BIGL_FERR
				+ VOLUME_BIGL_MAR;
		variabiliReg.add(new Double(VOLUME_BIGL_TOT));
		// This variant repeats the air-ticket formula without the D02601 share and then adds the
		// rail and sea volumes.
		double VOLUME_BIGL_TOT_NOBSP = MAX((D00301 + D00401)
				* (D02401 + D02501) / 100.0d - D05901 - D06001, 0.0d)
				+ VOLUME_BIGL_FERR + VOLUME_BIGL_MAR;
		variabiliReg.add(new Double(VOLUME_BIGL_TOT_NOBSP));
		// The package volume is reduced by a fixed fraction 0.1212 of itself. Example: a volume of
		// 50000 with D02201+D02301 = 40 gives 20000 - 2424 = 17576.
		double VOLUME_PACCHETTI = (D00301 + D00401) * (D02201 + D02301) / 100.0d
				- 0.1212d * (D00301 + D00401) * (D02201 + D02301) / 100.0d;
		variabiliReg.add(new Double(VOLUME_PACCHETTI));
		double VOLUME_PACC_ALTRO = VOLUME_PACCHETTI + VOLUME_ALTRO;
		variabiliReg.add(new Double(VOLUME_PACC_ALTRO));

		return variabiliReg;
	}



	/**
	 * Array con gli elenchi progressivi delle variabili di regressione da
	 * scorporare
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The number points at a position in the add order of getRegressione. Reordering those
		// adds changes which variable it selects.
		return new int[]{7};
	}




	@Override
	public double getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici()
			throws Exception {
		// Revenue for package organisation is the sum of the two fields D00101 and D00201.
		double ammontareRicaviConseguiti = this.getDoubleValue("D00101") + this.getDoubleValue("D00201") ;
		return ammontareRicaviConseguiti;
	}



	@Override
	public double getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici()
			throws Exception {
		// Costs for package organisation are the sum of the two fields D00501 and D00601.
		double ammontareCostiSostenuti = this.getDoubleValue("D00501") + this.getDoubleValue("D00601") ;
		return ammontareCostiSostenuti;
	}



	@Override
	public double getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici()
			throws Exception {
		return this.getDoubleValue("D00701");
	}



	@Override
	public double getAmmontareVolumeVenditaPacchettiServiziTuristici()
			throws Exception {
		return this.getDoubleValue("D00301");
	}



	@Override
	public double getAmmontareRicaviIntermediazioneBiglietterieServizi()
			throws Exception {
		return this.getDoubleValue("D00801");
	}



	@Override
	public double getAmmontareVolumeIntermediatoBiglietterieServizi()
			throws Exception {
		return this.getDoubleValue("D00401");
	}



	@Override
	public double getQuoteNonCommissionabiliSuBiglietteria() throws Exception {
		// These three fields are the same amounts subtracted from the air and sea ticket volumes
		// in getRegressione.
		double quoteNonCommissionabili = this.getDoubleValue("D05901") + this.getDoubleValue("D06001") + this.getDoubleValue("D06101");
		return quoteNonCommissionabili;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {

		// The settings pass the file name, the key field B00101 and the two flags false and true.
		// The range lookup for ventile 015 reads its data from these.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, false, true);
	}


}
