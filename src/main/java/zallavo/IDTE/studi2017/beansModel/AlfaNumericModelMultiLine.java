package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * 
 * E' di fatto una copia di AlfaNumericModel che in piu' scarta gli inserimenti
 * contenenti il ritorno a capo o caratteri fuori dall'intervallo unicode 32-126
 * (accento grave compreso).
 * 
 */
public class AlfaNumericModelMultiLine extends DocumentModel {

	private String defaultValue;
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;

	public AlfaNumericModelMultiLine(String id, String code,
			String errorDescription, int length, TipologieRecord tipoRecord) {

		super(id, code, errorDescription, length, tipoRecord);
		defaultValue = "";
		setDefaultValue();

	}

	@Override
	public String getFormattedValue() {
		String value = getValue();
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

	/**
	 * Insert returns without change or error flag when any character is rejected; the whole string
	 * is refused, not only the bad character.
	 */
	@Override
	public void insertString(int offset, String s, AttributeSet a)
			throws BadLocationException {

		if (getLength() + s.length() <= length) {

			// esclude il codice 10 relativo al return a capo
			byte[] codiceTastoPremuto = s.getBytes();

			// itera tutto il codice tasto premuto
			for (int i = 0; i < codiceTastoPremuto.length; i++) {

				Byte byteCodiceTastoPremuto = new Byte(codiceTastoPremuto[i]);
				// se il codice a queto e' 10
				// si tratta di un return a capo
				// non fare nulla
				if (byteCodiceTastoPremuto.toString().equals("10"))
					return;

			}

			// escludi caratteri con codice
			// unicode fuori dall'intervallo 32-126
			if (s.length() > 0) {

				String stringa = s;
				int indice;

				// Allowed range is 32-126 without 96, e.g. "a b" passes and "a`b" or "é" is
				// refused. The index advances by char, which is enough since all accepted points
				// are single chars.
				for (indice = 0; indice < stringa.length(); indice++) {

					int unicode = stringa.codePointAt(indice);

					if (unicode < 32)
						return;
					if (unicode > 126)
						return;

					// esclude simbolo accento grave
					// U+0060, ` GRAVE ACCENT (codepoint 96)
					if (unicode == 96)
						return;

				}
			}

			checkChanged();
			super.insertString(offset, s, a);
			if (s.length() == 0) {
				this.fireModelEvent();
			}

			// Unlike AlfaNumericModel, an accepted insert clears an earlier length error.
			isValid = CAMPO_CORRETTO;
		}
		
		else {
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
