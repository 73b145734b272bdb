/*
 * Contract for one double total sales area; the getter may throw any checked Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ISuperficieVendita {

	double getSuperficieTotale() throws Exception;

}
