/*
 * Contract pairing interpreting revenue with the number of interpreting days, both doubles whose
 * getters may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IInterpretariato {

	double getRicaviAttivitaInterpretariato() throws Exception;

	double getNumeroGiornateInterpretariato() throws Exception;

}
