package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Numeric field whose default is a string of zeros as long as the field, shown as zero.
 */
public class DecimaleModel extends NumericModel {

    // Codice che serve per individuare l'assenza di valore nel modello
    private long defaultValue = 0 ; 

    // Rappresentazione stringa del defaultValue che rappresenta lo zero
    private String defaultValueFormattato = MetodiUtili.formattaStringa("", length, 0, '0');

    private final short CAMPO_CORRETTO = 0;
    private final short CAMPO_NON_NUMERICO = 1;
    private final short LUNGHEZZA_ERRATA = 2;

    /**
     * Costruttore del modello, inizializzato con il valore di default.
     */
    public DecimaleModel(String id, String code, String errorDescription, int length, TipologieRecord tipoRecord) {
        super(id, code, errorDescription, length, tipoRecord);
        setDefaultValue();
    }

    /**
     * Metodo che formatta la stringa di caratteri numerici rappresentante il
     * decimale con caratteri '0', a seconda della lunghezza del modello.
     * 
     */
    public void formattaDecimale() {
        String valoreFormattato = super.getValue().toString();

        // Only numeric values shorter than the field are padded with zeros to the field length.
        if (isNumeric(valoreFormattato) && valoreFormattato.length() < length)
            valoreFormattato = MetodiUtili.formattaStringa(valoreFormattato, length, 0, '0');
        try {
        	// E' necessario settare il valore formattato attraverso il metodo setValue
            setValue(valoreFormattato);
        }
        catch(ControlloFormaleException e) {

        }
    }

    /**
     * Metodo che restituisce il valore presente nel componente; 
     * se il campo contiene la stringa vuota restituisce il valore di default, che rappresenta
     * lo zero.
     * 
     */
    public String getValue() {
        // An empty field is read as "0" instead of an empty string.
        String value = super.getValue();
        if (value.equals(""))
            return String.valueOf(defaultValue);
        else
            return value;
    }

    /**
     * Metodo richiamato dal sistema per ogni inserimento di carattere, contiene
     * la logica per l'individuazione delle stringa contenente caratteri
     * numerici.
     */
    public void insertString(int offset, String s, AttributeSet a) throws BadLocationException {
        // isValid carries the outcome of the last insert; setValue reads it to choose which error
        // to throw.
        isValid = CAMPO_CORRETTO;
        // Controllo se la lunghezza definitiva della stringa risultante e' gia'
        // stata raggiunta
        if ((getLength() + s.length()) <= length) {
            long value = 0;

            // Controllo che la stringa sia composta solo da caratteri numerici
            if (!isNumeric(s)) {
                isValid = CAMPO_NON_NUMERICO;
                return;
            }
            try {
                // Controllo che l'inserimento sia fatto alla fine del componente
                if (offset == getLength()) {
                    // A Long overflow from too many digits is caught below and flagged as not
                    // numeric.
                    value = Long.parseLong(super.getValue() + s);
                }
                // inserimento nella prima posizione del componente
                else if (offset == 0) {
                    value = Long.parseLong(s + super.getValue());
                }
                // inserimento in mezzo alla stringa
                else {
                    value = Long.parseLong(getText(0, offset) + s + getText(offset, getLength() - offset));
                }
            } catch (NumberFormatException nfe) {
                isValid = CAMPO_NON_NUMERICO;
            }

            // Controllo che il valore della stringa di caratteri numerici non sia
            // negativo
            if (value < 0) {
                isValid = CAMPO_NON_NUMERICO;
                return;
            }

            if (isValid == CAMPO_CORRETTO) {
                checkChanged();
                // Richiamo il metodo di inserimento di carattere della superclasse
                super.insertString(offset, s, a);
            }
        } else {
            // Se il valore e' quello di default (stringa formattata di soli zeri)
            // e l'inserimento non avviene in prima posizione, si svuota il campo
            // e si inserisce la stringa all'inizio
            if ((getValue().equals(defaultValueFormattato)) && (offset > 0)) {
                removeAllText();
                insertString(0, s, a);
                return;
            }
            else
                isValid = LUNGHEZZA_ERRATA;
        }
    }

    /**
     * Metodo che verifica se nel componente e' stato settato un valore o se e' il
     * valore di default. Con valore di default si intende un campo contenente zeri.
     * 
     */
    public boolean isDefaultValue() {
        if (getNumericValue() == defaultValue)
            return true;
        return false;
    }

    /**
     * Metodo che setta nel componente grafico il valore di default che e' 
     * una stringa formattata contenente tutti zeri come caratteri.
     * 
     */
    public void setDefaultValue() {
        try {
            super.setValue(defaultValueFormattato);
        } catch (ControlloFormaleException e) {

        }
        // Reset after the default is set so a stale flag from an earlier insert does not surface.
        isValid = CAMPO_CORRETTO;
    }
    
    
    public void setValue(String s) throws ControlloFormaleException {
		super.setValue(s);
		// Whatever insertString left in isValid during super.setValue decides the error code: 011
		// not numeric, 022 wrong length.
		switch (isValid) {
			case CAMPO_NON_NUMERICO:
		    codiceErrore = "011";
		    throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' numerico.");
			case LUNGHEZZA_ERRATA:
			    codiceErrore = "022";
			    throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " ha lunghezza errata.");			
			default:
		    	break;
			}
		}

}
