/*
 * Builds the ZT99 test study with default.css and checks that each field code maps to the expected
 * Swing component and that the panels land in the right tabs.
 */
package zallavo.IDPC.studi2017.services.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.Test;

import zallavo.IDPC.studi2017.services.css.CssService;
import zallavo.IDPC.studi2017.services.view.swing.components.CheckBox;
import zallavo.IDPC.studi2017.services.view.swing.components.ComboBox;
import zallavo.IDPC.studi2017.services.view.swing.components.TextField;
import zallavo.IDPC.studi2017.view.swing.FormsTabbedPane;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/**
 * Costruisce i pannelli dello studio di prova ZT99 (src/test/resources) con default.css.
 */
public class ViewServiceTest {

	@Test
	public void studioCostruitoNeiPannelliSwing() throws Exception {
		String contesto = "zallavo.IDTE.studi.libreria.xml.modello.v1";
		ChiaveStudio chiave = new ChiaveStudio("", 2017, "011100", "1", "zt99");
		chiave.setTipoReddito(1);
		StudioService studioService = StudioService.creaStudioService(chiave, contesto);
		// The views are created during construction; getHashview then maps each field code to its
		// component.
		ViewService viewService = new ViewService(contesto, studioService, 1,
				new CssService("/zallavo/IDPC/studi2017/risorse/default.css").getCss(),
				new String[] { "zallavo.IDPC.studi2017.services.view.swing.analisi.creaview" });

		assertTrue(viewService.getHashview().get("A00101") instanceof TextField);
		assertTrue(viewService.getHashview().get("A00102") instanceof CheckBox);
		assertTrue(viewService.getHashview().get("A00201") instanceof ComboBox);
		// Each of the four Quadro B fields must come out as a text field; the code is passed as
		// the assertion message to show which one failed.
		for (String codice : new String[] { "B00101", "B00201", "B00301", "B00401" }) {
			JComponent campo = viewService.getHashview().get(codice);
			assertTrue(codice, campo instanceof TextField);
		}
		FormsTabbedPane forms = viewService.getPosizionePanel().getFormsTabbedPane();
		assertEquals(2, forms.getTabCount());
		assertEquals("Quadro B", forms.getTitleAt(1));
		// The three panels in the multiple-panel pane come from the ZT99 study definition, so
		// editing that resource changes this count.
		assertEquals(3, forms.getMultiplePanelTabbedPane().getPanelList().size());
	}
}
