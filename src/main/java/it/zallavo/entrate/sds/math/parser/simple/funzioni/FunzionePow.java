/*
 * Implements pow with two comma-separated arguments, the base and then the exponent, each
 * evaluated by the parser and combined by BigDecimalMaths.pow.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzionePow implements IFunzione  {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		// Pieces after the second are ignored, and with fewer than two pieces argomenti[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] argomenti = espressione.split(",");
		BigDecimal base = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		BigDecimal esponente = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);
		BigDecimal valore = BigDecimalMaths.pow(base, esponente);
		return valore;
	}

	@Override
	public String getNome() {
		return "pow";
	}
}
