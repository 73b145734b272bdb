/*
 * Text field model with a maximum length that refuses over-long inserts and reports its value
 * padded with trailing spaces. Inserts that fit go to the parent document. Inserts that do not fit
 * leave the content unchanged and set the inherited state to wrong length, which setValue turns
 * into error code 022 and an exception.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class AlfaNumericModel extends DocumentModel {

	private String defaultValue;
	/**
	 * Values stored in the inherited isValid state. setValue maps 1 to error 020 and 2 to error
	 * 022.
	 */
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;

	public AlfaNumericModel(String id, String code, String errorDescription,
			int length, TipologieRecord tipoRecord) {

		super(id, code, errorDescription, length, tipoRecord);
		defaultValue = "";
		setDefaultValue();

	}

	@Override
	public String getFormattedValue() {
		String value = getValue();
		
		// Pads with spaces up to length: length 5 and value "AB" give "AB   ". Longer values come
		// back unchanged.
		for (int i = value.length(); i < length; i++) {
			value += " ";
		}
		
		return value;
	}

	@Override
	public String getValue() {
		String value = super.getValue();
		if (value.equals(""))
			value = "" + defaultValue;
		return value;
	}

	@Override
	public void insertString(int offset, String s, AttributeSet a)
			throws BadLocationException {

		if (getLength() + s.length() <= length) {	
			
			checkChanged();
			super.insertString(offset, s, a);
			if (s.length() == 0) {
				this.fireModelEvent();
			}
		}
		
		else {
			// Nothing is inserted. For example, with length 3 and two characters held, typing "AB"
			// gives 2 + 2 = 4, which exceeds 3.
			this.isValid = LUNGHEZZA_ERRATA;
		}

	}

	public boolean isDefaultValue() {
		return getValue().equals(defaultValue);
	}

	public void setDefaultValue() {
		try {
			super.setValue(defaultValue);
		} catch (ControlloFormaleException e) {

		}
		// The default write can raise an error that is swallowed above, so the state is forced
		// back to correct here.
		isValid = CAMPO_CORRETTO;
	}

	@Override
	public void setValue(String s) throws ControlloFormaleException {

		super.setValue(s.trim());

		switch (isValid) {

		case CAMPO_ERRATO:
			codiceErrore = "020";
			throw new ControlloFormaleException("Il campo "
					+ MetodiUtili.controllaCodice(code, description) + " e' errato.");

		case LUNGHEZZA_ERRATA:
			codiceErrore = "022";
			throw new ControlloFormaleException("Il campo "
					+ MetodiUtili.controllaCodice(code, description)
					+ " ha lunghezza errata.");
		}
	}
}
