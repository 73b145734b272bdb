package zallavo.IDTE.studi2017.resources.codecs.matrici.diretto;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import v8e1moto.Matrice;
import v8e1moto.MatriceException;

/**
 * Same as RegCoeffResult, except that RMSE and coefficient strings are parsed with
 * Double.parseDouble. They must use a dot decimal.
 */
public class RegCoeffNoConversioneVirgolaResult
{
    // matrice dei rms
    private Matrice mMatriceRms;
    
    // lista di matrici di coefficienti
    private List<Matrice> mListaMatriciCoefficienti;
    
    // costruttore
    public RegCoeffNoConversioneVirgolaResult(int numeroCluster, Map<Integer, RigaRegCoeff> mappaRigheRegCoeff)
    throws MatriceException
    {
        // Clusters are 1-based keys in the map, but rows in the RMS matrix are 0-based. For
        // example, cluster 3 goes to row 2.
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
            // Takes the coefficient count from an arbitrary entry and assumes every row has the
            // same length. An empty map throws NoSuchElementException.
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
                // Clusters missing from the input get RMS 0 and all-zero coefficients, so the list
                // always holds numeroCluster matrices.
                rigaRegCoeff = RigaRegCoeff.getZeroedInstance(index - 1, numeroCoefficienti);
            }
            
            // converto il campo RMSE senza trasformare la virgola in punto decimale
            double valoreCampoRmse = Double.parseDouble(rigaRegCoeff.campoRMSE);

            // inserisco nella matrice dei rms nella posizione index - 1 (causa indici di partenza) in riga e in colonna 0, il valore del rms in formato numerico
            mMatriceRms.setElementAt(index - 1, 0, valoreCampoRmse);

            // istanzio una nuova matrice dei coefficienti
            Matrice matriceCoeff = new Matrice(1, numeroCoefficienti);

            // per ogni stringa della lista 
            for(int compIndex = 0; compIndex < rigaRegCoeff.listaCoefficienti.size(); compIndex++) {
                // estraggo la stringa in cella
                String szValore = rigaRegCoeff.listaCoefficienti.get(compIndex);

                // "0" and "1.0" parse here, but a comma decimal such as "1,0" throws
                // NumberFormatException.
                double valoreCoefficiente = Double.parseDouble(szValore);

                // e adesso imposto il valore nella matriceCoefficienti in riga 0 e compIndex in colonna
                matriceCoeff.setElementAt(0, compIndex, valoreCoefficiente);
            }

            // inserisco la cosa nella lista.. d'ora in poi non modifico ulteriormente questa parte di costrutto..
            mListaMatriciCoefficienti.add(matriceCoeff);
        } // end per ogni riga
    } // end init
} // end class
