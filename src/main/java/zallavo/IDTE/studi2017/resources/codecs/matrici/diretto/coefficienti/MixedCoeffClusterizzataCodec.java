package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RegCoeffResult;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RigaRegCoeff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v8e1moto.MatriceException;

/**
 * Reads one line per cluster: column 0 is ignored, column 1 holds the cluster and the remaining
 * columns hold coefficients. Every row gets the same fixed RMSE.
 */
public class MixedCoeffClusterizzataCodec extends LinearResourceCodec<RegCoeffResult>
{
    // valore RMSE
    private static final String VALORE_CAMPO_RMSE = "1,0";

    // indice colonna iniziale
    private static final int INDICE_COLONNA_INIZIALE = 1;
    
    // indice colonna cluster
    private static final int INDICE_COLONNA_CLUSTER = 1;

    // numero di cluster
    private int mNumeroCluster;
    
    public MixedCoeffClusterizzataCodec(int numeroCluster)
    {
        mNumeroCluster = numeroCluster;
    }
    
    
    @Override
    public RegCoeffResult decode() throws ResourceCodecException
    {
        // lista di RigaRegCoeff..
        Map<Integer, RigaRegCoeff> mappaRigheRegCoeff = new HashMap<Integer, RigaRegCoeff>();
        
        
        // A duplicate cluster overwrites the earlier row, so the last line wins. Clusters that are
        // absent are zero-filled by RegCoeffResult.
        for(String line = getLine(); line != null; line = getLine())
        {
            // divido la linea
            String[] splitted = line.split(";");
            
            // il cluster dovrebbe essere sempre alla colonna 1
            
            // cluster
            String szCluster = null;
            
            // lista dei coefficienti in stringa...
            List<String> listaSzCoefficienti = new ArrayList<String>();
            
            // scandisco le colonne..
            for(int index = INDICE_COLONNA_INIZIALE; index < splitted.length; index++)
            {
                switch(index)
                {
                    case INDICE_COLONNA_CLUSTER:
                        szCluster = splitted[index];
                        break;
                    
                    default:
                        listaSzCoefficienti.add(splitted[index]);
                        break;
                }
            }
                
            // termino di scandire le colonne…
            RigaRegCoeff rigaRegCoeff = new RigaRegCoeff();
            // A line with only column 0 leaves szCluster null and throws NullPointerException. A
            // non-numeric cluster throws NumberFormatException.
            rigaRegCoeff.cluster = new Integer(szCluster.trim());
            rigaRegCoeff.campoRMSE = VALORE_CAMPO_RMSE;
            rigaRegCoeff.listaCoefficienti = listaSzCoefficienti;
            
            // metto la cosa (la RigaRegCoeff) in mappa con chiave il cluster..
            mappaRigheRegCoeff.put(rigaRegCoeff.cluster, rigaRegCoeff);
        }
        
        // qui ho una mappa con le righe degli rms e coeff
        
        RegCoeffResult regCoeffResult = null;
        try {
            regCoeffResult = new RegCoeffResult(mNumeroCluster, mappaRigheRegCoeff);
        } catch (MatriceException e) {
            throw new ResourceCodecException(e);
        }
        
        return regCoeffResult;
    }
}
