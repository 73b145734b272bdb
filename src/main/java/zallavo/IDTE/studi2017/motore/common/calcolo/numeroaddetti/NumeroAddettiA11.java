/*
 * Reads twenty-two values from a Hashtable in init, run by the constructor, and computes counts
 * from them. The core is the sum of A00101 through A00901: it is divided by 312 inside
 * getNumeroAddettiNonDipendenti and getADD_N and returned raw by getTotaleGiornateRetribuiteNette.
 * isCodFisc chooses between pond plus A01202, A01302 and A01402 over 100, and A01302 through
 * A01602 over 100 plus A01701 times pond. getADD_N adds A01001 times pond to either choice.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA11 extends CalcoliQuadroA {


    public enum Campo {
        A00101,
        A00201,
        A00301,
        A00401,
        A00501,
        A00601,
        A00701,
        A00801,
        A00901,
        A01001,
        A01101,
        A01201,
        A01202,
        A01301,
        A01302,
        A01401,
        A01402,
        A01501,
        A01502,
        A01601,
        A01602,
        A01701
    }

    private double A00101 = 0;
    private double A00201 = 0;
    private double A00301 = 0;
    private double A00401 = 0;
    private double A00501 = 0;
    private double A00601 = 0;
    private double A00701 = 0;
    private double A00801 = 0;
    private double A00901 = 0;
    private double A01001 = 0;
    private double A01101 = 0;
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

    public NumeroAddettiA11(Hashtable posizione) throws Exception {
        init(posizione);
    }
    public void init(java.util.Hashtable posizione) throws Exception {
        A00101 = D(Campo.A00101,posizione);
        A00201 = D(Campo.A00201,posizione);
        A00301 = D(Campo.A00301,posizione);
        A00401 = D(Campo.A00401,posizione);
        A00501 = D(Campo.A00501,posizione);
        A00601 = D(Campo.A00601,posizione);
        A00701 = D(Campo.A00701,posizione);
        A00801 = D(Campo.A00801,posizione);
        A00901 = D(Campo.A00901,posizione);
        A01001 = D(Campo.A01001,posizione);
        A01101 = D(Campo.A01101,posizione);
        A01201 = D(Campo.A01201,posizione);
        A01202 = D(Campo.A01202,posizione);
        A01301 = D(Campo.A01301,posizione);
        A01302 = D(Campo.A01302,posizione);
        A01401 = D(Campo.A01401,posizione);
        A01402 = D(Campo.A01402,posizione);
        A01501 = D(Campo.A01501,posizione);
        A01502 = D(Campo.A01502,posizione);
        A01601 = D(Campo.A01601,posizione);
        A01602 = D(Campo.A01602,posizione);
        A01701 = D(Campo.A01701,posizione);

    }

    public double getSOCI_COL_RETR(double pond) throws Exception {
        // pond is subtracted only from (A01502+A01602)/100, inside MAX with 0; e.g. A01502 50,
        // A01602 100 and pond 1 give 1.5 - 1 = 0.5 as the second MAX argument.
        return (A01202+A01302)/100+(MAX(0,(A01502+A01602)/100-1*pond)+A01402/100);
    }

    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(),hashCampi);
    }

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if(isCodFisc) {
            numeroAddNonDipendenti = 1 * pond+(A01202+A01302+A01402)/100;
        } else {
            numeroAddNonDipendenti = (A01302+A01402+A01502+A01602)/100+A01701*pond;
        }

        if(numeroAddNonDipendenti<pond) {
            // Math.max with pond minus the day quotient may leave the result below pond: pond 1,
            // quotient 2 and 0.4 from the fields keep 0.4.
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1 * pond-
                    ((A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312));
        }
        return numeroAddNonDipendenti;
    }

    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        double ADD_N = 0;
        if (isCodFisc) {
            // Example: pond 1, day sum 624, A01001 0 and A01202 50 give 1 + 2 + 0 + 0.5 = 3.5.
            ADD_N = 1 * pond + (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312 +
                    A01001*pond + (A01202+A01302+A01402)/100;
        } else {
            ADD_N = (A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312+A01001*pond+
                    (A01302+A01402+A01502+A01602)/100+A01701*pond;
        }

        // A hard floor at pond, unlike the Math.max step in getNumeroAddettiNonDipendenti.
        if(ADD_N<pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }
    public double getTotaleGiornateRetribuiteNette() throws Exception {
        // Same nine fields as the getADD_N quotient, so this equals 312 times that quotient.
        return A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901;
    }
}
