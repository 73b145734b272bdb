/*
 * Extends CalcoloV2016 for a second calculation. getAD copies fourteen input codes straight into a
 * positional vector with no derivation. getRegressione adds cost formulas, CVPROD_POS_EURO, a
 * retribution term scaled by the municipal differential, TOT_COSTI and seven month-weighted VBS
 * terms, each built from one threshold and one exponent. A single regression entry is designated
 * by number through getElencoProgressiviVariabiliRegressioneDaScorporare. The revenue and mileage
 * methods read their own inputs, as in the sibling calculation.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG81U extends CalcoloV2016 implements IPercorrenzaChilometricaAnnua
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG81U 2015 - Versione 1_1.xls";
	
	public CalcoloWG81U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();

		// Values are appended in read order, so the statement order fixes each position in the
		// vector.
		double SEROFF_TRASP_MONT_ATTR_SN = getDoubleValue("D01001");
		variabiliAD.add(SEROFF_TRASP_MONT_ATTR_SN);

		double TIPSPE_MACC_MOV_TERRA_P = getDoubleValue("D01401"); 
		variabiliAD.add(TIPSPE_MACC_MOV_TERRA_P);

		double TIPSPE_MACC_SOLLEVA_P = getDoubleValue("D01501");
		variabiliAD.add(TIPSPE_MACC_SOLLEVA_P);

		double TIPSPE_MACC_CALCESTRUZZO_P = getDoubleValue("D01701");
		variabiliAD.add(TIPSPE_MACC_CALCESTRUZZO_P);

		double TIPSPE_PONTEGGIO_P = getDoubleValue("D01801");
		variabiliAD.add(TIPSPE_PONTEGGIO_P);

		double QE_AUTOBETONIERA_N = getDoubleValue("E00201");
		variabiliAD.add(QE_AUTOBETONIERA_N);

		double QE_AUTOGRU_N = getDoubleValue("E00301");
		variabiliAD.add(QE_AUTOGRU_N);

		double QE_ESCAVATORE_N = getDoubleValue("E00801");
		variabiliAD.add(QE_ESCAVATORE_N);

		double QE_PIATTAFORMA_SEMOVENTE_N = getDoubleValue("E02601");
		variabiliAD.add(QE_PIATTAFORMA_SEMOVENTE_N);

		double QE_POMPA_CALCE_N = getDoubleValue("E02701");
		variabiliAD.add(QE_POMPA_CALCE_N);

		double QE_PONTEGGIO_MQ = getDoubleValue("E02901");
		variabiliAD.add(QE_PONTEGGIO_MQ);

		double QZ_MODATT_NOLO_ATTR_NOOPER_P = getDoubleValue("Z00101");
		variabiliAD.add(QZ_MODATT_NOLO_ATTR_NOOPER_P);

		double QZ_MODATT_NOLO_ATTR_OPER_P = getDoubleValue("Z00201");
		variabiliAD.add(QZ_MODATT_NOLO_ATTR_OPER_P);

		double QZ_TIPCLI_IMPRESA_MOV_TERRA_P = getDoubleValue("Z00901");
		variabiliAD.add(QZ_TIPCLI_IMPRESA_MOV_TERRA_P);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		variabiliReg.add(CVPROD_POS_EURO);
		
		// SOCI_COL_N is computed before the differential lookup because the product needs both.
		// The differential from diffsgcomp4.txt is rounded to four decimals before multiplying.
		final double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp4.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// TOT_COSTI uses CVPROD_POS_EURO, so it must follow it. Unlike the sibling calculation, it
		// is added as is rather than raised to a power.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);
		
		// The seven terms differ only in threshold and exponent, and each is multiplied by POND.
		// In the 0.5 group the 900000 term comes last, so position follows the add order, not the
		// size of the threshold.
		double VBS_03_POND_EURO_1300000 = potenza(MIN(VBS_EURO, 1300000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_1300000);

		double VBS_03_POND_EURO_1600000 = potenza(MIN(VBS_EURO, 1600000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_1600000);

		double VBS_03_POND_EURO_3500000 = potenza(MIN(VBS_EURO, 3500000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_3500000);


		double VBS_05_POND_EURO_1500000 = potenza(MIN(VBS_EURO, 1500000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_1500000);

		double VBS_05_POND_EURO_1600000 = potenza(MIN(VBS_EURO, 1600000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_1600000);

		double VBS_05_POND_EURO_2800000 = potenza(MIN(VBS_EURO, 2800000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_2800000);

		double VBS_05_POND_EURO_900000 = potenza(MIN(VBS_EURO, 900000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_900000);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Number 3 points into the getRegressione list, so any reordering there must be matched
		// here.
		return new int[] { 3 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		// Range settings come from gentr.txt keyed on B00101, with the four codes B00301 to B00601
		// as the list, a null and two false flags.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] { "B00301", "B00401", "B00501", "B00601" }, null, false, false);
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
		// Same formula as the sibling calculation: five percentages summed, divided by 100 and
		// applied to Ricavi. For example, a sum of 40 with Ricavi 50000 gives 20000.
		double RicaviDaNoleggio = (D00101 + D00201 + D00301 + D00601 + D00701)/100*Ricavi;
		return RicaviDaNoleggio;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua#getPercorrenzaChilometricaAnnua()
	 */
	@Override
	public double getPercorrenzaChilometricaAnnua() throws Exception
	{
		return getDoubleValue("D03301");
	}
}
