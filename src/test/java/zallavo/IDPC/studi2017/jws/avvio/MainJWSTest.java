/*
 * Runs the full startup, MainTemplate with MainJWS, against a new working tree whose location is
 * read from a configuration file under a temporary user home. It then checks the root path, the
 * visible main window with its welcome panel and status bar, the users file, and the guide file.
 */
package zallavo.IDPC.studi2017.jws.avvio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JLabel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.viewWin.FrmBenvenuto;
import zallavo.IDTE.studi2017.avvio.MainTemplate;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

/**
 * Avvio completo (MainTemplate + MainJWS) su una cartella di lavoro nuova: serve un display (xvfb-run).
 */
public class MainJWSTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void avvioFinoAllaFinestraPrincipale() throws Exception {
		// Skipped when there is no display, because startup opens the main window.
		assumeFalse(GraphicsEnvironment.isHeadless());
		File lavoro = cartella.newFolder("gerico");
		for (String d : new String[] {"archivi", "stampe", "archiviperunico", "sistema"})
			new File(lavoro, d).mkdir();
		new File(lavoro, "archivi/studi.txt").createNewFile();
		File home = cartella.newFolder("home");
		// The configuration file lives under the temporary home, and its dir_installazione
		// property points at the working tree.
		File config = new File(home, ".studidisettore/Gerico2017/configjws");
		config.getParentFile().mkdirs();
		Properties prop = new Properties();
		prop.setProperty("dir_installazione", lavoro.getPath());
		try (FileOutputStream out = new FileOutputStream(config)) {
			prop.store(out, null);
		}

		// user.home is switched to the temporary home so that startup finds that configuration. In
		// the finally block, user.home is set back and System.out and System.err are restored to
		// their saved values.
		String userHome = System.getProperty("user.home");
		PrintStream out = System.out, err = System.err;
		System.setProperty("user.home", home.getPath());
		try {
			MainTemplate.main(new String[] {MainJWS.class.getName()});
		} finally {
			System.setOut(out);
			System.setErr(err);
			System.setProperty("user.home", userHome);
		}
		try {
			// The root read from the configuration ends with a separator.
			assertEquals(lavoro.getPath() + File.separator, SystemPath.PATH_INIZIALE);
			assertTrue(MainCtrl.getFinestra().isVisible());
			BorderLayout layout = (BorderLayout) MainCtrl.getFinestra().getContentPane().getLayout();
			assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof FrmBenvenuto);
			// i messaggi della barra di stato si vedono in fondo alla finestra
			MainCtrl.getFinestra().settaStatusBar("Pronto", Color.BLACK);
			// Setting a status message must put a visible JLabel in the SOUTH area.
			assertTrue(layout.getLayoutComponent(BorderLayout.SOUTH) instanceof JLabel);
			assertTrue(layout.getLayoutComponent(BorderLayout.SOUTH).isShowing());
			assertEquals("Pronto", ((JLabel) layout.getLayoutComponent(BorderLayout.SOUTH)).getText());
			// The first line of the users file must be the local host name followed by "*".
			assertEquals(InetAddress.getLocalHost().getHostName() + "*",
					Files.readAllLines(new File(SystemPath.FILE_UTENTI).toPath()).get(0));
			assertTrue(new File(SystemPath.GERICO_GUIDA_GEN_GUIDAOPERATIVA).isFile());
		} finally {
			// The window is disposed even when a check fails, so it does not outlive the test.
			MainCtrl.getFinestra().dispose();
		}
	}
}
