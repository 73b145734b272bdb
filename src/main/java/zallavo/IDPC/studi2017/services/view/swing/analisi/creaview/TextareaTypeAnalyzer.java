package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.TextArea;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.math.BigInteger;

/**
 * Turns a textarea tag into a TextArea, registers it by codice and places it in the current grid
 * cell.
 */
public class TextareaTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe TextareaType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        TextareaType textareaType = (TextareaType) xmlElement;
        //CREA TEXTAREA
        //costruisco la textarea
        String id = textareaType.getId();
        String codice = textareaType.getCodice();
        textareaType.getModel();
        BigInteger colSpanBi = textareaType.getColSpan();
        BigInteger rowSpanBi = textareaType.getRowSpan();
        textareaType.getRefId();
        boolean isOutput = false;
        // A null output flag counts as false, so the area stays editable.
        if (textareaType.isOutput() != null) {
            isOutput = textareaType.isOutput();
        }
        String style = textareaType.getStyle();
        String styleClass = textareaType.getStyleClass();
        Css css = viewService.getCss();
        // Output areas remain enabled but read-only.
        TextArea textArea = new TextArea(codice, id, style, styleClass, css);
        //la rendo modificabile solo se il campo non e' di output
        textArea.setEditable(!isOutput);
        //la setto con tot righe visibili
        textArea.setRows(20);
        //setto a capo automatico
        textArea.setLineWrap(true);
        //setto interruzione del wrap alla parola
        textArea.setWrapStyleWord(true);
        //AGGIUNGERE TEXTAREA A VIEW
        //inserisco il componente nell'hashview
        viewService.getHashview().put(codice, textArea);
        //aggiungo il componente alla vista
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Placed after the map entry, with the tag's spans as given.
        viewService.getCostruttoreView().addCell(textArea, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        // A textarea counts as a field for the non-empty-row flag.
        viewService.getCostruttoreView().setIsPresenteAlmenoUnCampoNellaRigaPrecedente(true);
    }
}
