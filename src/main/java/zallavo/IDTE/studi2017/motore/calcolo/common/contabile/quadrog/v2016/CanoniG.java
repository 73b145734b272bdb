package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.ICanoni;

import java.util.Hashtable;

/**
 * Canoni
 * Formule relative al quadro G
 */
public class CanoniG extends CalcoloDiGerico implements ICanoni {

    // - QUADRO G - RIGO 20 - CAMPO 1
    private double G02001;

    // - QUADRO G - RIGO 21 - CAMPO 1
    private double G02101;


    /**
     * Values are loaded by init from the position map during super construction.
     */
    public CanoniG(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    protected void init(Hashtable posizione) throws Exception {

        G02001 = getDoubleValue(posizione, "G02001");

        G02101 = getDoubleValue(posizione, "G02101");

    }

    /**
     * Rows 20 and 21 are added without clamping, so negative inputs reduce the total.
     */
    @Override
    public double getCanoniDiLocazione() {

        // Somma dei righi 20 e 21, colonna 1
        return
                G02001
                +
                G02101;
    }

}
