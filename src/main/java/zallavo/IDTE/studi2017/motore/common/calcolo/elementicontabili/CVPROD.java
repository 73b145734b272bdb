/*
 * Implements ICVPROD by reading ten quadro F amounts from a position map at construction and
 * combining them into several totals. Subclasses override the getters; because getCVPROD_POS_EURO
 * calls getCVPROD_EURO virtually, a subclass's positive variant follows its own formula.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;


public class CVPROD extends CalcoliQuadroF implements ICVPROD {

	protected double F00602 = 0;
	protected double F00702 = 0;
	protected double F01201 = 0;
	protected double F01301 = 0;
	protected double F01401 = 0;
	protected double F01501 = 0;
	protected double F01601 = 0;
	protected double F01602 = 0;
	protected double F03601 = 0;
	protected double F03801 = 0;

	public CVPROD(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		
		F00602 = D(Campo.F00602, posizione);
		F00702 = D(Campo.F00702, posizione);
		F01201 = D(Campo.F01201, posizione);
		F01301 = D(Campo.F01301, posizione);
		// F01401 and F01501 are optional keys and stay 0 when absent; the other eight are read
		// unconditionally.
		if (posizione.containsKey(Campo.F01401.name())) {
			F01401 = D(Campo.F01401, posizione);
		}
		if (posizione.containsKey(Campo.F01501.name())) {
			F01501 = D(Campo.F01501, posizione);
		}
		F01601 = D(Campo.F01601, posizione);
		F01602 = D(Campo.F01602, posizione);
		F03601 = D(Campo.F03601, posizione);
		F03801 = D(Campo.F03801, posizione);
		
	}

	
	@Override
	public double getCVPROD_EURO() throws Exception {
		return MAX(F01201 + F01401 - F03601, 0) + 
				MAX(F00602 - F03801, 0) - F00702 - F01301 + F01501;
	}

	@Override
	public double getCVPROD_POS_EURO() throws Exception {
		return MAX(getCVPROD_EURO(), 0);
	}

	
	@Override
	public double getCvProseNice() throws Exception {
		// Same terms as getCVPROD_EURO but without MAX: 500 + 200 + 0 - 20 - 30 + 10 - 100 - 50
		// gives 510.
		return F01201 + F00602 + F01401 - F01301 - F00702 + F01501 - F03601
				- F03801;
	}

	@Override
	public double getCvProdSerEsito() throws Exception {
		// Leaves out F03601 and F03801, so the values above give 660.
		return F01201  + F00602 + F01401 - F01301 - F00702 + F01501 ;
	}
	
	public double getCVPROD_EURO_VK19U() throws Exception {
		return MAX(F01201 + F01401 - F03601, 0) + MAX(F00602 - F03801, 0)
				- F00702 - F01301 ;
	}
	
	
	

}
