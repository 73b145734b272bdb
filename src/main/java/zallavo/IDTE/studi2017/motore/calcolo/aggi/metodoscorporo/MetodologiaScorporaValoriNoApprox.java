/*
 * Multiplies the value by the coefficient with no rounding, so 0.5 times 101 returns 50.5
 * unchanged.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo;

public class MetodologiaScorporaValoriNoApprox implements IMetodologiaScorporaValori {

	@Override
	public double scorporaValore(double coeff_sc, double valore) {
		double valoreScorporato = valore * coeff_sc;
		return valoreScorporato;
	}

}
