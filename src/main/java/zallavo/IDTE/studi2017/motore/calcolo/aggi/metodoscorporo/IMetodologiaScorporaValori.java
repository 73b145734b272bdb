package zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo;

/**
 * Strategy for applying a scorporo coefficient to a value; implementations differ only in
 * rounding.
 */
public interface IMetodologiaScorporaValori {
	/**
	 * Scorpora il valore passato
	 * @param coeff_sc Coefficiente di scorporo
	 * @param valore Valore da scorporare
	 * @return Valore scorporato
	 */
	public double scorporaValore(double coeff_sc, double valore);
}
