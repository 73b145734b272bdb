/*
 * Builds, for a study code, year and income type, the ordered list of territoriality typologies
 * that apply to it, optionally ending with a crisis typology. The public getter runs the private
 * crea, which reads reference file names from MappaturaTerritorialitaReader and turns each into a
 * TipologiaTerritorialita through TipologiaTerritorialitaBuilder. Clustered typologies are then
 * resolved against the keys of the caller's data map. The result is kept in a field shared with
 * stampaConsoleTipologieApplicate, so that printer needs a prior call to the getter. The two
 * loStudioHa methods answer by year whether mapping or crisis data exist, without building the
 * list.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita.TipoTerritorialita;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita.TipoTerritorialita_Clusterizzata;
import zallavo.IDPC.v2.pdf.risorse.territorialita.res.MappaturaTerritorialitaReader;
import zallavo.IDPC.v2.pdf.risorse.territorialita.res.TerritorialitaCrisiMapBuilder;
import zallavo.IDPC.v2.pdf.risorse.territorialita.res.TerritorialitaCrisiMapBuilder.SpecificaStudio;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class TerritorialitaSvc {

	Map<String, String> mapDati = null;
	/**
	 * Replaced by a new Vector on every crea call, so a list handed out by an earlier call is not
	 * modified by later builds.
	 */
	Vector<TipologiaTerritorialita> vTipologiaTerritorialitaApplicataStudio;
	
	/**
	 * The two flags independently select the mapping part and the crisis part. With both false the
	 * result is an empty Vector.
	 */
	private void crea(String anno, String codiceStudio, Map<String, String> map, String tipoReddito, boolean loadTerrCalcolo, boolean loadTerrCrisi) throws JAXBException, IOException, Exception{
		
		// One builder per call, keyed by year, serves both the mapping entries and the crisis
		// entry.
		TipologiaTerritorialitaBuilder descterObj = new TipologiaTerritorialitaBuilder(anno);
		vTipologiaTerritorialitaApplicataStudio = new Vector<TipologiaTerritorialita>();
		
		if(loadTerrCalcolo){
			
			MappaturaTerritorialitaReader mappaturaTerritorialitaReader = new MappaturaTerritorialitaReader();
			// leggo unicamente i nomi mnemonic-file. Questi sono riferimenti
			Vector<String> nomiFileTerritorialitaPrevisteSuXml = mappaturaTerritorialitaReader.getNomiFileRiferimento(codiceStudio, anno, tipoReddito);
			
			// creo un contatore
			int indexTerrNellElenco = 0;
			// creo il relativo oggetto TipologiaTerritorialita e aggiungo all'elenco
			for(String nomeFileTerritorialita: nomiFileTerritorialitaPrevisteSuXml){
				// Incremented before use, so positions are 1-based: the first file name gets 1 and
				// the third gets 3.
				indexTerrNellElenco++;

				TipologiaTerritorialita tipologiaApplicabile = descterObj.getTipologiaTerritorialitaObj(nomeFileTerritorialita);
				
				// The position must be set before the cluster check, because the KTP code list
				// below is derived from it.
				tipologiaApplicabile.setPosizioneInElencoMappatura(indexTerrNellElenco);
				
				// se tipologia clusterizzata devo assegnare il tipo
				if(tipologiaApplicabile.getTipo() == TipoTerritorialita.clusterizzata){
					// vedo se ci sono codici specifici
					if(map.containsKey("KTGENE") ||
						map.containsKey("KTS001") ||
						map.containsKey("KTS002")){
						
						// Any of the three specific keys being present, whatever its value, makes
						// the cluster specific, and the KTP codes are then not consulted.
						tipologiaApplicabile.setTipo(TipoTerritorialita.clusterizzata);
						tipologiaApplicabile.setTipoClusterizzazione(TipoTerritorialita_Clusterizzata.specifica);
						
					}else{
						Utility util = new Utility();
						// Candidate KTP field codes come from the cluster count and the 1-based
						// position in the mapping list, so the same typology at another position
						// yields other codes.
						Vector<String> codiciKTP_v = 
								util.creaCodiciCampoKTP(tipologiaApplicabile.getNumeroCluster(), tipologiaApplicabile.getPosizioneInElencoMappatura());
						
						// cerco tutti i codici KTP del cluster e vedo se sono presenti nella mappa
						boolean almenoUnCodiceKtpPresente = util.neContieneAlmenoUno(codiciKTP_v, map);
						
						// When no KTP key is present the typology is downgraded to semplice and
						// gets no clustering kind.
						if(almenoUnCodiceKtpPresente){
							// è presente almeno un codice KTP
							// utilizzo mappa
							tipologiaApplicabile.setTipo(TipoTerritorialita.clusterizzata);
							tipologiaApplicabile.setTipoClusterizzazione(TipoTerritorialita_Clusterizzata.ponderata);
						}else{
							// non è presente alcun codice KTP
							// niente mappa
							tipologiaApplicabile.setTipo(TipoTerritorialita.semplice);
						}
					}
				}
				// aggiungo all'elenco
				vTipologiaTerritorialitaApplicataStudio.addElement(tipologiaApplicabile);
			}
		}
		
		if(loadTerrCrisi){
			// terr. di crisi
			Map<String, SpecificaStudio> myMap = new TerritorialitaCrisiMapBuilder(anno, codiceStudio, tipoReddito).getMap();
			// getMap is null when the study is excluded or the year has no crisis data. A map
			// without this study code adds nothing. This lookup is an exact key match, unlike the
			// case-insensitive exclusion check.
			if(myMap!=null) if(myMap.containsKey(codiceStudio)){
				SpecificaStudio specStudio = myMap.get(codiceStudio);
				String nomeFile = specStudio.getNomeFileRef();
				// A new TipologiaTerritorialita is built from this one's fields so that setting
				// tipo crisi leaves the builder's object untouched. Position and clustering kind
				// are not passed on.
				TipologiaTerritorialita tt = descterObj.getTipologiaTerritorialitaObj(nomeFile);
				// cambio il tipo
				TipologiaTerritorialita ttCrisi = new TipologiaTerritorialita(tt.getNomeFileRiferimentoMnemonico(), tt.getDescrizione(), tt.getLivelloTerritorialita(), tt.getNumeroCluster());
				ttCrisi.setTipo(TipoTerritorialita.crisi);
				
				// Always appended after all mapping entries.
				vTipologiaTerritorialitaApplicataStudio.add(ttCrisi);
			}
		}

		
	}
	
	public TerritorialitaSvc(){}
	
	/**
	 * Each call rebuilds the list and returns the field's new Vector, which is the same instance
	 * the console printer iterates.
	 */
	public Vector<TipologiaTerritorialita>getVTipologiaTerritorialitaApplicataStudio(Map<String, String> dati, String anno, String codiceStudio, String tipoReddito, boolean territorialitaCalcoloPrevista, boolean territorialitaCrisiPrevista) throws JAXBException, IOException, Exception{
		
		crea(anno, codiceStudio, dati, tipoReddito, territorialitaCalcoloPrevista, territorialitaCrisiPrevista);
		return vTipologiaTerritorialitaApplicataStudio;
		
	}
	/**
	 * Years up to 2015 return false without reading anything. From 2016 on, the answer is whether
	 * the mapping reader finds a file for this study, year and income type. A non-numeric anno
	 * throws NumberFormatException.
	 */
	public boolean loStudioHaTerritorialita(String codiceStudio, String anno, String tipoReddito) throws JAXBException, IOException{
		
		boolean test = false;
		
		// lo studio ha territorialità solo dal 2016
		// questo è il relativo file
		if(Integer.parseInt(anno)>2015){
			MappaturaTerritorialitaReader mappaturaReader = new MappaturaTerritorialitaReader();
			test = mappaturaReader.isFilePresente(codiceStudio, anno, tipoReddito);
		}
		
		return test;
	}
	
	/**
	 * Only 2015 and 2016 can return true. True means the crisis builder produced a map at all,
	 * even one without this study code. An excluded study yields false, because its map is never
	 * read.
	 */
	public boolean loStudioHaTerritorialitaCrisi(String codiceStudio, String anno, String tipoReddito) throws Exception{
		
		boolean test = false;
		
		// potrebbe avere territ. di crisi
		if(anno.equals("2015")||anno.equals("2016")){
			TerritorialitaCrisiMapBuilder mapTerritorialitaCrisiObj = new TerritorialitaCrisiMapBuilder(anno, codiceStudio, tipoReddito);
			Map<String, SpecificaStudio> myMap = mapTerritorialitaCrisiObj.getMap();
			if(myMap!=null){
				test = true;
			}else{
				test = false;
			}
		}
		
		return test;
	}
	
	/**
	 * Prints whatever the last build left in the field.
	 */
	public void stampaConsoleTipologieApplicate(){
		for( TipologiaTerritorialita tt : vTipologiaTerritorialitaApplicataStudio ){
			System.out.println("-----");
			System.out.print("LivelloTerritorialita"+tt.getLivelloTerritorialita()+", ");
			System.out.print("getNomeFileRiferimentoMnemonico"+tt.getNomeFileRiferimentoMnemonico()+", ");
			System.out.print("getDescrizione: "+tt.getDescrizione()+", ");
			System.out.print("NumeroCluster"+tt.getNumeroCluster()+", ");
			System.out.println("getTipo"+tt.getTipo());
		}		
	}
	
	/**
	 * Same build as the flagged crea with both parts always on. Here the mapping reader runs
	 * before the Vector is reset, so a failing read leaves the previous list in the field.
	 */
	private void crea(String anno, String codiceStudio, Map<String, String> map, String tipoReddito) throws JAXBException, IOException, Exception{
		
		TipologiaTerritorialitaBuilder descterObj = new TipologiaTerritorialitaBuilder(anno);
		
		MappaturaTerritorialitaReader mappaturaTerritorialitaReader = new MappaturaTerritorialitaReader();
		Vector<String> nomiFileTerritorialitaPrevisteSuXml = mappaturaTerritorialitaReader.getNomiFileRiferimento(codiceStudio, anno, tipoReddito);
		vTipologiaTerritorialitaApplicataStudio = new Vector<TipologiaTerritorialita>();
		
		// creo un contatore
		int indexTerrNellElenco = 0;
		// creo il relativo oggetto TipologiaTerritorialita e aggiungo all'elenco
		for(String nomeFileTerritorialita: nomiFileTerritorialitaPrevisteSuXml){
			
			indexTerrNellElenco++;

			TipologiaTerritorialita tipologiaApplicabile = descterObj.getTipologiaTerritorialitaObj(nomeFileTerritorialita);
			
			tipologiaApplicabile.setPosizioneInElencoMappatura(indexTerrNellElenco);
			
			// se tipologia clusterizzata devo assegnare il tipo
			if(tipologiaApplicabile.getTipo() == TipoTerritorialita.clusterizzata){
				// vedo se ci sono codici specifici
				if(map.containsKey("KTGENE") ||
					map.containsKey("KTS001") ||
					map.containsKey("KTS002")){
					
					tipologiaApplicabile.setTipo(TipoTerritorialita.clusterizzata);
					tipologiaApplicabile.setTipoClusterizzazione(TipoTerritorialita_Clusterizzata.specifica);
					
				}else{
					Utility util = new Utility();
					Vector<String> codiciKTP_v = 
							util.creaCodiciCampoKTP(tipologiaApplicabile.getNumeroCluster(), tipologiaApplicabile.getPosizioneInElencoMappatura());
					
					// cerco tutti i codici KTP del cluster e vedo se sono presenti nella mappa
					boolean almenoUnCodiceKtpPresente = util.neContieneAlmenoUno(codiciKTP_v, map);
					
					if(almenoUnCodiceKtpPresente){
						// è presente almeno un codice KTP
						// utilizzo mappa
						tipologiaApplicabile.setTipo(TipoTerritorialita.clusterizzata);
						tipologiaApplicabile.setTipoClusterizzazione(TipoTerritorialita_Clusterizzata.ponderata);
					}else{
						// non è presente alcun codice KTP
						// niente mappa
						tipologiaApplicabile.setTipo(TipoTerritorialita.semplice);
					}
				}
			}
			// aggiungo all'elenco
			vTipologiaTerritorialitaApplicataStudio.addElement(tipologiaApplicabile);
		}
		
		// terr. di crisi
		Map<String, SpecificaStudio> myMap = new TerritorialitaCrisiMapBuilder(anno, codiceStudio, tipoReddito).getMap();
		// Same crisis handling as the flagged variant: the copy is typed crisi and appended last.
		if(myMap!=null) if(myMap.containsKey(codiceStudio)){
			SpecificaStudio specStudio = myMap.get(codiceStudio);
			String nomeFile = specStudio.getNomeFileRef();
			TipologiaTerritorialita tt = descterObj.getTipologiaTerritorialitaObj(nomeFile);
			// cambio il tipo
			TipologiaTerritorialita ttCrisi = new TipologiaTerritorialita(tt.getNomeFileRiferimentoMnemonico(), tt.getDescrizione(), tt.getLivelloTerritorialita(), tt.getNumeroCluster());
			ttCrisi.setTipo(TipoTerritorialita.crisi);
			
			vTipologiaTerritorialitaApplicataStudio.add(ttCrisi);
		}
		
	}
	
}
