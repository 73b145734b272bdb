/*
 * Builds the two input vectors for one study calculation on top of CalcoloV2016. getAD reads
 * declared field values, area totals over local units and a headcount into a vector.
 * getRegressione derives cost terms capped at several thresholds, machinery-stock terms and VBS
 * power terms. Some of these are scaled by a territorial share, and most power terms are
 * multiplied by the month weighting. Seasonal weighting pairs this calculation with a simple
 * calculator keyed on D03701, and the ventile 061 range settings read gentr.txt keyed on B00101.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleSemplice;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD11U extends CalcoloV2016 implements IStudioConPonderazioneStagionale{
	 //Specifica tecnica studio
	public final static String VERSIONE_SPECIFICA_TECNICA= "Specifica Tecnica WD11U 2015 - Versione 1_1.xlsx";
	
	public CalcoloWD11U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * @return AD vector (funzione Algebric disturbance) <br>
	 * @throws Exception
	 */
	@Override
	public Vector getAD() throws Exception {
		// The order of the add calls fixes each variable's index in the vector, so inserting,
		// removing or reordering a line shifts every later entry.
		Vector<Double> variabiliAD = new Vector<Double>();

		//Variabili AD 
	
		double D01701=getDoubleValue("D01701");
		variabiliAD.add(D01701);

		double C00201 =getDoubleValue ("C00201");
		variabiliAD.add(C00201);
											
		double D01601=getDoubleValue("D01601");
		variabiliAD.add(D01601);
		
		// Area values come from getSommaUnitaLocali with a field code, not from a single
		// getDoubleValue read.
		double CUM_UFF_MQ =getSommaUnitaLocali ("B00701");
		variabiliAD.add(CUM_UFF_MQ); // Superficie uffici 

		double D00201= getDoubleValue("D00201");
		variabiliAD.add(D00201);
		double D02201 =getDoubleValue("D02201");
		variabiliAD.add(D02201);
									
		// Uses the String overload of getNumeroAddetti from the base class, not the IPonderazione
		// override below; getADD_N receives this calculation.
		INumeroAddetti numAdd =getNumeroAddetti("stagionale");
		double ADD_N_STAG=numAdd.getADD_N(this);  
		variabiliAD.add(ADD_N_STAG); // Numero di addetti
	
		//altre variabili aggiuntive
		double D02501= getDoubleValue("D02501");
		variabiliAD.add(D02501);
		
		double D03701= getDoubleValue("D03701");
		variabiliAD.add(D03701);
		
		double C01201= getDoubleValue("C01201");
		variabiliAD.add(C01201);
		
		double CUM_MAG_MQ= getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_MAG_MQ);
	
		double E00301= getDoubleValue("E00301");
		variabiliAD.add(E00301);
		
		double CUM_VEN_MQ= getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_VEN_MQ); 

		double C00101=getDoubleValue("C00101");		
		variabiliAD.add(C00101); 
		double D02301=getDoubleValue("D02301");
		variabiliAD.add(D02301); 

		double D00301=getDoubleValue("D00301");
		variabiliAD.add(D00301); 
	
		double E00201 =getDoubleValue ("E00201");
		variabiliAD.add(E00201); 
		double D03801=getDoubleValue("D03801");
		variabiliAD.add(D03801); 
	
		return variabiliAD;
		
	}
				
	
	@Override
	/**
	 * @return regression vector (funzione Regression)<br>
	 * @throws Exception
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();	
	
		/**
		 * Gruppo 1 - riguardanti l'articolazione dei costi dell'impresa
		 */

		double E00801=getDoubleValue("E00801");//vetusta' parco macchine
		ICvProd cvProd = getCvProd();
		double CVPROD_POS_EURO=cvProd.getCVPROD_POS_EURO();
		// KNMACV is added without any condition here, whereas CalcoloWD15U adds it only when
		// KNNUCV is "-1".
		CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		
		IVbs vbs = getVbs();
		double VBS_EURO=vbs.getVBS_EURO();
	
		// Caps the machinery age value at VBS_EURO, for example E00801 = 500,000 with VBS_EURO =
		// 300,000 gives 300,000.
		double VETUSTA_O9 = MIN(E00801, VBS_EURO);

		
		double POND			=getPonderazioneMesi();
		
		ICosti costi = getCosti();
		// The cost total is computed by ICosti from the production cost that already includes
		// KNMACV.
		double TOT_COSTI	=costi.getTOT_COSTI(CVPROD_POS_EURO);
		double unitaLocaliCompilate=getUnitaLocaliCompilate(new String[]{"B00101"});
			
		// senza unita' locali compilate la quota territoriale resta a zero
		double quotaTerritoriale=0;
		// With no compiled local units, the divisor becomes 1 and quotaTerritoriale stays 0, so
		// every _CC5 term is 0 with no division by zero. Otherwise the territorial clusters are
		// registered through impostaTerrPonderata, and element 4 becomes the share.
		if (unitaLocaliCompilate==0)
			unitaLocaliCompilate=1;
		else {
			double[] TERPOND		=getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, false, false);
			impostaTerrPonderata(TERPOND);
			quotaTerritoriale=TERPOND[4];
		}
	
		double COSTIMIN_1580000 =MIN(TOT_COSTI, 1580000);
		variabiliReg.add(COSTIMIN_1580000);

		// Example: TOT_COSTI = 2,000,000, quotaTerritoriale = 0.5 and 2 units give 1,580,000 ×
		// 0.25 = 395,000.
		double COSTIMIN_1580000_CC5= MIN(TOT_COSTI,1580000) *(quotaTerritoriale/unitaLocaliCompilate);
		variabiliReg.add(COSTIMIN_1580000_CC5);
	
		double COSTIMIN_30000=MIN(TOT_COSTI,30000);
		variabiliReg.add(COSTIMIN_30000);

		double COSTIMIN_30000_CC5=MIN(TOT_COSTI,30000) *(quotaTerritoriale/unitaLocaliCompilate);
		variabiliReg.add(COSTIMIN_30000_CC5);
	
		double COSTIMIN_450000=MIN(TOT_COSTI,450000);
		variabiliReg.add(COSTIMIN_450000); 

		double COSTIMIN_450000_CC5= MIN(TOT_COSTI,450000) *(quotaTerritoriale/unitaLocaliCompilate);
		variabiliReg.add(COSTIMIN_450000_CC5);
	
		double COSTIMIN_55000=MIN(TOT_COSTI,55000);
		variabiliReg.add(COSTIMIN_55000);
	
		double COSTIMIN_70000 =MIN(TOT_COSTI,70000);
		variabiliReg.add(COSTIMIN_70000);
	
		double COSTIMIN_70000_CC5= MIN(TOT_COSTI,70000) *(quotaTerritoriale/unitaLocaliCompilate);
		variabiliReg.add(COSTIMIN_70000_CC5);
	
		// Example: VETUSTA_O9 = 1,000,000 is capped to 900,000, raised to 0.6, then scaled by
		// POND.
		double STOCK_O9_06_900000=potenza(MIN(VETUSTA_O9,900000),0.6)*POND;
		variabiliReg.add(STOCK_O9_06_900000);
	
		double STOCK_O9_07_1300000=potenza(MIN(VETUSTA_O9,1300000),0.7)*POND;
		variabiliReg.add(STOCK_O9_07_1300000);
	
		double STOCK_O9_07_800000=potenza(MIN(VETUSTA_O9,800000),0.7)*POND;
		variabiliReg.add(STOCK_O9_07_800000);

		double STOCK_O9_POND_03	=potenza(VETUSTA_O9, 0.3)*POND;
		variabiliReg.add(STOCK_O9_POND_03);
		// The uncapped cost total sits between the stock terms and the VBS terms.
		variabiliReg.add(TOT_COSTI);

		double VBS_03_POND_EURO	=potenza(VBS_EURO, 0.3)*POND;
		variabiliReg.add(VBS_03_POND_EURO);

		double VBS_04_POND_EURO	=potenza(VBS_EURO, 0.4)*POND;
		variabiliReg.add(VBS_04_POND_EURO);
		double VBS_06_POND_EURO_900000=potenza(MIN(VBS_EURO,900000),0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO_900000);
	
		double VBS_07_POND_EURO_1300000=potenza(MIN(VBS_EURO,1300000),0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_1300000);
	
		double VBS_07_POND_EURO_800000=potenza(MIN(VBS_EURO,800000),0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_800000);	

		return variabiliReg;
	}

	@Override
	/**
	 * Progressivi delle variabili di regressione da scorporare (nessuna per questo studio)
	 * @return
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// Returns null rather than an empty array.
		return null;
	}
	@Override
	public IPonderazione getPonderazioneStagionale() throws Exception {

		ICalcoloPonderazioneStagionale calcoloPondStag = getCalcoloPonderazioneStagionale();
		// The weighting object receives both this calculation and the calculator built by
		// getCalcoloPonderazioneStagionale.
		PonderazioneStagionale ponderazione=new PonderazioneStagionale(this,calcoloPondStag);
		return ponderazione;
	}

	@Override
	public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception {
		// A new calculator is built on each call and keyed on D03701, which is also one of the AD
		// variables.
		ICalcoloPonderazioneStagionale calcoloPondStag=new CalcoloPonderazioneStagionaleSemplice("D03701");
		return calcoloPondStag;
	}
	
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception{
		// Passes the posizione field directly, whereas CalcoloWD15U goes through getPosizione().
		return new NumeroAddettiA19AlNettoCIG(posizione,ponderazione);
	}
	
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061(){
		// Lists five area fields, B00401 to B00801, and passes null as the fourth argument.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00401","B00501","B00601","B00701", "B00801"},null, false, false);
	}

}
