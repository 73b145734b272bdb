/*
 * Weights study WG58U as the smaller of the month weighting and a seasonal ratio. The seasonal
 * ratio is the largest B01001 across the multiple quadri, capped at 365, divided by 365.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondWG58U extends Pond implements GericoConstants
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        double pond = calcolo.getPonderazioneMesi();
        double MAX_DAYS = getMAX_DAYS_WG58U(calcolo);
        
        double pond_stag = MAX_DAYS / 365 ;
        
        // restituisco il minimo tra la ponderazione mesi e quella stagionale
         
        return Math.min(pond, pond_stag);
    }
    
    protected double getMAX_DAYS_WG58U(Calcolo calcolo) throws Exception
    {
        // massimo delle giornate B01001 tra i quadri multipli, al più 365
        double maxTemp = 0;
        int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
        for (int i = 0; i < nNumeroQuadri; i++)
        {
            double B01001 = calcolo.getDoubleValueQuadroMultiplo("B01001", i);
            maxTemp = Math.max(maxTemp, B01001);
        }        
        // With no quadri the maximum stays 0, so the seasonal ratio is 0. For example, values 200
        // and 400 give 365, which is a ratio of 1.
        maxTemp = maxTemp > 365 ? 365 : maxTemp;
        return maxTemp;
    }
}
