/*
 * Builds, for one position held in a Hashtable, the two input vectors the inherited Calcolo
 * machinery feeds to its models: getAD returns 45 values and getRegressione returns 41. Scalar
 * fields are read through getDoubleValue. Per-unit fields come from the quadri multipli, either
 * summed with getSommaUnitaLocali or scanned row by row in analizzaQM and the getPesoTariffe
 * helpers, which turn rows into B03701-share-weighted totals. The vectors carry no names, so each
 * value is identified only by its position. The overridden getModulo methods pick the
 * discriminant, matrix, ventili, aggi and scorporo components the base class uses with these
 * vectors.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG36U extends Calcolo {
	
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG36U 2014 - Versione 1_3.xls";
	
	/**
	 * All getters used below read from the position map handed to Calcolo here.
	 */
	public CalcoloWG36U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	/**
	 * Returns 45 values in a fixed order. Most are zero unless an activity condition on D00101,
	 * D00201 and D00301 holds, so the same position feeds only one branch of mutually exclusive
	 * variables.
	 */
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector();
		
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02301 = getDoubleValue("D02301");
		double D02501 = getDoubleValue("D02501");
		double D05201 = getDoubleValue("D05201");
		double D04101 = getDoubleValue("D04101");
		double D04201 = getDoubleValue("D04201");
		double D04401 = getDoubleValue("D04401");
		double D04501 = getDoubleValue("D04501");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double Z00101 = getDoubleValue("Z00101");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		
		// Index 0 holds the longest seasonal day count, and indices 1 to 6 hold B03701 totals per
		// unit category. analizzaQM builds these and they are divided below by the full B03701 sum
		// to get shares.
		double valori[] = analizzaQM();
		
		double STAGIO = valori[1];
		double ALBERGO = valori[2];
		double GASTRON = valori[3];
		double ENOTECA = valori[4];
		double BIRRERIA = valori[5];
		
		// The share is kept only when D00101 strictly exceeds both D00201 and D00301 and the
		// B03701 total is positive, which also avoids dividing by zero. For example, ENOTECA 30
		// over a total of 100 gives 0.3.
		double ENOTECA_PESO = (D00101 > D00201 && D00101 > D00301 && this.getSommaUnitaLocali("B03701") > 0) ? ENOTECA / getSommaUnitaLocali("B03701") : 0;
		double BIRRERIA_PESO = (D00101 > D00201 && D00101 > D00301 && this.getSommaUnitaLocali("B03701") > 0) ? BIRRERIA / getSommaUnitaLocali("B03701") : 0;
		// Scales a purchase percentage by the matching unit share, so a position with no birreria
		// units gets 0.
		double ACQ_BIRRA_BIRR_P = BIRRERIA_PESO * D04501;
		double ACQ_VINO_ENOTECA_P = ENOTECA_PESO * D04401;
		double pond = getPonderazioneMesi();
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// Staff count weighted by the month weighting pond; isCodFisc() is passed through
		// unchanged to NumeroAddettiA19.
		double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		// The count is kept only when D00201 is larger than D00101 and D00301 added together.
		double ADDSELF_N = D00201 > (D00101 + D00301) ? ADD_N : 0;
		double RISTO_PESCE_P = (D00101 * D04201 / 100);
		double RISTO_CARNE_P = (D00101 * D04101 / 100);
		// The value passes only if D01201 is positive and E00401 or E00501 adds up to a positive
		// total. The result gates the two staff variables below, which need it to be zero.
		double PIZZERIA_P = (D01201 > 0 && (E00401 + E00501) > 0) ? D01201 : 0;
		// This gate and the next are mutually exclusive. A tie between RISTO_PESCE_P and
		// RISTO_CARNE_P goes here only when RISTO_CARNE_P is positive, so both zero leaves both
		// variables at 0.
		double ADD_NOPESC_N = (RISTO_PESCE_P <= RISTO_CARNE_P && RISTO_CARNE_P > 0 && D00101 > (D00201 + D00301)  && PIZZERIA_P == 0) ? ADD_N : 0;
		double ADD_PESC_N = (RISTO_PESCE_P > RISTO_CARNE_P && D00101 > (D00201 + D00301) && PIZZERIA_P == 0) ? ADD_N : 0;
		double ALBERGO_PESO = this.getSommaUnitaLocali("B03701") > 0 ? ALBERGO / getSommaUnitaLocali("B03701") : 0;
		double CUM_POSTI_INT_N = this.getSommaUnitaLocali("B01201");
		double CUM_POSTI_EST_N = this.getSommaUnitaLocali("B01301");
		// Total seats are counted only when D00301 dominates the sum of the other two activity
		// shares.
		double ASPO_TOT_POSTI_N = D00301 > (D00101 + D00201) ? CUM_POSTI_INT_N + CUM_POSTI_EST_N : 0;
		// Percentage of all seats. For example, D01101 = 25 with 60 inside and 20 outside seats
		// gives 25 × 80 / 100 = 20.
		double BANCHETTI_TOT_POSTI_N = ((D01101 * (CUM_POSTI_INT_N + CUM_POSTI_EST_N)) / 100);
		// Z00101 is kept only when D01401 is exactly zero.
		double RISTO_CONS_DOM_P = D01401 == 0 && Z00101 > 0 ? Z00101 : 0;
		// A 0/1 flag that needs both a positive RISTO_CONS_DOM_P and a positive D05201.
		double CONTENITORI_RISTO_SN = RISTO_CONS_DOM_P > 0 && D05201 > 0 ? 1 : 0;
		double CUM_SOMMINISTRAZIONE_MQ = this.getSommaUnitaLocali("B00501");
		double CUM_VEN_EST_MQ = this.getSommaUnitaLocali("B00601");
		// Area follows the same D00301 condition through ASPO_TOT_POSTI_N, which is positive only
		// when that condition held and seats exist.
		double CUM_ASPO_TOT_MQ = ASPO_TOT_POSTI_N > 0 ? CUM_SOMMINISTRAZIONE_MQ + CUM_VEN_EST_MQ : 0;
		double CUM_BAR_MQ = this.getSommaUnitaLocali("B02101");
		double CUM_BAR_POSTI_N = this.getSommaUnitaLocali("B02201");
		// The B00301 total is routed to exactly one of these three variables, using the same
		// conditions as ADD_PESC_N, ADD_NOPESC_N and ADDSELF_N. It goes to none of them when no
		// condition holds.
		double CUM_CONS_ELET_PESCE_KWH = (RISTO_PESCE_P > RISTO_CARNE_P && D00101 > (D00201 + D00301) && PIZZERIA_P == 0) ? this.getSommaUnitaLocali("B00301") : 0;
		double CUM_CONS_EL_NOPESCE_KWH = (RISTO_PESCE_P <= RISTO_CARNE_P && RISTO_CARNE_P > 0 && D00101 > (D00201 + D00301) && PIZZERIA_P == 0) ? this.getSommaUnitaLocali("B00301") : 0;
		double CUM_CONS_EL_SELF_KWH = D00201 > (D00101 + D00301) ? this.getSommaUnitaLocali("B00301") : 0;
		double STAGIONALE_PESO = this.getSommaUnitaLocali("B03701") > 0 ? STAGIO / getSommaUnitaLocali("B03701") : 0;
		// The longest seasonal B01401 among units whose B01701 is 1 or 2, times the seasonal share
		// of B03701.
		double CUM_DAYS_STAG_N = valori[0] * STAGIONALE_PESO;
		double CUM_DAY_MAX_N = 0;
		int nUnitaLocali = getNumeroQuadriMultipli();
		// The maximum starts at 0, so negative or missing day counts never raise it. The cap that
		// follows bounds it to 365.
		for(int index = 0; index < nUnitaLocali; index++) {
			if(getDoubleValueQuadroMultiplo("B01401", index) > CUM_DAY_MAX_N) {
				CUM_DAY_MAX_N = getDoubleValueQuadroMultiplo("B01401", index);
			}
		}
		if (CUM_DAY_MAX_N > 365) {
			CUM_DAY_MAX_N = 365;
		}
		// The four Z day counts are summed and capped at 365.
		double GIORNI_INTRATTENIMENTO_N = MIN(365, (Z01101 + Z01201 + Z01301 + Z01401));
		// Ratio of intrattenimento days to the longest unit opening, capped at 1. For example, 120
		// over 240 gives 0.5, and 400 capped to 365 over 300 gives 1. The ratio is 0 when no unit
		// has positive days, which avoids a division by zero.
		double CUM_DAY_INTR_P =  ((CUM_DAY_MAX_N > 0) ? MIN((GIORNI_INTRATTENIMENTO_N / CUM_DAY_MAX_N), 1) : 0);
		double ETICH_BIRRA_BIRR_N = BIRRERIA_PESO * D02001;
		double ETICH_VINO_ENOTECA_N = ENOTECA_PESO * D01901;
		// Unlike the other shares, this one requires D00301 to be strictly the largest of the
		// three activity values.
		double GASTRONOMIA_PESO =  (D00301 > D00101 && D00301 > D00201 && this.getSommaUnitaLocali("B03701") > 0) ? GASTRON / getSommaUnitaLocali("B03701") : 0;
		// The _Q variables are the square divided by 100. For example, D00201 = 40 gives 1600 /
		// 100 = 16.
		double MODATT_RIST_SELF_SERV_Q = (D00201 * D00201 / 100);
		double PIZZA_DOMIC_Q = (D01401 * D01401 / 100);
		// Seats and area count here only when D00201 and D00301 add up to exactly zero and
		// PIZZERIA_P is positive.
		double PIZZA_POSTI_N = ((D00201 + D00301) == 0 && PIZZERIA_P > 0) ? CUM_POSTI_INT_N + CUM_POSTI_EST_N : 0;
		double PIZZA_SOMM_MQ = ((D00201 + D00301) == 0 && PIZZERIA_P > 0) ? CUM_SOMMINISTRAZIONE_MQ + CUM_VEN_EST_MQ : 0;
		double PIZZERIA_Q = (PIZZERIA_P * PIZZERIA_P / 100);
		double POSTI_NOPESC_N = (RISTO_PESCE_P <= RISTO_CARNE_P && RISTO_CARNE_P > 0 && D00101 > (D00201 + D00301)  && PIZZERIA_P == 0) ? CUM_POSTI_INT_N + CUM_POSTI_EST_N : 0;
		double QCD_ACQ_PESCE_Q = (D04201 * D04201 / 100);
		// Rounding decides the flag below. D01401 = 15 gives 2.25, which rounds to 2, and the flag
		// is 1 if D05201 > 0. D01401 = 12 gives 1.44, which rounds to 1, and the flag stays 0.
		double RPIZZA_DOMIC_Q =  Math.round(PIZZA_DOMIC_Q);
		double RCONT_PIZZA_SN = RPIZZA_DOMIC_Q > 1 && D05201 > 0 ? 1 : 0;
		double RISTOSELF_POSTI_N = D00201 > (D00101 + D00301) ? CUM_POSTI_INT_N + CUM_POSTI_EST_N : 0;
		double RISTOSELF_SOMM_MQ = D00201 > (D00101 + D00301) ? CUM_SOMMINISTRAZIONE_MQ + CUM_VEN_EST_MQ : 0;
		double RISTO_MOBIL_Q = (D02501 * D02501 / 100);
		// Share of B03701 for units with B02301_NEW2 = 1, from index 6 of analizzaQM.
		double PESO_Z9 = this.getSommaUnitaLocali("B03701") > 0 ? valori[6] / getSommaUnitaLocali("B03701") : 0;
		// The share is used only when D02301 equals 1 or 3. Any other value, including 2, gives 0.
		double RISTO_MOB_SN = D02301 == 1 || D02301 == 3 ? PESO_Z9 : 0;
		double RISTO_PESCE_Q = RISTO_PESCE_P * RISTO_PESCE_P / 100;
		double RISTO_TAV_Q = (D00101 * D00101 / 100);
		
		// The order of these additions defines the layout of the vector; the first six raw fields
		// are boxed explicitly and the rest are autoboxed.
		variabiliAD.addElement(new Double(D00301));
		variabiliAD.addElement(new Double(D00801));
		variabiliAD.addElement(new Double(D00901));
		variabiliAD.addElement(new Double(D01101));
		variabiliAD.addElement(new Double(D01301));
		variabiliAD.addElement(new Double(E00301));
		variabiliAD.addElement(ACQ_BIRRA_BIRR_P);
		variabiliAD.addElement(ACQ_VINO_ENOTECA_P);
		variabiliAD.addElement(ADDSELF_N);
		variabiliAD.addElement(ADD_NOPESC_N);
		variabiliAD.addElement(ADD_PESC_N);
		variabiliAD.addElement(ALBERGO_PESO);
		variabiliAD.addElement(ASPO_TOT_POSTI_N);
		variabiliAD.addElement(BANCHETTI_TOT_POSTI_N);
		variabiliAD.addElement(BIRRERIA_PESO);
		variabiliAD.addElement(CONTENITORI_RISTO_SN);
		variabiliAD.addElement(CUM_ASPO_TOT_MQ);
		variabiliAD.addElement(CUM_BAR_MQ);
		variabiliAD.addElement(CUM_BAR_POSTI_N);
		variabiliAD.addElement(CUM_CONS_ELET_PESCE_KWH);
		variabiliAD.addElement(CUM_CONS_EL_NOPESCE_KWH);
		variabiliAD.addElement(CUM_CONS_EL_SELF_KWH);
		variabiliAD.addElement(CUM_DAYS_STAG_N);
		variabiliAD.addElement(CUM_DAY_INTR_P);
		variabiliAD.addElement(ENOTECA_PESO);
		variabiliAD.addElement(ETICH_BIRRA_BIRR_N);
		variabiliAD.addElement(ETICH_VINO_ENOTECA_N);
		variabiliAD.addElement(GASTRONOMIA_PESO);
		variabiliAD.addElement(GIORNI_INTRATTENIMENTO_N);
		variabiliAD.addElement(MODATT_RIST_SELF_SERV_Q);
		variabiliAD.addElement(PIZZA_DOMIC_Q);
		variabiliAD.addElement(PIZZA_POSTI_N);
		variabiliAD.addElement(PIZZA_SOMM_MQ);
		variabiliAD.addElement(PIZZERIA_Q);
		variabiliAD.addElement(POSTI_NOPESC_N);
		variabiliAD.addElement(QCD_ACQ_PESCE_Q);
		variabiliAD.addElement(RCONT_PIZZA_SN);
		variabiliAD.addElement(RISTOSELF_POSTI_N);
		variabiliAD.addElement(RISTOSELF_SOMM_MQ);
		variabiliAD.addElement(RISTO_CONS_DOM_P);
		variabiliAD.addElement(RISTO_MOBIL_Q);
		variabiliAD.addElement(RISTO_MOB_SN);
		variabiliAD.addElement(RISTO_PESCE_Q);
		variabiliAD.addElement(RISTO_TAV_Q);
		variabiliAD.addElement(STAGIONALE_PESO);
		
		
		return variabiliAD;
	}
	
	/**
	 * Returns 41 regression values in a fixed order. Several are scaled by pond or multiplied by
	 * the weights from getPesoTariffe and the differential files.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliREG = new Vector();
		
		double D04201 = getDoubleValue("D04201");
		double pond = getPonderazioneMesi();
		// Unit-summed quantities multiplied by the month weighting pond.
		double CUM_POSTI_EST_POND = getSommaUnitaLocali("B01301") * pond;
		double CUM_POSTI_INT_POND = getSommaUnitaLocali("B01201") * pond;
		double CUM_POSTI_TOT_POND = (getSommaUnitaLocali("B01201") + getSommaUnitaLocali("B01301")) * pond;
		double CUM_PREPARAZ_POND = getSommaUnitaLocali("B00801") * pond;
		double CUM_VEND_POND = getSommaUnitaLocali("B00401") * pond;
		
		// The CVPROD implementation is chosen by CVPRODService for this position.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// When KNNUCV equals "-1", ignoring case, KNMACV is added to the computed value. In every
		// other case, the value read for KNNUCV replaces the computed figure entirely.
		if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO +  getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		// Each CVMIN_x caps the cost at x. For example, 60000 gives CVMIN_49000 = 49000 and
		// CVMIN_70000 = 60000.
		double CVMIN_130000 = MIN(CVPROD_POS_EURO, 130000);
		double CVMIN_15000 = MIN(CVPROD_POS_EURO, 15000);
		double CVMIN_21000 = MIN(CVPROD_POS_EURO, 21000);
		double CVMIN_30000 = MIN(CVPROD_POS_EURO, 30000);
		double CVMIN_49000 = MIN(CVPROD_POS_EURO, 49000);
		double CVMIN_53000 = MIN(CVPROD_POS_EURO, 53000);
		double CVMIN_70000 = MIN(CVPROD_POS_EURO, 70000);
		double CVMIN_88000 = MIN(CVPROD_POS_EURO, 88000);
		double CVMIN_96000 = MIN(CVPROD_POS_EURO, 96000);
		// The product from diffcomcanaffloc.txt is divided by 100 and rounded to 4 decimals with
		// roundSas8. It then becomes a multiplier on the cost.
		double DF2AFVE = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali("diffcomcanaffloc.txt","B00101", new String[]{"B00101"},"B03701")/100,4);
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
		// getPesoTariffe_B is recomputed across all units on each call, and the same holds for the
		// other tariff weights below.
		double CVPROD_B_TARI = CVPROD_POS_EURO * getPesoTariffe_B();
		double CVPROD_PESCE = CVPROD_POS_EURO * D04201 / 100;
		double CVPROD_P_TARI = CVPROD_POS_EURO * getPesoTariffe_P();
		
		// Equivalent to min(CVPROD, Z00401 / 0.61) when CVPROD is positive. For example, CVPROD
		// 100000 and Z00401 30500 give a ratio of 0.5, so the result is 50000. A CVPROD of zero or
		// below gives 0 and avoids dividing by zero.
		double CVP_BUONI_PASTO_CL2 = CVPROD_POS_EURO > 0 ? CVPROD_POS_EURO * MIN((getDoubleValue("Z00401") / CVPROD_POS_EURO) / 0.61, 1) : 0;
		double CVP_BUONI_PASTO_CL22 = CVPROD_POS_EURO > 0 ? CVPROD_POS_EURO * MIN((getDoubleValue("Z00401") / CVPROD_POS_EURO) / 0.64, 1) : 0;
		
		// The three cost components computed here are combined pairwise below into the aggregate
		// variables.
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double R_ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double R_CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		double R_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		// R_AL_COSTI_SPS_EURO ends up as the sum of all three components. R_COSTI_NO_SPSDIP swaps
		// the SPS component for CVPROD.
		double R_ALTS_CAN_OMAG_LIB_DIP_EURO = R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SPS_DIP_EURO;
		double R_TOTSER_CAN_OMAG_LIB_EURO = R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SERVIZI_EURO;
		double R_AL_COSTI_SPS_EURO = R_CE_SPS_DIP_EURO + R_TOTSER_CAN_OMAG_LIB_EURO;
		double R_COSTI_NO_SPSDIP = R_TOTSER_CAN_OMAG_LIB_EURO + CVPROD_POS_EURO;
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		double SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		// Same rounding scheme as DF2AFVE, applied to the diffsgcomp6.txt product and used to
		// weight SOCI_COL_N.
		double df2ret = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali("diffsgcomp6.txt","B00101", new String[]{"B00101"},"B03701")/100,4);
		double R_SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// The square root of VBS times pond, computed the same way as R_VBS05_POND_EURO below.
		// Only this copy is put into the vector unmultiplied.
		double R_VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		// Equals R_COSTI_NO_SPSDIP plus R_CE_SPS_DIP_EURO, and is then split by each tariff
		// weight.
		double R_TOT_COSTI = CVPROD_POS_EURO + (R_CE_SERVIZI_EURO + R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SPS_DIP_EURO); 
		double TOT_COSTI_D_TARI = R_TOT_COSTI * getPesoTariffe_D();
		double TOT_COSTI_G_TARI = R_TOT_COSTI * getPesoTariffe_G();
		double TOT_COSTI_P_TARI = R_TOT_COSTI * getPesoTariffe_P();
		double TOT_COSTI_R_TARI = R_TOT_COSTI * getPesoTariffe_R();
		double TOT_COSTI_T_TARI = R_TOT_COSTI * getPesoTariffe_T();
		
		// The powers of VBS from 0.3 to 0.9 are each scaled by pond and then by the
		// diffcomredd.txt differential.
		double df2red = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali("diffcomredd.txt","B00101", new String[]{"B00101"},"B03701")/100,4);
		double R_VBS03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		double VBS_03_REDD = R_VBS03_POND_EURO * df2red;
		double R_VBS04_POND_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		double VBS_04_REDD = R_VBS04_POND_EURO * df2red;
		double R_VBS05_POND_EURO = Math.pow(VBS_EURO, 0.5) * pond;
		double VBS_05_REDD = R_VBS05_POND_EURO * df2red;
		double R_VBS06_POND_EURO = Math.pow(VBS_EURO, 0.6) * pond;
		double VBS_06_REDD = R_VBS06_POND_EURO * df2red;
		double R_VBS07_POND_EURO = Math.pow(VBS_EURO, 0.7) * pond;
		double VBS_07_REDD = R_VBS07_POND_EURO * df2red;
		double R_VBS09_POND_EURO = Math.pow(VBS_EURO, 0.9) * pond;
		double VBS_09_REDD = R_VBS09_POND_EURO * df2red;
		
		// Positions in this vector matter to getElencoProgressiviVariabiliRegressioneDaScorporare,
		// so reordering these lines changes which value that index selects.
		variabiliREG.addElement(CUM_POSTI_EST_POND);
		variabiliREG.addElement(CUM_POSTI_INT_POND);
		variabiliREG.addElement(CUM_POSTI_TOT_POND);
		variabiliREG.addElement(CUM_PREPARAZ_POND);
		variabiliREG.addElement(CUM_VEND_POND);
		variabiliREG.addElement(CVMIN_130000);
		variabiliREG.addElement(CVMIN_15000);
		variabiliREG.addElement(CVMIN_21000);
		variabiliREG.addElement(CVMIN_30000);
		variabiliREG.addElement(CVMIN_49000);
		variabiliREG.addElement(CVMIN_53000);
		variabiliREG.addElement(CVMIN_70000);
		variabiliREG.addElement(CVMIN_88000);
		variabiliREG.addElement(CVMIN_96000);
		variabiliREG.addElement(CVPROD_AFVE_EURO);
		variabiliREG.addElement(CVPROD_B_TARI);
		variabiliREG.addElement(CVPROD_PESCE);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVPROD_P_TARI);
		variabiliREG.addElement(CVP_BUONI_PASTO_CL2);
		variabiliREG.addElement(CVP_BUONI_PASTO_CL22);
		variabiliREG.addElement(R_ALTS_CAN_OMAG_LIB_DIP_EURO);
		variabiliREG.addElement(R_ALTS_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(R_AL_COSTI_SPS_EURO);
		variabiliREG.addElement(R_CE_SERVIZI_EURO);
		variabiliREG.addElement(R_CE_SPS_DIP_EURO);
		variabiliREG.addElement(R_COSTI_NO_SPSDIP);
		variabiliREG.addElement(R_SOCI_COL_RETR);
		variabiliREG.addElement(R_TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(R_VBS_05_EURO);
		variabiliREG.addElement(TOT_COSTI_D_TARI);
		variabiliREG.addElement(TOT_COSTI_G_TARI);
		variabiliREG.addElement(TOT_COSTI_P_TARI);
		variabiliREG.addElement(TOT_COSTI_R_TARI);
		variabiliREG.addElement(TOT_COSTI_T_TARI);
		variabiliREG.addElement(VBS_03_REDD);
		variabiliREG.addElement(VBS_04_REDD);
		variabiliREG.addElement(VBS_05_REDD);
		variabiliREG.addElement(VBS_06_REDD);
		variabiliREG.addElement(VBS_07_REDD);
		variabiliREG.addElement(VBS_09_REDD);
		
		return variabiliREG;
	}
	
	// [0] giorni massimi stagionali, [1..6] somme di B03701 per stagionale, albergo, gastronomia, enoteca, birreria, B02301_NEW2
	private double[] analizzaQM() {
		// Row loop over every unit. The conditions are independent ifs, so one unit can add its
		// B03701 to several categories. The day maximum ignores the 186 limit that the seasonal
		// sum applies.
		double valori[] = new double[7];
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01701", i) == 1 || getDoubleValueQuadroMultiplo("B01701", i) == 2) {
				valori[0] = max(valori[0], getDoubleValueQuadroMultiplo("B01401", i));
			}
			if (getDoubleValueQuadroMultiplo("B01401", i) <= 186
					&& (getDoubleValueQuadroMultiplo("B01701", i) == 1 || getDoubleValueQuadroMultiplo("B01701", i) == 2)) {
				valori[1] += getDoubleValueQuadroMultiplo("B03701", i);
			}
			if (getDoubleValueQuadroMultiplo("B01801", i) == 1) {
				valori[2] += getDoubleValueQuadroMultiplo("B03701", i);
			}
			if (getDoubleValueQuadroMultiplo("B02801", i) == 2) {
				valori[3] += getDoubleValueQuadroMultiplo("B03701", i);
			}
			// else-if makes B02601 values 4 and 5 exclusive; any other value adds to neither
			// index.
			if (getDoubleValueQuadroMultiplo("B02601", i) == 4) {
				valori[4] += getDoubleValueQuadroMultiplo("B03701", i);
			} else if (getDoubleValueQuadroMultiplo("B02601", i) == 5) {
				valori[5] += getDoubleValueQuadroMultiplo("B03701", i);
			}
			if (getDoubleValueQuadroMultiplo("B02301_NEW2", i) == 1) {
				valori[6] += getDoubleValueQuadroMultiplo("B03701", i);
			}
		}
		return valori;
	}
	
	/**
	 * For each unit with at least one price set, each of five price groups becomes an average
	 * price divided by its coefficient and capped at 1. The positive ratios are averaged. Each
	 * unit's average is weighted by that unit's B03701 over the B03701 total that
	 * getSommaCondizionataUnitaLocali returns for the same twenty fields, and the weighted values
	 * are summed.
	 */
	private double getPesoTariffe(double coefficiente1, double coefficiente2, double coefficiente3, double coefficiente4, double coefficiente5){
		double PESO_TARIFFE_X = 0;
		int numeroQM = getNumeroQuadriMultipli();
		for (int i = 0; i < numeroQM; i++) {
			double B02901 = getDoubleValueQuadroMultiplo("B02901", i);
			double B02902 = getDoubleValueQuadroMultiplo("B02902", i);
			double B02903 = getDoubleValueQuadroMultiplo("B02903", i);
			double B02904 = getDoubleValueQuadroMultiplo("B02904", i);
			double B03001 = getDoubleValueQuadroMultiplo("B03001", i);
			double B03002 = getDoubleValueQuadroMultiplo("B03002", i);
			double B03003 = getDoubleValueQuadroMultiplo("B03003", i);
			double B03004 = getDoubleValueQuadroMultiplo("B03004", i);
			double B03101 = getDoubleValueQuadroMultiplo("B03101", i);
			double B03102 = getDoubleValueQuadroMultiplo("B03102", i);
			double B03103 = getDoubleValueQuadroMultiplo("B03103", i);
			double B03104 = getDoubleValueQuadroMultiplo("B03104", i);
			double B03201 = getDoubleValueQuadroMultiplo("B03201", i);
			double B03202 = getDoubleValueQuadroMultiplo("B03202", i);
			double B03203 = getDoubleValueQuadroMultiplo("B03203", i);
			double B03204 = getDoubleValueQuadroMultiplo("B03204", i);
			double B03301 = getDoubleValueQuadroMultiplo("B03301", i);
			double B03302 = getDoubleValueQuadroMultiplo("B03302", i);
			double B03303 = getDoubleValueQuadroMultiplo("B03303", i);
			double B03304 = getDoubleValueQuadroMultiplo("B03304", i);

			// Units whose twenty price fields add up to zero or less keep both factors at 0 and
			// contribute nothing.
			boolean almenoUnPrezzoImpostato = B02901 + B02902 + B02903 + B02904 + B03001 + B03002 + B03003 + B03004
					+ B03101 + B03102 + B03103 + B03104 + B03201 + B03202 + B03203 + B03204 + B03301 + B03302
					+ B03303 + B03304 > 0;
			double PESO_UNITA_X = 0;
			double PESO_PER = 0;
			if (almenoUnPrezzoImpostato) {
				// Each pair is a whole part plus hundredths, and the two pairs are averaged. For
				// example, 18, 50, 22, 0 gives (18.5 + 22) / 2 = 20.25.
				double PRIME = (B02901 + B02902 / 100 + B02903 + B02904 / 100) / 2;
				PRIME = CalcoliUtili.roundSas8(PRIME, 2);
				double CARME = (B03001 + B03002 / 100 + B03003 + B03004 / 100) / 2;
				CARME = CalcoliUtili.roundSas8(CARME, 2);
				double PESME = (B03101 + B03102 / 100 + B03103 + B03104 / 100) / 2;
				PESME = CalcoliUtili.roundSas8(PESME, 2);
				double PIZME = (B03201 + B03202 / 100 + B03203 + B03204 / 100) / 2;
				PIZME = CalcoliUtili.roundSas8(PIZME, 2);
				double FISME = (B03301 + B03302 / 100 + B03303 + B03304 / 100) / 2;
				FISME = CalcoliUtili.roundSas8(FISME, 2);

				// With the B coefficient 19, 20.25 / 19 ≈ 1.066 is capped to 1; a group at 9.50
				// gives 0.5.
				double B029_peso = Math.min(1, PRIME / coefficiente1);
				double B030_peso = Math.min(1, CARME / coefficiente2);
				double B031_peso = Math.min(1, PESME / coefficiente3);
				double B032_peso = Math.min(1, PIZME / coefficiente4);
				double B033_peso = Math.min(1, FISME / coefficiente5);

				// Groups whose ratio is zero are left out of both sums, so ratios 1, 0.5, 0, 0, 0
				// average to 0.75, not 0.3.
				double num = 0;
				double denom = 0;
				if (B029_peso > 0) {
					num += B029_peso;
					denom++;
				}
				if (B030_peso > 0) {
					num += B030_peso;
					denom++;
				}
				if (B031_peso > 0) {
					num += B031_peso;
					denom++;
				}
				if (B032_peso > 0) {
					num += B032_peso;
					denom++;
				}
				if (B033_peso > 0) {
					num += B033_peso;
					denom++;
				}

				PESO_UNITA_X = num / denom;

				String[] campiNecessari = { "B02901", "B02902", "B02903", "B02904", "B03001", "B03002", "B03003",
						"B03004", "B03101", "B03102", "B03103", "B03104", "B03201", "B03202", "B03203", "B03204",
						"B03301", "B03302", "B03303", "B03304" };
				// The unit's B03701 as a share of the conditioned B03701 total; this share
				// multiplies the unit average.
				PESO_PER = this.getDoubleValueQuadroMultiplo("B03701", i)
						/ this.getSommaCondizionataUnitaLocali("B03701", campiNecessari);
			}
			PESO_TARIFFE_X += (PESO_UNITA_X * PESO_PER);
		}
		return PESO_TARIFFE_X;
	}
	
	/**
	 * Single-group variant of getPesoTariffe: one four-field price pair per unit, divided by the
	 * coefficient, capped at 1, and weighted by the B03701 share over the units counted by
	 * getSommaCondizionataUnitaLocali for those four fields.
	 */
	private double getPesoTariffeSingolo(String codiceCampoCol1, String codiceCampoCol2, String codiceCampoCol3, String codiceCampoCol4, double coefficiente){
		double PESO_TARIFFE_X = 0;
		int numeroQM = getNumeroQuadriMultipli();
		for (int i = 0; i < numeroQM; i++) {
			double BXXX01 = getDoubleValueQuadroMultiplo(codiceCampoCol1, i);
			double BXXX02 = getDoubleValueQuadroMultiplo(codiceCampoCol2, i);
			double BXXX03 = getDoubleValueQuadroMultiplo(codiceCampoCol3, i);
			double BXXX04 = getDoubleValueQuadroMultiplo(codiceCampoCol4, i);
			
			boolean isPrezzoImpostato = BXXX01 + BXXX02 + BXXX03 + BXXX04 > 0;
			double PESO_UNITA_X = 0;
			double PESO_PE_X = 0;
			if (isPrezzoImpostato) {
				double prodottoXYZ = (BXXX01 + BXXX02 / 100 + BXXX03 + BXXX04 / 100) / 2;
				prodottoXYZ = CalcoliUtili.roundSas8(prodottoXYZ, 2);
	
				PESO_UNITA_X = Math.min(1, prodottoXYZ / coefficiente);
	
				String[] campiNecessari = {codiceCampoCol1, codiceCampoCol2, codiceCampoCol3, codiceCampoCol4};
				PESO_PE_X = this.getDoubleValueQuadroMultiplo("B03701", i)
						/ this.getSommaCondizionataUnitaLocali("B03701", campiNecessari);
			}
			PESO_TARIFFE_X += (PESO_UNITA_X * PESO_PE_X);
		}
		return PESO_TARIFFE_X;
	}
	
	/**
	 * The five coefficients are matched in order to the B029, B030, B031, B032 and B033 price
	 * groups. B, P and R differ only in these divisors.
	 */
	private double getPesoTariffe_B(){
		double PESO_TARIFFE_B = getPesoTariffe(19, 23, 30, 11, 90);
		return PESO_TARIFFE_B;
	}
	
	private double getPesoTariffe_P(){
		double PESO_TARIFFE_P = getPesoTariffe(21, 27, 35, 12, 70);
		return PESO_TARIFFE_P;
	}
	
	private double getPesoTariffe_R(){
		double PESO_TARIFFE_P = getPesoTariffe(15, 22, 25, 11, 42);
		return PESO_TARIFFE_P;
	}
	
	/**
	 * D, G and T each read a single group (B036, B034 or B035) through getPesoTariffeSingolo with
	 * their own divisor.
	 */
	private double getPesoTariffe_D(){
		double PESO_TARIFFE_D = getPesoTariffeSingolo("B03601", "B03602", "B03603", "B03604", 12);
		return PESO_TARIFFE_D;
	}
	
	private double getPesoTariffe_G(){
		double PESO_TARIFFE_G = getPesoTariffeSingolo("B03401", "B03402", "B03403", "B03404", 20);
		return PESO_TARIFFE_G;
	}
	
	private double getPesoTariffe_T(){
		double PESO_TARIFFE_T = getPesoTariffeSingolo("B03501", "B03502", "B03503", "B03504", 23);
		return PESO_TARIFFE_T;
	}

	/**
	 * Discriminant scoring uses the Fisher function variant, built from this calculator.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	/**
	 * The regression matrices are loaded by the per-cluster direct loader, which receives this
	 * calculator.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * The ventili loader used is the direct variant with crisis handling.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Aggi fields are saved with the 2013 specification saver, while the next two modules follow
	 * the 2014 specification.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	/**
	 * Values are split by the scorporo method without approximation.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Lo scorporo è applicato solo alla regressione
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * The single index 28 refers to a position in the getRegressione vector. Counted from zero it
	 * is R_TOTSER_CAN_OMAG_LIB_EURO, counted from one it is R_SOCI_COL_RETR, so inserting or
	 * moving a regression variable shifts which value it selects.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 28 };
	}
}
