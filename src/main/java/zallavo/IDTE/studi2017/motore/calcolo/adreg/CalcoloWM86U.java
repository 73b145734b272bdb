/*
 * Computes the study-specific variables for one position passed to the CalcoloV2017 superclass.
 * getAD returns field values read through getDoubleValue, plus the staff count from
 * getNumeroAddetti and two totals from getSommaUnitaLocali. getRegressione returns derived
 * explanatory variables, and each list is appended in a fixed order. The regression side centres
 * on TOT_COSTI, the cost of production plus AL_COSTI_SPS_EURO, used as is and at three powers just
 * below 1, and on VBS_EURO. VBS_EURO is capped at fixed thresholds, raised to 0.5 or 0.6 or used
 * unpowered, then multiplied by the month weighting. The class also names the regression
 * progressive to separate out and the ventile 080 range settings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM86U extends CalcoloV2017 {

	/**
	 * Identifica la versione della specifica tecnica da usare assieme a questa classe
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM86U 2016 - Versione 1_3.xlsx";

	/**
	 * Costruttore che prende in input la posizione in elaborazione
	 * @param posizione
	 */
	public CalcoloWM86U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	/**
	 * Costruisce il vettore contenente il valore assunto da ogni variabile
	 * di tipo AD/AG/RF
	 * @return vettore con le variabili di tipo AD/AG/RF valorizzate
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD=new Vector<Double>();

		double MODATT_NEGOZ_AUTOMATIZ_P=getDoubleValue("D00301");
		variabiliAD.add(MODATT_NEGOZ_AUTOMATIZ_P);
		
		double MODATT_DISTRIB_FAMIL_N=getDoubleValue("D00801");
		variabiliAD.add(MODATT_DISTRIB_FAMIL_N);
		
		double MODATT_DISTRIB_FAMIL_P=getDoubleValue("D00802");
		variabiliAD.add(MODATT_DISTRIB_FAMIL_P);
		
		double MERCE_BEVANDA_CALDA_P=getDoubleValue("D00901");
		variabiliAD.add(MERCE_BEVANDA_CALDA_P);
		
		double MERCE_NOALIM_P=getDoubleValue("D01501");
		variabiliAD.add(MERCE_NOALIM_P);
		
		double QCD_CST_POS_DISTRIB_EURO=getDoubleValue("D03201");
		variabiliAD.add(QCD_CST_POS_DISTRIB_EURO);

		double QE_PICC_EROG_BEV_CALDA_N=getDoubleValue("E00101");
		variabiliAD.add(QE_PICC_EROG_BEV_CALDA_N);
		
		double QE_DISTRIB_F400_CALDA_N=getDoubleValue("E00201");
		variabiliAD.add(QE_DISTRIB_F400_CALDA_N);
		
		double QE_DISTRIB_O400_CALDA_N=getDoubleValue("E00301");
		variabiliAD.add(QE_DISTRIB_O400_CALDA_N);
		
		double QE_DISTRIBUTORI_N=getDoubleValue("E00701");
		variabiliAD.add(QE_DISTRIBUTORI_N);
		
		double QE_DISTRIB_NOALIM_N=getDoubleValue("E00901");
		variabiliAD.add(QE_DISTRIB_NOALIM_N);
		
		// ADD_N is the only AD value not read straight from a field; the staff-count object
		// computes it and receives this calculator as its argument.
		INumeroAddetti numAdd=this.getNumeroAddetti();
		double ADD_N=numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);

		// The surfaces for B00401 and B00801 go through getSommaUnitaLocali rather than
		// getDoubleValue.
		double CUM_MAG_MQ=getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_MAG_MQ);
		
		double CUM_VEN_MQ=getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_VEN_MQ);

		return variabiliAD;
	}
	
	/**
	 * Costruisce il vettore delle variabili esplicative.
	 * Al vettore possono concorrere sia variabili presenti nel tracciato sia variabili calcolate ad hoc.
	 * @return vettore con le variabili esplicative
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg=new Vector<Double>();
		
		ICosti formuleCosti=getCosti();
		
		double POND=this.getPonderazioneMesi();
		double VBS_EURO=getVbs().getVBS_EURO();

		// The partner count is appended as is, with no differential applied.
		double SOCI_COL_N=this.getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		// CVPROD_POS_EURO è una summenda di KNMA
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		// A KNNUCV entry that is present and not "-1" overrides the computed value plus KNMACV
		// entirely, so the KNMACV addition only counts when KNNUCV is absent or "-1".
		if ((posizione.get("KNNUCV")!=null) && (!((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		
		double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();
		
		double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		
		// The three powers below 1 grow slightly more slowly than TOT_COSTI itself; a negative
		// TOT_COSTI makes Math.pow return NaN with these fractional exponents, and zero gives 0.
		double TOT_COSTI_094=Math.pow(TOT_COSTI,0.94);
		variabiliReg.add(TOT_COSTI_094);
		
		double TOT_COSTI_096=Math.pow(TOT_COSTI,0.96);
		variabiliReg.add(TOT_COSTI_096);
		
		double TOT_COSTI_098=Math.pow(TOT_COSTI,0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		// VBS is capped before the root. With VBS_EURO 900000 and POND 1, MIN gives 660000 and the
		// square root is about 812.4. With 500000 the cap does not apply and the result is about
		// 707.1.
		double VBS_05_POND_EURO_660000=Math.pow(MIN(VBS_EURO, 660000),0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO_660000);
		
		double VBS_05_POND_EURO_760000=Math.pow(MIN(VBS_EURO, 760000),0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO_760000);

		double VBS_06_POND_EURO_200000=Math.pow((MIN(VBS_EURO, 200000)),0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO_200000);
		
		double VBS_POND_EURO=VBS_EURO*POND;
		variabiliReg.add(VBS_POND_EURO);
		
		double VBS_POND_EURO_400000=MIN(VBS_EURO,400000)*POND;
		variabiliReg.add(VBS_POND_EURO_400000);
		
		return variabiliReg;
	}
	
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A new one-element array with progressive 1 is returned on every call.
		return new int[] {
				1,
		};
	}
	
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		// Builds new settings on each call from sm21ter.txt, with B00101 given both on its own and
		// as the only array entry.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101", new String[] {"B00101"}, false, true);
	}
	
}
