/*
 * Handles a gap tag by building an empty BoxFiller spacer with the tag's id and styles. The spacer
 * is added as a cell spanning the tag's columns and rows through the shared view builder. Unlike
 * field tags, it is not stored in the view service's component map and does not set the builder's
 * flag that the current row holds a field. A row holding only gaps therefore leaves that flag as
 * it was.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.BoxFiller;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GapType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.math.BigInteger;

import javax.swing.Box;

public class GapTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe GapType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        GapType gapType = (GapType) xmlElement;
        //CREASPAZIO
        //creo uno spazio
        String id = gapType.getId();
        BigInteger colSpanBi = gapType.getColSpan();
        BigInteger rowSpanBi = gapType.getRowSpan();
        String style = gapType.getStyle();
        String styleClass = gapType.getStyleClass();
        Css css = viewService.getCss();
        // Typed as Box.Filler, the spacer has an id but no code, so it cannot be looked up by code
        // later.
        Box.Filler filler = new BoxFiller(id, style, styleClass, css);
        //aggiungo il componente alla vista
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Spans are passed as the BigInteger values from the tag; an absent span reaches addCell
        // as null.
        viewService.getCostruttoreView().addCell(filler,colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        //spazio generico non contribuisce ad indicare che la riga precedente non era vuota
    }
}
