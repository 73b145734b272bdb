package zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori;

import zallavo.IDTE.studi2017.resources.codecs.generici.Valore;

import java.util.List;

/**
 * Plain holder for one decoded row. The list passed to setListaValori is stored and returned as
 * the same object, so callers share it. It stays null until it is set.
 */
public class ClusterListaDoubleCsvResult
{
    // cluster
    private int mCluster;

    // lista di valori
    private List<Valore> mListaValori;

    // restituisce il cluster
    public int getCluster()
    {
        return mCluster;
    }
    
    // imposta il cluster
    public void setCluster(int cluster)
    {
        this.mCluster = cluster;
    }

    // restituisce la lista dei valori
    public List<Valore> getListaValori()
    {
        return mListaValori;
    }

    // imposta la lista dei valori
    public void setListaValori(List<Valore> listaValori)
    {
        this.mListaValori = listaValori;
    }

}
