/*
 * Wraps an array of distribution values supplied by the caller and returns the value at a given
 * index.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util;

public class DistribuzioniND {
	
	private double[] distribuzioni;
	
	public DistribuzioniND(double[] distribuzioni) {
		
		this.distribuzioni = distribuzioni;
	}
	
	
	public double getDistribuzione(int indice) {
		return distribuzioni[indice];
	}

}
