/*
 * Handles the form cells that subclasses share, doing two independent things per cell. It compares
 * the cell's id with its codice and, when they differ, reports the pair together with the linked
 * model's formato to the builder. It then checks whether the cell's model carries a link whose id
 * names NumeroComplessivoQuadriMultipli. If so, it stores the cell's codice on the service itself
 * rather than on the builder.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

import zallavo.IDTE.studi.libreria.xml.modello.v1.LegameType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2017.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/**
 * Analizza i campi:
 * 			TextareaType 
 * 			CheckboxType 
 * 			ComboboxType 
 * 			TextfieldType
 *
 */
public class ModelCellTypeAnalyzer implements TagAnalyzer<StudioService> {
	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		ModelCellType modelCellTag = (ModelCellType) xmlElement;
		
		String codiceOld = modelCellTag.getId();
		
		String codiceNew = modelCellTag.getCodice();

		// Example: id "A1" with codice "B7" is reported; id "A1" with codice "A1" is not; a null
		// id is never reported, even when codice is set.
		if(codiceOld != null && !codiceOld.equals(codiceNew)) {
			
			ModelType model = modelCellTag.getModel();
			// Without a model the pair is still reported, with a null formato.
			String formato = model != null ? model.getFormato() : null;
			helper.getStudioDiSettoreBuilder().addCodiceOldNew(formato, codiceOld, codiceNew);	
		}
		
		//impostiamo il codice del campo corrispondente a NumeroQuadriMultipli, nel caso in cui lo sia
		ModelType model = modelCellTag.getModel();
		// The second step reads the model again and runs whether or not a pair was reported above.
		if(model!=null){
			LegameType legameType = model.getLegame();
			if(legameType!=null){
				String idLegame = legameType.getId();
				// The link id is matched against the enum constant's name, so the comparison is
				// case-sensitive.
				if(idLegame.equals(IdLegame.NumeroComplessivoQuadriMultipli.name())){
					helper.setCodiceCampoNumeroQuadriMultipli(codiceNew);
				}
			}
		}
	}

}
