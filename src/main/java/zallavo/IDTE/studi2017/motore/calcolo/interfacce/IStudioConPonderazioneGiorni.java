/*
 * Contract supplying the IPonderazione object used for day weighting; its getter may throw any
 * checked Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;

public interface IStudioConPonderazioneGiorni {

    public IPonderazione getPonderazioneGiorni() throws Exception;

}
