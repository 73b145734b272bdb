/*
 * Writes the recomputed estimated and minimum revenue, each reduced by the anti-crisis
 * corrections, into the KRRISA and KRRIMA field models. Arguments arrive in order: the engine's
 * recomputed string values, the field-model table and a Boolean flag. When the flag is true no
 * correction is read, and both revenues are only rounded.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;

import java.util.Hashtable;

public class FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {

		Hashtable<String, String> hashCampiMotoreRicalcolo = (Hashtable<String, String>) objsDaFiltrare[0];
		Hashtable campi = (Hashtable) objsDaFiltrare[1];
		Boolean isUk = (Boolean) objsDaFiltrare[2];

		long corr1 = 0;
		long corr2 = 0;
		long corr3 = 0;
		long corr4 = 0;
		long corr5 = 0;

		long totCorr = 0;

		// Each KACOR value that is present is rounded on its own before the sum, and a missing key
		// counts as zero. Example: KACOR1 "10.4" and KACOR2 "5.6" give 10 + 6 = 16.
		if (!isUk) {

			if (hashCampiMotoreRicalcolo.containsKey("KACOR1")) {
				corr1 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR1")));
			}

			if (hashCampiMotoreRicalcolo.containsKey("KACOR2")) {
				corr2 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR2")));
			}

			if (hashCampiMotoreRicalcolo.containsKey("KACOR3")) {
				corr3 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR3")));
			}

			if (hashCampiMotoreRicalcolo.containsKey("KACOR4")) {
				corr4 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR4")));
			}

			if (hashCampiMotoreRicalcolo.containsKey("KACOR5")) {
				corr5 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR5")));
			}

			totCorr = corr1 + corr2 + corr3 + corr4 + corr5;

		}

		// KNRIST and KNRIMI must be present, because get returns null for a missing key and
		// Double.parseDouble then throws. Example: KNRIST "1000.5" rounds to 1001, and minus 16
		// gives 985.
		long ricavoStimatoAnticrisiRicalc = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIST"))) - totCorr;
		long ricavoMinimoAnticrisiRicalc = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIMI"))) - totCorr;

		GericoModel gm = null;

		// Both target models must exist in campi; each value is stored as a whole-number string.
		gm = (GericoModel) campi.get("KRRISA");
		gm.setValue(String.valueOf(ricavoStimatoAnticrisiRicalc));

		gm = (GericoModel) campi.get("KRRIMA");
		gm.setValue(String.valueOf(ricavoMinimoAnticrisiRicalc));

	}

}
