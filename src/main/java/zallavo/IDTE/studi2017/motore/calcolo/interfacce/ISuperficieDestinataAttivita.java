/*
 * Contract for one double total area used for the activity; the getter may throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ISuperficieDestinataAttivita {

	double getSuperficieComplessiva() throws Exception;

}
