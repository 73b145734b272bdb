/*
 * Holds the declared worker fields of one return and derives several weighted worker counts from
 * them; two subclasses reuse it unchanged. The constructor fills every field once from the map,
 * each looked up by its enum constant's name, and the public calculations then read only those
 * stored doubles. Each isCodFisc split has a codice fiscale form that starts from pond and a
 * partnership form that uses A01402, A01502 and A01601 instead. Employee fields enter as their sum
 * divided by 312 and the other counts in hundredths, divided by 100.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG77U_VG79U extends CalcoliQuadroA {

    public static enum Campo {

        NEW_1, A00601, A00701, A00801, A00901, A01001, A01101, A01102, A01201, A01202, A01301, A01302, A01401, A01402, A01501, A01502, A01601
    };

    private double NEW_1 = 0;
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

    public NumeroAddettiVG77U_VG79U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        NEW_1 = D(Campo.NEW_1, posizione);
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

    }

    public double D(Campo codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo.name(), hashCampi);
    }


    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;

        if (isCodFisc) {
            numeroAddNonDipendenti = 1.0 * pond
                    + (A01102 + A01202 + A01302) / 100;
        } else {
            numeroAddNonDipendenti = (A01202 + A01302 + A01402 + A01502) / 100
                    + (A01601 * pond);
        }

        // Raises a result below pond no higher than pond less the employee share; e.g. pond 1,
        // partnership result 0.3, employee sum 156 gives max(0.3, 1 - 0.5) = 0.5.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1.0 * pond - ((NEW_1 + A00601 + A00701 + A00801) / 312.0));
        }
        return numeroAddNonDipendenti;
    }

       
    /**
     * Metodo che consente di ricavare il calcolo ADD_N (Numero di addetti ),
     * ponderato.
     *
     * @param pond - peso ponderale
     * @return - (double)ADD_N
     * @throws java.lang.Exception
     */
    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        // Same two formulas as getNumeroAddettiPond but without its lower bound, so a return with
        // nothing declared gives 0; e.g. codice fiscale, pond 1, employee sum 624, A00901 1,
        // hundredths totalling 50: 1 + 2 + 1 + 0.5 = 4.5.
        double numeroAdd = 0;

        if (isCodFisc) {
            numeroAdd = pond + (NEW_1 + A00601 + A00701 + A00801) / 312.0d
                    + A00901 * pond + (A01102 + A01202 + A01302) / 100;
        } else {
            numeroAdd = (NEW_1 + A00601 + A00701 + A00801) / 312.0
                    + A00901 * pond + (A01202 + A01302 + A01402 + A01502) / 100 + A01601 * pond;
        }

        // nessun minimo a POND per ADD_N
        return numeroAdd;
    }

    //& METODO APPOSITO PER L'ESECUZIONE DEL CALCOLO NumeroAdettiPond &//
    public double getNumeroAddettiPond(double pond, boolean isCodFisc) throws Exception {
        double numeroAddPond = 0;

        if (isCodFisc) {
            numeroAddPond = pond + (NEW_1 + A00601 + A00701 + A00801) / 312.0
                    + (A00901 * pond) + (A01102 + A01202 + A01302) / 100;

        } else {
            numeroAddPond = (NEW_1 + A00601 + A00701 + A00801) / 312.0
                    + A00901 * pond + (A01202 + A01302 + A01402 + A01502) / 100 + A01601 * pond;
        }

        // Inside this test Math.max always picks pond, so any result below pond becomes exactly
        // pond.
        if (numeroAddPond < pond) {
            numeroAddPond = Math.max(numeroAddPond, pond);
        }

        return numeroAddPond;
    }

      // COL_REG_N + SOCI_REG_N
      public double getSOCI_COL_N(double pond) throws Exception {
        // Adds the collaborator share (A01102 + A01202)/100 to the MAX term built from A01402 and
        // A01502 in hundredths less pond, plus A01302/100; pond only enters through that MAX term.
        return ( (A01102+A01202) / 100) + (MAX (0, (A01402 + A01502) / 100 - 1.0 * pond)  + A01302 / 100);
    }

}
