/*
 * Loads a nested map from a named resource whose fields are split by a configurable separator,
 * decoding it with CircondariMinimiCodec. Each call to carica builds a new codec from the stored
 * separator and passes it to a new InputStreamResourcesService. Service failures are rethrown as
 * CaricatoreRisorsaException, with the original exception kept as the cause.
 */
package zallavo.IDTE.studi2017.resources.caricamento.minimi.circondariali;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.minimi.circondariali.CircondariMinimiCodec;

import java.util.Map;

public class CaricatoreCircondariMinimi {

    /** Nome della risorsa da caricare. */
    private String mName;

    /** Separatore del file da caricare. */
    private String mSeparator;


    public CaricatoreCircondariMinimi(final String name, final String separator) {
        mName = name;
        mSeparator = separator;
    }


    /**
     * Data la configurazione interna, viene prodotta una mappa del contenuto del file.
     * 
     * @return
     * @throws CaricatoreRisorsaException
     */
    public Map<String, Map<String, Double>> carica() throws CaricatoreRisorsaException {
        final InputStreamResourcesService<Map<String, Map<String, Double>>> resourceSvc = new InputStreamResourcesService<>();
        // The codec is built on each call, so no decoding state is carried over from one load to
        // the next.
        final CircondariMinimiCodec codec = new CircondariMinimiCodec(mSeparator);

        Map<String, Map<String, Double>> resource = null;

        try {
            resource = resourceSvc.getResource(mName, codec);
        } catch (ResourceServiceException e) {
            // The cause-only constructor keeps the service message, which already includes the
            // resource name.
            throw new CaricatoreRisorsaException(e);
        }

        return resource;
    }

}
