/*
 * Static helpers for a study-code calculation: they map a declaration model to an income type, a
 * study code to a macro-area and a study code to its apprentice field. They also translate
 * activity codes, align a form's study code with the study key, check whether a repeating block
 * holds data, and reset increment entries in a shared table. No method keeps state between calls.
 * The methods work only on their arguments and on the apprentice-field map used by the two lookup
 * methods.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementing GericoConstants is what lets the unqualified name mappaturaCampiApprendisti
 * resolve, since no such field is declared in this class.
 */
public class UtilityGerico implements GericoConstants {
	
	/**
	 * Returned by getMacroarea when the second character of the code matches none of the four
	 * letters it checks; a negative value keeps it apart from the valid 0 to 3 range.
	 */
	public static final int MACROAREA_NON_IDENTIFICATA = -1;		
	public static final int MACROAREA_PROFESSIONISTI = 0;
	public static final int MACROAREA_COMMERCIO = 1;
	public static final int MACROAREA_MANIFATTURE = 2;
	public static final int MACROAREA_SERVIZI = 3;
	
	/*
	 * Metodo che dato il modello di dichiarazione ritorna la tipologia reddito associata.
	 */
	public static int modelloDichiarazioneToTipologiaReddito(int modelloDichiarazione) {
		// Valid models are 1 through 10: for example 4 falls in the first group and returns 2, 7
		// falls in the second and returns 1, and 0 or 11 reach default and throw.
		switch(modelloDichiarazione) {
			case 1:
			case 4:
			case 8:
				return 2;

			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
				return 1;

			default:
				// Callers get an unchecked exception, not a sentinel, so an unknown model stops
				// processing unless caught.
				throw new IllegalArgumentException("Modello dichiarazione non valido: " + modelloDichiarazione);
		}
	}
	
	/*
	 * Converte la stringa passata nel suo rispettivo valore booleano.
	 */
	public static boolean stringToBoolean(String valore){
		// Only the exact string "1" gives true; null, "0", "true", " 1" or "01" all give false,
		// and null needs no check by the caller.
		if((valore!=null)&&(valore.equals("1"))) {
			return true;
		} else return false;
	}
	
	/*
	 * Converte la stringa passata nel suo rispettivo valore booleano.
	 */
	public static boolean toBoolean(String valore){
		// Same result as stringToBoolean for every input, since it only forwards the call.
		return stringToBoolean(valore);
	}
	
	/**
	 * Only the character at index 1 decides the area, case-insensitively: "VG38U" gives 'G' and so
	 * MACROAREA_SERVIZI, and "WK08U" gives 'K' and so MACROAREA_PROFESSIONISTI. A null code throws
	 * NullPointerException, and a code shorter than two characters makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public static int getMacroarea(String codiceStudio){
		
		//utilizzando come riferimento la seconda posizione del codice studio svolgo le seguenti operazioni
		//1) Professionisti = k
		//2) Commercio = m
		//3) Manifatture = d
		//4) Servizi = g
		
		if(codiceStudio.substring(1,2).equalsIgnoreCase("k") ){
			return MACROAREA_PROFESSIONISTI; 
		} else if(codiceStudio.substring(1,2).equalsIgnoreCase("m") ){
			return MACROAREA_COMMERCIO;
		} else if(codiceStudio.substring(1,2).equalsIgnoreCase("d") ){
			return MACROAREA_MANIFATTURE;
		} else if(codiceStudio.substring(1,2).equalsIgnoreCase("g") ){
			return MACROAREA_SERVIZI;
		}
		
		return MACROAREA_NON_IDENTIFICATA;
		
	}
	
	
	/*Recupera il codice dell'indicatore di normalita' passato; se isRicalcolo e' a true usa il recupero
	  previsto per il ricalcolo*/
	public static String getCodiceIndicatoreNormalita(final String nomeIndicatore, boolean isRicalcolo) throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException{
		// A new helper is built on every call, and the reflection-related checked exceptions from
		// either lookup are passed to the caller unchanged.
		RecuperaCodiceIndiceNE recuperaCodice=new RecuperaCodiceIndiceNE();
		if (isRicalcolo) {
			// Both branches pass the same package name and indicator name; only the helper method
			// chosen differs with isRicalcolo.
			return recuperaCodice.recuperaCodiceIndiceNERicalcolo("zallavo.IDTE.studi2017.motore.calcolo.normalita", nomeIndicatore);
		}
		else {
			return recuperaCodice.recuperaCodiceIndiceNE("zallavo.IDTE.studi2017.motore.calcolo.normalita", nomeIndicatore);
		}
		
	}
	
	/**
	 * Lookup is by exact key, so case matters: "VG38U" is found while "vg38u" is not.
	 */
	public static boolean isStudioConCampoApprendista(String codiceStudio) {
		if (mappaturaCampiApprendisti.containsKey(codiceStudio)) {
			return true;
		}
		
		return false;
	}
	
	public static String getCampoApprendista(String codiceStudio) {
		// The containsKey check means an absent code and a key mapped to null both end in a null
		// result.
		if (mappaturaCampiApprendisti.containsKey(codiceStudio)) {
			return mappaturaCampiApprendisti.get(codiceStudio);
		}
		
		// Null signals that the study has no apprentice field, so callers must check for it before
		// using the value.
		return null;
	}
	
	public static Map<String, String> inizializzaCodiciCampoApprendisti() {
		// A fresh mutable HashMap is built on every call, so changes made by one caller do not
		// reach maps returned to others.
		Map<String, String> mStudiApprendisti = new HashMap<String, String>();
		
		// Keys are five-character study codes and values are field codes; variants of one study
		// can differ, as "VG73A" maps to "A00301" while "VG73B" maps to "A00201". A repeated key
		// would silently replace the earlier value.
		mStudiApprendisti.put("UG98U", "A00301");
		mStudiApprendisti.put("UG99U", "A00201");
		mStudiApprendisti.put("UK30U", "A00201");
		mStudiApprendisti.put("UM87U", "A00301");
		mStudiApprendisti.put("UM88U", "A00301");
		mStudiApprendisti.put("VD05U", "A00701");
		mStudiApprendisti.put("VD11U", "A00701");
		mStudiApprendisti.put("VD15U", "A00701");
		mStudiApprendisti.put("VD17U", "A00701");
		mStudiApprendisti.put("VD22U", "A00701");
		mStudiApprendisti.put("VD23U", "A00701");
		mStudiApprendisti.put("VD25U", "A00701");
		mStudiApprendisti.put("VD29U", "A00701");
		mStudiApprendisti.put("VD30U", "A00301");
		mStudiApprendisti.put("VD31U", "A00701");
		mStudiApprendisti.put("VD36U", "A00701");
		mStudiApprendisti.put("VD37U", "A00701");
		mStudiApprendisti.put("VD39U", "A00701");
		mStudiApprendisti.put("VD40U", "A00701");
		mStudiApprendisti.put("VD41U", "A00701");
		mStudiApprendisti.put("VD42U", "A00701");
		mStudiApprendisti.put("VD43U", "A00701");
		mStudiApprendisti.put("VD44U", "A00701");
		mStudiApprendisti.put("VD45U", "A00701");
		mStudiApprendisti.put("VD46U", "A00701");
		mStudiApprendisti.put("VD49U", "A00701");
		mStudiApprendisti.put("VG38U", "A00301");
		mStudiApprendisti.put("VG40U", "A00301");
		mStudiApprendisti.put("VG41U", "A00301");
		mStudiApprendisti.put("VG46U", "A00301");
		mStudiApprendisti.put("VG48U", "A00301");
		mStudiApprendisti.put("VG52U", "A00701");
		mStudiApprendisti.put("VG53U", "A00501");
		mStudiApprendisti.put("VG54U", "A00301"); 
		mStudiApprendisti.put("VG57U", "A00301");
		mStudiApprendisti.put("VG69U", "A00301");
		mStudiApprendisti.put("VG73A", "A00301");
		mStudiApprendisti.put("VG73B", "A00201");
		mStudiApprendisti.put("VG76U", "A00301");
		mStudiApprendisti.put("VG77U", "A00301");
		mStudiApprendisti.put("VG78U", "A00301");
		mStudiApprendisti.put("VG79U", "A00301");
		mStudiApprendisti.put("VG81U", "A00701");
		mStudiApprendisti.put("VG82U", "A00301");
		mStudiApprendisti.put("VG83U", "A00301");
		mStudiApprendisti.put("VG85U", "A00301");
		mStudiApprendisti.put("VG87U", "A00501");
		mStudiApprendisti.put("VG88U", "A00301");
		mStudiApprendisti.put("VG89U", "A00701");
		mStudiApprendisti.put("VG90U", "A00301");
		mStudiApprendisti.put("VG91U", "A00501");
		mStudiApprendisti.put("VG92U", "A00301");
		mStudiApprendisti.put("VG95U", "A00301");
		mStudiApprendisti.put("VG96U", "A00301");
		mStudiApprendisti.put("VM11U", "A00301");
		mStudiApprendisti.put("VM12U", "A00301");
		mStudiApprendisti.put("VM13U", "A00301");
		mStudiApprendisti.put("VM17U", "A00301");
		mStudiApprendisti.put("VM23U", "A00301");
		mStudiApprendisti.put("VM24U", "A00301");
		mStudiApprendisti.put("VM31U", "A00301");
		mStudiApprendisti.put("VM33U", "A00301");
		mStudiApprendisti.put("VM34U", "A00301");
		mStudiApprendisti.put("VM36U", "A00301");
		mStudiApprendisti.put("VM37U", "A00301");
		mStudiApprendisti.put("VM39U", "A00301");
		mStudiApprendisti.put("VM40B", "A00301");
		mStudiApprendisti.put("VM41U", "A00301");
		mStudiApprendisti.put("VM42U", "A00301");
		mStudiApprendisti.put("VM43U", "A00301");
		mStudiApprendisti.put("VM44U", "A00301");
		mStudiApprendisti.put("VM45U", "A00301");
		mStudiApprendisti.put("VM46U", "A00301");
		mStudiApprendisti.put("VM47U", "A00301");
		mStudiApprendisti.put("VM48U", "A00301");
		mStudiApprendisti.put("VM80U", "A00301");
		mStudiApprendisti.put("VM81U", "A00301");
		mStudiApprendisti.put("VM82U", "A00301");
		mStudiApprendisti.put("VM83U", "A00301");
		mStudiApprendisti.put("VM84U", "A00301");
		mStudiApprendisti.put("VM85U", "A00301");
		mStudiApprendisti.put("VM86U", "A00301");
		mStudiApprendisti.put("WD01U", "A00301");
		mStudiApprendisti.put("WD02U", "A00701");
		mStudiApprendisti.put("WD03U", "A00301");
		mStudiApprendisti.put("WD04A", "A00301");
		mStudiApprendisti.put("WD04B", "A00301");
		mStudiApprendisti.put("WD06U", "A00701");
		mStudiApprendisti.put("WD07A", "A00701");
		mStudiApprendisti.put("WD07B", "A00701");
		mStudiApprendisti.put("WD08U", "A00701");
		mStudiApprendisti.put("WD09A", "A00301");
		mStudiApprendisti.put("WD09B", "A00301");
		mStudiApprendisti.put("WD10U", "A00701");
		mStudiApprendisti.put("WD12U", "A00301");
		mStudiApprendisti.put("WD13U", "A00701");
		mStudiApprendisti.put("WD14U", "A00701");
		mStudiApprendisti.put("WD16U", "A00301");
		mStudiApprendisti.put("WD18U", "A00701");
		mStudiApprendisti.put("WD19U", "A00301");
		mStudiApprendisti.put("WD20U", "A00301");
		mStudiApprendisti.put("WD21U", "A00301");
		mStudiApprendisti.put("WD24U", "A00301");
		mStudiApprendisti.put("WD26U", "A00301");
		mStudiApprendisti.put("WD27U", "A00301");
		mStudiApprendisti.put("WD28U", "A00301");
		mStudiApprendisti.put("WD32U", "A00301");
		mStudiApprendisti.put("WD33U", "A00301");
		mStudiApprendisti.put("WD34U", "A00701");
		mStudiApprendisti.put("WD35U", "A00301");
		mStudiApprendisti.put("WD38U", "A00301");
		mStudiApprendisti.put("WD47U", "A00301");
		mStudiApprendisti.put("WG31U", "A00301");
		mStudiApprendisti.put("WG33U", "A00301");
		mStudiApprendisti.put("WG34U", "A00301");
		mStudiApprendisti.put("WG36U", "A00301");
		mStudiApprendisti.put("WG37U", "A00301");
		mStudiApprendisti.put("WG39U", "A00301");
		mStudiApprendisti.put("WG44U", "A00301");
		mStudiApprendisti.put("WG50U", "A00301");
		mStudiApprendisti.put("WG51U", "A00301");
		mStudiApprendisti.put("WG55U", "A00301");
		mStudiApprendisti.put("WG58U", "A00301");
		mStudiApprendisti.put("WG60U", "A00301");
		mStudiApprendisti.put("WG61A", "A00301");
		mStudiApprendisti.put("WG61B", "A00301");
		mStudiApprendisti.put("WG61C", "A00301");
		mStudiApprendisti.put("WG61D", "A00301");
		mStudiApprendisti.put("WG61E", "A00301");
		mStudiApprendisti.put("WG61F", "A00301");
		mStudiApprendisti.put("WG61G", "A00301");
		mStudiApprendisti.put("WG61H", "A00301");
		mStudiApprendisti.put("WG66U", "A00701");
		mStudiApprendisti.put("WG67U", "A00301");
		mStudiApprendisti.put("WG68U", "A00301");
		mStudiApprendisti.put("WG70U", "A00301");
		mStudiApprendisti.put("WG72A", "A00301");
		mStudiApprendisti.put("WG72B", "A00301");
		mStudiApprendisti.put("WG74U", "A00201");
		mStudiApprendisti.put("WG75U", "A00301");
		mStudiApprendisti.put("WK08U", "A00301");
		mStudiApprendisti.put("WM01U", "A00301");
		mStudiApprendisti.put("WM02U", "A00301");
		mStudiApprendisti.put("WM03A", "A00301");
		mStudiApprendisti.put("WM03B", "A00301");
		mStudiApprendisti.put("WM03C", "A00301");
		mStudiApprendisti.put("WM03D", "A00301");
		mStudiApprendisti.put("WM04U", "A00301");
		mStudiApprendisti.put("WM05U", "A00301");
		mStudiApprendisti.put("WM06A", "A00301");
		mStudiApprendisti.put("WM06B", "A00301");
		mStudiApprendisti.put("WM07U", "A00301");
		mStudiApprendisti.put("WM08U", "A00301");
		mStudiApprendisti.put("WM09A", "A00301");
		mStudiApprendisti.put("WM09B", "A00301");
		mStudiApprendisti.put("WM10U", "A00301");
		mStudiApprendisti.put("WM15A", "A00301");
		mStudiApprendisti.put("WM15B", "A00301");
		mStudiApprendisti.put("WM16U", "A00301");
		mStudiApprendisti.put("WM18A", "A00301");
		mStudiApprendisti.put("WM18B", "A00301");
		mStudiApprendisti.put("WM19U", "A00301");
		mStudiApprendisti.put("WM20U", "A00301");
		mStudiApprendisti.put("WM21A", "A00301");
		mStudiApprendisti.put("WM21B", "A00301");
		mStudiApprendisti.put("WM21C", "A00301");
		mStudiApprendisti.put("WM21D", "A00301");
		mStudiApprendisti.put("WM21E", "A00301");
		mStudiApprendisti.put("WM22A", "A00301");
		mStudiApprendisti.put("WM22B", "A00301");
		mStudiApprendisti.put("WM22C", "A00301");
		mStudiApprendisti.put("WM25A", "A00301");
		mStudiApprendisti.put("WM25B", "A00301");
		mStudiApprendisti.put("WM27A", "A00301");
		mStudiApprendisti.put("WM27B", "A00301");
		mStudiApprendisti.put("WM28U", "A00301");
		mStudiApprendisti.put("WM29U", "A00301");
		mStudiApprendisti.put("WM30U", "A00301");
		mStudiApprendisti.put("WM32U", "A00301");
		mStudiApprendisti.put("WM35U", "A00301");
		mStudiApprendisti.put("WM40A", "A00301");
		
		return mStudiApprendisti;
	}
	
	public static String getCodiceAttivitaDaSpecifica(String codiceAttivita) {
		// The translation rule belongs entirely to IsX.traduciCodiceAttivita; this method adds no
		// checks of its own.
		String codiceAttivitaTradotto = IsX.traduciCodiceAttivita(codiceAttivita);
		return codiceAttivitaTradotto;
	}
	
	public static void correggiCodiceStudio(Map<String, GericoModel> campi, ChiaveStudio chiaveStudio) throws ControlloFormaleException{
		
		// The map must hold a "CodiceStudio" entry with a non-null value, otherwise this line or
		// the comparison below throws NullPointerException.
		String codiceStudio = campi.get("CodiceStudio").getValue();	
		String codiceStudioDaCodAtt=chiaveStudio.getCodiceStudio();

		// The comparison ignores case, so "vg38u" against "VG38U" is left untouched, and only a
		// real mismatch is overwritten with the code from the study key.
		if(!codiceStudio.equalsIgnoreCase(codiceStudioDaCodAtt)) {
			campi.get("CodiceStudio").setValue(codiceStudioDaCodAtt);
		}
	}
	
	// Il quadro multiplo e' compilato se almeno un suo campo e' presente e non ha il valore di default
	public static boolean isQuadroMultiploCompilato(Posizione posizione) {
		
		// The list from the position gives the field codes of the repeating block, and each code
		// is looked up as a field in that same position.
		GericoModel gm = null;
		List<String> elementiQM;
		String codiceCampo;
		elementiQM = posizione.getQuadroMultiplo();
		
		// The loop returns at the first field found that is present and not at its default value;
		// an empty list, or one whose fields are all absent or default, gives false.
		for (Iterator iterator = elementiQM.iterator(); iterator.hasNext();) {
			codiceCampo = (String) iterator.next();
			gm = posizione.getCampo(codiceCampo);
			// A null field is skipped rather than treated as an error, so codes listed in the
			// block but absent from the position do not count.
			if(gm != null && !gm.isDefaultValue() ){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * All values are written as strings, and each key below is overwritten whether or not it was
	 * present; keys not named here keep their current values.
	 */
	public static void resetIncrementi(Hashtable matrix) {
		matrix.put("KNMACV", "0.0");
		matrix.put("MaggiorKWH", "0.0");
		matrix.put("MaggiorGiornate", "0.0");
		// Some entries reset to "-1" instead of "0.0", so callers reading the table must treat the
		// two values differently per key.
		matrix.put("MaggiorTempo", "-1");
		matrix.put("MaggiorGiornateLavorateAnno", "0.0");
		matrix.put("MaggiorVBS", "0.0");
		matrix.put("KNCARB", "0.0");
		matrix.put("KNNADD", "0");
		matrix.put("NEW_CARB", "-1");
		matrix.put("MAGG_KM", "-1");
		matrix.put("KNNUCV", "-1");
		
		// KNFCNO and KNFCDI are reset only when KNFCDI already exists, so a table without it is
		// not given either key.
		if (matrix.containsKey("KNFCDI")){
			matrix.put("KNFCNO", "-1");
			matrix.put("KNFCDI", "-1");
		}
	}

}
