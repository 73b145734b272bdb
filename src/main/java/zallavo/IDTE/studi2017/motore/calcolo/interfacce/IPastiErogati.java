/*
 * Contract for one double count of meals served; the getter may throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IPastiErogati {

	double getNumeroPastiErogati() throws Exception;

}
