/*
 * Checks the position lists read from the archive: the Open/Delete list with its filters, and the
 * transferable subset. The shared setup saves four positions, then transfers one and deletes
 * another. Each test therefore starts from a known mix of years, flags and states.
 */
package zallavo.IDPC.studi2017.modelSession;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDPC.studi2017.viewWin.FrmApriEliminaPosizione;
import zallavo.IDPC.studi2017.viewWin.PannelloApriEliminaPosizione;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

/** Filtri degli elenchi Apri/Elimina e delle posizioni trasferibili, sull'archivio. */
public class ApriPosizioneModelTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * Saves a position with fixed activity 477820 and progressive 1; nonCalcolabile fills the slot
	 * that the "Posizioni non calcolate" filter later matches.
	 */
	private void salva(String cf, String anno, String nonCalcolabile) {
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceFiscale", cf);
		campi.put("CodiceAttivita", "477820");
		campi.put("Progressivo", "1");
		campi.put("Anno", anno);
		campi.put("Denominazione", "Ditta " + cf);
		new PosizioneSet().salvaDocumento(campi, new String[] { "WM46U", nonCalcolabile, "0", "0" });
	}

	private static ChiaveStudio chiave(String cf) {
		return new ChiaveStudio(cf, 2017, "477820", "1", "WM46U");
	}

	/**
	 * The archive folder and the empty studies file must exist before any save, and transfer and
	 * delete need the positions already saved.
	 */
	@Before
	public void prepara() throws Exception {
		new SystemPath(cartella.getRoot().getPath());
		new File(SystemPath.GERICO_ARCHIVI).mkdir();
		new File(SystemPath.FILE_STUDI).createNewFile();
		salva("00000000001", "2017", "0");
		salva("00000000002", "2017", "0");
		salva("00000000003", "2017", "0");
		salva("00000000004", "2016", "1");
		new PosizioneSet().trasferimento(new ChiaveStudio[] { chiave("00000000002") });
		new PosizioneSet().eliminaStudio(chiave("00000000003"));
	}

	@Test
	public void elencoSenzaEliminateFiltratoPerCampi() {
		ApriPosizioneModel modello = new ApriPosizioneModel();
		// Three, not four: the deleted position 3 is left out.
		assertEquals(3, modello.getDati().length);
		assertEquals(3, modello.selezionaPosizioni("", "", "", "").length);
		String[][] perCodiceFiscale = modello.selezionaPosizioni("00000000002", "", "WM46U", "");
		assertEquals(1, perCodiceFiscale.length);
		assertEquals("00000000002", perCodiceFiscale[0][0]);
		assertEquals(0, modello.selezionaPosizioni("", "999999", "", "").length);
		// Activity 477820 matches all three, so only position 4, saved with "1", gets through the
		// non-calculated filter.
		String[][] nonCalcolate = modello.selezionaPosizioni("", "477820", "", "Posizioni non calcolate");
		assertEquals(1, nonCalcolate.length);
		assertEquals("2016", nonCalcolate[0][1]);
		assertEquals(2, modello.selezionaPosizioni("", "", "", "Posizioni congrue").length);
	}

	@Test
	public void trasferibiliSoloDel2017NonTrasferiteNeEliminate() {
		ApriPosizioneModel modello = new ApriPosizioneModel();
		modello.selezionaPosizioniTrasferibili();
		// Position 2 is transferred, 3 is deleted and 4 is from 2016, so only 1 remains.
		assertEquals(1, modello.getDati().length);
		assertEquals("00000000001", modello.getDati()[0][0]);
	}

	/** Un filtro del pannello di trasferimento cerca ancora solo tra le posizioni trasferibili. */
	@Test
	public void filtroDelPannelloDiTrasferimento() {
		PannelloApriEliminaPosizione pannello = new FrmApriEliminaPosizione(null, null).visualizzaTrasferisci();
		pannello.getCongruita().setSelectedItem("Posizioni congrue");
		// Two positions are congruent overall; one row shows that the panel kept filtering the
		// transferable set only.
		assertEquals(1, pannello.getPanListaRisultati().getTabellaRisultati().getRowCount());
	}
}
