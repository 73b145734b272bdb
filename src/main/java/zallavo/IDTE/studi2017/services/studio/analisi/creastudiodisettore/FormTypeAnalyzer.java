/*
 * Reads a form element's active flag and income type and forwards both to the service's
 * sector-study builder. The flag goes first, then the income type.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettoreBuilder;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.math.BigInteger;

public class FormTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService studioService, String fieldName, Object xmlElementParent, Object xmlElement,
			int index) throws JaxbedXmlException {
		StudioDiSettoreBuilder sdsBuilder = studioService.getStudioDiSettoreBuilder();
		FormType formType = (FormType) xmlElement;
		
		boolean formAttiva = formType.isFormAttiva();
		// Both branches pass the flag's own value, so the builder receives true exactly when the
		// form is active and false otherwise.
		if(!formAttiva) {
			sdsBuilder.recordingOldNewFormAttivaCheck(false);
		}else {
			sdsBuilder.recordingOldNewFormAttivaCheck(true);
		}
		// The income type is forwarded as read, with no null check or range check here.
		BigInteger biTipoReddito = formType.getTipoReddito();
		sdsBuilder.tipoRedditoRecordingOldNew(biTipoReddito);
	}

}
