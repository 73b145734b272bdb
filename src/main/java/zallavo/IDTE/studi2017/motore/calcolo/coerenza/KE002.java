/*
 * Marks index KE002 with coerente = 1 when the cost-of-sales value for service production is below
 * zero, but only for positions whose study codes all appear in a fixed list. formulaCO2016_01
 * first runs valutaApplicabilitaCodiciStudio on the calculation's position, then reads the value
 * from calcolo and compares it with zero, writing coerente and mFlagApplicabilita.
 * formulaCA2016_01 only zeroes valoreCalcolato. The deprecated constructor picks a no-argument
 * method by name through reflection and runs it during construction. formula1 does the same check,
 * but it builds the value from the raw position map through CVPRODService.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Implements IIndiceConApplicabilita, so besides coerente it reports, through
 * getFlagApplicabilita, whether the last formula found the position outside the list.
 */
public class KE002 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita {
	public static final String CODICE_INDICE = "KE002";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza B - Valore negativo del costo del venduto, comprensivo del costo per la produzione di servizi";

	/**
	 * Matching uses List.contains, so it is exact and case-sensitive. The position values are
	 * uppercased before lookup, so any code added here must be written in uppercase or it can
	 * never match.
	 */
	private static final List<String> LISTA_CODICI_STUDIO_DI_APPLICAZIONE;

	static {
		// Filled once when the class is loaded and shared by every instance. In the shown code it
		// is only read, through contains.
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE = new ArrayList<String>();
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG57U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG98U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG99U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VK30U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM47U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM81U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM87U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM88U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG31U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG33U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG34U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG36U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG38U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG41U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG46U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG48U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG51U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG52U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG53U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG54U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG55U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG58U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG60U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG68U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG70U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG72A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG72B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG73A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG73B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG76U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG77U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG78U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG79U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG81U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG82U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG83U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG85U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG87U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG88U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG89U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG90U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG91U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG92U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG93U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG95U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG96U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK08U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK16U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK19U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK26U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK28U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM06A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM06B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM08U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM09A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM09B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM10U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM11U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM12U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM13U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM15B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM16U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM17U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM18A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM18B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM19U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM20U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21D");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21E");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM23U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM24U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM25A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM25B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM29U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM30U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM31U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM32U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM33U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM34U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM35U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM36U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM37U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM39U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM40B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM41U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM42U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM43U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM44U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM46U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM48U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM80U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM82U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM83U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM84U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM85U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM86U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG37U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG39U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG44U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG61U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG67U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG74U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM01U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM02U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM03U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM04U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM05U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM07U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM15A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM27A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM27B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM28U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YM40A");
	}

	/**
	 * 1 means the position is not applicable and 0 means it is. As an int field it starts at 0,
	 * and only formula1 writes 0 explicitly.
	 */
	private int mFlagApplicabilita;

	/**
	 * Only delegates to the superclass. No formula runs here, so coerente is not computed until a
	 * formula method is called.
	 */
	public KE002(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KE002(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);

		// Class.toString() returns "class " followed by the binary name, and substring(6) removes
		// that six-character prefix. For example "class
		// zallavo.IDTE.studi2017.motore.calcolo.coerenza.KE002" becomes the plain name, so forName
		// resolves the runtime class of this object.
		Class classe = Class.forName(getClass().toString().substring(6));
		// getDeclaredMethod with only a name finds a no-argument method declared in that exact
		// class, including private ones such as formula1. An unknown name throws
		// NoSuchMethodException, and the object is never built.
		Method metodo = classe.getDeclaredMethod(formulaCO);
		// Runs the formula on this instance right after the superclass constructor. An exception
		// thrown inside it reaches the caller wrapped in InvocationTargetException.
		metodo.invoke(this);
	}

	@Deprecated
	private void formula1() throws Exception {
		// valore dell'indice
		valoreCalcolato = 0;

		// Applicability is decided before the cost value is read, so a position that is not
		// applicable never touches CVPRODService.
		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(), "CodiceStudio", "CodiceStudioSecondario2", "CodiceStudioSecondario3", "CodiceStudioSecondario4", LISTA_CODICI_STUDIO_DI_APPLICAZIONE);
		if (isApplicabile) {
			// indice applicabile
			mFlagApplicabilita = 0;
		}
		else {
			// indice NON applicabile
			mFlagApplicabilita = 1;
			// A position that is not applicable is reported as coerente = 0, and the early return
			// skips the value check.
			coerente = 0;
			return;
		}

		// The position is a raw Hashtable; CVPRODService receives it together with calcolo.
		Hashtable posizione = calcolo.getPosizione();

		// Recupero il Cv per la produzione di servizi
		double valoreCondizione = new CVPRODService(calcolo).getCvProseNice(posizione);

		// Calcolo la coerenza in base al valore del campo
		if (valoreCondizione < 0) {
			// The test is strict: a value of -250 gives 1, while 0 or any positive value gives 0.
			coerente = 1;
		}
		else {
			coerente = 0;
		}
	}

	/**
	 * This index produces no numeric value, so the computed value is always fixed at 0.
	 */
	public void formulaCA2016_01() throws Exception {
		// valore dell'indice
		valoreCalcolato = 0;
	}

	/**
	 * The applicable branch does not write mFlagApplicabilita, so the flag keeps its current
	 * value, which is 0 on a new instance. The not-applicable branch sets it to 1.
	 */
	public void formulaCO2016_01() throws Exception {
		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(), "CodiceStudio", "CodiceStudioSecondario2", "CodiceStudioSecondario3", "CodiceStudioSecondario4", LISTA_CODICI_STUDIO_DI_APPLICAZIONE);
		if (!isApplicabile) {
			// indice NON applicabile
			mFlagApplicabilita = 1;
			// As in formula1, a position that is not applicable ends with coerente = 0 and the
			// cost value is not read.
			coerente = 0;
			return;
		}

		// Recupero il Cv per la produzione di servizi
		double valoreCondizione = calcolo.getCvProd().getCvProseNice();

		// Calcolo la coerenza in base al valore del campo
		if (valoreCondizione < 0) {
			// The same strict check as formula1. Here the value comes from calcolo.getCvProd()
			// instead of the position map.
			coerente = 1;
		}
		else {
			coerente = 0;
		}
	}

	/**
	 * Requires all four named fields to be present in the map as Strings; a missing key yields
	 * null and toUpperCase then throws NullPointerException. The primary code must be in the list,
	 * while each secondary code must be in the list or empty.
	 */
	private boolean valutaApplicabilitaCodiciStudio(Map posizione, String codiceCampoStudio, String codiceCampoStudioSecondario2, String codiceCampoStudioSecondario3, String codiceCampoStudioSecondario4, List<String> listaCodiciStudioDiApplicazione) {
		String codiceStudio = (String) (posizione.get(codiceCampoStudio));
		// Uppercasing lets a stored "wg31u" match the list entry "WG31U".
		codiceStudio = codiceStudio.toUpperCase();

		String codiceStudioSecondario2 = (String) (posizione.get(codiceCampoStudioSecondario2));
		codiceStudioSecondario2 = codiceStudioSecondario2.toUpperCase();

		String codiceStudioSecondario3 = (String) (posizione.get(codiceCampoStudioSecondario3));
		codiceStudioSecondario3 = codiceStudioSecondario3.toUpperCase();

		String codiceStudioSecondario4 = (String) (posizione.get(codiceCampoStudioSecondario4));
		codiceStudioSecondario4 = codiceStudioSecondario4.toUpperCase();

		// The primary code goes straight to contains, so an empty primary code gives false, unlike
		// the secondary codes.
		boolean presenzaCodiceStudio = listaCodiciStudioDiApplicazione.contains(codiceStudio);
		boolean presenzaCodiceStudioSecondario2 = (verificaPresenza(codiceStudioSecondario2, listaCodiciStudioDiApplicazione));
		boolean presenzaCodiceStudioSecondario3 = (verificaPresenza(codiceStudioSecondario3, listaCodiciStudioDiApplicazione));
		boolean presenzaCodiceStudioSecondario4 = (verificaPresenza(codiceStudioSecondario4, listaCodiciStudioDiApplicazione));

		// Example: primary "WG31U" with three empty secondary codes gives true. The same primary
		// with secondary 2 set to "WG99Z", which is absent from the list, gives false, because
		// every term must hold.
		boolean condizione = (presenzaCodiceStudio && presenzaCodiceStudioSecondario2 && presenzaCodiceStudioSecondario3 && presenzaCodiceStudioSecondario4);

		return condizione;
	}

	// Un codice secondario vuoto non esclude l'applicabilita
	private boolean verificaPresenza(String codiceStudio, List<String> listaCodiciStudioDiApplicazione) {
		// Only an exact empty string counts as absent; a string of spaces is looked up in the list
		// and fails. A null argument would throw NullPointerException.
		return ((codiceStudio.equals("") || listaCodiciStudioDiApplicazione.contains(codiceStudio)));
	}

	@Override
	public int getFlagApplicabilita() {
		// Returns whatever the last formula run stored; before any run it is 0.
		return mFlagApplicabilita;
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
