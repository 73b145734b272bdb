/*
 * Implements the exp function: the parser evaluates the single argument, the value goes to
 * BigDecimalMaths.exp, and that result is returned unchanged.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneExp implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// The precision and rounding of the result are whatever BigDecimalMaths.exp produces.
		BigDecimal valore = BigDecimalMaths.exp(valoreArgomento);
		return valore;
	}

	@Override
	public String getNome() {
		return "exp";
	}
}
