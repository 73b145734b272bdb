/*
 * Reads eleven of the seventeen Campo values from a Hashtable in init, run by the constructor;
 * getSOCI_REG_N instead reads its three fields from the map it is given. Counts build on
 * (A00101+A00201+A00301+A00401)/312. They add A00501 times pond (plus A01201 times pond when
 * isCodFisc is false) and fields divided by 100, with isCodFisc choosing the set. getADD_N and
 * getADD_N_2 floor at pond and getADD_N_STAG at the smaller of two weights. getNumeroAddetti and
 * getNumeroAddettiNonDipendenti use Math.max with pond minus the quotient.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA12 extends CalcoliQuadroA{


    public enum Campo {
        A00101,
        A00201,
        A00301,
        A00401,
        A00501,
        A00601,
        A00701,
        A00702,
        A00801,
        A00802,
        A00901,
        A00902,
        A01001,
        A01002,
        A01101,
        A01102,
        A01201
    }

    private double A00101 = 0;
    private double A00201 = 0;
    private double A00301 = 0;
    private double A00401 = 0;
    private double A00501 = 0;
    private double A00802 = 0;
    private double A01201 = 0;
    private double A00902 = 0;
    private double A01002 = 0;
    private double A00702 = 0;
    private double A01102 = 0;

    public NumeroAddettiA12(Hashtable posizione) throws Exception {
        init(posizione);
    }
    public void init(java.util.Hashtable posizione) throws Exception {
        A00101 = D(Campo.A00101,posizione);
        A00201 = D(Campo.A00201,posizione);
        A00301 = D(Campo.A00301,posizione);
        A00401 = D(Campo.A00401,posizione);
        A00501 = D(Campo.A00501,posizione);
        A00802 = D(Campo.A00802,posizione);
        A01201 = D(Campo.A01201,posizione);
        A00902 = D(Campo.A00902,posizione);
        A01002 = D(Campo.A01002,posizione);
        A00702 = D(Campo.A00702,posizione);
        A01102 = D(Campo.A01102,posizione);

    }

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if(isCodFisc) {
            numeroAddNonDipendenti = 1 * pond+(A00702+A00802+A00902)/100;
        } else {
            numeroAddNonDipendenti = (A00802+A00902+A01002+A01102)/100+A01201*pond;
        }

        if(numeroAddNonDipendenti<pond) {
            // Math.max with pond minus the day quotient can leave the result under pond: pond 1,
            // quotient 2 and 0.3 from the fields keep 0.3.
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1 * pond-
                    ((A00101+A00201+A00301+A00401)/312));
        }
        return numeroAddNonDipendenti;
    }

    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        double ADD_N = 0;
        if (isCodFisc) {
            ADD_N = 1 * pond + (A00101+A00201+A00301+A00401)/312 +
                    A00501*pond + (A00702+A00802+A00902)/100;
        } else {
            // Example: isCodFisc false, pond 1, day sum 312, A00501 2, A01201 0 and A01002 50 give
            // 1 + 0.5 + 2 = 3.5.
            ADD_N = (A00101+A00201+A00301+A00401)/312+(A00802+A00902+A01002+A01102)/100 +
                    (A00501+A01201)*pond;
        }

        if(ADD_N<pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }
    public double getNumeroAddetti(double pond, boolean isCodFisc) throws Exception {
        double numeroAdd;
        if(isCodFisc) {
            numeroAdd = 1 * pond+(A00101+A00201+A00301+A00401)/312+A00501 * pond
                    +(A00702+A00802+A00902)/100;
        } else {
            numeroAdd = (A00101+A00201+A00301+A00401)/312+A00501*pond
                    +(A00802+A00902+A01002+A01102)/100+A01201*pond;
        }


        if(numeroAdd<pond) {
            // Same sums as getADD_N, but this floor uses Math.max with pond minus the day quotient
            // instead of pond itself, so the two differ when the sum falls below pond.
            numeroAdd = Math.max(numeroAdd,1.0 * pond-((A00101+A00201+A00301+A00401)/312));
        }
        return numeroAdd;
    }

    public double getADD_N_2(double pond, boolean isCodFisc) throws Exception {
        double DIP_N = (A00101+A00201+A00301+A00401)/312;
        // Algebraically equal to getADD_N in both branches; the terms are grouped differently, so
        // floating-point rounding may differ in the last digits.
        double ADD_N = (DIP_N+A00501*pond+ (A00802+A00902)/100);
        if (isCodFisc) {
            ADD_N = 1*pond+ADD_N+A00702/100;
        } else {
            ADD_N = ADD_N+(A01002+ A01102)/100+A01201*pond;
        }

        if(ADD_N<pond) {
            ADD_N = pond;
        }

        return ADD_N;
    }

    public double getADD_N_STAG(double pond,double pondStag,
                                boolean isCodFisc) throws Exception {

        // Every use of pond takes the smaller weight, the floor included; e.g. pond 1 and pondStag
        // 0.5 make pondMin 0.5.
        double pondMin = Math.min(pond,pondStag);
        double ADD_N_STAG = (A00101+A00201+A00301+A00401)/312;
        double ADD_N_STAG_PF = (A00501 * pondMin+(A00702+A00802+A00902)/100);
        double ADD_N_STAG_PG = (A00501+A01201)*pondMin+(A00802+A00902+A01002+A01102)/100;
        if (isCodFisc) {
            ADD_N_STAG = ADD_N_STAG+pondMin+ADD_N_STAG_PF;
        } else {
            ADD_N_STAG = ADD_N_STAG+ADD_N_STAG_PG;
        }

        if(ADD_N_STAG < pondMin) {
            ADD_N_STAG = pondMin;
        }

        return ADD_N_STAG;
    }

    public double getSOCI_COL_N(double pond) throws Exception {
        // Same shape as getSOCI_REG_N plus (A00702+A00802)/100, but reads the fields stored by
        // init and uses the inherited MAX.
        return (A00702+A00802)/100 +
                (MAX(0, ((A01002+A01102)/100)-1*pond) + (A00902/100));
    }

    public double getTotaleGiornateRetribuiteNette() throws Exception {
        return A00101+A00201+A00301+A00401;
    }

    public double D(Campo codiceCampo, Map<String,Object> hashCampi) throws Exception {
        return super.D(codiceCampo.name(),hashCampi);
    }

    public double getItineranteBis(double B10201, double B10301, double CUM_GIORNI) {
        // Share of B10201+B10301 in their total with CUM_GIORNI; e.g. 10, 10 and 80 give 20/100 =
        // 0.2. With all three zero the double division yields NaN rather than an exception.
        return (B10201+B10301)/(CUM_GIORNI + B10201+B10301);
    }

    /**
     * Metodo getSOCI_REG_N
     * Calcola MAX(0; (A01002+A01102)/100 - pond) + A00902/100 leggendo i campi dalla mappa.
     *
     * @param hashCampi Map
     * @param pond double
     * @return double
     * @exception Exception
     */
    public double getSOCI_REG_N(Map<String,Object> hashCampi, double pond)
            throws Exception {

        double valore = 0.0d;
        // Fetches through the Campo overload of D on hashCampi, so the result does not depend on
        // init; e.g. A01002 100, A01102 50, A00902 20 and pond 1 give max(0, 0.5) + 0.2 = 0.7.
        valore = (Math.max(0,(D(Campo.A01002,hashCampi)+D(Campo.A01102,hashCampi))/100-1*pond)
                +D(Campo.A00902,hashCampi)/100);

        return valore;
    }

}
