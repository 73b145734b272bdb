package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Numeric field bounded by a minimum and a maximum: ProgressivoStudioModel without the single
 * "C" that the progressive accepts, so only digits go in.
 */
public class RangeNumericModel extends ProgressivoStudioModel {

	private final short CAMPO_NON_NUMERICO = 1;

	public RangeNumericModel(String id, String code, String errorDescription, int length, long minValue, long maxValue,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, length, minValue, maxValue, tipoRecord);
	}

	public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException {
		// Too long text is left to the superclass, which reports the length first.
		if ((getLength() + s.length()) <= length && !isNumeric(s)) {
			// Flagged as non-numeric and dropped, leaving the document unchanged; the superclass
			// never sees this text, so a 'C' is refused too.
			isValid = CAMPO_NON_NUMERICO;
			return;
		}
		super.insertString(offset, s, attributes);
	}
}
