/*
 * Declares the production cost variation figures and the average stock that CvProd derives from
 * map entries.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface ICvProd {

	public double getCVPROD_EURO();

	public double getCVPROD_POS_EURO();

	public double getGiacenzaMediaDelMagazzino();
	
	public double getCvProseNice();

	public double getCvProdSerEsito();
}
