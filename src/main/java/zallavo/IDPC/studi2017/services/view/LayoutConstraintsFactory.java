package zallavo.IDPC.studi2017.services.view;

import zallavo.IDPC.studi2017.services.css.ICss;

/**
 * Costruisce oggetti di tipo classe T contenenti i vincoli di layout da applicare al componente c,
 * tenendo conto degli stili indicati nel contesto css.
 */
public interface LayoutConstraintsFactory<C,T,P> {
    /**
     * Costruisce oggetti di tipo classe T contenenti i vincoli di layout da applicare al componente c,
     * tenendo conto degli stili indicati nel contesto css.
     */
    T getConstraints(C c, ICss css, P parametri);
}
