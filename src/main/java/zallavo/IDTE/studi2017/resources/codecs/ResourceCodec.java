package zallavo.IDTE.studi2017.resources.codecs;

/**
 * <p>Interfaccia che definisce i metodi per la decodifica di un file di input
 * delle risorse dell'applicazione per ogni tipo di risorsa necessaria</p>
 * 
 * @param <R> La classe che rappresentarà il risultato finale dell'operazione di decodifica
 * @param <I> La classe che rappresentarà la sorgente dati per l'operazione di decodifica
 */
public interface ResourceCodec<R, I> {
	
	/**
	 * Imposta la sorgente dati del codec ({@code I}) 
	 * 
	 * @param 	iInput 	La sorgente dati
	 * @throws 	ResourceCodecException
	 */
	public void setInput(I iInput) throws ResourceCodecException;

	/**
	 * Rilascia il riferimento all'input dati del codec
	 * 
	 * @throws ResourceCodecException
	 */
	public void releaseInput() throws ResourceCodecException;
	
	/**
	 * Metodo per la decodifica della sorgente dati impostata con il metodo {@link #setInput(Object)}
	 * 
	 * @return	La classe con il risultato della decodifica
	 * @throws 	ResourceCodecException
	 */
	public R decode() throws ResourceCodecException;
}
