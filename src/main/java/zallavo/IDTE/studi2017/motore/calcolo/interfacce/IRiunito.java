package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Riferito all'attività delle Cliniche Odontoiatriche
 * 
 */
public interface IRiunito {

	/**
	 * Single getter as a double, named as the interface is.
	 */
	double getRiunito() throws Exception;

}
