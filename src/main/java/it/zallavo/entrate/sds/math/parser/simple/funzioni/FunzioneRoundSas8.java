/*
 * Rounds a value to a given number of decimals, with halves going away from zero, by scaling the
 * value, nudging it and then truncating.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
* Arrotonda il primo argomento al numero di cifre decimali indicato dal secondo.
*/
public class FunzioneRoundSas8 implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		String[] argomenti = espressione.split(",");
		BigDecimal value = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		BigDecimal prec = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);
		BigDecimal bd = value;
		bd = bd.setScale(9, RoundingMode.HALF_UP);
		bd = bd.multiply(new BigDecimal(Math.pow(10,prec.doubleValue())));
        // Adding slightly more than 0.5 in magnitude and then truncating toward zero rounds halves
        // away from zero: 2.345 with 2 decimals scales to 234.5, becomes about 235.000000000001,
        // truncates to 235 and divides back to 2.35, while -2.345 gives -2.35.
        bd = bd.doubleValue() >= 0 ? bd.add(new BigDecimal(0.500000000001)) : bd.subtract(new BigDecimal(0.500000000001));
        bd = bd.doubleValue() >= 0 ? new BigDecimal(Math.floor(bd.doubleValue())) : new BigDecimal(Math.ceil(bd.doubleValue()));
		// The integer part of the second argument also sets the scale of the result.
		bd = bd.divide(new BigDecimal(Math.pow(10,prec.doubleValue())), prec.intValue(), RoundingMode.HALF_UP);
		return bd;
	}

	@Override
	public String getNome() {
		return "roundsas8";
	}
}
