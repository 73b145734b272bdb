package zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.generici.Valore;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as ClusterListaDoubleCsvCodec, but column 0 is skipped entirely. The cluster is read from
 * column 1 and the values start at column 2.
 */
public class CodiceStudioClusterListaDoubleCsvCodec extends LinearResourceCodec<List<ClusterListaDoubleCsvResult>>
{
    /**
     * This is passed to String.split as a regular expression, so metacharacters must be escaped.
     */
    private String mSeparator;
    
    public CodiceStudioClusterListaDoubleCsvCodec(String separator)
    {
        mSeparator = separator;
    }
    
    @Override
    public List<ClusterListaDoubleCsvResult> decode() throws ResourceCodecException
    {
        // lista di risultati
        List<ClusterListaDoubleCsvResult> listaRisultati = new ArrayList<ClusterListaDoubleCsvResult>();
        
        // primo risultato
        ClusterListaDoubleCsvResult elemento = null;
        
        // per ogni linea
        for(String line = getLine(); line != null; line = getLine()) {
            // splitto la linea
            String[] splitted = line.split(mSeparator);
            
            // creo un risultato
            elemento = new ClusterListaDoubleCsvResult();
            
            // calcolo il cluster
            int cluster = Integer.parseInt(splitted[1].trim());
            
            // setto il cluster nel risultato
            elemento.setCluster(cluster);
            
            // lista di valori da impostare dentro al risultato
            List<Valore> listaValori = new ArrayList<Valore>();
            
            // per ogni elemento partendo dalla terza posizione
            for (int index = 2; index < splitted.length; index++) {
                // A line with fewer than two columns never gets here. It fails earlier on
                // splitted[1] with ArrayIndexOutOfBoundsException.
                double d = Util.toAppropriateDoubleFormat(splitted[index]);
                Valore v = new Valore(d);
                listaValori.add(v);
            }
            
            // setto la lista di valori nel risultato
            elemento.setListaValori(listaValori);

            // lo metto nella lista di risultati
            listaRisultati.add(elemento);
        }
            
        // Row order follows the file and duplicate clusters are kept as separate entries. A
        // non-numeric column 1 makes Integer.parseInt throw NumberFormatException.
        return listaRisultati;
    }

}
