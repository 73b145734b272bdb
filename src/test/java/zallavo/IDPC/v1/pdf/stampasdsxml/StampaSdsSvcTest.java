package zallavo.IDPC.v1.pdf.stampasdsxml;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvcTest;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGerico20xx;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Stampa di una posizione della fornitura (come StampaBatchSdsSvc) e di una posizione calcolata
 * (come Posizione > Stampa) sullo studio di esempio WM46U.
 */
public class StampaSdsSvcTest {

	private static String testo(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		StringBuilder testo = new StringBuilder();
		// PdfReader pages start at 1. Pages are joined with newlines so the regexes below can
		// anchor on line starts.
		for (int p = 1; p <= reader.getNumberOfPages(); p++)
			testo.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
		return testo.toString();
	}

	/** I valori del README: ricavo puntuale 171.680, minimo 153.564, durata delle scorte 182,5. */
	@Test
	public void stampaPosizioneCalcolata() throws Exception {
		File dir = Files.createTempDirectory("gerico").toFile();
		// The folder is created before SystemPath is set on the temporary root.
		new File(dir, "sistema").mkdir();
		new SystemPath(dir.getPath() + File.separator);
		ApplicationContext.impostaProprietaGenerali();
		new CaricaRisorseControlli().caricaRisorse();
		ChiaveStudio cs = new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "01", "WM46U");
		cs.setModelloDic("02");
		cs.setEuro(true);
		Posizione posizione = new Posizione(cs, StudioService.creaStudioService(cs, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		// Code and value pairs, read two at a time.
		String[] valori = { "Z00301", "100", "Z01201", "60", "Z01301", "40", "F01201", "100000", "F01601", "50000", "F00101", "180000" };
		for (int i = 0; i < valori.length; i += 2)
			posizione.getCampo(valori[i]).setValue(valori[i + 1]);
		// getPdf takes plain string values, so each field model is reduced to its value.
		Map<String, String> campi = new HashMap<String, String>();
		for (Map.Entry<String, GericoModel> e : posizione.getCampi().entrySet())
			campi.put(e.getKey(), e.getValue().getValue());

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		StampaSdsSvc svc = new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.GERICO.getTipoApplicazione(),
				NomeClasseEstrattore.ESTRATTORE_VALORE.getClassName()));
		// The calculation result goes to PdfGerico20xx, and the document returned by getPdf is
		// closed to finish the stream.
		svc.close(svc.getPdf(os, new ChiavePosizione("WM46U", "RSSMRA80A01H501U", "477820", "01", "2017", "02", ""), campi,
				new PdfGerico20xx(posizione, posizione.calcola())).getMyDocument());

		String testo = testo(os.toByteArray());
		assertTrue(testo, testo.indexOf("Codice fiscale RSSMRA80A01H501U") >= 0);
		// [.,] accepts either separator, so the match does not depend on the locale's number
		// format.
		assertTrue(testo, testo.matches("(?s).*\nValore puntuale 171[.,]680[.,]00\n.*"));
		// The decimal comma is fixed here.
		assertTrue(testo, testo.matches("(?s).*\nDurata delle scorte 182,50 .*"));
		assertTrue(testo, testo.matches("(?s).*\nVALORE AGGIUNTO 30[.,]000[.,]00\n.*"));
	}

	@Test
	public void stampaCopertinaEQuadriDellaPosizione() throws Exception {
		// The first position of the sample supply is ROSSI, whose T record carries F00101 1500.
		DatiStudioDaStampare studio = new GestoreFornituraRecordsSvc(GestoreFornituraRecordsSvcTest
				.scriviFornitura(Files.createTempDirectory("stampa").toFile()).getPath()).getListaDatiRicavatiDaFornitura().get(0);
		ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(),
				NomeClasseEstrattore.INTERPRETE_VALORE.getClassName())).getPdf(os, chiave, studio.getPosizione(), new PdfGericoModello());

		String testo = testo(os.toByteArray());
		assertTrue(testo, testo.indexOf("RSSMRA80A01H501U") >= 0);
		// 1500 is the F00101 value from the supply.
		assertTrue(testo, testo.matches("(?s).*F001 Ricavi +1500\\n.*"));
		assertTrue(testo, testo.indexOf("REDDITI 2017 - Persone fisiche - Quadro RF") >= 0);
	}

	/** Come StampaStudioDaRecordSvc: una posizione di uno studio non installato non ferma la fornitura. */
	@Test
	public void stampaFornituraDopoUnaPosizioneNonStampabile() throws Exception {
		File fornitura = GestoreFornituraRecordsSvcTest.scriviFornitura(Files.createTempDirectory("batch").toFile());
		List<String> righe = Files.readAllLines(fornitura.toPath());
		// Index 3 is the first S record, after the "0" header, the "A" record and the blank line.
		String s = righe.get(3);
		// Offsets 1763 to 1768 hold the 5-character study code. WK99U makes the first position
		// unprintable while VERDI keeps WM46U.
		righe.set(3, s.substring(0, 1763) + "WK99U" + s.substring(1768));
		Files.write(fornitura.toPath(), righe);
		// Relative to the working directory. It is removed afterwards only if this test created
		// it.
		File output = new File("output");
		boolean esisteva = output.exists();
		// The name is built from fiscal code, study, model, year and ST. The file must exist for
		// the second position even though the first failed.
		File pdf = new File(output, "VRDLGU70B02F205X_WM46U_02_2017_ST.pdf");
		try {
			new StampaBatchSdsSvc().avviaStampaFornitura(fornitura.getPath(), new PdfGericoModello());
			assertTrue(pdf.exists());
		} finally {
			pdf.delete();
			if (!esisteva)
				output.delete();
		}
	}

	/** Stampa dell'elenco, come Posizione > Stampa dalla lista (stampe/lista.pdf). */
	@Test
	public void stampaElencoDellePosizioni() throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// Two rows, each with identity, name, currency and three amounts.
		new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.GERICO.getTipoApplicazione(),
				NomeClasseEstrattore.ESTRATTORE_VALORE.getClassName())).stampaElenco(pdf, java.util.Arrays.asList(
				new ElementoElencoPosizioni("RSSMRA80A01H501U", "WM46U", "477820", "1", "2017", "ROSSI MARIO", "Euro", "180000", "153564", "171680"),
				new ElementoElencoPosizioni("VRDLGU70B02F205X", "WM25A", "478199", "1", "2017", "VERDI LUIGI", "Euro", "150000", "164966", "195836")));
		String testo = testo(pdf.toByteArray());
		assertTrue(testo, testo.contains("ROSSI MARIO") && testo.contains("171680"));
		assertTrue(testo, testo.contains("VRDLGU70B02F205X") && testo.contains("195836"));
	}
}
