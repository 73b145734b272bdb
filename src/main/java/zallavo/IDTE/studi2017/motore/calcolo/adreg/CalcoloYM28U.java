/*
 * Turns one position's field values, read through the base class, into two ordered lists of Double
 * values. getAD groups D-field values into three families, keeps a family or single field only
 * when it exceeds all the others combined, and derives quality and mono/multi-point variants from
 * the biancheria result. getRegressione combines SOCI_COL_N scaled by a rounded DF2RET, the total
 * cost and VBS_EURO powers weighted by POND. The values carry no names, so their add order is
 * their only identity. The last two methods return fixed settings: a progressive number for the
 * regression list and the ventile 082 range settings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM28U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM28U 2016 - Versione 1_2.xls";
	
	public CalcoloYM28U(Hashtable posizione_) throws Exception {
		super(posizione_); 
	}

	/**
	 * Adds nine values in this order: ALTA_QUALITA, BIANCHERIA_ALTA, the five specialisation
	 * values (abbigliamento, biancheria, materasso, tappeti, tende), then MONO_BIANCHERIA_P and
	 * MULTI_BIANCHERIA_P.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 				= this.getDoubleValue("D00101");
		double D00701 				= this.getDoubleValue("D00701");
		double D01101 				= this.getDoubleValue("D01101");
		double D01301 				= this.getDoubleValue("D01301");
		double D01501 				= this.getDoubleValue("D01501");
		double D01601 				= this.getDoubleValue("D01601");
		double D01701 				= this.getDoubleValue("D01701");
		double D01801 				= this.getDoubleValue("D01801");
		double D02601 				= this.getDoubleValue("D02601");
		double D02701 				= this.getDoubleValue("D02701");

		double D01201 				= this.getDoubleValue("D01201");
		double D01401 				= this.getDoubleValue("D01401");
		double D02101 				= this.getDoubleValue("D02101");
		double D02201 				= this.getDoubleValue("D02201");
		double D02301 				= this.getDoubleValue("D02301");
		double D02401 				= this.getDoubleValue("D02401");
		double D02501 				= this.getDoubleValue("D02501");

		// The _NEW fields are placed differently: D00101_NEW joins abbigliamento and D00701_NEW
		// joins biancheria. D01801_NEW is kept outside every family and tested as its own category
		// below.
		double D00101_NEW 			= this.getDoubleValue("D00101_NEW");
		double D00701_NEW 			= this.getDoubleValue("D00701_NEW");
		double D01801_NEW 			= this.getDoubleValue("D01801_NEW");

		/*
		MERCE_ABBIGLIAMENTO_P = D00101+ D00101_NEW + D00701
		MERCE_BIANCHERIA_P =D00701_NEW+ D01101
		MERCE_TENDE_P =  D01301+D01501+D01601+D01701+D01801
		*/

		double MERCE_ABBIGLIAMENTO_P = D00101 + D00101_NEW + D00701;
		double MERCE_BIANCHERIA_P = D00701_NEW + D01101;
		double MERCE_TENDE_P = D01301 + D01501 + D01601 + D01701 + D01801;

		//attivita' monopunto rispetto alle unita' locali con B00301
		boolean isMonoPunto	 = this.isMonopunto(new String[]{"B00301"});

		double ALTA_QUALITA = D02601 + D02701;
		variabiliAD.add(ALTA_QUALITA);

		/*
		 * MERCE_SPEC_BIANCHERIA_P = 0 
 			IF  
				MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+D01801_NEW+D01201+D01401+D02101+D02201+D02301+D02401+D02501 < MERCE_BIANCHERIA_P
			THEN 
				MERCE_SPEC_BIANCHERIA_P = MERCE_BIANCHERIA_P
		 */
		double MERCE_SPEC_BIANCHERIA_P = 0;
		// Each test compares one category with the sum of all the others, so it counts only when
		// it is strictly larger. E.g. biancheria 60 against 40 for the rest sets 60, while an even
		// 50 against 50 leaves 0. With non-negative values, at most one of the five tests can
		// pass.
		if(MERCE_ABBIGLIAMENTO_P + MERCE_TENDE_P + D01801_NEW + D01201 + D01401 + D02101 + D02201 + D02301 + D02401 + D02501 < MERCE_BIANCHERIA_P){
			MERCE_SPEC_BIANCHERIA_P = MERCE_BIANCHERIA_P;
		}

		// Zero unless biancheria passed its test. E.g. 60 with ALTA_QUALITA 30 gives 60 * 30 / 100
		// = 18.
		double BIANCHERIA_ALTA = (MERCE_SPEC_BIANCHERIA_P * ALTA_QUALITA)/100;
		variabiliAD.add(BIANCHERIA_ALTA);

		// MERCE_SPEC_ABBIGLIAMENTO_P = 0
		//IF
		//	MERCE_BIANCHERIA_P+MERCE_TENDE_P+D01801_NEW+D01201+D01401+D02101+D02201+D02301+D02401+D02501 < MERCE_ABBIGLIAMENTO_P
 		//THEN
 		//	MERCE_SPEC_ABBIGLIAMENTO_P = MERCE_ABBIGLIAMENTO_P
		double MERCE_SPEC_ABBIGLIAMENTO_P = 0;
		if(MERCE_BIANCHERIA_P + MERCE_TENDE_P + D01801_NEW + D01201 + D01401 + D02101 + D02201 + D02301 + D02401 + D02501 < MERCE_ABBIGLIAMENTO_P){
			MERCE_SPEC_ABBIGLIAMENTO_P = MERCE_ABBIGLIAMENTO_P;
		}
		// Biancheria is added after abbigliamento even though it is computed first; the add order,
		// not the computation order, fixes each position.
		variabiliAD.add(MERCE_SPEC_ABBIGLIAMENTO_P);
		variabiliAD.add(MERCE_SPEC_BIANCHERIA_P);

		//MERCE_SPEC_MATERASSO_P = 0
		//IF
		//	MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+D01801_NEW+D01401+D02101+D02201+D02301+D02401+D02501 < D01201
 		//THEN MERCE_SPEC_MATERASSO_P = D01201
		double MERCE_SPEC_MATERASSO_P = 0;
		// D01401 and D02101 to D02501 have no specialisation value of their own; they only enlarge
		// the "others" side of every test.
		if(MERCE_BIANCHERIA_P + MERCE_ABBIGLIAMENTO_P + MERCE_TENDE_P + D01801_NEW + D01401 + D02101 + D02201 + D02301 + D02401 + D02501 < D01201){
			MERCE_SPEC_MATERASSO_P = D01201;
		}
		variabiliAD.add(MERCE_SPEC_MATERASSO_P);

		/*
		MERCE_SPEC_TAPPETI_P = 0
		IF
		MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+D01201+D01401+D02101+D02201+D02301+D02401+D02501 < D01801_NEW
		THEN
		MERCE_SPEC_TAPPETI_P = D01801_NEW
		 */
		double MERCE_SPEC_TAPPETI_P = 0;
		if(MERCE_BIANCHERIA_P + MERCE_ABBIGLIAMENTO_P + MERCE_TENDE_P + D01201 + D01401 + D02101 + D02201 + D02301 + D02401 + D02501 < D01801_NEW){
			MERCE_SPEC_TAPPETI_P = D01801_NEW;
		}
		variabiliAD.add(MERCE_SPEC_TAPPETI_P);

		/*
		MERCE_SPEC_TENDE_P = 0
 		IF
 		MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+D01801_NEW+D01201+D01401+D02101+D02201+D02301+D02401+D02501 < MERCE_TENDE_P
 		THEN
 		MERCE_SPEC_TENDE_P = MERCE_TENDE_P
		 */
		double MERCE_SPEC_TENDE_P = 0;
		if(MERCE_BIANCHERIA_P + MERCE_ABBIGLIAMENTO_P + D01801_NEW + D01201 + D01401 + D02101 + D02201 + D02301 + D02401 + D02501 < MERCE_TENDE_P){
			MERCE_SPEC_TENDE_P = MERCE_TENDE_P;
		}
		variabiliAD.add(MERCE_SPEC_TENDE_P);

		/*
		MONO_BIANCHERIA_P = 0
		If multiproduct=0 then MONO_BIANCHERIA_P = ((MERCE_SPEC_BIANCHERIA_P**2)/100)
		*/
		double MONO_BIANCHERIA_P = 0;
		// isMonoPunto, taken over the units with B00301, makes exactly one of MONO_BIANCHERIA_P
		// and MULTI_BIANCHERIA_P non-zero. The mono form is the square over 100 (60 gives 3600 /
		// 100 = 36); the multi form passes 60 unchanged.
		if(isMonoPunto){
			MONO_BIANCHERIA_P = (Math.pow(MERCE_SPEC_BIANCHERIA_P, 2.0)/100.0);
		}
		variabiliAD.add(MONO_BIANCHERIA_P);

		/*
		MULTI_BIANCHERIA_P = 0
		If multiproduct=1 then MULTI_BIANCHERIA_P = MERCE_SPEC_BIANCHERIA_P
		*/
		double MULTI_BIANCHERIA_P = 0;
		if(!isMonoPunto){
			MULTI_BIANCHERIA_P = MERCE_SPEC_BIANCHERIA_P;
		}
		variabiliAD.add(MULTI_BIANCHERIA_P);
			
		return variabiliAD;
	}
	
	/**
	 * Adds six values in this order: SOCI_COL_RETR, TOT_COSTI, then VBS_EURO raised to 0.2, 0.3,
	 * 0.4 and 0.5, each multiplied by POND.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = this.getCosti();
		
		double POND = this.getPonderazioneMesi();
		
		double VBS_EURO = this.getVbs().getVBS_EURO();
		
		double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
		
		// DF2RET is rounded with CalcoliUtili.roundSas8 at 4 before the product, so SOCI_COL_RETR
		// uses the rounded factor, not the raw sum.
		double DF2RET = this.getSommaDifferenzialiComunali("diffsmcomp2.txt","B00101",new String[]{"B00101"}, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET; 
		variabiliReg.add(SOCI_COL_RETR);

		/* Costi di produzione scelti tra i tre possibili disponibili, con la seguente priorita':
		   CVPROD_POS, KNMACV, KNNUCV */
		double CVPROD_POS_EURO 			= this.getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added to the computed cost, and a KNNUCV entry other than the string -1 then
		// replaces the whole sum. E.g. 5000 plus 1000 gives 6000, and KNNUCV 7000 turns that into
		// 7000. The entry is cast to String, so any other type there throws ClassCastException.
		CVPROD_POS_EURO 				+= this.getDoubleValue("KNMACV");
		/*
		Se KNNUCV e' diverso da -1: Sostituisco KNNUCV a (KNMACV + CVPROD_POS) 
		Se KNNUCV e' -1: Uso KNMACV + CVPROD_POS 
		*/
		if((this.posizione.get("KNNUCV")!=null) && (!((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1"))){
			CVPROD_POS_EURO 			= this.getDoubleValue("KNNUCV");
		}

		// Here the cost only feeds getTOT_COSTI; it is not added as a variable of its own.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);
		
		// E.g. VBS_EURO 100000 with POND 1 gives 10 for the 0.2 power and about 316.2 for the 0.5
		// power.
		double VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * POND; 
		variabiliReg.add(VBS_02_POND_EURO);

		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * POND; 
		variabiliReg.add(VBS_03_POND_EURO);
		
		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * POND; 
		variabiliReg.add(VBS_04_POND_EURO);

		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * POND; 
		variabiliReg.add(VBS_05_POND_EURO);

		return variabiliReg;
	}

	/**
	 * Counting the adds in getRegressione from 1, progressive 1 is SOCI_COL_RETR. Moving adds
	 * there changes which variable this number picks out.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{1};
	}
	

	/**
	 * Builds a new object on each call from comtr.txt, key B00101 and the field list {B00301}.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00301"}, null,false,false);
	}
}
