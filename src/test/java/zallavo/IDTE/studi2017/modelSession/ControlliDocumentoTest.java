/*
 * Builds a WM46U position with revenue F01201 filled but F00101 empty, runs the document controls,
 * and expects one blocking anomaly for the Quadro F check; filling F00101 clears it. The result
 * flag KFCALC follows the outcome: "1" when blocked and "0" when the controls pass.
 */
package zallavo.IDTE.studi2017.modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.anomalie.Anomalia;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/** Controllo E001 del tracciato WM46U (CE su F00101, sezione controlli del Quadro F). */
public class ControlliDocumentoTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void ricaviF00101VuotiBloccanoCompilatiPassano() throws Exception {
		File dir = cartella.getRoot();
		// The root must hold these four folders and an empty studi.txt before SystemPath and the
		// loaders are set up.
		for (String d : new String[] { "archivi", "stampe", "archiviperunico", "sistema" })
			new File(dir, d).mkdir();
		new File(dir, "archivi/studi.txt").createNewFile();
		new SystemPath(dir.getPath() + File.separator);
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();
		ChiaveStudio chiave = new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "01", "WM46U");
		chiave.setModelloDic("2");
		chiave.setTipoReddito(1);
		Posizione p = new Posizione(chiave, true,
				StudioService.creaStudioService(chiave, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		p.valorizzaBean(chiave);
		p.getCampo("F01201").setValue("100000");

		// Returns false because a blocking control fired.
		assertFalse(p.eseguiControlliDocumento());
		List<Anomalia> bloccanti = p.getManagerAnomalie().getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE);
		assertEquals(1, bloccanti.size());
		// The code is the check E001 with an "8" in front.
		assertEquals("8E001", bloccanti.get(0).getCodiceErrore());
		assertEquals("Quadro F", bloccanti.get(0).getNomeQuadro());
		assertEquals("1", p.getCampo("KFCALC").getValue());

		p.getCampo("F00101").setValue("150000");
		// Controls are rerun on the same object, so KFCALC is rewritten each time.
		assertTrue(p.eseguiControlliDocumento());
		assertEquals("0", p.getCampo("KFCALC").getValue());
	}
}
