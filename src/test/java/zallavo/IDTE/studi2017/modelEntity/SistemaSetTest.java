/*
 * Checks that the system check reports each missing folder and file and passes once all exist. It
 * also checks that the initializer creates the machines and users files and a nested help folder.
 */
package zallavo.IDTE.studi2017.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;

public class SistemaSetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void cartellaMancanteSegnalataEFileDiSistemaCreati() throws Exception {
		new SystemPath(cartella.getRoot().getPath());
		new File(SystemPath.GERICO_ARCHIVI).mkdir();
		// The paths come from SystemPath, so it must be set before these arrays are built.
		String[] dirs = {SystemPath.GERICO_ARCHIVI, SystemPath.GERICO_SISTEMA};
		String[] files = {SystemPath.FILE_STUDI};

		SistemaSet sistemaSet = new SistemaSet();
		// The archive folder exists, but the system folder and the studies file are missing, so
		// the check fails and names each of them after an "E".
		assertFalse(sistemaSet.controlloDatiSistema(dirs, files));
		Vector messaggio = sistemaSet.getMessaggio();
		assertEquals("E", messaggio.firstElement());
		assertTrue(messaggio.toString().contains(SystemPath.GERICO_SISTEMA));
		assertTrue(messaggio.toString().contains(SystemPath.FILE_STUDI));
		assertFalse(messaggio.toString().contains("Cartella non trovata: " + SystemPath.GERICO_ARCHIVI));

		new File(SystemPath.GERICO_SISTEMA).mkdir();
		new File(SystemPath.FILE_STUDI).createNewFile();
		assertTrue(new SistemaSet().controlloDatiSistema(dirs, files));

		InizializzaFileDalJar inizializza = new InizializzaFileDalJar();
		// Both files are created where they were absent; the folder path sits two levels under the
		// help folder, so creation also builds its parents.
		inizializza.verificaECrea(new String[] {SystemPath.FILE_MACCHINE, SystemPath.FILE_UTENTI});
		inizializza.creaStrutturaCartelle(new String[] {SystemPath.GERICO_GUIDA + "generale" + File.separator + "studi"});
		assertTrue(new File(SystemPath.FILE_MACCHINE).isFile());
		assertTrue(new File(SystemPath.FILE_UTENTI).isFile());
		assertTrue(new File(SystemPath.GERICO_GUIDA + "generale" + File.separator + "studi").isDirectory());
	}
}
