/*
 * Holds a lower and an upper bound, which can be rounded when the object is built; there are no
 * setters, so the values stay fixed after creation.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class SogliaMinimaMassima {
	private double minimo;
	private double massimo;
	
	public SogliaMinimaMassima(double minimo, double massimo) {
		this.minimo = minimo;
		this.massimo = massimo;
	}

	/**
	 * Rounds both bounds with the same precision argument, so the two values are always rounded
	 * alike.
	 */
	public SogliaMinimaMassima(double minimo, double massimo, int precisione) {
		this.minimo = CalcoliUtili.roundSas8(minimo, precisione);
		this.massimo = CalcoliUtili.roundSas8(massimo, precisione);
	}
	
	public double getMassimo() {
		return massimo;
	}

	public double getMinimo() {
		return minimo;
	}
}
