/*
 * Contract for one double total of attendances; the getter may throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IPresenze {

	double getTotalePresenze() throws Exception;

}
