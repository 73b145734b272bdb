/*
 * Turns a label tag into a Label component that shows the tag's text content. The label is added
 * as a cell through the shared view builder, with the spans and styles from the tag. It has no
 * code, so it is not stored in the view service's component map. It also does not set the
 * builder's flag that the current row holds a field; in the shown code only text fields, text
 * areas, checkboxes and combo boxes set that flag.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.Label;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.math.BigInteger;

public class LabelTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe LabelType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        LabelType labelType = (LabelType) xmlElement;
        //COSTRUISCI LABEL
        //costruisco la label
        String id = labelType.getId();
        // getContent gives the text shown by the label; it is passed to the Label constructor as
        // is.
        String text = labelType.getContent();
        BigInteger colSpanBi = labelType.getColSpan();
        BigInteger rowSpanBi = labelType.getRowSpan();
        String style = labelType.getStyle();
        String szStyleClass = labelType.getStyleClass();
        Css css = viewService.getCss();
        // Constructor order here is id, then text, unlike field components, which take a code
        // first.
        Label label = new Label(id, text, style, szStyleClass, css);
        //AGGIUNGERE LABEL A VIEW
        //aggiunge la label
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Spans are passed unchanged as BigInteger, and defaults for absent spans are left to
        // addCell.
        viewService.getCostruttoreView().addCell(label, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        //in questo caso l'etichetta non contribuisce all'indicazione di non vuoto
    }
}
