/*
 * Holds one row of regression data as raw strings: cluster, RMSE and coefficients.
 * getZeroedInstance builds an all-"0" row, which the result classes substitute for any cluster
 * missing from their map.
 */
package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto;

import java.util.ArrayList;
import java.util.List;

public class RigaRegCoeff
{
    // dati della riga
    public Integer cluster;
    public String campoRMSE;
    public List<String> listaCoefficienti = new ArrayList<String>();
    
    public static RigaRegCoeff getZeroedInstance(Integer parCluster, int parNumeroCoefficienti)
    {
        RigaRegCoeff zeroedRigaRegCoeff = new RigaRegCoeff();
        
        zeroedRigaRegCoeff.cluster = parCluster;
        zeroedRigaRegCoeff.campoRMSE = "0";
        zeroedRigaRegCoeff.listaCoefficienti = new ArrayList<String>();
        
        // Adds one "0" per coefficient, e.g. 3 gives ["0","0","0"], so the row matches other rows'
        // widths.
        for (int index = 0; index < parNumeroCoefficienti; index++) {
            zeroedRigaRegCoeff.listaCoefficienti.add("0");
        }
                
        return zeroedRigaRegCoeff;
    }
}
