package zallavo.IDTE.studi2017.resources.codecs;

import java.io.InputStream;

/**
 * Classe astratta che, oltre ad implementare l'interfaccia {@link ResourceCodec},
 * fornisce il metodo {@link #setInput(Object)} per il settaggio della sorgente dati come
 * stream.
 * 
 * @param <R> La classe che rappresenta il risultato finale della decodifica
 */
public abstract class InputStreamResourceCodec<R> implements ResourceCodec<R, InputStream> {

	/** La sorgente dati */
	protected InputStream mResourceInputStream;

	/** {@inheritDoc} */
	@Override
	public void setInput(InputStream resourceInputStream) throws ResourceCodecException {

		// The stream is only stored, not read or closed here; subclasses build readers on it and
		// releaseInput decides when it is closed.
		this.mResourceInputStream = resourceInputStream;
	}
}
