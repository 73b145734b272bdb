package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto;

import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Builds a numeroCluster x 1 RMS matrix plus one 1 x n coefficient matrix per cluster from rows
 * keyed by 1-based cluster number. Map keys above numeroCluster are ignored.
 */
public class RegCoeffResult
{
    // matrice dei rms
    private Matrice mMatriceRms;
    
    // lista di matrici di coefficienti
    private List<Matrice> mListaMatriciCoefficienti;
    
    // costruttore
    public RegCoeffResult(int numeroCluster, Map<Integer, RigaRegCoeff> mappaRigheRegCoeff)
    throws MatriceException
    {
        // Can throw MatriceException from the Matrice operations. Codecs wrap it in a
        // ResourceCodecException.
        init(numeroCluster, mappaRigheRegCoeff);
    }
    
    // ottengo la matrice dei rms
    public Matrice getMatriceRms()
    {
        return mMatriceRms;
    }

    // ottengo la lista delle matrici dei coefficienti
    public List<Matrice> getListaMatriciCoefficienti()
    {
        return mListaMatriciCoefficienti;
    }

    // inizializzo
    private void init(int numeroCluster, Map<Integer, RigaRegCoeff> mappaRigheRegCoeff)
    throws MatriceException
    {      
        // calcolo il numero di elementi di una qualsiasi riga
        int numeroCoefficienti = 0;
        {
            // The coefficient count n comes from whichever entry iteration yields first. A longer
            // row later would overflow the 1 x n matrix, and an empty map throws
            // NoSuchElementException.
            Integer keyTemp = mappaRigheRegCoeff.keySet().iterator().next();
            numeroCoefficienti = mappaRigheRegCoeff.get(keyTemp).listaCoefficienti.size(); 
        }        
        
        // istanzio la matrice dei rms
        mMatriceRms = new Matrice(numeroCluster, 1);
        
        // istanzio la lista delle matrici dei coefficienti
        mListaMatriciCoefficienti = new Vector<Matrice>();
        
        // per ogni riga
        for (int index = 1; index <= numeroCluster; index++) {
            // ottengo la riga relativa a quel cluster
            RigaRegCoeff rigaRegCoeff = mappaRigheRegCoeff.get(index);
            
            
            // *****
            // ****** da quanto pare è valido salvare il rms anche se la riga è stata azzerata ******
            // *****
            if (rigaRegCoeff == null) {
                // A missing cluster is filled with zeros rather than failing. Its RMS is still
                // stored, as 0.
                rigaRegCoeff = RigaRegCoeff.getZeroedInstance(index - 1, numeroCoefficienti);
            }
            
            // converto la stringa del campo RMSE nel formato double appropriato
            double valoreCampoRmse = Util.toAppropriateDoubleFormat(rigaRegCoeff.campoRMSE);

            // inserisco nella matrice dei rms nella posizione index - 1 (causa indici di partenza) in riga e in colonna 0, il valore del rms in formato numerico
            mMatriceRms.setElementAt(index - 1, 0, valoreCampoRmse);

            // istanzio una nuova matrice dei coefficienti
            Matrice matriceCoeff = new Matrice(1, numeroCoefficienti);
            
            // per ogni stringa della lista 
            for(int compIndex = 0; compIndex < rigaRegCoeff.listaCoefficienti.size(); compIndex++) {
                // estraggo la stringa in cella
                String szValore = rigaRegCoeff.listaCoefficienti.get(compIndex);
                
                // Util handles the decimal conversion here, unlike the NoConversioneVirgola
                // variant, which accepts only a dot decimal.
                double valoreCoefficiente = Util.toAppropriateDoubleFormat(szValore);
                
                // e adesso imposto il valore nella matriceCoefficienti in riga 0 e compIndex in colonna
                matriceCoeff.setElementAt(0, compIndex, valoreCoefficiente);
            }

            // inserisco la cosa nella lista.. d'ora in poi non modifico ulteriormente questa parte di costrutto..
            mListaMatriciCoefficienti.add(matriceCoeff);
        } // end per ogni riga
    } // end init
} // end class
