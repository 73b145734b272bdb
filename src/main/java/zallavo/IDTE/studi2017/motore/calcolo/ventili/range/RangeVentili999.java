/*
 * Ignores all input and returns the distribution code "999" on every call.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

/**
 * Restituisce sempre la distribuzione 999.
 * 
 * 
 */
public class RangeVentili999 implements IRangeVentili {
	@Override
	public String impostaSoglie() throws Exception {		
		return "999";
	}
}
