/*
 * Saves a position into a temporary archive and follows it through reopening, resaving and
 * deletion. It then checks that a document in the earlier layout can still be opened. Saving
 * writes one line to the studies file naming a per-position document, and the other calls find
 * that line by the study key.
 */
package zallavo.IDTE.studi2017.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

public class PosizioneSetArchivioTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * Matches the tax code, year, activity and progressive that campi writes into the saved
	 * document.
	 */
	private final ChiaveStudio chiave = new ChiaveStudio("01234567890", 2017, "477820", "1", "WM46U");

	@Before
	public void prepara() throws Exception {
		new SystemPath(cartella.getRoot().getPath());
		new File(SystemPath.GERICO_ARCHIVI).mkdir();
		new File(SystemPath.FILE_STUDI).createNewFile();
	}

	static Hashtable<String, String> campi(String cf, String anno, String denominazione) {
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceFiscale", cf);
		campi.put("CodiceAttivita", "477820");
		campi.put("Progressivo", "1");
		campi.put("Anno", anno);
		campi.put("Denominazione", denominazione);
		campi.put("TipRedd", "1");
		campi.put("A00101", "12500");
		// Holds a real newline and a literal backslash-n, so the round trip must keep the two
		// apart.
		campi.put("Note", "prima riga\nseconda \\n = fine");
		return campi;
	}

	@Test
	public void posizioneSalvataRiapertaRisalvataEdEliminata() throws Exception {
		Hashtable<String, String> salvati = campi("01234567890", "2017", "Ottica Rossi");
		assertTrue(new PosizioneSet().salvaDocumento(salvati, new String[] { "WM46U", "0", "0", "12500" }));

		// riaperta con tutti i valori, anche quelli su piu' righe
		assertEquals(salvati, new PosizioneSet().apriDocumento(chiave));
		RigaPosizioneSet riga = new PosizioneSet().getDocumento(chiave);
		assertEquals("Ottica Rossi", riga.getDenominazione());
		assertEquals("1", new PosizioneSet().getValori(chiave, "TipRedd", "Assente").get("TipRedd"));

		// un nuovo salvataggio riscrive la stessa riga e lo stesso file
		salvati.put("A00101", "13000");
		assertTrue(new PosizioneSet().salvaDocumento(salvati, new String[] { "WM46U", "0", "0", "13000" }));
		// Still one line in the studies file: a resave replaces the entry instead of adding one.
		assertEquals(1, Files.readAllLines(new File(SystemPath.FILE_STUDI).toPath()).size());
		assertEquals(riga.getNomeFile(), new PosizioneSet().getDocumento(chiave).getNomeFile());
		assertEquals("13000", new PosizioneSet().apriDocumento(chiave).get("A00101"));

		assertTrue(new PosizioneSet().eliminaStudio(chiave));
		// Deletion keeps the line with flag "1" but removes the document file, so opening returns
		// null.
		assertEquals("1", new PosizioneSet().getDocumento(chiave).getFlagEliminato());
		assertFalse(new File(SystemPath.GERICO_ARCHIVI + riga.getNomeFile() + ".txt").exists());
		assertNull(new PosizioneSet().apriDocumento(chiave));
	}

	@Test
	public void fileDellAnnoPrecedenteRiscrittoNelFormatoAttuale() throws Exception {
		// A studies line in the earlier layout: fields joined by '*', starting with the document
		// name and ending with the company name.
		Files.write(new File(SystemPath.FILE_STUDI).toPath(),
				Arrays.asList("12345678*WM46U*01234567890*477820*1*2017*0*0*0*0*0*12500*0*0*1*0*0*Ottica Rossi"));
		File documento = new File(SystemPath.GERICO_ARCHIVI + "12345678.txt");
		Files.write(documento.toPath(), Arrays.asList("CodiceFiscale=01234567890", "A00101=12500"));

		// Opening through the key works on the earlier layout.
		assertEquals("12500", new PosizioneSet().apriDocumento(chiave).get("A00101"));
		ServizioPosizioneSet servizio = new ServizioPosizioneSet();
		assertEquals("01234567890", servizio.leggi(SystemPath.GERICO_ARCHIVI + "12345678").get("CodiceFiscale"));
		// After that open, a fresh read no longer takes the document as earlier-layout, so it now
		// reads in the current layout.
		assertFalse(servizio.isFormatoAnnoPrecedente);
	}
}
