package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

public class ProvinciaCodiceSiglaCodec extends LinearResourceCodec<ProvinciaCodiceSiglaResult> {
	
	private String mSplittingToken;
	private int mIndiceCodiceProvincia;
	private int mIndiceSiglaProvincia;

	/**
	 * Costruttore.
	 * 
	 * @param splittingToken stringa usata da tokenizzatore per suddividere di colonna in colonna
	 * @param indiceCodiceProvincia indice della colonna contenente il codice della provincia
	 * @param indiceSiglaProvincia indice della colonna contenente la sigla (di targa) della provincia
	 */
	public ProvinciaCodiceSiglaCodec(String splittingToken, int indiceCodiceProvincia, int indiceSiglaProvincia) {
		mSplittingToken = splittingToken;
		mIndiceCodiceProvincia = indiceCodiceProvincia;
		mIndiceSiglaProvincia = indiceSiglaProvincia;
	}

	/**
	 * @see LinearResourceCodec#decode()
	 */
	@Override
	public ProvinciaCodiceSiglaResult decode() throws ResourceCodecException {
		ProvinciaCodiceSiglaResult result = new ProvinciaCodiceSiglaResult();
		
		String riga = getLine();
		
		while (riga != null) {
			
			// The token is a regular expression; a missing column index throws
			// ArrayIndexOutOfBoundsException and a blank line is not skipped.
			String[] splitted = riga.split(mSplittingToken);
			
			String codProv = splitted[mIndiceCodiceProvincia].trim();
			String sigProv = splitted[mIndiceSiglaProvincia].trim();
			
			// With repeated province codes the later row replaces the earlier one.
			result.add(codProv, sigProv);
	
			riga = getLine();
		}
		
		return result;
	}
}
