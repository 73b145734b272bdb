/*
 * Loads a sector study's resource correspondence file from the classpath as a properties file and
 * exposes its key/value pairs as a map. Call setParam first with the study code and an impresa
 * flag, then caricaRisorse, then getResult.
 */
package zallavo.IDTE.studi2017.libreria.risorse.corrispondenza;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricatoreRisorseProperty;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CaricaCorrispondenzaRisorseStudio implements
		CaricatoreRisorseProperty<String, Map<String, String>> {

	private String mCodiceStudio;
	private boolean mIsImpresa;
	private Map<String, String> mMappaCorrispondenza;

	@Override
	public void caricaRisorse() throws CaricaRisorseException {
		// Example: code "ab12" with impresa true gives
		// /finanze/IDTE/studi2017/risorse/dati/ab12/ab12_risorse.txt, and with false it gives
		// ab12_risorseprof.txt.
		StringBuffer sbNomefile = new StringBuffer(
				"/finanze/IDTE/studi2017/risorse/dati/");

		sbNomefile.append(mCodiceStudio);
		sbNomefile.append("/");
		sbNomefile.append(mCodiceStudio);
		if (mIsImpresa) {
			sbNomefile.append("_risorse.txt");
		} else {
			sbNomefile.append("_risorseprof.txt");
		}

		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		InputStream inputStream = null;
		try {
			inputStream = lettoreRisorse.creaInputStreamDaJar(sbNomefile
					.toString());
		} catch (IOException e) {
			throw new CaricaRisorseException(e);
		}

		Properties properties = new Properties();
		try {
			properties.load(inputStream);
		} catch (IOException e) {
			throw new CaricaRisorseException(e);
		}

		mMappaCorrispondenza = new HashMap<String, String>();

		// Each property is copied into the new map, which replaces the field only after loading
		// succeeded; a failed load leaves getResult returning the previous map or null.
		for (Iterator iterator = properties.keySet().iterator(); iterator
				.hasNext();) {
			String key = (String) iterator.next();
			String value = properties.getProperty(key);
			mMappaCorrispondenza.put(key, value);
		}

	}

	@Override
	public void setParam(String... param) {
		// Needs at least two arguments. The code is lowercased, and only a second argument equal
		// to "true", ignoring case, selects the impresa file.
		mCodiceStudio = param[0].toLowerCase();
		mIsImpresa = Boolean.valueOf(param[1]);
	}

	@Override
	public Map<String, String> getResult() {
		return mMappaCorrispondenza;
	}

}
