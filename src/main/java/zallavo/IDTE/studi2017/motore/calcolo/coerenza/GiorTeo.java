/*
 * Computes index KC005, the theoretical days of full use of the basic structures. Revenues plus
 * commissions are scaled by a sum of three percentage fields, then divided by a capacity total
 * summed over the multiple quadri and weighted by months. The result goes into valoreCalcolato and
 * is checked by StimaIndiceCoerenzaSvc. The deprecated constructor runs a named formula through
 * reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class GiorTeo extends Indice {
    public static final String CODICE_INDICE="KC005";
    public static final String DESCRIZIONE_DEFAULT="Giornate teoriche di pieno utilizzo delle strutture di base";

	public GiorTeo (Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated // usare il costruttore a 4 parametri
public GiorTeo (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca per riflessione il metodo formula indicato
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	@Override
	String getDescrizioneDefault() { return DESCRIZIONE_DEFAULT;}
	
    private void formula2015_1() throws Exception {
        double numeratore = 0;
        double denominatore = 0;
        double ricavi = 0; 
        double aggi = 0;
        
        ricavi = getRicavi(calcolo.getPosizione());
		aggi = getRicaviAggi(calcolo.getPosizione());
        // Example: revenues 100000, commissions 0 and percentages 30+20+10 give 100000*0.60 =
        // 60000. With a Somma_3 of 2000 the index is 30. A Somma_3 of zero yields Infinity or NaN.
        numeratore = (ricavi+aggi)*((getDoubleValue("D00201")+getDoubleValue("D00301")+getDoubleValue("D00401"))/100);
        denominatore = getSomma_3();
        
        valoreCalcolato = numeratore / denominatore;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
    }
    
	/**
	 * Calcola la Somma_3 sui quadri multipli, ponderata per i mesi
	 */
    protected double getSomma_3() throws Exception {
        double somma = 0;
        double sommaTmp = 0;
        
        // Each quadro contributes five products of field pairs. In the second product the first
        // factor is B01901 minus B02001. Every contribution is multiplied by the same month
        // weight. With no quadri the loop does not run and the sum is 0. Example: one quadro with
        // B01701=2, B03701=250, all other fields 0 and weight 1 gives 500.
        double pond = calcolo.getPonderazioneMesi();
        int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
        for (int i=0; i<nNumeroQuadri; i++) {
        	sommaTmp =(
                    calcolo.getDoubleValueQuadroMultiplo("B01701",i)*calcolo.getDoubleValueQuadroMultiplo("B03701",i)
                   +(calcolo.getDoubleValueQuadroMultiplo("B01901",i)-calcolo.getDoubleValueQuadroMultiplo("B02001",i))*calcolo.getDoubleValueQuadroMultiplo("B03901",i)
                   +calcolo.getDoubleValueQuadroMultiplo("B02001",i)*calcolo.getDoubleValueQuadroMultiplo("B04001",i)
                   +calcolo.getDoubleValueQuadroMultiplo("B02101",i)*calcolo.getDoubleValueQuadroMultiplo("B04101",i)
                   +calcolo.getDoubleValueQuadroMultiplo("B02201",i)*calcolo.getDoubleValueQuadroMultiplo("B03801",i)
        			) * pond; 
        	somma += sommaTmp;
        }   
        
        return somma;
    }  
    
    @Override
    public String getCodiceIndice(){return CODICE_INDICE;} 

}
