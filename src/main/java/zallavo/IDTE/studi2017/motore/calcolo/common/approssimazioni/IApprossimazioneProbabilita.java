/*
 * Turns an array of doubles into approximated values. Each of the three implementations shown
 * returns a new array of equal length.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni;

public interface IApprossimazioneProbabilita {
	  double[] approssima(double[] listaValoriNonApprox);
}
