/*
 * Implements round: the argument is evaluated and rounded to a whole number through double
 * arithmetic.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneRound implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2, and
		// the long it returns fits exactly in the BigDecimal.
		double dValore = Math.round(valoreArgomento.doubleValue());
		return new BigDecimal(dValore);
	}

	@Override
	public String getNome() {
		return "round";
	}
}
