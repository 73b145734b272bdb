/*
 * Loads eighteen field values from a position Hashtable once, at construction, and derives
 * headcount figures from them through a set of getters. The constructor calls init, which reads
 * each value through D; D turns an enum constant into its name and hands it to the inherited
 * string-keyed lookup. After that, every getter reads only the cached fields and its own
 * arguments, so the getters can be called in any order and any number of times. Most formulas
 * share the term (A00101+A00201+A00301)/312 and pick between two field sets with the isCodFisc
 * flag. Several of them raise a result that falls below pond.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA13 extends CalcoliQuadroA {

    /**
     * Each constant's name is the key that D looks up in the position map, so a renamed constant
     * reads a different key.
     */
    public static enum Campo {
        A00101,
        A00201, 
        A00301, 
        A00401, 
        A00501,
        A00601, 
        A00602, 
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

    /**
     * Each field caches the value of the enum constant with the same name. The fields hold 0 only
     * until init runs inside the constructor.
     */
    private double A00101 = 0, A00201 = 0, A00301 = 0, A00401 = 0, A00501 = 0,
            A00601 = 0, A00602 = 0, A00701 = 0, A00702 = 0, A00801 = 0,
            A00802 = 0, A00901 = 0, A00902 = 0, A01001 = 0, A01002 = 0,
            A01101 = 0, A01102 = 0, A01201 = 0;

    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(), hashCampi);
    }

    public NumeroAddettiA13(Hashtable posizione) throws Exception {
        init(posizione);
    }

    /**
     * Reads every field in one pass. An exception from any lookup propagates out of the
     * constructor, so no partly filled instance is returned.
     */
    private void init(Hashtable posizione) throws Exception {
        this.A00101 = D(Campo.A00101, posizione);
        this.A00201 = D(Campo.A00201, posizione);
        this.A00301 = D(Campo.A00301, posizione);
        this.A00401 = D(Campo.A00401, posizione);
        this.A00501 = D(Campo.A00501, posizione);
        this.A00601 = D(Campo.A00601, posizione);
        this.A00602 = D(Campo.A00602, posizione);
        this.A00701 = D(Campo.A00701, posizione);
        this.A00702 = D(Campo.A00702, posizione);
        this.A00801 = D(Campo.A00801, posizione);
        this.A00802 = D(Campo.A00802, posizione);
        this.A00901 = D(Campo.A00901, posizione);
        this.A00902 = D(Campo.A00902, posizione);
        this.A01001 = D(Campo.A01001, posizione);
        this.A01002 = D(Campo.A01002, posizione);
        this.A01101 = D(Campo.A01101, posizione);
        this.A01102 = D(Campo.A01102, posizione);
        this.A01201 = D(Campo.A01201, posizione);
    }

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if (isCodFisc) {
            // With the flag set, the result is pond plus three percentage fields divided by 100.
            // For example, pond 1 and A00702=50 with the others at 0 gives 1.5.
            numeroAddNonDipendenti = 1d * pond + (A00702 + A00802 + A00902) / 100d;
        } else {
            numeroAddNonDipendenti = (A00802 + A00902 + A01002 + A01102) / 100d
                    + (A01201) * pond;
        }
        // A result below pond is raised to pond minus the day term, but never lowered. For
        // example, pond 1, a result of 0.2 and a day sum of 156 give max(0.2, 1-0.5)=0.5.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1d * pond)
                    - ((A00101 + A00201 + A00301) / 312d));
        }
        return numeroAddNonDipendenti;
    }

    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        double ADD_N = 0;
        if (isCodFisc) {
            // For example, isCodFisc with pond 1, a day sum of 312, A00401=2 and zero percentages
            // gives 1+1+2+0=4.
            ADD_N = 1d * pond + (A00101 + A00201 + A00301) / 312d
                    + (A00401) * pond + (A00702 + A00802 + A00902) / 100d;
        } else {
            ADD_N = (A00101 + A00201 + A00301) / 312d
                    + (A00802 + A00902 + A01002 + A01102) / 100d
                    + ((A00401) + (A01201)) * pond;
        }

        // Any result below pond is replaced by pond itself, so the minimum returned is pond.
        if (ADD_N < pond) {
            ADD_N = pond;
        }

        return ADD_N;
    }
    
    /**
     * Uses the same formulas and floor as getADD_N, exposed through the base-class hook, so an
     * edit to one formula should be copied to the other to keep them equal.
     */
    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        // ADD_N
        double ADD_N = 0;
        if (isCodFisc) {
            ADD_N = 1d*pond 
                    + (A00101 + A00201 + A00301) / 312d
                    + (A00401) * pond
                    + (A00702 + A00802 + A00902) / 100d;
        } else {
            ADD_N = (A00101 + A00201 + A00301) / 312d
                    + (A00802 + A00902 + A01002 + A01102) / 100d
                    + ((A00401) + (A01201)) * pond;   
        }
        if (ADD_N < pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }

    public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
        double ADD_N_PROF = 0;
        // Both corrective factors are computed on every call, but each branch below uses only one
        // of them.
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        double fci = fattCorrInd.calcola(calcolo);

        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        // A00601 is passed to the association factor as the member count and is also its
        // multiplier in the branch without isCodFisc.
        double soci = A00601;
        double fca = fattCorrAss.calcola(calcolo, soci);

        if (isCodFisc) {
            ADD_N_PROF = fci + (A00101 + A00201 + A00301) / 312d;
        } else {
            ADD_N_PROF = (A00101 + A00201 + A00301) / 312d + (A00601 * fca);
        }
        return ADD_N_PROF;
    }

    public double getSOCI_COL_N(double pond) throws Exception {
        // Passes 0 and (A01002+A01102)/100 minus pond to the inherited MAX, then adds the
        // remaining percentage fields divided by 100.
        return MAX(0, (A01002 + A01102) / 100d - (1d * pond))
                + (A00902 / 100d)
                + ((A00702 + A00802) / 100d);
    }

    public double getTotNoDipendenti(boolean isCodFisc) throws Exception {
        double TOT_nodipendenti = 0d;
        // Totale giornate non dipendenti
        if (isCodFisc) {
            TOT_nodipendenti = 1 + (A00701 + A00801 + A00901);
        } else {
            TOT_nodipendenti = A00801 + A00901 + A01001 + A01101;
            // Only the branch without isCodFisc can sum to zero, and it is set to 1 so that the
            // returned total is never 0; the flagged branch always includes the added 1.
            if (TOT_nodipendenti == 0) {
                TOT_nodipendenti = 1d;
            }
        }
        return TOT_nodipendenti;
    }

    public double getNoDipendenti(boolean isCodFisc) throws Exception {
        double noDipendenti = 0;
        if (isCodFisc) {
            noDipendenti = 1d + (A00701 + A00801 + A00901);
        } else {
            // Gives the same sums as getTotNoDipendenti but keeps a zero total as 0.
            noDipendenti = A00801 + A00901 + A01001 + A01101;
        }
        return noDipendenti;
    }


    /**
     * Gives the same sums as getNoDipendenti.
     */
    public double getAddettiPerPesoOre(boolean isCodFisc) throws Exception {
        double AddettiPerPesoOre = 0;
        if (isCodFisc) {
            AddettiPerPesoOre = 1 + A00701 + A00801 + A00901;
        } else {
            AddettiPerPesoOre = A00801 + A00901 + A01001 + A01101;
        }
        return AddettiPerPesoOre;
    }

    @Override
    public double getPercentualeSociAssociati() throws Exception {
        // Returns the stored field unchanged, with no scaling.
        return A00602;
    }

    public double getOREDIPENDENTI() throws Exception {
        return (A00101 + A00201 + A00301) / 312d;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        return getOREDIPENDENTI();
    }

    /**
     * tipoReddito 1 follows the getADD_N formulas. Any other value uses a capped factor instead:
     * min(50,D04001)/50 times min(48*POND,D04101)/48. For example, D04001=25, D04101=96 and POND=1
     * give 0.5*1=0.5, to which DIP_N and A00401*POND are added.
     */
    public double getADD_N_VG73B(int tipoReddito, boolean isCodFisc, double POND, double D04001, double D04101) throws Exception {
        double ADD_N = 0d;
        double DIP_N = (A00101 + A00201 + A00301) / 312d;
        if (tipoReddito == 1) {
            if (isCodFisc) {
                ADD_N = DIP_N + 1d * POND + (A00401) * POND + (A00702 + A00802 + A00902) / 100d;
            } else {
                ADD_N = DIP_N + (A00401) * POND + (A00802 + A00902 + A01002 + A01102) / 100d + (A01201) * POND;
            }

            if (ADD_N < POND) {
                ADD_N = POND;
            }
        } else {
            if (isCodFisc) {
                ADD_N = Math.min(50, D04001) / 50d * (Math.min(48d * POND, D04101) / 48d) + DIP_N + (A00401) * POND;
            } else {
                // Inputs are averaged per member by dividing by A00601, and the capped factor is
                // multiplied back by A00601; a zero A00601 makes that term 0.
                ADD_N = (A00601 == 0 ? 0 : Math.min(50, D04001 / A00601) / 50d * (Math.min(48d * POND, D04101 / A00601) / 48d) * A00601) + DIP_N + (A00401) * POND;
            }
            // In this branch only an exact zero is replaced by POND. A positive value below POND
            // is kept, unlike the floor in the tipoReddito 1 branch.
            if (ADD_N == 0) {
                ADD_N = POND;
            }
        }
        return ADD_N;
    }

    /**
     * Repeats getADD_N_VG73B step for step, with D04201 and D04301 in place of D04001 and D04101.
     */
    public double getADD_N_WG74U(int tipoReddito, boolean isCodFisc, double POND, double D04201, double D04301) throws Exception {
        double ADD_N = 0d;
        double DIP_N = (A00101 + A00201 + A00301) / 312d;
        if (tipoReddito == 1) {
            if (isCodFisc) {
                ADD_N = DIP_N + 1d * POND + (A00401) * POND + (A00702 + A00802 + A00902) / 100d;
            } else {
                ADD_N = DIP_N + (A00401) * POND + (A00802 + A00902 + A01002 + A01102) / 100d + (A01201) * POND;
            }

            if (ADD_N < POND) {
                ADD_N = POND;
            }
        } else {
            if (isCodFisc) {
                ADD_N = Math.min(50, D04201) / 50d * (Math.min(48d * POND, D04301) / 48d) + DIP_N + (A00401) * POND;
            } else {
                ADD_N = (A00601 == 0 ? 0 : Math.min(50, D04201 / A00601) / 50d * (Math.min(48d * POND, D04301 / A00601) / 48d) * A00601) + DIP_N + (A00401) * POND;
            }
            if (ADD_N == 0) {
                ADD_N = POND;
            }
        }
        return ADD_N;
    }

    /**
     * Returns only the capped factor, without DIP_N or A00401. In the branch without isCodFisc,
     * the inputs are divided per member and the result is not multiplied back by A00601.
     */
    public double getFAT_CORR_WG74U(boolean isCodFisc, double POND, double D04201, double D04301) throws Exception {
        double FAT_CORR = 0d;
        if (isCodFisc) {
            FAT_CORR = Math.min(50, D04201) / 50d * (Math.min(48d * POND, D04301) / 48d);
        } else {
            FAT_CORR = Math.min(50, D04201 / A00601) / 50d * (Math.min(48d * POND, D04301 / A00601) / 48d);
        }
        return FAT_CORR;
    }
}
