package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds the YM27B-specific AD and regression variables on top of CalcoloYM27; the order in which
 * values are added to each vector is their position in the model, so reordering changes results.
 */
public class CalcoloYM27B extends CalcoloYM27 {
	/**
	 * Values of B00901 that make a multiple form count for ULV_LOCA_CC_SN; compared with ==
	 * against doubles, so only exact 2.0 or 3.0 match.
	 */
	private static final double[] AD_VALORI_CONDIZIONE_ULV_LOCA_CC_SN = {2,3};
	private static final double[] AD_VALORI_CONDIZIONE_ULV_STAGIO_SN = {1,2};
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM27B 2016 - Versione 1_2.xls";

	
	public CalcoloYM27B(Hashtable posizione_) throws Exception {
		super(posizione_);
	}
	
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D00101 				= this.getDoubleValue("D00101");
		double D00401 				= this.getDoubleValue("D00401");
		
		double CTR_VEN 			= this.getUnitaLocaliCompilate(new String[]{"B00301"});
		int numQM					= this.getNumeroQuadriMultipli();
		
		INumeroAddetti numAdd = this.getNumeroAddetti();
		
		double ADD_N 			= numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);
		
		double CUM_MAG_MQ 		= this.getSommaUnitaLocali("B00401") + this.getSommaUnitaLocali("B11101");
		variabiliAD.add(CUM_MAG_MQ);
		
		double CUM_VEN_MQ 		= this.getSommaUnitaLocali("B00301");
		variabiliAD.add(CUM_VEN_MQ);
		
		// D00401 is treated as a percentage of D00101: 40 and 50 give 20.
		double PESCE_FRESCO_CONGELATO = (D00101 * D00401) / 100.0;
		variabiliAD.add(PESCE_FRESCO_CONGELATO);
		
		/*Se CTR_VEN=1 e in almeno un quadro multiplo di tipo B con B00301 compilato si ha B00901 uguale a 2 o 3 allora ULV_LOCA_CC_SN=1. Zero altrimenti*/
		double ULV_LOCA_CC_SN 	= this.calcolaULV_LOCA_CC_SN(CTR_VEN, numQM, "B00301", "B00901", AD_VALORI_CONDIZIONE_ULV_LOCA_CC_SN);
		variabiliAD.add(ULV_LOCA_CC_SN);
		
		/*ULV_STAGIO_SN: calcolata sui quadri multipli di tipo B a partire da B00301, B00801 (valori 1 o 2) e B00701*/
		double ULV_STAGIO_SN = this.calcolaULV_STAGIO_SN(CTR_VEN, numQM, "B00301", "B00801", AD_VALORI_CONDIZIONE_ULV_STAGIO_SN, "B00701", 186);
		variabiliAD.add(ULV_STAGIO_SN);
		
		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = this.getCosti();
		
		double POND 					= this.getPonderazioneMesi();
		
		double VBS_EURO 				= this.getVbs().getVBS_EURO();
		
		double ALTS_CAN_OMAG_LIB_EURO 	= formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		
		double CE_SERVIZI_EURO 			= formuleCosti.getSpesePerAcquistoDiServizi();
		variabiliReg.add(CE_SERVIZI_EURO);
		
		double CE_SPS_DIP_EURO 			= formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		/* Costi di produzione scelti tra i tre possibili disponibili, con la seguente priorita':
		   CVPROD_POS, KNMACV, KNNUCV */
		double CVPROD_POS_EURO 			= this.getCvProd().getCVPROD_POS_EURO();
		// KNMACV is summed into the production cost before the KNNUCV check, so a KNNUCV override
		// discards both terms.
		CVPROD_POS_EURO 				+= this.getDoubleValue("KNMACV");
		/*
		Se KNNUCV e' diverso da -1: Sostituisco KNNUCV a (KNMACV + CVPROD_POS) 
		Se KNNUCV e' -1: Uso KNMACV + CVPROD_POS 
		*/
		if((this.posizione.get("KNNUCV")!=null) && (!((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1"))){
			CVPROD_POS_EURO  			= this.getDoubleValue("KNNUCV");
		}
		variabiliReg.add(CVPROD_POS_EURO);
		
		String[] campiNecessariUnitaCompilata = new String[]{"B00301"};
		
		/*CVP_CC_14: quota di CVPROD_POS_EURO attribuita ai cluster territoriali 1 e 4*/
		double TERPOND[] = this.getClustersTerritoriali("comtr.txt", "B00101", campiNecessariUnitaCompilata, false,false);
		// Must run after getClustersTerritoriali and before anything that reads the weighted
		// territoriality stored on this object.
		this.impostaTerrPonderata(TERPOND);
		/*numero di unità locali compilate*/

		double unitaLocaliCompilate = this.getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		// TERPOND is indexed from zero, so cluster 1 is [0] and cluster 4 is [3].
		double terrPond1 = TERPOND[0];
		double terrPond4 = TERPOND[3];
		// Divides by the count of local units with B00301 filled in; with none filled the result
		// is NaN or infinite, not zero. Example: 1000 euro, cluster weights 0.5 and 0.5, two units
		// gives 500.
		double CVP_CC_14 = (CVPROD_POS_EURO * (terrPond1 + terrPond4)) / (unitaLocaliCompilate);
		variabiliReg.add(CVP_CC_14);
	
		double TOTSER_CAN_OMAG_LIB_EURO 	= formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		double TOT_COSTI 					= formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);

		// Fractional powers of a negative VBS_EURO give NaN.
		double VBS_02_EURO 					= Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);

		double VBS_03_EURO 					= Math.pow(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_EURO);

		double VBS_04_EURO 					= Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_EURO);

		return variabiliReg;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// null means no regression variable is set apart for this study.
		return null;
	}
	
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile025(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00301"}, null,false,false);
	}

	
	/**
	 * Returns 1 at the first multiple form whose campoImpostato is positive and whose
	 * campoCondizione equals one of valoriCondizione, else 0; CTR_VEN must be exactly 1, so with
	 * several compiled units the result is always 0.
	 */
	private double calcolaULV_LOCA_CC_SN(double CTR_VEN, int numQM, String campoImpostato, String campoCondizione, double[] valoriCondizione) {
		double ULV_LOCA_CC_SN 	= 0;
		/*Se CTR_VEN=1 e in almeno un quadro multiplo campoImpostato e' maggiore di 0 e campoCondizione assume uno dei valoriCondizione allora 1. Zero altrimenti*/
		if(CTR_VEN == 1){
			for(int index = 0; index<numQM;index++){
				double valoreCampoImpostatoIesimo = this.getDoubleValueQuadroMultiplo(campoImpostato, index);
				if(valoreCampoImpostatoIesimo > 0){
					double valoreCampoCondizioneIesimo = this.getDoubleValueQuadroMultiplo(campoCondizione, index);
					for(double valoreCondizione:valoriCondizione){
						if(valoreCampoCondizioneIesimo == valoreCondizione){
							ULV_LOCA_CC_SN = 1;
							return ULV_LOCA_CC_SN;
						}
					}
				}
			}
		}
		return ULV_LOCA_CC_SN;
	}
}
