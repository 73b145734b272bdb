/*
 * Reads a ModelloType node found while walking the bound XML and copies three of its values into
 * the StudioService helper: the study code from its name, the income typology as an int, and the
 * year of its start date.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Analizzatore specifico per il tag del nodo ModelloType.
 */
public class ModelloTypeAnalyzer implements TagAnalyzer<StudioService> {

	/**
	 * Only xmlElement is read, and it must be a ModelloType or the cast throws ClassCastException.
	 */
	@Override
	public void analyze(StudioService helper,
			String fieldName,
			Object xmlElementParent,
			Object xmlElement,
			int index)
			throws JaxbedXmlException {
		
		ModelloType modelloType = (ModelloType) xmlElement;
		
		String codiceStudio = modelloType.getNome();
		helper.setCodiceStudio(codiceStudio);
		
		BigInteger biTipologiaReddito = modelloType.getTipologiaReddito();
		// intValue keeps only the low 32 bits, so a typology outside the int range would be
		// truncated.
		helper.initDaTipologiaReddito(biTipologiaReddito.intValue());
		
		XMLGregorianCalendar gregorianCalendar = modelloType.getAnnoDecorrenza();
		// Only the year field is used; any month, day or time in the calendar is ignored.
		int annoDecorrenza = gregorianCalendar.getYear();
		helper.setAnnoDecorrenza(annoDecorrenza);
	}

}
