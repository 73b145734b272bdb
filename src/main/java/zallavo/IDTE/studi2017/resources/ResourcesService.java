package zallavo.IDTE.studi2017.resources;

import zallavo.IDTE.studi2017.resources.codecs.ResourceCodec;

/**
 * Generic.
 * R = tipo risorsa.
 * I = tipo input.
 * 
 *
 */
public interface ResourcesService<R, I> {

    /**
     * Dato un codec questo servizio restituisce la risorsa richiesta.
     * 
     * @param name
     * @param codec
     * @return
     */
    public R getResource(String name, ResourceCodec<R, I> codec) throws ResourceServiceException;

}
