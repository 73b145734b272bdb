package zallavo.IDTE.studi2017.services.model.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.math.BigInteger;

/**
 * Analizza ed elabora i campi di tipo Grid
 *
 */
public class GridTypeAnalyzer implements TagAnalyzer<ModelService> {
	
	
	/**
	 * Analizza l'oggetto xmlElement per elaborarlo
	 * @param modelService Oggetto contenente i dati di appoggio ed il risultato dell'elaborazione
	 * @param fieldName Nome del campo Java
	 * @param xmlElementParent Oggetto genitore di xmlElement (o null)
	 * @param xmlElement Oggetto corrispondente alla definizione del campo
	 * @param index Indice dell'oggetto (-1 se non si tratta di una lista)
	 * @throws JaxbedXmlException Eccezione in fase di analisi
	 */
	@Override
	public void analyze(ModelService modelService, String fieldName, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		GridType gridType = (GridType) xmlElement;
		// eseguito solo se la grid ha un numero di occorrenze positivo (quadro multiplo)
		BigInteger numeroMaxQuadriMultipli = gridType.getOccorrenze();
		// Null, zero or negative occurrences leave the multiple-frame settings untouched; if
		// several grids qualify, the last one analysed wins.
		if (numeroMaxQuadriMultipli != null && numeroMaxQuadriMultipli.signum() > 0) {
			modelService.setIdGridQuadroMultiplo(gridType.getId());
			// intValue keeps only the low 32 bits, so an occurrence count beyond the int range
			// gives an unrelated value.
			modelService.setNumeroMaxQuadriMultipli(numeroMaxQuadriMultipli.intValue());
		}
	}
}
