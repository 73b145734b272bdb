/*
 * Builds the two input vectors for this model on top of CalcoloV2017. getAD reads a fixed sequence
 * of fields, a worker count and sums over local units into one list. getRegressione derives cost
 * and VBS terms, many raised to fractional powers and scaled by the month weighting. Both vectors
 * hold only Double values, so a value is identified only by its position in the add order. The
 * remaining overrides supply the worker-count object, return no positions to split out, and
 * configure the ventile 061 range settings from fixed field codes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD46U extends CalcoloV2017 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD46U 2016 - Versione 1_1.xls";
	public CalcoloWD46U(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		// Values are appended in a fixed order, so inserting, removing or reordering an add shifts
		// every later position.
		Vector<Double> variabiliAD = new Vector<Double>();
		double 	QCD_PROD_CP_P = getDoubleValue("C00101");
		variabiliAD.add(QCD_PROD_CP_P);
		double 	QCD_PROD_CT_P = getDoubleValue("C00201");
		variabiliAD.add(QCD_PROD_CT_P);
		double 	QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00601");
		variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);
		double 	QCD_MERC_AGRICOLO_P = getDoubleValue("C01301");
		variabiliAD.add(QCD_MERC_AGRICOLO_P);
		double 	QCD_MERC_CHIMICO_P = getDoubleValue("C01401");
		variabiliAD.add(QCD_MERC_CHIMICO_P);
		double 	QCD_MERC_LAV_GOMMA_P = getDoubleValue("C02501");
		variabiliAD.add(QCD_MERC_LAV_GOMMA_P);
		double FASE_INT_FERMENTAZIONE_SN = getDoubleValue("D03201");
		variabiliAD.add(FASE_INT_FERMENTAZIONE_SN);
		double D03201 = getDoubleValue("D03901");
		variabiliAD.add(D03201);
		double FASE_INT_MISCELAZIONE_SN = getDoubleValue("D04001");
		variabiliAD.add(FASE_INT_MISCELAZIONE_SN);
		double FASE_INT_ESTRUSIONE_SN = getDoubleValue("D04601");
		variabiliAD.add(FASE_INT_ESTRUSIONE_SN);
		double FASE_INT_CONFEZION_SN = getDoubleValue("D04801");
		variabiliAD.add(FASE_INT_CONFEZION_SN);
		double MERCE_FERTILIZZANTE_P = getDoubleValue("D05401");
		variabiliAD.add(MERCE_FERTILIZZANTE_P);
		double MERCE_PLAST_RESINA_P = getDoubleValue("D05801");
		variabiliAD.add(MERCE_PLAST_RESINA_P);
		
		double QE_MESCOLATORE_N = getDoubleValue("E00501");
		variabiliAD.add(QE_MESCOLATORE_N);

		double QE_ESTRUSORE_N = getDoubleValue("E01701");
		variabiliAD.add(QE_ESTRUSORE_N);
		
		double QE_CONFEZ_N = getDoubleValue("E02001");
		variabiliAD.add(QE_CONFEZ_N);

		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);

		// Both areas come from getSommaUnitaLocali over the given field across local units, unlike
		// the single-field reads above.
		double CUM_LAB_MQ = getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_LAB_MQ);
		double CUM_MAG_EST_MQ = getSommaUnitaLocali("B00601");
		variabiliAD.add(CUM_MAG_EST_MQ);
		// This is the only AD entry formed from two fields, as their plain sum: for example, 0.3
		// and 0.2 give 0.5.
		double MERCE_CHIMICO_P = getDoubleValue("D04901") 
				    		   + getDoubleValue("D05001");
		variabiliAD.add(MERCE_CHIMICO_P);
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double E02101 = getDoubleValue("E02101");
		// VETUSTA_O9 is MIN of field E02101 and VBS_EURO, so the three STOCK terms below start
		// from a value bounded by VBS_EURO as well as by their own limits.
		double VETUSTA_O9 = MIN(E02101, VBS_EURO);

		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);

		// Example with POND 1: a VETUSTA_O9 of 2,000,000 gives MIN 900000, and 900000^0.4 is about
		// 240.8.
		double STOCK_O9_04_900000 = Math.pow(MIN(VETUSTA_O9, 900000), 0.4) * POND;
		variabiliReg.add(STOCK_O9_04_900000);

		double STOCK_O9_05_1500000 = Math.pow(MIN(VETUSTA_O9, 1500000), 0.5) * POND;
		variabiliReg.add(STOCK_O9_05_1500000);

		double STOCK_O9_07_1800000 = Math.pow(MIN(VETUSTA_O9, 1800000), 0.7) * POND;
		variabiliReg.add(STOCK_O9_07_1800000);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added here with no condition, before the cost total is formed.
		CVPROD_POS_EURO +=  getDoubleValue("KNMACV");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);

		double TOT_COSTI_092 = (Math.pow(TOT_COSTI, 0.92));
		variabiliReg.add(TOT_COSTI_092);

		double TOT_COSTI_095 = (Math.pow(TOT_COSTI, 0.95));
		variabiliReg.add(TOT_COSTI_095);

		// If CE_SPS_DIP_EURO exceeds TOT_COSTI, the difference is negative, and Math.pow with
		// exponent 0.9 on the next term then returns NaN.
		double TOT_COSTI_NOSPSDIP = (TOT_COSTI - CE_SPS_DIP_EURO);
		variabiliReg.add(TOT_COSTI_NOSPSDIP);

		double TOT_COSTI_NOSPSDIP_09 = (Math.pow(TOT_COSTI_NOSPSDIP, 0.9));
		variabiliReg.add(TOT_COSTI_NOSPSDIP_09);

		// Unlike the STOCK terms, these start from VBS_EURO directly: for example, VBS_EURO
		// 1,000,000 with POND 1 stays 1000000 under the 1500000 limit and gives a square root of
		// 1000.
		double VBS_04_POND_EURO_900000 = Math.pow(MIN(VBS_EURO, 900000), 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO_900000);

		double VBS_05_POND_EURO_1500000 = Math.pow(MIN(VBS_EURO, 1500000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_1500000);

		double VBS_07_POND_EURO_1800000 = Math.pow(MIN(VBS_EURO, 1800000), 0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO_1800000);

		double VBS_08_POND_EURO_1100000 = Math.pow(MIN(VBS_EURO, 1100000), 0.8) * POND;
		variabiliReg.add(VBS_08_POND_EURO_1100000);

		return variabiliReg;
	}

	/**
	 * Supplies a NumeroAddettiA19AlNettoCIG built from the shared posizione table and the given
	 * weighting.
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

	@Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {"B00401", "B00501", "B00601", "B00701", "B00801", "B00901"}, null, false,false);
    }
}
