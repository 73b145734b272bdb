/*
 * Flags a position that declares depreciation on movable instrumental goods while its owned
 * instrumental goods come to exactly zero. formula1 derives the owned value by subtracting both
 * leased components from the total held in the position Hashtable. formulaCO2016_01 instead takes
 * that value ready-made from the Calcolo's Vbs object. The legacy constructor chooses one variant
 * by name through reflection and runs it before returning.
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

public class KE008 extends IndiceNice implements IIndiceSenzaVentili {
    
    
    public final static String CODICE_INDICE = "KE008";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza E - Mancata dichiarazione del valore dei beni strumentali in presenza dei relativi ammortamenti";
    
    public KE008(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE008(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Removing the "class " prefix of Class.toString() yields the name Class.forName needs;
        // getDeclaredMethod then finds formula1 or either public 2016 method by its exact name.
        Class classe = Class.forName(getClass().toString().substring(6));
        Method metodo = classe.getDeclaredMethod(formulaCO);
        metodo.invoke(this);
    }
    
    /** Formula v1*/ 
    @Deprecated
    private void formula1() throws Exception{
        this.valoreCalcolato = 0;

        Hashtable posizione = calcolo.getPosizione();
        // Owned value is the total minus non-finance-lease goods minus finance-lease goods. 10000
        // - 4000 - 6000 = 0, so with depreciation 300 coerente becomes 1. A total of 10500 leaves
        // 500 owned and gives 0. A negative remainder is not zero and also gives 0.
        double valoreBeniStrumentaliInProprieta = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) - CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", posizione) - CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE_FIN", posizione);
        double valoreAmmortamenti = CalcoliUtili.getDoubleValue("AMMORTAMENTI_MOB_STRUM", posizione);


        if(valoreBeniStrumentaliInProprieta == 0 && valoreAmmortamenti > 0){
            this.coerente = 1;
        }else{
            this.coerente = 0;
        }
    }

    /**
     * Only resets valoreCalcolato; coerente is left as it was.
     */
    public void formulaCA2016_01() throws Exception{
        this.valoreCalcolato = 0;
    }

    public void formulaCO2016_01() throws Exception{
        double valoreBeniStrumentaliInProprieta =calcolo.getVbs().getValoriBeniStrumentaliInProprieta();
        double valoreAmmortamenti = calcolo.getAmmortamenti().getDiCuiBeniMobiliStrumentali();

        // Applies the same test as formula1, with exact double equality on the owned value.
        if(valoreBeniStrumentaliInProprieta == 0 && valoreAmmortamenti > 0){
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
