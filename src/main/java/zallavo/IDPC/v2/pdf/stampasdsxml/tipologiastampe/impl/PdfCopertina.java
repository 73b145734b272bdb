package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

public class PdfCopertina extends PdfSdsTemplateAbstract {

	CreatoreStrutture creatoreStrutture;

	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer)throws Exception {
		// A new builder per call, so the field holds only the last one used.
		creatoreStrutture = new CreatoreStrutture();
		// Passes this template so the builder can call back the overridable cover hooks below.
		creatoreStrutture.stampaCopertina(datiStampa, document, writer,this);
	}

	@Override
	public String getFileName(ChiavePosizione chiavePosizione) {
		// The cover page has no own file name; callers must handle null.
		return null;
	}
	
	/**
	 * Aggiunge la parte specifica alla copertina; di base non aggiunge nulla
	 */
	public void aggiungiParteSpecifica(DatiStampa datiStampa, PdfPTable tabellaDatiChiave) {
		// da ridefinire nelle copertine specifiche
	}
	
	/**
	 * Estrae il titolo della copertina di un oggetto DatiStampa
	 * 
	 * @return stringa vuota
	 */
	public String getTitoloCopertina(DatiStampa datiStampa) {
		// Base cover has an empty title; subclasses override to supply one.
		return "";
	}
}
