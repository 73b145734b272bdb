/*
 * Coherence check that marks a position when its final and opening ultra-annual amounts are
 * non-zero, but only if its study codes fall inside a fixed list. A formula method first tests the
 * main code and three secondary codes read from calcolo.getPosizione() against
 * LISTA_CODICI_STUDIO_DI_APPLICAZIONE. It then either sums the two amounts and sets coerente, or
 * marks the index as not applicable. The deprecated constructor runs a formula picked by name at
 * construction time; with the other constructor, callers must invoke a formula themselves before
 * reading coerente or getFlagApplicabilita.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Index with no ventilation and with an applicability flag; the shared state it writes
 * (valoreCalcolato, coerente, calcolo) is inherited from IndiceNice.
 */
public class KE001 extends IndiceNice implements IIndiceSenzaVentili,
		IIndiceConApplicabilita {
	public static final String CODICE_INDICE = "KE001";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza A - Incoerenza nel valore delle rimanenze finali e/o delle esistenze iniziali relative ad opere, forniture e servizi di durata ultrannuale";

	/**
	 * Study codes for which the check applies, filled once by the static block and only read
	 * afterwards; matching is exact against upper-cased input, so every entry must stay upper
	 * case.
	 */
	private final static List<String> LISTA_CODICI_STUDIO_DI_APPLICAZIONE = new ArrayList<String>();
	/**
	 * 0 after a formula found the position applicable, 1 after it found it not applicable; it
	 * keeps the int default of 0 until a formula method runs.
	 */
	private int mFlagApplicabilita;

	static {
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
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG94U");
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
	 * Only delegates to IndiceNice and runs no formula, so coerente and the flag stay at their
	 * defaults until formulaCO2016_01 or another formula is called.
	 */
	public KE001(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * Invoca per riflessione il metodo di formula indicato da formulaCO.
	 */
	@Deprecated
	public KE001(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() returns "class " followed by the qualified name, so cutting the first
		// six characters leaves the name that Class.forName needs.
		Class classe = Class.forName(this.getClass().toString().substring(6));
		// getDeclaredMethod finds only methods declared on this class, including private ones such
		// as formula1, and only those with no parameters.
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}

	@Deprecated
	private void formula1() throws Exception {

		// Unlike formulaCO2016_01, this variant also resets valoreCalcolato, so one call covers
		// both the computed value and the coherence result.
		this.valoreCalcolato = 0;

		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(), "CodiceStudio",
				"CodiceStudioSecondario2", "CodiceStudioSecondario3",
				"CodiceStudioSecondario4", LISTA_CODICI_STUDIO_DI_APPLICAZIONE);

		if (isApplicabile) {
			mFlagApplicabilita = 0;
			Hashtable posizione = calcolo.getPosizione();
			// Reads both amounts from the raw position map through CalcoliUtili, while
			// formulaCO2016_01 takes them from calcolo.getRimanenzeEsistenze().
			double valoreCondizione = CalcoliUtili.getRimanenzeUltra(posizione) + CalcoliUtili.getEsistenzeUltra(posizione);

			// Only the sum is tested, so for example 5000 plus 0 gives coerente 1, and 0 plus 0
			// gives 0.
			if(valoreCondizione != 0){
				this.coerente = 1;
			} else {
				this.coerente = 0;
			}
		} else {
			// Not applicable is reported through the flag, and coerente is forced to 0 so no stale
			// value from an earlier run remains.
			mFlagApplicabilita = 1;
			this.coerente = 0;
		}
	}
	
	/**
	 * Computed-value formula for this index; it only zeroes valoreCalcolato and leaves coerente
	 * and the flag untouched.
	 */
	public void formulaCA2016_01() throws Exception{
		this.valoreCalcolato = 0;
	}

	/**
	 * Sets only coerente and mFlagApplicabilita; valoreCalcolato is left as the separate
	 * formulaCA2016_01 sets it.
	 */
	public void formulaCO2016_01() throws Exception {

		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(), "CodiceStudio",
				"CodiceStudioSecondario2", "CodiceStudioSecondario3",
				"CodiceStudioSecondario4", LISTA_CODICI_STUDIO_DI_APPLICAZIONE);

		if (isApplicabile) {
			mFlagApplicabilita = 0;
			IRimanenzeEsistenze formuleRE = calcolo.getRimanenzeEsistenze();
			// Sum of the final and the opening ultra-annual amounts; for example 1200 plus 300
			// gives 1500, which is non-zero and sets coerente to 1.
			double valoreCondizione = formuleRE.getRimanenzeFinaliUltra() + formuleRE.getEsistenzeInizialiUltra();
			
			if(valoreCondizione != 0){
				this.coerente = 1;
			} else {
				this.coerente = 0;
			}
		} else {
			mFlagApplicabilita = 1;
			this.coerente = 0;
		}
	}

	/**
	 * Applicable only if the main code is in the list and each secondary code is either empty or
	 * in the list. For example main VG57U with secondaries "", WG31U, "" gives true, while any
	 * secondary that is non-empty and not listed gives false.
	 */
	private boolean valutaApplicabilitaCodiciStudio(Map posizione, String codiceCampoStudio, String codiceCampoStudioSecondario2, String codiceCampoStudioSecondario3, String codiceCampoStudioSecondario4, List<String> listaCodiciStudioDiApplicazione) {
		// Each of the four keys must map to a non-null String, since toUpperCase is called on the
		// value with no check and a missing key raises NullPointerException. Upper-casing lets
		// lower-case input such as vg57u match.
		String codiceStudio = ((String) posizione.get(codiceCampoStudio)).toUpperCase();
		String codiceStudioSecondario2 = ((String) posizione.get(codiceCampoStudioSecondario2)).toUpperCase();
		String codiceStudioSecondario3 = ((String) posizione.get(codiceCampoStudioSecondario3)).toUpperCase();
		String codiceStudioSecondario4 = ((String) posizione.get(codiceCampoStudioSecondario4)).toUpperCase();
		
		// The main code gets no empty-string exemption, so an empty main code always makes the
		// position not applicable.
		boolean presenzaCodiceStudio = listaCodiciStudioDiApplicazione.contains(codiceStudio);
		boolean presenzaCodiceStudioSecondario2 = verificaPresenza(codiceStudioSecondario2, listaCodiciStudioDiApplicazione);
		boolean presenzaCodiceStudioSecondario3 = verificaPresenza(codiceStudioSecondario3, listaCodiciStudioDiApplicazione);
		boolean presenzaCodiceStudioSecondario4 = verificaPresenza(codiceStudioSecondario4, listaCodiciStudioDiApplicazione);
		
		boolean condizione = presenzaCodiceStudio && presenzaCodiceStudioSecondario2 
				&& presenzaCodiceStudioSecondario3 && presenzaCodiceStudioSecondario4;
		
		return condizione;
	}
	
	private boolean verificaPresenza(String codiceStudio, List<String> listaCodiciStudioDiApplicazione) {
		// An empty secondary code counts as present, so a position without secondary codes is
		// judged on its main code alone.
		if(!(codiceStudio.equals("")) && !listaCodiciStudioDiApplicazione.contains(codiceStudio)){
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int getFlagApplicabilita() {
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
