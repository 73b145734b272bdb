/*
 * STAND-IN. This replaces an outside library (the supplier's control-code signer of transfer
 * files), which no registry serves. It is not the real algorithm: it computes an MD5 code over the
 * records written after the A record (plus version and date) and writes it, with the two flags,
 * into the blank tail of the A record, so a transfer file is never left without a control code.
 */
package zallavo.IDPC.studi2017.libreria.sogei;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashCodeManagerAltri2 {

	/** Lunghezza di ogni record del file, CRLF compreso. */
	public static final int LUNGHEZZA_RECORD = 1900;
	/** Posizione nel record A dei due flag (internet, compilazione). */
	public static final int POSIZIONE_FLAG = 1712;
	/** Posizione nel record A del codice di controllo (32 cifre esadecimali). */
	public static final int POSIZIONE_CODICE = LUNGHEZZA_RECORD - 2 - 32;

	public HashCodeManagerAltri2(String file, int flagInternet, int flagCompilazione, String versione, String data)
			throws IOException, NoSuchAlgorithmException {
		byte[] contenuto = Files.readAllBytes(Paths.get(file));
		if (contenuto.length < LUNGHEZZA_RECORD || contenuto[0] != 'A')
			throw new IOException("Record A assente in " + file);
		String codice = calcolaCodice(contenuto, versione, data);
		contenuto[POSIZIONE_FLAG] = (byte) ('0' + flagInternet % 10);
		contenuto[POSIZIONE_FLAG + 1] = (byte) ('0' + flagCompilazione % 10);
		System.arraycopy(codice.getBytes(StandardCharsets.US_ASCII), 0, contenuto, POSIZIONE_CODICE, 32);
		Files.write(Paths.get(file), contenuto);
	}

	/** Codice di controllo dei record successivi al record A. */
	public static String calcolaCodice(byte[] contenuto, String versione, String data) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(String.valueOf(versione).getBytes(StandardCharsets.ISO_8859_1));
		md.update(String.valueOf(data).getBytes(StandardCharsets.ISO_8859_1));
		md.update(contenuto, LUNGHEZZA_RECORD, contenuto.length - LUNGHEZZA_RECORD);
		StringBuilder sb = new StringBuilder();
		for (byte b : md.digest())
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
