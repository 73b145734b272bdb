package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Classe base per la ponderazione del calcolo
 */
public class Pond
{
    public double getPond(Calcolo calcolo) throws Exception
    {
        // Default weighting is the month-based ponderazione from Calcolo.
        return calcolo.getPonderazioneMesi();
    }
}
