/*
 * Builds two ordered lists of doubles for one study from the input fields that the parent class
 * exposes through getDoubleValue. getAD collects values that are mostly copied straight from the
 * inputs, plus a few derived flags and shares. getRegressione derives cost totals, age and revenue
 * figures and their powers, most of them multiplied by a month weighting. No value carries a name
 * in the output, so each value is known only by its position, and reordering any add call changes
 * what downstream code reads. The remaining overrides pick the headcount implementation and mark
 * which regression entries are singled out.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYD14U extends CalcoloV2017
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD14U 2016 - Versione 1_2.xls";
	
	/**
	 * Costruttore dell'oggetto di calcolo dello studio.
	 * @param posizione: posizione componenti
	 * @throws Exception
	 */
	public CalcoloYD14U(Hashtable posizione) throws Exception
	{
		// Hands the component-position table to the parent; the same posizione is later passed to
		// the headcount object built in getNumeroAddetti.
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		// Values are appended in a fixed order, and that order is the contract with whatever
		// consumes the returned vector.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// These seven inputs are only used below to derive artificial variables; none of them is
		// added to the vector on its own.
		final double D01201 = getDoubleValue("D01201");
		final double D01301 = getDoubleValue("D01301");
		final double D01401 = getDoubleValue("D01401");
		final double D01501 = getDoubleValue("D01501");
		final double C00101 = getDoubleValue("C00101");
		final double C00201 = getDoubleValue("C00201");
		final double D04801_NEW2 = getDoubleValue("D04801_NEW2");
		
		// ---------------------------------------------------------------------------
		// Variabili AD.
		// ---------------------------------------------------------------------------
		final double QCD_CONVERTER_SN = getDoubleValue("C00401") /* C00401 */; variabiliAD.add(QCD_CONVERTER_SN);
		// Each field read from C00401 down to E02801 is added unchanged, one entry per field, so
		// the opening entries follow these lines exactly.
		final double QCD_CST_LAVORAZ_AT_EURO = getDoubleValue("C00701") /* C00701 */; variabiliAD.add(QCD_CST_LAVORAZ_AT_EURO);
		final double FASE_CP_PREPARAZ_FIBRE_SN = getDoubleValue("D01601") /* D01601 */; variabiliAD.add(FASE_CP_PREPARAZ_FIBRE_SN);
		final double FASE_CT_PREPARAZ_FIBRE_SN = getDoubleValue("D01602") /* D01602 */; variabiliAD.add(FASE_CT_PREPARAZ_FIBRE_SN);
		final double FASE_CP_LAV_RIGENERATO_SN = getDoubleValue("D01701") /* D01701 */; variabiliAD.add(FASE_CP_LAV_RIGENERATO_SN);
		final double FASE_CP_CARDATURA_SN = getDoubleValue("D01801") /* D01801 */; variabiliAD.add(FASE_CP_CARDATURA_SN);
		final double FASE_CT_CARDATURA_SN = getDoubleValue("D01802") /* D01802 */; variabiliAD.add(FASE_CT_CARDATURA_SN);
		final double FASE_CT_FILATURA_CARDATA_SN = getDoubleValue("D02002") /* D02002 */; variabiliAD.add(FASE_CT_FILATURA_CARDATA_SN);
		final double FASE_CT_FILATURA_PETTINATA_SN = getDoubleValue("D02102") /* D02102 */; variabiliAD.add(FASE_CT_FILATURA_PETTINATA_SN);
		final double FASE_CP_TORCITURA_SN = getDoubleValue("D02301") /* D02301 */; variabiliAD.add(FASE_CP_TORCITURA_SN);
		final double FASE_CT_TORCITURA_SN = getDoubleValue("D02302") /* D02302 */; variabiliAD.add(FASE_CT_TORCITURA_SN);
		final double FASE_CP_ROCCATURA_SN = getDoubleValue("D02501") /* D02501 */; variabiliAD.add(FASE_CP_ROCCATURA_SN);
		final double FASE_CT_ROCCATURA_SN = getDoubleValue("D02502") /* D02502 */; variabiliAD.add(FASE_CT_ROCCATURA_SN);
		final double FASE_CP_ORDITURA_SN = getDoubleValue("D03101") /* D03101 */; variabiliAD.add(FASE_CP_ORDITURA_SN);
		final double FASE_CT_ORDITURA_SN = getDoubleValue("D03102") /* D03102 */; variabiliAD.add(FASE_CT_ORDITURA_SN);
		final double FASE_CP_INCORSATURA_SN = getDoubleValue("D03301") /* D03301 */; variabiliAD.add(FASE_CP_INCORSATURA_SN);
		final double FASE_CT_INCORSATURA_SN = getDoubleValue("D03302") /* D03302 */; variabiliAD.add(FASE_CT_INCORSATURA_SN);
		final double FASE_CP_TESSITURA_ORTOG_SN = getDoubleValue("D03401") /* D03401 */; variabiliAD.add(FASE_CP_TESSITURA_ORTOG_SN);
		final double FASE_CT_TESSITURA_ORTOG_SN = getDoubleValue("D03402") /* D03402 */; variabiliAD.add(FASE_CT_TESSITURA_ORTOG_SN);
		final double FASE_CP_TESSITURA_MAGLIA_SN = getDoubleValue("D03601") /* D03601 */; variabiliAD.add(FASE_CP_TESSITURA_MAGLIA_SN);
		final double FASE_CT_TESSITURA_MAGLIA_SN = getDoubleValue("D03602") /* D03602 */; variabiliAD.add(FASE_CT_TESSITURA_MAGLIA_SN);
		final double MERCE_FILATO_TINTO_P = getDoubleValue("D04301") /* D04301 */; variabiliAD.add(MERCE_FILATO_TINTO_P);
		final double MERCE_TESSUTO_GREGGIO_ABB_P = getDoubleValue("D04501") /* D04501 */; variabiliAD.add(MERCE_TESSUTO_GREGGIO_ABB_P);
		final double MERCE_TESSUTO_FINITO_ABB_P = getDoubleValue("D04801") /* D04801 */; variabiliAD.add(MERCE_TESSUTO_FINITO_ABB_P);
		final double QE_BATTITRICE_N = getDoubleValue("E00301") /* E00301 */; variabiliAD.add(QE_BATTITRICE_N);
		final double QE_CARDA_N = getDoubleValue("E00701") /* E00701 */; variabiliAD.add(QE_CARDA_N);
		final double QE_PETTINATRICE_N = getDoubleValue("E00801") /* E00801 */; variabiliAD.add(QE_PETTINATRICE_N);
		final double QE_FUSO_ANELLO_N = getDoubleValue("E00901") /* E00901 */; variabiliAD.add(QE_FUSO_ANELLO_N);
		final double QE_TESTA_ROCCATURA_MECC_N = getDoubleValue("E01201") /* E01201 */; variabiliAD.add(QE_TESTA_ROCCATURA_MECC_N);
		final double QE_FUSO_RITORCITURA_N = getDoubleValue("E01501") /* E01501 */; variabiliAD.add(QE_FUSO_RITORCITURA_N);
		final double QE_TESTA_RITORCITURA_N = getDoubleValue("E01801") /* E01801 */; variabiliAD.add(QE_TESTA_RITORCITURA_N);
		final double QE_ORDITOIO_SEZIONALE_N = getDoubleValue("E02201") /* E02201 */; variabiliAD.add(QE_ORDITOIO_SEZIONALE_N);
		final double QE_ORDITOIO_CAMP_N = getDoubleValue("E02301") /* E02301 */; variabiliAD.add(QE_ORDITOIO_CAMP_N);
		final double QE_TELAIO_JACQ_NAVETTA_N = getDoubleValue("E02501") /* E02501 */; variabiliAD.add(QE_TELAIO_JACQ_NAVETTA_N);
		final double QE_TELAIO_PINZA_N = getDoubleValue("E02801") /* E02801 */; variabiliAD.add(QE_TELAIO_PINZA_N);
		// Variabili artificiali.
		final double LAVORAZIONI_ALTE_CP = (D01201 > 0 || D01301 > 0 || D01401 > 0 || D01501 > 0) ? 1 : 0; variabiliAD.add(LAVORAZIONI_ALTE_CP); // Lavorazioni alte in C.P.
		// The block keeps the headcount object and its two counts local, so only the flag escapes.
		final double NO_DIPEN; {
			final INumeroAddetti numAdd = getNumeroAddetti();
			final double DIP_N = numAdd.getDIP_N(this);
			final double ADD_N = numAdd.getADD_N(this);
			// The flag needs both conditions: DIP_N=0 with ADD_N=2 gives 1, ADD_N=2.5 gives 0, and
			// any DIP_N other than 0 gives 0.
			NO_DIPEN = (DIP_N == 0 && ADD_N <= 2) ? 1 : 0; 
		}
		variabiliAD.add(NO_DIPEN); // Nessun dipendente e al massimo 2 addetti
		final double MERCE_TESSUTO_ARREDO_P = this.getDoubleValue("D04801_NEW1"); variabiliAD.add(MERCE_TESSUTO_ARREDO_P);
		// Scales D04801_NEW2 by the C00101 percentage, so 40 with C00101=75 gives 40*75/100 = 30;
		// the next line does the same with C00201.
		final double P_MAGTES_CP = D04801_NEW2 * C00101 / 100.0; variabiliAD.add(P_MAGTES_CP);
		final double P_MAGTES_CT = D04801_NEW2 * C00201 / 100.0; variabiliAD.add(P_MAGTES_CT);
		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
	
		// ---------------------------------------------------------------------------
		// Variabili di Regressione. 				  		  		   
		// ---------------------------------------------------------------------------
		final ICosti formuleCosti = getCosti(); 
		// The month weighting multiplies the stock term and every VBS power below.
		final double POND = getPonderazioneMesi();
		final double VBS_EURO = getVbs().getVBS_EURO();  
		final double E03701 = getDoubleValue("E03701"); // Vetustà impianti.
		// Caps the plant age value at VBS_EURO; for example E03701=500000 with VBS_EURO=300000
		// yields 300000.
		final double VETUSTA_O9 = MIN(E03701, VBS_EURO); // Vetustà impianti nel rispetto del vincolo vbs_euro.
		final double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO(); variabiliReg.add(CE_SPS_DIP_EURO);
		final double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this); variabiliReg.add(SOCI_COL_N);

		final double DF2RET; {
			// Sums municipal differentials read from diffsdcomp3.txt for field B00101, and the
			// result is then rounded to 4 decimals before use.
			final double H = getSommaDifferenzialiComunali("diffsdcomp3.txt", "B00101", new String[] {"B00101"}, false);
			final double H1 = CalcoliUtili.roundSas8(H, 4);
			DF2RET = H1;
		}
		// An example: 2 partners times a DF2RET of 0.95 gives 1.9.
		final double SOCI_COL_RETR = SOCI_COL_N * DF2RET; variabiliReg.add(SOCI_COL_RETR);

		// A negative VETUSTA_O9 makes Math.pow return NaN, because the exponent is not an integer.
		final double STOCK_O9_POND_07 = Math.pow(VETUSTA_O9, 0.7) * POND; variabiliReg.add(STOCK_O9_POND_07);
		final double CVPROD_POS_EURO; {
			double tmp = getCvProd().getCVPROD_POS_EURO();
			double KNMACV = getDoubleValue("KNMACV");
			// KNMACV is added to the positive production value before it goes into the cost total,
			// so both feed TOT_COSTI.
			tmp += KNMACV;
			CVPROD_POS_EURO = tmp;
		}
        final double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO); variabiliReg.add(TOT_COSTI);
		// The powers from 0.9 to 0.98 all come from the same TOT_COSTI; a negative total turns
		// each of them into NaN.
		final double TOT_COSTI_09 = Math.pow(TOT_COSTI,0.9); variabiliReg.add(TOT_COSTI_09);
		final double TOT_COSTI_092 = Math.pow(TOT_COSTI,0.92); variabiliReg.add(TOT_COSTI_092);
		final double TOT_COSTI_093 = Math.pow(TOT_COSTI,0.93); variabiliReg.add(TOT_COSTI_093);
		final double TOT_COSTI_095 = Math.pow(TOT_COSTI,0.95); variabiliReg.add(TOT_COSTI_095);
		final double TOT_COSTI_096 = Math.pow(TOT_COSTI,0.96); variabiliReg.add(TOT_COSTI_096);
		final double TOT_COSTI_097 = Math.pow(TOT_COSTI,0.97); variabiliReg.add(TOT_COSTI_097);
		final double TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98); variabiliReg.add(TOT_COSTI_098);
		
		// Removes the staff cost added as the first regression entry from the total; the 0.99
		// power of this difference follows.
		final double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO; variabiliReg.add(TOT_COSTI_NOSPSDIP);
		final double TOT_COSTI_NOSPSDIP_099 = Math.pow(TOT_COSTI_NOSPSDIP, 0.99); variabiliReg.add(TOT_COSTI_NOSPSDIP_099);
		
		// Potenze del VBS, eventualmente limitato, ponderate per i mesi.
		{
			{
				// Each block caps VBS_EURO at V, raises it to the exponent and weights it by POND;
				// for example VBS_EURO=3000000 is capped to 2550000, raised to 0.3, then
				// multiplied by POND.
				double V = 2550000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.3); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 155000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.5); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				// This term and the 0.7 one further on apply no cap, so they keep growing with
				// VBS_EURO.
				double I = Math.pow(VBS_EURO, 0.6); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 310000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.6); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double I = Math.pow(VBS_EURO, 0.7); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 200000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.7); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 470000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.8); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 1060000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.9); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				// It reuses the 200000 cap of the 0.7 block but with exponent 0.9; each block adds
				// its own entry, even where a cap repeats.
				double V = 200000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.9); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 400000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.9); double P = I * POND;
				variabiliReg.add(P);
			}
			{
				double V = 93000; double I = MIN(VBS_EURO, V);
				I = Math.pow(I, 0.9); double P = I * POND;
				variabiliReg.add(P);
			}
		}
		
		// The entry count and order must stay aligned with the progressives returned by
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		return variabiliReg;
	}
	
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
	{
		// A new headcount object is created on every call, built from the position table and the
		// given weighting.
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Returns a new array on each call naming progressives 2 and 3 of the regression list
		// built above; inserting or moving an add before them would shift which entries these
		// numbers select.
		return new int[] {2, 3};
	}
}
