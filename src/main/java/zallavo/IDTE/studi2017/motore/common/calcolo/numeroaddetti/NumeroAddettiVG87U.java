/*
 * Reads 23 numeric fields from a position table into doubles once, at construction, and derives
 * worker counts and hours from them. Most methods share one employee figure: the sum of A00101 to
 * A00601 divided by 312. They add non-employee terms that either divide percentage fields by 100
 * or scale counts by a weight the caller passes in. getADD_N picks its formula by an income type
 * and a tax-code flag. The non-employee hour methods spread D04201 and D04301 over a head count.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG87U extends CalcoliQuadroA {

    /**
     * Each constant's name is the key passed to the inherited lookup, so renaming a constant
     * changes which entry is read.
     */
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
        A00902,
        A01001,
        A01002,
        A01101,
        A01102,
        A01201,
        A01202,
        A01301,
        A01302,
        A01401,
        A01402,
        A01501,
        D04201,
        D04301
    }

    /**
     * The fields start at 0, but init overwrites every one of them and nothing else in the class
     * assigns them, so their values stay fixed after construction.
     */
    private double A00101 = 0;
    private double A00201 = 0;
    private double A00301 = 0;
    private double A00401 = 0;
    private double A00501 = 0;
    private double A00601 = 0;
    private double A00701 = 0;
    private double A00801 = 0;
    private double A00901 = 0;
    private double A00902 = 0;
    private double A01001 = 0;
    private double A01002 = 0;
    private double A01101 = 0;
    private double A01102 = 0;
    private double A01201 = 0;
    private double A01202 = 0;
    private double A01301 = 0;
    private double A01302 = 0;
    private double A01401 = 0;
    private double A01402 = 0;
    private double A01501 = 0;
    private double D04201 = 0;
    private double D04301 = 0;

    /**
     *
     * @param posizione Hashtable per l'indirizzamento alla posizione
     */
    public NumeroAddettiVG87U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        // The lookups run in declaration order, and any exception from the inherited D aborts
        // construction.
        this.A00101 = D(Campo.A00101, posizione);
        this.A00201 = D(Campo.A00201, posizione);
        this.A00301 = D(Campo.A00301, posizione);
        this.A00401 = D(Campo.A00401, posizione);
        this.A00501 = D(Campo.A00501, posizione);
        this.A00601 = D(Campo.A00601, posizione);
        this.A00701 = D(Campo.A00701, posizione);
        this.A00801 = D(Campo.A00801, posizione);
        this.A00901 = D(Campo.A00901, posizione);
        this.A00902 = D(Campo.A00902, posizione);
        this.A01001 = D(Campo.A01001, posizione);
        this.A01002 = D(Campo.A01002, posizione);
        this.A01101 = D(Campo.A01101, posizione);
        this.A01102 = D(Campo.A01102, posizione);
        this.A01201 = D(Campo.A01201, posizione);
        this.A01202 = D(Campo.A01202, posizione);
        this.A01301 = D(Campo.A01301, posizione);
        this.A01302 = D(Campo.A01302, posizione);
        this.A01401 = D(Campo.A01401, posizione);
        this.A01402 = D(Campo.A01402, posizione);
        this.A01501 = D(Campo.A01501, posizione);
        this.D04201 = D(Campo.D04201, posizione);
        this.D04301 = D(Campo.D04301, posizione);
    }

    /**
     * Turns the enum constant into its name so the inherited string-keyed lookup can be reused.
     */
    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(), hashCampi);
    }

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;
        if (isCodFisc) {
            // With the tax-code flag the holder counts as one weighted unit plus three percentage
            // fields; without it, four percentages over 100 are added to A01501 times the weight.
            numeroAddNonDipendenti = ((1 * pond) + (A01002 + A01102 + A01202) / 100);
        } else {
            numeroAddNonDipendenti = ((A01102 + A01202 + A01302 + A01402) / 100) + (A01501 * pond);
        }
        // The result is raised only when it is below the weight, and then only as far as the
        // weight minus the employee figure. Example: pond 1, A01102 50 and the other terms 0 give
        // 0.5; employees summing 62.4 give 0.2, so the result is max(0.5, 0.8) = 0.8.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, (1 * pond) - ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312));
        }
        return numeroAddNonDipendenti;
    }

    public double getNumeroAddettiDitteIndividuali(double pond) throws Exception {
        double numeroAddDitteIndividuali = 0;
        // Example with pond 1, employee fields summing 624, A00701 2 and percentages summing 50: 1
        // + 2 + 2 + 0.5 = 5.5.
        numeroAddDitteIndividuali = (1 * pond) + ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312) + (A00701 * pond) + (A01002 + A01102 + A01202) / 100;
        return numeroAddDitteIndividuali;
    }

    public double getNumeroAddettiSocieta(double pond) throws Exception {
        double numeroAddSocieta = 0;
        // Unlike the individual formula there is no fixed unit for the holder, and A00701 and
        // A01501 share the same weight.
        numeroAddSocieta = ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312) + ((A01102 + A01202 + A01302 + A01402) / 100) + ((A00701 + A01501) * pond);
        return numeroAddSocieta;
    }

    public double getNumAddettiIndividuale(double fattoreCorrettivo) {
        return fattoreCorrettivo + (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312;
    }

    public double getNumAddettiAssociazioni(double fattoreCorrettivo) {
        return (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312 + A00901 * fattoreCorrettivo;
    }

    @Override
    public double getOreDipendenti() {
        // Converts the employee figure to hours at 50 × 48 = 2400 per unit, so fields summing 312
        // give 2400.
        return ((A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312) * 50 * 48;
    }

    public double getADD_N(double POND, int tipoReddito, boolean isCodFisc) throws Exception {
        double ADD_N = 0;

        double DIP_N = (A00101 + A00201 + A00301 + A00401 + A00501 + A00601) / 312;

        // The branches are separate ifs, so a tipoReddito other than 1 or 2 falls through and
        // returns 0.
        if (tipoReddito == 1 && isCodFisc) {
            ADD_N = DIP_N + (1 * POND) + (A00701 * POND) + ((A01002 + A01102 + A01202) / 100);
        }

        if (tipoReddito == 1 && !isCodFisc) {
            ADD_N = DIP_N + (A00701 * POND) + ((A01102 + A01202 + A01302 + A01402) / 100) + (A01501 * POND);
        }

        // For income type 1, any sum below POND is raised to exactly POND.
        if (tipoReddito == 1 && ADD_N < POND) {
            ADD_N = POND;
        }

        if (tipoReddito == 2 && isCodFisc) {
            // The D04201 and D04301 terms pass through the inherited MIN against 50 and 48 × POND,
            // are divided by 50 and 48, and are then multiplied together.
            ADD_N = (MIN(50, D04201) / 50) * (MIN((48 * POND), D04301) / 48) + DIP_N + (A00701 * POND);
        }

        if (tipoReddito == 2 && !isCodFisc) {
            // Values are divided per A00901 before capping and multiplied back afterwards; with
            // A00901 at 0 that term counts as 0.
            ADD_N = (A00901 == 0 ? 0 : (MIN(50, (D04201) / A00901) / 50)
                    * (MIN((48 * POND), (D04301) / A00901) / 48) * (A00901))
                    + DIP_N + (A00701 * POND);
        }

        // Income type 2 falls back to POND only when the result is exactly 0, not whenever it is
        // below POND as for type 1.
        if (tipoReddito == 2 && ADD_N == 0) {
            ADD_N = POND;
        }

        return ADD_N;
    }

    public double getOreAddettiNonDipendentiDittaIndividuale() throws Exception {
        double oreAddNodipendenti = 0;
        double Tot_nodipendenti = getTotNonDipendentiDittaIndividuale();
        // Example: D04201 10, D04301 100 and A01001 + A01101 + A01201 = 3 give a total of 4, so
        // the result is 10 × 25 = 250.
        oreAddNodipendenti = D04201 * (D04301 / Tot_nodipendenti);
        return oreAddNodipendenti;
    }

    public double getTotNonDipendentiDittaIndividuale() throws Exception {
        // The leading 1 counts the holder, so the divisor is at least 1 whenever the three fields
        // are non-negative.
        double tot_nodipendenti = ((double) 1) + A01001 + A01101 + A01201;
        return tot_nodipendenti;
    }

    public double getOreAddettiNonDipendentiSocieta() throws Exception {
        double oreAddNodipendenti = 0;
        double Tot_nodipendenti = getTotNonDipendentiSocieta();
        oreAddNodipendenti = D04201 * (D04301 / Tot_nodipendenti);
        return oreAddNodipendenti;
    }

    public double getTotNonDipendentiSocieta() throws Exception {
        // Sums four counts that leave out A01001; the individual total instead adds a fixed 1 for
        // the holder.
        double tot_nodipendenti = (A01101 + A01201 + A01301 + A01401);

        // Con totale nullo si usa 1
        if (tot_nodipendenti == 0) {
            tot_nodipendenti = ((double) 1);
        }

        return tot_nodipendenti;
    }

    public double getTotNonDipendentiSocietaSenzaCheckZero() throws Exception {
        // The same sum without the zero substitution, so callers can see a true 0 and must not
        // divide by it.
        double tot_nodipendenti = (A01101 + A01201 + A01301 + A01401);
        return tot_nodipendenti;
    }
}
