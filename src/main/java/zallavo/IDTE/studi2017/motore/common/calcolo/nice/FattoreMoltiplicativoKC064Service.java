/*
 * Picks the factor for a study by loading, through reflection, the base class name with the study
 * code appended, and falls back to the base class if no such class exists.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.nice;

import java.lang.reflect.Constructor;

public class FattoreMoltiplicativoKC064Service
{
    public double getFattoreMoltiplicativo(String codeStudio) throws Exception
    {
        // classe specifica per lo studio, se presente, altrimenti quella base
        StringBuilder sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.nice.FattoreMoltiplicativoKC064");
        // The code is appended verbatim: "VM40B" loads the VM40B subclass (312), while a code with
        // no subclass yields the base 1000.
        sb.append(codeStudio); 
        Class c = null;
        
        try
        {
            c = Class.forName(sb.toString());
        } catch (ClassNotFoundException classNotFoundException)
        {
            c = Class.forName("zallavo.IDTE.studi2017.motore.common.calcolo.nice.FattoreMoltiplicativoKC064");
        }      
        Constructor co = c.getConstructor();
        FattoreMoltiplicativoKC064 fm = (FattoreMoltiplicativoKC064) co.newInstance((Object[]) null);
        double fattoreMoltiplicativo = fm.getFattoreMoltiplicativo();
        return fattoreMoltiplicativo;
        
    }
}
