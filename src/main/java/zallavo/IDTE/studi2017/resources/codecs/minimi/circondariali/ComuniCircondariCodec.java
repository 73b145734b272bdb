/*
 * Builds a lookup from one column of each delimited line to another column of the same line. It
 * reads every line from getLine() until null, with no header skipped.
 */
package zallavo.IDTE.studi2017.resources.codecs.minimi.circondariali;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;

public class ComuniCircondariCodec extends LinearResourceCodec<Map<String, String>> {

	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;
	
	public ComuniCircondariCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}
	
	@Override
	public Map<String, String> decode() throws ResourceCodecException {

		Map<String, String> mappaChiaveValore = new HashMap<String, String>();
		
		String line = getLine();

		while (line != null) {

			String[] splitted = line.split(mSplittingToken);
			
			// The key is only trimmed, while the value is also upper-cased. With ";" as separator,
			// key column 0 and value column 1, "A ; b" gives "A" -> "B". A repeated key keeps the
			// last line's value.
			String chiave = splitted[mIndiceColonnaChiave].trim();
			String valore = splitted[mIndiceColonnaValore].trim().toUpperCase();
			
			mappaChiaveValore.put(chiave, valore);
			
			line = getLine();

		}
		
		return mappaChiaveValore;
	}

}
