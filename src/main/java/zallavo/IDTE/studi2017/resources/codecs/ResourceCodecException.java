package zallavo.IDTE.studi2017.resources.codecs;

/**
 * <p>Eccezione generica per errori di {@link ResourceCodec}</p>
 */
public class ResourceCodecException extends Exception {

	/**
	 * Costruttore con messaggio esplicativo dell'eccezione
	 * 
	 * @param p_message Il messaggio esplicativo dell'eccezione
	 */
	public ResourceCodecException(String p_message) {
		// Message-only form, used where the underlying cause is not kept.
		super(p_message);
	}

	/**
	 * Costruttore con per definire l'eccezione interna che ha generato lo scompenso
	 * 
	 * @param p_innerException L'eccezione interna che ha generato lo scompenso
	 */
	public ResourceCodecException(Throwable p_innerException) {
		// Wrapping form that keeps the cause, used for I/O failures while reading or closing.
		super(p_innerException);
	}

}
