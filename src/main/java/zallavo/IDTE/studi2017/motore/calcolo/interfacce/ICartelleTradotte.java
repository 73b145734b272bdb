/*
 * Contract pairing translation revenue with the count of translated pages, both doubles whose
 * getters may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ICartelleTradotte {

	double getRicaviAttivitaTraduzione() throws Exception;

	double getNumeroCartelleTradotte() throws Exception;

}
