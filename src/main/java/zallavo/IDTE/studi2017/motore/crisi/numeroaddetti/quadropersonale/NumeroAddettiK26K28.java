/*
 * Computes a staff count: the three day fields over 312 plus A00401, then adds 1 when isCodFisc()
 * is true or A00602_PROF_NEW/100 otherwise, never returning less than 1.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class NumeroAddettiK26K28  {
	
	public double getNumeroAddetti(Calcolo oCalcolo) throws Exception {
		double A00101_PROF_NEW = oCalcolo.getDoubleValue("A00101_PROF_NEW");
		double A00201_PROF_NEW = oCalcolo.getDoubleValue("A00201_PROF_NEW");
		double A00301_PROF_NEW = oCalcolo.getDoubleValue("A00301_PROF_NEW");
		double A00401_PROF_NEW = oCalcolo.getDoubleValue("A00401_PROF_NEW");
		
		boolean isCodFisc = oCalcolo.isCodFisc();
		
		// giornate dei dipendenti ricondotte a unità annue (312 giornate) più le unità già annue
		double DIP_N = ((A00101_PROF_NEW+A00201_PROF_NEW+A00301_PROF_NEW)/312)+A00401_PROF_NEW;
		
		double ADD_N = 0;
		if(isCodFisc) {
			ADD_N = 1+DIP_N;
		} else {
			double A00602_PROF_NEW = oCalcolo.getDoubleValue("A00602_PROF_NEW");
			
			ADD_N = (A00602_PROF_NEW/100)+DIP_N;
		}
		
		// Example: days summing to 624, A00401 at 0, isCodFisc false and A00602 at 0 give 2.0; all
		// inputs at zero give 0, raised here to 1.
		if(ADD_N < 1) {
			ADD_N = 1;
		}
		
		return ADD_N;
	}
}
