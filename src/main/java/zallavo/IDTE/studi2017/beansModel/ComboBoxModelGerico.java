/*
 * Combo model over a list supplied by the caller. isDefaultValue treats index 0 as the initial
 * state, and construction passes "0" to the inherited setValue.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.Date;
import java.util.Vector;

public class ComboBoxModelGerico extends ListModelGerico {

    private int defaultValue = 0;
 

    public ComboBoxModelGerico(String id, String code, String errorDescription,  int length, Vector listaIniziale, TipologieRecord tipoRecord) {
        super(id, code, errorDescription, length, listaIniziale, tipoRecord);
        // Runs after super so the list is already in place.
        setDefaultValue();
    }

    
    // Check if the value is the default value
    
    @Override
	public boolean isDefaultValue() {
        if (indexSelectedObject == this.defaultValue)
            return true;
        else
            return false;
    }

    // Set the default value which represent the value of the component when is in the initial state
  
    @Override
	public void setDefaultValue() {
        try {
            // Calls the superclass setValue directly; a failure prints diagnostics and exits the
            // JVM with status 0.
            super.setValue(String.valueOf(defaultValue));
        }
        catch(ControlloFormaleException cfe) {
            System.out.println(" ");
            System.out.println("---- Si e' verificata una eccezione.");
            System.out.println("---- " + new Date());
            System.out.println("---- " + cfe.getMessage());
            cfe.printStackTrace(System.out);
            System.out.println("---- Fine ");
            System.out.println(" ");
            System.exit(0);
        }
    }
}
