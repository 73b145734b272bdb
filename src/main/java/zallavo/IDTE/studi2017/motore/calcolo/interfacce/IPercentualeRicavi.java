/*
 * Contract for one double revenue percentage; the getter may throw any checked Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IPercentualeRicavi {

	double getPercentualeRicavi() throws Exception;

}
