package zallavo.IDPC.studi2017.services.view;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

/**
 * Componente di view di tipo GericoViewComponent
 */
public interface GericoViewComponent {
    /**
     * Associa un model al componente.
     * @param model
     */
    void setModel(GericoModel model);
    /**
     * Visualizza gli errori.
     */
    void showErrors();
    /**
     * Cancella gli errori visualizzati.
     */
    void hideErrors();
}
