/*
 * Contract giving three double fishing figures: quantity caught, actual fishing days and units
 * used for fishing.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IPescato {

	double getQuantitaPescato() throws Exception;

	double getGiorniEffettiviPesca() throws Exception;

	double getUnitaAdibitePesca() throws Exception;

}
