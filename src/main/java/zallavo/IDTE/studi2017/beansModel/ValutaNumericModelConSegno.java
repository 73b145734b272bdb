package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Swing document model for a signed amount: the text holds the value with '.' grouping, optionally
 * led by a single '-' in first position.
 */
public class ValutaNumericModelConSegno extends NumericModel {

	private long defaultValue = 0; // valore di default
	private int lunghezzaValoreFormattato; // lunghezza del valore formattatto
	private DecimalFormat formato;
	private final short CAMPO_CORRETTO = 0;	
	private final short CAMPO_NON_NUMERICO = 1;

	private String doppiaTipologiaReddito = "";

	public ValutaNumericModelConSegno(String id, String code,
			String errorDescription, int maxLength, TipologieRecord tipoRecord) {
		super(id, code, errorDescription, maxLength, tipoRecord);
		lunghezzaValoreFormattato = calcolaLunghezzaValoreFormattato(maxLength);
		impostaFormato();
		setDefaultValue();
	}

	/**
	 * Room for grouping dots: one per three digits, minus one when the digit count divides evenly.
	 * Uses the inherited length, not the argument, for the digits; e.g. length 9 gives 9 + 3 - 1 =
	 * 11.
	 */
	private int calcolaLunghezzaValoreFormattato(int lung) {
		int risultato = lung / 3;
		int resto = lung % 3;

		if (resto == 0)
			return length + risultato - 1;
		else
			return length + risultato;
	}

	public double doubleValue() {
		return new Double(getValue()).doubleValue();

	}
	
	public String getDoppiaTipologiaReddito() {
		return doppiaTipologiaReddito;
	}

	/**
	 * Drops the sign and left-pads with zeros to length digits, e.g. "-42" with length 5 gives
	 * "00042"; the sign is read through isNegative.
	 */
	public String getFormattedValue() {
		String s = null;
		String s1 = "";
		s = getValue();
		if(s.startsWith("-")) {
			s=s.substring(1);
		}

		for (int i = s.length(); i < length; i++) {
			s1 = "0" + s1;
		}
		return s1 + s;
	}

	// restituisce Vero se e' il valore di default
	public boolean isDefaultValue() {
		if (getNumericValue() == defaultValue)
			return true;
		return false;
	}

	// verifica se un tipo stringa si puo' interpretare come un tipo numerico
	// valuta
	public boolean isNumeric(String num) {
		try {
			Long.parseLong(num);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	
	/**
	 * After the base removal the remaining text is parsed and reinserted so the grouping dots are
	 * recomputed; parse and location errors leave importo empty, so the field ends up cleared.
	 */
	public void remove(int offs, int len) throws BadLocationException{
		super.remove(offs, len);
		String importo = "";
		try
		{
			try
			{
				if(getValue().trim().length() > 0){
					importo = formato.parse(getInternalValue()).toString();
					}
			} catch (ParseException pe)
			{
			}
			if (getLength() > 0)
			{
				removeAllText();
			}
			insertString(0, importo, null);
		} catch (BadLocationException e)
		{
		}
	}

	// imposta il valore di default
	public void setDefaultValue() {
		try {
			super.setValue(String.valueOf(defaultValue));
		} catch (ControlloFormaleException e) {
		}
		;
		// Marks the field valid even if the base setValue rejected the default.
		isValid = CAMPO_CORRETTO;
	}

	// esegue il controllo formale prima di eseguire l'impostazione del valore
	public void setValue(String s) throws ControlloFormaleException {
		// Only strings Long.parseLong accepts pass; null, empty or grouped text like "1.000" raise
		// ControlloFormaleException with code "011".
		if (isNumeric(s) != true)
			isValid = CAMPO_NON_NUMERICO;
		else
			isValid = CAMPO_CORRETTO;

		switch (isValid) {
		case CAMPO_CORRETTO:
			super.setValue(s);
			break;
		case CAMPO_NON_NUMERICO:
			codiceErrore = "011"; // valore non numerico
			throw new ControlloFormaleException("Il campo " + description
					+ " non e' numerico.");
		}
	}

	// delega a setValue
	public void setValueInValutaCorrente(String s)
			throws ControlloFormaleException {
		setValue(s);
	}

	public boolean isNegative(){
		if(getInternalValue().indexOf("-")!=-1)
			return true;
		else
			return false;
	}
	
	public String valoreAssoluto(){
		String appo = getValue();
		if(appo.indexOf("-")!=-1)
		{
			Long alfa = new Long(appo);
			alfa = new Long(Math.abs(alfa.longValue()));
			return String.valueOf(alfa);
		}
		else
			return appo;
	}
	
	// esegue la formattazione in base al tipo di maschera che si deve utilizzare
	// ne memorizza il risultato nell'oggetto
	public void insertString(int offset, String s, AttributeSet attributi)
			throws BadLocationException {
		isValid = CAMPO_CORRETTO;
		String sSegno = "";
		boolean bSegnoNegativo = false;
		int nNumeroCaratteriInseriti = s.length();
		// A second minus is refused when the text already has one.
		if(this.getInternalValue().indexOf("-") != -1 && s.indexOf("-")!=-1)
		{
			isValid = CAMPO_NON_NUMERICO;
			return;
		}
		if(s.indexOf("-")==0)
		{
			bSegnoNegativo = true;
		}
		
		// al numero di caratteri da inserire e' da togliere 1 nel caso che in questo momento
		// contenga un - o che venga inserito un segno
		if(this.getInternalValue().indexOf("-")!=-1 || s.indexOf("-")!=-1)
			nNumeroCaratteriInseriti --;

		// Empty insertions are ignored without marking the field invalid.
		if(this.getLength() + nNumeroCaratteriInseriti > lunghezzaValoreFormattato || s.length() == 0)
			return;

		// si rifiutano le stringhe non numeriche;
		// e' ammesso solo il segno negativo in prima posizione
		if (s.length() > 0 && 
				(!bSegnoNegativo && !isNumeric(s) || 
						(bSegnoNegativo && s.length()>1 && !isNumeric(s.substring(1)))))
		{
			isValid = CAMPO_NON_NUMERICO;
			return;
		}
		
		// avendo scartato i casi non validi completo l'inserimento con piu' di un decodificatore
		// a seconda che l'inserimento avvenga in testa o nei posti successivi
		long nValue = 0;

		try
		{

			// Appending past the end: a minus here would land after digits, so it is rejected.
			if (offset > this.getLength())
			{
				if(bSegnoNegativo){
					isValid = CAMPO_NON_NUMERICO;
					return;
				}
				nValue = formato.parse(getInternalValue() + s).longValue();
			} else if (offset == 0)
			{
				if(bSegnoNegativo)
				{
					sSegno = "-";
					s = s.substring(1);
				}
				// A lone "-" into an empty field leaves nothing to parse; the value is taken as 0
				// and only the sign is shown.
				if((s + getInternalValue()).trim().equals(""))
					nValue = 0;
				else
					nValue = formato.parse(s + getInternalValue()).longValue();
			} else
			{
				// Inserimento in un punto che non e' ne in testa ne alla fine:
				// il segno negativo non e' ammesso
				if(bSegnoNegativo){
					isValid = CAMPO_NON_NUMERICO;
					return;
				}
				// Insertion in the middle: the new digits are spliced between the text before and
				// after offset, then the whole is reparsed.
				nValue = formato.parse(this.getText(0, offset) + s
						+ this.getText(offset, this.getLength() - offset))
						.longValue();
			}
		} catch (ParseException pe)
		{
			isValid = CAMPO_NON_NUMERICO;
			return;
		}

		// Values with more than length digits would lose their leading digits when formatted.
		if (String.valueOf(nValue).replace("-", "").length() > length)
			return;

		if (isValid == CAMPO_CORRETTO)
		{
			this.checkChanged();
			// The whole text is rewritten so the grouping dots are placed again after every edit.
			this.removeAllText();
			if(sSegno.equals("-")){
				// With a zero value only "-" is kept, so the user can go on typing digits after
				// the sign.
				if(nValue == 0)
					super.insertString(0, sSegno, attributi);
				else
					super.insertString(0, sSegno + formato.format( nValue ), attributi);
			}
			else
				super.insertString(0, formato.format(nValue), attributi);
		}
	}

	// restituisce il valore salvato nell'oggetto in modo valorizzato
	private String getInternalValue() {
		return super.getValue();
	}

	// restituisce il valore interno raffigurato in un formato valuta una stringa
	// della parte interna
	public String getPrintValue() {
		return formato.format(Long.parseLong(getValue()));
	}

	// restituisce il valore interno dell'oggetto (al netto della formattazione)
	public String getValue() {
		try {
			// Strips the grouping, e.g. "-1.234" becomes "-1234"; text that cannot be parsed, such
			// as a lone "-", reads as the default 0.
			return formato.parse(super.getValue()).toString();
		} catch (ParseException pe) {
			return new Long(defaultValue).toString();
		}
	}

	// imposta il valore da usare per formattare il dato
	private void impostaFormato() {
		// Fixed Italian-style separators, independent of the JVM locale, so formatting and parsing
		// agree.
		DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
		simbolo.setGroupingSeparator('.');
		simbolo.setDecimalSeparator(',');
		formato = (DecimalFormat) (NumberFormat.getInstance());
		formato.setDecimalFormatSymbols(simbolo);
		formato.setMaximumIntegerDigits(length);
		formato.setMinimumIntegerDigits(1);
	}
}
