/*
 * Reads a delimited text resource into a map from a trimmed key column to a double, which
 * Util.toAppropriateDoubleFormat parses from a value column. Blank lines are skipped.
 */
package zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class ChiaveValoreDoubleCodec extends LinearResourceCodec<Map<String, Double>> {

	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;

	public ChiaveValoreDoubleCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	@Override
	public Map<String, Double> decode() throws ResourceCodecException {

		Map<String, Double> mappaChiaveValore = new HashMap<String, Double>();
		
		String line = getLine();
		while (line != null) {
			
			if(line.trim().length() > 0) {
				
				// The token goes to String.split as a regular expression, so the caller must
				// escape characters such as '|' or '.'.
				String[] splitted = line.split(mSplittingToken);
				
				String chiave = splitted[mIndiceColonnaChiave].trim();
				String valore = splitted[mIndiceColonnaValore].trim();
				
				double dValore = Util.toAppropriateDoubleFormat(valore);
				
				// A later line with the same key overwrites the earlier number.
				mappaChiaveValore.put(chiave, dValore);
			}

			line = getLine();
		}

		return mappaChiaveValore;
	}

}
