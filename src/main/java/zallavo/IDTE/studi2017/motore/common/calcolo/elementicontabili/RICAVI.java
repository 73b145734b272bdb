/*
 * Loads twelve fields from posizione in init and combines them into a revenue total and an aggi
 * amount, the two values IRicaviService requires. The fields are protected, so subclasses can read
 * them.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVI extends CalcoliQuadroF implements IRicaviService{
	
	protected double F00101 = 0.0;
	
  	protected double F00201 = 0.0;
  	
	protected double F00202 = 0.0;
	
	protected double F00701 = 0.0;
	
	protected double F00702 = 0.0;
	
	protected double F00601 = 0.0;

	protected double F00602 = 0.0;

	protected double F00801 = 0.0;
	
	
	protected double F00901 = 0.0;
	
	protected double F01001 = 0.0;
	
	protected double F01101 = 0.0;
	
	protected double F03701 = 0.0;

	
	public RICAVI(Hashtable posizione) throws Exception {
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		F00101 = D(Campo.F00101, posizione);
		F00201 = D(Campo.F00201, posizione);
		F00202 = D(Campo.F00202, posizione);
		F00701 = D(Campo.F00701, posizione);
		F00702 = D(Campo.F00702, posizione);
		F00601 = D(Campo.F00601, posizione);
		F00602 = D(Campo.F00602, posizione);
		F00801 = D(Campo.F00801, posizione);
		F00901 = D(Campo.F00901, posizione);
		F01101 = D(Campo.F01101, posizione);
		F03701 = D(Campo.F03701, posizione);
		F01001 = D(Campo.F01001, posizione);
	}

	public double getRICAVI() throws Exception {
		// Example: F00101 1000, F00201 50, F00202 20, F00701 10, F00702 40, F00601 80 and F00602
		// 30 give 1000 + 30 + 0 - 50 = 980.
		return F00101+ MAX(F00201-F00202, 0d) + MAX(F00701-F00702, 0d) - MAX(F00601-F00602, 0d);
	}
	
	public double getRICAVI_AGGI() throws Exception {
		return F00801;
	}
		
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception {
		// Only the deduction is floored, so the result falls below 0 when the deduction exceeds
		// F00801.
		return F00801 - MAX(F00901 - F01001 + F01101 - F03701, 0d);
	}
}
