/*
 * Builds lookup tables that map each five-character study code to the text of a corrective that
 * applies to it. initMap gives nine inherited map fields fresh HashMaps and then fills five of
 * them. It does this by passing static code arrays to caricaMapPassata, each paired with one fixed
 * description string. initMap has to run before any map is read. Calling it again throws away the
 * earlier contents and rebuilds the same data. A code listed in several arrays becomes a key in
 * several maps, and each map holds only its own description for it.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;
import java.util.Map;

/**
 * In questa classe vengono mappati gli studi balilari e le relative descrizioni dei correttivi
 */
public class MappaturaCrisiAi2015 extends SpecificaCrisiAI2015 { 
    
    /**
     * These five strings are the only values initMap ever stores. Every key of a loaded map points
     * to one of them, so a lookup returns either that description or null when the code is absent.
     */
    private final String descrizioneCorr2 = "Correttivo congiunturale di settore";
    private final String descrizioneCorr3 = "Correttivo congiunturale territoriale";
    private final String descrizioneCorr4 = "Correttivo prestazioni in acconto dei professionisti";
    private final String descrizioneCorr5 = "Correttivo congiunturale individuale";
    private final String descrizioneCorrINE = "Correttivo Indicatori di Normalità economica";
    /**
     * The new maps must exist before caricaMapPassata writes to them; otherwise the puts would hit
     * null fields or add to entries left by an earlier call. The first four maps created here are
     * reset but get no entries, so they are empty after this method returns.
     */
    @Override
    void initMap() {
        this.studiCorr1 = new HashMap<>();
        this.studiNoCorr2 = new HashMap<>();
        this.studiNoCorr3 = new HashMap<>();
        this.studiCorr4 = new HashMap<>();
        this.studiCorr2 = new HashMap<>();
        this.studiCorr3 = new HashMap<>();
        this.studiCor4 = new HashMap<>();
        this.studiCorr5 = new HashMap<>();
        this.studiCorrINE = new HashMap<>();
        
        // For example, "WD01U" is put into studiCorr2, studiCorr3, studiCorr5 and studiCorrINE,
        // each time with that map's own text, while "WK01U" goes only into studiCorr2 and
        // studiCor4.
        caricaMapPassata(studiCorr2, listaStudiCorr2, descrizioneCorr2);
        caricaMapPassata(studiCorr3, listaStudiCorr3, descrizioneCorr3);
        caricaMapPassata(studiCor4, listaStudiCorr4, descrizioneCorr4);
        caricaMapPassata(studiCorr5, listaStudiCorr5, descrizioneCorr5);
        caricaMapPassata(studiCorrINE, listaStudiCorrINE, descrizioneCorrINE);
    }
    
    /**
     * Adds one entry per array element and keeps any keys the map already has. A code repeated
     * within one list just rewrites the same value, and an empty array leaves the map unchanged. A
     * null array makes the enhanced for loop throw NullPointerException.
     */
    private void caricaMapPassata(Map<String, String> map, String[] listaStudi, String descrizione) {
        for (String codiceStudio : listaStudi) {
            map.put(codiceStudio, descrizione);
        }
    }

    /**
     * Contains every code of listaStudiCorr3 plus every code of listaStudiCorr4, which makes
     * studiCorr2 the largest of the five loaded maps. All the arrays are static and set up when
     * the class is initialised, so they already exist when any instance runs initMap.
     */
    private static final String[] listaStudiCorr2 = {"WD01U", "WD02U", "WD03U", "WD04A", "WD04B", "WD05U", "WD06U", "WD07A", "WD07B", "WD08U",
    		"WD09A", "WD09B", "WD10U", "WD11U", "WD12U", "WD13U", "WD14U", "WD15U", "WD16U", "WD17U", "WD18U", "WD19U",
    		"WD20U", "WD21U", "WD22U", "WD23U", "WD24U", "WD25U", "WD26U", "WD27U", "WD28U", "WD29U", "WD30U", "WD31U",
    		"WD32U", "WD33U", "WD34U", "WD35U", "WD36U", "WD37U", "WD38U", "VD39U", "VD40U", "VD41U", "VD42U", "VD43U", 
    		"VD44U", "VD45U", "VD46U", "WD47U",
    		"VD49U", "WG31U", "WG33U", "WG34U", "WG36U", "WG37U", "WG38U", "WG39U", "WG40U", "VG41U", "WG44U", "WG46U",
    		"WG48U", "WG50U", "WG51U", "WG52U", "WG53U", "WG54U", "WG55U", "VG57U", "WG58U", "WG60U", "WG61A", "WG61B",
    		"WG61C", "WG61D", "WG61E", "WG61F", "WG61G", "WG61H", "YG66U","WG67U", "WG68U", "WG69U", "WG70U", "WG72A",
    		"WG72B", "WG73A", "WG73B", "YG74U", "WG75U", "WG76U", "WG77U", "WG78U", "WG79U", "WG81U", "WG82U", "WG83U",
    		"WG85U", "WG87U", "WG88U", "WG89U", "VG90U", "VG91U", "VG92U", "VG93U", "VG94U", "VG95U", "WG96U", "VG98U",
    		"VG99U", "WK01U", "WK02U", "YK03U", "YK04U", "YK05U", "WK06U", "WK08U", "WK10U", "WK16U", "WK17U", "YK18U",
    		"WK19U", "WK20U", "YK21U", "WK22U", "WK23U", "WK24U", "WK25U", "VK26U", "VK27U", "VK28U", "VK29U",  "VK30U",
    		"WK56U", "WM01U", "WM02U", "WM03A", "WM03B", "WM03C", "WM03D",
    		"WM04U", "WM05U", "WM06A", "WM06B", "WM07U", "WM08U", "WM09A", "WM09B", "WM10U", "WM11U", "WM12U", "WM13U",
    		"WM15A", "WM15B", "WM16U", "WM17U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A", "WM21B", "WM21C", "WM21D",
    		"WM21E", "WM22A", "WM22B", "WM22C", "WM23U", "WM24U", "WM25A", "WM25B", "WM27A", "WM27B", "WM28U",
    		"WM29U", "WM30U", "WM31U", "WM32U", "WM33U", "WM34U", "WM35U", "WM36U", "WM37U", "WM39U", "WM40A", "WM40B",
    		"VM41U", "WM42U", "WM43U", "WM44U", "WM46U", "VM47U", "WM48U", "VM80U", "VM81U", "VM82U", "VM83U", "VM84U",
    		"VM85U", "VM86U", "VM87U", "VM88U"
    				
        };

    /**
     * Its codes with K as second letter are those of listaStudiCorr2 minus eleven of the twelve in
     * listaStudiCorr4, so WK23U is the only code it shares with that list. The codes with D, G and
     * M as second letter match listaStudiCorr2 in full.
     */
    private static final String[] listaStudiCorr3 = {"WD01U", "WD02U", "WD03U", "WD04A", "WD04B", "WD05U", "WD06U", "WD07A", "WD07B", "WD08U",
    		"WD09A", "WD09B", "WD10U", "WD11U", "WD12U", "WD13U", "WD14U", "WD15U", "WD16U", "WD17U", "WD18U", "WD19U",
    		"WD20U", "WD21U", "WD22U", "WD23U", "WD24U", "WD25U", "WD26U", "WD27U", "WD28U", "WD29U", "WD30U", "WD31U",
    		"WD32U", "WD33U", "WD34U", "WD35U", "WD36U", "WD37U", "WD38U", "VD39U", "VD40U",
    		"VD41U", "VD42U", "VD43U", "VD44U", "VD45U", "VD46U", "WD47U", "VD49U", "WG31U", "WG33U", "WG34U", "WG36U",
    		"WG37U", "WG38U", "WG39U", "WG40U", "VG41U", "WG44U", "WG46U", "WG48U", "WG50U", "WG51U", "WG52U", "WG53U",
    		"WG54U", "WG55U", "VG57U", "WG58U", "WG60U", "WG61A", "WG61B", "WG61C", "WG61D", "WG61E", "WG61F", "WG61G",
    		"WG61H", "YG66U", "WG67U", "WG68U", "WG69U", "WG70U", "WG72A", "WG72B", "WG73A", "WG73B", "YG74U", "WG75U",
    		"WG76U", "WG77U", "WG78U", "WG79U", "WG81U", "WG82U", "WG83U", "WG85U", "WG87U", "WG88U", "WG89U", "VG90U",
    		"VG91U", "VG92U", "VG93U", "VG94U", "VG95U", "WG96U", "VG98U", "VG99U", "WK08U", "WK10U", "WK16U", "WK19U",
    		"WK20U", "YK21U", "WK22U", "WK23U", "VK26U", "VK27U", "VK28U", "VK30U",
    		"WK56U", "WM01U", "WM02U", "WM03A", "WM03B", "WM03C", "WM03D",
    		"WM04U", "WM05U", "WM06A", "WM06B", "WM07U", "WM08U", "WM09A", "WM09B", "WM10U", "WM11U", "WM12U", "WM13U",
    		"WM15A", "WM15B", "WM16U", "WM17U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A", "WM21B", "WM21C", "WM21D",
    		"WM21E", "WM22A", "WM22B", "WM22C", "WM23U", "WM24U", "WM25A", "WM25B", "WM27A", "WM27B", "WM28U", "WM29U",
    		"WM30U", "WM31U", "WM32U", "WM33U", "WM34U", "WM35U", "WM36U", "WM37U", "WM39U", "WM40A", "WM40B", "VM41U",
    		"WM42U", "WM43U", "WM44U", "WM46U", "VM47U", "WM48U", "VM80U", "VM81U", "VM82U", "VM83U", "VM84U", "VM85U",
    		"VM86U", "VM87U", "VM88U"	    		
    		
    };
    
    /**
     * Twelve codes, all with K as second letter, loaded into studiCor4. Every one of them also
     * appears in listaStudiCorr2, so each of these codes ends up in both maps.
     */
    private static final String[] listaStudiCorr4 = {"WK01U", "WK02U", "YK03U", "YK04U", "YK05U", "WK06U", "WK17U", "YK18U", "WK23U", "WK24U", "WK25U", "VK29U"
    		
    };
    
    /**
     * Holds exactly the codes of listaStudiCorr3 in the same order. studiCorr5 and studiCorr3
     * therefore end up with identical key sets and differ only in the description stored against
     * each key.
     */
    private static final String[] listaStudiCorr5 = {"WD01U", "WD02U", "WD03U", "WD04A", "WD04B", "WD05U", "WD06U", "WD07A", "WD07B", "WD08U",
    		"WD09A", "WD09B", "WD10U", "WD11U", "WD12U", "WD13U", "WD14U", "WD15U", "WD16U", "WD17U", "WD18U", "WD19U",
    		"WD20U", "WD21U", "WD22U", "WD23U", "WD24U", "WD25U", "WD26U", "WD27U", "WD28U", "WD29U", "WD30U", "WD31U",
    		"WD32U", "WD33U", "WD34U", "WD35U", "WD36U", "WD37U", "WD38U", "VD39U", "VD40U",
    		"VD41U", "VD42U", "VD43U", "VD44U", "VD45U", "VD46U", "WD47U", "VD49U", "WG31U", "WG33U", "WG34U", "WG36U",
    		"WG37U", "WG38U", "WG39U", "WG40U", "VG41U", "WG44U", "WG46U", "WG48U", "WG50U", "WG51U", "WG52U", "WG53U",
    		"WG54U", "WG55U", "VG57U", "WG58U", "WG60U", "WG61A", "WG61B", "WG61C", "WG61D", "WG61E", "WG61F", "WG61G",
    		"WG61H", "YG66U", "WG67U", "WG68U", "WG69U", "WG70U", "WG72A", "WG72B", "WG73A", "WG73B", "YG74U", "WG75U",
    		"WG76U", "WG77U", "WG78U", "WG79U", "WG81U", "WG82U", "WG83U", "WG85U", "WG87U", "WG88U", "WG89U", "VG90U",
    		"VG91U", "VG92U", "VG93U", "VG94U", "VG95U", "WG96U", "VG98U", "VG99U", "WK08U", "WK10U", "WK16U", "WK19U",
    		"WK20U", "YK21U", "WK22U", "WK23U", "VK26U", "VK27U", "VK28U", "VK30U",
    		"WK56U", "WM01U", "WM02U", "WM03A", "WM03B", "WM03C", "WM03D",
    		"WM04U", "WM05U", "WM06A", "WM06B", "WM07U", "WM08U", "WM09A", "WM09B", "WM10U", "WM11U", "WM12U", "WM13U",
    		"WM15A", "WM15B", "WM16U", "WM17U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A", "WM21B", "WM21C", "WM21D",
    		"WM21E", "WM22A", "WM22B", "WM22C", "WM23U", "WM24U", "WM25A", "WM25B", "WM27A", "WM27B", "WM28U", "WM29U",
    		"WM30U", "WM31U", "WM32U", "WM33U", "WM34U", "WM35U", "WM36U", "WM37U", "WM39U", "WM40A", "WM40B", "VM41U",
    		"WM42U", "WM43U", "WM44U", "WM46U", "VM47U", "WM48U", "VM80U", "VM81U", "VM82U", "VM83U", "VM84U", "VM85U",
    		"VM86U", "VM87U", "VM88U"

	};
    
    /**
     * A subset of listaStudiCorr3. It has no codes with K as second letter and omits WD04A. Among
     * codes with G as second letter it keeps only some, for example WG31U but not WG39U, while
     * those with M as second letter match in full. A code such as WK08U therefore maps to null in
     * studiCorrINE.
     */
    private static final String[] listaStudiCorrINE = {"WD01U", "WD02U", "WD03U", "WD04B", "WD05U", "WD06U", "WD07A",
    		"WD07B", "WD08U", "WD09A", "WD09B", "WD10U", "WD11U", "WD12U", "WD13U", "WD14U", "WD15U", "WD16U", "WD17U",
    		"WD18U", "WD19U", "WD20U", "WD21U", "WD22U", "WD23U", "WD24U", "WD25U", "WD26U", "WD27U", "WD28U", "WD29U",
    		"WD30U", "WD31U", "WD32U", "WD33U", "WD34U", "WD35U", "WD36U", "WD37U", "WD38U", "VD39U",
    		"VD40U", "VD41U", "VD42U", "VD43U", "VD44U", "VD45U", "VD46U", "WD47U", "VD49U", "WG31U", "WG33U", "WG34U", 
    		"WG36U", "WG37U", "WG38U", "WG44U", "WG46U", "WG48U", "WG52U", "WG55U", "YG74U", "WG76U", "WG85U", "WG89U",
    		"VG95U", "WG96U", "VG98U",
    		"WM01U", "WM02U", "WM03A", "WM03B", "WM03C", "WM03D",  
			"WM04U", "WM05U", "WM06A", "WM06B", "WM07U", "WM08U", "WM09A", "WM09B", "WM10U", "WM11U", "WM12U", "WM13U",
			"WM15A", "WM15B", "WM16U", "WM17U", "WM18A", "WM18B", "WM19U", "WM20U", "WM21A", "WM21B", "WM21C", "WM21D",
			"WM21E", "WM22A", "WM22B", "WM22C", "WM23U", "WM24U", "WM25A", "WM25B", "WM27A", "WM27B", "WM28U", "WM29U",
			"WM30U", "WM31U", "WM32U", "WM33U", "WM34U", "WM35U", "WM36U", "WM37U", "WM39U", "WM40A", "WM40B", "VM41U",
			"WM42U", "WM43U", "WM44U", "WM46U", "VM47U", "WM48U", "VM80U", "VM81U", "VM82U", "VM83U", "VM84U", "VM85U",
			"VM86U", "VM87U", "VM88U"  	
    };
    
}
