/*
 * Holder for a model code, an identifier string and a parameter map; the fields are assigned only
 * in the constructor and read through getters.
 */
package zallavo.IDTE.studi2017.libreria.gerico.legami;

import java.util.Map;

public class LegameInfo {
    private String mCodiceModel;
    private String mIdLegame;
    private Map<String, String> mParametriMap;

    public LegameInfo(String codiceModel, String idLegame, Map<String, String> parametriMap) {
        mCodiceModel = codiceModel;
        mIdLegame = idLegame;
        mParametriMap = parametriMap;
    }

    public String getCodiceModel() {
        return mCodiceModel;
    }

    public String getIdLegame() {
        return mIdLegame;
    }

    /**
     * Returns the same map passed to the constructor, not a copy, so edits made through it are
     * shared.
     */
    public Map<String, String> getParametriMap() {
        return mParametriMap;
    }
}
