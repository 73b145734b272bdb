package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondVM40B extends Pond implements GericoConstants
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {        
        double B04 = calcolo.getSommaUnitaLocali("B00401");
        double mesiAttivita = calcolo.getDoubleValue("MesiAttPerImp");
        double inizioAttivita = calcolo.getDoubleValue("InizioCessazione");
        
        // La quota di riferimento è il rapporto tra le giornate lavorative
        // d'impresa e le giornate lavorative tipiche: 26 per ogni mese di
        // attività in caso di inizio/cessazione, altrimenti 312.
        // Se il rapporto è maggiore di uno, si indica il valore 1
        
        double maxGiornate = 312;
        
        // Both values must be positive; e.g. 6 months gives 156 days instead of 312.
        if (mesiAttivita > 0 && inizioAttivita > 0)
            maxGiornate = 26 * mesiAttivita;
        else
            maxGiornate = 312;
        
        // E.g. 156 days worked against 312 gives 0.5.
        double pondGior = B04 / maxGiornate;
        
        // Caps at 1 so extra days never raise the weighting above full.
        pondGior = pondGior > 1 ? 1 : pondGior;
        
        return pondGior;
    }

}
