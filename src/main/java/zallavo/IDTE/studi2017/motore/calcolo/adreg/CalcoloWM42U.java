/*
 * Supplies the WM42 inputs to the CalcoloV2016 engine. getAD returns a fixed-order vector that
 * holds mostly direct reads of D and Z fields, plus the addetti count, two sums over local units
 * and one four-field Z sum. getRegressione first settles CVPROD_POS_EURO from the KNNUCV/KNMACV
 * overrides. It then derives every cost term from that figure and AL_COSTI_SPS_EURO, adds cluster
 * and municipal-differential terms, and appends power terms of VBS_EURO. The scorporo index points
 * into that regression vector, and the ventile 082 settings reuse the comtr.txt file and flags of
 * the cluster lookup.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe per il calcolo della specifica tecnica WM42 
 */
public class CalcoloWM42U extends CalcoloV2016{

	/**
	 * Public constant naming the specification workbook; no calculation shown here reads it.
	 */
	public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM42U 2015 - Versione 1_2.xls";

	public CalcoloWM42U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Values are appended in a fixed order with no names attached, so an entry's position is its
	 * identity.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		/**
		 * PONDERAZIONE
		 */
		double POND = getPonderazioneMesi();
		
		/**
		 * QZ
		 */
		double Z01701  	= getDoubleValue("Z01701");
		double Z01801  	= getDoubleValue("Z01801");
		double Z01901  	= getDoubleValue("Z01901");
		double Z02001  	= getDoubleValue("Z02001");
		
		
		/* VAR: TEC_ORTOPEDICO_NODIP_N - funzione */
		double TEC_ORTOPEDICO_NODIP_N =  getDoubleValue("D05201");
		variabiliAD.add( TEC_ORTOPEDICO_NODIP_N );
		
		/* VAR: TEC_ORTOPEDICO_DIP_N - funzione */
		double TEC_ORTOPEDICO_DIP_N =  getDoubleValue("D05202");
		variabiliAD.add( TEC_ORTOPEDICO_DIP_N );
		
		
		/**
		 * addetti
		 */
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		/* VAR: ADD_N - funzione */
		double ADD_N =  numAddettiA19.getADD_N(this);
		variabiliAD.add( ADD_N );		
		
		/* VAR: CUM_MAG_MQ - funzione */
		double CUM_MAG_MQ =  getSommaUnitaLocali("B00501");
		variabiliAD.add( CUM_MAG_MQ );		
		
		/* VAR: CUM_VEN_MQ - funzione */
		double CUM_VEN_MQ =  getSommaUnitaLocali("B00401");
		variabiliAD.add( CUM_VEN_MQ );
		
		// QZ_ALTRI_PRODOTTI_P
		double QZ_ALTRI_PRODOTTI_P =  Z01701 + Z01801 + Z01901 + Z02001;
		variabiliAD.add( QZ_ALTRI_PRODOTTI_P );
		
		// QZ_AUSILIO_ALTRO_SUM_P
		double QZ_AUSILIO_ALTRO_SUM_P =  getDoubleValue("Z01601");
		variabiliAD.add( QZ_AUSILIO_ALTRO_SUM_P );
		 
		//QZ_AUSILIO_MOBILITA_P
		double QZ_AUSILIO_MOBILITA_P =  getDoubleValue("Z00501");
		variabiliAD.add( QZ_AUSILIO_MOBILITA_P );
		
		//QZ_AUSILIO_MOBILITA_SUM_P
		double QZ_AUSILIO_MOBILITA_SUM_P= getDoubleValue("Z01401");
		variabiliAD.add( QZ_AUSILIO_MOBILITA_SUM_P );
		
		// QZ_AUSILIO_UDITIVO_P
		double QZ_AUSILIO_UDITIVO_P= getDoubleValue("Z01101");
		variabiliAD.add( QZ_AUSILIO_UDITIVO_P );
		
		// QZ_AUSILIO_UDITIVO_SUM_P
		double QZ_AUSILIO_UDITIVO_SUM_P= getDoubleValue("Z01501");
		variabiliAD.add( QZ_AUSILIO_UDITIVO_SUM_P );

		//QZ_ELASTOCOMPRESS_P
		double QZ_ELASTOCOMPRESS_P= getDoubleValue("Z00901");
		variabiliAD.add( QZ_ELASTOCOMPRESS_P );
		
		// QZ_MERCE_ALTRO_MEDIC_P
		double QZ_MERCE_ALTRO_MEDIC_P= getDoubleValue("Z00201");
		variabiliAD.add( QZ_MERCE_ALTRO_MEDIC_P );
		
		// QZ_MERCE_ALTRO_ORTOP_P
		double QZ_MERCE_ALTRO_ORTOP_P= getDoubleValue("Z01001");
		variabiliAD.add( QZ_MERCE_ALTRO_ORTOP_P );
		
		// QZ_MERCE_AUSILI_ORTOP_P
		double QZ_MERCE_AUSILI_ORTOP_P= getDoubleValue("Z02201");
		variabiliAD.add( QZ_MERCE_AUSILI_ORTOP_P );
		
		//QZ_MERCE_CALZATURA_ORTOP_P
		double QZ_MERCE_CALZATURA_ORTOP_P= getDoubleValue("Z00801");
		variabiliAD.add( QZ_MERCE_CALZATURA_ORTOP_P );
		
		// QZ_MERCE_ORTESI_P
		double QZ_MERCE_ORTESI_P= getDoubleValue("Z00701");
		variabiliAD.add( QZ_MERCE_ORTESI_P );
		
		// QZ_STRUM_MEDIC_ELETTR_P
		double QZ_STRUM_MEDIC_ELETTR_P= getDoubleValue("Z00101");
		variabiliAD.add( QZ_STRUM_MEDIC_ELETTR_P );
		
		return variabiliAD;
	}

	/**
	 * The add order fixes the columns, and the index from
	 * getElencoProgressiviVariabiliRegressioneDaScorporare depends on it.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		//Dati generici
		ICosti formuleCosti = getCosti();
		
		double POND = getPonderazioneMesi();
	    double VBS_EURO = getVbs().getVBS_EURO() ; 
	    
		// CVPROD_POS_EURO
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// KNNUCV replaces the computed figure whenever the key is missing or holds anything other
		// than "-1"; when the key is missing, getDoubleValue("KNNUCV") supplies the value. Only
		// "-1" keeps the computed figure and adds KNMACV. The test differs from CalcoloWM41U when
		// the key is absent.
		if (!(posizione.get("KNNUCV")!= null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		else
			CVPROD_POS_EURO = CVPROD_POS_EURO +getDoubleValue("KNMACV");
		
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO()  ; 
		
		// A: AL_COSTI_SPS_EURO    
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		// TOT_COSTI uses the adjusted CVPROD_POS_EURO, so the KNNUCV/KNMACV step must run first.
		double TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		
		// B: COSTIMIN_110000
		double COSTIMIN_110000 = MIN(TOT_COSTI,110000);
		variabiliReg.add(COSTIMIN_110000);
		   
		// CVPROD_POS_EURO
		variabiliReg.add(CVPROD_POS_EURO);
		
		// D: CVP_CC14  => Costo del venduto stimato ponderato sui cluster territoriali 1 e 4  
		double [] clusterTerritoriali = getClustersTerritoriali("comtr.txt", "B00101", new String[] {"B00101"}, false, false );
        impostaTerrPonderata(clusterTerritoriali);
        
		double n1= clusterTerritoriali[0];
		double n4= clusterTerritoriali[3];
		double n = getUnitaLocaliCompilate(new String[] {"B00101"}); 
		// Multiplies before dividing: CVPROD_POS_EURO = 80000, n1 = 2, n4 = 0 and n = 4 give
		// 40000. With n = 0, the result is Infinity or NaN rather than an exception.
		double CVP_CC14 = new Double( CVPROD_POS_EURO*(n1+n4) /n);
		variabiliReg.add(CVP_CC14)   ;
		
		
		/*
		Da specifica:
		 Voce E: SOCI_COL_RETR - variabile
		 E=(SOCI_COL_N * DF2RET)
		 SI INDICA IL TIPO DI VARIABILE CALCOLATA CON I DATI COMUNALI DI INPUT - Tabella n. 5."
		 */
		
		 double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		 
		 //Tabella 5
	   	 double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, false);
	   	 DF2RET= CalcoliUtili.roundSas8(DF2RET,4);
		 double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
			variabiliReg.add(SOCI_COL_RETR)   ;
		 
		// F - TOT_COSTI
		variabiliReg.add(TOT_COSTI);
		
		// G : TOT_COSTI_09
		double TOT_COSTI_09 = potenza(TOT_COSTI,0.9); 
		variabiliReg.add(TOT_COSTI_09);
		
		// H : VBS_03_POND_EURO = (VBS_EURO**(0.3))*POND
		double VBS_03_POND_EURO = potenza(VBS_EURO,0.3)*POND;
		variabiliReg.add(VBS_03_POND_EURO);
		// I : VBS_05_POND_EURO = (VBS_EURO**(0.5))*POND
		double VBS_05_POND_EURO = potenza(VBS_EURO,0.5)*POND;
		variabiliReg.add(VBS_05_POND_EURO);
		
		// L : VBS_06_POND_EURO = (VBS_EURO**(0.6))*POND
		double VBS_06_POND_EURO = potenza(VBS_EURO,0.6)*POND;
		variabiliReg.add(VBS_06_POND_EURO);
		
		return variabiliReg;	
	}
	
	/**
	 * Index 5 points into the getRegressione vector, so any add inserted or removed before it
	 * changes which value it selects.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// si scorpora la colonna numero 5 delle variabili della regressione
		return new int[] { 5 };
		
	}
	
	/**
	 * Si usa il territoriale comunale con B00401 come colonna di partizionamento
	 */
	@Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082(){    		
		// Partitions on B00401 only, with null as the fourth argument. Both flags are false, the
		// same as in the comtr.txt cluster lookup in getRegressione.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
				"comtr.txt",
				"B00101",
				new String[] {"B00401"},
				null, false, false);
	}

}
