/*
 * Builds the two ordered numeric vectors for this study from the declared field values read with
 * getDoubleValue. getAD returns five values: three sums of paired fields and two percentages of
 * the column-02 service total. getRegressione first fills four count variables, taking either the
 * "_new" day counts or the plain service counts depending on which total is larger. It then
 * appends one last value chosen by income type: a cost total from getCosti and getCvProd for
 * businesses, or the sum of five G fields otherwise.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWK26U extends CalcoloV2016 {

    public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK26U 2016 - Versione 1_1.xls";

    public CalcoloWK26U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {
        // Each add appends, so a value's index in the returned vector is its variable number minus
        // one; reordering the adds shifts every later variable.
        Vector<Double> variabiliAD = new Vector<Double>();

        double Z00201 = getDoubleValue("Z00201");
        double Z00601 = getDoubleValue("Z00601");
        double Z00102 = getDoubleValue("Z00102");
        double Z00202 = getDoubleValue("Z00202");
        double Z00302 = getDoubleValue("Z00302");
        double Z00402 = getDoubleValue("Z00402");
        double Z00502 = getDoubleValue("Z00502");
        double Z00602 = getDoubleValue("Z00602");
        double Z00702 = getDoubleValue("Z00702");
        double Z00802 = getDoubleValue("Z00802");
        double Z00301 = getDoubleValue("Z00301");
        double Z00701 = getDoubleValue("Z00701");
        double Z00101 = getDoubleValue("Z00101");
        double Z00501 = getDoubleValue("Z00501");

        // Sum of the eight column-02 fields, used as the denominator of variables 2 and 4.
        double TOT_SERVIZI_N = Z00102 + Z00202 + Z00302 + Z00402 + Z00502 + Z00602 + Z00702 + Z00802;

        //	Variabile 1
        double ACCOM_TUR_P = Z00201 + Z00601;
        variabiliAD.add(ACCOM_TUR_P);

        // Variabile 2
        double ACCOM_TUR_SERVIZI_N_P = 0;
        // The guard keeps the percentage at 0 when the total is zero or negative, avoiding a
        // division by zero; e.g. Z00202=3, Z00602=1 and a total of 20 give 100*4/20 = 20.
        if (TOT_SERVIZI_N > 0)
            ACCOM_TUR_SERVIZI_N_P = 100 * (Z00202 + Z00602) / TOT_SERVIZI_N;
        variabiliAD.add(ACCOM_TUR_SERVIZI_N_P);

        // Variabile 3
        double GUIDA_ALP_P = Z00301 + Z00701;
        variabiliAD.add(GUIDA_ALP_P);

        // Variabile 4
        double GUIDA_ALP_SERVIZI_N_P = 0;
        if (TOT_SERVIZI_N > 0)
            GUIDA_ALP_SERVIZI_N_P = 100 * (Z00302 + Z00702) / TOT_SERVIZI_N;
        variabiliAD.add(GUIDA_ALP_SERVIZI_N_P);

        // Variabile 5
        double GUIDA_TUR_P = Z00101 + Z00501;
        variabiliAD.add(GUIDA_TUR_P);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        int tipoReddito = getTipoReddito();
        Vector<Double> variabiliReg = new Vector<Double>();

        double Z00102 = getDoubleValue("Z00102");
        double Z00202 = getDoubleValue("Z00202");
        double Z00302 = getDoubleValue("Z00302");
        double Z00402 = getDoubleValue("Z00402");
        double Z00502 = getDoubleValue("Z00502");
        double Z00602 = getDoubleValue("Z00602");
        double Z00702 = getDoubleValue("Z00702");
        double Z00802 = getDoubleValue("Z00802");
        double Z00102_new = getDoubleValue("Z00102_new");
        double Z00202_new = getDoubleValue("Z00202_new");
        double Z00302_new = getDoubleValue("Z00302_new");
        double Z00402_new = getDoubleValue("Z00402_new");
        double Z00502_new = getDoubleValue("Z00502_new");
        double Z00602_new = getDoubleValue("Z00602_new");
        double Z00702_new = getDoubleValue("Z00702_new");
        double Z00802_new = getDoubleValue("Z00802_new");

        // Totals of the "_new" fields and of the plain fields; comparing them decides which pair
        // of count variables is filled.
        double TOT_GIORNATE_N = Z00102_new + Z00202_new + Z00302_new + Z00402_new + Z00502_new + Z00602_new + Z00702_new + Z00802_new;
        double TOT_SERVIZI_N = Z00102 + Z00202 + Z00302 + Z00402 + Z00502 + Z00602 + Z00702 + Z00802;

        // Variabile 1
        double NUM_GIONI_SERVIZI_GI = 0;
        // When the "_new" total is larger, variables 1 and 2 hold its split and 3 and 4 stay 0;
        // otherwise, including equal totals, the reverse holds. For example, totals 10 vs 8 fill 1
        // and 2, while totals 8 vs 8 fill 3 and 4.
        if (TOT_GIORNATE_N > TOT_SERVIZI_N)
            NUM_GIONI_SERVIZI_GI = Z00502_new + Z00602_new + Z00702_new + Z00802_new;
        variabiliReg.add(NUM_GIONI_SERVIZI_GI);

        // Variabile 2
        double NUM_GIONI_SERVIZI_MG = 0;
        if (TOT_GIORNATE_N > TOT_SERVIZI_N)
            NUM_GIONI_SERVIZI_MG = Z00102_new + Z00202_new + Z00302_new + Z00402_new;
        variabiliReg.add(NUM_GIONI_SERVIZI_MG);

        // Variabile 3
        double SERV = 0;
        if (TOT_GIORNATE_N <= TOT_SERVIZI_N)
            SERV = Z00502 + Z00602 + Z00702 + Z00802;
        variabiliReg.add(SERV);

        // Variabile 4
        double SERV_MG = 0;
        if (TOT_GIORNATE_N <= TOT_SERVIZI_N)
            SERV_MG = Z00102 + Z00202 + Z00302 + Z00402;
        variabiliReg.add(SERV_MG);

        // Both helpers append one value to the same vector and return it, so the income type
        // decides only what the fifth regression variable holds.
        if (tipoReddito == TipoReddito.IMPRESA.getTipoReddito())
            variabiliReg = getRegressioneImprese(variabiliReg);
        else
            variabiliReg = getRegressioneAutonomo(variabiliReg);

        return variabiliReg;
    }

    /**
     * Adds the positive product cost from getCvProd to the cost figure from getCosti and appends
     * that sum as the fifth regression variable.
     */
    public Vector<Double> getRegressioneImprese(Vector<Double> variabiliReg) throws Exception {
        ICosti formuleCosti = getCosti();

        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        variabiliReg.add(TOT_COSTI);

        return variabiliReg;
    }

    /**
     * For non-business income, appends the sum of fields G00501 to G00901 as the fifth regression
     * variable.
     */
    private Vector<Double> getRegressioneAutonomo(Vector<Double> variabiliReg) throws Exception {
        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");

        double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
        variabiliReg.add(TOT_SPE);

        return variabiliReg;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }
}
