package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.DimensioniTabelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public abstract class PdfSdsTemplateAbstract implements DimensioniTabelle, MyColor, IPdfDaStampare {

   // per inibire la timestamp
   public boolean timestampDisabilitato = false;
   
	// elementi comuni a tutti
	public String titolo;

	@Override
	public abstract void stampa(Document document, DatiStampa datiStampa,PdfWriter writer)throws Exception;

	/**
	 * Example: study "AB", income type 1, progressive 3, fiscal code "XYZ " and year 2015 give
	 * "AB_tr1_pr3_XYZ_2015.pdf"; only the fiscal code is trimmed.
	 */
	public String creaNomeFile(ChiavePosizione chiavePosizione) {
		StringBuilder sb = new StringBuilder();

		sb.append(chiavePosizione.getCodiceStudio());
		sb.append("_tr");
		sb.append(chiavePosizione.getTipoReddito());
		sb.append("_pr");
		sb.append(chiavePosizione.getProgressivo());
		sb.append("_");
		sb.append(chiavePosizione.getCodiceFiscale().trim());
		sb.append("_");
		sb.append(chiavePosizione.getAnno());
		sb.append(".pdf");

		return sb.toString();
	}

	/**
	 * Controlla se e' possibile effettuare i calcoli.
	 * 
	 * Il controllo viene fatto sulla presenza della chiave KFCALC, la quale ci
	 * comunica che NON possiamo effettuare i calcoli.
	 * 
	 * @return true - se la chiave KFCALC non e' presente
	 */
	protected boolean isCalcolabile(DatiStampa datiStampa) {
		boolean calcolabile;

		// Only the presence of the key counts; its value, even empty, is ignored.
		calcolabile = !datiStampa.getValoriCampi().containsKey("KFCALC");

		return calcolabile;
	}

	/**
	 * metodo di comodo per evitare controlli del tipo: <br>
	 * 
	 * <pre>
	 * if (template instanceof myClass)
	 *    template.alltriMetodi()...
	 * </pre>
	 * 
	 * @return true - e la timeStamp e' disabilitata per quel template
	 */
	@Override
	public boolean isTimeStampDisabilitato(){
	    // Defaults to false, so templates handle the timestamp unless they set the public field.
	    return timestampDisabilitato;
	}	
}
