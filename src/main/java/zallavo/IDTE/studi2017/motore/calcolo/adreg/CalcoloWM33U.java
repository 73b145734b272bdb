package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specifica Tecnica WM33U 2015 - Versione 1_1.xls
 */
public class CalcoloWM33U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM33U 2015 - Versione 1_1.xls";

    public CalcoloWM33U(Hashtable posizione) throws Exception {
        super(posizione);
    }


    /**
     * Builds the AD variables in the order of their progressives in the spec sheet, so a vector's
     * index plus one gives the variable number; inserting or reordering shifts every later
     * variable.
     */
    public Vector getAD() throws Exception {
        // inserisco ogni variabile AD nel vettore in modo "indicizzato" corispondente al progressivo di
        // ogni singola variabile AD descritta nella specifica tecnica,
        // cosa molto comoda per capire e controllare subito se tutta ok
        Vector<Double> variabiliAD = new Vector<Double>();

        // integro i dati mancanti con i dati che si recuperano dalle altre schede
        // come da specifica tecnica
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");
        double D01901 = getDoubleValue("D01901");

        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");

        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");

        // VARIABILI DA inserire nel vettore delle variabili AD e ridotte
        // 1) MERCE_PELLE_GREG_NOPELLIC_P
        double MERCE_PELLE_GREG_NOPELLIC_P = getDoubleValue("D00701");  // progr. 30701
        variabiliAD.add(MERCE_PELLE_GREG_NOPELLIC_P);

        // 2) MERCE_PELLE_CONCIA_NOPELLIC_P
        double MERCE_PELLE_CONCIA_NOPELLIC_P = getDoubleValue("D00801"); // progr. 30801
        variabiliAD.add(MERCE_PELLE_CONCIA_NOPELLIC_P);

        // 3) MERCE_PELLE_SEMILAV_P
        double MERCE_PELLE_SEMILAV_P = getDoubleValue("D01001"); // progr. 31001
        variabiliAD.add(MERCE_PELLE_SEMILAV_P);

        // 4) MERCE_ALTRO_PELL_P
        double MERCE_ALTRO_PELL_P = D01501+ D01601+D01701+D01801+D01901;
        variabiliAD.add(MERCE_ALTRO_PELL_P);

        // 5) MERCE_PELLICC_P
        double MERCE_PELLICC_P = D01201 + D01301 + D01401;
        variabiliAD.add(MERCE_PELLICC_P);

        // 6) TIPVEN_BANCO_SEDE_P
        double TIPVEN_BANCO_SEDE_P = Z00101 + Z00201;
        variabiliAD.add(TIPVEN_BANCO_SEDE_P);

        // 7) QZ_TIPVEN_TERR_INDIR_P
        double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401"); // progr. 70401
        variabiliAD.add(QZ_TIPVEN_TERR_INDIR_P);

        // 8) QZ_ADD_AGENTE_NODIP_N
        double QZ_ADD_AGENTE_NODIP_N = getDoubleValue("Z00801"); // progr. 70801
        variabiliAD.add(QZ_ADD_AGENTE_NODIP_N);

        return variabiliAD;
    }

    /**
     * Builds the regression variables in spec order; indexes returned by
     * getElencoProgressiviVariabiliRegressioneDaScorporare refer to these positions.
     */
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
        // When KNNUCV is the string "-1", in any case, KNMACV is added to the computed
        // CVPROD_POS_EURO. Otherwise, including when KNNUCV is absent, the computed value is
        // discarded and replaced by getDoubleValue("KNNUCV").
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

        // VARIABILI DA SVILUPPARE

        // 4) TOT_COSTI
        final double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        variabiliReg.add(TOT_COSTI);

        // 5) VBS_02_POND_EURO_70000
        final double VBS_02_POND_EURO_70000 = potenza( MIN(VBS_EURO,70000) , 0.2 ) * POND;
        variabiliReg.add(VBS_02_POND_EURO_70000);

        // 6) VBS_03_EURO
        final double VBS_03_EURO = potenza( VBS_EURO , 0.3 ) * POND;
        variabiliReg.add(VBS_03_EURO);

        // 7) VBS_04_EURO
        final double VBS_04_EURO = potenza( VBS_EURO , 0.4 ) * POND;
        variabiliReg.add(VBS_04_EURO);

        // 8) VBS_06_POND_EURO_470000
        final double VBS_06_POND_EURO_470000 = potenza( MIN(VBS_EURO,470000) , 0.6 ) * POND;
        variabiliReg.add(VBS_06_POND_EURO_470000);

        // 9) VBS_07_POND_EURO_60000
        final double VBS_07_POND_EURO_60000 = potenza( MIN(VBS_EURO,60000) , 0.7 ) * POND;
        variabiliReg.add(VBS_07_POND_EURO_60000);

        // 10) VBS_LOG_MAX
        final double VBS_LOG_MAX = LOG10( MAX(VBS_EURO,1) ) * POND;
        variabiliReg.add(VBS_LOG_MAX);

        return variabiliReg;
    }
    
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){

    	// Progressive 3 is SOCI_COL_N; the number must match its position in getRegressione.
    	return new int[]{3};
    }
    
    /**
     * Costruisco la specifica regola per evitare il consueto calcolo
     */
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile084(){
    	// The last array lists the B-fields passed to the territorial range rule for ventile 084.
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt","B00101", new String[]{"B00301","B00401","B00501","B00601","B01001"}, false, true);
    }

}
