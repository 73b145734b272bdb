package zallavo.IDTE.studi2017.resources.caricamento.generici;

import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;

import java.util.List;

/**
 * Questa interfaccia unifica i vari caricatori che producono la
 * struttura ClusterListaDoubleCsvResult.
 * 
 *
 */
public interface CaricatoreClusterListaDoubleCsv {

    /**
     * Data la configurazione interna, viene prodotta una Java List di elementi riletti dalle risorse.
     * Ogni elemento e' di per se' composto da una chiave e da una lista di
     * double.
     * 
     * @return
     * @throws CaricatoreRisorsaException
     */
    public List<ClusterListaDoubleCsvResult> carica() throws CaricatoreRisorsaException;

}
