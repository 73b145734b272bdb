/*
 * Static math helpers on BigDecimal, rounded to DECIMAL64 (16 significant digits). exp, ln and
 * non-integer pow pass through double arithmetic, sqrt stays in BigDecimal, and pow with a whole
 * exponent is computed exactly before rounding.
 */
package it.zallavo.entrate.sds.math.parser.simple.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Funzioni matematiche su BigDecimal con precisione DECIMAL64.
 */
public class BigDecimalMaths {

	private static final MathContext MC = MathContext.DECIMAL64;

	public static BigDecimal exp(BigDecimal x) {
		return new BigDecimal(Math.exp(x.doubleValue()), MC);
	}

	public static BigDecimal ln(BigDecimal x) {
		return new BigDecimal(Math.log(x.doubleValue()), MC);
	}

	public static BigDecimal sqrt(BigDecimal x) {
		return x.sqrt(MC);
	}

	public static BigDecimal pow(BigDecimal base, BigDecimal esponente) {
		// A whole exponent such as 3.00 strips to scale 0 and takes the integer path. An exponent
		// such as 2.5 falls through to Math.pow.
		if (esponente.signum() == 0 || esponente.stripTrailingZeros().scale() <= 0) {
			int n = esponente.intValueExact();
			return n >= 0 ? base.pow(n, MC) : BigDecimal.ONE.divide(base.pow(-n, MC), MC);
		}
		return new BigDecimal(Math.pow(base.doubleValue(), esponente.doubleValue()), MC);
	}
}
