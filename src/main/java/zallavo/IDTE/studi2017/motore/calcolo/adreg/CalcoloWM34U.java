package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specifica Tecnica WM34U 2015 - Versione 1_3.xls
 */
public class CalcoloWM34U extends CalcoloV2016 {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM34U 2015 - Versione 1_3.xls";

    public CalcoloWM34U(Hashtable posizione) throws Exception {
        super(posizione);
    }


    /**
     * Reads D00901, D01001, D01101 and D01401 up front because VALIGIE_PELLET_ACCESS is their sum.
     */
    public Vector getAD() throws Exception {
        // inserisco ogni variabile AD nel vettore in modo "indicizzato" corispondente al progressivo di
        // ogni singola variabile AD descritta nella specifica tecnica,
        // cosa molto comoda per capire e controllare subito se tutta ok
        Vector<Double> variabiliAD = new Vector<Double>();

        // integro i dati mancanti con i dati che si recuperano dalle altre schede
        // come da specifica tecnica
        double D00901 = getDoubleValue("D00901");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01401 = getDoubleValue("D01401");

        // 1 MERCE_CALZATURA_P
        double MERCE_CALZATURA_P  = getDoubleValue("D01201"); // progr. 31201
        variabiliAD.add(MERCE_CALZATURA_P);

        // 2) STRUTTURA_ORGANIZZATA
        double STRUTTURA_ORGANIZZATA = 0;
        // STRUTTURA_ORGANIZZATA is 1 only when this value is exactly 2 or 3; any other value, 0 or
        // above 3, leaves it 0.
        double CUM_LOCA_INGR_3_POLI = getQMConSommaMax(new String[]{"B00301","B00401","B00501"},"B00701");

        if(CUM_LOCA_INGR_3_POLI==2 || CUM_LOCA_INGR_3_POLI==3)
        {
            STRUTTURA_ORGANIZZATA = 1;
        }
        variabiliAD.add(STRUTTURA_ORGANIZZATA);

        // 3 VALIGIE_PELLET_ACCESS
        double VALIGIE_PELLET_ACCESS = D00901 + D01001 + D01101 + D01401;
        variabiliAD.add(VALIGIE_PELLET_ACCESS);

        // 4) QZ_TIPVEN_BANCO_P =Z00101
        double QZ_TIPVEN_BANCO_P = getDoubleValue("Z00101"); // progr. 70101
        variabiliAD.add(QZ_TIPVEN_BANCO_P);

        // 5) QZ_TIPVEN_SEDE_P = Z00201
        double QZ_TIPVEN_SEDE_P = getDoubleValue("Z00201"); // progr. 70201
        variabiliAD.add(QZ_TIPVEN_SEDE_P);

        // 6) QZ_TIPVEN_TERR_DIR_P = Z00301
        double QZ_TIPVEN_TERR_DIR_P = getDoubleValue("Z00301"); // progr. 70301
        variabiliAD.add(QZ_TIPVEN_TERR_DIR_P);

        // 7) QZ_TIPVEN_TERR_INDIR_P = Z00401
        double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401"); // progr. 70401
        variabiliAD.add(QZ_TIPVEN_TERR_INDIR_P);

        // 8) QZ_TIPVEN_TERR_TEL_P = Z00501
        double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00501"); // progr. 70501
        variabiliAD.add(QZ_TIPVEN_TERR_TEL_P);

        // 9) QZ_ADD_AGENTE_NODIP_N = Z00801
        double QZ_ADD_AGENTE_NODIP_N = getDoubleValue("Z00801"); // progr. 70801
        variabiliAD.add(QZ_ADD_AGENTE_NODIP_N);

        // 10) QZ_MODACQ_IMPRESA_IND_ARTIG_P = Z01901
        double QZ_MODACQ_IMPRESA_IND_ARTIG_P = getDoubleValue("Z01901"); // progr. 71901
        variabiliAD.add(QZ_MODACQ_IMPRESA_IND_ARTIG_P);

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
        // Same override as the other studies: the "-1" marker adds KNMACV, any other or missing
        // KNNUCV replaces the computed cost with its numeric value.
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
        double DF2RET =  getSommaDifferenzialiComunali("diffsmcomp3.txt", C_ATT_LOCA_ALM_1STRING, C_ATT_LOCA_ALM_SET, false);
        // Rounded to 4 decimals before the product, so SOCI_COL_RETR uses the rounded
        // differential, e.g. 1.23456 becomes 1.2346.
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(SOCI_COL_RETR);

        // 5) TOT_COSTI
        final double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        variabiliReg.add(TOT_COSTI);

        // 6) TOT_COSTI_CC14
        // SMTERR1 -SM21T -   sum of MC(R2,N1=1) + sum of MC(R2,N1=4)
        // 	sum of MC(R2,N1=ALL) = # di unità locali compilate dall'utente
        // 	TERR1RET= SMTERR1/sum of MC(R2,N1=ALL) -- NO VAR DI REG
        // TOT_COSTI_CC14 = TOT_COSTI * TERR1RET    -- NO VAR DI REG
        double[] clusterTerritoriali = getClustersTerritoriali("sm21ter.txt", "B00101", new String[]{"B00101"}, false, true);
        // Records the territorial clusters on this instance as well as using them here, so this
        // call must stay even though only two entries are read below.
        this.impostaTerrPonderata(clusterTerritoriali);
        // Index 0 and index 3 hold the shares of territorial clusters 1 and 4.
        double n1 = clusterTerritoriali[0];
        double n4 = clusterTerritoriali[3];

        // sum of MC(R2,N1=ALL) = # di unità locali compilate dall'utente
        double sumMCR2N1All = getUnitaLocaliCompilate(new String[]{"B00101"});

        // TOT_COSTI is weighted by the share of compiled local units in clusters 1 and 4, e.g.
        // n1=1, n4=1, 4 units gives TOT_COSTI*0.5. With no compiled units the division by zero
        // yields NaN or infinity.
        double TOT_COSTI_CC14 =  new Double(TOT_COSTI * (n1 + n4)/sumMCR2N1All) ;
        variabiliReg.add(TOT_COSTI_CC14);

        // 70_01) VBS_01_POND_EURO_200000
        final double VBS_01_POND_EURO_200000 = potenza( MIN(VBS_EURO, 200000) , 0.1 ) * POND;
        variabiliReg.add(VBS_01_POND_EURO_200000);

        // 70_02) VBS_02_POND_EURO_150000
        final double VBS_02_POND_EURO_150000 = potenza( MIN(VBS_EURO, 150000) , 0.2 ) * POND;
        variabiliReg.add(VBS_02_POND_EURO_150000);

        // 70_06) VBS_05_POND_EURO_350000
        final double VBS_05_POND_EURO_350000 = potenza( MIN(VBS_EURO, 350000) , 0.5 ) * POND;
        variabiliReg.add(VBS_05_POND_EURO_350000);

        // 70_10) VBS_LOG_MAX
        final double VBS_LOG_MAX = LOG10( MAX(VBS_EURO,1) ) * POND;
        variabiliReg.add(VBS_LOG_MAX);

        return variabiliReg;
    }

    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){

    	// Progressives 3 and 4 are SOCI_COL_N and SOCI_COL_RETR, in that order, in getRegressione.
    	return new int[]{3,4};
    }
    
    /**
     * Costruisco la specifica regola per evitare il consueto calcolo
     */
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
    	// The range rule for ventile 080 reads B00301 to B00501, the same fields used for
    	// CUM_LOCA_INGR_3_POLI.
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sm21ter.txt","B00101", new String[]{"B00301","B00401","B00501"}, false, true);
    }

}
