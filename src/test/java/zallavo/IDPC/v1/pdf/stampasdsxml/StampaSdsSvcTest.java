package zallavo.IDPC.v1.pdf.stampasdsxml;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvcTest;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Stampa di una posizione della fornitura (come StampaBatchSdsSvc) sullo studio di esempio WM46U.
 */
public class StampaSdsSvcTest {

	@Test
	public void stampaCopertinaEQuadriDellaPosizione() throws Exception {
		DatiStudioDaStampare studio = new GestoreFornituraRecordsSvc(GestoreFornituraRecordsSvcTest
				.scriviFornitura(Files.createTempDirectory("stampa").toFile()).getPath()).getListaDatiRicavatiDaFornitura().get(0);
		ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		new StampaSdsSvc(new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(),
				NomeClasseEstrattore.INTERPRETE_VALORE.getClassName())).getPdf(os, chiave, studio.getPosizione(), new PdfGericoModello());

		PdfReader reader = new PdfReader(os.toByteArray());
		StringBuilder testo = new StringBuilder();
		for (int p = 1; p <= reader.getNumberOfPages(); p++)
			testo.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
		assertTrue(testo.toString(), testo.indexOf("RSSMRA80A01H501U") >= 0);
		assertTrue(testo.toString(), testo.toString().matches("(?s).*F001 Ricavi +1500\\n.*"));
		assertTrue(testo.toString(), testo.indexOf("REDDITI 2017 - Persone fisiche - Quadro RF") >= 0);
	}
}
