/*
 * Delegates to PondWM03x. For example, 156 days over the usual 312 gives 0.5, and anything above
 * 312 gives 1.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondWM03C extends PondWM03x implements GericoConstants
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        return super.getPond(calcolo);
    }
}
