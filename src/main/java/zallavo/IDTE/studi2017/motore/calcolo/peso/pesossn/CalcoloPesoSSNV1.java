/*
 * Computes a weight that is A over B scaled by INCID percent and capped at 1; A of zero gives 0,
 * and a positive A with B of zero gives 1.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class CalcoloPesoSSNV1 {


	public double getPesoSSN(Calcolo calcolo, double A, double B, double INCID) throws Exception{
		double PESO_SSN = 0d;		
	
		if(A == 0d) {
			PESO_SSN = 0d;
		}else if(A > 0d && B == 0d) {
			PESO_SSN = 1d;
		}else {	
			PESO_SSN = Math.min(A / (B / (INCID / 100)), 1d);
		}
		
		return PESO_SSN;
	}
}
