package zallavo.IDTE.studi2017.motore.crisi.controller;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.controller.MotoreCtrl;
import zallavo.IDTE.studi2017.motore.crisi.efficienzaproduttiva.EfficienzaProduttiva;
import zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/**
 * Correttivi anticrisi sulla posizione di prova WM46U (campi dal tracciato distribuito, file
 * crisi/wm46u/wm46u_corr5_eff.txt), come li applica Posizione.calcola con vc=s.
 */
public class CorrettiviCrisiCtrlTest {

	@Test
	public void studioSenzaCampiKacorSoloEfficienzaEIva() throws Exception {
		File dir = Files.createTempDirectory("gerico").toFile();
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
		p.getCampo("Z00301").setValue("100");
		p.getCampo("Z01201").setValue("60");
		p.getCampo("Z01301").setValue("40");
		p.getCampo("F01201").setValue("100000");
		p.getCampo("F01601").setValue("50000");
		p.getCampo("F00101").setValue("150000");
		Hashtable h = p.creaHashtablePerMotore();
		Calcolo calcolo = new MotoreCtrl(h).calcola();
		new FiltroCalcoloAttivazioneCorrettiviCrisi().filtra(calcolo);

		// nessun KACORn nel tracciato: correttivi 0, soglie anticrisi = soglie di normalita'
		assertEquals(171680d, Double.parseDouble((String) h.get("KARIST")), 0);
		assertEquals(153564d, Double.parseDouble((String) h.get("KARIMI")), 0);
		// IVA (KIALME 2200 = 22%): 21680*0,22 = 4769,6 -> 4770; 3564*0,22 = 784,08 -> 784
		assertEquals("4770.0", h.get("KIRIST"));
		assertEquals("784.0", h.get("KIRIMI"));
		assertEquals("1", h.get("KFCONG"));
		assertEquals("0", h.get("KFCOCR"));

		// EFF anni precedenti (ricavi 0, beni 0, 1 addetto): E = -2, sigma = radq(0,02),
		// sigmax = radq(0,005), M = 1 -> EFF = exp(-1+0,0025) = 0,36880029; anno corrente EFF = 1
		assertEquals(1 - 0.36880029, new EfficienzaProduttiva().calcolaVAR_EFF(1, calcolo), 1e-8);
	}
}
