package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IAmmortamenti;

import java.util.Hashtable;

/**
 * Ammortamenti
 * Formule relative al quadro G
 */
public class AmmortamentiG extends CalcoloDiGerico implements IAmmortamenti {

    // - QUADRO G - RIGO 11 - CAMPO 1
    private double G01101;

    // - QUADRO G - RIGO 11 - CAMPO 2
    private double G01102;

    // - QUADRO G - RIGO 22 - CAMPO 1
    private double G02201;


    /**
     * Fields are filled by init, called through the superclass constructor with the same map.
     */
    public AmmortamentiG(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    protected void init(Hashtable posizione) throws Exception {

        // Column 1 of rigo 11 is the total; column 2 is the beni mobili strumentali share of it.
        G01101 = getDoubleValue(posizione, "G01101");

        G01102 = getDoubleValue(posizione, "G01102");

        G02201 = getDoubleValue(posizione, "G02201");
    }

    @Override
    public double getAmmortamenti() {

        //Ammortamenti esposti nella colonna 1
        return G01101;
    }

    /**
     * Rigo 11 column 2 minus rigo 22, floored at zero, e.g. 500 - 700 gives 0.
     */
    @Override
    public double getDiCuiBeniMobiliAlNettoBeniNonSuperiore() {

        double AmmortamentiDeducibiliSuiBeniAlNettoBeniNonSuperior =
                MAX(G01102 - G02201, 0);

        return AmmortamentiDeducibiliSuiBeniAlNettoBeniNonSuperior;
    }
    
    @Override
    public double getDiCuiBeniMobiliStrumentali() {
    	
    	//Di cui beni mobili strumentali
        return G01102;
    }

}
