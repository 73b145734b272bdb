/*
 * Turns one position's field values into two ordered lists of Double values. getAD copies ten D
 * fields, adds ADD_N, the unit-level sums of B00801 and B00301, and four mutually exclusive 0/1
 * flags. getRegressione builds the production cost, its shares over clusters weighted from
 * comtr.txt, SOCI_COL_N scaled by a rounded DF2RET, and 0.2 powers of VBS_EURO weighted by POND,
 * both uncapped and capped. On the way it passes the cluster weights to impostaTerrPonderata. The
 * values carry no names, so the add order fixes each position, and the progressive number returned
 * for the regression list depends on that order.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM40A extends CalcoloV2017 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM40A 2016 - Versione 1_1.xls";

	
	public CalcoloYM40A(Hashtable posizione_) throws Exception {
		super(posizione_); 
	}

	/**
	 * Adds 17 values. D02801 and D02901 are read twice: once as flag inputs and once as the QCD
	 * values.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D02701 				= this.getDoubleValue("D02701");
		double D02601				= this.getDoubleValue("D02601");
		double D04901 				= this.getDoubleValue("D04901");
		double D05001 				= this.getDoubleValue("D05001");
		double D02801 				= this.getDoubleValue("D02801");
		double D02901 				= this.getDoubleValue("D02901");

		double MERCE_PIANTA_ESTERNO_P = this.getDoubleValue("D00801");
		variabiliAD.add(MERCE_PIANTA_ESTERNO_P);

		double MERCE_SEMENTE_P 		= this.getDoubleValue("D00901");
		variabiliAD.add(MERCE_SEMENTE_P);

		double MERCE_CURA_PIANTA_P 	= this.getDoubleValue("D01001");
		variabiliAD.add(MERCE_CURA_PIANTA_P);

		double MERCE_COMPL_ARREDO_GIARD_P 	= this.getDoubleValue("D01301");
		variabiliAD.add(MERCE_COMPL_ARREDO_GIARD_P);

		double SEROFF_PROGETTAZ_VERDE_P = this.getDoubleValue("D01601");
		variabiliAD.add(SEROFF_PROGETTAZ_VERDE_P);

		double SEROFF_MANUT_VERDE_P 	= this.getDoubleValue("D01701");
		variabiliAD.add(SEROFF_MANUT_VERDE_P);

		double SEROFF_ALLESTIMENTO_FUNEBRE_P 	= this.getDoubleValue("D02201");
		variabiliAD.add(SEROFF_ALLESTIMENTO_FUNEBRE_P);

		double SEROFF_ALLESTIMENTO_EVENTO_P 	= this.getDoubleValue("D02301");
		variabiliAD.add(SEROFF_ALLESTIMENTO_EVENTO_P);

		double QCD_VEN_GARDEN_SN 	= this.getDoubleValue("D02801");
		variabiliAD.add(QCD_VEN_GARDEN_SN);

		double QCD_VEN_VIVAIO_SN 	= this.getDoubleValue("D02901");
		variabiliAD.add(QCD_VEN_VIVAIO_SN);

		INumeroAddetti numAdd = this.getNumeroAddetti();
		
		double ADD_N 				= numAdd.getADD_N(this);
		variabiliAD.add(ADD_N);

		double CUM_SERRE_MQ 		= this.getSommaUnitaLocali("B00801");
		variabiliAD.add(CUM_SERRE_MQ);

		double CUM_VEN_MQ 			= this.getSommaUnitaLocali("B00301");
		variabiliAD.add(CUM_VEN_MQ);

		// The flags use exact equality, so a field holding 2 matches neither 0 nor 1. At most one
		// flag is 1: FL_CHIOS needs D04901 = 0 where the cemetery flags need 1, those two differ
		// on D02601 and D02701, and all but FL_OSPEDALI need D05001 = 0.
		double FL_CHIOS 		= 0;
		if((D02701 == 1) && (D02601==0) && (D04901==0) && (D05001==0) && (D02801==0) && (D02901==0)){
			FL_CHIOS = 1;
		}
		variabiliAD.add(FL_CHIOS);

		double FL_CHIOS_CIMITERO		= 0;
		if((D02701 == 1) && (D04901 == 1) && (D05001 == 0) && (D02601 == 0) && (D02801 == 0) && (D02901 == 0)){
			FL_CHIOS_CIMITERO = 1;
		}
		variabiliAD.add(FL_CHIOS_CIMITERO);

		double FL_NEG_CIMITERO 	= 0;
		if((D02601 == 1) && (D04901 == 1) && (D05001 == 0) && (D02701 == 0) && (D02801 == 0) && (D02901 == 0)){
			FL_NEG_CIMITERO = 1;
		}
		variabiliAD.add(FL_NEG_CIMITERO);

		double FL_OSPEDALI 		= 0;
		// Depends on D05001 alone; the other fields are ignored.
		if(D05001 == 1){
			FL_OSPEDALI = 1;
		}
		variabiliAD.add(FL_OSPEDALI);
		
		return variabiliAD;
	}
	
	/**
	 * Adds 13 values: AL_COSTI_SPS_EURO, three MIN forms of the cost (10000, 8000, 9000 in that
	 * order), the cost itself, two cluster shares, SOCI_COL_RETR, then five 0.2 powers.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = this.getCosti();
		
		double POND = this.getPonderazioneMesi();
		
		double VBS_EURO = this.getVbs().getVBS_EURO();
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		/* Costi di produzione scelti tra i tre possibili disponibili, con la seguente priorita':
		   CVPROD_POS, KNMACV, KNNUCV */
		double CVPROD_POS_EURO 			= this.getCvProd().getCVPROD_POS_EURO();
		// KNMACV is added to the cost; a KNNUCV entry other than the string -1 replaces the whole
		// sum.
		CVPROD_POS_EURO 				+= this.getDoubleValue("KNMACV");
		/*
		Se KNNUCV e' diverso da -1: Sostituisco KNNUCV a (KNMACV + CVPROD_POS) 
		Se KNNUCV e' -1: Uso KNMACV + CVPROD_POS 
		*/
		if((this.posizione.get("KNNUCV")!=null) && (!((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1"))){
			CVPROD_POS_EURO 			= this.getDoubleValue("KNNUCV");
		}
		double CVMIN_10000 = MIN(CVPROD_POS_EURO, 10000);
		variabiliReg.add(CVMIN_10000);

		double CVMIN_8000 = MIN(CVPROD_POS_EURO, 8000);
		variabiliReg.add(CVMIN_8000);

		double CVMIN_9000 = MIN(CVPROD_POS_EURO, 9000);
		variabiliReg.add(CVMIN_9000);

		variabiliReg.add(CVPROD_POS_EURO);

		String[] campiNecessariUnitaCompilata =  new String[]{"B00101"}; 
		// Indices 2, 4 and 5 hold terrPond3, 5 and 6, so TERPOND needs at least six entries. E.g.
		// cost 12000, weights 1 and 0, and two units with B00101 give 6000. With zero such units,
		// the double division yields Infinity or NaN instead of throwing.
		double TERPOND[] = this.getClustersTerritoriali("comtr.txt", "B00101", campiNecessariUnitaCompilata, false,false);
		this.impostaTerrPonderata(TERPOND);
		
		double unitaLocaliCompilate = this.getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		
		double terrPond3 = TERPOND[2];
		double terrPond5 = TERPOND[4];
		double CVP_CC_35 = CVPROD_POS_EURO * (terrPond3 + terrPond5) / (unitaLocaliCompilate);
		variabiliReg.add(CVP_CC_35);

		double terrPond6 = TERPOND[5];
		double CVP_CC_356 = CVPROD_POS_EURO * (terrPond3+terrPond5+terrPond6) / (unitaLocaliCompilate);
		variabiliReg.add(CVP_CC_356);

		// Rounded at 4 before the product, so SOCI_COL_RETR uses the rounded factor.
		double DF2RET = this.getSommaDifferenzialiComunali("diffsmcomp2.txt","B00101",new String[]{"B00101"}, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_N 			= this.getNumeroAddetti().getSOCI_COL_N(this);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET; 
		variabiliReg.add(SOCI_COL_RETR);
	
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * POND;
		variabiliReg.add(VBS_02_EURO);

		// MIN is applied to VBS_EURO before the power. The caps are added as 100000, 30000, 50000,
		// 80000, not in ascending order.
		double VBS_02_EURO_100000 = Math.pow(MIN(VBS_EURO, 100000), 0.2) * POND;
		variabiliReg.add(VBS_02_EURO_100000);

		double VBS_02_EURO_30000 = Math.pow(MIN(VBS_EURO, 30000), 0.2) * POND;
		variabiliReg.add(VBS_02_EURO_30000);

		double VBS_02_EURO_50000 = Math.pow(MIN(VBS_EURO, 50000), 0.2) * POND;
		variabiliReg.add(VBS_02_EURO_50000);

		double VBS_02_EURO_80000 = Math.pow(MIN(VBS_EURO, 80000), 0.2) * POND;
		variabiliReg.add(VBS_02_EURO_80000);

		return variabiliReg;
	}

	/**
	 * Counting the adds in getRegressione from 1, progressive 8 is SOCI_COL_RETR. Reordering those
	 * adds changes which variable this picks out.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{8};
	}
	
	/**
	 * The field list {B00301, B00801} differs from the {B00101} used for TERPOND; a new object is
	 * built on each call.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00301","B00801"}, null,false,false);
	}
}
