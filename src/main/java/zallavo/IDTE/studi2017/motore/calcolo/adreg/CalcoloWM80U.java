package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliTipoWM13U;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM80U extends CalcoloV2016
{
    public static final String VERSIONE_SPECIFICA_TECNICA =  "Specifica Tecnica WM80U 2016 - Versione 1_3.xls";

    public CalcoloWM80U(Hashtable posizione) throws Exception 
    {
        super(posizione);
    }

    /**
     * variabili correttive da inviare
     * in input alla regressione
     */
	public Vector getAD() throws Exception
	{
	    Vector<Double> variabiliAD = new Vector<Double>();
	    
		// MODATT_RISTORANTE_P
		double MODATT_RISTORANTE_P = getDoubleValue("D01301");
		variabiliAD.add(MODATT_RISTORANTE_P);
		
		// MODATT_RIPARAZ_MECCAN_P
		double MODATT_RIPARAZ_MECCAN_P = getDoubleValue("D01501");
		variabiliAD.add(MODATT_RIPARAZ_MECCAN_P);
		
		// MODATT_RIPARAZ_PNEUMAT_P
		double MODATT_RIPARAZ_PNEUMAT_P = getDoubleValue("D01601");
		variabiliAD.add(MODATT_RIPARAZ_PNEUMAT_P);
		
		// MODATT_AUTOLAV_AUTOMAT_P
		double MODATT_AUTOLAV_AUTOMAT_P = getDoubleValue("D01701");
		variabiliAD.add(MODATT_AUTOLAV_AUTOMAT_P);
		
		// MODATT_LAV_MANUALE_P
		double MODATT_LAV_MANUALE_P = getDoubleValue("D01801");
		variabiliAD.add(MODATT_LAV_MANUALE_P);
		
		// MODATT_LAV_SELFSERV_P
		double MODATT_LAV_SELFSERV_P = getDoubleValue("D01901");
		variabiliAD.add(MODATT_LAV_SELFSERV_P);
		
		// QE_LAVAG_AUTO_SELF_N
		double QE_LAVAG_AUTO_SELF_N = getDoubleValue("E00301");
		variabiliAD.add(QE_LAVAG_AUTO_SELF_N);
		
		// QE_EQUILIBRATRICE_N
		double QE_EQUILIBRATRICE_N = getDoubleValue("E00501");
		variabiliAD.add(QE_EQUILIBRATRICE_N);
		
		// BAR_QUADRO_P
		double D01201 = getDoubleValue("D01201");
		// BAR_QUADRO_P squares the value and rescales by 100. For example, 50 gives 25 and 100
		// gives 100.
		double BAR_QUADRO_P=D01201*D01201/100.0d;
		variabiliAD.add(BAR_QUADRO_P);
		
		// CUM_OFF_MQ
		double CUM_OFF_MQ=getSommaUnitaLocali("B00401"); // "Superficie Capannoni per Riparazioni Meccaniche",
		variabiliAD.add(CUM_OFF_MQ);
		
		// CUM_RIPAR_PNEUMAT_MQ
		double CUM_RIPAR_PNEUMAT_MQ=getSommaUnitaLocali("B00501"); // "Superficie Capannoni per Riparazioni Pneumatici",
		variabiliAD.add(CUM_RIPAR_PNEUMAT_MQ);
		
		
		
		
		
		
		
		
		
		return variabiliAD;
	}

    public Vector getRegressione() throws Exception
    {
        Vector<Double>		variabiliReg		= new Vector<Double>();
        
        // INIZIO dichiarazione delle variabili su cui calcolare le formule di regressione
        ICosti formuleCosti    = getCosti();
        double POND            = getPonderazioneMesi();
        // FINE dichiarazione delle variabili su cui calcolare le formule di regressione
        
		//R_CUM_LAVAGGIO_AUTO_POND
		double CUM_LAVAGGIO_AUTO_POND=getSommaUnitaLocali("B00601")*POND; // "Superficie adibita totale a lavaggio auto",
		variabiliReg.add(CUM_LAVAGGIO_AUTO_POND);

        // R_CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // Sommo il codice KNMACV. Mi servirà al caso
        // in cui non sia stato compilato il campo KNNUCV,
        // altrimenti utilizzo il valore contenuto nel campo KNNUCV
        CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        // KNMACV is always added first. When KNNUCV is present and not "-1", the value is then
        // overwritten by KNNUCV, so the KNMACV addition is kept only when KNNUCV is missing or
        // "-1".
        if (posizione.get("KNNUCV")!=null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
        	CVPROD_POS_EURO=getDoubleValue("KNNUCV");
        variabiliReg.add(CVPROD_POS_EURO);
        
		//R_PONTI
		double E00401=getDoubleValue("E00401");
		double E00402=getDoubleValue("E00402");
		// PONTI is the difference of E00401 and E00402, clamped at zero. For example, 3 and 5 give
		// 0 rather than -2.
		double PONTI=MAX(E00401-E00402, 0.0d);
		variabiliReg.add(PONTI);
		
		// R_QCD_CONS_CERA_L || E' la Quantita Acquistata - Quantita Rivendita di d01001
		double QCD_CONS_CERA_L=getDoubleValue("D01001");
		variabiliReg.add(QCD_CONS_CERA_L);
		
		// R_QCD_CONS_SHAMPOO_L || E' la Quantita Acquistata - Quantita Rivendita di d00901
		double QCD_CONS_SHAMPOO_L=getDoubleValue("D00901");
		variabiliReg.add(QCD_CONS_SHAMPOO_L);

        // R_AL_COSTI_SPS_EURO
        double R_AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(R_AL_COSTI_SPS_EURO);
        
        // R_TOT_COSTI
        double R_TOT_COSTI = CVPROD_POS_EURO + R_AL_COSTI_SPS_EURO;
        
        // R_COSTIMIN_10000
        double R_COSTIMIN_10000=MIN(R_TOT_COSTI, 10000.0d);
        variabiliReg.add(R_COSTIMIN_10000);
        
        // R_COSTIMIN_20000
        double R_COSTIMIN_20000=MIN(R_TOT_COSTI, 20000.0d);
        variabiliReg.add(R_COSTIMIN_20000);
        
        // R_COSTIMIN_80000 
        double R_COSTIMIN_80000 = MIN(R_TOT_COSTI, 80000.0d);
        variabiliReg.add(R_COSTIMIN_80000);
        
        //R_SAL_RETRI_SOCI
        // DF2RET="Differenziale Geografico Retributivo dei Soci Collaboratori",
        double DF2RET=getSommaDifferenzialiComunali("diffsmcomp2.txt","B00101", new String[]{"B00101"},false);
        // arrotonda a 4 decimali
        DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);
        double R_SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        // calcolo SOCI_COL_RETR
        double R_SOCI_COL_RETR = R_SOCI_COL_N * DF2RET;
        variabiliReg.add(R_SOCI_COL_RETR);
        
        // R_TOT_COSTI
        variabiliReg.add(R_TOT_COSTI);
        
		//R_SMONTAG
		double E00601=getDoubleValue("E00601");
		double E00602=getDoubleValue("E00602");
		// SMONTAG is clamped at zero in the same way as PONTI.
		double SMONTAG=MAX(E00601-E00602, 0.0d);
		variabiliReg.add(SMONTAG);
        
		//R_TOT_OFF_POND
		double TOT_OFF_POND=(getSommaUnitaLocali("B00401")+getSommaUnitaLocali("B00501"))*POND;  // TOT_OFF_POND=CUM_OFF_M2_INT+CUM_RIPAR_PNEUMAT_M2_INT
		variabiliReg.add(TOT_OFF_POND);
        
		return variabiliReg;
    }
	
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
    {
        // This position refers to an element in the vector built by getRegressione. Inserting or
        // moving variables there changes which one is selected.
        final int[]		vettorePos          =  {10};
 
        return vettorePos;
    }
    
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
    {
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
    			"gentr.txt",
    			"B00101",
    			new String[]{"B00301"},
    			null,
    			false,
    			false);
    }
    
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception 
	{
		return new AggiCalcolabiliTipoWM13U();
	}
}
