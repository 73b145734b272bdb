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

/**
 * Regression-and-discriminant calculation for the WM17U study; the accounting and worker modules
 * come from CalcoloV2016.
 */
public class CalcoloWM17U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM17U 2015 - Versione 1_3.xls";
    
    public CalcoloWM17U(Hashtable posizione) throws Exception {
        super(posizione);
    }
    
    @Override
    public Vector getAD() throws Exception {
        // vettore in cui inserire tutte le variabili aggiuntive
        Vector<Double> variabiliAD = new Vector();
        
        // carico le variabili compilate
        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
        double Z01201 = getDoubleValue("Z01201");
        double Z01301 = getDoubleValue("Z01301");
        double Z02201 = getDoubleValue("Z02201");
        double Z02301 = getDoubleValue("Z02301");
        double Z02401 = getDoubleValue("Z02401");
        double Z02501 = getDoubleValue("Z02501");
        
        // eseguo dei calcoli
        double BANCO_LIBEROSERVIZIO = Z00101 + Z00201;
        double MERCE_ANIMALI = Z02201 + Z02301 + Z02401 + Z02501;
        double MERCE_GRANO = Z01201 + Z01301;
        
        // le aggiungo al vettore finale
        variabiliAD.add(BANCO_LIBEROSERVIZIO);
        variabiliAD.add(MERCE_ANIMALI);
        variabiliAD.add(MERCE_GRANO);
        
        double Z00301 = getDoubleValue("Z00301");
        variabiliAD.add(Z00301);

        double Z00401 = getDoubleValue("Z00401");
        variabiliAD.add(Z00401);
        
        double Z00501 = getDoubleValue("Z00501");
        variabiliAD.add(Z00501);
        
        double Z00801 = getDoubleValue("Z00801");
        variabiliAD.add(Z00801);

        double Z00802 = getDoubleValue("Z00802");
        variabiliAD.add(Z00802);
        
        
        return variabiliAD;
    }
    
    @Override
    public Vector getRegressione() throws Exception {
        // vettore in cui inserire tutte le variabili di regressione
        Vector<Double> variabiliReg = new Vector();
        
        // mi faccio restituire il modulo utile a calcolare il VBS
        // al fine di estrarre il campo VBS_EURO
        IVbs vbs = getVbs();
        double VBS_EURO = vbs.getVBS_EURO();
        
        // mi faccio dare la ponderazione mesi
        double POND = getPonderazioneMesi();
        
        // mi faccio restituire il modulo utile a calcolare i campi presenti nel quadro F
        // al fine di estrarre i campi: ALTS_CAN_OMAG_LIB, SPESE_ACQUISTI_SERVIZI, 
        // AL_COSTI_SPS, CE_SPS_DIP
        ICosti costi = getCosti();
        
        // campi ricavati dal modulo costi
        double ALTS_CAN_OMAG_LIB_EURO = costi.getALTS_CAN_OMAG_LIB_EURO();
        double CE_SPS_DIP_EURO = costi.getMAX_CE_SPS_DIP_EURO();
        double SPESE_ACQUISTI_SERVIZI = costi.getSpesePerAcquistoDiServizi();
        // TOTSER_CAN_OMAG_LIB_EURO is built here as the sum of service purchases and the
        // ALTS_CAN_OMAG_LIB amount.
        double TOTSER_CAN_OMAG_LIB_EURO = SPESE_ACQUISTI_SERVIZI + ALTS_CAN_OMAG_LIB_EURO;
        double AL_COSTI_SPS_EURO = costi.getAL_COSTI_SPS_EURO();
        
        // mi faccio restituire il modulo utile a calcolare i campi presenti nel quadro F
        // al fine di estrarre il campo CVPROD_POS_EURO
        ICvProd cvProd = getCvProd();
        
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        
        // KNNUCV pari a -1: si somma KNMACV, altrimenti si usa KNNUCV
        if (posizione.get("KNNUCV")!=null && 
                ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO=getDoubleValue("KNNUCV");
        }
        
        // mi faccio restituire il differenziale comunale
        double df2ret = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffsmcomp3.txt", "B00101", 
                new String[] {"B00101"}, false), 4);
        
        // mi faccio restituire il numero di unita compilate
        double n = getUnitaLocaliCompilate(new String[] {"B00101"});
        
        // controllo se n=0
        double n1 = 0; 
        double n4 = 0;
        // n is forced to 1 when there are no units so that CVP_CP_14 stays 0 instead of dividing
        // by zero; in that case the territorial weighting is not set up.
        if(n == 0){
            n = 1;
        } else {
            // usiamo il cluster territoriale per determinare i valori da attribuire a n1 ed n4
            double[] TERPOND = getClustersTerritoriali("sm21ter.txt", "B00101",
                    new String[] {"B00101"}, false, true);
            impostaTerrPonderata(TERPOND);

            n1 = TERPOND[0];
            n4 = TERPOND[3];
        }

        // mi faccio il campo AL_COSTI_SPS e lo aggiungo al vettore finale
        variabiliReg.add(AL_COSTI_SPS_EURO);
        
        // mi faccio il campo CE_SPS_DIP
        variabiliReg.add(CE_SPS_DIP_EURO);
        
        // CVMIN
        double CVMIN_850000 = MIN(CVPROD_POS_EURO, 850000d);
        variabiliReg.add(CVMIN_850000);
        
        // CVPROD_POS
        variabiliReg.add(CVPROD_POS_EURO);
        
        // Se non ci sono unita' compilate, n1 e n4 valgono 0,
        // altrimenti assumono i valori dei cluster territoriali 1 e 4.
        double CVP_CP_14 = CVPROD_POS_EURO * ((n1 + n4)/n);
        variabiliReg.add(CVP_CP_14);
        
        // mi faccio SOCI_COL e lo moltiplico per il differenziale comunale
        INumeroAddetti numAdd = getNumeroAddetti();
        double SOCI_COL_RETR =  numAdd.getSOCI_COL_N(this) * df2ret;
        variabiliReg.add(SOCI_COL_RETR);
        
        // TOTSER CAN OMAG LIB
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        // VBS_0_1
        double VBS_01_EURO = Math.pow(VBS_EURO, 0.1) * POND;
        variabiliReg.add(VBS_01_EURO);
        
        // VBS_0_2
        double VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * POND;
        variabiliReg.add(VBS_02_EURO); 
        
        // VBS_0_3
        double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
        variabiliReg.add(VBS_03_EURO);  
        
        // VBS_04
        double VBS_04_EURO = Math.pow(VBS_EURO, 0.4) * POND;
        variabiliReg.add(VBS_04_EURO);  
        
        return variabiliReg; 
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Position 6 in the regression vector is TOTSER_CAN_OMAG_LIB_EURO.
        return new int[]{6};
    }
    
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt", "B00101",
                new String[] {"B00301", "B00401", "B00501", "B00601", "B00701", "B00801"}, false, true);
    }
    
}
