/*
 * Builds the PDF block of territorial adjustments for one print. Each TipologiaTerritorialita in
 * the print data is routed by its type and clustering into one of four sub-tables: weighted,
 * specific, simple or crisis. Only the sub-tables that received rows are nested into an outer
 * table under a "Territorialità" heading. The sub-tables and their section flags are instance
 * fields reset at the start of every build, so two builds on one instance must not overlap.
 * Cluster descriptions come from each entry, and cluster numbers and percentages come from the
 * print data's field map.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

import java.util.Map;
import java.util.Vector;

public class PdfTabellaTerritorialita extends PdfSdsTemplateAbstract {

	/**
	 * When true, a dark-blue rule follows each data row of the simple, specific and weighted
	 * sub-tables.
	 */
	private boolean stampaRighette = false;
	/**
	 * Print data read by every build; stampa replaces it, so getTabellaTerritorialita uses
	 * whatever the constructor or the last stampa call set.
	 */
	DatiStampa myDatiStampa = null; 
	Map<String, String> dati = null; 
	
	PdfPTable tabPonderata;
	PdfPTable tabSpecifica;
	PdfPTable tabSemplice;
	PdfPTable tabCrisi;
 
	private final String titoloSpecifica = "Territorialità specifica prevista per lo studio";
	private final String titoloSemplice = "Territorialità semplice prevista per lo studio"; 
	private final String titoloCrisi =	"Territorialità correttivi crisi";
 
	/**
	 * Each add method sets its flag on the first entry it receives, and only flagged sub-tables
	 * are nested in the output.
	 */
	boolean isSezioneTabPonderata = false;
	boolean isSezioneTabSpecifica = false;
	boolean isSezioneTabSemplice = false;
	boolean isSezioneTabCrisi = false;
	
	CreatoreCelle cc = null;
	
	/**
	 * Tables are built here with their headings and rebuilt for every table creation, so rows
	 * from earlier stampa calls on the same instance do not accumulate in them.
	 */
	public PdfTabellaTerritorialita(DatiStampa datiStampa){
		myDatiStampa = datiStampa; 
		// cc must exist before initTables, which writes the headings through it.
		cc = new CreatoreCelle();
		
		initTables();
	}
 
	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {

		myDatiStampa = datiStampa; 
		
		dati = myDatiStampa.getValoriCampi();

		document.add(creaTabellaTerritorialita());
		
	}

	/**
	 * Column widths are relative, so {2, 96, 2} puts thin margins around one wide text column. The
	 * weighted table gets no heading here because addTerrTabPonderata writes its own heading and
	 * column titles.
	 */
	private void initTables(){
		//intestazione di ogni tabella:		
		tabPonderata = new PdfPTable(new float[]{2, 84, 12, 2});
		
		tabSpecifica = new PdfPTable(new float[]{2, 96, 2});
		cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, titoloSpecifica, "3");
		cc.inserisciRighetta(tabSpecifica,NERO, 0.5f);
		
		tabSemplice = new PdfPTable(new float[]{2, 96, 2});
		cc.aggiungiCella(tabSemplice, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, titoloSemplice, "3");
		cc.inserisciRighetta(tabSemplice,NERO, 0.5f);
		
		tabCrisi = new PdfPTable(new float[]{2, 96, 2});
		cc.aggiungiCella(tabCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, titoloCrisi, "3");
		cc.inserisciRighetta(tabCrisi,NERO, 0.5f);
	}
 
	private void addTerrTabSemplice(TipologiaTerritorialita tt) {
		isSezioneTabSemplice = true;
		cc.aggiungiCella(tabSemplice, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, tt.getDescrizione().toLowerCase(), "3");
		if(stampaRighette) cc.inserisciRighetta(tabSemplice,AZZURRO_SCURO, 0.5f);
	}
	
	/**
	 * The entry's position in the mapping list picks the field holding its cluster number: 1 gives
	 * KTGENE, 2 gives KTS001, 3 gives KTS002, and any other position gives an empty code. A null
	 * position throws NullPointerException.
	 */
	private void addTerrTabSpecifica(TipologiaTerritorialita tt) {
		String descrizioneClusterPond;
		isSezioneTabSpecifica  = true;
		Map<String, String> h = myDatiStampa.getValoriCampi();
		String codiceCampo;
		
		String clusterDaStampare = null;
		String posizioneInElenco = null;

		Vector<String> descrizioniClusterPond = tt.getDescrizioniClusterTerritorialePonderato();
		posizioneInElenco = tt.getPosizioneInElencoMappatura();
		
		codiceCampo = "";
		if (posizioneInElenco.equals("1")) {
			codiceCampo = "KTGENE";
		} else {
			if (posizioneInElenco.equals("2")) {
				codiceCampo = "KTS001";
			} else {
				if (posizioneInElenco.equals("3")) {
					codiceCampo = "KTS002";
				} 
			}
		}
		
		clusterDaStampare = (h.containsKey(codiceCampo))?h.get(codiceCampo):null; 
				
		if (clusterDaStampare != null) {
			// il cluster nei dati parte da 1
			int valore = Integer.parseInt(clusterDaStampare);
			valore--; 
			descrizioneClusterPond = descrizioniClusterPond.get(valore);
			cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, tt.getDescrizione()+":", "3");
	    	cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descrizioneClusterPond.toLowerCase(), "3");
	    	cc.inserisciRighetta(tabSpecifica,NERO, 0.5f);
			if(stampaRighette) cc.inserisciRighetta(tabSpecifica,AZZURRO_SCURO, 0.5f);
		}	
		// completeRow fills any partly filled last row with default cells, including when no
		// cluster was found.
		tabSpecifica.completeRow(); 
	}
	
	private void addTerrTabPonderata(TipologiaTerritorialita tt) {
		isSezioneTabPonderata = true;
		
		Map<String, String> h = myDatiStampa.getValoriCampi();
        	
		String cluster = "";
      String percentuale = "";
        	
		String livelloTerritorialita = tt.getLivelloTerritorialita();
		livelloTerritorialita = "generale";
		cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Territorialità "+livelloTerritorialita, "4");
		cc.inserisciRighetta(tabPonderata,NERO, 0.5f);

		cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
		cc.aggiungiCella(tabPonderata,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V, "Cluster territoriale");
		cc.aggiungiCella(tabPonderata,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Percentuale di appartenenza");
		cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabPonderata,NERO, 0.5f);

        	
		Vector<String> descrizioniClusterPond = tt.getDescrizioniClusterTerritorialePonderato();
		// The number of descriptions fixes how many KTP fields are read and how many rows are
		// printed.
		int numeroCluster = descrizioniClusterPond.size();
		 
			// percentuali a "0" per i cluster senza valore nei dati
			Vector<String> percentualeClusterPond = inizializzaVettore(numeroCluster);
        	
        	String codiceCampo;
			String posizioneInElenco = null;
        	
			String value = "";
			posizioneInElenco = tt.getPosizioneInElencoMappatura();
				
			// For each cluster, the field code is built and its value replaces the "0"
			// placeholder. For example, position "1" with i=0 reads KTP101. Clusters with no field
			// keep "0".
			for(int i=0; i<numeroCluster; i++) {
				codiceCampo = costruisciCodiceCampoTerritorialitaPonderata(i, posizioneInElenco);
				if (! h.containsKey(codiceCampo)) {
					continue;
				}
				value = h.get(codiceCampo);
				percentualeClusterPond.setElementAt(value,i);
			}
        	
			// b is the 1-based number printed before each description.
			int b=1;
			for(int i=0; i<numeroCluster; i++) {
				String percClusterPond = percentualeClusterPond.elementAt(i).trim();

				
				// The parse drops spaces and leading zeros, so " 045" is shown as "45,000". An
				// empty or decimal value throws NumberFormatException.
				String valore = Integer.toString(Integer.parseInt(percClusterPond));
				valore = valore.concat(",000");  
				
				cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
				String descrizioneCluster=b+" - "+descrizioniClusterPond.elementAt(i);				
				cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descrizioneCluster);
				cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valore);
				cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
				if(stampaRighette) cc.inserisciRighetta(tabPonderata,AZZURRO_SCURO, 0.5f);
				b++;
			}
			tabPonderata.completeRow();
	}
	
	private void test(Vector<String> v, String indice) {
	}
	
	/**
	 * Adds one lower-cased description line for each crisis entry.
	 */
	private void addTerrTabCrisi(TipologiaTerritorialita tt){
		isSezioneTabCrisi  = true;
		cc.aggiungiCella(tabCrisi,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, tt.getDescrizione().toLowerCase(), "3");
		tabCrisi.completeRow();
	}
	
	/**
	 * Both overloads return a freshly built table from the current myDatiStampa.
	 */
	public PdfPTable getTabellaTerritorialita(Document document) {
		return creaTabellaTerritorialita();
		
	}

	public PdfPTable getTabellaTerritorialita() {
		return creaTabellaTerritorialita();
	}

	
	private PdfPTable creaTabellaTerritorialita() {
		initTables();
		isSezioneTabPonderata = false;
		isSezioneTabSpecifica = false;
		isSezioneTabSemplice = false;
		isSezioneTabCrisi = false;
		PdfPTable table = new PdfPTable(new float[]{100});
		PdfPTable tableGen = new PdfPTable(new float[]{12, 88});
		
		
		TipologiaTerritorialita.TipoTerritorialita tipoTerrDaControllare = null;
		TipologiaTerritorialita.TipoTerritorialita_Clusterizzata  tipoClusterizzazione = null; 
		
		Vector<TipologiaTerritorialita> territorialitaDaStampare = myDatiStampa.getTerritorialitaApplicate();
		
		// Because an entry has a single type, it lands in at most one sub-table. A clusterizzata
		// entry whose clustering is neither ponderata nor specifica adds nothing, and a null type
		// or clustering throws NullPointerException.
		for (TipologiaTerritorialita tt : territorialitaDaStampare) {
			tipoTerrDaControllare =  tt.getTipo();
			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.clusterizzata)) {
				tipoClusterizzazione = tt.getTipoClusterizzazione();
				if (tipoClusterizzazione.equals(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.ponderata)) {
					addTerrTabPonderata(tt);
				} else {
					if (tipoClusterizzazione.equals(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.specifica)) {
						addTerrTabSpecifica(tt);
					}
				}				
			}

			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.semplice)) {
				addTerrTabSemplice(tt);
			}
			
			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.crisi))	{
				addTerrTabCrisi(tt);
			}
		}
				
		// In the 12/88 outer table, each nested sub-table is preceded by an empty cell, so the
		// sub-table sits in the wider column.
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Territorialità", "3");
		cc.inserisciRighetta(tableGen,NERO,0.5f);	
		cc.inserisciInterlinea(1,tableGen);
		
		// poi sotto Territorialita' vanno le sezioni presenti
		if (isSezioneTabPonderata) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabPonderata);			
		}
		
		if (isSezioneTabSpecifica) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabSpecifica);
		}
		
		if (isSezioneTabSemplice) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabSemplice);
		}
		
		if (isSezioneTabCrisi) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabCrisi);
		}
		
		tableGen.completeRow();
		return tableGen;
	}
	
	@Override
	public String getFileName(ChiavePosizione chiave) {
		return "tabellaTerritorialitaStudio" + chiave.getCodiceStudio() + "_"
		+ chiave.getAnno()+".pdf";
	}
    
	/**
	 * The vector holds lung "0" strings, one per cluster, so setElementAt stays in range and
	 * clusters with no data print as 0,000.
	 */
	private Vector<String> inizializzaVettore(int lung) {
		Vector<String> v = new Vector<String>(lung);
		for (int i=0; i<lung; i++) {
			v.add("0");
		}
		return v;
	}
	
	/**
	 * The incoming index is 0-based and becomes 1-based, and numbers 1–9 are padded to two digits.
	 * With position "2", index 0 gives KTP201 and index 10 gives KTP211. A null position is
	 * appended as the text "null".
	 */
	public String costruisciCodiceCampoTerritorialitaPonderata(int index, String posizioneInElenco) {
		index++;
		StringBuilder sb = new StringBuilder("KTP");
		sb.append(posizioneInElenco);
		if (index <= 9) {
			sb.append("0");
			sb.append(Integer.toString(index));	
		} else {
			sb.append(Integer.toString(index));
		}
		String codiceCampo = sb.toString();
		
		return codiceCampo;
	}
	
}
