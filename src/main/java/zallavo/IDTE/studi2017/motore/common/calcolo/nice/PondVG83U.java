/*
 * Divides the getMaxUnitaLocali result for field B01501 by 365, so 73 gives 0.2, without capping
 * at 1.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondVG83U extends Pond
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        double MAXB15 = calcolo.getMaxUnitaLocali("B01501","B01501");
        double pond = MAXB15 / 365;
        
        return pond;
    }
}
