/*
 * Contract pairing spare-part and accessory purchase costs with the percentage of revenue from
 * repair work.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IRicambiAccessoriRiparazione {

	double getCostiAcquistoRicambiAccessori() throws Exception;

	double getPercentualeRicaviAttivitaRiparazione() throws Exception;

}
