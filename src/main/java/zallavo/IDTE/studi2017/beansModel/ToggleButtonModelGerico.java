/*
 * Check box model whose default state is unselected and whose default test is simply "not
 * selected".
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

/**
 * Check box model: "1" when selected, "0" (the default) when not.
 */
public class ToggleButtonModelGerico extends ButtonModelGerico {

	public ToggleButtonModelGerico(String id, String code, String errorDescription, TipologieRecord tipoRecord) {
		super(id, code, errorDescription, tipoRecord);
		// Runs after the base constructor so every instance starts unselected.
		setDefaultValue();
	}

	public boolean isDefaultValue() {
		// A ticked box therefore counts as changed from the default.
		return !isSelected();
	}

	public void setDefaultValue() {
		setSelected(false);
	}
}
