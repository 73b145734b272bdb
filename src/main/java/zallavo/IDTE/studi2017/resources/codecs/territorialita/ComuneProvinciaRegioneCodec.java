package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

public class ComuneProvinciaRegioneCodec extends LinearResourceCodec<ComuneProvinciaRegioneResult> {
	
	private String mSplittingToken;
	private int mIndiceCodCat;
	private int mIndiceCodiceProvincia;
	private int mIndiceCodiceRegione;

	/**
	 * Costruttore.
	 * 
	 * @param splittingToken stringa usata da tokenizzatore per suddividere di colonna in colonna
	 * @param indiceCodCat indice della colonna contenente il codice catastale
	 * @param indiceCodiceProvincia indice della colonna contenente il codice della provincia
	 * @param indiceCodiceRegione indice della colonna contenente il codice della regione
	 */
	public ComuneProvinciaRegioneCodec(String splittingToken, int indiceCodCat, 
									   int indiceCodiceProvincia, int indiceCodiceRegione) {
		mSplittingToken = splittingToken;
		mIndiceCodCat = indiceCodCat;
		mIndiceCodiceProvincia = indiceCodiceProvincia;
		mIndiceCodiceRegione = indiceCodiceRegione;
	}

	/**
	 * @see LinearResourceCodec#decode()
	 */
	@Override
	public ComuneProvinciaRegioneResult decode() throws ResourceCodecException {
		ComuneProvinciaRegioneResult result = new ComuneProvinciaRegioneResult();
		
		String riga = getLine();
		
		while (riga != null) {
			
			// The token is a regular expression, so characters such as "|" or "." must be escaped
			// by the caller. Trailing empty columns are dropped by split, so an index beyond the
			// last non-empty column throws ArrayIndexOutOfBoundsException.
			String[] splitted = riga.split(mSplittingToken);
			
			String codCat = splitted[mIndiceCodCat].trim();
			String codProv = splitted[mIndiceCodiceProvincia].trim();
			String codReg = splitted[mIndiceCodiceRegione].trim();
			
			// Unlike the key-value codecs, blank lines are not skipped here: a blank line yields a
			// one-element array and fails on any index above zero.
			result.add(codCat, codProv, codReg);
	
			riga = getLine();
		}
		
		return result;
	}
}
