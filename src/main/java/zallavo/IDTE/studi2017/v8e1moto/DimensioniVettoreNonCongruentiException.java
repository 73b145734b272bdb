package zallavo.IDTE.studi2017.v8e1moto;

/**
 * Questa eccezione viene sollevata quando dimensioni di vettori non si possono considerare congruenti
 */
public class DimensioniVettoreNonCongruentiException extends VettoreException {

    /**
     * Thrown where vector dimensions cannot be treated as congruent; it is a VettoreException, so
     * callers catching that type also receive it.
     */
    public DimensioniVettoreNonCongruentiException() {
        super();
    }

    public DimensioniVettoreNonCongruentiException(String s) {
        super(s);
    }

}
