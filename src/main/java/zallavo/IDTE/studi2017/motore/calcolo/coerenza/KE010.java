/*
 * Flags a position that reports profits owed to associates in participation while declaring no
 * such associates. formula1 counts associates with MattonePersonaleUtil, using the study code and
 * the position Hashtable, and reads the profit by key. formulaCO2016_01 asks the Calcolo's
 * INumeroAddetti for both the number and the percentage of associates, and reads the profit from
 * the other-negative-components object. The legacy constructor selects the variant by name through
 * reflection and runs it immediately.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KE010 extends IndiceNice implements IIndiceSenzaVentili {
    
    
    public final static String CODICE_INDICE = "KE010";
    public final static String DESCRIZIONE_DEFAULT = "Incoerenza F - Mancata dichiarazione del numero e/o della percentuale di lavoro prestato degli associati in partecipazione in presenza di utili spettanti agli associati in partecipazione con apporti di solo lavoro";
    
    public KE010(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
            Map<String, String> mappaMetaDati)throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }
    @Deprecated
    public KE010(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
            Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Removing the six-character "class " prefix from Class.toString() leaves the fully
        // qualified name for Class.forName. getDeclaredMethod reaches only methods declared in
        // this class.
        Class classe = Class.forName(getClass().toString().substring(6));
        Method metodo = classe.getDeclaredMethod(formulaCO);
        metodo.invoke(this);
    }
    
    /** Formula v1*/
    @Deprecated
    private void formula1() throws Exception{
        this.valoreCalcolato = 0;
        
        Hashtable posizione = calcolo.getPosizione();
        
        String codiceStudio = calcolo.getCodiceStudio();
        
        MattonePersonaleUtil mattonePersonaleUtil = new MattonePersonaleUtil();
        // The associate count depends on both the study code and the position passed here. A fresh
        // helper is built on each run.
        double numeroAssociati = mattonePersonaleUtil.getAssociati(codiceStudio, posizione);

        double utiliAssociati = CalcoliUtili.getDoubleValue("ALTRE_COMP_NEG_UTILI", posizione);

        // Only the count is checked here, not a percentage. Zero associates with profits 1500 give
        // 1; one associate gives 0.
        if(numeroAssociati == 0 && utiliAssociati > 0 ){
            this.coerente = 1;
        }else{
            this.coerente = 0;
        }
    }

    /**
     * Only resets valoreCalcolato; coerente keeps its previous value.
     */
    public void formulaCA2016_01() throws Exception{
        this.valoreCalcolato = 0;
    }
    public void formulaCO2016_01() throws Exception{
        INumeroAddetti numeroAddetti = calcolo.getNumeroAddetti();
        double numeroAssociati = numeroAddetti.getNumeroAssociatiInPartecipazione(calcolo);
        double percentualeAssociati = numeroAddetti.getPercentualeAssociatiInPartecipazione(calcolo);

        double utiliAssociati =calcolo.getAltriComponentiNegativi().getDiCuiUtiliSpettantiAgliAssociati();


        // Number and percentage are summed, so either one being nonzero clears the flag. Zero
        // associates, 0 percent and profits 2000 give coerente 1. Zero associates with 50 percent
        // give a sum of 50 and coerente 0.
        if(numeroAssociati + percentualeAssociati == 0 && utiliAssociati > 0 ){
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
