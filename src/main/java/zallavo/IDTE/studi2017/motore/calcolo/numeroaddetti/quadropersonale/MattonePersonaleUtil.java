/*
 * Maps each study code, optionally narrowed by an income type, to a MattoniPersonale value, and
 * uses that value to answer questions about a position. A static table, filled once at class load
 * through the two put helpers, holds an ordered list of income-type/value pairs for each code.
 * individuaMattone reads the code and income type from the position map and looks them up through
 * get, falling back to NON_VALORIZZATO when nothing matches. The getCodCampo methods turn the
 * value into a field code and accept only MATTONE_A19. The numeric getters pass the value and the
 * position to a SezionePersonale whose getValore computes the result.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.DipendentiCassaIntegrazione;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Instances hold no state of their own: every lookup reads the shared static table, so any
 * instance gives the same answers.
 */
public class MattonePersonaleUtil {
	
	/**
	 * Keyed by study code, and each list keeps its entries in registration order, which get relies
	 * on. With no income type the first entry wins; otherwise the first entry whose income type is
	 * equal wins. Only the private put helpers write to the map, and they are called only from the
	 * static block, so after class initialization the map is only read.
	 */
	private static Map<String, List<MattonePersonaleInfo>> sMappaInfo = new HashMap<String, List<MattonePersonaleInfo>>();
	
	static {
		// Codes registered through the two-argument put get a single entry under income type "0".
		// A position with this code and no TipRedd resolves to MATTONE_A19, as does TipRedd "0".
		// TipRedd "1" or "2" finds no equal entry, so the lookup returns NON_VALORIZZATO.
		put("VG57U", MattoniPersonale.MATTONE_A19);
		put("VG98U", MattoniPersonale.MATTONE_A19);
		// Codes split by income type get one entry per type, "1" before "2". For VG99U, TipRedd
		// "2" resolves to MATTONE_A20, while a position without TipRedd takes the first entry,
		// MATTONE_A19.
		put("VG99U", "1", MattoniPersonale.MATTONE_A19);
		put("VG99U", "2", MattoniPersonale.MATTONE_A20);
		put("VK29U", MattoniPersonale.MATTONE_A20);
		put("VK30U", "1", MattoniPersonale.MATTONE_A19);
		put("VK30U", "2", MattoniPersonale.MATTONE_A20);
		put("VM47U", MattoniPersonale.MATTONE_A19);
		put("VM81U", MattoniPersonale.MATTONE_A19);
		put("VM87U", MattoniPersonale.MATTONE_A19);
		put("VM88U", MattoniPersonale.MATTONE_A19);
		put("WD03U", MattoniPersonale.MATTONE_A19);
		put("WD04A", MattoniPersonale.MATTONE_A19);
		put("WD04B", MattoniPersonale.MATTONE_A19);
		put("WD05U", MattoniPersonale.MATTONE_A19);
		put("WD09A", MattoniPersonale.MATTONE_A19);
		put("WD09B", MattoniPersonale.MATTONE_A19);
		put("WD11U", MattoniPersonale.MATTONE_A19);
		put("WD15U", MattoniPersonale.MATTONE_A19);
		put("WD16U", MattoniPersonale.MATTONE_A19);
		put("WD17U", MattoniPersonale.MATTONE_A19);
		put("WD19U", MattoniPersonale.MATTONE_A19);
		put("WD20U", MattoniPersonale.MATTONE_A19);
		put("WD21U", MattoniPersonale.MATTONE_A19);
		put("WD22U", MattoniPersonale.MATTONE_A19);
		put("WD23U", MattoniPersonale.MATTONE_A19);
		put("WD24U", MattoniPersonale.MATTONE_A19);
		put("WD25U", MattoniPersonale.MATTONE_A19);
		put("WD26U", MattoniPersonale.MATTONE_A19);
		put("WD27U", MattoniPersonale.MATTONE_A19);
		put("WD28U", MattoniPersonale.MATTONE_A19);
		put("WD29U", MattoniPersonale.MATTONE_A19);
		put("WD30U", MattoniPersonale.MATTONE_A19);
		put("WD31U", MattoniPersonale.MATTONE_A19);
		put("WD32U", MattoniPersonale.MATTONE_A19);
		put("WD33U", MattoniPersonale.MATTONE_A19);
		put("WD35U", MattoniPersonale.MATTONE_A19);
		put("WD36U", MattoniPersonale.MATTONE_A19);
		put("WD37U", MattoniPersonale.MATTONE_A19);
		put("WD38U", MattoniPersonale.MATTONE_A19);
		put("WD39U", MattoniPersonale.MATTONE_A19);
		put("WD40U", MattoniPersonale.MATTONE_A19);
		put("WD41U", MattoniPersonale.MATTONE_A19);
		put("WD42U", MattoniPersonale.MATTONE_A19);
		put("WD43U", MattoniPersonale.MATTONE_A19);
		put("WD44U", MattoniPersonale.MATTONE_A19);
		put("WD45U", MattoniPersonale.MATTONE_A19);
		put("WD46U", MattoniPersonale.MATTONE_A19);
		put("WD47U", MattoniPersonale.MATTONE_A19);
		put("WD49U", MattoniPersonale.MATTONE_A19);
		put("WG31U", MattoniPersonale.MATTONE_A19);
		put("WG33U", MattoniPersonale.MATTONE_A19);
		put("WG34U", MattoniPersonale.MATTONE_A19);
		put("WG36U", MattoniPersonale.MATTONE_A19);
		put("WG38U", MattoniPersonale.MATTONE_A19);
		put("WG40U", MattoniPersonale.MATTONE_A19);
		put("WG41U", "1", MattoniPersonale.MATTONE_A19);
		put("WG41U", "2", MattoniPersonale.MATTONE_A20);
		put("WG46U", MattoniPersonale.MATTONE_A19);
		put("WG48U", MattoniPersonale.MATTONE_A19);
		put("WG50U", MattoniPersonale.MATTONE_A19);
		put("WG51U", MattoniPersonale.MATTONE_A19);
		put("WG52U", MattoniPersonale.MATTONE_A19);
		put("WG53U", "1", MattoniPersonale.MATTONE_A19);
		put("WG53U", "2", MattoniPersonale.MATTONE_A20);
		put("WG54U", MattoniPersonale.MATTONE_A19);
		put("WG55U", MattoniPersonale.MATTONE_A19);
		put("WG58U", MattoniPersonale.MATTONE_A19);
		put("WG60U", MattoniPersonale.MATTONE_A19);
		put("WG68U", MattoniPersonale.MATTONE_A19);
		put("WG69U", MattoniPersonale.MATTONE_A19);
		put("WG70U", MattoniPersonale.MATTONE_A19);
		put("WG72A", MattoniPersonale.MATTONE_A19);
		put("WG72B", MattoniPersonale.MATTONE_A19);
		put("WG73A", MattoniPersonale.MATTONE_A19);
		put("WG73B", "1", MattoniPersonale.MATTONE_A19);
		put("WG73B", "2", MattoniPersonale.MATTONE_A20);
		put("WG75U", MattoniPersonale.MATTONE_A19);
		put("WG76U", MattoniPersonale.MATTONE_A19);
		put("WG77U", MattoniPersonale.MATTONE_A19);
		put("WG78U", MattoniPersonale.MATTONE_A19);
		put("WG79U", MattoniPersonale.MATTONE_A19);
		// WG81U gets two entries, "1" and then "0", both MATTONE_A19. TipRedd "1" or "0" matches
		// one of them, "2" matches neither, and a missing TipRedd takes the "1" entry because it
		// comes first.
		put("WG81U", "1", MattoniPersonale.MATTONE_A19);
		put("WG81U", MattoniPersonale.MATTONE_A19);
		put("WG82U", "1", MattoniPersonale.MATTONE_A19);
		put("WG82U", "2", MattoniPersonale.MATTONE_A20);
		put("WG83U", MattoniPersonale.MATTONE_A19);
		put("WG85U", MattoniPersonale.MATTONE_A19);
		put("WG87U", "1", MattoniPersonale.MATTONE_A19);
		put("WG87U", "2", MattoniPersonale.MATTONE_A20);
		put("WG88U", MattoniPersonale.MATTONE_A19);
		put("WG89U", MattoniPersonale.MATTONE_A19);
		put("WG90U", MattoniPersonale.MATTONE_A19);
		put("WG91U", "1", MattoniPersonale.MATTONE_A19);
		put("WG91U", "2", MattoniPersonale.MATTONE_A20);
		put("WG92U", MattoniPersonale.MATTONE_A19);
		put("WG93U", "1", MattoniPersonale.MATTONE_A19);
		put("WG93U", "2", MattoniPersonale.MATTONE_A20);
		put("WG94U", "1", MattoniPersonale.MATTONE_A19);
		put("WG94U", "2", MattoniPersonale.MATTONE_A20);
		put("WG95U", MattoniPersonale.MATTONE_A19);
		put("WG96U", MattoniPersonale.MATTONE_A19);
		put("WK08U", "1", MattoniPersonale.MATTONE_A19);
		put("WK08U", "2", MattoniPersonale.MATTONE_A20);
		// A code registered only with MATTONE_A20 resolves to it with no TipRedd or with TipRedd
		// "0". Every getCodCampo method then throws, because each accepts only MATTONE_A19.
		put("WK10U", MattoniPersonale.MATTONE_A20);
		put("WK16U", "1", MattoniPersonale.MATTONE_A19);
		put("WK16U", "2", MattoniPersonale.MATTONE_A20);
		put("WK19U", "1", MattoniPersonale.MATTONE_A19);
		put("WK19U", "2", MattoniPersonale.MATTONE_A20);
		put("WK20U", MattoniPersonale.MATTONE_A20);
		put("WK22U", MattoniPersonale.MATTONE_A20);
		put("WK23U", "1", MattoniPersonale.MATTONE_A19);
		put("WK23U", "2", MattoniPersonale.MATTONE_A20);
		put("WK24U", MattoniPersonale.MATTONE_A20);
		put("WK25U", MattoniPersonale.MATTONE_A20);
		put("WK26U", "1", MattoniPersonale.MATTONE_A19);
		put("WK26U", "2", MattoniPersonale.MATTONE_A20);
		put("WK27U", MattoniPersonale.MATTONE_A20);
		put("WK28U", "1", MattoniPersonale.MATTONE_A19);
		put("WK28U", "2", MattoniPersonale.MATTONE_A20);
		put("WK56U", MattoniPersonale.MATTONE_A20);
		put("WM06A", MattoniPersonale.MATTONE_A19);
		put("WM06B", MattoniPersonale.MATTONE_A19);
		put("WM08U", MattoniPersonale.MATTONE_A19);
		put("WM09A", MattoniPersonale.MATTONE_A19);
		put("WM09B", MattoniPersonale.MATTONE_A19);
		put("WM10U", MattoniPersonale.MATTONE_A19);
		put("WM11U", MattoniPersonale.MATTONE_A19);
		put("WM12U", MattoniPersonale.MATTONE_A19);
		put("WM13U", MattoniPersonale.MATTONE_A19);
		put("WM15B", MattoniPersonale.MATTONE_A19);
		put("WM16U", MattoniPersonale.MATTONE_A19);
		put("WM17U", MattoniPersonale.MATTONE_A19);
		put("WM18A", MattoniPersonale.MATTONE_A19);
		put("WM18B", MattoniPersonale.MATTONE_A19);
		put("WM19U", MattoniPersonale.MATTONE_A19);
		put("WM20U", MattoniPersonale.MATTONE_A19);
		put("WM21A", MattoniPersonale.MATTONE_A19);
		put("WM21B", MattoniPersonale.MATTONE_A19);
		put("WM21C", MattoniPersonale.MATTONE_A19);
		put("WM21D", MattoniPersonale.MATTONE_A19);
		put("WM21E", MattoniPersonale.MATTONE_A19);
		put("WM22A", MattoniPersonale.MATTONE_A19);
		put("WM22B", MattoniPersonale.MATTONE_A19);
		put("WM22C", MattoniPersonale.MATTONE_A19);
		put("WM23U", MattoniPersonale.MATTONE_A19);
		put("WM24U", MattoniPersonale.MATTONE_A19);
		put("WM25A", MattoniPersonale.MATTONE_A19);
		put("WM25B", MattoniPersonale.MATTONE_A19);
		put("WM29U", MattoniPersonale.MATTONE_A19);
		put("WM30U", MattoniPersonale.MATTONE_A19);
		put("WM31U", MattoniPersonale.MATTONE_A19);
		put("WM32U", MattoniPersonale.MATTONE_A19);
		put("WM33U", MattoniPersonale.MATTONE_A19);
		put("WM34U", MattoniPersonale.MATTONE_A19);
		put("WM35U", MattoniPersonale.MATTONE_A19);
		put("WM36U", MattoniPersonale.MATTONE_A19);
		put("WM37U", MattoniPersonale.MATTONE_A19);
		put("WM39U", MattoniPersonale.MATTONE_A19);
		put("WM40B", MattoniPersonale.MATTONE_A19);
		put("WM41U", MattoniPersonale.MATTONE_A19);
		put("WM42U", MattoniPersonale.MATTONE_A19);
		put("WM43U", MattoniPersonale.MATTONE_A19);
		put("WM44U", MattoniPersonale.MATTONE_A19);
		put("WM46U", MattoniPersonale.MATTONE_A19);
		put("WM48U", MattoniPersonale.MATTONE_A19);
		put("WM80U", MattoniPersonale.MATTONE_A19);
		put("WM82U", MattoniPersonale.MATTONE_A19);
		put("WM83U", MattoniPersonale.MATTONE_A19);
		put("WM84U", MattoniPersonale.MATTONE_A19);
		put("WM85U", MattoniPersonale.MATTONE_A19);
		put("WM86U", MattoniPersonale.MATTONE_A19);
		put("YD01U", MattoniPersonale.MATTONE_A19);
		put("YD02U", MattoniPersonale.MATTONE_A19);
		put("YD07A", MattoniPersonale.MATTONE_A19);
		put("YD07B", MattoniPersonale.MATTONE_A19);
		put("YD08U", MattoniPersonale.MATTONE_A19);
		put("YD10U", MattoniPersonale.MATTONE_A19);
		put("YD12U", MattoniPersonale.MATTONE_A19);
		put("YD13U", MattoniPersonale.MATTONE_A19);
		put("YD14U", MattoniPersonale.MATTONE_A19);
		put("YD18U", MattoniPersonale.MATTONE_A19);
		put("YD34U", MattoniPersonale.MATTONE_A19);
		put("YG37U", MattoniPersonale.MATTONE_A19);
		put("YG39U", MattoniPersonale.MATTONE_A19);
		put("YG44U", MattoniPersonale.MATTONE_A19);
		put("YG61U", MattoniPersonale.MATTONE_A19);
		put("YG66U", MattoniPersonale.MATTONE_A19);
		put("YG67U", MattoniPersonale.MATTONE_A19);
		put("YG74U", "1", MattoniPersonale.MATTONE_A19);
		put("YG74U", "2", MattoniPersonale.MATTONE_A20);
		put("YK01U", MattoniPersonale.MATTONE_A20);
		put("YK02U", MattoniPersonale.MATTONE_A20);
		put("YK03U", MattoniPersonale.MATTONE_A20);
		put("YK04U", MattoniPersonale.MATTONE_A20);
		put("YK05U", MattoniPersonale.MATTONE_A20);
		put("YK06U", MattoniPersonale.MATTONE_A20);
		put("YK17U", MattoniPersonale.MATTONE_A20);
		put("YK18U", MattoniPersonale.MATTONE_A20);
		put("YK21U", "1", MattoniPersonale.MATTONE_A19);
		put("YK21U", "2", MattoniPersonale.MATTONE_A20);
		put("YM01U", MattoniPersonale.MATTONE_A19);
		put("YM02U", MattoniPersonale.MATTONE_A19);
		put("YM03U", MattoniPersonale.MATTONE_A19);
		put("YM04U", MattoniPersonale.MATTONE_A19);
		put("YM05U", MattoniPersonale.MATTONE_A19);
		put("YM07U", MattoniPersonale.MATTONE_A19);
		put("YM15A", MattoniPersonale.MATTONE_A19);
		put("YM27A", MattoniPersonale.MATTONE_A19);
		put("YM27B", MattoniPersonale.MATTONE_A19);
		put("YM28U", MattoniPersonale.MATTONE_A19);
		put("YM40A", MattoniPersonale.MATTONE_A19);
	}
	
	
	/**
	 * Shorthand for codes that need no split by income type: the entry is stored under income type
	 * "0", which is what a position must carry in TipRedd to match it exactly.
	 */
	private static void put(String codiceStudio, MattoniPersonale mattone) {
		put(codiceStudio, "0", mattone);
	}
	
	
	private static void put(String codiceStudio, String tipoReddito, MattoniPersonale mattone) {
		List<MattonePersonaleInfo> lista = sMappaInfo.get(codiceStudio);
		
		// The list is created on the first registration of a code and reused afterwards, so later
		// calls for the same code append rather than replace. Duplicate income types are kept, and
		// get returns the earliest one.
		if (lista == null) {
			lista = new ArrayList<MattonePersonaleInfo>();
			sMappaInfo.put(codiceStudio, lista);
		}
		
		MattonePersonaleInfo mattonePersonaleInfo = new MattonePersonaleInfo();
		mattonePersonaleInfo.tipoReddito = tipoReddito;
		mattonePersonaleInfo.mattone = mattone;
		
		// Appending right after a possible creation means no list in the map is ever empty, which
		// the get(0) shortcut in get depends on.
		lista.add(mattonePersonaleInfo);
	}
	
	/**
	 * Restituisce il mattone del personale a cui fa riferimento la posizione.
	 */
	public MattoniPersonale individuaMattone(Map<String, String> posizione) {
		// The keys "CodiceStudio" and "TipRedd" are read exactly as written. A position lacking
		// either key gets null for it: a missing study code leads to NON_VALORIZZATO, and a
		// missing income type selects the first entry for the code.
		String codiceStudio = posizione.get("CodiceStudio");
		String tipoReddito = posizione.get("TipRedd");
		// Fallback for when get finds nothing; every registered entry carries a non-null constant,
		// so this method never returns null.
		MattoniPersonale mattone = MattoniPersonale.NON_VALORIZZATO;
		
		// Example: {CodiceStudio=VK30U, TipRedd=2} finds the list [("1",A19),("2",A20)] and
		// returns MATTONE_A20. {CodiceStudio=ZZ00U} finds no list and returns NON_VALORIZZATO.
		MattonePersonaleInfo mattonePersonaleInfo = get(codiceStudio, tipoReddito);
		if (mattonePersonaleInfo != null)
			mattone = mattonePersonaleInfo.mattone;
		
		return mattone;
	}
	
	/**
	 * Restituisce le informazioni relative al mattone del personale per il codiceStudio e tipoReddito passati.
	 */
	private MattonePersonaleInfo get(String codiceStudio, String tipoReddito) {
		// A null or unregistered code yields a null list and skips straight to the final return.
		List<MattonePersonaleInfo> lista = sMappaInfo.get(codiceStudio);
		
		if (lista != null) {
			// This check must come before the loop: equals on a stored income type with a null
			// argument is false for every entry, so without the shortcut a position without
			// TipRedd would never match.
			if (tipoReddito == null)
				return lista.get(0); // nel caso non sia specificato il tipo reddito, allora basta il codice studio
			for (MattonePersonaleInfo info : lista) {
				// Matching is exact string equality against the stored type, which the put helpers
				// never leave null. A position carrying "02" or " 2" does not match an entry
				// stored as "2".
				if (info.tipoReddito.equals(tipoReddito))
					return info;
			}
		}
		// Reached for an unknown code and also for a known code with no entry for the given income
		// type; individuaMattone turns both into NON_VALORIZZATO.
		return null; // non trovato
	}

	
	/**
	 * Only MATTONE_A19 has a field code here. MATTONE_A20 and NON_VALORIZZATO both fall to default
	 * and raise IllegalArgumentException. For example, a position with VK30U and TipRedd "2"
	 * resolves to MATTONE_A20 and throws, so callers must only use this for positions that resolve
	 * to MATTONE_A19.
	 */
	public String getCodCampoNumeroLavPrestColImpFamConAziCon(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A00601_NEW";
			default:
				// The message includes the resolved value, so a failure shows whether the position
				// resolved to another value or to NON_VALORIZZATO.
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}
	
	/**
	 * Same resolution and failure rule as the method above; only the returned field code differs.
	 */
	public String getCodCampoPercLavPrestColImpFamConAziCon(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A00602_NEW";
			default:
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}
	
	/**
	 * Same pattern again: MATTONE_A19 gives its fixed code, and any other value throws.
	 */
	public String getCodCampoPercLavPrestFamDivRigPrePreAttImp(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A00702_NEW";
			default:
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}

	/**
	 * Follows the same rule as the other field-code getters, so a code registered only under
	 * MATTONE_A20 always throws here.
	 */
	public String getCodCampoPercLavPrestAssInPart(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A00802_NEW";
			default:
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}
	
	/**
	 * Same pattern; the position's TipRedd still matters, because it decides which entry of a
	 * split code is used.
	 */
	public String getCodCampoPercLavPrestSociAmm(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A00902_NEW";
			default:
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}	
	
	/**
	 * Last of the field-code getters, with the same single accepted value and the same exception
	 * for the rest.
	 */
	public String getCodCampoPercLavPrestSociNonAmm(Map<String, String> posizione) {
		MattoniPersonale mattone = individuaMattone(posizione);
		
		switch (mattone) {
			case MATTONE_A19:
				return "A01002_NEW";
			default:
				throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
	}	

	
	/**
	 * Restituisce i Dipendenti
	 */
	public double getDipendenti(String codiceStudio, Hashtable<String, String> posizione, boolean cassaIntegrazione) throws Exception {
		// The value is resolved from the CodiceStudio and TipRedd entries inside posizione; a
		// Hashtable is a Map, so individuaMattone accepts it directly.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = null;
		
		// The flag picks the section: true builds DipendentiCassaIntegrazione, false builds
		// Dipendenti. Both are used through SezionePersonale, so the call that follows is the
		// same.
		if (cassaIntegrazione)
			sezione = new DipendentiCassaIntegrazione();
		else
			sezione = new Dipendenti();
		
		
		// getValore receives the value even when it is NON_VALORIZZATO. How that case is treated,
		// and any Exception it throws, is up to the section and propagates unchanged to the
		// caller.
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}
	
	/**
	 * Restituisce i CoCoCo + Previdenza Impresa
	 */
	public double getCoCoCoPrevImp(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same steps as getDipendenti with a fixed section; a new section object is built on every
		// call.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new CoCoCoPrevImpresa();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}	
	
	/**
	 * Restituisce i Collaboratori Familiari
	 */
	public double getCoFamiliari(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Resolves the value from posizione and delegates to CollaboratoriImpresaFamiliare, so an
		// unmatched code or income type reaches the section as NON_VALORIZZATO.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new CollaboratoriImpresaFamiliare();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}		
	
	/**
	 * Restituisce i Familiari Diversi
	 */
	public double getFamiliariDiversi(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same delegation, with FamiliariDiversi computing the figure from the resolved value and
		// the position.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new FamiliariDiversi();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}	
	
	/**
	 * Restituisce i Collaboratori Associati in partecipazione
	 */
	public double getAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same delegation to AssociatiPartecipazione; any exception from getValore is passed on as
		// declared.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new AssociatiPartecipazione();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}		
	
	
	/**
	 * Restituisce i Soci
	 */
	public double getSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same delegation to Soci, with a fresh section object per call.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new Soci();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}


	/**
	 * Restituisce gli Amministratori non Soci
	 */
	public double getAmmNonSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same delegation to AmministratoriNonSoci; the result depends only on the resolved value
		// and the contents of posizione.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new AmministratoriNonSoci();

		double valore = sezione.getValore(mattone, posizione);

		return valore;
	}

	
	/**
	 * Restituisce i Soci o Associati
	 */
	public double getSociOAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		// Same delegation to SociOAssociati, the last of the section getters.
		MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new SociOAssociati();
		
		double valore = sezione.getValore(mattone, posizione);
		
		return valore;
	}	
	
	
	/**
	 * One registration: an income type paired with its value. The fields are set directly by put,
	 * and every entry made there has a non-null income type, which the equals call in get relies
	 * on.
	 */
	private static class MattonePersonaleInfo {
		String tipoReddito;
		MattoniPersonale mattone;
	}
	
}
