/*
 * Runs the calculation engine and the anti-crisis corrective filter on a WM46U position, once with
 * 400,000 of capital goods and once with none, and checks each corrective and the corrected
 * revenues. Each run builds a fresh archive, properties and controls in a new temporary folder,
 * fills the fields and turns the position into the engine's hashtable. The engine and filter then
 * leave their results in that same table.
 */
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
import zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/**
 * Correttivi anticrisi sulla posizione di prova WM46U del README ("Sample data"), come li applica
 * Posizione.calcola con vc=s: ricavo puntuale di congruita' 171.680, minimo 153.564, dichiarato
 * 150.000, comune ROMA (cluster territoriale 1). File in crisi/wm46u/.
 */
public class CorrettiviCrisiCtrlTest {

	/**
	 * Everything set here feeds the engine, so only F02901 differs between the two tests.
	 */
	private static Hashtable calcola(String beniStrumentali) throws Exception {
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
		p.getCampo("CodiceCatastale").setValue("H501");
		p.getCampo("F02901").setValue(beniStrumentali);
		// The asserts read results from h, not from the Calcolo, so the engine and the filter
		// write back into this table.
		Hashtable h = p.creaHashtablePerMotore();
		Calcolo calcolo = new MotoreCtrl(h).calcola();
		new FiltroCalcoloAttivazioneCorrettiviCrisi().filtra(calcolo);
		return h;
	}

	private static double valore(Hashtable h, String codice) {
		// Values in the table are strings, so they are parsed before comparing.
		return Double.parseDouble((String) h.get(codice));
	}

	@Test
	public void correttivi2_3_5ERicaviCorretti() throws Exception {
		Hashtable h = calcola("400000");
		// corr2: 171680 * (0,83202*0,02 + 0,16798*0,05) = 4298,8 -> 4299
		assertEquals(4299, valore(h, "KACOR2"), 0);
		// corr3: cluster territoriale 1 di H501, 171680 * 0,01 = 1716,8 -> 1717
		assertEquals(1717, valore(h, "KACOR3"), 0);
		// corr5: ricavi 171680-4299-1717 = 165664, beni 400000, 1 addetto:
		// EFF = exp((ln(165665)-2-ln(400001))/2 + 0,0025) = 0,23734; anni precedenti (tutto 0)
		// EFF = exp(-1+0,0025) = 0,36880; VAR_EFF = -0,1315, fascia 3 -> 171680 * 0,03 = 5150,4 -> 5150
		assertEquals(5150, valore(h, "KACOR5"), 0);
		// The three correctives sum to 4299 + 1717 + 5150 = 11166, which is taken off both the
		// point value and the minimum: 160514 and 142398.
		assertEquals(171680 - 11166, valore(h, "KARIST"), 0);
		assertEquals(153564 - 11166, valore(h, "KARIMI"), 0);
		// IVA (KIALME 2200 = 22%): 10514*0,22 = 2313,08 -> 2313; minimo sotto il dichiarato -> 0
		assertEquals("2313.0", h.get("KIRIST"));
		assertEquals("0.0", h.get("KIRIMI"));
		// Flags come back as plain "1" and "0", unlike the amounts, which carry ".0".
		assertEquals("1", h.get("KFCONG"));
		assertEquals("0", h.get("KFCOCR"));
	}

	@Test
	public void senzaCaloDiEfficienzaIlCorrettivo5ENullo() throws Exception {
		// senza beni strumentali EFF corrente = 1 >= 0,36880: VAR_EFF non negativo, corr5 = 0
		Hashtable h = calcola("0");
		assertEquals(4299, valore(h, "KACOR2"), 0);
		assertEquals(1717, valore(h, "KACOR3"), 0);
		assertEquals(0, valore(h, "KACOR5"), 0);
		// Without corrective 5, only 4299 + 1717 = 6016 is removed: 165664 and 147548.
		assertEquals(171680 - 6016, valore(h, "KARIST"), 0);
		assertEquals(153564 - 6016, valore(h, "KARIMI"), 0);
	}
}
