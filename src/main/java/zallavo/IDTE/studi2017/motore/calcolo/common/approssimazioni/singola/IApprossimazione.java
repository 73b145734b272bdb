package zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola;

/**
 * Interfaccia qualsiasi analizzatore di approssimazioni si.
 *
 */
public interface IApprossimazione {

    /**
     * Approssima il valore
     * @param valore
     * @return
     * @throws Exception 
     */
    double approssima(double valore) throws Exception;

}
