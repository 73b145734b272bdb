/*
 * Pairs a minimum value with presence flags. The getter returns the same list reference the
 * constructor received.
 */
package zallavo.IDTE.studi2017.resources.codecs.minimi.cluster;

import java.util.List;

public class PresenzaAssenzaMinimiResult {

	private double mMinimo;
	
	private List<Boolean> mListaPresenzaAssenza;

	public PresenzaAssenzaMinimiResult(double minimo, List<Boolean> listaPresenzaAssenza) {
		mMinimo = minimo;
		mListaPresenzaAssenza = listaPresenzaAssenza;
	}

	public double getMinimo() {
		return mMinimo;
	}

	public List<Boolean> getListaPresenzaAssenza() {
		return mListaPresenzaAssenza;
	}
	
	
	
}
