package zallavo.IDTE.studi2017.resources.codecs.territorialita;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class TerrChiaveValoreCodecCaseInsensitive extends LinearResourceCodec<TerrChiaveValoreResultCaseInsensitive> {
	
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
	public TerrChiaveValoreCodecCaseInsensitive(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}
	
	/**
	 * @see zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec#decode()
	 */
	@Override
	public TerrChiaveValoreResultCaseInsensitive decode() throws ResourceCodecException {
		
		String riga;
		TerrChiaveValoreResultCaseInsensitive result = new TerrChiaveValoreResultCaseInsensitive();
		
		//Inizializzo struttura
		Map<String, Double> mappaChiaveValore = new HashMap<String, Double>();
		
		//Leggo riga e alla fine decodifico risultato
		riga = getLine();
		
		while (riga != null) {
			
			if (riga.trim().length() > 0) {
				//Splitto la stringa
				String[] splitted = riga.split(mSplittingToken);
				// The token is a regular expression; a missing column throws
				// ArrayIndexOutOfBoundsException.
				String chiave = splitted[mIndiceColonnaChiave].trim();
				String szValore = splitted[mIndiceColonnaValore].trim();
				//Normalizzo il valore
				double valore = Util.toAppropriateDoubleFormat(szValore);
				//Setto la chiave insensitive
				chiave = result.insensitive(chiave);
				//Carico nella mappa
				mappaChiaveValore.put(chiave, valore);
			}
			
			riga = getLine();
		}
		
		//Inizializzo risultato della codifica		
		result.setMappa(mappaChiaveValore);
		return result;
	}


}
