package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

/**
 * Starts a new grid row in the current content.
 */
public class RowTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe RowType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        Css css = viewService.getCss();
        // The css is passed so the row spacing can follow the styles.
        viewService.getCostruttoreView().incrementRowIndex(css);
        //row aggiunge solo uno spazio riga, non contribuisce al settaggio che indica che la riga precedente non era
        //vuota
    }
}
