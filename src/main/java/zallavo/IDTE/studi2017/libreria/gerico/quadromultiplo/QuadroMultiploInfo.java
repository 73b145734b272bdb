/*
 * Collects field codes in insertion order, keeping duplicates; getCodiciCampoList returns the
 * internal list itself, so caller changes alter this object.
 */
package zallavo.IDTE.studi2017.libreria.gerico.quadromultiplo;

import java.util.ArrayList;
import java.util.List;

public class QuadroMultiploInfo {

    private List<String> mCodiciCampoQuadroMultipliList;

    public QuadroMultiploInfo() {
        super();

        mCodiciCampoQuadroMultipliList = new ArrayList<String>();
    }

    public boolean add(String codiceCampo) {
        return mCodiciCampoQuadroMultipliList.add(codiceCampo);
    }

    public List<String> getCodiciCampoList() {
        return mCodiciCampoQuadroMultipliList;
    }
}
