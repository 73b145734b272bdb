package zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe per la lettura di un file di input formato da coppie 
 * chiave-valore in formato stringa e trasformato il valore in
 * valore di tipo double con l'utilizzo delle appropriato check 
 * di conversione dei decimali in modo appropriato
 * 
 */
public class ListaDoubleCodec extends LinearResourceCodec<List<Double>> {

	/** Il token di divisone tra chiave e valore */
	private String mSplittingToken;

	/** L'indice di colonna valore */
	private int mIndiceColonnaValore;

	/** 
	 * Il costruttore di riferimento per fornire indicazioni al codec 
	 * sullo splitting tra chiave e valore 
	 * 
	 * @param splittingToken 		Il token di splitting tra chiave e valore
	 * @param indiceColonnaValore	L'indice della colonna del valore
	 */
	public ListaDoubleCodec(String splittingToken, int indiceColonnaValore) {
		// The token is a regular expression passed to String.split.
		mSplittingToken = splittingToken;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	/** {@inheritDoc} */
	@Override
	public List<Double> decode() throws ResourceCodecException {

		List<Double> listaValori = new ArrayList<Double>();
		
		String line = getLine();
		// Blank lines are not skipped; one with too few columns throws
		// ArrayIndexOutOfBoundsException.
		while (line != null) {
									
			String[] splitted = line.split(mSplittingToken);
			
			String valore = splitted[mIndiceColonnaValore].trim();
				
			double dValore = Util.toAppropriateDoubleFormat(valore);
			
			// Values keep file order and duplicates, and any key column is ignored.
			listaValori.add(dValore);

			line = getLine();
		}

		return listaValori;
	}

}
