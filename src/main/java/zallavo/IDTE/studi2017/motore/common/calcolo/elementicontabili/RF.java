/*
 * Loads fields from posizione once and derives a ratio and two ind_max-dependent formulas from
 * them. F01401, F01401_NEW and F01501 are read only when their Campo name is a key; otherwise they
 * stay 0.0.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RF extends CalcoliQuadroF {

	private double F01201 = 0.0;

	private double F01401 = 0.0;

	private double F03601 = 0.0;

	private double F00602 = 0.0;

	private double F03801 = 0.0;

	private double F01301 = 0.0;

	private double F01501 = 0.0;

	private double F00702 = 0.0;

	private double F01401_NEW = 0.0;

	private double F00101 = 0.0;

	public RF(Hashtable posizione) throws Exception {
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		F01201 = D(Campo.F01201, posizione);
		if (posizione.containsKey(Campo.F01401.name())) {
			F01401 = D(Campo.F01401, posizione);
		}
		if (posizione.containsKey(Campo.F01401_NEW.name())) {
			F01401_NEW = D(Campo.F01401_NEW, posizione);
		}
		F03601 = D(Campo.F03601, posizione);
		F00602 = D(Campo.F00602, posizione);
		F03801 = D(Campo.F03801, posizione);
		F00702 = D(Campo.F00702, posizione);
		F01301 = D(Campo.F01301, posizione);
		
		F00101 = D(Campo.F00101, posizione);
		if (posizione.containsKey(Campo.F01501.name())) {
			F01501 = D(Campo.F01501, posizione);
		}
	}

	public double getRF() throws Exception {

		return (F01301 + F00702)/ F00101;
	}

	public double getRF_MAX(double ind_max) throws Exception {
		
	  // Example: ind_max 100, F01201 100, F01401 400, F03601 0, F00602 100, F03801 0 and F01501 0
	  // give (200 * 600 - 200 * 365) / 565 = 47000 / 565, about 83.19.
	  return (2 * ind_max * (MAX((F01201 + F01401 
	      - F03601),0) + MAX(F00602 - F03801,0)
	      + F01501) - (F01201 + F00602) * 365) / (2 * ind_max + 365);

  }

  public double getRF_MAX_2015(double ind_max) throws Exception {
    
    // Same as getRF_MAX but uses F01401_NEW and leaves out F01501.
    return (2 * ind_max * (MAX((F01201 + F01401_NEW
        - F03601),0) + MAX(F00602 - F03801,0)) - (F01201 + F00602)
        * 365) / (2 * ind_max + 365);
            
  }
}
