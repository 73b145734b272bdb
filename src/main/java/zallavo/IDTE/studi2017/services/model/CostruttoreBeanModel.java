/*
 * Contract for building the per-field GericoModel map of one form section, generic over the type H
 * of the quadro argument. ModelService keeps one typed with itself.
 */
package zallavo.IDTE.studi2017.services.model;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;

import java.util.List;
import java.util.Map;

public interface CostruttoreBeanModel<H> {

	/**
	 * Any failure comes out as a checked Exception, which callers must handle.
	 */
	public Map<String, GericoModel> costruisciGericoModel(H quadro, String codice,
			String codQuadro, String nomeBean, String nomeCognome,
			Integer recordNumber, IdLegame gr, Map<String, String> mappaValori,
			List<String> tipoControllo, List<String> qualifier, String operatore,
			List<String> campiControllo, String suffisso)
					throws Exception;
}
