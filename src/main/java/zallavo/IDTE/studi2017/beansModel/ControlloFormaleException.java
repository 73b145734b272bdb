package zallavo.IDTE.studi2017.beansModel;

/**
 * Checked exception thrown when a field fails a formal check; the model sets codiceErrore before
 * throwing it.
 */
public class ControlloFormaleException extends Exception {
    
    // Creates an exception without a message
    public ControlloFormaleException() {}
    
    
    // Create an exception with a message as parameter
    public ControlloFormaleException(String msg) {
        super(msg);
    }


}
