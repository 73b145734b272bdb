package zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.generici.Valore;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes each line into a cluster number from column 0 followed by the remaining columns as
 * double values. It returns an empty list when there are no lines.
 */
public class ClusterListaDoubleCsvCodec extends LinearResourceCodec<List<ClusterListaDoubleCsvResult>>
{
    /**
     * This is passed to String.split, so it is read as a regular expression. A separator such as
     * "|" or "." must be escaped.
     */
    private String mSeparator;
    
    public ClusterListaDoubleCsvCodec(String separator)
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
            int cluster = Integer.parseInt(splitted[0].trim());
            
            // setto il cluster nel risultato
            elemento.setCluster(cluster);
            
            // lista di valori da impostare dentro al risultato
            List<Valore> listaValori = new ArrayList<Valore>();
            
            // per ogni elemento partendo dalla seconda posizione
            for (int index = 1; index < splitted.length; index++) {
                // Columns left empty by consecutive separators reach the converter as empty
                // strings. Trailing empty columns are dropped by String.split, so they never
                // arrive here.
                double d = Util.toAppropriateDoubleFormat(splitted[index]);
                Valore v = new Valore(d);
                listaValori.add(v);
            }
            
            // setto la lista di valori nel risultato
            elemento.setListaValori(listaValori);
            
            // lo metto nella lista di risultati
            listaRisultati.add(elemento);
        }
            
        // Rows are kept in file order and duplicate cluster numbers are not merged. An empty or
        // malformed first column makes Integer.parseInt throw NumberFormatException.
        return listaRisultati;
    }

}
