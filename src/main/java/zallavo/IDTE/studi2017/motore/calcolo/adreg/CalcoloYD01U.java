package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConKE011;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements IStudioConKE011, which is why the two percentage getters below are exposed.
 */
public class CalcoloYD01U extends CalcoloV2017 implements IStudioConKE011 {

	/**
	 * Identifica la versione della specifica tecnica da usare assieme a questa classe
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD01U 2016 - Versione 1_3.xlsx";

	/**
	 * Costruttore che prende in input la posizione in elaborazione
	 * @param posizione
	 */
	public CalcoloYD01U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	/**
	 * Costruisce il vettore contenente il valore assunto da ogni variabile
	 * di tipo AD/AG/RF
	 * @return vettore con le variabili di tipo AD/AG/RF valorizzate
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD=new Vector<Double>();

		double MATPROD_CACAO_P=getDoubleValue("D00301");
		variabiliAD.add(MATPROD_CACAO_P);
		
		double MATPROD_LATTE_DERIV_P=getDoubleValue("D00401");
		variabiliAD.add(MATPROD_LATTE_DERIV_P);
		
		double MATPROD_SEMILAV_PASTIC_P=getDoubleValue("D01001");
		variabiliAD.add(MATPROD_SEMILAV_PASTIC_P);
		
		double MERCE_CIOCC_PRALINE_PROP_P=getDoubleValue("D01301");
		variabiliAD.add(MERCE_CIOCC_PRALINE_PROP_P);
		
		double MERCE_CIOCC_TAV_PROP_P=getDoubleValue("D01401");
		variabiliAD.add(MERCE_CIOCC_TAV_PROP_P);
		
		double MERCE_ALTRO_CACAO_PROP_P=getDoubleValue("D01501");
		variabiliAD.add(MERCE_ALTRO_CACAO_PROP_P);
		
		double MERCE_CONFETTI_PROP_P=getDoubleValue("D01601");
		variabiliAD.add(MERCE_CONFETTI_PROP_P);

		double MERCE_CARAMELLA_PROP_P=getDoubleValue("D01701");
		variabiliAD.add(MERCE_CARAMELLA_PROP_P);

		double MERCE_TORRONE_PROP_P=getDoubleValue("D01801");
		variabiliAD.add(MERCE_TORRONE_PROP_P);

		double MERCE_BISCOTTERIA_PROP_P=getDoubleValue("D01901");
		variabiliAD.add(MERCE_BISCOTTERIA_PROP_P);

		double MERCE_PASTIC_SECCA_PROP_P=getDoubleValue("D02001");
		variabiliAD.add(MERCE_PASTIC_SECCA_PROP_P);
		
		double MERCE_LIEVITI_FORNO_PROP_P=getDoubleValue("D02201");
		variabiliAD.add(MERCE_LIEVITI_FORNO_PROP_P);
		
		double MERCE_PASTIC_FRESCA_PROP_P=getDoubleValue("D02301");
		variabiliAD.add(MERCE_PASTIC_FRESCA_PROP_P);
		
		double MERCE_GELATO_PROP_P=getDoubleValue("D02501");
		variabiliAD.add(MERCE_GELATO_PROP_P);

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
		
		// The ancillary costs are added as a variable on their own and then summed again into
		// TOT_COSTI.
		double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// CVPROD_POS_EURO è una summenda di KNMA
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		if ((posizione.get("KNNUCV")!=null) && (!((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		variabiliReg.add(CVPROD_POS_EURO);

		// The differential comes from diffsdcomp2.txt and is rounded to 4 decimals before
		// multiplying: 2 partners × 0.5 = 1.0.
		double DF2RET=getSommaDifferenzialiComunali("diffsdcomp2.txt", "B00101", new String[] {"B00101"}, false);
		DF2RET=CalcoliUtili.roundSas8(DF2RET,4);

		double SOCI_COL_N=this.getNumeroAddetti().getSOCI_COL_N(this);
		
		double SOCI_COL_RETR=SOCI_COL_N*DF2RET;
		
		variabiliReg.add(SOCI_COL_RETR);
		
		double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);

		double TOT_COSTI_098=Math.pow(TOT_COSTI,0.98);
		variabiliReg.add(TOT_COSTI_098);
		
		double TOT_COSTI_099=Math.pow(TOT_COSTI,0.99);
		variabiliReg.add(TOT_COSTI_099);
		
		// The revenue powers are weighted by months but not capped; a negative VBS gives NaN.
		double VBS_02_EURO=Math.pow(VBS_EURO, 0.2)*POND;
		variabiliReg.add(VBS_02_EURO);

		double VBS_03_EURO=Math.pow(VBS_EURO, 0.3)*POND;
		variabiliReg.add(VBS_03_EURO);

		double VBS_04_EURO=Math.pow(VBS_EURO, 0.4)*POND;
		variabiliReg.add(VBS_04_EURO);
		
		double VBS_06_EURO=Math.pow(VBS_EURO, 0.6)*POND;
		variabiliReg.add(VBS_06_EURO);

		return variabiliReg;
	}
	
	/**
	 * Ritorna la percentuale dei ricavi da produzione con vendita di prodotti propri
	 * @return la percentuale dei ricavi da produzione con vendita di prodotti propri
	 * @throws Exception
	 */
	public double getPercRicaviProduzioneConVenditaProdottiPropri() throws Exception {
		// Raw C00201 value, returned without any range check.
		double percRicProdVend=getDoubleValue("C00201");
		return percRicProdVend;
	}
	
	/**
	 * Ritorna la percentuale dei ricavi dai privati della vendita al dettaglio presso punti vendita
	 * @return la percentuale dei ricavi dai privati della vendita al dettaglio presso punti vendita
	 * @throws Exception
	 */
	public double getPercRicaviPrivatiVenditaDettaglio() throws Exception {
		double percRicPrivVen=getDoubleValue("C01801");
		return percRicPrivVen;
	}
	
	/**
	 * Progressive 3 is SOCI_COL_RETR, the third regression variable after the ancillary costs and
	 * CVPROD_POS_EURO.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {
				3,
		};
	}
	
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// Ranges sum the four fields B00401 to B00701 per local unit.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"}, null, false, false);
	}

	/**
	 * The addetti count used by getNumeroAddetti comes from NumeroAddettiA19AlNettoCIG built on
	 * this position and the given weighting, instead of the base-class default.
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}
	
}
