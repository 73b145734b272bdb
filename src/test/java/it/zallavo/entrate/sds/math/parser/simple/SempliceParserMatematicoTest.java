/*
 * Exercises the expression evaluator through two entry points: calcola, which returns a
 * BigDecimal, and verificaDisequazione, which returns whether a comparison holds. Both can take a
 * map that supplies values for symbols such as A and B. The tests cover nested parentheses,
 * functions, SAS-style rounding, the != and = operators, a double-valued symbol, and the errors
 * for an unknown function and for unbalanced parentheses.
 */
package it.zallavo.entrate.sds.math.parser.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SempliceParserMatematicoTest {

	private final SempliceParserMatematico parser = new SempliceParserMatematico();

	@Test
	public void calcolaParentesiAnnidateEFunzioni() throws Exception {
		// compareTo is used because BigDecimal.equals also compares scale, so 10 and 10.0 would
		// not be equal.
		assertEquals(0, parser.calcola("2 * (3 + (1 + 1))").compareTo(new BigDecimal(10)));
		assertEquals(0, parser.calcola("max(pow(2,3),5)").compareTo(new BigDecimal(8)));
		// pow(4,0.5) is 2 and times 3 gives 6; max(5,6) is 6, and 1+6 gives 7.
		assertEquals(0, parser.calcola("1+max(5,pow(4,0.5)*3)").compareTo(new BigDecimal(7)));
		// SAS rounding: halves go away from zero
		Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("A", "7.035");
		// The string symbol is read as a number: 7.035/3 is 2.345, which rounds to 2.35.
		// assertEquals checks equals here, so the result must also have a scale of exactly 2.
		assertEquals(new BigDecimal("2.35"), parser.calcola(simboli, "roundsas8(A/3,2)"));
		// 0-2.345 is -2.345, which rounds to -2.35 and not to -2.34.
		assertEquals(new BigDecimal("-2.35"), parser.calcola("roundsas8(0-2.345,2)"));
	}

	@Test
	public void verificaDisequazioneDiverso() throws Exception {
		Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("A", "3");
		assertTrue(parser.verificaDisequazione(simboli, "A!=2"));
		// The result is false because 1+2 is computed first and gives 3, so arithmetic binds
		// tighter than !=.
		assertFalse(parser.verificaDisequazione(simboli, "A!=1+2"));
	}

	@Test
	public void simboloDoubleConfrontatoColSuoValoreDecimale() throws Exception {
		Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("B", 0.1d);
		// The double 0.1 must compare equal to the literal 0.1 and not to its exact binary
		// expansion.
		assertTrue(parser.verificaDisequazione(simboli, "B=0.1"));
	}

	@Test
	public void segnalaFunzioneIgnotaEParentesiSbilanciate() throws Exception {
		try {
			parser.calcola("2+media(1,3)");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Funzione non gestita: media"));
		}
		try {
			// The extra closing parenthesis must raise ParserMatematicoException.
			parser.calcola("(1+2))");
			fail();
		} catch (ParserMatematicoException e) {
			assertTrue(e.getMessage().startsWith("Incongruenza tra le parentesi"));
		}
	}
}
