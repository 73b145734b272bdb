/*
 * Caches seventeen field values from a position Hashtable at construction and computes headcount
 * figures from them. The constructor runs init, which reads each field once through D by enum
 * name. All getters then depend only on those cached fields and their arguments. The day term here
 * is (A00101+A00201)/312, and each formula picks between two field sets with isCodFisc. getNUMADD
 * and getNumeroAddettiNonDipendenti raise low results toward pond, while getADD_N and getAddetti
 * return their sums as computed.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiA14 extends CalcoliQuadroA {

    /**
     * The constant names double as lookup keys, so each one must match a key in the position map.
     */
    public static enum Campo {
        A00101, 
        A00201, 
        A00301, 
        A00401, 
        A00501,
        A00502, 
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
        A01101
    }


    /**
     * Each field holds the looked-up value of the enum constant with the same name, set once by
     * init.
     */
    private double A00101 = 0, A00201 = 0, A00301 = 0, A00401 = 0, A00501 = 0,
            A00502 = 0, A00601 = 0, A00602 = 0, A00701 = 0, A00702 = 0,
            A00801 = 0, A00802 = 0, A00901 = 0, A00902 = 0, A01001 = 0,
            A01002 = 0, A01101 = 0;

    public NumeroAddettiA14(Hashtable posizione) throws Exception {
        init(posizione);
    }

    /**
     * Valorizza i campi con i valori all'interno dell'Hashtable
     *
     * @param posizione Hashtable contente i valori dei campi
     */
    private void init(Hashtable posizione) throws Exception {
        // Any failed lookup throws out of the constructor before the remaining fields are read.
        this.A00101 = D(Campo.A00101, posizione);
        this.A00201 = D(Campo.A00201, posizione);
        this.A00301 = D(Campo.A00301, posizione);
        this.A00401 = D(Campo.A00401, posizione);
        this.A00501 = D(Campo.A00501, posizione);
        this.A00502 = D(Campo.A00502, posizione);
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
    }

    /**
     * Restituisce il valore del campo specificato
     *
     * @param codiceCampo codice del campo voluto
     * @param hashCampi Mappa contenente i valori dei campi all'interno del quadro
     * @return valore del campo
     */
    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        // Converts the enum constant to its name so the inherited string-keyed lookup can be used.
        return super.D(codiceCampo.name(), hashCampi);
    }

    /**
     * Calcola ADD_N
     * =(1*POND+((A00101+A00201)/312)+(A00301*POND)+(A00602|A00702|A00802)/100); se isCodFisc
     * =(((A00101+A00201)/312)+(A00702|A00802|A00902|A01002)/100+((A00301|A01101)*POND)); altrimenti
     *
     * @param pond
     * @param isCodFisc
     * @return
     */
    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        // The sum is returned without any floor, so it can fall below pond or be 0. For example,
        // with the flag unset and every field 0, it returns 0.
        double ADD_N = 0;
        if (isCodFisc) {
            ADD_N = 1d * pond + (A00101 + A00201) / 312d
                    + (A00301) * pond + (A00602 + A00702 + A00802) / 100d;
        } else {
            ADD_N = ((A00101 + A00201) / 312d)
                    + (A00702 + A00802 + A00902 + A01002) / 100d
                    + ((A00301) + (A01101)) * pond;
        }
        return ADD_N;
    }

    /**
     * Computes the same sum as getADD_N, then raises it to pond when it is lower.
     */
    public double getNUMADD(double pond, boolean isCodFisc) throws Exception {
        double ADD_N = 0;
        if (isCodFisc) {
            ADD_N = 1d * pond + (A00101 + A00201) / 312d
                    + (A00301) * pond + (A00602 + A00702 + A00802) / 100d;
        } else {
            ADD_N = ((A00101 + A00201) / 312d)
                    + (A00702 + A00802 + A00902 + A01002) / 100d
                    + ((A00301) + (A01101)) * pond;
        }
        // For example, pond 1 and a raw sum of 0.4 give 1, while a raw sum of 2.3 stays 2.3.
        if (ADD_N < pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }

    /**
     * Calcola ADD_N_PROF =fci + (A00101+A00201)/312 se isCodFisc
     * =fca*A00501 + (A00101+A00201)/312 altrimenti
     *
     * @return ADD_N_PROF
     */
    public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
        double ADD_N_PROF = 0;
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        // Both factors are computed on every call even though each branch uses only one of them.
        double fci = fattCorrInd.calcola(calcolo);

        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        // A00501 is passed as the member count to the association factor and also multiplies its
        // result.
        double soci = A00501;
        double fca = fattCorrAss.calcola(calcolo, soci);

        if (isCodFisc) {
            ADD_N_PROF = fci + (A00101 + A00201) / 312d;
        } else {
            ADD_N_PROF = ((A00101 + A00201 )/ 312d) + (A00501 * fca);
        }
        return ADD_N_PROF;
    }


    /**
     * Calcola numeroAddettiNonDipendenti. numeroAddNonDipendenti =
     * ((A00702|A00802|A00902|A01002)/100+(A01101*POND)); se non isCodFisc
     *
     * @return numeroAddettiNonDipendenti
     */
    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if (isCodFisc) {
            numeroAddNonDipendenti = 1d * pond + (A00602 + A00702 + A00802) / 100d;
        } else {
            numeroAddNonDipendenti = (A00702 + A00802 + A00902 + A01002) / 100d
                    + (A01101) * pond;
        }
        // A low result is raised to pond minus the day term, never lowered. For example, pond 1, a
        // result of 0 and a day sum of 624 give max(0, 1-2)=0.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1d * pond)
                    - ((A00101 + A00201) / 312d));
        }
        return numeroAddNonDipendenti;
    }

    public double getTotNoDipendenti(boolean isCodFisc) throws Exception {
        double TOT_nodipendenti = 0d;
        // Totale giornate non dipendenti
        if (isCodFisc) {
            TOT_nodipendenti = 1 + (A00601 + A00701 + A00801);
        } else {
            TOT_nodipendenti = A00701 + A00801 + A00901 + A01001;
            // A zero sum in the branch without isCodFisc becomes 1, so the total is never 0. The
            // flagged branch always adds 1.
            if (TOT_nodipendenti == 0) {
                TOT_nodipendenti = 1d;
            }
        }
        return TOT_nodipendenti;
    }

    public double getNoDipendenti(boolean isCodFisc) throws Exception {
        double noDipendenti = 0d;
        if (isCodFisc) {
            noDipendenti = 1d + (A00601 + A00701 + A00801);
        } else {
            // Gives the same sums as getTotNoDipendenti but keeps a zero total.
            noDipendenti = (A00701 + A00801 + A00901) + A01001;
        }
        return noDipendenti;
    }

    public double getOREDIPENDENTI() throws Exception {
        return (A00101 + A00201) / 312d;
    }

    public double getAddettiPerPesoOre(boolean isCodFisc) throws Exception {
        double AddettiPerPesoOre = 0;
        if (isCodFisc) {
            // Gives the same sums as getNoDipendenti.
            AddettiPerPesoOre = 1 + A00601 + A00701 + A00801;
        } else {
            AddettiPerPesoOre = A00701 + A00801 + A00901 + A01001;
        }
        return AddettiPerPesoOre;
    }

    /**
     * Calcola Addetti = 1d * pond + (A00101 + A00201) / 312d se isCodFisc
     * = (A00101+A00201)/312 + A00502/100 altrimenti
     * @param pond
     * @param isCodFisc
     * @return
     * @throws Exception 
     */
    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        // No floor is applied. For example, with the flag unset, a day sum of 624 and A00502=50
        // give 2+0.5=2.5.
        double addetti = 0;
        if (isCodFisc) {
            addetti = 1d * pond + (A00101 + A00201) / 312d;
        } else {
            addetti = (A00101 + A00201) / 312d + A00502 / 100d;
        }
        return addetti;
    }
    
    @Override
    public double getPercentualeSociAssociati() throws Exception {
        // A00502 is the same field that getAddetti divides by 100 in its branch without isCodFisc.
        return A00502;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        return getOREDIPENDENTI();
    }
}
