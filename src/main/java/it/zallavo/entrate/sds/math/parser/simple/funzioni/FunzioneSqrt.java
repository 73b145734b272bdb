/*
 * Implements the square root: the parser evaluates the single argument, the value goes to
 * BigDecimalMaths.sqrt, and that result is returned unchanged.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneSqrt implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Negative arguments and the precision of the result are handled by BigDecimalMaths.sqrt.
		BigDecimal valore = BigDecimalMaths.sqrt(valoreArgomento);
		return valore;
	}

	@Override
	public String getNome() {
		return "sqrt";
	}
}
