package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.CampoDettaglioAnag;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2012AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2013AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2014AnagSpecifico;
import zallavo.IDPC.v3.pdf.datamodel.TipologiaRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Ricava dai record S/T/X gli studi da stampare.
 */
public class GestoreFornituraRecordsSvc {

	List<DatiStudioDaStampare> listaStudiDaStampare;

	/**
	 * Costruttore chiamato nel caso di FORNITURA formato R/S/T/X Tale stanza
	 * contiene più studi
	 */
	public GestoreFornituraRecordsSvc(String pathFornitura) throws Exception {
		init(pathFornitura);
	}

	/**
	 * costruttore chiamato nel caso di GERICOUT formato R/S/T/X Tale stanza contiene
	 * un solo studio
	 * 
	 * @param recordS
	 * @param recordsT
	 * @param recordX
	 * @throws Exception 
	 */
	public GestoreFornituraRecordsSvc(String recordS, List<String> recordsT, String recordX) throws Exception {

		// The list must exist before init(contenitore), which only appends to it.
		listaStudiDaStampare = new ArrayList<DatiStudioDaStampare>();

		// Bisogna valorizzare i dati partendo dai record S,T e X
		ContenitoreRecordsInput contenitore =  new ContenitoreRecordsInput(recordS, recordsT, recordX);				
		init(contenitore);				
	}
	

	/*
	 * genera la lista degli oggetti studi da stampare; ognuno di essi contine tutti
	 * i campi per emettere la stampa
	 */
	private void init(ContenitoreRecordsInput contenitore) throws Exception {
		Map<String, String> posizione = valorizzaMapDaRecords(contenitore);
		DatiStudioDaStampare datiStudio = new DatiStudioDaStampare(contenitore, posizione);
		listaStudiDaStampare.add(datiStudio);
	}

	/*
	 * genera la lista degli oggetti studi da stampare; ognuno di essi contine tutti
	 * i campi per emettere la stampa
	 */
	private void init(String pathFornitura) throws Exception {
		// The list is reset on every call, so the result holds only studies from this file.
		listaStudiDaStampare = new ArrayList<DatiStudioDaStampare>();

		File file = new File(pathFornitura);
		FileReader fileReader = new FileReader(file);
		BufferedReader br = new BufferedReader(fileReader);
		String recordS = null;
		List<String> recordsT = new ArrayList<String>();
		String recordX = null;
		String rigaGericout = br.readLine();
		// Raccoglie un contenitore per ogni studio letto dalla fornitura
		Vector<ContenitoreRecordsInput> vContenitoreRecordsInput = new Vector<ContenitoreRecordsInput>();
		while (rigaGericout != null) {
			// salta i record di testa (0, A) e di coda (Z); blank lines and T/X or unknown records
			// outside a study are skipped too
			if (!rigaGericout.startsWith(TipologiaRecord.RECORD_S.getCharControllo()))
				rigaGericout = br.readLine();
		
			// Each S line starts one study. It takes every T line that follows it and at most one
			// X line. Starting a new S resets the T list and X, so nothing carries over from the
			// previous study.
			while (rigaGericout != null && rigaGericout.startsWith(TipologiaRecord.RECORD_S.getCharControllo())) {
				recordS = rigaGericout;
				recordsT = new ArrayList<String>();
				recordX = null;
				rigaGericout = br.readLine();
				while (rigaGericout != null && rigaGericout.startsWith(TipologiaRecord.RECORD_T.getCharControllo())) {
					recordsT.add(rigaGericout);
					rigaGericout = br.readLine();
				}
				if (rigaGericout != null && rigaGericout.startsWith(TipologiaRecord.RECORD_X.getCharControllo())) {
					recordX = rigaGericout;
					rigaGericout = br.readLine();
				}
				// Costruisco il contenitore dei dati, dai quali saranno estratti i valori
				// da passare all'algoritmo di stampa. Nel caso che segua, il contenitore contiene
				// TUTTI i dati del modello del contribuente
				ContenitoreRecordsInput contenitoreRecordsInput = null;
				// When no X line followed the S and T lines, the constructor without X is used.
				if (recordX == null)
					contenitoreRecordsInput = new ContenitoreRecordsInput(recordS, recordsT);
				else
					contenitoreRecordsInput = new ContenitoreRecordsInput(recordS, recordsT, recordX);
				vContenitoreRecordsInput.add(contenitoreRecordsInput);
				// End of file after a study's lines: leave the S loop so the outer loop's null
				// check ends the reading.
				if (rigaGericout == null)
					break;
			} // fine della lettura dei record
		}
		// Per ogni contenitore valorizzo la MAP<String, String> con tutti i dati
		// da passare agli algoritmi di stampa. A position that cannot be read, such as one whose
		// S record is too short, is skipped and the others are still read.
		for (ContenitoreRecordsInput contenitoreRecords : vContenitoreRecordsInput) {
			try {
				Map<String, String> posizione = valorizzaMapDaRecords(contenitoreRecords);
				DatiStudioDaStampare datiStudio = new DatiStudioDaStampare(contenitoreRecords, posizione);
				listaStudiDaStampare.add(datiStudio);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param pathFornitura
	 * @return
	 * @throws Exception
	 */
	private ContenitoreRecordsInput creaContenitoreRecords(String pathFornitura) throws Exception {
		BufferedReader br = new BufferedReader(new FileReader(new File(pathFornitura)));
        String rigaGerout = br.readLine();
        String recordS = null;
        String recordX = null;
        List<String> recordsT = new ArrayList<String>();
        while (rigaGerout != null) {
        	if (rigaGerout.startsWith("S"))
        		recordS = rigaGerout;
        	else if (rigaGerout.startsWith("T"))
        		recordsT.add(rigaGerout);
        	else if (rigaGerout.startsWith("X"))
        		recordX = rigaGerout;
            rigaGerout = br.readLine();
        }
        ContenitoreRecordsInput contenitore =  new ContenitoreRecordsInput(recordS,recordsT,recordX);
        return contenitore;
	}

	/**
	 * @param contenitoreRecordsInput
	 * @return
	 * @throws IOException
	 */
	private Map<String,String> valorizzaMapDaRecords(ContenitoreRecordsInput contenitoreRecordsInput) throws IOException {
        Map<String,String> posizione = new HashMap<String,String>();
		// The S record is processed first, then the T records, then X. A T pair whose code matches
		// a key set from S, such as a Y code, replaces it.
		elaboraRecordAnagrafico(contenitoreRecordsInput.getRecordS(), posizione);
		for (String recT : contenitoreRecordsInput.getRecordsT())
			elaboraRecordTabellare(recT, posizione);
		// The X record is optional. Without it, no H00101 entry is set here.
		if (contenitoreRecordsInput.getRecordsX() != null)
			elaboraRecordsX(contenitoreRecordsInput.getRecordsX(), posizione);
		return posizione;
	} 

	/**
	 * Legge dal record T le coppie codice campo (6 caratteri) / valore (11 caratteri).
	 * 
	 * @param recordT
	 * @param posizione
	 */
	private void elaboraRecordTabellare(String recordT, Map<String, String> posizione) {
		int inizio = 101;
		int CODA_RECORD = 15;
		while (true) {
			// Code/value pairs start at offset 101 and are 17 characters each (6 code plus 11
			// value). Reading stops once the offset reaches the last 15 characters. Example: a
			// 150-character record gives pairs at 101-117 and 118-134, then stops at 135 because
			// 150 - 15 = 135.
			if (recordT.length() - CODA_RECORD <= inizio)
				break;
			String codice = recordT.substring(inizio, inizio + 6);
			inizio += 6;
			String valore = recordT.substring(inizio, inizio + 11);
			inizio += 11;
			// The same code found again, in this record or a later T record, overwrites the
			// earlier value. Values are trimmed, but codes are not.
			posizione.put(codice, valore.trim());
		}
	}

	/**
	 * @param recordS
	 * @param posizione
	 * @throws IOException 
	 */
	private void elaboraRecordAnagrafico(String recordS, Map<String, String> posizione) throws IOException {
		/**
		 * Inserisco alcuni valori necessari per la stampa e per il set
		 */
		String cf = recordS.substring(1, 17).trim();
		// The S record is fixed-width. The activity code is at offsets 89-94 and the
		// four-character year at 95-98. The year decides the extra study-specific fields read at
		// the end of this method.
		String codiceAttivita = recordS.substring(89, 95);
		String descrCodAtt = "";
		String anno = recordS.substring(95, 99);
		/**
		 * si estraggono nome, cognome e denominazione
		 */
		String nome = recordS.substring(104, 134);
		String cognome = recordS.substring(134, 164);
		String denominazione = recordS.substring(164, 224);
		// Blank fields become "-" so the print shows a dash instead of empty space. Non-blank
		// fields are kept with their padding.
		if (nome.trim().length() == 0)
			nome = "-";
		if (cognome.trim().length() == 0)
			cognome = "-";
		if (denominazione.trim().length() == 0)
			denominazione = "-";
		posizione.put("CodiceFiscale", cf);
		posizione.put("CodiceAttivita", codiceAttivita);
		posizione.put("DescrCodAtt", descrCodAtt)  ; 
		posizione.put("Cognome", cognome);
		posizione.put("Nome", nome)  ; 
		posizione.put("Denominazione", denominazione);
		
		// Aggiungo i dati di asseverazione e attestazione
		String flagOmocodiceAsseverazione = recordS.substring(280, 281);
		String cfAsseverazione = recordS.substring(73, 89);
		String flagOmocodiceAttestazione = recordS.substring(1768, 1769);
		String cfAttestazione = recordS.substring(1769, 1785);
		// se il codice fiscali sono solo spazi li valorizzo a -
		if (cfAsseverazione.trim().equals(""))
			cfAsseverazione = "-";
		if (cfAttestazione.trim().equals(""))
			cfAttestazione = "-";
		posizione.put("CodiceFiscaleCAF", cfAsseverazione);
		posizione.put("OmocodiceCAF", flagOmocodiceAsseverazione);
		posizione.put("CodiceFiscaleCAF2", cfAttestazione);
		posizione.put("OmocodiceCAF2", flagOmocodiceAttestazione);
		// The same values are stored a second time under Y codes, so both naming schemes find
		// them.
		posizione.put("Y00201", flagOmocodiceAsseverazione);
		posizione.put("Y00301", cfAsseverazione);
		posizione.put("Y00401", flagOmocodiceAttestazione);
		posizione.put("Y00501", cfAttestazione);
		
		String codStudio1 = recordS.substring(1763,1768);
		// STUDIO 1 INIZIO/CESSAZIONE 
		String flagInizioCessazione = recordS.substring(1785,1786);
		// STUDIO 1 MESI ATTIVITÀ
		String mesiAttivitaPeriodoImposta = recordS.substring(1786,1788);
		// STUDIO 1 RICAVI 
		String codStudio1Ricavi = recordS.substring(1788,1799);
		// STUDIO 2 CODICE 
		String codStudio2 = recordS.substring(1799,1804);
		// STUDIO 2 RICAVI 
		String codStudio2Ricavi = recordS.substring(1804,1815);
		// STUDIO 3 CODICE 
		String codStudio3 = recordS.substring(1815,1820);
		// STUDIO 3 RICAVI 
		String codStudio3Ricavi = recordS.substring(1820,1831);
		// STUDIO 4 CODICE 
		String codStudio4 = recordS.substring(1831,1836);
		// STUDIO 4 RICAVI 
		String codStudio4Ricavi = recordS.substring(1836,1847);
		// ALTRE ATTIVITÀ DI STUDIO     
		String ricaviAltreAttivitaStudi = recordS.substring(1847,1858);
		// ALTRE ATTIVITÀ NON STUDIO    
		String ricaviAltreAttivitaNoStudi = recordS.substring(1858,1869);
		// RICAVI DA AGGI
		String ricaviDaAggi = recordS.substring(1869,1880);
		posizione.put("Y03801", codStudio1);
		posizione.put("Y01901", flagInizioCessazione);
		posizione.put("Y02001", mesiAttivitaPeriodoImposta);
		posizione.put("Y02201", codStudio1Ricavi);
		posizione.put("Y02301", codStudio2);
		posizione.put("Y02401", codStudio2Ricavi);
		posizione.put("Y02501", codStudio3);
		posizione.put("Y02601", codStudio3Ricavi);
		posizione.put("Y02701", codStudio4);
		posizione.put("Y02801", codStudio4Ricavi);
		posizione.put("Y02901", ricaviAltreAttivitaStudi);
		posizione.put("Y03001", ricaviAltreAttivitaNoStudi);
		posizione.put("Y03101", ricaviDaAggi);
		
		// campi anagrafici specifici dello studio, in base all'anno
		AnagSpecifico ulterioriCampiAnagSpecifici = null;
		// Only these three years have study-specific S fields. Any other year adds nothing beyond
		// the common fields above.
		if (anno.equals("2012"))
			ulterioriCampiAnagSpecifici = new StudiGerico2012AnagSpecifico();
		else if (anno.equals("2013"))
			ulterioriCampiAnagSpecifici = new StudiGerico2013AnagSpecifico();
		else if (anno.equals("2014"))
			ulterioriCampiAnagSpecifici = new StudiGerico2014AnagSpecifico();
		if (ulterioriCampiAnagSpecifici != null) {
			List<CampoDettaglioAnag> campiAnagraficoSpecificiStudio = 
					ulterioriCampiAnagSpecifici.getListaCampiDettaglio(codStudio1);
			// A study code with no detail list adds no extra fields.
			if (campiAnagraficoSpecificiStudio != null) {
				for (CampoDettaglioAnag campoDettaglioAnag : campiAnagraficoSpecificiStudio) {
					// Field positions are 1-based and inclusive, so a field at 1..16 becomes
					// substring(0, 16).
					int byteIniz = campoDettaglioAnag.getByteIniziale() - 1;
					int byteFin = campoDettaglioAnag.getByteFinale();
					String campoY = campoDettaglioAnag.getCodiceCampo();
					String valore = recordS.substring(byteIniz, byteFin);
					posizione.put(campoY, valore);
		            }
		    }
		}
	}

	/**
	 * Inserisce il contenuto del record X come note (H00101).
	 * 
	 * @param recordsX
	 * @param posizione
	 */
	private void elaboraRecordsX(String recordsX, Map<String, String> posizione) {
		int inizio = 101;
		int CODA_RECORD = 15;
        StringBuilder H00101 = new StringBuilder();
		// The note text is everything between offset 101 and the last 15 characters, kept
		// untrimmed.
		H00101.append(recordsX.substring(inizio, recordsX.length() - CODA_RECORD));
		posizione.put("H00101", H00101.toString());
	}

	/**
	 * Getter.
	 */
	public List<DatiStudioDaStampare> getListaDatiRicavatiDaFornitura() {
		return listaStudiDaStampare;
	}
	
}
