/*
 * Rewrites the recomputed revenue fields from the congruity values KGRIST and KGRIMI, minus the
 * total anti-crisis correction from CalcoliUtiliCrisi. Unlike the previous filter, this one
 * subtracts before rounding. It writes KRRISA or KRRIMA only when that model is in the table.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.crisi.common.CalcoliUtiliCrisi;
import zallavo.IDTE.studi2017.motore.crisi.common.GericoCrisiConstants;

import java.util.Hashtable;

public class FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo implements Filtro, GericoCrisiConstants, GericoConstants {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {

		Hashtable<String, GericoModel> htCampi = (Hashtable<String, GericoModel>) objsDaFiltrare[0];
		Hashtable<String, String> hashCampiMotore = (Hashtable<String, String>) objsDaFiltrare[1];

		double totCorr = CalcoliUtiliCrisi.getTotaleCorrettiviAnticrisi(hashCampiMotore);

		// KGRIST and KGRIMI must exist and hold numeric text. Example: KGRIST "1000.4" with a
		// total of 15.3 gives 985.1, which is written as "985".
		double ricPuntCong = Double.parseDouble(getCampo("KGRIST", htCampi).getValue()) - totCorr;

		double ricMinCong = Double.parseDouble(getCampo("KGRIMI", htCampi).getValue()) - totCorr;

		if (getCampo("KRRISA", htCampi) != null) {

			getCampo("KRRISA", htCampi).setValue(String.valueOf(Math.round(ricPuntCong)));
		}

		if (getCampo("KRRIMA", htCampi) != null) {

			getCampo("KRRIMA", htCampi).setValue(String.valueOf(Math.round(ricMinCong)));
		}

	}

	/**
	 * A plain lookup that returns null when the key is absent.
	 */
	private GericoModel getCampo(String chiave, Hashtable<String, GericoModel> campi) {

		GericoModel gm = campi.get(chiave);

		return gm;
	}

}
