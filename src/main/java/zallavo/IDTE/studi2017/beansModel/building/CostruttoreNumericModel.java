/*
 * Picks the numeric model for a field. A link id takes priority and sets a bounded range;
 * otherwise a min/max pair gives a range model; with neither, a default numeric model is built.
 * Unsupported link ids and min/max lists of the wrong size throw IllegalArgumentException.
 */
package zallavo.IDTE.studi2017.beansModel.building;

import zallavo.IDTE.studi2017.beansModel.DefaultNumericModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.services.model.ModelService;

import java.util.List;
import java.util.Map;

public class CostruttoreNumericModel {

	public GericoModel costruisciNumericModel(ModelService modelService, String id, String codice, String descrizione, 
			Integer lunghezza, IdLegame idLegame, 
			Map<String, String> argomentiMap, List<String> valoriMinMax, TipologieRecord tipoRecord){
		
		GericoModel gm = null;
		
		// When idLegame is set, valoriMinMax is ignored.
		if(idLegame != null){
			switch(idLegame){
			case NumeroComplessivoQuadriMultipli:
				// The upper bound is read from modelService at build time, with 0 as the lower
				// bound.
				int maxValue = modelService.getNumeroMaxQuadriMultipli();
				gm = new RangeNumericModel(id, codice, descrizione, lunghezza, 0L, maxValue, tipoRecord);
				break;
			default:
				throw new IllegalArgumentException("CostruttoreNumericModel, casistica non prevista per il legame "
										+ idLegame.name() + " del campo (id) " + id);
			}
		}else{
			// Only null means no bounds; an empty list has size 0 and throws below.
			if(valoriMinMax == null){
				gm = new DefaultNumericModel(id, codice, descrizione, lunghezza, tipoRecord);
			}else{
				// ok, si suppone un solo caso possibile col min e il max
				if(valoriMinMax.size() == 2){
					String szValoreMin = valoriMinMax.get(0);
					String szValoreMax = valoriMinMax.get(1);
					
					// Both values are parsed as base-10 integers, so the list 1, 12 gives the
					// range 1..12, and a non-integer throws NumberFormatException.
					int valoreMin = Integer.parseInt(szValoreMin, 10);
					int valoreMax = Integer.parseInt(szValoreMax, 10);
					gm = new RangeNumericModel(id, codice, descrizione, lunghezza, valoreMin, valoreMax, tipoRecord);
				}else{
					throw new IllegalArgumentException("CostruttoreNumericModel, casistica non prevista per piu' coppie"
														+ " di valori min e max " + " del campo (id) " + id);
				}
			}
		}
		
		return gm;
	}

}
