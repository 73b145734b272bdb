/*
 * Implements max over any number of comma-separated arguments, each evaluated by the parser before
 * the largest is kept.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneMax implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		String[] argomenti = espressione.split(",");
		BigDecimal[] valori = new BigDecimal[argomenti.length];
		for (int index = 0; index < argomenti.length; index++) {
			valori[index] = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[index]);
		}
		// The running maximum starts at the first argument.
		BigDecimal max = valori[0];
		for(int index = 1; index < valori.length; index++) {
			// On a tie BigDecimal.max returns the receiver, so the later argument wins: max(2.0,
			// 2) gives 2.
			max = valori[index].max(max);
		}
		return max;
	}

	@Override
	public String getNome() {
		return "max";
	}
}
