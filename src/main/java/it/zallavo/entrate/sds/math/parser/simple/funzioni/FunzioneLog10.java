/*
 * Implements log10: the argument is evaluated, converted to double and passed to Math.log10.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneLog10 implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		double dValore = Math.log10(valoreArgomento.doubleValue());
		// An argument of 100 gives exactly 2, while zero gives negative infinity and a negative
		// value gives NaN, and for both of those new BigDecimal throws NumberFormatException.
		return new BigDecimal(dValore);
	}

	@Override
	public String getNome() {
		return "log10";
	}
}
