/*
 * Implements the natural logarithm: the parser evaluates the single argument, the value goes to
 * BigDecimalMaths.ln, and that result is returned unchanged.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneLn implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Zero or negative arguments are handled, or rejected, by BigDecimalMaths.ln.
		BigDecimal valore = BigDecimalMaths.ln(valoreArgomento);
		return valore;
	}

	@Override
	public String getNome() {
		return "ln";
	}
}
