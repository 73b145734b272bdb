/*
 * Reads header-less delimited lines into a map from the upper-cased first cell to a
 * PresenzaAssenzaMinimiResult. That result holds the second cell as a number and each later cell
 * as a flag. Each line gets its own new flag list.
 */
package zallavo.IDTE.studi2017.resources.codecs.minimi.cluster;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresenzaAssenzaMinimiCodec extends LinearResourceCodec<Map<String, PresenzaAssenzaMinimiResult>> {

	private String mSeparator;
	
	public PresenzaAssenzaMinimiCodec(String separator) {
		mSeparator = separator;
	}

	@Override
	public Map<String, PresenzaAssenzaMinimiResult> decode() throws ResourceCodecException {

		Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi = new HashMap<String, PresenzaAssenzaMinimiResult>();
		
		String line = getLine();

		while (line != null) {

			List<Boolean> listaPresenzaAssenza = new ArrayList<Boolean>();
			
			String[] splitted = line.split(mSeparator);
			
			String key = splitted[0].trim().toUpperCase();

			// Unlike the key and the flags, this cell reaches Util without being trimmed.
			double minimo = Util.toAppropriateDoubleFormat(splitted[1]);
			
			String szValore = null; boolean valore = false;

			for (int index = 2; index < splitted.length; index++) {
				
				szValore = splitted[index].trim();
				// Any trimmed cell other than exactly "0" is true, including an empty one. For
				// example, "k;5;0;1; " gives the flags [false, true, true], because the
				// whitespace-only last cell is kept by split.
				valore = !szValore.equals("0");

				listaPresenzaAssenza.add(valore);
				
			}
			
			PresenzaAssenzaMinimiResult presenzaAssenzaMinimiResult =
					new PresenzaAssenzaMinimiResult(minimo, listaPresenzaAssenza);

			// A repeated key replaces the earlier line's result.
			mappaPresenzaAssenzaMinimi.put(key, presenzaAssenzaMinimiResult);
			
			line = getLine();

		}
		
		return mappaPresenzaAssenzaMinimi;
		
	}

}
