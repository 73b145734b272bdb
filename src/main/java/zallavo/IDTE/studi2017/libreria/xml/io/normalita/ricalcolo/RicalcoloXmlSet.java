package zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo;

import zallavo.IDTE.studi2017.libreria.xml.io.LettoreJAXBXml;
import zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo.CampiType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo.CampoType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo.IndiceNormalitaType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo.MappingType;
import zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo.RicalcoloType;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Reads the recalculation XML once, then answers queries on which fields each normality indicator
 * uses.
 */
public class RicalcoloXmlSet {
	private final String SEPARATORE_ELEMENTI_ELENCO = ",";
	private final String TRACCIANTE_TUTTI_STUDI = "TUTTI";
	private RicalcoloType m_kTagRicalcolo;
	
	public RicalcoloXmlSet(String fileRicalcoloXml) throws JAXBException, IOException {
		// The context package must contain RicalcoloType, because the root element is bound to it.
		m_kTagRicalcolo = (RicalcoloType)new LettoreJAXBXml().unmarshRootElement("zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo", fileRicalcoloXml, RicalcoloType.class).getValue();
	}
	
	/**
     * Costruisce la mappa degli indici di normalità passati come argomento e i relativi campi coinvolti nel calcolo.
     * 
     * @param arrayCodiceIndicatoriNormalita Array codici indici di normalità
     * @param codiceStudio Codice studio di settore
     * @param tipoRedd Tipo del reddito
     * @return Mappa degli indici di normalità passati come argomento e i relativi campi coinvolti nel calcolo
     */
	public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(	String[] arrayCodiceIndicatoriNormalita, String codiceStudio, int tipoRedd) {
		// The map has one entry per requested indicator that has at least one matching mapping.
		// Indicators with no match get no key.
		Map<String, Vector<InformazioneCampiRicalcolo>> mappaElementiRicalcolo = new Hashtable<String, Vector<InformazioneCampiRicalcolo>> ();
		// Both field-to-info lookups are built for the given study and income type before the
		// indicators are scanned.
		Map<String, InformazioneCampiRicalcolo> mappaCampoRicalcoloInformazioni = caricaMappaCampoRicalcoloInformazioni(codiceStudio,tipoRedd);
		List<IndiceNormalitaType> indici=m_kTagRicalcolo.getIndiceNormalita();
		Map<String,IndiceNormalitaType> htCodiceNEIndiceNE = new Hashtable <String,IndiceNormalitaType>(); 
		for (int i=0;i<indici.size();i++)
		{
			// Indices are looked up by name. If two have the same name, the later one wins.
			htCodiceNEIndiceNE.put(indici.get(i).getNome(), indici.get(i));
		}
		for (int indiceIndicatoriNE = 0; indiceIndicatoriNE < arrayCodiceIndicatoriNormalita.length; indiceIndicatoriNE++){
			String codiceIndiceNE = arrayCodiceIndicatoriNormalita[indiceIndicatoriNE];
			// A requested code that is not in the XML has no mapping list to read, so it is
			// skipped.
			IndiceNormalitaType indiceNERicalcolo=htCodiceNEIndiceNE.get(codiceIndiceNE);
			if (indiceNERicalcolo == null)
				continue;
			List mappings = indiceNERicalcolo.getMapping();
			Iterator iteratorMappings = mappings.iterator();
			while (iteratorMappings.hasNext())
			{
				MappingType mapping = (MappingType) iteratorMappings.next();
				StringTokenizer stElencoStudi = new StringTokenizer(mapping.getElencoStudi(), SEPARATORE_ELEMENTI_ELENCO);
				String tipoReddito =mapping.getTipoReddito();
				// A study list such as "TUTTI, AB01" gives the tokens "TUTTI" and "AB01". Both are
				// compared ignoring case. If both tokens match, the mapping is loaded twice, and
				// the indexOf check in the loader drops the repeats.
				while (stElencoStudi.hasMoreTokens()) {
					String elementoElenco = stElencoStudi.nextToken().trim();
					if (elementoElenco.equalsIgnoreCase(TRACCIANTE_TUTTI_STUDI) || elementoElenco.equalsIgnoreCase(codiceStudio)) {
						// A mapping without an income type applies to every income type. Any other
						// value must be an integer string, or parseInt throws
						// NumberFormatException.
						if ((tipoReddito==null)||(Integer.parseInt(tipoReddito)==tipoRedd))
						{
							caricaMappaElementiRicalcolo(mapping, mappaElementiRicalcolo, mappaCampoRicalcoloInformazioni, codiceIndiceNE);
						}
					}
				}
			}
		}
		return mappaElementiRicalcolo;
	}

	/**
     * Restituisce il vettore (eliminando ripetizioni) dei campi coinvolti nel calcolo degli indicatori di normalit&agrave;
     * passati nel Vector.
     * 
     * @param vIndicatoriNormalita Vettore di stringhe, ciascuna delle quali rappresenta un diverso indicatore di normalit&agrave;
     * @param codiceStudio Codice studio di settore oggetto della verifica.
     * @param tipoReddito Tipo del reddito
     * @return Il vettore (eliminando ripetizioni) dei campi coinvolti nel calcolo dell'indicatore di normalità.
     */
    public Vector<InformazioneCampiRicalcolo> ottieniVettoreCampiRicalcolo(Vector<String> vIndicatoriNormalita, String codiceStudio, int tipoReddito) {
		Vector<InformazioneCampiRicalcolo> vCampiRicalcolo = new Vector<InformazioneCampiRicalcolo>();
		Vector<InformazioneCampiRicalcolo> vTmp = new Vector<InformazioneCampiRicalcolo>();
		// Dedupes across indicators by identity. This works because every indicator reuses the
		// same info instances from one call's field map.
		Map<String, Vector<InformazioneCampiRicalcolo>> map = ottieniHtInformazioniCampiRicalcolo(vIndicatoriNormalita, codiceStudio, tipoReddito);
		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			vTmp = map.get(iterator.next());
			for (int i = 0; i < vTmp.size(); i++) {
				// The first occurrence wins, so the order follows the Hashtable key order, which
				// is not the request order.
				if (vCampiRicalcolo.indexOf(vTmp.elementAt(i)) == -1) {
					vCampiRicalcolo.addElement(vTmp.elementAt(i));
				}
			}
		}			
		return vCampiRicalcolo;
	}

    /**
     * Restituisce il vettore (eliminando ripetizioni) dei campi coinvolti nel calcolo dell'indicatore di normalit&agrave;
     * passato come argomento.
     * 
     * @param codiceIndicatore Codice indicatore di normalit&agrave;
     * @param codiceStudio Codice studio di settore oggetto della verifica
     * @param tipoReddito Tipo del reddito
     * @return Il vettore (eliminando ripetizioni) dei campi coinvolti nel calcolo dell'indicatore di normalità.
     */
	public Vector<InformazioneCampiRicalcolo> ottieniVettoreCampiRicalcolo(String codiceIndicatore, String codiceStudio,	int tipoReddito) {
		Vector<String> vIndicatoriNormalita = new Vector<String>();
		vIndicatoriNormalita.add(codiceIndicatore);
		return ottieniVettoreCampiRicalcolo(vIndicatoriNormalita, codiceStudio, tipoReddito);
	}

	/**
	 * Costruisce la mappa degli indicatori di normalità passati come argomento e i relativi campi
	 * coinvolti nel calcolo.
	 * 
	 * @param vIndicatoriNormalita Vettore degli indicatori di normalità
	 * @param codiceStudio Codice studio di settore
	 * @param tipoReddito Tipo del reddito
	 * @return Mappa degli indici di normalità passati come argomento e i relativi campi coinvolti nel calcolo
	 */
	public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(Vector<String> vIndicatoriNormalita, String codiceStudio, int tipoReddito) {
	    // Only converts the Vector to an array for the main overload.
	    String[] arrayCodiceIndicatoriNormalita = new String[vIndicatoriNormalita.size()];
	    for (int i = 0; i < vIndicatoriNormalita.size(); i++) {
			arrayCodiceIndicatoriNormalita[i] = vIndicatoriNormalita.elementAt(i);
	    }
	    return ottieniHtInformazioniCampiRicalcolo(arrayCodiceIndicatoriNormalita, codiceStudio, tipoReddito);
	}

    /**
	* Costruisce la mappa contenente l'indicatore di normalit&agrave; passato come argomento ed i relativi campi
	* coinvolti nel calcolo.
	* 
	* @param indicatoreNormalita Codice indicatore di normalit&agrave;
	* @param codiceStudio Codice studio di settore
	* @param tipoReddito Tipo del reddito
	* @return Mappa contenente l'indicatore di normalità passato come argomento ed i relativi campi coinvolti nel calcolo
	*/
    public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(String indicatoreNormalita, String codiceStudio,	int tipoReddito) {
	    // Wraps a single indicator in an array.
	    String[] arrayCodiceIndicatoriNormalita = {indicatoreNormalita};
		return ottieniHtInformazioniCampiRicalcolo(arrayCodiceIndicatoriNormalita, codiceStudio, tipoReddito);
	}

    /**
     * Carica la mappa dei campi di ricalcolo e delle informazioni (descrizione, codiceDichiarato e codiceRicalcolo) per lo studio e per il tipo del reddito passato come argomento.
     * 
     * @param codiceStudio Codice studio di settore
     * @param tipoReddito Tipo del reddito
     * @return mappa dei campi di ricalcolo e delle informazioni (descrizione, codiceDichiarato e codiceRicalcolo) per lo studio e per il tipo del reddito passato come argomento
     */
    private Map<String, InformazioneCampiRicalcolo> caricaMappaCampoRicalcoloInformazioni(String codiceStudio, int tipoReddito) {
    	Map<String, InformazioneCampiRicalcolo> mappaCampoRicalcoloInformazioni = new Hashtable<String, InformazioneCampiRicalcolo>();
    	CampoType campo = null;
		String attrCodiceStudio = null;
		String attrCodiceDichiarato = null;
		String attrCodiceRicalcolo = null;
		String attrDescrizione = null;

		CampiType campi=m_kTagRicalcolo.getCampi();
		List listaElementiCampo=campi.getCampo();
		Iterator iteratorListaCampo = listaElementiCampo.iterator();
		while (iteratorListaCampo.hasNext())
		{
			// Reset for every field, so a previous field's income type is never carried over.
			String attrTipoReddito=null;
			campo = (CampoType) iteratorListaCampo.next();
			attrCodiceStudio = campo.getCodiceStudio();
			attrCodiceDichiarato = campo.getCodiceDichiarato();
			attrCodiceRicalcolo = campo.getCodiceRicalcolo();
			attrDescrizione = campo.getDescrizione();
			// An income type of 0 makes every field count as valid for all income types, because
			// the field's own income type is never read.
			if (tipoReddito!= 0)
				attrTipoReddito = campo.getTipoReddito();
			// Fields with no study code apply to all studies and are filtered only by income type.
			if (attrCodiceStudio==null) //caso in cui non è vincolato ad alcuno studio
			{
				if (attrTipoReddito==null) //per tutti i tipi di reddito
				{
					// Keyed by recalculation code. A later field with the same code replaces the
					// earlier entry.
					mappaCampoRicalcoloInformazioni.put(attrCodiceRicalcolo, new InformazioneCampiRicalcolo(attrCodiceDichiarato, attrCodiceRicalcolo, attrDescrizione));
					continue;
				}
				else 
				{
					if (Integer.parseInt(attrTipoReddito)==tipoReddito)
					{
						mappaCampoRicalcoloInformazioni.put(attrCodiceRicalcolo, new InformazioneCampiRicalcolo(attrCodiceDichiarato, attrCodiceRicalcolo, attrDescrizione));
					}
					continue;
				}
			}
			// The studies are matched exactly and case-sensitively after trimming, unlike the
			// mapping lists, which ignore case.
			String[] listaCodiciStudio = attrCodiceStudio.split(",");
			for(int index=0; index<listaCodiciStudio.length; index++) //caso in cui l'attributo è vincolato ad uno o più studi
			{
				String attrCodiceStudioSingolo=listaCodiciStudio[index].trim();
				if (attrCodiceStudioSingolo.equals(codiceStudio))
				{
					if (attrTipoReddito==null) //per tutti i tipi di reddito
					{
						mappaCampoRicalcoloInformazioni.put(attrCodiceRicalcolo, new InformazioneCampiRicalcolo(attrCodiceDichiarato, attrCodiceRicalcolo, attrDescrizione));
						// Stops scanning the study list after the first match, so a repeated study
						// code does not reinsert the field.
						break;
					}
					else
					{
						// parseInt throws NumberFormatException if the field's income type is not
						// numeric.
						if (Integer.parseInt(attrTipoReddito)==tipoReddito)
						{
							mappaCampoRicalcoloInformazioni.put(attrCodiceRicalcolo, new InformazioneCampiRicalcolo(attrCodiceDichiarato, attrCodiceRicalcolo, attrDescrizione));
							break;
						}
					}
				}	
			}
		}
		return mappaCampoRicalcoloInformazioni;
    }

    /**
     * Carica la mappa degli indicatori di normalit&agrave; con i relativi campi di ricalcolo e le relative informazioni (descrizione, codiceDichiarato e codiceRicalcolo). 
     * 
     * @param mapping Mapping preso dal file ricalcolo per lo studio
     * @param mappaElementiRicalcolo Mappa passata e aggiornata dal metodo
     * @param mappaCampoRicalcoloInformazioni Mappa dei campi di ricalcolo e delle informazioni (descrizione, codiceDichiarato e codiceRicalcolo) per lo studio
     * @param chiaveCodiceIndiceNE Codice indicatore di normalit&agrave;
     */
    private void caricaMappaElementiRicalcolo(	MappingType mapping, Map<String, Vector<InformazioneCampiRicalcolo>> mappaElementiRicalcolo, Map<String, InformazioneCampiRicalcolo> mappaCampoRicalcoloInformazioni, String chiaveCodiceIndiceNE) {

		Vector<InformazioneCampiRicalcolo> vecInfoCampiRicalcolo = null;
    	StringTokenizer stCampiRicalcolo = new StringTokenizer(mapping.getCampiRicalcolo(), SEPARATORE_ELEMENTI_ELENCO);
    	while (stCampiRicalcolo.hasMoreTokens()) {
    		String codiceCampoRicalcolo = stCampiRicalcolo.nextToken().trim();
			// Null if the code has no field valid for this study and income type. Such a code is
			// skipped.
			InformazioneCampiRicalcolo infoCampiRicalc = mappaCampoRicalcoloInformazioni.get(codiceCampoRicalcolo);
			if (infoCampiRicalc == null)
				continue;
			// The first field for an indicator creates its list. Later fields are added only if
			// indexOf, which compares by identity here, does not find them.
			if (mappaElementiRicalcolo.containsKey(chiaveCodiceIndiceNE)) {
				vecInfoCampiRicalcolo = mappaElementiRicalcolo.get(chiaveCodiceIndiceNE);
				if (vecInfoCampiRicalcolo.indexOf(infoCampiRicalc) == -1)
					vecInfoCampiRicalcolo.add(infoCampiRicalc);
			} else	{
				vecInfoCampiRicalcolo = new Vector<InformazioneCampiRicalcolo>();
				vecInfoCampiRicalcolo.add(infoCampiRicalc);
				mappaElementiRicalcolo.put(chiaveCodiceIndiceNE, vecInfoCampiRicalcolo);
			}
    	}
    }
}
