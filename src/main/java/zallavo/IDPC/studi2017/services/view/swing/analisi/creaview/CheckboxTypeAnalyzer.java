/*
 * Turns one checkbox tag of the model into a CheckBox component and places it in the view being
 * built. The tag gives the code, id, spans, styles and output flag. The component is stored in the
 * view service's map under its code and added as a cell through the shared view builder. The
 * builder is then told that the current row holds a field.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.CheckBox;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.math.BigInteger;

public class CheckboxTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe CheckboxType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        CheckboxType checkboxType = (CheckboxType) xmlElement;
        //CREA CHECKBOX
        //costruisco la checkbox
        String id = checkboxType.getId();
        String codice = checkboxType.getCodice();
        checkboxType.getModel();
        BigInteger colSpanBi = checkboxType.getColSpan();
        BigInteger rowSpanBi = checkboxType.getRowSpan();
        checkboxType.getRefId();
        // isOutput returns a Boolean that may be absent; null counts as false, so a checkbox
        // without the attribute stays enabled.
        boolean isOutput = false;
        if (checkboxType.isOutput() != null) {
            isOutput = checkboxType.isOutput();
        }
        String style = checkboxType.getStyle();
        String styleClass = checkboxType.getStyleClass();
        Css css = viewService.getCss();
        // The code comes first and the id second here, the reverse of the order the tag is read
        // in; this is the key later used in the component map.
        CheckBox checkBox = new CheckBox(codice, id, style, styleClass, css);
        //la abilito solo se il campo non e' di output
        checkBox.setEnabled(!isOutput);
        //AGGIUNGERE checkbox A view
        //inserisco il componente nell'hashview
        viewService.getHashview().put(codice, checkBox);
        //aggiungo il componente alla vista
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Spans are passed on as the BigInteger values read from the tag, so an absent span
        // arrives as null and is left to addCell.
        viewService.getCostruttoreView().addCell(checkBox, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        // Labels, gaps and rows leave this flag alone; only field components such as this one set
        // it.
        viewService.getCostruttoreView().setIsPresenteAlmenoUnCampoNellaRigaPrecedente(true);

    }
}
