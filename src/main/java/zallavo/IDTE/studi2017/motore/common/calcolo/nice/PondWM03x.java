package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class PondWM03x extends Pond implements GericoConstants
{
    @Override
    public double getPond(Calcolo calcolo) throws Exception
    {
        double B10101 = calcolo.getDoubleValue("B10101"); 
        double B10201 = calcolo.getDoubleValue("B10201");
        // The two extra day fields add to the local-unit sum before the ratio.
        double B04 = calcolo.getSommaUnitaLocali("B00401") + B10101
           + B10201;
        double mesiAttivita = calcolo.getDoubleValue("MesiAttPerImp");
        double inizioAttivita = calcolo.getDoubleValue("InizioCessazione");
        
        // La quota di riferimento è il rapporto tra le giornate lavorative
        // d'impresa e le giornate lavorative tipiche: 26 per ogni mese di
        // attività in caso di inizio/cessazione, altrimenti 312.
        // Se il rapporto è maggiore di uno, si indica il valore 1
        
        double maxGiornate = 312;
        
        if (mesiAttivita > 0 && inizioAttivita > 0)        
            maxGiornate = 26 * mesiAttivita;
        else
            maxGiornate = 312;
        
        // E.g. 200 local-unit days plus 60 and 52 gives 312, ratio exactly 1.
        double pondGior = B04 / maxGiornate;
        
        pondGior = pondGior > 1 ? 1 : pondGior;
        
        return pondGior;
    }
}
