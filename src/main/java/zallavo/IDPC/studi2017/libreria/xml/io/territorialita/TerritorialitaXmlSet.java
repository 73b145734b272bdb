package zallavo.IDPC.studi2017.libreria.xml.io.territorialita;

import zallavo.IDPC.studi2017.libreria.xml.territorialita.MappaturaTerritorialitaType;
import zallavo.IDPC.studi2017.libreria.xml.territorialita.StudioType;
import zallavo.IDTE.studi2017.libreria.risorse.ResourcesLoader;
import zallavo.IDTE.studi2017.libreria.xml.io.LettoreJAXBXml;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

public class TerritorialitaXmlSet {
	
	private final String SEPARATORE_ELEMENTI_ELENCO = ",";
	/**
	 * Ottiene l'elenco dei file di territorialità associati allo studio.
	 *
	 * @param codiceStudio codice identificativo dello studio
	 * @param tipoReddito tipo di studio di settore
	 * @param estenzione estensione del file di territorialità.
	 * @return l'elenco dei nomi file (compresi di estensione) associati allo studio
	 * @throws JAXBException in caso di errori di parsing del file XML di mappatura
	 * @throws IOException in caso di errori di accesso al file XML di mappatura
	 */
	public List<String> ottieniListaTerritorialita( String codiceStudio, String tipoReddito, String estenzione) throws JAXBException, IOException {

		MappaturaTerritorialitaType tagMappaturaTerritorialita = null;

		List<String> listaFileTerritorialita = new Vector<String>();
		
		StringBuilder sbRisorsaMappaturaTerritorialita = new StringBuilder();
		sbRisorsaMappaturaTerritorialita.append("/finanze/IDPC/studi2017/risorse/dati/");
		sbRisorsaMappaturaTerritorialita.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaTerritorialita.append("/");
		sbRisorsaMappaturaTerritorialita.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaTerritorialita.append("_mappaturaterritorialita.xml");
		
		String pathRisorsaMappaturaTerritorialita = sbRisorsaMappaturaTerritorialita.toString();

		// The probe only tests that the mapping resource exists; a study with no mapping file
		// yields an empty list rather than an error.
		if(ResourcesLoader.class.getResourceAsStream(pathRisorsaMappaturaTerritorialita) == null){
			return listaFileTerritorialita;
		}
		
		tagMappaturaTerritorialita = caricaXml(pathRisorsaMappaturaTerritorialita);
		
		List<StudioType> studio = tagMappaturaTerritorialita.getStudio();
		
		for (Iterator<StudioType> iterator = studio.iterator(); iterator.hasNext();) {
			StudioType studioTag = iterator.next();
			// An entry without tipoReddito matches any income type, and only the first matching
			// entry in document order is used.
			if ((studioTag.getTipoReddito()!=null && studioTag.getTipoReddito().equalsIgnoreCase(tipoReddito))
				|| studioTag.getTipoReddito() == null) {
				// The file attribute is a comma-separated list; each name is trimmed and gets the
				// extension appended, so "a, b" with ".txt" gives "a.txt" and "b.txt".
				StringTokenizer stElencoFile = new StringTokenizer(studioTag.getFile(),SEPARATORE_ELEMENTI_ELENCO);
				while(stElencoFile.hasMoreTokens()){
					listaFileTerritorialita.add(stElencoFile.nextToken().trim()+estenzione);
				}
				// Returning here means later entries matching the same income type are never read.
				return listaFileTerritorialita;
			}
		}
		// Reached when no entry matches, giving an empty list.
		return listaFileTerritorialita;
	}

	/**
	 * Carica il file xml che descrive la mappatura degli studi di settore con i file fisici di territorialita'.
	 *
	 * @param risorsaMappaturaTerritorialita il path nell'ambito della libreria contenente il mapping delle territorialita'.
	 * @return oggetto MappaturaTerritorialitaType
	 * @throws JAXBException in caso di errori di parsing del file XML di mappatura
	 * @throws IOException in caso di errori di accesso al file XML di mappatura
	 */
	private MappaturaTerritorialitaType caricaXml(String risorsaMappaturaTerritorialita) throws JAXBException, IOException {
		
		 @SuppressWarnings("unchecked")
		MappaturaTerritorialitaType tagMappaturaTerritorialita = null;
		
		// The package name given to the reader must be the one holding ObjectFactory, otherwise
		// the root element MappaturaTerritorialita cannot be bound.
		tagMappaturaTerritorialita = ((JAXBElement<MappaturaTerritorialitaType>) new LettoreJAXBXml().unmarshRootElement("zallavo.IDPC.studi2017.libreria.xml.territorialita", risorsaMappaturaTerritorialita, MappaturaTerritorialitaType.class)).getValue();
		
		return tagMappaturaTerritorialita;
	}

}
