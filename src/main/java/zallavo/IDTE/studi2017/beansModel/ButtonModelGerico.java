/*
 * Checkbox-style field model whose value is "1" when selected and "0" otherwise. setSelected
 * records the previous value, and the inherited change notification reaches fireItemStateChanged.
 * fireModelEvent then notifies each ModelListener only when the value differs from that record.
 * setValue accepts only "0" or "1" and classifies anything else into an error code before
 * throwing. Code, description and the error lists are fixed at construction for error reporting.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.awt.event.ItemEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public abstract class ButtonModelGerico extends
		javax.swing.JToggleButton.ToggleButtonModel implements GericoModel {

	protected EventListenerList listaAscoltatori = new EventListenerList();
	protected String code;
	protected String description;
	/**
	 * Fixed at one character, matching the single-character values that setValue accepts.
	 */
	protected int length = 1;
	/**
	 * Null until the first setSelected, so the first change always notifies listeners.
	 */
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

	public ButtonModelGerico(String id, String code, String errorDescription,
			TipologieRecord tipoRecord) {
		this.id = id;
		// A null or single-space code is stored as null, and that null is also what goes into
		// campiControllati.
		this.code = (code == null || code.equals(" ")) ? null : code;
		this.description = errorDescription;
		this.tipoRecord = tipoRecord;
		this.campiMsg = new Vector<String[]>();
		// campiMsg starts with one entry: a one-element array holding the description.
		String descr[] = { description };
		this.campiMsg.add(descr);
		this.campiControllati = new Vector<String>();
		this.campiControllati.add(this.code);
	}

	@Override
	public void addModelListener(ModelListener l, boolean sync) {
		listaAscoltatori.add(ModelListener.class, l);
		// With sync set, the new listener is told the current state at once.
		if (sync)
			l.modelChanged(new ModelEvent(this));
	}

	public double doubleValue() {
		// getValue only returns "1" or "0", so this gives 1.0 or 0.0.
		return new Double(getValue()).doubleValue();
	}

	@Override
	public boolean equals(GericoModel gm) {
		// Two models match only if they are of the same class and hold the same "1"/"0" state.
		if (gm == null)
			return false;
		if (!getClass().equals(gm.getClass()))
			return false;
		return getFormattedValue().equals(gm.getFormattedValue());
	}

	@Override
	protected void fireItemStateChanged(ItemEvent ie) {
		super.fireItemStateChanged(ie);
		fireModelEvent();
	}

	protected void fireModelEvent() {
		String newValue = getValue();
		if (newValue.equals(oldValue))
			return;

		ModelEvent me;

		try {
			Object[] ascoltatori = listaAscoltatori.getListenerList();
			// EventListenerList stores class/listener pairs, so even slots hold the class and the
			// following slot holds the listener.
			for (int i = 0; i <= ascoltatori.length - 2; i += 2)
				if (ascoltatori[i] == ModelListener.class) {
					me = new ModelEvent(this);
					((ModelListener) ascoltatori[i + 1]).modelChanged(me);
				}
		} catch (NullPointerException npe) {
			// Once removeAllListeners has nulled the list, reading it throws, and notification
			// ends silently here.
			return;
		}
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public String getFormattedValue() {
		return getValue();
	}

	public String getPrintValue() {
		return (getValue().equals("0") ? "No" : "Si");
	}

	public String getValue() {
		return this.isSelected() ? "1" : "0";
	}

	public boolean isOnlyWrite() {
		return onlyWrite;
	}

	public int length() {
		return this.length;
	}

	@Override
	public void removeAllListeners() {
		listaAscoltatori = null;
		listenerList = null;
	}

	@Override
	public void removeModelListener(ModelListener l) {
		listaAscoltatori.remove(ModelListener.class, l);
	}

	public void setOnlyWrite(boolean mode) {
		onlyWrite = mode;
	}

	public void setSelected(boolean b) {
		// Recorded before the change so fireModelEvent can compare it with the new value and skip
		// unchanged states.
		oldValue = getValue();
		super.setSelected(b);
	}

	/**
	 * Error codes by input: "" gives 020; a length other than one, such as "10", gives 022;
	 * another single digit, such as "2", gives 012; a single non-digit, such as "x", gives 011.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		if (s.equals("0")) {
			setSelected(false);
		} else if (s.equals("1")) {
			setSelected(true);
		} else {
			if (s.length() == 0) {
				codiceErrore = "020";
				throw new ControlloFormaleException("Il campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " e' errato.");
			} else if (s.length() != 1) {
				codiceErrore = "022";
				throw new ControlloFormaleException("La lunghezza del campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " e' errata.");
			} else if (Character.isDigit(s.charAt(0))) {
				codiceErrore = "012";
				throw new ControlloFormaleException("Il campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " e' errato.");
			} else {
				codiceErrore = "011";
				throw new ControlloFormaleException("Il campo "
						+ MetodiUtili.controllaCodice(code, description)
						+ " non e' numerico.");
			}
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(getClass().getName());
		sb.append("[");
		sb.append("codice=").append(this.getCode());
		sb.append(", descrizione=").append(" ").append(this.getDescription());
		sb.append(", valore=").append(" ").append(this.getFormattedValue());
		sb.append("]");
		return sb.toString();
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

	@Override
	public TipologieRecord getTipoRecord() {
		return tipoRecord;
	}

	@Override
	public String getNomeQuadro() {
		return nomeQuadro;
	}

	@Override
	public String getId() {
		return id;
	}
}
