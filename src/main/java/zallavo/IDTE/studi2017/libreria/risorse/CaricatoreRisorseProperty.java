/*
 * Contract for resource loaders: set the parameters, then load, then read the result.
 */
package zallavo.IDTE.studi2017.libreria.risorse;

public interface CaricatoreRisorseProperty<P, R> {

    void setParam(P... param);

    void caricaRisorse() throws CaricaRisorseException;

    R getResult();
}
