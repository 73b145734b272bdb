/*
 * Turns raw field values into printable text for model cells and combo boxes, on top of the value
 * map held by GestoreValoriStampa. The four-argument getValue starts from the stored value. For
 * the wired formats in TipoModelConCablatura it swaps in a length-cut raw value. For the Provincia
 * format it rebuilds a province stored as "0" from the municipality's cadastral code, looked up in
 * gentr.txt for the year. getDescrizioneCombo turns a stored value into its label, taken from the
 * combo's own elements or from a resource file read for the given year.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;
import zallavo.IDPC.v1.pdf.risorse.ILettoreRes;
import zallavo.IDPC.v1.pdf.risorse.RigaFile4ColonneBeans;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v1.pdf.svc.LettoreRisorseGericoSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ElementoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ParametroType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

import java.io.BufferedReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InterpreteValore extends GestoreValoriStampa {
	
	/**
	 * Formats whose length is wired in code: CAP has a fixed length of 5 and Decimale has none, so
	 * a Decimale length must come from the XML model. Format names are matched case-sensitively.
	 */
	enum TipoModelConCablatura{
		CAP("CAP",new Integer(5)),DECIMALE("Decimale",null);
		String value = "";
		Integer length =null;
		TipoModelConCablatura(String v, Integer l) {
			this.value= v;
			this.length=l;
		}
		private String getValue(){return this.value;}
		/**
		 * Returns the length of the last constant whose name equals the format. It returns null
		 * when nothing matches or when the match is Decimale.
		 */
		private static Integer getLength(String formato) {
		Integer out = null;
		for(TipoModelConCablatura tipologia : TipoModelConCablatura.values())
		if(tipologia.getValue().equals(formato))
			out = tipologia.length;
		return out;
		}
		public static boolean isTipoModelConCablatura(String s) {
		boolean trovato = false;
		for(TipoModelConCablatura tipologia : TipoModelConCablatura.values())
		if(tipologia.getValue().equals(s)){
		trovato = true;
		break;
		}
		return trovato;
		}
		
	}

	public InterpreteValore(Map<String, String> map) {
		super(map);
	}

	/**
	 * Ignores the tag and returns the stored value for the code as is.
	 */
	@Override
	public String getValue(String codice, TagType tag) throws Exception {

		String value = getValue(codice);
		return value;

	}
	
	private String getValueProvinciaModel(String codice, int incrementoCodicePerMultiplo, TagType tag,String anno) throws Exception{
		String value = getValue(codice);

		String codiceCampoProvinciaAnagrafico="Y00901";
		
		// For the registry province field itself, the stored value is used directly.
		if (codice.equalsIgnoreCase(codiceCampoProvinciaAnagrafico) ) {
			//Assegno al momento il valore della provincia di residenza
			value=getValue(codiceCampoProvinciaAnagrafico);
		}
		else {
			// A province of "0" is rebuilt from the municipality. The first parameter of the
			// model's link names the field that holds the cadastral code, shifted by the multiple
			// increment so each repeated block reads its own field. That code is then looked up in
			// the year's gentr.txt, whose second column gives the province.
			if (value.equals("0")) {
				String codiceComune = ((ModelCellType) tag).getModel().getLegame().getParametro().get(0).getValore();
				codiceComune=Utility.incrementaCodiceCampoPerMultiplo(codiceComune, incrementoCodicePerMultiplo);
				String codiceCatastale=getValue(codiceComune).trim();
				
				//Recupero le info da Gentr
				LettoreRisorseGericoSvc lettore=new LettoreRisorseGericoSvc();
				
				Map<String, RigaFile4ColonneBeans> myMap = lettore.getFile("gentr.txt", anno, 4);
				RigaFile4ColonneBeans rigaGentr = myMap.containsKey(codiceCatastale) ? myMap.get(codiceCatastale) : null ;
				
				// A code not found in the file yields "---".
				value = (rigaGentr != null) ? rigaGentr.getColonna2() : "---";
			}
		}
		return value;
	}

	
	
	@Override
	public String getValue(String codice,int incrementoCodicePerMultiplo, TagType tag,String anno) throws Exception {
		
		String value = getValue(codice);
		
		ModelType model=((ModelCellType)tag).getModel();
		
		String formato=model.getFormato();
		// The two overrides exclude each other, since a format cannot be both a wired one and
		// Provincia. The Provincia check ignores case, while the wired check does not.
		if(TipoModelConCablatura.isTipoModelConCablatura(formato)) 
			value = getUnformattedValue(codice, incrementoCodicePerMultiplo, tag, anno);
		
		if (tag instanceof ModelCellType ) {
			if(((ModelCellType)tag).getModel().getFormato().equalsIgnoreCase("Provincia")){
				value=getValueProvinciaModel(codice, incrementoCodicePerMultiplo, tag,anno);
			}
		}
		return value;
	}

	
	@Override
	public String getDescrizioneCombo(String valore, ComboboxType tag, String anno,String codiceStudio) throws Exception {
			
			String testoOutputCombo="";
			String comune = "---" ;
			
			// Province combos show the stored value unchanged.
			if(tag.getModel().getFormato().equals("Provincia"))
				return valore;
			
			//Recupero tutti gli elementi della combo
			List<ElementoType> elementiCombo=tag.getModel().getValori().getElemento();
			
			// CodiceCatastale combos read their file as a municipality dictionary; every other
			// file is read as key*description lines.
			boolean isComune = tag.getModel().getFormato().equalsIgnoreCase("CodiceCatastale") ? true : false;
			
			// Elements are scanned in order. File-backed elements do not stop the loop, so a later
			// one can overwrite an earlier label, while a matching inline element ends the scan.
			for (ElementoType elementoType : elementiCombo) {
				
				if (elementoType.getFile()!=null) {
					
					if (isComune){
						
						// Only a value shaped like a cadastral code is looked up in the file.
						// Anything else is returned at once as its own label.
						if (new ControlloCodiceCastale().isCodiceCatastale(valore.trim()))
						{
							try {
								LettoreRisorseGericoSvc lettore = new LettoreRisorseGericoSvc();
								Map<String, RigaFile4ColonneBeans> myMap = lettore.getFile(elementoType.getFile(), anno, 4);
								if (myMap.containsKey(valore.trim())) {
									RigaFile4ColonneBeans beansRigaLettaDaFile = myMap.get(valore.trim());
									comune = beansRigaLettaDaFile.getColonna1();
								}
								// When the code is missing from the file the label becomes "---".
								// A read error only prints the trace and leaves the label as it
								// was.
								testoOutputCombo = comune;
							} catch (ErroreLetturaFileDiRisorsaException e) {
								e.printStackTrace();
							}
						}
						else {
							testoOutputCombo = valore;
							return valore;
						}
					}
					else{
						//Se il file della combo non è il dizionario dei codici comuni
						SelettoreLettoreRes iSelettori = new SelettoreLettoreRes();
						ILettoreRes iLettoreRes = iSelettori.getLettoreRes(anno);
						// The reader class is picked by year at run time. If getLettoreRes throws,
						// the exception leaves this method.
						BufferedReader br = iLettoreRes.getFile (elementoType.getFile(),anno, codiceStudio);
						String riga="";
						String k="",v="";
						Map<String, String> myMap = new HashMap<String, String>();
						try {
						while ((riga=br.readLine())!=null) {
							// Each line is split on "*": the first token, trimmed, is the key, and
							// the second, untrimmed, is the label. For example, " 01*Some text"
							// maps "01" to "Some text". A line with no second token makes
							// nextToken throw NoSuchElementException, and the lookup below uses
							// valore untrimmed.
							StringTokenizer st = new StringTokenizer(riga,"*");
							k = st.nextToken().toString().trim();
		                    v = st.nextToken().toString();
		                    myMap.put(k, v);
						}
						} finally {
							// The reader is closed even when parsing a line throws.
							br.close();
						}
							if (myMap.containsKey(valore))
								testoOutputCombo=myMap.get(valore);
					}
					
				} else {
					//Valore da campo descrizione
					if (valore.equals(elementoType.getValore())) {
						testoOutputCombo=elementoType.getContent();
						break;
					}
				}
			}			
			return testoOutputCombo;
		}

	
	class ControlloCodiceCastale{
		 //Controllo se il codice è nel formato di un codice comune
		 public boolean isCodiceCatastale(String s) {
			 boolean isCodiceCatastale=false;
			    // matches() needs the whole string to fit: one letter then three digits. So "A123"
			    // passes, while "A1234" and "123A" fail.
			    Pattern p = Pattern.compile("[a-zA-Z]\\d\\d\\d");
			    Matcher m = p.matcher(s);
			    if(m.matches()){
			        isCodiceCatastale=true;
			    }
			    else{
			        isCodiceCatastale=false;
			    }
			    return isCodiceCatastale;
			}
	}
	
	/**
	 * Loads the year-specific reader by name. For example, anno "2015" gives
	 * zallavo.IDTE.studi2015.risorse.dati.LettoreRes. That class needs a public no-argument
	 * constructor.
	 */
	class SelettoreLettoreRes {
		/**
		 * For a year with no such class, Class.forName throws ClassNotFoundException to the
		 * caller.
		 */
		public ILettoreRes getLettoreRes(String anno) throws Exception {
			ILettoreRes iLettoreRes=null;
			Class classeLettore = null;
			Constructor costruttore = null;
			
			StringBuilder sbBuilder = new StringBuilder("zallavo.IDTE.studi");
			sbBuilder.append(anno);
			sbBuilder.append(".risorse.dati.LettoreRes");
			classeLettore = Class.forName(sbBuilder.toString());

			costruttore = classeLettore.getConstructor();

			iLettoreRes = (ILettoreRes)costruttore.newInstance();
			
			return iLettoreRes;
		}
	}
	
	@Override
	public String getUnformattedValue(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception {
		String out = " ";
		String valueNonTrattato=getValueNonTrattato(codice);
		int l = valueNonTrattato.length();
		Integer lunghezzaCampoXml=((ModelCellType)tag).getModel().getLunghezza();
		String formato = ((ModelCellType)tag).getModel().getFormato();
		// With no length in the XML, the wired length is used, which for CAP is 5.
		if(lunghezzaCampoXml==null){
			lunghezzaCampoXml = TipoModelConCablatura.getLength(formato);
		}
		// Values shorter than the length keep the default single space. The exception is a
		// Decimale of at most one character, which gets a leading zero, so "7" becomes "07".
		if(l < lunghezzaCampoXml.intValue()){
				if(formato.equalsIgnoreCase(TipoModelConCablatura.DECIMALE.getValue())){
					if(l<=1) out = "0".concat(valueNonTrattato);
					else if(l==lunghezzaCampoXml.intValue())
						out = valueNonTrattato;
					else if(l > lunghezzaCampoXml.intValue()){
						int startSubString = l - lunghezzaCampoXml.intValue();
						out = valueNonTrattato.substring(startSubString);
					}
				}
		}
		else{
			// Values at or over the length keep their last characters. For example, CAP "0012345"
			// (7 chars) starts at 7 - 5 = 2 and gives "12345".
			int startSubString = l - lunghezzaCampoXml.intValue();
			out = valueNonTrattato.substring(startSubString);
		}
		return out;
	}

	private String getLengthCorretto(String s) {
		String out = "";
		return out;
	}
	
}
