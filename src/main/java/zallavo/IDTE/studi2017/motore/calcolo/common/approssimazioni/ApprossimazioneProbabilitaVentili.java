/*
 * Rounds each probability in an array to five decimal places and returns the rounded values in a
 * new array.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni;

public class ApprossimazioneProbabilitaVentili implements IApprossimazioneProbabilita {

	@Override
	public double[] approssima(double[] listaValoriNonApprox) {
		double[] listaValoriApprox = new double[listaValoriNonApprox.length]; 
		for(int index=0; index < listaValoriNonApprox.length; index++) {
			double pb1 = listaValoriNonApprox[index];
			double pb2 = approssimazione(pb1);
			listaValoriApprox[index] = pb2;
		}
		
		return listaValoriApprox;
	}

	private double approssimazione(double pb1) {
		// Scaling by 100_000 and then Math.round moves the cut to the fifth decimal. For example,
		// 0.123456 becomes 12345.6, then 12346, then 0.12346. Halves round upward, so -0.5 after
		// scaling becomes 0.
		double pb2 = pb1 * 100_000;
		long pb = Math.round(pb2);
		Long pb3 = new Long(pb);
		pb2 = pb3.doubleValue() / 100_000;		
		return pb2;
	}

}
