/*
 * Computes index KC003, fuel cost per 100 kilometres. It reads declaration values through the
 * inherited getDoubleValue and stores the result in the inherited valoreCalcolato. It then hands
 * the index to StimaIndiceCoerenzaSvc with a default check. The deprecated five-argument
 * constructor also runs one private formula method chosen by name, and each formula uses different
 * fields and check flags.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class CostiKm extends Indice {
    public static final String CODICE_INDICE="KC003";
    public static final String DESCRIZIONE_DEFAULT="Costo dei carburanti per chilometri percorsi";
	
	public CostiKm (Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	@Deprecated // usare il costruttore a 4 parametri
public CostiKm (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca per riflessione il metodo formula indicato
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	@Override
	String getDescrizioneDefault() { return DESCRIZIONE_DEFAULT;}
	
    /**
     * Example: fuel fields 300+200+0+100 = 600 and D02401 = 12000 km give 600*100/12000 = 5.0. A
     * zero distance yields Infinity, or NaN when the costs are zero too.
     */
    private void formula2015() throws Exception {
    	//KC003 = [D00701 + D00801 + D00901 + D01001] / D02401 X 100  
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D00901 = getDoubleValue("D00901");
        double D01001 = getDoubleValue("D01001");
    	double D02401 = getDoubleValue("D02401");


        
        double costoCarburanti = D00701 + D00801 + D00901 + D01001;
        double percorrenzaChilometricaAnnua = D02401 ;

        valoreCalcolato = costoCarburanti * 100 / percorrenzaChilometricaAnnua; 
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }
    
    // 2^ versione
    private void formula2015_2() throws Exception {
        double D03701 = getDoubleValue("D03701");
        double D01501 = getDoubleValue("D01501");   	
        double D02001 = getDoubleValue("D02001");

        double costoCarburanti = D03701;
        double percorrenzaChilometricaAnnua = D01501+D02001;
          valoreCalcolato = costoCarburanti * 100 / percorrenzaChilometricaAnnua; 
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
    }
    
    @Override
    public String getCodiceIndice(){return CODICE_INDICE;} 
}
