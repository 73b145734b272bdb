/*
 * Loads, for one model year, a map from study code to SpecificaStudio (study code plus reference
 * file name), read from a '*'-separated crisis-correction resource. The constructor first applies
 * isStudioDaEscludere, and only a study that is not excluded has initMaps read the resource
 * through ResCrisiTerritorialitaReader into that year's field. getMap returns that field, so it is
 * null for excluded studies, for 2010 and for years outside 2011-2016. Years 2015 and 2016 read
 * the per-study file, earlier years the aggregated one.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TerritorialitaCrisiMapBuilder {

	/**
	 * One field per model year from 2011 to 2016. A builder fills at most the one matching its
	 * year, and the others stay null.
	 */
	Map<String, SpecificaStudio> mapG11_AI2010 = null;	
	Map<String, SpecificaStudio> mapG12_AI2011 = null;
	Map<String, SpecificaStudio> mapG13_AI2012 = null;
	Map<String, SpecificaStudio> mapG14_AI2013 = null;	
	Map<String, SpecificaStudio> mapG15_AI2014 = null;	
	Map<String, SpecificaStudio> mapG16_AI2015 = null;
	
	String annoModello;
	
	int annoIntValue;

	String codiceStudio;
		
	/**
	 * tipoReddito must parse as an int because the exclusion check compares it with 2. A
	 * non-numeric value throws before any read.
	 */
	public TerritorialitaCrisiMapBuilder(String annoModello, String codiceStudio, String tipoReddito) throws Exception{
		
		this.annoModello = annoModello;
		this.codiceStudio = codiceStudio;
		
		annoIntValue = Integer.parseInt(annoModello);
				
		boolean studioDaEscludere = 
				isStudioDaEscludere(annoModello, Integer.parseInt(tipoReddito), codiceStudio);

		if(!studioDaEscludere){
			initMaps();
		}
		
	}

	private void initMaps() throws Exception{
		
		switch(annoIntValue){
		
			case 2010:	break;
			case 2011:	mapG11_AI2010 = leggi( false ); break;
			case 2012:	mapG12_AI2011 = leggi( false );	break;
			case 2013:	mapG13_AI2012 = leggi( false ); break;
			case 2014:	mapG14_AI2013 = leggi( false ); break;
			case 2015:	mapG15_AI2014 = leggi( true ); break;
			case 2016:	mapG16_AI2015 = leggi( true ); break;
			default:						break;
		}
	}
	/**
	 * isFileFrammentato picks the per-study reader path over the single aggregated file for the
	 * year.
	 */
	private Map<String, SpecificaStudio> leggi(boolean isFileFrammentato) throws Exception{
		
		BufferedReader br = null;
		
		Map<String, SpecificaStudio> myMap = new HashMap<String, SpecificaStudio>();
		
		if(isFileFrammentato){
			 br = new ResCrisiTerritorialitaReader().getFileRicostruito(annoModello, this.codiceStudio);
		}else{
			 br = new ResCrisiTerritorialitaReader().getFile(annoModello);
		}

		
		String riga = br.readLine();
		while(riga!=null){
			
			// Each line is split on '*': the first token is the study code and the second the
			// reference file name; further tokens are ignored. A line with fewer than two tokens
			// throws NoSuchElementException.
			StringTokenizer sTok = new StringTokenizer(riga, "*");
			String codiceStudio = (String)sTok.nextElement();
			String nomeFile = (String) sTok.nextElement();
			// Always left empty, since the file has no income-type column.
			String tipoReddito = ""; // non previsto nel file
			
			SpecificaStudio specStudio = new SpecificaStudio(codiceStudio, tipoReddito, nomeFile);
			// When a study code appears twice, the later line's entry replaces the earlier one.
			myMap.put(codiceStudio,specStudio);
			
			riga = br.readLine();
			
		}
		return myMap;

	}

	/**
	 * Switches on the parsed year string. 2010 and unknown years fall through to the null return.
	 */
	public Map<String, SpecificaStudio> getMap(){
		
		Map<String, SpecificaStudio> myMap = null;
		
		switch(Integer.parseInt(annoModello)){
			
			case 2010:	break;
			case 2011:	return getMapG11_AI2010();
			case 2012:	return getMapG12_AI2011();
			case 2013:	return getMapG13_AI2012();
			case 2014:	return getMapG14_AI2013();
			case 2015:	return getMapG15_AI2014();
			case 2016:	return getMapG16_AI2015();
			default: 						break;
		}
		
		return myMap;
	}
	// --- get
	private Map<String, SpecificaStudio> getMapG11_AI2010(){
		return mapG11_AI2010;
	}
	private Map<String, SpecificaStudio> getMapG12_AI2011(){
		return mapG12_AI2011;
	}
	private Map<String, SpecificaStudio> getMapG13_AI2012(){
		return mapG13_AI2012;
	}
	private Map<String, SpecificaStudio> getMapG14_AI2013(){
		return mapG14_AI2013;
	}
	private Map<String, SpecificaStudio> getMapG15_AI2014(){
		return mapG15_AI2014;
	}
	private Map<String, SpecificaStudio> getMapG16_AI2015(){
		return mapG16_AI2015;
	}
	private String getAnnoModello(){
		return annoModello;
	}
	private int getAnnoIntValue(){
		return annoIntValue;
	}
	
	/**
	 * An inner, non-static class, so every instance is tied to a builder instance.
	 */
	public class SpecificaStudio{
		String codiceStudio;
		String tipoReddito;
		String nomeFileRef;
		
		public SpecificaStudio(String codiceStudio, String tipoReddito, String nomeFile){
			this.codiceStudio = codiceStudio;
			this.tipoReddito = tipoReddito;
			this.nomeFileRef = nomeFile;
		}
		public String getCodiceStudio(){
			return codiceStudio;
		}
		public String getTipoReddito(){
			return tipoReddito;
		}
		public String getNomeFileRef(){
			return nomeFileRef;
		}
	}
	
	/**
	 * In both 2015 and 2016, WK23U is excluded only when tipoReddito is 2. Otherwise the year's
	 * list is scanned ignoring case: 2016 with "wk06u" is excluded, while 2015 with "YK03U" is
	 * not, because that code is only in the 2016 list. Other years are never excluded.
	 */
	private boolean isStudioDaEscludere(String anno, int tipoReddito, String codiceStudio){
				
		boolean escludiStudio = false;
		// 2015		
		String[] studi2015Esclusi = new String[]{"VK29U","WK01U", "WK24U", "WK25U", "WK02U", "WK03U", "WK04U", "WK05U","WK06U", "WK17U","WK18U"};
		String[] studi2015EsclusiReddito2 = new String[]{"WK23U"};
		String[] studi2016Esclusi = new String[]{"WK01U", "WK02U", "YK03U", "YK04U","YK05U", "WK06U", "WK17U", "YK18U", "WK24U", "WK25U", "VK29U"};
		String[] studi2016EsclusiReddito2 = new String[]{"WK23U"};
		
		if(anno.equalsIgnoreCase("2015")){

			if(codiceStudio.equalsIgnoreCase("WK23U") && tipoReddito==2){
				escludiStudio = true;
				return escludiStudio;
			}
			escludiStudio = studioPresenteInArrayPassato(studi2015Esclusi, codiceStudio);
			if(escludiStudio){
				return escludiStudio;
			}
			// altro anno
		}else if(anno.equals("2016")){
			// controllo se presente tra quelli della lista esclusi
			
			if(codiceStudio.equalsIgnoreCase("WK23U") && tipoReddito==2){
				escludiStudio = true;
				return escludiStudio;
			}
			escludiStudio = studioPresenteInArrayPassato(studi2016Esclusi, codiceStudio);
			if(escludiStudio){
				return escludiStudio;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @param listaStudi
	 * @param codiceStudio
	 * @return true se lo trova
	 */
	private boolean studioPresenteInArrayPassato(String[] listaStudi, String codiceStudio){
		// Linear scan that stops at the first case-insensitive match. An empty list gives false.
		boolean presente = false;
		for(String codStudioEscluso : listaStudi){
			if(codiceStudio.equalsIgnoreCase(codStudioEscluso)){
				presente = true; // vedo se lo trovo nell'elenco degli studi da escludere
				break;
			}
		}
		return presente;
	}
	
}
