/*
 * Implements the abs function: the parser evaluates the argument text, and the resulting
 * BigDecimal is returned without its sign.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneAbs implements IFunzione  {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// BigDecimal.abs keeps the scale, so -3.50 becomes 3.50.
		BigDecimal valore = valoreArgomento.abs();
		return valore;
	}

	@Override
	public String getNome() {
		return "abs";
	}
}
