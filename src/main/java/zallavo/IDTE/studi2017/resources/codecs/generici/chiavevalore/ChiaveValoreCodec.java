/*
 * Maps a key column to a value column, both as trimmed strings, for every non-blank line of a
 * delimited text resource. The token and both column indexes are fixed at construction.
 */
package zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;

public class ChiaveValoreCodec extends LinearResourceCodec<Map<String, String>> {

	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;

	public ChiaveValoreCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	@Override
	public Map<String, String> decode() throws ResourceCodecException {

		Map<String, String> mappaChiaveValore = new HashMap<String, String>();
		
		String line = getLine();
		while (line != null) {
			
			if(line.trim().length() > 0) {
				
				// Every non-blank line needs more fields than the larger of the two indexes, or
				// indexing throws ArrayIndexOutOfBoundsException.
				String[] splitted = line.split(mSplittingToken);
				
				String chiave = splitted[mIndiceColonnaChiave].trim();
				String valore = splitted[mIndiceColonnaValore].trim();
				
				// A duplicate key keeps only the value from its last line.
				mappaChiaveValore.put(chiave, valore);
			}

			line = getLine();
		}

		return mappaChiaveValore;
	}

}
