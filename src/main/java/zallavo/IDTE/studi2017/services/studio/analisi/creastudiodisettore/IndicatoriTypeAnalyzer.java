/*
 * Copies the income type of an indicators element onto the sector-study builder. Nothing else in
 * the element is read, and the remaining arguments are unused.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.math.BigInteger;

public class IndicatoriTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		IndicatoriType indicatoriType = (IndicatoriType) xmlElement;
		// May be null if the element carries no income type; it is passed on unchecked.
		BigInteger biTipoReddito = indicatoriType.getTipoReddito();
		
		studioService.getStudioDiSettoreBuilder().setTipoRedditoIndicatori(biTipoReddito);
		
	}

}
