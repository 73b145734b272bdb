/*
 * Parses one fixed-width record of exactly 12374 characters into identifying fields and into maps
 * from field code to raw value, then loads the study's XML model for the record's study code and
 * year. Construction runs in a fixed order: length check, slicing by offsets, XML load, map
 * building, then reading the declaration model from the personal-data map. Map building runs after
 * the XML load because sign handling consults the F layout read from the model. Several codes are
 * then rewritten or defaulted in place. The static helpers reuse the length check and the
 * key/value parser through a bare instance that skips all of this.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDPC.v1.pdf.exception.StringaInputCicsNonValidaException;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BeanColloquioCICS {

	private String codiceFiscale;
	private String matricolaDichiarazione_modello;
	private String matricolaDichiarazione_progressivo;
	private String codiceStudio;
	private String codiceAttivita;
	private String progressivoUnita;
	private String anno;

	private String datiQuadroAnagrafico;
	private String datiAltriQuadri; 
	private String datiAreaNote; 
	private Map<String,String> mapDatiQuadroAnagrafico; //codice campo della riga definito dal quadro, valore grezzo compreso spazi 
	/**
	 * Codes and raw values parsed from the other-sections slice with 11-character values; sign
	 * handling rewrites some of these entries in place.
	 */
	private Map<String,String> mapDatiTuttiQuadri;
	/**
	 * Entries of mapDatiTuttiQuadri whose codes start with the enum's initial character. They are
	 * copied before sign handling, so they keep the values as read from the record.
	 */
	private Map<String,String> mapDatiRicalcolatiW;

	private String denominazioneNomeCognome;
	/**
	 * Set by initXml; MattoniRiferimento reads it through the enclosing instance, so it must be
	 * assigned before that object is built.
	 */
	private ModelloType modelloXml = null;
	private MattoniRiferimento mattoniRiferimentoSuXmlStudio = null;

	/**
	 * Rejects any record whose length is not 12374 before slicing. Each later step reads fields
	 * the previous one set, so the order of these calls cannot change.
	 */
	public BeanColloquioCICS(String record) throws StringaInputCicsNonValidaException {
		testRecord(record);
		init(record);
		initXml();
		creaStruttureMaps(); //dopo lettura xml
		initModelloDichiarazione();
	}
	
	/**
	 * With testRecord false the length is not checked. A record shorter than 12313 characters then
	 * fails inside init with StringIndexOutOfBoundsException, and a longer one gives its extra
	 * characters to denominazioneNomeCognome.
	 */
	public BeanColloquioCICS(String record, boolean testRecord) throws StringaInputCicsNonValidaException {
		if(testRecord){
			testRecord(record);
		}
		init(record);
		initXml();
		creaStruttureMaps(); //dopo lettura xml
		initModelloDichiarazione();
	}
	
	
	/**
	 * Needs codiceStudio and anno from init. Any exception from the reader is reported as
	 * StringaInputCicsNonValidaException, and the layout holder is built only after modelloXml is
	 * set.
	 */
	private void initXml() throws StringaInputCicsNonValidaException{
		try {
			this.modelloXml = (new ReaderXML()).getModelloType(this.codiceStudio, this.anno);
		} catch (Exception e) {
			throw new StringaInputCicsNonValidaException("Bean colloquio cics: Errore lettura xml");
		} 
		this.mattoniRiferimentoSuXmlStudio= new MattoniRiferimento(modelloXml);		
	}
	
	/**
	 * The message carries the actual length and the whole rejected record, separated by the
	 * platform line separator.
	 */
	private void testRecord(String record) throws StringaInputCicsNonValidaException {
		if(record.length() != 12374) {
			final String CR = System.getProperty("line.separator");
			StringBuilder sb = new StringBuilder(CR);
			sb.append(StringaInputCicsNonValidaException.MSG_ERRORE_LUNGHEZZA );
			sb.append(CR);
			sb.append("Record.length() = ").append(record.length());
			sb.append(" lunghezza prevista 12374. Il record viene scartato.");
			sb.append(CR);
			
			sb.append("Record non valido: ").append(record);
			sb.append(CR);			
			throw new StringaInputCicsNonValidaException(sb.toString());
		}
	}
	
	/**
	 * Runs last because it reads the personal-data map. Y00101 must hold only digits, optionally
	 * signed, with no spaces, since Integer.parseInt rejects anything else. For example
	 * "0000000000000042" becomes "42", which is stored as both modello and progressivo. When the
	 * code is absent, both stay null.
	 */
	private void initModelloDichiarazione() {
		if(this.mapDatiQuadroAnagrafico.containsKey("Y00101")){
			String Y00101 = this.mapDatiQuadroAnagrafico.get("Y00101");
			//elimino gli zeri iniziali
			Y00101 = Integer.toString( Integer.parseInt(Y00101) );
			setMatricolaDichiarazione_modello( Y00101 );
			setMatricolaDichiarazione_progressivo( Y00101 );
		}
	}
	
	/**
	 * Slices by fixed offsets: 16 characters of tax code, then 4 of year, then 1 and 9 characters
	 * kept only in locals. Next come 5 of study code, 6 of activity and 2 of progressive. Then 770
	 * for personal data (43 to 813), 8500 for the other sections (813 to 9313) and 1800 for notes
	 * (9313 to 11113). The name takes everything from 12313, which is 61 characters in a
	 * 12374-long record. Characters 11113 to 12313 are not read.
	 */
	private void init(String record) {
		String codiceFiscale = record.substring(0, 16);
		String anno = record.substring(16, 20);
		String meseFake= record.substring(20, 21);
		String inutilizzato= record.substring(21, 30);
		String codiceStudio= record.substring(30, 35);
		String codiceAttivita = record.substring(35, 41);
		String progressivoUnita = record.substring(41, 43);
		String datiQuadroAnagrafico = record.substring(43, 813);
		String datiAltriQuadri = record.substring(813, 9313);
		String datiAreaNote = record.substring(9313, 11113);
		String denominazioneNomeCognome = record.substring(12313);
				
		setCodiceFiscale(codiceFiscale);
		setAnno(anno);
		setCodiceStudio(codiceStudio);
		setCodiceAttivita(codiceAttivita);
		setProgressivoUnita(progressivoUnita);
		setDatiQuadroAnagrafico(datiQuadroAnagrafico);
		setDatiAltriQuadri(datiAltriQuadri);
		setDatiAreaNote(datiAreaNote);
		setDenominazioneNomeCognome(denominazioneNomeCognome);			
	}	
	
	
	/**
	 * The 770-character personal slice holds 35 entries of 6+16 characters, and the 8500-character
	 * slice holds 500 entries of 6+11. The W map is copied first. Sign handling, the income-type
	 * label and the study-code default then edit the maps in place.
	 */
	private void creaStruttureMaps(){
		this.mapDatiQuadroAnagrafico = creaMappaFromRecord(getDatiQuadroAnagrafico(),16);
		this.mapDatiTuttiQuadri = creaMappaFromRecord(getDatiAltriQuadri(),11);
		this.mapDatiRicalcolatiW = creaMapCampiDelTipoRichiesto(this.mapDatiTuttiQuadri, TIPO_DATO_ANALIZZATO.ricalcolatoW);
		
		//*** gestione selettiva ***//
		this.gestioneCampiConSegnoQuadroContabile();
		this.gestioneDescrizioneTipoReddito();
		this.gestioneCodiciStudioSezioneMultiattivita();
	}
	
	/**
	 * Adds Y03801 with the upper-cased study code only when the record has no Y03801 entry; a
	 * value from the record is kept as it is.
	 */
	private void gestioneCodiciStudioSezioneMultiattivita(){
		if( ! this.mapDatiQuadroAnagrafico.containsKey("Y03801") ) {
			this.mapDatiQuadroAnagrafico.put("Y03801", this.codiceStudio.toUpperCase() );
		}
	}
	
	/**
	 * For each value field whose companion sign field is present, the value is parsed to an int,
	 * which drops leading zeros, and prefixed with a minus: "00000001234" becomes "-1234". If the
	 * sign field is present but the value field is not, the value is set to "0". The value must be
	 * digits only, since Integer.parseInt does not trim spaces.
	 */
	private void gestioneCampiConSegnoQuadroContabile(){
		final String campoRisultatoGestioneFinanziaria= this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02401" : "F02401" ;
		final String campoRisultatoGestioneFinanziariaSEGNO = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02402" : "F02402" ;
		final String campoReddito = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02801" : "F02801" ;
		final String campoRedditoSEGNO = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02802" : "F02802" ;
		String F02801;
		String F02401;
		String G01301;
		
		
		if( this.mapDatiTuttiQuadri.containsKey(campoRedditoSEGNO) ){
			F02801 = this.mapDatiTuttiQuadri.containsKey(campoReddito) ? "-".concat(Integer.toString( Integer.parseInt( this.mapDatiTuttiQuadri.get( campoReddito ) ) )) : "0";
			this.mapDatiTuttiQuadri.put( campoReddito , F02801);
		}
		
		if( this.mapDatiTuttiQuadri.containsKey(campoRisultatoGestioneFinanziariaSEGNO) ){
			F02401 = this.mapDatiTuttiQuadri.containsKey(campoRisultatoGestioneFinanziaria) ? "-".concat(Integer.toString( Integer.parseInt(this.mapDatiTuttiQuadri.get( campoRisultatoGestioneFinanziaria ) ) )) : "0";
			this.mapDatiTuttiQuadri.put(campoRisultatoGestioneFinanziaria, F02401);
		}
		
		if( this.mapDatiTuttiQuadri.containsKey("G01302") ){
			G01301 = this.mapDatiTuttiQuadri.containsKey("G01301") ? "-".concat(Integer.toString( Integer.parseInt( this.mapDatiTuttiQuadri.get( "G01301" ) )) ) : "0";
			this.mapDatiTuttiQuadri.put("G01301", G01301);
		}			
	}
	
	private void gestioneSegnoF28F24G13(){
		String F02801;
		String F02401;
		String G01301;
		
		if( this.mapDatiTuttiQuadri.containsKey("F02802") )
		{
			F02801 = this.mapDatiTuttiQuadri.containsKey("F02801") ? "-".concat( Integer.toString( Integer.parseInt( this.mapDatiTuttiQuadri.get("F02801") ) ) ) : "0";
			this.mapDatiTuttiQuadri.put("F02801", F02801);
		}
		
		if( this.mapDatiTuttiQuadri.containsKey("F02402") )
		{
			F02401 = this.mapDatiTuttiQuadri.containsKey("F02401") ? "-".concat( Integer.toString( Integer.parseInt(this.mapDatiTuttiQuadri.get("F02401") ) ) ): "0";
			this.mapDatiTuttiQuadri.put("F02401", F02401);
		}
		
		if( this.mapDatiTuttiQuadri.containsKey("G01302") )
		{
			G01301 = this.mapDatiTuttiQuadri.containsKey("G01301") ? "-".concat( Integer.toString( Integer.parseInt(this.mapDatiTuttiQuadri.get("G01301") ) )) : "0";
			this.mapDatiTuttiQuadri.put( "G01301", G01301 );
		}
		
	}
	
	/**
	 * Replaces the trimmed code with a label: "1" gives "1 - Impresa", and any other value, blanks
	 * included, gives "2 - Autonomo".
	 */
	private void gestioneDescrizioneTipoReddito() {
		if( this.mapDatiQuadroAnagrafico.containsKey("Y02101") ) {
			String tipoReddito = this.mapDatiQuadroAnagrafico.get("Y02101").trim();
			if(tipoReddito.equals("1")) {
				tipoReddito = "1 - Impresa";
			} else {
				tipoReddito = "2 - Autonomo";
			}
			this.mapDatiQuadroAnagrafico.put("Y02101", tipoReddito);
		}		
	}
	
	
	/**
	 * Reads consecutive entries of a 6-character code followed by lunghezzaValore characters of
	 * value until the string ends. The length must be a multiple of 6 + lunghezzaValore, otherwise
	 * the last substring throws StringIndexOutOfBoundsException; an empty string gives an empty
	 * map. Entries whose code is all blanks are skipped, codes and values keep their spaces, and a
	 * repeated code keeps its last value.
	 */
	private Map<String,String> creaMappaFromRecord(String record , int lunghezzaValore){
		Map<String,String> myMap = new HashMap<String,String>();
		int index=0;
		String chiave;
		String valore;
		int recordLength = record.length();
		
		while(  recordLength > index ) {
		    chiave = record.substring(index, index+6);
		    index+=6;
		    valore = record.substring(index, index+lunghezzaValore);
		    index+=lunghezzaValore;
		    if( ! chiave.trim().equals("") ) {
		    	myMap.put(chiave, valore );
		    }
		}		
		return myMap;
	}
	
	private void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	private void setMatricolaDichiarazione_modello(String matricolaDichiarazione_modello) {
		this.matricolaDichiarazione_modello = matricolaDichiarazione_modello;
	}

	private void setMatricolaDichiarazione_progressivo(String matricolaDichiarazione_progressivo) {
		this.matricolaDichiarazione_progressivo = matricolaDichiarazione_progressivo;
	}
	
	private void setCodiceStudio(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	private void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}

	private void setProgressivoUnita(String progressivoUnita) {
		this.progressivoUnita = progressivoUnita;
	}

	public String getAnno() {
		return anno;
	}

	private void setAnno(String anno) {
		this.anno = anno;
	}

	private void setDatiQuadroAnagrafico(String datiQuadroAnagrafico) {
		this.datiQuadroAnagrafico = datiQuadroAnagrafico;
	}

	private void setDatiAltriQuadri(String datiAltriQuadri) {
		this.datiAltriQuadri = datiAltriQuadri;
	}

	private void setDatiAreaNote(String datiAreaNote) {
		this.datiAreaNote = datiAreaNote;
	}

	private void setDenominazioneNomeCognome(String denominazioneNomeCognome) {
		this.denominazioneNomeCognome = denominazioneNomeCognome;
	}
	
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getMatricolaDichiarazione_modello() {
		return matricolaDichiarazione_modello;
	}

	public String getMatricolaDichiarazione_progressivo() {
		return matricolaDichiarazione_progressivo;
	}	 

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public String getProgressivoUnita() {
		return progressivoUnita;
	}	

	/**
	 * Returns the bean's own map, so changes a caller makes are seen by stampaDati and by other
	 * readers.
	 */
	public Map<String, String> getMapDatiQuadroAnagrafico() {
		return mapDatiQuadroAnagrafico;
	}

	public Map<String, String> getMapDatiTuttiQuadri() {
		return mapDatiTuttiQuadri;
	}

	public String getDenominazioneNomeCognome() {
		return denominazioneNomeCognome;
	}

	private String getDatiQuadroAnagrafico() {
		return datiQuadroAnagrafico;
	}
	
	private String getDatiAltriQuadri() {
		return datiAltriQuadri;
	}

	public String getDatiAreaNote() {
		return datiAreaNote;
	}	
	
	public Map<String, String> getMapDatiRicalcolatiW() {
		return mapDatiRicalcolatiW;
	}

	/**
	 * Writes the identifying fields and both maps to standard error, with each map ordered by code
	 * through a TreeMap copy.
	 */
	public void stampaDati() {
		final String aCapo = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder("Ecco cosa contiene la stringa passata dal cics");
		sb.append(aCapo);
		sb.append("riepilogo posizione");
		sb.append(aCapo);
		sb.append("codice studio ").append(getCodiceStudio());
		sb.append(aCapo);
		sb.append("codice fiscale ").append(getCodiceFiscale());
		sb.append(aCapo);
		sb.append("codice attivita").append(getCodiceAttivita());
		sb.append(aCapo);
		sb.append("progressivo").append(getProgressivoUnita());
		sb.append(aCapo);
		TreeMap<String, String> sortedMap = new TreeMap<String, String>(getMapDatiQuadroAnagrafico());
		sb.append("Dati Anagrafici ");
		sb.append(aCapo);
		sb.append("________________");
		sb.append(aCapo);
		for(String codiceCampo : sortedMap.keySet()){
			sb.append("Codice campo: ").append(codiceCampo).append(" valore = ").append( sortedMap.get(codiceCampo) );
			sb.append(aCapo);
		}
		sortedMap = new TreeMap<String, String>(getMapDatiTuttiQuadri());
		sb.append("Dati tutti i quadri");
		sb.append(aCapo);
		sb.append("________________");
		sb.append(aCapo);
		for(String codiceCampo : sortedMap.keySet()){
			sb.append("Codice campo: ").append(codiceCampo).append(" valore = ").append( sortedMap.get(codiceCampo) );
			sb.append(aCapo);
		}
		System.err.println(sb.toString());
	}
	
	/**
	 * Classe per flag di riferimento al caso f02 f03
	 */
	class MattoniRiferimento {
		/**
		 * Defaults to F02 and keeps that value when there is no QuadroF or no matching include.
		 */
		String mattoneF = "F02";
		/**
		 * Reads the enclosing bean's modelloXml field and keeps the last form with id QuadroF. It
		 * then checks each include URL: one containing "../include/F02" sets F02 and one
		 * containing "../include/F03" sets F03, so the last matching include decides.
		 */
		public MattoniRiferimento(ModelloType xmlStudio){
			//lista di tutti i quadri	
			FormType quadroF = null;
			List<FormType> myFormList = modelloXml.getForms().getForm();
			for( FormType quadro : myFormList){
				if(quadro.getId().equals("QuadroF")){ quadroF = quadro; }
			}

			if(quadroF != null) {
				List<Object> includeList = quadroF.getIncludeOrGrid();
				IncludeType includeType = null;
				for( Object obj : includeList){
					if( obj instanceof IncludeType){
						includeType = (IncludeType)obj;
						String url = includeType.getUrl();
						if(url.lastIndexOf("../include/F02") != -1 ) mattoneF="F02";
						else {
							if(url.lastIndexOf("../include/F03") != -1 ){
								mattoneF = "F03";						
							}
						}
					}
				}
			}
		}
		public boolean isF02(){
			boolean esito;
			esito = this.mattoneF.equals("F02");
			
			return esito;
		}
		public boolean isF03(){
			return mattoneF.equals("F03");
		}
	}
	
	/**
	 * Crea una mappa con le sole chiavi di map che iniziano con il carattere
	 * previsto per il tipo di dato richiesto.
	 * @param map
	 * @param tipoDatoRichiesto
	 * @return la nuova mappa filtrata
	 */
	private Map<String,String> creaMapCampiDelTipoRichiesto(Map<String,String> map,  TIPO_DATO_ANALIZZATO tipoDatoRichiesto){
		// Values are put into a new HashMap, so later puts on the source map do not change this
		// one.
		Map<String,String> mapNew= new HashMap<String,String>();
		for(String chiave : map.keySet()){
			if( chiave.startsWith( tipoDatoRichiesto.getCarattereInizialeCodiceCampo())){
				mapNew.put(chiave, map.get(chiave) );
			}
		}
		
		return mapNew;

		
	}
	
	/**
	 * Leaves every field null. It is used only by the static helpers, which need testRecord and
	 * creaMappaFromRecord but no parsing or XML.
	 */
	private BeanColloquioCICS() { }


	/**
	 * Returns false instead of throwing when the length check fails, and prints a valid record to
	 * standard output.
	 */
	public static boolean validaRecord(String record) throws StringaInputCicsNonValidaException{
		 boolean esito = false;
		 try {
			(new BeanColloquioCICS()).testRecord(record);
			esito = true;
			System.out.println("Record Valido: ".concat(record));
		} catch (StringaInputCicsNonValidaException e) {
			esito = false;
		}
		return esito;
	}
	
	
	
	/**
	 * Exposes the key/value parser for any fixed-width string; creaMappaFromRecord sets the length
	 * rule and the handling of blank codes.
	 */
	public static Map<String,String> convertiRecordInMap(String record , int lunghezzaValore)
	{
		return ( new BeanColloquioCICS()).creaMappaFromRecord(record, lunghezzaValore);
	}
	

}
