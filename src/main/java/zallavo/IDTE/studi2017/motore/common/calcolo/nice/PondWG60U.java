/*
 * Weights study WG60U as the smaller of the month weighting and a seasonal ratio taken from the
 * multiple quadri. For each quadro, B03101, B03401 and the sum B03501+B03502 are combined through
 * calcolo.max; the largest result is capped at 365 and divided by 365.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondWG60U extends Pond implements GericoConstants
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        double pond = calcolo.getPonderazioneMesi();
        double MAX_DAYS =  getMaxVBS_WG60U(calcolo);
        
        // For example, a largest value of 400 is capped to 365, giving a ratio of 1, while 146
        // gives 0.4.
        MAX_DAYS = MAX_DAYS > 365 ? 365 : MAX_DAYS;
        
        double pond_stag = MAX_DAYS/365;        
        
        double nuovoPond = Math.min(pond, pond_stag);
        
        
        return nuovoPond;
    }
    
    protected double getMaxVBS_WG60U(Calcolo calcolo) throws Exception
    {
        double val = 0;
        double max =0;
        double maxB03101 = Double.MIN_VALUE;
        double maxB03401 = Double.MIN_VALUE;
        double maxB03501 = Double.MIN_VALUE;
        double maxB03502 = Double.MIN_VALUE;
        double maxTemp = Double.MIN_VALUE;
        
        double maxSum35 = Double.MIN_VALUE;
        
        int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
        for (int i = 0; i < nNumeroQuadri; i++)
        {
            maxB03101 = calcolo.getDoubleValueQuadroMultiplo("B03101", i);
            maxB03401 = calcolo.getDoubleValueQuadroMultiplo("B03401", i);
            maxB03501 = calcolo.getDoubleValueQuadroMultiplo("B03501", i);
            maxB03502 = calcolo.getDoubleValueQuadroMultiplo("B03502", i);
            maxSum35 = maxB03501 + maxB03502;
            maxTemp = calcolo.max(calcolo.max(maxB03101, maxB03401), maxSum35);
            // Because max starts at 0, negative per-quadro results are never kept, and with no
            // quadri val stays 0.
            if (maxTemp >= max)
            {
                val = maxTemp;
                max = maxTemp;
            }
        }
        
        return val;
    }
}
