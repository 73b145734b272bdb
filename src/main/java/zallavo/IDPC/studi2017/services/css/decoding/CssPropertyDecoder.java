package zallavo.IDPC.studi2017.services.css.decoding;

/**
 * Tipo dell'oggetto che viene utilizzato per convertire
 * una proprieta dichiarata in un oggetto relativo.
 */
public interface CssPropertyDecoder<I, O> {

    /**
     * Decodifica il dato calcolando la proprieta di java relativa.
     *
     * @param input
     * valore della proprieta da decodificare.
     * @return
     * la proprieta di java decodificata.
     */
    O decode(I input);
}
