package zallavo.IDTE.studi2017.resources.codecs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Classe astratta che, oltre ad implementare l'interfaccia {@link ResourceCodec},
 * fornisce l'implementazione per la lettura dati di tipo testuale a righe
 * 
 * @param <R> La classe che rappresenta il risultato finale della decodifica
 */
public abstract class LinearResourceCodec<R> extends InputStreamResourceCodec<R> {

	/** Il reader associato alla sorgente dati */
	private BufferedReader mReader;

	/** {@inheritDoc} */
	@Override
	public void setInput(InputStream resourceInputStream) throws ResourceCodecException {

		// The stream is stored first so the protected field matches the reader built below.
		super.setInput(resourceInputStream);

		InputStreamReader isr = null;

		try {
			// Text is read as UTF-8 regardless of the platform default charset.
			isr = new InputStreamReader(resourceInputStream, "UTF-8");
		} catch (Exception e) {
			// The cause is dropped, so only this message reaches the caller.
			throw new ResourceCodecException("Impossibile creare l'input stream reader");
		}

		this.mReader = new BufferedReader(isr);
	}

	/** {@inheritDoc} */
	@Override
	public void releaseInput() throws ResourceCodecException {
		// A codec whose input was never set has no reader, so release does nothing rather than
		// failing.
		if (this.mReader != null) {
			try {
				// Closing the BufferedReader also closes the wrapped stream passed to setInput.
				this.mReader.close();
			} catch (IOException e) {
				throw new ResourceCodecException(e);
			}
		}
	}

	/**
	 * <p>Metodo per la lettura di una linea dal file in esame</p>
	 * 
	 * <p>Sulla sotto classe sarà quindi su questa base che si occuperà di
	 * costruire l'oggetto finale risultato della decodifica</p>
	 * 
	 * @return La stringa identificativa la linea completa
	 * @throws ResourceCodecException
	 */
	protected String getLine() throws ResourceCodecException {
		try {
			// Returns null at end of stream; every decode loop stops on that null.
			String line = this.mReader.readLine();
			return line;
		} catch (IOException e) {
			throw new ResourceCodecException(e);
		}
	}
}
