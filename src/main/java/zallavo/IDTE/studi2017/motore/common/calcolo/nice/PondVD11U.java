/*
 * Weights study VD11U as D03701 divided by 365, so 182.5 gives 0.5; the result is not capped at 1.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondVD11U extends Pond
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        double pond = calcolo.getDoubleValue("D03701") / 365;  
        return pond;
    }

}
