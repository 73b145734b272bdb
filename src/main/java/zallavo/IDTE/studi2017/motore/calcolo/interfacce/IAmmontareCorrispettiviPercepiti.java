/*
 * Contract for one double amount of collected takings; the getter may throw any checked Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IAmmontareCorrispettiviPercepiti {

	double getAmmontareCorrispettiviPercepiti() throws Exception;

}
