package zallavo.IDTE.studi2017.resources.codecs.aggi.immc.diretto;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Classe per la lettura e la decodifica del file con i coefficienti IMMC
 * come lista ordinata di valori</p>
 * 
 */
public class CoeffIMMCCodec extends LinearResourceCodec<List<Double>> {

	/** L'indice di colonna per l'estrazione del coefficiente IMMC */
	private static final int INDICE_COLONNA_COEFFICIENTE_IMMC = 1;

	/** {@inheritDoc}<br>
	 * Il coefficiente viene letto dalla seconda colonna, separata da ';'
	 */
	@Override
	public List<Double> decode() throws ResourceCodecException {

		List<Double> listaCoeffImmc = new ArrayList<Double>();

		// Every line must have at least two ';' columns; an empty or one-column line throws
		// ArrayIndexOutOfBoundsException.
		String line = getLine();
		while (line != null) {

			String[] splitted = line.split(";");

			String szCoeffImmc = splitted[INDICE_COLONNA_COEFFICIENTE_IMMC].trim();

			double coeffImmc = Util.toAppropriateDoubleFormat(szCoeffImmc);

			// The list keeps file order, so position is the only link from a coefficient back to
			// its line.
			listaCoeffImmc.add(coeffImmc);

			line = getLine();
		}

		return listaCoeffImmc;
	}
}
