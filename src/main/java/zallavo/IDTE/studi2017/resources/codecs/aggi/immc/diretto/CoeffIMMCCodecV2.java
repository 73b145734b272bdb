/*
 * Decodes 'cluster;coefficient' text lines, read through the inherited getLine until it returns
 * null, into a map from integer cluster to double coefficient.
 */
package zallavo.IDTE.studi2017.resources.codecs.aggi.immc.diretto;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.HashMap;
import java.util.Map;

public class CoeffIMMCCodecV2 extends LinearResourceCodec<Map<Integer, Double>> {

	private static final int INDICE_COLONNA_CLUSTER = 0;
	private static final int INDICE_COLONNA_COEFFICIENTE_IMMC = 1;

	/** {@inheritDoc}<br>
	 * Formato:<br>
	 * cluster;coefficiente
	 */
	@Override
	public Map<Integer, Double> decode() throws ResourceCodecException {

		Map<Integer, Double> mappaCoeffImmc = new HashMap<Integer, Double>();

		String line = getLine();
		while (line != null) {

			// Blank lines are not skipped: each line must split into at least two ';' fields, or
			// reading index 1 throws.
			String[] splitted = line.split(";");

			String szCluster = splitted[INDICE_COLONNA_CLUSTER].trim();
			String szCoeffImmc = splitted[INDICE_COLONNA_COEFFICIENTE_IMMC].trim();

			// A non-numeric cluster throws NumberFormatException, which is not wrapped in
			// ResourceCodecException.
			Integer cluster = Integer.parseInt(szCluster);
			double coeffImmc = Util.toAppropriateDoubleFormat(szCoeffImmc);

			// A cluster that appears again on a later line overwrites its earlier coefficient.
			mappaCoeffImmc.put(cluster, coeffImmc);

			line = getLine();
		}

		return mappaCoeffImmc;
	}

}
