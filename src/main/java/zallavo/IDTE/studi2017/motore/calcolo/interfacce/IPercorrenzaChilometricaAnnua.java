/*
 * Contract pairing revenue tied to annual kilometres travelled with that annual distance, both as
 * double getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Riferito all'attività dei Rimorchiatori.
 */
public interface IPercorrenzaChilometricaAnnua {

	double getRicaviPercorrenzaChilometricaAnnua() throws Exception;

	double getPercorrenzaChilometricaAnnua() throws Exception;

}
