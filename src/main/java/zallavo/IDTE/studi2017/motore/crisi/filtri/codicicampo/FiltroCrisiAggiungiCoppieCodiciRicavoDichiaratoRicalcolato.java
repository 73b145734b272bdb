/*
 * Puts into the map passed as the first argument the anti-crisis pairs that link each declared
 * revenue code to its recomputed code: minimum KARIMI to KRRIMA and estimated KARIST to KRRISA.
 * Any existing entries for those keys are replaced.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.crisi.common.GericoCrisiConstants;

import java.util.Map;

public class FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato implements GericoCrisiConstants, Filtro {

	@SuppressWarnings("unchecked")
	public void filtra(Object... objsDaFiltrare) {

		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = (Map<String, String>) objsDaFiltrare[0];

		mappaCoppieCodiciDichiaratoRicalco.put("KARIMI", "KRRIMA");
		mappaCoppieCodiciDichiaratoRicalco.put("KARIST", "KRRISA");

	}

}
