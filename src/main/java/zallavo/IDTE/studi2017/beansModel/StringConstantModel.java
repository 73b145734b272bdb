package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

/**
 * Field whose value is a fixed string: whatever is set, it keeps the constant given at creation.
 */
public class StringConstantModel extends AlfaNumericModel {

	private String costante;

	public StringConstantModel(String id, String code, String errorDescription, int length, String costante,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, length, tipoRecord);
		this.costante = costante;
		// Runs after costante is set; called any earlier, it would store an empty string.
		setDefaultValue();
	}

	public boolean isDefaultValue() {
		return true;
	}

	public void setDefaultValue() {
		try {
			// Errors from the base check are dropped, so construction and setValue never fail.
			super.setValue(costante == null ? "" : costante);
		} catch (ControlloFormaleException e) {
		}
	}

	public void setValue(String s) throws ControlloFormaleException {
		setDefaultValue();
	}
}
