/*
 * PDF template that builds one combined document for a position by running three sections into the
 * same iText document and writer: the cover, then the model, then the outcome. It also builds the
 * output file name from a configured supply-code property and the base name that the parent
 * template derives from the position key.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PdfGerico20xx extends PdfSdsTemplateAbstract {

    Posizione posizione = null;
    Calcolo calcolo     = null;

    public PdfGerico20xx(Posizione posizione, Calcolo calcolo) {
        this.posizione = posizione;
        this.calcolo = calcolo;
    }

    @Override
    public String getFileName(ChiavePosizione chiave) {

        // The name is the property value, an underscore, then the parent's name for the key; for
        // example, a property value A and a base name B give A_B.
        StringBuilder nome = new StringBuilder();
        nome.append(ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.reacodicefornitura"));
        nome.append("_");
        nome.append(super.creaNomeFile(chiave));
        
        return nome.toString();
    }

    public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {
        
        // Order matters, because each section appends its pages after the previous one. The
        // outcome section writes nothing when calcolo is null.
        new  PdfCopertinaGerico().stampa(document, datiStampa, writer);
        new  PdfModello().stampa(document, datiStampa, writer);
        new  PdfEsitoGerico20xx(posizione, calcolo).stampa(document, datiStampa, writer);
    }

}
