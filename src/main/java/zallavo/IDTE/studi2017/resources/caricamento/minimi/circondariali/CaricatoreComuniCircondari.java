package zallavo.IDTE.studi2017.resources.caricamento.minimi.circondariali;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.minimi.circondariali.ComuniCircondariCodec;

import java.util.Map;

/**
 * Loads a mapping from comune to circondario; which columns are used is fixed at construction
 * time.
 */
public class CaricatoreComuniCircondari {

    /** Nome della risorsa da caricare. */
    private String mName;

    /** Separatore del file da caricare. */
    private String mSeparator;

    /** Da voler leggere dal file, e' la colonna che identifica il comune. */
    private int mIndiceColonnaComune;

    /**
     * Da voler leggere dal file, e' la colonna che identifica il circondario.
     */
    private int mIndiceColonnaCircondario;


    /**
     * Column indices are passed to the codec unchanged; their base and range are not checked here.
     */
    public CaricatoreComuniCircondari(final String name,
                                      final String separator,
                                      final int indiceColonnaComune,
                                      final int indiceColonnaCircondario) {
        mName = name;
        mSeparator = separator;
        mIndiceColonnaComune = indiceColonnaComune;
        mIndiceColonnaCircondario = indiceColonnaCircondario;
    }


    /**
     * Data la configurazione interna, viene prodotta una mappa in cui la chiave e' il comune mentre
     * il dato restituito e' il relativo circondario.
     * 
     * @return
     * @throws CaricatoreRisorsaException
     */
    public Map<String, String> carica() throws CaricatoreRisorsaException {
        final InputStreamResourcesService<Map<String, String>> resourceSvc = new InputStreamResourcesService<>();
        // A new codec per load, carrying separator and both column indices.
        final ComuniCircondariCodec codec = new ComuniCircondariCodec(mSeparator,
                    mIndiceColonnaComune,
                    mIndiceColonnaCircondario);

        Map<String, String> resource = null;

        try {
            // How duplicate comuni or short rows are handled is decided by the codec, not by this
            // loader.
            resource = resourceSvc.getResource(mName, codec);
        } catch (ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        // Returned as produced by the codec; it may be null if decoding gives no map.
        return resource;
    }

}
