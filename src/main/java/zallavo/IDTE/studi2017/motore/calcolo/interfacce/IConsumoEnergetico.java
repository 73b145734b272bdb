package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Consumo energetico espresso in kWh (kilowattora)
 */
public interface IConsumoEnergetico {

	/**
	 * The value is in kWh, as the type comment states; the getter may throw any Exception.
	 */
	double getConsumoEnergetico() throws Exception;

}
