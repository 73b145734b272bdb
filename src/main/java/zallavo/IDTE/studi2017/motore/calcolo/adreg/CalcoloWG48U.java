/*
 * Builds AD and regression vectors for a sector model that also supplies spare-parts and repair
 * figures. getAD lists five D fields in order. getRegressione combines VBS_EURO powers, production
 * cost, partner count times a comune differential from diffsgcomp8.txt, stock powers capped at
 * VBS_EURO, and a base-10 log term. The interface methods return D01301 and the sum of seven D
 * fields.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IRicambiAccessoriRiparazione;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG48U extends CalcoloV2016 implements IRicambiAccessoriRiparazione {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG48U 2015 - Versione 1_3.xls";

	/*** Costruttore con parametri ***/
	public CalcoloWG48U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		double D00101 = this.getDoubleValue("D00101");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D01001 = this.getDoubleValue("D01001");
		double D01101 = this.getDoubleValue("D01101");

		Vector<Double> variabiliAD = new Vector<Double>();
		variabiliAD.add(Double.valueOf(D00101));
		variabiliAD.add(Double.valueOf(D00201));
		variabiliAD.add(Double.valueOf(D00301));
		variabiliAD.add(Double.valueOf(D01001));
		variabiliAD.add(Double.valueOf(D01101));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double pond = getPonderazioneMesi();
		/*** Variabili **/
		Vector<Double> variabiliReg = new Vector<Double>();

		IVbs vbs=getVbs();		
		double VBS_EURO = vbs.getVBS_EURO();

		ICvProd cvProd = getCvProd();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// When KNNUCV is present and equal to "-1", KNMACV is added to the computed production
		// cost. In every other case, including a missing KNNUCV, the computed value is discarded
		// and replaced by KNNUCV's own value.
		if ((posizione.get("KNNUCV") != null) && ((((String)posizione.get("KNNUCV")))).equalsIgnoreCase("-1")) {
			//Costo Venduto su rimanenze materie
			CVPROD_POS_EURO +=getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}

		INumeroAddetti numeroAddettiA19 = this.getNumeroAddetti();
		double SOCI_COL_N = numeroAddettiA19.getSOCI_COL_N(this);

		double sommaDifferenzialiProvinciali =
				this.getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101",
						new String[] {"B00101"}, true);
		// Rounded to 4 decimals and used only to build SOCI_COL_RETR below.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiProvinciali, 4);

		ICosti costi = this.getCosti();
		double AL_COSTI_SPS_EURO= costi.getAL_COSTI_SPS_EURO();
		double CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();

		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));

		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));

		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

		double sommaZ = Z01201 + Z01301;
		// Caps the stock sum at VBS_EURO. Example: Z01201 30000 plus Z01301 20000 with VBS 40000
		// gives 40000.
		double tmp = Math.min(sommaZ, VBS_EURO);

		double STOCK_O5_02 = Math.pow(tmp, 0.2) * pond;
		variabiliReg.add(Double.valueOf(STOCK_O5_02));

		double STOCK_O5_03 = Math.pow(tmp, 0.3) * pond;
		variabiliReg.add(Double.valueOf(STOCK_O5_03));

		// Uses Z01201 alone, without the VBS cap.
		double STOCK_O9_02 = Math.pow(Z01201, 0.2) * pond;
		variabiliReg.add(Double.valueOf(STOCK_O9_02));

		double TOTSER_CAN_OMAG_LIB_EURO = costi.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO));

		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		variabiliReg.add(Double.valueOf(VBS_02_EURO));

		double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		variabiliReg.add(Double.valueOf(VBS_03_EURO));

		// MAX(VBS_EURO, 1) keeps the logarithm at or above zero. VBS 1000 gives 3 × pond, and VBS
		// 0 gives 0.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * pond;
		variabiliReg.add(Double.valueOf(VBS_LOG_MAX));

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A new single-entry array is built on each call.
		int[] elencoProgressiviVariabiliDaScorporare =
				new int[] {4};
		return elencoProgressiviVariabiliDaScorporare;
	}

	@Override
	public
	ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma
	getImpostazioniRangeVentile061() {
		// Settings use gentr.txt keyed by B00101, with null as the fourth argument, then true and
		// false.
		ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma impostazioni =
				new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt","B00101",
						new String[] {"B00101"}, null, true, false);
		return impostazioni;
	}

	@Override
	public double getCostiAcquistoRicambiAccessori() throws Exception {
		return this.getDoubleValue("D01301");
	}

	@Override
	public double getPercentualeRicaviAttivitaRiparazione() throws Exception {
		//D00101+ D00201+ D00301+ D00401+ D00501+ D00601+ D00701
		double D00101 = this.getDoubleValue("D00101");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00401 = this.getDoubleValue("D00401");
		double D00501 = this.getDoubleValue("D00501");
		double D00601 = this.getDoubleValue("D00601");
		double D00701 = this.getDoubleValue("D00701");

		// The seven fields are added and returned as they are, with no division or rounding.
		double percentuale = D00101 + D00201 + D00301 + D00401 + D00501 + D00601 + D00701;
		return percentuale;
	}
}
