package zallavo.IDTE.studi2017.libreria.gerico;

import java.util.HashMap;
import java.util.Map;

/**
 * Interfaccia per la gestione dei codici studio per determinati controlli
 */
public interface CodiciStudio {

	/**
	 * Codici studio per i quali è prevista la compilazione del doppio quadro
	 * contabile
	 */
	public static final String[] CODICI_STUDIO_DOPPIO_CONTABILE = { "vg99u", "vk30u", "wg41u", "wg53u", "wg73b",
					"wg82u", "wg87u", "wg91u", "wg93u", "wg94u", "wk08u", "wk16u", "wk19u", "wk23u", "wk26u", "wk28u",
					"yg74u", "yk21u" };

	/**
	 * Codici studio dei lavoratori autonomi
	 */
	public static final String[] CODICI_STUDIO_LAVORO_AUTONOMO = { "vk29u", "wk10u", "wk20u", "wk22u", "wk24u",
					"wk25u", "wk27u", "wk56u", "yk01u", "yk02u", "yk03u", "yk04u", "yk05u", "yk06u", "yk17u", "yk18u" };

	/**
	 * Codici studio valevoli per lo studio di settore validi solo per l'anno 2015
	 */
	public static final String[] CODICI_STUDIO_2015 = { "VG57U", "VK29U", "VM47U", "VM81U", "WD03U", "WD04A",
					"WD04B", "WD09A", "WD09B", "WD16U", "WD19U", "WD20U", "WD21U", "WD24U", "WD26U", "WD27U", "WD28U",
					"WD32U", "WD33U", "WD35U", "WD38U", "WD47U", "WG31U", "WG33U", "WG34U", "WG36U", "WG50U", "WG51U", "WG55U",
					"WG58U", "WG60U", "WG68U", "WG70U", "WG72A", "WG72B", "WG75U", "WK08U", "WK16U", "WK20U", "WK56U", "WM06A",
					"WM06B", "WM08U", "WM09A", "WM09B", "WM10U", "WM15B", "WM16U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A",
					"WM21B", "WM21C", "WM21D", "WM21E", "WM22A", "WM22B", "WM22C", "WM25A", "WM25B", "WM29U", "WM30U", "WM32U",
					"WM35U" };

	/**
	 * Codici studio valevoli per lo studio di settore validi solo per l'anno 2016
	 */
	public static final String[] CODICI_STUDIO_2016 = { "VG98U", "VG99U", "VK30U", "VM87U", "VM88U", "WD05U", "WD11U", "WD15U", "WD17U",
					"WD22U", "WD23U", "WD25U", "WD29U", "WD30U", "WD31U", "WD36U", "WD37U", "WG38U", "WG40U", "WG46U", "WG48U",
					"WG52U", "WG53U", "WG54U", "WG69U", "WG73A", "WG73B", "WG76U", "WG77U", "WG78U", "WG79U", "WG81U", "WG82U",
					"WG83U", "WG85U", "WG87U", "WG88U", "WG89U", "WG96U", "WK10U", "WK19U", "WK22U", "WK23U", "WK24U", "WK25U",
					"WM11U", "WM12U", "WM13U", "WM17U", "WM23U", "WM24U", "WM31U", "WM33U", "WM34U", "WM36U", "WM37U", "WM39U",
					"WM40B", "WM42U", "WM43U", "WM44U", "WM46U", "WM48U", "YG66U", "YG74U", "YK03U", "YK04U", "YK05U", "YK18U",
					"YK21U" };

	/**
	 * Codici studio valevoli per lo studio di settore validi solo per l'anno 2017
	 */
	public static final String[] CODICI_STUDIO_2017 = { "WD39U", "WD40U", "WD41U", "WD42U", "WD43U", "WD44U", "WD45U", "WD46U", "WD49U",
					"WG41U", "WG90U", "WG91U", "WG92U", "WG93U", "WG94U", "WG95U", "WK26U", "WK27U", "WK28U", "WM41U", "WM80U",
					"WM82U", "WM83U", "WM84U", "WM85U", "WM86U", "YD01U", "YD02U", "YD07A", "YD07B", "YD08U", "YD10U", "YD12U",
					"YD13U", "YD14U", "YD18U", "YD34U", "YG37U", "YG39U", "YG44U", "YG61U", "YG67U", "YK01U", "YK02U", "YK06U",
					"YK17U", "YM01U", "YM02U", "YM03U", "YM04U", "YM05U", "YM07U", "YM15A", "YM27A", "YM27B", "YM28U", "YM40A" };

	/**
	 * Codici studio che non richiedono la valutazione della Normalita'
	 */
	public static final String[] CODICI_STUDIO_NO_NORMALITA = {};

	/**
	 * Codici studio che non richiedono la valutazione della Normalita' solo per l'impresa
	 */
	public static final String[] CODICI_STUDIO_NORMALITA_SOLO_IMPRESA = {};

	/**
	 * Codici studio scorte per i quali e' seguita la Normalita' in base alla
	 * condizione sul quadro RF
	 */
	public static final String[] CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF = { "VG98U", "WD04B", "WD05U", "WD09A", "WD09B",
					"WD11U", "WD16U", "WD17U", "WD19U", "WD20U", "WD21U", "WD22U", "WD25U", "WD27U", "WD29U", "WD30U", "WD32U",
					"WD33U", "WD35U", "WD36U", "WD37U", "WD40U", "WD41U", "WD42U", "WD43U", "WD46U", "WD47U", "WG52U", "WG89U",
					"YD07B", "YD08U", "YD13U", "YD14U", "YD34U" };

	/**
	 * Codici studio scorte per i quali e' seguita la Coerenza in base alla
	 * condizione sul quadro RF
	 */
	public static final String[] CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF = { "VG98U", "WD04B", "WD05U", "WD09A", "WD09B",
					"WD11U", "WD16U", "WD17U", "WD19U", "WD20U", "WD21U", "WD22U", "WD25U", "WD27U", "WD29U", "WD30U", "WD32U",
					"WD33U", "WD35U", "WD36U", "WD37U", "WD40U", "WD41U", "WD42U", "WD43U", "WD46U", "WD47U", "WG52U", "WG89U",
					"YD07B", "YD08U", "YD13U", "YD14U", "YD34U" };

	/**
	 * Codici studio controllati per l'alert INCCNCOMPNE al netto
	 */
	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_AL_NETTO_DI = { "VK29U", };

	/**
	 * Codici studio controllati per l'alert INCCNCOMPNE peso
	 */
	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_PESO = { "VK29U", };

	/**
	 * Codici studio controllati per l'alert INCCNCOMPNE coefficiente privati
	 */
	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_COEFF_PRIV_A = { "WK20U", "WK56U", };

	/**
	 * Codici studio controllati per l'alert AMMBENINE coefficiente privati
	 */
	public static final String[] CODICI_STUDIO_ALERT_2013_AMMBENINE_COEFF_PRIV_A = { "WK20U", "WK56U", };

	/**
	 * Codici studio controllati per l'alert coefficiente privati
	 */
	public static final String[] CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I = { "VG57U", };

	/**
	 * Codici studio per i quali si gestisce il tracciato OLD_NEW_TXT
	 */
	public static final String[] CODICI_STUDIO_OLD_NEW_TXT = {};

	/*
	 * ============================== SEMPLIFICAZIONE 2017
	 * ==============================
	 */
	/**
	 * Incrementi da applicare al Quadro B per i codici studio con buchi
	 */
	public static final class Semplificazione2017 {
		/**
		 * Sentinel returned by getIncremento for a code not in the map. Every value stored in the
		 * map is positive, so a caller can check for -1 without ambiguity.
		 */
		public static final int NO_BUCHI = -1;
		/**
		 * Keys are always lowercase, because getIncremento lowercases its argument before the
		 * lookup. A key inserted with uppercase letters would never match. The map is filled only
		 * by the static block below and is never written after that.
		 */
		private static final Map<String, Integer> MAPPA_INCREMENTI_B_CON_BUCHI = new HashMap<String, Integer>();

		static {
			// Each entry maps a lowercase codice studio to the increment applied to Quadro B.
			// Calling put again on an existing key silently replaces the earlier increment, so a
			// duplicate code keeps only its last value.
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vg57u", 16);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vg98u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vg99u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vk29u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vk30u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vm47u", 14);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vm81u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vm87u", 13);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("vm88u", 12);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd03u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd04a", 14);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd04b", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd05u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd09a", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd09b", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd11u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd15u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd16u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd17u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd19u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd20u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd21u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd22u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd23u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd24u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd25u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd26u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd27u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd28u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd29u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd30u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd31u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd32u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd33u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd35u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd36u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd37u", 15);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd38u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wd47u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg31u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg33u", 40);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg34u", 25);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg36u", 38);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg38u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg40u", 3);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg46u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg48u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg50u", 5);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg51u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg52u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg53u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg54u", 12);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg55u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg58u", 41);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg60u", 47);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg68u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg70u", 5);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg72a", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg72b", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg73a", 5);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg73b", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg75u", 5);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg76u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg77u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg78u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg79u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg81u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg82u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg83u", 15);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg85u", 22);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg87u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg88u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg89u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wg96u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk08u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk10u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk16u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk19u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk20u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk22u", 6);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk23u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk24u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk25u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wk56u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm06a", 12);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm06b", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm08u", 12);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm09a", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm09b", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm10u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm11u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm12u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm13u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm15b", 12);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm16u", 13);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm17u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm18a", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm18b", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm19u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm20u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm21a", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm21b", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm21c", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm21d", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm21e", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm22a", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm22b", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm22c", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm23u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm24u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm25a", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm25b", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm29u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm30u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm31u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm32u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm33u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm34u", 13);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm35u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm36u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm37u", 11);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm39u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm40b", 5);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm42u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm43u", 8);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm44u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm46u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("wm48u", 10);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yg66u", 7);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yg74u", 9);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yk03u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yk04u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yk05u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yk18u", 4);
			MAPPA_INCREMENTI_B_CON_BUCHI.put("yk21u", 5);
		}

		/**
		 * Restituisce l'incremento del Quadro B per il codice studio
		 * 
		 * @param codiceStudio codice studio da ricercare
		 * @return l'incremento, oppure NO_BUCHI se il codice studio non e' presente
		 */
		public static int getIncremento(final String codiceStudio) {
			// Lowercasing makes the lookup case-insensitive, so "WD04A" and "wd04a" both return
			// 14. A null codiceStudio throws NullPointerException here rather than returning
			// NO_BUCHI. toLowerCase() uses the default locale, which can map some letters
			// differently from the literal keys.
			final Integer incremento = MAPPA_INCREMENTI_B_CON_BUCHI.get(codiceStudio.toLowerCase());
			if (incremento != null) {
				// Auto-unboxing is safe at this point because null was ruled out by the check
				// above.
				return incremento;
			} else {
				return NO_BUCHI;
			}
		}

	}

	/**
	 * Servizi di ricerca sui codici studio
	 */
	public static final class CodiciStudioService {

		/**
		 * Restituisce il boolean in base all'anno della dichiarazione
		 *
		 * @param codiceStudio codice studio da ricercare
		 * @param anno anno della dichiarazione
		 * @return true se il codice studio e' evoluto nell'anno indicato
		 */
		public static boolean isStudioEvolutoAnno(final String codiceStudio, final int anno) {
			// Only the years 2015, 2016 and 2017 have a list of codes. Any other year returns
			// false without looking at codiceStudio. A code is evolved in a year only if it
			// appears in that year's array. For example, "WK08U" returns true for 2015 and false
			// for 2016.
			if (anno == 2015) {
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2015);
			} else if (anno == 2016) {
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2016);
			} else if (anno == 2017) {
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2017);
			} else {
				return false;
			}
		}

		/**
		 * @param codiceStudio codice studio da ricercare
		 * @return true se rientra nei codici del doppio quadro contabile
		 */
		public static boolean hasDoppioQuadroContabile(final String codiceStudio) {
			// The array holds lowercase codes, while callers may pass uppercase. equalsIgnoreCase
			// makes the match independent of case. A null codiceStudio throws
			// NullPointerException, even when the array is empty.
			for (int i = 0; i < CODICI_STUDIO_DOPPIO_CONTABILE.length; i++) {
				if (codiceStudio.equalsIgnoreCase(CODICI_STUDIO_DOPPIO_CONTABILE[i])) {
					return true;
				}
			}
			return false;
		}

		/**
		 * @param codiceStudio codice studio da ricercare
		 * @return true se rientra nei codici del lavoro autonomo
		 */
		public static boolean isLavoroAutonomo(final String codiceStudio) {
			// The comparison is case-insensitive, in the same way as hasDoppioQuadroContabile. Its
			// result is independent of the TipoReddito enum: here membership is decided only by
			// the code list.
			for (int i = 0; i < CODICI_STUDIO_LAVORO_AUTONOMO.length; i++) {
				if (codiceStudio.equalsIgnoreCase(CODICI_STUDIO_LAVORO_AUTONOMO[i])) {
					return true;
				}
			}
			return false;
		}

		/**
		 * @param codiceStudio codice studio da ricercare
		 * @param tipoReddito tipo di reddito della dichiarazione
		 * @return true se rientra nei codici specifici
		 */
		public static boolean isNoNormalita(final String codiceStudio, final int tipoReddito) {
			// The second list is checked only when tipoReddito is 2, which is AUTONOMO in
			// TipoReddito. With both arrays empty, this method always returns false. It still
			// throws NullPointerException when codiceStudio is null and a list is non-empty. The
			// short-circuit || and && also mean a null code never reaches the second list when
			// tipoReddito is not 2.
			if (ricercaCodStudio(codiceStudio, CODICI_STUDIO_NO_NORMALITA)
				|| (tipoReddito == 2 && ricercaCodStudio(codiceStudio, CODICI_STUDIO_NORMALITA_SOLO_IMPRESA))) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Ricerca il codice studio all'interno del parametro d'ingresso passato.
		 * 
		 * @param codiceStudio codice studio da ricercare
		 * @param arrayCodiciStudio parametro contenente l'array di codici studio
		 * @return boolean che dice se si è o no trovato il codice studio
		 */

		public static boolean ricercaCodStudio(final String codiceStudio, final String[] arrayCodiciStudio) {
			// This is a linear scan with case-insensitive equality, so the cost grows with the
			// length of the array. An empty array returns false without touching codiceStudio, so
			// a null code passes silently in that case. A null array throws NullPointerException.
			for (int i = 0; i < arrayCodiciStudio.length; i++) {
				if (codiceStudio.equalsIgnoreCase(arrayCodiciStudio[i])) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Verifica se si deve gestire anche il tracciato OLD_NEW_TXT
		 *
		 * @param codiceStudio codice studio da ricercare
		 * @return true se il codice studio rientra in CODICI_STUDIO_OLD_NEW_TXT
		 */
		public static boolean isStudioOldNewTxt(final String codiceStudio) {
			// While CODICI_STUDIO_OLD_NEW_TXT is empty, this method always returns false.
			return ricercaCodStudio(codiceStudio, CODICI_STUDIO_OLD_NEW_TXT);
		}
	}

}
