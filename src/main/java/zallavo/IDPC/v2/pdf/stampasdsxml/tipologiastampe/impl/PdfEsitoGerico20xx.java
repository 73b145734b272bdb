/*
 * PDF section that writes the outcome pages for one position and its calculation result into an
 * already open iText document, through StampaEsitoCompleto. PdfGerico20xx runs it as the last of
 * its three sections, and it does not name an output file of its own.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.studi2017.viewReport.StampaEsitoCompleto;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PdfEsitoGerico20xx extends PdfSdsTemplateAbstract {

    Posizione posizione = null;
    Calcolo calcolo     = null;

    public PdfEsitoGerico20xx(Posizione posizione, Calcolo calcolo) {
        this.posizione = posizione;
        this.calcolo = calcolo;
    }

    @Override
    public String getFileName(ChiavePosizione chiave) {
        // Returns null because this section adds pages to a document named elsewhere.
        return null;
    }

    public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {
        // When there is no calculation result, nothing is added to the document.
        if (calcolo != null) {
            new StampaEsitoCompleto(posizione, calcolo).getEsito(document);
        }
    }

}
