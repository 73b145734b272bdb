/*
 * Computes worker counts for a model whose employee figure sums A00101 to A00401, A00401_NEW and
 * A00501, divided by 312, leaving A00601 as a weighted count. getADD_N, getAddetti and
 * getNumeroAddettiNonDipendenti choose a formula by a tax-code flag and raise low results relative
 * to the weight. getADD_N_PROF adds correction factors derived from a Calcolo and the A00801
 * count. The constructor reads all fields once, looking them up by the enum names.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG93U extends CalcoliQuadroA {
	
    /**
     * Constant names, A00401_NEW included, are the exact keys looked up, and init reads them in
     * this order.
     */
    public enum Campo {
        A00101,
        A00201,
        A00301,
        A00401,	
        A00401_NEW,
        A00501,
        A00601,
        A01401,
        A00801,		
        A00902,
        A01002,
        A01102,
        A01202,
        A01302,
        D06301,
        D06401,
        A00802
    }
    
    
    private double A00101=0;
    private double A00201=0;
    private double A00301=0;
    private double A00401=0;	
    private double A00401_NEW=0;
    private double A00501=0;
    private double A00601=0;
    private double A01401=0;
    private double A00801=0;
    private double A00902=0;
    private double A01002=0;
    private double A01102=0;
    private double A01202=0;
    private double A01302=0;
    private double D06301=0;
    private double D06401=0;
    private double A00802=0;
    

    /**
     * Fields are set only through init, so later calls always see the values read here.
     */
    public NumeroAddettiVG93U(Hashtable posizione) throws Exception {
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        A00101 = D(Campo.A00101, posizione);
        A00201 = D(Campo.A00201, posizione);
        A00301 = D(Campo.A00301, posizione);
        A00401 = D(Campo.A00401, posizione);
        A00401_NEW = D(Campo.A00401_NEW, posizione);
        A00501 = D(Campo.A00501, posizione);
        A00601 = D(Campo.A00601, posizione);
        A01401 = D(Campo.A01401, posizione);
        A00801 = D(Campo.A00801, posizione);
        A00902 = D(Campo.A00902, posizione);
        A01002 = D(Campo.A01002, posizione);
        A01102 = D(Campo.A01102, posizione);
        A01202 = D(Campo.A01202, posizione);
        A01302 = D(Campo.A01302, posizione);
        D06301 = D(Campo.D06301, posizione);
        D06401 = D(Campo.D06401, posizione);
        A00802 = D(Campo.A00802, posizione);
    }

    public double D(Campo codiceCampo, Map hashCampi ) throws Exception{
        return super.D(codiceCampo.name(), hashCampi);
    }

    public double getADD_N(double pond, boolean isCodFisc) throws Exception {
        // A00601 is left out of this sum because it is weighted by pond below. Example: fields
        // summing 312, A00601 2, pond 0.5, flag set and percentages summing 30 give 1 + 0.5 + 1 +
        // 0.3 = 2.8.
        double DIP_N = (A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312 ;
        double ADD_N = 0;
        
        if (isCodFisc) {
            ADD_N = DIP_N+((double) 1*pond)+(A00601*pond)+(A00902+A01002+A01102)/100;
        } else {
            // Without the flag A00902 is not used, and A01401 is weighted the same way as A00601.
            ADD_N = DIP_N+(A00601*pond)+((A01002+A01102+A01202+A01302)/100)+(A01401*pond);
        }     
        
        // Any result below pond is raised to exactly pond.
        if (ADD_N< pond) {
            ADD_N = pond;
        }
        return ADD_N;
    }

    public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {       
    	
    	double DIP_N = (A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312;
    	double ADD_N_PROF = 0;

        //Fattore Correttivo Individuale e Fattore Correttivo Associazioni
        FattoreCorrettivoIndividuale fattCorrInd = new FattoreCorrettivoIndividuale();
        // Both factors are computed on every call, so an exception from either calculator
        // propagates even when its branch is not taken.
        double fci = fattCorrInd.calcola(calcolo);
        FattoreCorrettivoAssociazioni fattCorrAss = new FattoreCorrettivoAssociazioni();
        // A00801 is both the head count passed to the associations factor and its multiplier
        // below.
        double soci = A00801;
        double fca = fattCorrAss.calcola(calcolo, soci);
        

        if (isCodFisc) {
            ADD_N_PROF = fci + (DIP_N);
        } else {
            ADD_N_PROF = (DIP_N)+(A00801*fca);
           
        }

        return ADD_N_PROF;
    }

    public double getDIP_N() throws Exception {
        // The same six-field sum is written out again in getDipendenti, getAddetti, getADD_N and
        // getADD_N_PROF, so any change to the employee fields must be made in each of them.
        return (A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312 ;
    }

    public double getDipendenti() throws Exception {
        double dipendenti=(A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312;
        return dipendenti;
    }

    @Override
    public double getPercentualeSociAssociati() throws Exception {
    	// Returns A00802 as stored, while getAddetti uses it divided by 100.
    	return A00802;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        return getDipendenti();
    }

    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
    	
    	double ADD_N=0;
        if (isCodFisc) {
        	ADD_N=((double) 1*pond)+(A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312;
        } else {
        	// Example without the flag: fields summing 624 and A00802 25 give 2 + 0.25 = 2.25; any
        	// result under pond then becomes pond.
        	ADD_N=(A00101+A00201+A00301+A00401+A00401_NEW+A00501)/312+(A00802/100);    
        }
        if (ADD_N< pond) {
            ADD_N = pond;
        }
        
        return ADD_N;
    }
    

    @Override
    public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
        double numeroAddettiNonDipendenti=0;
        if (isCodFisc) {
            numeroAddettiNonDipendenti=((double) 1*pond)+(A00902+A01002+A01102)/100;
        } else {
            numeroAddettiNonDipendenti=((A01002+A01102+A01202+A01302)/100)+(A01401*pond);
        }

        if (numeroAddettiNonDipendenti<pond) {
            // The result is raised only as far as pond minus employees, so when employees reach or
            // exceed pond the computed value stays unchanged.
            numeroAddettiNonDipendenti = MAX(numeroAddettiNonDipendenti, (double) 1*pond - getDipendenti());
        }
        return numeroAddettiNonDipendenti;
    }
    
    
}
