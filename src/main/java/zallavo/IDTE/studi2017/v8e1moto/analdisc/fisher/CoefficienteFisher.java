package zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher;

import zallavo.IDTE.studi2017.resources.codecs.generici.Valore;

/**
 * Classe che rappresenta un coefficiente di Fisher
 *
 */
public class CoefficienteFisher extends Valore {

    /**
     * Costruttore
     * 
     * @param mValore
     */
    public CoefficienteFisher(double mValore) {
        // The value is passed unchanged to Valore, which getValore() reads back.
        super(mValore);
    }

}
