/*
 * Handles a titolo tag by handing the whole tag to the shared view builder's setTitolo. The
 * IndiceTitolo constant named by the tag's style class and the CSS context go with it.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.view.swing.building.CostruttoreViewStandard;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

public class TitoloTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe TitoloType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        TitoloType titoloType = (TitoloType) xmlElement;
        String styleClass = titoloType.getStyleClass();
        Css css = viewService.getCss();
        // valueOf needs the style class to match an IndiceTitolo constant name exactly. A null
        // style class throws NullPointerException and any other name throws
        // IllegalArgumentException; neither is a JaxbedXmlException.
        viewService.getCostruttoreView().setTitolo(titoloType, CostruttoreViewStandard.IndiceTitolo.valueOf(styleClass), css);
    }
}
