/*
 * Turns a text field tag into a TextField component and stores it in the view service's map under
 * its code. It is added as a cell through the shared view builder, and the current row is marked
 * as holding a field. Output fields are made read-only rather than disabled, so their text can
 * still be selected. A focus listener moves the caret past the first character when the field's
 * document is a NumericModel still holding its default value.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.TextField;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.awt.GridBagConstraints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigInteger;

import javax.swing.text.Document;

public class TextfieldTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe TextfieldType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        TextfieldType textfieldType = (TextfieldType) xmlElement;
        //CREA TEXTFIELD
        //costruisco il textfield
        String id = textfieldType.getId();
        String codice = textfieldType.getCodice();
        textfieldType.getModel();
        BigInteger colSpanBi = textfieldType.getColSpan();
        BigInteger rowSpanBi = textfieldType.getRowSpan();
        textfieldType.getRefId();
        // A missing output attribute counts as false, so the field stays editable.
        boolean isOutput = false;
        if (textfieldType.isOutput() != null) {
            isOutput = textfieldType.isOutput();
        }
        String style = textfieldType.getStyle();
        String styleClass = textfieldType.getStyleClass();
        Css css = viewService.getCss();
        // The code is the first argument and becomes the key for the component map below.
        TextField textField = new TextField(codice, id, style, styleClass, css);
        //lo rendo modificabile solo se il campo non e' di output
        textField.setEditable(!isOutput);
        //mi faccio spostare il cursore dopo il primo carattere se ho un testo di default
        textField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e){
                // The source is cast to TextField; this listener is attached only to the field
                // built here, so the cast holds.
                TextField textField = (TextField) e.getSource();
                Document doc = textField.getDocument();
                // Only NumericModel documents are handled; any other document leaves the caret
                // where Swing places it on focus.
                if(doc instanceof NumericModel){
                    NumericModel nm = (NumericModel) doc;
                    String testo = textField.getText();
                    // This check keeps setCaretPosition(1) in range: on an empty document,
                    // position 1 would be past the end and Swing would throw
                    // IllegalArgumentException. With a one-character default text, the caret lands
                    // just after that character.
                    if(testo.length()>0){
                        // The caret moves only while the model reports its default value; once the
                        // user has changed the text, focus leaves the caret alone.
                        if(nm.isDefaultValue()){
                            textField.setCaretPosition(1);
                        }
                    }
                }
            }
            @Override
            public void focusLost(FocusEvent e){}
        });
        //AGGIUNGERE TEXTFIELD A VIEW
        //inserisco il componente nell'hashview
        viewService.getHashview().put(codice, textField);
        //aggiungo il componente alla vista
        LayoutConstraintsFactory<Styled,GridBagConstraints,
                GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory =
                viewService.getCostruttoreView().getLayoutConstraintsFactory();
        // Spans are passed as the BigInteger values from the tag, so an absent span reaches
        // addCell as null.
        viewService.getCostruttoreView().addCell(textField, colSpanBi, rowSpanBi, layoutConstraintsFactory, css);
        // Text fields count as fields for the builder's row flag, unlike labels and gaps.
        viewService.getCostruttoreView().setIsPresenteAlmenoUnCampoNellaRigaPrecedente(true);
    }
}
