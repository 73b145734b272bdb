/*
 * Saves a WM46U position with three values into a temporary archive, reads it back and feeds it to
 * the transfer builder to check the S header record and the T record it writes. The builder's
 * output buffer is set directly, and the head is written before the record. The split text
 * therefore holds exactly S, then T.
 */
package zallavo.IDPC.studi2017.modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.services.studio.StudioService;

/** I record S e T che il trasferimento scrive per una posizione salvata in archivio. */
public class StrutturaTrasferimentoTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void recordDellaPosizioneConISuoiValori() throws Exception {
		// Paths, global properties, the application name and control resources must all be set up
		// before a Posizione can be built and saved.
		new SystemPath(cartella.getRoot().getPath());
		new File(SystemPath.GERICO_ARCHIVI).mkdir();
		new File(SystemPath.FILE_STUDI).createNewFile();
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
		new CaricaRisorseControlli().caricaRisorse();

		ChiaveStudio chiave = new ChiaveStudio("RSSMRA80A01H501U", 2017, "477820", "1", "WM46U");
		chiave.setModelloDic("02");
		chiave.setEuro(true);
		Posizione posizione = new Posizione(chiave,
				StudioService.creaStudioService(chiave, "zallavo.IDTE.studi.libreria.xml.modello.v1"));
		posizione.getCampo("Z00301").setValue("100");
		posizione.getCampo("F00101").setValue("180000");
		posizione.getCampo("KGRIST").setValue("171680");
		posizione.salva();

		Hashtable letti = new PosizioneSet().apriDocumento(chiave);
		StrutturaTrasferimento struttura = new StrutturaTrasferimento(new ChiaveStudio[] { chiave }, null);
		// The builder appends into this buffer, so it has to exist before creaTesta and creaRecord
		// run.
		struttura.posizione = new StringBuffer();
		struttura.creaTesta(letti);
		struttura.creaRecord(letti, "WM46U", 1);

		String[] record = struttura.posizione.toString().split("\r\n");
		assertEquals(2, record.length);
		// record S a lunghezza fissa (1900 con il ritorno a capo), chiuso da "A"
		assertTrue(record[0], record[0].startsWith("SRSSMRA80A01H501U"));
		assertEquals(1898, record[0].length());
		assertTrue(record[0], record[0].endsWith("A"));
		assertTrue(record[0], record[0].contains("WM46U"));
		// record T: solo i campi valorizzati, codice e valore allineato a destra in 11 caratteri
		assertTrue(record[1], record[1].startsWith("TRSSMRA80A01H501U"));
		// Each value fills 11 characters: 100 is padded with 8 spaces, 180000 is zero-filled to 9
		// digits after 2 spaces, and 171680 is zero-filled to all 11.
		assertTrue(record[1], record[1].contains("Z00301        100"));
		assertTrue(record[1], record[1].contains("F00101  000180000"));
		assertTrue(record[1], record[1].contains("KGRIST00000171680"));
		// Z00401 was never set, so no entry is written for it.
		assertEquals(-1, record[1].indexOf("Z00401"));
	}
}
