package zallavo.IDPC.v1.pdf.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Lettura di una fornitura in record S/T/X nelle sue posizioni.
 */
public class GestoreFornituraRecordsSvcTest {

	/** Record a lunghezza fissa: i campi dati sono scritti agli offset indicati. */
	static String record(int lunghezza, Object... offsetValore) {
		StringBuilder sb = new StringBuilder();
		// Fills with spaces first, so unset positions stay blank. Offsets must fall within
		// lunghezza.
		for (int i = 0; i < lunghezza; i++)
			sb.append(' ');
		// Arguments alternate Integer offset and String value. A wrong type or an odd count fails
		// the cast or the index.
		for (int i = 0; i < offsetValore.length; i += 2) {
			int da = (Integer) offsetValore[i];
			String v = (String) offsetValore[i + 1];
			sb.replace(da, da + v.length(), v);
		}
		return sb.toString();
	}

	static String recordS(String cf, String cognome, String progressivo) {
		// Offsets: type 0, fiscal code 1, activity 89, year 95, progressive 99, model 101, surname
		// 134, study code 1763. The record is 1900 characters long.
		return record(1900, 0, "S", 1, cf, 89, "471110", 95, "2017", 99, progressivo, 101, "02", 134, cognome, 1763, "WM46U");
	}

	/** Record T: coppie codice (6) / valore (11) dall'offset 101, piu' 15 caratteri di coda. */
	static String recordT(String... coppie) {
		StringBuilder sb = new StringBuilder(record(101, 0, "T"));
		for (int i = 0; i < coppie.length; i += 2)
			sb.append(coppie[i]).append(String.format("%11s", coppie[i + 1]));
		return sb.append(record(15)).toString();
	}

	/** Due posizioni fra testa e coda; righe vuote e un T fuori posizione sono saltati. */
	public static File scriviFornitura(File dir) throws Exception {
		File f = new File(dir, "fornitura.txt");
		// The T after the blank line that follows VERDI is the one out of place. The "0", "A" and
		// "Z" lines are not positions.
		Files.write(f.toPath(), Arrays.asList(record(40, 0, "0"), record(40, 0, "A"), "",
				recordS("RSSMRA80A01H501U", "ROSSI", "01"), recordT("F00101", "1500", "F00201", "200"),
				recordT("F00301", "7"), record(101, 0, "X") + "nota" + record(15),
				recordS("VRDLGU70B02F205X", "VERDI", "02"), recordT("F00101", "900"), "",
				recordT("F00101", "1"), record(40, 0, "Z")));
		return f;
	}

	/**
	 * The timeout turns a reader that never finishes into a failure.
	 */
	@Test(timeout = 10000)
	public void leggeLePosizioniDellaFornitura() throws Exception {
		File dir = Files.createTempDirectory("fornitura").toFile();
		List<DatiStudioDaStampare> posizioni = new GestoreFornituraRecordsSvc(scriviFornitura(dir).getPath())
				.getListaDatiRicavatiDaFornitura();

		assertEquals(2, posizioni.size());
		Map<String, String> prima = posizioni.get(0).getPosizione();
		assertEquals("RSSMRA80A01H501U", prima.get("CodiceFiscale"));
		assertEquals("WM46U", prima.get("Y03801"));
		assertEquals("1500", prima.get("F00101"));
		// F00301 comes from a second T record of the same position, so T records accumulate.
		assertEquals("7", prima.get("F00301"));
		// The X text at offset 101 is read as H00101.
		assertEquals("nota", prima.get("H00101"));
		// Surname is read as a padded fixed-width field.
		assertEquals("ROSSI", prima.get("Cognome").trim());
		Map<String, String> seconda = posizioni.get(1).getPosizione();
		assertEquals("VRDLGU70B02F205X", seconda.get("CodiceFiscale"));
		assertEquals("900", seconda.get("F00101"));
		assertFalse(seconda.containsKey("H00101"));
		// The stray T is not attached, so VERDI keeps one T record.
		assertEquals(1, posizioni.get(1).getContenitoreRecordsInput().getRecordsT().size());
	}

	/** Un record S troppo corto salta solo la sua posizione. */
	@Test(timeout = 10000)
	public void saltaLaPosizioneConRecordSCorto() throws Exception {
		File f = new File(Files.createTempDirectory("fornitura").toFile(), "fornitura.txt");
		// The first S is cut to 1800 of its 1900 characters.
		Files.write(f.toPath(), Arrays.asList(record(40, 0, "A"), recordS("RSSMRA80A01H501U", "ROSSI", "01").substring(0, 1800),
				recordS("VRDLGU70B02F205X", "VERDI", "02"), record(40, 0, "Z")));
		List<DatiStudioDaStampare> posizioni = new GestoreFornituraRecordsSvc(f.getPath()).getListaDatiRicavatiDaFornitura();

		assertEquals(1, posizioni.size());
		assertEquals("VRDLGU70B02F205X", posizioni.get(0).getPosizione().get("CodiceFiscale"));
	}
}
