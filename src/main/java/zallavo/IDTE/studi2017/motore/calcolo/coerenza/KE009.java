/*
 * Flags a position that reports finance-lease rental costs but declares exactly zero value for the
 * goods acquired under those leases. This is the reverse of the condition KE007 checks on the same
 * two position keys. The legacy constructor finds the formula by name through reflection and runs
 * it before returning, so coerente is already set when the object is handed back.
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

public class KE009 extends IndiceNice implements IIndiceSenzaVentili {
    
    
    public final static String CODICE_INDICE = "KE009";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza I - Mancata dichiarazione del valore dei beni strumentali acquisiti in dipendenza di contratti di locazione finanziaria in presenza delle relative spese";
    
    public KE009(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE009(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Removing the "class " prefix that Class.toString() adds yields the fully qualified name.
        // getDeclaredMethod then resolves formulaCO among this class's own methods, and invoke
        // wraps any exception the formula throws in InvocationTargetException.
        Class classe = Class.forName(getClass().toString().substring(6));
        Method metodo = classe.getDeclaredMethod(formulaCO);
        metodo.invoke(this);
    }
    
    
    /** Formula v1*/ 
    @Deprecated
    private void formula1() throws Exception{
        this.valoreCalcolato = 0;
        
        Hashtable posizione = calcolo.getPosizione();
        double valoreBeniStrumentaliBenAcqLocFin = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE_FIN", posizione);
        double valoreSpeseBeniMobAcqLocFin = CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", posizione);
        
        // For example, goods 0 with cost 800 give coerente 1. Goods 1 with the same cost, or a
        // cost of 0, give 0.
        if(valoreBeniStrumentaliBenAcqLocFin == 0 && valoreSpeseBeniMobAcqLocFin > 0){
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
