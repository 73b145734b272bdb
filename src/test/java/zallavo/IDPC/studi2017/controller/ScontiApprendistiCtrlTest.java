/*
 * Checks the apprentice-discount panel against totals worked out by hand. A WM25A position gets an
 * employee-cost figure and a Riduzioni model loaded from a resource table. The controller for the
 * panel works with a RiduzioniCtrl whose on-screen behaviour is stubbed out and whose messages are
 * collected into a vector. Rows are typed into fields S01, S02 and so on, then added or removed
 * with the panel's buttons, and the checks read totals X01 and X02 and the table cells.
 */
package zallavo.IDPC.studi2017.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import zallavo.IDPC.studi2017.modelSession.Riduzioni;
import zallavo.IDPC.studi2017.viewWin.FrmScontiApprendisti;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.Vector;

import org.junit.Test;

public class ScontiApprendistiCtrlTest {

	/**
	 * The values go into S01, S02 and so on, in order, before Inserisci is clicked. Because the
	 * code is built as "S0" plus the index, this only works for up to nine values.
	 */
	private static void inserisci(Riduzioni r, FrmScontiApprendisti pannello, String... s) throws Exception {
		for (int i = 0; i < s.length; i++)
			r.getCampo("S0" + (i + 1)).setValue(s[i]);
		pannello.getInserisci().doClick();
	}

	@Test
	public void dueApprendistiScontatiComeCalcolatiAMano() throws Exception {
		// Loads the general properties and the control resources that Posizione and Riduzioni
		// read.
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();
		ChiaveStudio chiave = new ChiaveStudio("RSSMRA80A01H501U", 2017, "478199", "01", "WM25A");
		Posizione posizione = new Posizione(chiave, true,
				StudioService.creaStudioService(chiave, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		posizione.getCampo("F01901").setValue("20000"); // spese per lavoro dipendente
		Riduzioni riduzioni = new Riduzioni(posizione);
		riduzioni.setNomeFile("/zallavo/IDTE/studi2017/risorse/dati/appr.txt");
		// creaModel must succeed, or the panel would have no model to fill.
		assertTrue(riduzioni.creaModel());
		FrmScontiApprendisti pannello = new FrmScontiApprendisti();
		// solo la parte grafica del controller delle riduzioni (colore e fuoco dei campi, messaggi) resta fuori
		final Vector<Object> messaggi = new Vector<Object>();
		// Passes null as the parent and overrides the colouring, focus and message methods.
		// lanciaMessaggio records the messages and returns 0 instead of showing a dialog.
		RiduzioniCtrl riduzioniCtrl = new RiduzioniCtrl(null) {
			public void annerisceCampi() {
			}

			public void arrossaCampi() {
			}

			public void trasferisciFuocoCampoErrato(String codiceCampo) {
			}

			public int lanciaMessaggio(String tipo, Vector m) {
				messaggi.addAll(m);
				return 0;
			}
		};
		new ScontiApprendistiCtrl(riduzioni, pannello, riduzioniCtrl, new String[1000][4]);

		// 36 mesi dal 1/3/2015: 12 trimestri, 3 prima del 2016, 7 alla sua fine (mese intero)
		// 10000 * (1 - 30% * (9/12 + 5/12) / 2) = 10000 * (1 - 0,175) = 8250
		inserisci(riduzioni, pannello, "36", "1", "3", "2015", "10000");
		// 24 mesi dal 15/6/2016: 8 trimestri, 0 prima, 2 alla fine del 2016
		// 5000 * (1 - 30% * (8/8 + 6/8) / 2) = 5000 * (1 - 0,2625) = 3687,5 -> 3688
		inserisci(riduzioni, pannello, "24", "15", "6", "2016", "5000");

		assertEquals("2", pannello.getLabelApprendisti().getText());
		// X01 adds up the amounts entered (10000 + 5000). X02 adds up the discounted amounts (8250
		// + 3688 = 11938).
		assertEquals(15000, riduzioni.getDoubleValueSconti("X01"), 0);
		assertEquals(8250 + 3688, riduzioni.getDoubleValueSconti("X02"), 0);
		// Column 3 of row 1 holds the rounded discounted value of the second row.
		assertEquals("3688", pannello.getTabelView().getTabella().getValueAt(1, 3));

		// 15000 + 10000 supererebbe le spese per lavoro dipendente (20000): riga rifiutata
		inserisci(riduzioni, pannello, "12", "1", "1", "2016", "10000");
		// The rejection is detected by "F19" appearing among the collected messages. The count and
		// X01 stay as they were.
		assertTrue(messaggi.toString(), messaggi.toString().contains("F19"));
		assertEquals("2", pannello.getLabelApprendisti().getText());
		assertEquals(15000, riduzioni.getDoubleValueSconti("X01"), 0);

		// eliminata la prima riga restano i valori della seconda
		pannello.getTabelView().getTabella().setRowSelectionInterval(0, 0);
		// Deleting the selected first row subtracts its values from both totals.
		pannello.getElimina().doClick();
		assertEquals(5000, riduzioni.getDoubleValueSconti("X01"), 0);
		assertEquals(3688, riduzioni.getDoubleValueSconti("X02"), 0);
	}
}
