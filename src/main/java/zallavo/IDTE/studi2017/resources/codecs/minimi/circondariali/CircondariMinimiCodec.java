/*
 * Decodes a separator-delimited table into a map from each data row's first cell to a map of that
 * row's other cells keyed by column heading. The first line read supplies the headings, and each
 * later line, up to the null from getLine(), becomes one entry.
 */
package zallavo.IDTE.studi2017.resources.codecs.minimi.circondariali;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class CircondariMinimiCodec extends LinearResourceCodec<Map<String, Map<String, Double>>> {
	
	private String mSeparator;
	
	public CircondariMinimiCodec(String separator) {
		mSeparator = separator;
	}
	
	@Override
	public Map<String, Map<String, Double>> decode() throws ResourceCodecException {
		
		Map<String, Map<String, Double>> mappaCircondariValoriMinimi = new HashMap<String, Map<String, Double>>();
		
		String line = getLine();
		
		// split treats the separator as a regular expression and drops trailing empty cells, so a
		// line ending in separators yields fewer cells.
		String[] intestazioni = line.split(mSeparator);
		
		for (int index = 0; index < intestazioni.length; index++)
			intestazioni[index] = intestazioni[index].trim();
		
		line = getLine();

		while (line != null) {
			
			String[] splitted = line.split(mSeparator);
			
			Map<String, Double> mappaValoriMinimi = new HashMap<String, Double>();
			
			// Keys are trimmed and upper-cased, so " x" and "X" collide, and a repeated key
			// replaces the earlier row's map.
			String key = splitted[0].trim().toUpperCase();
			
			String szValore = null; double valore = 0.0;
			
			for (int index = 1; index < splitted.length; index++) {
				
				szValore = splitted[index].trim();
				valore = Util.toAppropriateDoubleFormat(szValore);

				// Cell i pairs with heading i, and heading 0 is never used. With headings "K;A;B",
				// the line "x;1;2" gives "X" -> {A, B}, each holding its cell's value as converted
				// by Util.
				mappaValoriMinimi.put(intestazioni[index], valore);
				
			}
			
			mappaCircondariValoriMinimi.put(key, mappaValoriMinimi);
			
			line = getLine();

		}
		
		return mappaCircondariValoriMinimi;
	}

}
