/*
 * Decodes a separator-delimited table into a map from each data row's first cell to a map of that
 * row's other cells keyed by column heading. The first line read is the header, and every later
 * line, until getLine() returns null, adds one entry.
 */
package zallavo.IDTE.studi2017.resources.codecs.minimi.provinciali;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class MinimiProvincialiCodec extends LinearResourceCodec<Map<String, Map<String, Double>>> {
	
	private String mSeparator;

	public MinimiProvincialiCodec(String separator) {
		mSeparator = separator;
	}
	
	@Override
	public Map<String, Map<String, Double>> decode() throws ResourceCodecException {

		Map<String, Map<String, Double>> mappaProvinciaValoriMinimi = new HashMap<String, Map<String, Double>>();
		
		String line = getLine();
		
		String[] intestazioni = line.split(mSeparator);
		
		for (int index = 0; index < intestazioni.length; index++)
			intestazioni[index] = intestazioni[index].trim();
		
		line = getLine();

		while (line != null) {
			
			String[] splitted = line.split(mSeparator);
			
			Map<String, Double> mappaValoriMinimi = new HashMap<String, Double>();
			
			// The key is only trimmed, not upper-cased, so "Ab" and "AB" stay separate entries. A
			// repeated key replaces the earlier row.
			String key = splitted[0].trim();
			
			String szValore = null; double valore = 0.0;
			
			for (int index = 1; index < splitted.length; index++) {
				
				szValore = splitted[index].trim();
				valore = Util.toAppropriateDoubleFormat(szValore);

				// Cell i is stored under heading i, so heading 0 names no value. With headings
				// "P;A" and the line "x;3", the result is "x" -> {A}, holding the value Util
				// converts from "3".
				mappaValoriMinimi.put(intestazioni[index], valore);
				
			}
			
			mappaProvinciaValoriMinimi.put(key, mappaValoriMinimi);
			
			line = getLine();

		}
		
		return mappaProvinciaValoriMinimi;
	}

}
