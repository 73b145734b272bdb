package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specifica Tecnica WM36U 2015 - Versione 1_2.xls
 */
public class CalcoloWM36U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM36U 2015 - Versione 1_2.xls";

    public CalcoloWM36U(Hashtable posizione) throws Exception {
        super(posizione);
    }


    public Vector getAD() throws Exception {
        // inserisco ogni variabile AD nel vettore in modo "indicizzato" corispondente al progressivo di
        // ogni singola variabile AD descritta nella specifica tecnica,
        // cosa molto comoda per capire e controllare subito se tutta ok
        Vector<Double> variabiliAD = new Vector<Double>();

        // integro i dati mancanti con i dati che si recuperano dalle altre schede
        // come da specifica tecnica
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");

        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");

        // 1 TIPVEN_TERR_DIR_P = D00101
        double TIPVEN_TERR_DIR_P  = getDoubleValue("D00101"); // progr. 30101
        variabiliAD.add(TIPVEN_TERR_DIR_P);

        // 2) W_TIPVEN_BANCO_CARRY_P := D00401 + D00501;
        double W_TIPVEN_BANCO_CARRY_P = D00401 + D00501;
        variabiliAD.add(W_TIPVEN_BANCO_CARRY_P);

        // 3) W_TIPVEN_TERR_IND_TEL_P := D00201 + D00301;
        double W_TIPVEN_TERR_IND_TEL_P = D00201 + D00301;
        variabiliAD.add(W_TIPVEN_TERR_IND_TEL_P);

        // 4) QZ_ADD_AGENTE_NODIP_N = Z00101
        double QZ_ADD_AGENTE_NODIP_N = getDoubleValue("Z00101"); // progr. 70101
        variabiliAD.add(QZ_ADD_AGENTE_NODIP_N);

        return variabiliAD;
    }

    public Vector getRegressione() throws Exception {
        // inserisco ogni variabile AD nel vettore in modo "indicizzato" corispondente al progressivo di
        // ogni singola variabile REG descritta nella specifica tecnica,
        // cosa molto comoda per capire e controllare subito se tutta ok
        Vector<Double> variabiliReg = new Vector<Double>();

        final ICosti formuleCosti = getCosti();
        final double POND = getPonderazioneMesi();
        final double VBS_EURO = getVbs().getVBS_EURO();

        // 1)  AL_COSTI_SPS_EURO (integrati i dati mancanti, come da specifica)
        final double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(AL_COSTI_SPS_EURO);

        // 2) CVPROD_POS_EURO
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // The "-1" marker in KNNUCV, in any case, adds KNMACV to the computed value; any other or
        // missing KNNUCV replaces it with KNNUCV itself.
        if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) // sas:case when
        {
            CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        }
        else
        {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }
        variabiliReg.add(CVPROD_POS_EURO);

        // 3) SOCI_COL_N
        final double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        variabiliReg.add(SOCI_COL_N);

        // 4) SOCI_COL_RETR: differenziale comunale DF2RET arrotondato a 4 decimali
        String   C_ATT_LOCA_ALM_1STRING = "B00101";
        String[] C_ATT_LOCA_ALM_SET = new String[]{"B00101"};
        // Communal differential read from diffsmcomp3.txt for the single field B00101.
        double DF2RET =  getSommaDifferenzialiComunali("diffsmcomp3.txt", C_ATT_LOCA_ALM_1STRING, C_ATT_LOCA_ALM_SET, false);
        // Rounded to 4 decimals before multiplying by SOCI_COL_N, so the result depends on the
        // rounded value.
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(SOCI_COL_RETR);

        // 70_10) VBS_LOG_MAX
        final double VBS_LOG_MAX = LOG10( MAX(VBS_EURO,1) ) * POND;
        variabiliReg.add(VBS_LOG_MAX);

        return variabiliReg;
    }

    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){

    	// Progressives 3 and 4 are SOCI_COL_N and SOCI_COL_RETR; changing their order in
    	// getRegressione changes which values these point at.
    	return new int[]{3,4};
    }
    
    /**
     * Costruisco la specifica regola per evitare il consueto calcolo
     */
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
    	// Same range settings as in CalcoloWM34U: territorial file sm21ter.txt, key B00101, fields
    	// B00301 to B00501.
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt","B00101", new String[]{"B00301","B00401","B00501"}, false, true);
    }

}
