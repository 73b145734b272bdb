/*
 * Numeric document field limited to minValue..maxValue whose default, shown while the text is
 * empty, is minValue. insertString checks each edit, writes the outcome into the inherited isValid
 * flag and applies only accepted edits. setValue passes trimmed text to the inherited setValue,
 * then turns the flag into a ControlloFormaleException. An empty field also accepts a single "C".
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class ProgressivoStudioModel extends NumericModel {

	private long minValue = Long.MIN_VALUE;
	private long maxValue = Long.MAX_VALUE;
	private long defaultValue;

	/**
	 * Outcome codes stored in isValid by insertString and read by setValue.
	 */
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_NON_NUMERICO = 1;
	private final short CAMPO_FUORI_RANGE = 2;
	private final short LUNGHEZZA_ERRATA = 3;

	public ProgressivoStudioModel(String id, String code, String errorDescription, int length, long minValue, long maxValue,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, length, tipoRecord);
		this.minValue = minValue;
		this.maxValue = maxValue;
		defaultValue = minValue;
		setDefaultValue();
	}

	/**
	 * Right-pads with spaces to the field length, e.g. "7" with length 3 gives "7  ".
	 */
	public String getFormattedValue() {
		String s = getValue();
		for (int j = s.length(); j < length; j++) {
			s += " ";
		}

		return s;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public long getMinValue() {
		return minValue;
	}

	public String getValue() {
		String value = super.getValue();
		if (value.equals("")) {
			return String.valueOf(defaultValue);
		} else {
			return value;
		}
	}

	public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException {
		isValid = CAMPO_CORRETTO;

		if ((getLength() + s.length()) > length) {
			isValid = LUNGHEZZA_ERRATA;
		} else {
			long value = 0;
			if (!isNumeric(s)) {
				// a single "C" is accepted in an empty field
				if ((getText(0, getLength()).length() == 0) && s.equalsIgnoreCase("c")) {
					removeAllText();
					super.insertString(0, s.toUpperCase(), attributes);
					return;
				} else {
					isValid = CAMPO_NON_NUMERICO;
					return;
				}
			} else {
				try {
					// Builds the number the text would hold after the edit, appended, prepended or
					// spliced at offset: "2" at offset 1 of "15" gives 125.
					if (offset == getLength()) {
						value = Long.parseLong(super.getValue() + s);
					} else if (offset == 0) {
						value = Long.parseLong(s + super.getValue());
					} else {
						value = Long.parseLong(getText(0, offset) + s + getText(offset, getLength() - offset));
					}
					if ((value < minValue) || (value > maxValue)) {
						isValid = CAMPO_FUORI_RANGE;
					}
				} catch (NumberFormatException nfe) {
					isValid = CAMPO_NON_NUMERICO;
				}
			}

			// A negative result, e.g. inserting "-3", is dropped without touching the text, and
			// isValid keeps what the range check set.
			if (value < 0) {
				return;
			}

			if (isValid == CAMPO_CORRETTO) {
				checkChanged();
				// Multi-character input replaces the whole text with the parsed number, so pasting
				// "007" stores "7".
				if (s.length()>1) {
					removeAllText();
					super.insertString(0 , String.valueOf(value), attributes);
					return;
				}

				// A lone "0" is replaced rather than extended, so typing 5 after it gives "5", not
				// "05".
				if (getValue().equals("0") && offset > 0) {
					removeAllText();
					super.insertString(0, s, attributes);
					return;
				}

				// A zero typed before existing digits is ignored, keeping the text free of leading
				// zeros.
				if (s.equals("0") &&  offset == 0 && getLength()>0) {
					return;
				} else {
					super.insertString(offset, s, attributes);
				}
			}
		}
	}

	public boolean isDefaultValue() {
		try {
			if (getNumericValue() == defaultValue) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException nfe) {
			// the accepted "C" is not a number, so it is never the default
			return false;
		}
	}

	/**
	 * Errors from the inherited setValue are ignored, and isValid is reset to CAMPO_CORRETTO so a
	 * later setValue does not report an earlier failure.
	 */
	public void setDefaultValue() {
		try {
			super.setValue(String.valueOf(defaultValue));
		} catch (ControlloFormaleException cfe) {
		}

		isValid = 0;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Moving the minimum also moves the default; setMaxValue leaves the default alone.
	 */
	public void setMinValue(long minValue) {
		this.minValue = minValue;
		defaultValue = minValue;
	}

	public void setValue(String s) throws ControlloFormaleException {
		super.setValue(s.trim());

		switch (isValid) {
		case CAMPO_NON_NUMERICO:
			codiceErrore = "011";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' corretto.");

		case CAMPO_FUORI_RANGE:
			codiceErrore = "012";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " e' fuori range.");

		case LUNGHEZZA_ERRATA:
			codiceErrore = "022";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " ha lunghezza errata.");

		}
	}
}
