/*
 * Writes a supply file with a header, two positions and one unknown record, then runs the supply
 * import as a thread. It checks that both positions are stored and that the bad record is
 * reported. Each position writes its own S, T and X records, so the file matches what the transfer
 * produces. The outcome is read in two ways: the whole report, and each position's block found
 * through offsets collected while reading.
 */
package zallavo.IDTE.studi2017.modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FornituraTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private static ChiaveStudio chiave(String cf) {
		ChiaveStudio chiave = new ChiaveStudio(cf, 2017, "477820", "01", "WM46U");
		chiave.setModelloDic("02");
		chiave.setEuro(true);
		return chiave;
	}

	/** Record S, T e X di una posizione, scritti dalla posizione stessa come fa il trasferimento. */
	private static void aggiungiPosizione(StringBuilder fornitura, ChiaveStudio chiave) throws Exception {
		// Only these three fields get values before the records are built.
		Posizione p = new Posizione(chiave, StudioService.creaStudioService(chiave, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		p.getCampo("F00101").setValue("30000"); // ricavi
		p.getCampo("F01901").setValue("20000"); // spese per lavoro dipendente
		p.getCampo("F02801").setValue("10000"); // reddito = ricavi - costi
		fornitura.append(p.getRecordPosizionale()).append("\r\n");
		for (StringBuffer t : p.getRecordTabellari())
			fornitura.append(t).append("\r\n");
		// The X record repeats the 100 characters of the S record after its type letter, positions
		// 1 to 100, then adds a note.
		fornitura.append("X").append(p.getRecordPosizionale().substring(1, 101)).append("nota\r\n");
	}

	@Test
	public void dueposizioniMemorizzateEIlRecordErratoNellEsito() throws Exception {
		File dir = cartella.getRoot();
		for (String s : new String[] { "archivi", "sistema", "stampe", "archiviperunico" })
			new File(dir, s).mkdir();
		new File(dir, "archivi/studi.txt").createNewFile();
		new SystemPath(dir.getPath() + File.separator);
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();

		// The header record is "A" followed by 1899 spaces, 1900 characters before the CRLF.
		StringBuilder testo = new StringBuilder("A").append(String.format("%1899s", "")).append("\r\n");
		aggiungiPosizione(testo, chiave("RSSMRA80A01H501U"));
		testo.append("Q record di tipo sconosciuto\r\n"); // record 5
		aggiungiPosizione(testo, chiave("VRDGPP75B02F205E"));
		File file = new File(dir, "fornitura.txt");
		FileWriter w = new FileWriter(file);
		w.write(testo.toString());
		w.close();

		StatoElaborazione stato = new StatoElaborazione(StatoElaborazione.AVVIATA);
		Fornitura fornitura = new Fornitura(stato, file.getPath(), false, true);
		// join waits for the thread to end, so the state and results read below are final.
		fornitura.start();
		fornitura.join();

		assertEquals(StatoElaborazione.TERMINATA, stato.getStato());
		Vector consuntivo = fornitura.getElaboraRecord().getConsuntivoStudi();
		// One row per position; the unknown record does not add one.
		assertEquals(2, consuntivo.size());
		assertEquals("VRDGPP75B02F205E", ((Vector) consuntivo.get(1)).get(0));
		// Row index 0 holds the tax code and index 7 the outcome text.
		assertEquals("memorizzato", ((Vector) consuntivo.get(1)).get(7));
		assertTrue(new PosizioneSet().posizioneInArchivio(chiave("RSSMRA80A01H501U")));
		assertTrue(new PosizioneSet().posizioneInArchivio(chiave("VRDGPP75B02F205E")));

		String cartellaFornitura = dir.getPath() + File.separator;
		String esito = fornitura.getFornituraset().getEsito(cartellaFornitura).toString();
		assertTrue(esito, esito.contains("Record 5") && esito.contains("non conforme alle specifiche"));
		// il blocco di esito di ciascuna posizione, come lo mostra la scheda Informazioni
		Vector offset = fornitura.getElaboraRecord().getCalcolaLunghezzaPosizione();
		for (int i = 0; i < 2; i++) {
			String blocco = fornitura.getFornituraset().getEsito(((Integer) offset.get(i)).longValue(), cartellaFornitura).toString();
			assertTrue(blocco, blocco.startsWith("Posizione " + (i + 1)) && blocco.contains("memorizzata"));
		}
	}
}
