/*
 * Drives the result window of the sample study through the shared main controller. The class setup
 * runs once for all tests: it builds a temporary working tree, points SystemPath at it, loads the
 * resources and the interactive filters, then starts MainCtrl on the event thread. Each test
 * builds a position with posizione, calculates it, and pushes an "Esito" controller through esito.
 * It then reads the window's labels and removes the panel again, so that the next esito call finds
 * its controller on top.
 */
package zallavo.IDPC.studi2017.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDPC.studi2017.viewWin.PannelloApriEliminaPosizione;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/**
 * Finestra dell'esito dello studio di prova WM46U, aperta dal MainCtrl come fa Calcolo > Applica
 * studio (serve un display: xvfb-run).
 */
public class EsitoCtrlTest {

	private static MainCtrl mainCtrl;

	@BeforeClass
	public static void avvio() throws Exception {
		// The main window needs a display, so the whole class is skipped when none is available.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// Creates a fresh working directory with the four subfolders and an empty studi.txt under
		// archivi.
		File dir = Files.createTempDirectory("gerico").toFile();
		for (String d : new String[] { "archivi", "stampe", "archiviperunico", "sistema" })
			new File(dir, d).mkdir();
		new File(dir, "archivi/studi.txt").createNewFile();
		// The constructor is called only for its effect on SystemPath's paths, and the object is
		// not kept. The root must end with a separator.
		new SystemPath(dir.getPath() + File.separator);
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();
		// i filtri dell'interattivo senza quelli della crisi (vc): lo studio di prova non ha dati di crisi
		ApplicationContext.clearFiltri();
		// The filter list is cleared first so that nothing left over from earlier setup remains.
		// Each interactive filter is then instantiated from its class name and registered under
		// its type.
		ManagerFiltri managerFiltri = new ManagerFiltri();
		for (ManagerFiltri.FiltroInfo info : managerFiltri.caricaFiltriInterattivo())
			ApplicationContext.addFiltro(info.getTipologia(), managerFiltri.creaIstanzaFiltro(info.getClassName()));
		mainCtrl = new MainCtrl();
		// invokeAndWait runs the startup on the event thread and waits for it to finish. A checked
		// exception is wrapped so that it surfaces as an InvocationTargetException and fails the
		// setup.
		SwingUtilities.invokeAndWait(() -> {
			try {
				mainCtrl.avvio();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@AfterClass
	public static void chiudi() {
		// Clears the filters so that later classes in the same JVM start without them. The window
		// is disposed only if the startup got far enough to create it.
		ApplicationContext.clearFiltri();
		if (MainCtrl.getFinestra() != null)
			MainCtrl.getFinestra().dispose();
	}

	/** Posizione dei dati del README: costo del venduto = esistenze iniziali, spese per servizi 50.000. */
	private static Posizione posizione(String ricavi, String esistenze) throws Exception {
		ChiaveStudio chiave = new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "01", "WM46U");
		chiave.setModelloDic("2");
		chiave.setTipoReddito(1);
		Posizione p = new Posizione(chiave, true,
				StudioService.creaStudioService(chiave, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		p.valorizzaBean(chiave);
		// Only esistenze (F01201) and ricavi (F00101) change between tests; every other value is
		// fixed.
		p.getCampo("Z00301").setValue("100");
		p.getCampo("Z01201").setValue("60");
		p.getCampo("Z01301").setValue("40");
		p.getCampo("F01201").setValue(esistenze);
		p.getCampo("F01601").setValue("50000");
		p.getCampo("F00101").setValue(ricavi);
		return p;
	}

	/** Applica studio: calcolo della posizione e finestra dell'esito in cima ai controller. */
	private static FrmEsito esito(Posizione p) throws Exception {
		// The vector carries the command, the Calcolo and the fields, in the order that
		// aggiungiController reads them.
		Calcolo calcolo = p.calcola();
		Vector<Object> v = new Vector<Object>();
		v.add("Esito");
		v.add(calcolo);
		v.add(p.getCampi());
		SwingUtilities.invokeAndWait(() -> mainCtrl.aggiungiController(v));
		// The newest controller is taken from index 0 of the controller vector, so it is assumed
		// to be an EsitoCtrl sitting on top.
		return (FrmEsito) esitoCtrl().pannelloAttivo;
	}

	private static EsitoCtrl esitoCtrl() {
		return (EsitoCtrl) mainCtrl.getVecController().get(0);
	}

	/**
	 * Strips the euro sign and parses the rest with the default locale's NumberFormat, so the
	 * separators follow the JVM locale. For example, "182,5 €" under an Italian locale gives
	 * 182.5.
	 */
	private static double importo(Object label) throws Exception {
		return NumberFormat.getInstance().parse(((JLabel) label).getText().replace("€", "").trim()).doubleValue();
	}

	@Test
	public void esitoNonCongruoECongruoDalCalcolo() throws Exception {
		FrmEsito f = esito(posizione("150000", "100000"));
		assertEquals("0.83202", ((JLabel) f.getLabelProbVect().get(0)).getText().replace(',', '.'));
		assertEquals("NON CONGRUO", f.getJLabelMessaggioCongruita().getText());
		assertEquals("NON COERENTE", f.getjLabelMessaggioCongruitaIndiceCO().getText());
		assertEquals("NORMALE", f.getjLabelMessaggioCongruitaIndiceNE().getText());
		// Revenues of 150000 fall short of the point estimate of 171680, so the extra revenue
		// needed is 171680 − 150000 = 21680.
		assertEquals(171680, importo(f.getJLabelRicaviPuntualeValue()), 0);
		assertEquals(153564, importo(f.getJLabelRicaviMinimiValue()), 0);
		assertEquals(171680 - 150000, importo(f.getJLabelMAggRicPuntIVAVal()), 0);
		// coerenza DuScorte 182,5 giorni oltre il massimo 150; normalita' IncCvProdNE 58,25
		assertEquals("NON COERENTE", ((JLabel) f.getCoerenteVect().get(0)).getText());
		assertEquals(182.5, importo(f.getLabelValoreCalcolatoCoVect().get(0)), 0);
		assertEquals(150, importo(f.getLabelValoreMassimoCoVect().get(0)), 0);
		assertEquals("NORMALE", ((JLabel) f.getNormaleVect().get(0)).getText());
		assertEquals(58.25, importo(f.getLabelValoreCalcolatoNormVect().get(0)), 0);
		// Removing the panel puts the controller vector back as it was, so the next esito call
		// again finds its EsitoCtrl at index 0.
		SwingUtilities.invokeAndWait(() -> mainCtrl.rimuoviPannello());

		f = esito(posizione("180000", "100000"));
		assertEquals("CONGRUO", f.getJLabelMessaggioCongruita().getText());
		assertEquals(171680, importo(f.getJLabelRicaviPuntualeValue()), 0);
		// With revenues of 180000, which is above 171680, no extra revenue is needed and the label
		// shows 0.
		assertEquals(0, importo(f.getJLabelMAggRicPuntIVAVal()), 0);
		SwingUtilities.invokeAndWait(() -> mainCtrl.rimuoviPannello());
	}

	/** Annulla dell'elenco Apri toglie il pannello e torna al benvenuto, senza aggiungerne un altro. */
	@Test
	public void annullaDellElencoApri() throws Exception {
		// The position is saved to the temporary archive before the Apri list is opened.
		posizione("150000", "100000").salva();
		Vector<Object> v = new Vector<Object>();
		v.add("Apri");
		// Opening the list and clicking Annulla run in one event-thread task, so the click reaches
		// the panel that was just pushed.
		SwingUtilities.invokeAndWait(() -> {
			mainCtrl.aggiungiController(v);
			((PannelloApriEliminaPosizione) ((Controller) mainCtrl.getVecController().get(0)).pannelloAttivo)
					.getAnnullaButton().doClick();
		});
		assertEquals(1, mainCtrl.getVecController().size());
	}

	/**
	 * Senza esistenze il costo del venduto e' zero: IncCvProdNE non normale. Ricalcolo con esistenze
	 * 100.000 (i passi di PosizioneCtrl: apertura del pannello, Ricalcola, Ripristina dati dichiarati).
	 */
	@Test
	public void ricalcoloDellIndicatoreERipristinoDeiDatiDichiarati() throws Exception {
		final Posizione p = posizione("150000", "0");
		final FrmEsito f = esito(p);
		final String indice = "IncCvProdNE";
		assertEquals("NON NORMALE", ((JLabel) f.getNormaleVect().get(0)).getText());
		// The extra revenue from the declared data is kept for later comparisons: the
		// recalculation panel shows this value first, and shows it again after the restore.
		final double maggiorRicavo = importo(f.getRisCongrNormValVet().get(0));
		assertTrue(maggiorRicavo > 0);
		SwingUtilities.invokeAndWait(() -> {
			try {
				// RicalcolaIndicatore_: flag 0, campi di ricalcolo dai dichiarati, pannello aperto
				p.salvaCampiRicalcolo(indice);
				p.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(indice, false);
				p.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(indice, false);
				p.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(indice, false);
				// The panel is set up only after the recalculation fields have been reset from the
				// declared values. That is why its first result matches the declared one.
				esitoCtrl().impostaPannelloRicalcolo(indice);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("NON NORMALE", f.getJLabelRisultatoRicalcolatoRN().getText());
		assertEquals(maggiorRicavo, importo(f.getJLabelMaggiorRicavoRicalcolatoRN()), 0);

		SwingUtilities.invokeAndWait(() -> {
			try {
				// Ricalcola_: valore digitato nel pannello, flag 2, ricalcolo
				p.getCampo("F012R1").setValue("100000");
				p.getCampo("KR016M").setValue("2");
				p.ricalcola();
				esitoCtrl().impostaRisultatiRicalcolo(indice);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The new result appears only because impostaRisultatiRicalcolo is called after ricalcola.
		assertEquals("NORMALE", f.getJLabelRisultatoRicalcolatoRN().getText());
		assertEquals(0, importo(f.getJLabelMaggiorRicavoRicalcolatoRN()), 0);

		SwingUtilities.invokeAndWait(() -> {
			try {
				// RipristinaDatiDichiarati_
				p.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(indice, false);
				p.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(indice, false);
				p.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(indice, false);
				esitoCtrl().impostaRisultatiRicalcolo(indice);
				// Chiudi dal menu con il pannello di ricalcolo ancora aperto
				esitoCtrl().actionPerformed(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, "Chiudi"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("NON NORMALE", f.getJLabelRisultatoRicalcolatoRN().getText());
		assertEquals(maggiorRicavo, importo(f.getJLabelMaggiorRicavoRicalcolatoRN()), 0);
		// After the restore, the recalculation field holds the declared stock value again.
		assertEquals("0", p.getCampo("F012R1").getValue());
		// il Chiudi della barra torna quello del pannello sotto, non "ChiudiRicalcolo_"
		assertEquals("Chiudi", MainCtrl.getFinestra().giveJToolBarButtonChiudi().getActionCommand());
	}
}
