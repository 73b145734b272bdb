/*
 * Computes index KC060, the cost per litre of petrol or diesel: a cost field divided by a
 * consumption field. The result goes into the inherited valoreCalcolato and is then checked by
 * StimaIndiceCoerenzaSvc with the default check. The deprecated constructor runs the formula named
 * by formulaCO through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class CostoBenz extends Indice {
    public static final String CODICE_INDICE="KC060";
    public static final String DESCRIZIONE_DEFAULT="Costo per litro di benzina o gasolio consumato durante il periodo d'imposta";

	public CostoBenz (Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	@Deprecated // usare il costruttore a 4 parametri
public CostoBenz (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati );
		// invoca per riflessione il metodo formula indicato
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	@Override
	String getDescrizioneDefault() { return DESCRIZIONE_DEFAULT;}
	
    /**
     * Example: costs 1500 and 1000 litres give 1.5. With zero litres the double division gives
     * Infinity, or NaN if the costs are zero as well.
     */
    private void formula2015_1() throws Exception {
        double costi = 0;
        double consumi = 0;
        
        costi = getDoubleValue("D05001");
        consumi = getDoubleValue("D06201");
        
        valoreCalcolato = costi/consumi;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
    }
    
    @Override
    public String getCodiceIndice(){return CODICE_INDICE;} 
}
