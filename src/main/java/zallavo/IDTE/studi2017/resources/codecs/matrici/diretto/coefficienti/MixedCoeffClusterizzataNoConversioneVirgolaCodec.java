package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RegCoeffNoConversioneVirgolaResult;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.RigaRegCoeff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v8e1moto.MatriceException;

/**
 * Same as MixedCoeffClusterizzataCodec, but built for RegCoeffNoConversioneVirgolaResult. All
 * values must therefore use a dot decimal.
 */
public class MixedCoeffClusterizzataNoConversioneVirgolaCodec extends LinearResourceCodec<RegCoeffNoConversioneVirgolaResult>
{
    // valore RMSE
    private static final String VALORE_CAMPO_RMSE = "1.0";

    // indice colonna iniziale
    private static final int INDICE_COLONNA_INIZIALE = 1;
    
    // indice colonna cluster
    private static final int INDICE_COLONNA_CLUSTER = 1;

    // numero di cluster
    private int mNumeroCluster;
    
    public MixedCoeffClusterizzataNoConversioneVirgolaCodec(int numeroCluster)
    {
        mNumeroCluster = numeroCluster;
    }
    
    
    @Override
    public RegCoeffNoConversioneVirgolaResult decode() throws ResourceCodecException
    {
        // lista di RigaRegCoeff..
        Map<Integer, RigaRegCoeff> mappaRigheRegCoeff = new HashMap<Integer, RigaRegCoeff>();
        
        
        // The last line for a duplicate cluster wins. An input with no lines leaves the map empty,
        // and the result constructor then throws NoSuchElementException.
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
            // Throws NullPointerException when a line has no column 1, and NumberFormatException
            // when the cluster is not an integer.
            rigaRegCoeff.cluster = new Integer(szCluster.trim());
            rigaRegCoeff.campoRMSE = VALORE_CAMPO_RMSE;
            rigaRegCoeff.listaCoefficienti = listaSzCoefficienti;
            
            // metto la cosa (la RigaRegCoeff) in mappa con chiave il cluster..
            mappaRigheRegCoeff.put(rigaRegCoeff.cluster, rigaRegCoeff);
        }
        
        // qui ho una mappa con le righe degli rms e coeff
        
        RegCoeffNoConversioneVirgolaResult regCoeffResult = null;
        try {
            regCoeffResult = new RegCoeffNoConversioneVirgolaResult(mNumeroCluster, mappaRigheRegCoeff);
        } catch (MatriceException e) {
            throw new ResourceCodecException(e);
        }
        
        return regCoeffResult;
    }
}
