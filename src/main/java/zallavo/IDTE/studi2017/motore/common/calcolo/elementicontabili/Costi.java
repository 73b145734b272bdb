/*
 * Computes two cost totals from values loaded once from a posizione map. getCosti and getTotCosti
 * share the floored CVPROD amount and some terms but differ in the others, and getTotCosti can
 * adjust F01901 by the apprentice fields.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class Costi extends CalcoliQuadroF {
  
  private double F01803 = 0;

  private double F02203 = 0;
  
  private double F02202 = 0;

  private double F01901 = 0;
  
  private double F01905 = 0;

  private double F01601 = 0;

  private double F01602 = 0;

  private double F01701 = 0;
  
  private double F01801 = 0;
  
  private double F02201 = 0;
  
  private double F02301 = 0;
  
  private double F02302 = 0;
  
  private CVPROD cvProd;
  
  private double X00201 = 0;

  private double X00101 = 0;

	public Costi(Hashtable posizione, boolean esistenzaApprendisti) throws Exception {
		
		F01803 = D(Campo.F01803, posizione);
		F02203 = D(Campo.F02203, posizione);
		F02202 = D(Campo.F02202, posizione);
		F01901 = D(Campo.F01901, posizione);
		F01905 = D(Campo.F01905, posizione);
		F01601 = D(Campo.F01601, posizione);
		F01602 = D(Campo.F01602, posizione);
		F01701 = D(Campo.F01701, posizione);
		F01801 = D(Campo.F01801, posizione);
		F02201 = D(Campo.F02201, posizione);
		F02301 = D(Campo.F02301, posizione);
		F02302 = D(Campo.F02302, posizione);
		
		cvProd = new CVPROD(posizione);		
		
		// X00201 and X00101 stay 0 when esistenzaApprendisti is false, so a later
		// abbattimentoApprendisti request leaves F01901 unchanged.
		if (esistenzaApprendisti) {
			X00201 = D(Campo.X00201, posizione);
			X00101 = D(Campo.X00101, posizione);
		}
	}
	
	/**
	 * Negative differences and a negative CVPROD amount are floored at 0 before summing; the other
	 * addends enter as loaded.
	 */
	public double getCosti() throws Exception {
		double CVPROD_POS_EURO = MAX(cvProd.getCVPROD_EURO(),0d);
		return CVPROD_POS_EURO + MAX(F01601-F01602, 0d) + F01701 + F01801 + F02201 + MAX(F02301-F02302, 0d);
	}
  public double getTotCosti(boolean abbattimentoApprendisti) throws Exception {
  	double f19 = F01901;

  	// Example: F01901=100, X00201=20 and X00101=50 give f19=70; with F01905=80 the last term is
  	// MAX(-10,0)=0.
  	if (abbattimentoApprendisti) {
    	f19 = F01901 + X00201 - X00101;
  	}
  	
    double CVPROD_POS_EURO = MAX(cvProd.getCVPROD_EURO(),0d);
    return CVPROD_POS_EURO + MAX(F01601-F01602, 0d) + F01701 + F01803 + F02203 + F02202 + MAX(f19-F01905, 0d);
  }
}
