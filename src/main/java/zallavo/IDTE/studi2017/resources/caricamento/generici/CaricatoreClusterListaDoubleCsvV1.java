/*
 * Loads a list of ClusterListaDoubleCsvResult from a named resource, using a LinearResourceCodec
 * supplied by the caller. Each call to carica builds a new InputStreamResourcesService, which
 * opens the stream and runs the codec. Any ResourceServiceException is rethrown as
 * CaricatoreRisorsaException. The same codec instance is reused on every call.
 */
package zallavo.IDTE.studi2017.resources.caricamento.generici;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;

import java.util.List;

/**
 * Implementazione che carica, tramite il codec fornito, file che richiamano
 * la struttura dati ClusterListaDoubleCsvResult.
 * 
 *
 */
public class CaricatoreClusterListaDoubleCsvV1 implements CaricatoreClusterListaDoubleCsv {

    /** Nome della risorsa da caricare. */
    private String mName;

    /** Codec da utilizzare per la lettura del file. */
    LinearResourceCodec<List<ClusterListaDoubleCsvResult>> mCodec;

    /**
     * Both values are stored as given, with no null check, and are read again on each call to
     * carica.
     */
    public CaricatoreClusterListaDoubleCsvV1(final String name,
            final LinearResourceCodec<List<ClusterListaDoubleCsvResult>> codec) {
        mName = name;
        mCodec = codec;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ClusterListaDoubleCsvResult> carica() throws CaricatoreRisorsaException {
        // A new service is built on each call; the service has no fields, so nothing is shared
        // between loads.
        final InputStreamResourcesService<List<ClusterListaDoubleCsvResult>> resourceSvc =
                    new InputStreamResourcesService<>();

        List<ClusterListaDoubleCsvResult> resource = null;

        try {
            resource = resourceSvc.getResource(mName, mCodec);
        } catch (ResourceServiceException e) {
            // The cause-only constructor keeps the service message, which already names the
            // resource.
            throw new CaricatoreRisorsaException(e);
        }

        return resource;
    }

}
