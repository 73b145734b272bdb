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
 * One line per cluster: column 0 is ignored, column 1 holds the cluster, column 2 holds the RMSE
 * and columns 3 onward hold the coefficients.
 */
public class RegCoeffCodec extends LinearResourceCodec<RegCoeffResult>
{
    // indice colonna iniziale
    private static final int INDICE_COLONNA_INIZIALE = 1;
    
    // indice colonna cluster
    private static final int INDICE_COLONNA_CLUSTER = 1;

    // indice colonna campo RMSE
    private static final int INDICE_COLONNA_CAMPO_RMSE = 2;

    // numero di cluster
    private int mNumeroCluster;
    
    public RegCoeffCodec(int numeroCluster)
    {
        mNumeroCluster = numeroCluster;
    }
    
    
    @Override
    public RegCoeffResult decode() throws ResourceCodecException
    {
        // lista di RigaRegCoeff..
        Map<Integer, RigaRegCoeff> mappaRigheRegCoeff = new HashMap<Integer, RigaRegCoeff>();
        
        
        // A repeated cluster keeps only its last line. Clusters that are absent become zero rows.
        for(String line = getLine(); line != null; line = getLine())
        {
            // divido la linea
            String[] splitted = line.split(";");
            
            // il cluster dovrebbe essere sempre alla colonna 1
            // il campo RMSE dovrebbe essere sempre alla colonna 2
            
            // cluster
            String szCluster = null;
            
            // RMSE
            String szCampoRmse = null;
            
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
                    
                    case INDICE_COLONNA_CAMPO_RMSE:
                        szCampoRmse = splitted[index];
                        break;
                    
                    default:
                        listaSzCoefficienti.add(splitted[index]);
                        break;
                }
            }
                
            // termino di scandire le colonne…
            RigaRegCoeff rigaRegCoeff = new RigaRegCoeff();
            rigaRegCoeff.cluster = new Integer(szCluster.trim());
            // A line with fewer than three columns leaves this null, and the RMSE conversion in
            // RegCoeffResult then fails on it.
            rigaRegCoeff.campoRMSE = szCampoRmse;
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
