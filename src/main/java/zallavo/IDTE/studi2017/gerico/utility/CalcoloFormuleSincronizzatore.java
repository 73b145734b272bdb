/*
 * Computes two income-or-loss totals from a map of field codes to models, one over F fields and
 * one over G fields, each as positive items minus cost items. Every value passes through one
 * helper that parses the model's string value as a long, so each named code must be present and
 * numeric. The message constants state the equality each total stands for.
 */
package zallavo.IDTE.studi2017.gerico.utility;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;

public class CalcoloFormuleSincronizzatore {
	/**
	 * Codes listed here with both signs, such as F00202, cancel out in the computed sum.
	 */
	public static final String MSG_REDDITO_PERDITA_IMPRESA = "Il campo F02801 deve essere uguale a F00101 + F00201 - F00202 + F00701 - F00702 - F00601 + F00602 + F00301 + F00801 - F00901 - F01101 + F01001 + F00202 + F00401 + F00501 + F02401 + F02601 - F02501 - F02701 - F01201 - F00602 + F01301 + F00702 - F01401 - F01501 (ove previsto) - F01601 - F01701 - F01801 - F01806 - F02201 - F02301 + F02302 - F01901 - F02001 - F02003 - F02101 - F02302.";
	public static final String MSG_REDDITO_PERDITA_PROF = "Il campo G01301 deve essere uguale a G00101 + G00201 + G00301 + G00401 - G01001 -  G00501 - G00601 - G00701 - G00801 - G00901 - G01101 - G01103 - G01201 - G01202.";

	/**
	 * Calcola Formula F03
	 * */
	public long calcolaValoreRedditoPerditaImpresa(Map<String, GericoModel> par_htGericoModels) throws Exception {
		return calcolaValoreRedditoPerditaImpresaF03(par_htGericoModels);
	}

	private long calcolaValoreRedditoPerditaImpresaF03(Map<String, GericoModel> par_htGericoModels) {
		// Subtracting a bracket flips its inner signs: -(F00601 - F00602) adds F00602, and F00202
		// is subtracted and then added back, so it nets to zero.
		long ricavi = getLongValue(par_htGericoModels, "F00101")
				+ (getLongValue(par_htGericoModels, "F00201") - getLongValue(par_htGericoModels, "F00202"))
				+ (getLongValue(par_htGericoModels, "F00701") - getLongValue(par_htGericoModels, "F00702"))
				- (getLongValue(par_htGericoModels, "F00601") - getLongValue(par_htGericoModels, "F00602"))
				+ getLongValue(par_htGericoModels, "F00301") + getLongValue(par_htGericoModels, "F00801")
				- (getLongValue(par_htGericoModels, "F00901") + getLongValue(par_htGericoModels, "F01101")
						- getLongValue(par_htGericoModels, "F01001"))
				+ (getLongValue(par_htGericoModels, "F00202") + getLongValue(par_htGericoModels, "F00401")
						+ getLongValue(par_htGericoModels, "F00501"))
				+ (getLongValue(par_htGericoModels, "F02401") + getLongValue(par_htGericoModels, "F02601"))
				- (getLongValue(par_htGericoModels, "F02501") + getLongValue(par_htGericoModels, "F02701"));

		// F02302 is subtracted in the bracket and added again at the end; F00602 and F00702 here
		// cancel their terms in ricavi, so none of these three changes the result.
		long costi = getLongValue(par_htGericoModels, "F01201") + getLongValue(par_htGericoModels, "F00602")
				- (getLongValue(par_htGericoModels, "F01301") + getLongValue(par_htGericoModels, "F00702"))
				+ getLongValue(par_htGericoModels, "F01401") + getLongValue(par_htGericoModels, "F01601")
				+ getLongValue(par_htGericoModels, "F01701") + getLongValue(par_htGericoModels, "F01801")
				+ getLongValue(par_htGericoModels, "F01806") + getLongValue(par_htGericoModels, "F02201")
				+ (getLongValue(par_htGericoModels, "F02301") - getLongValue(par_htGericoModels, "F02302"))
				+ getLongValue(par_htGericoModels, "F01901")
				+ (getLongValue(par_htGericoModels, "F02001") + getLongValue(par_htGericoModels, "F02003")
						+ getLongValue(par_htGericoModels, "F02101"))
				+ getLongValue(par_htGericoModels, "F02302");

		// Example: ricavi 5000 and costi 6200 give -1200, so the result may be negative.
		long valoreRedditoPerditaImpresa = ricavi - costi;

		return valoreRedditoPerditaImpresa;
	}

	/**
	 * Calcola il reddito o la perdita per l'attività professionale
	 * */
	public long calcolaValoreRedditoPerditaProf(Map<String, GericoModel> par_htGericoModels) {
		// Example: G00101 1000, G00201 200, G00301 0, G00401 50 and G01001 30 give compensi 1220,
		// with G01001 netted against G00401 first.
		long compensi = getLongValue(par_htGericoModels, "G00101") + getLongValue(par_htGericoModels, "G00201")
				+ getLongValue(par_htGericoModels, "G00301")
				+ (getLongValue(par_htGericoModels, "G00401") - getLongValue(par_htGericoModels, "G01001"));

		long costi = getLongValue(par_htGericoModels, "G00501") + getLongValue(par_htGericoModels, "G00601")
				+ getLongValue(par_htGericoModels, "G00701") + getLongValue(par_htGericoModels, "G00801")
				+ getLongValue(par_htGericoModels, "G00901") + getLongValue(par_htGericoModels, "G01101")
				+ getLongValue(par_htGericoModels, "G01103") + getLongValue(par_htGericoModels, "G01201")
				+ getLongValue(par_htGericoModels, "G01202");

		// With costi of 400, the example above yields 820.
		long valoreRedditoPerditaProf = compensi - costi;

		return valoreRedditoPerditaProf;
	}

	/**
	 * A non-numeric or empty value makes Long.parseLong throw NumberFormatException, which aborts
	 * the whole sum.
	 */
	private long getLongValue(Map<String, GericoModel> par_htGericoModels, String codiceCampo) {
		return Long.parseLong(par_htGericoModels.get(codiceCampo).getValue());
	}

}
