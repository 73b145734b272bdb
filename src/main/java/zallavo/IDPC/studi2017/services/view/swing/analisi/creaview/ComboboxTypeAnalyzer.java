/*
 * Turns one combobox tag of the model into a ComboBox component and places it in the view being
 * built. The tag gives the code, id, spans, styles and output flag. The component is stored in the
 * view service's map under its code and added as a cell through the shared view builder. The
 * builder is then told that the current row holds a field.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.ComboBox;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.math.BigInteger;

public class ComboboxTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe ComboboxType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        ComboboxType comboboxType = (ComboboxType) xmlElement;
        //CREA COMBOBOX
        //costruisco il combobox
        String id = comboboxType.getId();
        String codice = comboboxType.getCodice();
        comboboxType.getModel();
        BigInteger colSpanBi = comboboxType.getColSpan();
        BigInteger rowSpanBi = comboboxType.getRowSpan();
        comboboxType.getRefId();
        // A null isOutput counts as false, so a combobox without the attribute stays enabled; an
        // output combobox is disabled rather than made read-only.
        boolean isOutput = false;
        if (comboboxType.isOutput() != null) {
            isOutput = comboboxType.isOutput();
        }
        String style = comboboxType.getStyle();
        String styleClass = comboboxType.getStyleClass();
        Css css = viewService.getCss();
        // Constructor order is code, then id; the code is the key under which the component is
        // stored in the map below.
        ComboBox comboBox = new ComboBox(codice, id, style, styleClass, css);
        //lo abilito solo se il campo non e' di output
        comboBox.setEnabled(!isOutput);
        //aggiungo il combobox a view
        //inserisco il componente nell'hashview
        viewService.getHashview().put(codice, comboBox);
        //aggiungo il componente alla vista
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Spans stay BigInteger as read from the tag, so an absent span reaches addCell as null.
        viewService.getCostruttoreView().addCell(comboBox, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        // Setting this marks the current row as holding a field, which labels, gaps and rows do
        // not do.
        viewService.getCostruttoreView().setIsPresenteAlmenoUnCampoNellaRigaPrecedente(true);
    }
}
