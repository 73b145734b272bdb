/*
 * Supplies the crisis variant of MattoneUtil. The constructor hands the superclass a
 * SezioniCrisiFactory for the given Annualita, and caricaMappaInfo fills the map from
 * five-character codes to MATTONE_T* names that the superclass asks for. The table is fixed data:
 * every entry goes through the inherited put (one name) or put2 (two names). All names come from
 * MattoneCrisi.name(), so renaming an enum constant changes the stored strings. Entries are
 * grouped by the codes' two-letter prefix.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MattoneCrisiUtil extends MattoneUtil {

    /**
     * The Annualita only reaches the sections factory; this class keeps no field of its own.
     */
    public MattoneCrisiUtil(Annualita annualita) {
        // A new factory is built on every construction, so each MattoneCrisiUtil gets its own
        // SezioniCrisiFactory tied to that Annualita.
        super(new SezioniCrisiFactory(annualita));
    }

    /**
     * Builds a new map on each call and returns it; no entry depends on the Annualita or on
     * instance state, so the result is the same every time.
     */
    @Override
    protected Map<String, List<MattoneInfo>> caricaMappaInfo() {
        // HashMap keeps no insertion order, so the grouping and order of the calls below only aid
        // reading; each code appears on a single line in this method.
        Map<String, List<MattoneInfo>> mappaInfo = new HashMap<String, List<MattoneInfo>>();

        // VG group: the single-name codes go to MATTONE_T01, while VG99U gets the T06A/T06B pair.
        put(mappaInfo, "VG57U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "VG98U", MattoneCrisi.MATTONE_T01.name());
        // put2 receives the two names in a fixed order; the pairs in this table list T06A before
        // T06B, and only WK23U and WK28U use a different pair.
        put2(mappaInfo, "VG99U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());

        // VK group: VK29U uses MATTONE_T05 and VK30U the T06A/T06B pair.
        put(mappaInfo, "VK29U", MattoneCrisi.MATTONE_T05.name());
        put2(mappaInfo, "VK30U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());

        // VM group: all four codes map to MATTONE_T01 only.
        put(mappaInfo, "VM47U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "VM81U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "VM87U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "VM88U", MattoneCrisi.MATTONE_T01.name());

        // WD group: every code maps to MATTONE_T02 apart from WD16U below; codes ending in A and
        // B, such as WD04A and WD04B, are separate keys with their own entries.
        put(mappaInfo, "WD03U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD04A", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD04B", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD05U", MattoneCrisi.MATTONE_T02.name());
        // WD09A and WD09B both stay on T02, unlike WG73A and WG73B, which get different names.
        put(mappaInfo, "WD09A", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD09B", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD11U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD15U", MattoneCrisi.MATTONE_T02.name());
        // WD16U is the one WD code on MATTONE_T01, so keep it out of any bulk T02 edit of this
        // block.
        put(mappaInfo, "WD16U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WD17U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD19U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD20U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD21U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD22U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD23U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD24U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD25U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD26U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD27U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD28U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD29U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD30U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD31U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD32U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD33U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD35U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD36U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD37U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD38U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD39U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD40U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD41U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD42U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD43U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD44U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD45U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD46U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD47U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "WD49U", MattoneCrisi.MATTONE_T02.name());

        // WG group: MATTONE_T01 is the default; the exceptions are WG40U (T03), WG69U (T03CIG) and
        // the codes passed to put2, which all receive T06A then T06B.
        put(mappaInfo, "WG31U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG33U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG34U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG36U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG38U", MattoneCrisi.MATTONE_T01.name());
        // WG40U shares MATTONE_T03 with WK23U; these are the only two codes that carry T03.
        put(mappaInfo, "WG40U", MattoneCrisi.MATTONE_T03.name());
        put2(mappaInfo, "WG41U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG46U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG48U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG50U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG51U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG52U", MattoneCrisi.MATTONE_T01.name());
        put2(mappaInfo, "WG53U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG54U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG55U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG58U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG60U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG68U", MattoneCrisi.MATTONE_T01.name());
        // WG69U is the only code mapped to MATTONE_T03CIG.
        put(mappaInfo, "WG69U", MattoneCrisi.MATTONE_T03CIG.name());
        put(mappaInfo, "WG70U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG72A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG72B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG73A", MattoneCrisi.MATTONE_T01.name());
        // WG73B differs from WG73A: the B code gets the T06A/T06B pair while the A code keeps the
        // single T01 name.
        put2(mappaInfo, "WG73B", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG75U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG76U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG77U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG78U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG79U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG81U", MattoneCrisi.MATTONE_T01.name());
        put2(mappaInfo, "WG82U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG83U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG85U", MattoneCrisi.MATTONE_T01.name());
        put2(mappaInfo, "WG87U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG88U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG89U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG90U", MattoneCrisi.MATTONE_T01.name());
        put2(mappaInfo, "WG91U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG92U", MattoneCrisi.MATTONE_T01.name());
        put2(mappaInfo, "WG93U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put2(mappaInfo, "WG94U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WG95U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WG96U", MattoneCrisi.MATTONE_T01.name());

        // WK group mixes more names than any other prefix: T07 for WK10U, WK20U, WK22U, WK27U and
        // WK56U, T05 for WK24U and WK25U, and pairs elsewhere.
        put2(mappaInfo, "WK08U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        // No prefix other than WK uses MATTONE_T07.
        put(mappaInfo, "WK10U", MattoneCrisi.MATTONE_T07.name());
        put2(mappaInfo, "WK16U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put2(mappaInfo, "WK19U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WK20U", MattoneCrisi.MATTONE_T07.name());
        put(mappaInfo, "WK22U", MattoneCrisi.MATTONE_T07.name());
        // WK23U is a pair that is not T06A/T06B: it gets MATTONE_T03 first and MATTONE_T05 second.
        put2(mappaInfo, "WK23U", MattoneCrisi.MATTONE_T03.name(), MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "WK24U", MattoneCrisi.MATTONE_T05.name());
        // WK24U and WK25U are single MATTONE_T05 entries, while WK23U above contributes T05 only
        // as its second name.
        put(mappaInfo, "WK25U", MattoneCrisi.MATTONE_T05.name());
        put2(mappaInfo, "WK26U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());
        put(mappaInfo, "WK27U", MattoneCrisi.MATTONE_T07.name());
        // WK28U pairs MATTONE_T06A with MATTONE_T08, the only use of T08 in the table.
        put2(mappaInfo, "WK28U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T08.name());
        put(mappaInfo, "WK56U", MattoneCrisi.MATTONE_T07.name());

        // WM group: every code, including lettered variants such as WM21A to WM21E, maps to
        // MATTONE_T01 alone.
        put(mappaInfo, "WM06A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM06B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM08U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM09A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM09B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM10U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM11U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM12U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM13U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM15B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM16U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM17U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM18A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM18B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM19U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM20U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM21A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM21B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM21C", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM21D", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM21E", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM22A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM22B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM22C", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM23U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM24U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM25A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM25B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM29U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM30U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM31U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM32U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM33U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM34U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM35U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM36U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM37U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM39U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM40B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM41U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM42U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM43U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM44U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM46U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM48U", MattoneCrisi.MATTONE_T01.name());
        // WM80U to WM86U, though numbered apart from the rest, follow the same single T01 rule.
        put(mappaInfo, "WM80U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM82U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM83U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM84U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM85U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "WM86U", MattoneCrisi.MATTONE_T01.name());

        // YD group: every code maps to MATTONE_T02.
        put(mappaInfo, "YD01U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD02U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD07A", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD07B", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD08U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD10U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD12U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD13U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD14U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD18U", MattoneCrisi.MATTONE_T02.name());
        put(mappaInfo, "YD34U", MattoneCrisi.MATTONE_T02.name());

        // YG group: single codes map to MATTONE_T01; YG74U below is the one pair.
        put(mappaInfo, "YG37U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YG39U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YG44U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YG61U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YG66U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YG67U", MattoneCrisi.MATTONE_T01.name());
        // YG74U gets both names, T06A then T06B, rather than one.
        put2(mappaInfo, "YG74U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());

        // YK group: single codes map to MATTONE_T05 and YK21U gets the T06A/T06B pair.
        put(mappaInfo, "YK01U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK02U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK03U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK04U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK05U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK06U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK17U", MattoneCrisi.MATTONE_T05.name());
        put(mappaInfo, "YK18U", MattoneCrisi.MATTONE_T05.name());
        put2(mappaInfo, "YK21U", MattoneCrisi.MATTONE_T06A.name(), MattoneCrisi.MATTONE_T06B.name());

        // YM group: every code maps to MATTONE_T01; YM15A and YM40A have no B counterpart here,
        // unlike YM27A and YM27B.
        put(mappaInfo, "YM01U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM02U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM03U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM04U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM05U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM07U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM15A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM27A", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM27B", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM28U", MattoneCrisi.MATTONE_T01.name());
        put(mappaInfo, "YM40A", MattoneCrisi.MATTONE_T01.name());
        // The returned map holds only the codes listed above; a code such as WD06U, skipped
        // between WD05U and WD09A, has no entry added by this method.
        return mappaInfo;
    }
}
