package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.BeanColloquioCICS;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InterpreteValore;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AtecoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class PreparazioneDatiStampaSvc {

	public ChiavePosizione creaChiavePosizione(BeanColloquioCICS b) {
			return new ChiavePosizione(
			b.getCodiceStudio(), 
			b.getCodiceFiscale(),
			b.getCodiceAttivita(),
			b.getProgressivoUnita(),
			b.getAnno(),
			b.getMatricolaDichiarazione_modello(),
			b.getMatricolaDichiarazione_progressivo());
	}

	/**
	 * Crea la chiave di posizione dalla TAG di stampa e dal protocollo dichiarazione
	 * @param b
	 * @param protocolloDichiarazione
	 * @return
	 */
	public ChiavePosizione creaChiavePosizione(BeanColloquioCICS b, String protocolloDichiarazione) {
		// Same key as the method above, with the declaration protocol added.
		return new ChiavePosizione(
				b.getCodiceStudio(), 
				b.getCodiceFiscale(),
				b.getCodiceAttivita(),
				b.getProgressivoUnita(),
				b.getAnno(),
				b.getMatricolaDichiarazione_modello(),
				b.getMatricolaDichiarazione_progressivo(),
				protocolloDichiarazione);
	}

	public ChiavePosizione creaChiavePosizione(ContenitoreRecordsInput contenitoreRecordsInput) {
		String recordS = contenitoreRecordsInput.getRecordS();

		// The offsets are the same ones used when reading the S record for printing. Study code at
		// 1763-1767, progressive unit at 99-100, model at 101-102.
		String codiceStudio = recordS.substring(1763, 1768);

		String codiceFiscale = recordS.substring(1, 17).trim();
		String codiceAttivita = recordS.substring(89, 95);
		String progressivoUnita = recordS.substring(99, 101);
		String anno = recordS.substring(95, 99);
		String modelloDichiar = recordS.substring(101, 103);
		// The record carries only the model, so it is used for both declaration parts of the key.
		String modelloDichiarPr = modelloDichiar;

		return new ChiavePosizione(codiceStudio, codiceFiscale, codiceAttivita, progressivoUnita, anno, modelloDichiar,
				modelloDichiarPr);
	}

	/**
	 * Questo codice mi permette di avere la descrizione del codice attività
	 *  avendoil codice in ingresso...
	 *  
	 * @param codiceAttivita
	 * @param elencoCodiciAttivita
	 * @return
	 */
	public String getDescrCodiceAttivita(String codiceAttivita, AttivitaType elencoCodiciAttivita) {
		String descrizioneCodice = "";
		// cerco il codice attività all'interno dell'elenco dei codici possibili
		for (AtecoType ateco : elencoCodiciAttivita.getAteco()) {
			// The match ignores case. If several entries match, the last one wins. With no match
			// the result is an empty string.
			if (ateco.getCodice().equalsIgnoreCase(codiceAttivita))
				descrizioneCodice = ateco.getValue();
		}
		return descrizioneCodice;
	}

	/**
	 * a questogli passo un BeanColloquioCICS che contiene due Map di Stringhe contenenti gli
	 * attributi/valori  ed elementi/valori.
	 * Comincio con il caricare quelli dell'anagrafico.
	 * 
	 * @param bCics
	 * @return
	 */
	public Map<String, String> creaHashCampiDaBeanColloquioCics(BeanColloquioCICS bCics) {
		Map<String, String> myHashcampi = new HashMap<String, String>();
		Map<String, String> campiAnagrafico = bCics.getMapDatiQuadroAnagrafico();
		Map<String, String> tuttiQuadri = bCics.getMapDatiTuttiQuadri();
		// Itero sulle chiavi
		for (String chiave : campiAnagrafico.keySet()) {
			// Values from all the sections are copied after the registry ones, so they win when a
			// key appears in both.
			myHashcampi.put(chiave, campiAnagrafico.get(chiave));
		}
		for (String chiave : tuttiQuadri.keySet()) {
			myHashcampi.put(chiave, tuttiQuadri.get(chiave));
		}
		// Inserisco i dati del H00101 "NOTE"
		myHashcampi.put("H00101", bCics.getDatiAreaNote());
		valorizzaNomeCognomeDenominazione(myHashcampi, bCics.getDenominazioneNomeCognome(), bCics.getCodiceFiscale());
		// This runs last, so the placeholders replace any value for these keys coming from the
		// maps above.
		applicaCablatureRichieste(myHashcampi);
		return myHashcampi;
	}

	/**
	 * applica le cablature richeste...
	 * @param map
	 */
	private void applicaCablatureRichieste(Map<String, String> map) {
		String Y00301 = "Y00301";
		String Y00501 = "Y00501";
		// A missing tax code, or one made of eleven zeros, is printed as "-".
		if (!map.containsKey(Y00301))
			map.put(Y00301, "-");
		else if (map.get(Y00301).equals("00000000000"))
			map.put(Y00301, "-");
		if (!map.containsKey(Y00501))
			map.put(Y00501, "-");
		else if (map.get(Y00501).equals("00000000000"))
			map.put(Y00501, "-");
	}

	/**
	 * Ad ogni studio ricevo una stringa (nel bean), contenente nome/cognome/denominazione
	 * sfrutto il codice fiscale per capire se si tratta di un una denominazione oppure 
	 * se devo scomporla nella componente nome e cognome.
	 * 
	 * Quindi in sintesi gli passo una riga del bean e mi valorizza i campi nome, cognome e denominazione
	 * @param myHashcampi
	 * @param nomeCognomeDenominazione
	 * @param cf
	 */
	private void valorizzaNomeCognomeDenominazione(Map<String, String> myHashcampi, String nomeCognomeDenominazione, String cf) {
		String denominazione = "-";
		String nome = "-";
		String cognome = "-";
		Character c = new Character(cf.charAt(0));
		// A tax code starting with a digit is treated as a non-person. The whole string goes to
		// the company name, and first and last name stay "-". Otherwise the first 30 characters
		// are the last name and the next ones the first name. The tax code must not be empty, and
		// the string must be at least 59 characters long.
		if (Character.isDigit(cf.charAt(0))) {
			// non è una persona
			denominazione = nomeCognomeDenominazione.substring(0,59);
		}else {
			cognome = nomeCognomeDenominazione.substring(0,30);
			nome = nomeCognomeDenominazione.substring(30,59);
		}
		myHashcampi.put("Nome", nome.trim());
		myHashcampi.put("Cognome", cognome.trim());
		myHashcampi.put("Denominazione", denominazione.trim());
	}
	
	/**
	 * La tecnica basata sull'INTROSPEZIONE consente di agganciare GestoreValoriStampa diversi dal padre, senza
	 * dover ricompilare il codice.
	 * Se la classe indicata nel contesto non è utilizzabile si usa InterpreteValore.
	 * 
	 * @param contesto
	 * @param map
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public GestoreValoriStampa inizializzaGestoreValoriDaContesto(Contesto contesto, Map<String, String> map) {
		GestoreValoriStampa gestore = null;
		String nomeClasseEstrattore = contesto.getNomeClasseEstrattore();
		String packageEstrattore = "zallavo.IDPC.v1.pdf.stampasdsxml.model";
		StringBuilder classNameSb = new StringBuilder();
		classNameSb.append(packageEstrattore);
		classNameSb.append(".");
		classNameSb.append(nomeClasseEstrattore);
		try {
			// Only classes in the fixed model package can be loaded. They need a public
			// constructor taking a Map.
			Class c = Class.forName(classNameSb.toString());
			Constructor co = c.getConstructor(Map.class);
			gestore = (GestoreValoriStampa) co.newInstance(map);
		} catch (Exception e) {
			gestore = new InterpreteValore(map);
		}
		return gestore;
	}
}
