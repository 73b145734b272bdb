/*
 * Builds, for one position held in a Hashtable, the two ordered lists of numbers that a
 * CalcoloV2016 calculation consumes: the AD variables and the regression variables. getAD copies D
 * and Z fields or combines them as sums and percentage products. getRegressione first settles
 * CVPROD_POS_EURO from the KNNUCV and KNMACV fields. It then derives MIN-capped, power and log
 * terms from that value and from VBS, using cost, staff and comunal-differential figures obtained
 * through inherited helpers. The class also returns the regression progressive listed as da
 * scorporare, and a ventile range setting built on sm21ter.txt.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own, so every value comes from the posizione map through getters
 * inherited from CalcoloV2016.
 */
public class CalcoloWM31U  extends CalcoloV2016  {

    /**
     * A label only; no code in this class reads it.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM31U 2015 - Versione 1_2.xls";

    /**
     * Crea il calcolo per la posizione indicata.
     *
     * @param posizione Hashtable
     * @throws Exception L'eccezione è passata al metodo chiamante.
     */
    public CalcoloWM31U(Hashtable posizione)
            throws Exception {
        super(posizione);

    }




    /**
     * Must stay in step with the append order in getRegressione. As a 1-based position, 12 names
     * SOCI_COL_RETR. As a 0-based index, it names TOTSER_CAN_OMAG_LIB_EURO.
     */
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{12};
    }



    /**
     * Restituisce il vettore delle variabili aggiuntive.
     *
     * @return Vector contenente le variabili aggiuntive.
     * @throws Exception L'eccezione è passata al metodo chiamante.
     */
    public Vector getAD() throws Exception {
        // The append order fixes each value's index in the returned Vector, so inserting or moving
        // a line shifts every later index. The method returns 12 values, starting with the five
        // fields copied unchanged.
        Vector<Double> variabiliAD = new Vector();
        double D00801 = getDoubleValue("D00801");
        double D00901 = getDoubleValue("D00901");
        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");
        double D01901 = getDoubleValue("D01901");
        double D00101 = getDoubleValue("D00101");
        double Z00101 = getDoubleValue("Z00101");
        double D00201 = getDoubleValue("D00201");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");

        // 	W-TIPVEN-TERR-INDIR-P=D00201;
        double TIPVEN_TERR_INDIR_P = getDoubleValue("D00201");
        variabiliAD.add(new Double(TIPVEN_TERR_INDIR_P));
        // 	TIPVEN-TERR-TEL-P=D00301;
        double TIPVEN_TERR_TEL_P = getDoubleValue("D00301");
        variabiliAD.add(new Double(TIPVEN_TERR_TEL_P));

        //        W-TIPCLI-INDUS-P=D03101;
        double TIPCLI_INDUS_P = getDoubleValue("D03101");
        variabiliAD.add(new Double(TIPCLI_INDUS_P));

        //        W-MODACQ-PRIV-P=D04301;
        double MODACQ_PRIV_P = getDoubleValue("D04301");
        variabiliAD.add(new Double(MODACQ_PRIV_P));

        //        W-RICAVI-COMPRO-ORO-P=D06101;
        double RICAVI_COMPRO_ORO_P = getDoubleValue("D06101");
        variabiliAD.add(new Double(RICAVI_COMPRO_ORO_P));

        //        W-MERCE-ARGENTO-P=D00801+D00901;
        double W_MERCE_ARGENTO_P = D00801 + D00901;
        variabiliAD.add(new Double(W_MERCE_ARGENTO_P));
        //        W-MERCE-PIETRE-PREZIOSE-P=D01101+D01201;
        double W_MERCE_PIETRE_PREZIOSE_P = D01101 + D01201;
        variabiliAD.add(new Double(W_MERCE_PIETRE_PREZIOSE_P));

        //        W-OROLOGERIA-DIRETTA-P=(D01601+D01701+D01801+D01901)*D00101/100;
        double W_OROLOGERIA_DIRETTA_P =
                (D01601 + D01701 + D01801 + D01901)*D00101 /100;
        // If D01601 to D01901 sum to 20 and D00101 = 50, the term is 20*50/100 = 10. A D00101 of 0
        // zeroes it whatever the four fields hold.
        variabiliAD.add(new Double(W_OROLOGERIA_DIRETTA_P));

        //        W-QZ-ADD-AGENTE-NODIP-N=Z00101*D00201/100;
        double W_QZ_ADD_AGENTE_NODIP_N= (Z00101*D00201/100);
        // Z00101 = 3 and D00201 = 50 give 3*50/100 = 1.5.
        variabiliAD.add(new Double(W_QZ_ADD_AGENTE_NODIP_N));

        //        W-TIPVEN-BANCO-CARRY-P=D00401+D00501;
        double W_TIPVEN_BANCO_CARRY_P = D00401 + D00501;
        variabiliAD.add(new Double(W_TIPVEN_BANCO_CARRY_P));

        //        W-TIPVEN-TERR-DIR-QP=D00101*D00101/100;
        double W_TIPVEN_TERR_DIR_QP = (D00101*D00101/100);
        // D00101 = 40 gives 40*40/100 = 16, so the term grows with the square of the percentage.
        variabiliAD.add(new Double(W_TIPVEN_TERR_DIR_QP));
        
        // Read straight from Z00501 and appended last, at index 11.
        double QZ_ACQ_OREFICERIA_USATA_P = getDoubleValue("Z00501");
        variabiliAD.add(new Double(QZ_ACQ_OREFICERIA_USATA_P));

        return variabiliAD;
    }

    /**
     * Restituisce il vettore contenente le variabili di regressione.
     *
     * @return Vector contenente variabili di regressione usate.
     * @throws Exception L'eccezione è passata al metodo chiamante.
     */
    public Vector getRegressione() throws Exception {
        // Appends 17 values in a fixed order. Every CVMIN term and CVPROD_POS_EURO itself use the
        // value settled by the KNNUCV check below, not the one returned by getCvProd.
        Vector<Double> variabiliReg = new Vector();

        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        // Only a KNNUCV of "-1" (any case) keeps the computed CVPROD and adds KNMACV to it. In
        // every other case, including a missing key, the computed value is replaced by whatever
        // getDoubleValue returns for KNNUCV. A non-String value under KNNUCV throws
        // ClassCastException at the cast.
        if(posizione.get("KNNUCV") != null &&
                ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        }
        else
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");



        //        AL-COSTI-SPS-EURO;
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO));

        //        CE-SPS-DIP-EURO;
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(new Double(CE_SPS_DIP_EURO));

        //        CVMIN-100000;
        double CVMIN_100000 = MIN(CVPROD_POS_EURO,100000);
        // Each CVMIN term passes the same settled CVPROD_POS_EURO to MIN with a different
        // constant. They are appended in the listed order, which is not ascending (100000, 120000,
        // 260000, then 30000 onward).
        variabiliReg.add(new Double(CVMIN_100000));

        //        CVMIN-120000;
        double CVMIN_120000 = MIN(CVPROD_POS_EURO,120000);
        variabiliReg.add(new Double(CVMIN_120000));

        //        CVMIN-260000;
        double CVMIN_260000 = MIN(CVPROD_POS_EURO,260000	);
        variabiliReg.add(new Double(CVMIN_260000));

        //        CVMIN-30000;
        double CVMIN_30000 = MIN(CVPROD_POS_EURO,30000);
        variabiliReg.add(new Double(CVMIN_30000));

        //        CVMIN-50000;
        double CVMIN_50000 = MIN(CVPROD_POS_EURO,50000);
        variabiliReg.add(new Double(CVMIN_50000));

        //        CVMIN-55000;
        double CVMIN_55000 = MIN(CVPROD_POS_EURO,55000);
        variabiliReg.add(new Double(CVMIN_55000));

        //        CVMIN-75000;
        double CVMIN_75000 = MIN(CVPROD_POS_EURO,75000);
        variabiliReg.add(new Double(CVMIN_75000));

        //        CVMIN-90000;
        double CVMIN_90000 = MIN(CVPROD_POS_EURO,90000);
        variabiliReg.add(new Double(CVMIN_90000));

        //        CVPROD-POS-EURO;
        variabiliReg.add(new Double(CVPROD_POS_EURO));

        //SOCI-COL-RETR2
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        // Reads diffsmcomp3.txt keyed on B00101. The sum goes through roundSas8 with 4 before it
        // multiplies SOCI_COL_N, so it is the factor that is rounded, not the product.
        double DF2RET = this.getSommaDifferenzialiComunali("diffsmcomp3.txt",
            "B00101",
            new String[] {
            "B00101"}, false);
        DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
        
        double SOCI_COL_RETR = ((SOCI_COL_N)*DF2RET);
        variabiliReg.add(new Double(SOCI_COL_RETR));
        
        //		TOTSER-CAN-OMAG-LIB-EURO;
        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));

        //		VBS-02;
        double VBS_02_EURO = potenza(VBS_EURO,0.2)*POND;
        // The three VBS power terms call the inherited potenza on VBS_EURO with 0.2, 0.3 and 0.7,
        // and scale each by POND.
        variabiliReg.add(new Double(VBS_02_EURO));

        //	VBS-03;
        double VBS_03_EURO = potenza(VBS_EURO,0.3)*POND;
        variabiliReg.add(new Double(VBS_03_EURO));

        //VBS-07;
        double VBS_07_EURO = potenza(VBS_EURO,0.7)*POND;
        variabiliReg.add(new Double(VBS_07_EURO));

        //VBS-LOG-MAX;
        double VBS_LOG_MAX = LOG10(MAX(VBS_EURO,1))*POND;
        // Passes MAX(VBS_EURO, 1) to LOG10 and then scales by POND. CalcoloWM32U instead adds 1
        // before taking the logarithm.
        variabiliReg.add(new Double(VBS_LOG_MAX));




        return variabiliReg;
    }

    /**
     * Builds a new setting on each call from sm21ter.txt keyed on B00101, with fields B00501 to
     * B00801 and the flags false and true. No instance is shared between calls.
     */
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {

        ImpostazioneRangeVentiliConTerritorialitaEComuni impostazione =
                new ImpostazioneRangeVentiliConTerritorialitaEComuni(
                        "sm21ter.txt", "B00101",
                        new String[]{"B00501", "B00601", "B00701", "B00801"},
                        false, true);
        return impostazione;
    }

}
