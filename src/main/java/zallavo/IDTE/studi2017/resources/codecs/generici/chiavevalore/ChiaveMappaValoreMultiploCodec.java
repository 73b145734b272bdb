/*
 * Groups the non-blank lines of a delimited text resource by a key column. For each key it
 * collects the distinct values of a value column, in order of first appearance; the token and both
 * indexes are set in the constructor.
 */
package zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChiaveMappaValoreMultiploCodec extends LinearResourceCodec<Map<String, List<String>>> {

	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;

	public ChiaveMappaValoreMultiploCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	@Override
	public Map<String, List<String>> decode() throws ResourceCodecException {

		Map<String, List<String>> mappaChiaveValore = new HashMap<String, List<String>>();

		List<String> listaValori = null;
		
		String line = getLine();
		while (line != null) {
			
			if(line.trim().length() > 0) {
				
				// split treats the token as a regular expression, so a character such as '|' or
				// '.' must be passed escaped.
				String[] splitted = line.split(mSplittingToken);
				
				String chiave = splitted[mIndiceColonnaChiave].trim();
				String valore = splitted[mIndiceColonnaValore].trim();
				
				listaValori = mappaChiaveValore.get(chiave);
				
				if(listaValori == null) {
					listaValori = new ArrayList<String>();
					mappaChiaveValore.put(chiave, listaValori);
				}
				
				// For the lines 'A;x', 'A;y', 'A;x', key A ends with [x, y]; the linear contains
				// check drops the repeat.
				if(!listaValori.contains(valore)) {
					listaValori.add(valore);
				}
			}

			line = getLine();
		}

		return mappaChiaveValore;
	}

}
