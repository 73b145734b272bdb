package zallavo.IDPC.v1.pdf.stampasdsxml.event;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsStampa;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Utilizzato per inserire in ogni pagina del documento PDF l'opportuno 
 * pie' pagina, che contiene tra le altre cose il timestamp e il numero
 * di pagina sul numero totale.
 *
 */
public class OnEndPageEventHandler extends PdfPageEventHelper {

    /**
     * Stringa che descrive il font.
     */
    private final String fontName = "Helvetica";

    /**
     * Dimensione del font.
     */
    private final int FONT_SIZE = 8;

    /**
     * Shared placeholder for the total page count: every footer draws this same template, and it
     * is filled only in onCloseDocument, once the number of pages is known.
     */
    protected PdfTemplate total;

    protected BaseFont helv;

    /**
     * Stampa di riferimento.
     */
    private SdsStampa sdsStampa = null;

    /**
     * Testo del timestamp.
     */
    private String timestamp = "";
    
    /**
     * Flag di controllo timestamp disabilitato.
     */
    private boolean timestampOff = false;

    /**
     * Costruttore.
     *
     * @param aSdsStampa stampa di riferimento
     * @param timestampDisabilitato flag per la disabilitazione del timestamp
     */
    public OnEndPageEventHandler(final SdsStampa aSdsStampa, final boolean timestampDisabilitato) {

		sdsStampa = aSdsStampa;
		this.timestampOff = timestampDisabilitato;
	}

	public void onOpenDocument(final PdfWriter writer, final Document document) {
        total = writer.getDirectContent().createTemplate(100, 100);
        // The negative origin of the bounding box keeps glyphs that fall just left of or below the
        // template origin from being clipped.
        total.setBoundingBox(new Rectangle(-20, -20, 100, 100));

        try {
            helv = BaseFont.createFont(fontName, BaseFont.WINANSI, false);
            if (!timestampOff) {
                timestamp = creaTimeStamp();
			}
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Scrive il pie' pagina con timestamp e numero di pagina.
	 * @param writer
	 * 		writer.
	 * @param document
	 * 		document
	 */
	public void onEndPage(final PdfWriter writer, final Document document) {
		String sTimeStamp = "Documento prodotto in data: "
				+ timestamp + " - http://www.agenziaentrate.it/";
		// With the timestamp disabled, the footer carries only the page numbering.
		if (timestampOff) {
		    sTimeStamp = "";
		} else {
		    sTimeStamp = "Documento prodotto in data: " + timestamp + " - http://www.agenziaentrate.it/ -";
		}

        final PdfContentByte cb = writer.getDirectContent();
        cb.saveState();

        // The text ends with "di " so that the total page count drawn from the template follows it
        // directly.
        final String text =  sTimeStamp.concat(" Pagina " + writer.getPageNumber() + " di ");
        // The footer baseline sits 20 points below the bottom margin.
        final float textBase = document.bottom() - 20;
        final float textSize = helv.getWidthPoint(text, FONT_SIZE);

        cb.beginText();
        cb.setFontAndSize(helv, FONT_SIZE);

        // One "0" width reserves space for the total count. In Helvetica at size 8 this is
        // 556/1000 * 8, about 4.45 points.
        final float adjust = helv.getWidthPoint("0", FONT_SIZE);
        // The text is right-aligned to end one digit width before the right margin, where the
        // template is placed.
        cb.setTextMatrix(document.right() - textSize - adjust, textBase);
        cb.showText(text);
        cb.endText();

        cb.addTemplate(total, document.right() - adjust, textBase);

        cb.restoreState();
    }

    public void onCloseDocument(final PdfWriter writer, final Document document) {

        total.beginText();
        total.setFontAndSize(helv, FONT_SIZE);
        total.setTextMatrix(0, 0);

        // At close the writer's page number is already one past the last page, so 1 is subtracted.
        total.showText(String.valueOf(writer.getPageNumber() - 1));
        total.endText();
    }

	/**
	 * @return string timestamp
	 */
	private String creaTimeStamp() {

		final Date data = new Date();
		final Timestamp timestamp = new Timestamp(data.getTime());
		// The hour has no leading zero and the minutes always have two digits.
		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy H:mm");
		final String strDate = sdf.format(timestamp);

		return strDate;
	}
}
