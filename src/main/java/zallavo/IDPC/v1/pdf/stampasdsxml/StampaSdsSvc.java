/*
 * Renders PDFs with the com.lowagie PDF library. stampaElenco writes a list of positions and
 * closes the document itself. getPdf builds a study book: it reads the model XML for the key's
 * study code and year, applies the 2012 and post-2014 model changes, wraps model, field values,
 * key and context in DatiStampa and lets the template draw. The book is closed here only in a web
 * context; otherwise it is returned open inside ScatolaCinese with its writer. The timestamp flag
 * is static and switches timing output on for every instance.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreCampiCrisi2012;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreRuntimeColspanCombox;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.event.OnEndPageEventHandler;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsLibro;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfFunzionalitaElenco;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class StampaSdsSvc {
	
	
	/**
	 * The context decides later whether creaPdfDelTipoRichiesto closes the book itself.
	 */
	public StampaSdsSvc(Contesto contesto) {
		this.contesto = contesto;
	}

	
	private Contesto contesto = null;	
	
	
	public void close(Document document) {
		document.close();
	}
	
	/**
	 * The writer and its page handler are attached before open(), and the document is always
	 * closed here, unlike the book.
	 */
	public void stampaElenco(OutputStream os,List<ElementoElencoPosizioni> listPosizioni) throws Exception {
		long millis = System.currentTimeMillis();	
		
		SdsElencoPosizioni elenco = new SdsElencoPosizioni();
		PdfWriter writer = PdfWriter.getInstance(elenco, os);
		
		// Passes false where the book passes the template's isTimeStampDisabilitato value.
		writer.setPageEvent(new OnEndPageEventHandler(elenco,false));
		elenco.open();
		
		
		PdfFunzionalitaElenco elencoPdf = new PdfFunzionalitaElenco(); 
		elencoPdf.stampaElenco(elenco, listPosizioni);
		
		elenco.close();
		
		if(timestamp) {
			long millis2 = System.currentTimeMillis()-millis;
			System.out.println(new StringBuilder("Stampa elenco eseguita in ").append(((double)millis2/1000)).append(" secondi").toString());		
		}	
		
	}

	
	public ScatolaCinese getPdf(OutputStream os,ChiavePosizione chiaveStudio_P,Map<String,String> hashcampi_P,IPdfDaStampare pdfSdsTemplate) throws Exception {
		return creaPdfDelTipoRichiesto(os,chiaveStudio_P,hashcampi_P,pdfSdsTemplate);
	}
	
	/**
	 * Public static, so setting either flag affects every instance and every print in the process.
	 */
	public static boolean stampaBordo = false; 
	public static boolean timestamp = false;

	
	/**
	 * Kept only as a wrapper that forwards to getPdf.
	 */
	@Deprecated
	public ScatolaCinese stampaStudioCompleto(OutputStream os,ChiavePosizione chiaveStudio_P,Map<String,String> hashcampi_P,
			IPdfDaStampare tipologiaStampaRichiesta) throws Exception{
		return getPdf(os, chiaveStudio_P, hashcampi_P, tipologiaStampaRichiesta);
	}
	
	private ScatolaCinese creaPdfDelTipoRichiesto(OutputStream os, 
			ChiavePosizione chiaveStudio_P,
			Map<String, String> hashcampi_P,
			IPdfDaStampare pdfSdsTemplate) throws Exception {
		
		long millis = System.currentTimeMillis();
		
		
		String codiceStudio = chiaveStudio_P.getCodiceStudio();
		String anno = chiaveStudio_P.getAnno();
		// A year that is not numeric throws NumberFormatException here, before any document is
		// created.
		int annoInt = Integer.parseInt(anno);
		
		SdsLibro libro = new SdsLibro();
		PdfWriter writer = PdfWriter.getInstance(libro, os);
		
		// The end-of-page handler gets the book and the template's timestamp-disabled flag, and is
		// registered before the book is opened.
		writer.setPageEvent(new OnEndPageEventHandler(libro,pdfSdsTemplate.isTimeStampDisabilitato()));
		
		writer.setTagged();
		writer.setLinearPageMode();
		writer.createXmpMetadata();		
		
		writer.setUserProperties(true);
		writer.getInfo();
		
		libro.open();
		
		// Reads the standard model for the study and year; for 2012 this result is replaced just
		// below.
		ModelloType modelloXml  = 
				new ReaderXML().getModelloType(codiceStudio, anno);
		
		// 2012 models are replaced by the version with the crisis fields
		if(anno.equalsIgnoreCase("2012")){
			// The 2012 replacement is built from the study code alone, not from the model read
			// above.
			GestoreCampiCrisi2012 gestoreCampiCrisi2012 = new GestoreCampiCrisi2012(codiceStudio);
			modelloXml = gestoreCampiCrisi2012.getModelloTypeModificato();
		}	
		
		// Numeric comparison: "2013" skips this step, while "2014" and later years get the colspan
		// and combo-box adjustment; 2012 gets only the crisis fields.
		if(annoInt >= 2014) {
			modelloXml = new GestoreRuntimeColspanCombox(modelloXml).getModelloXmlModificato();
		}
		
		DatiStampa datiDaStampare = new DatiStampa(modelloXml,hashcampi_P,chiaveStudio_P,getContesto());
		
		datiDaStampare.setTemplateInStampaProperty(pdfSdsTemplate);
		// The box holds the same book and writer the template draws on, so a caller can go on with
		// the document after the return.
		ScatolaCinese scatolaCinese = new ScatolaCinese(libro,writer);

		IPdfDaStampare pdf = pdfSdsTemplate;
		pdf.stampa(libro, datiDaStampare,writer);
		
		if(timestamp) {
			long millis2 = System.currentTimeMillis()-millis;
			System.out.println(new StringBuilder("Stampa con lettura da xml eseguita in ").append(((double)millis2/1000)).append(" secondi").toString());
		}	
		
		// Outside a web context the book stays open, and the caller must close it, for example
		// with close.
		if(getContesto().isAmbienteWeb()) {
			close(libro);
		}

		
		return scatolaCinese;
	}
	

	private Contesto getContesto() {
		return contesto;
	}
}
