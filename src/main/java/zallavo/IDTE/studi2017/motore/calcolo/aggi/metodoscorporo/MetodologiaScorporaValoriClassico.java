/*
 * Multiplies the value by the coefficient and rounds with Math.round, so 0.5 times 101 gives 50.5,
 * returned as 51.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo;

public class MetodologiaScorporaValoriClassico implements IMetodologiaScorporaValori {

	@Override
	public double scorporaValore(double coeff_sc, double valore) {
		double valoreScorporato = Math.round(valore * coeff_sc);
		return valoreScorporato;
	}

}
