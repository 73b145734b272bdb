package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.EventListenerList;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public abstract class DocumentModel extends PlainDocument implements GericoModel
{
	/**
	 * La lista con gli ascoltatori di un modello.
	 */
	protected EventListenerList listaAscoltatori = new EventListenerList();

	/**
	 * La lunghezza del campo.
	 */
	protected int length;

	/**
	 * Flag che indica la correttezza del campo.
	 */
	protected short isValid;

	/**
	 * Codice del campo controllato.
	 */
	protected String code;

	/**
	 * Descrizione del campo.
	 */
	protected String description;

	/**
	 * Memorizza il valore precedentemente presente nel modello.
	 */
	protected String oldValue;

	/**
	 * Flag usato per l' inserimento di una stringa.
	 */
	protected boolean remove;
	public boolean removeBeforeInsert = false;

	/**
	 * Flag che indica se il modello e' in modalta' di sola scrittura.
	 */
	private boolean onlyWrite = false;

	protected String codiceErrore;

	protected TipologieControlli tipologiaControllo;

	protected TipologieGravita gravitaErrore;

	protected TipologieRecord tipoRecord;

	/**
	 * Lista contenente array di stringhe utilizzati per costruire
	 * i messaggi di errore da mostrare all'utente
	 */
	protected List<String[]> campiMsg;
	protected List<String> campiControllati;

	protected String nomeQuadro;

	protected String id;
	/**
	 * Costruttore del DocumentModel.
	 *
	 * @param code il codice del campo nel tracciato.
	 * @param errorDescription la descrizione dell' errore da scrivere sul file di log.
	 * @param length la lunghezza del campo.
	 */
	public DocumentModel (String id, String code, String errorDescription, int length, TipologieRecord tipoRecord) {
		this.id = id;
		// A single blank, the value of GericoModel.NO_CODE, is stored as null, meaning the field
		// has no code.
		this.code = (code == null || code.equals(" ")) ? null : code;
		description = errorDescription;
		this.length = length;
		this.tipoRecord = tipoRecord;

		// The error description is the first message entry, and the field's own code is the first
		// checked field.
		campiMsg = new Vector<String[]>();
		String[] descr = new String[] {errorDescription};
		campiMsg.add(descr);

		campiControllati = new Vector<String>();
		campiControllati.add(this.code);
	}

	/**
	 * aggiunge un ascoltatore al modello.
	 *
	 * @param l l' ascoltatore da aggiungere.
	 * @param sync se a vero richiede un sincronizzazione dell' ascoltatore.
	 */
	public void addModelListener(ModelListener l, boolean sync) {
		// With sync set, the listener is told about the current state at once, without waiting for
		// a change.
		listaAscoltatori.add(ModelListener.class, l);
		if (sync)
			l.modelChanged(new ModelEvent(this));
	}

	/**
	 * controlla se e' avvenuta una modifica nel modello
	 */
	protected void checkChanged() {
		// After a remove made only to prepare an insert, oldValue already holds the value from
		// before the remove, so it is kept instead of being overwritten with the empty text.
		if (remove)
			remove = false;
		else
			oldValue = getValue();
	}

	/**
	 * verifica se il modello passato coincide col modello invocatore.
	 *
	 * @param gm il modello con cui confrontarsi.
	 * @return true se il modello passato e' uguale al modello invocatore.
	 */
	public boolean equals(GericoModel gm) {
		// se il GericoModel è null vuol dire che il modello che confronto non esiste e quindi ritorna false.
		if (gm == null)
			return false;
		// se la classe del modello passato non coincide con la classe del modello invocatore, return false.
		if (!this.getClass().equals(gm.getClass()))
			return false;
		// altrimenti verifico se il valore del modello ricevuto coincide con quello del modello invocatore.
		return (getFormattedValue().equals(gm.getFormattedValue()));
	}

	/**
	 * notifica a tutti gli ascoltatori che il modello e' cambiato.
	 *
	 * @param de il DocumentEvent.
	 */
	protected void fireChangedUpdate(DocumentEvent de) {
		super.fireChangedUpdate(de);
		fireModelEvent();
	}

	/**
	 * notifica a tutti gli ascoltatori che il modello e' cambiato.
	 *
	 * @param de il DocumentEvent.
	 */
	protected void fireInsertUpdate(DocumentEvent de) {
		super.fireInsertUpdate(de);
		fireModelEvent();
	}

	/**
	 * notifica a tutti gli ascoltatori che il modello e' cambiato.
	 *
	 */
	protected void fireModelEvent() {
		// No event is sent when the value equals the saved one; together with checkChanged this
		// hides the intermediate empty state of a replace.
		if (getValue().equals(oldValue))
			return;
		try {
			Object[] ascoltatori = listaAscoltatori.getListenerList();

			// EventListenerList stores class and listener in pairs, so the loop steps by two.
			for (int i = 0; i <= ascoltatori.length-2; i += 2) {
				if (ascoltatori[i]==ModelListener.class)
					((ModelListener)ascoltatori[i+1]).modelChanged(new ModelEvent(this));
			}
		}
		catch (NullPointerException e) {}
	}

	/**
	 * notifica a tutti gli ascoltatori che il modello e' cambiato.
	 *
	 * @param de il DocumentEvent.
	 */
	protected void fireRemoveUpdate(DocumentEvent de) {
		super.fireRemoveUpdate(de);
		fireModelEvent();
	}

	/**
	 * ritorna il codice del campo.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * ritorna la descrizione del campo.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Ritorna la lista con tutti gli ascoltatori.
	 */
	public EventListenerList getModelListeners() {
		return listaAscoltatori;
	}

	/**
	 * ritorna la stringa utilizzata per stampare a video il modello.
	 */
	public String getPrintValue() {
		return getValue();
	}

	/**
	 * ritorna il valore contenuto nel modello.
	 */
	public String getValue() {
		try {
			return getText(0, getLength());
		}
		catch (BadLocationException ble) {
			return "";
		}
	}

	/**
	 * Ritorna true se il modello e' in modalta' di sola scrittura.
	 *
	 * @return true se il modello e' in modalta' di sola scrittura.
	 */
	public boolean isOnlyWrite() {
		return onlyWrite;
	}

	/**
	 * ritorna la lunghezza del campo.
	 */
	public int length() {
		return length;
	}

	public void removeAllListeners() {
		listaAscoltatori = null;
		listenerList = null;
	}

	/**
	 * rimuove tutte le informazioni contenute nel modello.
	 */
	protected void removeAllText() {
		// Listeners are swapped for an empty list while the text is cleared, so the clear produces
		// no model events; the original list is restored afterwards.
		EventListenerList temp = listaAscoltatori;
		removeBeforeInsert = true;
		listaAscoltatori = new EventListenerList();
		try {
			super.remove(0, getLength());
		}
		catch (BadLocationException ble) {}
		listaAscoltatori =temp;
		removeBeforeInsert = false;
	}

	/**
	 * toglie un ascoltatore al modello.
	 *
	 * @param l l' ascoltatore da togliere.
	 */
	public void removeModelListener (ModelListener l) {
		listaAscoltatori.remove(ModelListener.class, l);
	}

	/**
	 * memorizza il valore precedente prima della rimozione.
	 *
	 * @param chng la modifica al documento.
	 */
	protected void removeUpdate(AbstractDocument.DefaultDocumentEvent chng) {
		// The value is saved before the Swing removal runs, so a later compare sees the text from
		// before the change.
		oldValue = getValue();
		if (removeBeforeInsert)
			remove = true;

		super.removeUpdate(chng);
	}

	/**
	 * Imposta la lista di ascoltatori per il modello
	 */
	public void setModelListeners(EventListenerList listaAscoltatori) {
		this.listaAscoltatori = listaAscoltatori;
	}

	/**
	 * Imposta la modalta' di sola scrittura per il modello.
	 *
	 * @param mode true se si vuole che il modello sia in modalita' di sola scrittura.
	 */
	public void setOnlyWrite(boolean mode) {
		onlyWrite = mode;
	}

	/**
	 * imposta il valore nel modello.
	 *
	 * @param s la stringa da impostare.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		BadLocationException ble = null;
		// The old text is always cleared first, so a value rejected by insertString leaves the
		// field empty, not unchanged.
		try {
			removeAllText();
			insertString(0, s, null);
		}
		catch (BadLocationException e) {
			ble = e;
		}

		if (ble != null) {
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- "+new Date());
			System.out.println("---- "+ble.getMessage());
			ble.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			// A bad location at this point ends the whole process, after writing the trace to
			// standard output.
			System.exit(0);
		}
	}

	public String toString() {
		return this.getClass().getName() + "[" + "codice=" + getCode() + ", descrizione= " + getDescription() + ", valore= " + getFormattedValue() +  "]";
	}

	public String getCodiceErrore() {
		return this.codiceErrore;
	}

	public TipologieControlli getTipologiaControllo() {
		return this.tipologiaControllo;
	}

	public TipologieGravita getGravitaErrore() {
		return this.gravitaErrore;
	}

	public List<String> getCampiControllati() {
		return this.campiControllati;
	}

	public List<String[]> getCampiErrati() {
		return this.campiMsg;
	}

	@Override
	public TipologieRecord getTipoRecord() {
		return this.tipoRecord;
	}

	public String getNomeQuadro() {
		return nomeQuadro;
	}

	@Override
	public String getId() {
		return this.id;
	}
}
