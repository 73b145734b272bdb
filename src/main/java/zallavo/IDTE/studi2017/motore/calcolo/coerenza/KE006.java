/*
 * Flags a position that reports a positive value of instrumental goods under non-finance leases
 * but exactly zero for the matching rental cost. Both amounts are read by key from the Calcolo
 * position. The legacy constructor resolves a formula method by name through reflection and runs
 * it straight away, so coerente is set before construction returns.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KE006 extends IndiceNice implements IIndiceSenzaVentili{
    
    
    public final static String CODICE_INDICE = "KE006";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza F - Mancata dichiarazione delle spese per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria in presenza del relativo valore dei beni strumentali";
    
    public KE006(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE006(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Strips the six-character "class " prefix from Class.toString() to get the name for
        // Class.forName; only methods declared in this class can be found.
        Class classe = Class.forName(getClass().toString().substring(6));
        Method metodo = classe.getDeclaredMethod(formulaCO);
        metodo.invoke(this);
    }
    
    /** Formula v1*/
    @Deprecated
    private void formula1() throws Exception{
        this.valoreCalcolato = 0;
        
        Hashtable posizione = calcolo.getPosizione();
        double valoreBeniStrumentaliBenAcqLocNonFin = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", posizione);
        double valoreSpeseBeniMobAcqLocNonFin = CalcoliUtili.getDoubleValue("COSTO_GOD_BENI_TER_LOCAZIONE", posizione);
        
        // The cost is compared with == 0 on doubles, so any nonzero cost clears the flag. Goods
        // 5000 with cost 0 give 1, goods 5000 with cost 0.01 give 0, and goods 0 give 0 whatever
        // the cost.
        if(valoreBeniStrumentaliBenAcqLocNonFin > 0 && valoreSpeseBeniMobAcqLocNonFin == 0){
            this.coerente = 1;
        }else{
            this.coerente = 0;
        }
    }    
    
    @Override
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }
    
    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
