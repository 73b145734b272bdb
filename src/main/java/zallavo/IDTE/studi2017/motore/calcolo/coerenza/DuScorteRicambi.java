/*
 * Computes index KC029, stock duration in days for the spare parts and accessories business. The
 * average of opening and closing spare-parts stock is divided by their cost of goods, and the
 * result is scaled to 365 days. The value goes into valoreCalcolato and is checked by
 * StimaIndiceCoerenzaSvc. The deprecated constructor runs a named formula through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class DuScorteRicambi extends Indice {
    public static final String CODICE_INDICE="KC029";
    public static final String DESCRIZIONE_DEFAULT="Durata delle scorte relativa all'attivita' di vendita di ricambi e accessori";

	public DuScorteRicambi (Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated // usare il costruttore a 4 parametri
public DuScorteRicambi (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca per riflessione il metodo formula indicato
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@Override
	String getDescrizioneDefault() { return DESCRIZIONE_DEFAULT;}

    private void formula1() throws Exception {

        double gmRicambi, cvRicambi;

        // Average stock is the mean of D02301 and D02401. The cost of goods adds D02501, subtracts
        // D02601, and adds the stock change D02301 minus D02401.
        gmRicambi = (getDoubleValue("D02301")+getDoubleValue("D02401"))/2;
        cvRicambi = getDoubleValue("D02501")-getDoubleValue("D02601")+getDoubleValue("D02301")-getDoubleValue("D02401");
        // Example: D02301=40 and D02401=60 give 50, and D02501=300 with D02601=20 give
        // 300-20+40-60 = 260, so 50/260*365 ≈ 70.19. A zero cost of goods yields Infinity or NaN.
        valoreCalcolato = gmRicambi / cvRicambi * 365;
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }
    
    @Override
    public String getCodiceIndice(){return CODICE_INDICE;} 
}
