/*
 * Computes the standard normal cumulative distribution of one evaluated argument, working in
 * double and converting back to BigDecimal.
 */
package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneDistribNormSt implements IFunzione {
	@Override
	public BigDecimal calcola(SempliceParserMatematico parser, Map<String, Object> mappaSimboliValori, String espressione) throws Exception {
		BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		BigDecimal valore = distribNormSt(valoreArgomento);
		return valore;
	}

	private BigDecimal distribNormSt(BigDecimal z) {
		double dZ = z.doubleValue();
		double risultato = distribNormSt(dZ);
		// String.valueOf gives the short decimal form, so a double result of 0.1 becomes 0.1 and
		// not its full binary expansion.
		return new BigDecimal(String.valueOf(risultato));
    }

	// Funzione di ripartizione della normale standard tramite serie di Taylor
	private double distribNormSt(double z) {
		// Past eight in either direction the result is fixed at 0 or 1.
		if(z < -8.0) return 0.0;
        if (z >  8.0) return 1.0;
        double sum = 0.0, term = z;
        // Adds z + z^3/3 + z^5/(3·5) and so on until a term no longer changes the double sum; for
        // z = 0 the first term is 0, so the loop exits at once and the result is 0.5.
        for (int i = 3; (sum + term) != sum; i += 2) {
            sum  = sum + term;
            term = term * z * z / i;
        }
        return 0.5 + sum * phi(z);
    }

    private double phi(double x) {
        return Math.exp(-x*x / 2.0) / Math.sqrt(2.0 * Math.PI);
    }

	@Override
	public String getNome() {
		return "distribNormSt";
	}
}
