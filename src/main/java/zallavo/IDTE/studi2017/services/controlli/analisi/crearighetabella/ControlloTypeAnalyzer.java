package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ControlloType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;
import zallavo.IDTE.studi2017.services.controlli.ControlliServiceException;
import zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers.HelperCreazioneSpecificaControlloComeDaTabella;

/**
 * In corrispondenza di un tag di controllo crea un array contenente
 * i 4 valori che rappresentano
 * 1) una riga della tabella dei controlli
 * 2) con il quadro (scheda ) di appartenenza
 * 3) la specifica se è uno dei tag multipli
 * 4) il tipo di record su cui si applica il controllo
 * e lo aggiunge alla lista delle specifiche dei controlli dell'helper.
 */
public class ControlloTypeAnalyzer implements TagAnalyzer<ControlliService> {

	/**
	 * One row builder per analyzer instance, reused for every control tag it receives.
	 */
	private HelperCreazioneSpecificaControlloComeDaTabella mCreaRigaTabella = new HelperCreazioneSpecificaControlloComeDaTabella();
	
	@Override
	public void analyze(ControlliService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		// This analyzer is only found for elements of this class, so the cast matches.
		ControlloType controlloType = (ControlloType)xmlElement;
		String[] specificaControllo = null;
		try {
			// The row takes the tab title current at this moment, which is the last matching title
			// met earlier in the walk.
			specificaControllo = mCreaRigaTabella.crea(helper, controlloType);
		} catch (ControlliServiceException e) {
			// Wrapped so the tree walk's exception type can carry it.
			throw new JaxbedXmlException(e);
		}
		helper.getListaSpecificheControlli().add(specificaControllo);
	}
	
}
