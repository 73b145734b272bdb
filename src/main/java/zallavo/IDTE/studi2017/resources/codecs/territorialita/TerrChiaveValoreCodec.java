package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class TerrChiaveValoreCodec extends LinearResourceCodec<TerrChiaveValoreResult> {

	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;

	/**
	 * Costruttore.
	 * 
	 * @param splittingToken stringa usata da tokenizzatore per suddividere di colonna in colonna
	 * @param indiceColonnaChiave indice della colonna contenente le chiave della tabella
	 * @param indiceColonnaValore indice della colonna contenente i valori della tabella
	 */
	public TerrChiaveValoreCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	/**
	 * @see LinearResourceCodec#decode()
	 */
	@Override
	public TerrChiaveValoreResult decode() throws ResourceCodecException {
		
		// -- Inizializzo struttura:
		Map<String, Double> mappaChiaveValore = new HashMap<String, Double>();
		
		// -- Leggo riga e alla fine decodifico risultato
		
		String riga = getLine();
		while (riga != null) {
			
			// Blank or whitespace-only lines are skipped so trailing empty lines in a resource do
			// not break indexing.
			if (riga.trim().length() > 0) {
				// The token is a regular expression; trailing empty columns are dropped by split,
				// so a missing column throws ArrayIndexOutOfBoundsException.
				String[] splitted = riga.split(mSplittingToken);

				String chiave = splitted[mIndiceColonnaChiave].trim();
				String szValore = splitted[mIndiceColonnaValore].trim();
				
				// Uses Italian number format: "1.234,5" becomes 1234.5. A malformed value throws
				// NumberFormatException, which escapes decode unwrapped.
				double valore = Util.toAppropriateDoubleFormat(szValore);

				// A duplicate key overwrites the earlier value.
				mappaChiaveValore.put(chiave, valore);
			}
			riga = getLine();
		}
		
		// -- Inizializzo risultato della codifica
		
		TerrChiaveValoreResult result = new TerrChiaveValoreResult();
		result.setMappa(mappaChiaveValore);
		return result;
	}
}
