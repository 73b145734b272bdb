/*
 * Checked exception whose only constructor wraps another Throwable as its cause.
 */
package zallavo.IDTE.studi2017.libreria.gerico.filtri;

public class CaricamentoFiltriException extends Exception {
    public CaricamentoFiltriException(Throwable cause) {
        super(cause);
    }
}
