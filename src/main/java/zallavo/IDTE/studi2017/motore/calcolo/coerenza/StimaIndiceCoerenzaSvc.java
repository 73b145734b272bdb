package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

public class StimaIndiceCoerenzaSvc {

    public void analizza(Indice indice, IControlloCalcoloIndiceCoerenza controlloCalcoloIndiceCoerenza) {

        // eseguo analisi del valore calcolato sull'indice
        controlloCalcoloIndiceCoerenza.analizzaValoreCalcolato(indice);

        // The coherence estimate runs only when the control reports the computed value as
        // checkable after analizzaValoreCalcolato has run.
        if(controlloCalcoloIndiceCoerenza.isControlloValoreCalcolato()) {
            // eseguo stima della coerenza dell'indice
            controlloCalcoloIndiceCoerenza.stimaCoerenza(indice);
        }

    }

}
