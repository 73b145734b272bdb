package zallavo.IDTE.studi2017.controlli;

import java.util.EventListener;

/**
 * Interfaccia listener per aggiornamento controlli
 */

public interface ControlloListener extends EventListener{
    /**
     * Called whenever a check changes, with the event carrying the source.
     */
    public void controlloChanged(ControlloEvent controlloEvent);
}
