/*
 * Handles an hbox tag by asking the shared view builder to open a new current hbox with the tag's
 * id, styles and spans. The number of cells the tag holds is passed along with them.
 */
package zallavo.IDPC.studi2017.services.view.swing.analisi.creaview;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDTE.studi.libreria.xml.modello.v1.HboxType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;

import java.math.BigInteger;

public class HboxTypeAnalyzer implements TagAnalyzer<ViewService> {
    //METODI
    //Analizza un tag di classe HboxType.
    @Override
    public void analyze(ViewService viewService, String fieldName, Object xmlElementParent, Object xmlElement, int index)
            throws JaxbedXmlException {
        HboxType hboxType = (HboxType) xmlElement;
        //CREAZIONE HBOX
        //creazione e aggiunta alla vista dell'hbox
        String id = hboxType.getId();
        BigInteger colSpanBi = hboxType.getColSpan();
        BigInteger rowSpanBi = hboxType.getRowSpan();
        String style = hboxType.getStyle();
        String styleClass = hboxType.getStyleClass();
        // Counts the cell children listed in the tag, and an empty list gives 0; the cells
        // themselves are not built here.
        int elementiPresenti = hboxType.getCell().size();
        Css css = viewService.getCss();
        // The builder receives spans still as BigInteger, so an absent span arrives as null.
        viewService.getCostruttoreView().createNewCurrentHbox(id, style, styleClass, colSpanBi, rowSpanBi, css,
                elementiPresenti);
    }
}
