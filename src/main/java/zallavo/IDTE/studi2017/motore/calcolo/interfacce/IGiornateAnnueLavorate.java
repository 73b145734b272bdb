/*
 * Contract pairing fees for the days worked in a year with the number of those days, both as
 * throwing double getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IGiornateAnnueLavorate {

	double getCompensiGiornateAnnueLavorate() throws Exception;

	double getGiornateAnnueLavorate() throws Exception;

}
