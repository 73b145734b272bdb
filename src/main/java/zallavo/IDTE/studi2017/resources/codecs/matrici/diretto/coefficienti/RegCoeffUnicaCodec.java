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
 * Single-line variant: column 1 is the RMSE shared by all clusters, and columns 2 onward are the
 * shared coefficients. Column 0 is ignored.
 */
public class RegCoeffUnicaCodec extends LinearResourceCodec<RegCoeffResult>
{
    // indice colonna iniziale
    private static final int INDICE_COLONNA_INIZIALE = 1;
    
    // indice colonna campo RMSE
    private static final int INDICE_COLONNA_CAMPO_RMSE = 1;

    // numero di cluster
    private int mNumeroCluster;
    
    public RegCoeffUnicaCodec(int numeroCluster)
    {
        mNumeroCluster = numeroCluster;
    }
    
    
    @Override
    public RegCoeffResult decode() throws ResourceCodecException
    {
        // leggo una riga
        String line = getLine();
        
        // splitto i dati
        String[] splitted = line.split(";");

        // RMSE
        String szCampoRmse = null;

        // lista dei coefficienti in stringa...
        List<String> listaSzCoefficienti = new ArrayList<String>();
        
        // scandisco le colonne..
        for(int index = INDICE_COLONNA_INIZIALE; index < splitted.length; index++) {
            switch (index) {
                case INDICE_COLONNA_CAMPO_RMSE:
                    szCampoRmse = splitted[index];
                    break;

                default:
                    listaSzCoefficienti.add(splitted[index]);
                    break;
            }
        }
        
        // lista di RigaRegCoeff..
        Map<Integer, RigaRegCoeff> mappaRigheRegCoeff = new HashMap<Integer, RigaRegCoeff>();

        // scandisco i cluster
        for (int index = 1; index <= mNumeroCluster; index++) {
            RigaRegCoeff rigaRegCoeff = new RigaRegCoeff();
            rigaRegCoeff.cluster = index;
            // If the line has only column 0, the RMSE stays null for every cluster and the
            // conversion fails later.
            rigaRegCoeff.campoRMSE = szCampoRmse;
            // One list instance is shared by all clusters, and it is read only downstream.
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
