package zallavo.IDTE.studi2017.modelSession;

import java.util.Observable;

/**
 * Stato di un'elaborazione lunga (es. acquisizione di una fornitura), condiviso tra il thread che
 * la esegue e la finestra che ne mostra l'avanzamento (FrmStatoElaborazione).
 * <p>
 * Stati: 1 avviata, 2 terminata, 4 annullata. Gli osservatori ricevono l'avanzamento come
 * <code>Integer[]{eseguiti, totale}</code> e un cambio di stato senza argomento.
 */
public class StatoElaborazione extends Observable {

	public static final int AVVIATA = 1;
	public static final int TERMINATA = 2;
	public static final int ANNULLATA = 4;

	private int stato;

	public StatoElaborazione(int stato) {
		this.stato = stato;
	}

	public synchronized int getStato() {
		return stato;
	}

	public void setStato(int stato) {
		// Only the field is locked. Observers are notified outside the lock, on the thread that
		// calls setStato, which is the worker thread for Fornitura.
		synchronized (this) {
			this.stato = stato;
		}
		setChanged();
		notifyObservers();
	}

	/**
	 * Progress does not touch the state, so it takes no lock. Observers get {eseguiti, totale},
	 * for example {1, 5} after the head record of a five-line file.
	 */
	public void setAvanzamento(int eseguiti, int totale) {
		setChanged();
		notifyObservers(new Integer[] { Integer.valueOf(eseguiti), Integer.valueOf(totale) });
	}
}
