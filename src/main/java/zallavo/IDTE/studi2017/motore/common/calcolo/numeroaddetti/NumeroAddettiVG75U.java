/*
 * Computes a weighted count of non-employee workers for one return, reading all declared values
 * from the map once at construction and keeping them in fields. getNumeroAddettiNonDipendenti
 * picks a codice fiscale sum or a partnership sum by isCodFisc. It then lifts a result below pond
 * toward pond, by an amount reduced by the eight employee fields A00101 to A00801 taken together.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG75U extends CalcoliQuadroA {
    
    public static enum Campo{A00101, A00201, A00301, A00401, A00501, A00601, A00701, A00801, A00901, A01001, A01101, A01102, A01201, A01202, A01301_NEW, A01302_NEW, A01401_NEW, A01402_NEW, A01501_NEW, A01502_NEW, A01701};
    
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
    
    
    /**
     * Overload that looks a value up by the enum constant's name; init uses the String overload
     * instead.
     */
    public double D(NumeroAddettiVG75U.Campo codiceCampo, Map hashCampi) throws Exception{
        return super.D(codiceCampo.name(),hashCampi);
    }
    
    public NumeroAddettiVG75U(Hashtable posizione) throws Exception {
        init(posizione);        
    }
    
    
    /**
     * Most fields are loaded from the code of the same name, but the _NEW fields come from the
     * codes without the suffix and A01701 comes from A01601.
     */
    private void init(Hashtable posizione) throws Exception {
        A00101 = D("A00101",posizione);
        A00201 = D("A00201",posizione);
        A00301 = D("A00301",posizione);
        A00401 = D("A00401",posizione);
        A00501 = D("A00501",posizione);
        A00601 = D("A00601",posizione);
        A00701 = D("A00701",posizione);
        A00801 = D("A00801",posizione);
        A00901 = D("A00901",posizione);
        A01001 = D("A01001",posizione);
        A01101 = D("A01101",posizione);
        A01102 = D("A01102",posizione);
        A01201 = D("A01201",posizione);
        A01202 = D("A01202",posizione);
        A01301_NEW = D("A01301",posizione);
        A01302_NEW = D("A01302",posizione);
        A01401_NEW = D("A01401",posizione);
        A01402_NEW = D("A01402",posizione);
        A01501_NEW = D("A01501",posizione);
        A01502_NEW = D("A01502",posizione);
        A01701 = D("A01601",posizione);
    }
    
    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddNonDipendenti = 0;   

        // The codice fiscale branch starts from pond itself, so while the fields in hundredths are
        // non-negative it never falls below pond and skips the floor below.
        if (isCodFisc){
        	// codice fiscale
        	 numeroAddNonDipendenti = 1.0*pond
             +(A01102+A01202+A01302_NEW)/100;
        }else{
        	// società di persone
            numeroAddNonDipendenti = ((A01202 + A01302_NEW + A01402_NEW + A01502_NEW) / 100)+A01701*pond;
           
        }
        
        // The floor is pond minus the clamped employee sum over 312; e.g. pond 1, every field in
        // hundredths 0, A01701 0, sum 624: result 0, floor 1 - 2 = -1, so 0 is returned.
        if (numeroAddNonDipendenti < pond) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 1.0*pond - (Math.max(A00101 + A00201 + A00301 + A00401 + A00501 + A00601 + A00701 + A00801, 0.0) / 312.0));
        }
        return numeroAddNonDipendenti;
    }
}
