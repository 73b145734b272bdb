/*
 * Computes the weighting of a calculation by instantiating, through reflection, the Pond subclass
 * named after the calculation's study code, or Pond itself when none exists, and then delegating
 * to it.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.lang.reflect.Constructor;

public class PondService
{
    public double getPond(Calcolo calcolo) throws Exception
    {
        // classe specifica per lo studio, se presente, altrimenti quella base
        StringBuilder sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.nice.Pond");
        sb.append(calcolo.getCodiceStudio()); 
        
        Class c = null;
        
        try
        {
            c = Class.forName(sb.toString());
        } catch (ClassNotFoundException classNotFoundException)
        {
            c = Class.forName("zallavo.IDTE.studi2017.motore.common.calcolo.nice.Pond");
        }      
        Constructor co = c.getConstructor();
        Pond pond = (Pond) co.newInstance((Object[]) null);
        // For VD11U this is D03701/365; without a subclass it is the month weighting.
        double ponderazione = pond.getPond(calcolo);
        
        return ponderazione;
        
        
    }
}
