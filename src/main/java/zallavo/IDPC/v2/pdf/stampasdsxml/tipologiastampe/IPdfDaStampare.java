package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

/**
 * Interfaccia che deve implementare qualunque template che utilizza la fabbrica
 */
public interface IPdfDaStampare {

	/**
	 * Implementations add their content to the given document.
	 */
	public void stampa(Document document, DatiStampa datiStampa,PdfWriter writer)throws Exception;
	
	/**
	 * May return null, as the base cover page does, so callers cannot assume a file name.
	 */
	public String getFileName(ChiavePosizione chiavePosizione);
	
    /**
     * metodo di comodo per evitare controlli del tipo: <br>
     * 
     * <pre>
     * if (template instanceof myClass)
     *    template.alltriMetodi()...
     * </pre>
     * 
     * @return true - se il template NON si occupa della timestamp
     */
     public boolean isTimeStampDisabilitato();

	
}
