package zallavo.IDTE.studi2017.resources.codecs.generici.condizionati;

import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2017.resources.codecs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the column mColonnaValoreDaEstrarre of every semicolon-separated line whose condition
 * column equals valoreUgualeA, in file order. Column indices are 0-based.
 */
public class ListaDoubleColonnaCondizioneCodec extends LinearResourceCodec<List<Double>>
{
    // colonna da estrarre
    private int mColonnaValoreDaEstrarre;
    
    // colonna per la condizione
    private int mColonnaValorePerCondizioneUgualeA;
    
    // valore (numerico) per la condizione di uguaglianza
    private double mValoreCondizioneUgualeA;
    
    /**
     * Both column indices must fall within every non-blank line. Otherwise split throws
     * ArrayIndexOutOfBoundsException.
     */
    public ListaDoubleColonnaCondizioneCodec(
        int colonnaValoreDaEstrarre,
        int colonnaCondizioneUgualeA,
        double valoreUgualeA
    )
    {
        mColonnaValoreDaEstrarre = colonnaValoreDaEstrarre;
        mColonnaValorePerCondizioneUgualeA = colonnaCondizioneUgualeA;
        mValoreCondizioneUgualeA = valoreUgualeA;
    }
    
    @Override
    public List<Double> decode() throws ResourceCodecException
    {
        // lista di risultati
        List<Double> listaCoeff = new ArrayList<Double>();
        
        // per ogni linea..
        for(String line = getLine(); line != null; line = getLine())
        {
            // considero solo le linee non vuote
            if (line.trim().length() > 0) {
                // splitto la linea..
                String[] splitted = line.split(";");
                
                // ottengo il valore da confrontare con il valore desiderato
                String szStringaValoreDaConfrontare = splitted[mColonnaValorePerCondizioneUgualeA];
                // The condition column goes through Double.valueOf, not Util. It must therefore
                // use a dot decimal, and a comma such as "1,5" throws NumberFormatException.
                double valoreDaConfrontare = Double.valueOf(szStringaValoreDaConfrontare.trim());
                
                // effettuo la comparazione
                if (valoreDaConfrontare == mValoreCondizioneUgualeA) {
                    // calcolo la stringa del coefficiente…
                    String szCoeff = splitted[mColonnaValoreDaEstrarre];
                    
                    // converto la stringa in un double..
                    double coeff = Util.toAppropriateDoubleFormat(szCoeff.trim());
                    
                    // aggiungo in coda..
                    listaCoeff.add(coeff);
                }
            }
        }
            
        // restituisco la lista..
        return listaCoeff;
    }    
    
}
