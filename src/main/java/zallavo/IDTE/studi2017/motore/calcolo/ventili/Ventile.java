package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

/**
 * Classe di un solo vantile utilizzato per descrivere la coppia di soglie 
 * minime e massime.
 * 
 *
 */

public class Ventile implements GericoConstants {

	/**
	 * Values are set only in the constructor and have no setters, so an instance never changes
	 * after creation.
	 */
	private double minimo, massimo;
	private String nomeInd;
	private int cluster, distribuzione;

	/**
	 * Costruttore.
	 * 
	 * @param nomeIndice
	 *            nome dell'indice
	 * @param cluster
	 *            cluster
	 * @param distribuzione
	 *            distribuzione di appartenenza
	 * @param minimo
	 *            soglia minima per il ventile
	 * @param massimo
	 *            soglia massima per il ventile
	 */

	public Ventile(String nomeIndice, int cluster, int distribuzione,
			double minimo, double massimo) {
		this.nomeInd = nomeIndice;
		this.cluster = cluster;
		this.distribuzione = distribuzione;
		this.minimo = minimo;
		this.massimo = massimo;
	}

	/**
	 * Restitusce il cluster del ventile.
	 * 
	 * @return cluster
	 */
	public int getCluster() {
		return cluster;
	}

	/**
	 * Restitusce la distribuzione del ventile.
	 * 
	 * @return distribuzione
	 */
	public int getDistribuzione() {
		return distribuzione;
	}

	/**
	 * Restitusce il valore della soglia massima del ventile.
	 * 
	 * @return massimo
	 */
	public double getMassimo() {
		return massimo;
	}

	/**
	 * Restitusce il valore della soglia minima del ventile.
	 * 
	 * @return minimo
	 */
	public double getMinimo() {
		return minimo;
	}

	/**
	 * Restitusce nome dell'indice del ventile.
	 * 
	 * @return nomeInd
	 */
	public String getNomeInd() {
		return nomeInd;
	}
}
