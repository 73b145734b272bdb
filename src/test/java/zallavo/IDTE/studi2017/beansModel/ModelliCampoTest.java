/*
 * Exercises the field models. CodFiscModel validates a tax code, covering uppercasing, the check
 * character, the omocodice flag and coherence with the declaration model, and it leaves an error
 * code on the model when it refuses. DefaultComboBoxModelGerico reports its removals to listeners.
 * ValutaNumericModel and ValutaNumericModelConSegno format amounts. The amount models are used
 * both as Swing documents (insertString, remove, getLength, getText) and through setValue, which
 * throws ControlloFormaleException on bad input.
 */
package zallavo.IDTE.studi2017.beansModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

public class ModelliCampoTest {

	private static final String OMOCODICE = "RSSMRA85T10A56NH";

	private CodFiscModel codiceFiscale() {
		// A new model is built for each use, so flags set in one test cannot affect another.
		return new CodFiscModel(null, "CodiceFiscale", "Codice fiscale", true, TipologieRecord.TIPO_RECORD_S);
	}

	@Test
	public void codiceFiscaleCorrettoAccettatoEModelloDichiarazioneControllato() throws Exception {
		CodFiscModel cf = codiceFiscale();
		// Lowercase input is accepted and stored in uppercase.
		cf.setValue("rssmra85t10a562s");
		assertEquals("RSSMRA85T10A562S", cf.getFormattedValue());
		assertTrue(cf.isCodFisc());
		cf.setModelloDichiarazione(2);
		try {
			// Model 2 was accepted, while 5 raises NonCoerenzaException and leaves error code 802
			// on the model.
			cf.setModelloDichiarazione(5);
			fail("un modello da societa' non va con il codice di una persona");
		} catch (NonCoerenzaException e) {
			assertEquals("802", cf.getCodiceErrore());
		}
	}

	@Test(expected = ControlloFormaleException.class)
	public void carattereDiControlloErratoRifiutato() throws Exception {
		// Only the last character differs from the accepted code, so the check character fails.
		codiceFiscale().setValue("RSSMRA85T10A562A");
	}

	@Test
	public void omocodiceAccettatoSoloSeAmmesso() throws Exception {
		CodFiscModel cf = codiceFiscale();
		// codiceValido rejects the constant while the omo flag is unset.
		assertFalse(cf.codiceValido(OMOCODICE));
		try {
			cf.setValue(OMOCODICE);
			fail("omocodice senza flag");
		} catch (ControlloFormaleException e) {
			assertEquals("813", cf.getCodiceErrore());
		}
		try {
			// setOmoCodice(false) raises NonCoerenzaException at this point. It is setOmo(true),
			// below, that lets setValue accept the code.
			cf.setOmoCodice(false);
			fail("il flag deve dichiarare l'omocodice");
		} catch (NonCoerenzaException e) {
		}
		cf.setOmo(true);
		cf.setValue(OMOCODICE);
		assertTrue(cf.isOmoCodice());
	}

	@Test
	public void rimozioniDalModelloDellaComboNotificateAllaVista() {
		DefaultComboBoxModelGerico modello = new DefaultComboBoxModelGerico(new Object[] { "a", "b", "c", "d" });
		List<String> rimossi = new ArrayList<String>();
		modello.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
			}

			public void intervalRemoved(ListDataEvent e) {
				// Each removal is recorded as index0-index1.
				rimossi.add(e.getIndex0() + "-" + e.getIndex1());
			}

			public void contentsChanged(ListDataEvent e) {
			}
		});
		modello.removeItemAt(1);
		modello.removeAllItems();
		// removeItemAt(1) reports 1-1. The three items left are then reported by removeAllItems as
		// one interval, 0-2.
		assertEquals(Arrays.asList("1-1", "0-2"), rimossi);
	}

	@Test
	public void importoFormattatoERifiutoDiLettereESegno() throws Exception {
		ValutaNumericModel importo = new ValutaNumericModel(null, "A00101", "A01", 9, TipologieRecord.TIPO_RECORD_T);
		importo.setValue("1234567");
		// The print value groups thousands with dots, while the formatted value is zero-padded to
		// the length of 9.
		assertEquals("1.234.567", importo.getPrintValue());
		assertEquals("001234567", importo.getFormattedValue());
		// A letter appended through the document is ignored, so the number stays 1234567.
		importo.insertString(importo.getLength(), "x", null);
		assertEquals(1234567L, importo.getNumericValue());
		// Letters, a minus sign, and ten digits (over the length of 9) are each rejected.
		for (String errato : new String[] { "12a", "-5", "1234567890" }) {
			try {
				importo.setValue(errato);
				fail(errato);
			} catch (ControlloFormaleException e) {
			}
		}
	}

	@Test
	public void importoConSegnoIncollatoOltreLaLunghezzaRifiutato() throws Exception {
		ValutaNumericModelConSegno reddito = new ValutaNumericModelConSegno(null, "F02801", "F028", 9, TipologieRecord.TIPO_RECORD_T);
		reddito.remove(0, reddito.getLength());
		// Ten digits exceed the length of 9, so the insert is refused and the value reads "0".
		reddito.insertString(0, "1234567890", null);
		assertEquals("0", reddito.getValue());
		// Nine digits fit, and the text shows them grouped with dots.
		reddito.insertString(0, "123456789", null);
		assertEquals("123.456.789", reddito.getText(0, reddito.getLength()));
	}
}
