/*
 * Runs the launcher's main with bad arguments and checks the messages it prints, capturing
 * standard output and discarding standard error.
 */
package zallavo.IDTE.studi2017.avvio;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTemplateTest {

	private static String avvia(String... args) {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		System.setErr(new PrintStream(new ByteArrayOutputStream(), true));
		try {
			MainTemplate.main(args);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	@Test
	public void refusesEmptyArgumentsAndNonAvviabileClasses() {
		String vuoti = avvia();
		assertTrue(vuoti, vuoti.contains("Lista argomenti vuota") && vuoti.contains("Avvio interrotto."));

		String assente = avvia("zallavo.NonEsiste");
		assertTrue(assente, assente.contains("Avvio interrotto."));

		// Object loads fine but does not have the launchable type, so a different message appears.
		String nonAvviabile = avvia("java.lang.Object");
		assertTrue(nonAvviabile, nonAvviabile.contains("non e' di tipo avviabile"));
	}
}
