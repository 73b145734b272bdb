package zallavo.IDPC.studi2017.services.view;

import zallavo.IDPC.studi2017.services.css.ICss;

/**
 * A component that can be styled from a css context, keyed by its id; the getters give the
 * selectors used to build its style hierarchy.
 */
public interface Styled extends Identifiable {
    /**
     * @return nome di base per popolare la gerarchia degli stili per il componente.
     */
    String getBaseSelectorName();
    /**
     * @return stili per lo stile C#id per il componente.
     */
    String getStyle();
    /**
     * @return stili per lo stile ClassName per il componente.
     */
    String getStyleClass();
    /**
     * Imposta l'aspetto grafico del componente grazie al contesto css ICss.
     */
    void styling(ICss css);
}
