/*
 * Reads Ventile thresholds from a plain text file, one Ventile per line, rather than through a
 * codec. The file name ends in ven.txt, or in vpr.txt for non-impresa calls on studies where
 * hasDoppioQuadroContabile is true. The file sits in the study folder or in its region subfolder,
 * and MetodiUtili.leggiFile reads its lines.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.serializzato;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CaricatoreVentiliFormattati implements CaricatoreVentili {

	@Override
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = new ArrayList<Ventile>();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		String suffissoFile = "ven.txt";
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudioLowerCase)) {
			suffissoFile = isImpresa ? "ven.txt" : "vpr.txt";
		}
		// codiceRegione is reused as a path fragment: an empty code stays empty, otherwise "05"
		// becomes "05_ab1/", giving .../dati/ab1/05_ab1/ab1ven.txt instead of
		// .../dati/ab1/ab1ven.txt.
		if (!codiceRegione.equals("")) {
			StringBuilder sbSuffissoRegioneStudio = new StringBuilder();
			sbSuffissoRegioneStudio.append(codiceRegione);
			sbSuffissoRegioneStudio.append("_");
			sbSuffissoRegioneStudio.append(codiceStudioLowerCase);
			sbSuffissoRegioneStudio.append("/");
			codiceRegione = sbSuffissoRegioneStudio.toString();
		}
		StringBuilder sbPercorsoFile = new StringBuilder();
		sbPercorsoFile.append("/finanze/IDTE/studi2017/risorse/dati/");
		sbPercorsoFile.append(codiceStudioLowerCase);
		sbPercorsoFile.append("/");
		sbPercorsoFile.append(codiceRegione);
		sbPercorsoFile.append(codiceStudioLowerCase);
		sbPercorsoFile.append(suffissoFile);
		String percorsoFile = sbPercorsoFile.toString();
		Vector<String> righeLette = MetodiUtili.leggiFile(percorsoFile);
		for (int i = 0; i < righeLette.size(); i++) {
			String riga = righeLette.elementAt(i);
			// Fields are separated by literal asterisks, escaped for the regex, in the order
			// name*cluster*distribuzione*minimo*massimo; e.g. "X*2*3*0.5*1.5" yields cluster 2,
			// distribuzione 3 and a range from 0.5 to 1.5. A missing field or a non-numeric value
			// raises an unchecked exception.
			String[] splitted = riga.split("\\" + "*");
			String nomeIndice = splitted[0];
			int cluster = Integer.parseInt(splitted[1]);
			int distribuzione = Integer.parseInt(splitted[2]);
			double minimo = Double.parseDouble(splitted[3]);
			double massimo = Double.parseDouble(splitted[4]);
			listaVentili.add(new Ventile(nomeIndice, cluster, distribuzione, minimo, massimo));
		}
		// An empty Vector from leggiFile gives an empty list here, not the exception the direct
		// loaders throw.
		return listaVentili;
	}

}
