/*
 * Holds a Vector of RigaPosizioneSet rows and derives their distinct, sorted activity codes for
 * subclasses that build selection lists through getListeScelta. Deduplication uses Hashtable keys,
 * and ordering uses the static in-place sorts, which are also usable without an instance.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe alla quale viene passato un Vector con le righe di posizioni salvate.
 * La classe si occupa di ricavare dal vector tutti i codici attivita
 *
 */
public abstract class AbstractFiltraListe {

    protected Vector elencoRiga = null;

    public AbstractFiltraListe(Vector elencoRiga){
        this.elencoRiga = elencoRiga;
    }

    /**
     * Il metodo passa dalle righe del vector, ricava tutti i codici attivita senza
     * ripetizioni
     */
    protected Vector getCodiciAttivita(){
        Vector result = null;
        // Used as a set: only the keys matter, and "" is a placeholder value. Hashtable rejects
        // null keys, so a row with a null activity code throws NullPointerException.
        Hashtable hashCodici = new Hashtable();
        for(int i =0; i<elencoRiga.size(); i++){
            hashCodici.put((((RigaPosizioneSet)elencoRiga.elementAt(i)).getCodiceAttivita()),"");
        }
        Enumeration e = hashCodici.keys();
        result = new Vector(hashCodici.size());
        while(e.hasMoreElements()){
            result.addElement(e.nextElement());
        }
        // Hashtable key order is unspecified, so the codes are sorted before they are returned.
        return this.ordina(result);
    }

    public abstract Object[][] getListeScelta();

    /**
     * Sorts in place by toString order, swapping whenever a later element is smaller. For example,
     * ["b","a","c"] becomes ["a","b","c"] after the first pass swaps b and a. Swapped elements are
     * stored as their string forms.
     */
    public static Vector ordina(Vector v){
        String corrente = null;
        String altro = null;
        for(int i=0; i<v.size(); i++){
            corrente = v.elementAt(i).toString();
            for(int k=i+1; k<v.size(); k++){
                altro = v.elementAt(k).toString();
                if(altro.compareTo(corrente) < 0){
                    v.setElementAt(altro,i);
                    v.setElementAt(corrente,k);
                    corrente = v.elementAt(i).toString();
                }
            }
        }
        return v;
    }

    /**
     * Same exchange sort by numeric value; any element that is not an Integer causes a
     * ClassCastException.
     */
    public static Vector ordinaInteri(Vector v){
        Integer corrente = null;
        Integer altro = null;
        for(int i=0; i<v.size(); i++){
            corrente = (Integer)v.elementAt(i);
            for(int k=i+1; k<v.size(); k++){
                altro = (Integer)v.elementAt(k);
                if(altro.intValue() < corrente.intValue()){
                    v.setElementAt(altro,i);
                    v.setElementAt(corrente,k);
                    corrente = (Integer)v.elementAt(i);
                }
            }
        }
        return v;
    }

}
