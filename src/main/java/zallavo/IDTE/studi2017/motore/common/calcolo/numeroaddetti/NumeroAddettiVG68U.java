/*
 * Computes a weighted count of non-employee workers for one return from a map of declared field
 * values. The constructor loads every field once through init, and getNumeroAddettiNonDipendenti
 * then works only on those stored doubles, so the map must hold the values before construction.
 * The result uses either a codice fiscale sum or a partnership sum, chosen by isCodFisc, and is
 * then floored using the employee fields.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG68U extends CalcoliQuadroA {

    public static enum Campo {
        NEW1, A00601, A00701, A00801, A00901, A01001, A01101, A01102, A01201, A01202, A01301_NEW, A01302_NEW, A01401_NEW, A01402_NEW, A01501_NEW, A01502_NEW, A01701
    }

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
    private double A01301_NEW = 0;
    private double A01302_NEW = 0;
    private double A01401_NEW = 0;
    private double A01402_NEW = 0;
    private double A01501_NEW = 0;
    private double A01502_NEW = 0;
    private double A01701 = 0;

    @Override
    public double D(String codiceCampo, Map hashCampi) throws Exception {
        return super.D(codiceCampo, hashCampi);
    }

    public NumeroAddettiVG68U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    /**
     * Field names do not match the codes they are loaded from: NEW1 comes from A00101, A00601 from
     * A00201, and so on up to A01701 from A01201, so the formula reads the codes listed here, not
     * the ones its names suggest.
     */
    private void init(Hashtable posizione) throws Exception {
        NEW1 = D("A00101", posizione);
        A00601 = D("A00201", posizione);
        A00701 = D("A00301", posizione);
        A00801 = D("A00401", posizione);
        A00901 = D("A00501", posizione);
        A01001 = D("A00601", posizione);
        A01101 = D("A00701", posizione);
        A01102 = D("A00702", posizione);
        A01201 = D("A00801", posizione);
        A01202 = D("A00802", posizione);
        A01301_NEW = D("A00901", posizione);
        A01302_NEW = D("A00902", posizione);
        A01401_NEW = D("A01001", posizione);
        A01402_NEW = D("A01002", posizione);
        A01501_NEW = D("A01101", posizione);
        A01502_NEW = D("A01102", posizione);
        A01701 = D("A01201", posizione);
    }
	
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {       
        double numeroAddNonDipendenti = 0;   

        if (isCodFisc){
        	// codice fiscale
        	 numeroAddNonDipendenti = 1.0*pond
             +(A01102+A01202+A01302_NEW)/100;
        }else{
		// società di persone
        numeroAddNonDipendenti = ((A01202 + A01302_NEW + A01402_NEW + A01502_NEW) / 100)+A01701*pond;
      
        }
        // Only a result below pond is changed, and it is raised at most to pond minus the clamped
        // employee sum over 312; e.g. pond 1, result 0.2, sum 156 gives max(0.2, 0.5) = 0.5, while
        // a sum of 312 or more leaves 0.2 unchanged.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1.0*pond - (Math.max(NEW1 + A00601 + A00701 + A00801, 0.0) / 312.0));
        }
        return numeroAddNonDipendenti;
    }
}
