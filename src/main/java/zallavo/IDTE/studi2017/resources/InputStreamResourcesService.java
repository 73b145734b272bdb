/*
 * Opens the named resource as an InputStream through LettoreRisorse and hands it to a codec that
 * decodes it into the resource type R. The steps run in a fixed order: open the stream from the
 * jar, reject an IOException or a null stream, then call setInput, decode and releaseInput on the
 * codec. IO errors, a null stream and any exception raised by the codec are reported as
 * ResourceServiceException with the resource name appended to the message.
 */
package zallavo.IDTE.studi2017.resources;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Servizio risorse che carica le stesse in input stream! Sara' poi il relativo codec ad avere cura di
 * rilasciare l'input stream!
 * 
 */
public class InputStreamResourcesService<R> implements ResourcesService<R, InputStream> {

    @Override
    public R getResource(final String name, final ResourceCodec<R, InputStream> codec) throws ResourceServiceException {
        final LettoreRisorse lettoreRisorse = new LettoreRisorse();
        final InputStream resourceInputStream;

        try {
            resourceInputStream = lettoreRisorse.creaInputStreamDaJar(name);
        } catch (IOException e) {
            final StringBuilder sbMsg = new StringBuilder("Eccezione IO nella creazione dell'input stream nel "
                        + "resource service per la risorsa ");
            sbMsg.append(name);
            throw new ResourceServiceException(sbMsg.toString(), e);
        }

        // A null stream is turned into an exception here, so the codec is never given null input.
        if (resourceInputStream == null) {
            final StringBuilder sbMsg = new StringBuilder("Impossibile ottenere nel resource service l'input stream per "
                        + "la risorsa ");
            sbMsg.append(name);
            throw new ResourceServiceException(sbMsg.toString());
        }

        R resource = null;

        // releaseInput is reached only when setInput and decode both return normally; if either
        // throws, control jumps to the catch, which wraps the exception without calling
        // releaseInput.
        try {
            codec.setInput(resourceInputStream);
            resource = codec.decode();
            codec.releaseInput();
        } catch (Exception e) {
            final StringBuilder sbMsg = new StringBuilder("Eccezione nel resource service per la risorsa ");
            sbMsg.append(name);
            throw new ResourceServiceException(sbMsg.toString(), e);
        }

        return resource;
    }

}
