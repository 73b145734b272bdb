package zallavo.IDTE.studi2017.motore.calcolo.common.operazioni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Operazione astratta su Quadro M.
 *
 */
public abstract class OperazioneQMAstratta<R> {

	/**
	 * Subclasses must set this in init before the first esegui call, otherwise getRisultatoFinale
	 * returns null.
	 */
	protected R mRisultatoFinale;
	
	/**
	 * Eseguito per ogni riga del quadro M
	 * @param calcolo oggetto di {@link Calcolo}
	 * @param indexQM indice dell'i-esima istanza del quadro M
	 */
	public abstract void esegui(Calcolo calcolo, int indexQM) throws Exception;
	
	/**
	 * By default this fails, so each concrete operation has to override it and start the result.
	 */
	public void init() throws Exception {
		throw new UnsupportedOperationException("Occorre inizializzare il risultato finale!");
	}
	
	/**
	 * Ritorna il risultato finale dell'operazione
	 * @return risultato finale dell'operazione
	 */
	public final R getRisultatoFinale() {
		return mRisultatoFinale;
	}
}
