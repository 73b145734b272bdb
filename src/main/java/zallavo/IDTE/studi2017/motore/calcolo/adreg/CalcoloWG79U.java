/*
 * Extends CalcoloV2016 with two positional lists of doubles. getAD reads input codes through
 * getDoubleValue, copies some directly, and derives a franchising flag with its cost plus
 * percentage shares of vehicle groups. getRegressione combines the getCosti formulas, VBS, month
 * weighting and municipal and provincial differentials into raw, powered and scaled terms. Each
 * value's place in its Vector is set by the order of the add calls, and
 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to a regression entry by number. The
 * two IPercorrenzaChilometricaAnnua methods read their own inputs, apart from the vectors.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG79U extends CalcoloV2016 implements IPercorrenzaChilometricaAnnua
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG79U 2015 - Versione 1_2.xls";

	/**
	 * Hands the position table to the base class; nothing is stored here, so every value below is
	 * read on demand through inherited helpers.
	 */
	public CalcoloWG79U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// All vehicle counts are read first because TOT_VEICOLI needs every one of them before any
		// share can be computed.
		double Z01001		= getDoubleValue("Z01001");
		double Z01101		= getDoubleValue("Z01101");
		double E00701		= getDoubleValue("E00701");
		double E00801		= getDoubleValue("E00801");
		double E00901		= getDoubleValue("E00901");
		double E00101		= getDoubleValue("E00101");
		double E00201		= getDoubleValue("E00201");
		double E00301		= getDoubleValue("E00301");
		double E00401		= getDoubleValue("E00401");
		double E00501		= getDoubleValue("E00501");
		double E00601		= getDoubleValue("E00601");
		double E01001		= getDoubleValue("E01001");
		double E01101		= getDoubleValue("E01101");
		double E01201		= getDoubleValue("E01201");
		double E01301		= getDoubleValue("E01301");
		double E01401		= getDoubleValue("E01401"); 
		double E01501		= getDoubleValue("E01501");
		double E01601		= getDoubleValue("E01601");
		double E01701		= getDoubleValue("E01701");
		double E01801		= getDoubleValue("E01801");
		double E01901		= getDoubleValue("E01901");
		
		double MODATT_NOLO_NOCOND_BREVE_P = getDoubleValue("D00101");		
		variabiliAD.add(MODATT_NOLO_NOCOND_BREVE_P);
		
		double MODATT_NOLO_NOCOND_LUNGA_P = getDoubleValue("D00201");
		variabiliAD.add(MODATT_NOLO_NOCOND_LUNGA_P);

		double MODATT_NOLO_CAMPER_P = getDoubleValue("D00301");
		variabiliAD.add(MODATT_NOLO_CAMPER_P);

		double MODATT_NOLO_MOTO_P = getDoubleValue("D00401");
		variabiliAD.add(MODATT_NOLO_MOTO_P);

		// The flag is 1 when Z01001 is exactly 1 or Z01101 is positive. For example, Z01001=0 and
		// Z01101=2500 give flag 1 and cost 2500, while Z01001=1 and Z01101=0 give flag 1 and cost
		// 0.
		double FRANCHISING_AFFILIAZIONE_SN = 0;
		if (Z01001 == 1 || Z01101 > 0)
		{
			FRANCHISING_AFFILIAZIONE_SN = 1;
		}

		double COSTO_FRANCHISING_EURO = 0;
		if (FRANCHISING_AFFILIAZIONE_SN == 1)
		{
			COSTO_FRANCHISING_EURO = Z01101;
		}
		// The cost is added before the flag, so swapping these two adds would shift both positions
		// in the vector.
		variabiliAD.add(COSTO_FRANCHISING_EURO);

		variabiliAD.add(FRANCHISING_AFFILIAZIONE_SN);

		// quote percentuali delle categorie di veicoli sul totale
		double W_CICLO_MOTO = 0;
		// E01201, E01301, E01401, E01801 and E01901 count toward the total but belong to no group
		// below, so the four shares need not add up to 100.
		final double TOT_VEICOLI = E00101 + E00201 + E00301 + E00401 + E00501 + E00601 + E00701 + E00801 + E00901 + E01001 + E01101 + E01201 + E01301 + E01401 + E01501 
								 + E01601 + E01701 + E01801 + E01901;
		final double CICLO_MOTO = E00701 + E00801 + E00901;
		// The guard keeps an all-zero fleet from dividing by zero, and the share then stays 0. For
		// example, 3 two-wheelers out of 12 vehicles gives 25. Multiplying by 100f widens to
		// double, so the result is the same as with 100.0.
		if (TOT_VEICOLI > 0)
			W_CICLO_MOTO = CICLO_MOTO / TOT_VEICOLI * 100f;
		variabiliAD.add(W_CICLO_MOTO);
		
		double W_AUTOVETTURE = 0;
		final double AUTOVETTURE = E00101 + E00201 + E00301 + E00401 + E00501 + E00601;
		if (TOT_VEICOLI > 0)
			W_AUTOVETTURE = AUTOVETTURE / TOT_VEICOLI * 100.0;
		variabiliAD.add(W_AUTOVETTURE);
		
		double W_CAMPER_ROULOTTE = 0;
		final double CAMPER_ROULOTTE = E01601 + E01701;
		if (TOT_VEICOLI > 0)
			W_CAMPER_ROULOTTE = CAMPER_ROULOTTE / TOT_VEICOLI * 100.0;
		variabiliAD.add(W_CAMPER_ROULOTTE);
		
		double W_VEIC_COMMERCIALI = 0;
		final double VEIC_COMMERCIALI = E01001 + E01101 + E01501;
		if (TOT_VEICOLI > 0)
			W_VEIC_COMMERCIALI = VEIC_COMMERCIALI / TOT_VEICOLI * 100.0;
		variabiliAD.add(W_VEIC_COMMERCIALI);

		double QZ_NOLEG_F7GG_P = getDoubleValue("Z00101");
		variabiliAD.add(QZ_NOLEG_F7GG_P);

		double QZ_NOLEG_O30GG_P = getDoubleValue("Z00301");
		variabiliAD.add(QZ_NOLEG_O30GG_P);		

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();
		
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		
		double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
		variabiliReg.add(CE_SERVIZI_EURO);
		
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		variabiliReg.add(CVPROD_POS_EURO);
		
		// TOT_COSTI depends on CVPROD_POS_EURO, so it must come after that value. It is not added
		// itself and serves only as the base of the two powered terms.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// The municipal differential from diffsgcomp8.txt, keyed on B00101, is rounded to four
		// decimals before it multiplies the count, so the product uses the rounded figure.
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
					
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		double TOT_COSTI_098 = potenza(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);

		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);

		// One provincial differential from diffprovredd.txt is looked up and rounded once, then
		// reused by all three VBS terms together with POND.
		double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, false);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		double VBS_05_REDD = potenza(VBS_EURO, 0.5) * POND * DF2RED;
		variabiliReg.add(VBS_05_REDD);

		double VBS_07_REDD = potenza(VBS_EURO, 0.7) * POND * DF2RED;
		variabiliReg.add(VBS_07_REDD);

		double VBS_08_REDD = potenza(VBS_EURO, 0.8) * POND * DF2RED;
		variabiliReg.add(VBS_08_REDD);

		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Number 5 points into the getRegressione list, so reordering the adds there changes which
		// variable it designates.
		return new int[] { 5 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015()
	{
		// Range settings come from sgprovtr.txt keyed on B00101, with flags false and true.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, false, true);
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua#getRicaviPercorrenzaChilometricaAnnua()
	 */
	@Override
	public double getRicaviPercorrenzaChilometricaAnnua() throws Exception
	{
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double Ricavi = getRicavi().getRicavi();
		// Sums five percentages and applies them to total revenue. For example, 20+10+0+5+15=50
		// with Ricavi 200000 gives 100000. Dividing by 100 first keeps the percentages on a 0–100
		// scale.
		double RicaviDaNoleggio = (D00101 + D00201 + D00301 + D00601 + D00701)/100*Ricavi;
		return RicaviDaNoleggio;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua#getPercorrenzaChilometricaAnnua()
	 */
	@Override
	public double getPercorrenzaChilometricaAnnua() throws Exception
	{
		// Returns the D03301 input as read, with no weighting or conversion.
		return getDoubleValue("D03301");
	}
}
