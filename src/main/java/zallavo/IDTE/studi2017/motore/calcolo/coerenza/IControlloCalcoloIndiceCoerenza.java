/*
 * Checks run on an Indice's computed value and coherence, passed to
 * StimaIndiceCoerenzaSvc.analizza.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

public interface IControlloCalcoloIndiceCoerenza {
    public void analizzaValoreCalcolato(Indice indice);
    public void stimaCoerenza(Indice indice);
    public boolean isControlloValoreCalcolato();
}
