/*
 * Builds AD and regression vectors for another sector model. getAD lists three D/E fields, the
 * worker count, and four local-unit surface sums floored at zero. getRegressione combines a comune
 * differential read from diffsgcomp3.txt by B00101 with partner counts, costs including KNMACV,
 * and a VBS power. It also gives progressive numbers 3 and 4 and the sgprovtr.txt range settings
 * for ventile 015.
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

public class CalcoloWG46U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG46U 2015 - Versione 1_2.xls";

	/*** Costruttore con parametri ***/
	public CalcoloWG46U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = this.getDoubleValue("D00101");
		variabiliAD.add(Double.valueOf(D00101));

		double D00201 = this.getDoubleValue("D00201");
		variabiliAD.add(Double.valueOf(D00201));

		double E00101 = this.getDoubleValue("E00101");
		variabiliAD.add(Double.valueOf(E00101));

		INumeroAddetti numAdd= this.getNumeroAddetti();
		double ADD_N=numAdd.getADD_N(this);
		variabiliAD.add(Double.valueOf(ADD_N));

		// MAX(0, …) turns a negative surface sum into 0, so these entries are never negative.
		double CUM_ATTIVITA_EST_MQ = MAX(0, this.getSommaUnitaLocali("B00601"));
		variabiliAD.add(Double.valueOf(CUM_ATTIVITA_EST_MQ));

		double CUM_MAG_MQ = MAX(0, this.getSommaUnitaLocali("B00401"));
		variabiliAD.add(Double.valueOf(CUM_MAG_MQ));

		double CUM_OFF_MQ = MAX(0, this.getSommaUnitaLocali("B00301"));
		variabiliAD.add(Double.valueOf(CUM_OFF_MQ));

		double CUM_UFF_MQ = MAX(0, this.getSommaUnitaLocali("B00501"));
		variabiliAD.add(Double.valueOf(CUM_UFF_MQ));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		double sommaDifferenzialiComunali =
				this.getSommaDifferenzialiComunali("diffsgcomp3.txt", "B00101",
						new String[] {"B00101"}, true);
		// Rounded to 4 decimals before use; it only enters the result through SOCI_COL_RETR.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		double POND = getPonderazioneMesi();

		ICvProd cvProd = getCvProd();
		// KNMACV is added after the base value is read, so both CVPROD_POS_EURO and TOT_COSTI
		// below include it.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		//Costo Venduto su rimanenze materie
		CVPROD_POS_EURO += this.getDoubleValue("KNMACV");

		ICosti costi = getCosti();
		double AL_COSTI_SPS_EURO=costi.getAL_COSTI_SPS_EURO();
		IVbs vbs=getVbs();		
		double VBS_EURO = vbs.getVBS_EURO();

		variabiliReg.add(AL_COSTI_SPS_EURO);

		variabiliReg.add(CVPROD_POS_EURO);

		INumeroAddetti numAdd= this.getNumeroAddetti();
		double SOCI_COL_N=numAdd.getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// Example: 2 partners with df2ret 0.1234 give 0.2468.
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		variabiliReg.add(SOCI_COL_RETR);
		
		// Summed here from the two values above rather than taken from the cost formulas.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);

		// Unlike VBS_02_EURO, this power is not multiplied by POND.
		double TOT_COSTI_098 = Math.pow(TOT_COSTI,  0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		

		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A new array is built on every call.
		int[] elencoProgressiviVariabiliDaScorporare =
				new int[] {3,4};

		return elencoProgressiviVariabiliDaScorporare;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni
	getImpostazioniRangeVentile015() {
		// Settings use sgprovtr.txt keyed by B00101, with both flags true; a new object is made
		// per call.
		ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni =
				new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt","B00101",
						new String[] {"B00101"}, true, true  );

		return impostazioni;
	}
}
