/*
 * Handles a form tag by asking the shared view builder to start a new main content area with the
 * form's id, style and style class, resolved against the view service's CSS context.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

public class FormTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe FormType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        FormType formType = (FormType) xmlElement;
        //creo un nuovo contenuto principale
        String id = formType.getId();
        Css css = viewService.getCss();
        String style = formType.getStyle();
        String styleClass = formType.getStyleClass();
        // Only builder state changes here; the form itself gets no entry in the component map and
        // is not added as a cell.
        viewService.getCostruttoreView().createNewCurrentMainContent(id, style, styleClass, css);
    }
}
