/*
 * Contract with three pairs of double getters, each pairing an amount with a count: one pair for
 * BB1 licences, one for CDE licences and one for automotive paperwork. Every getter may throw any
 * Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Riferito all'attività delle Agenzie del Veicolo
 * 
 */
public interface IPraticheAutomobilistiche {

	double getPatentiBB1() throws Exception;

	double getNumeroPatentiBB1() throws Exception;

	double getPatentiCDE() throws Exception;

	double getNumeroPatentiCDE() throws Exception;

	double getPraticheAutomobilistiche() throws Exception;

	double getNumeroPraticheAutomobilistiche() throws Exception;

}
