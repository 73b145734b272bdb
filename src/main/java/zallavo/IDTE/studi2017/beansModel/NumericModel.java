/*
 * Abstract document model for whole-number text: it reads the value as a long or double and
 * left-pads it with zeros to the field length.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.BadLocationException;

public abstract class NumericModel extends DocumentModel {

	public NumericModel(String id, String code, String errorDescription,
			int length, TipologieRecord tipoRecord) {
		super(id, code, errorDescription, length, tipoRecord);
	}

	public double doubleValue() {
		return new Double(getValue()).doubleValue();
	}

	public String getFormattedValue() {
		String s = "";
		// E.g. "42" with length 5 gives "00042".
		for (int j = getValue().length(); j < length; j++)
			s = "0" + s;
		return s + getValue();
	}

	public long getNumericValue() {
		return Long.parseLong(getValue());
	}

	public boolean isNumeric(String num) {
		try {
			Long.parseLong(num);
			return true;
		} catch (NumberFormatException insideException) {
		}
		return false;
	}

	public void remove(int offs, int len) throws BadLocationException {
		super.remove(offs, len);
		// After a removal, a negative value or zeros such as "00", left by deleting the 1 of
		// "100", bring back the default.
		if (getValue().startsWith("-")
				|| (getNumericValue() == 0 && getValue().length() > 1))
			setDefaultValue();
	}
}
