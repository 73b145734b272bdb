/*
 * Event carrying only its source, delivered to ControlloListener.controlloChanged.
 */
package zallavo.IDTE.studi2017.controlli;

import java.util.EventObject;

/**
 * Evento inviato ai ControlloListener.
 */

public class ControlloEvent extends EventObject{

    public ControlloEvent(Object source) {
        super(source);
    }

}
