/*
 * Holds the declared worker fields of one return, plus D04601 and D04701, and derives weighted
 * worker counts and head counts from them. The constructor loads every field once from the map,
 * and each method reads only those stored doubles. Several methods split on isCodFisc between a
 * codice fiscale and a partnership formula. getADD_N also splits on tipoReddito, using the
 * hundredths fields when it is 1 and the D04601 and D04701 terms otherwise. Employee fields always
 * enter as their sum over 312.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG82U extends CalcoliQuadroA {

    public static enum Campo {
        NEW1, A00601, A00701, A00801, A00901, A01001, A01101, A01102, A01201, A01202, A01301, A01302, A01401, A01402, A01501, A01502, A01601, A01602, A01701
    };

    private double NEW1 = 0;
    private double A00601 = 0;
    private double A00701 = 0;
    private double A00801 = 0;
    private double A00901 = 0;
    private double A01001 = 0;
    private double A01101 = 0;
    private double A01102 = 0;
    private double A01201 = 0;
    private double A01202 = 0;
    private double A01301 = 0;
    private double A01302 = 0;
    private double A01401 = 0;
    private double A01402 = 0;
    private double A01501 = 0;
    private double A01502 = 0;
    private double A01601 = 0;
    private double A01602 = 0;
    private double A01701 = 0;
    private double D04601 = 0;
    private double D04701 = 0;
    
    
    public NumeroAddettiVG82U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        NEW1 = D(Campo.NEW1, posizione);
        A00601 = D(Campo.A00601, posizione);
        A00701 = D(Campo.A00701, posizione);
        A00801 = D(Campo.A00801, posizione);
        A00901 = D(Campo.A00901, posizione);
        A01001 = D(Campo.A01001, posizione);
        A01101 = D(Campo.A01101, posizione);
        A01102 = D(Campo.A01102, posizione);
        A01201 = D(Campo.A01201, posizione);
        A01202 = D(Campo.A01202, posizione);
        A01301 = D(Campo.A01301, posizione);
        A01302 = D(Campo.A01302, posizione);
        A01401 = D(Campo.A01401, posizione);
        A01402 = D(Campo.A01402, posizione);
        A01501 = D(Campo.A01501, posizione);
        A01502 = D(Campo.A01502, posizione);
        A01601 = D(Campo.A01601, posizione);
        A01602 = D(Campo.A01602, posizione);
        A01701 = D(Campo.A01701, posizione);
        D04601 = D("D04601", posizione);
        D04701 = D("D04701", posizione);
    }

    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(), hashCampi);
    }

    
    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;

        // Here the hundredths fields sit one row later than in the other classes: the codice
        // fiscale branch adds A01202, A01302 and A01402, and the partnership branch A01302 to
        // A01602 plus A01701 times pond.
        if (isCodFisc) {
            numeroAddNonDipendenti = 1.0 * pond
                    + (A01202 + A01302 + A01402) / 100;
        } else {
            numeroAddNonDipendenti = (A01302 + A01402 + A01502 + A01602) / 100
                    + A01701 * pond;
        }

        // Raises a result below pond no higher than pond less the employee share; e.g. pond 1,
        // result 0.2, employee sum 156 gives max(0.2, 1 - 0.5) = 0.5.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1.0 * pond - ((NEW1 + A00601 + A00701 + A00801) / 312.0));
        }

        return numeroAddNonDipendenti;
    }

    
     
    public double getADD_N(double POND, boolean isCodFisc, int tipoReddito) throws Exception {
        double ADD_N = 0;
        // Computed once and shared by all four branches below, e.g. an employee sum of 312 gives
        // 1.0.
        double DIP_N = (NEW1 + A00601 + A00701 + A00801) / 312.0;
        //Controlla se e' un reddito dichiarato da GRE
        if (tipoReddito == 1) {
            if (isCodFisc) {
                ADD_N = 1*POND + DIP_N + A00901 * POND + (A01202 + A01302 + A01402) / 100;
            } else {
                ADD_N = DIP_N + A00901 * POND + (A01302 + A01402 + A01502 + A01602) / 100 + A01701 * POND;
            }
            if (ADD_N < POND) {
                ADD_N = POND;
            }
        } else { //CALCOLO DA GER
            if (isCodFisc) {
                ADD_N = MIN(50,D04601)/50 * (MIN(48*POND,D04701)/48)
                			+ DIP_N
                			+ A00901 * POND;
            } else { //PER SP
                // Dividing by A01101 gives a per-person average; when A01101 is 0 the
                // partners term is taken as 0.
                ADD_N = (A01101 == 0 ? 0 : MIN(50, D04601 / A01101) / 50 * (MIN(48 * POND, D04701 / A01101) / 48) * A01101) +DIP_N + A00901*POND;
            }
            // Unlike the tipoReddito 1 path, only an exact 0 is replaced by POND; a result of 0.1
            // with POND 1 is returned as 0.1.
            if (ADD_N == 0) {
                ADD_N = POND;
            }
        }

        return ADD_N;
    }

    /**
     * Employee share alone, with no pond weighting and no lower bound: an employee sum of 624
     * gives 2.0.
     */
    public double getNumeroAddetti() throws Exception {
        double numeroAddetti = 0;
        numeroAddetti = (NEW1 + A00601 + A00701 + A00801) / 312.0;
        return numeroAddetti;
    }

    // impostaUnoSeZero: per le società di persone restituisce 1 quando il totale è zero
    public double getNoDipendenti(boolean isCodFisc, boolean impostaUnoSeZero) throws Exception {    
        // These are plain head counts, not hundredths, so nothing is divided by 100; e.g. a
        // partnership with A01301 2 and A01401 1 gives 3, and impostaUnoSeZero has no effect when
        // isCodFisc is true.
        double tot_nodipendenti = 0;
        if (isCodFisc) {
            tot_nodipendenti = 1 + A01201 + A01301 + A01401;	// titolare sempre conteggiato
        } else {
            tot_nodipendenti = A01301 + A01401 + A01501 + A01601;
            if ((tot_nodipendenti == 0)&&(impostaUnoSeZero)){
                tot_nodipendenti = 1;
            }
        }

        return tot_nodipendenti;
    }

    public double getSOCI_REG_N(double pond) throws Exception {
        // A01502 and A01602 in hundredths enter through the MAX term less pond, and A01402 is
        // added on top, also divided by 100.
        double SOCI_REG_N = MAX(0, (A01502 + A01602) / 100 - 1 * pond) + A01402 / 100;
        return SOCI_REG_N;
    }

    public double getCOL_REG_N() throws Exception {
        // Uses A01202 and A01302 in hundredths; e.g. 50 and 100 give 1.5.
        double COL_REG_N = (A01202 + A01302) / 100;
        return COL_REG_N;
    }

}
