/*
 * Builds the input variables of a sector-study calculation from a declaration held in the
 * posizione table, where fields are read by code through getDoubleValue. getAD returns
 * percentages, areas, staff counts and 0/1 flags. getRegressione returns cost, cost-of-goods and
 * VBS amounts. Both return vectors whose order of additions fixes each variable's position. The
 * class also supplies the Farmacie revenue, cost-of-goods and inventory objects. applicaSconto
 * then lowers the expected and minimum revenue in an Esito by the D05801 amount.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie.CvProdFarmacie;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie.RicaviFarmacie;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.farmacie.RimanenzeEsistenzeFarmacie;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IAmmontareCorrispettiviPercepiti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProdottiDistruttiFarmaciRestituiti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM04U extends CalcoloV2017 implements IAmmontareCorrispettiviPercepiti, IProdottiDistruttiFarmaciRestituiti, 
IStudioConSconto{

	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM04U 2016 - Versione 2_2.xls";

	public CalcoloYM04U(Hashtable posizione)throws Exception{
		super(posizione);
	}

	/**
	 * The first six fields read here are not added themselves; they feed only the two rural flags
	 * and the two QB_ variables further down.
	 */
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD  = new Vector<Double>();

		double B14101 = getDoubleValue("B14101");
		double D04201 = getDoubleValue("D04201");
		double D04401 = getDoubleValue("D04401");
		double B14201 = getDoubleValue("B14201");
		double D04101 = getDoubleValue("D04101");
		double D04301 = getDoubleValue("D04301");

		double MERCE_PROFUMERIA_P = getDoubleValue("D01501");
		variabiliAD.add(MERCE_PROFUMERIA_P);

		double MERCE_OMEOPATIA_P = getDoubleValue("D01901");
		variabiliAD.add(MERCE_OMEOPATIA_P);

		double MERCE_GALENICO_P = getDoubleValue("D02001");
		variabiliAD.add(MERCE_GALENICO_P);

		double MERCE_ERBORISTICO_P = getDoubleValue("D02301");
		variabiliAD.add(MERCE_ERBORISTICO_P);

		double TIPSPE_FARM_URB_SN = getDoubleValue("D03901");
		variabiliAD.add(TIPSPE_FARM_URB_SN);

		INumeroAddetti numAdd = getNumeroAddetti();
		double ADD_N = numAdd.getADD_N(this);		
		variabiliAD.add(ADD_N);

		double CUM_LAB_MQ = getSommaUnitaLocali("B00901");
		variabiliAD.add(CUM_LAB_MQ);

		double CUM_MAG_MQ = getSommaUnitaLocali("B00701");
		variabiliAD.add(CUM_MAG_MQ);

		// Stays 0 unless getQMConSommaMaxPrimo returns exactly 1, so any other result, including a
		// value above 1, leaves the flag off.
		double CUM_SERNOT_SN = 0;
		
		double qMConSommaMaxPrimo_1 = getQMConSommaMaxPrimo(new String[] {"B00401"},  "B01301");
		if (qMConSommaMaxPrimo_1 == 1) 
			CUM_SERNOT_SN = 1;
		
		
		/**
		 * CUM_SERNOT_SN = 1 se:
		 * QMax(B00401*(B01301=1))=1
		 * 
		 */
		variabiliAD.add(CUM_SERNOT_SN);

		double CUM_VEN_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_VEN_MQ);

		// Set when either D04201 or D04401 equals 1; it zeroes QB_DISP_DAYS_N and QB_DISP_VEN_MQ
		// otherwise, e.g. B14101 = 30 gives 30 with the flag on and 0 with it off.
		double W_FARM_RURALE_DISP_SN = 0;
		if (D04201 == 1 || D04401 == 1) 
			W_FARM_RURALE_DISP_SN = 1;

		double QB_DISP_DAYS_N = B14101 * W_FARM_RURALE_DISP_SN;
		variabiliAD.add(QB_DISP_DAYS_N);

		double QB_DISP_VEN_MQ = B14201 * W_FARM_RURALE_DISP_SN;
		variabiliAD.add(QB_DISP_VEN_MQ);

		variabiliAD.add(W_FARM_RURALE_DISP_SN);

		// With 0/1 fields each product is 1 only when the first field is 1 and its paired field is
		// 0, e.g. D04101 = 1 and D04201 = 0 gives 1 × (1 − 0) = 1, while D04201 = 1 gives 0.
		double W_FARM_RURALE_NDISP_SN = 0;
		if ((D04101 * (1 - D04201) == 1) || (D04301 * (1 - D04401) == 1)) 
			W_FARM_RURALE_NDISP_SN = 1;

		variabiliAD.add(W_FARM_RURALE_NDISP_SN);

		double MERCE_DIET_INTEGR_P = getDoubleValue("D01801_NEW");
		variabiliAD.add(MERCE_DIET_INTEGR_P);

		return variabiliAD;
	}

	/**
	 * Positions in this vector are fixed by the order of additions, which the index list in
	 * getElencoProgressiviVariabiliRegressioneDaScorporare relies on.
	 */
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg  = new Vector<Double>();

		ICosti formuleCosti = getCosti();
		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		
		double CVPROD_F_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added to the computed amount, but the sum is discarded when KNNUCV overrides
		// it just below.
		CVPROD_F_POS_EURO += getDoubleValue("KNMACV");
		
		// se KNNUCV e' valorizzato (diverso da -1) sostituisce il valore calcolato
		if (posizione.get("KNNUCV") != null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_F_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		variabiliReg.add(CVPROD_F_POS_EURO);
		
		double D01701 = getDoubleValue("D01701");
		// D01701 and D01501 are taken as percentages of the possibly overridden amount, e.g.
		// 200000 with D01701 = 5 gives 10000.
		double CVP_MERCE_MED_VETERI = CVPROD_F_POS_EURO * (D01701)/100;
		variabiliReg.add(CVP_MERCE_MED_VETERI);

		double D01501 = getDoubleValue("D01501");
		double CVP_MERCE_PROFUMERIA = CVPROD_F_POS_EURO * (D01501)/100;
		variabiliReg.add(CVP_MERCE_PROFUMERIA);
		
		
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt",  "B00101", new String[]{"B00101"}, false);
		// Rounding to four decimals happens before the multiplication, so SOCI_COL_RETR is the
		// partner count times the rounded differential.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		// POND scales the VBS amount, so a VBS of 10000 with POND = 0.5 gives 5000.
		double VBS_POND_EURO = VBS_EURO * POND;
		variabiliReg.add(VBS_POND_EURO);

		return variabiliReg; 
	}

	/**
	 * The single entry 6 is a position in getRegressione's vector and must follow any change to
	 * the order of additions there.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {6};
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile107() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("comtr.txt", "B00101", new String[]{"B00401"}, false, false);
	}
	 

	/**
	 * Only the tag "Ricarico" yields RicaviFarmacie built with the D03401 amount; any other tag,
	 * null included, falls back to the untagged super.getRicavi().
	 */
	@Override
	public IRicavi getRicavi(String tag)throws Exception{
		if ("Ricarico".equals(tag)){
			double ammontareCorrispettiviPercepiti = getAmmontareCorrispettiviPercepiti();
			return new RicaviFarmacie(posizione, ammontareCorrispettiviPercepiti);
		}
		return super.getRicavi();
	}
	
	@Override
	public ICvProd getCvProd() throws Exception {
		// A new CvProdFarmacie is created on every call, and getRegressione calls this once.
		return new CvProdFarmacie(getPosizione(), this);
	}
	
	public double getAmmontareCorrispettiviPercepiti() throws Exception {
		double ammontareCorrispettiviPercepiti = getDoubleValue("D03401");
		return ammontareCorrispettiviPercepiti;
	}

	public double getProdottiDistruttiFarmaciRestituiti() throws Exception {
		double prodottiDistruttiFarmaciRestituiti = getDoubleValue("D05901");
		return prodottiDistruttiFarmaciRestituiti;
	}

	public boolean isApplicabile(Hashtable posizione) throws Exception{
		return true;
	};
	
	/**
	 * Both revenues drop by D05801 and are floored at zero, e.g. an expected revenue of 50000 with
	 * D05801 = 60000 becomes 0.
	 */
	public void applicaSconto(Hashtable posizione, Esito esito)throws Exception{
		double D58 = getDoubleValue("D05801");

		double RICAVO_TEORICO = Math.max(0, esito.getRicavoAtteso() - D58);
		double RICAVO_MINIMO = Math.max(0, esito.getRicavoMinimo() - D58);

		esito.setRicavoAtteso(RICAVO_TEORICO);
		esito.setRicavoMinimo(RICAVO_MINIMO);
	}
	
	@Override
	public IRimanenzeEsistenze getRimanenzeEsistenze() throws Exception{
		return new RimanenzeEsistenzeFarmacie(posizione, this);
	}
}
