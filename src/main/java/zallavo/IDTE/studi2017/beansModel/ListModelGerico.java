/*
 * Abstract Swing list and combo-box model that keeps its entries in a Vector with one selected
 * entry, and also serves as a GericoModel reporting value, formatted value and error details. Text
 * goes through setValue, which either matches an entry or reads the text as a position.
 * setSelectedItem then stores the object and its position and fires change events. Each Swing
 * content notification also reaches the ModelListener list, but only when the selection's text
 * differs from the text captured before the last selection.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.List;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.EventListenerList;

public abstract class ListModelGerico extends AbstractListModel implements GericoModel, ComboBoxModel {

	protected EventListenerList listaAscoltatori = new EventListenerList();
	protected Vector objects = new Vector();

	protected Object selectedObject;
	/**
	 * Position of selectedObject in objects, found by indexOf, so -1 when the object is not an
	 * entry; it stays 0 until the first selection.
	 */
	protected int indexSelectedObject;

	protected String code;
	protected String description;
	protected int length;

	protected String oldValue;
	private boolean onlyWrite = false;

	protected String codiceErrore;
	protected TipologieControlli tipologiaControllo;
	protected TipologieGravita gravitaErrore;
	protected TipologieRecord tipoRecord;

	protected List<String[]> campiMsg;

	protected List<String> campiControllati;
	protected String nomeQuadro;
	protected String id;

	public ListModelGerico(String id, String code, String errorDescription,
			int length, Vector listaIniziale, TipologieRecord tipoRecord) {
		super();

		this.id = id;
		// A null code or a single space is stored as null, so campiControllati below may hold
		// null.
		this.code = ((code == null) || (code.equals(" "))) ? null : code;
		description = errorDescription;
		this.length = length;
		this.objects = listaIniziale;
		this.tipoRecord = tipoRecord;

		// campiMsg starts with one array holding the description, and campiControllati with the
		// code.
		campiMsg = new Vector();

		String[] descr = { description };

		campiMsg.add(descr);

		campiControllati = new Vector();
		campiControllati.add(this.code);
	}

	/**
	 * With sync true the new listener is notified at once, so it sees the current state without
	 * waiting for a change.
	 */
	public void addModelListener(ModelListener l, boolean sync) {
		listaAscoltatori.add(ModelListener.class, l);
		if (sync)
			l.modelChanged(new ModelEvent(this));
	}

	public double doubleValue() {
		return indexSelectedObject;
	}

	/**
	 * Overloads rather than overrides Object.equals, since the parameter is GericoModel; two
	 * models match when their runtime classes match and their formatted values, the selected
	 * positions, are equal.
	 */
	public boolean equals(GericoModel gericoModel) {
		if (gericoModel == null)
			return false;
		if (!getClass().equals(gericoModel.getClass()))
			return false;
		return getFormattedValue().equals(gericoModel.getFormattedValue());
	}

	protected void fireContentsChanged(Object source, int index0, int index1) {
		super.fireContentsChanged(source, index0, index1);

		fireModelEvent();
	}

	protected void fireModelEvent() {
		// No notification when the text is unchanged, e.g. selecting "AG" again while "AG" is
		// selected.
		if (getValue().equals(oldValue))
			return;
		// After removeAllListeners the listener list is null; the resulting NullPointerException
		// is caught and no listener is called.
		try {
			Object listeners[] = listaAscoltatori.getListenerList();
			// EventListenerList stores pairs of listener class and listener, so the loop steps by
			// two and calls the element after each matching class.
			for (int i = 0; i <= listeners.length - 2; i += 2) {
				if (listeners[i] == ModelListener.class)
					((ModelListener) listeners[i + 1]).modelChanged(new ModelEvent(this));
			}
		} catch (NullPointerException npe) {
		}
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public Object getElementAt(int index) {
		if ((index >= 0) && (index < objects.size()))
			return objects.elementAt(index);
		else
			return null;
	}

	public String getFormattedValue() {
		return String.valueOf(indexSelectedObject);
	}

	public String getPrintValue() {
		return getValue();
	}

	public Object getSelectedItem() {
		return selectedObject;
	}

	public int getSize() {
		return objects.size();
	}

	public String getValue() {
		return String.valueOf(getSelectedItem());
	}

	public boolean isOnlyWrite() {
		return onlyWrite;
	}

	public int length() {
		return length;
	}

	public void removeAllListeners() {
		listaAscoltatori = null;
		listenerList = null;
	}

	public void removeModelListener(ModelListener l) {
		listaAscoltatori.remove(ModelListener.class, l);

	}

	public void setOnlyWrite(boolean mode) {
		onlyWrite = mode;
	}

	/**
	 * oldValue must be read before selectedObject changes, because fireModelEvent compares the new
	 * value with it.
	 */
	public void setSelectedItem(Object anObject) {
		oldValue = getValue();
		selectedObject = anObject;
		indexSelectedObject = objects.indexOf(selectedObject);
		fireContentsChanged(this, -1, -1);
	}

	/**
	 * An exact entry match wins; otherwise the text is a position. With entries "", "AG", "AL":
	 * "AL" selects "AL", "1" selects "AG", "5" sets codiceErrore "012" and throws, "x" sets "011"
	 * and throws.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		if (objects.contains(s)) {
			setSelectedItem(s);
		} else {
			int index = 0;
			try {
				index = Integer.parseInt(s);
			} catch (NumberFormatException nfe) {
				codiceErrore = "011";
				throw new ControlloFormaleException("Il campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " non e' numerico.");
			}

			if ((index < 0) || (index >= getSize())) {
				codiceErrore = "012";
				throw new ControlloFormaleException("Il campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " e' fuori range.");
			}

			setSelectedItem(getElementAt(index));
		}
	}

	public String toString() {
		return getClass().getName() + "[codice=" + getCode()
				+ ", descrizione= " + getDescription() + ", valore= "
				+ getFormattedValue() + "]";
	}

	public String getCodiceErrore() {
		return codiceErrore;
	}

	public TipologieControlli getTipologiaControllo() {
		return tipologiaControllo;
	}

	public TipologieGravita getGravitaErrore() {
		return gravitaErrore;
	}

	public List<String> getCampiControllati() {
		return campiControllati;
	}

	public List<String[]> getCampiErrati() {
		return campiMsg;
	}

	public TipologieRecord getTipoRecord() {
		return tipoRecord;
	}

	public String getNomeQuadro() {
		return nomeQuadro;
	}

	public String getId() {
		return id;
	}
}
