package zallavo.IDTE.studi2017.libreria.gerico.filtri;

/** Definisce un filtro applicabile con un numero variabile di parametri. */
public interface Filtro {

    /** Applica il filtro.
     * @param parametri: tipi e attributi richiesti dall'implementazione */
    void filtra(Object... parametri) throws Exception;
}
