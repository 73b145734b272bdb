/*
 * Rounds every element of an input array into a new array of the same length, using
 * CalcoliUtili.roundSas8 with the precision fixed at construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ApprossimazioneNimaCifra implements IApprossimazioneProbabilita {

    /**
     * Set once by the constructor and passed unchanged to roundSas8 for every element.
     */
    private int mPrecisione;

    public ApprossimazioneNimaCifra(int precisione) {
        mPrecisione = precisione;
    }

    @Override
    public double[] approssima(double[] listaValoriNonApprox) {

        int numeroValori = listaValoriNonApprox.length;
        double[] listaValoriApprox = new double[numeroValori];

        for (int index = 0; index < numeroValori; index++) {
            // The input array is left as it is; a null input fails on length before the loop, and
            // an empty one gives an empty result.
            listaValoriApprox[index] = CalcoliUtili.roundSas8(listaValoriNonApprox[index], mPrecisione);
        }

        return listaValoriApprox;

    }

}
