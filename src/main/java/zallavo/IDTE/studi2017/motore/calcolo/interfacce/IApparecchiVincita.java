package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Revenue and machine counts are split by whether the machine pays out money; every getter returns
 * a double, even for counts.
 */
public interface IApparecchiVincita {

	double getRicaviSenzaVincitaInDenaro() throws Exception;

	/**
	 * A count returned as double, so it can be used directly as a divisor without a cast.
	 */
	double getNumeroApparecchiSenzaVincitaInDenaro() throws Exception;

	double getRicaviConVincitaInDenaro() throws Exception;

	/**
	 * Restituisce il numero di apparecchi di cui all'art. 110, comma 6, del
	 * TULPS.
	 */
	double getNumeroApparecchiArt110comma6() throws Exception;

}
