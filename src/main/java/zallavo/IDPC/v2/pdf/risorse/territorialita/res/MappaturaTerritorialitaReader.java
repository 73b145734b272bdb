/*
 * Reports the territoriality files that the mapping lists for a study and income type.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import zallavo.IDPC.studi2017.libreria.xml.io.territorialita.TerritorialitaXmlSet;

import java.io.IOException;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * File di territorialita' previsti per lo studio dalla sua mappatura (letta con
 * TerritorialitaXmlSet).
 */
public class MappaturaTerritorialitaReader {

	public Vector<String> getNomiFileRiferimento(String codiceStudio, String anno, String tipoReddito)
			throws JAXBException, IOException {
		// The list comes from TerritorialitaXmlSet, called with the study code, the income type
		// and an empty third argument, and is copied into a new Vector.
		return new Vector<String>(new TerritorialitaXmlSet().ottieniListaTerritorialita(codiceStudio, tipoReddito, ""));
	}

	public boolean isFilePresente(String codiceStudio, String anno, String tipoReddito) throws JAXBException, IOException {
		// Returns true when the mapping yields at least one file.
		return !getNomiFileRiferimento(codiceStudio, anno, tipoReddito).isEmpty();
	}
}
