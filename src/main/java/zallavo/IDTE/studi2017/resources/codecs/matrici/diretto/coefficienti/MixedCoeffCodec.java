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
 * Reads a single line and applies its coefficients, from column 1 onward, to every cluster from 1
 * to mNumeroCluster with a fixed RMSE.
 */
public class MixedCoeffCodec extends LinearResourceCodec<RegCoeffResult>
{
    // valore RMSE
    private static final String VALORE_CAMPO_RMSE = "1,0";

    // indice colonna iniziale
    private static final int INDICE_COLONNA_INIZIALE = 1;
    
    // numero di cluster
    private int mNumeroCluster;
    
    public MixedCoeffCodec(int numeroCluster)
    {
        mNumeroCluster = numeroCluster;
    }
    
    
    @Override
    public RegCoeffResult decode() throws ResourceCodecException
    {
        // leggo una riga sola
        String line = getLine();
        
        // splitto i dati
        String[] splitted = line.split(";");

        // lista dei coefficienti in stringa...
        List<String> listaSzCoefficienti = new ArrayList<String>();
        
        // scandisco le colonne..
        for(int index = INDICE_COLONNA_INIZIALE; index < splitted.length; index++) {
            listaSzCoefficienti.add(splitted[index]);
        }
        
        // lista di RigaRegCoeff..
        Map<Integer, RigaRegCoeff> mappaRigheRegCoeff = new HashMap<Integer, RigaRegCoeff>();

        // scandisco i cluster
        for (int index = 1; index <= mNumeroCluster; index++) {
            RigaRegCoeff rigaRegCoeff = new RigaRegCoeff();
            rigaRegCoeff.cluster = index;
            rigaRegCoeff.campoRMSE = VALORE_CAMPO_RMSE;
            // All clusters share the same list instance. That is acceptable only because the
            // result never modifies it.
            rigaRegCoeff.listaCoefficienti = listaSzCoefficienti;
            
            // metto la cosa (la RigaRegCoeff) in mappa con chiave il cluster..
            mappaRigheRegCoeff.put(rigaRegCoeff.cluster, rigaRegCoeff);
        }
        
        // qui ho una mappa con le righe degli rms e coeff
        
        RegCoeffResult regCoeffResult = null;
        try {
            // When mNumeroCluster is 0 or less the map stays empty, and the constructor throws
            // NoSuchElementException.
            regCoeffResult = new RegCoeffResult(mNumeroCluster, mappaRigheRegCoeff);
        } catch (MatriceException e) {
            throw new ResourceCodecException(e);
        }        
        
        return regCoeffResult;
    }
}
