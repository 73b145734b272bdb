/*
 * Loads the setup.property resource once, when the class is first initialized, copies its entries
 * into a static string map, and lets getEsito read yes/no flags from that map.
 */
package zallavo.IDTE.studi2017.libreria.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SettaggiSviluppo {

	static private Map<String, String> mappaSettaggi;

	static {
		String fileName = "/zallavo/IDTE/studi2017/risorse/dati/setup.property";
		Properties prop = null;
		try {
			InputStream f = new LettoreRisorse().creaInputStreamDaJar(fileName);
			prop = new Properties();
			prop.load(f);
			f.close();
			mappaSettaggi = new HashMap<String, String>();
			for (Object key : prop.keySet()) {
				String szKey = (String) key;
				mappaSettaggi.put(szKey, prop.getProperty(szKey));
			}

		} catch (IOException e) {
			// An I/O failure becomes an unchecked exception here, so class initialization fails
			// and the class cannot be used.
			throw new RuntimeException("Eccezione IO su blocco static per " + fileName);
		}
	}

	// true se la chiave manca, altrimenti true solo se il valore e' "s"
	public static boolean getEsito(String s) {
		String val = mappaSettaggi.get(s);
		if (val == null)
			return true;
		val = val.trim();
		// For example, " S " trims to "S" and gives true, while "n" gives false.
		boolean esito = val.equalsIgnoreCase("s");
		return esito;
	}

}
