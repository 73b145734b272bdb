/*
 * Flags a position with a positive value of goods acquired under finance leases but zero
 * finance-lease rental cost. Two formula variants compute the same test. formula1 reads keyed
 * amounts from the position Hashtable, while formulaCO2016_01 reads them through the Calcolo's Vbs
 * and rental-cost objects. The legacy constructor picks the variant by method name via reflection
 * and invokes it immediately.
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

public class KE007 extends IndiceNice implements IIndiceSenzaVentili {
    
    
    public final static String CODICE_INDICE = "KE007";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza D - Mancata dichiarazione delle spese per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria in presenza del relativo valore dei beni strumentali";
    
    public KE007(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE007(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Dropping the first six characters of Class.toString() removes the "class " prefix. The
        // resulting name, used with getDeclaredMethod, can reach the public 2016 formulas as well
        // as the private formula1.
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
        
        if(valoreBeniStrumentaliBenAcqLocFin > 0 && valoreSpeseBeniMobAcqLocFin == 0){
            this.coerente = 1;
        }else{
            this.coerente = 0;
        }
    }

    /**
     * Only clears valoreCalcolato and leaves coerente as it was.
     */
    public void formulaCA2016_01() throws Exception{
        this.valoreCalcolato = 0;
    }

    /**
     * Only coerente is written here; valoreCalcolato keeps whatever value it had.
     */
    public void formulaCO2016_01() throws Exception  {
        double valoreBeniStrumentaliBenAcqLocFin = calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();
        double valoreSpeseBeniMobAcqLocFin = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi().getDiCuiPerLocazioneFinanziaria();



        // For example, leased goods 12000 with finance-lease cost 0 give coerente 1. Any nonzero
        // cost, or goods at 0 or below, give 0.
        if(valoreBeniStrumentaliBenAcqLocFin > 0 && valoreSpeseBeniMobAcqLocFin == 0){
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
