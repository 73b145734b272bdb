/*
 * Decodes ';'-separated lines into DisCoeffResult records, one per non-blank line and in file
 * order: study code, integer cluster, an Intercetta, then every remaining field as a
 * CoefficienteFisher.
 */
package zallavo.IDTE.studi2017.resources.codecs.analdisc.fisher;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CoefficienteFisher;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.Intercetta;

import java.util.ArrayList;
import java.util.List;

public class DisCoeffCodec extends LinearResourceCodec<List<DisCoeffResult>> {

	@Override
	public List<DisCoeffResult> decode() throws ResourceCodecException {
		String line = null;
		String[] splitted = null;

		List<DisCoeffResult> list = new ArrayList<DisCoeffResult>();

		DisCoeffResult riga = null;

		line = getLine();
		while (line != null) {

			// Whitespace-only lines are skipped before splitting, so they add no record.
			if (line.trim().length() == 0) {
				line = getLine();
				continue;
			}

			splitted = line.split(";");

			riga = new DisCoeffResult();

			// Colonna 1 -> il codice dello studio
			riga.setCodiceStudio(splitted[0].trim());

			// Colonna 2 -> il cluster
			riga.setCluster(Integer.parseInt(splitted[1].trim()));

			// Colonna 3 -> l'intercetta
			double d = Util.toAppropriateDoubleFormat(splitted[2]);
			Intercetta intercetta = new Intercetta(d);
			riga.setIntercetta(intercetta);

			// Dalla colonna 4 in poi -> i coefficienti
			List<CoefficienteFisher> listaCoeffFisher = new ArrayList<CoefficienteFisher>();
			// Fields from index 3 to the end become coefficients in column order, so
			// 'S1;2;0.4;1.1;-0.3' gives cluster 2 and two coefficients. A line with exactly three
			// fields gets an empty list.
			for (int index = 3; index < splitted.length; index++) {
				d = Util.toAppropriateDoubleFormat(splitted[index]);
				listaCoeffFisher.add(new CoefficienteFisher(d));
			}

			riga.setListaCoefficientiFisher(listaCoeffFisher);

			list.add(riga);

			line = getLine();
		}

		return list;
	}
}
