/*
 * Exercises the recovery file that sits under a temporary folder. A RecoverySet built with a
 * ChiaveStudio writes the fields with scriviRecovery. A RecoverySet built with no arguments looks
 * for this host's entry with controllo, then answers getCodFiscale, getCodiceStudio and
 * apriRecovery, and removes the entry with cancellaRecovery. SystemPath must be constructed first,
 * because the static paths GERICO_SISTEMA and FILE_RECOVERY are read after that construction.
 */
package zallavo.IDPC.studi2017.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

/** The recovery of an open position, as PosizioneCtrl writes it and MainCtrl finds it at the next start. */
public class RecoverySetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void posizioneApertaRitrovataAlRiavvioERipulita() throws Exception {
		// The SystemPath constructor sets the static paths that the following lines use, so it
		// must come before them.
		new SystemPath(cartella.getRoot().getPath() + File.separator);
		new File(SystemPath.GERICO_SISTEMA).mkdirs();
		new File(SystemPath.FILE_RECOVERY).createNewFile();
		// An empty recovery file yields no entry.
		assertFalse(new RecoverySet().controllo());

		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceFiscale", "RSSMRA80A01H501U");
		campi.put("F00101", "180000");
		RecoverySet scrittura = new RecoverySet(new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "1", "WM46U"));
		assertTrue(scrittura.scriviRecovery(campi));
		campi.put("F00101", "150000");
		// Writing again with the same key replaces the entry. apriRecovery later returns the map
		// with 150000, not the first one.
		assertTrue(scrittura.scriviRecovery(campi)); // rewritten, still one entry

		RecoverySet riavvio = new RecoverySet();
		// controllo must succeed before the getters and apriRecovery give this entry's data.
		assertTrue(riavvio.controllo());
		assertEquals("RSSMRA80A01H501U", riavvio.getCodFiscale());
		assertEquals("WM46U", riavvio.getCodiceStudio());
		assertEquals(campi, riavvio.apriRecovery());

		assertTrue(riavvio.cancellaRecovery());
		// After the cancel, a fresh reader finds nothing.
		assertFalse(new RecoverySet().controllo());
	}

	@Test
	public void rigaDiUnAltroHostConLoStessoPrefissoNonEToccata() throws Exception {
		new SystemPath(cartella.getRoot().getPath() + File.separator);
		new File(SystemPath.GERICO_SISTEMA).mkdirs();
		// The line begins with the local host name plus "2", so it shares this host's name as a
		// prefix while naming another host. Its fields are separated by '*'.
		String altra = InetAddress.getLocalHost().getHostName() + "2*477820*WM46U*RSSMRA80A01H501U*1*2017*12345678*";
		// The same ISO-8859-1 encoding is used here for writing and at the end for reading.
		Files.write(new File(SystemPath.FILE_RECOVERY).toPath(), Collections.singletonList(altra), StandardCharsets.ISO_8859_1);
		// The other host's line is not taken as this host's entry.
		assertFalse(new RecoverySet().controllo());

		assertTrue(new RecoverySet(new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "1", "WM46U")).scriviRecovery(new Hashtable<String, String>()));
		assertTrue(new RecoverySet().cancellaRecovery());
		// Only this host's line was removed; the other line survives unchanged.
		assertEquals(Collections.singletonList(altra), Files.readAllLines(new File(SystemPath.FILE_RECOVERY).toPath(), StandardCharsets.ISO_8859_1));
	}
}
