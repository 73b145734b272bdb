/*
 * Returns the input values unchanged, copied into a new array.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni;

public class ApprossimazioneNulla implements IApprossimazioneProbabilita {
	public double[] approssima(double[] listaValoriNonApprox) {
        
        int numeroValori = listaValoriNonApprox.length;
        
        double[] listaValoriApprox = new double[numeroValori];
        // Copying means a caller can change the result without changing the input array.
        System.arraycopy(listaValoriNonApprox, 0, listaValoriApprox, 0, numeroValori);
        
        return listaValoriApprox;
        
    }
}
