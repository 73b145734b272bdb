package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * DefaultNumericModel
 */
public class DefaultNumericModel extends NumericModel
{
	private long defaultValue = 0;

	private final short CAMPO_CORRETTO = 0;

	private final short CAMPO_NON_NUMERICO = 1;

	private final short LUNGHEZZA_ERRATA = 2;

	/**
	 * costruttore.
	 *
	 * @param code il codice del campo nel tracciato.
	 * @param errorDescription la descrizione dell' errore da scrivere sul file di log.
	 * @param length la lunghezza del campo.
	 */
	public DefaultNumericModel(String id, String code, String errorDescription,
			int length, TipologieRecord tipoRecord) {

		super(id,code, errorDescription, length, tipoRecord);

		setDefaultValue();
	}

	/**
	 * ritorna il valore contenuto nel modello.
	 * @return il valore contenuto nel modello.
	 */
	public String getValue() {
		String value = super.getValue();

		// An empty document reads as the default value, so callers never see "" from this model.
		if (value.equals(""))
			return String.valueOf(defaultValue);
		else
		return value;
	}

	/**
	 * inserisce una stringa nel modello.
	 *
	 * @param offset posizione dove inserire/cancellare il carattere.
	 * @param s la stringa da inserire.
	 * @param attributes gli attributi.
	 * @exception BadLocationException
	 */
	public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException {
		// The outcome is reset on every insert; setValue reads it right after the insert to choose
		// which exception to throw.
		isValid = CAMPO_CORRETTO;
		long value = 0;
		// Se la stringa inserita è più di un carattere, cancello il contenuto ed inserisco il valore ottenuto.
		// Se il campo contiene solo "0" e il carattere viene inserito dopo, sostituisco l'intera stringa.
		// Uno "0" inserito all'inizio di un campo non vuoto viene ignorato.
		if (getLength()+s.length() <= length) {
			if (isNumeric(s)) {
				// faccio il parsing per vedere se viene sollevata un' eccezzione.
				try {
				// The candidate text is rebuilt exactly as it would read after the insert, then
				// parsed as a long; a value past the long range raises NumberFormatException and
				// is reported as not numeric.
				if (offset == getLength())
					value = Long.parseLong(super.getValue()+s);
				else if (offset == 0)
					value = Long.parseLong(s+super.getValue());
				else
					value = Long.parseLong(getText(0, offset)+s+getText(offset, getLength()-offset));
				}
				catch(NumberFormatException nfe) {
					isValid = CAMPO_NON_NUMERICO;
				}
				if (value < 0 )
					isValid =  CAMPO_NON_NUMERICO;
			}
			// se il campo non è numerico non lo scrivo e segnalo l' errore.
			else
				isValid = CAMPO_NON_NUMERICO;

			if (isValid == CAMPO_CORRETTO) {
				// The previous value is saved before the document changes, so fireModelEvent can
				// skip notification when the text ends up the same.
				checkChanged();
				// A multi-character insert replaces the whole content with the parsed number,
				// which drops leading zeros: inserting "007" into an empty field stores "7".
				if (s.length() > 1) {
					removeAllText();
					super.insertString(0, String.valueOf(value), attributes);
				}
				else if (getValue().equals("0") && offset > 0) {
					removeAllText();
					super.insertString(0, s, attributes);
				}
				else if (s.equals("0") && offset == 0 && getLength()>0)
					;
				else
					super.insertString(offset, s, attributes);
			}
		}
		else
			isValid = LUNGHEZZA_ERRATA;
	}

	/**
	 * indica se il campo contiene il valore di default
	 *
	 * @return true se il campo contiene il valore di default.
	 */
	public boolean isDefaultValue() {
		if (getNumericValue() == defaultValue)
			return true;
		else
			return false;
	}

	/**
	 * imposta il valore di default nel modello.
	 */
	public void setDefaultValue() {
		// The default is always numeric and short, so the formal-check exception cannot come from
		// here and is ignored.
		try {
			super.setValue(String.valueOf(defaultValue));
		}
		catch (ControlloFormaleException e) {}
		isValid = CAMPO_CORRETTO;
	}

	/**
	 * imposta il valore nel modello.
	 *
	 * @param s la stringa da impostare.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		super.setValue(s);

		// The check runs after the insert has set isValid; rejected input leaves the field empty,
		// because the superclass removes the text first.
		switch (isValid) {
			case CAMPO_NON_NUMERICO:
				codiceErrore ="011";
				throw new ControlloFormaleException("Il campo "+MetodiUtili.controllaCodice(code, description)+" non e' numerico.");
			case LUNGHEZZA_ERRATA:
				codiceErrore = "022";
				throw new ControlloFormaleException("Il campo "+MetodiUtili.controllaCodice(code, description)+" ha lunghezza errata.");
		}
	}
}
