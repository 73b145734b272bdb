package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

/**
 * Approssima il valore alla nima cifra (sas8)
 */
public class ApprossimazioneSingolaNimaCifra implements IApprossimazione {

    private int mPrecisione;

    /**
     * Inizializza l'approssimatore per ogni valore utilizzando la precisione richiesta
     * @param precisione
     */
    public ApprossimazioneSingolaNimaCifra(int precisione) {
        mPrecisione = precisione;
    }

    /**
     * Delegates to the same rounding used for arrays, with the precision given at construction.
     */
    @Override
    public double approssima(final double valore) throws Exception {
        return CalcoliUtili.roundSas8(valore, mPrecisione);
    }

}
