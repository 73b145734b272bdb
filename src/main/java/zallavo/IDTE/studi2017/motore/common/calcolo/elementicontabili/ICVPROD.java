/*
 * Declares four double getters; any implementation may throw a checked Exception from each.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

public interface ICVPROD {
	
	public double getCVPROD_EURO() throws Exception;
	
	public double getCVPROD_POS_EURO() throws Exception;
	
	public double getCvProseNice() throws Exception;

	public double getCvProdSerEsito() throws Exception;
	
}
