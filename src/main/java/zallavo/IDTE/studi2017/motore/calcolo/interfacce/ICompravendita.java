/*
 * Contract pairing buying-and-selling revenue with the count of concluded deals, each a double
 * getter that may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ICompravendita {

	double getRicaviAttivitaCompravendita() throws Exception;

	double getTrattativeConcluseCompravendita() throws Exception;

}
