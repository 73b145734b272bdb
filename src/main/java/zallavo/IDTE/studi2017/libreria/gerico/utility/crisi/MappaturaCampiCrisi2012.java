/*
 * Maps each five-character study code to a fixed, ordered list of field codes, and hands out a
 * copy of that list on request. A static table is filled once, when the class is initialized, with
 * one array per study code. getListaCampiCrisi is the only reader: it looks up the requested array
 * and copies it into a fresh ArrayList. Instances hold no state of their own, so every instance
 * shares the same table. A lookup must use a code that is a key of the table; any other code, null
 * included, ends in a NullPointerException instead of an empty list.
 */
package zallavo.IDTE.studi2017.libreria.gerico.utility.crisi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MappaturaCampiCrisi with one fixed table, so callers that hold the interface type get
 * exactly the field lists written in the static block below. No constructor is declared, so the
 * default no-argument one applies and building an instance does no work. Supplying a different set
 * of lists means editing the static block, because nothing reads the table from outside the class.
 */
public class MappaturaCampiCrisi2012 implements MappaturaCampiCrisi {

    /**
     * Keyed by study code; each value holds that study's field codes in the order
     * getListaCampiCrisi returns them. The field is final, so the reference never changes, but the
     * HashMap itself can be modified, and only the static block writes to it. A HashMap keeps no
     * order among its keys, so iterating it would not follow the order of the put calls below.
     * Each value is a separate array, even where its contents match another entry's.
     */
    private static final Map<String, String[]> mappaStudioCampiCrisi = new HashMap<>();

    static {
        // TG98U has the shape used by most keys in the table: X00301 alone, then both suffixes 01
        // and 02 for each group from X004 through X011, which gives 1 + 8 × 2 = 17 codes. Many
        // later keys repeat exactly this list, but each gets its own array, so editing one entry
        // never changes another.
        mappaStudioCampiCrisi.put("TG98U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // TG99U uses a longer shape: suffixes 01 and 02 for every group from X003 through X013,
        // eleven pairs or 22 codes. Compared with TG98U it adds X00302 and the groups X012 and
        // X013, so a lookup of "TG99U" returns a list of size 22 where "TG98U" returns 17.
        mappaStudioCampiCrisi.put("TG99U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // TK30U holds the same 22 codes, in the same order, as TG99U. The two are separate arrays,
        // so a change to one list here leaves the other as it is.
        mappaStudioCampiCrisi.put("TK30U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // TM87U carries the 17-code list of TG98U. A put whose key is already present silently
        // replaces the earlier value, so any new entry needs a key not used elsewhere in this
        // block; as written, no key appears twice.
        mappaStudioCampiCrisi.put("TM87U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // TM88U also has the 17 codes. Order inside each array matters, because getListaCampiCrisi
        // copies elements index by index, so the caller sees X00301 at position 0 and X01102 at
        // position 16.
        mappaStudioCampiCrisi.put("TM88U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // Every UD key, from UD05U here through UD49U, carries the 17-code shape: X00301, then the
        // pairs X00401/X00402 through X01101/X01102.
        mappaStudioCampiCrisi.put("UD05U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD11U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UD15U has the same 17 codes. Looking up any UD key, for example "UD22U", gives a list
        // whose get(0) is "X00301" and whose get(16) is "X01102"; get(17) would throw
        // IndexOutOfBoundsException.
        mappaStudioCampiCrisi.put("UD15U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD17U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD22U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD23U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // Keys are matched with String hashCode and equals, so case and spacing count. "UD25U" is
        // found, while "ud25u" or "UD25U " misses and takes the null path in getListaCampiCrisi.
        mappaStudioCampiCrisi.put("UD25U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD29U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UD30U repeats the 17-code list. The table has no grouping of studies, so each study code
        // needs its own put even when its list equals its neighbours'.
        mappaStudioCampiCrisi.put("UD30U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD31U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD36U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD37U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD39U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UD40U through UD49U below keep the 17-code shape without exception; any list that
        // differs starts in the UG block.
        mappaStudioCampiCrisi.put("UD40U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD41U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD42U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD43U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD44U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD45U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UD46U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UD49U is the last UD key, again 17 codes.
        mappaStudioCampiCrisi.put("UD49U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UG38U has the 17-code shape, with the last codes wrapped onto the second line. Line
        // breaks inside an array initializer do not affect the array's contents.
        mappaStudioCampiCrisi.put("UG38U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // UG40U switches to a 16-code shape: both suffixes for the groups X003 through X010, eight
        // pairs. Compared with the 17-code shape it adds X00302 and drops X01101 and X01102, so
        // the two lengths differ by one and the last element is X01002 instead of X01102.
        mappaStudioCampiCrisi.put("UG40U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG41U goes back to the 22-code shape of TG99U, with pairs from X003 through X013.
        mappaStudioCampiCrisi.put("UG41U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // UG42U has the 16-code shape of UG40U, ending at X01002.
        mappaStudioCampiCrisi.put("UG42U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG46U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG48U returns to 17 codes. The UG keys alternate among several shapes, so the shape has
        // to be read for each key, not taken from the prefix.
        mappaStudioCampiCrisi.put("UG48U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UG52U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UG53U holds the 22 codes running from X00301 to X01302.
        mappaStudioCampiCrisi.put("UG53U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // UG54U, and UG57U and UG69U after it, hold the 16-code shape ending at X01002.
        mappaStudioCampiCrisi.put("UG54U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG57U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG69U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG73A and UG73B share a stem but not a list. UG73A has 16 codes ending at X01002, and
        // UG73B has 22 codes ending at X01302, so the final letter alone selects the list.
        mappaStudioCampiCrisi.put("UG73A", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG73B has the 22-code list with pairs from X003 through X013.
        mappaStudioCampiCrisi.put("UG73B", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // UG76U has the 17-code shape, starting at the single X00301.
        mappaStudioCampiCrisi.put("UG76U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UG77U through UG81U hold the 16-code shape; each begins with the pair X00301/X00302.
        mappaStudioCampiCrisi.put("UG77U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG78U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG79U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG81U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG82U holds 22 codes, from X00301 to X01302.
        mappaStudioCampiCrisi.put("UG82U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        mappaStudioCampiCrisi.put("UG83U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG85U has the 17-code shape, with no X00302.
        mappaStudioCampiCrisi.put("UG85U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UG87U holds 22 codes in eleven pairs, the same as UG82U and UG91U.
        mappaStudioCampiCrisi.put("UG87U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // UG88U, UG89U and UG90U hold the 16-code list.
        mappaStudioCampiCrisi.put("UG88U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG89U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("UG90U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // UG91U holds the 22-code list.
        mappaStudioCampiCrisi.put("UG91U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002",
                "X01101", "X01102", "X01201", "X01202", "X01301", "X01302"});

        // UG92U is the first list here that does not begin in group X003. It runs the pairs X004
        // through X011, sixteen codes, so its first element is X00401.
        mappaStudioCampiCrisi.put("UG92U", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // UG93U starts at group X001 and runs in pairs through X011: 11 × 2 = 22 codes. Its list
        // starts with X00101, where most entries start with X00301.
        mappaStudioCampiCrisi.put("UG93U", new String[]{"X00101", "X00102", "X00201", "X00202", "X00301", "X00302",
                "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802",
                "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // UG94U holds the same 22 codes as UG93U, from X00101 through X01102.
        mappaStudioCampiCrisi.put("UG94U", new String[]{"X00101", "X00102", "X00201", "X00202", "X00301", "X00302",
                "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802",
                "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // UG95U and UG96U go back to the 17-code shape.
        mappaStudioCampiCrisi.put("UG95U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UG96U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UK10U is one of the short lists: only the pairs for X002, X003 and X004, six codes. A
        // call with "UK10U" runs the copy loop six times.
        mappaStudioCampiCrisi.put("UK10U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402"});

        // UK19U has the pairs X002 through X012, eleven pairs or 22 codes. Its length matches
        // TG99U's list, but its groups sit one lower, so the two lists share only the groups X003
        // through X012.
        mappaStudioCampiCrisi.put("UK19U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402",
                "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102", "X01201", "X01202"});

        // UK22U holds the same six codes as UK10U.
        mappaStudioCampiCrisi.put("UK22U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402"});

        // UK23U breaks the pairing at its end. The pairs X002 through X009 give 16 codes, then
        // X01001 and X01101 follow with no 02 partner, for 18 in all. Nothing requires whole
        // pairs, because the method copies whatever the array holds.
        mappaStudioCampiCrisi.put("UK23U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402",
                "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01101"});

        // UK24U holds just two codes. Traced through getListaCampiCrisi: the array has length 2,
        // the loop adds "X00101" and then "X00201", and the returned list has size 2.
        mappaStudioCampiCrisi.put("UK24U", new String[]{"X00101", "X00201"});

        // UK25U holds the same two codes as UK24U.
        mappaStudioCampiCrisi.put("UK25U", new String[]{"X00101", "X00201"});

        // UK26U holds the 22 codes of UK19U, pairs X002 through X012.
        mappaStudioCampiCrisi.put("UK26U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402",
                "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102", "X01201", "X01202"});

        // UK27U holds the six-code list of UK10U and UK22U.
        mappaStudioCampiCrisi.put("UK27U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402"});

        // UK28U also holds UK19U's 22 codes, ending at X01202.
        mappaStudioCampiCrisi.put("UK28U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402",
                "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102", "X01201", "X01202"});

        // UK29U holds two codes, X00101 and X00201.
        mappaStudioCampiCrisi.put("UK29U", new String[]{"X00101", "X00201"});

        // Every UM key from UM11U through UM86U holds the 17-code shape: X00301, then the pairs
        // X004 through X011.
        mappaStudioCampiCrisi.put("UM11U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM12U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM13U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM17U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM23U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM24U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UM31U has the 17 codes; a lookup returns them in the order written here.
        mappaStudioCampiCrisi.put("UM31U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM33U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM34U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM36U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM37U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM39U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UM40B is the only UM key that does not end in U, yet its list is still the 17-code
        // shape. A lookup must use "UM40B" exactly.
        mappaStudioCampiCrisi.put("UM40B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM41U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM42U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM43U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM44U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM45U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM46U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM47U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM48U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UM80U through UM86U continue the 17-code lists.
        mappaStudioCampiCrisi.put("UM80U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM81U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM82U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM83U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM84U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("UM85U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // UM86U is the last UM key, with 17 codes.
        mappaStudioCampiCrisi.put("UM86U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VD01U opens the VD keys. All of them hold the 17-code shape except VD04A.
        mappaStudioCampiCrisi.put("VD01U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD02U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD03U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VD04A holds the 16-code shape (pairs X003 to X010), while VD04B just below holds 17. The
        // suffix letter alone chooses between the two lists.
        mappaStudioCampiCrisi.put("VD04A", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VD04B has the 17-code shape, unlike VD04A.
        mappaStudioCampiCrisi.put("VD04B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD06U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VD07A and VD07B hold identical 17-code lists, as do VD09A and VD09B further down.
        mappaStudioCampiCrisi.put("VD07A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD07B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD08U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD09A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD09B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD10U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VD12U through VD38U below all hold 17 codes.
        mappaStudioCampiCrisi.put("VD12U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD13U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD14U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD16U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD18U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD19U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD20U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD21U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD24U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD26U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD27U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD28U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD32U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD33U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD34U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD35U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VD38U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VD47U is wrapped differently, but its 17 codes match the other VD lists element for
        // element.
        mappaStudioCampiCrisi.put("VD47U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102"});

        // VG31U opens the VG keys, whose lists vary in length: 17, 16, 19 and 23 codes all occur.
        mappaStudioCampiCrisi.put("VG31U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG33U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG34U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG36U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG37U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VG39U holds the 16-code shape on one line: pairs X003 through X010.
        mappaStudioCampiCrisi.put("VG39U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"});

        // VG44U has the 17-code shape.
        mappaStudioCampiCrisi.put("VG44U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VG50U, VG51U, VG58U and VG60U hold the 16-code shape.
        mappaStudioCampiCrisi.put("VG50U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("VG51U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VG55U has the 17-code shape, between entries that use 16.
        mappaStudioCampiCrisi.put("VG55U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG58U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("VG60U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VG61A through VG61H, eight keys, each hold the sixteen codes from X00401 to X01102, the
        // same list as UG92U.
        mappaStudioCampiCrisi.put("VG61A", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        mappaStudioCampiCrisi.put("VG61B", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        mappaStudioCampiCrisi.put("VG61C", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        mappaStudioCampiCrisi.put("VG61D", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // VG61E, like its siblings, has no code from groups X001 to X003.
        mappaStudioCampiCrisi.put("VG61E", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        mappaStudioCampiCrisi.put("VG61F", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        mappaStudioCampiCrisi.put("VG61G", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // VG61H is the last of the eight VG61 keys and has the same sixteen codes.
        mappaStudioCampiCrisi.put("VG61H", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602",
                "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102"});

        // VG66U and VG67U hold the 16-code shape ending at X01002.
        mappaStudioCampiCrisi.put("VG66U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        mappaStudioCampiCrisi.put("VG67U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VG68U has 19 codes. It opens with three single codes, X00301, X00401 and X00501, then
        // the pairs X006 through X013 (3 + 8 × 2 = 19).
        mappaStudioCampiCrisi.put("VG68U", new String[]{"X00301", "X00401", "X00501", "X00601", "X00602", "X00701",
                "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102", "X01201",
                "X01202", "X01301", "X01302"});

        // VG70U holds the 16-code shape.
        mappaStudioCampiCrisi.put("VG70U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VG72A and VG72B hold identical 17-code lists.
        mappaStudioCampiCrisi.put("VG72A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VG72B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VG74U has 23 codes: X00301 alone, then the pairs X004 through X014 (1 + 11 × 2 = 23),
        // ending at X01402.
        mappaStudioCampiCrisi.put("VG74U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102", "X01201", "X01202", "X01301", "X01302", "X01401", "X01402"});

        // VG75U holds 16 codes, from X00301 to X01002.
        mappaStudioCampiCrisi.put("VG75U", new String[]{"X00301", "X00302", "X00401", "X00402", "X00501", "X00502",
                "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002"
        });

        // VK01U holds two codes, X00201 and X00301. This differs from the two-code lists of UK24U
        // and VK02U, which start at X00101.
        mappaStudioCampiCrisi.put("VK01U", new String[]{"X00201", "X00301"});

        // VK02U through VK06U each hold X00101 and X00201.
        mappaStudioCampiCrisi.put("VK02U", new String[]{"X00101", "X00201"});

        mappaStudioCampiCrisi.put("VK03U", new String[]{"X00101", "X00201"});

        mappaStudioCampiCrisi.put("VK04U", new String[]{"X00101", "X00201"});

        mappaStudioCampiCrisi.put("VK05U", new String[]{"X00101", "X00201"});

        mappaStudioCampiCrisi.put("VK06U", new String[]{"X00101", "X00201"});

        // VK08U has the pairs X004 through X014, 22 codes, with nothing from X003 or below.
        mappaStudioCampiCrisi.put("VK08U", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102", "X01201", "X01202", "X01301", "X01302", "X01401", "X01402"});

        // VK16U holds UK19U's 22 codes, pairs X002 through X012.
        mappaStudioCampiCrisi.put("VK16U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702",
                "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101", "X01102", "X01201", "X01202"});

        // VK17U and VK18U hold the two codes X00101 and X00201.
        mappaStudioCampiCrisi.put("VK17U", new String[]{"X00101", "X00201"});

        mappaStudioCampiCrisi.put("VK18U", new String[]{"X00101", "X00201"});

        // VK20U holds the six codes of UK10U, pairs X002 through X004.
        mappaStudioCampiCrisi.put("VK20U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402"});

        // VK21U holds VK08U's 22 codes plus a trailing X01501 with no partner, 23 in all. X015 is
        // the highest group anywhere in the table.
        mappaStudioCampiCrisi.put("VK21U", new String[]{"X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102", "X01201", "X01202", "X01301", "X01302", "X01401", "X01402", "X01501"});

        // VK56U holds the six-code list, the last of the short entries.
        mappaStudioCampiCrisi.put("VK56U", new String[]{"X00201", "X00202", "X00301", "X00302", "X00401", "X00402"});

        // Every VM key from VM01U through VM40A holds the 17-code shape.
        mappaStudioCampiCrisi.put("VM01U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM02U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VM03A through VM03D are four lettered keys with identical lists. Each still needs its
        // own put, since a lookup matches the whole key.
        mappaStudioCampiCrisi.put("VM03A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM03B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM03C", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM03D", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM04U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM05U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM06A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM06B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM07U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM08U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM09A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM09B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM10U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM15A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM15B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM16U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM18A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM18B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM19U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM20U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VM21A through VM21E are five more lettered keys with the same 17 codes.
        mappaStudioCampiCrisi.put("VM21A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM21B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM21C", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM21D", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM21E", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM22A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM22B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM22C", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VM25A and VM25B, and VM27A and VM27B, also share the 17-code list.
        mappaStudioCampiCrisi.put("VM25A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM25B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM27A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM27B", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM28U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM29U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM30U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM32U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        mappaStudioCampiCrisi.put("VM35U", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601",
                "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902", "X01001", "X01002", "X01101",
                "X01102"});

        // VM40A is the last entry. Class initialization runs this whole block before any instance
        // exists, so getListaCampiCrisi always sees the complete table.
        mappaStudioCampiCrisi.put("VM40A", new String[]{"X00301", "X00401", "X00402", "X00501", "X00502", "X00601", "X00602", "X00701", "X00702", "X00801", "X00802", "X00901", "X00902",
                "X01001", "X01002", "X01101", "X01102"});
    }

    /**
     * Returns the field codes for one study code as a new list in table order. It works by a
     * single map lookup followed by an element-by-element copy, and never hands out the stored
     * arrays themselves.
     */
    @Override
    public List<String> getListaCampiCrisi(String codiceStudio) {
        // For a code that is not a key, including null (HashMap allows a null key, but none is
        // stored), get returns null and the for-each below throws NullPointerException. Callers
        // must pass a code present in the table.
        String[] arrayCodiciCampoCrisi = mappaStudioCampiCrisi.get(codiceStudio);
        // A new list is built on every call, so the caller can add, remove or sort its elements
        // without touching the table, and two calls for the same code return distinct lists.
        List<String> listaCodiciCampoCrisi = new ArrayList<>();
        // Iterates the array in index order, so the list keeps the order written in the static
        // block. For "TG98U" the loop runs 17 times, and for "UK24U" twice.
        for (String codiceCampoCrisi : arrayCodiciCampoCrisi) {
            listaCodiciCampoCrisi.add(codiceCampoCrisi);
        }
        // The result is never null. It is never empty either, because every array in the table
        // holds at least two codes.
        return listaCodiciCampoCrisi;
    }

}
