/*
 * Exercises the machines file, where each line holds a workstation name and an operation code
 * followed by a star; MacchinaSet reads it to decide whether an operation may start. The test
 * rewrites the file between steps to simulate another workstation, then registers and removes its
 * own line. It also checks that the external-archives folder opens only once until it is closed.
 */
package zallavo.IDTE.studi2017.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;

public class MacchinaSetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private File macchine;

	@Before
	public void prepara() throws Exception {
		new SystemPath(cartella.getRoot().getPath());
		new File(SystemPath.GERICO_SISTEMA).mkdir();
		macchine = new File(SystemPath.FILE_MACCHINE);
	}

	@Test
	public void bloccoPresoRifiutatoERilasciato() throws Exception {
		// un'altra postazione sta acquisendo archivi esterni
		Files.write(macchine.toPath(), Arrays.asList("ALTRA-POSTAZIONE*3*"));
		MacchinaSet macchinaSet = new MacchinaSet();
		// Code 3 from another workstation blocks operation 1; the refusal leaves "E" first in the
		// messages and names the other workstation.
		assertFalse(macchinaSet.operazioneFileMacchine(1, null));
		assertEquals("E", macchinaSet.getMessaggiErrore().firstElement());
		assertTrue(macchinaSet.getMessaggiErrore().toString().contains("ALTRA-POSTAZIONE"));

		// l'altra postazione lavora solo sulle posizioni: posizioni si', trasferimento no
		Files.write(macchine.toPath(), Arrays.asList("ALTRA-POSTAZIONE*1*"));
		assertTrue(macchinaSet.operazioneFileMacchine(1, null));
		// Code 1 elsewhere lets operation 1 run but blocks operation 4.
		assertFalse(macchinaSet.operazioneFileMacchine(4, null));

		Files.write(macchine.toPath(), Arrays.asList("ALTRA-POSTAZIONE*3*"));
		// Registering appends this workstation's line, so the file grows to two lines, the new one
		// ending in "*4*".
		macchinaSet.registraUtente(4, null);
		List<String> righe = Files.readAllLines(macchine.toPath());
		assertEquals(2, righe.size());
		assertTrue(righe.get(1).endsWith("*4*"));
		// il proprio blocco non ferma la stessa postazione
		Files.write(macchine.toPath(), Arrays.asList(righe.get(1)));
		assertTrue(macchinaSet.operazioneFileMacchine(1, null));

		Files.write(macchine.toPath(), righe);
		// Closing removes only this workstation's line and keeps the other.
		macchinaSet.chiudiOperazione();
		assertEquals(Arrays.asList("ALTRA-POSTAZIONE*3*"), Files.readAllLines(macchine.toPath()));
	}

	@Test
	public void cartellaArchiviEsterniApertaUnaVolta() {
		MacchinaSet macchinaSet = new MacchinaSet();
		assertTrue(macchinaSet.apriWinFornitura("/forniture/"));
		// A second open of the same folder is refused without adding an error message.
		assertFalse(macchinaSet.apriWinFornitura("/forniture/"));
		assertTrue(macchinaSet.getMessaggiErrore().isEmpty());
		macchinaSet.chiudiWinFornitura("/forniture/");
		assertTrue(macchinaSet.apriWinFornitura("/forniture/"));
	}
}
