/*
 * Contract pairing garage revenue with the number of available parking spaces, each as a double
 * getter that may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IAutorimessa {

	double getRicaviDaAutorimessa() throws Exception;

	double getNumeroPostiAutoDisponibili() throws Exception;

}
