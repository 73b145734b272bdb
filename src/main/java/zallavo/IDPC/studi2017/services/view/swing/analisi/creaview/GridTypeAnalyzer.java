/*
 * Handles a grid tag by opening a new content area on the shared view builder, with the grid's id
 * and styles. The occorrenze attribute chooses between a multiple-content area and a single
 * fragment.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.math.BigInteger;

public class GridTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe GridType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        Css css = viewService.getCss();
        // Only a call with index 0 creates the left shoulder panel; calls with any other index
        // skip it.
        if (index==0){
            //caso di primo grid: creo il pannello della spalla sinistra
            viewService.getCostruttoreView().creaPanelSpallaSinistra(css);
        }
        GridType gridType = (GridType) xmlElement;
        String id = gridType.getId();
        String style = gridType.getStyle();
        String styleClass = gridType.getStyleClass();
        BigInteger occorrenze = gridType.getOccorrenze();
        // Any non-null occorrenze, zero included, takes the multiple-content branch; only an
        // absent attribute gives a plain fragment.
        if (occorrenze != null) {
            viewService.getCostruttoreView().createNewCurrentDxMultipleContent(id, style, styleClass, css);
        } else {
            viewService.getCostruttoreView().createNewCurrentDxContentFragment(id, style, styleClass, css);
        }
    }
}
