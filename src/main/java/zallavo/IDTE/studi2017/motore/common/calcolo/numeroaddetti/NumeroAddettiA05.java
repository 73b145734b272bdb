/*
 * Turns four values read from a Hashtable into counts: init, run by the constructor, stores
 * A00101, A00201, A00501 and A00502, and every getter then works only from those fields. Most
 * results start from (A00101+A00201)/312. The isCodFisc flag then picks between adding pond or the
 * individual factor, and adding A00502/100 or A00501 times the association factor. Some variants
 * raise the result to pond and others return it unfloored.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA05  extends CalcoliQuadroA{

    public enum Campo {
        A00101,
        A00201,
        A00501,
        A00502
    }

    private double A00501 = 0;
    private double A00502 = 0;
    private double A00201 = 0;
    private double A00101 = 0;

    public void init(java.util.Hashtable posizione) throws Exception  {
        A00101 = D(Campo.A00101,posizione);
        A00201 = D(Campo.A00201,posizione);
        A00501 = D(Campo.A00501,posizione);
        A00502 = D(Campo.A00502,posizione);

    }


    public NumeroAddettiA05(Hashtable posizione) throws Exception {
        init(posizione);
    }
    /**
     * Passes the constant's name, e.g. "A00501", as the String key taken by the inherited D.
     */
    public double D(Campo codiceCampo, Map<String,Object> hashCampi
    ) throws Exception {
        return super.D(codiceCampo.name(),hashCampi);
    }

    /**
     * Result is never below pond; e.g. pond 1, no days and no A00502 gives 1, not 0.
     */
    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        double ADD_N = 0;
        if(isCodFisc) {
            // Example: pond 1, A00101 156 and A00201 156 give 1 + 312/312 = 2.
            ADD_N = 1 * pond + (A00101 + A00201) / 312;
        } else {
            // The members' work percentage A00502 counts as A00502/100 workers, as in getAddetti.
            ADD_N = (A00101+A00201)/312 + A00502/100;
        }

        // In the isCodFisc branch pond is already added, so this floor changes the result only if
        // A00101+A00201 is negative.
        if(ADD_N<pond) {
            ADD_N = pond;
        }

        return ADD_N;

    }

    public double getNumAddetti() {
        return (A00101+A00201)/312;
    }

    public double getNumAddettiIndividuale(double fattoreCorrettivo) {
        return fattoreCorrettivo+(A00101+A00201)/312;
    }

    /**
     * Unlike getNumAddettiIndividuale, which adds the factor once, this multiplies it by A00501:
     * factor 0.5 and A00501 4 add 2 to the quotient.
     */
    public double getNumAddettiAssociazioni(double fattoreCorrettivo) {
        return A00501*fattoreCorrettivo+(A00101+A00201)/312;
    }

    @Override
    public double getPercentualeSociAssociati() throws Exception {
        return A00502;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        return getNumAddetti();
    }

    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        double addetti = 0;
        if(isCodFisc) {
            addetti = 1 * pond+(A00101+A00201)/312;
        } else {
            addetti = (A00101+A00201)/312 + A00502/100;
        }
        return addetti;
    }

    public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
        double ADD_N_PROF = 0;
        // Both factors are computed before the branch, so each calcola call runs even when its
        // value is discarded; the association factor receives A00501 as soci.
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        double fci = fattCorrInd.calcola(calcolo);
        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        double soci = A00501;
        double fca = fattCorrAss.calcola(calcolo, soci);
        if (isCodFisc) {
            ADD_N_PROF = fci + (A00101 + A00201) / 312;
        } else {
            // A00501 is scaled by the association factor fca, where getADD_N adds A00502/100.
            ADD_N_PROF = (A00101 + A00201) / 312 + A00501*fca;
        }
        return ADD_N_PROF;
    }
    /**
     * Returns the factor that getADD_N_PROF adds for the same calcolo and isCodFisc: fci when
     * isCodFisc is true, else fca.
     */
    public double getFattCorr(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
        double fattCorr = 0;
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        double fci = fattCorrInd.calcola(calcolo);
        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        double soci = A00501;
        double fca = fattCorrAss.calcola(calcolo, soci);

        if (isCodFisc) {
            fattCorr = fci;
        } else {
            fattCorr = fca;
        }
        return fattCorr;
    }

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddettiNonDipendenti = 0;
        if(isCodFisc) {
            numeroAddettiNonDipendenti = 1 * pond;
        } else {
            numeroAddettiNonDipendenti = A00502 /100;
        }
        if(numeroAddettiNonDipendenti<pond) {
            // Only a value below pond is replaced, by MAX applied to it and to pond minus the
            // quotient; e.g. pond 1, A00502 40 and A00101+A00201 156 hand MAX 0.4 and 0.5.
            numeroAddettiNonDipendenti = MAX(numeroAddettiNonDipendenti, 1 * pond - (A00101+A00201)/312);
        }
        return numeroAddettiNonDipendenti;
    }


}
