package zallavo.IDPC.v1.pdf.risorse;

import java.io.BufferedReader;

/**
 * Lettore dei file di risorsa di un anno (zallavo.IDTE.studi&lt;anno&gt;.risorse.dati.LettoreRes).
 */
public interface ILettoreRes {

	/**
	 * Declares Exception, so callers must handle any checked exception.
	 */
	BufferedReader getFile(String nomeFile, String anno, String codiceStudio) throws Exception;
}
