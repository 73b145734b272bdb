/*
 * Loads 15 numeric fields once and computes this model's worker counts from them. The employee
 * figure is again the sum of A00101 to A00601 divided by 312. getADD_N and
 * getNumeroAddettiNonDipendenti add percentage and weighted non-employee terms chosen by a
 * tax-code flag, and raise results that fall below the weight. getADD_N_PROF instead combines a
 * narrower employee sum with correction factors computed from a Calcolo.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG91U extends CalcoliQuadroA {
    /**
     * Constant names are the exact lookup keys, and init reads them in this order.
     */
    public enum Campo {
        A00101,
        A00201,
        A00301,
        A00401,
        A00501,
        A00601,
        A00701,
        A00901,
        A01002,
        A01102,
        A01202,
        A01302,
        A01402,
        A01501,
        A00902
    }

    private double A00101=0;
    private double A00201=0;
    private double A00301=0;
    private double A00401=0;
    private double A00501=0;
    private double A00601=0;
    private double A00701=0;
    private double A00901=0;
    private double A01002=0;
    private double A01102=0;
    private double A01202=0;
    private double A01302=0;
    private double A01402=0;
    private double A01501=0;
    private double A00902=0;


    /**
     * Fields are assigned only in init, so the object's values do not change after construction.
     */
    public NumeroAddettiVG91U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        A00101 = D(Campo.A00101, posizione);
        A00201 = D(Campo.A00201, posizione);
        A00301 = D(Campo.A00301, posizione);
        A00401 = D(Campo.A00401, posizione);
        A00501 = D(Campo.A00501, posizione);
        A00601 = D(Campo.A00601, posizione);
        A00701 = D(Campo.A00701, posizione);
        A00901 = D(Campo.A00901, posizione);
        A01002 = D(Campo.A01002, posizione);
        A01102 = D(Campo.A01102, posizione);
        A01202 = D(Campo.A01202, posizione);
        A01302 = D(Campo.A01302, posizione);
        A01402 = D(Campo.A01402, posizione);
        A01501 = D(Campo.A01501, posizione);
        A00902 = D(Campo.A00902, posizione);
    }

    /**
     * Passes the constant's name to the inherited string-keyed lookup.
     */
    public double D(Campo codiceCampo, Map hashCampi ) throws Exception{
        return super.D(codiceCampo.name(), hashCampi);
    }

    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        // Example: fields summing 936 give 3; with the flag set, pond 1, A00701 0 and percentages
        // summing 40, ADD_N is 3 + 1 + 0.4 = 4.4.
        double DIP_N = (A00101+A00201+A00301+A00401+A00501+A00601)/312 ;
        double ADD_N = 0;
        if (isCodFisc) {
            ADD_N = DIP_N+(1*pond)+(A00701*pond)+(A01002+A01102+A01202)/100;
        } else {
            ADD_N = DIP_N+(A00701*pond)+((A01102+A01202+A01302+A01402)/100)+(A01501*pond);
        }
        // Any result below pond is raised to exactly pond.
        if (ADD_N< pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }

    public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
        double ADD_N_PROF = 0;

        //Fattore Correttivo Individuale e Fattore Correttivo Associazioni
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        // Both factors are computed on every call even though each branch uses only one, so an
        // exception from either calculator propagates whatever the flag.
        double fci = fattCorrInd.calcola(calcolo);
        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        // A00601 is both the head count passed to the associations factor and its multiplier
        // below.
        double soci = A00601;
        double fca = fattCorrAss.calcola(calcolo, soci);

        if (isCodFisc) {
            // Only A00101 to A00301 count here, not the six fields that getDIP_N sums.
            ADD_N_PROF = fci + (A00101+A00201+A00301)/312;
        } else {
            ADD_N_PROF = (A00101+A00201+A00301)/312+(A00601*fca);
        }

        return ADD_N_PROF;
    }

    public double getDIP_N() throws Exception {
        return (A00101+A00201+A00301+A00401+A00501+A00601)/312 ;
    }


    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddettiNonDipendenti=0;
        if (isCodFisc) {
            numeroAddettiNonDipendenti=((1*pond)+(A01002+A01102+A01202)/100);
        } else {
            numeroAddettiNonDipendenti=((A01102+A01202+A01302+A01402)/100)+(A01501*pond);
        }

        if (numeroAddettiNonDipendenti<pond) {
            // Example: pond 1, a result of 0.3 and employees of 0.5 give max(0.3, 0.5) = 0.5.
            numeroAddettiNonDipendenti = MAX(numeroAddettiNonDipendenti, 1*pond - getDipendenti());
        }
        return numeroAddettiNonDipendenti;
    }

    public double getDipendenti() throws Exception {
        double dipendenti=(A00101+A00201+A00301+A00401+A00501+A00601)/312;
        return dipendenti;
    }

    @Override
    public double getPercentualeSociAssociati() throws Exception {
        // Returned as stored; getAddetti divides the same field by 100.
        double percentualeSociAssociati=A00902;
        return percentualeSociAssociati;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        // Returns the sum/312 figure itself, with no conversion to hours.
        return getDipendenti();
    }

    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        double addetti=0;
        // No floor against pond is applied here, unlike in getADD_N.
        if (isCodFisc) {
            addetti=(1*pond)+(A00101+A00201+A00301+A00401+A00501+A00601)/312;
        } else {
            addetti=(A00101+A00201+A00301+A00401+A00501+A00601)/312+(A00902/100);
        }

        return addetti;
    }





}
