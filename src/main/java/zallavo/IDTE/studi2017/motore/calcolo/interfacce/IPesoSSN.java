package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Peso del paziente espresso in kilogrammi con cifre decimali.
 */
public interface IPesoSSN {

	/**
	 * The weight is in kilograms with decimals, as the type comment states.
	 */
	double getPesoSSN() throws Exception;

}
