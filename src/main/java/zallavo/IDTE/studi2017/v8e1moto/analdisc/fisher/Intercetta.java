package zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher;

import zallavo.IDTE.studi2017.resources.codecs.generici.Valore;

/**
 * Classe che rappresenta l'intercetta della funzione di Fisher
 * 
 *
 */
public class Intercetta extends Valore {

    /**
     * Costruttore
     * 
     * @param mValore
     */
    public Intercetta(double mValore) {
        // The intercept is the constant term that getValore starts its sum from.
        super(mValore);
    }

}
